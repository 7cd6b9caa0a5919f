/*
 * Tests the telematics Activity screen, reached by tapping "Activity" in the telematics grid. Its
 * view pager holds last-day, last-week, last-month and custom-range pages. Expected rows come from
 * fleet().activities for client 501 over the same window, formatted with the app's DateUtils, so
 * the UI is compared with the backend's data rather than with fixed strings. The tests cover
 * search filtering and playback extras, period sizes, an offline refresh followed by Retry, custom
 * range validation toasts, an empty range, and a pull after an invalid range.
 */
package com.ralrerel.iocl.activities.telematics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.CommonGraphQLTabsActivity;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.RoutePlayBackGraphQLWithChartActivity;
import com.ralrerel.iocl.utils.DateUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The activity list: the grid's Activity, its Last day / week / month and Custom range pages. */
public class ActivityListTest extends TelematicsTest {
    /**
     * Cached by page(), so every page in one test comes from the same activity instead of a fresh
     * open.
     */
    private CommonGraphQLTabsActivity screen;

    /**
     * Opens the screen on its first call, moves the pager to index and returns the view of the
     * page fragment whose simple class name sits at that index. Only indexes 0 to 3 are valid.
     * get() fails if that page's fragment is not attached.
     */
    private View page(int index) {
        screen = screen != null ? screen : openActivities();
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(index);
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        return pages.stream().filter(f -> f.getClass().getSimpleName().equals(
                new String[]{"GenericLastDayFragment", "GenericLastWeekFragment", "GenericLastMonthFragment", "GenericCustomRangeFragment"}[index]))
                .findFirst().get().getView();
    }

    private CommonGraphQLTabsActivity openActivities() {
        // Stores the telematics screen in the inherited tabs field, which next() then uses to find
        // the started activity.
        tabs = openTelematics();
        tap(tabs.findViewById(R.id.recyclerview), "Activity");
        return next(tabs, CommonGraphQLTabsActivity.class);
    }

    /** The rows the stand-in's activities over [from, to] give: vehicle, start, end. */
    private List<List<String>> expected(long from, long to) {
        // fromTs and toTs hold Unix seconds as strings, so each is parsed to long and then
        // formatted without seconds, giving rows of vehicle, start and end.
        return fleet().activities(501, from, to).stream().map(a -> List.of((String) a.get("vehicleNumber"),
                DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong((String) a.get("fromTs"))),
                DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong((String) a.get("toTs"))))).collect(Collectors.toList());
    }

    @Test
    public void lastDayListsEachEngineOnStretchSearchesAndPlaysOneBack() {
        View day = page(0);
        RecyclerView list = day.findViewById(R.id.recyclerview);
        // The window is the last 86400 seconds, one day, ending at fleet().now.
        List<List<String>> rows = expected(fleet().now - 86400, fleet().now);
        waitUntil(() -> rows(list).size() == rows.size());
        assertEquals(rows, rows(list));

        // A lowercase "hr26" must leave only the HR26GH3456 rows, so the search matches regardless
        // of case.
        type(day.findViewById(R.id.vehicle_number_EdtTxt), "hr26");
        assertEquals(rows.stream().filter(r -> r.get(0).equals("HR26GH3456")).collect(Collectors.toList()), rows(list));
        click(list.getChildAt(0));
        // The click's intent must carry startDate, endDate and vehicleId, copied as strings from
        // fromTs, toTs and uniqueId of the first HR26GH3456 activity of the day.
        Intent playback = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(RoutePlayBackGraphQLWithChartActivity.class.getName(), playback.getComponent().getClassName());
        Map<String, Object> first = fleet().activities(501, fleet().now - 86400, fleet().now).stream()
                .filter(a -> a.get("vehicleNumber").equals("HR26GH3456")).findFirst().get();
        assertEquals(first.get("fromTs"), playback.getStringExtra("startDate"));
        assertEquals(first.get("toTs"), playback.getStringExtra("endDate"));
        assertEquals(first.get("uniqueId"), playback.getStringExtra("vehicleId"));
    }

    @Test
    public void weekAndMonthPagesAskForTheirPeriods() {
        RecyclerView week = page(1).findViewById(R.id.recyclerview);
        // Only item counts are compared for the week (7 × 86400 s) and month (30 × 86400 s)
        // windows.
        waitUntil(() -> week.getAdapter().getItemCount() == expected(fleet().now - 7 * 86400, fleet().now).size());
        RecyclerView month = page(2).findViewById(R.id.recyclerview);
        waitUntil(() -> month.getAdapter().getItemCount() == expected(fleet().now - 30 * 86400, fleet().now).size());
    }

    @Test
    public void aRetryAfterAnOfflineRefreshListsEachStretchOnce() {
        // Covers the three fixed periods, indexes 0 to 2; the custom range has its own tests.
        for (int index = 0; index < 3; index++) {
            View period = page(index);
            RecyclerView list = period.findViewById(R.id.recyclerview);
            waitUntil(() -> rows(list).size() > 0);
            // The rows and count are captured first, so the Retry after the failed offline refresh
            // must give the same list rather than append to it.
            List<List<String>> shown = rows(list);
            int count = list.getAdapter().getItemCount();
            online(period.getContext(), false);
            SwipeRefreshLayout swipe = period.findViewById(R.id.swipeRefreshLayout);
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
            online(period.getContext(), true);
            click(period.findViewById(R.id.retry_button));
            waitUntil(() -> list.isShown() && rows(list).equals(shown));
            assertEquals(count, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void customRangeListsThePickedWindowAfterItsDateChecks() {
        View custom = page(3);
        long today = DateUtils.getTodayNightTimeStampNonUTC();
        long now = System.currentTimeMillis() / 1000;
        // Three invalid pairs, each with its expected toast. In the first, the start is two hours
        // after now. In the second, the end is two hours after now. In the third, the end (today −
        // 7200) comes an hour before the start (today − 3600).
        String[][] wrong = {{"" + (now + 7200), "" + (now + 9000), "Start time cannot be greater then current time"},
                {"" + (today - 3600), "" + (now + 7200), "End time cannot be greater then current time"},
                {"" + (today - 3600), "" + (today - 7200), "Planned end time must be after the start time"}};
        for (String[] range : wrong) {
            pickDateTime(custom.findViewById(R.id.start_date_text), Long.parseLong(range[0]));
            pickDateTime(custom.findViewById(R.id.end_date_text), Long.parseLong(range[1]));
            click(custom.findViewById(R.id.submit_button));
            assertEquals(range[2], ShadowToast.getTextOfLatestToast());
        }
        // The window runs from day + 21600 to day + 64800 seconds, twelve hours on the day before
        // today's timestamp.
        long day = today - 86400;
        pickDateTime(custom.findViewById(R.id.start_date_text), day + 6 * 3600);
        pickDateTime(custom.findViewById(R.id.end_date_text), day + 18 * 3600);
        click(custom.findViewById(R.id.submit_button));
        RecyclerView list = custom.findViewById(R.id.recyclerview);
        List<List<String>> rows = expected(day + 6 * 3600, day + 18 * 3600);
        // !rows.isEmpty() makes sure the window holds activity, so an empty list cannot pass the
        // comparison.
        waitUntil(() -> !rows.isEmpty() && rows(list).equals(rows));
        // The range row gives way to the range's rows.
        assertFalse(custom.findViewById(R.id.submit_button).isShown());

        // Pulled to refresh offline, then Retry online: the range's rows again, not twice.
        online(custom.getContext(), false);
        SwipeRefreshLayout swipe = custom.findViewById(R.id.swipeRefreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        online(custom.getContext(), true);
        click(custom.findViewById(R.id.retry_button));
        waitUntil(() -> list.isShown() && rows(list).equals(rows));
    }

    @Test
    public void aCustomRangeWithNoActivitySaysSoInsteadOfLoadingOn() {
        View custom = page(3);
        // 40 days back, before the stand-in's tracks begin: no engine ran in the window.
        long day = DateUtils.getTodayNightTimeStampNonUTC() - 40 * 86400L;
        // This guards the test's premise: if the window held activity, the empty-result message
        // would not be expected.
        assertTrue(expected(day + 6 * 3600, day + 18 * 3600).isEmpty());
        pickDateTime(custom.findViewById(R.id.start_date_text), day + 6 * 3600);
        pickDateTime(custom.findViewById(R.id.end_date_text), day + 18 * 3600);
        click(custom.findViewById(R.id.submit_button));
        // An empty result reuses no_internet_view with "No activity found", and the progress bar
        // must be hidden rather than left loading.
        waitUntil(() -> custom.findViewById(R.id.no_internet_view).isShown());
        assertEquals("No activity found", ((TextView) custom.findViewById(R.id.error_details_text)).getText().toString());
        assertFalse(custom.findViewById(R.id.progressBar).isShown());
    }

    @Test
    public void aPullAfterAWrongCustomRangeStopsAndShowsTheRangeRow() {
        View custom = page(3);
        long today = DateUtils.getTodayNightTimeStampNonUTC();
        // This is an invalid range, because the end is an hour before the start.
        pickDateTime(custom.findViewById(R.id.start_date_text), today - 3600);
        pickDateTime(custom.findViewById(R.id.end_date_text), today - 7200);
        click(custom.findViewById(R.id.submit_button));
        SwipeRefreshLayout swipe = custom.findViewById(R.id.swipeRefreshLayout);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // After the pull, the spinner and progress bar must be off, and the submit button must be
        // visible again, so the range row is back.
        assertFalse(swipe.isRefreshing());
        assertFalse(custom.findViewById(R.id.progressBar).isShown());
        assertTrue(custom.findViewById(R.id.submit_button).isShown());
    }
}
