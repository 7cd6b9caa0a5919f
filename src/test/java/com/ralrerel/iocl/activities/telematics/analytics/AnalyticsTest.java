/*
 * Opens fleet analytics from the telematics grid and checks the tile grid and per-vehicle details
 * against figures from the backend fleet's tracks. distanceDetails() rebuilds the details list:
 * each vehicle's distance over the span and its percent change against the span just before. It
 * sorts them by rounded distance ascending, so the least is first and the most last. Further tests
 * switch the period spinner, go offline, or pull to refresh, and check what stays on screen.
 */
package com.ralrerel.iocl.activities.telematics.analytics;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.telematics.TelematicsGridTest;
import com.ralrerel.iocl.backend.Fleet;
import com.ralrerel.iocl.fragments.telematics.graphQL.analytics.FleetAnalyticsFragment;
import com.ralrerel.iocl.utils.DateUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AnalyticsTest extends TelematicsGridTest {

    private double km(Fleet.Vehicle v, long from, long to) {
        return Fleet.totals(v, from, to).km;
    }

    /** The tile of that heading, as shown: heading, value, footer. */
    private static List<String> tile(RecyclerView grid, String heading) {
        // Empty rows are skipped so get(0) cannot throw. The result is null when no row starts
        // with the heading.
        for (List<String> row : rows(grid)) if (!row.isEmpty() && row.get(0).equals(heading)) return row;
        return null;
    }

    /** Per vehicle distance (whole km) and its change against the period before, worst first. */
    private List<List<String>> distanceDetails(long span) {
        long now = fleet().now;
        List<Object[]> rows = new ArrayList<>();
        for (Fleet.Vehicle v : vehicles()) {
            // The current span is [now - span, now] and the previous one is [now - 2·span, now -
            // span].
            double km = km(v, now - span, now), before = km(v, now - 2 * span, now - span);
            List<String> row = new ArrayList<>(List.of(v.vehicleNumber, String.valueOf(Math.round(km))));
            // The percent change is rounded to two decimals. With km 30 and before 20: 10 / 20 ×
            // 100 = 50, ×100 = 5000, rounded and /100 gives 50.0. It is left out when before is
            // zero, so such rows have only two cells.
            if (before != 0) row.add(String.valueOf(Math.round((km - before) / before * 100 * 100) / 100.0));
            rows.add(new Object[]{Math.round(km), row});
        }
        // Sorts by rounded km, ascending. List.sort is stable, so ties keep vehicles() order.
        rows.sort(Comparator.comparingLong(r -> (Long) r[0]));
        List<List<String>> shown = new ArrayList<>();
        for (Object[] r : rows) shown.add((List<String>) r[1]);
        return shown;
    }

    @Test
    public void dayFiguresAndTheDistanceOfEachVehicleWithBestAndWorst() {
        FleetAnalyticsActivity screen = openFromGrid("Analytics", FleetAnalyticsActivity.class);
        View page = fragment(screen, FleetAnalyticsFragment.class).getView();
        RecyclerView grid = page.findViewById(R.id.recyclerview);
        long now = fleet().now, day = 86400;
        double total = 0, running = 0;
        for (Fleet.Vehicle v : vehicles()) {
            total += km(v, now - day, now);
            running += Fleet.totals(v, now - day, now).runningSeconds;
        }
        // Rounds the total to two decimals, e.g. 123.456 becomes 12345.6, then 12346, then 123.46,
        // followed by " kms".
        String distance = Math.round(total * 100) / 100.0 + " kms";
        waitUntil(() -> tile(grid, "Fleet Distance") != null);
        assertEquals(distance, tile(grid, "Fleet Distance").get(1));
        // Running seconds are summed as a double and truncated to a long before formatting.
        assertEquals(DateUtils.convertSecondToReadableTime(String.valueOf((long) running)), tile(grid, "Running Time").get(1));
        assertEquals(18, rows(grid).size());

        View card = textView(grid, "Fleet Distance");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        click(card);
        RecyclerView details = page.findViewById(R.id.recyclerView2);
        List<List<String>> expected = distanceDetails(day);
        awaitEquals(expected, () -> rows(details));
        assertEquals("Fleet Distance", ((TextView) page.findViewById(R.id.category_name)).getText().toString());
        // Best is the last row, with the most km; worst is the first, with the least.
        assertEquals(expected.get(expected.size() - 1).get(0), ((TextView) page.findViewById(R.id.best_vehicle_number)).getText().toString());
        assertEquals(expected.get(0).get(0), ((TextView) page.findViewById(R.id.worst_vehicle_number)).getText().toString());

        // "mh12" must keep the rows starting with MH12 in their order, so the filter ignores case.
        type(page.findViewById(R.id.vehicle_no_EdtTxt), "mh12");
        List<List<String>> mh12 = new ArrayList<>();
        for (List<String> row : expected) if (row.get(0).startsWith("MH12")) mh12.add(row);
        assertEquals(mh12, rows(details));
    }

    @Test
    public void thePeriodChosenIsTheOneTheDetailsUse() {
        FleetAnalyticsActivity screen = openFromGrid("Analytics", FleetAnalyticsActivity.class);
        View page = fragment(screen, FleetAnalyticsFragment.class).getView();
        RecyclerView grid = page.findViewById(R.id.recyclerview);
        waitUntil(() -> tile(grid, "Fleet Distance") != null);
        ((Spinner) page.findViewById(R.id.layers_spinner)).setSelection(1);
        long now = fleet().now, week = 7 * 86400;
        double total = 0;
        for (Fleet.Vehicle v : vehicles()) total += km(v, now - week, now);
        String distance = Math.round(total * 100) / 100.0 + " kms";
        // The tile can be briefly absent while the grid reloads, so its lookup is null-guarded.
        awaitEquals(distance, () -> tile(grid, "Fleet Distance") == null ? null : tile(grid, "Fleet Distance").get(1));

        waitUntil(() -> textView(grid, "Fleet Distance") != null);
        View card = textView(grid, "Fleet Distance");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        click(card);
        RecyclerView details = page.findViewById(R.id.recyclerView2);
        awaitEquals(distanceDetails(week), () -> rows(details));
    }

    @Test
    public void aPeriodChosenOfflineLeavesTheFiguresOnScreen() {
        FleetAnalyticsActivity screen = openFromGrid("Analytics", FleetAnalyticsActivity.class);
        View page = fragment(screen, FleetAnalyticsFragment.class).getView();
        RecyclerView grid = page.findViewById(R.id.recyclerview);
        waitUntil(() -> tile(grid, "Fleet Distance") != null);
        // Offline, choosing the week must still update the period label. The grid must stay
        // visible with the figures already shown.
        online(screen, false);
        Spinner period = page.findViewById(R.id.layers_spinner);
        period.setSelection(1);
        TextView label = page.findViewById(R.id.filter_tv);
        waitUntil(() -> period.getSelectedItem().toString().contentEquals(label.getText()));
        assertEquals(View.VISIBLE, grid.getVisibility());
    }

    @Test
    public void aRefreshPulledOfflineStopsTheSpinner() {
        FleetAnalyticsActivity screen = openFromGrid("Analytics", FleetAnalyticsActivity.class);
        FleetAnalyticsFragment analytics = fragment(screen, FleetAnalyticsFragment.class);
        RecyclerView grid = analytics.getView().findViewById(R.id.recyclerview);
        waitUntil(() -> tile(grid, "Fleet Distance") != null);
        online(screen, false);
        SwipeRefreshLayout pull = analytics.getView().findViewById(R.id.swiperefresh_layout);
        // As the layout does when the user pulls: the listener is the fragment.
        analytics.onRefresh();
        // Offline, the pulled refresh must end with the spinner stopped.
        waitUntil(() -> !pull.isRefreshing());
    }
}
