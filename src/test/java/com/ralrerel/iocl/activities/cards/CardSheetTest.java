/*
 * Tests each action of the card sheet that a card row opens, from copying and dialling to
 * hotlisting, PIN unblock and reset, and updating the driver's mobile. Each test opens a sheet
 * through openSheet, taps a grid item by its text, then drives the screen that the item starts and
 * hands its result back with returnResult, as Android would. Results are checked in three places:
 * the final dialog message, the card's state on the backend, and the app's static card lists. The
 * PIN reset tests also follow the critical-action-key OTP flow through OtpVerificationActivity,
 * including the cases where the backend is unreachable or the session has ended.
 */
package com.ralrerel.iocl.activities.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.GenericSnackBar;
import com.ralrerel.iocl.activities.dialog.ResetPINActivity;
import com.ralrerel.iocl.activities.dialog.TempHotListActivity;
import com.ralrerel.iocl.activities.dialog.UpdateDriverNumberActivity;
import com.ralrerel.iocl.activities.login.OtpVerificationActivity;
import com.ralrerel.iocl.activities.transactions.TransactionsTabsActivity;
import com.ralrerel.iocl.activities.viewmodifylimit.ViewModifyLimitActivity;
import com.ralrerel.iocl.backend.CardRoutes;
import com.ralrerel.iocl.backend.LoginRoutes;
import com.ralrerel.iocl.fragments.cards.ManageCardsFragment;
import com.ralrerel.iocl.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The card sheet a card row opens and each of its actions. */
public class CardSheetTest extends CardsTest {

    /**
     * Physical card opened from tab 0, where the list holds six rows.
     */
    private static final String CARD = "7001234500011234";

    @Test
    public void copyCardPanOfVirtualCard() {
        // Tab 2 is the Virtual Cards tab, whose list has two rows.
        GenericSnackBar sheet = openSheet(2, "7009123400010001", 2);
        action(sheet, R.string.copy_card_in_pan);
        ClipboardManager clipboard = (ClipboardManager) sheet.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("7009123400010001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(sheet.getString(R.string.card_pan_copied_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callDriverDialsCardMobileAndIsOffForCardWithout() {
        GenericSnackBar sheet = openSheet(0, CARD, 6);
        action(sheet, R.string.call_driver);
        Intent dial = shadowOf(sheet).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the card's own mobile number, so the user still has to press
        // call.
        assertEquals("tel:9812345670", dial.getDataString());

        // The backend holds an empty mobile number for this card, so the sheet's call action
        // starts nothing and the sheet stays open.
        GenericSnackBar noMobile = openSheetAgain("7001234500025678");
        action(noMobile, R.string.call_driver);
        assertNull(shadowOf(noMobile).getNextStartedActivity());
        assertFalse(noMobile.isFinishing());
    }

    @Test
    public void limitsAndTransactionsOpenTheirScreensForTheCard() {
        GenericSnackBar sheet = openSheet(0, CARD, 6);
        action(sheet, R.string.view_in_limits);
        Intent limits = shadowOf(sheet).getNextStartedActivity();
        assertEquals(ViewModifyLimitActivity.class.getName(), limits.getComponent().getClassName());
        assertEquals(sheet.getString(R.string.view_limits), limits.getStringExtra("fragment_name"));
        assertEquals(CARD, limits.getStringExtra("card_pan"));

        GenericSnackBar again = openSheetAgain(CARD);
        action(again, R.string.view_in_transactions);
        Intent transactions = shadowOf(again).getNextStartedActivity();
        assertEquals(TransactionsTabsActivity.class.getName(), transactions.getComponent().getClassName());
        // The default of 0 differs from the expected 1, so a missing extra fails the check.
        assertEquals(1, transactions.getIntExtra("Tab_Position", 0));
        assertEquals(CARD, transactions.getStringExtra("card_pan"));
    }

    /**
     * Taps the card's row on the cards screen that is already open, without a second sign-in, and
     * builds the sheet that the tap starts.
     */
    private GenericSnackBar openSheetAgain(String card) {
        tap(row(list(page(cardsScreen.get(), ManageCardsFragment.class), 6), card));
        return next(cardsScreen.get(), GenericSnackBar.class);
    }

    @Test
    public void heartInSheetMakesCardFavourite() {
        GenericSnackBar sheet = openSheet(0, CARD, 6);
        click(sheet.findViewById(R.id.like_dislike_layout));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.liked).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.disLiked).getVisibility());
        // Both favourite lists were cleared before the test, so index 0 holds the card just liked.
        assertEquals(CARD, IOCLXtraPowerApplication.favouritesCardInfoList.get(0).getCardNumber());
        assertEquals(CARD, IOCLXtraPowerApplication.favouritesFragmentCardInfoList.get(0).getCardNumber());
    }

    @Test
    public void hotlistWithReasonHotlistsCard() {
        GenericSnackBar sheet = openSheet(0, CARD, 6);
        action(sheet, R.string.temp_in_hotlist);
        TempHotListActivity hotlist = next(sheet, TempHotListActivity.class);
        // The reason image shows once loading of the reasons has settled; it also shows after a
        // failed load, as the spinner test below checks.
        waitUntil(() -> hotlist.findViewById(R.id.reason_type_image).getVisibility() == View.VISIBLE);
        click(hotlist.findViewById(R.id.temp_hotlist_reason_lay));
        pick(hotlist, "Card stolen");
        click(hotlist.findViewById(R.id.submit_button));
        returnResult(sheet, hotlist);

        // Handing the result back makes the sheet send the hotlist request; the success message
        // names the card.
        assertEquals("Card " + CARD + " hotlisted successfully", dialogMessage());
        assertEquals(CardRoutes.HOTLISTED, card(CARD).status);
        // The backend records the chosen reason as "2", not as the "Card stolen" text.
        assertEquals("2", card(CARD).hotlistReason);
    }

    @Test
    public void hotlistWithoutReasonAsksForOneAndReopens() {
        GenericSnackBar sheet = openSheet(0, CARD, 6);
        action(sheet, R.string.temp_in_hotlist);
        TempHotListActivity hotlist = next(sheet, TempHotListActivity.class);
        waitUntil(() -> hotlist.findViewById(R.id.reason_type_image).getVisibility() == View.VISIBLE);
        // Submits without picking a reason first.
        click(hotlist.findViewById(R.id.submit_button));
        returnResult(sheet, hotlist);

        assertEquals(sheet.getString(R.string.kindly_select_a_reason), dialogMessage());
        assertEquals(CardRoutes.ACTIVE, card(CARD).status);
        click(dialog().findViewById(R.id.action_btn));
        // Dismissing the dialog starts the hotlist form again; next fails if the sheet started
        // nothing.
        next(sheet, TempHotListActivity.class);
    }

    @Test
    public void hotlistReasonsThatFailToLoadStopTheSpinner() {
        GenericSnackBar sheet = openSheet(0, CARD, 6);
        action(sheet, R.string.temp_in_hotlist);
        // The hotlist screen starts while the backend cannot be reached, so loading its reasons
        // fails.
        TempHotListActivity hotlist = unreachable(() -> next(sheet, TempHotListActivity.class));
        waitUntil(() -> hotlist.findViewById(R.id.cat_progressBar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, hotlist.findViewById(R.id.reason_type_image).getVisibility());
        click(hotlist.findViewById(R.id.temp_hotlist_reason_lay));
        // With no reasons loaded, tapping the reason field shows a toast instead of opening a
        // picker.
        assertEquals(sheet.getString(R.string.there_is_no_data_available_temp_hot_list), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unblockPinOfBlockedCard() {
        // This card is the one whose PIN is blocked on the backend; unblocking it returns it to
        // ACTIVE.
        GenericSnackBar sheet = openSheet(0, "7001234500039012", 6);
        action(sheet, R.string.unblock_in_pin);
        click(dialog().findViewById(R.id.submit_button));
        assertEquals("PIN of card 7001234500039012 unblocked successfully", dialogMessage());
        assertEquals(CardRoutes.ACTIVE, card("7001234500039012").status);
    }

    @Test
    public void unblockOfCardNotBlockedShowsServerMessage() {
        GenericSnackBar sheet = openSheet(0, CARD, 6);
        action(sheet, R.string.unblock_in_pin);
        click(dialog().findViewById(R.id.submit_button));
        // For a card that is not blocked, the server's own message is shown in the dialog.
        assertEquals("PIN of card " + CARD + " is not blocked", dialogMessage());
    }

    @Test
    public void driverMobileUpdateStoresNumberAndTurnsCallOn() {
        GenericSnackBar sheet = openSheet(0, "7001234500025678", 6);
        action(sheet, R.string.update_driver_in_mobile);
        UpdateDriverNumberActivity update = next(sheet, UpdateDriverNumberActivity.class);
        type(update, R.id.driver_mob_number_EdtTxt, "9898989898");
        click(update.findViewById(R.id.submit_button));
        returnResult(sheet, update);

        assertEquals("Driver mobile number updated successfully", dialogMessage());
        assertEquals("9898989898", card("7001234500025678").mobile);
        // Index 1 is this card's entry in the app's cached full list; the sheet reads the mobile
        // number from that cache.
        assertEquals("9898989898", IOCLXtraPowerApplication.customerCardInfoCompleteList.get(1).getMobileNo());
        click(dialog().findViewById(R.id.action_btn));
        action(sheet, R.string.call_driver);
        // After the dialog is dismissed, calling the driver uses the new number without reopening
        // the sheet.
        assertEquals("tel:9898989898", shadowOf(sheet).getNextStartedActivity().getDataString());
    }

    @Test
    public void invalidDriverMobileIsRefused() {
        GenericSnackBar sheet = openSheet(0, "7001234500025678", 6);
        action(sheet, R.string.update_driver_in_mobile);
        UpdateDriverNumberActivity update = next(sheet, UpdateDriverNumberActivity.class);
        // Five digits are refused before any update, so the backend keeps the empty mobile number.
        type(update, R.id.driver_mob_number_EdtTxt, "12345");
        click(update.findViewById(R.id.submit_button));
        returnResult(sheet, update);
        assertEquals(sheet.getString(R.string.invalid_mobile_number), dialogMessage());
        assertEquals("", card("7001234500025678").mobile);
    }

    /** Taps the sheet's Reset PIN and submits the form with this PIN and its confirmation. */
    private ResetPINActivity submitResetForm(GenericSnackBar sheet, String pin, String confirm) {
        action(sheet, R.string.reset_in_pin);
        ResetPINActivity reset = next(sheet, ResetPINActivity.class);
        type(reset, R.id.virtual_card_pin_field_edt, pin);
        type(reset, R.id.virtual_card_pin_confirm_field_edt, confirm);
        click(reset.findViewById(R.id.submit_button));
        return reset;
    }

    /**
     * Returns the form's result to the sheet, which asks the backend for a critical-key OTP. The
     * OTP screen starts only after that reply arrives, hence awaitNext instead of next.
     */
    private OtpVerificationActivity resetPin(GenericSnackBar sheet, String pin) {
        returnResult(sheet, submitResetForm(sheet, pin, pin));
        return awaitNext(sheet, OtpVerificationActivity.class);
    }

    @Test
    public void resetPinAsksCriticalKeyOtpThenChangesPin() {
        GenericSnackBar sheet = openSheet(0, CARD, 6);
        OtpVerificationActivity otp = resetPin(sheet, "5678");
        // lastOtp is the code the backend generated for this request.
        type(otp, R.id.pin_view, cards().lastOtp);
        click(otp.findViewById(R.id.action_submit_otp));
        returnResult(sheet, otp);

        assertEquals("PIN of card " + CARD + " changed successfully", dialogMessage());
        assertEquals("5678", card(CARD).pin);
        // The key saved to preferences after verification is one the backend issued.
        assertTrue(cards().actionKeys.containsKey(PreferenceManager.getInstance().getCriticalActionKey()));
    }

    @Test
    public void resetPinShowsWhyTheKeyFailedAndSignsInAgainWhenTheSessionExpired() {
        GenericSnackBar sheet = openSheet(0, CARD, 6);
        ResetPINActivity reset = submitResetForm(sheet, "5678", "5678");
        // The first form result is handled while the backend cannot be reached, so the key request
        // fails with a connection message.
        unreachable(() -> {
            returnResult(sheet, reset);
            return null;
        });
        assertEquals("Failed to connect to server please try !", dialogMessage());
        click(dialog().findViewById(R.id.action_btn));

        OtpVerificationActivity otp = resetPin(sheet, "5678");
        type(otp, R.id.pin_view, cards().lastOtp);
        click(otp.findViewById(R.id.action_submit_otp));
        // Waits until the OTP has been verified with a live session, and only then drops the
        // sessions.
        waitUntil(otp::isFinishing);
        backend.area(LoginRoutes.class).sessions.clear();
        returnResult(sheet, otp);
        // With the session gone, the app signs in again and starts a second OTP screen before it
        // changes the PIN.
        OtpVerificationActivity again = awaitNext(sheet, OtpVerificationActivity.class);
        type(again, R.id.pin_view, cards().lastOtp);
        click(again.findViewById(R.id.action_submit_otp));
        returnResult(sheet, again);
        assertEquals("PIN of card " + CARD + " changed successfully", dialogMessage());
        assertEquals("5678", card(CARD).pin);
    }

    @Test
    public void wrongCriticalKeyOtpIsRefused() {
        GenericSnackBar sheet = openSheet(0, CARD, 6);
        OtpVerificationActivity otp = resetPin(sheet, "5678");
        // Picks whichever of two codes differs from the real OTP, so the check cannot pass by
        // chance.
        type(otp, R.id.pin_view, cards().lastOtp.equals("000000") ? "111111" : "000000");
        click(otp.findViewById(R.id.action_submit_otp));
        waitUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(otp.isFinishing());
        // The PIN keeps its starting value "1234".
        assertEquals("1234", card(CARD).pin);
    }

    @Test
    public void criticalKeyOtpAfterTheSessionEndedStopsTheSpinnerAndShowsAnError() {
        GenericSnackBar sheet = openSheet(0, CARD, 6);
        OtpVerificationActivity otp = resetPin(sheet, "5678");
        // Sessions end after the OTP has been requested but before it is submitted.
        backend.area(LoginRoutes.class).sessions.clear();
        type(otp, R.id.pin_view, cards().lastOtp);
        click(otp.findViewById(R.id.action_submit_otp));

        waitUntil(() -> texts(dialogView()).contains(otp.getString(R.string.error)));
        // The error dialog shows and the spinner is hidden, and the OTP screen stays open for
        // another try.
        assertEquals(View.INVISIBLE, otp.findViewById(R.id.cat_progressBar).getVisibility());
        assertFalse(otp.isFinishing());
    }

    @Test
    public void virtualPinResetWithStoredKeyGoesStraightToChange() {
        // Seeds the backend with a key already tied to fleetuser's customer, as an earlier OTP
        // would have.
        cards().actionKeys.put("key-from-earlier-otp", "1000012345");
        GenericSnackBar sheet = openSheet(2, "7009123400010002", 2);
        // The key is saved only after the sign-in in openSheet, so the stored value is present
        // when the form is submitted.
        PreferenceManager.getInstance().setCriticalActionKey("key-from-earlier-otp");
        ResetPINActivity reset = submitResetForm(sheet, "9090", "9090");
        returnResult(sheet, reset);

        assertEquals("PIN of card 7009123400010002 changed successfully", dialogMessage());
        assertEquals("9090", card("7009123400010002").pin);
        // With a stored key the flow skips the OTP request entirely.
        assertTrue(backend.calls.stream().noneMatch(c -> c.endsWith("GenerateOTPCriticalKey")));
    }

    @Test
    public void mismatchedNewPinIsRefusedAndFormReopens() {
        GenericSnackBar sheet = openSheet(0, CARD, 6);
        ResetPINActivity reset = submitResetForm(sheet, "5678", "5679");
        returnResult(sheet, reset);
        assertEquals(sheet.getString(R.string.pin_not_matched), dialogMessage());
        click(dialog().findViewById(R.id.action_btn));
        // Dismissing the mismatch dialog starts the reset form again.
        next(sheet, ResetPINActivity.class);
    }
}
