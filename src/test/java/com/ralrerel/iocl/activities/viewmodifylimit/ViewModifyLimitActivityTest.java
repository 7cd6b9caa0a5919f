/*
 * Robolectric tests of the card limits screen, reached in view or modify mode from a card's action
 * sheet, from the view's limit-type row, or from the dashboard's Modify Limits tile. Each test
 * drives the screen, waits for its load, then checks the UI against the backend's records: the
 * card from CardRoutes and its limits from MoneyRoutes, read through card and money. Saves are
 * checked by reading those records afterwards, and refused input by checking that backend.calls
 * holds no save request.
 */
package com.ralrerel.iocl.activities.viewmodifylimit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ralrerel.iocl.MoneyTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.GenericSnackBar;
import com.ralrerel.iocl.activities.dialog.ModifyLimitUnblockPinActivity;
import com.ralrerel.iocl.backend.CardRoutes;
import com.ralrerel.iocl.backend.LoginRoutes;
import com.ralrerel.iocl.backend.MoneyRoutes;
import com.ralrerel.iocl.fragments.viewmodifylimit.ViewLimitFragment;

import org.junit.Test;

/** Card limits: viewed and modified from the card sheet, the limits rows and the dashboard tile. */
public class ViewModifyLimitActivityTest extends MoneyTest {
    private static final String CARD = "7001234500011234";

    private CardRoutes.Card card(String number) {
        // Fetches the backend's current record on each call, so assertions see what the last save
        // wrote.
        return backend.area(CardRoutes.class).find(fleetCustomer(), number, "");
    }

    /**
     * sheetItem is the string resource of the sheet entry, view_in_limits or modify_in_limits,
     * which decides whether the screen opens as the view or the form.
     */
    private ViewModifyLimitActivity openFromSheet(int sheetItem) {
        GenericSnackBar sheet = openCardSheet(CARD);
        tapSheetItem(sheet, sheetItem);
        return next(sheet, ViewModifyLimitActivity.class);
    }

    /** Waits until the modify form shows the loaded limits (and the limit types have arrived). */
    private static void waitForForm(ViewModifyLimitActivity screen) {
        // Testing the field alone would let a test act while the progress overlay is still
        // visible, so both must hold.
        waitUntil(() -> ((EditText) screen.findViewById(R.id.daily_limit_edt)).getText().length() > 0
                && screen.findViewById(R.id.progressBar_Lay).getVisibility() != View.VISIBLE);
    }

    @Test
    public void cardSheetViewLimitsShowsTheCardsLimitsAndPullToRefreshReloadsThem() {
        ViewModifyLimitActivity screen = openFromSheet(R.string.view_in_limits);
        waitUntil(() -> text(screen, R.id.transaction_limit_txt).length() > 0);

        MoneyRoutes.Limits limits = money().limitsOf(card(CARD));
        assertEquals(CARD, text(screen, R.id.card_pan_number_txt));
        assertEquals("MH12AB1234", text(screen, R.id.vehicle_number_txt));
        // %,.2f groups thousands and keeps two decimals in the default locale: a daily limit of
        // 45000 reads 45,000.00, the text awaited after the refresh below.
        assertEquals(String.format("%,.2f", limits.daily), text(screen, R.id.daily_limit_txt));
        assertEquals(String.format("%,.2f", limits.monthly), text(screen, R.id.monthly_limit_txt));
        assertEquals(String.format("%,.2f", limits.transaction), text(screen, R.id.transaction_limit_txt));
        assertEquals(card(CARD).limitType, text(screen, R.id.ccms_limit_type_txt));

        // Changes the backend's limits directly and then calls the fragment's pull-to-refresh
        // callback; the new value must appear without reopening the screen.
        limits.daily = 45000;
        ((ViewLimitFragment) screen.getSupportFragmentManager().findFragmentByTag("ViewLimitFragment")).onRefresh();
        waitUntil(() -> text(screen, R.id.daily_limit_txt).equals("45,000.00"));
    }

    @Test
    public void cardSheetModifyLimitsSavesNewLimitsAndTheViewShowsThem() {
        ViewModifyLimitActivity screen = openFromSheet(R.string.modify_in_limits);
        waitForForm(screen);
        // Tapping the limit-type row opens a list from which One Time is picked.
        click(screen.findViewById(R.id.ccms_limit_lay));
        pick(screen, "One Time");
        type(screen, R.id.ccms_limit_edt, "75000");
        type(screen, R.id.daily_limit_edt, "40000");
        type(screen, R.id.monthly_limit_edt, "600000");
        type(screen, R.id.transaction_limit_edt, "12000");
        click(screen.findViewById(R.id.save_btn));
        waitForDialog(screen.getString(R.string.success));

        // The card record must hold the new type and the amount as the typed string, and the
        // limits the three numbers exactly, with a delta of 0.
        MoneyRoutes.Limits limits = money().limitsOf(card(CARD));
        assertEquals("One Time", card(CARD).limitType);
        assertEquals("75000", card(CARD).limitAmount);
        assertEquals(40000, limits.daily, 0);
        assertEquals(600000, limits.monthly, 0);
        assertEquals(12000, limits.transaction, 0);

        // Reopening in view mode shows the saved values formatted: the stored amount 75000 reads
        // 75,000.00.
        ViewModifyLimitActivity view = openFromSheet(R.string.view_in_limits);
        waitUntil(() -> text(view, R.id.daily_limit_txt).equals("40,000.00"));
        assertEquals("One Time", text(view, R.id.ccms_limit_type_txt));
        assertEquals("75,000.00", text(view, R.id.ccms_limit_amount_txt));
    }

    @Test
    public void limitTypeRowOfTheViewOpensTheFormWithTheLoadedLimits() {
        ViewModifyLimitActivity screen = openFromSheet(R.string.view_in_limits);
        waitUntil(() -> text(screen, R.id.transaction_limit_txt).length() > 0);
        click(screen.findViewById(R.id.ccms_limit_type_lay));
        waitForForm(screen);

        MoneyRoutes.Limits limits = money().limitsOf(card(CARD));
        // The form shows whole numbers: a daily limit of 40000.0 is cast to long and compared as
        // 40000, unlike the grouped text of the view.
        assertEquals(String.valueOf((long) limits.daily), text(screen, R.id.daily_limit_edt));
        assertEquals(String.valueOf((long) limits.monthly), text(screen, R.id.monthly_limit_edt));
        // Exactly one limits request: moving from the view to the form reuses the limits already
        // loaded instead of fetching them again.
        assertEquals(1, backend.calls.stream().filter(c -> c.endsWith("Card/GetCustomerCardLimits")).count());
    }

    @Test
    public void dashboardModifyLimitsTileFindsTheCardByVehicleNumber() {
        ModifyLimitUnblockPinActivity dialog = fromTile("Modify Limits", ModifyLimitUnblockPinActivity.class);
        // The vehicle number alone must lead to the card it belongs to, whose number and monthly
        // limit the form then shows.
        type(dialog, R.id.autoComplete_field_edt, "MH12CD5678");
        click(dialog.findViewById(R.id.submit_button));
        ViewModifyLimitActivity screen = next(dialog, ViewModifyLimitActivity.class);
        waitForForm(screen);

        assertEquals("7001234500025678", text(screen, R.id.card_pan_number_txt));
        assertEquals(String.valueOf((long) money().limitsOf(card("7001234500025678")).monthly),
                text(screen, R.id.monthly_limit_edt));
    }

    @Test
    public void unknownVehicleShowsTheServersMessage() {
        ModifyLimitUnblockPinActivity dialog = fromTile("Modify Limits", ModifyLimitUnblockPinActivity.class);
        type(dialog, R.id.autoComplete_field_edt, "UP32ZZ9999");
        click(dialog.findViewById(R.id.submit_button));
        ViewModifyLimitActivity screen = next(dialog, ViewModifyLimitActivity.class);

        // An unknown vehicle still opens the limits screen, but the server's message appears in
        // the error view in place of a form.
        waitUntil(() -> screen.findViewById(R.id.no_internet_view).getVisibility() == View.VISIBLE
                && text(screen, R.id.error_details_text).length() > 0);
        assertEquals("No card found for the given card or vehicle number", text(screen, R.id.error_details_text));
    }

    @Test
    public void emptyDailyLimitIsRejectedBeforeSaving() {
        ViewModifyLimitActivity screen = openFromSheet(R.string.modify_in_limits);
        waitForForm(screen);
        // A cleared daily field is refused with a dialog, and no SetCustomerCardLimits request may
        // be sent.
        type(screen, R.id.daily_limit_edt, "");
        click(screen.findViewById(R.id.save_btn));

        assertTrue(dialogTexts().contains(screen.getString(R.string.invalid_daily_limit_amount)));
        assertFalse(backend.calls.stream().anyMatch(c -> c.endsWith("SetCustomerCardLimits")));
    }

    @Test
    public void transactionLimitAboveDailyLimitIsRefusedAndNothingChanges() {
        ViewModifyLimitActivity screen = openFromSheet(R.string.modify_in_limits);
        waitForForm(screen);
        // Read before a save where the transaction limit 25000 exceeds the daily limit 20000;
        // after the refusal dialog it must be unchanged.
        double before = money().limitsOf(card(CARD)).transaction;
        type(screen, R.id.daily_limit_edt, "20000");
        type(screen, R.id.transaction_limit_edt, "25000");
        click(screen.findViewById(R.id.save_btn));

        waitForDialog("Transaction limit cannot be more than the daily limit");
        assertEquals(before, money().limitsOf(card(CARD)).transaction, 0);
    }

    /** A finger's tap: unlike performClick, a view that is not clickable ignores it. */
    private static void tap(View view) {
        // Down and up share one timestamp and touch the view at (1,1); idling the main looper runs
        // any click the view posted on ACTION_UP.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedLimitsCanBeChangedAndSavedAgain() {
        ViewModifyLimitActivity screen = openFromSheet(R.string.modify_in_limits);
        waitForForm(screen);
        type(screen, R.id.daily_limit_edt, "40000");
        click(screen.findViewById(R.id.save_btn));
        waitForDialog(screen.getString(R.string.success));
        // Closes the success dialog by its action button, leaving the form open for a second edit.
        click(dialogView().findViewById(R.id.action_btn));

        type(screen, R.id.daily_limit_edt, "35000");
        // tap rather than click, so the second save happens only if the save button is still
        // clickable after the first.
        tap(screen.findViewById(R.id.save_btn));
        waitUntil(() -> money().limitsOf(card(CARD)).daily == 35000);
    }

    @Test
    public void favouriteTapOnLimitsOpenedOfflineLeavesTheScreenAsItIs() {
        GenericSnackBar sheet = openCardSheet(CARD);
        // The connection is reported down before the sheet item is tapped, so the screen opens
        // without data, and the favourite tap must leave the no-internet view showing.
        online(sheet, false);
        tapSheetItem(sheet, R.string.view_in_limits);
        ViewModifyLimitActivity screen = next(sheet, ViewModifyLimitActivity.class);
        click(screen.findViewById(R.id.like_dislike_layout));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_internet_view).getVisibility());
    }

    @Test
    public void limitsWhoseSignInAgainFailsShowWhyInsteadOfLoading() {
        GenericSnackBar sheet = openCardSheet(CARD);
        // Clearing the sessions makes the app sign in again and locking the user makes that
        // sign-in fail; the lock message must then show with the progress overlay gone.
        backend.area(LoginRoutes.class).sessions.clear();
        backend.area(LoginRoutes.class).users.get("fleetuser").locked = true;
        tapSheetItem(sheet, R.string.view_in_limits);
        ViewModifyLimitActivity screen = next(sheet, ViewModifyLimitActivity.class);

        waitUntil(() -> screen.findViewById(R.id.no_internet_view).getVisibility() == View.VISIBLE);
        assertEquals(LoginRoutes.ACCOUNT_LOCKED, text(screen, R.id.error_details_text));
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar_Lay).getVisibility());
    }
}
