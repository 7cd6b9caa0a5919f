/*
 * Shows one vehicle's AOI IN/OUT or Panic report as a list, choosing between them by the report
 * type passed in the arguments. newInstance packs the vehicle, date range and report type into a
 * Bundle. onCreateView binds the views, and readBundle copies those values into fields and at once
 * requests the report through AOIPanicReportNetworkCallHandler, with this fragment as its
 * callback. The matching success callback refills the shared report list and attaches a fresh
 * adapter, while failures, empty results and failed preconditions all go to setErrorText, which
 * swaps the list for the error panel. A progress dialog opens before each request and closes in
 * every callback, and the retry button reruns the same request with the stored values.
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

/**********************************************************************************************************************
 * AoiAndPanicReportFragment
 * <p>
 * This class will fetch the Data related to
 * reports and have to display in list form
 **********************************************************************************************************************
 */

public class AoiAndPanicReportFragment extends Fragment implements AOIPanicReportNetworkCallBackHandler {

    /**
     * Class simple name, usable as a log or fragment transaction tag.
     */
    public static final String TAG = AoiAndPanicReportFragment.class.getSimpleName();

    /**
     * These views are set by ButterKnife.bind in onCreateView and are null before that, so any
     * method touching them must run after the view is created.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.header_layout)
    LinearLayout mHeaderLayout;

    @BindView(R.id.error_details_text)
    public TextView mErrorDetailsText;

    /**
     * Error panel that setErrorText shows in place of the list and header; its text view holds
     * either a given message or the default no-connection string.
     */
    @BindView(R.id.no_internet_view)
    public LinearLayout mNoInternetView;

    private Context mContext;
    private PreferenceManager mPreferenceManager;
    private WPProgressDialog wpProgressDialog;

    /**
     * Request parameters copied from the arguments in readBundle; they start empty so that
     * onResume skips the title when no arguments were read.
     */
    private String actionBarName = "";
    private String fromDate = "";
    private String toDate = "";
    private String vehicleNumber = "";
    private String vehicleId = "";

    /**
     * Created in onCreateView with this fragment as the receiver, so results arrive at
     * onAOISuccess, onPanicSuccess or the two failure methods.
     */
    private AOIPanicReportNetworkCallHandler aoiPanicReportNetworkCallHandler;

    /**
     * Backing lists handed to the adapters; each success callback clears and refills its list in
     * place before a new adapter is attached.
     */
    private ArrayList<AOIReports> aoiReportsList = new ArrayList<>();
    private ArrayList<PanicReports> panicReportsList = new ArrayList<>();

    /******************************************************************************************************************
     * newInstance()
     **************************************************************************************************************** */
    public static AoiAndPanicReportFragment newInstance(String vehicleNumber, String vehicleID, String startDate, String endDate,
                                                        String reportsName) {
        // The keys written here must match those read in readBundle, including the lowercase
        // "vehiclenumber".
        Bundle bundle = new Bundle();
        bundle.putString("vehicleId", vehicleID);
        bundle.putString("vehiclenumber", vehicleNumber);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        bundle.putString("reportType", reportsName);
        AoiAndPanicReportFragment fragment = new AoiAndPanicReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**********************************************************************************************************************
     * onCreateView
     **********************************************************************************************************************
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle saveInstanceBundle) {
        ViewGroup rootView;
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        rootView = (ViewGroup) layoutInflater.inflate(R.layout.aoi_and_panic_report_fragment, container, false);
        // Binding must come before readBundle, because readBundle starts hitReportsAPI, which
        // changes the bound views straight away.
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        mPreferenceManager = PreferenceManager.getInstance();
        wpProgressDialog = new WPProgressDialog(mContext);
        // Built before readBundle for the same reason: hitReportsAPI calls into this handler
        // immediately.
        aoiPanicReportNetworkCallHandler = new AOIPanicReportNetworkCallHandler(this);
        readBundle(getArguments());
        return rootView;
    }

    /**********************************************************************************************************************
     * readBundle
     * <p>
     * This method to set the data from bundle
     * which are moved from the previous class
     * 
     * @param bundle - bundle data
     **********************************************************************************************************************
     */
    private void readBundle(Bundle bundle) {
        // With no arguments nothing is read and no request is made.
        if (bundle != null) {
            try {
                vehicleId = bundle.getString("vehicleId");
                vehicleNumber = bundle.getString("vehiclenumber");
                fromDate = bundle.getString("startDate");
                toDate = bundle.getString("endDate");
                actionBarName = bundle.getString("reportType");
                // The request starts as soon as the arguments are read, so each view creation
                // issues one fetch.
                hitReportsAPI();
            } catch (Exception ignored) {
            }
        }
    }

    /**********************************************************************************************************************
     * onResume()
     * <p>
     * This method get the method when the activity
     * moving from background to foreground, and resume
     **********************************************************************************************************************
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // The title is set only when both report type and vehicle number are present; for
            // example "KA01" and "Panic" give "KA01 - Panic Report". The cast needs a
            // TelematicsAllReportsActivity host, and any exception here is swallowed, so title and
            // screen tracking are simply skipped.
            if (!actionBarName.equalsIgnoreCase("") && !vehicleNumber.equalsIgnoreCase("")) {
                ((TelematicsAllReportsActivity) Objects.requireNonNull(getActivity())).setTitle(vehicleNumber + " - " + actionBarName + " Report");
				IOCLXtraPowerApplication.getInstance().trackScreen(actionBarName);
            }
        } catch (Exception ignored) {
        }
    }

    /**********************************************************************************************************************
     * hitReportsAPI
     * <p>
     * this method to fetch the vehicles List report from server
     **********************************************************************************************************************
     */
    private void hitReportsAPI() {
        try {
            // Three guards run in order: a stored GraphQL key, network availability, then a known
            // report type. Every failed guard shows the error panel through setErrorText(""),
            // which uses the default no-connection text, and closes the dialog.
            if (!mPreferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")) {
                if (Utils.isNetworkAvailable(mContext)) {
					// The dialog opens before dispatch and is closed again by stopDialog in
					// whichever callback answers.
					showDialog();
					mNoInternetView.setVisibility(View.GONE);
					// The report type is matched case-insensitively, so "aoi in/out" or "PANIC"
					// also select a query; both queries send the same vehicle id, date range and
					// stored login id.
					if (actionBarName.equalsIgnoreCase("AOI IN/OUT")) {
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
            // Any exception in the guards or the dispatch ends the same way, with the error panel
            // shown and the dialog closed.
            setErrorText("");
            stopDialog();
        }
    }

    /**********************************************************************************************************************
     * showDialog
     * <p>
     * this method will show the progress dialog
     **********************************************************************************************************************
     */
    private void showDialog() {
        // Posted to the UI thread so it works whether it is called from lifecycle code or from a
        // network callback. A null activity throws NullPointerException here, and hitReportsAPI's
        // catch turns that into the error panel.
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (wpProgressDialog != null)
                wpProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
        });
    }

    /**********************************************************************************************************************
     * stopDialog
     * <p>
     * this method will stop the shows dialog
     **********************************************************************************************************************
     */
    private void stopDialog() {
        // Returns quietly when the fragment is detached, so a response arriving after the user has
        // left changes nothing here.
        if (getActivity() == null) return;
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (wpProgressDialog != null)
                wpProgressDialog.stop();
        });
    }

    /**********************************************************************************************************************
     * setupRecycleViewAOI
     * <p>
     * Setup Recycle View For AOI VehicleList
     **********************************************************************************************************************
     */
    private void setupRecycleViewAOI() {
        try {
            // Each call creates a new layout manager and adapter over aoiReportsList and reveals
            // the list and header while hiding the error panel, which undoes an earlier
            // setErrorText.
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                        RecyclerView.VERTICAL,
                        false);
                mRecyclerView.setLayoutManager(linearLayoutManager);
                AOIReportsAdapter terminalReportsAdapter = new AOIReportsAdapter(mContext, aoiReportsList);
                mRecyclerView.setAdapter(terminalReportsAdapter);
                mRecyclerView.setVisibility(View.VISIBLE);
                mHeaderLayout.setVisibility(View.VISIBLE);
                mNoInternetView.setVisibility(View.GONE);
            });
        } catch (Exception e) {
            // Reached when the activity is null, because requireNonNull throws; setErrorText then
            // returns early for the same reason.
            setErrorText("");
        }
    }

    /**********************************************************************************************************************
     * setupRecycleViewPanic
     * <p>
     * Setup Recycle View For Panic VehicleList
     **********************************************************************************************************************
     */
    private void setupRecycleViewPanic() {
        try {
            // Same steps as the AOI setup but with PanicReportsAdapter over panicReportsList; both
            // use the one RecyclerView and header, so whichever setup ran last decides what is
            // shown.
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                        RecyclerView.VERTICAL,
                        false);
                mRecyclerView.setLayoutManager(linearLayoutManager);
                PanicReportsAdapter panicReportsAdapter = new PanicReportsAdapter(mContext, panicReportsList);
                mRecyclerView.setAdapter(panicReportsAdapter);
                mRecyclerView.setVisibility(View.VISIBLE);
                mHeaderLayout.setVisibility(View.VISIBLE);
                mNoInternetView.setVisibility(View.GONE);
            });
        } catch (Exception e) {
            setErrorText("");
        }
    }

    /**********************************************************************************************************************
     * setErrorText
     * <p>
     * this method to set the text for error message
     *
     * @param errorMessage - error message
     **********************************************************************************************************************
     */
    private void setErrorText(String errorMessage) {
        // Returns early when detached, so failures that arrive late do not touch views.
        if (getActivity() == null) return;
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            mRecyclerView.setVisibility(View.GONE);
            mHeaderLayout.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            // An empty message means use the default: setErrorText("") shows
            // error_no_internet_connection, while setErrorText("Timeout") shows "Timeout"
            // unchanged.
            if (!errorMessage.equalsIgnoreCase("")) {
                mErrorDetailsText.setText(errorMessage);
            } else {
                mErrorDetailsText.setText(mContext.getResources().getString(R.string.error_no_internet_connection));
            }
        });
    }

    /**********************************************************************************************************************
     * @param megReportsAoiList -received
     *                           <p>
     *                          onAOISuccess
     *                          <p>
     *                          on calling aoi report api called and after receiving aoi response
     *                          it is saved in a  AoiReports class
     **********************************************************************************************************************
     */
    @Override
    public void onAOISuccess(List<GetAOIReportQuery.CategoryTwoField> megReportsAoiList) {
        try {
            // The dialog is closed first so that it disappears on every path, including the
            // no-data path.
            stopDialog();
            // Cleared before refilling so that a retry replaces the old rows instead of adding to
            // them.
            if (aoiReportsList != null) {
                aoiReportsList.clear();
            }
            // Each query row becomes one AOIReports built from name, in-time and out-time in that
            // order, so a response of 3 rows gives 3 list items. A null or empty response shows
            // the no-vehicle-data message instead of an empty list.
            if (megReportsAoiList != null && megReportsAoiList.size() > 0) {
                for (int i = 0; i < megReportsAoiList.size(); i++) {
                    AOIReports aoiReports = new AOIReports(megReportsAoiList.get(i).AoiName(),
                            megReportsAoiList.get(i).AoiInTime(),
                            megReportsAoiList.get(i).AoiOutTime());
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
            // Any exception while mapping rows or reading resources falls back to the default
            // error text.
            setErrorText("");
        }
    }

    /**********************************************************************************************************************
     * onAOIFailure
     * <p>
     * on calling aoi report api failed and if any error
     **********************************************************************************************************************
     */
    @Override
    public void onAOIFailure(String errorMessage, boolean isResponseMessage) {
        try {
            stopDialog();
            // A null or empty message falls back to the default no-connection text; otherwise the
            // given text is shown as it is. isResponseMessage is not read.
            if (errorMessage != null && !errorMessage.equalsIgnoreCase("")) {
                setErrorText(errorMessage);
            } else {
                setErrorText("");
            }
        } catch (Resources.NotFoundException ignored) {
            setErrorText("");
        }
    }

    /**********************************************************************************************************************
     * @param megReportsPaniclist -received
     *                          <p>
     *                          onPanicSuccess
     *                          <p>
     *                          on calling panic report api called and after receiving panic response
     *                          it is saved in a  PanicReports class
     **********************************************************************************************************************
     */
    @Override
    public void onPanicSuccess(List<GetPanicReportQuery.CategoryTwoField> megReportsPaniclist) {
        try {
            stopDialog();
            if (panicReportsList != null) {
                panicReportsList.clear();
            }
            if (megReportsPaniclist != null && megReportsPaniclist.size() > 0) {
                for (int count = 0; count < megReportsPaniclist.size(); count++) {
                    // Each row is mapped in the order start time, end time, alert address, so 2
                    // rows give 2 list items.
                    PanicReports panicReports = new PanicReports(megReportsPaniclist.get(count).startTime(),
                            megReportsPaniclist.get(count).endTime(),
                            megReportsPaniclist.get(count).alertAddress());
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

    /**********************************************************************************************************************
     * onPanicFailure
     * <p>
     * on calling panic report api failed and if any error
     **********************************************************************************************************************
     */
    @Override
    public void onPanicFailure(String errorMessage, boolean isResponseMessage) {
        try {
            stopDialog();
            // Same handling as onAOIFailure: an empty or null message gives the default text.
            if (errorMessage != null && !errorMessage.equalsIgnoreCase("")) {
                setErrorText(errorMessage);
            } else {
                setErrorText("");
            }
        } catch (Resources.NotFoundException ignored) {
            setErrorText("");
        }
    }

    /**
     * Retry runs the whole guard chain again with the values already read, so once the connection
     * is back the same report can load.
     */
    @OnClick(R.id.retry_button)
    public void clickReturnButton() {
        hitReportsAPI();
    }
}
