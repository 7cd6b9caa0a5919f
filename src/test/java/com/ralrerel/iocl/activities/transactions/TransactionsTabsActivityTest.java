/*
 * Drives the transactions screen under Robolectric: each test opens it from the dashboard tile or
 * a card's sheet, finds a tab's fragment view, and checks what the today, search and monthly tabs
 * show. Expected values are computed from money().transactionsOf(fleetCustomer()), so the
 * assertions follow whatever that list holds. Some tests first change that list, the login
 * sessions or the customer's lock to force empty, expired or locked cases. The search tests share
 * searchFromCardSheet and pickToday, and the monthly tests derive the month label and rupee total
 * with monthText and purchases.
 */
package com.ralrerel.iocl.activities.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.ralrerel.iocl.MoneyTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.GenericSnackBar;
import com.ralrerel.iocl.backend.LoginRoutes;
import com.ralrerel.iocl.backend.MoneyRoutes;
import com.ralrerel.iocl.backend.MoneyRoutes.Txn;
import com.ralrerel.iocl.fragments.transactions.MonthlyTransactionFragment;
import com.ralrerel.iocl.fragments.transactions.SearchTransactionFragment;
import com.ralrerel.iocl.fragments.transactions.TodaysTransactionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/** Transactions: today's list, search by type and card, monthly summary. */
public class TransactionsTabsActivityTest extends MoneyTest {

    /** Opens the screen from the dashboard's "Transactions" tile. */
    private TransactionsTabsActivity openFromTile() {
        return fromTile("Transactions", TransactionsTabsActivity.class);
    }

    /**
     * Returns the view of the first fragment of the given type held by the activity's fragment
     * manager. If none matches it throws AssertionError with the type's simple name, so a missing
     * tab fails the test right here.
     */
    private static View tab(TransactionsTabsActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Today's transactions of the fleet customer, kept in the list's own order and matched on the
     * calendar date of each transaction's time.
     */
    private List<Txn> today() {
        return money().transactionsOf(fleetCustomer()).stream()
                .filter(t -> t.at.toLocalDate().equals(LocalDate.now())).collect(Collectors.toList());
    }

    @Test
    public void transactionsTileShowsTodaysTransactions() {
        // Read before the screen opens. The test needs at least one transaction today, or the wait
        // below is never met.
        List<Txn> expected = today();
        TransactionsTabsActivity screen = openFromTile();
        RecyclerView list = tab(screen, TodaysTransactionFragment.class).findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);

        assertEquals(expected.size(), list.getAdapter().getItemCount());
        // The top row on screen is checked against the last entry of today's list, so the tab puts
        // that entry first. Column 0 must be the type, while the card and the dd/MM/yyyy HH:mm:ss
        // time only need to appear somewhere in the row.
        Txn last = expected.get(expected.size() - 1);
        List<String> first = rows(list).get(0);
        assertEquals(last.type, first.get(0));
        assertTrue(first.contains(last.card));
        assertTrue(first.contains(last.at.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"))));
    }

    @Test
    public void dayWithoutTransactionsShowsTheServersMessage() {
        // Removing today's entries from the customer's list leaves the tab nothing to show, so its
        // error view must carry the message with today's date in dd/MM/yyyy form.
        money().transactionsOf(fleetCustomer()).removeAll(today());
        TransactionsTabsActivity screen = openFromTile();
        View today = tab(screen, TodaysTransactionFragment.class);
        waitUntil(() -> today.findViewById(R.id.no_internet_view).getVisibility() == View.VISIBLE);

        String day = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertEquals("No transactions found for " + day, ((TextView) today.findViewById(R.id.error_details_text)).getText().toString());
    }

    @Test
    public void todaysTransactionsAfterSessionExpiredSignInAgain() {
        List<Txn> expected = today();
        // Clearing the login sessions after sign-in makes the session the app holds unknown to the
        // backend. The list reaching today's count shows the tab's request still got through.
        signIn();
        backend.area(LoginRoutes.class).sessions.clear();
        tapTile(main, "Transactions");
        TransactionsTabsActivity screen = next(main, TransactionsTabsActivity.class);
        RecyclerView list = tab(screen, TodaysTransactionFragment.class).findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == expected.size());
    }

    @Test
    public void todaysTransactionsShowOnceAfterAnOfflinePullAndRetry() {
        List<Txn> expected = today();
        TransactionsTabsActivity screen = openFromTile();
        View today = tab(screen, TodaysTransactionFragment.class);
        RecyclerView list = today.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);

        // setRefreshing(true) only shows the spinner and does not notify the listener. The private
        // mListener is therefore read by reflection and called, as a user's pull would, while
        // offline.
        online(screen, false);
        SwipeRefreshLayout swipe = today.findViewById(R.id.swipeRefreshLayout);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        online(screen, true);
        click(today.findViewById(R.id.retry_button));
        waitUntil(() -> list.getVisibility() == View.VISIBLE);
        // After the offline refresh and the retry, the count must be exactly today's, with no rows
        // repeated.
        assertEquals(expected.size(), list.getAdapter().getItemCount());
    }

    @Test
    public void sessionThatCannotBeRenewedSaysWhyOnEachTab() {
        signIn();
        backend.area(LoginRoutes.class).sessions.clear();
        // With the sessions cleared and the customer locked, renewal fails with
        // LoginRoutes.ACCOUNT_LOCKED. The today and monthly tabs show that text in their error
        // view, the today tab also raises a dialog with it, and the search tab keeps its form
        // visible.
        fleetCustomer().locked = true;
        tapTile(main, "Transactions");
        TransactionsTabsActivity screen = next(main, TransactionsTabsActivity.class);

        View today = tab(screen, TodaysTransactionFragment.class);
        waitUntil(() -> today.findViewById(R.id.no_internet_view).getVisibility() == View.VISIBLE);
        assertEquals(LoginRoutes.ACCOUNT_LOCKED, ((TextView) today.findViewById(R.id.error_details_text)).getText().toString());
        waitForDialog(LoginRoutes.ACCOUNT_LOCKED);
        assertEquals(View.VISIBLE, tab(screen, SearchTransactionFragment.class).findViewById(R.id.contentLayout).getVisibility());
        View monthly = tab(screen, MonthlyTransactionFragment.class);
        waitUntil(() -> monthly.findViewById(R.id.no_internet_view).getVisibility() == View.VISIBLE);
        assertEquals(LoginRoutes.ACCOUNT_LOCKED, ((TextView) monthly.findViewById(R.id.error_details_text)).getText().toString());
    }

    @Test
    public void transactionTypesThatFailToLoadLeaveTheSearchForm() {
        signIn();
        tapTile(main, "Transactions");
        // The screen opens while the backend is unreachable, so the transaction types fail to
        // load. The form must still appear with its progress bar gone, and tapping the type field
        // shows the no-data toast.
        TransactionsTabsActivity screen = unreachable(() -> next(main, TransactionsTabsActivity.class));
        View search = tab(screen, SearchTransactionFragment.class);
        waitUntil(() -> search.findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.progressBar).getVisibility());
        click(search.findViewById(R.id.transactionTypeLL));
        assertEquals(screen.getString(R.string.there_is_no_data_available_for_transaction_type), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the search tab from the card sheet's "View transactions", with the card prefilled. */
    private View searchFromCardSheet(String card) {
        GenericSnackBar sheet = openCardSheet(card);
        tapSheetItem(sheet, R.string.view_in_transactions);
        TransactionsTabsActivity screen = next(sheet, TransactionsTabsActivity.class);
        View search = tab(screen, SearchTransactionFragment.class);
        waitUntil(() -> search.findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE);
        return search;
    }

    private static void pickToday(View search) {
        click(search.findViewById(R.id.dateLL));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's months count from zero, so the sixth month is set as 5.
        LocalDate now = LocalDate.now();
        ((DatePicker) picker.findViewById(R.id.datepickerButton)).updateDate(now.getYear(), now.getMonthValue() - 1, now.getDayOfMonth());
        // The picker's Set, found by the word a user reads on it.
        click(textView(picker.getWindow().getDecorView(), search.getContext().getString(R.string.money_set)));
        // The second idle runs whatever the Set click posts, so the chosen date is in the form
        // before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardSheetViewTransactionsFindsTheCardsSalesOfTheDay() {
        // Needs a sale today, because findFirst().get() throws when there is none. The expected
        // count covers every sale of that card today, not only this one.
        Txn sale = today().stream().filter(t -> t.type.equals(MoneyRoutes.SALE)).findFirst().get();
        long expected = today().stream().filter(t -> t.type.equals(MoneyRoutes.SALE) && t.card.equals(sale.card)).count();
        View search = searchFromCardSheet(sale.card);
        assertEquals(sale.card, ((TextView) search.findViewById(R.id.autoComplete_field_edt)).getText().toString());

        click(search.findViewById(R.id.transactionTypeLL));
        pick((TransactionsTabsActivity) search.getContext(), MoneyRoutes.SALE);
        pickToday(search);
        click(search.findViewById(R.id.searchBtn));
        RecyclerView results = search.findViewById(R.id.recyclerview);
        waitUntil(() -> results.getVisibility() == View.VISIBLE);

        List<List<String>> rows = rows(results);
        // The number of rows must equal that count, and each row must be a sale (type in column 0)
        // of the same card.
        assertEquals(expected, rows.size());
        for (List<String> row : rows) {
            assertEquals(MoneyRoutes.SALE, row.get(0));
            assertTrue(row.contains(sale.card));
        }
    }

    @Test
    public void aDatePickerOpenWhenTheScreenTurnsClosesAndOpensAgain() {
        GenericSnackBar sheet = openCardSheet("7001234500011234");
        tapSheetItem(sheet, R.string.view_in_transactions);
        // Built through an ActivityController from the intent the sheet started, rather than with
        // next, because recreate() below needs the controller.
        ActivityController<TransactionsTabsActivity> screen = Robolectric.buildActivity(TransactionsTabsActivity.class,
                shadowOf(sheet).getNextStartedActivity()).setup();
        View search = tab(screen.get(), SearchTransactionFragment.class);
        waitUntil(() -> search.findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE);
        click(search.findViewById(R.id.dateLL));
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating the activity with the date dialog open must leave the most recent dialog not
        // showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Recreation brings new fragments, so the search view is looked up again through
        // screen.get().
        View again = tab(screen.get(), SearchTransactionFragment.class);
        waitUntil(() -> again.findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE);
        pickToday(again);
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                ((TextView) again.findViewById(R.id.dateTV)).getText().toString());
    }

    @Test
    public void searchWithoutTypeAsksForIt() {
        View search = searchFromCardSheet("7001234500011234");
        click(search.findViewById(R.id.searchBtn));

        // The missing type is reported in a dialog, and no recorded backend call may end with the
        // search route's name.
        assertTrue(dialogTexts().contains(search.getContext().getString(R.string.transaction_type_is_required)));
        assertTrue(backend.calls.stream().noneMatch(c -> c.endsWith("GetCardTransactionsByTransactionType")));
    }

    @Test
    public void searchWithoutMatchesShowsTheServersMessage() {
        View search = searchFromCardSheet("7001234500011234");
        click(search.findViewById(R.id.transactionTypeLL));
        // A redeem search for this card today is expected to find nothing. The server's message
        // comes as a dialog and the form stays visible.
        pick((TransactionsTabsActivity) search.getContext(), MoneyRoutes.REDEEM);
        pickToday(search);
        click(search.findViewById(R.id.searchBtn));

        waitForDialog("No transactions found for " + LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        assertEquals(View.VISIBLE, search.findViewById(R.id.contentLayout).getVisibility());
    }

    private String purchases(YearMonth month) {
        // Adds the amounts of the customer's sales in the month and formats the sum as the tab
        // shows purchases: the R.string.Rs text, a space, then the sum with grouping and two
        // decimals in English. A sum of 12345.5 gives 12,345.50 after the prefix, and a month
        // without sales gives 0.00.
        double sum = money().transactionsOf(fleetCustomer()).stream()
                .filter(t -> t.type.equals(MoneyRoutes.SALE) && YearMonth.from(t.at).equals(month))
                .mapToDouble(t -> t.amount).sum();
        return RuntimeEnvironment.getApplication().getString(R.string.Rs) + " " + String.format(Locale.ENGLISH, "%,.2f", sum);
    }

    private static String monthText(YearMonth month) {
        return month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
    }

    @Test
    public void monthlyTabShowsLastMonthThenOtherMonthsFromPrevAndPicker() {
        TransactionsTabsActivity screen = openFromTile();
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(2).select();
        // Tab index 2 is the monthly tab. It opens on the month before the current one, whose
        // label and total are checked first.
        View monthly = tab(screen, MonthlyTransactionFragment.class);
        TextView purchase = monthly.findViewById(R.id.purchaseValueTV);
        YearMonth last = YearMonth.now().minusMonths(1);
        waitUntil(() -> purchase.getText().length() > 0);
        assertEquals(monthText(last), ((TextView) monthly.findViewById(R.id.monthTV)).getText().toString());
        assertEquals(purchases(last), purchase.getText().toString());

        // Prev moves one month further back, and the wait ends only when the total equals that
        // month's sales.
        click(monthly.findViewById(R.id.prevLL));
        waitUntil(() -> purchase.getText().toString().equals(purchases(last.minusMonths(1))));
        assertEquals(monthText(last.minusMonths(1)), ((TextView) monthly.findViewById(R.id.monthTV)).getText().toString());

        // Tapping the label opens a framework AlertDialog with year and month NumberPickers. The
        // month picker counts from zero, and the positive button loads the chosen month.
        click(monthly.findViewById(R.id.monthTV));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        YearMonth now = YearMonth.now();
        ((android.widget.NumberPicker) picker.findViewById(R.id.picker_year)).setValue(now.getYear());
        ((android.widget.NumberPicker) picker.findViewById(R.id.picker_month)).setValue(now.getMonthValue() - 1);
        click(picker.getButton(Dialog.BUTTON_POSITIVE));
        waitUntil(() -> purchase.getText().toString().equals(purchases(now)));
        assertEquals(monthText(now), ((TextView) monthly.findViewById(R.id.monthTV)).getText().toString());
    }

    @Test
    public void monthAnsweredAfterTheUserWentBackKeepsItsOwnTotals() throws InterruptedException {
        TransactionsTabsActivity screen = openFromTile();
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(2).select();
        View monthly = tab(screen, MonthlyTransactionFragment.class);
        TextView purchase = monthly.findViewById(R.id.purchaseValueTV);
        YearMonth last = YearMonth.now().minusMonths(1);
        waitUntil(() -> purchase.getText().toString().equals(purchases(last)));

        // Prev, then Next back to last month before the earlier month is answered.
        synchronized (backend) {
            // Both taps happen while this thread holds the monitor of the backend object.
            click(monthly.findViewById(R.id.prevLL));
            click(monthly.findViewById(R.id.nextLL));
        }
        // Once two MonthlySummary calls are recorded, fifty rounds each advance the main looper 10
        // ms and sleep 10 ms of real time. This gives a late answer about half a second to arrive
        // and be posted; the label and total must still be last month's afterwards.
        waitUntil(() -> backend.calls.stream().filter(c -> c.endsWith("MonthlySummary")).count() == 2);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(monthText(last), ((TextView) monthly.findViewById(R.id.monthTV)).getText().toString());
        assertEquals(purchases(last), purchase.getText().toString());

        click(monthly.findViewById(R.id.prevLL));
        waitUntil(() -> purchase.getText().toString().equals(purchases(last.minusMonths(1))));
        click(monthly.findViewById(R.id.nextLL));
        // No wait follows this Next tap, so last month's total must already be on screen when the
        // click returns.
        assertEquals(purchases(last), purchase.getText().toString());
    }
}
