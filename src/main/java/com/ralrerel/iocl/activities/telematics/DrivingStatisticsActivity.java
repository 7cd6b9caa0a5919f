/*
 * Shows one vehicle's driving statistics for a date range. Vehicle details, stoppage figures and
 * overspeed distance come from intent extras. The remaining figures come either from a serialized
 * object passed with the intent or from the driving statistics API. A failed request flagged as an
 * invalid token starts a chain: log in again, save the login response, validate the new token,
 * then replay the request, with the from field naming which request to replay. Other failures, and
 * a missing network, show an error view whose retry button starts the fetch again.
 */
package com.ralrerel.iocl.activities.telematics;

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
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.Utils;

import java.text.DecimalFormat;

public class DrivingStatisticsActivity extends AppCompatActivity
        implements ValidateTokenCallbackHandler, PerformanceSummaryCommonCallbackHandler,
        LoginNetworkCallbackHandler {

    private static final String TAG = "DrivingStatisticsActivity";

    private Context context;
    private PreferenceManager preferenceManager;

    private LoginNetworkCallHandler loginNetworkCallHandler;
    private PerformanceSummaryNetworkCallhandler performanceSummaryNetworkCallhandler;
    private ValidateTokenNetworkCallbackHandler validateTokenNetworkCallbackHandler;

    /**
     * Overwritten from extras in setBundleData. getStringExtra returns null for a missing key, so
     * these empty defaults do not survive an absent extra.
     */
    private String vehicleId = "";

    private String fromDate = "";
    private String toDate = "";

    /**
     * These are read from extras only for display; none of them is sent to the API.
     */
    private String vehicleNumber, stoppageCount, stoppageDuration, overspeedDistance;
    @BindView(R.id.vehicle_tv)
    public TextView vehicleTv;
    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.no_internet_view)
    public LinearLayout mNoInternetView;
    @BindView(R.id.error_details_text)
    public TextView error_details_text;
    @BindView(R.id.progressBar_Lay)
    public RelativeLayout progressBarLay;
    @BindView(R.id.km_travelled_tv)
    public TextView mKmTravelledTv;
    @BindView(R.id.engine_hrs_tv)
    public TextView mEngineHrsTv;
    @BindView(R.id.overspeed_count)
    public TextView mOverspeedCount;
    @BindView(R.id.ha_tv)
    public TextView mHaTv;
    @BindView(R.id.hb_tv)
    public TextView mHbTv;
    @BindView(R.id.stoppage_count_txt)
    public TextView mStoppageCountTv;
    @BindView(R.id.overspeed_distance_tv)
    public TextView mOverspeedDistanceTv;
    @BindView(R.id.stoppage_duration_tv)
    public TextView mStoppageDurationTv;
    @BindView(R.id.close_btn)
    public AppCompatButton close_btn;
    /**
     * Marks which request started a re-login so onValidateTokenSuccess can replay it; the empty
     * value means nothing to replay.
     */
    private String from = "";

    @Override
    protected void onResume() {
        super.onResume();
        // context is assigned in onCreate, which always runs before onResume.
        IOCLXtraPowerApplication.getInstance()
                .trackScreen(context.getResources().getString(R.string.driving_statistics));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusbarColor();
        setContentView(R.layout.driving_statistics_activity);
        context = this;
        // Binding must come before setBundleData, which writes to the bound views. The network
        // handlers must also exist before it, because it may call hitApi.
        ButterKnife.bind(this);
        preferenceManager = PreferenceManager.getInstance();
        this.loginNetworkCallHandler = new LoginNetworkCallHandler(this, this);
        this.performanceSummaryNetworkCallhandler =
                new PerformanceSummaryNetworkCallhandler(this);
        this.validateTokenNetworkCallbackHandler =
                new ValidateTokenNetworkCallbackHandler(this);
        setBundleData();
    }

    private void setStatusbarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Clearing translucency and enabling system bar backgrounds are needed for
            // setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * Reads the screen's extras. Any exception is swallowed, and it also skips the remaining
     * steps. A missing or non-integer overspeedDistance only leaves that field blank.
     */
    private void setBundleData() {
        try {
            Intent i = getIntent();
            if (i != null) {
                vehicleId = i.getStringExtra("vehicleId");
                fromDate = i.getStringExtra("fromdate");
                toDate = i.getStringExtra("todate");
                stoppageCount = i.getStringExtra("stoppagecount");
                stoppageDuration = i.getStringExtra("stoppageduration");
                overspeedDistance = i.getStringExtra("overspeedDistance");
                vehicleNumber = i.getStringExtra("vehiclenumber");
                // The "boolean" extra defaults to false, so without it the statistics are fetched
                // from the API.
                boolean isFromTimeLine = i.getBooleanExtra("boolean", false);
                // String concatenation shows "null" if the extra is missing.
                vehicleTv.setText("" + vehicleNumber);
                mStoppageCountTv.setText(stoppageCount);
                // A "0" value is shown unchanged. Any other value is divided by 1000 and formatted
                // with at most two decimals, e.g. "1500" becomes 1.5 and is shown as "1.5".
                if ("0".equalsIgnoreCase(overspeedDistance)) {
                    mOverspeedDistanceTv.setText("" + overspeedDistance);
                } else {
                    try {
                        float myNum = Integer.parseInt(overspeedDistance) / 1000f;
                        mOverspeedDistanceTv.setText("" + new DecimalFormat("##.##").format(myNum));
                    } catch (NumberFormatException e) {
                        mOverspeedDistanceTv.setText("");
                    }
                }
                mStoppageDurationTv.setText(DateUtils.convertSecondInHrsAndMinutes(stoppageDuration));

                // From the timeline, the statistics arrive serialized under "statisticsdata" and
                // no request is made.
                if (isFromTimeLine) {
                    PerformanceSummaryDrivingStatistics performanceSummaryDrivingStatistics = (PerformanceSummaryDrivingStatistics) i.getSerializableExtra("statisticsdata");
                    setData(performanceSummaryDrivingStatistics);
                } else {
                    hitApi();
                }
            }
        } catch (Exception e) {
        }
    }


    private void hitApi() {
        // With no network the error view is shown without a request, and close_btn keeps whatever
        // visibility it had.
        if (Utils.isNetworkAvailable(context)) {
            this.contentLayout.setVisibility(View.VISIBLE);
            this.mNoInternetView.setVisibility(View.GONE);
            // The close button stays hidden while loading and reappears in setData.
            close_btn.setVisibility(View.GONE);
            this.progressBarLay.setVisibility(View.VISIBLE);
            // The telematics key is read from PreferenceManager on every call, so a replay after
            // re-login uses whatever key is stored at that moment.
            this.performanceSummaryNetworkCallhandler.drivingStatisticsApi(
                    preferenceManager.getTelematicsKey(), this.vehicleId, this.fromDate, this.toDate);
        } else {
            this.contentLayout.setVisibility(View.GONE);
            this.mNoInternetView.setVisibility(View.VISIBLE);
            this.progressBarLay.setVisibility(View.GONE);
        }
    }

    /**
     * Both close controls go through onBackPressed, so the slide-out exit animation is applied.
     */
    @OnClick(R.id.close_btn)
    public void clickCloseBtn() {
        onBackPressed();
    }


    @OnClick(R.id.close_con_lay)
    public void clickCloseIv() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
        // Called after finish, this replaces the exit transition with the slide-out pair.
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
    }

    /**
     * The unlock callbacks are no-ops; this screen only calls loginJson on the login handler.
     */
    @Override
    public void onUnlockUserFailure(String errorMessage) {

    }

    @OnClick(R.id.retry_button)
    public void clickRetry() {
        // Retry repeats the connectivity check and the whole request.
        hitApi();
    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String errorMessage) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String errorMessage) {

    }

    /**
     * Only the driving statistics callbacks of the performance summary handler are used here; the
     * others are no-ops.
     */
    @Override
    public void onGetPerformanceSummmarySuccessToday(
            CommonPerformanceSummaryData commonPerformanceSummaryData) {

    }

    @Override
    public void onGetPerformanceSummmarySuccessYesterday(
            CommonPerformanceSummaryData commonPerformanceSummaryData) {

    }

    @Override
    public void onGetPerformanceSummmarySuccessMonths(
            CommonPerformanceSummaryData commonPerformanceSummaryData) {

    }

    @Override
    public void onGetPerformanceSummaryFailure(String errorMessage,
                                               boolean isInvalidateTokenError) {
        // An invalid token is handled by logging in again with the parameters from
        // Utils.getRequestParamsLoginJson. The request is replayed in onValidateTokenSuccess.
        if (isInvalidateTokenError) {
            this.from = "Get Performance Summary";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            // Any other failure shows the error view with errorMessage and stops the spinner.
            this.contentLayout.setVisibility(View.GONE);
            this.mNoInternetView.setVisibility(View.VISIBLE);
            this.error_details_text.setText(errorMessage);
            this.progressBarLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetPerformanceSummmarySuccessTrip(
            PerformanceSummaryTripResponse performanceSummaryTripResponse) {

    }

    @Override
    public void onGetPerformanceSummmaryDrivingStatisticsSuccess(
            PerformanceSummaryDrivingStatistics performanceSummaryDrivingStatistics) {
        // Data from the API and data from the timeline extra both pass through setData.
        setData(performanceSummaryDrivingStatistics);
    }

    /**
     * Always hides the progress overlay and shows the close button, even for null data. If
     * kmTravelled is missing or not numeric, the exception is swallowed and only the kilometres
     * field stays unset.
     */
    private void setData(PerformanceSummaryDrivingStatistics performanceSummaryDrivingStatistics) {
        this.progressBarLay.setVisibility(View.GONE);
        close_btn.setVisibility(View.VISIBLE);
        if (performanceSummaryDrivingStatistics != null) {
            try {
                mEngineHrsTv.setText("" + performanceSummaryDrivingStatistics.getEngineHrs());
                mOverspeedCount.setText("" + performanceSummaryDrivingStatistics.getOverspeed());
                mHaTv.setText("" + performanceSummaryDrivingStatistics.gethA());
                mHbTv.setText("" + performanceSummaryDrivingStatistics.gethB());
                // kmTravelled is parsed as a double, rounded by Utils.decimalRoundValue and
                // suffixed with " KM". The fields above are already set if this parse throws.
                mKmTravelledTv.setText("" + Utils.decimalRoundValue(Double.parseDouble(performanceSummaryDrivingStatistics.getKmTravelled())) + " KM");
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The login response is saved before the token check, and the replay takes its key from
        // PreferenceManager rather than from this response.
        Utils.saveLoginResponse(PreferenceManager.getInstance(),
                loginResponse);
        this.validateTokenNetworkCallbackHandler
                .validateToken(loginResponse.getTelematicsKey());
    }

    @Override
    public void onLoginFailure(String errorMesage) {
        // Only the invalid user/password message logs the user out. Other login failures show
        // the error view, whose retry button calls hitApi.
        if (errorMesage != null && errorMesage
                .equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            // context is this activity, so the cast holds.
            Utils.logoutAndNavigateToLoginScreen((Activity) context);
        } else {
            this.contentLayout.setVisibility(View.GONE);
            this.mNoInternetView.setVisibility(View.VISIBLE);
            this.error_details_text.setText(errorMesage);
            this.progressBarLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel invalidateTokenModel) {
        try {
            // Only the "Get Performance Summary" marker replays a request; any other value,
            // including the empty default, does nothing.
            switch (from) {
                case "Get Performance Summary":
                    this.performanceSummaryNetworkCallhandler.drivingStatisticsApi(
                            preferenceManager.getTelematicsKey(), this.vehicleId, this.fromDate, this.toDate);
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Any token validation failure ends the session and returns to the login screen.
     */
    @Override
    public void onValidateTokenFailure(String stringResponse) {
        Utils.logoutAndNavigateToLoginScreen((Activity) context);
    }
}
