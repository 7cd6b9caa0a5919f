/*
 * Drives the card's transaction-mode screen end to end. Each test opens the card's action sheet,
 * picks the set-transaction-mode action and waits for the form's content. It then changes fields
 * and saves, and checks both the dialog shown and the card record held by the test backend. Tests
 * that seed a critical action key get the server's answer straight after save, while the first
 * test seeds none and passes through the OTP screen first. Card records are shared, so one card's
 * state read in one test, such as the mobile linked to 7001234500043456, explains what another
 * test expects.
 */
package com.ralrerel.iocl.activities.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.GenericSnackBar;
import com.ralrerel.iocl.activities.dialog.ChangePINActivity;
import com.ralrerel.iocl.activities.login.OtpVerificationActivity;
import com.ralrerel.iocl.backend.CardRoutes;
import com.ralrerel.iocl.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A card's transaction mode (CARD, RFID, MOBILE) and the mobile-mode PIN. */
public class FormFactorTest extends CardsTest {

    /**
     * Starts in CARD mode with RFID tag RF0011223344, as the first test's asserts show.
     */
    private static final String CARD = "7001234500011234";

    /**
     * Returns the form only once its content layout is shown, so callers never read fields before
     * the card's current mode is on screen.
     */
    private FormFactorActivity openForm(String card) {
        GenericSnackBar sheet = openSheet(0, card, 6);
        action(sheet, R.string.set_transaction_mode);
        FormFactorActivity form = next(sheet, FormFactorActivity.class);
        waitUntil(() -> form.findViewById(R.id.contentLayout).isShown());
        return form;
    }

    /** A critical action key the customer got from an earlier OTP in this session. */
    private void keyFromEarlierOtp() {
        // The backend's store and the app's preferences get the same key, so the app holds a key
        // the backend maps to customer 1000012345.
        cards().actionKeys.put("key-from-earlier-otp", "1000012345");
        PreferenceManager.getInstance().setCriticalActionKey("key-from-earlier-otp");
    }

    /**
     * Fills every field MOBILE mode asks for: the mobile, a validity set with the calendar's set
     * button (which enters today's date, per the rotation test), and the PIN twice. An empty pin
     * leaves both PIN fields empty.
     */
    private void chooseMobile(FormFactorActivity form, String mobile, String pin) {
        click(form.findViewById(R.id.transaction_type_lay));
        pick(form, "MOBILE");
        type(form, R.id.text_mobile_no, mobile);
        click(form.findViewById(R.id.validity_lay));
        Dialog calendar = dialog();
        click(calendar.findViewById(R.id.settv));
        type(form, R.id.enter_new_pin_editext, pin);
        type(form, R.id.enter_confirm_new_pin_editext, pin);
    }

    @Test
    public void mobileModeIsSetAfterCriticalKeyOtp() {
        FormFactorActivity form = openForm(CARD);
        assertEquals("CARD", ((TextView) form.findViewById(R.id.text_transaction_type)).getText().toString());
        assertEquals("RF0011223344", ((TextView) form.findViewById(R.id.rfidTxt)).getText().toString());
        chooseMobile(form, "9800011122", "2580");
        click(form.findViewById(R.id.save_btn));
        OtpVerificationActivity otp = awaitNext(form, OtpVerificationActivity.class);
        // Types whatever code the backend last generated, so the test never depends on a fixed
        // OTP.
        type(otp, R.id.pin_view, cards().lastOtp);
        click(otp.findViewById(R.id.action_submit_otp));
        returnResult(form, otp);

        assertEquals("Transaction mode of card " + CARD + " is set to MOBILE.", dialogMessage());
        CardRoutes.Card card = card(CARD);
        // Mode, linked mobile, PIN and validity are checked in one list. Setting today's date in
        // the calendar gives a validity of 1 day.
        assertEquals(java.util.List.of("MOBILE", "9800011122", "2580", "1"),
                java.util.List.of(card.formFactor, card.linkedMobile, card.mobilePin, String.valueOf(card.modeValidityDays)));
    }

    @Test
    public void aValidityPickerOpenWhenTheScreenTurnsClosesAndOpensAgain() {
        GenericSnackBar sheet = openSheet(0, CARD, 6);
        action(sheet, R.string.set_transaction_mode);
        ActivityController<FormFactorActivity> screen = Robolectric.buildActivity(FormFactorActivity.class,
                shadowOf(sheet).getNextStartedActivity()).setup();
        waitUntil(() -> screen.get().findViewById(R.id.contentLayout).isShown());
        click(screen.get().findViewById(R.id.transaction_type_lay));
        pick(screen.get(), "MOBILE");
        click(screen.get().findViewById(R.id.validity_lay));
        // recreate() runs the activity through destroy and create as a configuration change does.
        // Idling the main looper lets pending work run before the old picker is checked.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The controller now returns the new instance; the earlier reference would still point at
        // the destroyed one.
        FormFactorActivity form = screen.get();
        waitUntil(() -> form.findViewById(R.id.contentLayout).isShown());
        click(form.findViewById(R.id.transaction_type_lay));
        pick(form, "MOBILE");
        click(form.findViewById(R.id.validity_lay));
        click(dialog().findViewById(R.id.settv));
        // The validity field shows today's date as day/month/four-digit year, formatted with the
        // English locale.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date()),
                ((TextView) form.findViewById(R.id.text_validity_days)).getText().toString());
    }

    @Test
    public void rfidWithoutTagIsRefusedAndModeGoesBack() {
        FormFactorActivity form = openForm("7001234500025678");
        click(form.findViewById(R.id.transaction_type_lay));
        pick(form, "RFID");
        // Card 7001234500025678 has no RFID tag, so picking RFID shows rfid_empty at once, and
        // dismissing it puts the type back to CARD.
        assertEquals(form.getString(R.string.rfid_empty), dialogMessage());
        click(dialog().findViewById(R.id.action_btn));
        assertEquals("CARD", ((TextView) form.findViewById(R.id.text_transaction_type)).getText().toString());
    }

    @Test
    public void mobileOfAnotherCardIsDelinkedThenLinked() {
        keyFromEarlierOtp();
        FormFactorActivity form = openForm(CARD);
        chooseMobile(form, "9834567892", "2580");
        click(form.findViewById(R.id.save_btn));
        // The mobile 9834567892 is already linked to card 7001234500043456 (see
        // mobileModePinIsChanged), so saving first shows the transaction_mode_code_1 prompt.
        // Confirming it moves the link to this card.
        assertEquals(form.getString(R.string.transaction_mode_code_1), dialogMessage());
        click(dialog().findViewById(R.id.action_btn));

        assertEquals("Transaction mode of card " + CARD + " is set to MOBILE.", dialogMessage());
        assertEquals("9834567892", card(CARD).linkedMobile);
        // The card that held the mobile falls back to CARD mode.
        assertEquals("CARD", card("7001234500043456").formFactor);
    }

    @Test
    public void cardTypeWithFixedModeIsRefused() {
        keyFromEarlierOtp();
        FormFactorActivity form = openForm("7001234500068901");
        chooseMobile(form, "9800011122", "2580");
        click(form.findViewById(R.id.save_btn));
        assertEquals("Transaction mode cannot be changed for this card type", dialogMessage());
        assertEquals("CARD", card("7001234500068901").formFactor);
    }

    @Test
    public void mobileModeNeedsNewPin() {
        FormFactorActivity form = openForm(CARD);
        chooseMobile(form, "9800011122", "");
        click(form.findViewById(R.id.save_btn));
        assertEquals(form.getString(R.string.please_enter_new_pin), dialogMessage());
        // An empty PIN is stopped on the device, so neither the critical-key OTP route nor the
        // set-form-factor route is called.
        assertTrue(backend.calls.stream().noneMatch(c -> c.contains("FormFactor/GenerateOTPCriticalKey")
                || c.contains("FormFactor/SETFORMFACTOR")));
    }

    @Test
    public void cardModeHidesTheMobileFieldsAndIsSet() {
        keyFromEarlierOtp();
        FormFactorActivity form = openForm("7001234500043456");
        // These five containers are used only by MOBILE mode. Card 7001234500043456 starts in
        // MOBILE, so all are shown until CARD is picked.
        int[] mobileFields = {R.id.mobileNumberLL, R.id.validLL, R.id.enter_new_pin_LL, R.id.enter_confirm_new_pin_LL, R.id.resetpinLL};
        assertTrue(java.util.Arrays.stream(mobileFields).allMatch(id -> form.findViewById(id).isShown()));
        click(form.findViewById(R.id.transaction_type_lay));
        pick(form, "CARD");
        assertTrue(java.util.Arrays.stream(mobileFields).noneMatch(id -> form.findViewById(id).isShown()));
        click(form.findViewById(R.id.save_btn));
        assertEquals("Transaction mode of card 7001234500043456 is set to CARD.", dialogMessage());
        assertEquals("CARD", card("7001234500043456").formFactor);
    }

    @Test
    public void mobileModePinIsChanged() {
        FormFactorActivity form = openForm("7001234500043456");
        assertEquals("MOBILE", ((TextView) form.findViewById(R.id.text_transaction_type)).getText().toString());
        assertEquals("9834567892", ((TextView) form.findViewById(R.id.text_mobile_no)).getText().toString());
        // The PIN change happens on a separate screen, and its result is handed back with
        // returnResult before the success dialog is read.
        click(form.findViewById(R.id.resetpinText));
        ChangePINActivity change = next(form, ChangePINActivity.class);
        type(change, R.id.virtual_card_pin_field_edt, "1111");
        type(change, R.id.virtual_card_pin_confirm_field_edt, "1111");
        click(change.findViewById(R.id.submit_button));
        returnResult(form, change);

        assertEquals("PIN reset successfully", dialogMessage());
        assertEquals("1111", card("7001234500043456").mobilePin);
    }
}
