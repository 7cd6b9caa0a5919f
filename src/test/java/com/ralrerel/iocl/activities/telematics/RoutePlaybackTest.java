/*
 * Opens route playback from a vehicle sheet's "Route playback" action, hands the screen a FakeMap
 * at zoom 12, and checks what it draws against Fleet's figures for the same range. playYesterday
 * picks the day before the midnight value with the date-time dialogs, taps Update, and waits for a
 * third marker and chart data. The tests compare stop markers with the halt count, speed bars and
 * the route line with the range's points, the end marker with the last point, and the statistics
 * screen with Fleet.totals; others cover date validation, a recreate with a picker open, and an
 * empty range.
 */
package com.ralrerel.iocl.activities.telematics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.DrivingStatisticsGraphQlActivity;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.RoutePlayBackGraphQLWithChartActivity;
import com.ralrerel.iocl.backend.Fleet;
import com.ralrerel.iocl.utils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Route playback and its driving statistics, from the vehicle sheet's "Route playback". */
public class RoutePlaybackTest extends TelematicsTest {
    /**
     * Replaced on each call to playback; tests read markers and lines from the latest screen's
     * map.
     */
    private FakeMap map;

    private RoutePlayBackGraphQLWithChartActivity playback(Fleet.Vehicle v) {
        // The intent the sheet action started is used to launch the screen.
        RoutePlayBackGraphQLWithChartActivity screen = start(RoutePlayBackGraphQLWithChartActivity.class, action(listSheet(v.vehicleNumber), "Route playback"));
        map = new FakeMap(12f).handTo(screen.getSupportFragmentManager().findFragmentById(R.id.route_playback_map));
        TextView error = screen.findViewById(R.id.error_details_text);
        // Either two markers or an error text ends the wait, so a range with no points returns
        // here instead of timing out.
        waitUntil(() -> map.markerOptions.size() >= 2 || error.getText().length() > 0);
        return screen;
    }

    /** Plays back yesterday (00:00 to today 00:00), chosen with the pickers and Update. */
    private RoutePlayBackGraphQLWithChartActivity playYesterday(Fleet.Vehicle v) {
        RoutePlayBackGraphQLWithChartActivity screen = playback(v);
        // Treated as seconds, since pickDateTime multiplies by 1000; subtracting 86400 moves the
        // start one day earlier.
        long today = DateUtils.getTodayNightTimeStampNonUTC();
        pickDateTime(screen.findViewById(R.id.startdate_rl), today - 86400);
        pickDateTime(screen.findViewById(R.id.end_date_rl), today);
        click(screen.findViewById(R.id.update_ll));
        CombinedChart chart = screen.findViewById(R.id.combined_chart);
        // Waits for both a third marker and chart data, so the reply to Update is drawn before the
        // caller reads the map or chart.
        waitUntil(() -> map.markerOptions.size() >= 3 && chart.getData() != null);
        return screen;
    }

    /**
     * The predicate takes Object so callers cast each element themselves, as the tests do with
     * MarkerOptions.
     */
    private static long count(List<?> list, java.util.function.Predicate<Object> test) {
        return list.stream().filter(test).count();
    }

    /** The platform's geocoder, naming each place by its coordinates. */
    @Implements(Geocoder.class)
    public static class PlaceNames {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address place = new Address(Locale.ENGLISH);
            place.setAddressLine(0, "Place at " + lat + "," + lng);
            return List.of(place);
        }
    }

    @Test
    @Config(shadows = PlaceNames.class)
    public void playbackOfADayDrawsItsRouteStopsAndSpeeds() {
        Fleet.Vehicle running = vehicles().get(0);
        RoutePlayBackGraphQLWithChartActivity screen = playYesterday(running);
        long today = DateUtils.getTodayNightTimeStampNonUTC();
        List<Fleet.Point> points = Fleet.points(running, today - 86400, today);
        long halts = Fleet.totals(running, today - 86400, today).halts;
        // With zero halts the stop-marker count check below would pass without any stop being
        // drawn.
        assertTrue(halts > 0);
        // Stop markers are those whose snippet is stoppageStatus.
        waitUntil(() -> count(map.markerOptions, o -> "stoppageStatus".equals(((com.google.android.gms.maps.model.MarkerOptions) o).getSnippet())) == halts);

        IBarDataSet speeds = ((CombinedChart) screen.findViewById(R.id.combined_chart)).getData().getBarData().getDataSetByIndex(0);
        // The first bar's height must equal the first point's speed, within 0.001.
        assertEquals((float) points.get(0).speed, speeds.getEntryForIndex(0).getY(), 0.001);
        // More than 10 bars but at most one per five points plus one, e.g. 600 points allow at
        // most 121 bars.
        assertTrue(speeds.getEntryCount() > 10 && speeds.getEntryCount() <= points.size() / 5 + 1);
        waitUntil(() -> !map.polylines.isEmpty());
        // The first polyline must start at the range's first point.
        assertEquals(points.get(0).lat, map.polylines.get(0).getPoints().get(0).latitude, 0.001);
        assertEquals(running.vehicleNumber, ((TextView) screen.findViewById(R.id.vehicle_no_text)).getText().toString());
    }

    @Test
    @Config(shadows = PlaceNames.class)
    public void playbackEndsAtTheLastPointOfTheRange() {
        Fleet.Vehicle running = vehicles().get(0);
        playYesterday(running);
        long today = DateUtils.getTodayNightTimeStampNonUTC();
        long halts = Fleet.totals(running, today - 86400, today).halts;
        waitUntil(() -> count(map.markerOptions, o -> "stoppageStatus".equals(((com.google.android.gms.maps.model.MarkerOptions) o).getSnippet())) == halts);
        List<Fleet.Point> points = Fleet.points(running, today - 86400, today);
        Fleet.Point last = points.get(points.size() - 1);
        // The marker at index 1 is expected at the range's last point, within 0.001 degrees on
        // each axis.
        com.google.android.gms.maps.model.LatLng end = map.markerOptions.get(1).getPosition();
        assertEquals(last.lat, end.latitude, 0.001);
        assertEquals(last.lng, end.longitude, 0.001);
    }

    @Test
    public void stopsAreMarkedWhereTheGeocoderFindsNoPlace() {
        Fleet.Vehicle running = vehicles().get(0);
        playYesterday(running);
        long today = DateUtils.getTodayNightTimeStampNonUTC();
        long halts = Fleet.totals(running, today - 86400, today).halts;
        // Without the PlaceNames shadow the geocoder finds no place, and the stop markers must
        // still match the halt count.
        waitUntil(() -> count(map.markerOptions, o -> "stoppageStatus".equals(((com.google.android.gms.maps.model.MarkerOptions) o).getSnippet())) == halts);
    }

    @Test
    public void aPickerOpenWhenTheScreenTurnsClosesAndOpensAgain() {
        // Built with an ActivityController rather than start so the test can recreate the
        // activity.
        ActivityController<RoutePlayBackGraphQLWithChartActivity> screen = Robolectric.buildActivity(RoutePlayBackGraphQLWithChartActivity.class,
                action(listSheet(vehicles().get(0).vehicleNumber), "Route playback")).setup();
        click(screen.get().findViewById(R.id.startdate_rl));
        // Recreates the activity while the start-date dialog is still open.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog opened before the recreate must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        long start = DateUtils.getTodayNightTimeStampNonUTC() - 3600;
        // The picker on the new instance must still write its date to startDate_text, checked by
        // the dd/MM/yyyy prefix.
        pickDateTime(screen.get().findViewById(R.id.startdate_rl), start);
        assertTrue(((TextView) screen.get().findViewById(R.id.startDate_text)).getText().toString()
                .startsWith(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date(start * 1000))));
    }

    @Test
    public void statisticsShowThePlayedRangesFigures() {
        Fleet.Vehicle running = vehicles().get(1);
        RoutePlayBackGraphQLWithChartActivity screen = playYesterday(running);
        click(screen.findViewById(R.id.driving_statics_fab));
        DrivingStatisticsGraphQlActivity stats = next(screen, DrivingStatisticsGraphQlActivity.class);
        View root = stats.getWindow().getDecorView();
        // The engine-hours text shows "------" until the figures arrive, so the wait needs the
        // spinner gone and that placeholder replaced.
        waitUntil(() -> root.findViewById(R.id.progressBar_Lay).getVisibility() == View.GONE
                && !"------".contentEquals(((TextView) root.findViewById(R.id.engine_hrs_tv)).getText()));
        long today = DateUtils.getTodayNightTimeStampNonUTC();
        Fleet.Totals t = Fleet.totals(running, today - 86400, today);
        // Each figure is formatted the way the screen should show it, e.g. 12.6 km as "13 KM".
        assertEquals(Math.round(t.km) + " KM", text(root, R.id.km_travelled_tv));
        assertEquals("" + t.halts, text(root, R.id.stoppage_count_txt));
        assertEquals("" + t.ha, text(root, R.id.ha_tv));
        assertEquals("" + t.hb, text(root, R.id.hb_tv));
        assertEquals(DateUtils.convertSecondInHrsAndMinutes(t.runningSeconds), text(root, R.id.engine_hrs_tv));
        assertEquals(DateUtils.convertSecondInHrsAndMinutes(t.haltSeconds), text(root, R.id.stoppage_duration_tv));
        assertEquals("" + t.overspeedKm, text(root, R.id.overspeed_distance_tv));
        // The count is divided by 1000 and shown with at most two decimals, e.g. 1234 gives
        // "1.23".
        assertEquals(new DecimalFormat("##.##").format((float) t.overspeedCount / 1000), text(root, R.id.overspeed_count));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void eachDateCheckStopsTheRequest() {
        RoutePlayBackGraphQLWithChartActivity screen = playback(vehicles().get(0));
        long today = DateUtils.getTodayNightTimeStampNonUTC();
        // Each row holds start seconds, end seconds and the expected toast: a start after the
        // midnight value, an end two hours after now, and an end before the start.
        String[][] ranges = {
                {"" + (today + 3600), "" + (today + 7200), "Start time cannot be less then today midnight"},
                {"" + (today - 3600), "" + (System.currentTimeMillis() / 1000 + 7200), "End time cannot be greater then current time"},
                {"" + (today - 3600), "" + (today - 7200), "Planned end time must be after the start time"}};
        for (String[] range : ranges) {
            pickDateTime(screen.findViewById(R.id.startdate_rl), Long.parseLong(range[0]));
            pickDateTime(screen.findViewById(R.id.end_date_rl), Long.parseLong(range[1]));
            // An unchanged call count after Update shows the check stopped the request.
            int requests = backend.calls.size();
            click(screen.findViewById(R.id.update_ll));
            assertEquals(range[2], ShadowToast.getTextOfLatestToast());
            assertEquals(requests, backend.calls.size());
        }
    }

    @Test
    public void rangeWithoutPointsShowsNoData() {
        // Vehicle 6 is expected to have no points, so playback returns once the error text
        // appears.
        RoutePlayBackGraphQLWithChartActivity screen = playback(vehicles().get(6));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.retry_ll).getVisibility());
        assertEquals("No data available for given parameters", ((TextView) screen.findViewById(R.id.error_details_text)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.driving_statics_fab).getVisibility());
    }
}
