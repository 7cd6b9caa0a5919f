/*
 * Shows a vehicle's halt or idling report, chosen by the reportType argument ("Halt" or "Idling",
 * ignoring case). onCreateView binds the views, creates the dialog and network handler, reads the
 * arguments and sends the matching request straight away. Each report type has its own success and
 * failure callback and its own row list. The success callbacks keep only rows that have both a
 * start and an end time, then either fill the shared RecyclerView or show the error panel. All
 * view changes are posted to the UI thread through the host activity, and the retry button resends
 * the same request.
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
import com.ralrerel.iocl.Reports.GetHaltReportQuery;
import com.ralrerel.iocl.Reports.GetIdlingReportQuery;
import com.ralrerel.iocl.activities.telematics.reports.TelematicsAllReportsActivity;
import com.ralrerel.iocl.adapter.telematics.reports.haltidling.HaltIdlingReportsAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.HaltIdlingReportNetworkCallBackHandler;
import com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.haltreports.HaltIdlingReports;
import com.ralrerel.iocl.networkcallhandler.telematics.reportdetails.HaltIdlingReportNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HaltAndIdleReportFragment extends Fragment implements HaltIdlingReportNetworkCallBackHandler {

    /**
     * Host activity, set in onCreateView and used for resources, the network check and the dialog.
     */
    private Context mContext;
    public static final String TAG = "HaltAndIdleReportFragment";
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
    private HaltIdlingReportNetworkCallHandler haltIdlingReportNetworkCallHandler;
    /**
     * Set by readBundle. actionBarName selects which request hitReportsAPI sends and also forms
     * the title in onResume.
     */
    private String actionBarName = "", fromDate = "", toDate = "", vehicleNumber = "", vehicleId = "";
    /**
     * Halt and idling each keep their own list. Each success clears only its own list, and the
     * adapter gets that list itself, not a copy.
     */
    private ArrayList<HaltIdlingReports> haltReportsList = new ArrayList<>();
    private ArrayList<HaltIdlingReports> idlingReportsList = new ArrayList<>();
    /**
     * The argument keys must match the ones readBundle reads. A reportType other than "Halt" or
     * "Idling" leads to no request at all.
     */
    public static HaltAndIdleReportFragment newInstance(String vehicleNumber, String VehicleId, String startDate, String endDate,
                                                         String reportType) {
        Bundle args = new Bundle();
        args.putString("vehicleId", VehicleId);
        args.putString("vehiclenumber",vehicleNumber);
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);
        args.putString("reportType", reportType);
        HaltAndIdleReportFragment fragment = new HaltAndIdleReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Same layout as the day-wise screen; it must contain the four bound views and the retry
        // button.
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.halt_idling_report_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // Set before readBundle, because readBundle sends the request, and that request needs the
        // context, the preference manager and the handler.
        mContext = getActivity();
        mPreferenceManager = PreferenceManager.getInstance();
        wpProgressDialog = new WPProgressDialog(mContext);
        haltIdlingReportNetworkCallHandler = new HaltIdlingReportNetworkCallHandler(this);
        Bundle bundle = this.getArguments();
        readBundle(bundle);
        return rootView;
    }
    /**
     * With no arguments nothing is stored and no request is sent until retry.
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
     * Titles the host activity "<vehicle number> - <report type> Report" and tracks the screen
     * under the report type. The cast requires TelematicsAllReportsActivity, and any exception
     * leaves the title unchanged.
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
     * Requires a stored GraphQL key and then a network; without them, or on any exception, the
     * dialog stops and the no-internet text appears. Once the dialog is shown, only a later
     * callback closes it. The report type picks the halt or the idling call, so a fragment makes
     * only one kind of request.
     */
    private void hitReportsAPI() {
        try {
            if (!mPreferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")) {
                if (Utils.isNetworkAvailable(mContext)) {
                    showDialog();
                    if (actionBarName.equalsIgnoreCase("Halt")) {
                        haltIdlingReportNetworkCallHandler.getHaltReport(vehicleId, fromDate, toDate,
                                mPreferenceManager.getTelematicsGraphQLLoginID());
                    } else if (actionBarName.equalsIgnoreCase("Idling")) {
                        haltIdlingReportNetworkCallHandler.getIdlingReport(vehicleId, fromDate, toDate,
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
     * The dialog helpers post to the UI thread because the network callbacks call them too; they
     * throw when there is no activity.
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
     * Takes the list to show as a parameter so the halt and idling paths can share it. Each call
     * attaches a new adapter, which replaces what was shown before.
     */
    private void setupRecycleView(ArrayList<HaltIdlingReports> reportsArrayList) {
        try {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                mRecyclerView.setLayoutManager(linearLayoutManager);
                HaltIdlingReportsAdapter adapter  = new HaltIdlingReportsAdapter(mContext,reportsArrayList);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setVisibility(View.VISIBLE);
                mNoInternetView.setVisibility(View.GONE);
            });
        } catch (Exception e) {
            setErrorText("");
        }
    }

    /**
     * An empty text gives the default no-internet message, and any other text is shown as given.
     * The list is hidden and the error panel shown either way.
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
     * Unlike the other callbacks, this one has no check for a missing activity, and its catch does
     * nothing. A row is kept only when both startTime and endTime are present. For example, three
     * rows where one has no endTime show two rows. A null list, an empty list, or one where every
     * row is skipped shows the no-data message.
     */
    @Override
    public void onHaltReportSuccess(List<GetHaltReportQuery.CategoryTwoField> data) {
        try {
            stopDialog();
            if (data != null) {
                if (data.size() > 0) {
                    haltReportsList.clear();
                    for (int i = 0; i < data.size(); i++) {
                    if((data.get(i).startTime() != null) && (data.get(i).endTime() != null)) {
                        HaltIdlingReports haltReportModel = new HaltIdlingReports(data.get(i).startTime(),
                                data.get(i).endTime(), data.get(i).alertDur(), data.get(i).alertAddress());
                        // Rows go into the field list, which is cleared before each success
                        // fills it.
                        haltReportsList.add(haltReportModel);
                        }

                    }
                    if(haltReportsList.size() > 0){
                        setupRecycleView(haltReportsList);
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
            
        }
    }
    /**
     * A non-empty message is shown as given, and a null or empty one shows the no-internet text.
     */
    @Override
    public void onHaltReportFailure(String errorMessage, boolean isInternetIssue) {
        if (getActivity() == null) return;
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
     * As with halt, rows without both times are skipped. Here a null list shows the generic
     * no-internet text rather than the no-data message. An empty list, or one where every row is
     * skipped, shows no-data.
     */
    @Override
    public void onIdlingReportSuccess(List<GetIdlingReportQuery.CategoryTwoField> data) {
        // Returns when detached, since the UI helpers need the activity.
        if (getActivity() == null) return;


        try {
            stopDialog();
            if (data != null) {
                if (data.size() > 0) {
                    idlingReportsList.clear();
                    for (int i = 0; i < data.size(); i++) {
                        if((data.get(i).startTime() != null) && (data.get(i).endTime() != null)) {
                            HaltIdlingReports haltReportModel = new HaltIdlingReports(data.get(i).startTime(),
                                    data.get(i).endTime(), data.get(i).alertDur(), data.get(i).alertAddress());
                            idlingReportsList.add(haltReportModel);
                        }

                    }
                    if (idlingReportsList.size() > 0) {
                        setupRecycleView(idlingReportsList);
                    } else {
                        setErrorText(mContext.getResources().getString(R.string.there_is_no_data_available_Vehicle));
                    }
                }else{
                    setErrorText(mContext.getResources().getString(R.string.there_is_no_data_available_Vehicle));
                }
            }else{
                setErrorText("");
            }
        } catch (Exception e) {
            setErrorText("");
        }
    }
    /**
     * Same handling as the halt failure: a non-empty message is shown, and otherwise the default
     * no-internet text.
     */
    @Override
    public void onIdlingReportFailure(String errorMessage, boolean isInternetIssue) {
        if (getActivity() == null) return;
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
     * Wired to the retry button; it resends whichever request the stored report type selects.
     */
    @OnClick(R.id.retry_button)
    public void clickReturnButton() {
        hitReportsAPI();
    }

}
