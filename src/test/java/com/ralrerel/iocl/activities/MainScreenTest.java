package com.ralrerel.iocl.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.AppTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.login.LoginActivity;
import com.ralrerel.iocl.activities.notification.NotificationTabsActivity;
import com.ralrerel.iocl.backend.LoginRoutes;
import com.ralrerel.iocl.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The main screen after sign-in: dashboard (J9, J10), drawer (J16), notifications (J17), help (J18), logout (J19). */
public class MainScreenTest extends AppTest {

    private static View find(MainActivity main, int id) {
        return main.getWindow().getDecorView().findViewById(id);
    }

    /** Clicks the drawer row whose title is the given text. */
    private static void drawerItem(MainActivity main, String title) {
        RecyclerView items = (RecyclerView) find(main, R.id.navItemsRV);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 5000);
        for (int i = 0; i < items.getChildCount(); i++) {
            View row = items.getChildAt(i);
            if (texts(row).contains(title)) {
                click(row);
                return;
            }
        }
        throw new AssertionError("no drawer item " + title + " in " + texts(items));
    }

    @Test
    public void dashboardShowsCustomerAndTheBalanceTheServerComputes() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        assertEquals("Sharma Transport", ((TextView) find(main, R.id.customerNameTV)).getText().toString());
        assertTrue(((TextView) find(main, R.id.customerIDTV)).getText().toString().endsWith(": 1000012345"));
        TextView balance = (TextView) find(main, R.id.ccmsBalanceValueTV);
        waitUntil(() -> balance.getText().toString().equals("₹ 25430.75"));
        assertTrue(((TextView) find(main, R.id.totalPointsTV)).getText().toString().contains("1520"));
        assertEquals("25430.756", PreferenceManager.getInstance().getCCMSBalance());
    }

    @Test
    public void pullToRefreshReloadsTheBalance() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        TextView balance = (TextView) find(main, R.id.ccmsBalanceValueTV);
        waitUntil(() -> balance.getText().toString().equals("₹ 25430.75"));
        backend.area(LoginRoutes.class).users.get("fleetuser").ccmsBalance = 100.5;
        main.hitNetworkCall(true);
        waitUntil(() -> balance.getText().toString().equals("₹ 100.50"));
    }

    @Test
    public void expiredSessionSignsInAgainAndRetriesTheBalance() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        TextView balance = (TextView) find(main, R.id.ccmsBalanceValueTV);
        waitUntil(() -> balance.getText().toString().equals("₹ 25430.75"));
        backend.area(LoginRoutes.class).sessions.clear();
        backend.area(LoginRoutes.class).users.get("fleetuser").ccmsBalance = 7;
        main.hitNetworkCall(true);
        waitUntil(() -> balance.getText().toString().equals("₹ 7.00"));
        assertEquals(1, backend.area(LoginRoutes.class).sessions.size());
    }

    @Test
    public void notificationsOpenFromTheToolbar() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        shadowOf(main).clickMenuItem(R.id.action_notification);
        NotificationTabsActivity notifications = next(main, NotificationTabsActivity.class);
        assertEquals(0, notifications.getIntent().getIntExtra("Tab_Position", -1));
    }

    @Test
    public void helpSheetDialsTheHelpdesk() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        click(find(main, R.id.fab));
        HomeSnackBar help = next(main, HomeSnackBar.class);
        click(help.findViewById(R.id.phone_call_lay));
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + help.getString(R.string.helpdesk_number), dial.getData().toString());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        drawerItem(main, "Logout");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> backend.area(LoginRoutes.class).sessions.isEmpty());
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, LoginActivity.class);
        assertFalse(PreferenceManager.getInstance().getIsUserLoggedinStatus());
    }

    @Test
    public void rechargeIsHiddenFromTheDrawerWhenNotAllowed() {
        backend.area(LoginRoutes.class).users.get("fleetuser").razorPayAllowed = false;
        MainActivity main = signIn("fleetuser", "Fleet@123");
        RecyclerView items = (RecyclerView) find(main, R.id.navItemsRV);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 5000);
        assertFalse(texts(items).contains("Recharge"));
        assertTrue(texts(items).contains("Redeem"));
    }
}
