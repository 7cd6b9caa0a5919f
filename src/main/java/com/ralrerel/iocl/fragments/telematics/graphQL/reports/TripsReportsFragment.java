/*
 * Shows a trip report for one vehicle. newInstance packs the vehicle and date arguments into a
 * Bundle. onCreateView binds the views, builds its helpers and reads those arguments, which starts
 * the request straight away. TripReportNetworkCallHandler reports back through onTripReportSuccess
 * or onTripReportFailure. On success each returned row becomes a TripReports entry shown in the
 * recycler view; on failure, or when no rows come back, an error panel replaces the list. Every
 * view change is posted with runOnUiThread, so the callbacks can use it whatever thread they
 * arrive on. The retry button reruns the request with the stored fields.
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

    public static final String TAG = "TripsReportsFragment";
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.header_layout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.error_details_text)
    public TextView mErrorDetailsText;
    @BindView(R.id.no_internet_view)
    public LinearLayout mNoInternetView;

    private PreferenceManager mPreferenceManager;
    private Context mContext;
    private WPProgressDialog wpProgressDialog;
    /**
     * These start as "" so that the equalsIgnoreCase checks work before readBundle runs. If a key
     * is missing, Bundle.getString returns null, the later comparison throws, and the enclosing
     * try blocks swallow it.
     */
    private String actionBarName = "", fromDate = "", vehicleNumber = "", toDate = "", vehicleId = "";
    /**
     * One list instance for the fragment's whole life. It is refilled on each success and passed
     * to a new adapter.
     */
    private ArrayList<TripReports> tripReportsList = new ArrayList<>();
    private TripReportNetworkCallHandler tripReportNetworkCallHandler;


    public TripsReportsFragment() {
        //Do nothing
    }

    /**
     * orderStatus is stored under "reportType" and later becomes actionBarName. Only the value
     * "Trip", in any case, makes hitReportsAPI send a request.
     */
    public static TripsReportsFragment newInstance(String vehicleNum, String vehId,
                                                   String sDate, String eDate, String orderStatus) {
        TripsReportsFragment fragment = new TripsReportsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("vehicleId", vehId);
        bundle.putString("vehiclenumber", vehicleNum);
        bundle.putString("startDate", sDate);
        bundle.putString("endDate", eDate);
        bundle.putString("reportType", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The views are bound, and mContext, mPreferenceManager, the dialog and the call handler
        // are all set, before readBundle runs. readBundle calls hitReportsAPI, which needs every
        // one of them.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.halt_idling_report_fragment, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        mPreferenceManager = PreferenceManager.getInstance();
        wpProgressDialog = new WPProgressDialog(mContext);
        tripReportNetworkCallHandler = new TripReportNetworkCallHandler(this);
        readBundle(getArguments());
        return view;
    }

    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                vehicleId = bundle.getString("vehicleId");
                vehicleNumber = bundle.getString("vehiclenumber");
                fromDate = bundle.getString("startDate");
                toDate = bundle.getString("endDate");
                actionBarName = bundle.getString("reportType");
                // The request starts each time the view is created, not in onResume. Returning to
                // the fragment without recreating its view does not reload the report.
                hitReportsAPI();
            } catch (Exception e) {
                //do nothing
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The title is set only when both values are non-empty, for example "MH12AB1234 - Trip
            // Report". If the host is not a TelematicsAllReportsActivity, the cast throws, the
            // exception is swallowed, and the title is left as it was.
            if (!actionBarName.equalsIgnoreCase("") && !vehicleNumber.equalsIgnoreCase("")) {
                ((TelematicsAllReportsActivity) Objects.requireNonNull(getActivity())).setTitle(vehicleNumber + " - " + actionBarName + " Report");
                IOCLXtraPowerApplication.getInstance().trackScreen(actionBarName);
            }
        } catch (Exception e) {
            //Do nothing
        }
    }

    private void hitReportsAPI() {
        try {
            // An empty GraphQL key is handled the same way as no network. Both show the panel with
            // the default no-internet text.
            if (!mPreferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")) {
                if (Utils.isNetworkAvailable(mContext)) {
                    showDialog();
                    if (actionBarName.equalsIgnoreCase("Trip")) {
                        tripReportNetworkCallHandler.getTripsReport(vehicleId, fromDate, toDate, mPreferenceManager.getTelematicsGraphQLLoginID());
                    }
                } else {
                    // Passing "" makes setErrorText fall back to the no-internet string.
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

    private void showDialog() {
        // requireNonNull throws if the fragment is detached. Callers must therefore be attached,
        // or catch the exception as hitReportsAPI does.
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (wpProgressDialog != null) {
                wpProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
            }
        });
    }

    private void stopDialog() {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (wpProgressDialog != null) {
                wpProgressDialog.stop();
            }
        });
    }

    /**
     * Builds a new vertical layout manager and adapter on every successful response, then shows
     * the list and hides the error panel.
     */
    private void setupRecycleView() {
        try {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                mRecyclerView.setLayoutManager(layoutManager);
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
     * errorMessage must not be null: the check inside the runnable would throw on the UI thread.
     * "" selects the default no-internet message, and any other text is shown as given.
     */
    private void setErrorText(String errorMessage) {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            mRecyclerView.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            if (!errorMessage.equalsIgnoreCase("")) {
                mErrorDetailsText.setText(errorMessage);
            } else {
                mErrorDetailsText.setText(mContext.getResources().getString(R.string.error_no_internet_connection));
            }
        });
    }

    @Override
    public void onTripReportSuccess(List<GetTripsReportQuery.CategoryTwoField> tripReport) {
        try {
            stopDialog();
            // A null or empty response shows the "no data" message instead of an empty list.
            if (tripReport != null && tripReport.size() > 0) {
                tripReportsList.clear();
                for (int i = 0; i < tripReport.size(); i++) {
                    GetTripsReportQuery.CategoryTwoField categoryTwoField = tripReport.get(i);

                    // Copies the sixteen query fields, in order, into one TripReports row per
                    // returned item.
                    TripReports tripRepo = new TripReports(categoryTwoField.tripName(), categoryTwoField.scheduledStartTimeAndLoc(),
                            categoryTwoField.actualStartTimeAndLoc(), categoryTwoField.scheduledEndTimeAndLoc(),
                            categoryTwoField.actualEndTimeAndLoc(), categoryTwoField.routeBreaches(),
                            categoryTwoField.wayPointInOuts(), categoryTwoField.totalDist(),
                            categoryTwoField.totalRunningTime(), categoryTwoField.totalHaltTime(),
                            categoryTwoField.totalHaCount(), categoryTwoField.totalHbCount(),
                            categoryTwoField.avgSpeed(), categoryTwoField.totalIdlingTime(),
                            categoryTwoField.totalOsDist(), categoryTwoField.maxSpeed());
                    // Rows replace the previous contents of tripReportsList, and that same list is
                    // handed to a new adapter.
                    tripReportsList.add(tripRepo);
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
            // This checks for an attached activity first, because setErrorText requires one.
            if (getActivity() != null) {
                setErrorText("");
            }
        }
    }

    @Override
    public void onTripReportFailure(String errorMessage, boolean getEntityFailure) {
        try {
            stopDialog();
            // A null or empty failure message falls back to the default no-internet text.
            if (errorMessage != null && !errorMessage.equalsIgnoreCase("")) {
                setErrorText(errorMessage);
            } else {
                setErrorText("");
            }
        } catch (Exception e) {
            if (getActivity() != null) {
                setErrorText("");
            }
        }

    }

    /**
     * clickReturnButton does nothing but hitReportsAPI, so a retry sends the same request again
     * with the vehicle, dates and report type already stored.
     */
    @OnClick(R.id.retry_button)
    public void clickReturnButton() {
        hitReportsAPI();
    }
}
