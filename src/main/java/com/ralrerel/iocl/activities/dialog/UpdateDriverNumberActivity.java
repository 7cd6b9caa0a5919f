/*
 * Shows a dialog-styled screen where the user enters or edits a driver's mobile number and returns
 * it to the caller as an activity result. onCreate reads a title, a message and an optional
 * prefilled number from the launching intent, binds the views with ButterKnife and fills them in.
 * The submit handler checks the number and network availability, then returns a status, an error
 * message, an action tag and the trimmed number. Cancel and back only finish, so no result extras
 * are set on those paths. onResume reports the screen to the application's tracker each time it
 * comes to the front.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.utils.Utils;

public class UpdateDriverNumberActivity extends AppCompatActivity {

    private Activity mActivity;
    private Context mContext;

    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.message_field_edt)
    TextView message_field_edt;
    @BindView(R.id.driver_mob_number_EdtTxt)
    AppCompatEditText driver_mob_number_EdtTxt;
    private String dialogTitle = "";
    private String messageText = "";
    private String mobileNumber = "";




    @Override
    protected void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Card Update Driver Mobile");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_driver_number_activity);
        // SDK_INT is compared for equality, so portrait is still requested on API 27 and every
        // other level; only API 26 keeps the default orientation.
        if (Build.VERSION.SDK_INT!=Build.VERSION_CODES.O)//Orientation is not locked on Android 8 devices
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mContext = UpdateDriverNumberActivity.this;
        mActivity = UpdateDriverNumberActivity.this;
        // Binding must come after setContentView so the views exist; the setText calls below would
        // hit null fields if the order were swapped.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Intent intent = getIntent();
        try {
            // getStringExtra returns null for a missing key, so these fields can end up null even
            // though they start as empty strings.
            dialogTitle = intent.getStringExtra("title");
            messageText = intent.getStringExtra("messageText");
            mobileNumber = intent.getStringExtra("mobileNumber");
        } catch (Exception e) {

        }
        message_field_edt.setText(messageText);
        // The number is prefilled only when Utils.isValidMobileNumber accepts it, and the cursor
        // is moved to the end so typing appends to it.
        if (Utils.isValidMobileNumber(mobileNumber)) {
            driver_mob_number_EdtTxt.setText(mobileNumber);
            driver_mob_number_EdtTxt.setSelection(driver_mob_number_EdtTxt.getText().length());
        }
        dialog_title.setText(dialogTitle);
    }

    @OnClick(R.id.cancel_action)
    public void performCancel() {

        mActivity.finish();
    }

    /**
     * Nothing is sent over the network here; the result only reports whether the input is valid
     * and whether a connection is available at this moment.
     */
    @OnClick(R.id.submit_button)
    public void performSubmit() {

        String status = "";
        String errorMessage = "";
        String actionTag = "";

        // Both checks use the trimmed text, so leading or trailing spaces never decide the
        // outcome. A valid number gives "ok" when online, or an error with the no-internet message
        // and an empty tag when offline.
        if (!driver_mob_number_EdtTxt.getText().toString().trim().equalsIgnoreCase("") && Utils.isValidMobileNumber(driver_mob_number_EdtTxt.getText().toString().trim())) {
            if (Utils.isNetworkAvailable(mContext)) {
                status = mContext.getResources().getString(R.string.ok);
                errorMessage = "";
                actionTag = "";
            } else {
                status = mContext.getResources().getString(R.string.error);
                errorMessage = mContext.getResources().getString(R.string.no_internet_connection);
                actionTag = "";
            }
        } else {
            status = mContext.getResources().getString(R.string.error);
            errorMessage = mContext.getResources().getString(R.string.invalid_mobile_number);
            actionTag = mContext.getResources().getString(R.string.update_driver_in_mobile);
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("status", status);
        returnIntent.putExtra("errorMessage", errorMessage);
        returnIntent.putExtra("actionTag", actionTag);
        // The trimmed number is returned in every branch, including the invalid one.
        returnIntent.putExtra("mobileNumber", driver_mob_number_EdtTxt.getText().toString().trim());
        // RESULT_OK is set on all three paths, so the caller has to read the "status" extra to
        // tell success from failure.
        mActivity.setResult(Activity.RESULT_OK, returnIntent);
        mActivity.finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
