/*
 * Runs a resend countdown, an SMS consent listener and two network handlers side by side. onCreate
 * reads the mobile number and key, disables submit, and starts consent listening and a 30-second
 * countdown. onStart and onStop register and remove the SMS receiver. Submit and resend send JSON
 * built from mobileNo, userKey and StrOtp. The responses come back through the two callback
 * interfaces, which hide the progress bar and then branch on StatusCode. A successful resend can
 * replace userKey, so a later check sends the newest key.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chaos.view.PinView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.gson.JsonObject;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid.RegisterUserCheckOTPNetworkUrbanPrepaidCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid.ResendOtpNetworkUrbanPrepaidCallbackHandler;
import com.ralrerel.iocl.model.urbanprepaid.ResponseRegisterUserCheckOTP;
import com.ralrerel.iocl.networkcallhandler.urbanprepaid.RegisterUserCheckOTPNetworkCallHandlerUrbanPrepaid;
import com.ralrerel.iocl.networkcallhandler.urbanprepaid.ResendOtpNetworkCallHandlerUrbanPrepaid;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.KeyboardUtils;
import com.ralrerel.iocl.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * OTP step of the urban prepaid sign-in, opened by LoginMobileActivity with the extras mobileNo
 * and UserKey. The six-digit OTP (typed, or read from the SMS through the SMS User Consent API)
 * goes to RegisterUserCheckOTP. StatusCode 0 with a customer id is a known customer: the session
 * is stored as EnrollCustomerActivity stores it and the urban dashboard opens. StatusCode 0 without
 * a customer id is a new number: EnrollCustomerActivity opens with the same extras. StatusCode 1
 * shows the server's message. Resend (after 30 s) calls ResendOTP.
 */
public class OtpActivity extends AppCompatActivity implements RegisterUserCheckOTPNetworkUrbanPrepaidCallbackHandler,
        ResendOtpNetworkUrbanPrepaidCallbackHandler {

    private static final String TAG = "OtpActivity";
    /**
     * Ties the consent prompt started from the receiver listener to its result in
     * onActivityResult.
     */
    private static final int REQ_USER_CONSENT = 200;

    ActionBar actionBar;
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pin_view)
    PinView pin_view;
    @BindView(R.id.txtOtpMsg)
    TextView txtOtpMsg;
    @BindView(R.id.txtOtpMsgTimer)
    TextView txtOtpMsgTimer;
    @BindView(R.id.txtResendOtp)
    TextView txtResendOtp;
    @BindView(R.id.txtOtpRemainingTimer)
    TextView txtOtpRemainingTimer;
    @BindView(R.id.txt_critical_key_msg)
    TextView txt_critical_key_msg;
    @BindView(R.id.error_message_ET)
    EditText errorMessageET;
    @BindView(R.id.cat_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.action_submit_otp)
    AppCompatButton action_submit_otp;

    /**
     * Replaced in each onStart, and onStop unregisters the instance that onStart registered.
     */
    SmsBroadcastReceiver smsBroadcastReceiver;
    private Context mContext;
    private PreferenceManager preferenceManager;
    private RegisterUserCheckOTPNetworkCallHandlerUrbanPrepaid checkOTPNetworkCallHandler;
    private ResendOtpNetworkCallHandlerUrbanPrepaid resendOtpNetworkCallHandler;
    private CountDownTimer countDownTimer;
    /**
     * Message shown under the pin. setErrorMessageIfAny shows it only when it is not empty.
     */
    private String errorMessage = "";
    /**
     * Mirrors the pin view's text through the watcher and is sent as the OTP.
     */
    String StrOtp = "";
    private String mobileNo = "";
    private String userKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_auth_for_login);
        ButterKnife.bind(this);
        mContext = this;
        preferenceManager = PreferenceManager.getInstance();
        checkOTPNetworkCallHandler = new RegisterUserCheckOTPNetworkCallHandlerUrbanPrepaid(this, this);
        resendOtpNetworkCallHandler = new ResendOtpNetworkCallHandlerUrbanPrepaid(this, this);

        // With no extras both fields stay "". If extras exist but a key is missing, getStringExtra
        // returns null for that field.
        if (getIntent().getExtras() != null) {
            mobileNo = getIntent().getStringExtra("mobileNo");
            userKey = getIntent().getStringExtra("UserKey");
        }
        setupToolbar(getString(R.string.otp_verification));
        txt_critical_key_msg.setVisibility(View.GONE);
        txtResendOtp.setVisibility(View.GONE);
        txtOtpMsg.setText(getString(R.string.urban_otp_sent, mobileNo));
        // Submit starts disabled, and the watcher below enables it once six digits are in.
        enableSubmit(false);

        pin_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Submit is enabled only when all six digits are in.
                enableSubmit(charSequence.length() == 6);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged runs after onTextChanged, so StrOtp already holds the full new
                // text by the time submit can be pressed.
                StrOtp = editable.toString();
            }
        });
        // Listening and the countdown start together, so the resend link first appears 30 s after
        // the screen opens.
        startSmartUserConsent();
        startTimerForOtp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Urban Prepaid OTP");
    }

    private void enableSubmit(boolean enabled) {
        action_submit_otp.setClickable(enabled);
        action_submit_otp.setEnabled(enabled);
        // The half-transparent button marks the disabled state.
        action_submit_otp.setAlpha(enabled ? 1f : 0.5f);
    }

    private void startTimerForOtp() {
        txtResendOtp.setVisibility(View.GONE);
        txtOtpMsgTimer.setVisibility(View.VISIBLE);
        // Cancelling the old timer stops two countdowns from writing the label and showing resend
        // at different times.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts 30 000 ms in 1 000 ms ticks. The label shows whole seconds by integer division,
        // so 14 600 ms left reads "14 seconds".
        countDownTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                txtOtpMsgTimer.setText("You are allowed to resend OTP after " + millisUntilFinished / 1000 + " seconds");
            }

            public void onFinish() {
                // The resend link appears only here. A successful resend restarts the timer, which
                // hides the link again.
                txtResendOtp.setVisibility(View.VISIBLE);
                txtOtpMsgTimer.setVisibility(View.GONE);
            }
        }.start();
    }

    private void startSmartUserConsent() {
        try {
            // Listens once for an SMS from any sender; it arrives through the receiver registered
            // in onStart.
            SmsRetriever.getClient(this).startSmsUserConsent(null);
        } catch (Exception ignored) {
        }
    }

    private void registerBroadcastReceiver() {
        smsBroadcastReceiver = new SmsBroadcastReceiver();
        smsBroadcastReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceivedListener() {
            @Override
            public void onSucces(Intent intent) {
                // Opens the system prompt that asks to share the SMS, and the answer returns to
                // onActivityResult under REQ_USER_CONSENT.
                startActivityForResult(intent, REQ_USER_CONSENT);
            }

            @Override
            public void onFailure() {
            }
        };
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // On Android 14 and later, for apps targeting it, a receiver registered at runtime must
        // declare whether it is exported. SEND_PERMISSION limits which senders can deliver to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerBroadcastReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so the receiver never outlives the started
        // state.
        unregisterReceiver(smsBroadcastReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks once the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If consent is denied, or the result carries no data, the pin stays as it is.
        if (requestCode == REQ_USER_CONSENT && resultCode == RESULT_OK && data != null) {
            getOtpFromMessage(data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE));
        }
    }

    private void getOtpFromMessage(String message) {
        if (message == null) {
            return;
        }
        // The first run of six digits in the SMS is the OTP; setting it fires the watcher above.
        Matcher matcher = Pattern.compile("\\d{6}").matcher(message);
        // For example, "Code 482913 valid 10 min" gives 482913, and a twelve-digit run gives its
        // first six digits. A message with no six digits in a row leaves the pin unchanged.
        if (matcher.find()) {
            pin_view.setText(matcher.group(0));
        }
    }

    private void setupToolbar(String toolbarTitle) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
            // The same title styling as the transactions screen. Any failure here keeps the
            // default title style.
            TextView textViewToolbarTitle = (TextView) toolbar.getChildAt(0);
            textViewToolbarTitle.setTextSize(17);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                textViewToolbarTitle.setTypeface(getResources().getFont(R.font.opensans_regular));
            } else {
                textViewToolbarTitle.setTypeface(Typeface.DEFAULT);
            }
        } catch (Exception ignored) {
        }
        try {
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + toolbarTitle + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException ignored) {
        }
        // These run outside the try blocks, so the up arrow works even when the indicator drawable
        // is missing.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_card_tabs, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Reuses the transactions menu but hides its home item, so the up arrow is the only way
        // back from this screen.
        menu.findItem(R.id.home_icon).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing returns to the screen that started this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the progress bar and hides any earlier error while a request runs.
     */
    private void showDialog() {
        progressBar.setVisibility(View.VISIBLE);
        errorMessageET.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides both views, and a later setErrorMessageIfAny can show the error again.
     */
    private void stopDialog() {
        progressBar.setVisibility(View.INVISIBLE);
        errorMessageET.setVisibility(View.INVISIBLE);
    }

    private void setErrorMessageIfAny() {
        // An empty message hides the error field. Otherwise the field shows the message and the
        // progress bar is hidden.
        if (!errorMessage.equalsIgnoreCase("")) {
            errorMessageET.setText(errorMessage);
            errorMessageET.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            errorMessageET.setVisibility(View.INVISIBLE);
        }
    }

    private void showDialogSingleButton(String titleString, String message) {
        try {
            // Uses a single-button custom layout with a transparent window so the layout's own
            // background shows. An outside tap does not dismiss it, and any exception just skips
            // the dialog.
            MaterialDialog builder = new MaterialDialog.Builder(mContext)
                    .customView(R.layout.dialog_title_single_button, false).show();
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View alertView = builder.getCustomView();
            builder.setCanceledOnTouchOutside(false);
            TextView title = alertView.findViewById(R.id.dialog_title);
            TextView dialog_message = alertView.findViewById(R.id.dialog_message);
            AppCompatButton action_btn = alertView.findViewById(R.id.action_btn);
            title.setText(titleString);
            dialog_message.setText(message);
            action_btn.setOnClickListener(view -> builder.dismiss());
        } catch (Exception ignored) {
        }
    }

    @OnClick(R.id.action_submit_otp)
    void moveToNextScreen() {
        // When offline, no request is sent and the no-connection message is shown inline.
        if (Utils.isNetworkAvailable(mContext)) {
            showDialog();
            // The keyboard is closed before the request so the progress bar and error field are
            // not covered.
            KeyboardUtils.close(OtpActivity.this);
            checkOTPNetworkCallHandler.loginJson(getRequestParamsForCheckOTP());
        } else {
            errorMessage = getString(R.string.error_no_internet_connection);
            setErrorMessageIfAny();
        }
    }

    @OnClick(R.id.txtResendOtp)
    void resentOTP() {
        // The same offline check as submit, but the keyboard is left open.
        if (Utils.isNetworkAvailable(mContext)) {
            showDialog();
            resendOtpNetworkCallHandler.loginJson(getRequestParamsForResendOTP());
        } else {
            errorMessage = getString(R.string.error_no_internet_connection);
            setErrorMessageIfAny();
        }
    }

    /**
     * StrOtp holds the pin text at the moment submit is pressed.
     */
    private JsonObject getRequestParamsForCheckOTP() {
        JsonObject params = new JsonObject();
        params.addProperty("UserName", "UrbanPrepaidWebAdmin");
        params.addProperty("Password", "<PASSWORD>");
        params.addProperty("MobileNumber", mobileNo);
        params.addProperty("UserKey", userKey);
        params.addProperty("OTP", StrOtp);
        return params;
    }

    /**
     * The same fields as the OTP check, without the OTP.
     */
    private JsonObject getRequestParamsForResendOTP() {
        JsonObject params = new JsonObject();
        params.addProperty("UserName", "UrbanPrepaidWebAdmin");
        params.addProperty("Password", "<PASSWORD>");
        params.addProperty("MobileNumber", mobileNo);
        params.addProperty("UserKey", userKey);
        return params;
    }

    @Override
    public void onLoginSuccess(ResponseRegisterUserCheckOTP result) {
        stopDialog();
        // For a null result the progress bar is already hidden and nothing else happens.
        if (result == null) {
            return;
        }
        if (result.getStatusCode() == 0) {
            // Whether a non-empty customer id came back decides between a known customer and a new
            // number.
            if (result.getCustomerId() != null && !result.getCustomerId().equalsIgnoreCase("")) {
                // A known customer: the same session values EnrollCustomerActivity stores.
                preferenceManager.setIsUserLoggedinStatus(true);
                preferenceManager.setUserKey(result.getUserKey());
                preferenceManager.setCustomerName(result.getCustomerName());
                // Both the id and the code get the customer id. The dashboard shows the code and
                // sends the id in its balance request.
                preferenceManager.setCustomerID("" + result.getCustomerId());
                preferenceManager.setCustomerCode(result.getCustomerId());
                preferenceManager.setIsUrbanPrepaid(true);
                preferenceManager.setMobileNumber(result.getMobileNumber());
                preferenceManager.setCardNumber(result.getCardNumber());
                preferenceManager.setOnlinePaymentSessionKey(result.getOnlinePaymentSessionKey());
                // CLEAR_TOP removes activities above an existing dashboard in the task, and the
                // finish below drops this screen.
                Intent dashBoardActivity = new Intent(OtpActivity.this, DashBoardUrbanPrePaidActivity.class);
                dashBoardActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dashBoardActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dashBoardActivity);
            } else {
                // A verified number with no customer yet goes to enrolment with the verified key.
                Intent enrollIntent = new Intent(OtpActivity.this, EnrollCustomerActivity.class);
                // Prefers the key the server returned and falls back to the key this screen was
                // opened with.
                enrollIntent.putExtra("UserKey", result.getUserKey() != null ? result.getUserKey() : userKey);
                enrollIntent.putExtra("mobileNo", mobileNo);
                startActivity(enrollIntent);
            }
            // Both StatusCode 0 paths finish here, so back does not return to OTP entry.
            finish();
        } else if (result.getStatusCode() == 1) {
            // The typed pin stays, so the user can correct it and submit again.
            showDialogSingleButton(getString(R.string.error), result.getMessage());
        } else {
            // Any other code shows the message inline. A null message becomes "", which hides the
            // error field.
            errorMessage = result.getMessage() == null ? "" : result.getMessage();
            setErrorMessageIfAny();
        }
    }

    @Override
    public void onLoginFailure(String error) {
        stopDialog();
        // An empty error gets a toast, because setErrorMessageIfAny would hide an empty message.
        if (error == null || error.equalsIgnoreCase("")) {
            Toast.makeText(mContext, "Failure", Toast.LENGTH_LONG).show();
        } else {
            errorMessage = error;
            setErrorMessageIfAny();
        }
    }

    @Override
    public void onReendOtpSuccess(ResponseRegisterUserCheckOTP result) {
        stopDialog();
        if (result == null) {
            return;
        }
        if (result.getStatusCode() == 0) {
            // A new key from resend replaces userKey so the next check sends it. A null or empty
            // key keeps the old one.
            if (result.getUserKey() != null && !result.getUserKey().equalsIgnoreCase("")) {
                userKey = result.getUserKey();
            }
            // Clearing the pin fires the watcher, which disables submit until six new digits are
            // in.
            pin_view.setText("");
            showDialogSingleButton(getString(R.string.success), result.getMessage());
            startTimerForOtp();
            // Listening restarts for the new SMS, and the timer restart above hides the resend
            // link for another 30 s.
            startSmartUserConsent();
        } else {
            // On a non-zero code the timer is not restarted and the resend link stays visible.
            showDialogSingleButton(getString(R.string.error), result.getMessage());
        }
    }

    @Override
    public void onResendOtpFailure(String error) {
        stopDialog();
        // A null error becomes "", which hides the error field instead of showing text.
        errorMessage = error == null ? "" : error;
        setErrorMessageIfAny();
    }
}
