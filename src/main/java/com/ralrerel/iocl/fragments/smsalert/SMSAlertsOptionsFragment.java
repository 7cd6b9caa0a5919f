/*
 * Shows the SMS alert options for one communication type inside SMSAlertActivity, fetches them
 * from the server and sends the user's edits back. onCreateView binds the views, reads the type
 * from the fragment arguments, starts the first fetch and builds the adapter once over
 * alertOptionsList and nonCardHolderAlertOptionsList. The network callbacks refill those same list
 * objects in place and then call notifyDataSetChanged. When a fetch or an update reports that
 * login is required, the fragment logs in again and records the failed call in from, and
 * onLoginSuccess repeats that call. Each step switches between the progress, content, empty and
 * no-internet layouts.
 */
package com.ralrerel.iocl.fragments.smsalert;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.smsalert.SMSAlertActivity;
import com.ralrerel.iocl.adapter.smsalert.SmsAlertsOptionsAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.smsalert.SMSAlertsNetworkCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.smsalert.AlertOption;
import com.ralrerel.iocl.model.smsalert.SMSAlerts;
import com.ralrerel.iocl.model.smsalert.UpdateSMSAlertRequest;
import com.ralrerel.iocl.model.smsalert.UpdateSMSAlertResponse;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.smsalert.SMSAlertsNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SMSAlertsOptionsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, SMSAlertsNetworkCallbackHandler, LoginNetworkCallbackHandler {
    public static final String TAG = "SMSAlertsOptionsFragment";
    View rootView;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.recyclerview)
    public RecyclerView mMainRecycler;
    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;
    @BindView(R.id.progressBar_Lay)
    public RelativeLayout progressBar_Lay;
    private Context mContext;
    private SmsAlertsOptionsAdapter adapter;
    /**
     * The options on screen. The list is cleared and refilled but never reassigned, so it stays
     * the same instance that was handed to the adapter in setRecycleViewAdapter.
     */
    private ArrayList<AlertOption> alertOptionsList = new ArrayList<>();
    /**
     * Scratch list for filterOptionListForCardHolders: it collects the card-holder templates,
     * which are then copied back into alertOptionsList.
     */
    private ArrayList<AlertOption> filteredAlertOptionsList = new ArrayList<>();
    /**
     * Options left out by the card-holder filter. This list is given to the adapter as well and is
     * only filled when the communication type is the card-holder one.
     */
    private ArrayList<AlertOption> nonCardHolderAlertOptionsList = new ArrayList<>();
    public boolean refreshView;
    @BindView(R.id.communicationTypeTxt)
    public TextView communicationTypeTxt;
    SMSAlertsNetworkCallHandler smsAlertsNetworkCallHandler;
    @BindView(R.id.swiperefresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.no_cards_items_Lay)
    public LinearLayout no_cards_items_Lay;
    /**
     * Compared against cardHolderStr to decide whether to filter. It keeps this empty default if
     * there are no fragment arguments.
     */
    String communicationType = "";
    @BindString(R.string.error)
    public String errorStr;
    @BindString(R.string.success)
    public String successsStr;
    private Activity activity;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    /**
     * Names the request to repeat after a re-login. The values set in the two failure callbacks
     * must match the case labels in onLoginSuccess exactly.
     */
    private String from = "";
    /**
     * Last update request sent, kept so onLoginSuccess can send it again after a re-login.
     */
    private UpdateSMSAlertRequest updateSMSAlertRequest;
    @BindString(R.string.no_internet_connection)
    public String mNoInternetConnection;
    @BindString(R.string.card_holders)
    public String cardHolderStr;
    @BindView(R.id.no_internet_view)
    LinearLayout no_internet_view;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public static SMSAlertsOptionsFragment newInstance() {
        return new SMSAlertsOptionsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("SMS Alerts Edit");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sms_alert_options_fragment, container, false);
        mContext = getActivity();
        activity = getActivity();
        // Fills every @BindView and @BindString field. It must run before any view or bound string
        // below is touched.
        ButterKnife.bind(this, rootView);

        // Both handlers report back to this fragment through the callback interfaces it
        // implements.
        smsAlertsNetworkCallHandler = new SMSAlertsNetworkCallHandler(this);
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, activity);
        // With no arguments, getArguments() is null. The resulting exception is swallowed, so the
        // label stays unset and communicationType stays empty.
        try {
            communicationType = getArguments().getString(Constant.COMMUNICATION_TYPE);
            communicationTypeTxt.setText(communicationType);
        } catch (Exception e) {

        }
        ((SMSAlertActivity) getActivity()).setActionBarTitle(mContext.getResources().getString(R.string.select_alert));

        // Online: show the overlay and fetch. Offline: show only the no-internet view, whose retry
        // button leads to performRetry.
        if (Utils.isNetworkAvailable(mContext)) {
            showProgressBar();
            smsAlertsNetworkCallHandler.getSMSAlerts(getRequestParams());
        } else {
            progressBar_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);

        }
        // Runs on both branches, after communicationType is read, because the adapter receives
        // that value when it is constructed.
        setRecycleViewAdapter();
        return rootView;
    }

    /**
     * Keeps only six templates, matched without regard to case, in alertOptionsList and moves
     * every other option to nonCardHolderAlertOptionsList. For example, fetched [Cash Sale, Other,
     * CCMS Sale] becomes [Cash Sale, CCMS Sale] shown, with [Other] in the second list.
     */
    private void filterOptionListForCardHolders() {
        try {
            // Both lists are cleared first so that repeated fetches do not pile up duplicate
            // options.
            filteredAlertOptionsList.clear();
            nonCardHolderAlertOptionsList.clear();
            for (AlertOption data : alertOptionsList) {
                if (data.getTemplateName().equalsIgnoreCase("Cash Sale") || data.getTemplateName().equalsIgnoreCase("CCMS Auth") || data.getTemplateName().equalsIgnoreCase("CCMS Limit Update") || data.getTemplateName().equalsIgnoreCase("CCMS Reload") || data.getTemplateName().equalsIgnoreCase("CCMS Sale") || data.getTemplateName().equalsIgnoreCase("Credit Sale")) {
                    filteredAlertOptionsList.add(data);
                } else {
                    nonCardHolderAlertOptionsList.add(data);
                }
            }
            // Overwrites the list in place rather than assigning a new one, so the adapter keeps
            // seeing the same instance.
            alertOptionsList.clear();
            alertOptionsList.addAll(filteredAlertOptionsList);
        } catch (Exception ex) {
        }
    }

    /**
     * Bound to the retry button in the no-internet view. It repeats the initial load after hiding
     * that view.
     */
    @OnClick(R.id.retry_button)
    public void performRetry() {
        if (Utils.isNetworkAvailable(mContext)) {
            no_internet_view.setVisibility(View.GONE);
            showProgressBar();
            smsAlertsNetworkCallHandler.getSMSAlerts(getRequestParams());
        } else {
            progressBar_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);

        }
    }

    private void loadDTempData() {
        if (alertOptionsList.size() == 0) {
            no_cards_items_Lay.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            no_cards_items_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        hideProgressBar();
    }

    /**
     * Sets this fragment as the swipe listener and creates the adapter with the current
     * communicationType and both shared lists.
     */
    public void setRecycleViewAdapter() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.tab_indicator_color));

        adapter = new SmsAlertsOptionsAdapter(mContext, alertOptionsList, this, communicationType, nonCardHolderAlertOptionsList);
        linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mMainRecycler.setLayoutManager(linearLayoutManager);
        mMainRecycler.setItemAnimator(new DefaultItemAnimator());
        mMainRecycler.setAdapter(adapter);
    }


    private void showProgressBar() {
        progressBar_Lay.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * Reveals the content only when there are options. With an empty list the content stays
     * hidden, as showProgressBar left it, and the empty layout set by the caller stays in view.
     */
    private void hideProgressBar() {
        progressBar_Lay.setVisibility(View.GONE);
        if (alertOptionsList != null && alertOptionsList.size() != 0) {
            contentLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onRefresh() {
        commonRefresh();
    }

    /**
     * Swipe refresh shows no overlay because the swipe spinner is already visible. The spinner is
     * stopped in the SMS alerts callbacks, or at once when offline.
     */
    public void commonRefresh() {
        // No overlay is shown here. The swipe spinner is stopped later by one of the SMS alert
        // callbacks.
        if (Utils.isNetworkAvailable(mContext)) {
            refreshView = true;
            smsAlertsNetworkCallHandler.getSMSAlerts(getRequestParams());
        } else {
            progressBar_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The user key is read at each call, so a request repeated after onLoginSuccess sends whatever
     * key is stored at that moment.
     */
    private Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("UserKey", PreferenceManager.getInstance().getUserKey());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        return params;
    }

    /**
     * Stores the request for a possible replay after re-login, then sends it as one JSON string
     * under AlertOptions next to the usual key and agent fields.
     */
    private Map<String, String> getRequestParamsForUpdateSMS(UpdateSMSAlertRequest updateSMSAlertRequest) {
        this.updateSMSAlertRequest = updateSMSAlertRequest;
        String alertOptions = new Gson().toJson(updateSMSAlertRequest);
        Map<String, String> params = new HashMap<String, String>();
        params.put("UserKey", PreferenceManager.getInstance().getUserKey());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        params.put("AlertOptions", alertOptions);
        return params;
    }


    /**
     * Refills the list from the response and filters it when the type equals the card-holder
     * string. Only then does it choose between the empty and content layouts, so a card-holder
     * type with no matching templates shows the empty layout.
     */
    @Override
    public void onSMSAlertsSuccess(SMSAlerts smsAlerts) {
        alertOptionsList.clear();
        alertOptionsList.addAll(smsAlerts.getData().getAlertOption());
        if (communicationType.equalsIgnoreCase(cardHolderStr)) {
            filterOptionListForCardHolders();
        }
        if (alertOptionsList != null && alertOptionsList.size() == 0) {
            no_cards_items_Lay.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            no_cards_items_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        hideProgressBar();
        // Ends the spinner started by a swipe. It does nothing visible after a first load or a
        // retry.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSMSAlertsFailure(String error, boolean isLoginRequired) {
        // When login is required the fragment re-logs in and returns at once, so the overlay stays
        // up until a login callback.
        if (isLoginRequired) {
            from = "ON SMS Alerts";
            com.google.gson.JsonObject params = Utils.getRequestParamsLoginJson();
            loginNetworkCallHandler.loginJson(params);
            return;
        }
        // Runs only while the fragment is attached and visible. It keeps whatever options were
        // loaded before and reshows them.
        if (mContext != null && isVisible()) {
            if (alertOptionsList != null && alertOptionsList.size() == 0) {
                no_cards_items_Lay.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            } else {
                no_cards_items_Lay.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
            if (communicationType.equalsIgnoreCase(cardHolderStr)) {
                filterOptionListForCardHolders();
            }
            hideProgressBar();
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * After a successful save, scrolls back to the top and fetches the list again so the screen
     * shows the server's state. The success dialog appears whether or not that refetch could
     * start.
     */
    @Override
    public void onUpdateSMSAlertsSuccess(UpdateSMSAlertResponse updateSMSAlertResponse) {
        if (Utils.isNetworkAvailable(mContext)) {
            showProgressBar();
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
            smsAlertsNetworkCallHandler.getSMSAlerts(getRequestParams());
        } else {
            progressBar_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);
            hideProgressBar();
        }
        IOCLXtraPowerApplication.getInstance().trackEvent("Card", "SMS alerts edited success", "message :" + updateSMSAlertResponse.getMessage());

        showDialogSingleButton(successsStr, updateSMSAlertResponse.getMessage());
    }

    /**
     * Login-required failures are replayed through onLoginSuccess. Other failures show the
     * server's error in a dialog and drop the overlay.
     */
    @Override
    public void onUpdateSMSAlertsFailure(String error, boolean isLoginRequired) {
        if (isLoginRequired) {
            from = "Update SMSAlerts";
            com.google.gson.JsonObject params = Utils.getRequestParamsLoginJson();
            loginNetworkCallHandler.loginJson(params);
            return;
        }

        IOCLXtraPowerApplication.getInstance().trackEvent("Card", "SMS alerts edited failed", "Error message :" + error);

        showDialogSingleButton(errorStr, error);
        hideProgressBar();
    }


    /**
     * Entry point for saving edited options. When offline it shows a no-internet dialog and sends
     * nothing.
     */
    public void performSaveSMSAlertClickListener(UpdateSMSAlertRequest updateSMSAlertRequest) {
        if (Utils.isNetworkAvailable(mContext)) {
            showProgressBar();
            smsAlertsNetworkCallHandler.updateSMSAlerts(getRequestParamsForUpdateSMS(updateSMSAlertRequest));
        } else {
            showDialogSingleButton(errorStr, mNoInternetConnection);
        }
    }

    public void performItemClickListener(String communicationType) {
        switch (communicationType) {
            case "C":
                mContext.getResources().getString(R.string.communication);
                break;
            case "K":
                mContext.getResources().getString(R.string.key_official);
                break;
            case "P":
                mContext.getResources().getString(R.string.permanent);
                break;
            case "R":
                mContext.getResources().getString(R.string.receipt);
                break;

        }
    }

    /**
     * Shows a title, a message and one dismiss button, but only while attached and visible.
     * Touching outside does not close the dialog, so only the button or the back key do. Any
     * failure while building it is swallowed.
     */
    private void showDialogSingleButton(String title, String message) {
        try {
            if (mContext != null && isVisible()) {
                MaterialDialog mMaterialDialog = new MaterialDialog.Builder(mContext)
                        .customView(R.layout.dialog_title_single_button, false)
                        .show();
                (mMaterialDialog).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View view = mMaterialDialog.getCustomView();
                mMaterialDialog.setCanceledOnTouchOutside(false);
                TextView dialogTitle = view.findViewById(R.id.dialog_title);
                TextView dialogMessage = view.findViewById(R.id.dialog_message);
                AppCompatButton actionButton = view.findViewById(R.id.action_btn);
                dialogTitle.setText(title);
                dialogMessage.setText(message);
                actionButton.setOnClickListener(v -> {
                    mMaterialDialog.dismiss();
                });
                mMaterialDialog.setOnKeyListener((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                    }
                    // Returning true consumes every key event, so keys other than back do nothing
                    // while the dialog is open.
                    return true;
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Saves the new login first, so the replayed request reads the stored key. It then repeats the
     * call named by from, and a value matching neither label replays nothing.
     */
    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        try {
            switch (from) {
                case "Update SMSAlerts":
                    smsAlertsNetworkCallHandler.updateSMSAlerts(getRequestParamsForUpdateSMS(updateSMSAlertRequest));
                    break;
                case "ON SMS Alerts":
                    smsAlertsNetworkCallHandler.getSMSAlerts(getRequestParams());
                    break;
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onLoginFailure(String error) {
        // Only the invalid-password message logs the user out. Other login errors only clear the
        // loading indicators.
        if (error != null && error.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            // mContext holds the hosting activity from onCreateView, so the cast holds.
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        }
        hideProgressBar();
        // Also stops a swipe spinner that was waiting on the failed replay.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The unlock-user callbacks are required by LoginNetworkCallbackHandler and do nothing on this
     * screen.
     */
    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String errorMessage) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String errorMessage) {

    }

    @Override
    public void onUnlockUserFailure(String errorMessage) {

    }
}
