/*
 * Shows one vehicle's performance summary for the month, with the vehicle identified by the four
 * strings placed in the fragment's arguments. When the view is created, it looks in the shared map
 * from InformationStorage, keyed by the month resource string. A cached entry is rendered at once;
 * otherwise hitAPiPart requests monthsApi when the network is up. A successful reply is merged
 * into that shared map and then rendered. A failure that needs login starts a chain: login, then
 * token validation, then onValidateTokenSuccess repeats the months request, chosen by the label
 * held in from.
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

public class PerformanceSummaryMonthsFragment extends Fragment implements PerformanceSummaryCommonCallbackHandler,ValidateTokenCallbackHandler , LoginNetworkCallbackHandler {
    private Context context;
    private Activity activity;
    /**
     * Start as empty strings and are replaced in readBundle. A missing argument key makes the
     * matching field null, not empty.
     */
    String customerId = "", vehicleId = "", deviceId = "", vehicleNumber = "";


    public @BindView(R.id.contentLayout)
    LinearLayout mContentLayout;
    public @BindView(R.id.no_performance_list)
    LinearLayout mNoPerformanceList;
    public @BindView(R.id.progressBar_Lay)
    RelativeLayout mProgressBarLay;
    public @BindView(R.id.no_internet_view)
    LinearLayout mNoInternetView;

    public @BindView(R.id.km_travelled_tv)
    TextView mKmTravelledTv;
    public @BindView(R.id.stop_tv)
    TextView mStopTv;
    public @BindView(R.id.engine_hrs_tv)
    TextView mEngineHrsTv;
    public @BindView(R.id.engine_idling_tv)
    TextView mEngineIdlingTv;
    public @BindView(R.id.driving_score_tv)
    TextView mDrivingScoreTv;
    public @BindView(R.id.ha_tv)
    TextView mHATv;
    public @BindView(R.id.hb_tv)
    TextView mHBTv;
    public @BindView(R.id.overspeed_tv)
    TextView mOverspeedTv;
    public @BindView(R.id.overspeed_percentage_tv)
    TextView mOverspeedPercentageTv;
    public @BindView(R.id.collapse_ll)
    LinearLayout mCollapseLL;

    /**
     * The keys written here must match the ones readBundle reads, including the lowercase
     * "vehiclenumber".
     */
    public static PerformanceSummaryMonthsFragment newInstance(String customerId, String vehicleId, String deviceId, String vehiclenumber) {
        Bundle args = new Bundle();
        args.putString("customerId", customerId);
        args.putString("vehicleId", vehicleId);
        args.putString("deviceId", deviceId);
        args.putString("vehiclenumber", vehiclenumber);
        PerformanceSummaryMonthsFragment fragment = new PerformanceSummaryMonthsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static final String TAG = PerformanceSummaryMonthsFragment.class.getSimpleName();
    private View rootView;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private ValidateTokenNetworkCallbackHandler validateTokenNetworkCallbackHandler;
    public PreferenceManager preferenceManager;
    public PerformanceSummaryNetworkCallhandler performanceSummaryNetworkCallhandler;
    /**
     * Marks which request to repeat once the token has been validated again. The months label is
     * the only value ever set, and it is never cleared afterwards.
     */
    private String from = "";
    /**
     * Reused on every success. It collects the shared cache plus the newest month value, and is
     * then handed back to InformationStorage as the shared map.
     */
    HashMap<String, CommonPerformanceSummaryData> hashMap = new HashMap<>();

    public PerformanceSummaryMonthsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.common_performance_summary_fragment, container, false);
        // Binding must run before any visibility change or setData call, because those touch the
        // bound views.
        ButterKnife.bind(this, rootView);
        // Both fields hold the hosting activity. Later, context is cast to Activity for logout.
        context = getActivity();
        activity = getActivity();
        preferenceManager = PreferenceManager.getInstance();
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, activity);
        performanceSummaryNetworkCallhandler = new PerformanceSummaryNetworkCallhandler(this);
        validateTokenNetworkCallbackHandler = new ValidateTokenNetworkCallbackHandler(this);

        readBundle(getArguments());

        // A cached month entry skips the network entirely. An empty map or a missing key falls
        // through to hitAPiPart.
        if (InformationStorage.getInstance().getCommonPerformanceSummaryDataHashMap().size() > 0) {
            if (InformationStorage.getInstance().getCommonPerformanceSummaryDataHashMap().containsKey(context.getResources().getString(R.string.month))) {
                setData(InformationStorage.getInstance().getCommonPerformanceSummaryDataHashMap().get(context.getResources().getString(R.string.month)));
            } else {
                hitAPiPart();
            }
        } else {
            hitAPiPart();
        }
        return rootView;
    }

    /**
     * The online branch shows the progress layout but leaves the content layout's visibility
     * unchanged. The result comes back through onGetPerformanceSummmarySuccessMonths or
     * onGetPerformanceSummaryFailure. The offline branch shows only the no-internet view.
     */
    private void hitAPiPart() {
        if (Utils.isNetworkAvailable(context)) {
            mProgressBarLay.setVisibility(View.VISIBLE);
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.GONE);
            performanceSummaryNetworkCallhandler.monthsApi(preferenceManager.getTelematicsKey(), customerId, vehicleId, deviceId, vehicleNumber);
        } else {
            mContentLayout.setVisibility(View.GONE);
            mProgressBarLay.setVisibility(View.GONE);
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Left empty, like the yesterday, today and trip callbacks. This fragment only calls
     * monthsApi, so only the months success and failure callbacks act.
     */
    @Override
    public void onGetPerformanceSummmaryDrivingStatisticsSuccess(PerformanceSummaryDrivingStatistics model) {

    }

    @Override
    public void onGetPerformanceSummmarySuccessTrip(PerformanceSummaryTripResponse model) {

    }

    @Override
    public void onGetPerformanceSummmarySuccessYesterday(CommonPerformanceSummaryData model) {

    }

    @Override
    public void onGetPerformanceSummmarySuccessToday(CommonPerformanceSummaryData model) {

    }

    @Override
    public void onGetPerformanceSummmarySuccessMonths(CommonPerformanceSummaryData model) {

        // Progress is hidden and content shown even when the model is null. In that case nothing
        // is cached, and the views keep their earlier text.
        mProgressBarLay.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.VISIBLE);
        if (model != null) {
            try {
                // putAll runs before put, so the fresh month value replaces any cached month entry
                // while other cached keys are kept.
                hashMap.putAll(InformationStorage.getInstance().getCommonPerformanceSummaryDataHashMap());
                hashMap.put(context.getResources().getString(R.string.month), model);

                InformationStorage.getInstance().setCommonPerformanceSummaryDataHashMap(hashMap);

                setData(model);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Also called straight from onCreateView with cached data, so it sets visibility itself
     * instead of relying on the success callback.
     */
    private void setData(CommonPerformanceSummaryData model) {
        mProgressBarLay.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.VISIBLE);

        // A kilometre value that cannot be parsed is shown as received. Any other exception, such
        // as a non-numeric score string, stops the remaining assignments. Views set before it show
        // the new values, later ones keep their old text.
        try {
            try {
                mKmTravelledTv.setText("" + Utils.decimalRoundValue(Double.parseDouble(model.getKmTravelled())));
            } catch (Exception kmException) {
                mKmTravelledTv.setText(model.getKmTravelled());
            }
            mStopTv.setText(model.getStops());
            // Concatenating with "" turns any value type into text; a null value appears as
            // "null".
            mEngineHrsTv.setText("" + model.getEngineHrs());
            mEngineIdlingTv.setText(model.getEngineIdling());

            // Only a null score or the exact text "0" (case-insensitive) gives "0%". A value such
            // as "0.0" or "87.5" is parsed and passed through Utils.decimalRoundValue before "%"
            // is appended. A non-numeric value throws here, and the three fields after it are left
            // unchanged.
            if (model.getDrivingScore() != null && !model.getDrivingScore().equalsIgnoreCase("0")) {
                double drivingScore = Double.parseDouble(model.getDrivingScore());
                mDrivingScoreTv.setText(Utils.decimalRoundValue(drivingScore) + "%");
            } else {
                mDrivingScoreTv.setText("0%");
            }
            mHATv.setText(model.getHA());
            mHBTv.setText(model.getHB());
            mOverspeedTv.setText(model.getOverspeed());
            mOverspeedPercentageTv.setText(model.getOverspeedPercent());
        } catch (Exception e) {
        }
    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String message) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String message) {

    }

    @Override
    public void onUnlockUserFailure(String message) {

    }

    @Override
    public void onGetPerformanceSummaryFailure(String message, boolean isLoginRequired) {
        // With login required, the months label is recorded so onValidateTokenSuccess knows to
        // repeat monthsApi. Otherwise only the progress layout is hidden, and no empty or error
        // view is shown.
        if (isLoginRequired) {
            from = "Get Performance Summary Months";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            mProgressBarLay.setVisibility(View.GONE);
        }
    }

    /**
     * Bound through the view binding class. It reruns the network check and the months request.
     */
    @OnClick(R.id.retry_button)
    public void clickRetryButton() {
        hitAPiPart();
    }


    /**
     * A null bundle leaves all four identifiers as empty strings.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            try {

                customerId = bundle.getString("customerId");
                vehicleId = bundle.getString("vehicleId");
                deviceId = bundle.getString("deviceId");
                vehicleNumber = bundle.getString("vehiclenumber");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Second step of the re-login chain. It stores the login response, then validates the new
     * telematics key, and onValidateTokenSuccess continues from there.
     */
    @Override
    public void onLoginSuccess(LoginResponse model) {
        Utils.saveLoginResponse(PreferenceManager.getInstance(), model);
        validateTokenNetworkCallbackHandler.validateToken(model.getTelematicsKey());
    }

    @Override
    public void onLoginFailure(String message) {
        // Only the invalid-credentials message logs out; other messages show the no-internet view
        // with its retry button.
        if (message != null && message.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            // Safe only while context is the hosting activity set in onCreateView.
            Utils.logoutAndNavigateToLoginScreen((Activity) context);
        } else {
            // Any other message, including null, is shown through the no-internet view, whose
            // retry button calls hitAPiPart again.
            mContentLayout.setVisibility(View.GONE);
            mProgressBarLay.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel model) {
        try {
            // Any label other than the months one sends no request. Because from is never reset,
            // every later validation success here repeats the months request.
            switch (from) {
                case "Get Performance Summary Months":
                    performanceSummaryNetworkCallhandler.monthsApi(preferenceManager.getTelematicsKey(), customerId, vehicleId, deviceId, vehicleNumber);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onValidateTokenFailure(String message) {
        // Any token validation failure logs the user out, with no retry.
        Utils.logoutAndNavigateToLoginScreen((Activity) context);
    }

    /**
     * Unlock callbacks required by the implemented interfaces; this fragment does nothing with
     * them.
     */
    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel response) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel response) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel response) {

    }
}
