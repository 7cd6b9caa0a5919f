/*
 * Runs a six-digit OTP screen whose "title" extra selects one of two flows: unblocking a user or
 * verifying a critical key. The pin view enables submit at six characters. An SMS User Consent
 * listener, registered between onStart and onStop, can fill the pin view from an incoming message.
 * Submitting or resending builds a JsonObject request and passes it to one of the network
 * handlers, whose callbacks return to this activity to stop the progress bar, show dialogs,
 * restart the 30-second resend timer or move on. A validated unblock OTP triggers an unlock
 * request and then a return to LoginActivity, while a validated critical key is saved to
 * preferences and handed back as an activity result carrying the tab name.
 */
package com.ralrerel.iocl.activities.login;

import android.app.Activity;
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
import android.util.Log;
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
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.activities.urbanprepaid.SmsBroadcastReceiver;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginAuthenticationActionNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.cards.FormFactorCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.model.Cards.FormFactor;
import com.ralrerel.iocl.model.Cards.ResponseGenerateCriticalKey;
import com.ralrerel.iocl.model.Cards.ResponseValidateCriticalKey;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.login.ResponseAuthenticateMobAppUser;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.networkcallhandler.LoginAuthenticationNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.cards.FormFactorNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.ValidateTokenNetworkCallbackHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.AES_CBC_Encryption;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.KeyboardUtils;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Implements four callback interfaces so that every network handler created in onCreate reports
 * back to this same instance; several interface methods have empty bodies.
 */
public class OtpVerificationActivity extends AppCompatActivity implements LoginAuthenticationActionNetworkCallbackHandler, ValidateTokenCallbackHandler, LoginNetworkCallbackHandler, FormFactorCallbackHandler {

    private static final String TAG = "OtpActivity";
    /**
     * Request code used to launch the consent intent; onActivityResult reads the SMS only when it
     * sees this same value.
     */
    private static final int REQ_USER_CONSENT = 200;
    ActionBar actionBar;
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pin_view)
    PinView pin_view;

    @BindView(R.id.txt_critical_key_msg)TextView txt_critical_key_msg;
    @BindView(R.id.txtOtpMsg)
    TextView txtOtpMsg;
    @BindView(R.id.txtOtpMsgTimer)
    TextView txtOtpMsgTimer;
    @BindView(R.id.txtResendOtp)
    TextView txtResendOtp;
    @BindView(R.id.txtOtpRemainingTimer)
    TextView txtOtpRemainingTimer;
    /**
     * An EditText used only to display the error message; showDialog and stopDialog hide it, and
     * setErrorMessageIfAny shows it.
     */
    @BindView(R.id.error_message_ET)
    EditText errorMessageET;
    @BindView(R.id.cat_progressBar)
    ProgressBar progressBar;

    SmsBroadcastReceiver smsBroadcastReceiver;
    @BindView(R.id.action_submit_otp)
    AppCompatButton action_submit_otp;
    private Context mContext;
    private Activity mActivity;
    /**
     * Shared error text read by setErrorMessageIfAny; an empty string means there is no error to
     * show.
     */
    private String errorMessage = "";
    /**
     * Latest pin view contents, updated in afterTextChanged and sent as the OTP in both validation
     * requests.
     */
    String StrOtp = "";
    private FormFactorNetworkCallHandler formFactorNetworkCallHandler;
    private PreferenceManager preferenceManager;

    private LoginNetworkCallHandler loginNetworkCallHandler;
    private LoginAuthenticationNetworkCallHandler loginAuthenticationNetworkCallHandler;
    private ValidateTokenNetworkCallbackHandler validateTokenNetworkCallbackHandler;
    String responseUniqueKey = "";
    private String UniqueKeyWithRandonNum = "";
    private String MessageOtpRemaining = "";
    private String MessageOtpGenerate = "";
    private String userKey = "";
    private String userName = "";
    private String title = "";

    /**
     * Request id sent when validating a critical key; it is first taken from the intent and then
     * replaced by each successful critical key regeneration.
     */
    String CriticalKeyReqId = "";
    /**
     * Passed in by the caller and echoed back unchanged in the result intent once the critical key
     * is validated.
     */
    private String tabName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_auth_for_login);
        super.onCreate(savedInstanceState);
        mActivity = OtpVerificationActivity.this;
        mContext = this;
        preferenceManager = PreferenceManager.getInstance();
        // Binding must come after setContentView and before any bound view is touched below.
        ButterKnife.bind(this);
        formFactorNetworkCallHandler = new FormFactorNetworkCallHandler(this);
        loginAuthenticationNetworkCallHandler = new LoginAuthenticationNetworkCallHandler(this, this);
        validateTokenNetworkCallbackHandler = new ValidateTokenNetworkCallbackHandler(this);
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, this);
        // The title extra decides the mode for the whole screen and is dereferenced directly when
        // extras exist, so callers must supply it. Without extras, title stays empty and neither
        // mode branch later matches.
        if (getIntent().getExtras() != null) {
            title = getIntent().getStringExtra("title");
            if(title.equalsIgnoreCase("Unblock User")) {
                 responseUniqueKey = getIntent().getStringExtra("responseUniqueKey");
                 userKey = getIntent().getStringExtra("userKey");
                 userName = getIntent().getStringExtra("userName");
            }
            else {
                // Critical key mode also shows the extra message view and needs the request id
                // that the later validation is sent against.
                if (title.equalsIgnoreCase("OTP Verification for Critical Key")) {
                    txt_critical_key_msg.setVisibility(View.VISIBLE);
                    CriticalKeyReqId = getIntent().getStringExtra("CriticalKeyReqId");
                    tabName = getIntent().getStringExtra("tabName");
                }

            }
            // Both message extras are read in every mode and fill the remaining-timer text view
            // and the OTP message view.
            MessageOtpRemaining = getIntent().getStringExtra("MessageOtpRemaining");
            MessageOtpGenerate = getIntent().getStringExtra("MessageOtpGenerate");
            txtOtpRemainingTimer.setText(MessageOtpRemaining);
            txtOtpMsg.setText(MessageOtpGenerate);
        }

        setupToolbar(title);
        // Gates the submit button on length: exactly six characters enable it at full opacity, and
        // anything else disables it at half opacity. For example, a backspace that leaves five
        // digits disables it again.
        pin_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.d(TAG, String.valueOf(charSequence.length()));
                if (charSequence.length() == 6) {
                    action_submit_otp.setClickable(true);
                    action_submit_otp.setEnabled(true);
                    action_submit_otp.setAlpha(1f);
                } else {
                    action_submit_otp.setClickable(false);
                    action_submit_otp.setEnabled(false);
                    action_submit_otp.setAlpha(0.5f);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after onTextChanged for the same edit, so StrOtp matches the text the
                // button state was just computed from.
                StrOtp = editable.toString();
            }
        });
        // Starts listening for one SMS through User Consent and begins the first 30-second resend
        // countdown.
        startSmartUserConsent();
        startTimerForOtp();


    }

    /**
     * Counts down 30 seconds in one-second ticks and reveals the resend link in onFinish. A tick
     * with 14500 ms left shows 14 seconds because the integer division truncates. Each call
     * creates a new timer, and callers hide txtResendOtp and show txtOtpMsgTimer before calling it
     * again.
     */
    private void startTimerForOtp() {
        new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                txtOtpMsgTimer.setText("You are allowed to resend OTP after " + millisUntilFinished / 1000 + " seconds");
            }

            public void onFinish() {
                txtResendOtp.setVisibility(View.VISIBLE);
                txtOtpMsgTimer.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Shows a dialog with a custom title, a message and one dismiss button, which cannot be
     * cancelled by touching outside. The transparent window background lets the custom layout draw
     * its own background. Any exception while building it is swallowed, so a failure means no
     * dialog rather than a crash.
     */
    private void showDialogSingleButton(String titleString, String message) {

        try {
            if (mContext != null) {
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
                action_btn.setOnClickListener(view -> {
                    builder.dismiss();
                });

            }

        } catch (Exception e) {

        }

    }

    /**
     * Passing null as the sender lets Play services offer an SMS from any sender; the matching
     * message arrives through SmsBroadcastReceiver, not as a return value here.
     */
    private void startSmartUserConsent() {
        SmsRetrieverClient client = SmsRetriever.getClient(OtpVerificationActivity.this);
        client.startSmsUserConsent(null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a consent result for this screen's request code with RESULT_OK carries the message;
        // a denied consent or any other request code is ignored.
        if (requestCode == REQ_USER_CONSENT && resultCode == RESULT_OK && data != null) {
            String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            getOtpFromMessage(message);
        }
    }

    /**
     * Puts the first run of six digits found in the message into the pin view, which also fires
     * the TextWatcher and enables submit. For example, "Code 482913 valid" fills 482913, and a
     * longer run such as 12345678 yields its first six digits. A message with no six-digit run
     * leaves the pin view unchanged.
     */
    private void getOtpFromMessage(String message) {
        Pattern parten = Pattern.compile("(|^)\\d{6}");
        Matcher matcher = parten.matcher(message);
        if (matcher.find()) {
            pin_view.setText(matcher.group(0));
        }
    }

    private void registerBroadcastReceiver() {
        smsBroadcastReceiver = new SmsBroadcastReceiver();
        // The intent handed over on success is launched for a result with REQ_USER_CONSENT, so its
        // outcome reaches onActivityResult.
        smsBroadcastReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceivedListener() {
            @Override
            public void onSucces(Intent intent) {
                startActivityForResult(intent, REQ_USER_CONSENT);

            }

            // A reported failure is ignored; the user can still type the OTP by hand.
            @Override
            public void onFailure() {

            }
        };
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On Android 14 and above with a matching target SDK, receivers registered at runtime
            // must declare an export flag. This one is exported because the broadcast comes from
            // Play services, and SEND_PERMISSION limits who may send it.
            registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh receiver is registered on each start and unregistered in onStop, tying
        // registration to the visible lifetime of the screen.
        registerBroadcastReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(smsBroadcastReceiver);
    }

    /**
     * Styles the toolbar title and enables the up arrow, assuming the toolbar's first child is the
     * title TextView. Missing font or drawable resources are ignored so the toolbar still appears.
     * The title is colored by wrapping it in an HTML font tag built from the bound color int.
     */
    private void setupToolbar(String toolbarTitle) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        try {
            TextView textViewToolbarTitle = (TextView) toolbar.getChildAt(0);
            textViewToolbarTitle.setTextSize(17);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                textViewToolbarTitle.setTypeface(getResources().getFont(R.font.opensans_regular));
            } else {
                textViewToolbarTitle.setTypeface(Typeface.DEFAULT);
            }
        } catch (Resources.NotFoundException e) {
        }
        try {
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + toolbarTitle + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException e) {
        }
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
        // The shared menu's home icon is hidden on this screen, so the home_icon branch in
        // onOptionsItemSelected is reached only if that icon is made visible.
        menu.findItem(R.id.home_icon).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            // Closes this screen and opens MainActivity, whereas the up arrow below only closes
            // it.
            case R.id.home_icon: {
                finish();
                startActivity(new Intent(this, MainActivity.class));
                return true;
            }
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * No dialog is involved: this shows the progress bar and hides any earlier error.
     */
    private void showDialog() {
        progressBar.setVisibility(View.VISIBLE);
        errorMessageET.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides both the progress bar and the error view; the response callbacks call it first to
     * clear the loading state.
     */
    private void stopDialog() {
        progressBar.setVisibility(View.INVISIBLE);
        errorMessageET.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.action_submit_otp)
    void moveToNextScreen() {
        // Without a network, no request is sent and the no-connection message appears in the error
        // view instead.
        if (Utils.isNetworkAvailable(mContext)) {
            showDialog();
            KeyboardUtils.close(OtpVerificationActivity.this);

            // Critical key mode validates against CriticalKeyReqId; every other title, including
            // Unblock User, goes through the outside-login OTP validation.
            if(title.equalsIgnoreCase("OTP Verification for Critical Key")){
                formFactorNetworkCallHandler.validateCricicalKey(getRequestParamsForValidateCriticalKey());

            }
            else {
                loginNetworkCallHandler.ValidateOTPForOutsideLogin(getRequestParamsForValidateOTPForOutsideLogin());
            }
        } else {
            errorMessage = mContext.getResources().getString(R.string.error_no_internet_connection);
            setErrorMessageIfAny();
        }
    }

    @OnClick(R.id.txtResendOtp)
    void resentOTP() {
        // The progress bar is shown before the mode check, and consent listening restarts so the
        // new SMS can be captured. A title matching neither branch sends no request.
        showDialog();

        startSmartUserConsent();
        if(title.equalsIgnoreCase("Unblock User")) {
            loginNetworkCallHandler.GenerateOTPForOutsideLogin(getRequestParamsForGenerateOTPForOutsideLogin());
        }
        else if(title.equalsIgnoreCase("OTP Verification for Critical Key")){
            formFactorNetworkCallHandler.generateCricicalKey(getRequestParamsForGenerateCriticalKey());
        }
    }

    /**
     * Uses the user key saved in preferences rather than an intent extra.
     */
    private JsonObject getRequestParamsForGenerateCriticalKey() {
        JsonObject params = new JsonObject();
        params.addProperty("UserKey", PreferenceManager.getInstance().getUserKey());
        params.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        return params;
    }

    /**
     * When errorMessage is non-empty, shows it and hides the progress bar; otherwise hides the
     * error view. Exceptions are swallowed.
     */
    private void setErrorMessageIfAny() {

        try {
            if (!errorMessage.equalsIgnoreCase("")) {
                errorMessageET.setText(errorMessage);
                errorMessageET.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                errorMessageET.setVisibility(View.INVISIBLE);

            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns to LoginActivity, clearing activities above it in the task, and finishes this screen
     * so that pressing back does not return here.
     */
    public void openActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    private Map<String, String> getRequestParamsToRegisterDevice() {
        Map<String, String> params = new HashMap<>();
        params.put("UserKey", preferenceManager.getUserKey());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        params.put("DeviceID", String.valueOf(FirebaseInstanceId.getInstance().getInstanceId()));
        return params;
    }

    /**
     * Handles a resent OTP response. Status 0 clears the entered pin, shows the new message, then
     * decrypts the returned unique key and compares it case-insensitively with
     * UniqueKeyWithRandonNum; only a match restarts the resend timer, and a mismatch shows a
     * failure toast. Status 1 shows Message, falling back to Message1 when Message is null or
     * empty, and any other code does nothing.
     */
    @Override
    public void onGenerateOTPSuccess(ResponseAuthenticateMobAppUser responseAuthenticateMobAppUser) {
        stopDialog();
        if (responseAuthenticateMobAppUser != null) {
            if (responseAuthenticateMobAppUser.getStatusCode().equalsIgnoreCase("0")) {

                pin_view.setText("");
                txtOtpRemainingTimer.setText(responseAuthenticateMobAppUser.getMessage1());
                String uniqueKey = responseAuthenticateMobAppUser.getUniqueKey();
                String decrypted = "";

                try {
                    decrypted = AES_CBC_Encryption.decrypt(uniqueKey);
                } catch (IllegalBlockSizeException | NoSuchAlgorithmException |
                         InvalidAlgorithmParameterException | BadPaddingException |
                         NoSuchPaddingException | InvalidKeyException e) {
                    // Crypto exceptions are rethrown unchecked, so they end in a crash rather than
                    // a shown error.
                    throw new RuntimeException(e);
                }
                if (decrypted.equalsIgnoreCase(UniqueKeyWithRandonNum)) {
                    showDialogSingleButton("Success", responseAuthenticateMobAppUser.getMessage());
                    txtResendOtp.setVisibility(View.GONE);
                    txtOtpMsgTimer.setVisibility(View.VISIBLE);
                    startTimerForOtp();
                } else {
                    Toast.makeText(mContext, R.string.failed, Toast.LENGTH_SHORT).show();
                }

            } else if (responseAuthenticateMobAppUser.getStatusCode().equalsIgnoreCase("1")) {
                // Assigns the shared errorMessage field, which setErrorMessageIfAny would display
                // on a later call.
                errorMessage = responseAuthenticateMobAppUser.getMessage();
                if (errorMessage != null && !errorMessage.equalsIgnoreCase("")) {
                    showDialogSingleButton(mContext.getResources().getString(R.string.error), responseAuthenticateMobAppUser.getMessage());
                } else {
                    showDialogSingleButton(mContext.getResources().getString(R.string.error), responseAuthenticateMobAppUser.getMessage1());
                }


            }
        }

    }

    @Override
    public void onGenerateOTPFailure(String errorMessage) {
        stopDialog();
        showDialogSingleButton(mContext.getResources().getString(R.string.error), errorMessage);

    }

    /**
     * Reached after UnlockUser succeeds. The tracking call is guarded so that an exception there
     * cannot stop the return to login.
     */
    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {
        Toast.makeText(mContext, commonResponseModel.getMessage(), Toast.LENGTH_SHORT).show();

        try {
            IOCLXtraPowerApplication.getInstance().trackEvent("unlock user  ", "Success", "");
        } catch (Exception ex) {
        }
        openActivity();
    }

    @Override
    public void onUnlockUserFailure(String errorMessage) {
        // Shows the error while the screen stays open, so the user remains on the OTP entry.
        Utils.showErrorDialogSingleButton(getString(R.string.error), errorMessage, mContext);
        try {
            IOCLXtraPowerApplication.getInstance().trackEvent("unlock user  ", "Failed", "");
        } catch (Exception ex) {
        }
    }

    /**
     * Status 0 clears the pin, shows the new remaining message and restarts the resend timer.
     * Status 1 shows Message when it is non-empty, otherwise Message1.
     */
    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {
        stopDialog();

        if (commonResponseModel.getStatusCode().equalsIgnoreCase("0")) {
            pin_view.setText("");
            txtOtpRemainingTimer.setText(commonResponseModel.getMessage1());
            showDialogSingleButton("success", commonResponseModel.getMessage());
            txtResendOtp.setVisibility(View.GONE);
            txtOtpMsgTimer.setVisibility(View.VISIBLE);
            startTimerForOtp();
        } else if (commonResponseModel.getStatusCode().equalsIgnoreCase("1")) {
            if (!commonResponseModel.getMessage().equalsIgnoreCase("")) {
                Utils.showErrorDialogSingleButton(getString(R.string.error), commonResponseModel.getMessage(), mContext);
            } else {
                if (commonResponseModel.getMessage().equalsIgnoreCase("")) {
                    Utils.showErrorDialogSingleButton(getString(R.string.error), commonResponseModel.getMessage1(), mContext);
                } else {
                    Utils.showErrorDialogSingleButton(getString(R.string.error), commonResponseModel.getMessage(), mContext);
                }
            }


        }
    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String errorMessage) {
        stopDialog();
        showDialogSingleButton(mContext.getResources().getString(R.string.error), errorMessage);

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {
        stopDialog();
        // A validated OTP does not finish the flow: the unlock call sends the user key returned by
        // validation, and its result arrives in onUnlockUSerSuccess or onUnlockUserFailure.
        loginNetworkCallHandler.UnlockUser(getRequestParamsUnlockUser(commonResponseModel.getUserKey()));

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String errorMessage) {
        stopDialog();
        Utils.showErrorDialogSingleButton(getString(R.string.error), errorMessage, mContext);

        try {
            IOCLXtraPowerApplication.getInstance().trackEvent("unlock user otp generate ", "Failed", "");
        } catch (Exception ex) {
        }
    }

    /**
     * Token validation results are not acted on in this screen.
     */
    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel response) {


    }

    @Override
    public void onValidateTokenFailure(String errorMessage) {


    }

    /**
     * Sets the fields the unblock requests share: a fixed otpTypeId, the agent constant and a
     * unique key derived from userName.
     */
    private JsonObject getRequestParamsForGenerateOTPForOutsideLogin() {
        JsonObject params = new JsonObject();
        params.addProperty("UserName", userName);
        params.addProperty("otpTypeId", "14963");
        params.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        params.addProperty("UniqueKey", Utils.getUniqueKey(userName));
        return params;
    }


    /**
     * Adds the typed OTP and the intent's userKey to the shared fields; StrOtp holds six
     * characters here because submit is enabled only at that length.
     */
    private JsonObject getRequestParamsForValidateOTPForOutsideLogin() {
        JsonObject params = new JsonObject();
        params.addProperty("UserName", userName);
        params.addProperty("otpTypeId", "14963");
        params.addProperty("OTP", StrOtp);
        params.addProperty("UserKey", userKey);
        params.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        params.addProperty("UniqueKey", Utils.getUniqueKey(userName));
        return params;
    }


    /**
     * The userKey parameter shadows the field, so the key taken from the validation response is
     * the one sent.
     */
    private JsonObject getRequestParamsUnlockUser(String userKey) {
        JsonObject params = new JsonObject();
        params.addProperty("UserName", userName);
        params.addProperty("UserKey", userKey);
        params.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        params.addProperty("UniqueKey", Utils.getUniqueKey(userName));
        return params;
    }


    /**
     * Pairs the typed OTP with the current request id, which a successful regeneration replaces.
     */
    private JsonObject getRequestParamsForValidateCriticalKey() {
        JsonObject params = new JsonObject();
        params.addProperty("UserKey", PreferenceManager.getInstance().getUserKey());
        params.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        params.addProperty("CriticalKeyReqID",CriticalKeyReqId);
        params.addProperty("CriticalKeyOTP", StrOtp);

        return params;
    }


    /**
     * On status 0, storing the new request id ties the next validation to the OTP just sent; the
     * pin is then cleared and the resend countdown restarted, as in the other generate callbacks.
     * Status 1 shows the message under a failed title.
     */
    @Override
    public void onGenerateCriticalKeySuccess(ResponseGenerateCriticalKey response) {
        stopDialog();
        if (response.getStatusCode().equalsIgnoreCase("0")) {
            CriticalKeyReqId = response.getCriticalKeyReqID();
            pin_view.setText("");
            txtOtpRemainingTimer.setText(response.getMessage1());
            showDialogSingleButton(getString(R.string.success), response.getMessage());
            txtResendOtp.setVisibility(View.GONE);
            txtOtpMsgTimer.setVisibility(View.VISIBLE);
            startTimerForOtp();
        } else if (response.getStatusCode().equalsIgnoreCase("1")) {
            Utils.showErrorDialogSingleButton(getString(R.string.failed), response.getMessage(), mContext);
        }
    }

    @Override
    public void onGenerateCriticalKeyFailure(String errMsg, boolean invalidToken) {
        stopDialog();
        Utils.showErrorDialogSingleButton(getString(R.string.error), errMsg, mContext);
        // An invalid token starts a fresh login with stored parameters; the login callbacks in
        // this class have empty bodies, so nothing here reacts to that result.
        if (invalidToken) {
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        }

    }

    /**
     * Status 0 stores the returned critical action key in preferences and returns RESULT_OK with
     * tabName to the caller before finishing. Status 1 only shows the message and keeps the screen
     * open. A null response is ignored once the progress bar is stopped.
     */
    @Override
    public void onValidateCriticalKeySuccess(ResponseValidateCriticalKey response) {

        stopDialog();
        if(response!=null) {
            if (response.getStatusCode().equals("0")) {
                preferenceManager.setCriticalActionKey(response.getCriticalActionKey());
                Intent intent=new Intent();
                intent.putExtra("tabName",tabName);
                setResult(RESULT_OK,intent);
                finish();
            } else if (response.getStatusCode().equals("1")) {
                ToastUtils.showShortToast(this, response.getMessage());
            }
        }

    }

    /**
     * Unlike a generation failure, an invalid token here does not start a re-login.
     */
    @Override
    public void onValidateCriticalKeyFailure(String errMsg, boolean invalidToken) {
        stopDialog();
        Utils.showErrorDialogSingleButton(getString(R.string.error), errMsg, mContext);
    }

    /**
     * The login, OTP check, delink, form factor and PIN callbacks from here on have empty bodies
     * and only satisfy the implemented interfaces.
     */
    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {

    }

    @Override
    public void onLoginFailure(String errorMessage) {

    }

    @Override
    public void onCheckOTPSuccess(LoginResponse loginResponse) {

    }

    @Override
    public void onCheckOTPFailure(String errorMessage) {

    }

    @Override
    public void onDelinkSuccess(GenericResponse response) {

    }

    @Override
    public void onDelinkFailure(String errMsg, boolean invalidToken) {

    }

    @Override
    public void onGetFormFactorByCardPanSuccess(FormFactor formFactor) {

    }

    @Override
    public void onGetFormFactorByCardPanFailure(String errMsg, boolean invalidToken) {

    }

    @Override
    public void onSetFormFactorSuccess(GenericResponse genericResponse) {

    }

    @Override
    public void onSetFormFactorFailure(String errMsg, boolean invalidToken) {

    }

    @Override
    public void onChangePINSuccess(GenericResponse genericResponse) {

    }

    @Override
    public void onChangePINFailure(String errMsg, boolean invalidToken) {

    }
    /**
     * Regenerate results are likewise not acted on in this screen.
     */
    @Override
    public void onReGenerateOTPSuccess(ResponseAuthenticateMobAppUser responseAuthenticateMobAppUser) {

    }

    @Override
    public void onReGenerateOTPFailure(String msg) {

    }

}
