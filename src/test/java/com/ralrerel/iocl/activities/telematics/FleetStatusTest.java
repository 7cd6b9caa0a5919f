/*
 * Checks the first telematics tab: the status tiles, the vehicle list they filter and the
 * dashboard grid. Tile counts are computed from the states in vehicles() and the statuses in
 * fleet().trips(501), so the expectations follow the backend data. Tapping a tile moves the view
 * pager to page 1 and filters the list fragment that getInstance returns. Other tests cover the
 * tracking switch, grid intents with their reportType extras, a user whose telematicsLoginId is 0,
 * and a fleet without vehicles.
 */
package com.ralrerel.iocl.activities.telematics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.telematics.analytics.FleetAnalyticsActivity;
import com.ralrerel.iocl.activities.telematics.reports.TelematicsReportsActivity;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.CommonGeoServicesGraphQLTabsActivity;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.CommonGraphQLTabsActivity;
import com.ralrerel.iocl.backend.Fleet;
import com.ralrerel.iocl.backend.LoginRoutes;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Fleet status tiles and the dashboard grid of the telematics tabs' first page. */
public class FleetStatusTest extends TelematicsTest {

    /**
     * Waits until the tile is visible and non-empty, because the tile can be blank or hidden
     * before its count is bound.
     */
    private static String tile(TelematicsTabsActivity tabs, int id) {
        TextView tile = tabs.findViewById(id);
        waitUntil(() -> tile.getVisibility() == View.VISIBLE && tile.getText().length() > 0);
        return tile.getText().toString();
    }

    /**
     * Counts vehicles whose state equals one of the given strings exactly, using List.contains.
     */
    private long devicesIn(String... states) {
        return vehicles().stream().filter(v -> java.util.Arrays.asList(states).contains(v.state)).count();
    }

    /**
     * Counts client 501's trips whose status equals any given value, so tripsWith(1, 5) adds both
     * statuses together.
     */
    private long tripsWith(Integer... statuses) {
        return fleet().trips(501).stream().filter(t -> java.util.Arrays.asList(statuses).contains(t.status)).count();
    }

    @Test
    public void tilesCountTheFleetsDevicesAndTripsAndOpenTheFilteredList() {
        TelematicsTabsActivity tabs = openTelematics();
        // "running" counts overspeeding vehicles too; the tile with the overspeed id counts halts.
        assertEquals("" + devicesIn("running", "overspeed"), tile(tabs, R.id.running_status));
        assertEquals("" + devicesIn("idle"), tile(tabs, R.id.idle_status));
        assertEquals("" + devicesIn("halt"), tile(tabs, R.id.overspeed_staus));
        assertEquals("" + devicesIn("no gps"), tile(tabs, R.id.no_gps_status));
        assertEquals("" + devicesIn("offline"), tile(tabs, R.id.offline_status));
        assertEquals("" + devicesIn("dead"), tile(tabs, R.id.dead_status));
        assertEquals("" + devicesIn("no data"), tile(tabs, R.id.no_data_status));
        // Each trip tile has its own status values: 0 is active, 1 and 5 are completed, 2 is
        // paused and 4 is in progress.
        assertEquals("" + tripsWith(0), tile(tabs, R.id.active_status));
        assertEquals("" + tripsWith(1, 5), tile(tabs, R.id.completed_status));
        assertEquals("" + tripsWith(2), tile(tabs, R.id.paused_status));
        assertEquals("" + tripsWith(4), tile(tabs, R.id.in_progress_status));

        // Once the list has loaded, as a user sees it before tapping a tile.
        RecyclerView list = TelematicsListGraphQlFragment().getView().findViewById(R.id.recyclerview);
        // More than one row must load first, so that the drop to one row after the tap shows the
        // filter at work.
        waitUntil(() -> rows(list).size() > 1);
        click(tabs.findViewById(R.id.overspeed_ll));
        assertEquals(1, tabs.viewPager.getCurrentItem());
        waitUntil(() -> rows(list).size() == 1);
        assertTrue(rows(list).get(0).contains("HR26GH3456"));
    }

    @Test
    public void nonTrackingSwitchShowsTheSilentDevicesTilesThatOpenTheirVehicles() {
        TelematicsTabsActivity tabs = openTelematics();
        RecyclerView list = TelematicsListGraphQlFragment().getView().findViewById(R.id.recyclerview);
        waitUntil(() -> rows(list).size() > 1);
        assertTrue(tabs.findViewById(R.id.running_ll).isShown());
        assertTrue(!tabs.findViewById(R.id.dead_ll).isShown());
        click(tabs.findViewById(R.id.vehicles_tracking_switch));
        assertEquals("Non tracking", ((TextView) tabs.findViewById(R.id.switch_text)).getText().toString());
        assertTrue(!tabs.findViewById(R.id.running_ll).isShown());
        assertEquals("" + devicesIn("dead"), tile(tabs, R.id.dead_status));
        click(tabs.findViewById(R.id.dead_ll));
        assertEquals(1, tabs.viewPager.getCurrentItem());
        // The dead tile opens page 1 listing exactly the dead vehicles, with DL1LN6789 first.
        waitUntil(() -> rows(list).size() == devicesIn("dead"));
        assertEquals("DL1LN6789", rows(list).get(0).get(0));
    }

    /**
     * Returns the instance from the fragment's static getInstance, so every test reads the list of
     * that one fragment.
     */
    private static com.ralrerel.iocl.fragments.telematics.graphQL.dashboard.TelematicsListGraphQlFragment TelematicsListGraphQlFragment() {
        return com.ralrerel.iocl.fragments.telematics.graphQL.dashboard.TelematicsListGraphQlFragment.getInstance();
    }

    @Test
    public void gridOpensEachScreenWithItsReportType() {
        TelematicsTabsActivity tabs = openTelematics();
        RecyclerView grid = tabs.findViewById(R.id.recyclerview);
        // Each entry is a grid label, the activity class it must start, and the reportType extra
        // it must carry, or null when it carries none.
        String[][] items = {{"Analytics", FleetAnalyticsActivity.class.getName(), null},
                {"Reports", TelematicsReportsActivity.class.getName(), null},
                {"Alerts", CommonGraphQLTabsActivity.class.getName(), "Alerts"},
                {"Geo services", CommonGeoServicesGraphQLTabsActivity.class.getName(), "AOI"},
                {"Activity", CommonGraphQLTabsActivity.class.getName(), "Activity"}};
        for (String[] item : items) {
            tap(grid, item[0]);
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // activity its own tap started.
            Intent started = shadowOf(tabs).getNextStartedActivity();
            assertEquals(item[1], started.getComponent().getClassName());
            assertEquals(item[2], started.getStringExtra("reportType"));
        }
        tap(grid, "Settings");
        assertEquals(null, shadowOf(tabs).getNextStartedActivity());
    }

    @Test
    public void customerWithoutTelematicsSeesZerosAndTheNonTelematicsPanel() {
        // Set before the screen opens, so the tabs start for a user without a telematics login.
        backend.area(LoginRoutes.class).users.get("fleetuser").telematicsLoginId = 0;
        TelematicsTabsActivity tabs = openTelematics();
        // Idling the main looper for two seconds lets delayed work finish before the tiles are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0", tile(tabs, R.id.running_status));
        assertEquals("0", tile(tabs, R.id.active_status));
        tap(tabs.findViewById(R.id.recyclerview), "Analytics");
        // For this user, Analytics shows a dialog with the text4 string instead of starting a
        // screen, and the list shows non_telematics_ll. No backend call may contain "graphql".
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(tabs.getString(R.string.text4)));
        assertEquals(null, shadowOf(tabs).getNextStartedActivity());
        assertEquals(View.VISIBLE, TelematicsListGraphQlFragment().getView().findViewById(R.id.non_telematics_ll).getVisibility());
        assertTrue(backend.calls.stream().noneMatch(c -> c.contains("graphql")));
    }

    @Test
    public void fleetWithoutDevicesShowsZeroTilesAndNoVehicles() {
        // Removes every vehicle of client 501 before opening, so the tiles read 0 and the list
        // shows no_vehicles_Lay.
        fleet().vehicles.removeIf(v -> v.clientLoginId == 501);
        TelematicsTabsActivity tabs = openTelematics();
        assertEquals("0", tile(tabs, R.id.running_status));
        assertEquals("0", tile(tabs, R.id.dead_status));
        View noVehicles = TelematicsListGraphQlFragment().getView().findViewById(R.id.no_vehicles_Lay);
        waitUntil(() -> noVehicles.getVisibility() == View.VISIBLE);
    }
}
