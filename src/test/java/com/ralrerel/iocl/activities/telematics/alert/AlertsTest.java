/*
 * Opens the alerts screen from the telematics grid. It checks per-type counts on the last-day,
 * last-week, last-month and custom-range tabs against the report routes' alerts for 501. It then
 * follows a type into its listing and one alert onto the map. counts() builds the seven expected
 * rows in NAMES order, pairing each name with the ALERT_TYPES key at the same index. Listing rows
 * are expected in the reverse of the routes' order, built by inserting each alert at the front.
 */
package com.ralrerel.iocl.activities.telematics.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.mockito.Mockito.verify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.telematics.TelematicsGridTest;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.CommonGraphQLTabsActivity;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.SingleMapActivity;
import com.ralrerel.iocl.backend.TelematicsReportsRoutes;
import com.ralrerel.iocl.backend.Fleet;
import com.ralrerel.iocl.fragments.telematics.graphQL.GenericCustomRangeFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.GenericLastDayFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.GenericLastMonthFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.GenericLastWeekFragment;
import com.ralrerel.iocl.utils.DateUtils;

import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class AlertsTest extends TelematicsGridTest {
    /**
     * Display names in row order, and index i must match ALERT_TYPES[i]. The tests tap index 2
     * (Harsh Braking), 5 (Main Power Pullout) and 6 (Tow).
     */
    private static final String[] NAMES = {"Overspeed", "Harsh Acceleration", "Harsh Braking", "Idling", "Panic", "Main Power Pullout", "Tow"};

    private List<List<String>> counts(long from, long to) {
        List<List<String>> expected = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            int n = routes().alerts(501, TelematicsReportsRoutes.ALERT_TYPES[i], from, to).size();
            // Counts above 99 are capped: 100 shows "99+", and 99 shows "99".
            expected.add(List.of(NAMES[i], n > 99 ? "99+" : String.valueOf(n)));
        }
        return expected;
    }

    @Test
    public void lastDayShowsTheCountOfEachAlertType() {
        CommonGraphQLTabsActivity screen = openFromGrid("Alerts", CommonGraphQLTabsActivity.class);
        // The last-day tab covers yesterday's midnight to today's midnight.
        RecyclerView list = fragment(screen, GenericLastDayFragment.class).getView().findViewById(R.id.recyclerview);
        List<List<String>> expected = counts(DateUtils.getYesterdayNightTimeStamp(), DateUtils.getTodayNightTimeStamp());
        awaitEquals(expected, () -> rows(list));
    }

    @Test
    public void lastWeekAndLastMonthCountTheirPeriodsAndAPulloutShowsNoValue() {
        CommonGraphQLTabsActivity screen = openFromGrid("Alerts", CommonGraphQLTabsActivity.class);
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView week = fragment(screen, GenericLastWeekFragment.class).getView().findViewById(R.id.recyclerview);
        awaitEquals(counts(DateUtils.getLastWeekFirstDayTimeStamp(), DateUtils.getCurrentTimeStamp()), () -> rows(week));
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);
        RecyclerView month = fragment(screen, GenericLastMonthFragment.class).getView().findViewById(R.id.recyclerview);
        awaitEquals(counts(DateUtils.getMonthFirstDayNightTimeStamp(), DateUtils.getCurrentTimeStamp()), () -> rows(month));

        // A power pullout carries no value to show.
        tapRow(week, 5);
        // Pullout rows carry no "Value:" cell. The ts is multiplied by 1000 before it is given to
        // the date formatter.
        AlertListingActivity pullouts = next(screen, AlertListingActivity.class);
        List<List<String>> expected = new ArrayList<>();
        for (TelematicsReportsRoutes.Alert a : routes().alerts(501, "pullout", DateUtils.getLastWeekFirstDayTimeStamp(), DateUtils.getCurrentTimeStamp())) {
            expected.add(0, List.of(a.vehicle.vehicleNumber, DateUtils.convertTimeStampToReadableDate(a.at.ts * 1000), a.at.address, "View in map"));
        }
        // Guarantees at least one pullout, so an empty listing could not pass.
        assertFalse(expected.isEmpty());
        awaitEquals(expected, () -> rows(pullouts.findViewById(R.id.recyclerview)));
    }

    @Test
    public void aTypeListsItsAlertsNewestFirstFiltersByVehicleAndShowsOneOnTheMap() {
        CommonGraphQLTabsActivity screen = openFromGrid("Alerts", CommonGraphQLTabsActivity.class);
        RecyclerView counts = fragment(screen, GenericLastDayFragment.class).getView().findViewById(R.id.recyclerview);
        long from = DateUtils.getYesterdayNightTimeStamp(), to = DateUtils.getTodayNightTimeStamp();
        awaitEquals(counts(from, to), () -> rows(counts));
        // Row 2 is Harsh Braking, whose route key is "harshBraking".
        tapRow(counts, 2);
        AlertListingActivity alerts = next(screen, AlertListingActivity.class);
        RecyclerView list = alerts.findViewById(R.id.recyclerview);
        List<TelematicsReportsRoutes.Alert> braking = routes().alerts(501, "harshBraking", from, to);
        List<List<String>> expected = new ArrayList<>();
        for (TelematicsReportsRoutes.Alert a : braking) {
            expected.add(0, List.of(a.vehicle.vehicleNumber, DateUtils.convertTimeStampToReadableDate(a.at.ts * 1000),
                    a.at.address, "Value: " + a.value, "View in map"));
        }
        awaitEquals(expected, () -> rows(list));

        TelematicsReportsRoutes.Alert first = braking.get(0);
        // Typing the number in lower case must keep only that vehicle's rows, in the same order.
        type(alerts.findViewById(R.id.vehicle_number_EdtTxt), first.vehicle.vehicleNumber.toLowerCase());
        List<List<String>> ofVehicle = new ArrayList<>();
        for (List<String> row : expected) if (row.get(0).equals(first.vehicle.vehicleNumber)) ofVehicle.add(row);
        assertEquals(ofVehicle, rows(list));

        // braking.get(0) is inserted into expected last, so it is the last of that vehicle's rows.
        // That makes child ofVehicle.size() - 1 its row.
        click(list.getChildAt(ofVehicle.size() - 1).findViewById(R.id.view_in_map_btn));
        SingleMapActivity map = next(alerts, SingleMapActivity.class);
        GoogleMap googleMap = readyMap();
        // onMapReady is called by hand with the prepared map. verify expects exactly one addMarker
        // call, at the alert's point and titled with its address.
        map.onMapReady(googleMap);
        ArgumentCaptor<MarkerOptions> marker = ArgumentCaptor.forClass(MarkerOptions.class);
        verify(googleMap).addMarker(marker.capture());
        assertEquals(new LatLng(first.at.lat, first.at.lng), marker.getValue().getPosition());
        assertEquals(first.at.address, marker.getValue().getTitle());
    }

    @Test
    public void aTypeWithNoAlertsOnlySaysSo() {
        CommonGraphQLTabsActivity screen = openFromGrid("Alerts", CommonGraphQLTabsActivity.class);
        RecyclerView counts = fragment(screen, GenericLastDayFragment.class).getView().findViewById(R.id.recyclerview);
        awaitEquals(counts(DateUtils.getYesterdayNightTimeStamp(), DateUtils.getTodayNightTimeStamp()), () -> rows(counts));
        // Tow must count 0 over the last day. Tapping it must only show the no-alerts toast and
        // start no listing.
        assertEquals(List.of("Tow", "0"), rows(counts).get(6));
        tapRow(counts, 6);
        assertEquals(screen.getString(R.string.no_alerts), ShadowToast.getTextOfLatestToast());
        assertFalse(started(screen, AlertListingActivity.class));
    }

    @Test
    public void customRangeCountsTheAlertsBetweenTheChosenTimes() {
        CommonGraphQLTabsActivity screen = openFromGrid("Alerts", CommonGraphQLTabsActivity.class);
        View page = fragment(screen, GenericCustomRangeFragment.class).getView();
        long today = Fleet.startOfDay(fleet().now);
        // Covers three days before today's start up to noon of the day before. For example, with
        // today at T, from is T - 259200 and to is T - 43200.
        long from = today - 3 * 86400, to = today - 86400 + 12 * 3600;
        pickDateTime(page.findViewById(R.id.start_date_text), from);
        pickDateTime(page.findViewById(R.id.end_date_text), to);
        click(page.findViewById(R.id.submit_button));
        RecyclerView counts = page.findViewById(R.id.recyclerview);
        // After submit, counts load into the custom-range page's own list.
        awaitEquals(counts(from, to), () -> rows(counts));
    }
}
