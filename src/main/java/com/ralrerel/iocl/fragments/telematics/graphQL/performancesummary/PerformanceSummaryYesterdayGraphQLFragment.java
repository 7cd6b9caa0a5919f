/*
 * Shows one vehicle's driving summary for the previous day. onCreateView binds the layout, reads
 * the vehicle ids from the arguments and calls hitAPiPart. hitAPiPart either shows the no-internet
 * view or shows the progress view and asks the performance-summary network handler for a
 * consolidated report. The handler answers through onGetPerformanceSummarySuccessYesterday, which
 * fills the text views via setData, or through onGetPerformanceSumaryFailure. A failure that needs
 * login calls loginJson, and the login callbacks then either re-run hitAPiPart or stop. Each
 * branch sets the visibility of the content, progress, empty-list and no-internet layouts itself.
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
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.Utils;

import java.util.HashMap;

/**
 * Acts as the callback target for two handlers: the summary handler and the login handler created
 * in onCreateView. Of the summary callbacks, only the Yesterday success and the failure callback
 * do any work here.
 */
public class PerformanceSummaryYesterdayGraphQLFragment extends Fragment implements PerformanceSummaryCommonGraphQLCallbackHandler, LoginNetworkCallbackHandler {

    public static final String TAG = "PerformanceSummaryYesterdayGraphQLFragment";

    /**
     * The view fields are filled by ButterKnife.bind in onCreateView and cleared by the binding's
     * unbind, so they hold null outside that span.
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
     * Both activity and context are set from getActivity in onCreateView; onLoginFailure casts
     * context back to Activity.
     */
    private Activity activity;

    private View rootView;

    private Context context;

    public PerformanceSummaryGraphQLNetworkCallhandler performanceSummaryGraphQLNetworkCallhandler;

    private LoginNetworkCallHandler loginNetworkCallHandler;

    /**
     * The empty defaults hold only until readBundle runs; Bundle.getString returns null for a
     * missing key, so these can become null.
     */
    String vehicleId = "", deviceId = "", customerId = "", vehicleNumber = "";

    public PreferenceManager preferenceManager;

    boolean iscollapse = true;

    /**
     * Marker naming the request that started a login: onGetPerformanceSumaryFailure sets it, and
     * onLoginSuccess reads and clears it.
     */
    private String from = "";

    HashMap<String, GetConsolidatedReportQuery.Report> hashMapGraphQL = new HashMap<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root is inflated with attachToRoot false because the fragment returns the view
        // itself and the fragment manager attaches it.
        rootView = inflater.inflate(R.layout.common_performance_summary_fragment, container, false);

        // Binding must come before any method that touches the view fields, including hitAPiPart
        // two steps later.
        ButterKnife.bind(this, rootView);

        context = getActivity();

        activity = getActivity();

        preferenceManager = PreferenceManager.getInstance();

        // The handlers are built before hitAPiPart runs, since it uses the summary handler at once
        // and its failure path may use the login handler.
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, activity);

        performanceSummaryGraphQLNetworkCallhandler = new PerformanceSummaryGraphQLNetworkCallhandler(this);

        // readBundle must run before hitAPiPart, because the request sends vehicleId.
        readBundle(getArguments());

        hitAPiPart();

        return rootView;
    }

    private void hitAPiPart() {

        if (Utils.isNetworkAvailable(context)) {

            mProgressBarLay.setVisibility(View.VISIBLE);
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.GONE);

            // The window runs between the two DateUtils timestamps, and both are sent as decimal
            // strings through Long.toString.
            long fromTimeStamp = DateUtils.getYesterdayNightTimeStamp();
            long toTimeStamp = DateUtils.getTodayNightTimeStamp();

            // Sends the stored telematics login id, the report name "Consolidated Report" and
            // vehicleId. The literal 3 and the two null arguments are passed on unchanged.
            performanceSummaryGraphQLNetworkCallhandler.getPerformanceYesterdaySummaryDetails(preferenceManager.getTelematicsGraphQLLoginID(),
            "Consolidated Report", vehicleId, Long.toString(fromTimeStamp), Long.toString(toTimeStamp), 3, null, null);

        } else {
            // Without a network no request is made; the no-internet view is shown, and its retry
            // button calls hitAPiPart again.
            mContentLayout.setVisibility(View.GONE);
            mProgressBarLay.setVisibility(View.GONE);
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetPerformanceSummarySuccessYesterday(GetConsolidatedReportQuery.Report getConsolidatedReport) {

        // The view changes are posted with runOnUiThread, so they run on the UI thread whatever
        // thread the handler calls back on.
        activity.runOnUiThread(() -> {

            mProgressBarLay.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);

            // A null report skips setData, so the text views keep whatever text they showed
            // before.
            if (getConsolidatedReport != null) {
                try {

                    setData(getConsolidatedReport);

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
    public void onGetPerformanceSumaryFailure(String message, boolean needLogin) {

        activity.runOnUiThread(() -> {

            // A needLogin failure starts a fresh login and records where it came from.
            // onLoginSuccess stores the response and repeats the summary request.
            if (needLogin) {
                from = "Get Performance Summary Yesterday";
                loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
            } else {
                mContentLayout.setVisibility(View.GONE);
                mProgressBarLay.setVisibility(View.GONE);
                mNoPerformanceList.setVisibility(View.GONE);
                mNoInternetView.setVisibility(View.VISIBLE);
            }

        });
    }

    /**
     * Writes each metric from categoryThreeFields into its text view. Any metric that is null
     * shows " - " instead.
     */
    private void setData(GetConsolidatedReportQuery.Report getConsolidatedReport) {

        try {

            mProgressBarLay.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);

            // If categoryThreeFields is null, the whole block is skipped and every text view keeps
            // its earlier text.
            if (getConsolidatedReport.categoryThreeFields() != null) {

                if (getConsolidatedReport.categoryThreeFields().totalDist() != null) {
                    // The empty-string prefix turns the rounded value into text.
                    mKmTravelledTv.setText("" + Utils.decimalRoundValue(getConsolidatedReport.categoryThreeFields().totalDist().doubleValue()));
                } else
                    mKmTravelledTv.setText(" - ");

                if (getConsolidatedReport.categoryThreeFields().totalHaltTime() != null) {
                    // Halt, running and idling times are passed as seconds in a double to
                    // convertSecondInHrsAndMinutes.
                    mStopTv.setText(DateUtils.convertSecondInHrsAndMinutes(getConsolidatedReport.categoryThreeFields().totalHaltTime().doubleValue()));
                } else
                    mStopTv.setText(" - ");

                if (getConsolidatedReport.categoryThreeFields().totalRunningTime() != null) {
                    mEngineHrsTv.setText("" + DateUtils.convertSecondInHrsAndMinutes(getConsolidatedReport.categoryThreeFields().totalRunningTime().doubleValue()));
                } else
                    mEngineHrsTv.setText(" - ");

                if (getConsolidatedReport.categoryThreeFields().totalIdlingTime() != null) {
                    mEngineIdlingTv.setText("" + DateUtils.convertSecondInHrsAndMinutes(getConsolidatedReport.categoryThreeFields().totalIdlingTime().doubleValue()));
                } else
                    mEngineIdlingTv.setText(" - ");

                // The score has three outcomes: null shows " - ", zero shows "0%", and any other
                // value shows the output of Utils.decimalRoundValue followed by "%".
                if (getConsolidatedReport.categoryThreeFields().totalScore() != null) {

                    if (getConsolidatedReport.categoryThreeFields().totalScore() != null && getConsolidatedReport.categoryThreeFields().totalScore().intValue() != 0) {
                        int totalScore = getConsolidatedReport.categoryThreeFields().totalScore();
                        mDrivingScoreTv.setText(Utils.decimalRoundValue(totalScore) + "%");
                    } else
                        mDrivingScoreTv.setText("0%");
                } else
                    mDrivingScoreTv.setText(" - ");

                if (getConsolidatedReport.categoryThreeFields().totalHaCount() != null) {
                    // Harsh-acceleration and harsh-braking counts are shown as they are; a count
                    // of 3 shows "3".
                    mHATv.setText("" + getConsolidatedReport.categoryThreeFields().totalHaCount());
                } else
                    mHATv.setText(" - ");

                if (getConsolidatedReport.categoryThreeFields().totalHbCount() != null) {
                    mHBTv.setText("" + getConsolidatedReport.categoryThreeFields().totalHbCount());
                } else mHBTv.setText(" - ");


                if (getConsolidatedReport.categoryThreeFields().maxSpeed() != null) {
                    // String.valueOf on a double keeps the decimal part, so a maximum speed of 80
                    // shows "80.0".
                    double maxSpeed = getConsolidatedReport.categoryThreeFields().maxSpeed();
                    mOverspeedTv.setText(String.valueOf(maxSpeed));
                } else mOverspeedTv.setText(" - ");
            }

        } catch (Exception e) {
        }

    }

    /**
     * The binding class connects this method to retry_button, so a retry simply repeats the whole
     * request path.
     */
    @OnClick(R.id.retry_button)
    public void clickRetryButton() {
        hitAPiPart();
    }


    /**
     * A null bundle leaves all four ids at their empty defaults.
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
     * The keys must match those in readBundle exactly, including the all-lowercase
     * "vehiclenumber".
     */
    public static PerformanceSummaryYesterdayGraphQLFragment newInstance(String customerId, String vehicleId, String deviceId, String vehicleNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        bundle.putString("vehicleId", vehicleId);
        bundle.putString("deviceId", deviceId);
        bundle.putString("vehiclenumber", vehicleNumber);

        PerformanceSummaryYesterdayGraphQLFragment performanceSummaryYesterdayGraphQLFragment = new PerformanceSummaryYesterdayGraphQLFragment();
        performanceSummaryYesterdayGraphQLFragment.setArguments(bundle);
        return performanceSummaryYesterdayGraphQLFragment;
    }


    /**
     * The Today, Trip, Months and statistics callbacks do nothing, because this fragment only asks
     * for the Yesterday report.
     */
    @Override
    public void onGetPerformanceSummarySuccessToday(GetConsolidatedReportQuery.Report getConsolidatedReport) {
    }

    @Override
    public void onGetPerformanceSummarySuccessTrip(GetConsolidatedReportQuery.Report getConsolidatedReport) {
    }

    @Override
    public void onGetPerformanceSummarySuccessMonths(GetConsolidatedReportQuery.Report getConsolidatedReport) {
    }

    @Override
    public void onGetPerformanceSummaryDrivingStatisticsSuccess(GetCategoryThreeReportQuery.GetCategoryThreeReport getConsolidatedReport) {

    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // Stores the new login, then re-issues the summary request that needed it.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        // Calling equals on the literal keeps the check working when from is null, and clearing
        // from stops a later login from repeating the request.
        if ("Get Performance Summary Yesterday".equals(from)) {
            from = "";
            activity.runOnUiThread(this::hitAPiPart);
        }
    }

    @Override
    public void onLoginFailure(String message) {
        // Only the invalid user/password message logs the user out, compared case-insensitively.
        // Other failures show the no-internet view with its retry button.
        if (message != null && message.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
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

    /**
     * The unlock callbacks of the login interface have no effect in this fragment.
     */
    @Override
    public void onUnlockUserOtpGenereateFailure(String message) { }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) { }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) { }

    @Override
    public void onUnlockUserOtpValidateFailure(String message) { }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) { }

    @Override
    public void onUnlockUserFailure(String message) { }

}
