/*
 * Shows the consolidated performance summary for a single trip of a single vehicle. newInstance
 * packs the trip times and vehicle identifiers into arguments; onCreateView binds the views, reads
 * those arguments back and sends the report request through the GraphQL network handler. A
 * successful trip callback stores the report in the shared InformationStorage map and writes its
 * metrics into the text views. A 401 failure sets the `from` marker and starts a fresh login,
 * whose success re-sends the request; other failures show the no-internet view. The screen moves
 * between four states (content, progress, no data, no internet) only by toggling the visibility of
 * the bound layouts.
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
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.performancesummary.PerformanceSummaryCommonGraphQLCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryTripResponse;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.performancesummary.PerformanceSummaryGraphQLNetworkCallhandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.InformationStorage;
import com.ralrerel.iocl.utils.Utils;

import java.util.HashMap;

/**
 * Acts as the callback target for both handlers created in onCreateView. View changes inside the
 * report and login callbacks are posted through runOnUiThread.
 */
public class PerformanceSummaryTripGraphQLFragment extends Fragment implements PerformanceSummaryCommonGraphQLCallbackHandler, LoginNetworkCallbackHandler, ValidateTokenCallbackHandler {
    public static final String TAG = "PerformanceSummaryTripGraphQLFragment";
    private Context context;
    private Activity activity;
    /**
     * These defaults hold only until readBundle runs. Bundle.getString returns null for a missing
     * key, so after readBundle these fields may be null.
     */
    String vehicleId = "";
    String deviceId = "";
    String tripStartTime = "";
    String tripEndTime = "";
    String vehicleNumber = "";
    /**
     * Falls back to 0 when the argument is absent, through the default passed to getInt.
     */
    private int tripId;
    private View rootView;
    /**
     * The bound view fields stay null until ButterKnife.bind in onCreateView, so nothing may touch
     * them before that call.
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
     * Marks which request is waiting on a re-login. onGetPerformanceSumaryFailure sets it and
     * onLoginSuccess clears it.
     */
    private String from = "";
    public PreferenceManager preferenceManager;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    HashMap<String, PerformanceSummaryTripResponse> hashMap = new HashMap<>();
    /**
     * Local merge of the shared trip-summary map plus this fragment's latest report; it is written
     * back to InformationStorage as a whole.
     */
    HashMap<String, GetConsolidatedReportQuery.Report> hashMapGraphQL = new HashMap<>();
    public PerformanceSummaryGraphQLNetworkCallhandler performanceSummaryGraphQLNetworkCallhandler;

    /**
     * The keys written here must match the ones readBundle reads; note the vehicle number is
     * stored under the lowercase key "vehiclenumber".
     */
    public static PerformanceSummaryTripGraphQLFragment newInstance(String tripStartTime, String tripEndTime, String vehicleId, String deviceId, String vehicleNo, int tripId) {
        Bundle bundle = new Bundle();
        bundle.putString("tripStartTime", tripStartTime);
        bundle.putString("tripEndTime", tripEndTime);
        bundle.putString("vehicleId", vehicleId);
        bundle.putString("deviceId", deviceId);
        bundle.putString("vehiclenumber", vehicleNo);
        bundle.putInt("tripId", tripId);

        PerformanceSummaryTripGraphQLFragment f = new PerformanceSummaryTripGraphQLFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.common_performance_summary_fragment, container, false);
        // Binding must happen before hitAPiPart, which changes view visibility right away.
        ButterKnife.bind(this, rootView);
        // context and activity refer to the same host activity; onLoginFailure and
        // onValidateTokenFailure cast context back to Activity.
        context = getActivity();
        activity = getActivity();
        preferenceManager = PreferenceManager.getInstance();
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, activity);
        performanceSummaryGraphQLNetworkCallhandler = new PerformanceSummaryGraphQLNetworkCallhandler(this);
        // Arguments are read before the request is sent, so the request carries this trip's
        // vehicle and time range, not the empty defaults.
        readBundle(getArguments());
        hitAPiPart();
        return rootView;
    }

    /**
     * With a network connection, shows only the progress view and asks for the "Consolidated
     * Report" over this trip's start and end times; the content layout keeps whatever visibility
     * it had. Without a connection, shows only the no-internet view and sends nothing.
     */
    private void hitAPiPart() {
        if (Utils.isNetworkAvailable(context)) {
            mProgressBarLay.setVisibility(View.VISIBLE);
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.GONE);
            DateUtils.getTodayNightTimeStamp();
            performanceSummaryGraphQLNetworkCallhandler.getPerformanceTripSummaryDetails(preferenceManager.getTelematicsGraphQLLoginID(),
                    "Consolidated Report", vehicleId, tripStartTime, tripEndTime, 3, null, null);
        } else {
            mContentLayout.setVisibility(View.GONE);
            mProgressBarLay.setVisibility(View.GONE);
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetPerformanceSummarySuccessTrip(GetConsolidatedReportQuery.Report report) {
        // Every visibility change and text update below runs on the UI thread. Progress is hidden
        // and content shown before the null check; the branches below then override this when
        // needed.
        activity.runOnUiThread(() -> {
            mProgressBarLay.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
            // A null report hides the progress view and shows the no-data view in place of the
            // content layout.
            if (report != null) {
                try {
                    // putAll runs before put, so this report replaces any entry already stored
                    // under the same trip key in the map written back.
                    hashMapGraphQL.putAll(InformationStorage.getInstance().getTripPerformanceSummaryGraphQLDataHashMap());
                    // The key is read from a string resource, so it follows the current locale's
                    // text for that resource.
                    hashMapGraphQL.put(context.getResources().getString(R.string.trip), report);
                    InformationStorage.getInstance().setTripPerformanceSummaryGraphQLDataHashMap(hashMapGraphQL);
                    setData(report);
                } catch (Exception e) {
                    mContentLayout.setVisibility(View.GONE);
                    mProgressBarLay.setVisibility(View.GONE);
                    mNoPerformanceList.setVisibility(View.GONE);
                    mNoInternetView.setVisibility(View.VISIBLE);
                }
            } else {
                mContentLayout.setVisibility(View.GONE);
                mNoPerformanceList.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * This fragment handles only the trip callback; the today, yesterday, months and
     * driving-statistics callbacks do nothing.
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
    public void onGetPerformanceSummaryDrivingStatisticsSuccess(GetCategoryThreeReportQuery.GetCategoryThreeReport getCategoryThreeReport) {

    }

    @Override
    public void onGetPerformanceSumaryFailure(String message, boolean is401Error) {
        activity.runOnUiThread(() -> {
            // A 401 does not change the views, so the progress view stays visible while the login
            // request runs.
            if (is401Error) {
                from = "Get Performance Summary Trip";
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
     * Fills each text view from categoryThreeFields, writing " - " for any metric that is null.
     * Halt, running and idling times are passed to convertSecondInHrsAndMinutes as seconds, and
     * distance goes through decimalRoundValue. If categoryThreeFields itself is null, no text is
     * changed and earlier values remain. An exception partway leaves the fields already set as
     * they are.
     */
    private void setData(GetConsolidatedReportQuery.Report model) {
        try {
            mProgressBarLay.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
            if (model.categoryThreeFields() != null) {
                if (model.categoryThreeFields().totalDist() != null) {
                    mKmTravelledTv.setText("" + (Utils.decimalRoundValue(model.categoryThreeFields().totalDist().doubleValue())));
                } else {
                    mKmTravelledTv.setText(" - ");
                }
                if (model.categoryThreeFields().totalHaltTime() != null) {
                    mStopTv.setText(DateUtils.convertSecondInHrsAndMinutes(model.categoryThreeFields().totalHaltTime().doubleValue()));
                } else {
                    mStopTv.setText(" - ");
                }
                if (model.categoryThreeFields().totalRunningTime() != null) {
                    mEngineHrsTv.setText("" + DateUtils.convertSecondInHrsAndMinutes(model.categoryThreeFields().totalRunningTime().doubleValue()));
                } else {
                    mEngineHrsTv.setText(" - ");
                }
                if (model.categoryThreeFields().totalIdlingTime() != null) {
                    mEngineIdlingTv.setText("" + DateUtils.convertSecondInHrsAndMinutes(model.categoryThreeFields().totalIdlingTime().doubleValue()));
                } else {
                    mEngineIdlingTv.setText(" - ");
                }
                if (model.categoryThreeFields().totalScore() != null) {
                    // A score of 0 short-circuits to "0%" without being rounded; for any other
                    // value, decimalRoundValue is applied and "%" is appended.
                    if (model.categoryThreeFields().totalScore() == null || model.categoryThreeFields().totalScore() == 0) {
                        mDrivingScoreTv.setText("0%");
                    } else {
                        // Unboxes the Integer score to an int before rounding; the null check
                        // above keeps this unboxing from failing.
                        int drivingScore = model.categoryThreeFields().totalScore();
                        mDrivingScoreTv.setText(Utils.decimalRoundValue(drivingScore) + "%");
                    }
                } else {
                    mDrivingScoreTv.setText(" - ");
                }
                if (model.categoryThreeFields().totalHaCount() != null) {
                    mHATv.setText("" + model.categoryThreeFields().totalHaCount());
                } else {
                    mHATv.setText(" - ");
                }
                if (model.categoryThreeFields().totalHbCount() != null) {
                    mHBTv.setText("" + model.categoryThreeFields().totalHbCount());
                } else {
                    mHBTv.setText(" - ");
                }
                if (model.categoryThreeFields().maxSpeed() != null) {
                    // The value is unboxed to a double and shown unrounded, so a max speed of 80
                    // displays as "80.0".
                    double overSpeed = model.categoryThreeFields().maxSpeed();
                    mOverspeedTv.setText(String.valueOf(overSpeed));
                } else {
                    mOverspeedTv.setText(" - ");
                }
            }

        } catch (Exception ignored) {
        }

    }

    /**
     * Re-runs the same network check and request with the arguments already read.
     */
    @OnClick(R.id.retry_button)
    public void clickRetryButton() {
        hitAPiPart();
    }

    /**
     * A null bundle leaves every field at its default, and any exception while reading is
     * swallowed, keeping the values read so far.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                tripStartTime = bundle.getString("tripStartTime");
                tripEndTime = bundle.getString("tripEndTime");
                vehicleId = bundle.getString("vehicleId");
                deviceId = bundle.getString("deviceId");
                vehicleNumber = bundle.getString("vehiclenumber");
                tripId = bundle.getInt("tripId", 0);

            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        // The new login response is saved before the retry, so the re-sent request reads the
        // refreshed GraphQL login ID from preferences.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), response);
        if ("Get Performance Summary Trip".equals(from)) {
            // The marker is cleared before retrying, so a later unrelated login success does not
            // re-send this request.
            from = "";
            activity.runOnUiThread(this::hitAPiPart);
        }
    }

    /**
     * Only the invalid-credentials message, compared ignoring case, logs the user out. Other login
     * failures show the no-internet view with its retry button.
     */
    @Override
    public void onLoginFailure(String message) {
        if ((message) != null && ((message).equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG))) {
            // Logs out from the host activity stored as context in onCreateView; this branch
            // changes no views, so it is not posted to the UI thread.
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

    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel invalidateTokenModel) {
        try {
            switch (from) {
                case "Get Performance Summary Trip":
                    break;
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onValidateTokenFailure(String message) {
        // Every token-validation failure logs the user out, whatever the message.
        Utils.logoutAndNavigateToLoginScreen((Activity) context);
    }

    /**
     * Overload for the plain response model, whose metrics are strings. Distance and a non-zero
     * driving score go through Double.parseDouble; a non-numeric value throws, the exception is
     * swallowed, and the views after that point keep their old text.
     */
    private void setData(PerformanceSummaryTripResponse model) {
        try {
            mProgressBarLay.setVisibility(View.GONE);
            mContentLayout.setVisibility(View.VISIBLE);
            mKmTravelledTv.setText("" + (Utils.decimalRoundValue(Double.parseDouble(model.getKmTravelled()))));
            mStopTv.setText(model.getStops());
            mEngineHrsTv.setText("" + model.getEngineHrs());
            mEngineIdlingTv.setText(model.getEngineIdling());
            // Only the exact string "0" (case ignored) or null gives "0%"; a value of "0.0" is
            // parsed and rounded instead.
            if (model.getDrivingScore() == null || model.getDrivingScore().equalsIgnoreCase("0")) {
                mDrivingScoreTv.setText("0%");
            } else {
                double drivingScore = Double.parseDouble(model.getDrivingScore());
                mDrivingScoreTv.setText(Utils.decimalRoundValue(drivingScore) + "%");
            }
            mHATv.setText(model.gethA());
            mHBTv.setText(model.gethB());
            mOverspeedTv.setText(model.getOverspeed());
            mOverspeedPercentageTv.setText(model.getOverspeedPercent());
        } catch (Exception ignored) {
        }

    }

    /**
     * The unlock-user callbacks of the login callback interface take no action here.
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
