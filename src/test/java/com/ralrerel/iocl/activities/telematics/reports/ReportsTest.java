/*
 * Runs the telematics reports flow end to end and checks what each report screen shows against
 * values computed independently from the backend's Fleet sessions and report rows. Each test opens
 * the Reports tile from the grid, picks a report in the list, fills the generate form with a
 * vehicle and a period, and submits. The helpers form, submit and report chain in that order, and
 * form stores the opened hub in a field that submit and several assertions read, so form must run
 * first. Expected times go through the same DateUtils formatters the screens use, and awaitEquals
 * is handed a supplier so the screen is read again on each check.
 */
package com.ralrerel.iocl.activities.telematics.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.telematics.TelematicsGridTest;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.VehicleDashboardReportsGraphQlActivity;
import com.ralrerel.iocl.backend.Fleet;
import com.ralrerel.iocl.fragments.telematics.graphQL.reports.ReportGenerateFormFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.reports.ReportsListingFragment;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.verticalhorizentaltable.TableFixHeaders;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Reports: the grid's Reports tile, the report list, the form (vehicle, period), then the report. */
public class ReportsTest extends TelematicsGridTest {
    /**
     * Positions in the form's period spinner, passed straight to setSelection; position 3 has no
     * constant here. A negative period makes form leave the spinner alone, which the Current
     * Summary test relies on.
     */
    static final int TODAY = 0, LAST_DAY = 1, LAST_WEEK = 2, CUSTOM = 4;

    /**
     * Assigned by every call to form and read later by submit and by assertions on toasts and the
     * back stack, so it only holds the right screen once form has run in the current test.
     */
    private TelematicsReportsActivity hub;

    /** Picks the report in the list and fills the form; returns the form's screen. */
    private View form(String report, String vehicle, int period) {
        hub = openFromGrid("Reports", TelematicsReportsActivity.class);
        // Selects the report by the label shown in the listing, so the argument must match that
        // label exactly, for example "AOI IN/OUT".
        tapItem(fragment(hub, ReportsListingFragment.class).getView().findViewById(R.id.recyclerview), report);
        waitUntil(() -> true);
        View form = fragment(hub, ReportGenerateFormFragment.class).getView();
        // Typing starts only once submit is clickable, which the test takes as the sign that the
        // form has finished loading.
        waitUntil(() -> form.findViewById(R.id.submit_button).isClickable());
        type(form.findViewById(R.id.autoComplete_field_edt), vehicle);
        // A negative period skips the spinner, so the form's own default stays.
        if (period >= 0) ((Spinner) form.findViewById(R.id.layers_spinner)).setSelection(period);
        waitUntil(() -> true);
        return form;
    }

    /**
     * Clicks submit and expects the given screen to be started from hub, so it fails unless form
     * ran first in the same test.
     */
    private <T extends Activity> T submit(View form, Class<T> screen) {
        click(form.findViewById(R.id.submit_button));
        return next(hub, screen);
    }

    /**
     * Covers the common case where submitting opens the report list screen; Km opens a different
     * screen and calls submit directly.
     */
    private TelematicsAllReportsActivity report(String report, String vehicle, int period) {
        return submit(form(report, vehicle, period), TelematicsAllReportsActivity.class);
    }

    /**
     * Linear search by exact vehicle number; a number not in vehicles() fails the test with an
     * AssertionError carrying that number.
     */
    private Fleet.Vehicle vehicle(String number) {
        for (Fleet.Vehicle v : vehicles()) if (v.vehicleNumber.equals(number)) return v;
        throw new AssertionError(number);
    }

    /**
     * Formats unix seconds the way report rows show a time, without seconds, so expected strings
     * match the screen character for character.
     */
    private static String at(long seconds) {
        return DateUtils.convertUnixTimeStampToDateWithoutSecond(seconds);
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerview);
    }

    /**
     * The tests rely on these two bounds matching the range the form submits for LAST_DAY; if
     * either side changes, expected rows come from a different window.
     */
    private static long lastDayFrom() {
        return DateUtils.getYesterdayNightTimeStamp();
    }

    private static long lastDayTo() {
        return DateUtils.getTodayNightTimeStamp();
    }

    @Test
    public void haltReportListsTheHaltsOfTheLastDay() {
        TelematicsAllReportsActivity screen = report("Halt", "HR26GH3456", LAST_DAY);
        List<List<String>> expected = new ArrayList<>();
        // Keeps only sessions whose kind is "halt" and builds eight strings per row, alternating
        // label and value. Duration is end minus start in seconds, so a halt from ts 1000 to 4600
        // passes 3600 to convertSecondToReadableTime.
        for (Fleet.Session s : Fleet.sessions(vehicle("HR26GH3456"), lastDayFrom(), lastDayTo())) {
            if (s.kind.equals("halt")) expected.add(List.of("Start", at(s.start.ts), "End", at(s.end.ts),
                    "Duration", DateUtils.convertSecondToReadableTime((double) (s.end.ts - s.start.ts)), "Location", s.start.address));
        }
        // Without this, a window with no halts would compare an empty list and pass without
        // checking anything.
        assertFalse(expected.isEmpty());
        awaitEquals(expected, () -> rows(list(screen)));
    }

    @Test
    public void customRangeIsCheckedAsPickedAndReportsTheHaltsWithinIt() {
        View form = form("Halt", "HR26GH3456", CUSTOM);
        // day sits 86400 seconds before the non-UTC today-night timestamp; the picks below land 6
        // h and 18 h after it.
        long day = DateUtils.getTodayNightTimeStampNonUTC() - 86400;
        // The first pass picks a start 12 hours after the end so that submit hits the form's range
        // check.
        pickDateTime(form.findViewById(R.id.start_date_text), day + 18 * 3600);
        pickDateTime(form.findViewById(R.id.end_date_text), day + 6 * 3600);
        click(form.findViewById(R.id.submit_button));
        // The rejected range must show this toast and must not open the report screen.
        assertEquals(hub.getString(R.string.planned_end_time_greater_then_start_time), ShadowToast.getTextOfLatestToast());
        assertFalse(started(hub, TelematicsAllReportsActivity.class));

        // The same form is reused with the order swapped, so hub still points at the screen that
        // holds it.
        pickDateTime(form.findViewById(R.id.start_date_text), day + 6 * 3600);
        pickDateTime(form.findViewById(R.id.end_date_text), day + 18 * 3600);
        TelematicsAllReportsActivity screen = submit(form, TelematicsAllReportsActivity.class);
        List<List<String>> expected = new ArrayList<>();
        // Expected rows use exactly the 6 h to 18 h window just picked.
        for (Fleet.Session s : Fleet.sessions(vehicle("HR26GH3456"), day + 6 * 3600, day + 18 * 3600)) {
            if (s.kind.equals("halt")) expected.add(List.of("Start", at(s.start.ts), "End", at(s.end.ts),
                    "Duration", DateUtils.convertSecondToReadableTime((double) (s.end.ts - s.start.ts)), "Location", s.start.address));
        }
        assertFalse(expected.isEmpty());
        awaitEquals(expected, () -> rows(list(screen)));
    }

    @Test
    public void theListBackReturnsFromTheFormAndAnUnknownVehicleIsRefused() {
        // This number matches no vehicle in the fleet, so submit must be refused with the no-data
        // toast and stay on the form.
        View form = form("Idling", "XX00ZZ0000", LAST_DAY);
        click(form.findViewById(R.id.submit_button));
        assertEquals(hub.getString(R.string.no_data_available_for_given_parameters), ShadowToast.getTextOfLatestToast());
        assertFalse(started(hub, TelematicsAllReportsActivity.class));
        // Cancelling goes back to the listing: one back stack entry must remain and the listing
        // must show its 12 entries again.
        click(form.findViewById(R.id.cancel_action));
        waitUntil(() -> true);
        assertEquals(1, hub.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(12, rows(fragment(hub, ReportsListingFragment.class).getView().findViewById(R.id.recyclerview)).size());
    }

    private static String fmt(Object seconds) {
        // "N/A" passes through unchanged; any other value must be a String of unix seconds,
        // otherwise the cast or Long.parseLong throws. For example, "3600" is formatted as
        // at(3600).
        return "N/A".equals(seconds) ? "N/A" : at(Long.parseLong((String) seconds));
    }

    private static String time(Object seconds) {
        // Accepts any Number, so Integer, Long and Double values from the row maps all work; a
        // String here would throw ClassCastException.
        return DateUtils.convertSecondToReadableTime(((Number) seconds).doubleValue());
    }

    private List<Map<String, Object>> rowsOf(String kind, String vehicle, long from, long to) {
        // Reads expected rows for the given report key from routes(); the key names the report,
        // for example "aoiReport".
        List<Map<String, Object>> rows = routes().reportRows(kind, vehicle(vehicle), from, to);
        // The report key goes into the message so an empty fixture names which report had no data.
        assertFalse(kind + " has rows", rows.isEmpty());
        return rows;
    }

    @Test
    public void aoiReportListsEachVisitToAnArea() {
        TelematicsAllReportsActivity screen = report("AOI IN/OUT", "MH12AB1234", LAST_DAY);
        List<List<String>> expected = new ArrayList<>();
        for (Map<String, Object> r : rowsOf("aoiReport", "MH12AB1234", lastDayFrom(), lastDayTo())) {
            // An area still entered at the end of the window can carry "N/A" as its out time,
            // which fmt keeps as text.
            expected.add(List.of((String) r.get("AoiName"), fmt(r.get("AoiInTime")), fmt(r.get("AoiOutTime"))));
        }
        awaitEquals(expected, () -> rows(list(screen)));
    }

    @Test
    public void panicReportShowsWhereAndWhenEachPanicWas() {
        TelematicsAllReportsActivity screen = report("Panic", "MH12AB1234", LAST_DAY);
        List<List<String>> expected = new ArrayList<>();
        for (Map<String, Object> r : rowsOf("panicReport", "MH12AB1234", lastDayFrom(), lastDayTo())) {
            expected.add(List.of((String) r.get("alertAddress"), fmt(r.get("startTime")), fmt(r.get("endTime"))));
        }
        awaitEquals(expected, () -> rows(list(screen)));
    }

    @Test
    public void aPeriodWithoutDataSaysSo() {
        // This vehicle has no panic data for TODAY, so the screen must show the error text and
        // hide the list entirely.
        TelematicsAllReportsActivity screen = report("Panic", "MH12CD5678", TODAY);
        TextView error = screen.findViewById(R.id.error_details_text);
        awaitEquals(screen.getString(R.string.there_is_no_data_available_Vehicle), () -> error.getText().toString());
        assertEquals(View.GONE, list(screen).getVisibility());
    }

    @Test
    public void ignitionReportOfAVehicleWithoutDataTodaySaysSo() {
        TelematicsAllReportsActivity screen = report("Ignition ON/OFF", "HR55LM2345", TODAY);
        TextView error = screen.findViewById(R.id.error_details_text);
        awaitEquals(screen.getString(R.string.there_is_no_data_available_Vehicle), () -> error.getText().toString());
    }

    @Test
    public void idlingReportOfAVehicleWithoutDataTodaySaysSo() {
        TelematicsAllReportsActivity screen = report("Idling", "HR55LM2345", TODAY);
        TextView error = screen.findViewById(R.id.error_details_text);
        awaitEquals(screen.getString(R.string.there_is_no_data_available_Vehicle), () -> error.getText().toString());
    }

    @Test
    public void idlingReportListsTheIdlingStretches() {
        TelematicsAllReportsActivity screen = report("Idling", "DL01EF9012", LAST_DAY);
        List<List<String>> expected = new ArrayList<>();
        for (Map<String, Object> r : rowsOf("idleReport", "DL01EF9012", lastDayFrom(), lastDayTo())) {
            // alertDur holds seconds and is passed through time; the times use fmt, so "N/A" ends
            // survive.
            expected.add(List.of("Start", fmt(r.get("startTime")), "End", fmt(r.get("endTime")), "Duration", time(r.get("alertDur")),
                    "Location", (String) r.get("alertAddress")));
        }
        awaitEquals(expected, () -> rows(list(screen)));
    }

    @Test
    public void ignitionReportListsEachEngineOnStretchWithItsTotals() {
        TelematicsAllReportsActivity screen = report("Ignition ON/OFF", "MH12AB1234", LAST_DAY);
        List<List<String>> expected = new ArrayList<>();
        for (Map<String, Object> r : rowsOf("igOnOffReport", "MH12AB1234", lastDayFrom(), lastDayTo())) {
            // Numbers are concatenated as they come from the row map, so a Double 12.5 gives "12.5
            // km" and the screen must print the same form; counts get an empty string appended to
            // become text.
            expected.add(List.of("Start", fmt(r.get("startTime")), "End", fmt(r.get("endTime")),
                    "Distance", r.get("totalDist") + " km", "Avg speed", r.get("avgSpeed") + " km/h",
                    "Running time", time(r.get("totalRunningTime")), "Halt time", time(r.get("totalHaltTime")),
                    "Idling time", time(r.get("totalIdlingTime")), "Overspeed distance", r.get("totalOsDist") + " km",
                    "Harsh acceleration", r.get("totalHaCount") + "", "Harsh braking", r.get("totalHbCount") + ""));
        }
        awaitEquals(expected, () -> rows(list(screen)));
    }

    @Test
    public void overspeedReportListsEachStretchOverTheLimit() {
        TelematicsAllReportsActivity screen = report("Overspeed", "MH12AB1234", LAST_DAY);
        List<List<String>> expected = new ArrayList<>();
        for (Map<String, Object> r : rowsOf("OsReport", "MH12AB1234", lastDayFrom(), lastDayTo())) {
            // Unlike the other pairs, the last entry puts the label and the value in one string,
            // "Overspeed distance: X km".
            expected.add(List.of("Start", fmt(r.get("startTime")), "End", fmt(r.get("endTime")), "Location", (String) r.get("alertAddress"),
                    "Avg speed", r.get("avgSpeed") + " km/h", "Overspeed distance: " + r.get("totalOsDist") + " km"));
        }
        awaitEquals(expected, () -> rows(list(screen)));
    }

    @Test
    public void tripReportShowsTheActualStartAndEndOfEachTrip() {
        TelematicsAllReportsActivity screen = report("Trip", "DL01EF9012", LAST_DAY);
        List<List<String>> expected = new ArrayList<>();
        for (Map<String, Object> r : rowsOf("tripReport", "DL01EF9012", lastDayFrom(), lastDayTo())) {
            expected.add(List.of((String) r.get("tripName"), "Start", (String) r.get("actualStartTimeAndLoc"), "End", (String) r.get("actualEndTimeAndLoc"),
                    "Distance", r.get("totalDist") + " km", "Running time", time(r.get("totalRunningTime")),
                    "Halt time", time(r.get("totalHaltTime")), "Idling time", time(r.get("totalIdlingTime")),
                    "Overspeed distance", r.get("totalOsDist") + " km", "Harsh acceleration", r.get("totalHaCount") + "",
                    "Harsh braking", r.get("totalHbCount") + ""));
        }
        // The first trip's start and end strings must differ, so a screen that repeats the start
        // in both places cannot pass.
        assertFalse(expected.get(0).get(2).equals(expected.get(0).get(4)));
        awaitEquals(expected, () -> rows(list(screen)));
    }

    @Test
    public void dayWiseReportHasARowPerDay() {
        TelematicsAllReportsActivity screen = report("Day Wise", "MH12AB1234", LAST_WEEK);
        // from is last week's first day, matching the LAST_WEEK choice.
        long from = DateUtils.getLastWeekFirstDayTimeStamp();
        waitUntil(() -> rows(list(screen)).size() > 0);
        // to is read after rows appear, so it is no earlier than the moment the screen loaded.
        long to = DateUtils.getCurrentTimeStamp();
        List<List<String>> expected = new ArrayList<>();
        // The window ends at the earlier of the wall clock and the fleet's own now, so days past
        // the data's end are not expected.
        for (Map<String, Object> r : rowsOf("dayWiseReport", "MH12AB1234", from, Math.min(to, fleet().now))) {
            // date is a String of unix seconds, formatted with the day-wise formatter instead of
            // at.
            expected.add(List.of(DateUtils.convertUnixTimeStampToDateForDayWiseReports(Long.parseLong((String) r.get("date"))),
                    "Start location", (String) r.get("startAddress"), "End location", (String) r.get("endAddress"),
                    "Distance", r.get("totalDist") + " km", "Speed", r.get("speedMinMax") + ", Avg speed: " + r.get("avgSpeed"),
                    "Areas travelled", (String) r.get("travelledAreas")));
        }
        awaitEquals(expected, () -> rows(list(screen)));
    }

    @Test
    public void trackingReportSamplesTheTrackAtTheChosenStep() {
        View form = form("Tracking", "MH12CD5678", LAST_DAY);
        ((Spinner) form.findViewById(R.id.layers_spinner2)).setSelection(4);
        // Lets the second spinner's change settle before submit.
        waitUntil(() -> true);
        TelematicsAllReportsActivity screen = submit(form, TelematicsAllReportsActivity.class);
        List<List<String>> expected = new ArrayList<>();
        // This test pairs position 4 of the second spinner with the step 60 passed to
        // trackingRows; if either side changes, the counts stop matching.
        for (Map<String, Object> r : routes().trackingRows(vehicle("MH12CD5678"), lastDayFrom(), lastDayTo(), 60)) {
            expected.add(List.of(fmt(r.get("dateTime")), r.get("speed") + " km/h", r.get("cumDist") + " km",
                    "Battery: " + r.get("batStatus"), (String) r.get("address")));
        }
        // The sampled day must give exactly 24 rows before any comparison is made with the screen.
        assertEquals(24, expected.size());
        awaitEquals(expected, () -> rows(list(screen)));
    }

    @Test
    public void consolidatedReportShowsTheTotalsOfThePeriod() {
        TelematicsAllReportsActivity screen = report("Consolidated", "MH12AB1234", LAST_DAY);
        // Totals over the LAST_DAY window supply every field checked below.
        Fleet.Totals t = Fleet.totals(vehicle("MH12AB1234"), lastDayFrom(), lastDayTo());
        TextView km = screen.findViewById(R.id.km_travelled_tv);
        // km is rounded with Utils.decimalRoundValue as the screen does; the other fields are read
        // once km has matched.
        awaitEquals("" + Utils.decimalRoundValue(t.km), () -> km.getText().toString());
        assertEquals("" + t.halts, ((TextView) screen.findViewById(R.id.stop_tv)).getText().toString());
        assertEquals("" + t.ha, ((TextView) screen.findViewById(R.id.ha_tv)).getText().toString());
        assertEquals(t.first.address, ((TextView) screen.findViewById(R.id.start_address)).getText().toString());
        assertEquals(t.last.address, ((TextView) screen.findViewById(R.id.end_address)).getText().toString());
    }

    @Test
    public void currentSummaryShowsWhereTheDayBeganAndEnded() {
        // Its form has no period to choose.
        TelematicsAllReportsActivity screen = report("Current Summary", "DL01EF9012", -1);
        // Current Summary has no period, so the window comes from the startDate and endDate extras
        // on the report screen's intent, each a String of unix seconds.
        Fleet.Totals t = Fleet.totals(vehicle("DL01EF9012"), Long.parseLong(screen.getIntent().getStringExtra("startDate")),
                Long.parseLong(screen.getIntent().getStringExtra("endDate")));
        TextView address = screen.findViewById(R.id.current_address);
        awaitEquals(t.last.address, () -> address.getText().toString());
        assertEquals(t.first.address, ((TextView) screen.findViewById(R.id.day_start_address)).getText().toString());
        // The battery line is compared with a fixed text, not with a value from Fleet.
        assertEquals("Connected (12.6 V)", ((TextView) screen.findViewById(R.id.battery_status)).getText().toString());
    }

    @Test
    public void kmReportTablesTheDistanceOfEachVehicleOnEachDayOfTheMonth() {
        VehicleDashboardReportsGraphQlActivity screen = submit(form("Km", "MH12AB1234", LAST_DAY), VehicleDashboardReportsGraphQlActivity.class);
        // The table is expected for whatever month the screen labels, read trimmed from month_tv.
        String month = ((TextView) screen.findViewById(R.id.month_tv)).getText().toString().trim();
        TableFixHeaders table = screen.findViewById(R.id.table);
        awaitEquals(kmTable(month), () -> cells(table));
    }

    @Test
    public void kmReportGoesToTheMonthBeforeAndToTheMonthPicked() {
        VehicleDashboardReportsGraphQlActivity screen = submit(form("Km", "MH12AB1234", LAST_DAY), VehicleDashboardReportsGraphQlActivity.class);
        TextView month = screen.findViewById(R.id.month_tv);
        String current = month.getText().toString().trim();
        TableFixHeaders table = screen.findViewById(R.id.table);
        awaitEquals(kmTable(current), () -> cells(table));

        // Stepping back one month must show the label from DateUtils.setPreviousYearAndMonth and
        // that month's table.
        click(screen.findViewById(R.id.prev_ll));
        String previous = DateUtils.setPreviousYearAndMonth();
        assertEquals(previous, month.getText().toString().trim());
        awaitEquals(kmTable(previous), () -> cells(table));

        click(month);
        // Tapping the label opens the month picker dialog.
        android.app.AlertDialog picker = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, January being 0, and is handed to the month picker as is,
        // together with the current year.
        java.util.Calendar now = java.util.Calendar.getInstance();
        ((android.widget.NumberPicker) picker.findViewById(R.id.picker_year)).setValue(now.get(java.util.Calendar.YEAR));
        ((android.widget.NumberPicker) picker.findViewById(R.id.picker_month)).setValue(now.get(java.util.Calendar.MONTH));
        click(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Picking the current month must restore both the original label and its table.
        assertEquals(current, month.getText().toString().trim());
        awaitEquals(kmTable(current), () -> cells(table));
    }

    /** The table the stand-in's tracks give for the month ("MMMM yyyy"): a column per day up to now, a row per vehicle. */
    private List<List<String>> kmTable(String month) {
        // Columns run from the month's start to the earlier of its end and the fleet's now, so
        // days not yet reached get no column.
        long from = DateUtils.getUnixTimeStampOfStartDate(month), to = Math.min(fleet().now, DateUtils.getUnixTimeStampOfEndDate(month));
        List<List<String>> expected = new ArrayList<>();
        List<String> header = new ArrayList<>(List.of("Vehicle No."));
        // Adding 30 hours and taking startOfDay always lands on the next day's start, even across
        // a 23- or 25-hour day: from day D, D + 30 h is 6 h into the next day, so the loop
        // advances exactly one day.
        for (long day = Fleet.startOfDay(from); day <= to; day = Fleet.startOfDay(day + 30 * 3600)) {
            // Header cells print each day as dd/MM in the default time zone, after the fixed
            // "Vehicle No." cell.
            header.add(new SimpleDateFormat("dd/MM").format(new Date(day * 1000)));
        }
        expected.add(header);
        for (Fleet.Vehicle v : vehicles()) {
            List<String> row = new ArrayList<>(List.of(v.vehicleNumber));
            for (long day = Fleet.startOfDay(from); day <= to; day = Fleet.startOfDay(day + 30 * 3600)) {
                // Each cell is the distance from a day's start to one second before the next day's
                // start, rounded like the screen.
                row.add("" + Utils.decimalRoundValue(Fleet.totals(v, day, Fleet.startOfDay(day + 30 * 3600) - 1).km));
            }
            expected.add(row);
        }
        return expected;
    }

    /** The table's cells as laid out, row by row (the fixed header row and column included). */
    private static List<List<String>> cells(TableFixHeaders table) {
        // A large exact size makes the table lay out its cells, giving each one a position to sort
        // by.
        table.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        table.layout(0, 0, 20000, 20000);
        // Grouping by top and then left gives row-major order; two cells at the same top and left
        // would overwrite each other.
        java.util.TreeMap<Integer, java.util.TreeMap<Integer, String>> byRow = new java.util.TreeMap<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            // Every child is cast to TextView, so any other kind of child view would throw here.
            TextView cell = (TextView) table.getChildAt(i);
            byRow.computeIfAbsent(cell.getTop(), k -> new java.util.TreeMap<>()).put(cell.getLeft(), cell.getText().toString());
        }
        List<List<String>> rows = new ArrayList<>();
        for (java.util.TreeMap<Integer, String> row : byRow.values()) rows.add(new ArrayList<>(row.values()));
        return rows;
    }
}
