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
import com.ralrerel.iocl.backend.Fleet;
import com.ralrerel.iocl.fragments.telematics.graphQL.reports.ReportGenerateFormFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.reports.ReportsListingFragment;
import com.ralrerel.iocl.utils.DateUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Reports: the grid's Reports tile, the report list, the form (vehicle, period), then the report. */
public class ReportsTest extends TelematicsGridTest {
    static final int TODAY = 0, LAST_DAY = 1, LAST_WEEK = 2;

    private TelematicsReportsActivity hub;

    /** Picks the report in the list and fills the form; returns the form's screen. */
    private View form(String report, String vehicle, int period) {
        hub = openFromGrid("Reports", TelematicsReportsActivity.class);
        tapItem(fragment(hub, ReportsListingFragment.class).getView().findViewById(R.id.recyclerview), report);
        waitUntil(() -> true);
        View form = fragment(hub, ReportGenerateFormFragment.class).getView();
        waitUntil(() -> form.findViewById(R.id.submit_button).isClickable());
        ((AutoCompleteTextView) form.findViewById(R.id.autoComplete_field_edt)).setText(vehicle);
        ((Spinner) form.findViewById(R.id.layers_spinner)).setSelection(period);
        waitUntil(() -> true);
        return form;
    }

    private <T extends Activity> T submit(View form, Class<T> screen) {
        form.findViewById(R.id.submit_button).performClick();
        return next(hub, screen);
    }

    private TelematicsAllReportsActivity report(String report, String vehicle, int period) {
        return submit(form(report, vehicle, period), TelematicsAllReportsActivity.class);
    }

    private Fleet.Vehicle vehicle(String number) {
        for (Fleet.Vehicle v : vehicles()) if (v.vehicleNumber.equals(number)) return v;
        throw new AssertionError(number);
    }

    private static String at(long seconds) {
        return DateUtils.convertUnixTimeStampToDateWithoutSecond(seconds);
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerview);
    }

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
        for (Fleet.Session s : Fleet.sessions(vehicle("HR26GH3456"), lastDayFrom(), lastDayTo())) {
            if (s.kind.equals("halt")) expected.add(List.of(at(s.start.ts), at(s.end.ts),
                    DateUtils.convertSecondToReadableTime((double) (s.end.ts - s.start.ts)), s.start.address));
        }
        assertFalse(expected.isEmpty());
        awaitEquals(expected, () -> rows(list(screen)));
    }

    @Test
    public void theListBackReturnsFromTheFormAndAnUnknownVehicleIsRefused() {
        View form = form("Idling", "XX00ZZ0000", LAST_DAY);
        form.findViewById(R.id.submit_button).performClick();
        assertEquals(hub.getString(R.string.no_data_available_for_given_parameters), ShadowToast.getTextOfLatestToast());
        assertFalse(started(hub, TelematicsAllReportsActivity.class));
        form.findViewById(R.id.cancel_action).performClick();
        waitUntil(() -> true);
        assertEquals(1, hub.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(14, rows(fragment(hub, ReportsListingFragment.class).getView().findViewById(R.id.recyclerview)).size());
    }
}
