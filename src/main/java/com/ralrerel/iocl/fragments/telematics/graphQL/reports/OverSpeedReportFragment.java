/*
 * Shows one vehicle's overspeed report for a date range as a list. newInstance stores the vehicle,
 * the dates and the report type as arguments. onCreateView binds the views, creates the network
 * handler with this fragment as its callback, and readBundle then sends the request.
 * onOverSpeedReportSuccess keeps only the rows that have both a start and an end time, and shows
 * them or a no-data message. onOverSpeedReportFailure shows the server text or the default. Retry
 * repeats the request with the same stored fields.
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
import com.ralrerel.iocl.Reports.GetOverspeedReportQuery;
import com.ralrerel.iocl.activities.telematics.reports.TelematicsAllReportsActivity;
import com.ralrerel.iocl.adapter.telematics.reports.overspeed.OverSpeedReportsAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.OverSpeedReportNetworkCallBackHandler;
import com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.overspeedreports.OverSpeed;
import com.ralrerel.iocl.networkcallhandler.telematics.reportdetails.OverspeedNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OverSpeedReportFragment extends Fragment implements OverSpeedReportNetworkCallBackHandler {

    public static final String TAG = "OverSpeedReportFragment";
    private WPProgressDialog wpProgressDialog;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.header_layout)
    LinearLayout mHeaderLayout;

    @BindView(R.id.error_details_text)
    public TextView mErrorDetailsText;

    @BindView(R.id.no_internet_view)
    public LinearLayout mNoInternetView;

    private Context mContext;
    /**
     * The report type from the arguments. It must be "Overspeed", ignoring case, for a request to
     * be sent, and it also forms part of the title.
     */
    private String actionBarName = "";

    private String vehicleId = "";
    private String vehicleNumber = "";
    private String fromDate = "";
    private String toDate = "";
    private PreferenceManager mPreferenceManager;
    private OverspeedNetworkCallHandler overspeedNetworkCallHandler;
    /**
     * A single list shared with every adapter built by setupRecycleView. Each successful response
     * clears and refills it.
     */
    private ArrayList<OverSpeed> overSpeedList = new ArrayList<>();

    /**
     * The argument keys must match readBundle exactly, including the lowercase "vehiclenumber".
     */
    public static OverSpeedReportFragment newInstance(String vehicleNumber, String vehicleId, String startDate, String endDate, String reportType) {
        OverSpeedReportFragment fragment = new OverSpeedReportFragment();
        Bundle args = new Bundle();
        args.putString("vehicleId", vehicleId);
        args.putString("vehiclenumber", vehicleNumber);
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);
        args.putString("reportType", reportType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shares the halt/idling layout with the other report screens, so that layout must contain
        // all the bound ids.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.halt_idling_report_fragment, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        mPreferenceManager = PreferenceManager.getInstance();
        wpProgressDialog = new WPProgressDialog(mContext);
        // The handler must exist before readBundle runs, because readBundle sends the request
        // immediately.
        overspeedNetworkCallHandler = new OverspeedNetworkCallHandler(this);
        readBundle(getArguments());
        return view;
    }

    /**
     * Reads all five values before calling hitReportsAPI. A null bundle leaves the fields empty
     * and sends nothing.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                vehicleId = bundle.getString("vehicleId");
                vehicleNumber = bundle.getString("vehiclenumber");
                fromDate = bundle.getString("startDate");
                toDate = bundle.getString("endDate");
                actionBarName = bundle.getString("reportType");
                hitReportsAPI();

            } catch (Exception ex) {

            }
        }
    }

    /**
     * For example, vehicle number "V1" with type "Overspeed" gives the title "V1 - Overspeed
     * Report". A host that is not TelematicsAllReportsActivity, or no host at all, ends in the
     * catch with no title set.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!actionBarName.equalsIgnoreCase("") && !vehicleNumber.equalsIgnoreCase("")) {
                Objects.requireNonNull(getActivity());
                ((TelematicsAllReportsActivity) getActivity()).setTitle(vehicleNumber+" - "+actionBarName+ " Report");
                IOCLXtraPowerApplication.getInstance().trackScreen(actionBarName);

            }
        } catch (Exception ex) {

        }
    }

    /**
     * A request goes out only when the stored GraphQL key is non-empty, the network is available
     * and the report type is "Overspeed". A missing key, no network or an exception shows the
     * default no-internet text.
     */
    private void hitReportsAPI() {
        try {
            if (!mPreferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")) {
                if (Utils.isNetworkAvailable(mContext)) {
                    showDialog();
                    if (actionBarName.equalsIgnoreCase("Overspeed")) {
                        overspeedNetworkCallHandler.getOverSpeedReport(vehicleId, fromDate, toDate, mPreferenceManager.getTelematicsGraphQLLoginID());
                    }
                } else {
                    setErrorText("");
                    stopDialog();
                }
            } else {
                setErrorText("");
                stopDialog();
            }
        } catch (Exception ex) {
            setErrorText("");
            stopDialog();
        }
    }

    /**
     * Posted through the activity, so it throws when the fragment is detached.
     */
    private void showDialog() {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (wpProgressDialog != null)
                wpProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
        });

    }

    /**
     * Runs on the UI thread whichever thread the network callback uses.
     */
    private void stopDialog() {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (wpProgressDialog != null)
                wpProgressDialog.stop();
        });
    }

    /**
     * Builds a new layout manager and adapter over overSpeedList on each call. It shows the list
     * and hides the error panel.
     */
    private void setupRecycleView() {
        try {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                mRecyclerView.setLayoutManager(layoutManager);
                OverSpeedReportsAdapter adapter = new OverSpeedReportsAdapter(mContext, overSpeedList);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setVisibility(View.VISIBLE);
                mNoInternetView.setVisibility(View.GONE);
            });
        } catch (Exception ex) {
            setErrorText("");
        }
    }

    /**
     * An empty msg shows the default no-internet text, and a null msg cannot be used here. The
     * list is hidden and the error panel is shown.
     */
    private void setErrorText(String msg) {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            mRecyclerView.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            if (!msg.equalsIgnoreCase(""))
                mErrorDetailsText.setText(msg);
            else
                mErrorDetailsText.setText(mContext.getResources().getString(R.string.error_no_internet_connection));
        });
    }

    /*--------------------------------------------------- network callbacks ---------------------------------------------------------*/

    @Override
    public void onOverSpeedReportSuccess(List<GetOverspeedReportQuery.CategoryTwoField> overspeedResponse) {
        try {
            // There is no attached-activity check before this. When the fragment is detached,
            // stopDialog throws and control goes to the catch, which checks the activity before
            // touching the UI.
            stopDialog();
            if (overspeedResponse != null) {
                // Clearing first makes a retry replace the earlier rows instead of adding to them.
                overSpeedList.clear();
                if (overspeedResponse.size() > 0) {
                    for (int i = 0; i < overspeedResponse.size(); i++) {
                        // Rows missing either time are dropped. For example, three rows where one
                        // has a null endTime produce two list entries.
                        if (overspeedResponse.get(i).startTime() != null &&
                                overspeedResponse.get(i).endTime() != null) {
                            OverSpeed os = new OverSpeed(overspeedResponse.get(i).startTime(), overspeedResponse.get(i).endTime(), overspeedResponse.get(i).alertAddress(),
                                    overspeedResponse.get(i).alertDur(), overspeedResponse.get(i).totalOsDist(), overspeedResponse.get(i).avgSpeed(),
                                    overspeedResponse.get(i).totalHaCount(), overspeedResponse.get(i).totalHbCount());
                            overSpeedList.add(os);
                        }

                    }
                    // Can be empty even for a non-empty response when every row was dropped by the
                    // time check above. That case shows the no-data message.
                    if (overSpeedList.size() > 0) {
                        setupRecycleView();
                    } else {
                        setErrorText(mContext.getResources().getString(R.string.there_is_no_data_available_Vehicle));
                    }
                } else {
                    setErrorText(mContext.getResources().getString(R.string.there_is_no_data_available_Vehicle));
                }
            } else {
                // A null response shows the no-data message rather than the no-internet default.
                setErrorText(mContext.getResources().getString(R.string.there_is_no_data_available_Vehicle));
            }
        } catch (Exception ex) {
            // Avoids calling setErrorText from the catch when the fragment is detached, since it
            // would throw from requireNonNull.
            if (getActivity() != null)
                setErrorText("");
        }
    }

    @Override
    public void onOverSpeedReportFailure(String errorMessage, boolean urlExpired) {
        try {
            // A null or blank server message falls back to the default text. Any exception is
            // caught here.
            stopDialog();
            if (errorMessage != null && !errorMessage.equalsIgnoreCase(""))
                setErrorText(errorMessage);
            else
                setErrorText("");
        } catch (Exception e) {
            // Guards against setErrorText throwing again when no activity is attached.
            if (getActivity() != null)
                setErrorText("");
        }
    }

    /**
     * Retries with the stored fields, going through the same three checks in hitReportsAPI.
     */
    @OnClick(R.id.retry_button)
    public void clickReturnButton(){
        hitReportsAPI();
    }
}
