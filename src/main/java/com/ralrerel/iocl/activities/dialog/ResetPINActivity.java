/*
 * Dialog-styled activity that collects a new PIN and its confirmation, validates them, and hands
 * the outcome back to its caller as an activity result instead of acting on it. onCreate binds
 * views, makes the window background transparent, and fills the title and message from the "title"
 * and "messageText" launch extras, while "tabName" is only echoed back. performSubmit checks the
 * fields in a fixed order and reports only the first failure. Each of its paths returns RESULT_OK
 * with the same five extras, so the caller must read "status" to tell success from error. Cancel
 * and back finish without setting a result.
 */
package com.ralrerel.iocl.activities.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.utils.Utils;

public class ResetPINActivity extends AppCompatActivity {

    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.message_field_edt)
    TextView message_field_edt;
    @BindView(R.id.virtual_card_pin_field_edt)
    EditText virtualPinEDT;
    @BindView(R.id.virtual_card_pin_confirm_field_edt)
    EditText virtualPinConfirmEDT;

    private Activity mActivity;
    private Context mContext;
    /**
     * The "" defaults stand only until onCreate runs: a missing extra makes getStringExtra return
     * null, and that null replaces the default.
     */
    private String dialogTitle = "", messageText = "",selectedChoiceName = "",tabName = "";

    @Override
    protected void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Reset PIN");
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_pin_activity);
        // Every API level except O (26) is locked to portrait; on O the orientation requested by
        // the manifest or theme is left as is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        mContext = ResetPINActivity.this;
        mActivity = ResetPINActivity.this;
        // Binding must follow setContentView so the views exist, and must come before the setText
        // calls below, which use the bound fields.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Intent intent = getIntent();
        // Any exception here is swallowed, and the extras read before it keep their values while
        // the later ones keep "".
        try {
            dialogTitle = intent.getStringExtra("title");
            messageText = intent.getStringExtra("messageText");
            tabName = intent.getStringExtra("tabName");
        } catch (Exception e) {
        }
        message_field_edt.setText(messageText);
        dialog_title.setText(dialogTitle);

    }

    @OnClick(R.id.cancel_action)
    public void performCancel() {
        mActivity.finish();
    }

    @OnClick(R.id.submit_button)
    public void performSubmit() {
        String status = "", errorMessage = "", actionTag = "";

        // Checks run top to bottom and the first failing one sets the error. Each field is trimmed
        // first, so "  123 " counts as 3 characters and fails the length check. Only the length is
        // checked, so 5 or more characters pass.
        if (virtualPinEDT.getText().toString().trim().equalsIgnoreCase("")) {
            status = mContext.getResources().getString(R.string.error);
            errorMessage = mContext.getResources().getString(R.string.empty_pin);
            actionTag = mContext.getResources().getString(R.string.reset_virtual_pin);
        } else if (virtualPinEDT.getText().toString().trim().length() < 4) {
            status = mContext.getResources().getString(R.string.error);
            errorMessage = mContext.getResources().getString(R.string.pin_should_be_4_digit_number);
            actionTag = mContext.getResources().getString(R.string.reset_virtual_pin);
        } else if (virtualPinConfirmEDT.getText().toString().trim().equalsIgnoreCase("")) {
            status = mContext.getResources().getString(R.string.error);
            errorMessage = mContext.getResources().getString(R.string.empty_confirm_pin);
            actionTag = mContext.getResources().getString(R.string.reset_virtual_pin);
        }
        else if (virtualPinConfirmEDT.getText().toString().trim().length() < 4) {
            status = mContext.getResources().getString(R.string.error);
            errorMessage = mContext.getResources().getString(R.string.pin_should_be_4_digit_number);
            actionTag = mContext.getResources().getString(R.string.reset_virtual_pin);
        }
        else if (!virtualPinEDT.getText().toString().trim().equals(
                virtualPinConfirmEDT.getText().toString().trim())) {
            status = mContext.getResources().getString(R.string.error);
            errorMessage = mContext.getResources().getString(R.string.pin_not_matched);
            actionTag = mContext.getResources().getString(R.string.reset_virtual_pin);
        } else {
            // The network is checked only once every field passes. On success actionTag stays ""
            // and errorMessage is empty, which lets the caller treat an empty error as go-ahead.
            if (Utils.isNetworkAvailable(mContext)) {
                status = getString(R.string.ok);
                errorMessage = "";
            } else {
                status = mContext.getResources().getString(R.string.error);
                errorMessage = mContext.getResources().getString(R.string.no_internet_connection);
            }
        }
            // The result is built on every path, so "cardPIN" carries the trimmed PIN field even
            // when status is the error string.
            Intent intent = new Intent();
            intent.putExtra("status", status);
            intent.putExtra("errorMessage", errorMessage);
            intent.putExtra("actionTag", actionTag);
            intent.putExtra("cardPIN", virtualPinEDT.getText().toString().trim());

            intent.putExtra("tabName", tabName);


            // RESULT_OK is used for both outcomes; only the "status" extra distinguishes an error.
            mActivity.setResult(RESULT_OK, intent);
            mActivity.finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
