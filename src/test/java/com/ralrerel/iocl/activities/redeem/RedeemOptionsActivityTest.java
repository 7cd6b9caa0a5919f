/*
 * Tests redeeming loyalty points, for a CCMS recharge or for a catalogue gift. The screen opens
 * from the dashboard, and each option shows a fragment that shown() finds once the main looper is
 * idle. The CCMS path types points, asks for an OTP, then redeems with the OTP the money() backend
 * issued last. The gift path walks the catalogue from category to item and confirms in an OTP
 * dialog. Tests check points, CCMS balance and stored preferences after success. They also check
 * that points stay untouched, and no redeem call is made, when amounts are refused, re-sign-in
 * fails, the balance is unknown or short, or the customer is a driver.
 */
package com.ralrerel.iocl.activities.redeem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.AppTest;
import com.ralrerel.iocl.MoneyTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.backend.Backend;
import com.ralrerel.iocl.backend.LoginRoutes;
import com.ralrerel.iocl.fragments.redeem.CCMSRechargeFragment;
import com.ralrerel.iocl.fragments.redeem.GiftCategorytemsDescriptionFragment;
import com.ralrerel.iocl.fragments.redeem.GiftCategorytemsFragment;
import com.ralrerel.iocl.fragments.redeem.GifttemsFragment;
import com.ralrerel.iocl.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Redeeming points: for a CCMS recharge (with an OTP) or for a gift of the catalogue. */
public class RedeemOptionsActivityTest extends MoneyTest {

    /** Opens the screen from the dashboard's redeem area. */
    private RedeemOptionsActivity open() {
        return fromDashboard(R.id.redeemLL, RedeemOptionsActivity.class);
    }

    private static View shown(RedeemOptionsActivity screen, Class<? extends Fragment> type) {
        // Idling first runs any fragment transaction the tap committed. The method returns the
        // view of the first fragment of that type that has one, and fails the test otherwise.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void tap(View view) {
        click(view);
        // Each tap drains the looper, so the next lookup sees what the click produced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View ccmsRecharge(RedeemOptionsActivity screen) {
        tap(screen.findViewById(R.id.redeemForCCMSLL));
        return shown(screen, CCMSRechargeFragment.class);
    }

    /** Asks to redeem these points and waits for the OTP panel. */
    private void requestOtp(View form, String points) {
        type(form.findViewById(R.id.pointsToRedeemET), points);
        tap(form.findViewById(R.id.sumitBtn));
        // The OTP panel becomes visible only once the server has answered the request, so the wait
        // polls for it.
        waitUntil(() -> form.findViewById(R.id.OTPLL).getVisibility() == View.VISIBLE);
    }

    private void redeemWith(View form, String otp) {
        type(form.findViewById(R.id.otpET), otp);
        tap(form.findViewById(R.id.redeemBtn));
    }

    private LoginRoutes.Customer customer() {
        return fleetCustomer();
    }

    @Test
    public void redeemingPointsForCcmsRechargeCreditsTheAccount() {
        double balance = customer().ccmsBalance;
        RedeemOptionsActivity screen = open();
        View form = ccmsRecharge(screen);
        // The fleet customer starts with 1520 points, shown on the form.
        assertEquals(screen.getString(R.string.point_balance) + ": 1520", ((TextView) form.findViewById(R.id.pointBalTV)).getText().toString());
        requestOtp(form, "600");
        assertTrue(dialogTexts().contains("OTP sent to your registered mobile number XXXXXX3210"));

        // lastOtp is the code the backend issued for this request, so this redemption is meant to
        // succeed.
        redeemWith(form, money().lastOtp);
        waitForDialog("600 points redeemed. Rs 600.00 credited to your CCMS account.");
        // 1520 − 600 = 920 points left. The 600 points add 600 to the CCMS balance, one rupee per
        // point.
        assertEquals(920, customer().points);
        assertEquals(balance + 600, customer().ccmsBalance, 0.001);
        assertEquals("920", PreferenceManager.getInstance().getTotalPointsToRedeem());
        assertEquals(screen.getString(R.string.point_balance) + ": 920", ((TextView) form.findViewById(R.id.pointBalTV)).getText().toString());
        // The dashboard behind the redeem screen also shows the new point balance.
        assertTrue(texts(main.getWindow().getDecorView()).contains("You have 920 points in your account"));
    }

    @Test
    public void pointsAboveTheBalanceOrBelowTheMinimumAreRefused() {
        RedeemOptionsActivity screen = open();
        View form = ccmsRecharge(screen);
        // 2000 is more than the 1520 points held, so it is refused as an invalid amount.
        type(form.findViewById(R.id.pointsToRedeemET), "2000");
        tap(form.findViewById(R.id.sumitBtn));
        assertTrue(dialogTexts().contains(screen.getString(R.string.invalid_amount)));

        // 100 is under the 500-point minimum, which has its own message.
        type(form.findViewById(R.id.pointsToRedeemET), "100");
        tap(form.findViewById(R.id.sumitBtn));
        assertTrue(dialogTexts().contains(screen.getString(R.string.minimum) + " 500 " + screen.getString(R.string.points_required_for_redemption)));
        // Neither refusal sent a redeem request.
        assertTrue(backend.calls.stream().noneMatch(c -> c.endsWith("requestLoyaltyRedeem")));
    }

    @Test
    public void wrongOtpFailsAndARegeneratedOtpRedeems() {
        RedeemOptionsActivity screen = open();
        View form = ccmsRecharge(screen);
        requestOtp(form, "500");
        String first = money().lastOtp;
        // Picks a six-digit code that differs from the one issued, whatever that one is.
        redeemWith(form, first.equals("111111") ? "222222" : "111111");
        waitForDialog("Invalid OTP");
        // A wrong OTP leaves the 1520 points untouched.
        assertEquals(1520, customer().points);

        // Regenerating issues a new code, which lastOtp then holds. Redeeming 500 with it leaves
        // 1520 − 500 = 1020.
        tap(form.findViewById(R.id.regenrateOTPBtn));
        waitForDialog("OTP resent to your registered mobile number XXXXXX3210");
        redeemWith(form, money().lastOtp);
        waitForDialog("500 points redeemed. Rs 500.00 credited to your CCMS account.");
        assertEquals(1020, customer().points);
    }

    @Test
    public void signInAgainThatFailsEndsTheWaitAndSaysSo() {
        RedeemOptionsActivity screen = open();
        View form = ccmsRecharge(screen);
        // Clearing every session forces the app to sign in again before redeeming. The sign-in
        // route now answers 503, so that retry fails.
        backend.area(LoginRoutes.class).sessions.clear();
        backend.route(Backend.XTRAPOWER + "Login/AuthenticateUserEncrptMobApp", r -> Backend.Reply.status(503, "{}"));
        type(form.findViewById(R.id.pointsToRedeemET), "600");
        tap(form.findViewById(R.id.sumitBtn));

        waitForDialog("Failed");
        // The failure also closes the progress dialog; none is left showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        assertEquals(1520, customer().points);
    }

    /** Opens the product of the gift catalogue: category, then item. */
    private View product(RedeemOptionsActivity screen, String category, String item) {
        // The gift option, found by its visible title; the tap lands on the row that holds it.
        View option = textView(screen.getWindow().getDecorView(), screen.getString(R.string.money_redeem_for_gifts));
        while (!option.isClickable()) option = (View) option.getParent();
        // The climb from the visible title up to its first clickable ancestor must end on the gift
        // option's row.
        assertEquals(R.id.redeemForGiftsLL, option.getId());
        tap(option);
        RecyclerView categories = shown(screen, GifttemsFragment.class).findViewById(R.id.recyclerview);
        // Categories load after a server call. The test polls until the adapter has rows, then
        // lays the list out so the row views exist for textView to find.
        waitUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
        layout(categories);
        click(textView(categories, category));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView items = shown(screen, GiftCategorytemsFragment.class).findViewById(R.id.recyclerview);
        // The items of the chosen category load the same way and need the same wait and layout.
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        layout(items);
        click(textView(items, item));
        return shown(screen, GiftCategorytemsDescriptionFragment.class);
    }

    @Test
    public void redeemingPointsForAGiftPlacesTheOrder() {
        RedeemOptionsActivity screen = open();
        View product = product(screen, "Kitchen Appliances", "Pressure Cooker 3 L");
        assertEquals("Pressure Cooker 3 L", ((TextView) product.findViewById(R.id.product_name)).getText().toString());
        tap(product.findViewById(R.id.redeemBtn));
        // The prompt shows the item's price, 900 points, and the masked mobile number.
        waitForDialog("Enter the OTP sent to XXXXXX3210 to redeem 900 points for Pressure Cooker 3 L");
        Dialog otp = ShadowDialog.getLatestDialog();
        // The code goes into the dialog's own input field, not into a field on the form.
        type(otp.findViewById(R.id.input_field_edt), money().lastOtp);
        tap(otp.findViewById(R.id.submit_button));

        // Only the end of the message is matched.
        waitUntil(() -> dialogTexts().stream().anyMatch(t -> t.endsWith("placed for Pressure Cooker 3 L. 900 points redeemed.")));
        // 1520 − 900 = 620 points, stored in preferences too, and one gift order is recorded for
        // the customer.
        assertEquals(620, customer().points);
        assertEquals("620", PreferenceManager.getInstance().getTotalPointsToRedeem());
        assertEquals(1, money().giftOrders.get(customer().code).size());
    }

    @Test
    public void giftAboveThePointBalanceIsRefused() {
        RedeemOptionsActivity screen = open();
        View product = product(screen, "Kitchen Appliances", "Mixer Grinder 500 W");
        tap(product.findViewById(R.id.redeemBtn));

        // The item costs more than the points held, so tapping redeem only shows a toast.
        assertEquals(screen.getString(R.string.you_dont_have_enough_points_to_redeem_this_porduct), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls.stream().noneMatch(c -> c.endsWith("RequestProductRedemption")));
    }

    @Test
    public void giftWhenThePointBalanceFailedToLoadIsRefused() {
        // Signs in afresh rather than using the shared main screen, so the balance load can be
        // made to fail.
        main = AppTest.signIn("fleetuser", "Fleet@123");
        // The main screen asks for the balance 100 ms after it starts.
        unreachable(() -> {
            // The 100 ms that fire the balance request pass inside unreachable. The stored point
            // balance is therefore still empty afterwards, as the check below shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return null;
        });
        tap(main.findViewById(R.id.redeemLL));
        View product = product(next(main, RedeemOptionsActivity.class), "Kitchen Appliances", "Pressure Cooker 3 L");
        // An empty stored balance is read as too few points for any gift.
        assertEquals("", PreferenceManager.getInstance().getTotalPointsToRedeem());
        tap(product.findViewById(R.id.redeemBtn));

        assertEquals(main.getString(R.string.you_dont_have_enough_points_to_redeem_this_porduct), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls.stream().noneMatch(c -> c.endsWith("RequestProductRedemption")));
    }

    @Test
    public void driverDoesNotSeeTheGiftOption() {
        // The type is changed on the backend's customer before the screen opens, and the screen
        // then hides the gift option.
        customer().type = "Driver";
        RedeemOptionsActivity screen = open();
        assertEquals(View.GONE, screen.findViewById(R.id.redeemForGiftsLL).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.redeemForCCMSLL).getVisibility());
    }
}
