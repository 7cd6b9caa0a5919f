/*
 * Checks the trips page of the telematics tabs against the trips the backend fleet holds for 501.
 * Each test opens the tabs and waits for the list, because its rows arrive asynchronously. It then
 * compares the row texts, the search results, the intent the tapped row starts, or the empty view.
 * Trips with status 3 are filtered out of every expected list of rows, and the counts are matched
 * against what the page shows.
 */
package com.ralrerel.iocl.activities.telematics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.GenericSnackBarGraphQl;
import com.ralrerel.iocl.backend.Fleet;
import com.ralrerel.iocl.backend.LoginRoutes;
import com.ralrerel.iocl.fragments.telematics.graphQL.dashboard.TelematicsTripsGraphQlFragment;

import org.junit.Test;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The trips page: rows from the stand-in's trips, search by the typed text, a row opening the sheet. */
public class TripsTest extends TelematicsTest {
    /**
     * Maps a trip's status code to the text its row ends with. Codes 1 and 5 both read
     * "Completed", and 3 has no label, matching the status != 3 filter applied wherever rows are
     * expected.
     */
    private static final Map<Integer, String> LABELS = Map.of(0, "Active", 1, "Completed", 2, "Paused", 4, "In progress", 5, "Completed");

    /**
     * Moves the view pager to index 2 before looking up the list. The list is then read from the
     * fragment's static instance, not from the pager.
     */
    private static RecyclerView tripsList(TelematicsTabsActivity tabs) {
        tabs.viewPager.setCurrentItem(2);
        return TelematicsTripsGraphQlFragment.getInstance().getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void tripsShowRouteNameAndStatusSearchByTextAndOpenTheSheet() {
        TelematicsTabsActivity tabs = openTelematics();
        RecyclerView list = tripsList(tabs);
        // Expected rows are the backend's trips in their own order, minus status 3.
        List<Fleet.Trip> shown = fleet().trips(501).stream().filter(t -> t.status != 3).collect(Collectors.toList());
        // Waits on the count first, since comparing earlier could see an empty or partial list.
        waitUntil(() -> rows(list).size() == shown.size());
        Fleet.Trip first = shown.get(0);
        // A row reads the vehicle number, the prefixed trip name, the "From" and "To" town names
        // and the status label. Its cell at index 4 is what the sheet's tripStatus extra must
        // match below.
        assertEquals(List.of(first.vehicle.vehicleNumber, "Trip name " + first.tripName, "From " + Fleet.town(first.fromTown),
                "To " + Fleet.town(first.toTown), LABELS.get(first.status)), rows(list).get(0));

        EditText search = TelematicsTripsGraphQlFragment.getInstance().getView().findViewById(R.id.vehicle_no_EdtTxt);
        // The expected names keep only trips whose names begin with "Gurugram to", so the
        // lower-case query must match regardless of case and at the start of the name.
        type(search, "gurugram to");
        List<String> names = rows(list).stream().map(r -> r.get(1)).collect(Collectors.toList());
        assertEquals(fleet().trips(501).stream().filter(t -> t.tripName.startsWith("Gurugram to") && t.status != 3)
                .map(t -> "Trip name " + t.tripName).collect(Collectors.toList()), names);

        // Tapping the first filtered row must start the sheet with tab name "Trips" and that row's
        // status text. It must also leave the tapped trip in the app's non-tracking wrapper.
        click(list.getChildAt(0));
        Intent sheet = shadowOf(tabs).getNextStartedActivity();
        assertEquals(GenericSnackBarGraphQl.class.getName(), sheet.getComponent().getClassName());
        assertEquals("Trips", sheet.getStringExtra("tabname"));
        assertEquals(rows(list).get(0).get(4), sheet.getStringExtra("tripStatus"));
        assertEquals(names.get(0), "Trip name " + IOCLXtraPowerApplication.realTimeGraphNonTrackingQLWrapper.node().tripName());
    }

    @Test
    public void completedTileListsEveryTripItCounts() {
        TelematicsTabsActivity tabs = openTelematics();
        List<Fleet.Trip> completed = fleet().trips(501).stream().filter(t -> t.status == 1 || t.status == 5).collect(Collectors.toList());
        android.widget.TextView tile = tabs.findViewById(R.id.completed_status);
        // contentEquals compares against the tile's CharSequence. The tile must show the number of
        // trips with status 1 or 5, e.g. "4" for four such trips.
        waitUntil(() -> ("" + completed.size()).contentEquals(tile.getText()));
        // Tapping the tile filters the page to those trips. The rows must follow backend order,
        // and each must end in "Completed" whether its code is 1 or 5.
        click(tabs.findViewById(R.id.completed_ll));
        RecyclerView list = TelematicsTripsGraphQlFragment.getInstance().getView().findViewById(R.id.recyclerview);
        waitUntil(() -> rows(list).size() == completed.size());
        assertEquals(completed.stream().map(t -> t.vehicle.vehicleNumber).collect(Collectors.toList()),
                rows(list).stream().map(r -> r.get(0)).collect(Collectors.toList()));
        for (List<String> row : rows(list)) assertEquals("Completed", row.get(row.size() - 1));
    }

    @Test
    public void rejectedTokenShowsNoTrips() {
        TelematicsTabsActivity tabs = openTelematics();
        // The trips page's own first load answers before the token goes: arriving late, it would
        // fill the list again after the refused one emptied it.
        RecyclerView list = TelematicsTripsGraphQlFragment.getInstance().getView().findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // With the tokens cleared the backend refuses the next request. The reload triggered by
        // the active tile then gets no trips, and the page must show its empty view.
        backend.area(LoginRoutes.class).tokens.clear();
        click(tabs.findViewById(R.id.active_ll));
        View none = TelematicsTripsGraphQlFragment.getInstance().getView().findViewById(R.id.no_vehicles_Lay);
        waitUntil(() -> none.getVisibility() == View.VISIBLE);
        // The tile tap must still land on the trips page (index 2) when the load is refused.
        assertEquals(2, tabs.viewPager.getCurrentItem());
    }
}
