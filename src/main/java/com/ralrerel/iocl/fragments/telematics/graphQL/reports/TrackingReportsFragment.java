/*
 * Shows a tracking report for one vehicle and date range. newInstance packs the vehicle, dates,
 * report name and sampling offset into arguments. onCreateView reads them and sends the request at
 * once through TrackingReportNetworkCallHandler, which answers through onTrackingReportSuccess or
 * onTrackingReportFailure on this fragment. Success fills the shared trackingReportsList and shows
 * the list with its header. An empty result, a failure, a missing key or no network shows the
 * error panel instead, and its retry button sends the same request again. The progress dialog and
 * all view changes are posted to the UI thread.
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.Reports.GetTrackingReportQuery;
import com.ralrerel.iocl.activities.telematics.reports.TelematicsAllReportsActivity;
import com.ralrerel.iocl.adapter.telematics.reports.tracking.TrackingReportsAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.TrackingReportNetworkCallBackHandler;
import com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.trackingreports.TrackingReport;
import com.ralrerel.iocl.networkcallhandler.telematics.reportdetails.TrackingReportNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Tracking report of one vehicle for a date range: the track sampled every timeOffset minutes
 * (time, speed, distance so far, address, battery). Same screen shape as the AOI/Panic report.
 */
public class TrackingReportsFragment extends Fragment implements TrackingReportNetworkCallBackHandler {
    public static final String TAG = "TrackingReportsFragment";
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.header_layout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.error_details_text)
    public TextView mErrorDetailsText;
    @BindView(R.id.no_internet_view)
    public LinearLayout mNoInternetView;
    private Context mContext;
    private String actionBarName = "";
    /**
     * Empty defaults keep onResume's title check from running before the arguments are read.
     */
    private String fromDate = "", toDate = "", vehicleNumber = "", vehicleId = "";
    /**
     * Passed unchanged to the request; it is 0 when the argument is absent.
     */
    private int timeOffset;
    private PreferenceManager mPreferenceManager;
    private TrackingReportNetworkCallHandler trackingReportNetworkCallHandler;
    private WPProgressDialog wpProgressDialog;
    /**
     * One list serves the fragment's whole life; each success clears it before refilling, so a
     * retry replaces rows instead of appending to them.
     */
    private final ArrayList<TrackingReport> trackingReportsList = new ArrayList<>();

    /**
     * The keys here must match those in readBundle, including the lower-case 'vehiclenumber' and
     * 'timeoffset'.
     */
    public static TrackingReportsFragment newInstance(String vehicleNumber, String vehicleId, String startDate, String endDate,
                                                      String actionBarName, int timeOffset) {
        Bundle bundle = new Bundle();
        bundle.putString("vehicleId", vehicleId);
        bundle.putString("vehiclenumber", vehicleNumber);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        bundle.putString("reportType", actionBarName);
        bundle.putInt("timeoffset", timeOffset);
        TrackingReportsFragment fragment = new TrackingReportsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.tracking_report_fragment, container, false);
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        mPreferenceManager = PreferenceManager.getInstance();
        // The dialog and call handler are built before readBundle because readBundle sends the
        // request immediately.
        wpProgressDialog = new WPProgressDialog(mContext);
        trackingReportNetworkCallHandler = new TrackingReportNetworkCallHandler(this);
        readBundle(getArguments());
        return rootView;
    }

    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                vehicleId = bundle.getString("vehicleId");
                vehicleNumber = bundle.getString("vehiclenumber");
                fromDate = bundle.getString("startDate");
                toDate = bundle.getString("endDate");
                actionBarName = bundle.getString("reportType");
                // This runs on every onCreateView, so a view that is re-created when the fragment
                // comes back from the back stack asks again.
                timeOffset = bundle.getInt("timeoffset", 0);
                hitReportsAPI();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The title is set only when both the report name and the vehicle number are
            // non-empty. A host other than TelematicsAllReportsActivity, or a null argument,
            // throws here and the exception is silently ignored.
            if (!actionBarName.equalsIgnoreCase("") && !vehicleNumber.equalsIgnoreCase("")) {
                FragmentActivity activity = Objects.requireNonNull(getActivity());
                ((TelematicsAllReportsActivity) activity).setTitle(vehicleNumber + " - " + actionBarName + " Report");
                IOCLXtraPowerApplication.getInstance().trackScreen(actionBarName);
            }
        } catch (Exception e) {
        }
    }

    /** Asks only with a telematics key and a network; otherwise shows the no-internet text. */
    private void hitReportsAPI() {
        try {
            // An empty telematics key is treated like no network: the error panel shows the
            // generic no-internet text.
            if (!mPreferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("") && Utils.isNetworkAvailable(mContext)) {
                showDialog();
                mNoInternetView.setVisibility(View.GONE);
                // Both dates go to the handler as the strings received, together with the stored
                // login id and the offset.
                trackingReportNetworkCallHandler.getTrackingReport(vehicleId, fromDate, toDate,
                        mPreferenceManager.getTelematicsGraphQLLoginID(), timeOffset);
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
        // Posted to the UI thread so it can be called from the network callbacks on whatever
        // thread they run; requireNonNull throws if the fragment has left its activity.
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

    private void setupRecycleView() {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            // A new adapter over the shared list is set on each success.
            mRecyclerView.setAdapter(new TrackingReportsAdapter(mContext, trackingReportsList));
            mRecyclerView.setVisibility(View.VISIBLE);
            mHeaderLayout.setVisibility(View.VISIBLE);
            mNoInternetView.setVisibility(View.GONE);
        });
    }

    /** An empty message shows the generic no-internet text. */
    private void setErrorText(String message) {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            mRecyclerView.setVisibility(View.GONE);
            mHeaderLayout.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            // Example: a failure with the message "Session expired" shows that text, while a null
            // message becomes "" in onTrackingReportFailure and shows the no-internet string.
            if (!message.equalsIgnoreCase("")) {
                mErrorDetailsText.setText(message);
            } else {
                mErrorDetailsText.setText(mContext.getResources().getString(R.string.error_no_internet_connection));
            }
        });
    }

    @Override
    public void onTrackingReportSuccess(List<GetTrackingReportQuery.Report> reports) {
        // Returns early when the fragment is detached, since every UI helper needs the activity.
        if (getActivity() == null) {
            return;
        }
        try {
            stopDialog();
            trackingReportsList.clear();
            if (reports != null) {
                for (GetTrackingReportQuery.Report report : reports) {
                    trackingReportsList.add(new TrackingReport(report.dateTime(), report.speed(), report.cumDist(),
                            report.address(), report.batStatus()));
                }
            }
            // A null or empty report list shows the no-data message rather than an empty table.
            if (trackingReportsList.size() > 0) {
                setupRecycleView();
            } else {
                setErrorText(mContext.getResources().getString(R.string.there_is_no_data_available_Vehicle));
            }
        } catch (Exception e) {
            // Any error while mapping rows falls back to the generic no-internet text.
            setErrorText("");
        }
    }

    @Override
    public void onTrackingReportFailure(String message, boolean isDeviceDetail) {
        if (getActivity() == null) {
            return;
        }
        // The dialog is stopped before the error shows, so a failure does not leave the spinner
        // up.
        stopDialog();
        setErrorText(message != null ? message : "");
    }

    @OnClick({R.id.retry_button})
    public void clickReturnButton() {
        // Retry resends with the arguments already read, and re-checks the key and the network
        // first.
        hitReportsAPI();
    }
}
