/*
 * Shows a vehicle's day-wise report as a list. onCreateView binds the views, creates the progress
 * dialog and network handler, then reads the arguments set by newInstance and sends the request at
 * once. The reply comes back through onDayWiseReportSuccess or onDayWiseReportFailure. Both stop
 * the dialog, then either fill the RecyclerView from the dayWiseReports field or hide it behind
 * the error panel. Every view change is posted through the host activity's runOnUiThread, so the
 * callbacks can run on any thread. The retry button resends the same request with the stored
 * arguments.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.reports;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.Reports.GetDayWiseReportQuery;
import com.ralrerel.iocl.activities.telematics.reports.TelematicsAllReportsActivity;
import com.ralrerel.iocl.adapter.telematics.reports.daywise.DayWiseReportAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.DayWiseReportNetworkCallBackHandler;
import com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.daywisereports.DayWiseReport;
import com.ralrerel.iocl.networkcallhandler.telematics.reportdetails.DayWiseReportNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DayWiseReportFragment extends Fragment implements DayWiseReportNetworkCallBackHandler {

    /**
     * Host activity, captured in onCreateView and used for resources, the network check and the
     * dialog, so it is null before that point.
     */
    private Context mContext;
    public static final String TAG = "DayWiseReportFragment";
    private PreferenceManager mPreferenceManager;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.header_layout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.error_details_text)
    public TextView mErrorDetailsText;
    @BindView(R.id.no_internet_view)
    public LinearLayout mNoInternetView;
    private WPProgressDialog wpProgressDialog;
    private DayWiseReportNetworkCallHandler dayWiseReportNetworkCallHandler;
    /**
     * Filled by readBundle. They stay empty when no arguments were set, and then onResume sets no
     * title; actionBarName is also the report type that hitReportsAPI compares with "Day Wise".
     */
    private String actionBarName = "", fromDate = "", toDate = "", vehicleNumber = "", vehicleId = "";
    /**
     * The adapter is given this same list, so each success rebuilds it in place before a new
     * adapter is attached.
     */
    private ArrayList<DayWiseReport> dayWiseReports = new ArrayList<>();
    /**
     * Packs the five strings under the keys readBundle reads back, so the keys must match on both
     * sides (the vehicle number goes under "vehiclenumber"). reportType must equal "Day Wise",
     * ignoring case, or hitReportsAPI sends no request.
     */
    public static DayWiseReportFragment newInstance(String vehicleNumber, String VehicleId,String startDate, String endDate,
                                                         String reportType) {
        Bundle args = new Bundle();
        args.putString("vehicleId", VehicleId);
        args.putString("vehiclenumber",vehicleNumber);
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);
        args.putString("reportType", reportType);
        DayWiseReportFragment fragment = new DayWiseReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // HaltAndIdleReportFragment inflates the same layout, so it must hold the four bound views
        // and the retry button.
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.halt_idling_report_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // These must be set before readBundle runs, because it sends the request, and that request
        // reads mContext, mPreferenceManager and the network handler.
        mContext = getActivity();
        mPreferenceManager = PreferenceManager.getInstance();
        wpProgressDialog = new WPProgressDialog(mContext);
        dayWiseReportNetworkCallHandler = new DayWiseReportNetworkCallHandler(this);
        Bundle bundle = this.getArguments();
        readBundle(bundle);
        return rootView;
    }
    /**
     * With no arguments nothing is stored and no request goes out until retry is tapped. A key
     * that is absent gives null.
     */
    private void readBundle(Bundle arguments) {
        if (arguments != null) {
            try {
                vehicleId = arguments.getString("vehicleId");
                vehicleNumber = arguments.getString("vehiclenumber");
                fromDate = arguments.getString("startDate");
                toDate = arguments.getString("endDate");
                actionBarName = arguments.getString("reportType");
                hitReportsAPI();
            } catch (Exception e) {
            }
        }
    }
    /**
     * Sets the title as "<vehicle number> - <report type> Report", for example "AB12 - Day Wise
     * Report", and tracks the screen under the report type. The cast requires the host to be
     * TelematicsAllReportsActivity; any exception here, a failed cast included, is dropped and the
     * title stays unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if ((!actionBarName.equalsIgnoreCase("")) && (!vehicleNumber.equalsIgnoreCase(""))) {
                Objects.requireNonNull(getActivity());
                ((TelematicsAllReportsActivity) getActivity()).setTitle(vehicleNumber + " - " + actionBarName + " Report");
                IOCLXtraPowerApplication.getInstance().trackScreen(actionBarName);
            }
        } catch (Exception e) {

        }
    }
    /**
     * Checks in order for a stored GraphQL key and then a network. If either is missing, or
     * anything throws, the error panel shows the default no-internet text and the dialog is
     * stopped. The dialog is shown before the report-type check, and it is closed only by a later
     * callback.
     */
    private void hitReportsAPI() {
        try {
            if (!mPreferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")) {
                if (Utils.isNetworkAvailable(mContext)) {
                    showDialog();
                    if (actionBarName.equalsIgnoreCase("Day Wise")) {
                        dayWiseReportNetworkCallHandler.getDayWiseReport(vehicleId, fromDate, toDate,
                                mPreferenceManager.getTelematicsGraphQLLoginID());
                    }
                } else {
                    setErrorText("");
                    stopDialog();
                }
            } else {
                setErrorText("");
                stopDialog();
            }
        } catch (Exception e) {
            setErrorText("");
            stopDialog();
        }
    }
    /**
     * Both dialog helpers post to the UI thread because the network callbacks also call them;
     * Objects.requireNonNull throws when the fragment has no activity.
     */
    private void showDialog() {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (wpProgressDialog != null)
                wpProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
        });
    }
    private void stopDialog() {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (wpProgressDialog != null)
                wpProgressDialog.stop();
        });
    }
    /**
     * Builds a new layout manager and adapter over dayWiseReports on each call, so a retry
     * replaces the list rather than adding to it. The try only guards posting the runnable, not
     * the work inside it.
     */
    private void setupRecycleView() {
        try {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                mRecyclerView.setLayoutManager(linearLayoutManager);
                DayWiseReportAdapter adapter = new DayWiseReportAdapter(mContext,dayWiseReports);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setVisibility(View.VISIBLE);
                mNoInternetView.setVisibility(View.GONE);
            });
        } catch (Exception e) {
            setErrorText("");
        }
    }

    /**
     * An empty text selects the default no-internet message, and any other text is shown as given.
     * In both cases the list is hidden and the error panel shown.
     */
    private void setErrorText(String text) {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            mRecyclerView.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            if (!text.equalsIgnoreCase(""))
                mErrorDetailsText.setText(text);
            else
                mErrorDetailsText.setText(mContext.getResources().getString(R.string.error_no_internet_connection));
        });
    }

    /**
     * Returns at once when detached, since every UI helper needs the activity. Each field row
     * becomes one DayWiseReport, and its speed text is speedMinMax followed, when avgSpeed is
     * present, by "," plus the average-speed label and the value. For example, S with average A
     * gives "S,<label>A", and S with no average gives just "S". A null or empty list shows the
     * no-data message; an exception shows the no-internet text.
     */
    @Override
    public void onDayWiseReportSuccess(List<GetDayWiseReportQuery.CategoryTwoField> data) {
        if (getActivity() == null)
            return;
        try {
            stopDialog();
            if (data != null) {
                if (data.size() > 0) {
                    dayWiseReports.clear();
                    for (int i = 0; i < data.size(); i++) {
                        GetDayWiseReportQuery.CategoryTwoField dayWiseModel = data.get(i);
                        StringBuilder ff = new StringBuilder();
                        ff.append(dayWiseModel.speedMinMax());
                        if(dayWiseModel.avgSpeed() != null) {
                            ff.append(",");
                            ff.append(mContext.getResources().getString(R.string.avg_speed__));
                            ff.append(dayWiseModel.avgSpeed());
                        }
                        DayWiseReport dayWiseReport = new DayWiseReport(dayWiseModel.date(),dayWiseModel.startTime(),
                                dayWiseModel.endTime(),dayWiseModel.startAddress(),dayWiseModel.endAddress(),dayWiseModel.totalDist(),
                                ff.toString(),dayWiseModel.travelledAreas());
                        // Rows go into the field list, which is cleared first, so each success
                        // replaces the rows already held.
                        dayWiseReports.add(dayWiseReport);
                    }
                    if(dayWiseReports.size() > 0){
                        setupRecycleView();
                    }else{
                        setErrorText(mContext.getResources().getString(R.string.there_is_no_data_available_Vehicle));
                    }
                }else{
                    setErrorText(mContext.getResources().getString(R.string.there_is_no_data_available_Vehicle));
                }
            }else{
                setErrorText(mContext.getResources().getString(R.string.there_is_no_data_available_Vehicle));
            }
        } catch (Exception e) {
            setErrorText("");
        }
    }
    /**
     * A non-empty message from the handler is shown as given, and a null or empty one falls back
     * to the no-internet text.
     */
    @Override
    public void onDayWiseReportFailure(String errorMessage, boolean isInternetIssue) {
        if (getActivity() == null)
            return;
        try {
            stopDialog();
            if (errorMessage != null && !errorMessage.equalsIgnoreCase("")) {
                setErrorText(errorMessage);
            } else
                setErrorText("");
        }
        catch (Resources.NotFoundException e) {
            setErrorText("");
        }
    }
    /**
     * Wired to the retry button; it resends the request with the values that readBundle stored.
     */
    @OnClick(R.id.retry_button)
    public void clickReturnButton() {
        hitReportsAPI();
    }
}
