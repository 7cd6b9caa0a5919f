/*
 * Exercises the urban prepaid dashboard that the OTP sign-in opens: its balance, tiles and drawer,
 * pull to refresh, and the screens its tiles start for cards, SMS alerts, logout, PIN reset,
 * limits and transactions. Each test signs in through dashboard(), which also waits for the
 * balance. It then taps rows found by their shown text through tap, row and rowTexts. The tests
 * change the customers map of the backend's UrbanRoutes area before acting and read it afterwards.
 * Static list data is cleared before and after every test, so no card carries over between tests.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.ralrerel.iocl.AppTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.GenericSnackBar;
import com.ralrerel.iocl.activities.cards.CardTabsActivity;
import com.ralrerel.iocl.activities.dialog.ResetPINActivity;
import com.ralrerel.iocl.activities.login.LoginActivity;
import com.ralrerel.iocl.activities.smsalert.SMSAlertActivity;
import com.ralrerel.iocl.activities.transactions.TransactionsTabsActivity;
import com.ralrerel.iocl.activities.viewmodifylimit.ViewModifyLimitActivity;
import com.ralrerel.iocl.backend.UrbanRoutes;
import com.ralrerel.iocl.fragments.transactions.SearchTransactionFragment;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The urban dashboard reached by the OTP sign-in, its tiles and drawer. */
public class UrbanDashboardTest extends AppTest {

    /** A process starts and ends with no cards in memory; the JVM of the test run keeps statics. */
    @Before
    @After
    public void freshProcess() {
        Utils.clearAllLocalListData();
    }

    /**
     * The backend's urban area. Its customers map, read with UrbanSignInTest.KNOWN, holds the
     * balance, PIN and limits the screens show.
     */
    private UrbanRoutes urban() {
        return backend.area(UrbanRoutes.class);
    }

    /** Signs in and lets the dashboard's delayed balance request run. */
    private DashBoardUrbanPrePaidActivity dashboard() {
        DashBoardUrbanPrePaidActivity dashboard = UrbanSignInTest.signIn(urban());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TextView balance = dashboard.findViewById(R.id.ccmsBalanceValueTV);
        // An empty balance field means the request is not answered yet, so tests begin only once
        // it is filled.
        waitUntil(() -> balance.getText().length() > 0);
        return dashboard;
    }

    /**
     * Reads the given TextView at every adapter position in order, scrolling to each row first.
     * Tile and drawer names therefore come back in the order the list shows them.
     */
    private static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return names;
    }

    /** The row at the position as the list shows it, once the user has scrolled the list to it. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null until a holder is bound at that position.
        // The scroll is therefore followed by a main-looper idle, which lets the layout run.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView list, int textId, String name) {
        // Taps the first row whose text equals the name exactly. A name the list doesn't show
        // gives index -1, so callers must pass one it holds.
        int position = rowTexts(list, textId).indexOf(name);
        click(row(list, position));
    }

    /** Opens the drawer (without its slide, which needs drawing) and taps the item. */
    private static void tapDrawerItem(DashBoardUrbanPrePaidActivity dashboard, String name) {
        openDrawer(dashboard);
        tap(dashboard.findViewById(R.id.navItemsRV), R.id.navItemTitleTV, name);
    }

    @Test
    public void dashboardShowsBalanceTilesAndDrawer() {
        DashBoardUrbanPrePaidActivity dashboard = dashboard();

        // The balance carries the rupee sign and two decimals, and the points block is hidden. The
        // tiles must be exactly these eight in this order, while the drawer only needs to contain
        // the four names.
        assertEquals("₹ 4520.50", ((TextView) dashboard.findViewById(R.id.ccmsBalanceValueTV)).getText().toString());
        assertEquals(View.GONE, dashboard.findViewById(R.id.points_layout).getVisibility());
        assertEquals(List.of("Self Fueling", "Pay at Outlet", "Manage Cards", "Manage Limits", "Unblock PIN", "Reset PIN",
                "Transactions", "Search outlets"), rowTexts(dashboard.findViewById(R.id.recyclerview), R.id.grid_item_text));
        assertTrue(rowTexts(dashboard.findViewById(R.id.navItemsRV), R.id.navItemTitleTV).containsAll(
                List.of("Cards", "Transactions", "Search Outlets", "Logout")));
        assertEquals("Customer ID: 300001", ((TextView) dashboard.findViewById(R.id.customerIDTV)).getText().toString());
    }

    @Test
    public void pullToRefreshReloadsTheBalanceIntoThisDashboard() {
        DashBoardUrbanPrePaidActivity dashboard = dashboard();
        // Changing the backend balance after the first load tells a reload apart from the old
        // value. The listener is called by reflection because setRefreshing(true) does not notify
        // it, and the 200 ms idle covers the delayed request.
        urban().customers.get(UrbanSignInTest.KNOWN).balance = 3000.75;
        SwipeRefreshLayout swipe = dashboard.findViewById(R.id.swipeRefreshLayout);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        TextView balance = dashboard.findViewById(R.id.ccmsBalanceValueTV);
        waitUntil(() -> balance.getText().toString().equals("₹ 3000.75"));
        // The spinner must be off once the new balance is shown.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void manageCardsAndSmsAlertsShowTheUrbanCustomersCardAndMobile() {
        DashBoardUrbanPrePaidActivity dashboard = dashboard();
        tap(dashboard.findViewById(R.id.recyclerview), R.id.grid_item_text, "Manage Cards");
        Activity cards = next(dashboard, CardTabsActivity.class);
        RecyclerView cardList = cards.findViewById(R.id.recyclerview);
        waitUntil(() -> cardList.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(cardList, 0)).contains("7001230000004567"));

        tapDrawerItem(dashboard, "Manage SMS Alerts");
        Activity alerts = next(dashboard, SMSAlertActivity.class);
        RecyclerView settings = alerts.findViewById(R.id.recyclerview);
        // The SMS alerts screen opened from the drawer lists five settings, and the first row's
        // texts are exactly Permanent and the known mobile. Neither screen may start another
        // activity.
        waitUntil(() -> settings.getAdapter().getItemCount() == 5);
        assertEquals(List.of("Permanent", UrbanSignInTest.KNOWN), texts(row(settings, 0)));
        assertNull(shadowOf(cards).getNextStartedActivity());
        assertNull(shadowOf(alerts).getNextStartedActivity());
    }

    @Test
    public void logoutEndsTheUrbanSessionAndOpensSignIn() {
        DashBoardUrbanPrePaidActivity dashboard = dashboard();
        tapDrawerItem(dashboard, "Logout");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming must start sign-in and leave the urban flag false and the stored user key
        // empty.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();

        next(dashboard, LoginActivity.class);
        assertFalse(PreferenceManager.getInstance().getIsUrbanPrepaid());
        assertEquals("", PreferenceManager.getInstance().getUserKey());
    }

    @Test
    public void selfFuelingTileIsNotAvailableYet() {
        DashBoardUrbanPrePaidActivity dashboard = dashboard();
        tap(dashboard.findViewById(R.id.recyclerview), R.id.grid_item_text, "Self Fueling");

        // The tile only shows a toast and starts nothing.
        assertEquals("This features not available currently", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void unblockPinTileNeedsThePinUnblockPermissionOfAnXtraPowerLogin() {
        DashBoardUrbanPrePaidActivity dashboard = dashboard();
        // Earlier starts are drained first, so a null afterwards proves this tap started nothing
        // for a result. No UnblockCard call may be recorded either.
        forgetStartedForResult(dashboard);
        tap(dashboard.findViewById(R.id.recyclerview), R.id.grid_item_text, "Unblock PIN");

        assertNull(shadowOf(dashboard).getNextStartedActivityForResult());
        assertTrue(backend.calls.stream().noneMatch(c -> c.contains("UnblockCard")));
    }

    /** Robolectric also lists plain starts (request code -1) among the starts for a result. */
    private static void forgetStartedForResult(Activity activity) {
        // The call in the condition does the work: each call takes one recorded start off the
        // queue, and the loop stops at the first null. Later reads then see only new starts.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
        }
    }

    /**
     * Taps Reset PIN, checks the request's title extra, and starts ResetPINActivity with that
     * intent. The request goes back through request[0], so the test can later hand the dialog's
     * result to the dashboard.
     */
    private ResetPINActivity openResetPin(DashBoardUrbanPrePaidActivity dashboard, ShadowActivity.IntentForResult[] request) {
        forgetStartedForResult(dashboard);
        tap(dashboard.findViewById(R.id.recyclerview), R.id.grid_item_text, "Reset PIN");
        request[0] = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(dashboard.getString(R.string.reset_pin), request[0].intent.getStringExtra("title"));
        return start(ResetPINActivity.class, request[0].intent);
    }

    private static void returnResult(Activity host, ShadowActivity.IntentForResult request, Activity dialog) {
        // Delivers the dialog's result code and data to the host as a finished dialog would, then
        // idles so the host's handling of the result runs.
        shadowOf(host).receiveResult(request.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resetPinTileChangesTheCardPin() {
        DashBoardUrbanPrePaidActivity dashboard = dashboard();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        ResetPINActivity reset = openResetPin(dashboard, request);
        // Both fields get the same new PIN. After the result returns, the backend customer's pin
        // must become 4826 and a success dialog must appear.
        type(reset.findViewById(R.id.virtual_card_pin_field_edt), "4826");
        type(reset.findViewById(R.id.virtual_card_pin_confirm_field_edt), "4826");
        click(reset.findViewById(R.id.submit_button));
        returnResult(dashboard, request[0], reset);

        waitUntil(() -> "4826".equals(urban().customers.get(UrbanSignInTest.KNOWN).pin));
        waitUntil(() -> UrbanSignInTest.dialogText().contains("Reset Pin Successfully"));
    }

    @Test
    public void resetPinToTheCurrentPinShowsTheServersMessage() {
        DashBoardUrbanPrePaidActivity dashboard = dashboard();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        ResetPINActivity reset = openResetPin(dashboard, request);
        // The test uses 1234 as the current PIN, so the server refuses it and its message must
        // reach a dialog.
        type(reset.findViewById(R.id.virtual_card_pin_field_edt), "1234");
        type(reset.findViewById(R.id.virtual_card_pin_confirm_field_edt), "1234");
        click(reset.findViewById(R.id.submit_button));
        returnResult(dashboard, request[0], reset);

        waitUntil(() -> UrbanSignInTest.dialogText().contains("New PIN must differ from the current PIN"));
    }

    private ViewUpdateLimitActivity openLimits(DashBoardUrbanPrePaidActivity dashboard) {
        tap(dashboard.findViewById(R.id.recyclerview), R.id.grid_item_text, "Manage Limits");
        ViewUpdateLimitActivity limits = next(dashboard, ViewUpdateLimitActivity.class);
        TextView card = limits.findViewById(R.id.txt_card_id);
        // The card number fills once the limits have loaded, which marks the screen ready.
        waitUntil(() -> card.getText().length() > 0);
        return limits;
    }

    @Test
    public void manageLimitsShowsAndUpdatesTheCardsLimit() {
        DashBoardUrbanPrePaidActivity dashboard = dashboard();
        ViewUpdateLimitActivity limits = openLimits(dashboard);
        assertEquals("7001230000004567", ((TextView) limits.findViewById(R.id.txt_card_id)).getText().toString());
        assertEquals("50000", ((EditText) limits.findViewById(R.id.monthly_limit_edt)).getText().toString());
        assertEquals("3000", ((EditText) limits.findViewById(R.id.ccms_limit_edt)).getText().toString());
        Spinner type = limits.findViewById(R.id.spinnerLimitType);
        // The starting values must be the card number, a monthly limit of 50000 and a limit of
        // 3000 of type Daily Limit.
        assertEquals("Daily Limit", type.getSelectedItem());

        // Spinner position 2 is saved on the backend as One Time Limit, as the checks after saving
        // show.
        type.setSelection(2);
        type(limits.findViewById(R.id.ccms_limit_edt), "1500");
        // The save is tried offline first and must show the no-connection error. The same save is
        // then repeated online.
        online(limits, false);
        click(limits.findViewById(R.id.save_btn));
        assertEquals(limits.getString(R.string.error_no_internet_connection), UrbanSignInTest.shownError(limits));
        online(limits, true);
        click(limits.findViewById(R.id.save_btn));

        waitUntil(() -> "Card Limit Update Successfully".equals(ShadowToast.getTextOfLatestToast()));
        UrbanRoutes.Customer anil = urban().customers.get(UrbanSignInTest.KNOWN);
        assertEquals("One Time Limit", anil.ccmsLimitType);
        assertEquals("1500", anil.ccmsLimitAmount);

        // The card's sheet under Manage Cards shows the same card's new limit.
        tap(dashboard.findViewById(R.id.recyclerview), R.id.grid_item_text, "Manage Cards");
        Activity cards = next(dashboard, CardTabsActivity.class);
        RecyclerView cardList = cards.findViewById(R.id.recyclerview);
        waitUntil(() -> cardList.getAdapter().getItemCount() == 1);
        click(row(cardList, 0).findViewById(R.id.linearll));
        Activity sheet = next(cards, GenericSnackBar.class);
        tap(sheet.findViewById(R.id.recyclerView_slideup_item), R.id.grid_item_text, sheet.getString(R.string.view_in_limits));
        Activity view = next(sheet, ViewModifyLimitActivity.class);
        TextView ccmsType = view.findViewById(R.id.ccms_limit_type_txt);
        waitUntil(() -> ccmsType.getText().length() > 0);
        assertEquals("One Time", ccmsType.getText().toString());
        // The card sheet's limit view drops the word Limit from the type and shows the amount with
        // grouping and two decimals, so 1500 appears as 1,500.00.
        assertEquals("1,500.00", ((TextView) view.findViewById(R.id.ccms_limit_amount_txt)).getText().toString());
    }

    @Test
    public void limitsThatCannotBeLoadedSayWhyAndCloseTheScreen() {
        DashBoardUrbanPrePaidActivity dashboard = dashboard();
        // The backend is unreachable while the limits screen opens, so the failure dialog comes
        // up, and its action button must close the screen.
        ViewUpdateLimitActivity limits = unreachable(() -> {
            tap(dashboard.findViewById(R.id.recyclerview), R.id.grid_item_text, "Manage Limits");
            ViewUpdateLimitActivity screen = next(dashboard, ViewUpdateLimitActivity.class);
            waitUntil(() -> UrbanSignInTest.dialogText().contains("Failed to connect to server please try !"));
            return screen;
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.action_btn));
        assertTrue(limits.isFinishing());
    }

    @Test
    public void limitAboveTheMonthlyLimitIsRefusedAndClosesTheScreen() {
        ViewUpdateLimitActivity limits = openLimits(dashboard());
        // 75000 is above the card's monthly limit of 50000, so the server refuses it. After its
        // dialog the screen closes, and the backend amount stays 3000.
        type(limits.findViewById(R.id.ccms_limit_edt), "75000");
        click(limits.findViewById(R.id.save_btn));

        waitUntil(() -> UrbanSignInTest.dialogText().contains("cannot exceed the monthly limit"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.action_btn));
        assertTrue(limits.isFinishing());
        assertEquals("3000", urban().customers.get(UrbanSignInTest.KNOWN).ccmsLimitAmount);
    }

    @Test
    public void transactionsTileListsTheCardsLastTransactions() {
        DashBoardUrbanPrePaidActivity dashboard = dashboard();
        tap(dashboard.findViewById(R.id.recyclerview), R.id.grid_item_text, "Transactions");
        Activity transactions = next(dashboard, com.ralrerel.iocl.activities.transactions.TransactionsTabsActivity.class);

        // The call list must hold the last-N-transactions request. The three rows then show their
        // amounts with the rupee sign and two decimals, in this order.
        waitUntil(() -> backend.calls.contains("POST uat.prepaidfuel.example/API/api/Customer/GetLastNTransactions"));
        RecyclerView list = transactions.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("₹ 1250.00", "₹ 5000.00", "₹ 980.25"), rowTexts(list, R.id.amountTV));
    }

    @Test
    public void transactionSearchTriedOfflineShowsTheFormAgainOnRetry() {
        DashBoardUrbanPrePaidActivity dashboard = dashboard();
        tap(dashboard.findViewById(R.id.recyclerview), R.id.grid_item_text, "Transactions");
        TransactionsTabsActivity transactions = next(dashboard, TransactionsTabsActivity.class);
        ((TabLayout) transactions.findViewById(R.id.tabs)).getTabAt(1).select();
        // Tab index 1 is the search tab. Its view is taken from the first
        // SearchTransactionFragment among the activity's fragments.
        View search = transactions.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchTransactionFragment).findFirst().get().getView();

        online(transactions, false);
        click(search.findViewById(R.id.searchBtn));
        // Searching offline shows the no-internet view at once, with no wait. Retry after going
        // back online must bring the form back.
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_internet_view).getVisibility());
        online(transactions, true);
        click(search.findViewById(R.id.retry_button));
        assertEquals(View.VISIBLE, search.findViewById(R.id.contentLayout).getVisibility());
    }
}
