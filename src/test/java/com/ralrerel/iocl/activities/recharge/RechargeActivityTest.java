/*
 * Drives the recharge screen under Robolectric, end to end. open reaches the screen from the
 * drawer or the dashboard. enter types an amount and presses continue. waitForCheckout polls until
 * the screen starts the Razorpay checkout activity, and checkoutResult feeds that activity's
 * result back. The money() backend keeps every order, so onlyOrder can return the single order the
 * screen created, and pay can mark it paid before Checkout answers. Tests cover an unpaid result,
 * a paid one, success reported before the server has the payment, the dashboard path through
 * PaymentActivity, and the amount field's checks.
 */
package com.ralrerel.iocl.activities.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ralrerel.iocl.MoneyTest;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.backend.MoneyRoutes;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.razorpay.Checkout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Recharge of the CCMS account through Razorpay: from the drawer (order and checkout on the
 * recharge screen) and from the dashboard button (PaymentActivity), and the order's result.
 * Razorpay answers unpaid here; only these tests hand a success result, as Checkout would.
 */
public class RechargeActivityTest extends MoneyTest {

    /** Opens the recharge screen from the drawer's "Recharge" or from the dashboard's recharge button. */
    private RechargeActivity open(boolean fromDrawer) {
        // Both entry points land on RechargeActivity. After continue, only the dashboard path
        // hands the amount on to PaymentActivity, as the dashboard test shows.
        return fromDrawer ? fromDrawer("Recharge", RechargeActivity.class) : fromDashboard(R.id.rechargeBtn, RechargeActivity.class);
    }

    private static void enter(Activity screen, String amount) {
        type(screen.findViewById(R.id.amountET), amount);
        click(screen.findViewById(R.id.continueBtn));
        // Draining the main looper lets the click handler and anything it posts run before the
        // caller asserts: a dialog, a toast or the next activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for Razorpay Checkout to be opened by the screen; returns its intent. */
    private static Intent waitForCheckout(Activity screen) {
        waitUntil(() -> {
            // peek leaves the intent queued while polling. Only an intent whose component class is
            // Razorpay's CheckoutActivity ends the wait.
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && "com.razorpay.CheckoutActivity".equals(next.getComponent().getClassName());
        });
        // Taking the checkout intent off the queue here means a later getNextStartedActivity sees
        // only what the screen starts afterwards.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Checkout's result, as its activity returns it: a result code and the RESULT json. */
    private static void checkoutResult(Activity screen, Intent checkout, int code, String result) {
        Intent data = new Intent();
        data.putExtra("RESULT", result);
        // receiveResult delivers the result to the screen's onActivityResult, with the checkout
        // intent as the request. Idling then lets the screen react to it.
        shadowOf(screen).receiveResult(checkout, code, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The same error body serves both unpaid tests, yet they expect different messages for
     * NETWORK_ERROR and PAYMENT_CANCELED, so the result code picks the message.
     */
    private static final String UNPAID = "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment failed\"}}";

    private MoneyRoutes.Order onlyOrder() {
        // Fails unless exactly one order exists, which also proves the screen did not order twice.
        assertEquals(1, money().orders.size());
        return money().orders.values().iterator().next();
    }

    @Test
    public void drawerRechargeOpensCheckoutWithTheOrderAndAnUnpaidResultChangesNothing() throws Exception {
        double balance = fleetCustomer().ccmsBalance;
        RechargeActivity screen = open(true);
        enter(screen, "2500");
        Intent checkout = waitForCheckout(screen);

        MoneyRoutes.Order order = onlyOrder();
        // The order keeps rupees, but the checkout options carry the smallest currency unit: 2500
        // × 100 = 250000.
        assertEquals(2500, order.amount, 0);
        JSONObject options = new JSONObject(checkout.getStringExtra("OPTIONS"));
        assertEquals(order.pgOrderId, options.getString("order_id"));
        assertEquals(250000, options.getLong("amount"));
        assertEquals(MoneyRoutes.RAZORPAY_KEY, options.getString("key"));

        // A network error only toasts. The order stays unpaid, the CCMS balance is unchanged, and
        // no activity is started after the checkout.
        checkoutResult(screen, checkout, Checkout.NETWORK_ERROR, UNPAID);
        assertEquals("A network error occurred.", ShadowToast.getTextOfLatestToast());
        assertFalse(order.paid);
        assertEquals(balance, fleetCustomer().ccmsBalance, 0);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void paidOrderOpensTheOrderResultWithTheNewBalance() throws Exception {
        double balance = fleetCustomer().ccmsBalance;
        RechargeActivity screen = open(true);
        enter(screen, "2500");
        Intent checkout = waitForCheckout(screen);
        MoneyRoutes.Order order = onlyOrder();
        // Marks the order paid on the server with UPI as its mode before Checkout reports. The
        // result screen's lookup then finds it paid.
        money().pay(order.pgOrderId, "UPI");
        // Result code 1 is the success code these tests hand. The JSON carries the payment id and
        // order id Checkout would return.
        checkoutResult(screen, checkout, 1, new JSONObject().put("razorpay_payment_id", order.paymentId)
                .put("razorpay_order_id", order.pgOrderId).put("razorpay_signature", "stand-in").toString());

        OrderSuccessActivity result = next(screen, OrderSuccessActivity.class);
        // The status appears only after the result screen has asked the server, so the test polls
        // rather than idling once.
        waitUntil(() -> text(result, R.id.transactionStatusTV).equals("Success"));
        // Two decimals: a starting balance of 1000 would give "3500.00" here.
        String newBalance = String.format("%.2f", balance + 2500);
        assertEquals(order.ioclOrderId, text(result, R.id.orderIdTV));
        assertEquals("UPI", text(result, R.id.paymentModeTV));
        assertEquals(result.getString(R.string.Rs) + " " + newBalance, text(result, R.id.ccmsBalanceTV));
        // Preferences keep the same two-decimal string as the screen shows.
        assertEquals(newBalance, PreferenceManager.getInstance().getCCMSBalance());
    }

    @Test
    public void successBeforeThePaymentReachesTheServerShowsThePendingOrder() throws Exception {
        RechargeActivity screen = open(true);
        enter(screen, "1000");
        Intent checkout = waitForCheckout(screen);
        // Success arrives with just a payment id, and pay was never called, so the server still
        // holds the order unpaid.
        checkoutResult(screen, checkout, 1, "{\"razorpay_payment_id\":\"pay_early\"}");

        OrderSuccessActivity result = next(screen, OrderSuccessActivity.class);
        // An order still unpaid on the server shows as Pending, not Success.
        waitUntil(() -> text(result, R.id.transactionStatusTV).equals("Pending"));
        assertFalse(onlyOrder().paid);
    }

    @Test
    public void dashboardRechargeHandsTheAmountToPaymentWhichOrdersAndReportsTheUnpaidResult() {
        RechargeActivity screen = open(false);
        // Leading zeros are dropped on the way: "00300" is shown as 300 on the payment screen, and
        // the order is for 300.
        enter(screen, "00300");
        PaymentActivity payment = next(screen, PaymentActivity.class);
        // The recharge screen finishes itself once it has handed the amount on.
        assertTrue(screen.isFinishing());
        assertEquals(payment.getString(R.string.Rs) + " 300", text(payment, R.id.amountTV));
        // On this path PaymentActivity, not the recharge screen, creates the order and starts
        // Checkout.
        Intent checkout = waitForCheckout(payment);
        assertEquals(300, onlyOrder().amount, 0);

        checkoutResult(payment, checkout, Checkout.PAYMENT_CANCELED, UNPAID);
        assertEquals("Payment was canceled by the user.", text(payment, R.id.paymentStatusTV));
        // After a cancel the pay button is enabled again, so another attempt is possible.
        assertTrue(payment.findViewById(R.id.payBtn).isEnabled());
        assertFalse(onlyOrder().paid);
    }

    @Test
    public void amountChecks() {
        RechargeActivity screen = open(true);
        EditText amount = screen.findViewById(R.id.amountET);
        enter(screen, "0.5");
        // 0.5 is refused with the invalid-amount dialog.
        assertTrue(dialogTexts().contains(screen.getString(R.string.invalid_amount)));

        type(amount, "12.34");
        // The field takes at most two decimals: appending "5" to "12.34" leaves it unchanged.
        amount.append("5");
        assertEquals("12.34", amount.getText().toString());

        type(amount, "2500");
        click(screen.findViewById(R.id.firstAmount));
        shadowOf(Looper.getMainLooper()).idle();
        // The first quick-amount button adds 1000, giving 2500 + 1000. The sum is written as a
        // double's text, hence "3500.0".
        assertEquals("3500.0", amount.getText().toString());
        type(amount, "999500");
        click(screen.findViewById(R.id.firstAmount));
        shadowOf(Looper.getMainLooper()).idle();
        // From 999500 the button does nothing, since adding 1000 would reach 1000500, which the
        // next step shows is over the limit.
        assertEquals("999500", amount.getText().toString());
        enter(screen, "1000500");
        assertEquals(screen.getString(R.string.reached_max_recharge_limit), ShadowToast.getTextOfLatestToast());
        // None of the refused amounts reached the order-creation endpoint.
        assertTrue(backend.calls.stream().noneMatch(c -> c.endsWith("CreateRazorPayOrder")));
    }
}
