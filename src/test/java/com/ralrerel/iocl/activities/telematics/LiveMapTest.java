/*
 * Drives the telematics tabs' map page (pager item 3) through a FakeMap double. openMap signs in,
 * switches the pager, hands the map to the page and waits until each vehicle with a last report
 * has a marker. The tests click markers through the listener the page registered, read the info
 * panel from the page's view, and follow the intents it starts. The polling test adds a report,
 * advances the main looper's clock, and counts served backend routes to know a poll and a route
 * request ran.
 */
package com.ralrerel.iocl.activities.telematics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.VehicleDetailsGraphQLActivity;
import com.ralrerel.iocl.backend.Fleet;
import com.ralrerel.iocl.backend.TelematicsRoutes;
import com.ralrerel.iocl.fragments.telematics.graphQL.dashboard.TelematicsMapGraphQlFragment;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** The live map page: markers for the fleet, the info panel, call and menu icons, polling. */
public class LiveMapTest extends TelematicsTest {
    /**
     * Set by openMap; the tests read the panel's views from its getView().
     */
    private TelematicsMapGraphQlFragment page;

    private FakeMap openMap() {
        tabs = openTelematics();
        tabs.viewPager.setCurrentItem(3);
        page = TelematicsMapGraphQlFragment.getInstance();
        // The map fragment is found in the page's child fragment manager; handTo waits for its
        // getMapAsync callbacks and delivers the double with the camera at zoom 17.
        FakeMap map = new FakeMap(17f).handTo(page.getChildFragmentManager().findFragmentById(R.id.map));
        // Only vehicles with a non-null last() are expected to get a marker.
        List<String> located = vehicles().stream().filter(v -> v.last() != null).map(v -> v.vehicleNumber).collect(Collectors.toList());
        waitUntil(() -> map.titles().containsAll(located));
        // containsAll alone would pass with extra markers; the count check catches those, e.g. 5
        // located vehicles must give exactly 5 titled markers.
        assertEquals(located.size(), map.titles().size());
        return map;
    }

    private static Marker marker(FakeMap map, String title) {
        // get() throws if no marker has that title, failing the test here.
        return map.markers.stream().filter(m -> title.equals(m.getTitle())).findFirst().get();
    }

    private long polls() {
        // Counts every served getAllDevices call, so a rise over an earlier count shows a new poll
        // ran.
        return backend.area(TelematicsRoutes.class).served.stream().filter("getAllDevices"::equals).count();
    }

    @Test
    public void markerOpensItsPanelThatCallsTheDriverAndOpensDetails() {
        FakeMap map = openMap();
        Fleet.Vehicle idle = vehicles().get(2);
        // Calls the listener the page set through setOnMarkerClickListener, as a tap on the map
        // would.
        map.markerClick.onMarkerClick(marker(map, idle.vehicleNumber));
        // Runs the main-thread work the click posted before the panel is read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = page.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.main_bottom_ll).getVisibility());
        assertEquals(idle.vehicleNumber, ((TextView) root.findViewById(R.id.vehicle_no_txt)).getText().toString());
        assertEquals(idle.last().address, ((TextView) root.findViewById(R.id.location_tv)).getText().toString());
        assertTrue(((TextView) root.findViewById(R.id.vehicle_status)).getText().toString().startsWith("Idle, "));

        click(root.findViewById(R.id.phone_call));
        waitUntil(() -> shadowOf(tabs).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the dial intent, so the next read below gets the details
        // intent.
        assertEquals("tel:" + idle.driverPhone, shadowOf(tabs).getNextStartedActivity().getData().toString());

        click(root.findViewById(R.id.menu_iv));
        Intent details = shadowOf(tabs).getNextStartedActivity();
        assertEquals(VehicleDetailsGraphQLActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(idle.uniqueId, details.getStringExtra("uniqueId"));
        assertEquals(idle.vehicleNumber, details.getStringExtra("vehiclenumber"));

        VehicleDetailsGraphQLActivity screen = start(VehicleDetailsGraphQLActivity.class, details);
        click(screen.findViewById(R.id.share_location_ll));
        // The share action starts a chooser; the intent it wraps is read from EXTRA_INTENT.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("query=" + idle.last().lat + "," + idle.last().lng));
    }

    @Test
    public void sheetsViewInMapSelectsItsVehicle() {
        openMap();
        Fleet.Vehicle halted = vehicles().get(3);
        action(sheetFromList(halted.vehicleNumber), "View in map");
        assertEquals(3, tabs.viewPager.getCurrentItem());
        assertEquals(halted.vehicleNumber, ((TextView) page.getView().findViewById(R.id.vehicle_no_txt)).getText().toString());
        assertTrue(((TextView) page.getView().findViewById(R.id.vehicle_status)).getText().toString().startsWith("Halt, "));
    }

    @Test
    public void selectedRunningVehicleFollowsTheRouteShapeBetweenPolls() {
        FakeMap map = openMap();
        Fleet.Vehicle running = vehicles().get(0);
        map.markerClick.onMarkerClick(marker(map, running.vehicleNumber));
        long before = polls();
        Fleet.Point moved = new Fleet.Point();
        // One STEP after the last report and 0.01 degrees further north and east, with speed 40
        // and ignition on, so the vehicle reads as moving.
        moved.ts = running.last().ts + Fleet.STEP;
        moved.lat = running.last().lat + 0.01;
        moved.lng = running.last().lng + 0.01;
        moved.speed = 40;
        moved.ignition = true;
        moved.address = running.last().address;
        running.track.add(moved);

        // Five seconds of looper time lets the page's polling timer fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(() -> polls() > before);
        waitUntil(() -> backend.area(TelematicsRoutes.class).served.contains("getRouteDetails"));
        // The marker moves along the shape the stand-in computed: strictly between the two reports.
        double from = moved.lat - 0.01;
        waitUntil(() -> {
            // Each attempt advances the clock half a second so the marker can step along.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return map.markers.stream().anyMatch(m -> running.vehicleNumber.equals(m.getTitle())
                    && m.getPosition().latitude > from + 1e-9 && m.getPosition().latitude < moved.lat);
        });
    }
}
