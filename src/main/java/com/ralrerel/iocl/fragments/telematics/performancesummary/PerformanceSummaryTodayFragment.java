/*
 * Shows today's performance summary for one vehicle: distance, stops, engine hours, idling,
 * driving score, the HA and HB counts, and overspeed. When the view is created, it reuses a
 * summary cached under the localized "today" key in the shared InformationStorage map, and calls
 * the today API only when that entry is missing. A successful response is merged into the shared
 * map and then drawn by setData. If the API reports an expired session, the fragment logs in
 * again, validates the new telematics key and repeats the today call, using the from field to know
 * which request to resume. Login or validation failures either show the no-internet view or log
 * the user out.
 */
package com.ralrerel.iocl.fragments.telematics.performancesummary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.performancesummary.PerformanceSummaryCommonCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.CommonPerformanceSummaryData;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryDrivingStatistics;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryTripResponse;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.ValidateTokenNetworkCallbackHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.performancesummary.PerformanceSummaryNetworkCallhandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.InformationStorage;
import com.ralrerel.iocl.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives callbacks from the three network handlers created in onCreateView. Only the today
 * success and failure callbacks and the login and token callbacks change anything here.
 */
public class PerformanceSummaryTodayFragment extends Fragment implements PerformanceSummaryCommonCallbackHandler, ValidateTokenCallbackHandler, LoginNetworkCallbackHandler {
    /**
     * These view fields are set by ButterKnife.bind in onCreateView and hold null after the
     * binding's unbind runs.
     */
    @BindView(R.id.contentLayout)
    public LinearLayout mContentLayout;
    @BindView(R.id.no_performance_list)
    public LinearLayout mNoPerformanceList;
    @BindView(R.id.progressBar_Lay)
    public RelativeLayout mProgressBarLay;
    @BindView(R.id.no_internet_view)
    public LinearLayout mNoInternetView;

    @BindView(R.id.km_travelled_tv)
    public TextView mKmTravelledTv;

    @BindView(R.id.stop_tv)
    public TextView mStopTv;

    @BindView(R.id.engine_hrs_tv)
    public TextView mEngineHrsTv;

    @BindView(R.id.engine_idling_tv)
    public TextView mEngineIdlingTv;

    @BindView(R.id.driving_score_tv)
    public TextView mDrivingScoreTv;

    @BindView(R.id.ha_tv)
    public TextView mHATv;

    @BindView(R.id.hb_tv)
    public TextView mHBTv;

    @BindView(R.id.overspeed_tv)
    public TextView mOverspeedTv;

    @BindView(R.id.overspeed_percentage_tv)
    public TextView mOverspeedPercentageTv;

    @BindView(R.id.collapse_ll)
    public LinearLayout mCollapseLL;

    /**
     * Holds the hosting activity from onCreateView. It is cast to Activity for logout, so it must
     * not be any other kind of Context.
     */
    private Context context;
    public PreferenceManager preferenceManager;
    public static final String TAG = PerformanceSummaryTodayFragment.class.getSimpleName();
    public PerformanceSummaryNetworkCallhandler performanceSummaryNetworkCallhandler;
    private ValidateTokenNetworkCallbackHandler validateTokenNetworkCallbackHandler;
    private LoginNetworkCallHandler loginNetworkCallHandler;

    /**
     * The empty defaults remain only when no arguments Bundle is present. Otherwise readBundle
     * overwrites them, and a missing key yields null.
     */
    private String vehicleId = "";
    private String deviceId = "";
    private String customerId = "";
    private String vehicleNumber = "";
    /**
     * Names the request to repeat once re-login and token validation succeed. It is empty until a
     * session-expired failure sets it.
     */
    private String from = "";

    /**
     * Collects the cached summaries plus the new today entry, and is then handed to
     * InformationStorage as the shared map.
     */
    private HashMap<String, CommonPerformanceSummaryData> hashMap = new HashMap<>();

    /**
     * The "vehiclenumber" key is lowercase and must match the key read in readBundle, or
     * vehicleNumber comes back null.
     */
    public static PerformanceSummaryTodayFragment newInstance(String customerId, String vehicleId, String deviceId, String vehicleNo) {
        Bundle arguments = new Bundle();
        arguments.putString("customerId", customerId);
        arguments.putString("vehicleId", vehicleId);
        arguments.putString("deviceId", deviceId);
        arguments.putString("vehiclenumber", vehicleNo);
        PerformanceSummaryTodayFragment fragment = new PerformanceSummaryTodayFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.common_performance_summary_fragment, container, false);
        // Binding must happen before hitAPiPart or setData run, because both touch the bound
        // views.
        ButterKnife.bind(this, view);
        context = getActivity();
        FragmentActivity fragmentActivity = getActivity();
        preferenceManager = PreferenceManager.getInstance();
        // Each handler calls back into this fragment, so they must exist before any request is
        // made.
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, fragmentActivity);
        performanceSummaryNetworkCallhandler = new PerformanceSummaryNetworkCallhandler(this);
        validateTokenNetworkCallbackHandler = new ValidateTokenNetworkCallbackHandler(this);

        // The ids must be read before hitAPiPart, because the today request is built from them.
        readBundle(getArguments());

        // A non-empty cache is not enough. If it holds only another period's entry, the today key
        // is absent and the API is still called.
        if (InformationStorage.getInstance().getCommonPerformanceSummaryDataHashMap().size() > 0) {
            if (InformationStorage.getInstance().getCommonPerformanceSummaryDataHashMap().containsKey(context.getResources().getString(R.string.today))) {
                setData(InformationStorage.getInstance().getCommonPerformanceSummaryDataHashMap().get(context.getResources().getString(R.string.today)));

            } else {
                hitAPiPart();

            }
        } else {

            hitAPiPart();

        }
        return view;
    }

    /**
     * Starts the request only when the network is up: it shows the progress layout and hides the
     * empty and no-internet views. The result arrives later through the callback methods. Without
     * a network, the no-internet view is the only one left visible.
     */
    private void hitAPiPart() {

        try {

            if (Utils.isNetworkAvailable(context)) {
                mProgressBarLay.setVisibility(View.VISIBLE);
                mNoPerformanceList.setVisibility(View.GONE);
                mNoInternetView.setVisibility(View.GONE);

                performanceSummaryNetworkCallhandler.todayApi(preferenceManager.getTelematicsKey(), customerId, vehicleId, deviceId, vehicleNumber);


            } else {
                mContentLayout.setVisibility(View.GONE);
                mProgressBarLay.setVisibility(View.GONE);
                mNoPerformanceList.setVisibility(View.GONE);
                mNoInternetView.setVisibility(View.VISIBLE);


            }
        } catch (Exception e) {

        }

    }

    /**
     * Bound with a debounced listener in the view binding. It repeats the full path, including the
     * network check.
     */
    @OnClick(R.id.retry_button)
    public void clickRetryButton() {
        hitAPiPart();
    }

    /**
     * With null arguments, the fields keep their empty-string defaults.
     */
    private void readBundle(Bundle arguments) {
        if (arguments != null) {
            try {
                customerId = arguments.getString("customerId");
                vehicleId = arguments.getString("vehicleId");
                deviceId = arguments.getString("deviceId");
                vehicleNumber = arguments.getString("vehiclenumber");
            } catch (Exception e) {
            }
        }
    }

    /**
     * The progress layout is hidden and the content shown even when the data is null, in which
     * case the views keep whatever they displayed before.
     */
    @Override
    public void onGetPerformanceSummmarySuccessToday(CommonPerformanceSummaryData commonPerformanceSummaryData) {
        mProgressBarLay.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.VISIBLE);

        if (commonPerformanceSummaryData != null) {

            try {
                // Order matters: put runs after putAll, so the fresh value replaces any value the
                // shared map held for the same key. The merged copy then replaces the shared
                // map.
                hashMap.putAll(InformationStorage.getInstance().getCommonPerformanceSummaryDataHashMap());
                // The key is the same localized string that onCreateView looks up, so the next
                // view creation finds this entry instead of calling the API.
                hashMap.put(context.getResources().getString(R.string.today), commonPerformanceSummaryData);
                InformationStorage.getInstance().setCommonPerformanceSummaryDataHashMap(hashMap);

                setData(commonPerformanceSummaryData);
            } catch (Exception e) {

            }

        }
    }

    /**
     * Fills the views from one summary and is used for both cached and fresh data. A km value that
     * cannot be parsed is shown as received; any other exception stops the fields that follow it
     * from being set.
     */
    private void setData(CommonPerformanceSummaryData commonPerformanceSummaryData) {

        try {

            mProgressBarLay.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);

            try {
                // The value is parsed as a double and passed through Utils.decimalRoundValue. A
                // null or non-numeric value throws a NullPointerException or
                // NumberFormatException, and the catch shows the raw string instead.
                mKmTravelledTv.setText( "" +Utils.decimalRoundValue(Double.parseDouble(commonPerformanceSummaryData.getKmTravelled())));
            } catch (Exception kmException) {
                mKmTravelledTv.setText(commonPerformanceSummaryData.getKmTravelled());
            }
            mStopTv.setText(commonPerformanceSummaryData.getStops());
            mEngineHrsTv.setText("" +commonPerformanceSummaryData.getEngineHrs());
            mEngineIdlingTv.setText(commonPerformanceSummaryData.getEngineIdling());
            // A null score or "0" shows "0%". A value such as "87.5" is parsed and rounded, and
            // "%" is appended. A non-numeric score throws into the outer catch, which leaves this
            // field and the four after it unset.
            if (commonPerformanceSummaryData.getDrivingScore() != null && !commonPerformanceSummaryData.getDrivingScore().equalsIgnoreCase("0")) {
                double drivingscoreint = Double.parseDouble(commonPerformanceSummaryData.getDrivingScore());
                mDrivingScoreTv.setText(Utils.decimalRoundValue(drivingscoreint) + "%");
            }
            else
                mDrivingScoreTv.setText( "0" + "%");
            mHATv.setText(commonPerformanceSummaryData.getHA());
            mHBTv.setText(commonPerformanceSummaryData.getHB());
            mOverspeedTv.setText(commonPerformanceSummaryData.getOverspeed());
            mOverspeedPercentageTv.setText(commonPerformanceSummaryData.getOverspeedPercent());

        } catch (Exception e) {

        }
    }

    @Override
    public void onGetPerformanceSummmarySuccessYesterday(CommonPerformanceSummaryData commonPerformanceSummaryData) {

    }

    @Override
    public void onGetPerformanceSummmarySuccessMonths(CommonPerformanceSummaryData commonPerformanceSummaryData) {

    }

    @Override
    public void onGetPerformanceSummmarySuccessTrip(PerformanceSummaryTripResponse performanceSummaryTripResponse) {

    }

    @Override
    public void onGetPerformanceSummmaryDrivingStatisticsSuccess(PerformanceSummaryDrivingStatistics performanceSummaryDrivingStatistics) {

    }

    /**
     * Only an expired session triggers recovery. Any other failure just hides the progress layout,
     * and the message is not shown.
     */
    @Override
    public void onGetPerformanceSummaryFailure(String message, boolean isSessionExpired) {

        if (isSessionExpired) {
            // This must be set before login starts, because onValidateTokenSuccess reads it to
            // decide what to repeat.
            from = "Get Performance Summary Today";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());

        } else {
            mProgressBarLay.setVisibility(View.GONE);
        }

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String s) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String s) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserFailure(String s) {

    }

    private Map<String, String> getRequestParamsLogin() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("UserName", PreferenceManager.getInstance().getUserName());
        requestParams.put("Password", PreferenceManager.getInstance().getPassword() + "1");
        requestParams.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        return requestParams;
    }

    /**
     * The login response is stored first. The telematics key from that same response is then sent
     * for validation, and the result arrives in one of the two token callbacks.
     */
    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        validateTokenNetworkCallbackHandler.validateToken(loginResponse.getTelematicsKey());
    }

    @Override
    public void onLoginFailure(String errorMessage) {
        // Only the invalid-credentials message logs the user out. Other login failures show the
        // no-internet view with its retry button.
        if (errorMessage != null && errorMessage.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen((Activity) context);

        } else {
            mContentLayout.setVisibility(View.GONE);
            mProgressBarLay.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Repeats the request named by from, reading the key from preferences. Any other value of
     * from, including the empty default, does nothing.
     */
    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel invalidateTokenModel) {
        try {

            switch (from) {
                case "Get Performance Summary Today":
                    performanceSummaryNetworkCallhandler.todayApi(preferenceManager.getTelematicsKey(), customerId, vehicleId, deviceId, vehicleNumber);

                    break;
            }
        } catch (Exception e) {

        }

    }

    /**
     * A failed validation ends the session. The cast assumes context still holds the activity set
     * in onCreateView.
     */
    @Override
    public void onValidateTokenFailure(String errorMessage) {
        Utils.logoutAndNavigateToLoginScreen((Activity) context);

    }
}
