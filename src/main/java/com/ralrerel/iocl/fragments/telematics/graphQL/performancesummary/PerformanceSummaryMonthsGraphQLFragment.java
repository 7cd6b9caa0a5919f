/*
 * Shows a vehicle's consolidated telematics summary for the current month. onCreateView binds the
 * views, reads the vehicle identifiers from the fragment arguments and calls hitAPiPart, which
 * either requests the report over GraphQL or shows the no-internet view. Results come back through
 * the callback interface, and the months success callback and the failure callback post their view
 * changes to the UI thread. A failure flagged as session expiry sets a marker in the field from
 * and starts a login, and onLoginSuccess stores the new login and repeats the request when that
 * marker is set. The retry button also reruns hitAPiPart.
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
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.CommonPerformanceSummaryData;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.performancesummary.PerformanceSummaryGraphQLNetworkCallhandler;
import com.ralrerel.iocl.networkcallhandler.telematics.performancesummary.PerformanceSummaryNetworkCallhandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.Utils;

import java.util.HashMap;

/**
 * One instance is passed as the callback target to both the report handler and the login handler,
 * so report results and the re-login results after a session expiry arrive back in this class; the
 * unlock-user and the trip, today and yesterday callbacks have empty bodies.
 */
public class PerformanceSummaryMonthsGraphQLFragment extends Fragment implements PerformanceSummaryCommonGraphQLCallbackHandler, LoginNetworkCallbackHandler {
    /**
     * These four are filled by readBundle from the arguments, but only vehicleId is sent with the
     * report request.
     */
    String customerId = "";
    String vehicleId = "";
    String deviceId = "";
    String vehicleNumber = "";
    public static final String TAG = PerformanceSummaryMonthsGraphQLFragment.class.getSimpleName();
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private Context context;
    private Activity activity;
    private View rootView;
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
     * Marker that makes onLoginSuccess repeat the month request. It starts empty, so a login
     * success with no session expiry before it only saves the login response.
     */
    private String from = "";
    public PreferenceManager preferenceManager;
    HashMap<String, CommonPerformanceSummaryData> hashMap = new HashMap<>();

    HashMap<String, GetConsolidatedReportQuery.Report> hashMapGraphQL = new HashMap<>();

    public PerformanceSummaryNetworkCallhandler performanceSummaryNetworkCallhandler;

    public PerformanceSummaryGraphQLNetworkCallhandler performanceSummaryGraphQLNetworkCallhandler;

    public PerformanceSummaryMonthsGraphQLFragment() {

    }

    /**
     * Values travel in the arguments Bundle under the same keys readBundle reads back, so they are
     * still there if the system recreates the fragment; the vehicle number key is the lowercase
     * "vehiclenumber" in both places.
     */
    public static PerformanceSummaryMonthsGraphQLFragment newInstance(String customerId, String vehicleId, String deviceid, String vehiclenumber) {

        PerformanceSummaryMonthsGraphQLFragment fragment = new PerformanceSummaryMonthsGraphQLFragment();
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        bundle.putString("vehicleId", vehicleId);
        bundle.putString("deviceId", deviceid);
        bundle.putString("vehiclenumber", vehiclenumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.common_performance_summary_fragment, container, false);
        // Binding must happen before hitAPiPart below, because that method changes the visibility
        // of the bound views straight away.
        ButterKnife.bind(this, rootView);
        // Both fields refer to the hosting activity; the callbacks use activity to reach the UI
        // thread, and onLoginFailure casts context back to Activity.
        context = getActivity();
        activity = getActivity();
        preferenceManager = PreferenceManager.getInstance();
        loginNetworkCallHandler = new LoginNetworkCallHandler(this);
        // The handler is given this fragment, so its results arrive in the onGetPerformanceSummary
        // callbacks below.
        performanceSummaryGraphQLNetworkCallhandler = new PerformanceSummaryGraphQLNetworkCallhandler(this);
        // readBundle has to run before hitAPiPart, since the request sends vehicleId.
        readBundle(getArguments());
        hitAPiPart();
        return rootView;
    }

    /**
     * Starts one month-summary request. When online, the progress view is shown and the empty and
     * error views are hidden before the call. When offline, only the no-internet view is shown,
     * and its retry button calls this method again.
     */
    private void hitAPiPart() {
        if (Utils.isNetworkAvailable(context)) {
            mProgressBarLay.setVisibility(View.VISIBLE);
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.GONE);
            // Range: first day of the current month up to tonight
            long firstdayMonth = DateUtils.getMonthFirstDayNightTimeStamp();
            long daysNightTime = DateUtils.getTodayNightTimeStamp();
            // The range is sent as the decimal text of the two long timestamps. This local from is
            // separate from the field of the same name that marks a re-login.
            String from = Long.toString(firstdayMonth);
            String to = Long.toString(daysNightTime);

            // The login ID is read from preferences on every call, so a request repeated after
            // onLoginSuccess uses whatever that login stored.
            performanceSummaryGraphQLNetworkCallhandler.getPerformanceMonthSummaryDetails(preferenceManager
                    .getTelematicsGraphQLLoginID(), "Consolidated Report", vehicleId, from, to, 3, null, null);

        } else {
            mContentLayout.setVisibility(View.GONE);
            mProgressBarLay.setVisibility(View.GONE);
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetPerformanceSummarySuccessTrip(GetConsolidatedReportQuery.Report items) {

    }

    @Override
    public void onGetPerformanceSummarySuccessToday(GetConsolidatedReportQuery.Report items) {

    }

    @Override
    public void onGetPerformanceSummarySuccessYesterday(GetConsolidatedReportQuery.Report items) {

    }

    @Override
    public void onGetPerformanceSummarySuccessMonths(GetConsolidatedReportQuery.Report items) {
        // View changes are posted to the UI thread rather than made on the thread that delivers
        // the result. If items is null, the progress view is hidden and the content is shown, but
        // no field text is changed.
        activity.runOnUiThread(() -> {
            mProgressBarLay.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
            if (items != null) {
                try {
                    setData(items);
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
    public void onGetPerformanceSummaryDrivingStatisticsSuccess(GetCategoryThreeReportQuery.GetCategoryThreeReport report) {

    }

    /**
     * Fills each metric from categoryThreeFields, and any value that is null shows " - ". If
     * categoryThreeFields itself is null, nothing is written and the views keep their current
     * text.
     */
    private void setData(GetConsolidatedReportQuery.Report items) {
        try {
            mProgressBarLay.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
            if (items.categoryThreeFields() != null) {
                if (items.categoryThreeFields().totalDist() != null) {
                    double value = items.categoryThreeFields().totalDist();
                    mKmTravelledTv.setText("" + Utils.decimalRoundValue(value));
                } else {
                    mKmTravelledTv.setText(" - ");
                }

                if (items.categoryThreeFields().totalHaltTime() != null) {
                    double halttime = items.categoryThreeFields().totalHaltTime();
                    // Halt, running and idling times are all formatted the same way, by
                    // DateUtils.convertSecondInHrsAndMinutes.
                    String timeConverssion = DateUtils.convertSecondInHrsAndMinutes(halttime);
                    mStopTv.setText(timeConverssion);
                } else {
                    mStopTv.setText(" - ");
                }
                if (items.categoryThreeFields().totalRunningTime() != null) {
                    double runningTIme = items.categoryThreeFields().totalRunningTime();
                    String timeConverssionhrs = DateUtils.convertSecondInHrsAndMinutes(runningTIme);
                    mEngineHrsTv.setText("" + timeConverssionhrs);
                } else {
                    mEngineHrsTv.setText(" - ");
                }
                if (items.categoryThreeFields().totalIdlingTime() != null) {
                    double idlingTime = items.categoryThreeFields().totalIdlingTime();
                    String timeConverssionmin = DateUtils.convertSecondInHrsAndMinutes(idlingTime);
                    mEngineIdlingTv.setText("" + timeConverssionmin);
                } else {
                    mEngineIdlingTv.setText(" - ");
                }
                if (items.categoryThreeFields().totalScore() != null) {
                    // The score has three cases: null shows " - ", zero shows "0%" without
                    // rounding, and any other value is rounded by Utils.decimalRoundValue and
                    // given a "%" suffix.
                    if (items.categoryThreeFields().totalScore() != null && items.categoryThreeFields().totalScore() != 0) {
                        int totalScore = items.categoryThreeFields().totalScore();
                        mDrivingScoreTv.setText(Utils.decimalRoundValue(totalScore) + "%");
                    } else {
                        mDrivingScoreTv.setText("0%");
                    }
                } else {
                    mDrivingScoreTv.setText(" - ");
                }
                if (items.categoryThreeFields().totalHaCount() != null) {
                    // Harsh counts are shown as their plain integer text, with no rounding or
                    // unit.
                    mHATv.setText("" + items.categoryThreeFields().totalHaCount());
                } else {
                    mHATv.setText(" - ");
                }

                if (items.categoryThreeFields().totalHbCount() != null) {
                    mHBTv.setText("" + items.categoryThreeFields().totalHbCount());
                } else {
                    mHBTv.setText(" - ");
                }

                if (items.categoryThreeFields().maxSpeed() != null) {
                    double overspeed = items.categoryThreeFields().maxSpeed();
                    // The value is a double, so String.valueOf keeps a decimal part: a maximum
                    // speed of 80 is shown as "80.0".
                    mOverspeedTv.setText(String.valueOf(overspeed));
                } else {
                    mOverspeedTv.setText(" - ");
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String msg) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel items) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String msg) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel validateInputOtpResponseModel) {

    }

    @Override
    public void onUnlockUserFailure(String msg) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel items) {

    }


    @Override
    public void onGetPerformanceSumaryFailure(String msg, boolean sessionOutflag) {
        activity.runOnUiThread(() -> {
            // On session expiry, a fresh login is started with the stored parameters instead of
            // showing the error view. onLoginSuccess saves the new login and requests the report
            // again.
            if (sessionOutflag) {
                from = "Get Performance Summary Months";
                loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
            } else {
                // Any failure that is not a session expiry, server errors included, shows the
                // no-internet view, so its retry button is always available to start a new
                // request.
                mContentLayout.setVisibility(View.GONE);
                mProgressBarLay.setVisibility(View.GONE);
                mNoPerformanceList.setVisibility(View.GONE);
                mNoInternetView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The click is wired by the view binding class, and each click reruns the full request,
     * including the network check.
     */
    @OnClick(R.id.retry_button)
    public void clickRetryButton() {
        hitAPiPart();
    }

    /**
     * A null bundle leaves the four fields as empty strings. A key missing from a non-null bundle
     * makes getString return null, which replaces the empty default.
     */
    private void readBundle(Bundle bundle) {
        try {
            if (bundle != null) {
                customerId = bundle.getString("customerId");
                vehicleId = bundle.getString("vehicleId");
                deviceId = bundle.getString("deviceId");
                vehicleNumber = bundle.getString("vehiclenumber");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The login response is saved before the request is repeated, so hitAPiPart reads
        // preferences after the new login has been stored.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        if ("Get Performance Summary Months".equals(from)) {
            // Login results are not assumed to arrive on the UI thread, and hitAPiPart changes
            // views, so the request is posted there.
            activity.runOnUiThread(this::hitAPiPart);
        }
    }

    @Override
    public void onLoginFailure(String msg) {
        // Only the invalid-credentials message logs the user out; any other login failure shows
        // the no-internet view with its retry button. The cast holds because context was taken
        // from getActivity.
        if (msg != null && msg.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            // Logout needs an Activity, which is why context is cast here rather than passed as a
            // plain Context.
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
