/*
 * Tests the Geo services screen: its areas and routes tabs, the map SingleMapActivity draws when
 * an item is tapped, and the route detail screen. Expected values come from routes(). For drawing,
 * each test passes the map from readyMap() to onMapReady itself and uses Mockito captors to check
 * what was added: circle, polygon, markers and polyline. The offline test taps while disconnected,
 * reconnects, retries, and expects the lists unchanged.
 */
package com.ralrerel.iocl.activities.telematics.telematicsgrapghql;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.telematics.TelematicsGridTest;
import com.ralrerel.iocl.activities.telematics.route.RouteDetailActivity;
import com.ralrerel.iocl.backend.Fleet;
import com.ralrerel.iocl.backend.TelematicsReportsRoutes;
import com.ralrerel.iocl.fragments.telematics.graphQL.aoi.AOIListingFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.routes.RoutesListingFragment;
import com.ralrerel.iocl.utils.DateUtils;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

import java.util.ArrayList;
import java.util.List;

public class GeoServicesTest extends TelematicsGridTest {

    /**
     * The areas tab's list lives in the AOIListingFragment view.
     */
    private RecyclerView areas(CommonGeoServicesGraphQLTabsActivity screen) {
        return fragment(screen, AOIListingFragment.class).getView().findViewById(R.id.recyclerview);
    }

    /**
     * The formatter is given milliseconds, so the stored seconds are multiplied by 1000 first.
     */
    private static String created(long seconds) {
        return DateUtils.convertTimeStampToReadableDate(seconds * 1000);
    }

    @Test
    public void areasAreListedNewestFirstFilteredByNameAndACircleIsDrawnWithItsRadius() {
        CommonGeoServicesGraphQLTabsActivity screen = openFromGrid("Geo services", CommonGeoServicesGraphQLTabsActivity.class);
        RecyclerView list = areas(screen);
        List<List<String>> expected = new ArrayList<>();
        // Only areas with clientLoginId 501 are expected; inserting each at index 0 yields the
        // reverse of routes().areas order, which the test treats as newest first.
        for (TelematicsReportsRoutes.Area a : routes().areas) {
            if (a.clientLoginId == 501) expected.add(0, List.of(a.name, created(a.createdAt)));
        }
        awaitEquals(expected, () -> rows(list));

        // Typing lower-case "noida" must still match "Noida Distribution Centre", so the filter
        // ignores case.
        type(screen.findViewById(R.id.vehicle_number_EdtTxt), "noida");
        assertEquals(List.of(List.of("Noida Distribution Centre", created(routes().areas.get(1).createdAt))), rows(list));
        tapRow(list, 0);
        SingleMapActivity map = awaitNext(screen, SingleMapActivity.class);
        GoogleMap googleMap = readyMap();
        // onMapReady is called directly with the verifiable map; verify below then requires
        // exactly one addCircle.
        map.onMapReady(googleMap);
        ArgumentCaptor<CircleOptions> circle = ArgumentCaptor.forClass(CircleOptions.class);
        verify(googleMap).addCircle(circle.capture());
        TelematicsReportsRoutes.Area noida = routes().areas.get(1);
        assertEquals(new LatLng(noida.lat, noida.lng), circle.getValue().getCenter());
        // The radius is compared with delta 0, so it must come through unchanged.
        assertEquals(noida.radius, circle.getValue().getRadius(), 0);
    }

    @Test
    public void aRetryAfterAnOfflineTapListsEachAreaAndRouteOnce() {
        CommonGeoServicesGraphQLTabsActivity screen = openFromGrid("Geo services", CommonGeoServicesGraphQLTabsActivity.class);
        android.view.View areasPage = fragment(screen, AOIListingFragment.class).getView();
        android.view.View routesPage = fragment(screen, RoutesListingFragment.class).getView();
        RecyclerView areas = areasPage.findViewById(R.id.recyclerview), routeList = routesPage.findViewById(R.id.recyclerview);
        // The list must show all 3 areas before the snapshot that the retry is compared with.
        waitUntil(() -> rows(areas).size() == 3);
        List<List<String>> shownAreas = rows(areas);
        // The tap happens offline; after reconnecting, retry must restore the same rows with none
        // added twice.
        online(screen, false);
        tapRow(areas, 0);
        online(screen, true);
        click(areasPage.findViewById(R.id.retry_button));
        waitUntil(() -> areas.isShown());
        awaitEquals(shownAreas, () -> rows(areas));

        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The routes tab must show both routes before its own offline and retry round.
        waitUntil(() -> rows(routeList).size() == 2);
        List<List<String>> shownRoutes = rows(routeList);
        online(screen, false);
        tapRow(routeList, 0);
        online(screen, true);
        click(routesPage.findViewById(R.id.retry_button));
        waitUntil(() -> routeList.isShown());
        awaitEquals(shownRoutes, () -> rows(routeList));
    }

    @Test
    public void aPolygonAreaIsDrawnThroughItsCorners() {
        CommonGeoServicesGraphQLTabsActivity screen = openFromGrid("Geo services", CommonGeoServicesGraphQLTabsActivity.class);
        RecyclerView list = areas(screen);
        waitUntil(() -> rows(list).size() == 3);
        // Row 2 is the first area in routes().areas because the list shows them reversed.
        assertEquals("Gurugram Hub", rows(list).get(2).get(0));
        tapRow(list, 2);
        SingleMapActivity map = awaitNext(screen, SingleMapActivity.class);
        GoogleMap googleMap = readyMap();
        map.onMapReady(googleMap);
        TelematicsReportsRoutes.Area hub = routes().areas.get(0);
        ArgumentCaptor<PolygonOptions> polygon = ArgumentCaptor.forClass(PolygonOptions.class);
        verify(googleMap).addPolygon(polygon.capture());
        List<LatLng> corners = new ArrayList<>();
        for (double[] c : hub.polygon) corners.add(new LatLng(c[0], c[1]));
        // The polygon is expected to close by repeating the first corner; each corner is a {lat,
        // lng} pair.
        corners.add(corners.get(0));
        assertEquals(corners, polygon.getValue().getPoints());
        ArgumentCaptor<MarkerOptions> marker = ArgumentCaptor.forClass(MarkerOptions.class);
        // A single marker is expected at the area's centre, titled with its name.
        verify(googleMap).addMarker(marker.capture());
        assertEquals(new LatLng(hub.lat, hub.lng), marker.getValue().getPosition());
        assertEquals("Gurugram Hub", marker.getValue().getTitle());
    }

    @Test
    public void aRouteIsDrawnWithNumberedWaypointsAndItsDetailsListThem() {
        CommonGeoServicesGraphQLTabsActivity screen = openFromGrid("Geo services", CommonGeoServicesGraphQLTabsActivity.class);
        RecyclerView list = fragment(screen, RoutesListingFragment.class).getView().findViewById(R.id.recyclerview);
        TelematicsReportsRoutes.Route route = routes().routes.get(0);
        // Routes are listed in reverse of routes().routes order, each row holding a label, the
        // name and the created date, so row 1 is routes().routes.get(0).
        List<List<String>> expected = List.of(
                List.of(screen.getString(R.string.route_name), routes().routes.get(1).name, created(routes().routes.get(1).createdAt)),
                List.of(screen.getString(R.string.route_name), route.name, created(route.createdAt)));
        awaitEquals(expected, () -> rows(list));
        tapRow(list, 1);
        SingleMapActivity map = awaitNext(screen, SingleMapActivity.class);
        GoogleMap googleMap = readyMap();
        map.onMapReady(googleMap);
        waitUntil(() -> true);
        ArgumentCaptor<MarkerOptions> markers = ArgumentCaptor.forClass(MarkerOptions.class);
        // One marker per town is expected, placed in the town order of the route, three in all.
        verify(googleMap, times(3)).addMarker(markers.capture());
        ArgumentCaptor<PolylineOptions> line = ArgumentCaptor.forClass(PolylineOptions.class);
        verify(googleMap).addPolyline(line.capture());
        List<LatLng> waypoints = new ArrayList<>();
        for (int t : route.towns) waypoints.add(new LatLng(Fleet.lat(t), Fleet.lng(t)));
        List<LatLng> placed = new ArrayList<>();
        for (MarkerOptions m : markers.getAllValues()) placed.add(m.getPosition());
        assertEquals(waypoints, placed);
        List<LatLng> points = line.getValue().getPoints();
        assertEquals(waypoints.get(0), points.get(0));
        assertEquals(waypoints.get(2), points.get(points.size() - 1));
        // The line runs from the first waypoint to the third and carries 22 points in all.
        assertEquals(22, points.size());

        // The floating button opens RouteDetailActivity for the same route.
        click(map.findViewById(R.id.driving_statics_fab));
        RouteDetailActivity details = next(map, RouteDetailActivity.class);
        assertEquals(route.name, ((TextView) details.findViewById(R.id.route_name)).getText().toString());
        assertEquals(created(route.createdAt), ((TextView) details.findViewById(R.id.created_on_tv)).getText().toString());
        List<List<String>> stops = new ArrayList<>();
        // Stops are numbered from 1, so a route with three towns lists "1", "2" and "3", each with
        // its town name.
        for (int i = 0; i < route.towns.length; i++) stops.add(List.of(String.valueOf(i + 1), Fleet.town(route.towns[i])));
        assertEquals(stops, rows(details.findViewById(R.id.waypoints_recycler_view)));
    }
}
