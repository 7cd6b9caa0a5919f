/*
 * Opens vehicle details from a vehicle sheet, reached from the list or from a trip row. It checks
 * the device panel and the summary cards of each period tab against totals computed from the
 * backend fleet's track. expected() builds the eight card texts from Fleet.totals in the same
 * order cards() reads them, so each comparison is cell for cell. Further tests cover the playback
 * link, a vehicle removed from the fleet, and an answer that lands while the screen is stopped.
 */
package com.ralrerel.iocl.activities.telematics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.GenericSnackBarGraphQl;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.RoutePlayBackGraphQLWithChartActivity;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.VehicleDetailsGraphQLActivity;
import com.ralrerel.iocl.backend.Fleet;
import com.ralrerel.iocl.fragments.telematics.graphQL.dashboard.TelematicsTripsGraphQlFragment;
import com.ralrerel.iocl.utils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Vehicle details: the device's state and the performance tabs, from the vehicle sheet. */
public class VehicleDetailsTest extends TelematicsTest {

    /**
     * Casts the found view to TextView. A missing id gives a NullPointerException, and a view of
     * another type gives a ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The summary cards of the tab shown, once its figures arrive. */
    private static List<String> cards(VehicleDetailsGraphQLActivity details) {
        // The shown tab's fragment sits in flContent. Its view is captured once, so after a tab
        // switch cards() must be called again to read the new tab.
        View tab = details.getSupportFragmentManager().findFragmentById(R.id.flContent).getView();
        // Both conditions must hold before reading: the loader hidden and the distance card no
        // longer blank.
        waitUntil(() -> tab.findViewById(R.id.progressBar_Lay).getVisibility() == View.GONE && !text(tab, R.id.km_travelled_tv).isEmpty());
        return List.of(text(tab, R.id.km_travelled_tv), text(tab, R.id.stop_tv), text(tab, R.id.engine_hrs_tv),
                text(tab, R.id.engine_idling_tv), text(tab, R.id.driving_score_tv), text(tab, R.id.ha_tv),
                text(tab, R.id.hb_tv), text(tab, R.id.overspeed_tv));
    }

    /** The cards the stand-in's track of the vehicle gives for [from, to]. */
    private static List<String> expected(Fleet.Vehicle v, long from, long to) {
        Fleet.Totals t = Fleet.totals(v, from, to);
        // Distance goes through Math.round, so 12.5 km shows "13" and 12.49 shows "12". Halt,
        // running and idle seconds use the app's hours-and-minutes formatter. The score gains a
        // "%" sign and the maximum speed is printed as is.
        return List.of("" + Math.round(t.km), DateUtils.convertSecondInHrsAndMinutes(t.haltSeconds),
                DateUtils.convertSecondInHrsAndMinutes(t.runningSeconds), DateUtils.convertSecondInHrsAndMinutes(t.idleSeconds),
                t.score() + "%", "" + t.ha, "" + t.hb, String.valueOf(t.maxSpeed));
    }

    /**
     * Selects every tab whose text equals the name; an unknown name selects nothing. Idling the
     * main looper afterwards lets the selected tab's fragment be attached before cards() looks it
     * up.
     */
    private static void select(VehicleDetailsGraphQLActivity details, String tab) {
        TabLayout tabs = details.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tab.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void detailsShowTheDeviceAndEachPeriodsFiguresFromItsTrack() {
        // The vehicle at index 3 must be halted, as its status line has to begin with "Halt, ".
        Fleet.Vehicle halted = vehicles().get(3);
        GenericSnackBarGraphQl sheet = listSheet(halted.vehicleNumber);
        VehicleDetailsGraphQLActivity details = start(VehicleDetailsGraphQLActivity.class, action(sheet, "More info"));
        View root = details.getWindow().getDecorView();
        waitUntil(() -> root.findViewById(R.id.content_ll).getVisibility() == View.VISIBLE);
        assertEquals(halted.vehicleNumber, text(root, R.id.vehicle_no_text));
        assertTrue(text(root, R.id.vehicle_status_tv).startsWith("Halt, "));
        // The GPRS field shows the satellite count of the vehicle's last point.
        assertEquals("" + halted.last().satellites, text(root, R.id.gprs_connected_tv));
        assertEquals(DateUtils.convertUnixTimeStampToDateWithoutSecond(halted.last().ts), text(root, R.id.last_reported_tv));
        assertEquals(halted.last().address, text(root, R.id.location_tv));

        // The Today cards span from today's midnight to the fleet's now. Yesterday spans from
        // yesterday's midnight to today's. Month spans from the first day's midnight to today's
        // midnight, so the current day is left out of it.
        long today = DateUtils.getTodayNightTimeStamp();
        assertEquals(expected(halted, today, fleet().now), cards(details));
        select(details, "Yesterday");
        assertEquals(expected(halted, DateUtils.getYesterdayNightTimeStamp(), today), cards(details));
        select(details, "Month");
        assertEquals(expected(halted, DateUtils.getMonthFirstDayNightTimeStamp(), today), cards(details));

        // Playback must receive the vehicle's unique id as "vehicleId".
        click(root.findViewById(R.id.route_playback_map));
        Intent playback = shadowOf(details).getNextStartedActivity();
        assertEquals(RoutePlayBackGraphQLWithChartActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(halted.uniqueId, playback.getStringExtra("vehicleId"));
    }

    @Test
    public void tripDetailsHaveATripTabOverTheTripsWindow() {
        tabs = openTelematics();
        tabs.viewPager.setCurrentItem(2);
        RecyclerView list = TelematicsTripsGraphQlFragment.getInstance().getView().findViewById(R.id.recyclerview);
        waitUntil(() -> rows(list).size() > 0);
        click(list.getChildAt(0));
        // The first row is taken to be trips(501).get(0). This needs that trip's status to differ
        // from 3, since rows skip status 3.
        Fleet.Trip trip = fleet().trips(501).get(0);
        GenericSnackBarGraphQl sheet = next(tabs, GenericSnackBarGraphQl.class);
        VehicleDetailsGraphQLActivity details = start(VehicleDetailsGraphQLActivity.class, action(sheet, "More info"));
        waitUntil(() -> details.findViewById(R.id.content_ll).getVisibility() == View.VISIBLE);
        // Opened from a trip, the status line must read exactly "Active".
        assertEquals("Active", text(details.getWindow().getDecorView(), R.id.vehicle_status_tv));
        select(details, "Trip");
        // The Trip tab's cards cover the window [trip.from, trip.to].
        assertEquals(expected(trip.vehicle, trip.from, trip.to), cards(details));
        // A positive distance keeps the comparison above from passing on two sets of zero figures.
        assertTrue(Fleet.totals(trip.vehicle, trip.from, trip.to).km > 0);
    }

    @Test
    public void vehicleNoLongerInTheFleetShowsTheNoDetailsView() {
        Fleet.Vehicle idle = vehicles().get(2);
        GenericSnackBarGraphQl sheet = listSheet(idle.vehicleNumber);
        // The vehicle is removed after its sheet opened but before details start. The details
        // request then finds nothing, so the empty view shows and the content stays hidden.
        fleet().vehicles.remove(idle);
        VehicleDetailsGraphQLActivity details = start(VehicleDetailsGraphQLActivity.class, action(sheet, "More info"));
        waitUntil(() -> details.findViewById(R.id.no_vehicles_Lay).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.content_ll).getVisibility());
    }

    @Test
    public void detailsArrivingWhileTheScreenIsInTheBackgroundAreShownOnReturn() {
        Fleet.Vehicle halted = vehicles().get(3);
        GenericSnackBarGraphQl sheet = listSheet(halted.vehicleNumber);
        // Built with a controller rather than start() so the lifecycle can be stepped by hand.
        ActivityController<VehicleDetailsGraphQLActivity> controller =
                Robolectric.buildActivity(VehicleDetailsGraphQLActivity.class, action(sheet, "More info")).setup();
        VehicleDetailsGraphQLActivity details = controller.get();
        waitUntil(() -> details.findViewById(R.id.content_ll).getVisibility() == View.VISIBLE);
        // A refresh is under way when the user leaves; its answer arrives after the state is saved.
        controller.pause().stop().saveInstanceState(new Bundle());
        // The refresh is called directly while the activity is stopped. The wait ends when the
        // refresh indicator stops, that is, once its answer has been handled.
        details.onRefresh();
        waitUntil(() -> !((SwipeRefreshLayout) details.findViewById(R.id.swiperefresh_layout)).isRefreshing());
        // After returning, the content must be visible, the empty view gone, and a fragment
        // present in flContent.
        controller.restart().resume();
        assertEquals(View.VISIBLE, details.findViewById(R.id.content_ll).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.no_vehicles_Lay).getVisibility());
        assertNotNull(details.getSupportFragmentManager().findFragmentById(R.id.flContent));
    }
}
