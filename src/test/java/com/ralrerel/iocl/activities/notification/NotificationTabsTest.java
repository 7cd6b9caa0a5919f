/*
 * Opens the notifications screen from the main screen's toolbar menu after signing in. It checks
 * the title, the two tabs in order, and that each tab's page shows its empty-state layout. The
 * second test forces pull-to-refresh on each page while offline and checks that the spinner is
 * turned off again.
 */
package com.ralrerel.iocl.activities.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.cards.CardsTest;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.fragments.notifications.TelematicsNotificationFragment;
import com.ralrerel.iocl.fragments.notifications.XtrapowerNotificationFragment;

import org.junit.Test;

import java.util.List;

/** The notifications screen the main screen's toolbar icon opens (it has no data source). */
public class NotificationTabsTest extends CardsTest {

    @Test
    public void notificationsShowTwoTabsWithTheirEmptyState() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        // Fires the toolbar item as a tap would, and the screen it started is taken next.
        shadowOf(main).clickMenuItem(R.id.action_notification);
        NotificationTabsActivity screen = next(main, NotificationTabsActivity.class);

        assertEquals("Notifications", screen.getSupportActionBar().getTitle().toString());
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals("XtraPower", tabs.getTabAt(0).getText().toString());
        assertEquals("Telematics", tabs.getTabAt(1).getText().toString());
        XtrapowerNotificationFragment xtrapower = page(screen, XtrapowerNotificationFragment.class);
        assertEquals(View.VISIBLE, xtrapower.getView().findViewById(R.id.no_cards_items_Lay).getVisibility());
        TelematicsNotificationFragment telematics = page(screen, TelematicsNotificationFragment.class);
        assertEquals(View.VISIBLE, telematics.getView().findViewById(R.id.no_cards_items_Lay).getVisibility());
    }

    @Test
    public void refreshOfflineStopsItsSpinner() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        shadowOf(main).clickMenuItem(R.id.action_notification);
        NotificationTabsActivity screen = next(main, NotificationTabsActivity.class);
        // Both pages get the same offline check. Each is a fragment that also implements the
        // refresh listener, which the cast below relies on.
        for (Fragment tab : List.of(page(screen, XtrapowerNotificationFragment.class), page(screen, TelematicsNotificationFragment.class))) {
            View page = tab.getView();
            online(screen, false);
            SwipeRefreshLayout swipe = page.findViewById(R.id.swiperefresh_layout);
            // The spinner is switched on by hand and onRefresh is called directly, so the assert
            // shows the offline path turns it off, not that it was never on.
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) tab).onRefresh();
            assertFalse(swipe.isRefreshing());
        }
    }
}
