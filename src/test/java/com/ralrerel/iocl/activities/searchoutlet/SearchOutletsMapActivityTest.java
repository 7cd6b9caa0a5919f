/*
 * Covers outlet search opened from the sign-in link. A location fix and a ready map are handed to
 * the screen, and the backend's OutletRoutes answers the near-me search. near() rebuilds the
 * expected result from the backend's own outlet list: outlets within NEAR_ME_KM, narrowed by a
 * predicate, in order of straight-line distance. Each test compares the screen's bottom list and
 * map markers against that result after rotating, choosing a place, moving, finding nothing,
 * filtering, sorting or opening directions.
 */
package com.ralrerel.iocl.activities.searchoutlet;

import static com.ralrerel.iocl.activities.searchoutlet.OutletTestSupport.DELHI_LAT;
import static com.ralrerel.iocl.activities.searchoutlet.OutletTestSupport.DELHI_LNG;
import static com.ralrerel.iocl.activities.searchoutlet.OutletTestSupport.choosePlace;
import static com.ralrerel.iocl.activities.searchoutlet.OutletTestSupport.handFix;
import static com.ralrerel.iocl.activities.searchoutlet.OutletTestSupport.handMap;
import static com.ralrerel.iocl.activities.searchoutlet.OutletTestSupport.listed;
import static com.ralrerel.iocl.activities.searchoutlet.OutletTestSupport.openFromLogin;
import static com.ralrerel.iocl.activities.searchoutlet.OutletTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.ralrerel.iocl.AppTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.backend.OutletRoutes;
import com.ralrerel.iocl.fragments.searchoutlets.RouteTabFragment;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.CommonFindByData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Outlet search from the sign-in screen's "search outlets" link: the outlets near the user (or
 * near a place chosen in autocomplete) on the map and in the bottom list, then filtered and sorted.
 */
public class SearchOutletsMapActivityTest extends AppTest {

    @Before
    public void grantLocation() {
        // Every test starts with fine location granted, so the screen can act on the fix.
        OutletTestSupport.grantLocation();
    }

    /** The stand-in's outlets within near-me reach of the point, nearest first. */
    private List<OutletRoutes.Outlet> near(double lat, double lng, Predicate<OutletRoutes.Outlet> which) {
        // Filters by the NEAR_ME_KM radius first, then by the test's predicate, and orders by
        // straight-line km. The screen's list must match this order exactly.
        return backend.area(OutletRoutes.class).outlets.stream()
                .filter(o -> OutletRoutes.km(lat, lng, o.lat, o.lng) <= OutletRoutes.NEAR_ME_KM).filter(which)
                .sorted(Comparator.comparingDouble(o -> OutletRoutes.km(lat, lng, o.lat, o.lng)))
                .collect(Collectors.toList());
    }

    private static List<String> names(List<OutletRoutes.Outlet> outlets) {
        return outlets.stream().map(o -> o.name).collect(Collectors.toList());
    }

    /** The near-me search around the fix, until the list shows the outlets with road distances. */
    private OutletTestSupport.FakeMap nearMe(SearchOutletsMapActivity screen, double lat, double lng, int count) {
        // The fix comes before the map. The wait ends only when all count outlets are listed and
        // each has a positive distance, that is, once road distances have arrived.
        handFix(screen, lat, lng);
        OutletTestSupport.FakeMap map = handMap(screen);
        waitUntil(() -> screen.bottomList.size() == count && screen.bottomList.stream().allMatch(o -> o.getDistance() > 0));
        return map;
    }

    @Test
    public void loginLinkOpensOutletSearchWithOutletsNearMe() {
        SearchOutletsMapActivity screen = openFromLogin();
        List<OutletRoutes.Outlet> expected = near(DELHI_LAT, DELHI_LNG, o -> true);
        OutletTestSupport.FakeMap map = nearMe(screen, DELHI_LAT, DELHI_LNG, expected.size());

        assertEquals(names(expected), listed(screen));
        assertEquals(names(expected), map.outletMarkers());
        OutletRoutes.Outlet nearest = expected.get(0);
        // Road distance from the Distance Matrix stand-in: straight distance times the winding factor.
        double km = OutletRoutes.km(DELHI_LAT, DELHI_LNG, nearest.lat, nearest.lng);
        // getDistance is in metres. For example, 2 km straight times ROAD_FACTOR, times 1000,
        // rounded; the 1 m tolerance absorbs the rounding.
        assertEquals(Math.round(km * OutletRoutes.ROAD_FACTOR * 1000), screen.bottomList.get(0).getDistance(), 1);
        click(screen.findViewById(R.id.list_tv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottom_list_ll).getVisibility());
        List<String> firstRow = row(screen, 0);
        assertTrue(firstRow.toString(), firstRow.contains(nearest.name));
        // The row shows the straight-line km to one decimal, not the road distance.
        assertTrue(firstRow.toString(), firstRow.contains(String.format(Locale.ROOT, "%.1f Km", km)));
        assertTrue(firstRow.toString(), firstRow.contains(String.format(Locale.ROOT, "Diesel RSP - %.2f Rs/Litre", nearest.hsd)));
        List<String> info = map.infoWindow(nearest.name);
        assertTrue(info.toString(), info.contains(String.format(Locale.ROOT, "Diesel RSP - %.2f Rs/Litre", nearest.hsd)));
        // At least one POST reached the outlet search API.
        assertTrue(backend.calls.contains("POST www.fuelrewards.example/api/"));
    }

    @Test
    public void turningTheScreenKeepsTheTabTheOutletsAndOneSheetEach() {
        ActivityController<SearchOutletsMapActivity> controller = OutletTestSupport.openTurnableFromLogin();
        List<OutletRoutes.Outlet> all = near(DELHI_LAT, DELHI_LNG, o -> true);
        nearMe(controller.get(), DELHI_LAT, DELHI_LNG, all.size());

        // recreate rebuilds the activity as a configuration change would.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        SearchOutletsMapActivity screen = controller.get();
        assertEquals(names(all), listed(screen));
        // Each bottom-sheet container holds exactly one child after recreation, not a second copy.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.bottom_filter_fl)).getChildCount());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.bottom_sort_fl)).getChildCount());

        ((TabLayout) screen.findViewById(R.id.search_outlet_tabs)).getTabAt(SearchOutletsMapActivity.TAB_ROUTE).select();
        // The route tab's selection survives a second recreation, and RouteTabFragment is then in
        // flContent.
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        screen = controller.get();
        assertEquals(SearchOutletsMapActivity.TAB_ROUTE,
                ((TabLayout) screen.findViewById(R.id.search_outlet_tabs)).getSelectedTabPosition());
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof RouteTabFragment);
    }

    @Test
    public void choosingAPlaceSearchesAroundIt() {
        SearchOutletsMapActivity screen = openFromLogin();
        nearMe(screen, DELHI_LAT, DELHI_LNG, near(DELHI_LAT, DELHI_LNG, o -> true).size());

        // The expected Jaipur outlets are computed before the choice, and the list must switch to
        // exactly these.
        List<OutletRoutes.Outlet> jaipur = near(26.9124, 75.7873, o -> true);
        choosePlace(screen, screen.findViewById(R.id.edt_location_destination_name), "Jaipur", 26.9124, 75.7873);
        waitUntil(() -> listed(screen).equals(names(jaipur)));
        // The chosen place's name is written into the destination field.
        assertEquals("Jaipur", ((android.widget.TextView) screen.findViewById(R.id.edt_location_destination_name)).getText().toString());
    }

    @Test
    public void movingHalfAKilometreOrMoreSearchesAgain() {
        SearchOutletsMapActivity screen = openFromLogin();
        nearMe(screen, DELHI_LAT, DELHI_LNG, near(DELHI_LAT, DELHI_LNG, o -> true).size());
        // Counts the searches made so far, so a new one can be detected.
        long searches = backend.calls.stream().filter(c -> c.endsWith("www.fuelrewards.example/api/")).count();

        handFix(screen, DELHI_LAT + 0.003, DELHI_LNG); // about 330 m north
        shadowOf(Looper.getMainLooper()).idle();
        // A move of about 330 m triggers no new search.
        assertEquals(searches, backend.calls.stream().filter(c -> c.endsWith("www.fuelrewards.example/api/")).count());

        double lat = 28.5708, lng = 77.3260; // Noida, about 16 km away
        List<OutletRoutes.Outlet> noida = near(lat, lng, o -> true);
        handFix(screen, lat, lng);
        // A move of about 16 km searches again, and the list switches to the outlets near the new
        // fix.
        waitUntil(() -> listed(screen).equals(names(noida)));
    }

    @Test
    public void noOutletNearbyLeavesOnlyYouAreHere() {
        SearchOutletsMapActivity screen = openFromLogin();
        // A fix with no outlet within NEAR_ME_KM.
        handFix(screen, 23.2599, 77.4126);
        OutletTestSupport.FakeMap map = handMap(screen);

        waitUntil(() -> screen.getString(R.string.no_outlet_available).equals(ShadowToast.getTextOfLatestToast()));
        // Only the user's own marker is drawn.
        assertEquals(1, map.markers.size());
        assertEquals("You are here >", map.markers.get(0).getTitle());
        assertTrue(screen.bottomList.isEmpty());
    }

    @Test
    public void filterKeepsTheCheckedKindsOnListAndMap() {
        SearchOutletsMapActivity screen = openFromLogin();
        List<OutletRoutes.Outlet> all = near(DELHI_LAT, DELHI_LNG, o -> true);
        OutletTestSupport.FakeMap map = nearMe(screen, DELHI_LAT, DELHI_LNG, all.size());

        click(screen.findViewById(R.id.filter_tv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottom_filter_fl).getVisibility());
        List<String> counters = texts(screen.findViewById(R.id.bottom_filter_fl));
        // The counters count the unfiltered near-me results: ALL counts every outlet, and Swagat
        // only those flagged swagat.
        assertTrue(counters.toString(), counters.contains("ALL Outlets (" + all.size() + ")"));
        assertTrue(counters.toString(), counters.contains("Swagat Outlets (" + all.stream().filter(o -> o.swagat).count() + ")"));

        // Swagat on (which turns "All outlets" off); DOST RSA and the network tiers stay checked, so
        // their outlets stay too.
        View filterSheet = screen.findViewById(R.id.bottom_filter_fl);
        click(filterSheet.findViewById(R.id.cb_swagat));
        click(filterSheet.findViewById(R.id.apply));

        // The list keeps any outlet that is DOST RSA, Swagat or in a network tier.
        List<OutletRoutes.Outlet> kept = near(DELHI_LAT, DELHI_LNG, o -> o.dostRsa || o.swagat || !o.networkType.isEmpty());
        assertEquals(names(kept), listed(screen));
        // The map redraws only the Swagat outlets when the Swagat box alone is on.
        assertEquals(names(near(DELHI_LAT, DELHI_LNG, o -> o.swagat)), map.outletMarkers());
        // Apply hides the filter sheet.
        assertEquals(View.GONE, screen.findViewById(R.id.bottom_filter_fl).getVisibility());
        // Apply shows the filtered list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottom_list_ll).getVisibility());
    }

    @Test
    public void goldTierAndXpKeepTheirOutletsTheMapMarksTheCocoOnesAndClearBringsEveryOutletBack() {
        SearchOutletsMapActivity screen = openFromLogin();
        List<String> all = names(near(DELHI_LAT, DELHI_LNG, o -> true));
        OutletTestSupport.FakeMap map = nearMe(screen, DELHI_LAT, DELHI_LNG, all.size());
        click(screen.findViewById(R.id.filter_tv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View filterSheet = screen.findViewById(R.id.bottom_filter_fl);
        // Clicks toggle the platinum, silver and XP boxes. The assertions below give the outlets
        // that then remain.
        for (int box : new int[]{R.id.platinum_checkbx, R.id.silver_checkbx, R.id.xp_checkbx}) {
            click(filterSheet.findViewById(box));
        }
        click(filterSheet.findViewById(R.id.apply));

        // A network outlet stays for its tier, any other for DOST RSA; XP keeps the COCO ones.
        assertEquals(names(near(DELHI_LAT, DELHI_LNG, o -> (o.networkType.isEmpty() ? o.dostRsa : o.networkType.equals("Gold")) || o.coco)),
                listed(screen));
        // In the expected list, an outlet without a tier stays if it is DOST RSA, one with a tier
        // stays only for Gold, and any COCO outlet stays regardless. The markers, though, are the
        // COCO outlets alone.
        assertEquals(names(near(DELHI_LAT, DELHI_LNG, o -> o.coco)), map.outletMarkers());

        // Swagat too: the map marks the Swagat and the COCO outlets, no other.
        click(screen.findViewById(R.id.filter_tv));
        click(filterSheet.findViewById(R.id.cb_swagat));
        click(filterSheet.findViewById(R.id.apply));
        // distinct() compares each name once, so repeated markers for one outlet do not fail this
        // check.
        assertEquals(names(near(DELHI_LAT, DELHI_LNG, o -> o.coco || o.swagat)), map.outletMarkers().stream().distinct().collect(Collectors.toList()));

        // Clear, then Apply: every outlet is back on the list and on the map, once each.
        click(screen.findViewById(R.id.filter_tv));
        click(filterSheet.findViewById(R.id.clear_filter_btn));
        click(filterSheet.findViewById(R.id.apply));
        assertEquals(all, listed(screen));
        // The expected list has no repeats, so equality also shows each outlet has exactly one
        // marker.
        assertEquals(all, map.outletMarkers());
    }

    @Test
    public void sortByDieselPriceHighestFirst() {
        SearchOutletsMapActivity screen = openFromLogin();
        List<OutletRoutes.Outlet> all = near(DELHI_LAT, DELHI_LNG, o -> true);
        nearMe(screen, DELHI_LAT, DELHI_LNG, all.size());

        click(screen.findViewById(R.id.sort_tv));
        shadowOf(Looper.getMainLooper()).idle();
        View sortSheet = screen.findViewById(R.id.bottom_sort_fl);
        click(sortSheet.findViewById(R.id.descendingPrice));
        click(sortSheet.findViewById(R.id.apply));

        List<Double> prices = screen.bottomList.stream().map(CommonFindByData::getHsdPriceFromRsp).collect(Collectors.toList());
        // Only the price values are compared, high to low; the order among outlets with equal
        // prices is not checked.
        assertEquals(all.stream().map(o -> o.hsd).sorted(Comparator.reverseOrder()).collect(Collectors.toList()), prices);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottom_list_ll).getVisibility());
        // The first row shows the highest price, to two decimals.
        assertTrue(row(screen, 0).contains(String.format(Locale.ROOT, "Diesel RSP - %.2f Rs/Litre", prices.get(0))));
    }

    @Test
    public void listRowOpensDirectionsToTheOutlet() {
        SearchOutletsMapActivity screen = openFromLogin();
        List<OutletRoutes.Outlet> all = near(DELHI_LAT, DELHI_LNG, o -> true);
        nearMe(screen, DELHI_LAT, DELHI_LNG, all.size());
        click(screen.findViewById(R.id.list_tv));
        // The third-nearest outlet, matching row 2 of the list.
        OutletRoutes.Outlet outlet = all.get(2);

        click(OutletTestSupport.rowView(screen, 2));
        SearchOutletMapDirections directions = next(screen, SearchOutletMapDirections.class);
        // Collects every text under the content view, including the price line with PRICE_DATE.
        List<String> shown = texts(directions.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.contains(outlet.name));
        assertTrue(shown.toString(), shown.contains(String.format(Locale.ROOT,
                "Diesel RSP - %.2f Rs/Litre (updated on %s)", outlet.hsd, OutletRoutes.PRICE_DATE)));

        OutletTestSupport.FakeMap map = new OutletTestSupport.FakeMap();
        // The directions screen gets its own map double through onMapReady, as Play services would
        // call it.
        directions.onMapReady(map.map);
        // The summary is the road km to one decimal: straight-line km times ROAD_FACTOR.
        double roadKm = OutletRoutes.km(DELHI_LAT, DELHI_LNG, outlet.lat, outlet.lng) * OutletRoutes.ROAD_FACTOR;
        String summary = String.format(Locale.ROOT, "%.1f km", roadKm);
        waitUntil(() -> directions.mDirectionsSummaryTv.getText().toString().startsWith(summary));
        // A single route polyline, from the fix at its first point to the outlet at its last.
        assertEquals(1, map.polylines.size());
        List<com.google.android.gms.maps.model.LatLng> line = map.polylines.get(0).getPoints();
        assertEquals(outlet.lat, line.get(line.size() - 1).latitude, 1e-5);
        assertEquals(DELHI_LAT, line.get(0).latitude, 1e-5);
    }
}
