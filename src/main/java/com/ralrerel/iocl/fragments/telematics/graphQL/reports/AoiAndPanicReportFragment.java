/*
 * Shows one vehicle's AOI IN/OUT or Panic report for a date range as a list, or an error panel in
 * its place. newInstance packs the vehicle, dates and report type into arguments. onCreateView
 * binds the views, builds the network handler with this fragment as its callback, then reads those
 * arguments, which sends the request. The four success and failure callbacks stop the progress
 * dialog and then either fill the shared report list and attach an adapter, or call setErrorText.
 * The retry button repeats the same request, and every view change is posted through
 * runOnUiThread.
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
import com.ralrerel.iocl.Reports.GetAOIReportQuery;
import com.ralrerel.iocl.Reports.GetPanicReportQuery;
import com.ralrerel.iocl.activities.telematics.reports.TelematicsAllReportsActivity;
import com.ralrerel.iocl.adapter.telematics.reports.aoi.AOIReportsAdapter;
import com.ralrerel.iocl.adapter.telematics.reports.panic.PanicReportsAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.aoipanic.AOIPanicReportNetworkCallBackHandler;
import com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.aoireports.AOIReports;
import com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.panicreports.PanicReports;
import com.ralrerel.iocl.networkcallhandler.telematics.reportdetails.AOIPanicReportNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements the report callback interface so the handler created in onCreateView can hand results
 * back to this instance.
 */
public class AoiAndPanicReportFragment extends Fragment implements AOIPanicReportNetworkCallBackHandler {
    public static final String TAG = "AoiAndPanicReportFragment";
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.header_layout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.error_details_text)
    public TextView mErrorDetailsText;
    /**
     * Error panel that holds the retry button and the message text; setErrorText shows it and
     * hides the list and header, and the list setups do the reverse.
     */
    @BindView(R.id.no_internet_view)
    public LinearLayout mNoInternetView;
    private Context mContext;
    private String actionBarName = "";
    /**
     * The empty defaults stay when no arguments were set; then onResume skips the title and no
     * request is sent, because readBundle only starts the request for a non-null bundle. A missing
     * key yields null, which makes the later string checks throw; onResume swallows that, and
     * hitReportsAPI turns it into the error panel.
     */
    private String fromDate = "", toDate = "", vehicleNumber = "", vehicleId = "";
    private PreferenceManager mPreferenceManager;
    private AOIPanicReportNetworkCallHandler aoiPanicReportNetworkCallHandler;
    private WPProgressDialog wpProgressDialog;

    /**
     * Rows for the AOI adapter; onAOISuccess clears and refills this same list before a new
     * adapter is attached to it.
     */
    private ArrayList<AOIReports> aoiReportsList = new ArrayList<>();
    /**
     * Rows for the panic adapter, refilled the same way by onPanicSuccess.
     */
    private ArrayList<PanicReports> panicReportsList = new ArrayList<>();

    /**
     * The report type is stored under "reportType" and later read into actionBarName, which both
     * picks the query and builds the title; a request is sent only for "AOI IN/OUT" or "Panic", in
     * any letter case.
     */
    public static AoiAndPanicReportFragment newInstance(String vehicleNumber, String vehicleId, String startDate, String endDate, String actionBarName) {
        Bundle bundle = new Bundle();
        bundle.putString("vehicleId", vehicleId);
        bundle.putString("vehiclenumber", vehicleNumber);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        bundle.putString("reportType", actionBarName);
        AoiAndPanicReportFragment aoiAndPanicReportFragment = new AoiAndPanicReportFragment();
        aoiAndPanicReportFragment.setArguments(bundle);
        return aoiAndPanicReportFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.aoi_and_panic_report_fragment, container, false);
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        mPreferenceManager = PreferenceManager.getInstance();
        wpProgressDialog = new WPProgressDialog(mContext);
        aoiPanicReportNetworkCallHandler = new AOIPanicReportNetworkCallHandler(this);
        // Runs last because hitReportsAPI needs the bound views, preference manager, dialog and
        // handler created above; a new request therefore goes out each time the view is created.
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
                hitReportsAPI();
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Example: vehicleNumber "V1" with report type "Panic" gives the title "V1 - Panic
            // Report". A host that is not a TelematicsAllReportsActivity makes the cast throw, and
            // the catch leaves the title unchanged.
            if (!actionBarName.equalsIgnoreCase("") && !vehicleNumber.equalsIgnoreCase("")) {
                FragmentActivity activity = Objects.requireNonNull(getActivity());
                ((TelematicsAllReportsActivity) activity).setTitle(vehicleNumber + " - " + actionBarName + " Report");
                IOCLXtraPowerApplication.getInstance().trackScreen(actionBarName);
            }

        } catch (Exception e) {
        }
    }

    private void hitReportsAPI() {
        try {
            // The checks run in order: stored GraphQL key, then network, then report type. A
            // failing check or any exception ends in setErrorText(""), which shows the no-internet
            // message whichever check stopped the request.
            if (!mPreferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")) {
                if (Utils.isNetworkAvailable(mContext)) {
                    showDialog();
                    // Hides a previous error panel so it does not stay up while the dialog is
                    // showing.
                    mNoInternetView.setVisibility(View.GONE);
                    if (actionBarName.equalsIgnoreCase("AOI IN/OUT")) {
                        // Both requests send the same vehicle id, date range and stored login id;
                        // only the query differs.
                        aoiPanicReportNetworkCallHandler.getAOIReport(vehicleId, fromDate, toDate, mPreferenceManager.getTelematicsGraphQLLoginID());
                    } else if (actionBarName.equalsIgnoreCase("Panic")) {
                        aoiPanicReportNetworkCallHandler.getPanic(vehicleId, fromDate, toDate, mPreferenceManager.getTelematicsGraphQLLoginID());
                    } else {
                        setErrorText("");
                        stopDialog();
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

    private void showDialog() {
        // runOnUiThread runs at once on the main thread and posts otherwise, so these dialog
        // helpers work from any thread. A detached fragment makes requireNonNull throw here;
        // stopDialog and setErrorText then do nothing.
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (wpProgressDialog != null) {
                wpProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
            }
        });
    }

    private void stopDialog() {
        if (getActivity() == null) return;
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (wpProgressDialog != null) {
                wpProgressDialog.stop();
            }
        });
    }

    /**
     * Builds a fresh layout manager and adapter on each call, over the list onAOISuccess has just
     * filled. If the fragment is detached, requireNonNull throws, the catch calls setErrorText,
     * and that returns at once.
     */
    private void setupRecycleViewAOI() {
        try {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                mRecyclerView.setLayoutManager(mLayoutManager);
                AOIReportsAdapter mRecentRootsAdapter = new AOIReportsAdapter(mContext, aoiReportsList);
                mRecyclerView.setAdapter(mRecentRootsAdapter);
                mRecyclerView.setVisibility(View.VISIBLE);
                mHeaderLayout.setVisibility(View.VISIBLE);
                mNoInternetView.setVisibility(View.GONE);
            });

        } catch (Exception e) {
            setErrorText("");
        }
    }

    /**
     * Same as setupRecycleViewAOI, but with PanicReportsAdapter over panicReportsList.
     */
    private void setupRecycleViewPanic() {
        try {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                mRecyclerView.setLayoutManager(mLayoutManager);
                PanicReportsAdapter mRecentRootsAdapter = new PanicReportsAdapter(mContext, panicReportsList);
                mRecyclerView.setAdapter(mRecentRootsAdapter);
                mRecyclerView.setVisibility(View.VISIBLE);
                mHeaderLayout.setVisibility(View.VISIBLE);
                mNoInternetView.setVisibility(View.GONE);
            });

        } catch (Exception e) {
            setErrorText("");
        }
}

    /**
     * An empty message selects the no-internet string. Callers here pass either "", a resource
     * string or a failure message already checked to be non-empty, never null, which would throw
     * inside the posted block.
     */
    private void setErrorText(String message) {
        if (getActivity() == null) return;
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            mRecyclerView.setVisibility(View.GONE);
            mHeaderLayout.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);

            if (!message.equalsIgnoreCase("")) {
                mErrorDetailsText.setText(message);
            } else {
                mErrorDetailsText.setText(mContext.getResources().getString(R.string.error_no_internet_connection));
            }
        });

    }

    /**
     * Example: three returned rows become three AOIReports built from AoiName, AoiInTime and
     * AoiOutTime, and the list is shown. A null or empty reply shows the no-data message instead,
     * and any exception while mapping shows the no-internet text.
     */
    @Override
    public void onAOISuccess(List<GetAOIReportQuery.CategoryTwoField> allReportsList) {
        try {
            stopDialog();
            // Clearing first makes a repeated request or retry replace the rows instead of
            // appending to them.
            if (aoiReportsList != null) {
                aoiReportsList.clear();
            }
            if (allReportsList != null && allReportsList.size() > 0) {
                for (int i = 0; i < allReportsList.size(); i++) {
                    AOIReports aoiReports = new AOIReports(allReportsList.get(i).AoiName(), allReportsList.get(i).AoiInTime(), allReportsList.get(i).AoiOutTime());
                    aoiReportsList.add(aoiReports);
                }
                if (aoiReportsList.size() > 0) {
                    setupRecycleViewAOI();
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

    /**
     * The status flag is not read. A non-empty message is shown as it is, otherwise the
     * no-internet text; only Resources.NotFoundException is caught here.
     */
    @Override
    public void onAOIFailure(String message, boolean status) {
        try {
            stopDialog();
            if (message != null && !message.equalsIgnoreCase("")) {
                setErrorText(message);
            } else {
                setErrorText("");
            }
        } catch (Resources.NotFoundException e) {
            setErrorText("");
        }
    }

    /**
     * Mirrors onAOISuccess; each row becomes a PanicReports from startTime, endTime and
     * alertAddress, in that order.
     */
    @Override
    public void onPanicSuccess(List<GetPanicReportQuery.CategoryTwoField> allReportsList) {
        try {
            stopDialog();
            if (panicReportsList != null) {
                panicReportsList.clear();
            }
            if (allReportsList != null && allReportsList.size() > 0) {
                for (int i = 0; i < allReportsList.size(); i++) {
                    PanicReports panicReports = new PanicReports(allReportsList.get(i).startTime(), allReportsList.get(i).endTime(), allReportsList.get(i).alertAddress());
                    panicReportsList.add(panicReports);
                }
                if (panicReportsList.size() > 0) {
                    setupRecycleViewPanic();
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

    /**
     * Same handling as onAOIFailure, for the panic query.
     */
    @Override
    public void onPanicFailure(String message, boolean status) {
        try {
            stopDialog();
            if (message != null && !message.equalsIgnoreCase("")) {
                setErrorText(message);
            } else {
                setErrorText("");
            }
        } catch (Resources.NotFoundException e) {
            setErrorText("");
        }
    }

    /**
     * The binding class wires this to the retry button; it repeats the request with the arguments
     * read when the view was created.
     */
    @OnClick({R.id.retry_button})
    public void clickReturnButton() {
        hitReportsAPI();
    }
}
