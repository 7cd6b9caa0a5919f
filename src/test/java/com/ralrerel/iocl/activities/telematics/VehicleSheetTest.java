/*
 * Exercises the vehicle action sheet opened from a list row or a trip row. It covers the status
 * line's since-time, the intent each button starts, and the failure paths. A button can finish the
 * sheet, so after one action the next is taken on a fresh sheet started from the same intent.
 * Expected values come from the backend's fleet sessions, driver phones, cards, limits and trip
 * points.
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
import com.ralrerel.iocl.activities.GenericSnackBarGraphQl;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.RoutePlayBackGraphQLWithChartActivity;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.VehicleDetailsGraphQLActivity;
import com.ralrerel.iocl.activities.transactions.TransactionsTabsActivity;
import com.ralrerel.iocl.activities.viewmodifylimit.ViewModifyLimitActivity;
import com.ralrerel.iocl.backend.CardRoutes;
import com.ralrerel.iocl.backend.Fleet;
import com.ralrerel.iocl.backend.LoginRoutes;
import com.ralrerel.iocl.backend.MoneyRoutes;
import com.ralrerel.iocl.backend.TelematicsRoutes;
import com.ralrerel.iocl.fragments.telematics.graphQL.dashboard.TelematicsListGraphQlFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.dashboard.TelematicsTripsGraphQlFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The vehicle action sheet, opened from a list row or a trip row. */
public class VehicleSheetTest extends TelematicsTest {
    /** When the vehicle's last stretch of this kind began, as the stand-in reports it. */
    private static String since(Fleet.Vehicle v, long now) {
        // Looks back two days from now and takes the start of the last session found, throwing if
        // there is none. It formats the time with TelematicsRoutes.readable for comparison with
        // the status line.
        List<Fleet.Session> sessions = Fleet.sessions(v, now - 2 * 86400, now);
        return TelematicsRoutes.readable(sessions.get(sessions.size() - 1).start.ts);
    }

    @Test
    public void idleVehicleSheetShowsIdleSinceAndCallsTheDriver() {
        // The vehicle at index 2 must be idle: its status reads "Idle since " followed by that
        // time.
        Fleet.Vehicle idle = vehicles().get(2);
        GenericSnackBarGraphQl sheet = listSheet(idle.vehicleNumber);
        TextView status = sheet.findViewById(R.id.status);
        waitUntil(() -> status.getText().toString().startsWith("Idle since "));
        assertEquals("Idle since " + since(idle, fleet().now), status.getText().toString());
        assertEquals(idle.vehicleNumber, ((TextView) sheet.findViewById(R.id.vehicle_no_single_text)).getText().toString());
        // The number comes on Apollo's thread after the sheet opens; a user taps once it is there.
        waitUntil(() -> idle.driverPhone.equals(ReflectionHelpers.getField(sheet, "driverMobileNumber")));
        // Calling the driver must finish the sheet and hand the dialer a tel: URI with the
        // driver's phone.
        Intent dial = action(sheet, "Call driver");
        assertTrue(sheet.isFinishing());
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + idle.driverPhone, dial.getData().toString());
    }

    @Test
    public void haltedVehicleSheetSharesAndOpensDetailsAndPlayback() {
        Fleet.Vehicle halted = vehicles().get(3);
        GenericSnackBarGraphQl sheet = listSheet(halted.vehicleNumber);
        TextView status = sheet.findViewById(R.id.status);
        // A halted vehicle's status reads "Halt " and the time, without "since".
        waitUntil(() -> status.getText().toString().startsWith("Halt "));
        assertEquals("Halt " + since(halted, fleet().now), status.getText().toString());

        // Share opens a chooser whose wrapped intent, in EXTRA_INTENT, carries text ending with
        // "query=" and the last point's latitude and longitude.
        Intent share = action(sheet, "Share location").getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("query=" + halted.last().lat + "," + halted.last().lng));

        // More info must pass the vehicle's unique id as "uniqueId" and its number as
        // "vehiclenumber".
        Intent details = action(start(GenericSnackBarGraphQl.class, sheet.getIntent()), "More info");
        assertEquals(VehicleDetailsGraphQLActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(halted.uniqueId, details.getStringExtra("uniqueId"));
        assertEquals(halted.vehicleNumber, details.getStringExtra("vehiclenumber"));

        Intent playback = action(start(GenericSnackBarGraphQl.class, sheet.getIntent()), "Route playback");
        assertEquals(RoutePlayBackGraphQLWithChartActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(halted.uniqueId, playback.getStringExtra("vehicleId"));

    }

    @Test
    public void haltedVehicleWhoseHaltTimeCannotBeFetchedStopsShowingLoading() {
        tabs = openTelematics();
        // Opened under unreachable(...), the halt-time fetch fails. The status line must then be
        // hidden (GONE) rather than left showing loading.
        GenericSnackBarGraphQl sheet = unreachable(() -> sheetFromList(vehicles().get(3).vehicleNumber));
        TextView status = sheet.findViewById(R.id.status);
        waitUntil(() -> status.getVisibility() == View.GONE);
    }

    @Test
    public void vehicleSheetOpensTheLimitsAndTransactionsOfItsVehiclesCard() {
        Fleet.Vehicle running = vehicles().get(0);
        GenericSnackBarGraphQl sheet = listSheet(running.vehicleNumber);
        ViewModifyLimitActivity limits = start(ViewModifyLimitActivity.class, action(sheet, "View Limits"));
        TextView daily = limits.findViewById(R.id.daily_limit_txt);
        waitUntil(() -> daily.getText().length() > 0);
        // Looks up the card of fleetuser matching the running vehicle's number. Its number must
        // fill the card field of the limits screen.
        CardRoutes.Card card = backend.area(CardRoutes.class).find(backend.area(LoginRoutes.class).users.get("fleetuser"), "", running.vehicleNumber);
        assertEquals(card.number, ((TextView) limits.findViewById(R.id.card_pan_number_txt)).getText().toString());
        // The daily limit is shown with grouping and two decimals, e.g. 25000 becomes "25,000.00"
        // in a locale using comma grouping.
        assertEquals(String.format("%,.2f", backend.area(MoneyRoutes.class).limitsOf(card).daily), daily.getText().toString());

        TransactionsTabsActivity transactions = start(TransactionsTabsActivity.class,
                action(start(GenericSnackBarGraphQl.class, sheet.getIntent()), "View Transactions"));
        TextView search = transactions.findViewById(R.id.autoComplete_field_edt);
        assertEquals(running.vehicleNumber, search.getText().toString());
    }

    @Test
    public void driverlessVehicleCannotBeCalled() {
        // The vehicle at index 7 has no driver number. Waiting until getDriverDetails has been
        // served makes the tap come after the lookup, so no dial intent is started and a toast
        // explains why.
        GenericSnackBarGraphQl sheet = listSheet(vehicles().get(7).vehicleNumber);
        waitUntil(() -> backend.area(TelematicsRoutes.class).served.contains("getDriverDetails"));
        assertEquals(null, action(sheet, "Call driver"));
        assertEquals("Unable to fetch driver number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tripSheetSharesWhereTheTripStartsAndPlaysTheTripBack() {
        tabs = openTelematics();
        tabs.viewPager.setCurrentItem(2);
        RecyclerView list = TelematicsTripsGraphQlFragment.getInstance().getView().findViewById(R.id.recyclerview);
        List<Fleet.Trip> shown = fleet().trips(501).stream().filter(t -> t.status != 3).collect(java.util.stream.Collectors.toList());
        waitUntil(() -> rows(list).size() == shown.size());
        // Takes the first trip with status 5; get() throws if there is none.
        Fleet.Trip done = shown.stream().filter(t -> t.status == 5).findFirst().get();
        rows(list);
        // Row position equals position in shown, since rows keep backend order.
        click(list.getChildAt(shown.indexOf(done)));
        GenericSnackBarGraphQl sheet = next(tabs, GenericSnackBarGraphQl.class);
        Intent share = action(sheet, "Share location").getParcelableExtra(Intent.EXTRA_INTENT);
        // For a trip, Share points at the coordinates of the trip's starting town, not at the
        // vehicle's last point.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("query=" + Fleet.lat(done.fromTown) + "," + Fleet.lng(done.fromTown)));

        RoutePlayBackGraphQLWithChartActivity playback = start(RoutePlayBackGraphQLWithChartActivity.class,
                action(start(GenericSnackBarGraphQl.class, sheet.getIntent()), "Route playback"));
        // The fake map is handed to the playback map fragment. The wait lasts until a route
        // polyline has been drawn on it.
        FakeMap map = new FakeMap(12f).handTo(playback.getSupportFragmentManager().findFragmentById(R.id.route_playback_map));
        waitUntil(() -> !map.polylines.isEmpty());
        List<Fleet.Point> points = Fleet.points(done.vehicle, done.from, done.to);
        // The line's first point must match the trip's first track point within 0.001 degrees of
        // latitude.
        assertEquals(points.get(0).lat, map.polylines.get(0).getPoints().get(0).latitude, 0.001);
    }

    @Test
    public void tripSheetHandsTheTripToVehicleDetails() {
        tabs = openTelematics();
        tabs.viewPager.setCurrentItem(2);
        RecyclerView list = TelematicsTripsGraphQlFragment.getInstance().getView().findViewById(R.id.recyclerview);
        waitUntil(() -> rows(list).size() > 0);
        click(list.getChildAt(0));
        // Again assumes the first row is trips(501).get(0), which needs that trip's status to
        // differ from 3.
        Fleet.Trip trip = fleet().trips(501).get(0);
        Intent details = action(next(tabs, GenericSnackBarGraphQl.class), "More info");
        VehicleDetailsGraphQLActivity screen = start(VehicleDetailsGraphQLActivity.class, details);
        // From a trip, More info adds the trip id, and the trip window as the decimal strings of
        // trip.from and trip.to.
        assertEquals(trip.tripId, details.getIntExtra("tripId", -1));
        assertEquals(String.valueOf(trip.from), details.getStringExtra("tripStartTime"));
        assertEquals(String.valueOf(trip.to), details.getStringExtra("tripEndTime"));
        waitUntil(() -> screen.findViewById(R.id.content_ll).getVisibility() == View.VISIBLE);
        // Playback started from these details must carry that same window as "startDate" and
        // "endDate".
        click(screen.findViewById(R.id.route_playback_map));
        Intent playback = shadowOf(screen).getNextStartedActivity();
        assertEquals(String.valueOf(trip.from), playback.getStringExtra("startDate"));
        assertEquals(String.valueOf(trip.to), playback.getStringExtra("endDate"));
    }
}
