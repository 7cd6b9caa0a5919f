/*
 * Dialog-styled activity that lets the user pick a temporary hotlist reason and returns the chosen
 * reason id to its caller as an activity result. The reasons live in the application-wide static
 * IOCLXtraPowerApplication.valueTypeLists. onCreate reuses that list when it is filled, or else
 * fetches it through TempHotListNetworkCallHandler, whose success callback fills both the shared
 * list and the local itemsArrayList. When filled, itemsArrayList holds a placeholder at index 0
 * ahead of the reasons, so picker positions are one above indexes in valueTypeLists. On an expired
 * session it logs in again through LoginNetworkCallHandler, and onLoginSuccess repeats the request
 * named in from.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.temphotlist.TempHotListNetworkCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.DialogItem;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.ValueTypeList;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.temphotlist.GetHotlistReason;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.temphotlist.TempHotListNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TempHotListActivity extends AppCompatActivity
        implements TempHotListNetworkCallbackHandler, LoginNetworkCallbackHandler {

    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.message_field_edt)
    TextView message_field_edt;
    @BindView(R.id.reason_type_txt)
    TextView reason_type_txt;
    @BindView(R.id.cat_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.reason_type_image)
    ImageView reason_type_image;
    private Activity mActivity;
    private Context mContext;
    private String dialogTitle = "", messageText = "", selectedChoiceName = "";
    /**
     * Position in itemsArrayList last returned by the picker; 0 is the "select reason" placeholder
     * and the starting value.
     */
    private int selectedReason_Type_Position = 0;
    /**
     * Request code that onActivityResult matches to recognise the reason picker's reply.
     */
    private final int CODE_GET_REASON_TYPE = 202;
    /**
     * Picker entries: after filling, the placeholder sits at index 0 and reason i of
     * valueTypeLists at index i + 1.
     */
    ArrayList<DialogItem> itemsArrayList = new ArrayList<>();
    private TempHotListNetworkCallHandler tempHotListNetworkCallHandler;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    /**
     * Names the request to retry after a re-login; onLoginSuccess acts only on "Get HotList
     * Reason".
     */
    private String from = "";

    @Override
    protected void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Card Hotlist");
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_hotlist_activity);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        mContext = TempHotListActivity.this;
        mActivity = TempHotListActivity.this;
        ButterKnife.bind(this);
        // Both handlers report back to this activity through the callback interfaces it
        // implements.
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, mActivity);
        tempHotListNetworkCallHandler = new TempHotListNetworkCallHandler(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Intent intent = getIntent();
        try {
            dialogTitle = intent.getStringExtra("title");
            messageText = intent.getStringExtra("messageText");
        } catch (Exception e) {
        }
        message_field_edt.setText(messageText);
        dialog_title.setText(dialogTitle);

        // A non-empty shared list means an earlier fetch in this process succeeded, so no request
        // is made.
        if(IOCLXtraPowerApplication.valueTypeLists.size()==0){
        if (Utils.isNetworkAvailable(mContext)) {
            // The spinner stays visible until a reason callback hides it; on a session-expired
            // failure it keeps showing through the login retry.
            progressBar.setVisibility(View.VISIBLE);
            reason_type_image.setVisibility(View.GONE);
            tempHotListNetworkCallHandler.getTempHotListReason(getHotListReasonParams());
        } else {
            // Without network the dialog closes at once with RESULT_OK, an error status and an
            // empty reason, before any list is shown.
            Intent error_intent = new Intent();
            error_intent.putExtra("status", mContext.getResources().getString(R.string.error));
            error_intent.putExtra("errorMessage", mContext.getResources().getString(R.string.no_internet_connection));
            error_intent.putExtra("actionTag", "");
            error_intent.putExtra("reason", "");
            mActivity.setResult(RESULT_OK, error_intent);
            mActivity.finish();
        }
    }else{
            // Clearing first stops a rebuild from duplicating entries, then one DialogItem is made
            // per cached reason with nothing selected.
            itemsArrayList.clear();
            for (ValueTypeList list : IOCLXtraPowerApplication.valueTypeLists) {
                itemsArrayList.add(new DialogItem(list.getName(), false));
            }
            // The placeholder goes in after the loop at index 0, so cached reasons [A, B] give
            // [select reason, A, B].
            itemsArrayList.add(0, new DialogItem(mContext.getResources().getString(R.string.select_reason), false));
            reason_type_txt.setText(mContext.getResources().getString(R.string.select_reason));
            progressBar.setVisibility(View.GONE);
            reason_type_image.setVisibility(View.VISIBLE);
            }
    }

    /**
     * Values are read from PreferenceManager at call time, so a retry from onLoginSuccess runs
     * after saveLoginResponse has been applied.
     */
    private Map<String, String> getHotListReasonParams() {
        Map<String, String> params = new HashMap<>();
        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        params.put("UserKey", preferenceManager.getUserKey());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        return params;
    }



    @OnClick(R.id.cancel_action)
    public void performCancel() {
        mActivity.finish();
    }

    @OnClick(R.id.submit_button)
    public void performSubmit() {
        // Submitting with an empty shared list only shows a toast and leaves the dialog open.
        if(IOCLXtraPowerApplication.valueTypeLists.size()>0) {
            String status = "", errorMessage = "", actionTag = "";
            // An unselected reason is detected by comparing the shown label, case-insensitively,
            // with the placeholder string that onCreate and the fetch callback put there.
            if (reason_type_txt.getText().toString().trim().equalsIgnoreCase(mContext.getResources().getString(R.string.select_reason))) {
                status = mContext.getResources().getString(R.string.error);
                errorMessage = mContext.getResources().getString(R.string.kindly_select_a_reason);
                actionTag = mContext.getResources().getString(R.string.temp_in_hotlist);
            } else {
                status = mContext.getResources().getString(R.string.ok);
                errorMessage = "";
                actionTag = "";
            }

            Intent intent = new Intent();
            intent.putExtra("status", status);
            intent.putExtra("errorMessage", errorMessage);
            intent.putExtra("actionTag", actionTag);

            // Position 0 in the dialog list is the "select reason" placeholder
            if (selectedReason_Type_Position>0) {
                // The placeholder shift is undone here: picker position 2 maps to valueTypeLists
                // index 1.
                intent.putExtra("reason", "" + IOCLXtraPowerApplication.valueTypeLists.get(selectedReason_Type_Position - 1).getId());
            } else {
                // Position 0 means nothing was chosen; it maps to index 0, so the first reason's
                // id is sent alongside the error status.
                intent.putExtra("reason", "" + IOCLXtraPowerApplication.valueTypeLists.get(selectedReason_Type_Position).getId());
            }
            mActivity.setResult(RESULT_OK, intent);
            mActivity.finish();
        }else{
            ToastUtils.showLongToast(TempHotListActivity.this,
                    mContext.getResources().getString(R.string.there_is_no_data_available_temp_hot_list));
        }
    }


    @OnClick(R.id.temp_hotlist_reason_lay)
    public void performSelectReasonTypeDialog() {
        // A size of 1 or 0 means the list is empty or holds only the placeholder, so there is
        // nothing to pick.
        if(itemsArrayList.size()>1) {
            Intent intent = new Intent(mActivity, DialogItemsActivity.class);
            // The list can go into the intent because DialogItem is Parcelable; the current
            // position is passed so the picker can start on it.
            intent.putParcelableArrayListExtra("stringList", itemsArrayList);
            intent.putExtra("selectedPosition", selectedReason_Type_Position);
            startActivityForResult(intent, CODE_GET_REASON_TYPE);
        }else{
            ToastUtils.showLongToast(TempHotListActivity.this,
                    mContext.getResources().getString(R.string.there_is_no_data_available_temp_hot_list));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the label and the position are replaced from the picker's reply. The label later
        // decides whether submit reports an error, and the position decides which id is sent.
        if (resultCode == RESULT_OK && requestCode == CODE_GET_REASON_TYPE) {
            String ReasonType = data.getStringExtra("selectedChoiceName");
            selectedReason_Type_Position = data.getIntExtra("selectedPosition", 0);
            reason_type_txt.setText(ReasonType);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onGetHotListReasonSuccess(GetHotlistReason response) {
        // A null or empty list leaves both the shared and the local lists unchanged, but the
        // spinner is still hidden below.
        if (response.getValueTypeList() != null) {
            if (response.getValueTypeList().size() > 0) {
                itemsArrayList.clear();
                // Replacing the shared list lets later openings of this dialog skip the network
                // fetch.
                IOCLXtraPowerApplication.valueTypeLists.clear();
                IOCLXtraPowerApplication.valueTypeLists.addAll(response.getValueTypeList());
                for (ValueTypeList list : response.getValueTypeList()) {
                    itemsArrayList.add(new DialogItem(list.getName(), false));
                }
                itemsArrayList.add(0, new DialogItem(mContext.getResources().getString(R.string.select_reason), false));
                reason_type_txt.setText(mContext.getResources().getString(R.string.select_reason));
            }
        }
        progressBar.setVisibility(View.GONE);
        reason_type_image.setVisibility(View.VISIBLE);
        IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Hotlist success", "message :" + response.getMessage());

    }

    @Override
    public void onGetHotListReasonFailure(String errorMessage, boolean isSessionExpired) {
        // An expired session keeps the spinner showing, records what to retry, and starts a login.
        // Any other failure just hides the spinner, leaving an empty picker.
        if (isSessionExpired) {
            from = "Get HotList Reason";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            progressBar.setVisibility(View.GONE);
            reason_type_image.setVisibility(View.VISIBLE);
            IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Hotlisted failed", "message :" + errorMessage);
        }
    }

    /**
     * Required by TempHotListNetworkCallbackHandler; this activity issues no add-hotlist request,
     * so both add callbacks do nothing.
     */
    @Override
    public void onAddHotListSuccess(GenericResponse response) {

    }

    @Override
    public void onAddHotListFailure(String errorMessage, boolean isSessionExpired) {

    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        // The login response is saved before the retry, so the repeated reason request is built
        // from the refreshed preferences.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), response);
        try {
            // Values with no matching case, including the initial "", do nothing. Any exception
            // from the retry is swallowed.
            switch (from) {
                case "Get HotList Reason": {
                    tempHotListNetworkCallHandler.getTempHotListReason(getHotListReasonParams());
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoginFailure(String errorMessage) {
        // Only the invalid-credentials message logs the user out; other login failures leave the
        // dialog as it is, spinner included.
        if (errorMessage != null) {
            if (errorMessage.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
                // mContext was set to this activity in onCreate, so the cast holds.
                Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
            }
        }
    }

    /**
     * The unlock-user callbacks belong to LoginNetworkCallbackHandler; this activity starts no
     * unlock flow, so they are empty.
     */
    @Override
    public void onUnlockUSerSuccess(CommonResponseModel response) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel response) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String errorMessage) {
    }

    @Override
    public void onUnlockUserOtpValidateFailure(String errorMessage) {
    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel response) {
    }

    @Override
    public void onUnlockUserFailure(String errorMessage) {
    }
}
