/*
 * Shows a transparent single-button dialog that collects one PIN, validates it and returns the
 * outcome to the caller as result extras, with RESULT_OK on every submit. The title comes from the
 * launching intent. Back finishes without setting a result.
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

public class MPinDialogActivity extends AppCompatActivity {

    @BindView(R.id.dialog_title)
    TextView dialog_title;


    @BindView(R.id.virtual_card_pin_field_edt)
    EditText virtualPinEDT;


    private Context mContext;
    private Activity mActivity;

    private String dialogTitle = "";
    private String messageText = "";
    private String selectedChoiceName = "";

    @Override
    protected void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Reset PIN");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_with_singlebutton);
        // Portrait is enforced except on API 26 (Android O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mContext = this;
        mActivity = this;
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Intent intent = getIntent();
        try {
            dialogTitle = intent.getStringExtra("title");
            messageText = intent.getStringExtra("messageText");
        } catch (Exception ex) {
        }
        dialog_title.setText(dialogTitle);
    }

    @OnClick(R.id.submit_button)
    public void performSubmit() {
        String status = "";
        String errorMessage = "";
        String actionTag = "";
        // Checks run in order. An empty entry gives the empty_pin error, and a shorter entry such
        // as "123" gives the 4-digit error. Both are tagged with the reset_virtual_pin string as
        // actionTag.
        if (virtualPinEDT.getText().toString().trim().equalsIgnoreCase("")) {
            status = mContext.getResources().getString(R.string.error);
            errorMessage = mContext.getResources().getString(R.string.empty_pin);
            actionTag = mContext.getResources().getString(R.string.reset_virtual_pin);
        } else if (virtualPinEDT.getText().toString().trim().length() < 4) {
            status = mContext.getResources().getString(R.string.error);
            errorMessage = mContext.getResources().getString(R.string.pin_should_be_4_digit_number);
            actionTag = mContext.getResources().getString(R.string.reset_virtual_pin);
        } else if (Utils.isNetworkAvailable(mContext)) {
            status = getString(R.string.ok);
        } else {
            // Otherwise status, errorMessage and actionTag all go back empty. The caller can tell
            // this case apart only by the empty status.
            status = "";
            actionTag = "";
            errorMessage = "";
        }
        Intent intent = new Intent();
        intent.putExtra("status", status);
        intent.putExtra("errorMessage", errorMessage);
        intent.putExtra("actionTag", actionTag);
        // The trimmed entry is sent whatever the status.
        intent.putExtra("cardPIN", virtualPinEDT.getText().toString().trim());
        mActivity.setResult(RESULT_OK, intent);
        mActivity.finish();
    }


    @Override
    public void onBackPressed() {
        finish();
    }
}
