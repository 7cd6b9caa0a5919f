/*
 * Shows a transparent dialog-style screen where the user enters a PIN twice, validates the pair
 * and hands the outcome back to the caller as result extras. onCreate fills the title and message
 * from the launching intent. performSubmit runs its checks in a fixed order and puts status,
 * errorMessage, actionTag and the entered PIN into the result. Every submit finishes with
 * RESULT_OK, so the caller must read the status extra to tell success from error. Cancel and back
 * finish without setting a result.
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

public class ChangePINActivity extends AppCompatActivity {

    @BindView(R.id.dialog_title)
    TextView dialog_title;

    @BindView(R.id.message_field_edt)
    TextView message_field_edt;

    @BindView(R.id.virtual_card_pin_field_edt)
    EditText virtualPinEDT;

    @BindView(R.id.virtual_card_pin_confirm_field_edt)
    EditText virtualPinConfirmEDT;

    private Context mContext;
    private Activity mActivity;

    private String dialogTitle = "";
    private String messageText = "";
    private String selectedChoiceName = "";
    private String actionTag = "";

    @Override
    protected void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Change PIN");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_pin_activity);
        // Portrait is enforced on every API level except Android O (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mContext = this;
        mActivity = this;
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Intent intent = getIntent();
        try {
            dialogTitle = intent.getStringExtra("title");
            messageText = intent.getStringExtra("messageText");
        } catch (Exception ex) {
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
        String status = "";
        String errorMessage = "";
        // actionTag is a field, so it is cleared at the start of each submit and a tag from an
        // earlier failed attempt cannot leak into a later result.
        actionTag = "";

        // The first failing check wins. PIN "12" with an empty confirmation reports the
        // empty-field error, not the length error. "123"/"123" gives the 4-digit error, and
        // "1234"/"1235" gives the mismatch error. Only a minimum length is enforced, so "12345"
        // passes.
        if (virtualPinEDT.getText().toString().trim().equalsIgnoreCase("")) {
            status = mContext.getResources().getString(R.string.error);
            errorMessage = mContext.getResources().getString(R.string.kindly_enter_both_required_values);
            setActionTag(actionTag);
        } else if (virtualPinConfirmEDT.getText().toString().trim().equalsIgnoreCase("")) {
            status = mContext.getResources().getString(R.string.error);
            errorMessage = mContext.getResources().getString(R.string.kindly_enter_both_required_values);
            setActionTag(actionTag);
        } else if (virtualPinEDT.getText().toString().trim().length() < 4) {
            status = mContext.getResources().getString(R.string.error);
            errorMessage = mContext.getResources().getString(R.string.pin_should_be_4_digit_number);
            setActionTag(actionTag);
        } else if (!virtualPinConfirmEDT.getText().toString().trim().equalsIgnoreCase(virtualPinEDT.getText().toString().trim())) {
            status = mContext.getResources().getString(R.string.error);
            errorMessage = mContext.getResources().getString(R.string.card_pin_not_match_confirm_pin);
            setActionTag(actionTag);
        } else if (Utils.isNetworkAvailable(mContext)) {
            status = getString(R.string.ok);
        } else {
            status = mContext.getResources().getString(R.string.error);
            errorMessage = mContext.getResources().getString(R.string.no_internet_connection);
        }
        Intent intent = new Intent();
        intent.putExtra("status", status);
        intent.putExtra("errorMessage", errorMessage);
        intent.putExtra("actionTag", actionTag);
        // The trimmed PIN is included even when status holds an error.
        intent.putExtra("cardPIN", virtualPinEDT.getText().toString().trim());
        mActivity.setResult(RESULT_OK, intent);
        mActivity.finish();
    }

    /**
     * The argument is not read. The field becomes the reset_virtual_pin string whenever the dialog
     * title differs, ignoring case, from the re_set_pin string; otherwise it stays as
     * performSubmit cleared it.
     */
    public void setActionTag(String actionTag) {
        if (!dialogTitle.equalsIgnoreCase(mContext.getResources().getString(R.string.re_set_pin))) {
            this.actionTag = mContext.getResources().getString(R.string.reset_virtual_pin);
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }
}
