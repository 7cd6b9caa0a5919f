/*
 * Shows the SMS alert communication types for the signed-in user and opens an options screen for
 * the type the user taps. When the view is created, the fragment binds its views and builds a list
 * adapter that shares commInfoList. If the network is up, it then requests the alerts. A success
 * callback refills the shared lists and switches between the content, empty and progress layouts.
 * When a failure reports an expired session, the fragment logs in again and, once that succeeds,
 * repeats the request named in the from field. Item taps map a one-letter code to a label and push
 * the options fragment with the current alert options.
 */
package com.ralrerel.iocl.fragments.smsalert;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.adapter.smsalert.SmsCommonInfoAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.smsalert.SMSAlertsNetworkCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.smsalert.AlertOption;
import com.ralrerel.iocl.model.smsalert.CommInfo;
import com.ralrerel.iocl.model.smsalert.SMSAlerts;
import com.ralrerel.iocl.model.smsalert.UpdateSMSAlertResponse;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.smsalert.SMSAlertsNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the swipe-refresh listener and as the callback target for both the SMS-alert and login
 * network handlers. The login interface also brings in the unlock callbacks, which do nothing
 * here.
 */
public class SMSAlertsInfoFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, SMSAlertsNetworkCallbackHandler, LoginNetworkCallbackHandler {

    public static final String TAG = "SMSAlertsInfoFragment";
    View rootView;
    @BindView(R.id.swiperefresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview)
    public RecyclerView mMainRecycler;
    @BindView(R.id.no_cards_items_Lay)
    public LinearLayout no_cards_items_Lay;
    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;
    @BindView(R.id.progressBar_Lay)
    public RelativeLayout progressBar_Lay;
    @BindView(R.id.no_internet_view)
    LinearLayout no_internet_view;

    public boolean refreshView;

    private Context mContext;
    private FragmentActivity mFragmentActivity;
    private SmsCommonInfoAdapter adapter;
    /**
     * The adapter receives this same list instance, so the list is changed in place with clear and
     * addAll, followed by notifyDataSetChanged. Assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<CommInfo> commInfoList = new ArrayList<>();
    /**
     * Declared as an ArrayList because Bundle.putParcelableArrayList requires that type when the
     * list is handed to the options fragment.
     */
    private ArrayList<AlertOption> alertOptionsList = new ArrayList<>();
    SMSAlertsNetworkCallHandler smsAlertsNetworkCallHandler;

    /**
     * Names the request to repeat after a re-login. onLoginSuccess only acts on the value "ON SMS
     * Alerts"; the empty start value makes it do nothing.
     */
    private String from = "";
    private LoginNetworkCallHandler loginNetworkCallHandler;

    public SMSAlertsInfoFragment() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("SMS Alerts");
    }

    /**
     * Returns a new fragment with no arguments set.
     */
    public static SMSAlertsInfoFragment newInstance(Context context) {
        return new SMSAlertsInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.sms_alert_info_fragment, container, false);
        // Both fields hold the host activity. They must be set before setRecycleViewAdapter, which
        // reads mContext for the refresh colour and the adapter.
        mContext = getActivity();
        mFragmentActivity = getActivity();
        // Binding must happen before setRecycleViewAdapter and the visibility changes below,
        // because those use the bound views.
        ButterKnife.bind(this, rootView);
        smsAlertsNetworkCallHandler = new SMSAlertsNetworkCallHandler(this);
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, mFragmentActivity);
        setRecycleViewAdapter();
        // When offline, the fragment skips the request and shows only the no-internet view, which
        // holds the retry button.
        if (Utils.isNetworkAvailable(mContext)) {
            showProgressBar();
            smsAlertsNetworkCallHandler.getSMSAlerts(getRequestParams());
        } else {
            progressBar_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @OnClick(R.id.retry_button)
    public void performRetry() {
        // Repeats the opening check: it hides the no-internet view and requests again if the
        // network is up, and otherwise keeps showing the offline state.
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

    /**
     * Sets the screen from whatever commInfoList holds right now, without a request.
     * onLoginFailure calls it so the screen leaves its loading state.
     */
    private void loadDTempData() {

        if (commInfoList.size() == 0) {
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
     * Hooks swipe-to-refresh to this fragment and attaches an adapter that is given the shared
     * commInfoList and this fragment.
     */
    public void setRecycleViewAdapter() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.tab_indicator_color));

        adapter = new SmsCommonInfoAdapter(mContext, commInfoList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mMainRecycler.setLayoutManager(mLayoutManager);
        mMainRecycler.setItemAnimator(new DefaultItemAnimator());
        mMainRecycler.setAdapter(adapter);
    }

    private void showProgressBar() {
        progressBar_Lay.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * The content layout is made visible only when the list has items. With an empty list, the
     * content layout keeps its current visibility.
     */
    private void hideProgressBar() {
        progressBar_Lay.setVisibility(View.GONE);
        if (commInfoList != null && commInfoList.size() != 0) {
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        commonRefresh();
    }

    /**
     * Shared by swipe-to-refresh. When offline, it stops the swipe spinner at once, because no
     * callback will arrive to stop it.
     */
    public void commonRefresh() {
        if (Utils.isNetworkAvailable(mContext)) {
            refreshView = true;
            showProgressBar();
            smsAlertsNetworkCallHandler.getSMSAlerts(getRequestParams());
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            progressBar_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the body for the alerts request from the stored user key and the fixed agent-info
     * value.
     */
    private Map<String, String> getRequestParams() {
        String userKey = PreferenceManager.getInstance().getUserKey();
        Map<String, String> params = new HashMap<>();
        params.put("UserKey", userKey);
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        return params;
    }

    @Override
    public void onSMSAlertsSuccess(SMSAlerts smsAlerts) {
        // Both lists are replaced in full, so the rows do not pile up across refreshes.
        commInfoList.clear();
        alertOptionsList.clear();
        commInfoList.addAll(smsAlerts.getData().getCommInfo());
        // An extra entry with code "D" and an empty second value is always added after the server
        // entries, so two entries from the server give three rows. Tapping that row opens the
        // options with the card-holders label.
        commInfoList.add(new CommInfo("D", ""));
        alertOptionsList.addAll(smsAlerts.getData().getAlertOption());

        if (commInfoList != null && commInfoList.size() == 0) {
            no_cards_items_Lay.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            no_cards_items_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }

        // Stops the swipe spinner whether this load came from a swipe, a retry or the first load.
        mSwipeRefreshLayout.setRefreshing(false);
        hideProgressBar();
    }

    @Override
    public void onSMSAlertsFailure(String error, boolean isSessionExpired) {
        // The progress state stays on while the fragment logs in again; the screen is updated when
        // the repeated request or the login completes.
        if (isSessionExpired) {
            // Log in again; the request is repeated in onLoginSuccess
            from = "ON SMS Alerts";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            // Any other failure keeps the rows from the last successful load and only chooses
            // between the empty view and the content view.
            if (commInfoList != null && commInfoList.size() == 0) {
                no_cards_items_Lay.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            } else {
                no_cards_items_Lay.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }

            mSwipeRefreshLayout.setRefreshing(false);
            hideProgressBar();
        }
    }

    @Override
    public void onUpdateSMSAlertsSuccess(UpdateSMSAlertResponse updateSMSAlertResponse) {

    }

    @Override
    public void onUpdateSMSAlertsFailure(String error, boolean isSessionExpired) {

    }


    /**
     * Maps a one-letter type code to its label string. For example, "R" gives the receipt string.
     * An unknown code leaves the label empty, and the options screen is still opened with that
     * empty label.
     */
    public void performItemClickListener(String ctypeCode) {
        String ctype = "";
        switch (ctypeCode) {
            case "D":
                ctype = mContext.getResources().getString(R.string.card_holders);
                break;
            case "R":
                ctype = mContext.getResources().getString(R.string.receipt);
                break;
            case "P":
                ctype = mContext.getResources().getString(R.string.permanent);
                break;
            case "K":
                ctype = mContext.getResources().getString(R.string.key_official);
                break;
            case "C":
                ctype = mContext.getResources().getString(R.string.communication);
                break;
        }
        goToSMSAlertsOptionsFragment(ctype);
    }

    /**
     * The options fragment is added on top of flContent, not swapped in, and pushed on the back
     * stack, so Back returns to this list. It receives the label and the alert options from the
     * latest load.
     */
    private void goToSMSAlertsOptionsFragment(String ctype) {
        SMSAlertsOptionsFragment smsAlertsOptionsFragment = SMSAlertsOptionsFragment.newInstance();
        if (!smsAlertsOptionsFragment.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putString(Constant.COMMUNICATION_TYPE, ctype);
            bundle.putParcelableArrayList(Constant.ALERT_OPTIONS_LIST, alertOptionsList);
            smsAlertsOptionsFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = mFragmentActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.flContent, smsAlertsOptionsFragment, "SMSAlertsOptionsFragment");
            fragmentTransaction.addToBackStack("SMSAlertsOptionsFragment");
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The new login data is stored before the request is repeated. Any exception thrown while
        // repeating the request is caught and ignored, and the screen is left as it is.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        try {
            switch (from) {
                case "ON SMS Alerts":
                    smsAlertsNetworkCallHandler.getSMSAlerts(getRequestParams());
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoginFailure(String error) {
        // Only the invalid user/password message logs out. Any other error ends the loading state.
        if (error != null && error.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            // mContext holds the result of getActivity, which is why the cast to Activity is
            // possible.
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            loadDTempData();
        }
    }

    /**
     * The unlock callbacks from the login handler interface have no role on this screen and are
     * left empty.
     */
    @Override
    public void onUnlockUSerSuccess(CommonResponseModel unlockUserResponse) {

    }

    @Override
    public void onUnlockUserFailure(String error) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel unlockUserOtpValidateResponse) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String error) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel unlockUserOtpGenereteResponse) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String error) {

    }
}
