/*
 * Reads the "amount" extra, shows it and at once asks CreateRazorPauOrderNetowrkCallHandler for an
 * order, which answers through onCreateOrderSuccess or onCreateOrderFailure on this activity. On
 * success the server's key, order id and prefill data become Razorpay Checkout options, and
 * Checkout reports back through onPaymentSuccess or onPaymentError. The amount and the stored
 * server order id are the state these callbacks share. The pay button is disabled from the moment
 * a request starts until showStatus runs, so at most one order is pending at a time.
 */
package com.ralrerel.iocl.activities.recharge;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.recharge.ICreateRazorPayOrder;
import com.ralrerel.iocl.model.razorpay.CreateOrderRazorpayResponse;
import com.ralrerel.iocl.networkcallhandler.recharge.CreateRazorPauOrderNetowrkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.Utils;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import org.json.JSONObject;

/**
 * Pays the amount chosen on the recharge screen (extra "amount"): creates the order on the server
 * (Transaction/CreateRazorPayOrder) and opens Razorpay Checkout with it. A paid order opens
 * OrderSuccessActivity with the server's order id; a failed or cancelled payment is shown here and
 * "Pay" starts a new order for the same amount.
 */
public class PaymentActivity extends AppCompatActivity implements ICreateRazorPayOrder,
        PaymentResultWithDataListener {

    ActionBar actionBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.amountTV)
    TextView mAmountTV;
    @BindView(R.id.paymentStatusTV)
    TextView mPaymentStatusTV;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.payBtn)
    Button payBtn;
    /**
     * Set by the view binding from the colour resource and inserted as its int value into the
     * toolbar title's font tag.
     */
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;

    /**
     * The trimmed "amount" extra, sent to the server unchanged as a string; it is empty when the
     * extra is missing, and the order is still requested then.
     */
    private String amount = "";
    /** Server order id of the order being paid; handed to OrderSuccessActivity. */
    private String ioclOrderId = "";
    private PreferenceManager preferenceManager;
    /**
     * Built with this activity as its ICreateRazorPayOrder listener, so replies come back to the
     * two onCreateOrder methods.
     */
    private CreateRazorPauOrderNetowrkCallHandler createOrderHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_activity);
        // Must run before setupToolbar, which reads the toolbar and colour fields that binding
        // fills.
        ButterKnife.bind(this);
        setupToolbar(getString(R.string.title_payment));
        preferenceManager = PreferenceManager.getInstance();
        createOrderHandler = new CreateRazorPauOrderNetowrkCallHandler(this);
        String extra = getIntent().getStringExtra("amount");
        // A missing extra becomes "", and " 500 " becomes "500".
        amount = extra == null ? "" : extra.trim();
        mAmountTV.setText(getString(R.string.Rs) + " " + amount);
        // The first order is requested without waiting for a click; payBtn starts another only
        // after a failure re-enables it.
        createOrder();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics errors are swallowed so they cannot stop the screen from showing.
        try {
            IOCLXtraPowerApplication.getInstance().trackScreen(getString(R.string.title_payment));
        } catch (Exception ignored) {
        }
    }

    @OnClick(R.id.payBtn)
    public void createOrder() {
        // Offline: the message goes to the status line and the button is re-enabled without any
        // request being sent.
        if (!Utils.isOnline(this)) {
            showStatus(getString(R.string.no_internet_connection));
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Re-enabled only by showStatus, that is after a failure, so no second order can start
        // while one is pending or Checkout is open.
        payBtn.setEnabled(false);
        mPaymentStatusTV.setText(R.string.creating_payment_order);
        JsonObject body = new JsonObject();
        body.addProperty("CustomerId", preferenceManager.getCustomerID());
        body.addProperty("UserKey", preferenceManager.getUserKey());
        body.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        body.addProperty("Amount", amount);
        createOrderHandler.createOrderRazorPay(body);
    }

    @Override
    public void onCreateOrderSuccess(CreateOrderRazorpayResponse response) {
        progressBar.setVisibility(View.GONE);
        // Stored before Checkout opens because onPaymentSuccess reads it to tell
        // OrderSuccessActivity which order was paid.
        ioclOrderId = response.getIOCLOrderId();
        mPaymentStatusTV.setText(R.string.waiting_for_payment);
        try {
            Checkout checkout = new Checkout();
            checkout.setKeyID(response.getPayload().getKey());
            JSONObject options = new JSONObject();
            options.put("name", response.getPayload().getName());
            options.put("description", "CCMS recharge");
            // Ties Checkout to the gateway order the server created; the amount also comes from
            // the server response, not from the local amount field.
            options.put("order_id", response.getPGOrderId());
            options.put("currency", "INR");
            options.put("amount", response.getAmount());
            options.put("theme.color", response.getPayload().getTheme().getColor());
            JSONObject prefill = new JSONObject();
            prefill.put("email", response.getPayload().getPrefill().getEmail());
            prefill.put("contact", response.getPayload().getPrefill().getContact());
            prefill.put("name", response.getPayload().getPrefill().getName());
            options.put("prefill", prefill);
            // Checkout itself may retry a failed payment up to three times before onPaymentError
            // is called.
            JSONObject retry = new JSONObject();
            retry.put("enabled", true);
            retry.put("max_count", 3);
            options.put("retry", retry);
            // Passing this activity makes it the receiver of the payment result callbacks below.
            checkout.open(this, options);
        } catch (Exception e) {
            // Any failure while building the options, such as a missing payload part, is shown and
            // the button re-enabled so the user can try again.
            showStatus("Error in payment: " + e.getMessage());
        }
    }

    @Override
    public void onCreateOrderFailure(String message, boolean isSessionExpired) {
        progressBar.setVisibility(View.GONE);
        // An expired session logs the user out instead of showing the error.
        if (isSessionExpired) {
            Utils.logoutAndNavigateToLoginScreen(this);
            return;
        }
        showStatus(message);
        Utils.showErrorDialogSingleButton(getString(R.string.error), message, this);
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        // The payment id and data from Checkout are not forwarded; only the stored server order id
        // is. The flags clear the task, so back from the success screen does not return here.
        Intent intent = new Intent(this, OrderSuccessActivity.class);
        intent.putExtra("IoclOrderId", ioclOrderId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        // The three known codes get fixed text; any other code is explained from the gateway's
        // response.
        switch (code) {
            case Checkout.PAYMENT_CANCELED:
                showStatus("Payment was canceled by the user.");
                break;
            case Checkout.NETWORK_ERROR:
                showStatus("A network error occurred.");
                break;
            case Checkout.INVALID_OPTIONS:
                showStatus("Invalid options were provided to the payment gateway.");
                break;
            default:
                showStatus(errorDescription(response));
                break;
        }
    }

    /** Razorpay error replies look like {"error":{"description":"..."}}; anything else is shown as a plain failure. */
    private String errorDescription(String response) {
        try {
            // For {"error":{"description":"Card declined"}} this returns "Card declined"; a
            // non-JSON reply or one without "error" throws, and a missing description yields "",
            // both falling through to the generic text.
            String description = new JSONObject(response).getJSONObject("error").optString("description");
            if (!description.isEmpty()) {
                return description;
            }
        } catch (Exception ignored) {
        }
        return getString(R.string.payment_failed);
    }

    /** Shows why no payment was made and lets the user start again. */
    private void showStatus(String message) {
        progressBar.setVisibility(View.GONE);
        // A null or empty message shows the generic failure text instead.
        mPaymentStatusTV.setText(message == null || message.isEmpty() ? getString(R.string.payment_failed) : message);
        payBtn.setEnabled(true);
    }

    private void setupToolbar(String title) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
            // Only a missing resource is tolerated here; the calls below assume
            // getSupportActionBar returned non-null.
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + title + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException ignored) {
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow simply finishes, returning to whichever screen opened this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
