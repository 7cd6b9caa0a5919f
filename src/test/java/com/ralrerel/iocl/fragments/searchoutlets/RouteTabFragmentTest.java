/*
 * Robolectric tests of the route tab of outlet search. Before each test, openRouteTab grants
 * location, opens the search from login, selects the route tab, hands the screen a fix at the
 * Delhi point and a fake map, and waits until the near-me outlets are listed with distances. Each
 * test then works the tab's fields and buttons and compares the list, the map's markers and its
 * polyline with lists computed from the backend's OutletRoutes data, or checks the form's toasts
 * and that no route request went out.
 */
package com.ralrerel.iocl.fragments.searchoutlets;

import static com.ralrerel.iocl.activities.searchoutlet.OutletTestSupport.DELHI_LAT;
import static com.ralrerel.iocl.activities.searchoutlet.OutletTestSupport.DELHI_LNG;
import static com.ralrerel.iocl.activities.searchoutlet.OutletTestSupport.choosePlace;
import static com.ralrerel.iocl.activities.searchoutlet.OutletTestSupport.handFix;
import static com.ralrerel.iocl.activities.searchoutlet.OutletTestSupport.handMap;
import static com.ralrerel.iocl.activities.searchoutlet.OutletTestSupport.listed;
import static com.ralrerel.iocl.activities.searchoutlet.OutletTestSupport.openFromLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.ralrerel.iocl.AppTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.searchoutlet.OutletTestSupport;
import com.ralrerel.iocl.activities.searchoutlet.SearchOutletsMapActivity;
import com.ralrerel.iocl.backend.OutletRoutes;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The route tab of outlet search: outlets along a route from start to destination through via
 * points, the all-India COCO button, and the route form's messages.
 */
public class RouteTabFragmentTest extends AppTest {
    /**
     * Each array holds latitude, then longitude.
     */
    private static final double[] CONNAUGHT_PLACE = {28.6315, 77.2167}, BEHROR = {27.8888, 76.2869},
            JAIPUR = {26.9124, 75.7873};

    private SearchOutletsMapActivity screen;
    private RouteTabFragment route;
    private OutletTestSupport.FakeMap map;

    /** Outlet search, Route tab, with the user's fix and the ready map; the near-me outlets listed. */
    @Before
    public void openRouteTab() {
        OutletTestSupport.grantLocation();
        screen = openFromLogin();
        ((TabLayout) screen.findViewById(R.id.search_outlet_tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        route = (RouteTabFragment) screen.getSupportFragmentManager().findFragmentById(R.id.flContent);
        handFix(screen, DELHI_LAT, DELHI_LNG);
        map = handMap(screen);
        // Expected near-me count: the seeded outlets within NEAR_ME_KM of the fix, measured with
        // OutletRoutes.km.
        long nearMe = backend.area(OutletRoutes.class).outlets.stream()
                .filter(o -> OutletRoutes.km(DELHI_LAT, DELHI_LNG, o.lat, o.lng) <= OutletRoutes.NEAR_ME_KM).count();
        waitUntil(() -> listed(screen).size() == nearMe && distancesDone());
    }

    private boolean distancesDone() {
        // Any listed outlet whose distance is still 0 or less keeps the wait going.
        return OutletTestSupport.shown(screen).stream().allMatch(o -> o.getDistance() > 0);
    }

    @Test
    public void routeThroughAViaPointListsTheOutletsAlongIt() {
        choosePlace(screen, route.mEdtStartingPoint, "Connaught Place", CONNAUGHT_PLACE[0], CONNAUGHT_PLACE[1]);
        choosePlace(screen, route.mEdtDestinationName, "Jaipur", JAIPUR[0], JAIPUR[1]);
        click(route.mViaFloathingActionBtn);
        assertEquals(View.VISIBLE, route.mRouteViaLayout_1.getVisibility());
        choosePlace(screen, route.mRouteViaLayout_1, "Behror", BEHROR[0], BEHROR[1]);
        click(route.map_done_button);

        // Stops in the order they were entered: start, via point, destination.
        List<double[]> stops = new ArrayList<>(List.of(CONNAUGHT_PLACE, BEHROR, JAIPUR));
        List<String> along = backend.area(OutletRoutes.class).alongRoute(stops).stream()
                .map(o -> o.name).collect(Collectors.toList());
        // Guards that the via point's outlet is among the expected ones, so the equality awaited
        // below cannot be met by an empty or unrelated list; the failure message prints that list.
        assertTrue(along.toString(), along.contains("Behror Midway Fuels"));
        waitUntil(() -> listed(screen).equals(along) && distancesDone() && map.polylines.size() == 1);
        assertEquals(along, map.outletMarkers());
        List<LatLng> line = map.polylines.get(0).getPoints();
        assertTrue(line.contains(new LatLng(BEHROR[0], BEHROR[1])));
        // The polyline must start at the start point and end at the destination, by latitude to
        // within 1e-6 degrees, and contain the via point exactly.
        assertEquals(CONNAUGHT_PLACE[0], line.get(0).latitude, 1e-6);
        assertEquals(JAIPUR[0], line.get(line.size() - 1).latitude, 1e-6);
        // Once a route is shown the form collapses and the control to show it again appears.
        assertEquals(View.GONE, route.mCommonRouteSearchLL.getVisibility());
        assertEquals(View.VISIBLE, route.hide_show_search.getVisibility());
    }

    @Test
    public void allIndiaCocoShowsEveryCocoOutletNearestFirst() {
        click(route.txt_pan_coco);

        // Expected list: COCO outlets only, nearest first by km from the fix.
        List<String> coco = backend.area(OutletRoutes.class).outlets.stream().filter(o -> o.coco)
                .sorted(Comparator.comparingDouble(o -> OutletRoutes.km(DELHI_LAT, DELHI_LNG, o.lat, o.lng)))
                .map(o -> o.name).collect(Collectors.toList());
        waitUntil(() -> listed(screen).equals(coco) && distancesDone());
        // The marker count must equal the COCO count, so no near-me markers may remain on the map.
        assertEquals(coco.size(), map.markers.size());
    }

    @Test
    public void routeFormAsksForStartAndRefusesTheSamePlaceTwice() {
        click(route.map_done_button);
        // With no start chosen the done button only shows a toast.
        assertEquals("Please Enter Starting Point", ShadowToast.getTextOfLatestToast());

        choosePlace(screen, route.mEdtStartingPoint, "Jaipur", JAIPUR[0], JAIPUR[1]);
        // A destination with the same name 0.01 degrees of latitude from the start is refused as
        // the same place as soon as it is chosen.
        choosePlace(screen, route.mEdtDestinationName, "Jaipur", JAIPUR[0] + 0.01, JAIPUR[1]);
        assertEquals("Start location and End location can't be same", ShadowToast.getTextOfLatestToast());

        // Counted after the refusal; idling before and after the click lets any request run, and
        // the count must not grow.
        int calls = backend.calls.size();
        shadowOf(Looper.getMainLooper()).idle();
        click(route.map_done_button);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no route is asked for", calls, backend.calls.size());
    }
}
