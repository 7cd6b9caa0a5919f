/*
 * Shows one vehicle's telematics report for a date range, as either a consolidated report or a
 * current summary, chosen by the report type string in the fragment arguments. newInstance packs
 * the arguments. onCreateView binds the views, builds both network handlers and the progress
 * dialog, and then calls readBundle, which stores the arguments and at once sends the request. The
 * handlers report back through the implemented callback methods. Each one moves to the UI thread,
 * stops the dialog, makes one of the two report layouts visible and fills its text views. Each
 * failure path shows the no-internet view instead, and its retry button repeats the same request.
 */
package com.ralrerel.iocl.fragments.telematics.reports;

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

/**
 * Implements both callback interfaces because onCreateView hands this fragment to each network
 * handler, so results for either report type return to the methods below.
 */
public class ConsolidatedAndCurrentSummaryReportFragment extends Fragment implements PerformanceSummaryCommonGraphQLCallbackHandler, CurrentSummaryReportNetworkCallbackHandler {
    public static final String TAG = ConsolidatedAndCurrentSummaryReportFragment.class.getSimpleName();
    private Context mContext;
    private WPProgressDialog wpProgressDialog;
    private PreferenceManager mPreferenceManager;
    /**
     * Holds the report type, which both picks the request in hitGetAllVehiclesAPI and forms the
     * screen title in onResume; the empty default lets onResume skip the title before any
     * arguments are read.
     */
    private String actionBarName="";
     /**
      * Both dates are passed to the handlers exactly as they arrived in the arguments, without
      * parsing or checking here.
      */
     private String fromDate = "";
    private String toDate = "";
    /**
     * Used only for the title; the request itself identifies the vehicle by vehicleId.
     */
    private String vehicleNumber="";
    private String vehicleId="";

    @BindView(R.id.no_internet_view)
    public LinearLayout mNoInternetView;
    @BindView(R.id.no_performance_list)
    public LinearLayout mNoPerformanceList;
    /**
     * The two report layouts share one screen; the success callbacks make at most one of them
     * visible, and every failure path hides them.
     */
    @BindView(R.id.consolidated_report_Layout)
    public LinearLayout mConsolidatedReportLayout;
    @BindView(R.id.current_report_Layout)
    public LinearLayout mCurrentReportLayout;

    /*Consolidated Report*/
    @BindView(R.id.km_travelled_tv)
    public TextView mKmTravelledTv;
    @BindView(R.id.halt_time_tv)
    public TextView mHaltTimeTv;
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
    @BindView(R.id.avg_speed_tv)
    public TextView mAvgSpeed;
    @BindView(R.id.start_time_tv)
    public TextView mStartTime;
    @BindView(R.id.start_address)
    public TextView mStartAddress;
    @BindView(R.id.end_time_tv)
    public TextView mEndTime;
    @BindView(R.id.end_address)
    public TextView mEndAddress;

    /*Current  Summary Report*/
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
     * Created with this fragment as the callback target in onCreateView; they must exist before
     * readBundle runs, since readBundle sends the request straight away.
     */
    private PerformanceSummaryGraphQLNetworkCallhandler performanceSummaryGraphQLNetworkCallhandler;
    private CurrentSummaryReportNetworkCallHandler currentSummaryReportNetworkCallHandler;



    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; the
     * arguments from newInstance are what carry the state across that.
     */
    public ConsolidatedAndCurrentSummaryReportFragment() {
        //Empty Constructor
    }

    /**
     * The bundle keys here must match the ones readBundle reads, including the lower-case
     * "vehiclenumber". Note that vehicleNumber comes before vehicleId in the parameter list.
     */
    public static ConsolidatedAndCurrentSummaryReportFragment newInstance(String vehicleNumber,String vehicleId, String startDate, String endDate,String reportType) {
        Bundle args = new Bundle();
        args.putString("vehicleId", vehicleId);
        args.putString("vehiclenumber", vehicleNumber);
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);
        args.putString("reportType",reportType);
        ConsolidatedAndCurrentSummaryReportFragment fragment = new ConsolidatedAndCurrentSummaryReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.consolidated_and_current_summary_report_fragment, container, false);
        // Binding must come before readBundle, since the request path it starts sets the
        // visibility of the bound layouts.
        ButterKnife.bind(this, viewGroup);
        // The activity serves as the context for the network check and for the progress dialog
        // built below.
        mContext = getActivity();
        mPreferenceManager = PreferenceManager.getInstance();
         performanceSummaryGraphQLNetworkCallhandler = new PerformanceSummaryGraphQLNetworkCallhandler(this);
        currentSummaryReportNetworkCallHandler = new CurrentSummaryReportNetworkCallHandler(this);
        wpProgressDialog = new WPProgressDialog(mContext);
         // Kept last because it starts the request; since it runs on every onCreateView, each
         // re-creation of the view fetches the report again.
         readBundle(getArguments());
        return viewGroup;
    }

    /**
     * A missing key makes getString return null. That null later makes equalsIgnoreCase throw: in
     * hitGetAllVehiclesAPI the exception is caught and the no-internet view is shown, and in
     * onResume the title is left unchanged.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                vehicleId = bundle.getString("vehicleId");
                vehicleNumber = bundle.getString("vehiclenumber");
                fromDate=bundle.getString("startDate");
                toDate=bundle.getString("endDate");
                actionBarName=bundle.getString("reportType");

                // The request goes out as soon as the arguments are stored, so a caller cannot
                // change the dates before this first fetch.
                hitGetAllVehiclesAPI();
            } catch (Exception e) {
                //Empty Catch Block
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Sets a title such as "V1 - Consolidated Report" for vehicleNumber "V1" and report
            // type "Consolidated". The cast throws if the host is a different activity, and the
            // catch below swallows that, so no title is set.
            if (!actionBarName.equalsIgnoreCase("") && !vehicleNumber.equalsIgnoreCase("")){
                ((TelematicsAllReportsActivity) Objects.requireNonNull(getActivity())).setTitle(vehicleNumber + " - " + actionBarName + " Report");
                // The screen is tracked under the bare report type, without the vehicle number.
                IOCLXtraPowerApplication.getInstance().trackScreen(actionBarName);
            }
        } catch (Exception e) {
            //Empty catch Block
        }

    }

    /**
     * A missing GraphQL key and a missing network connection lead to the same no-internet view.
     * The report type is matched case-insensitively: "Consolidated" goes to the
     * performance-summary handler, "Current Summary" goes to the current-summary handler, and any
     * other value sends no request.
     */
    private void hitGetAllVehiclesAPI() {
        try {
            if (!mPreferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")) {
                if (Utils.isNetworkAvailable(mContext)) {
                    // Shown before the call so that the stopDialog in each success or failure
                    // callback has something to dismiss.
                    showDialog();
                    mNoPerformanceList.setVisibility(View.GONE);
                    mNoInternetView.setVisibility(View.GONE);
                    if (actionBarName.equalsIgnoreCase("Consolidated")){
                        // The consolidated result comes back through
                        // onGetPerformanceSummarySuccessToday, not through the months, trip or
                        // yesterday callbacks.
                        performanceSummaryGraphQLNetworkCallhandler.getPerformanceTodaySummaryDetails(mPreferenceManager.getTelematicsGraphQLLoginID(),"Consolidated Report",vehicleId, fromDate, toDate,3,null,null);
                    }else if (actionBarName.equalsIgnoreCase("Current Summary")){
                        // Both branches pass the same label and trailing arguments; only the
                        // handler differs.
                        currentSummaryReportNetworkCallHandler.getCurrentSummaryDetails(mPreferenceManager.getTelematicsGraphQLLoginID(),"Consolidated Report",vehicleId,fromDate, toDate,3,null,null);
                    }
                } else {
                    // This branch hides only the consolidated layout, so a current layout left
                    // visible by an earlier fetch stays on screen behind the no-internet view.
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
             mConsolidatedReportLayout.setVisibility(View.GONE);
            stopDialog();
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The handler may call back off the main thread, so the views are touched only inside
     * runOnUiThread; requireNonNull throws here if the fragment is no longer attached to an
     * activity.
     */
    @Override
    public void onGetPerformanceSummarySuccessToday(GetConsolidatedReportQuery.Report report) {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            stopDialog();
            mConsolidatedReportLayout.setVisibility(View.VISIBLE);
            mCurrentReportLayout.setVisibility(View.GONE);
            // A null report leaves the consolidated layout visible with whatever its views already
            // held.
            if (report != null) {
                try {
                    setConsolidatedReportData(report);

                } catch (Exception e) {
                    // setConsolidatedReportData wraps any failure, such as an unparsable
                    // timestamp, in a RuntimeException, so this catch replaces a half-filled
                    // report with the no-internet view.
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
     * Each field falls back to " - " when its value is null. Any exception is passed on to the
     * caller, which then shows the no-internet view.
     */
    private void setConsolidatedReportData(GetConsolidatedReportQuery.Report  consolidatedReport){
        // Repeats the caller's dialog and layout steps, so the method leaves the screen in the
        // same state even when called on its own.
        try {
            stopDialog();
            mConsolidatedReportLayout.setVisibility(View.VISIBLE);
            mCurrentReportLayout.setVisibility(View.GONE);
            // When the fields object is null, every view keeps its previous text rather than
            // showing " - ".
            if(consolidatedReport.categoryThreeFields()!=null) {
                if (Objects.requireNonNull(consolidatedReport.categoryThreeFields()).startTime() != null) {
                    // Start and end times arrive as strings holding a Unix timestamp. A
                    // non-numeric value throws NumberFormatException, which the catch passes on
                    // to the caller.
                    mStartTime.setText(DateUtils.convertUnixTimeStampToDateWithSecond(Long.parseLong(Objects.requireNonNull(Objects.requireNonNull(consolidatedReport.categoryThreeFields()).startTime()))));
                } else {
                    mStartTime.setText(" - ");
                }

                if (Objects.requireNonNull(consolidatedReport.categoryThreeFields()).endTime() != null) {
                    mEndTime.setText(DateUtils.convertUnixTimeStampToDateWithSecond(Long.parseLong(Objects.requireNonNull(Objects.requireNonNull(consolidatedReport.categoryThreeFields()).endTime()))));
                } else {
                    mEndTime.setText(" - ");
                }
                if (Objects.requireNonNull(consolidatedReport.categoryThreeFields()).totalDist() != null) {
                    // The distance is rounded by Utils.decimalRoundValue and, unlike the current
                    // summary's distance, is shown without a unit suffix.
                    mKmTravelledTv.setText("" + Utils.decimalRoundValue(consolidatedReport.categoryThreeFields().totalDist()));
                } else {
                    mKmTravelledTv.setText(" - ");
                }


                if (Objects.requireNonNull(consolidatedReport.categoryThreeFields()).totalHaltTime() != null) {
                    // The halt time is formatted by DateUtils.convertSecondInHrsAndMinutes, as are
                    // the running and idling times below.
                    mHaltTimeTv.setText(DateUtils.convertSecondInHrsAndMinutes(consolidatedReport.categoryThreeFields().totalHaltTime()));
                } else {
                    mHaltTimeTv.setText(" - ");
                }
                if (Objects.requireNonNull(consolidatedReport.categoryThreeFields()).Number_of_halts() != null) {
                    mStopTv.setText("" + Objects.requireNonNull(consolidatedReport.categoryThreeFields()).Number_of_halts());
                } else {
                    mStopTv.setText(" - ");
                }
                if (Objects.requireNonNull(consolidatedReport.categoryThreeFields()).totalRunningTime() != null) {
                    mEngineHrsTv.setText("" + DateUtils.convertSecondInHrsAndMinutes(Objects.requireNonNull(consolidatedReport.categoryThreeFields()).totalRunningTime()));
                } else {
                    mEngineHrsTv.setText(" - ");
                }

                if (Objects.requireNonNull(consolidatedReport.categoryThreeFields()).totalIdlingTime() != null) {
                    mEngineIdlingTv.setText("" + DateUtils.convertSecondInHrsAndMinutes(Objects.requireNonNull(consolidatedReport.categoryThreeFields()).totalIdlingTime()));
                } else {
                    mEngineIdlingTv.setText(" - ");
                }

                // Three cases: null shows " - ", zero shows "0%", and any other score is rounded
                // with "%" appended, so a score of 87 shows decimalRoundValue(87) followed by "%".
                if (Objects.requireNonNull(consolidatedReport.categoryThreeFields()).totalScore()!= null) {
                    if (Objects.requireNonNull(consolidatedReport.categoryThreeFields()).totalScore() != null && consolidatedReport.categoryThreeFields().totalScore()!=0){
                        // Unboxing to int is safe at this point only because both null checks
                        // above have passed.
                        int value = consolidatedReport.categoryThreeFields().totalScore();
                        mDrivingScoreTv.setText(Utils.decimalRoundValue(value) + "%");
                    }else {
                        mDrivingScoreTv.setText("0%");
                    }

                } else {
                    mDrivingScoreTv.setText(" - ");
                }

                if (Objects.requireNonNull(consolidatedReport.categoryThreeFields()).totalHaCount() != null) {
                    mHATv.setText("" + Objects.requireNonNull(consolidatedReport.categoryThreeFields()).totalHaCount());
                } else {
                    mHATv.setText(" - ");
                }

                if (Objects.requireNonNull(consolidatedReport.categoryThreeFields()).totalHbCount() != null) {
                    mHBTv.setText("" + Objects.requireNonNull(consolidatedReport.categoryThreeFields()).totalHbCount());
                } else {
                    mHBTv.setText(" - ");

                }
                if (Objects.requireNonNull(consolidatedReport.categoryThreeFields()).avgSpeed() != null) {
                    // The average speed is shown as the raw double via String.valueOf with no
                    // rounding or unit, so 42.5 appears as "42.5".
                    double value = consolidatedReport.categoryThreeFields().avgSpeed();
                    mAvgSpeed.setText(String.valueOf(value));
                } else {
                    mAvgSpeed.setText(" - ");
                }

                if (Objects.requireNonNull(consolidatedReport.categoryThreeFields()).startAddress() != null) {
                    mStartAddress.setText("" + Objects.requireNonNull(consolidatedReport.categoryThreeFields()).startAddress());
                } else {
                    mStartAddress.setText(" - ");
                }

                if (Objects.requireNonNull(consolidatedReport.categoryThreeFields()).endAddress() != null) {
                    mEndAddress.setText("" + Objects.requireNonNull(consolidatedReport.categoryThreeFields()).endAddress());
                } else {
                    mEndAddress.setText(" - ");

                }
            }
        }catch (Exception e){
            // Wrapping the exception lets the calling callback switch to the no-internet view in
            // one place.
            throw new RuntimeException(e);
        }
    }
    /**
     * Repeats the whole request with the report type, vehicle and dates read at creation, so a
     * retry cannot change what is fetched.
     */
    @OnClick(R.id.retry_button)
    public void clickRetryButton() {
             hitGetAllVehiclesAPI();
    }

    /**
     * This mirrors setConsolidatedReportData for the current-summary fields. Null values show " -
     * ", and exceptions are passed on the same way.
     */
    private void setCurrentSummaryReportData(GetCurrentSummaryQuery.Report  currentReport){
        try {
            stopDialog();
            mConsolidatedReportLayout.setVisibility(View.GONE);
            mCurrentReportLayout.setVisibility(View.VISIBLE);
            // As in the consolidated method, null fields leave the previous texts untouched.
            if(currentReport.categoryThreeFields()!=null) {
                if (Objects.requireNonNull(currentReport.categoryThreeFields()).dayStartTime() != null) {
                    mDayStartTime.setText(DateUtils.convertUnixTimeStampToDateWithSecond(Long.parseLong(Objects.requireNonNull(Objects.requireNonNull(currentReport.categoryThreeFields()).dayStartTime()))));
                } else {
                    mDayStartTime.setText(" - ");
                }

                if (Objects.requireNonNull(currentReport.categoryThreeFields()).batStatus() != null) {
                    // The battery status is shown as the server's text, without formatting.
                    mBatteryStatus.setText(Objects.requireNonNull(currentReport.categoryThreeFields()).batStatus());
                } else {
                    mBatteryStatus.setText(" - ");
                }

                if (Objects.requireNonNull(currentReport.categoryThreeFields()).currSpeed() != null) {
                    // The speed is rounded and given a " km/h" suffix, so a raw 40 shows
                    // decimalRoundValue(40) followed by " km/h".
                    mCurrentSpeed.setText(Utils.decimalRoundValue(Objects.requireNonNull(currentReport.categoryThreeFields()).currSpeed()) + " km/h");
                } else {
                    mCurrentSpeed.setText(" - ");
                }

                if (Objects.requireNonNull(currentReport.categoryThreeFields()).lastTrackTime() != null) {
                    // The last tracked time is parsed from a numeric string like the day start
                    // time, so a non-numeric value ends in the caller's no-internet view.
                    mLastTrackedTime.setText(DateUtils.convertUnixTimeStampToDateWithSecond(Long.parseLong(Objects.requireNonNull(Objects.requireNonNull(currentReport.categoryThreeFields()).lastTrackTime()))));
                } else {
                    mLastTrackedTime.setText(" - ");
                }
                if (Objects.requireNonNull(currentReport.categoryThreeFields()).distCoverToday() != null) {
                    // Today's distance gets a " km" suffix here, while the consolidated distance
                    // is shown bare.
                    mDistancesCovered.setText(Utils.decimalRoundValue(Objects.requireNonNull(currentReport.categoryThreeFields()).distCoverToday()) + " km");
                } else {
                    mDistancesCovered.setText(" - ");
                }

                if (Objects.requireNonNull(currentReport.categoryThreeFields()).dayStartAddress() != null) {
                    mDayStartAddress.setText("" + Objects.requireNonNull(currentReport.categoryThreeFields()).dayStartAddress());
                } else {
                    mDayStartAddress.setText(" - ");
                }


                if (Objects.requireNonNull(currentReport.categoryThreeFields()).currAddress() != null) {
                    mCurrentAddress.setText("" + Objects.requireNonNull(currentReport.categoryThreeFields()).currAddress());
                } else {
                    mCurrentAddress.setText(" - ");
                }

            }
        }catch (Exception e){
            throw new RuntimeException(e);
        }

    }

    /**
     * When the handler marks the failure as ignorable, the method returns before touching
     * anything, so the progress dialog and both layouts stay as they were.
     */
    @Override
    public void onGetPerformanceSumaryFailure(String error, boolean isIgnoreFailure) {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (isIgnoreFailure) {
                return;
            }
            // Hides both layouts, so no report from an earlier fetch stays visible behind the
            // error view.
            mConsolidatedReportLayout.setVisibility(View.GONE);
            mCurrentReportLayout.setVisibility(View.GONE);
            stopDialog();
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Mirrors the consolidated success path for the current-summary layout: a null report leaves
     * the layout shown but unfilled, and a wrapped exception switches to the no-internet view.
     */
    @Override
    public void onCurrentSummarySuccess(GetCurrentSummaryQuery.Report report) {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            stopDialog();

            mConsolidatedReportLayout.setVisibility(View.GONE);
            mCurrentReportLayout.setVisibility(View.VISIBLE);
            if (report != null) {
                try {
                    setCurrentSummaryReportData(report);

                } catch (Exception e) {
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
     * Same as onGetPerformanceSumaryFailure, but for the current-summary handler: an ignorable
     * failure changes nothing, and any other failure hides both layouts behind the no-internet
     * view.
     */
    @Override
    public void onCurrentSummaryFailure(String error, boolean isIgnoreFailure) {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (isIgnoreFailure) {
                return;
            }
            mConsolidatedReportLayout.setVisibility(View.GONE);
            mCurrentReportLayout.setVisibility(View.GONE);
            stopDialog();
            mNoPerformanceList.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Posting through runOnUiThread lets hitGetAllVehiclesAPI call this from any thread; on the
     * main thread the action runs at once.
     */
    private void showDialog() {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            // The null check covers calls made before onCreateView has built the dialog.
            if (wpProgressDialog != null) {
                wpProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
            }
        });
    }

    /**
     * Called from every success and failure path, so it may run when no dialog is showing; it
     * needs an attached activity, like showDialog.
     */
    private void stopDialog() {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (wpProgressDialog != null) {
                wpProgressDialog.stop();
            }
        });
    }

    /**
     * These required interface methods are left empty, so any result delivered through them is
     * dropped; only the Today variant fills the consolidated layout.
     */
    @Override
    public void onGetPerformanceSummarySuccessMonths(GetConsolidatedReportQuery.Report report) {

    }

    /**
     * Driving statistics results are also ignored by this fragment.
     */
    @Override
    public void onGetPerformanceSummaryDrivingStatisticsSuccess(GetCategoryThreeReportQuery.GetCategoryThreeReport getTripDrivingStatesticsData) {

    }

    /**
     * Trip results are dropped like the monthly ones.
     */
    @Override
    public void onGetPerformanceSummarySuccessTrip(GetConsolidatedReportQuery.Report report) {

    }

    /**
     * Yesterday results are dropped as well; this fragment never asks for them.
     */
    @Override
    public void onGetPerformanceSummarySuccessYesterday(GetConsolidatedReportQuery.Report report) {

    }
}
