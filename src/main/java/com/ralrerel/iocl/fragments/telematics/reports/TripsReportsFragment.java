/*
 * Shows one vehicle's trip report for a date range as a vertical list, or an error panel when
 * there is no key, no network, no data or a failed request. newInstance packs the vehicle and
 * range into arguments. onCreateView binds the views, builds the progress dialog and the network
 * handler with this fragment as its callback, then reads the arguments and starts the request at
 * once. The handler answers through onTripReportSuccess or onTripReportFailure, which stop the
 * dialog and either fill the list or show the error panel. The retry button repeats the same
 * request with the stored values.
 */
package com.ralrerel.iocl.fragments.telematics.reports;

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
import butterknife.Unbinder;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.Reports.GetTripsReportQuery;
import com.ralrerel.iocl.activities.telematics.reports.TelematicsAllReportsActivity;
import com.ralrerel.iocl.adapter.telematics.reports.trip.TripReportAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.TripReportNetworkCallBackHandler;
import com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.tripreports.TripReports;
import com.ralrerel.iocl.networkcallhandler.telematics.reportdetails.TripReportNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TripsReportsFragment extends Fragment implements TripReportNetworkCallBackHandler {

    public static final String TAG = TripsReportsFragment.class.getSimpleName();

    private Context mContext;
    private PreferenceManager mPreferenceManager;

    /**
     * Created with this fragment as callback, so results come back through onTripReportSuccess or
     * onTripReportFailure.
     */
    private TripReportNetworkCallHandler tripReportNetworkCallHandler;
    private WPProgressDialog wpProgressDialog;
    private Unbinder unbinder;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.header_layout)
    LinearLayout mHeaderLayout;

    @BindView(R.id.error_details_text)
    public TextView mErrorDetailsText;

    @BindView(R.id.no_internet_view)
    public LinearLayout mNoInternetView;

    /**
     * Empty defaults let the emptiness checks in onResume run before readBundle replaces them with
     * the argument values.
     */
    private String actionBarName = "";
    private String fromDate = "";
    private String toDate = "";
    private String vehicleNumber = "";
    private String vehicleId = "";

    /**
     * Kept across requests and handed by reference to each new adapter built in setupRecycleView.
     */
    private ArrayList<TripReports> tripReportsList = new ArrayList<>();

    public TripsReportsFragment() {
    }

    /**
     * reportName is stored under reportType and later used both in the screen title and to choose
     * the request; in this code only "Trip" (any case) sends one.
     */
    public static TripsReportsFragment newInstance(String vehicleNumber, String vehicleId, String fromDate, String toDate, String reportName) {
        TripsReportsFragment fragment = new TripsReportsFragment();
        Bundle args = new Bundle();
        args.putString("vehicleId", vehicleId);
        args.putString("vehiclenumber", vehicleNumber);
        args.putString("startDate", fromDate);
        args.putString("endDate", toDate);
        args.putString("reportType", reportName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the halt_idling_report_fragment layout, so that layout must contain every id the
        // binding looks up, including retry_button.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.halt_idling_report_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mContext = getActivity();
        mPreferenceManager = PreferenceManager.getInstance();
        wpProgressDialog = new WPProgressDialog(mContext);
        tripReportNetworkCallHandler = new TripReportNetworkCallHandler(this);
        // Must come after the handler, dialog and preference manager are set, because readBundle
        // calls hitReportsAPI immediately.
        readBundle(getArguments());
        return rootView;
    }

    private void readBundle(Bundle bundle) {
        // hitReportsAPI handles its own failures, so this catch only covers reading the bundle.
        try {
            if (bundle != null) {
                vehicleId = bundle.getString("vehicleId");
                vehicleNumber = bundle.getString("vehiclenumber");
                fromDate = bundle.getString("startDate");
                toDate = bundle.getString("endDate");
                actionBarName = bundle.getString("reportType");
                hitReportsAPI();
            }
        } catch (Exception e) {
            /**
             * do nothing
             */
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop a repeated onDestroyView from calling unbind twice, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // With vehicleNumber "V1" and actionBarName "Trip", the title becomes "V1 - Trip
            // Report". The cast expects the host to be TelematicsAllReportsActivity, and any
            // exception here is ignored.
            if (!actionBarName.equalsIgnoreCase("") && !vehicleNumber.equalsIgnoreCase("")) {
                ((TelematicsAllReportsActivity) Objects.requireNonNull(getActivity())).
                        setTitle(vehicleNumber + " - " + actionBarName + " Report");
                IOCLXtraPowerApplication.getInstance().trackScreen(actionBarName);
            }
        } catch (Exception e) {
            /** do nothing */
        }
    }

    /**
     * This method will call reports API
     */
    private void hitReportsAPI() {
        try {
            // An empty GraphQL key and a missing network both end in setErrorText(""), which shows
            // the no-internet message.
            if (!mPreferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")) {
                if (Utils.isNetworkAvailable(mContext)) {
                    showDialog();
                    // The dialog is shown before this check, and the request is sent only when the
                    // report type equals "Trip" ignoring case, using the stored login ID.
                    if (actionBarName.equalsIgnoreCase("Trip")) {
                        tripReportNetworkCallHandler.getTripsReport(vehicleId, fromDate, toDate, mPreferenceManager.getTelematicsGraphQLLoginID());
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
     * This method will show dialog
     */
    private void showDialog() {
        // Dialog, list and error updates are posted to the UI thread, so they run there whichever
        // thread a callback arrives on. requireNonNull throws if the fragment has no activity.
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (wpProgressDialog != null) {
                wpProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
            }
        });
    }

    /**
     * this method will stop dialog
     */
    private void stopDialog() {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (wpProgressDialog != null) {
                wpProgressDialog.stop();
            }
        });
    }

    /**
     * This method call used for setup Recycle view
     */
    private void setupRecycleView() {
        try {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                // The views are null after unbind, so a task that runs once the view is destroyed
                // does nothing.
                if (mRecyclerView == null) return;
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                mRecyclerView.setLayoutManager(layoutManager);
                // A fresh adapter is built over the shared list on each success, replacing any
                // earlier one.
                TripReportAdapter tripReportAdapter = new TripReportAdapter(mContext, tripReportsList);
                mRecyclerView.setAdapter(tripReportAdapter);
                mRecyclerView.setVisibility(View.VISIBLE);
                mNoInternetView.setVisibility(View.GONE);
            });
        } catch (Exception e) {
            setErrorText("");
        }
    }

    /**
     * this method will show error message
     *
     * @param displayMessage errorMessage
     */
    private void setErrorText(String displayMessage) {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (mRecyclerView == null) return;
            mRecyclerView.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            // An empty message stands for a generic failure and shows the no-internet string; any
            // other text, such as a server message, is shown as given.
            if (!displayMessage.equalsIgnoreCase("")) {
                mErrorDetailsText.setText(displayMessage);
            } else {
                mErrorDetailsText.setText(mContext.getResources().getString(R.string.error_no_internet_connection));
            }
        });
    }

    @Override
    public void onTripReportSuccess(List<GetTripsReportQuery.CategoryTwoField> tripsReportObj) {
        // Returns early when detached, because the dialog and view helpers call requireNonNull on
        // getActivity.
        if (getActivity() == null) return;
        try {
            stopDialog();
            // A null or empty result shows the no-data message instead of the list.
            if (tripsReportObj != null && tripsReportObj.size() > 0) {
                TripReports tripReports;
                tripReportsList.clear();
                for (int i = 0; i < tripsReportObj.size(); i++) {
                    GetTripsReportQuery.CategoryTwoField tripReport = tripsReportObj.get(i);
                    // Each query row is copied field by field into a TripReports, so the list
                    // keeps the order of tripsReportObj.
                    tripReports = new TripReports(tripReport.tripName(), tripReport.scheduledStartTimeAndLoc(), tripReport.actualStartTimeAndLoc(),
                            tripReport.scheduledEndTimeAndLoc(), tripReport.actualEndTimeAndLoc(),
                            tripReport.routeBreaches(), tripReport.wayPointInOuts(), tripReport.totalDist(), tripReport.totalRunningTime(),
                            tripReport.totalHaltTime(), tripReport.totalHaCount(), tripReport.totalHbCount(), tripReport.avgSpeed(), tripReport.totalIdlingTime(),
                            tripReport.totalOsDist(), tripReport.maxSpeed());
                    // tripReportsList lives as long as the fragment, so it is cleared before
                    // each successful call fills it.
                    tripReportsList.add(tripReports);
                }
                if (tripReportsList.size() > 0) {
                    setupRecycleView();
                } else {
                    setErrorText(mContext.getResources().getString(R.string.there_is_no_data_available_Vehicle));
                }
            } else {
                setErrorText(mContext.getResources().getString(R.string.there_is_no_data_available_Vehicle));
            }
        } catch (Exception e) {
            setErrorText("");
        }
    }

    @Override
    public void onTripReportFailure(String message, boolean isInternetFailure) {
        if (getActivity() == null) return;
        try {
            stopDialog();
            // A null or empty message falls back to the no-internet text.
            if (message != null && !message.equalsIgnoreCase("")) {
                setErrorText(message);
            } else {
                setErrorText("");
            }
        } catch (Resources.NotFoundException e) {
            setErrorText("");
        }
    }

    @OnClick(R.id.retry_button)
    public void clickReturnButton() {
        // Retry reuses the values read from the arguments and reruns every check in hitReportsAPI.
        hitReportsAPI();
    }
}
