/*
 * Drives the SMS alert screen under Robolectric and checks it against the alert records that
 * money() holds for fleetCustomer(). Each test opens the screen from the drawer and waits for the
 * info list of communication types to fill. Option tests then tap a type and wait until the
 * options fragment is attached and its list is filled. Check boxes are read from the laid-out
 * rows, keyed by template name. Saving taps the action button in the last row of the options list.
 * Results are checked in the stored preferred bit masks and in the check boxes the reload shows.
 */
package com.ralrerel.iocl.activities.smsalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrerel.iocl.MoneyTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.backend.MoneyRoutes.Alert;
import com.ralrerel.iocl.fragments.smsalert.SMSAlertsInfoFragment;
import com.ralrerel.iocl.fragments.smsalert.SMSAlertsOptionsFragment;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** SMS alert settings: the communication types and, per type, the alerts it gets. */
public class SMSAlertActivityTest extends MoneyTest {

    /** Opens the screen from the drawer's "Manage SMS Alerts". */
    private SMSAlertActivity openFromDrawer() {
        return fromDrawer("Manage SMS Alerts", SMSAlertActivity.class);
    }

    /**
     * Returns the list with id recyclerview from the first attached fragment of the given type
     * that has a view, so a fragment without a view yet is skipped. If none matches, it fails the
     * test with an AssertionError naming the type.
     */
    private static RecyclerView list(SMSAlertActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.recyclerview);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The alert rows of the options list: template name → its check box. */
    private static Map<String, CheckBox> checkBoxes(RecyclerView list) {
        // Layout runs first because getChildCount only counts rows the RecyclerView has attached,
        // so only those rows end up in the map.
        layout(list);
        // LinkedHashMap keeps the rows in screen order, which
        // cardHoldersGetOnlyTheSixSaleAndLimitAlerts relies on; a repeated template name would
        // keep only the later row's box.
        Map<String, CheckBox> boxes = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boxes.put(((TextView) row.findViewById(R.id.templateName)).getText().toString(), row.findViewById(R.id.templateCheckBox));
        }
        return boxes;
    }

    /**
     * get() throws NoSuchElementException when fleetCustomer() has no alert with that template,
     * which fails the calling test.
     */
    private Alert alert(String template) {
        return money().alertsOf(fleetCustomer()).stream().filter(a -> a.template.equals(template)).findFirst().get();
    }

    private RecyclerView openOptions(SMSAlertActivity screen, String type) {
        RecyclerView info = list(screen, SMSAlertsInfoFragment.class);
        // Tapping a type needs at least one bound row, so the wait comes before layout and the
        // click.
        waitUntil(() -> info.getAdapter().getItemCount() > 0);
        layout(info);
        click(textView(info, type));
        // The tag lookup is checked first, so && only calls list() on the options fragment once it
        // is registered.
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("SMSAlertsOptionsFragment") != null
                && list(screen, SMSAlertsOptionsFragment.class).getAdapter().getItemCount() > 0);
        return list(screen, SMSAlertsOptionsFragment.class);
    }

    @Test
    public void drawerEntryShowsOneRowPerCommunicationType() {
        SMSAlertActivity screen = openFromDrawer();
        RecyclerView info = list(screen, SMSAlertsInfoFragment.class);
        waitUntil(() -> info.getAdapter().getItemCount() > 0);

        // Each communication type gets one row with its label and number, in this order; the Card
        // Holders row has a label only.
        assertEquals(Arrays.asList(
                Arrays.asList("Permanent", "9876543210"),
                Arrays.asList("Communication", "9876500011"),
                Arrays.asList("Key Official", "9876500022"),
                Arrays.asList("Receipt Requirement", "9876500033"),
                Arrays.asList("Card Holders")), rows(info));
    }

    @Test
    public void pullToRefreshOfflineStopsTheSpinner() {
        SMSAlertActivity screen = openFromDrawer();
        RecyclerView info = list(screen, SMSAlertsInfoFragment.class);
        waitUntil(() -> info.getAdapter().getItemCount() > 0);
        // The listener is called directly through SwipeRefreshLayout's private mListener because
        // no swipe gesture is simulated; setRefreshing(true) beforehand shows that the offline
        // path turns the spinner off.
        online(screen, false);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) info.getParent();
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();

        assertTrue(screen.findViewById(R.id.no_internet_view).isShown());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void editingTheCommunicationAlertsStoresTheirBitsAndTheReloadShowsThem() {
        SMSAlertActivity screen = openFromDrawer();
        RecyclerView options = openOptions(screen, "Communication");
        Map<String, CheckBox> boxes = checkBoxes(options);
        // The Communication type maps to bit 2 of each alert's preferred mask: a box is checked
        // exactly when that bit is set, and the template name is the assertion message.
        for (Alert a : money().alertsOf(fleetCustomer())) {
            assertEquals(a.template, (a.preferred & 2) != 0, boxes.get(a.template).isChecked());
        }

        click(boxes.get("Card Hotlist"));
        click(boxes.get("Cash Sale"));
        layout(options);
        // The save button is inside the options list's last row, so the list is laid out first to
        // make that row a child.
        click(options.getChildAt(options.getChildCount() - 1).findViewById(R.id.actionButton));
        waitForDialog("SMS alert preferences updated successfully");

        // Each toggle changes only bit 2. Card Hotlist was checked, because the reload must show
        // it unchecked, and it ends at 5 with bit 2 cleared. Cash Sale was unchecked and ends at
        // 2. CCMS Sale was not touched and keeps 9.
        assertEquals(5, alert("Card Hotlist").preferred);
        assertEquals(2, alert("Cash Sale").preferred);
        assertEquals(9, alert("CCMS Sale").preferred);
        // Rows are read again on each poll because the reload rebinds the list's views.
        waitUntil(() -> checkBoxes(options).get("Cash Sale").isChecked() && !checkBoxes(options).get("Card Hotlist").isChecked());
    }

    @Test
    public void cardHoldersGetOnlyTheSixSaleAndLimitAlerts() {
        SMSAlertActivity screen = openFromDrawer();
        RecyclerView options = openOptions(screen, "Card Holders");

        // List.copyOf keeps the LinkedHashMap's key order, so the assertion checks both which
        // alerts are shown and their order.
        List<String> shown = List.copyOf(checkBoxes(options).keySet());
        assertEquals(Arrays.asList("CCMS Sale", "Credit Sale", "Cash Sale", "CCMS Auth", "CCMS Reload", "CCMS Limit Update"), shown);
    }

    @Test
    public void withoutTheUpdatePermissionSaveSendsNothing() {
        // The menu is removed before the screen opens, so the screen never has the UpdateSMSAlerts
        // permission.
        fleetCustomer().menus.remove("UpdateSMSAlerts");
        SMSAlertActivity screen = openFromDrawer();
        RecyclerView options = openOptions(screen, "Permanent");
        click(checkBoxes(options).get("Cash Sale"));
        layout(options);
        click(options.getChildAt(options.getChildCount() - 1).findViewById(R.id.actionButton));

        // No backend call may end with UpdateSMSAlerts, and Cash Sale's stored mask stays 0 even
        // though its box was toggled.
        assertTrue(backend.calls.stream().noneMatch(c -> c.endsWith("UpdateSMSAlerts")));
        assertEquals(0, alert("Cash Sale").preferred);
    }
}
