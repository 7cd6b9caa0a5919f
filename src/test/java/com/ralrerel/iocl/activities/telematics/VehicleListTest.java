/*
 * Checks the list page (pager index 1) of the telematics tabs. Rows must match the backend fleet
 * in order, and search must narrow them. A tapped row must open the sheet and put that vehicle in
 * the app's tracking wrapper.
 */
package com.ralrerel.iocl.activities.telematics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.GenericSnackBarGraphQl;
import com.ralrerel.iocl.backend.Fleet;
import com.ralrerel.iocl.fragments.telematics.graphQL.dashboard.TelematicsListGraphQlFragment;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

/** The vehicle list page: rows, search, and a row opening the vehicle sheet. */
public class VehicleListTest extends TelematicsTest {

    /**
     * The first cell of each row is the vehicle number.
     */
    private List<String> numbers(RecyclerView list) {
        return rows(list).stream().map(r -> r.get(0)).collect(Collectors.toList());
    }

    @Test
    public void listShowsTheFleetSearchesAndOpensTheSheet() {
        TelematicsTabsActivity tabs = openTelematics();
        tabs.viewPager.setCurrentItem(1);
        android.view.View page = TelematicsListGraphQlFragment.getInstance().getView();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        waitUntil(() -> rows(list).size() == vehicles().size());
        Fleet.Vehicle running = vehicles().get(0);
        // A row reads the number, the last speed followed by " kmph", and the last address.
        assertEquals(List.of(running.vehicleNumber, running.last().speed + " kmph", running.last().address), rows(list).get(0));
        assertEquals(vehicles().stream().map(v -> v.vehicleNumber).collect(Collectors.toList()), numbers(list));

        EditText search = page.findViewById(R.id.vehicle_no_EdtTxt);
        // Lower-case "dl01" must still find DL01EF9012, so number search ignores case.
        type(search, "dl01");
        assertEquals(List.of("DL01EF9012"), numbers(list));
        // Other texts filter too: "no gps" must leave only UP16JK7890. A town name must leave only
        // rows whose last cell, the address, contains it.
        type(search, "no gps");
        assertEquals(List.of("UP16JK7890"), numbers(list));
        type(search, "Sonipat");
        assertTrue(numbers(list).size() > 0);
        for (List<String> row : rows(list)) assertTrue(row.get(row.size() - 1).contains("Sonipat"));

        // Narrowing to HR26 makes HR26GH3456 the first row, so the tap opens that vehicle with the
        // list tab's name.
        type(search, "HR26");
        click(list.getChildAt(0));
        Intent sheet = shadowOf(tabs).getNextStartedActivity();
        assertEquals(GenericSnackBarGraphQl.class.getName(), sheet.getComponent().getClassName());
        assertEquals(tabs.getString(R.string.list), sheet.getStringExtra("tabname"));
        assertEquals("HR26GH3456", IOCLXtraPowerApplication.realTimeGraphTrackingQLWrapper.vehicleNumber());
    }
}
