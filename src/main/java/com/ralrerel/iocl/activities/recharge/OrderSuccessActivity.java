/*
 * onCreate binds the views, sets the title, creates the network handler with this activity as its
 * callback, reads the order id and starts fetchOrderStatus. That method either shows an error
 * right away when offline or switches the screen to loading and posts the request. The handler
 * then calls onFetchOrderSuccess, which fills in the details, or onFetchOrderFailure, which logs
 * out or shows the error with a retry button. Retry runs fetchOrderStatus again, and Done and Back
 * both go through goToDashboard.
 */
package com.ralrerel.iocl.activities.recharge;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.recharge.IFetchOrderStatus;
import com.ralrerel.iocl.model.razorpay.FetchOrderStatusResponse;
import com.ralrerel.iocl.networkcallhandler.recharge.FetchOrderNetowrkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.Utils;

/**
 * Result of a recharge payment (extra "IoclOrderId"): asks the server for the order's recharge
 * details (Transaction/GetCCMSRechargeDetails) and shows status, amount, references, payment mode
 * and the new CCMS balance, which is also stored for the dashboard. The payment screens cleared
 * the task before opening this one, so Done and Back go to the main screen.
 */
public class OrderSuccessActivity extends AppCompatActivity implements IFetchOrderStatus {

    ActionBar actionBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.orderDetailsLL)
    LinearLayout mOrderDetailsLL;
    @BindView(R.id.transactionStatusTV)
    TextView mTransactionStatusTV;
    @BindView(R.id.amountTV)
    TextView mAmountTV;
    @BindView(R.id.orderIdTV)
    TextView mOrderIdTV;
    @BindView(R.id.bankReferenceTV)
    TextView mBankReferenceTV;
    @BindView(R.id.paymentModeTV)
    TextView mPaymentModeTV;
    @BindView(R.id.paymentGatewayTV)
    TextView mPaymentGatewayTV;
    @BindView(R.id.transactionDateTV)
    TextView mTransactionDateTV;
    @BindView(R.id.ccmsBalanceTV)
    TextView mCcmsBalanceTV;
    @BindView(R.id.error_details_text)
    TextView mErrorDetailsTV;
    @BindView(R.id.retry_button)
    Button retryButton;
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;

    /**
     * Never null: a missing extra leaves it empty, so both the text view and the request body get
     * a string.
     */
    private String ioclOrderId = "";
    private PreferenceManager preferenceManager;
    /**
     * Built with this activity as its IFetchOrderStatus, so its results come back to the two
     * callbacks below.
     */
    private FetchOrderNetowrkCallHandler fetchOrderHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_success_activity);
        ButterKnife.bind(this);
        setupToolbar(getString(R.string.title_order_status));
        preferenceManager = PreferenceManager.getInstance();
        fetchOrderHandler = new FetchOrderNetowrkCallHandler(this);
        String extra = getIntent().getStringExtra("IoclOrderId");
        ioclOrderId = extra == null ? "" : extra;
        // Shown before any response so the id is visible while loading; a non-empty reference id
        // from the server replaces it later.
        mOrderIdTV.setText(ioclOrderId);
        fetchOrderStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An analytics failure is ignored so that it cannot stop the screen from resuming.
        try {
            IOCLXtraPowerApplication.getInstance().trackScreen(getString(R.string.title_order_status));
        } catch (Exception ignored) {
        }
    }

    /**
     * Also bound to retry_button, so each retry repeats the whole request.
     */
    @OnClick(R.id.retry_button)
    public void fetchOrderStatus() {
        // Offline, no request is sent; showError puts up the message and the retry button instead.
        if (!Utils.isOnline(this)) {
            showError(getString(R.string.no_internet_connection));
            return;
        }
        // The loading state hides details, error and retry, so retry cannot be tapped again while
        // a request is in flight.
        progressBar.setVisibility(View.VISIBLE);
        mOrderDetailsLL.setVisibility(View.GONE);
        mErrorDetailsTV.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        // The request carries four fields: user key, agent info, customer id and the order id from
        // the intent.
        JsonObject body = new JsonObject();
        body.addProperty("UserKey", preferenceManager.getUserKey());
        body.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        body.addProperty("CustomerId", preferenceManager.getCustomerID());
        body.addProperty("IOCLOrderId", ioclOrderId);
        fetchOrderHandler.fetchOrderRazorPay(body);
    }

    @Override
    public void onFetchOrderSuccess(FetchOrderStatusResponse response) {
        progressBar.setVisibility(View.GONE);
        mOrderDetailsLL.setVisibility(View.VISIBLE);
        mTransactionStatusTV.setText(text(response.getTransactionStatus()));
        mAmountTV.setText(getString(R.string.Rs) + " " + text(response.getAmount()));
        // The order id changes only for a non-empty reference id; otherwise the id from the intent
        // stays.
        if (response.getIOCLReferenceId() != null && !response.getIOCLReferenceId().isEmpty()) {
            mOrderIdTV.setText(response.getIOCLReferenceId());
        }
        mBankReferenceTV.setText(text(response.getBankReferenceId()));
        mPaymentModeTV.setText(text(response.getPaymentMode()));
        mPaymentGatewayTV.setText(text(response.getPaymentGateway()));
        mTransactionDateTV.setText(text(response.getTransactionDate()));
        mCcmsBalanceTV.setText(getString(R.string.Rs) + " " + text(response.getCCMSBalance()));
        // The dashboard shows the stored balance; keep it in step with the server's.
        if (response.getCCMSBalance() != null && !response.getCCMSBalance().isEmpty()) {
            // A null or empty balance is skipped, so the stored value is kept rather than cleared.
            preferenceManager.setCCMSBalance(response.getCCMSBalance());
        }
    }

    @Override
    public void onFetchOrderFailure(String message, boolean isSessionExpired) {
        // An expired session leads straight to logout and the login screen, and no error is shown
        // here.
        if (isSessionExpired) {
            Utils.logoutAndNavigateToLoginScreen(this);
            return;
        }
        showError(message);
    }

    /**
     * Resets the screen to its error state; a null or empty message falls back to the generic
     * failure string.
     */
    private void showError(String message) {
        progressBar.setVisibility(View.GONE);
        mOrderDetailsLL.setVisibility(View.GONE);
        mErrorDetailsTV.setVisibility(View.VISIBLE);
        mErrorDetailsTV.setText(message == null || message.isEmpty() ? getString(R.string.failure) : message);
        retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Example: null and "" both give "-", while "250" is returned unchanged.
     */
    private static String text(String value) {
        return value == null || value.isEmpty() ? "-" : value;
    }

    @OnClick(R.id.doneBtn)
    public void goToDashboard() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the default finish never runs and Back acts like Done.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goToDashboard();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Unlike the tab screens there is no Up indicator or options menu, so Done and Back are the
     * only exits.
     */
    private void setupToolbar(String title) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + title + "</font>"));
        } catch (Resources.NotFoundException ignored) {
        }
    }
}
