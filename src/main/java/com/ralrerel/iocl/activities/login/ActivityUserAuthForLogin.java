/*
 * Runs the second step of login: the user types a six-digit one-time password, or SMS User Consent
 * fills it in, and the activity sends it for verification. The user name and encrypted password
 * arrive as intent extras and are reused when the user asks for a new code once a 30-second
 * countdown ends. Requests go out through LoginAuthenticationNetworkCallHandler, and its results
 * come back through the callback methods here. A resend response is accepted only if it echoes the
 * encrypted random-plus-username key sent with it. A verified login is stored in
 * PreferenceManager, an optional telematics token is validated, the device is registered, and the
 * main screen replaces this one.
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
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.login.ResponseAuthenticateMobAppUser;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.networkcallhandler.LoginAuthenticationNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.ValidateTokenNetworkCallbackHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.AES_CBC_Encryption;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.KeyboardUtils;
import com.ralrerel.iocl.utils.Utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class ActivityUserAuthForLogin extends AppCompatActivity implements LoginAuthenticationActionNetworkCallbackHandler, ValidateTokenCallbackHandler {

    private static final String TAG = "OtpActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.cat_progressBar)
    ProgressBar progressBar;

    @BindView(R.id.error_message_ET)
    EditText errorMessageET;
    /**
     * Text for the inline error field; setErrorMessageIfAny shows it when non-empty and hides the
     * field when it is "".
     */
    private String errorMessage = "";
    private Activity mActivity;
    private Context mContext;

    @BindView(R.id.txtOtpMsg)
    TextView txtOtpMsg;

    @BindView(R.id.txtOtpRemainingTimer)
    TextView txtOtpRemainingTimer;

    @BindView(R.id.pin_view)
    PinView pin_view;

    @BindView(R.id.action_submit_otp)
    AppCompatButton action_submit_otp;

    @BindView(R.id.txtOtpMsgTimer)
    TextView txtOtpMsgTimer;

    @BindView(R.id.txtResendOtp)
    TextView txtResendOtp;

    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;
    ActionBar actionBar;
    private PreferenceManager preferenceManager;
    /**
     * Request code used for the SMS consent screen; onActivityResult only reads a message when the
     * result carries this same code.
     */
    private static final int REQ_USER_CONSENT = 200;
    SmsBroadcastReceiver smsBroadcastReceiver;

    /**
     * Latest PIN text, copied by the watcher's afterTextChanged on every edit and encrypted into
     * the verify request.
     */
    String StrOtp ="";
    String MobileNO="";
    String UserKey="";
    String UserName="";
    /**
     * Plain "random|UserName" string from the most recent request; onGenerateOTPSuccess compares
     * the decrypted server key against it, so each new request overwrites it.
     */
    private String UniqueKeyWithRandonNum = "";
    /**
     * Taken as-is from the "Password" extra and forwarded unchanged in resend requests; it is
     * never decrypted here.
     */
    private String passwordEncrypted = "";

    private String MessageOtpRemaining="";
    private String MessageOtpGenerate="";
    private LoginAuthenticationNetworkCallHandler loginAuthenticationNetworkCallHandler;
    private ValidateTokenNetworkCallbackHandler validateTokenNetworkCallbackHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_user_auth_for_login);
        // Both handlers receive this activity as their callback target, so every network result
        // lands in the on...Success/on...Failure methods below.
        super.onCreate(savedInstanceState);

        mActivity = this;
        mContext = this;
        preferenceManager = PreferenceManager.getInstance();
        ButterKnife.bind(this);


        setupToolbar(mContext.getResources().getString(R.string.otp_verification));
        loginAuthenticationNetworkCallHandler = new LoginAuthenticationNetworkCallHandler(this, this);
        validateTokenNetworkCallbackHandler = new ValidateTokenNetworkCallbackHandler(this);

        // Extras are read only when the launching intent has a bundle; otherwise UserName stays ""
        // and both messages keep their layout text.
        if(getIntent().getExtras() != null) {
            UserName = getIntent().getStringExtra("UserName");

            passwordEncrypted = getIntent().getStringExtra("Password");
            MessageOtpRemaining = getIntent().getStringExtra("MessageOtpRemaining");
            MessageOtpGenerate = getIntent().getStringExtra("MessageOtpGenerate");
            txtOtpRemainingTimer.setText(MessageOtpRemaining);
            txtOtpMsg.setText(MessageOtpGenerate);
        }

        pin_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Log.d(TAG, String.valueOf(s.length()));

                // Submit is enabled only at exactly six characters, so five or seven digits leave
                // it dimmed at half opacity; text set from an SMS fires this watcher too.
                if (s.length()==6){

                    action_submit_otp.setClickable(true);
                    action_submit_otp.setEnabled(true);
                    action_submit_otp.setAlpha(1f);

                }else{
                    action_submit_otp.setClickable(false);
                    action_submit_otp.setEnabled(false);
                    action_submit_otp.setAlpha(0.5f);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after onTextChanged for the same edit, so StrOtp always holds the full PIN
                // text when submit becomes usable.
                StrOtp=s.toString();
            }
        });

        // Both start on creation: SMS consent listens for the first code, and the countdown
        // controls when the resend link appears.
        startSmartUserConsent();
        startTimerForOtp();


    }

    private void startTimerForOtp() {
        // Counts down 30 s in one-second ticks; integer division drops the fraction, so 29,600 ms
        // left reads "29 seconds". On finish the countdown text is hidden and the resend link
        // shown. Each call starts a separate timer.
        new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                txtOtpMsgTimer.setText("You are allowed to resend OTP after "+millisUntilFinished/1000 + " seconds");
            }

            public void onFinish() {
                txtResendOtp.setVisibility(View.VISIBLE);
                txtOtpMsgTimer.setVisibility(View.GONE);
            }
        }.start();
    }

    private void showDialogSingleButton(String title , String message) {
        try {
            if(mContext!=null){
                // Builds a one-button dialog from a custom layout; the window background is made
                // transparent so only the layout's own drawing shows, and outside taps don't
                // dismiss it. Any exception while building it is swallowed, so a failure shows
                // nothing.
                final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                        .customView(R.layout.dialog_title_single_button, false).show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                View view = dialog.getCustomView();

                dialog.setCanceledOnTouchOutside(false);

                TextView tvTitle =  view.findViewById(R.id.dialog_title);
                TextView tvMessage = view.findViewById(R.id.dialog_message);

                AppCompatButton actionBtn = view.findViewById(R.id.action_btn);

                tvTitle.setText(title);
                tvMessage.setText(message);
                actionBtn.setOnClickListener(v -> dialog.dismiss());
            }
        } catch (Exception ignored) {
        }
    }


    private void startSmartUserConsent() {
        // A null sender lets the consent request match an SMS from any number; the consent intent
        // arrives through the broadcast receiver registered in onStart.
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        client.startSmsUserConsent(null);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A denied consent or a different request code leaves the PIN untouched.
        if ((requestCode == REQ_USER_CONSENT) && (resultCode == RESULT_OK) && (data != null)) {
            //Get SMS message content
            String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            getOtpFromMessage(message);
        }
    }

    private void getOtpFromMessage(String message) {
        // This will match any 6 digit number in the message
        Pattern pattern = Pattern.compile("(|^)\\d{6}");
        // Takes the first run of six digits, e.g. "Your OTP is 482913" puts "482913" into the PIN
        // view, which in turn enables submit. With no six-digit run nothing changes.
        Matcher matcher = pattern.matcher(message);
        if (matcher.find()) {
            pin_view.setText(matcher.group(0));

        }
    }

    private void registerBroadcastReceiver() {

        // When Play services broadcasts an SMS match, the listener launches the consent intent for
        // result with REQ_USER_CONSENT, which onActivityResult then reads.
        smsBroadcastReceiver = new SmsBroadcastReceiver();
        smsBroadcastReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceivedListener() {
            @Override
            public void onSucces(Intent intent) {
                startActivityForResult(intent, REQ_USER_CONSENT);
            }

            @Override
            public void onFailure() {

            }
        };
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // From Android 14, apps targeting that level must pass an export flag when registering a
        // runtime receiver; exported lets the Play services broadcast reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && this.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(smsBroadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsBroadcastReceiver, intentFilter);
        }

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop, so the receiver exists only
        // while the activity is visible, and each onStop has a preceding register.
        registerBroadcastReceiver();
    }
    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(smsBroadcastReceiver);
    }


        /*----------------------------------------------------------------------
     | ***  Method  :  For Setting ToolBAR...
     | ***  Purpose :
     |***************************************************************************/
    private void setupToolbar(String title) {
        // Assumes the toolbar's first child is the title TextView; it gets the bundled font on API
        // 26+ and the default typeface below. A missing resource leaves the title unstyled, and
        // the title text is wrapped in an HTML font tag carrying the bound color int.
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {

            TextView mTitleTextView = (TextView) toolbar.getChildAt(0);
            mTitleTextView.setTextSize(17);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mTitleTextView.setTypeface(this.getResources().getFont(R.font.opensans_regular));
            } else {
                mTitleTextView.setTypeface(Typeface.DEFAULT);
            }
        } catch (Resources.NotFoundException e) {
        }
        try {
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + title + "</font>"));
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
        // The home shortcut in the shared menu is hidden, so in practice only the back arrow
        // reaches onOptionsItemSelected.
        final MenuItem item = menu.findItem(R.id.home_icon);
        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        switch (id) {
            // The back arrow just closes this screen, returning to whatever launched it.
            case android.R.id.home: {
                finish();
                break;
            }
            case R.id.home_icon: {
                finish();
                startActivity(new Intent(this, MainActivity.class));
                break;
            }
            default:
                return super.onOptionsItemSelected(menuItem);
        }

        return true;
    }


    private void showDialog() {
        // Shows the inline progress bar and hides any error text; no dialog is involved despite
        // the name.
        progressBar.setVisibility(View.VISIBLE);
        errorMessageET.setVisibility(View.INVISIBLE);
    }
    private void stopDialog() {
        // Hides both the progress bar and the error text; every network callback calls it first.
        progressBar.setVisibility(View.INVISIBLE);
        errorMessageET.setVisibility(View.INVISIBLE);
    }


    /**
     * Submit handler: with a connection it shows progress, closes the keyboard and sends the
     * verify request, whose result arrives in onCheckOTPSuccess or onCheckOTPFailure. Without one
     * it only shows the no-connection error.
     */
    @OnClick(R.id.action_submit_otp)
    /*----------------------------------------------------------------------
     | ***  Method  :  On Submit Button Clicked, verifies the entered OTP
     |              ...
     | ***  Purpose :
     |***************************************************************************/
    void moveToNextScreen() {

        if (Utils.isNetworkAvailable(mContext)) {
            showDialog();
            KeyboardUtils.close(ActivityUserAuthForLogin.this);
            loginAuthenticationNetworkCallHandler.verifyOTP(getReqParamLoginOtpVerifyAPI());
        } else {
            errorMessage = mContext.getResources().getString(R.string.error_no_internet_connection);
            setErrorMessageIfAny();
        }
    }


    /**
     * Resend handler: no connectivity check here. It shows progress, re-arms SMS consent for the
     * new message and requests a fresh code, answered in onGenerateOTPSuccess or
     * onGenerateOTPFailure.
     */
    @OnClick(R.id.txtResendOtp)
    /*----------------------------------------------------------------------
     | ***  Method  :  On Resend OTP Clicked, requests a new OTP
     |              ...
     | ***  Purpose :
     |***************************************************************************/
   void resentOTP() {
        showDialog();
        startSmartUserConsent();
        loginAuthenticationNetworkCallHandler.authenticateOTP(getRequestParamForGenerateOtpForLogin());
    }


    /*----------------------------------------------------------------------
     | ***  Method  :  getRequestParamForGenerateOtpForLogin...
     | ***  Purpose :
     |***************************************************************************/
    private JsonObject getRequestParamForGenerateOtpForLogin() {

        // The password is added only when the extra was non-null and non-empty. The UniqueKey is
        // "random|UserName", e.g. "R|user01", kept in plain form in UniqueKeyWithRandonNum and
        // sent encrypted.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserName", UserName);
        if (passwordEncrypted!=null && !passwordEncrypted.equalsIgnoreCase("")) {
            jsonObject.addProperty("Password", passwordEncrypted);
        }
        jsonObject.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        String random_char = Utils.getRandomNumberString();
        UniqueKeyWithRandonNum = random_char + "|" + UserName;
        String random_text_str = AES_CBC_Encryption.encrypt(UniqueKeyWithRandonNum);
        jsonObject.addProperty("UniqueKey", random_text_str);

        return jsonObject;
    }

    /*----------------------------------------------------------------------
     | ***  Method  :  For Setting Error Message ...
     | ***  Purpose :
     |***************************************************************************/
    private void setErrorMessageIfAny() {
        // An empty message hides the field; a non-empty one replaces the progress bar with the
        // text. Exceptions are swallowed.
        try {
            if (!errorMessage.equalsIgnoreCase("")) {
                errorMessageET.setText(errorMessage);
                errorMessageET.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);

            } else
                errorMessageET.setVisibility(View.INVISIBLE);
        }catch (Exception ignored){

        }
    }

    private JsonObject getReqParamLoginOtpVerifyAPI() {

        // No password is sent for verification, only the encrypted PIN. Building this request also
        // overwrites UniqueKeyWithRandonNum, although no verify callback here reads it back.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserName", UserName);
        jsonObject.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        jsonObject.addProperty("OTP", AES_CBC_Encryption.encrypt(StrOtp));
        String random_char = Utils.getRandomNumberString();
        UniqueKeyWithRandonNum = random_char + "|" + UserName;
        String random_text_str = AES_CBC_Encryption.encrypt(UniqueKeyWithRandonNum);
        jsonObject.addProperty("UniqueKey", random_text_str);

        return jsonObject;
    }

    public void openActivity() {
        // NEW_TASK with CLEAR_TOP starts the main screen; the device registration call is made
        // after that, and finish() then removes this screen from the back stack.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        loginAuthenticationNetworkCallHandler.registerDevice(getRequestParamsToRegisterDevice());

        finish();

    }

    /*----------------------------------------------------------------------
     | ***  Method  :  getRequestParamsToRegisterDevice...
     | ***  Purpose :
     |***************************************************************************/
    private Map<String, String> getRequestParamsToRegisterDevice() {

        // Reads the user key that onCheckOTPSuccess saved, so this must run after login data is
        // stored. A null messaging token becomes the text "null" through String.valueOf.
        Map<String, String> Param = new HashMap<>();

        Param.put("UserKey", preferenceManager.getUserKey());
        Param.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        Param.put("DeviceID", String.valueOf(FirebaseInstanceId.getInstance().getToken()));

        return Param;
    }

    @Override
    public void onGenerateOTPSuccess(ResponseAuthenticateMobAppUser authenticateUserResponse) {
        stopDialog();
        if (authenticateUserResponse != null) {
            // Status "0" is success: the PIN is cleared and the remaining-attempts text updated.
            // The reply is accepted only if its decrypted UniqueKey equals, ignoring case, the
            // string sent with this request; a mismatch only shows a toast. Any crypto exception
            // is rethrown unchecked.
            if (authenticateUserResponse.getStatusCode().equalsIgnoreCase("0")) {
                //Success Show Dialog
                pin_view.setText("");
                txtOtpRemainingTimer.setText(authenticateUserResponse.getMessage1());

                String uKey = authenticateUserResponse.getUniqueKey();
                String decrypted_UniqueKey = null;
                try {
                    decrypted_UniqueKey = AES_CBC_Encryption.decrypt(uKey);
                } catch (IllegalBlockSizeException | NoSuchAlgorithmException | InvalidAlgorithmParameterException |
                         BadPaddingException | NoSuchPaddingException | InvalidKeyException e) {
                    throw new RuntimeException(e);
                }
                if (decrypted_UniqueKey.equalsIgnoreCase(UniqueKeyWithRandonNum)) {
                    showDialogSingleButton("Success", authenticateUserResponse.getMessage());

                    // A confirmed resend hides the link again and restarts the 30-second
                    // countdown.
                    txtResendOtp.setVisibility(View.GONE);
                    txtOtpMsgTimer.setVisibility(View.VISIBLE);

                    startTimerForOtp();


                } else {
                    Toast.makeText(mContext, R.string.failed, Toast.LENGTH_SHORT).show();

                }
            } else if (authenticateUserResponse.getStatusCode().equalsIgnoreCase("1")) {

                errorMessage = authenticateUserResponse.getMessage();
                if (errorMessage != null && !errorMessage.equalsIgnoreCase("")) {

                    showDialogSingleButton(mContext.getResources().getString(R.string.error), authenticateUserResponse.getMessage());
                } else
                    showDialogSingleButton(mContext.getResources().getString(R.string.error), authenticateUserResponse.getMessage1());
            }
        }
    }

    @Override
    public void onGenerateOTPFailure(String message) {
        stopDialog();
        showDialogSingleButton(mContext.getResources().getString(R.string.error), message);

    }

    @Override
    public void onReGenerateOTPSuccess(ResponseAuthenticateMobAppUser responseAuthenticateMobAppUser) {

    }

    @Override
    public void onReGenerateOTPFailure(String s) {

    }

    @Override
    public void onCheckOTPSuccess(LoginResponse loginResponse) {
        stopDialog();
        if (loginResponse != null) {
            try {

                // Login proceeds only when the reply has a non-empty telematics key or a non-empty
                // menu list; with neither, a no-data toast is shown, a failure event logged, and
                // the method returns without storing anything.
                if ((loginResponse.getTelematicsKey() != null && !loginResponse.getTelematicsKey().equalsIgnoreCase("")) || (loginResponse.getMenuListInfo() != null && loginResponse.getMenuListInfo().size() != 0)) {

                    // A key with no menu entries marks the user as telematics-only; the flag is
                    // never set to false here.
                    if ((loginResponse.getTelematicsKey() != null && !loginResponse.getTelematicsKey().equalsIgnoreCase("") ) && (loginResponse.getMenuListInfo() == null || loginResponse.getMenuListInfo().size() == 0)) {

                        preferenceManager.setIsOnlyTelematicsUser(true);
                    }

                    // Customer type, name, code and user name are stored encrypted, while the user
                    // key and telematics keys are stored plain.
                    preferenceManager.setCustomerType(AES_CBC_Encryption.encrypt(loginResponse.getCustomerType()));
                    preferenceManager.setIsUserLoggedinStatus(true);
                    preferenceManager.setUserKey(loginResponse.getUserKey());
                    // String concatenation stores a null key as "null". The branch below resets
                    // both keys to "".
                    preferenceManager.setTelematicsKey("" + loginResponse.getTelematicsKey());
                    preferenceManager.setTelematicsGraphQLKey("" + loginResponse.getTelematicsKey());

                    // A non-numeric or null login ID throws and lands in the outer catch after the
                    // preference writes above, including the logged-in flag, have already been
                    // made.
                    if(!loginResponse.getTelematicsLoginID().equalsIgnoreCase(""))
                        preferenceManager.setTelematicsGraphQLLoginID(Integer.parseInt(loginResponse.getTelematicsLoginID()));
                    
                    preferenceManager.setCustomerName(AES_CBC_Encryption.encrypt(loginResponse.getCustomerName()));
                    preferenceManager.setCustomerCode(AES_CBC_Encryption.encrypt("" + loginResponse.getCustomerCode()));
                    preferenceManager.setUserName(AES_CBC_Encryption.encrypt(loginResponse.getCustomerName()));

                    // Copies the menu list, or stores an empty list when the reply had none.
                    ArrayList menuItemsList = loginResponse.getMenuListInfo() != null ? new ArrayList<>(loginResponse.getMenuListInfo()) : new ArrayList<>();
                    preferenceManager.setMenuItemsList(menuItemsList);

                    // With a telematics key the flow continues in onValidateTokenSuccess or
                    // onValidateTokenFailure, both of which open the main screen; without one the
                    // keys are reset and the main screen opens at once.
                    if (loginResponse.getTelematicsKey() != null && !loginResponse.getTelematicsKey().equalsIgnoreCase("")){
                        validateTokenNetworkCallbackHandler.validateToken(loginResponse.getTelematicsKey());

                    }else {
                        stopDialog();
                        preferenceManager.setTelematicsKey("");
                        preferenceManager.setTelematicsGraphQLKey("");
                        openActivity();
                    }

                } else {
                    stopDialog();
                    Toast.makeText(this, mContext.getResources().getString(R.string.no_data_available), Toast.LENGTH_LONG).show();

                    try {
                        IOCLXtraPowerApplication.getInstance().trackEvent("Login", "Failed", "Message" + mContext.getResources().getString(R.string.no_data_available));
                    }catch (Exception ignored){

                    }
                    return;

                }

                try {
                    // Success is logged after navigation has been started or handed to token
                    // validation.
                    IOCLXtraPowerApplication.getInstance().trackEvent("Login", "Success", "User Name:" + loginResponse.getCustomerName() + "  " + Utils.getCurrentDateAndTime());
                }catch (Exception ignored){

                }
            } catch (Exception e) {
                // Any exception in the block above ends in a "Failure" toast plus a failure event
                // carrying the exception text.
                stopDialog();
                Toast.makeText(mContext, "Failure", Toast.LENGTH_LONG).show();
                e.printStackTrace();
                try {
                    IOCLXtraPowerApplication.getInstance().trackEvent("Login", "Failed", "Message" + e.toString());
                }catch (Exception ignored) {

                }
            }

        } else {
            stopDialog();
            Toast.makeText(mContext, "Failure", Toast.LENGTH_LONG).show();
            try {
                IOCLXtraPowerApplication.getInstance().trackEvent("Login", "Failed", "");
            }catch (Exception ignored){

            }
        }
    }

    @Override
    public void onCheckOTPFailure(String message) {
        stopDialog();
        // A null or empty message gives a generic toast. The password-expired constant opens a
        // dialog whose button leads to the recovery screen in reset-password mode; any other text
        // goes into the inline error field.
        if (message != null && !message.equalsIgnoreCase("")) {
            if (message!=null && message.equalsIgnoreCase(Constant.PASSWORD_EXPIRED)) {
                try {
                    final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                            .customView(R.layout.dialog_title_single_button, false).show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    View view = dialog.getCustomView();

                    dialog.setCanceledOnTouchOutside(false);

                    TextView tvTitle = view.findViewById(R.id.dialog_title);
                    TextView tvMessage = view.findViewById(R.id.dialog_message);

                    AppCompatButton actionBtn = view.findViewById(R.id.action_btn);
                    actionBtn.setText("Reset Password ");
                    tvTitle.setText("Password Expired!");
                    tvMessage.setText("your password has expired, please change your password to proceed");
                    actionBtn.setOnClickListener(v -> {
                        dialog.dismiss();

                        Intent intentPreLoginRecoveryActionsActivity = new Intent(this, PreLoginRecoveryActionsActivity.class);
                        intentPreLoginRecoveryActionsActivity.putExtra("title", "Reset Password");
                        startActivity(intentPreLoginRecoveryActionsActivity);
                    });
                } catch (Exception ignored) {
                }

            }else {
                errorMessageET.setText(message);
                errorMessageET.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
            }
        } else {
            Toast.makeText(mContext, "Failure", Toast.LENGTH_LONG).show();
        }
        try {
            // Every failure, whichever branch ran, is logged with the raw message.
            IOCLXtraPowerApplication.getInstance().trackEvent("Login", "Failed", "Message" + message);
        }catch (Exception ignored){

        }
    }

    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel invalidateTokenModel) {
        // A valid token completes login; any exception from navigation is swallowed.
        try {
            stopDialog();
            openActivity();
        }catch (Exception ignored){

        }
    }

    @Override
    public void onValidateTokenFailure(String errorCode) {
        stopDialog();
        // Only the telematics key is cleared; the GraphQL key keeps the value stored at login.
        // Both branches below open the main screen, so every error code ends the same way.
        preferenceManager.setTelematicsKey("");
        if (errorCode.equalsIgnoreCase("715") || errorCode.equalsIgnoreCase("304")) {
            openActivity();
        } else
            openActivity();

    }
}
