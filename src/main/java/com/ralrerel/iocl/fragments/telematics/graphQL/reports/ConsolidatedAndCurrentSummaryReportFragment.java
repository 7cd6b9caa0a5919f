/*
 * Shows one vehicle's telematics report in one of two layouts on the same screen: a consolidated
 * summary for a date range, or a current summary. newInstance packs the vehicle, the dates and the
 * report type into arguments. onCreateView binds the views, builds both network handlers and the
 * progress dialog, then reads the arguments and sends the request. The report type picks the
 * handler, and that handler calls back into the matching success or failure method here. That
 * method moves to the UI thread, stops the dialog and fills one layout. Failures show the
 * no-internet view, whose retry button sends the same request again.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.reports;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.Reports.GetCategoryThreeReportQuery;
import com.ralrerel.iocl.Reports.GetConsolidatedReportQuery;
import com.ralrerel.iocl.Reports.GetCurrentSummaryQuery;
import com.ralrerel.iocl.activities.telematics.reports.TelematicsAllReportsActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.performancesummary.PerformanceSummaryCommonGraphQLCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.CurrentSummaryReportNetworkCallbackHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.performancesummary.PerformanceSummaryGraphQLNetworkCallhandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.reports.CurrentSummaryReportNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.Objects;

public class ConsolidatedAndCurrentSummaryReportFragment extends Fragment implements PerformanceSummaryCommonGraphQLCallbackHandler, CurrentSummaryReportNetworkCallbackHandler {

    public static final String TAG = ConsolidatedAndCurrentSummaryReportFragment.class.getSimpleName();
    private Context mContext;
    private PreferenceManager mPreferenceManager;

    /**
     * Holds the report type. It must equal "Consolidated" or "Current Summary", ignoring case, or
     * no request is sent. It is also used for the action-bar title and for screen tracking.
     */
    private String actionBarName = "";
    /**
     * These start as "" so the onResume check passes when no arguments were read. Bundle.getString
     * returns null for a missing key, so readBundle can overwrite them with null.
     */
    private String fromDate = "", toDate = "", vehicleNumber = "";
    /**
     * The identifier sent in the request. It is separate from vehicleNumber, which only appears in
     * the title.
     */
    private String vehicleId= "";

    @BindView(R.id.stop_tv)
    public TextView mStopTv;
    @BindView(R.id.halt_time_tv)
    public TextView mHaltTimeTv;
    @BindView(R.id.km_travelled_tv)
    public TextView mKmTravelledTv;
    @BindView(R.id.end_time_tv)
    public TextView mEndTime;
    @BindView(R.id.start_time_tv)
    public TextView mStartTime;
    @BindView(R.id.engine_hrs_tv)
    public TextView mEngineHrsTv;
    @BindView(R.id.engine_idling_tv)
    public TextView mEngineIdlingTv;
    @BindView(R.id.ha_tv)
    public TextView mHATv;
    @BindView(R.id.hb_tv)
    public TextView mHBTv;
    @BindView(R.id.avg_speed_tv)
    public TextView mAvgSpeed;
    @BindView(R.id.start_address)
    public TextView mStartAddress;
    @BindView(R.id.end_address)
    public TextView mEndAddress;
    @BindView(R.id.driving_score_tv)
    public TextView mDrivingScoreTv;

    @BindView(R.id.day_start_time)
    public TextView mDayStartTime;
    @BindView(R.id.battery_status)
    public TextView mBatteryStatus;
    @BindView(R.id.current_speed)
    public TextView mCurrentSpeed;
    @BindView(R.id.last_tracked_time)
    public TextView mLastTrackedTime;
    @BindView(R.id.distances_covered)
    public TextView mDistancesCovered;
    @BindView(R.id.day_start_address)
    public TextView mDayStartAddress;
    @BindView(R.id.current_address)
    public TextView mCurrentAddress;

    /**
     * This view is shown on every failure path: no network, an empty GraphQL key, a thrown
     * exception or a failed request.
     */
    @BindView(R.id.no_internet_view)
    public LinearLayout mNoInternetView;
    /**
     * This fragment only ever hides this view.
     */
    @BindView(R.id.no_performance_list)
    public LinearLayout mNoPerformanceList;
    @BindView(R.id.consolidated_report_Layout)
    public LinearLayout mConsolidatedReportLayout;
    @BindView(R.id.current_report_Layout)
    public LinearLayout mCurrentReportLayout;
    /**
     * Created in onCreateView. showDialog and stopDialog null-check it before use.
     */
    private WPProgressDialog wpProgressDialog;

    /**
     * Both handlers get this fragment as their callback, so their results come back to the success
     * and failure overrides below.
     */
    private PerformanceSummaryGraphQLNetworkCallhandler performanceSummaryGraphQLNetworkCallhandler;
    private CurrentSummaryReportNetworkCallHandler currentSummaryReportNetworkCallHandler;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. Use
     * newInstance to pass data.
     */
    public ConsolidatedAndCurrentSummaryReportFragment() {
    }

    /**
     * The imei parameter is stored under "vehiclenumber" and deviceId under "vehicleId".
     * readBundle reads these same keys back.
     */
    public static ConsolidatedAndCurrentSummaryReportFragment newInstance(String imei, String deviceId,
                                                                          String fromDate, String toDate, String pageName) {
        Bundle args = new Bundle();
        args.putString("vehicleId",deviceId);
        args.putString("vehiclenumber",imei);
        args.putString("startDate",fromDate);
        args.putString("endDate",toDate);
        args.putString("reportType",pageName);
        ConsolidatedAndCurrentSummaryReportFragment fragment = new ConsolidatedAndCurrentSummaryReportFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.consolidated_and_current_summary_report_fragment, container, false);
        // Binding must happen before readBundle, because readBundle may send a request whose error
        // paths touch the bound views straight away.
        ButterKnife.bind(this, rootView);
        // The network check and the progress dialog both need mContext, so it is set before either
        // is used.
        mContext = getActivity();
        mPreferenceManager = PreferenceManager.getInstance();
        performanceSummaryGraphQLNetworkCallhandler = new PerformanceSummaryGraphQLNetworkCallhandler(this);
        currentSummaryReportNetworkCallHandler = new CurrentSummaryReportNetworkCallHandler(this);
        wpProgressDialog = new WPProgressDialog(mContext);
        // Runs last because it sends the request. That needs the preferences, both handlers and
        // the dialog to exist already.
        readBundle(getArguments());
        return rootView;
    }

    /**
     * A null bundle sends nothing and leaves every field at "". An exception, such as one thrown
     * while sending, is swallowed and the screen stays as inflated.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                vehicleId = bundle.getString("vehicleId");
                vehicleNumber = bundle.getString("vehiclenumber");
                fromDate = bundle.getString("startDate");
                toDate = bundle.getString("endDate");
                actionBarName = bundle.getString("reportType");
                hitGetAllVehiclesAPI();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // For example, vehicleNumber "V1" and type "Consolidated" give the title "V1 -
            // Consolidated Report". A null field, or a host that is not
            // TelematicsAllReportsActivity, throws here and the catch skips the title.
            if (!actionBarName.equalsIgnoreCase("") && !vehicleNumber.equalsIgnoreCase("")) {
                ((TelematicsAllReportsActivity) Objects.requireNonNull(getActivity())).setTitle(vehicleNumber + " - " + actionBarName + " Report");
                IOCLXtraPowerApplication.getInstance().trackScreen(actionBarName);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends the request that matches actionBarName. readBundle and the retry button both call it,
     * so it must work when called again.
     */
    private void hitGetAllVehiclesAPI() {
        try {
            // An empty GraphQL key is treated like having no network and shows the same view.
            if (!mPreferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")) {
                if (Utils.isNetworkAvailable(mContext)) {
                    showDialog();
                    // Hides any earlier error views before the new request, so a retry clears
                    // them.
                    mNoPerformanceList.setVisibility(View.GONE);
                    mNoInternetView.setVisibility(View.GONE);

                    // The report type decides which GraphQL query is sent
                    if(actionBarName.equalsIgnoreCase("Consolidated")){
                        // The consolidated result arrives in onGetPerformanceSummarySuccessToday,
                        // or in onGetPerformanceSumaryFailure if it fails.
                        performanceSummaryGraphQLNetworkCallhandler.getPerformanceTodaySummaryDetails(mPreferenceManager.getTelematicsGraphQLLoginID(),
                                "Consolidated Report",vehicleId,fromDate,toDate,3,null,null);
                    }else if(actionBarName.equalsIgnoreCase("Current Summary")){
                        // Sends the same label and trailing arguments as the consolidated call.
                        // Only the handler differs, and its result arrives in
                        // onCurrentSummarySuccess or onCurrentSummaryFailure. When the type
                        // matches neither string, no request is sent.
                        currentSummaryReportNetworkCallHandler.getCurrentSummaryDetails(mPreferenceManager.getTelematicsGraphQLLoginID(),
                                "Consolidated Report",vehicleId,fromDate,toDate,3,null,null);
                    }

                } else {
                    mConsolidatedReportLayout.setVisibility(View.GONE);
                    stopDialog();
                    mNoPerformanceList.setVisibility(View.GONE);
                    mNoInternetView.setVisibility(View.VISIBLE);
                }
            } else {
                mConsolidatedReportLayout.setVisibility(View.GONE);
                stopDialog();
                mNoPerformanceList.setVisibility(View.GONE);
                mNoInternetView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception while sending ends in the same state as having no network.
            mConsolidatedReportLayout.setVisibility(View.GONE);
            stopDialog();
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetPerformanceSummarySuccessToday(GetConsolidatedReportQuery.Report reportData) {
        // The handler may call back on any thread, so view changes are posted to the UI thread.
        // requireNonNull throws if the fragment is no longer attached to an activity.
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            stopDialog();
            // The layout is shown before the null check. A null reportData leaves it visible with
            // whatever text its views already held.
            mConsolidatedReportLayout.setVisibility(View.VISIBLE);
            mCurrentReportLayout.setVisibility(View.GONE);
            if (reportData != null) {
                try {
                    setConsolidatedReportData(reportData);
                } catch (Exception e) {
                    // setConsolidatedReportData wraps any failure in a RuntimeException. This
                    // catch turns it into the error view and hides both layouts.
                    mCurrentReportLayout.setVisibility(View.GONE);
                    mConsolidatedReportLayout.setVisibility(View.GONE);
                    stopDialog();
                    mNoPerformanceList.setVisibility(View.GONE);
                    mNoInternetView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Each field falls back to " - " when the server leaves it null. Start and end times arrive as
     * Unix-timestamp strings and are parsed with Long.parseLong. A non-numeric value is passed on
     * to the caller, which then shows the no-internet view.
     */
    private void setConsolidatedReportData(GetConsolidatedReportQuery.Report reportData) {
        try {
            stopDialog();
            mConsolidatedReportLayout.setVisibility(View.VISIBLE);
            mCurrentReportLayout.setVisibility(View.GONE);

            // When categoryThreeFields is null, the layout stays visible and no text view is
            // changed.
            if (reportData.categoryThreeFields() != null) {
                if (Objects.requireNonNull(reportData.categoryThreeFields()).startTime() != null) {
                    // Each field calls categoryThreeFields again instead of keeping it in a local
                    // variable. requireNonNull only guards against the accessor returning null on
                    // a later call.
                    mStartTime.setText(DateUtils.convertUnixTimeStampToDateWithSecond(Long.parseLong(
                            Objects.requireNonNull(reportData.categoryThreeFields()).startTime())));
                } else {
                    mStartTime.setText(" - ");
                }

                if (Objects.requireNonNull(reportData.categoryThreeFields()).endTime() != null) {
                    mEndTime.setText(DateUtils.convertUnixTimeStampToDateWithSecond(Long.parseLong(
                            Objects.requireNonNull(reportData.categoryThreeFields()).endTime())));
                } else {
                    mEndTime.setText(" - ");
                }

                if (Objects.requireNonNull(reportData.categoryThreeFields()).totalDist() != null) {
                    mKmTravelledTv.setText("" + Utils.decimalRoundValue(reportData.categoryThreeFields().totalDist()));
                } else {
                    mKmTravelledTv.setText(" - ");
                }

                if (Objects.requireNonNull(reportData.categoryThreeFields()).totalHaltTime() != null) {
                    // Total halt time is formatted by DateUtils.convertSecondInHrsAndMinutes.
                    // Running and idling time below are formatted the same way.
                    mHaltTimeTv.setText(DateUtils.convertSecondInHrsAndMinutes(reportData.categoryThreeFields().totalHaltTime()));
                } else {
                    mHaltTimeTv.setText(" - ");
                }

                if (Objects.requireNonNull(reportData.categoryThreeFields()).Number_of_halts() != null) {
                    // Adding "" makes the value a String, so setText uses its text overload
                    // whatever numeric type the field has. HA and HB counts and the addresses do
                    // the same.
                    mStopTv.setText("" + Objects.requireNonNull(reportData.categoryThreeFields()).Number_of_halts());
                } else {
                    mStopTv.setText(" - ");
                }

                if (Objects.requireNonNull(reportData.categoryThreeFields()).totalRunningTime() != null) {
                    mEngineHrsTv.setText("" + DateUtils.convertSecondInHrsAndMinutes(Objects.requireNonNull(reportData.categoryThreeFields()).totalRunningTime()));
                } else {
                    mEngineHrsTv.setText(" - ");
                }

                if (Objects.requireNonNull(reportData.categoryThreeFields()).totalIdlingTime() != null) {
                    mEngineIdlingTv.setText("" + DateUtils.convertSecondInHrsAndMinutes(Objects.requireNonNull(reportData.categoryThreeFields()).totalIdlingTime()));
                } else {
                    mEngineIdlingTv.setText(" - ");
                }
                if (Objects.requireNonNull(reportData.categoryThreeFields()).totalScore() != null) {
                    // The inner null check repeats the outer one. Only the zero test decides the
                    // branch.
                    if (Objects.requireNonNull(reportData.categoryThreeFields()).totalScore() != null &&
                            reportData.categoryThreeFields().totalScore() != 0) {
                        // The score is cast to int before rounding, and "%" is added. A zero score
                        // skips rounding and shows "0%".
                        int score = (int) reportData.categoryThreeFields().totalScore();
                        mDrivingScoreTv.setText(Utils.decimalRoundValue(score) + "%");
                    }else {
                        mDrivingScoreTv.setText("0%");
                    }
                } else {
                    mDrivingScoreTv.setText(" - ");
                }

                if (Objects.requireNonNull(reportData.categoryThreeFields()).totalHaCount() != null) {
                    mHATv.setText("" + Objects.requireNonNull(reportData.categoryThreeFields()).totalHaCount());
                } else {
                    mHATv.setText(" - ");
                }

                if (Objects.requireNonNull(reportData.categoryThreeFields()).totalHbCount() != null) {
                    mHBTv.setText("" + Objects.requireNonNull(reportData.categoryThreeFields()).totalHbCount());
                } else {
                    mHBTv.setText(" - ");
                }

                if (Objects.requireNonNull(reportData.categoryThreeFields()).avgSpeed() != null) {
                    // Average speed is shown without rounding and without a unit, so 42.5 appears
                    // as "42.5". Current speed in the other layout is rounded and gets " km/h".
                    double avgSpeed = reportData.categoryThreeFields().avgSpeed();
                    mAvgSpeed.setText(String.valueOf(avgSpeed));
                } else {
                    mAvgSpeed.setText(" - ");
                }

                if (Objects.requireNonNull(reportData.categoryThreeFields()).startAddress() != null) {
                    mStartAddress.setText("" + Objects.requireNonNull(reportData.categoryThreeFields()).startAddress());
                } else {
                    mStartAddress.setText(" - ");
                }

                if (Objects.requireNonNull(reportData.categoryThreeFields()).endAddress() != null) {
                    mEndAddress.setText("" + Objects.requireNonNull(reportData.categoryThreeFields()).endAddress());
                } else {
                    mEndAddress.setText(" - ");
                }
            }
        } catch (Exception e) {
            // Wrapping the exception passes it to the caller's catch, which shows the error view.
            throw new RuntimeException(e);
        }

    }

    /**
     * Bound to the retry button in the no-internet view. It sends the same request again with the
     * stored vehicle, dates and type.
     */
    @OnClick(R.id.retry_get_summary_btn)
    public void clickRetryButton() {
        hitGetAllVehiclesAPI();
    }

    /**
     * Only onGetPerformanceSummarySuccessToday renders data here. This override and the next three
     * do nothing, so any result delivered through them is dropped.
     */
    @Override
    public void onGetPerformanceSummarySuccessTrip(GetConsolidatedReportQuery.Report reportData) {

    }

    @Override
    public void onGetPerformanceSummarySuccessYesterday(GetConsolidatedReportQuery.Report reportData) {

    }

    @Override
    public void onGetPerformanceSummarySuccessMonths(GetConsolidatedReportQuery.Report reportData) {

    }

    @Override
    public void onGetPerformanceSummaryDrivingStatisticsSuccess(GetCategoryThreeReportQuery.GetCategoryThreeReport reportData) {

    }


    /**
     * This uses the same null-to-" - " rule as the consolidated report. Day start and last tracked
     * times are Unix-timestamp strings. Speed and distance are rounded and get " km/h" and " km"
     * added. A parse failure is passed on to the caller, which then shows the no-internet view.
     */
    private void setCurrentSummaryReportData(GetCurrentSummaryQuery.Report reportData) {
        try {
            stopDialog();
            // The consolidated layout is hidden here as well as in onCurrentSummarySuccess, so
            // only one report layout is visible.
            mConsolidatedReportLayout.setVisibility(View.GONE);
            mCurrentReportLayout.setVisibility(View.VISIBLE);
            // When categoryThreeFields is null, the current layout stays visible and its views
            // keep their previous text.
            if (reportData.categoryThreeFields() != null) {
                if (Objects.requireNonNull(reportData.categoryThreeFields()).dayStartTime() != null) {
                    mDayStartTime.setText(DateUtils.convertUnixTimeStampToDateWithSecond(Long.parseLong(
                            Objects.requireNonNull(reportData.categoryThreeFields()).dayStartTime())));
                } else {
                    mDayStartTime.setText(" - ");
                }

                if (Objects.requireNonNull(reportData.categoryThreeFields()).batStatus() != null) {
                    // Battery status is shown exactly as received, with no formatting.
                    mBatteryStatus.setText(Objects.requireNonNull(reportData.categoryThreeFields()).batStatus());
                } else {
                    mBatteryStatus.setText(" - ");
                }

                if (Objects.requireNonNull(reportData.categoryThreeFields()).currSpeed() != null) {
                    mCurrentSpeed.setText(Utils.decimalRoundValue(Objects.requireNonNull(reportData.categoryThreeFields()).currSpeed()) + " km/h");
                } else {
                    mCurrentSpeed.setText(" - ");
                }

                if (Objects.requireNonNull(reportData.categoryThreeFields()).lastTrackTime() != null) {
                    mLastTrackedTime.setText(DateUtils.convertUnixTimeStampToDateWithSecond(Long.parseLong(
                            Objects.requireNonNull(reportData.categoryThreeFields()).lastTrackTime())));
                } else {
                    mLastTrackedTime.setText(" - ");
                }

                if (Objects.requireNonNull(reportData.categoryThreeFields()).distCoverToday() != null) {
                    // Distance covered today is rounded by Utils.decimalRoundValue and gets " km"
                    // added.
                    mDistancesCovered.setText(Utils.decimalRoundValue(Objects.requireNonNull(reportData.categoryThreeFields()).distCoverToday()) + " km");
                } else {
                    mDistancesCovered.setText(" - ");
                }
                if (Objects.requireNonNull(reportData.categoryThreeFields()).dayStartAddress() != null) {
                    mDayStartAddress.setText("" + Objects.requireNonNull(reportData.categoryThreeFields()).dayStartAddress());
                } else {
                    mDayStartAddress.setText(" - ");
                }
                if (Objects.requireNonNull(reportData.categoryThreeFields()).currAddress() != null) {
                    mCurrentAddress.setText("" + Objects.requireNonNull(reportData.categoryThreeFields()).currAddress());
                } else {
                    mCurrentAddress.setText(" - ");
                }
            }
        } catch (Exception e) {
            // Wrapped the same way as in setConsolidatedReportData, so onCurrentSummarySuccess can
            // show the error view.
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onGetPerformanceSumaryFailure(String errorMessage, boolean isCancelled) {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            // A cancelled request changes nothing on screen: the dialog, the layouts and the error
            // views all stay as they were.
            if (isCancelled) {
                return;
            }
            // Hides both report layouts because this callback can come after either one was shown.
            mConsolidatedReportLayout.setVisibility(View.GONE);
            mCurrentReportLayout.setVisibility(View.GONE);
            stopDialog();
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onCurrentSummarySuccess(GetCurrentSummaryQuery.Report reportData) {
        // Follows the same pattern as the consolidated success callback, but shows the current
        // layout instead.
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            stopDialog();
            mConsolidatedReportLayout.setVisibility(View.GONE);
            mCurrentReportLayout.setVisibility(View.VISIBLE);
            // A null reportData leaves the current layout visible and its views unchanged.
            if (reportData != null) {
                try {
                    setCurrentSummaryReportData(reportData);
                } catch (Exception e) {
                    // Catches the RuntimeException thrown by setCurrentSummaryReportData and shows
                    // the error view.
                    mCurrentReportLayout.setVisibility(View.GONE);
                    mConsolidatedReportLayout.setVisibility(View.GONE);
                    stopDialog();
                    mNoPerformanceList.setVisibility(View.GONE);
                    mNoInternetView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onCurrentSummaryFailure(String errorMessage, boolean isCancelled) {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            // A cancelled request leaves the screen unchanged, as in the consolidated failure
            // callback.
            if (isCancelled) {
                return;
            }
            mConsolidatedReportLayout.setVisibility(View.GONE);
            mCurrentReportLayout.setVisibility(View.GONE);
            stopDialog();
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
        });
    }

    private void showDialog() {
        // runOnUiThread runs the block at once when already on the UI thread. Otherwise it posts
        // it, so this is safe to call from any thread.
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (wpProgressDialog != null) {
                wpProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
            }
        });
    }

    /**
     * Called on every outcome path, including ones where no dialog was shown, so each call checks
     * that the dialog exists.
     */
    private void stopDialog() {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (wpProgressDialog != null) {
                wpProgressDialog.stop();
            }
        });
    }

}
