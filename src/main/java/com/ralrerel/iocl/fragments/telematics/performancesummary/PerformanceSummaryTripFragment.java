/*
 * Fetches one trip's performance figures from the telematics service and fills a set of text views
 * with them, switching between progress, content and no-internet views. onCreateView reads the
 * arguments first, then either renders a cached result or calls hitAPiPart, and the network
 * handler answers through the callbacks this class implements. A failure flagged for relogin
 * records the pending request in from, so that the login and token-validation callbacks can replay
 * it. Other failures only hide the progress view. The today, yesterday, months, driving-statistics
 * and unlock callbacks have empty bodies.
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

import androidx.annotation.Nullable;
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
 * Shows one trip's performance summary. A fetched result is cached in InformationStorage under the
 * R.string.trip key plus the tripId so later instances skip the network call. An expired session triggers login,
 * then token validation, then the same request again.
 */
public class PerformanceSummaryTripFragment extends Fragment implements PerformanceSummaryCommonCallbackHandler, LoginNetworkCallbackHandler, ValidateTokenCallbackHandler {
    public static final String TAG = "PerformanceSummaryTripFragment";

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView, so hitAPiPart, setData and
     * the callbacks can only use them after that call.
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
     * The empty defaults are replaced by readBundle when arguments exist, and Bundle.getString
     * returns null for a key that was never put.
     */
    String vehicleId = "";
    String deviceId = "";
    String customerId = "";
    String vehicleNumber = "";
    /**
     * This is 0 when the argument is absent. Prefixed with the R.string.trip text, it forms the
     * cache key, so a tripId of 42 gives that text followed by 42.
     */
    private int tripId;

    public PreferenceManager preferenceManager;
    private Context context;
    private Activity activity;
    public PerformanceSummaryNetworkCallhandler performanceSummaryNetworkCallhandler;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private View rootView;
    private ValidateTokenNetworkCallbackHandler validateTokenNetworkCallbackHandler;
    /**
     * Names the request to replay after relogin. It is set only in onGetPerformanceSummaryFailure
     * and matched in onValidateTokenSuccess.
     */
    private String from = "";
    /**
     * On success this map is filled with the shared cache's entries plus the new one, then handed
     * to InformationStorage as the whole map.
     */
    HashMap<String, PerformanceSummaryTripResponse> hashMap = new HashMap<>();

    /**
     * Arguments travel in a Bundle so they are restored if the fragment is recreated. The keys
     * must match readBundle exactly, including the lowercase "vehiclenumber".
     */
    public static PerformanceSummaryTripFragment newInstance(String customerId, String vehicleId, String deviceId, String vehicleNumber, int tripId) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        bundle.putString("vehicleId", vehicleId);
        bundle.putString("deviceId", deviceId);
        bundle.putString("vehiclenumber", vehicleNumber);
        bundle.putInt("tripId", tripId);

        PerformanceSummaryTripFragment fragment = new PerformanceSummaryTripFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.common_performance_summary_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // Both fields hold the host Activity, which is why later code can cast context to Activity
        // for logout.
        context = getActivity();
        activity = getActivity();
        preferenceManager = PreferenceManager.getInstance();
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, activity);
        performanceSummaryNetworkCallhandler = new PerformanceSummaryNetworkCallhandler(this);
        validateTokenNetworkCallbackHandler = new ValidateTokenNetworkCallbackHandler(this);
        // This must run before the cache lookup, because tripId is part of the key.
        readBundle(getArguments());
        // An empty map and a missing key both lead to the network call; only an exact key match
        // reuses the stored response.
        if (InformationStorage.getInstance().getTripPerformanceSummaryDataHashMap().size() > 0) {
            if (InformationStorage.getInstance().getTripPerformanceSummaryDataHashMap().containsKey(context.getResources().getString(R.string.trip) + tripId)) {
                setData(InformationStorage.getInstance().getTripPerformanceSummaryDataHashMap().get(context.getResources().getString(R.string.trip) + tripId));
            } else {
                hitAPiPart();
            }
        } else {
            hitAPiPart();
        }
        return rootView;
    }

    /**
     * Online, it shows the progress view and hides the empty and no-internet views, leaving
     * mContentLayout unchanged; the answer arrives in onGetPerformanceSummmarySuccessTrip or
     * onGetPerformanceSummaryFailure. Offline, it shows only the no-internet view.
     */
    private void hitAPiPart() {
        if (Utils.isNetworkAvailable(context)) {
            mProgressBarLay.setVisibility(View.VISIBLE);
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.GONE);
            performanceSummaryNetworkCallhandler.tripApi(preferenceManager.getTelematicsKey(), customerId, tripId);
        } else {
            mContentLayout.setVisibility(View.GONE);
            mProgressBarLay.setVisibility(View.GONE);
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Repeats the connectivity check and the request, so a retry made while still offline shows
     * the no-internet view again.
     */
    @OnClick(R.id.retry_button)
    public void clickRetryButton() {
        hitAPiPart();
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        // The login response is stored before validation starts. The replayed request later reads
        // the telematics key from preferences, not from this response.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), response);
        validateTokenNetworkCallbackHandler.validateToken(response.getTelematicsKey());
    }

    @Override
    public void onLoginFailure(String error) {
        // Only the invalid-credentials message logs the user out; any other login failure shows
        // the no-internet view with its retry button.
        if (error != null && error.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            // This relies on context being the host Activity, as set in onCreateView.
            Utils.logoutAndNavigateToLoginScreen((Activity) context);
        } else {
            mContentLayout.setVisibility(View.GONE);
            mProgressBarLay.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel response) {
        try {
            // If from is still empty, no relogin was started from here, so nothing is replayed.
            // Any exception thrown by the replay call is discarded.
            switch (from) {
                case "Get Performance Summary Trip":
                    performanceSummaryNetworkCallhandler.tripApi(preferenceManager.getTelematicsKey(), customerId, tripId);
                    break;
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onValidateTokenFailure(String error) {
        // Any token-validation failure, whatever its message, ends the session and returns to the
        // login screen.
        Utils.logoutAndNavigateToLoginScreen((Activity) context);
    }

    @Override
    public void onGetPerformanceSummmarySuccessToday(CommonPerformanceSummaryData response) {
    }

    @Override
    public void onGetPerformanceSummmarySuccessYesterday(CommonPerformanceSummaryData response) {
    }

    @Override
    public void onGetPerformanceSummmarySuccessMonths(CommonPerformanceSummaryData response) {
    }

    @Override
    public void onGetPerformanceSummmaryDrivingStatisticsSuccess(PerformanceSummaryDrivingStatistics response) {
    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel response) {
    }

    @Override
    public void onUnlockUserFailure(String error) {
    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel response) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String error) {
    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel response) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String error) {

    }

    @Override
    public void onGetPerformanceSummmarySuccessTrip(PerformanceSummaryTripResponse response) {
        // The content view is shown even when response is null, and it then keeps the layout's own
        // text.
        mProgressBarLay.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.VISIBLE);
        if (response != null) {
            try {
                // Copying the existing entries first keeps other trips' results, because the
                // shared map is replaced as a whole below. If any step here throws, setData is
                // skipped.
                hashMap.putAll(InformationStorage.getInstance().getTripPerformanceSummaryDataHashMap());
                hashMap.put(context.getResources().getString(R.string.trip) + tripId, response);
                InformationStorage.getInstance().setTripPerformanceSummaryDataHashMap(hashMap);
                setData(response);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Also used on the cached path, so it sets visibility itself. A kmTravelled that is null or
     * not numeric is shown as received; any other exception stops filling at that field and the
     * later views keep their previous text.
     */
    private void setData(PerformanceSummaryTripResponse response) {
        try {
            mProgressBarLay.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
            try {
                // For example, "12.3456" parses to 12.3456 and is passed to decimalRoundValue. The
                // empty-string prefix turns the result into a String.
                mKmTravelledTv.setText("" + Utils.decimalRoundValue(Double.parseDouble(response.getKmTravelled())));
            } catch (Exception kmException) {
                mKmTravelledTv.setText(response.getKmTravelled());
            }
            mStopTv.setText(response.getStops());
            // The empty-string prefix lets setText take a non-String value; a null reference would
            // show as the text null.
            mEngineHrsTv.setText("" + response.getEngineHrs());
            mEngineIdlingTv.setText(response.getEngineIdling());

            // A null score or the exact string "0" shows 0%, but "0.0" goes through parsing. For
            // example, "87.5" is parsed and rounded, then a percent sign is appended.
            if (response.getDrivingScore() != null && !response.getDrivingScore().equalsIgnoreCase("0")) {
                double rating = Double.parseDouble(response.getDrivingScore());
                mDrivingScoreTv.setText(Utils.decimalRoundValue(rating) + "%");
            } else {
                mDrivingScoreTv.setText(0 + "%");
            }

            mHATv.setText(response.gethA());
            mHBTv.setText(response.gethB());
            mOverspeedTv.setText(response.getOverspeed());
            mOverspeedPercentageTv.setText(response.getOverspeedPercent());
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetPerformanceSummaryFailure(String error, boolean shouldRelogin) {
        // The progress view stays visible while login, validation and the replay run.
        if (shouldRelogin) {
            from = "Get Performance Summary Trip";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            // No empty or error view is shown here, so the screen keeps whatever content views
            // were visible before.
            mProgressBarLay.setVisibility(View.GONE);
        }
    }

    /**
     * A null bundle leaves every field at its default, including tripId at 0.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                customerId = bundle.getString("customerId");
                vehicleId = bundle.getString("vehicleId");
                deviceId = bundle.getString("deviceId");
                vehicleNumber = bundle.getString("vehiclenumber");
                tripId = bundle.getInt("tripId", 0);
            } catch (Exception e) {
            }
        }
    }

    private Map<String, String> getRequestParamsLogin() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("UserName", PreferenceManager.getInstance().getUserName());
        params.put("Password", PreferenceManager.getInstance().getPassword() + "1");
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        return params;
    }
}
