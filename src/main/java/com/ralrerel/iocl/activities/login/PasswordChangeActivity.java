/*
 * Lets a user set a new password after checking two text fields. On success it sends a JSON
 * request carrying the user name and key from the launching intent through
 * LoginNetworkCallHandler, which is constructed with this activity as its callback receiver.
 * onCreate must run first, because it binds the views, builds the toolbar and creates the handler.
 * A spinner shows while the request is pending. Success toasts the server message and restarts
 * LoginActivity, while failure shows a single-button dialog. Back, the up arrow and the toolbar's
 * home item all open LoginActivity and finish this screen.
 */
package com.ralrerel.iocl.activities.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.PreLoginRecoveryActionNetworkCallbackHandler;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.ModelResponseCheckPan;
import com.ralrerel.iocl.model.ResponsePasswordChangeModel;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.KeyboardUtils;
import com.ralrerel.iocl.utils.Utils;

import javax.annotation.Nullable;

public class PasswordChangeActivity extends AppCompatActivity
        implements PreLoginRecoveryActionNetworkCallbackHandler{
    /**
     * mActivity and mContext both refer to this activity and are set at the start of onCreate.
     */
    private Activity mActivity;
    private Context mContext;
    /**
     * Holds the last validation or connectivity message. The empty string means no error, which is
     * what setErrorMessageIfAny tests for.
     */
    private String errorMessage = "";
    ActionBar actionBar;

    /**
     * UserName and UserKey stay empty when the intent has no extras. If extras exist but lack a
     * key, getStringExtra returns null and the field becomes null.
     */
    private String UserName = "";
    private String UserKey = "";

    @BindView(R.id.passwordET)
    AppCompatEditText passwordET;
    @BindView(R.id.confirmPassowrdET)
    AppCompatEditText confirmPassowrdET;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cat_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.error_message_ET)
    EditText errorMessageET;

    @BindView(R.id.progressBar_Lay)
    public RelativeLayout progressBar_Lay;

    /**
     * Filled in at bind time. setupToolbar writes it into the title's font tag as its decimal int
     * value.
     */
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;

    /**
     * Created in onCreate; moveToNextScreen uses it to send the change request.
     */
    LoginNetworkCallHandler loginNetworkCallHandler;


    public PasswordChangeActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        setContentView(R.layout.activity_password_change);
        // Binding must follow setContentView because the views are looked up in that layout.
        // setupToolbar needs toolbar and action_bar_title_color, so it runs after.
        ButterKnife.bind(this);

        setupToolbar(mContext.getResources().getString(R.string.change_password));

        // Passing this activity routes the request outcome to onChangePasswordSuccess or
        // onChangePasswordFailure.
        loginNetworkCallHandler = new LoginNetworkCallHandler(this);
        if (getIntent().getExtras() != null){
            UserName = getIntent().getStringExtra("UserName");
            UserKey = getIntent().getStringExtra("UserKey");
        }
    }

    private void setupToolbar(String title) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {

            // Treats the toolbar's first child as its title text. getFont needs API 26, hence the
            // version check. If the font resource is missing, the default styling is kept.
            TextView mTitleTextView = (TextView) toolbar.getChildAt(0);
            mTitleTextView.setTextSize(17);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mTitleTextView.setTypeface(getResources().getFont(R.font.opensans_regular));
            } else {
                mTitleTextView.setTypeface(Typeface.DEFAULT);
            }
        } catch (Resources.NotFoundException ignore) {
        }
        try {
            // Wrapping the title in a font tag lets Html.fromHtml color it.
            actionBar.setTitle(
                    Html.fromHtml("<font color=" + action_bar_title_color + ">" + title + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException ignore) {
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_card_tabs, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The home_icon item from the menu and the system up arrow share one path, both
            // leading to LoginActivity.
            case R.id.home_icon:
            case android.R.id.home:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back opens a new LoginActivity rather than returning to the previous screen, and this
        // screen is finished.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Posts the title change 200 ms later on a Handler tied to the calling thread's looper. Unlike
     * setupToolbar, it reads the color from resources when it runs. actionBar must already be set
     * by setupToolbar.
     */
    public void setTitle(String string) {
        final String Title = string;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                actionBar.setTitle(
                        Html.fromHtml("<font color=" + getResources().getColor(R.color.action_bar_title_color)
                                + ">" +
                                Title + "</font>"));
            }
        }, 200);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hides the home_icon item inflated from menu_card_tabs. Returning true keeps the rest of
        // the menu displayed.
        menu.findItem(R.id.home_icon).setVisible(false);
        return true;
    }


    @OnClick(R.id.action_password_change)
    @Nullable
    void moveToNextScreen() {
        // A failed check shows a toast and sends nothing. With no network, the error text shows
        // error_no_internet_connection and no request is made.
        if (isValidCredentials()) {
            // Clears any earlier error text before a new attempt.
            errorMessageET.setVisibility(View.INVISIBLE);

            if (Utils.isNetworkAvailable(mContext)) {
                // showDialog shows only the inline spinner; no dialog window is opened.
                showDialog();
                KeyboardUtils.close(this);
                // The request body is built at send time from the fields' current text.
                loginNetworkCallHandler.ChangeUserPassword(getRequestParamsForChangePassword());

            } else {
                errorMessage = mContext.getResources().getString(R.string.error_no_internet_connection);
                setErrorMessageIfAny();
            }

        }
    }



    /**
     * Builds the body from UserName, the trimmed password and confirmation (the same trimmed
     * values isValidCredentials compared), the agent info constant, UserKey, and a UniqueKey
     * computed from UserName.
     */
    private JsonObject getRequestParamsForChangePassword() {
        JsonObject mLoginUser = new JsonObject();
        mLoginUser.addProperty("username", UserName);
        mLoginUser.addProperty("password", passwordET.getText().toString().trim());
        mLoginUser.addProperty("confirmpassword", confirmPassowrdET.getText().toString().trim());
        mLoginUser.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        mLoginUser.addProperty("UserKey", UserKey);
        mLoginUser.addProperty("UniqueKey", Utils.getUniqueKey(UserName));

        return mLoginUser;
    }

    /**
     * Checks stop at the first failure: empty password, then empty confirmation, then mismatch.
     * Emptiness and the match both use trimmed text, so "abc " and "abc" count as
     * equal.
     */
    private boolean isValidCredentials() {
        boolean isAllValid = true;
        if (passwordET.getText().toString().trim().length() < 1) {
            errorMessage = mContext.getResources().getString(R.string.please_enter_password);
            // Each failure both stores errorMessage and shows a toast. This method does not call
            // setErrorMessageIfAny, so the error field keeps whatever it showed before.
            Toast.makeText(mContext,  getString(R.string.please_enter_password), Toast.LENGTH_LONG).show();
            isAllValid = false;
        }else if (confirmPassowrdET.getText().toString().trim().length() < 1) {
            errorMessage = mContext.getResources().getString(R.string.please_enter_confirm_password);
            Toast.makeText(mContext,  getString(R.string.please_enter_confirm_password), Toast.LENGTH_LONG).show();
            isAllValid = false;
        } else if (!passwordET.getText().toString().trim().equals(confirmPassowrdET.getText().toString().trim())) {
            errorMessage = mContext.getResources().getString(R.string.password_not_match);
            Toast.makeText(mContext,  getString(R.string.password_not_match), Toast.LENGTH_LONG).show();
            isAllValid = false;
        }
        return isAllValid;
    }

    /**
     * When errorMessage is non-empty, shows it in the error field and hides the spinner; otherwise
     * it only hides the error field. Any exception here is ignored.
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
        } catch (Exception ignore) {

        }
    }

    /**
     * Shows the spinner and hides the error field so the two are never visible together.
     */
    private void showDialog() {
        progressBar.setVisibility(View.VISIBLE);
        errorMessageET.setVisibility(View.INVISIBLE);

    }

    /**
     * Hides both the spinner and the error field.
     */
    private void stopDialog() {

        progressBar.setVisibility(View.INVISIBLE);
        errorMessageET.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onChangePasswordSuccess(ResponsePasswordChangeModel response) {
        // Hides the request's spinner and the progressBar_Lay container.
        hideProgressBar();
        Toast.makeText(mActivity, response.getMessage(), Toast.LENGTH_SHORT).show();
        openLoginActivity();
    }

    /**
     * Leaves the flow by relaunching login. With NEW_TASK and CLEAR_TOP, an existing LoginActivity
     * in the task has the activities above it cleared, and finish removes this screen.
     */
    private void openLoginActivity() {
        Intent loginScreenIntent = new Intent(PasswordChangeActivity.this,
                LoginActivity.class);
        loginScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loginScreenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginScreenIntent);
        finish();
    }

    @Override
    public void onChangePasswordFailure(String result) {
         // Stops the spinner before showing the failure message from the server in a dialog.
         hideProgressBar();
        showDialogSingleButton(mContext.getResources().getString(R.string.error), result);
        try {

            // Analytics errors are swallowed so they cannot interrupt the failure handling.
            IOCLXtraPowerApplication.getInstance().trackEvent("Generate OTP", "Failed", "");
        } catch (Exception ignore) {
        }
    }

    /**
     * The container is set GONE so it takes no layout space, while the spinner itself is only made
     * INVISIBLE.
     */
    private void hideProgressBar() {
        progressBar_Lay.setVisibility(View.GONE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * The PAN and OTP callbacks from the interface are empty, because this screen sends only the
     * change-password request.
     */
    @Override
    public void onCheckPanCardSuccess(ModelResponseCheckPan modelResponseCheckPan) {

    }

    @Override
    public void onCheckPanCardFailure(String result) {

    }

    @Override
    public void onGenerateOTPSuccess(GenericResponse modelResponseCheckPan) {

    }

    @Override
    public void onGenerateOTPFailure(String result) {

    }

    @Override
    public void onCheckOTPSuccess(GenericResponse modelResponseCheckPan) {

    }

    @Override
    public void onCheckOTPFailure(String result) {

    }

    @Override
    public void onReGenerateOTPSuccess(GenericResponse response) {

    }

    @Override
    public void onReGenerateOTPFailure(String result) {

    }

    /**
     * Shows a dialog with a title, a message and an OK button, using the
     * dialog_title_single_button layout. It is skipped when mContext is null, and any exception
     * while building it is ignored.
     */
    private void showDialogSingleButton(String title, String desc) {

        try {
            if (mContext != null){
            MaterialDialog progressDialog = new MaterialDialog.Builder(mContext)
                    .customView(R.layout.dialog_title_single_button, false)
                    .show();
            // A transparent window background lets the custom layout's own shape show.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            View layoutView = progressDialog.getCustomView();
            // Touching outside the dialog cancels it, as the OK button and the back key also do.
            progressDialog.setCanceledOnTouchOutside(true);
            TextView msgHeaderTV = layoutView.findViewById(R.id.dialog_title);
            TextView msgTV = layoutView.findViewById(R.id.dialog_message);
            AppCompatButton dialogOkButton = layoutView.findViewById(R.id.action_btn);
            msgHeaderTV.setText(title);
            msgTV.setText(desc);


            dialogOkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressDialog.dismiss();
                }
            });
            // Returning true for every key consumes all key events while the dialog shows. Only
            // the back key dismisses it.
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                    }
                    return true;
                }
            });
        }
        } catch (Exception e) {
        }


    }
}
