/*
 * Runs the sign-in screen and the account-unlock flow. A tap on the sign-in arrow checks both
 * fields and encrypts the password with AES_CBC_Encryption. It posts the request through
 * LoginNetworkCallHandler, which reports back to onLoginSuccess or onLoginFailure. On success the
 * session fields are saved in PreferenceManager, a telematics token may be checked first, and
 * openActivity then opens MainActivity, registers the device and finishes. The unlock path
 * requests an OTP for a user name typed in a dialog, and its replies arrive in the unlock
 * callbacks. Fields such as encryptedText, UniqueKeyWithRandonNum and StrUnlockUSerOtp are written
 * by the request builders or the OTP watcher and read later by the callbacks, so a builder must
 * run before the callback that reads its field.
 */
package com.ralrerel.iocl.activities.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chaos.view.PinView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.activities.searchoutlet.SearchOutletsMapActivity;
import com.ralrerel.iocl.activities.urbanprepaid.LoginMobileActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginAuthenticationActionNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.PreLoginRecoveryActionNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.ModelResponseCheckPan;
import com.ralrerel.iocl.model.ResponsePasswordChangeModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.login.ResponseAuthenticateMobAppUser;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.networkcallhandler.LoginAuthenticationNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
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

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Implements four callback interfaces so the handlers built in onCreate can pass their results
 * straight back to this activity; every override below is one of those callbacks.
 */
public class LoginActivity extends AppCompatActivity implements LoginNetworkCallbackHandler,
        ValidateTokenCallbackHandler, LoginAuthenticationActionNetworkCallbackHandler, PreLoginRecoveryActionNetworkCallbackHandler {


    /**
     * Each BindView field stays null until ButterKnife.bind runs in onCreate, so no view may be
     * touched before that call.
     */
    @BindView(R.id.passwordET)
    EditText mPasswordET;

    @BindView(R.id.usernameET)
    EditText mUsernameET;

    @BindView(R.id.passwordHideShowIV)
    ImageView mPasswordHideShowIV;

    @BindView(R.id.cat_progressBar)
    ProgressBar progressBar;

    @BindView(R.id.app_version_txt)
    TextView mAppVersionNameTxt;

    @BindView(R.id.unlockUserTV)
    TextView unlockUserTV;

    /**
     * This EditText is used as a message line, not for input; setErrorMessageIfAny, showDialog,
     * stopDialog and onGenerateOTPFailure switch it between visible and invisible.
     */
    @BindView(R.id.error_message_ET)
    EditText errorMessageET;

    RadioButton checkedRadioButton;
    @BindView(R.id.txt_search_outlets)
    TextView txt_search_outlets;

    /**
     * False means the password is currently masked, so the next tap on the eye icon reveals it;
     * hideShowPassword flips it together with the icon.
     */
    Boolean isPasswordVisible = false;
    /**
     * An empty string means there is nothing to show; setErrorMessageIfAny calls equalsIgnoreCase
     * on it, which is why onCreate turns a missing intent extra into "" rather than leaving null.
     */
    private String errorMessage = "";

    /**
     * Holds the ciphertext from the most recent request builder: the plain encrypted password
     * after getRequestParamsForRegistrationAPI, or the encrypted "random|password" after
     * getRequestParamForGenerateOtpForLogin. onLoginSuccess saves it and onGenerateOTPSuccess
     * forwards it.
     */
    private String encryptedText;
    private Context mContext;
    private ValidateTokenNetworkCallbackHandler validateTokenNetworkCallbackHandler;
    private PreferenceManager preferenceManager;
    private LoginAuthenticationNetworkCallHandler loginAuthenticationNetworkCallHandler;
    private LoginNetworkCallHandler loginNetworkCallHandler;

    // "random|username" sent encrypted with the login OTP request, compared against the server's reply
    private String UniqueKeyWithRandonNum = "";
    /**
     * Latest text of the PinView in showDialogOtpInputBox, written on every edit and read only
     * when getRequestParamsForValidateOTPForOutsideLogin builds its request.
     */
    private String StrUnlockUSerOtp = "";

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen from a child activity records
        // another screen view.
        IOCLXtraPowerApplication.getInstance().trackScreen("Login");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because bind looks the annotated
        // views up by id in it.
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);
        mContext = this;

        preferenceManager = PreferenceManager.getInstance();
        // Both handlers take this activity as their callback target; a result that comes back
        // through them lands in the matching override of this class.
        loginAuthenticationNetworkCallHandler = new LoginAuthenticationNetworkCallHandler(mContext, this);

        loginNetworkCallHandler = new LoginNetworkCallHandler(this, this);
        validateTokenNetworkCallbackHandler = new ValidateTokenNetworkCallbackHandler(this);

        Intent intent = getIntent();
        try {
            // getStringExtra returns null when the launching intent carries no "login_error_msg",
            // and the null check below replaces that with "".
            errorMessage = intent.getStringExtra("login_error_msg");
            if (errorMessage == null) {
                errorMessage = "";
            }
        } catch (Exception e) {
            errorMessage = "";
        }
        // Shows a message passed by whichever screen started this one, or hides the message line
        // when there is none.
        setErrorMessageIfAny();
        // Builds text of the form "<app_version label> : <version name>", with the version read
        // through Utils at run time.
        mAppVersionNameTxt.setText(mContext.getResources().getString(R.string.app_version) + " : " + Utils.getAppVersionName(mContext));
        // Sends a request carrying only action = map_key each time the activity is created;
        // nothing in this class reads a reply to it.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("action", "map_key");
        loginNetworkCallHandler.hitGoogleMapsAPI(params);
    }

    /**
     * A non-empty message is shown and the spinner hidden; an empty one only hides the message
     * line. Any exception is swallowed, so a null errorMessage makes equalsIgnoreCase throw and
     * both views keep their state.
     */
    private void setErrorMessageIfAny() {
        try {
            if (!(errorMessage.equalsIgnoreCase(""))) {
                errorMessageET.setText(errorMessage);
                errorMessageET.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                errorMessageET.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }

    }

    @OnClick(R.id.unlockUserTV)
    void unlockUserDialogBox() {
        String title = "Unlock User";
        String message = "";
        showDialogUnlockUser(title, message);
    }

    @OnClick(R.id.txt_search_outlets)
    void doSearchOutlet() {
        // The map screen is started without finish(), so Back returns to this login screen.
        Intent searchOutletMapActivity = new Intent(mContext, SearchOutletsMapActivity.class);
        startActivity(searchOutletMapActivity);
    }

    @OnClick(R.id.signInArrowIV)
    void moveToNextScreen() {
        // The order is field check, then connectivity, then spinner, keyboard and request. With
        // fields filled but no network, only the no-connection message appears and nothing is
        // sent.
        if (isValidCredentials()) {
            if (Utils.isNetworkAvailable(mContext)) {
                showDialog();
                // mContext was set to this activity in onCreate, so the cast to Activity holds.
                KeyboardUtils.close((Activity) mContext);
                loginNetworkCallHandler.loginJson(getRequestParamsForRegistrationAPI());
            } else {
                errorMessage = mContext.getResources().getString(R.string.error_no_internet_connection);
                setErrorMessageIfAny();
            }
        }
    }

    /**
     * The user name is checked first; when it is empty the password is never read, and both
     * failures use the same message. Whitespace counts as content, so a user name of three spaces
     * passes. Returns true only when both fields are non-empty.
     */
    private boolean isValidCredentials() {

        String userName = mUsernameET.getText().toString();
        boolean isAllFilesFilled = false;
        if (userName.length() < 1) {
            errorMessage = mContext.getResources().getString(R.string.username_password_required);
            setErrorMessageIfAny();
        } else {
            String password = mPasswordET.getText().toString();
            if (password.length() < 1) {
                errorMessage = mContext.getResources().getString(R.string.username_password_required);
                setErrorMessageIfAny();
            } else {
                isAllFilesFilled = true;
            }
        }
        return isAllFilesFilled;
    }

    @OnClick(R.id.passwordHideShowIV)
    public void hideShowPassword() {
        // The icon set in each branch shows what the next tap will do: ic_show_pass while masked
        // and ic_hide_pass while revealed.
        if (isPasswordVisible) {
            //to hide password
            mPasswordET.setTransformationMethod(new PasswordTransformationMethod());
            isPasswordVisible = false;
            mPasswordHideShowIV.setImageResource(R.drawable.ic_show_pass);
        } else {
            //to show password
            mPasswordET.setTransformationMethod(new HideReturnsTransformationMethod());
            isPasswordVisible = true;
            mPasswordHideShowIV.setImageResource(R.drawable.ic_hide_pass);
        }
        // Changing the transformation method can move the cursor, so it is placed back at the end;
        // a password of only spaces skips this because of the trim.
        if (mPasswordET.getText().toString().trim().length() > 0) {
            mPasswordET.setSelection(mPasswordET.getText().length());
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        if (response != null) {
            try {
                if ((response.getTelematicsKey() != null && !((response.getTelematicsKey().equalsIgnoreCase(""))))
                        || ((response.getMenuListInfo() != null && (response.getMenuListInfo().size() != 0)))) {

                    if ((response.getTelematicsKey() != null && !((response.getTelematicsKey().equalsIgnoreCase(""))))
                            && (((response.getMenuListInfo() == null || (response.getMenuListInfo().size() == 0))))) {
                        // Written only for the key-without-menus case; this method never writes
                        // false here.
                        preferenceManager.setIsOnlyTelematicsUser(true);
                    }
                    preferenceManager.setCustomerType(response.getCustomerType());
                    preferenceManager.setIsUserLoggedinStatus(true);
                    // These writes run in order before the parse below, so a failure further down
                    // leaves the logged-in flag, user key and telematics keys already saved.
                    preferenceManager.setUserKey(response.getUserKey());
                    // String concatenation stores a null key as the text "null". The no-key branch
                    // below resets both keys to an empty string.
                    preferenceManager.setTelematicsKey("" + response.getTelematicsKey());
                    preferenceManager.setTelematicsGraphQLKey("" + response.getTelematicsKey());
                    // Integer.parseInt throws NumberFormatException for text such as "12a". That
                    // is caught by the outer catch, which shows "Failure" while the values written
                    // above stay stored.
                    if(!response.getTelematicsLoginID().equalsIgnoreCase("")) {
                        preferenceManager.setTelematicsGraphQLLoginID(Integer.parseInt(response.getTelematicsLoginID()));
                    }
                    // Copies the payment permission flag from the response into preferences
                    // alongside the other session fields.
                    preferenceManager.setIsRazorPayAllowed(response.isRazorPayAlllowed());
                    preferenceManager.setCustomerName(response.getCustomerName());
                    // Both the customer code and the customer ID are taken from getCustomerCode,
                    // and the "" + prefix turns a null code into the text "null".
                    preferenceManager.setCustomerCode("" + response.getCustomerCode());
                    preferenceManager.setCustomerID("" + response.getCustomerCode());
                    // The user name comes from the input field when the callback runs, not from
                    // the request, so an edit made while waiting would be saved instead.
                    preferenceManager.setUserName(mUsernameET.getText().toString());

                    // The saved password is the ciphertext kept by the last request builder; an
                    // empty or null result leaves the previous stored value untouched.
                    if (encryptedText != null && !(encryptedText.equalsIgnoreCase("")))
                        preferenceManager.setPassword(encryptedText);

                    // A new list is passed to preferences, and a null menu list is saved as an
                    // empty list rather than null.
                    ArrayList dataList = response.getMenuListInfo() != null ? new ArrayList<>(response.getMenuListInfo()) : new ArrayList<>();
                    preferenceManager.setMenuItemsList(dataList);

                    // On the key path the spinner keeps running; it is stopped only in
                    // onValidateTokenSuccess or onValidateTokenFailure before openActivity runs.
                    if (response.getTelematicsKey() != null && !((response.getTelematicsKey().equalsIgnoreCase("")))) {
                        validateTokenNetworkCallbackHandler.validateToken(response.getTelematicsKey());
                    } else {

                        stopDialog();
                        preferenceManager.setTelematicsKey("");
                        preferenceManager.setTelematicsGraphQLKey("");
                        openActivity();
                    }
                    // Analytics failures are caught and ignored so they cannot undo a login that
                    // has already been saved.
                    try {
                        IOCLXtraPowerApplication.getInstance().trackEvent("Login", "Success", "User Name:" + response.getCustomerName() + "  " + Utils.getCurrentDateAndTime());
                    } catch (Exception e1) {
                    }
                } else {
                    stopDialog();
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_data_available), Toast.LENGTH_LONG).show();
                    try {
                        IOCLXtraPowerApplication.getInstance().trackEvent("Login", "Failed", "Message" + mContext.getResources().getString(R.string.no_data_available));
                    } catch (Exception e1) {
                    }
                }
            } catch (Exception e) {
                // Any exception thrown while handling the response, from parsing or from
                // preferences, ends here and shows a generic "Failure" toast.
                stopDialog();
                Toast.makeText(mContext, "Failure", Toast.LENGTH_LONG).show();
                e.printStackTrace();
                try {
                    IOCLXtraPowerApplication.getInstance().trackEvent("Login", "Failed", "Message" + e.toString());
                } catch (Exception e1) {
                }
            }
        } else {
            stopDialog();
            Toast.makeText(mContext, "Failure", Toast.LENGTH_LONG).show();
            try {
                IOCLXtraPowerApplication.getInstance().trackEvent("Login", "Failed", "");
            } catch (Exception e) {
            }
        }
    }

    /**
     * startActivity comes before registerDevice, which reads the user key already saved in
     * preferences, so onLoginSuccess must store it first. NEW_TASK with CLEAR_TOP and finish()
     * keep this login screen off the back stack.
     */
    public void openActivity() {

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        loginNetworkCallHandler.registerDevice(getRequestParamsToRegisterDevice());
        finish();
    }

    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel tokenModel) {
        try {
            stopDialog();
            openActivity();
        } catch (Exception e) {
        }
    }

    @Override
    public void onValidateTokenFailure(String statusCode) {
        stopDialog();
        preferenceManager.setTelematicsKey("");
        if (statusCode.equalsIgnoreCase("715")
                || statusCode.equalsIgnoreCase("304")) {
            openActivity();
        } else {
            openActivity();
        }
    }

    /**
     * String.valueOf turns a null Firebase token into the text "null" rather than leaving the
     * DeviceID value empty.
     */
    private Map<String, String> getRequestParamsToRegisterDevice() {
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("UserKey", preferenceManager.getUserKey());
        requestParams.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        requestParams.put("DeviceID", String.valueOf(FirebaseInstanceId.getInstance().getToken()));
        return requestParams;
    }

    /**
     * Encrypts the bare password, stores the result in encryptedText for onLoginSuccess, and
     * leaves Password out of the body when encryption returns null or "". The UserName value is
     * the field text without trimming.
     */
    private JsonObject getRequestParamsForRegistrationAPI() {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("UserName", mUsernameET.getText().toString());
        String randomNumber = Utils.getRandomNumberString();
        String passWord = mPasswordET.getText().toString();
        encryptedText = AES_CBC_Encryption.encrypt(mPasswordET.getText().toString());
        if (encryptedText != null && !(encryptedText.equalsIgnoreCase("")))
            requestParams.addProperty("Password", encryptedText);
        requestParams.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        return requestParams;
    }

    /**
     * With random string r, password p and user name u, the Password plaintext is "r|p" and the
     * UniqueKey plaintext is "r|u". The latter is kept in UniqueKeyWithRandonNum so
     * onGenerateOTPSuccess can compare it with the server's echo. Each call draws a new r and
     * replaces both stored values.
     */
    private JsonObject getRequestParamForGenerateOtpForLogin() {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("UserName", mUsernameET.getText().toString());
        String randomNumber = Utils.getRandomNumberString();
        String passWord = mPasswordET.getText().toString();
        String mPasswordWithHash = randomNumber + "|" + passWord;
        encryptedText = AES_CBC_Encryption.encrypt(mPasswordWithHash);
        if (encryptedText != null && !(encryptedText.equalsIgnoreCase("")))
            requestParams.addProperty("Password", encryptedText);
        requestParams.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        UniqueKeyWithRandonNum = randomNumber + "|" + mUsernameET.getText().toString();
        String uniqueKeyWithHash = AES_CBC_Encryption.encrypt(UniqueKeyWithRandonNum);
        requestParams.addProperty("UniqueKey", uniqueKeyWithHash);
        return requestParams;
    }

    @Override
    public void onLoginFailure(String statusCode) {
        stopDialog();
        if (statusCode != null && !(statusCode.equalsIgnoreCase(""))) {
            if (statusCode.equalsIgnoreCase(Constant.PASSWORD_EXPIRED)) {
                try {
                    // Touching outside cannot close this dialog; its button opens the recovery
                    // screen with the same "Reset Password" title that proceedToResetPassword
                    // sends.
                    MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                            .customView(R.layout.dialog_title_single_button, false)
                            .show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    View view = dialog.getCustomView();
                    dialog.setCanceledOnTouchOutside(false);
                    TextView dialogTitle = view.findViewById(R.id.dialog_title);
                    TextView dialogMessage = view.findViewById(R.id.dialog_message);
                    AppCompatButton actionBtn = view.findViewById(R.id.action_btn);
                    actionBtn.setText("Reset Password ");
                    dialogTitle.setText("Password Expired!");
                    dialogMessage.setText("your password has expired, please change your password to proceed");
                    actionBtn.setOnClickListener(v -> {
                        dialog.dismiss();
                        Intent intent = new Intent(LoginActivity.this, PreLoginRecoveryActionsActivity.class);
                        intent.putExtra("title", "Reset Password");
                        startActivity(intent);
                    });
                } catch (Exception e) {

                }
            } else if (statusCode.equalsIgnoreCase(Constant.ACCOUNT_LOCKED)) {
                try {
                    // For a locked account, OK closes this dialog and opens the user-name dialog
                    // of the unlock flow, while Cancel only dismisses it.
                    MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                            .customView(R.layout.dialog_with_two_button, false)
                            .show();
                    View view = dialog.getCustomView();
                    dialog.setCanceledOnTouchOutside(false);
                    TextView dialogTitle = view.findViewById(R.id.dialog_title);
                    TextView dialogMessage = view.findViewById(R.id.message_field_edt);
                    AppCompatButton cancel_action = view.findViewById(R.id.cancel_action);
                    AppCompatButton submit_button = view.findViewById(R.id.submit_button);
                    submit_button.setText(getString(R.string.ok));
                    dialogMessage.setText(getString(R.string.account_locked_msg));
                    dialogTitle.setText("Account Locked!");
                    cancel_action.setOnClickListener(v -> {
                        dialog.dismiss();
                    });

                    submit_button.setOnClickListener(v -> {
                        dialog.dismiss();
                        String title = "Unlock User";
                        String message = "";
                        showDialogUnlockUser(title, message);
                    });
                    // The listener returns true for every key, so Back dismisses the dialog and
                    // all other keys are consumed with no effect.
                    dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog1.dismiss();
                        }
                        return true;
                    });
                } catch (Exception e) {

                }
            } else {
                // The raw status string from the server becomes the dialog message, and the
                // spinner is hidden again.
                Utils.showErrorDialogSingleButton(getString(R.string.failed), statusCode, mContext);
                progressBar.setVisibility(View.INVISIBLE);
            }
        } else {
            Toast.makeText(mContext, "Failure", Toast.LENGTH_LONG).show();
        }
        try {
            IOCLXtraPowerApplication.getInstance().trackEvent("Login", "Failed", "Message" + statusCode);
        } catch (Exception e1) {
        }
    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {
        // Shows the server's message under the success title in a dialog whose only button
        // dismisses it.
        showStatusMessage(mContext.getResources().getString(R.string.success), commonResponseModel.getMessage());
    }

    @Override
    public void onUnlockUserFailure(String message) {
        // Reports the failure twice, as a short toast and as an error dialog with the same text.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        Utils.showErrorDialogSingleButton(getString(R.string.error), message, mContext);
        try {
            IOCLXtraPowerApplication.getInstance().trackEvent("unlock user ", "Failed", "");
        } catch (Exception e1) {
        }
    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) throws InvalidAlgorithmParameterException, IllegalBlockSizeException, NoSuchPaddingException, BadPaddingException, NoSuchAlgorithmException, InvalidKeyException {
        stopDialog();
        if ((commonResponseModel.getStatusCode()).equalsIgnoreCase("0")) {
            String responseUniqueKey = commonResponseModel.getUniqueKey();
            responseUniqueKey = AES_CBC_Encryption.decrypt(responseUniqueKey);
            String userEmail = Utils.getUserName(responseUniqueKey);
            Intent mIntent = new Intent(LoginActivity.this, OtpVerificationActivity.class);
            mIntent.putExtra("responseUniqueKey", responseUniqueKey);
            mIntent.putExtra("userName", userEmail);
            mIntent.putExtra("userKey", commonResponseModel.getUserKey());
            mIntent.putExtra("MessageOtpRemaining", commonResponseModel.getMessage1());
            mIntent.putExtra("MessageOtpGenerate", commonResponseModel.getMessage());
            mIntent.putExtra("title", "Unblock User");
            startActivity(mIntent);
        } else if ((commonResponseModel.getStatusCode()).equalsIgnoreCase("1")) {
            // Shows getMessage when it has text and falls back to getMessage1 when getMessage is
            // empty.
            if (!(commonResponseModel.getMessage()).equalsIgnoreCase("")) {
                Utils.showErrorDialogSingleButton(getString(R.string.error), commonResponseModel.getMessage(), mContext);
            } else if ((commonResponseModel.getMessage()).equalsIgnoreCase("")) {
                Utils.showErrorDialogSingleButton(getString(R.string.error), commonResponseModel.getMessage1(), mContext);
            } else {
                Utils.showErrorDialogSingleButton(getString(R.string.error), commonResponseModel.getMessage(), mContext);
            }
        }
    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String message) {
        Utils.showErrorDialogSingleButton(getString(R.string.error), message, mContext);
        try {
            IOCLXtraPowerApplication.getInstance().trackEvent("unlock user otp generate ", "Failed", "");
        } catch (Exception e1) {
        }
    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {
        // Once the OTP is accepted, the unlock request is sent with the user key from this
        // response. Its user name comes from the main login field, not from the unlock dialog.
        loginNetworkCallHandler.UnlockUser(getRequestParamsUnlockUser(commonResponseModel.getUserKey()));
    }

    @Override
    public void onUnlockUserOtpValidateFailure(String message) {
        // Only a short toast is shown; no dialog or spinner state changes here.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        try {
            IOCLXtraPowerApplication.getInstance().trackEvent("unlock user otp generate ", "Failed", "");
        } catch (Exception e1) {
        }
    }

    /**
     * Starts the busy state: spinner shown and any old message hidden, so a stale error does not
     * sit beside the spinner.
     */
    private void showDialog() {
        progressBar.setVisibility(View.VISIBLE);
        errorMessageET.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the message line as well as the spinner, so a callback that wants a message must show
     * it after calling this.
     */
    private void stopDialog() {
        progressBar.setVisibility(View.INVISIBLE);
        errorMessageET.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onGenerateOTPSuccess(GenericResponse genericResponse) {

    }

    @Override
    public void onGenerateOTPSuccess(ResponseAuthenticateMobAppUser responseAuthenticateMobAppUser) {
        stopDialog();
        if (responseAuthenticateMobAppUser != null) {
            if (responseAuthenticateMobAppUser.getStatusCode().equalsIgnoreCase("0")) {
                String responseUniqueKey = responseAuthenticateMobAppUser.getUniqueKey();
                try {
                    responseUniqueKey = AES_CBC_Encryption.decrypt(responseUniqueKey);
                } catch (IllegalBlockSizeException | NoSuchAlgorithmException | InvalidAlgorithmParameterException |
                         BadPaddingException | NoSuchPaddingException |
                         InvalidKeyException e) {
                    throw new RuntimeException(e);
                }
                if (responseUniqueKey.equalsIgnoreCase(UniqueKeyWithRandonNum)) {
                    Log.i("responseUniqueKey", responseUniqueKey);
                    Intent mIntent = new Intent(LoginActivity.this, ActivityUserAuthForLogin.class);
                    mIntent.putExtra("UserName", mUsernameET.getText().toString());
                    mIntent.putExtra("Password", encryptedText);
                    mIntent.putExtra("MessageOtpRemaining", responseAuthenticateMobAppUser.getMessage1());
                    mIntent.putExtra("MessageOtpGenerate", responseAuthenticateMobAppUser.getMessage());
                    startActivity(mIntent);
                } else {
                    Toast.makeText(mContext, R.string.failed, Toast.LENGTH_SHORT).show();
                }
            } else if (responseAuthenticateMobAppUser.getStatusCode().equalsIgnoreCase("1")) {
                // For status "1" the server message is also stored in errorMessage; when it is
                // null or empty the dialog falls back to getMessage1.
                errorMessage = responseAuthenticateMobAppUser.getMessage();
                if (errorMessage != null && !errorMessage.equalsIgnoreCase("")) {
                    showDialogSingleButton(mContext.getResources().getString(R.string.error), responseAuthenticateMobAppUser.getMessage());
                } else {
                    showDialogSingleButton(mContext.getResources().getString(R.string.error), responseAuthenticateMobAppUser.getMessage1());
                }
            }
        }
    }


    /**
     * If the title equals the success string, the button finishes this activity with RESULT_OK;
     * any other title only dismisses. The calls in this class pass the error title, so they take
     * the dismiss branch. Nothing is shown when mContext is null.
     */
    private void showDialogSingleButton(String title, String message) {
        try {
            if (mContext != null) {
                MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                        .customView(R.layout.dialog_title_single_button, false)
                        .show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View view = dialog.getCustomView();
                dialog.setCanceledOnTouchOutside(false);
                TextView dialogTitle = view.findViewById(R.id.dialog_title);
                TextView dialogMessage = view.findViewById(R.id.dialog_message);
                AppCompatButton actionBtn = view.findViewById(R.id.action_btn);
                dialogTitle.setText(title);
                dialogMessage.setText(message);

                actionBtn.setOnClickListener(v -> {
                    if (title.equalsIgnoreCase(mContext.getResources().getString(R.string.success))) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        dialog.dismiss();
                    }
                });

                // Returns true for every key, so only Back has an effect and it closes the dialog.
                dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog1.dismiss();
                    }
                    return true;
                });
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onGenerateOTPFailure(String message) {
        stopDialog();
        if (message != null && !(message.equalsIgnoreCase(""))) {
            if (message.equalsIgnoreCase(Constant.PASSWORD_EXPIRED)) {
                try {
                    MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                            .customView(R.layout.dialog_title_single_button, false)
                            .show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    View view = dialog.getCustomView();
                    dialog.setCanceledOnTouchOutside(false);
                    TextView dialogTitle = view.findViewById(R.id.dialog_title);
                    TextView dialogMessage = view.findViewById(R.id.dialog_message);
                    AppCompatButton actionBtn = view.findViewById(R.id.action_btn);
                    actionBtn.setText("Reset Password ");
                    dialogTitle.setText("Password Expired!");
                    dialogMessage.setText("your password has expired, please change your password to proceed");
                    actionBtn.setOnClickListener(v -> {
                        dialog.dismiss();
                        Intent intent = new Intent(LoginActivity.this, PreLoginRecoveryActionsActivity.class);
                        intent.putExtra("title", "Reset Password");
                        startActivity(intent);
                    });
                } catch (Exception e) {

                }
            } else {
                errorMessageET.setText(message);
                errorMessageET.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
            }
        } else {
            Toast.makeText(mContext, "Failure", Toast.LENGTH_LONG).show();
        }
        try {
            IOCLXtraPowerApplication.getInstance().trackEvent("Login", "Failed", "Message" + message);
        } catch (Exception e1) {

        }
    }

    @Override
    public void onReGenerateOTPSuccess(GenericResponse genericResponse) {

    }

    @Override
    public void onReGenerateOTPSuccess(ResponseAuthenticateMobAppUser responseAuthenticateMobAppUser) {

    }

    @Override
    public void onReGenerateOTPFailure(String message) {

    }

    @Override
    public void onCheckOTPSuccess(GenericResponse response) {

    }

    @Override
    public void onCheckOTPSuccess(LoginResponse response) {

    }

    @Override
    public void onCheckOTPFailure(String message) {

    }

    @Override
    public void onChangePasswordSuccess(ResponsePasswordChangeModel passwordChangeModel) {

    }

    @Override
    public void onChangePasswordFailure(String message) {

    }

    @Override
    public void onCheckPanCardSuccess(ModelResponseCheckPan response) {

    }

    @Override
    public void onCheckPanCardFailure(String message) {

    }

    @OnClick(R.id.resetPasswordTxt)
    public void proceedToResetPassword() {
        Intent intent = new Intent(LoginActivity.this, PreLoginRecoveryActionsActivity.class);
        intent.putExtra("title", "Reset Password");
        startActivity(intent);
    }

    @OnClick(R.id.recoverUserUdTxt)
    public void proceedToRecoverUserUd() {
        Intent intent = new Intent(this, PreLoginRecoveryActionsActivity.class);
        intent.putExtra("title", "Forgot User ID");
        startActivity(intent);
    }

    @OnClick(R.id.customizeYourUserIdTxt)
    public void proceedToCustomizeYourUserId() {
        Intent intent = new Intent(LoginActivity.this, PreLoginRecoveryActionsActivity.class);
        intent.putExtra("title", "Register");
        startActivity(intent);
    }

    @OnClick(R.id.selfFuelingTxt)
    public void SelfFuelingScreen() {
        // Opens the mobile login screen for self fuelling without finishing, so Back comes back
        // here.
        Intent intent = new Intent(this, LoginMobileActivity.class);
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAffinity();
    }

    /**
     * The dialog can be closed by touching outside. An empty name gives a toast and the dialog
     * stays; with no network the tap does nothing and the dialog also stays. The userName value is
     * sent untrimmed while UniqueKey is built from the trimmed name, so " abc " is sent as " abc "
     * with a key from "abc". The dialog closes only after the request is sent.
     */
    private void showDialogUnlockUser(String title, String message) {
        try {
            MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                    .customView(R.layout.dialog_title_input_user_name, false)
                    .show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = dialog.getCustomView();
            dialog.setCanceledOnTouchOutside(true);
            // This lookup is scoped to the dialog's view, so it finds the dialog's own user-name
            // box even though the activity layout uses the same id.
            TextView etUseName = view.findViewById(R.id.usernameET);
            TextView dialogTitle = view.findViewById(R.id.dialog_title);
            AppCompatButton actionBtn = view.findViewById(R.id.action_btn);
            dialogTitle.setText(title);

            actionBtn.setOnClickListener(v -> {
                if ((etUseName.getText().toString()).isEmpty()) {
                    Toast.makeText(mContext, "User Name is required *", Toast.LENGTH_SHORT).show();
                } else {
                    if (Utils.isNetworkAvailable(mContext)) {
                        KeyboardUtils.close((Activity) mContext);
                        JsonObject requestParams = new JsonObject();
                        requestParams.addProperty("userName", etUseName.getText().toString());
                        requestParams.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
                        requestParams.addProperty("otpTypeId", "14963");
                        requestParams.addProperty("UniqueKey", Utils.getUniqueKey(etUseName.getText().toString().trim()));
                        loginNetworkCallHandler.GenerateOTPForOutsideLogin(requestParams);
                        dialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    private void showStatusMessage(String title, String message) {
        // Unlike the other builders here it has no try/catch, so an error while building the
        // dialog goes up to the caller.
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(R.layout.dialog_title_single_button, false)
                .show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = dialog.getCustomView();
        dialog.setCanceledOnTouchOutside(false);
        TextView dialogTitle = view.findViewById(R.id.dialog_title);
        TextView dialogMessage = view.findViewById(R.id.dialog_message);
        AppCompatButton actionBtn = view.findViewById(R.id.action_btn);
        dialogTitle.setText(title);
        dialogMessage.setText(message);
        actionBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * The PinView watcher turns the button on at exactly six characters and off for any other
     * length; the button's state before the first edit comes from the layout. A tap while online
     * shows the spinner and sends the validation request, and the dialog stays open.
     */
    private void showDialogOtpInputBox(String title, CommonResponseModel commonResponseModel) {
        try {
            MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                    .customView(R.layout.dialog_title_single_input_box, false)
                    .show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = dialog.getCustomView();
            dialog.setCanceledOnTouchOutside(false);
            TextView dialogTitle = view.findViewById(R.id.dialog_title);
            TextView dialogMessage = view.findViewById(R.id.dialog_message);
            AppCompatButton actionBtn = view.findViewById(R.id.action_btn);
            PinView pinView = view.findViewById(R.id.pin_view);
            pinView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // enable the action only once the full 6-digit OTP is entered
                    if (charSequence.length() == 6) {
                        actionBtn.setClickable(true);
                        actionBtn.setEnabled(true);
                        actionBtn.setAlpha(1);
                        KeyboardUtils.close(LoginActivity.this);
                    } else {
                        actionBtn.setClickable(false);
                        actionBtn.setEnabled(false);
                        actionBtn.setAlpha(.5f);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Stores the text after every edit, so the value sent is whatever the PinView
                    // holds when the button is tapped.
                    StrUnlockUSerOtp = editable.toString();
                    KeyboardUtils.close(LoginActivity.this);
                }
            });
            dialogTitle.setText(title);
            dialogMessage.setText(commonResponseModel.getMessage());
            actionBtn.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(mContext)) {
                    showDialog();
                    loginNetworkCallHandler.ValidateOTPForOutsideLogin(getRequestParamsForValidateOTPForOutsideLogin(commonResponseModel));
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * UserName and UniqueKey come from the main login field, the OTP from StrUnlockUSerOtp and the
     * UserKey from the earlier OTP-generation response passed in.
     */
    private JsonObject getRequestParamsForValidateOTPForOutsideLogin(CommonResponseModel commonResponseModel) {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("UserName", mUsernameET.getText().toString());
        requestParams.addProperty("otpTypeId", "14963");
        requestParams.addProperty("OTP", StrUnlockUSerOtp);
        requestParams.addProperty("UserKey", commonResponseModel.getUserKey());
        requestParams.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        requestParams.addProperty("UniqueKey", Utils.getUniqueKey(mUsernameET.getText().toString().trim()));
        return requestParams;
    }

    /**
     * Uses the user key returned by the OTP validation. UserName is sent untrimmed while UniqueKey
     * comes from the trimmed name, as in the other unlock requests.
     */
    private JsonObject getRequestParamsUnlockUser(String userKey) {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("UserName", mUsernameET.getText().toString());
        requestParams.addProperty("UserKey", userKey);
        requestParams.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        requestParams.addProperty("UniqueKey", Utils.getUniqueKey(mUsernameET.getText().toString().trim()));
        return requestParams;
    }
}
