/*
 * Shows one vehicle's driving performance summary for yesterday, either from the shared
 * InformationStorage map or from a network request. onCreateView reads the vehicle identifiers
 * from the arguments. It then renders the stored "yesterday" entry if one exists, or calls
 * hitAPiPart, which sends the request. The yesterday success callback merges the result into the
 * shared map and renders it through setData. A failure flagged needRefresh sets the from marker
 * and starts a login, then token validation, and then repeats the request. The progress, content,
 * no-internet and no-list layouts are switched visible or gone at each step.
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

import androidx.fragment.app.Fragment;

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
 * Of the callback methods, only the yesterday-success, summary-failure, login and token callbacks
 * do any work; the rest are empty.
 */
public class PerformanceSummaryYesterdayFragment extends Fragment implements PerformanceSummaryCommonCallbackHandler, LoginNetworkCallbackHandler
        , ValidateTokenCallbackHandler {

    public static final String TAG = "PerformanceSummaryYesterdayFragment";
    public PreferenceManager preferenceManager;
    public PerformanceSummaryNetworkCallhandler performanceSummaryNetworkCallhandler;
    private Activity activity;
    private Context context;
    private View rootView;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private ValidateTokenNetworkCallbackHandler validateTokenNetworkCallbackHandler;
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
     * The four identifiers start empty and are replaced by readBundle; a key missing from the
     * arguments leaves null, not the empty string.
     */
    String vehicleId = "";
    String deviceId = "";
    String customerId = "";
    String vehicleNumber = "";
    boolean iscollapse = true;
    /**
     * Set just before a re-login so onValidateTokenSuccess knows which request to repeat; while
     * empty, a token validation repeats nothing.
     */
    private String from = "";
    /**
     * Holds this fragment's entries; it becomes the shared map in InformationStorage after each
     * successful response.
     */
    HashMap<String, CommonPerformanceSummaryData> hashMap = new HashMap<>();

    /**
     * The vehicle number is stored under "vehiclenumber" in lower case, and readBundle must read
     * the same key.
     */
    public static PerformanceSummaryYesterdayFragment newInstance(String customerId, String vehicleId, String deviceId, String vehicleNumber) {
        Bundle args = new Bundle();
        args.putString("customerId", customerId);
        args.putString("vehicleId", vehicleId);
        args.putString("deviceId", deviceId);
        args.putString("vehiclenumber", vehicleNumber);
        PerformanceSummaryYesterdayFragment fragment = new PerformanceSummaryYesterdayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.common_performance_summary_fragment, container, false);
        ButterKnife.bind(this, rootView);
        context = this.getActivity();
        activity = this.getActivity();
        preferenceManager = PreferenceManager.getInstance();
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, activity);
        performanceSummaryNetworkCallhandler = new PerformanceSummaryNetworkCallhandler(this);
        validateTokenNetworkCallbackHandler = new ValidateTokenNetworkCallbackHandler(this);
        readBundle(getArguments());
        // The cache is used only when the shared map is non-empty and has the yesterday key; for
        // example, a map holding only a today entry still leads to a network call.
        if (InformationStorage.getInstance().getCommonPerformanceSummaryDataHashMap().size() > 0) {
            // The map is keyed by the localized string resource, so every lookup and insert must
            // use R.string.yesterday.
            if (InformationStorage.getInstance().getCommonPerformanceSummaryDataHashMap().containsKey(context.getResources().getString(R.string.yesterday))) {
                CommonPerformanceSummaryData data =
                        InformationStorage.getInstance().getCommonPerformanceSummaryDataHashMap().get(context.getResources().getString(R.string.yesterday));
                setData(data);
            } else {
                hitAPiPart();
            }
        } else {
            hitAPiPart();
        }

        return rootView;
    }

    private void hitAPiPart() {
        // Offline, only the no-internet view shows, and its retry button calls this method again.
        if (Utils.isNetworkAvailable(context)) {
            mProgressBarLay.setVisibility(View.VISIBLE);
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.GONE);

            // The response arrives through onGetPerformanceSummmarySuccessYesterday or
            // onGetPerformanceSummaryFailure.
            performanceSummaryNetworkCallhandler.yesterdayApi(preferenceManager.getTelematicsKey(),
                    customerId, vehicleId, deviceId, vehicleNumber);
        } else {
            mContentLayout.setVisibility(View.GONE);
            mProgressBarLay.setVisibility(View.GONE);
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetPerformanceSummmarySuccessToday(CommonPerformanceSummaryData data) {

    }

    @Override
    public void onGetPerformanceSummmarySuccessYesterday(CommonPerformanceSummaryData data) {
        // The content becomes visible even when data is null, and then the views keep whatever
        // text they already had.
        mProgressBarLay.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.VISIBLE);
        if (data != null) {
            try {
                // The new entry goes in first, so putAll lets an entry already in the shared map
                // with the same key replace it.
                hashMap.put(context.getResources().getString(R.string.yesterday), data);
                hashMap.putAll(InformationStorage.getInstance().getCommonPerformanceSummaryDataHashMap());
                // The shared map is replaced by this field, which keeps entries from earlier
                // calls.
                InformationStorage.getInstance().setCommonPerformanceSummaryDataHashMap(hashMap);
                setData(data);
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Fills every statistic view from one response; an exception in any step ends the method
     * quietly and leaves the remaining views unchanged.
     */
    private void setData(CommonPerformanceSummaryData data) {
        try {
            mProgressBarLay.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
            // A null or non-numeric distance is shown as received, and the later fields are still
            // updated.
            try {
                mKmTravelledTv.setText("" + Utils.decimalRoundValue(Double.parseDouble(data.getKmTravelled())));
            } catch (Exception kmException) {
                mKmTravelledTv.setText(data.getKmTravelled());
            }
            mStopTv.setText(data.getStops());
            // String concatenation turns the value into text, and a null value shows as "null".
            mEngineHrsTv.setText("" + data.getEngineHrs());
            mEngineIdlingTv.setText(data.getEngineIdling());
            // A null score or the text "0" shows as "0%". Any other value, for example "87.456",
            // is parsed, passed to Utils.decimalRoundValue, and shown with "%" appended. A
            // non-numeric score throws, which leaves the HA, HB and overspeed views unset.
            if (data.getDrivingScore() != null && !data.getDrivingScore().equalsIgnoreCase("0")) {
                double drivingSCoreDouble = Double.parseDouble(data.getDrivingScore());
                String drivingScore = Utils.decimalRoundValue(drivingSCoreDouble) + "%";
                mDrivingScoreTv.setText(drivingScore);
            } else {
                mDrivingScoreTv.setText("0%");
            }
            mHATv.setText(data.getHA());
            mHBTv.setText(data.getHB());
            mOverspeedTv.setText(data.getOverspeed());
            mOverspeedPercentageTv.setText(data.getOverspeedPercent());
        } catch (Exception ex) {

        }
    }

    @Override
    public void onGetPerformanceSummaryFailure(String errorCode, boolean needRefresh) {
        // needRefresh starts the login, token validation and retry sequence, and the progress
        // layout stays visible meanwhile.
        if (needRefresh) {
            // Log in again, then retry this call once the token is validated
            from = "Get Performance Summary Yesterday";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            // Only the progress layout is hidden; the content and error views keep their current
            // visibility.
            mProgressBarLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetPerformanceSummmarySuccessMonths(CommonPerformanceSummaryData data) {

    }

    @Override
    public void onGetPerformanceSummmarySuccessTrip(PerformanceSummaryTripResponse tripResponse) {

    }

    @Override
    public void onGetPerformanceSummmaryDrivingStatisticsSuccess(PerformanceSummaryDrivingStatistics
                                                                         performanceSummaryDrivingStatistics) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel responseModel) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel responseModel) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel responseModel) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String errorCode) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String errorCode) {

    }

    @Override
    public void onUnlockUserFailure(String errorCode) {

    }

    /**
     * Wired to the retry button in the no-internet view through the binding class below.
     */
    @OnClick(R.id.retry_button)
    public void clickRetryButton() {
        hitAPiPart();
    }

    /**
     * A null bundle keeps the empty defaults, and the request is then sent with empty identifiers.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                customerId = bundle.getString("customerId");
                vehicleId = bundle.getString("vehicleId");
                deviceId = bundle.getString("deviceId");
                vehicleNumber = bundle.getString("vehiclenumber");
            } catch (Exception ex) {

            }
        }
    }

    private Map<String, String> getRequestParamsLogin() {
        Map<String, String> params = new HashMap<>();
        params.put("UserName", PreferenceManager.getInstance().getUserName());
        params.put("Password", PreferenceManager.getInstance().getPassword() + "1");
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        return params;
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        validateTokenNetworkCallbackHandler.validateToken(loginResponse.getTelematicsKey());
    }

    @Override
    public void onLoginFailure(String errorCode) {
        // Any failure hides the progress layout and shows the retry view; invalid credentials
        // also log out.
        mProgressBarLay.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.GONE);
        mNoInternetView.setVisibility(View.VISIBLE);
        if (errorCode != null) {
            if (errorCode.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
                // context holds getActivity(), so the cast matches the hosting activity.
                Utils.logoutAndNavigateToLoginScreen((Activity) context);
            }
        }
    }

    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel invalidateTokenModel) {
        try {
            // The only case is the marker set in onGetPerformanceSummaryFailure; any other value
            // returns without a request.
            switch (from) {
                case "Get Performance Summary Yesterday":
                    // The telematics key is read from preferences again, not taken from the
                    // validation result.
                    performanceSummaryNetworkCallhandler.yesterdayApi(preferenceManager.getTelematicsKey(),
                            customerId, vehicleId, deviceId, vehicleNumber);
                    break;

            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onValidateTokenFailure(String errorMsg) {
        // Any token validation failure ends the session, whatever the error message.
        Utils.logoutAndNavigateToLoginScreen((Activity) context);
    }
}
