/*
 * Shows one vehicle's driving statistics for a date range. Values passed in the launching intent,
 * such as distance, stoppage count and harsh braking and acceleration counts, are shown at once.
 * The remaining fields show dashes until a GraphQL "Consolidated Report" request returns through
 * onGetPerformanceSummaryDrivingStatisticsSuccess. If that request reports that a login is needed,
 * the activity logs in and records the pending request in from, and onLoginSuccess then repeats
 * the request. Network and login failures replace the content with an error view whose retry
 * button sends the request again.
 */
package com.ralrerel.iocl.activities.telematics.telematicsgrapghql;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.Reports.GetCategoryThreeReportQuery;
import com.ralrerel.iocl.Reports.GetConsolidatedReportQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.performancesummary.PerformanceSummaryCommonGraphQLCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.performancesummary.PerformanceSummaryGraphQLNetworkCallhandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.Utils;

import java.text.DecimalFormat;

public class DrivingStatisticsGraphQlActivity extends AppCompatActivity implements ValidateTokenCallbackHandler,
        PerformanceSummaryCommonGraphQLCallbackHandler, LoginNetworkCallbackHandler {
    private static final String TAG = DrivingStatisticsGraphQlActivity.class.getSimpleName();

    @BindView(R.id.km_travelled_tv)
    public TextView mKmTravelledTv;
    @BindView(R.id.engine_hrs_tv)
    public TextView mEngineHrsTv;
    @BindView(R.id.stoppage_count_txt)
    public TextView mStoppageCountTv;
    @BindView(R.id.stoppage_duration_tv)
    public TextView mStoppageDurationTv;
    @BindView(R.id.overspeed_count)
    public TextView mOverspeedCount;
    @BindView(R.id.overspeed_distance_tv)
    public TextView mOverspeedDistanceTv;
    @BindView(R.id.hb_tv)
    public TextView mHbTv;
    @BindView(R.id.ha_tv)
    public TextView mHaTv;
    @BindView(R.id.progressBar_Lay)
    public RelativeLayout progressBarLay;
    @BindView(R.id.no_internet_view)
    public LinearLayout mNoInternetView;
    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.vehicle_tv)
    public TextView vehicleTv;
    @BindView(R.id.error_details_text)
    public TextView error_details_text;
    @BindView(R.id.close_btn)
    public AppCompatButton close_btn;


    /**
     * Set to this activity in onCreate, and later used for screen tracking and for the logout
     * calls that cast it to Activity.
     */
    private Context context;
    private PreferenceManager preferenceManager;
    private String vehicleId = "";
    private String fromDate = "";
    private String toDate = "";


    private PerformanceSummaryGraphQLNetworkCallhandler performanceSummaryGraphQLNetworkCallhandler;

    /**
     * Names the request to repeat after a re-login or token check; empty means nothing is pending.
     * Only onGetPerformanceSumaryFailure sets it to a non-empty value.
     */
    private String from = "";

    private int overSpeedCount;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    /**
     * These hold intent extras read in setBundleData and shown by setData(); the network response
     * never overwrites them.
     */
    private String distanceTraveled = "";
    private int harshBreakingCount = 0;
    private int harshAccelerationCount = 0;
    private String stoppageCount;
    private String stoppageDuration;
    private String vehicleNumber;


    @Override
    protected void onResume() {
        super.onResume();
        // onCreate runs before onResume, so context is already set here.
        IOCLXtraPowerApplication.getInstance().
                trackScreen(context.getResources().getString(R.string.driving_statistics));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusbarColor();
        setContentView(R.layout.driving_statistics_activity);
        this.context = this;
        // Binding must follow setContentView and come before setBundleData, which writes to the
        // bound views.
        ButterKnife.bind(this);
        preferenceManager = PreferenceManager.getInstance();
        // Both handlers report back to this activity through the callback interfaces it
        // implements.
        loginNetworkCallHandler = new LoginNetworkCallHandler((LoginNetworkCallbackHandler) this,
                this);
        performanceSummaryGraphQLNetworkCallhandler = new PerformanceSummaryGraphQLNetworkCallhandler(this);


        // setBundleData shows the intent values and hides the progress bar. hitApi then shows the
        // progress bar again while the request runs and, when online, hides the close button.
        setBundleData();
        hitApi();
    }

    private void setStatusbarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        }
    }

    /**
     * Everything runs inside a try with an empty catch, so a failure here leaves the remaining
     * fields at their defaults and onCreate still calls hitApi.
     */
    private void setBundleData() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                vehicleId = intent.getStringExtra("vehicleId");
                fromDate = intent.getStringExtra("fromdate");
                toDate = intent.getStringExtra("todate");
                stoppageCount = intent.getStringExtra("stoppagecount");
                vehicleNumber = intent.getStringExtra("vehiclenumber");
                distanceTraveled = intent.getStringExtra("distancetraveled");
                // Missing count extras default to 0 and are shown as 0.
                harshBreakingCount = intent.getIntExtra("harshbreakingcount",0);
                harshAccelerationCount = intent.getIntExtra("harshaccelerationcount",0);
                boolean aBoolean = intent.getBooleanExtra("boolean", false);

                // A missing vehicle number extra gives null, which the string concatenation shows
                // as the text null.
                vehicleTv.setText("" + vehicleNumber);

                // Dashes mark the fields that only the network response fills.
                mEngineHrsTv.setText("------");
                mStoppageCountTv.setText("------");
                mStoppageDurationTv.setText("------");
                mOverspeedDistanceTv.setText("------");
                mOverspeedCount.setText("------");

                setData();

            }
        } catch (Exception e) {

        }

    }

    /**
     * The same request, with the same arguments, is also sent directly by onValidateTokenSuccess.
     * When offline, the close button's visibility is left as it was.
     */
    private void hitApi() {
        if (Utils.isNetworkAvailable(context)) {
            contentLayout.setVisibility(View.VISIBLE);
            mNoInternetView.setVisibility(View.GONE);
            close_btn.setVisibility(View.GONE);
            progressBarLay.setVisibility(View.VISIBLE);
            performanceSummaryGraphQLNetworkCallhandler.getDrivingStatics(preferenceManager.getTelematicsGraphQLLoginID(), "Consolidated Report",
                    vehicleId, fromDate, toDate, 0, "", 0.0);
        } else {
            contentLayout.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            progressBarLay.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.close_btn)
    public void clickCloseBtn() {
        onBackPressed();
    }
    @OnClick(R.id.close_iv)
    public void clickCloseIv() {
        onBackPressed();
    }


    /**
     * overridePendingTransition is called after finish, so the exit uses the slide-out animation
     * instead of the default one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_slide_stay,
                R.anim.activity_slide_out);
    }
    @OnClick(R.id.retry_button)
    public void clickRetry() {
        hitApi();
    }



    /**
     * The today, yesterday, months and trip callbacks belong to the shared handler interface and
     * do nothing on this screen.
     */
    @Override
    public void onGetPerformanceSummarySuccessToday(GetConsolidatedReportQuery.Report report) {

    }

    @Override
    public void onGetPerformanceSummarySuccessYesterday(GetConsolidatedReportQuery.Report report) {

    }

    @Override
    public void onGetPerformanceSummarySuccessMonths(GetConsolidatedReportQuery.Report report) {

    }

    @Override
    public void onGetPerformanceSummarySuccessTrip(GetConsolidatedReportQuery.Report report) {

    }

    @Override
    public void onGetPerformanceSummaryDrivingStatisticsSuccess(GetCategoryThreeReportQuery.GetCategoryThreeReport ca3Report) {
        setData(ca3Report);
    }
    /**
     * All view updates are posted through runOnUiThread, so this method can be called from any
     * thread.
     */
    private void setData(GetCategoryThreeReportQuery.GetCategoryThreeReport ca3Report) {
        runOnUiThread(() -> {
            progressBarLay.setVisibility(View.GONE);
            close_btn.setVisibility(View.VISIBLE);
            // A null report only hides the progress bar and shows the close button, so the dashes
            // stay. Each field is written only when its value is non-null. An exception partway
            // through skips the remaining fields, which keep their dashes.
            if (ca3Report != null) {
                try {
                    if (ca3Report.totalRunningTime() != null) {
                        // totalRunningTime goes through the same converter as totalHaltTime below.
                        double eHours = ca3Report.totalRunningTime();
                        mEngineHrsTv.setText(DateUtils.convertSecondInHrsAndMinutes(eHours));
                    }
                    if (ca3Report.totalOsDist() != null) {
                        mOverspeedDistanceTv.setText(""+  ca3Report.totalOsDist());
                    }

                    if (ca3Report.totalHaltTime() != null) {

                        mStoppageDurationTv.setText(DateUtils.convertSecondInHrsAndMinutes(ca3Report.totalHaltTime()));
                    }
                    if (ca3Report.Overspeed_count() != null) {
                        overSpeedCount = ca3Report.Overspeed_count();
                        // A zero count is shown as 0. Any other count is divided by 1000 and
                        // formatted with at most two decimals, so 1500 is shown as 1.5.
                        if(overSpeedCount == 0) {
                            mOverspeedCount.setText("" + overSpeedCount);
                        } else {
                            DecimalFormat df = new DecimalFormat("##.##");
                            // The float cast keeps the fraction; integer division would turn
                            // 1500/1000 into 1.
                            String ss = df.format((float)overSpeedCount / 1000);
                            mOverspeedCount.setText("" + ss);
                        }
                    }

                } catch (Exception e) {

                }
            }
        });
    }
    /**
     * Runs before the request is sent. It hides the progress bar, which hitApi then shows again.
     */
    private void setData() {
        progressBarLay.setVisibility(View.GONE);
        close_btn.setVisibility(View.VISIBLE);
            try {
                // If distanceTraveled is null or not numeric, the parse throws and only the
                // kilometres field keeps its earlier text.
                mStoppageCountTv.setText(stoppageCount);
                mHaTv.setText(""+ harshAccelerationCount);
                mHbTv.setText(""+ harshBreakingCount);
                mKmTravelledTv.setText(Utils.decimalRoundValue(Double.parseDouble(distanceTraveled))+ " KM");
            } catch (Exception e) {

            }

    }

    /**
     * The new login response is saved first, so hitApi reads the login ID from the preference
     * manager when it rebuilds the request. Clearing from before the retry keeps a later login
     * success from repeating the request again.
     */
    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        if ("Get Performance Summary".equals(from)) {
            from = "";
            runOnUiThread(this::hitApi);
        }
    }

    @Override
    public void onLoginFailure(String msg) {
        // Only the invalid-credentials message forces a logout. Any other login failure shows the
        // error view, whose retry button calls hitApi.
        if (msg != null && msg.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen((Activity) context);
        } else {
            contentLayout.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            error_details_text.setText(msg);
            progressBarLay.setVisibility(View.GONE);
        }
    }

    /**
     * Repeats the driving-statistics request only when from names it; any other value does
     * nothing, and exceptions are swallowed. Unlike onLoginSuccess, it does not clear from.
     */
    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel invalidateTokenModel) {
        try{
            switch (from) {
                    case "Get Performance Summary":
                    performanceSummaryGraphQLNetworkCallhandler.getDrivingStatics(preferenceManager.getTelematicsGraphQLLoginID(), "Consolidated Report",
                            vehicleId, fromDate, toDate, 0, "", 0.0);
                    break;
            }
        }catch (Exception ex){
        }
    }

    @Override
    public void onValidateTokenFailure(String msg) {
        // Any token-validation failure logs the user out and opens the login screen.
        Utils.logoutAndNavigateToLoginScreen((Activity) context);

    }
    @Override
    public void onGetPerformanceSumaryFailure(String msg, boolean isLoginCall) {
        // This marks which request onLoginSuccess repeats. It returns early so that
        // the error view is not shown while the login is pending.
        if (isLoginCall) {
            from = "Get Performance Summary";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
            return;
        }
        // Failures that do not need a login show the server message in the error view. The view
        // changes are posted to the UI thread.
        runOnUiThread(()->{
            contentLayout.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            error_details_text.setText(msg);
            progressBarLay.setVisibility(View.GONE);

        });

    }

    /**
     * The unlock-user OTP callbacks come from the login callback interface and are empty on this
     * screen.
     */
    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String message) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String message) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserFailure(String message) {

    }

}
