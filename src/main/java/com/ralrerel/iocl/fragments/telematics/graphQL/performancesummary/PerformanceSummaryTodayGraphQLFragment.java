/*
 * Shows today's performance summary for one vehicle. When its view is created, it reads the ids
 * from its arguments and asks the GraphQL call handler for the "Consolidated Report". The time
 * window runs from the timestamp DateUtils.getTodayNightTimeStamp returns up to now. Results come
 * back through the callback interface, and only the today-success and failure callbacks act on
 * them, switching between the progress, content and no-internet layouts on the UI thread. A
 * failure flagged as needing login runs a JSON login, and a successful login saves the response
 * and sends the same request again.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.performancesummary;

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
import com.ralrerel.iocl.Reports.GetCategoryThreeReportQuery;
import com.ralrerel.iocl.Reports.GetConsolidatedReportQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.performancesummary.PerformanceSummaryCommonGraphQLCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.performancesummary.PerformanceSummaryGraphQLNetworkCallhandler;
import com.ralrerel.iocl.networkcallhandler.telematics.performancesummary.PerformanceSummaryNetworkCallhandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.Utils;

import java.util.HashMap;

/**
 * The fragment passes itself as the callback to both the GraphQL report handler and the login
 * handler, so every result of both calls lands in the overrides below.
 */
public class PerformanceSummaryTodayGraphQLFragment extends Fragment implements PerformanceSummaryCommonGraphQLCallbackHandler, LoginNetworkCallbackHandler {
    public static final String TAG = "PerformanceSummaryTodayGraphQLFragment";
    /**
     * Bound fields are left non-private because PerformanceSummaryTodayGraphQLFragment_ViewBinding
     * assigns them directly; they are null after unbind.
     */
    @BindView(R.id.contentLayout)
    public
    LinearLayout      mContentLayout;
    @BindView(R.id.no_performance_list)
    public
    LinearLayout      mNoPerformanceList;
    @BindView(R.id.progressBar_Lay)
    public
    RelativeLayout    mProgressBarLay;
    @BindView(R.id.no_internet_view)
    public
    LinearLayout      mNoInternetView;
    @BindView(R.id.km_travelled_tv)
    public
    TextView          mKmTravelledTv;
    @BindView(R.id.stop_tv)
    public
    TextView          mStopTv;
    @BindView(R.id.engine_hrs_tv)
    public
    TextView          mEngineHrsTv;
    @BindView(R.id.engine_idling_tv)
    public
    TextView          mEngineIdlingTv;
    @BindView(R.id.driving_score_tv)
    public
    TextView          mDrivingScoreTv;
    @BindView(R.id.ha_tv)
    public
    TextView          mHATv;
    @BindView(R.id.hb_tv)
    public
    TextView          mHBTv;
    @BindView(R.id.overspeed_tv)
    public
    TextView          mOverspeedTv;
    @BindView(R.id.overspeed_percentage_tv)
    public
    TextView          mOverspeedPercentageTv;
    public    PreferenceManager preferenceManager;
    public    PerformanceSummaryNetworkCallhandler         performanceSummaryNetworkCallhandler;
    /**
     * Created in onCreateView with this fragment as its callback, so the report request depends on
     * onCreateView having run.
     */
    public    PerformanceSummaryGraphQLNetworkCallhandler            performanceSummaryGraphQLNetworkCallhandler;
    private   Activity                                     activity;
    private   Context                                      context;
    @BindView(R.id.collapse_ll)
    public LinearLayout                                           mCollapseLL;
    /**
     * These default to empty strings, but readBundle overwrites them with Bundle.getString, which
     * gives null for a missing key.
     */
    private String vehicleNumber = "";
    private String customerId    = "";
    private String            vehicleId = "";
    private String         deviceId  = "";
    /**
     * Set to a label for the request that triggered a re-login, just before the login call is
     * made.
     */
    private String from = "";
    HashMap<String, GetConsolidatedReportQuery.Report> hashMapGraphQL = new HashMap<>();

    private LoginNetworkCallHandler loginNetworkCallHandler;

    /**************** create new instance  ************************/
    public static PerformanceSummaryTodayGraphQLFragment newInstance(String customerId, String vehicleID, String deviceID, String vehicleNumber) {
        // The keys must match those in readBundle exactly; the vehicle number is stored under the
        // lowercase key "vehiclenumber".
        Bundle args = new Bundle();
        args.putString("customerId", customerId);
        args.putString("vehicleId", vehicleID);
        args.putString("deviceId", deviceID);
        args.putString("vehiclenumber", vehicleNumber);
        PerformanceSummaryTodayGraphQLFragment fragment = new PerformanceSummaryTodayGraphQLFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /*****************   On Create Views called ****************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.common_performance_summary_fragment, container, false);
        // Binding has to come before hitAPiPart, which changes the visibility of the bound layouts
        // at once.
        ButterKnife.bind(this, view);
        context = getActivity();
        activity = getActivity();
        preferenceManager = PreferenceManager.getInstance();
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, activity);
        performanceSummaryGraphQLNetworkCallhandler = new PerformanceSummaryGraphQLNetworkCallhandler(this);
        // readBundle must run before hitAPiPart, because the request sends vehicleId; otherwise
        // vehicleId stays at its empty default.
        readBundle(getArguments());
        hitAPiPart();
        return view;
    }

    /**************** hit Api for Consolidated Report Types ************************/
    private void hitAPiPart() {
        try {
            // Offline, the request is skipped entirely and only the no-internet view is shown,
            // whose retry button calls this method again.
            if (Utils.isNetworkAvailable(context)) {
                // The content layout's visibility is left as it was, so data from an earlier load
                // stays on screen behind the progress layout.
                mProgressBarLay.setVisibility(View.VISIBLE);
                mNoPerformanceList.setVisibility(View.GONE);
                mNoInternetView.setVisibility(View.GONE);

                long startTimeStamp = DateUtils.getTodayNightTimeStamp();
                // Converts milliseconds to whole seconds by integer division, e.g. 1700000000123
                // becomes 1700000000.
                long endTimeStamp = System.currentTimeMillis() / 1000;

                // Both timestamps go out as decimal strings; the result arrives later in
                // onGetPerformanceSummarySuccessToday or onGetPerformanceSumaryFailure.
                performanceSummaryGraphQLNetworkCallhandler.getPerformanceTodaySummaryDetails(preferenceManager.getTelematicsGraphQLLoginID(), "Consolidated Report", vehicleId,
                        Long.toString(startTimeStamp), Long.toString(endTimeStamp), 3, null, null);
            } else {
                mContentLayout.setVisibility(View.GONE);
                mProgressBarLay.setVisibility(View.GONE);
                mNoPerformanceList.setVisibility(View.GONE);
                mNoInternetView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception while preparing or sending the request is treated like being offline:
            // only the no-internet view is shown.
            mContentLayout.setVisibility(View.GONE);
            mProgressBarLay.setVisibility(View.GONE);
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onGetPerformanceSummarySuccessYesterday(GetConsolidatedReportQuery.Report report) {
        //not used
    }

    @Override
    public void onGetPerformanceSummarySuccessTrip(GetConsolidatedReportQuery.Report consolidatedReports) {
        //not used
    }

    @Override
    public void onGetPerformanceSummarySuccessMonths(GetConsolidatedReportQuery.Report consolidatedReports) {
        //not used
    }

    @Override
    public void onGetPerformanceSummarySuccessToday(GetConsolidatedReportQuery.Report consolidatedReports) {
        // The views are only changed inside runOnUiThread, so the handler may deliver this
        // callback from a background thread.
        activity.runOnUiThread(() -> {
            mProgressBarLay.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
            // A null report still hides the progress layout and shows the content layout, leaving
            // the text views as they were.
            if (consolidatedReports != null) {
                try {
                    setData(consolidatedReports);
                } catch (Exception e) {
                    mContentLayout.setVisibility(View.GONE);
                    mProgressBarLay.setVisibility(View.GONE);
                    mNoPerformanceList.setVisibility(View.GONE);
                    mNoInternetView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onGetPerformanceSummaryDrivingStatisticsSuccess(GetCategoryThreeReportQuery.GetCategoryThreeReport categoryThreeReports) {
        //not used
    }

    /**
     * Each metric shows " - " when its value is null. The halt, running and idling times are
     * passed to DateUtils.convertSecondInHrsAndMinutes as doubles.
     */
    private void setData(GetConsolidatedReportQuery.Report consolidatedReports) {
        try {
            mProgressBarLay.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
            // When categoryThreeFields is null, no text view is touched at all.
            if ((consolidatedReports.categoryThreeFields() != null)) {
                if (consolidatedReports.categoryThreeFields().totalDist() != null) {
                    double current_distance = consolidatedReports.categoryThreeFields().totalDist();
                    mKmTravelledTv.setText("" + Utils.decimalRoundValue(current_distance));
                } else {
                    mKmTravelledTv.setText(" - ");
                }
                if (consolidatedReports.categoryThreeFields().totalHaltTime() != null) {
                    mStopTv.setText(DateUtils.convertSecondInHrsAndMinutes(consolidatedReports.categoryThreeFields().totalHaltTime().doubleValue()));
                } else {
                    mStopTv.setText(" - ");
                }
                if (consolidatedReports.categoryThreeFields().totalRunningTime() != null) {
                    mEngineHrsTv.setText("" + DateUtils.convertSecondInHrsAndMinutes(consolidatedReports.categoryThreeFields().totalRunningTime().doubleValue()));
                } else {
                    mEngineHrsTv.setText(" - ");
                }
                if (consolidatedReports.categoryThreeFields().totalIdlingTime() != null) {
                    mEngineIdlingTv.setText("" + DateUtils.convertSecondInHrsAndMinutes(consolidatedReports.categoryThreeFields().totalIdlingTime().doubleValue()));
                } else {
                    mEngineIdlingTv.setText(" - ");
                }
                if (consolidatedReports.categoryThreeFields().totalScore() != null) {
                    // A score of exactly 0 is written as the literal "0%", skipping the rounding
                    // helper.
                    if (consolidatedReports.categoryThreeFields().totalScore() != null && consolidatedReports.categoryThreeFields().totalScore() != 0) {
                        int sc = consolidatedReports.categoryThreeFields().totalScore();
                        mDrivingScoreTv.setText(Utils.decimalRoundValue(sc) + "%");
                    } else {
                        mDrivingScoreTv.setText("0%");
                    }
                } else {
                    mDrivingScoreTv.setText(" - ");
                }
                if (consolidatedReports.categoryThreeFields().totalHaCount() != null) {
                    mHATv.setText("" + consolidatedReports.categoryThreeFields().totalHaCount());
                } else {
                    mHATv.setText(" - ");
                }
                if (consolidatedReports.categoryThreeFields().totalHbCount() != null) {
                    mHBTv.setText("" + consolidatedReports.categoryThreeFields().totalHbCount());
                } else {
                    mHBTv.setText(" - ");
                }
                if (consolidatedReports.categoryThreeFields().maxSpeed() != null) {
                    // The speed is shown as a double, so a value of 72 displays as "72.0".
                    double maxSpeed = (double) consolidatedReports.categoryThreeFields().maxSpeed();
                    mOverspeedTv.setText(String.valueOf(maxSpeed));
                } else {
                    mOverspeedTv.setText(" - ");
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetPerformanceSumaryFailure(String errorMessage, boolean isLoginCalledGraphQL) {
        activity.runOnUiThread(() -> {
            // When the flag is true, the session is refreshed by logging in again instead of
            // showing an error; onLoginSuccess then repeats the request.
            if(isLoginCalledGraphQL){
                from = "Get Performance Summary Today";
                loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
            }else{
                // Any other failure shows the no-internet view, which offers the retry button.
                mContentLayout.setVisibility(View.GONE);
            mProgressBarLay.setVisibility(View.GONE);
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Re-runs the whole request, including the network check and the visibility changes.
     */
    @OnClick(R.id.retry_button)
    public void clickRetryButton() {
        hitAPiPart();
    }

    /**************** get Bundle data  ************************/
    private void readBundle(Bundle dataBundle) {
        // Without arguments, every id keeps its empty-string default and the request is sent with
        // an empty vehicleId.
        if (dataBundle == null) {
            return;
        }

        try {
            customerId = dataBundle.getString("customerId");
            vehicleId = dataBundle.getString("vehicleId");
            deviceId = dataBundle.getString("deviceId");
            vehicleNumber = dataBundle.getString("vehiclenumber");
        } catch (Exception e) {
        }
    }

    /**************** Login call Backs  ************************/
    @Override
    public void onUnlockUserFailure(String errorMessage) {
        //not used
    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel response) {
        //not used
    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel response) {
        //not used
    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel response) {
        //not used
    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String errorMessage) {
        //not used
    }

    @Override
    public void onUnlockUserOtpValidateFailure(String errorMessage) {
        //not used
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        // Stores the new login response, then requests today's report again.
        Utils.saveLoginResponse(PreferenceManager.getInstance(),response);
        // hitAPiPart changes views, so it is posted to the UI thread, because the login callback
        // may arrive on another thread.
        activity.runOnUiThread(this::hitAPiPart);
    }

    @Override
    public void onLoginFailure(String errorMessage) {
        // Only the invalid-credentials message logs the user out; other login failures show the
        // no-internet view with its retry button.
        if (null != errorMessage && errorMessage.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            // context holds the same object as activity (both come from getActivity in
            // onCreateView), so the cast matches the host activity.
            Utils.logoutAndNavigateToLoginScreen((Activity) context);
        } else {
            activity.runOnUiThread(() -> {
                mContentLayout.setVisibility(View.GONE);
                mProgressBarLay.setVisibility(View.GONE);
                mNoPerformanceList.setVisibility(View.GONE);
                mNoInternetView.setVisibility(View.VISIBLE);
            });
        }
    }
}
