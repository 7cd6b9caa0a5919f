/*
 * Takes a mobile number, checks it on the device, and sends it with fixed UserName and Password
 * values to the urban-prepaid login call handler, which reports back through onLoginSuccess or
 * onLoginFailure. A status code of "0" opens OtpActivity with the number and user key, and "1"
 * shows the server message in a single-button dialog. The errorMessage field is shared state: the
 * launching intent, validation and the network check write it, and setErrorMessageIfAny shows it.
 * showDialog and stopDialog switch between the progress bar and the error field while a request
 * runs.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.login.LoginActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid.LoginNetworkUrbanPrepaidCallbackHandler;
import com.ralrerel.iocl.model.urbanprepaid.ResponseRegisterUserGenerateOTP;
import com.ralrerel.iocl.networkcallhandler.telematics.ValidateTokenNetworkCallbackHandler;
import com.ralrerel.iocl.networkcallhandler.urbanprepaid.LoginNetworkCallHandlerUrbanPrepaid;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.KeyboardUtils;
import com.ralrerel.iocl.utils.Utils;

import java.util.Arrays;

public class LoginMobileActivity extends AppCompatActivity implements LoginNetworkUrbanPrepaidCallbackHandler {

    /**
     * ButterKnife.bind in onCreate assigns these fields. They must stay non-private because the
     * binding class in this package sets them directly.
     */
    @BindView(R.id.edtMobileNo)
    EditText edtMobileNo;

    @BindView(R.id.cat_progressBar)
    ProgressBar progressBar;

    @BindView(R.id.error_message_ET)
    EditText errorMessageET;

    private Context mContext;

    Boolean isPasswordVisible = false;

    private String encryptedText;

    private PreferenceManager preferenceManager;

    /**
     * An empty string means there is nothing to show, so setErrorMessageIfAny hides the error
     * field.
     */
    private String errorMessage = "";
    private LoginNetworkCallHandlerUrbanPrepaid loginNetworkCallHandler;
    private ValidateTokenNetworkCallbackHandler validateTokenNetworkCallbackHandler;

    // Dummy numbers that are rejected as invalid mobile numbers
    String[] PhoneBook = {"1111111111", "2222222222", "3333333333", "4444444444", "5555555555", "6666666666", "7777777777", "8888888888", "9999999999", "0000000000", "1234567890"};

    /**
     * Reports the screen as "Login" through the application's trackScreen each time the activity
     * returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Login");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_mobile);

        // Must come after setContentView, because the views are looked up in the inflated layout;
        // the bound fields are null until then.
        ButterKnife.bind(this);
        mContext = this;
        preferenceManager = PreferenceManager.getInstance();

        // The activity fills both constructor arguments and implements the callback interface that
        // onLoginSuccess and onLoginFailure belong to.
        loginNetworkCallHandler = new LoginNetworkCallHandlerUrbanPrepaid(this, this);



        Intent intent = getIntent();
        try {
            // getStringExtra yields null when the extra is absent, which is treated as no message.
            errorMessage = intent.getStringExtra("login_error_msg");
            if (errorMessage == null) {
                errorMessage = "";
            }
        } catch (Exception e) {
            errorMessage = "";
        }
        // Any message passed in by the launching screen is shown as soon as the layout is ready.
        setErrorMessageIfAny();
    }

    /**
     * A non-empty message fills the error field and hides the progress bar; otherwise the field is
     * hidden. Exceptions are swallowed, so a failure here never stops the caller.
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
     * The debounced listener in the binding class calls this method. A request goes out only after
     * local validation and a network check pass; otherwise only the error text changes.
     */
    @OnClick(R.id.loginBtn)
    void moveToNextScreen() {

        if (isValidCredentials()) {
            if (Utils.isNetworkAvailable(mContext)) {
                showDialog();
                KeyboardUtils.close(LoginMobileActivity.this);
                loginNetworkCallHandler.loginJson(getRequestParamsForRegistrationAPI());
            } else {
                errorMessage = mContext.getResources().getString(R.string.error_no_internet_connection);
                setErrorMessageIfAny();
            }
        }
    }

    private void showDialog() {
        progressBar.setVisibility(View.VISIBLE);
        errorMessageET.setVisibility(View.INVISIBLE);
    }

    private void stopDialog() {
        progressBar.setVisibility(View.INVISIBLE);
        errorMessageET.setVisibility(View.INVISIBLE);
    }

    /**
     * Checks run in order and stop at the first failure, each setting its own message: empty
     * input, then too short, then the pattern and blocklist tests.
     */
    private boolean isValidCredentials() {

        if (edtMobileNo.getText().toString().length() < 1) {
            errorMessage = mContext.getResources().getString(R.string.empty_mobile);
            setErrorMessageIfAny();
            return false;
        } else if (edtMobileNo.getText().toString().length() <= 9) {
            errorMessage = mContext.getResources().getString(R.string.enter_valid_mobile_number);
            setErrorMessageIfAny();
            return false;
        } else if ((!edtMobileNo.getText().toString().matches("^(\\+91[\\-\\s]?)?[0]?(91)?[6-9]\\d{9}$") || edtMobileNo.getText().toString().matches("^([0-9])\\1*$") || Arrays.asList(PhoneBook).contains(edtMobileNo.getText().toString()))) {
            errorMessage = mContext.getResources().getString(R.string.enter_valid_mobile_number);
            setErrorMessageIfAny();
            return false;
        } else {
            return true;
        }

    }

    /**
     * Hides the progress bar first. A null response, or a status code other than "0" or "1",
     * leaves the screen showing no message.
     */
    @Override
    public void onLoginSuccess(ResponseRegisterUserGenerateOTP responseRegisterUserGenerateOTP) {
        stopDialog();

        if (responseRegisterUserGenerateOTP != null) {
            if (responseRegisterUserGenerateOTP.getStatusCode().equalsIgnoreCase("0")) {
                Intent intent = new Intent(LoginMobileActivity.this, OtpActivity.class);
                intent.putExtra("mobileNo", edtMobileNo.getText().toString().trim());
                intent.putExtra("UserKey", responseRegisterUserGenerateOTP.getUserKey());
                startActivity(intent);
            } else if (responseRegisterUserGenerateOTP.getStatusCode().equalsIgnoreCase("1")) {
                errorMessage = responseRegisterUserGenerateOTP.getMessage();
                showDialogSingleButton(mContext.getResources().getString(R.string.error), errorMessage);
            }
        }

    }

    /**
     * Clicking the button finishes the activity with RESULT_OK only when the title equals the
     * success string; any other title just dismisses the dialog.
     */
    private void showDialogSingleButton(String title, String message) {
        try {
            // Without a context nothing is shown, and any exception while building the dialog is
            // ignored.
            if (mContext == null) {
                return;
            }
            final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                    .customView(R.layout.dialog_title_single_button, false)
                    .show();

            // The transparent window background lets only the custom layout's own shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = dialog.getCustomView();

            dialog.setCanceledOnTouchOutside(false);

            TextView dialog_title = view.findViewById(R.id.dialog_title);
            TextView dialog_message = view.findViewById(R.id.dialog_message);
            AppCompatButton action_button = view.findViewById(R.id.action_btn);

            dialog_title.setText(title);
            dialog_message.setText(message);

            action_button.setOnClickListener(v -> {
                if (title.equalsIgnoreCase(mContext.getResources().getString(R.string.success))) {
                    dialog.dismiss();
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    dialog.dismiss();
                }
            });

            // Back dismisses the dialog, and returning true for every key stops all key events
            // from reaching anything else.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog1.dismiss();
                }
                return true;
            });
        } catch (Exception e) {

        }
    }

    /**
     * The parameter hides the field of the same name, so the errorMessage field is not updated
     * here. A null or empty message gives a generic "Failure" toast instead of error text.
     */
    @Override
    public void onLoginFailure(String errorMessage) {
        stopDialog();
        if (errorMessage == null || errorMessage.equalsIgnoreCase("")) {
            Toast.makeText(mContext, "Failure", Toast.LENGTH_LONG).show();
        } else {
            this.errorMessageET.setText(errorMessage);
            errorMessageET.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }
        try {
            // A null message is logged as "Messagenull" by string concatenation. The try block
            // keeps a tracking failure from affecting the screen.
            IOCLXtraPowerApplication.getInstance().trackEvent("Login", "Failed", "Message" + errorMessage);
        } catch (Exception e) {

        }

    }

    /**
     * The MobileNumber value is sent exactly as typed, without trimming.
     */
    private JsonObject getRequestParamsForRegistrationAPI() {
        JsonObject payload = new JsonObject();
        payload.addProperty("UserName", "UrbanPrepaidWebAdmin");
        payload.addProperty("Password", "<PASSWORD>");
        payload.addProperty("MobileNumber", edtMobileNo.getText().toString());
        return payload;
    }


    /**
     * The default back handling runs first, then LoginActivity is started.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(LoginMobileActivity.this, LoginActivity.class));
    }
}
