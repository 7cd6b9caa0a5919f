/*
 * The tests drive the main screen the way a user reaches it: sign in from the launcher against the
 * backend's seeded data, then tap, pull, pause and resume while the test edits the backend's users
 * and sessions in between. The private helpers find list rows by their visible texts, open the
 * drawer, fire the refresh listener directly, and run the card-or-vehicle dialog, returning its
 * result to the main screen. Most tests change backend state first, then trigger a reload, then
 * poll with waitUntil, because replies arrive on other threads. PreferenceManager and the chat
 * provider are process-wide singletons, so tests reset or overwrite what they read.
 */
package com.ralrerel.iocl.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.ralrerel.iocl.AppTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.login.LoginActivity;
import com.ralrerel.iocl.activities.login.PreLoginRecoveryActionsActivity;
import com.ralrerel.iocl.activities.notification.NotificationTabsActivity;
import com.ralrerel.iocl.activities.recharge.RechargeActivity;
import com.ralrerel.iocl.activities.redeem.RedeemOptionsActivity;
import com.ralrerel.iocl.activities.telematics.TelematicsTabsActivity;
import com.ralrerel.iocl.activities.transactions.TransactionsTabsActivity;
import com.ralrerel.iocl.backend.LoginRoutes;
import com.ralrerel.iocl.preference.PreferenceManager;

import org.junit.Test;
import com.ralrerel.iocl.activities.cards.CardTabsActivity;
import com.ralrerel.iocl.activities.dialog.ModifyLimitUnblockPinActivity;
import com.ralrerel.iocl.backend.CardRoutes;
import com.ralrerel.iocl.backend.Crypto;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import zendesk.chat.Chat;

/**
 * The main screen after sign-in: dashboard, its Unblock PIN and Modify Limits tiles,
 * drawer, notifications, help, logout.
 */
public class MainScreenTest extends AppTest {

    /**
     * Searches from the window's decor view, so toolbar actions such as the notification icon and
     * the drawer's list are reached as well as the content.
     */
    private static View find(MainActivity main, int id) {
        return main.getWindow().getDecorView().findViewById(id);
    }

    /** Clicks the row of the list (drawer or dashboard tiles) whose title is the given text. */
    private static void clickRow(MainActivity main, int list, String title) {
        // Only rows currently attached to the RecyclerView are searched, so an item scrolled out
        // of view is reported as missing. A list id that is not a RecyclerView fails on the cast.
        RecyclerView items = (RecyclerView) find(main, list);
        for (int i = 0; i < items.getChildCount(); i++) {
            View row = items.getChildAt(i);
            // texts() keeps only visible, non-empty text views and contains() compares whole
            // strings, so the title must be shown exactly as given.
            if (texts(row).contains(title)) {
                click(row);
                return;
            }
        }
        throw new AssertionError("no item " + title + " in " + texts(items));
    }

    /** Opens the drawer (without its slide, which needs drawing) and clicks the item. */
    private static void drawerItem(MainActivity main, String title) {
        // With a MainActivity argument this resolves to the private overload below, whose returned
        // list is not needed here.
        openDrawer(main);
        clickRow(main, R.id.navItemsRV, title);
    }

    /**
     * Taking MainActivity makes this overload more specific than AppTest.openDrawer(Activity), so
     * calls in this class land here. The explicit AppTest prefix on the next line keeps it from
     * calling itself.
     */
    private static View openDrawer(MainActivity main) {
        AppTest.openDrawer(main);
        return find(main, R.id.navItemsRV);
    }

    private static void tile(MainActivity main, String title) {
        clickRow(main, R.id.recyclerview, title);
    }

    /** Pulls the dashboard down as a user does: the swipe layout calls its refresh listener. */
    private static void pullToRefresh(MainActivity main) {
        try {
            // The private field is looked up by name. If the library renames it,
            // NoSuchFieldException is rethrown as IllegalStateException. Calling onRefresh skips
            // the gesture, so the layout's spinner shows only what the app's listener sets.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(find(main, R.id.swipeRefreshLayout))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the card-or-vehicle dialog a tile opened, and hands its result back as Android does. */
    private static void enterCardOrVehicle(MainActivity main, String cardOrVehicle) {
        // Peeking leaves the started intent queued so next() can still take it, and keeps the
        // request needed to route the result back to it.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        ModifyLimitUnblockPinActivity dialog = next(main, ModifyLimitUnblockPinActivity.class);
        type(dialog.findViewById(R.id.autoComplete_field_edt), cardOrVehicle);
        click(dialog.findViewById(R.id.submit_button));
        // The dialog's result code and data go back to the main screen as the answer to that exact
        // request. Callers then wait for, or assert on, what the main screen shows.
        shadowOf(main).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    /** Signs fleetuser in as AppTest.signIn does, keeping the main screen's lifecycle at hand. */
    private static ActivityController<MainActivity> signInToAMainScreenThatPausesAndResumes() {
        // Same steps as AppTest.signIn, but it builds the activity itself. That keeps the
        // ActivityController that AppTest.start discards, so tests can call pause() and resume().
        LoginActivity login = start(LoginActivity.class, null);
        type(login.findViewById(R.id.usernameET), "fleetuser");
        type(login.findViewById(R.id.passwordET), "Fleet@123");
        click(login.findViewById(R.id.loginBtn));
        waitUntil(login::isFinishing);
        // The started intent is taken without checking its target; setup() runs create, start and
        // resume, and the callers' waitUntil idles the looper afterwards.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
    }

    @Test
    public void dashboardShowsCustomerAndTheBalanceTheServerComputes() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        assertEquals("Sharma Transport", ((TextView) find(main, R.id.customerNameTV)).getText().toString());
        assertTrue(((TextView) find(main, R.id.customerIDTV)).getText().toString().endsWith(": 1000012345"));
        TextView balance = (TextView) find(main, R.id.ccmsBalanceValueTV);
        waitUntil(() -> balance.getText().toString().equals("₹ 25430.75"));
        assertTrue(((TextView) find(main, R.id.totalPointsTV)).getText().toString().contains("1520"));
        // Preferences keep the server's raw "25430.756" while the view shows "₹ 25430.75": two
        // decimals, cut off rather than rounded, since rounding would give 25430.76.
        assertEquals("25430.756", PreferenceManager.getInstance().getCCMSBalance());
    }

    @Test
    public void pullToRefreshReloadsTheBalance() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        TextView balance = (TextView) find(main, R.id.ccmsBalanceValueTV);
        waitUntil(() -> balance.getText().toString().equals("₹ 25430.75"));
        // The balance changes on the backend only after the first load, so the new text can appear
        // only if the pull fetches again; 100.5 is shown padded as "100.50".
        backend.area(LoginRoutes.class).users.get("fleetuser").ccmsBalance = 100.5;
        pullToRefresh(main);
        waitUntil(() -> balance.getText().toString().equals("₹ 100.50"));
    }

    @Test
    public void backFromRechargeReloadsTheBalance() {
        ActivityController<MainActivity> main = signInToAMainScreenThatPausesAndResumes();
        TextView balance = (TextView) find(main.get(), R.id.ccmsBalanceValueTV);
        waitUntil(() -> balance.getText().toString().equals("₹ 25430.75"));
        // The recharge screen is never run: its intent is only taken off the queue.
        // pause().resume() then plays the return from it, after the balance has changed on the
        // backend.
        click(find(main.get(), R.id.rechargeBtn));
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        backend.area(LoginRoutes.class).users.get("fleetuser").ccmsBalance = 30430.75;
        main.pause().resume();
        waitUntil(() -> balance.getText().toString().equals("₹ 30430.75"));
    }

    @Test
    public void expiredSessionSignsInAgainAndRetriesTheBalance() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        TextView balance = (TextView) find(main, R.id.ccmsBalanceValueTV);
        waitUntil(() -> balance.getText().toString().equals("₹ 25430.75"));
        // With every session dropped, the balance request is refused; the app must sign in again
        // and retry. Exactly one session afterwards is that new sign-in. A balance of 7 shows as
        // "7.00".
        backend.area(LoginRoutes.class).sessions.clear();
        backend.area(LoginRoutes.class).users.get("fleetuser").ccmsBalance = 7;
        pullToRefresh(main);
        waitUntil(() -> balance.getText().toString().equals("₹ 7.00"));
        assertEquals(1, backend.area(LoginRoutes.class).sessions.size());
    }

    @Test
    public void signInAgainOnResumeWithAnExpiringTokenStopsTheRefreshSpinner() {
        ActivityController<MainActivity> main = signInToAMainScreenThatPausesAndResumes();
        TextView balance = (TextView) find(main.get(), R.id.ccmsBalanceValueTV);
        waitUntil(() -> balance.getText().length() > 0);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) find(main.get(), R.id.swipeRefreshLayout);
        // The first pass's sign-in succeeds; the second is refused because the user is locked.
        // Either way the spinner that starts on resume must stop.
        for (boolean locked : new boolean[]{false, true}) {
            // Back on the main screen with less than an hour left on the telematics token.
            PreferenceManager.getInstance().setTelematicsGraphQLKey(Crypto.token(501, 1800));
            backend.area(LoginRoutes.class).users.get("fleetuser").locked = locked;
            main.pause().resume();
            assertTrue(swipe.isRefreshing());
            waitUntil(() -> !swipe.isRefreshing());
        }
        // Three sign-ins in total: one from signInToAMainScreenThatPausesAndResumes, plus one for
        // each of the two passes.
        assertEquals(3, backend.calls.stream().filter(c -> c.endsWith("AuthenticateUserEncrptMobApp")).count());
    }

    @Test
    public void balanceRefusedForAnExpiredPasswordOffersReset() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        // The expired password is set only after sign-in, so it is the refresh's balance request
        // that meets it.
        backend.area(LoginRoutes.class).users.get("fleetuser").passwordExpired = true;
        pullToRefresh(main);
        waitUntil(() -> texts(dialogView()).contains(main.getString(R.string.password_expired_info)));
        click(dialogView().findViewById(R.id.action_btn));
        assertEquals("Reset Password", next(main, PreLoginRecoveryActionsActivity.class).getIntent().getStringExtra("title"));
    }

    @Test
    public void notificationsOpenFromTheToolbar() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        click(find(main, R.id.action_notification));
        NotificationTabsActivity notifications = next(main, NotificationTabsActivity.class);
        assertEquals(2, ((TabLayout) notifications.findViewById(R.id.tabs)).getTabCount());
        // The empty-list layout is visible, so the seeded data gives this customer no notification
        // rows.
        assertEquals(View.VISIBLE, notifications.findViewById(R.id.no_cards_items_Lay).getVisibility());
    }

    @Test
    public void helpSheetDialsTheHelpdeskAndRoadsideAndMailsTheHelpdesk() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        // rows and shown are parallel. Indexes 0 and 1 are the helpdesk and roadside numbers,
        // expected as ACTION_DIAL with "tel:", and index 2 is the mail address, expected as
        // ACTION_SENDTO with "mailto:". Each pass reopens the sheet from the fab because a tap
        // finishes it.
        int[] rows = {R.id.phone_call_lay, R.id.phone_call_roadside_lay, R.id.send_mail_lay};
        String[] shown = {main.getString(R.string.helpdesk_number), main.getString(R.string.road_assistance_number), main.getString(R.string.helpdesk_email)};
        // The device has a mail app.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "com.example.mail.Compose";
        // The registered intent must equal the one the sheet builds, same action and mailto URI,
        // for the package manager to report an app that can take it.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + shown[2])), mailApp);
        for (int i = 0; i < rows.length; i++) {
            click(find(main, R.id.fab));
            HomeSnackBar help = next(main, HomeSnackBar.class);
            assertTrue(texts(help.findViewById(rows[i])).contains(shown[i]));
            click(help.findViewById(rows[i]));
            Intent started = shadowOf(help).getNextStartedActivity();
            assertEquals(i < 2 ? Intent.ACTION_DIAL : Intent.ACTION_SENDTO, started.getAction());
            assertEquals((i < 2 ? "tel:" : "mailto:") + shown[i], started.getData().toString());
            assertTrue(help.isFinishing());
        }
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        drawerItem(main, "Logout");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The session must end on the backend before the login screen counts; both are polled
        // because the logout reply arrives on another thread.
        waitUntil(() -> backend.area(LoginRoutes.class).sessions.isEmpty());
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, LoginActivity.class);
        assertFalse(PreferenceManager.getInstance().getIsUserLoggedinStatus());
    }

    @Test
    public void rechargeIsHiddenFromTheDrawerWhenNotAllowed() {
        // The flag is set before signing in so every reply of this session carries it. Redeem is
        // checked too, so the drawer is known to be filled and not just empty.
        backend.area(LoginRoutes.class).users.get("fleetuser").razorPayAllowed = false;
        MainActivity main = signIn("fleetuser", "Fleet@123");
        View items = openDrawer(main);
        assertFalse(texts(items).contains("Recharge"));
        assertTrue(texts(items).contains("Redeem"));
    }

    @Test
    public void unblockPinTileUnblocksTheCardOfTheVehicleEntered() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        tile(main, "Unblock PIN");
        // Peeking leaves the intent for enterCardOrVehicle to consume.
        assertEquals(main.getString(R.string.unblock_card_pin), shadowOf(main).peekNextStartedActivity().getStringExtra("title"));
        // A vehicle number is entered; the success message names the card, and the backend's
        // record for that card must now be ACTIVE.
        enterCardOrVehicle(main, "MH14EF9012");
        waitUntil(() -> texts(dialogView()).contains("PIN of card 7001234500039012 unblocked successfully"));
        LoginRoutes.Customer fleet = backend.area(LoginRoutes.class).users.get("fleetuser");
        assertEquals(CardRoutes.ACTIVE, backend.area(CardRoutes.class).find(fleet, "7001234500039012", "").status);
    }

    @Test
    public void unblockRetriedAfterSigningInAgainIsNotSentOnceMoreWhenTheScreenSignsInOnResume() throws InterruptedException {
        ActivityController<MainActivity> main = signInToAMainScreenThatPausesAndResumes();
        TextView balance = (TextView) find(main.get(), R.id.ccmsBalanceValueTV);
        waitUntil(() -> balance.getText().length() > 0);
        // Dropping the sessions makes the unblock request fail first, so it is sent again after a
        // fresh sign-in. The count taken below includes that retry.
        backend.area(LoginRoutes.class).sessions.clear();
        tile(main.get(), "Unblock PIN");
        enterCardOrVehicle(main.get(), "MH14EF9012");
        waitUntil(() -> texts(dialogView()).contains("PIN of card 7001234500039012 unblocked successfully"));
        long unblocks = backend.calls.stream().filter(c -> c.endsWith("Card/UnblockCard")).count();

        // Back on the main screen with less than an hour left on the telematics token: it signs in again.
        PreferenceManager.getInstance().setTelematicsGraphQLKey(Crypto.token(501, 1800));
        main.pause().resume();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) find(main.get(), R.id.swipeRefreshLayout);
        waitUntil(() -> !swipe.isRefreshing());
        // A request sent after that sign-in would have reached the stand-in well within this time.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(unblocks, backend.calls.stream().filter(c -> c.endsWith("Card/UnblockCard")).count());
    }

    @Test
    public void modifyLimitsTileRejectsAShortCardNumberAndOffersToRetry() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        tile(main, "Modify Limits");
        // "70012345" has 8 digits, short of 16. The message is asserted with no wait, and
        // action_btn reopens the dialog titled Modify Limits.
        enterCardOrVehicle(main, "70012345");
        assertTrue(texts(dialogView()).contains(main.getString(R.string.card_should_be_16_digit_number)));
        click(dialogView().findViewById(R.id.action_btn));
        assertEquals(main.getString(R.string.modify_limits), shadowOf(main).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void tilesNeedTheMenuPermissionsOfTheLogin() {
        // Both tiles stay listed, or clickRow would throw, but without these menu permissions
        // neither tap starts anything.
        backend.area(LoginRoutes.class).users.get("fleetuser").menus.removeAll(java.util.List.of("PIN Unblock", "Update Limits"));
        MainActivity main = signIn("fleetuser", "Fleet@123");
        tile(main, "Unblock PIN");
        tile(main, "Modify Limits");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void telematicsOnlyCustomerSeesThePlaceholderPanel() {
        // This customer's panel shows the masked placeholder with recharge disabled, and no
        // balance request is ever sent for it.
        MainActivity main = signIn("teleonly", "Tele@123");
        assertTrue(texts(find(main, R.id.ccmsBalanceValueTV)).get(0).startsWith("₹ XXXXX"));
        assertFalse(find(main, R.id.rechargeBtn).isEnabled());
        assertTrue(texts(openDrawer(main)).contains("Logout"));
        assertTrue(backend.calls.stream().noneMatch(c -> c.contains("GetCustomerBalanceInfo")));

        // Its logout ends the session on the device only.
        clickRow(main, R.id.navItemsRV, "Logout");
        // No wait before next(): this logout starts the login screen without any server round
        // trip, and no LogoutUser call reaches the backend.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        next(main, LoginActivity.class);
        assertFalse(PreferenceManager.getInstance().getIsUserLoggedinStatus());
        assertTrue(backend.calls.stream().noneMatch(c -> c.endsWith("LogoutUser")));
    }

    @Test
    public void driverSeesNeitherTelematicsNorModifyLimits() {
        // The user type is changed before sign-in; Unblock PIN and Cards are checked too, so the
        // lists are known to be filled.
        backend.area(LoginRoutes.class).users.get("fleetuser").type = "Driver";
        MainActivity main = signIn("fleetuser", "Fleet@123");
        List<String> tiles = texts(find(main, R.id.recyclerview));
        assertTrue(tiles.contains("Unblock PIN"));
        assertFalse(tiles.contains("Telematics") || tiles.contains("Modify Limits"));
        List<String> drawer = texts(openDrawer(main));
        assertTrue(drawer.contains("Cards"));
        assertFalse(drawer.contains("Telematics"));
    }

    @Test
    public void expiredSessionWhoseSignInIsRefusedReturnsToLoginSayingSo() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        TextView balance = (TextView) find(main, R.id.ccmsBalanceValueTV);
        waitUntil(() -> balance.getText().length() > 0);
        backend.area(LoginRoutes.class).sessions.clear();
        // After the sessions are dropped, the changed password makes the automatic sign-in with
        // stored credentials fail. The app must then leave for the login screen with its
        // session-expired message.
        backend.area(LoginRoutes.class).users.get("fleetuser").password = "Changed@123";
        pullToRefresh(main);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        LoginActivity login = next(main, LoginActivity.class);
        TextView error = login.findViewById(R.id.error_message_ET);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(login.getString(R.string.session_expired_login_again), error.getText().toString());
        assertFalse(PreferenceManager.getInstance().getIsUserLoggedinStatus());
    }

    @Test
    public void drawerOpensTelematicsRedeemAndTransactionsAndStartsLiveChatAsTheCustomer() {
        // The chat provider is process-wide, so visitor info is cleared first; the later check can
        // pass only if Live Chat Support sets it.
        Chat.INSTANCE.providers().profileProvider().setVisitorInfo(null, null);
        MainActivity main = signIn("fleetuser", "Fleet@123");
        drawerItem(main, "Telematics");
        next(main, TelematicsTabsActivity.class);
        drawerItem(main, "Redeem");
        next(main, RedeemOptionsActivity.class);
        drawerItem(main, "Transactions");
        next(main, TransactionsTabsActivity.class);

        // Live chat hands the chat service the customer's name, with the customer code as phone number.
        drawerItem(main, "Live Chat Support");
        // The private fields are read by name, since the check needs what was handed to the
        // provider.
        Object visitor = ReflectionHelpers.getField(Chat.INSTANCE.providers().profileProvider(), "visitorInfo");
        assertEquals("Sharma Transport", ReflectionHelpers.getField(visitor, "name"));
        assertEquals("1000012345", ReflectionHelpers.getField(visitor, "phoneNumber"));
    }

    @Test
    public void drawerCardsOpensTheCardTabs() {
        MainActivity main = signIn("fleetuser", "Fleet@123");
        drawerItem(main, "Cards");
        Intent cards = shadowOf(main).getNextStartedActivity();
        assertEquals(CardTabsActivity.class.getName(), cards.getComponent().getClassName());
        // A default of -1 makes a missing Tab_Position extra fail instead of passing as 0.
        assertEquals(0, cards.getIntExtra("Tab_Position", -1));
    }
}
