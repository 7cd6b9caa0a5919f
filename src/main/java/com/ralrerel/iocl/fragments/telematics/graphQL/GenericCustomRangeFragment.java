/*
 * Shows a telematics listing for a start/end date-time range: either activity rows per vehicle or
 * a count per alert type, chosen by the "reportType" argument. readBundle reads that type, and
 * every later step branches on it. "Activity" (any case) goes through the GraphQL call handler,
 * and its results come back in onActivityGraphQLSuccess or onActivityGraphQLFailure. Any other
 * type runs UpdateAlertList, which sends one request per alert entry on a background thread and
 * writes the counts back into alertList. fromDate and toDate hold the range as timestamp strings,
 * and submit, swipe refresh, retry and re-login all share them.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.ralrerel.iocl.Activity.GetAllActivitiesByClientLoginIdQuery;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.telematics.alert.AlertListingActivity;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.RoutePlayBackGraphQLWithChartActivity;
import com.ralrerel.iocl.adapter.telematics.activity.TelematicsActivityAdapter;
import com.ralrerel.iocl.adapter.telematics.alerts.TelematicsAlertsCountAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.DateTimeClear;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.activity.TelematicsActivityGraphQLNetworkCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.customemenu.MenuList;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.telematicsmodel.alertsgraphql.Alert;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.activity.TelematicsActivityGraphQLNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateAndTimePickerDialog;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Acts as the callback target for the activity GraphQL handler, the login handler and the date and
 * time pickers, so their results all land on this fragment's fields and views.
 */
public class GenericCustomRangeFragment extends Fragment implements TelematicsActivityGraphQLNetworkCallbackHandler, LoginNetworkCallbackHandler,
        DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener,DateTimeClear {

    /**
     * Log tag, also passed to each DateAndTimePickerDialog through setListener.
     */
    private static final String TAG = "GenericCustomRangeFragm";

    Context mContext;
    /**
     * True while a pull-to-refresh load runs, so hitNetworkCall leaves the progress bar hidden
     * under the swipe spinner; startRefreshing and stopRefreshing set it back to false.
     */
    private Boolean isFromRefreshLayout = false;
    private PreferenceManager preferenceManager;
    private LoginNetworkCallHandler loginNetworkCallHandler;

    /**
     * Only created in readBundle for the "Activity" type, so it stays null in alert mode, where
     * hitNetworkCall is never reached.
     */
    private TelematicsActivityGraphQLNetworkCallHandler telematicsActivityGraphQLNetworkCallHandler;

    /**
     * Backing list handed to TelematicsActivityAdapter and filled by onActivityGraphQLSuccess;
     * filter reads it but never changes it, so clearing the search restores every row.
     */
    private List<GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId> allActivitiesByClientLoginId = new ArrayList<>();
    /**
     * Alert menu entries whose counts UpdateAlertList fills in; the adapter holds this same list
     * instance, so onPostExecute refills it in place and then notifies the adapter.
     */
    private ArrayList<MenuList> alertList = new ArrayList<>();

    private TelematicsActivityAdapter telematicsActivityAdapter;
    private TelematicsAlertsCountAdapter telematicsAlertsCountAdapter;

    //Views
    @BindView(R.id.date_layout)
    RelativeLayout mDateLayout;

    @BindView(R.id.start_date_layout)
    RelativeLayout mStartDateLayout;
    @BindView(R.id.start_date_text)
    TextView mStartDateText;

    @BindView(R.id.end_date_layout)
    RelativeLayout mEndDateLayout;
    @BindView(R.id.end_date_text)
    TextView mEndDateText;

    @BindView(R.id.submit_button)
    AppCompatButton mSubmitBtn;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.no_internet_view)
    LinearLayout mNoInternetView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.error_details_text)
    TextView mErrorDetailsTV;
    @BindView(R.id.vehicle_number_EdtTxt)
    AppCompatEditText mVehicleNumberEditText;

    @BindView(R.id.vehicle_number_TxtInputLay)
    TextInputLayout mVehicleNumberTxtInputLayout;
    @BindView(R.id.divider_1)
    View mDivider;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Value of the "reportType" argument; "Activity" selects activity mode and anything else
     * selects alert mode.
     */
    private String type = "";
    /**
     * Set by onActivityGraphQLFailure before a re-login; onLoginSuccess compares it with "Fetch
     * Activity Last Day" to pick which load to repeat.
     */
    private String from = "";

    /**
     * View id of the label the next onDateSet or onTimeSet writes to; clickStartDate and
     * clickEndDate set it before opening their dialog.
     */
    private int datePickerInput;
    /**
     * Both dialogs are kept so onTimeSet can pass the finished label back to the one that is open
     * through setSelectedMonthAndYear.
     */
    private DateAndTimePickerDialog fromDateAndTimePickerDialog;
    private DateAndTimePickerDialog toDateAndTimePickerDialog;

    /**
     * Range bounds as numeric timestamp strings; an empty value means no range, and dateValidation
     * parses both with Long.parseLong.
     */
    private String fromDate = "";
    private String toDate = "";


    /**
     * The "reportType" key stored here is the one readBundle reads back.
     */
    public static GenericCustomRangeFragment newInstance(String reportType) {

        Bundle args = new Bundle();
        args.putString("reportType", reportType);
        GenericCustomRangeFragment fragment = new GenericCustomRangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen to the application's tracking each time the fragment resumes.
        IOCLXtraPowerApplication.getInstance().trackScreen("Telemtics Generic CustomRange");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.generic_telemmatics_listing_date_fragment, container, false);
        // Fills the @BindView fields and @OnClick handlers; every view field is null until this
        // runs, so it must come before the setup calls below.
        ButterKnife.bind(this, viewGroup);
        // readBundle passes mContext to Utils.getSideAndDashboardMenuItems, so it has to be
        // assigned first.
        mContext = getActivity();
        preferenceManager = PreferenceManager.getInstance();
        // Login results come back through onLoginSuccess and onLoginFailure.
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, getActivity());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_indicator_color);

        // readBundle must run before setUpRecycleView, because the choice of adapter reads type.
        readBundle(getArguments());
        setOnClickListener();
        swipeListener();
        setUpRecycleView();

        return viewGroup;
    }

    /**
     * In activity mode it creates the GraphQL call handler; otherwise it loads the
     * "Telematics_Alerts" menu entries as the rows whose counts are later fetched.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                type = bundle.getString("reportType");
                if (type != null && type.equalsIgnoreCase("Activity")) {
                    telematicsActivityGraphQLNetworkCallHandler = new TelematicsActivityGraphQLNetworkCallHandler(this);
                } else {
                    // Clearing before addAll keeps entries from appearing twice if the bundle is
                    // read again.
                    alertList.clear();
                    alertList.addAll(Utils.getSideAndDashboardMenuItems(mContext, "Telematics_Alerts"));
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Seeds a default range, from 24 hours back to now, and the two labels. Submit then rebuilds
     * fromDate and toDate from the label text, so a range picked in the dialogs takes effect only
     * through those labels.
     */
    private void setOnClickListener() {
        fromDate = DateUtils.setBackhoursFromCurrentDateAndTimeTimestamp(24) + "";
        toDate = DateUtils.getCurrentTimeStamp() + "";
        mEndDateText.setText(DateUtils.setCurrentDateAndTime());
        mStartDateText.setText(DateUtils.getTodayDateTimeReadable());
        LogUtils.infoLog(TAG, "fromDate..... " + mStartDateText.getText().toString().trim() + " ........ " + mEndDateText.getText().toString().trim());
        // On submit it converts both labels to timestamps, validates them, and starts the load
        // that matches the mode.
        mSubmitBtn.setOnClickListener(view -> {
            fromDate = DateUtils.convertTimeStampToDateRouteReplay(mStartDateText.getText().toString().trim());
            toDate = DateUtils.convertTimeStampToDateRouteReplay(mEndDateText.getText().toString().trim());
            if (dateValidation()) {
                if (type != null && type.equalsIgnoreCase("Activity")) {
                    hitNetworkCall();
                } else {
                    hitNetworkCallUpdateList();
                }
            }
        });
    }


    /**
     * Both branches set up the same linear layout manager and animator; only the adapter and its
     * backing list differ by mode.
     */
    private void setUpRecycleView() {
        if (type.equalsIgnoreCase("Activity")) {
            telematicsActivityAdapter = new TelematicsActivityAdapter(this, allActivitiesByClientLoginId);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mRecyclerview.setLayoutManager(mLayoutManager);
            mRecyclerview.setItemAnimator(new DefaultItemAnimator());
            mRecyclerview.setAdapter(telematicsActivityAdapter);
        } else {
            telematicsAlertsCountAdapter = new TelematicsAlertsCountAdapter(mContext, this, alertList);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mRecyclerview.setLayoutManager(mLayoutManager);
            mRecyclerview.setItemAnimator(new DefaultItemAnimator());
            mRecyclerview.setAdapter(telematicsAlertsCountAdapter);
        }
    }

    /**
     * A pull to refresh reloads with the current range. If both bounds are empty it shows the date
     * panel instead, so the user picks a range first. It also sets up the vehicle search field.
     */
    private void swipeListener() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                // Set before loading so hitNetworkCall skips the progress bar while the swipe
                // spinner is already visible.
                isFromRefreshLayout = true;
                if (toDate.equalsIgnoreCase("") && fromDate.equalsIgnoreCase("")) {
                    mDateLayout.setVisibility(View.VISIBLE);
                } else {
                    if (type != null && type.equalsIgnoreCase("Activity")) {
                        hitNetworkCall();
                    } else {
                        hitNetworkCallUpdateList();
                    }
                }
            } catch (Exception e) {
            }
        });

        // The search field takes no focus until it is first touched; returning false from the
        // touch listener lets the field handle the touch as usual.
        mVehicleNumberEditText.setFocusable(false);
        mVehicleNumberEditText.setOnTouchListener((v, event) -> {
            mVehicleNumberEditText.setFocusableInTouchMode(true);
            mVehicleNumberEditText.setFocusable(true);
            return false;
        });

        mVehicleNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //after the change calling the method and passing the search input
                filter(s.toString().toUpperCase());
            }
        });
    }

    /**
     * Builds a new list of rows whose vehicleNumber contains the text and gives it to the adapter;
     * for example "MH12" keeps "MH12AB1234". An empty string matches every row, because
     * contains("") is true.
     */
    void filter(String text) {
        List<GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId> temp = new ArrayList();
        for (GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId d : allActivitiesByClientLoginId) {
            if (d.vehicleNumber().contains(text)) {
                temp.add(d);
            }
        }
        //update recyclerview
        telematicsActivityAdapter.updateList(temp);
    }


    /**
     * Starts the activity GraphQL load for the current range, or shows the no-internet panel when
     * offline. Results arrive later in onActivityGraphQLSuccess or onActivityGraphQLFailure.
     */
    private void hitNetworkCall() {
        try {
            if (Utils.isNetworkAvailable(mContext)) {
                mNoInternetView.setVisibility(View.GONE);
                // The date panel and progress bar change only for a non-swipe load; during a
                // refresh the swipe spinner shows progress.
                if (!isFromRefreshLayout) {
                    mDateLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }

                // Only activity mode does anything here; other types do nothing inside this block.
                if (type.equalsIgnoreCase("Activity")) {
                    if (dateValidation()) {
                        // Sends the stored GraphQL login id with a null second argument and the
                        // timestamp bounds.
                        telematicsActivityGraphQLNetworkCallHandler.getActivityList(preferenceManager.getTelematicsGraphQLLoginID(), null, fromDate, toDate);
                    } else {
                        // On an invalid range it shows the date panel again and stops the spinner,
                        // so the user can correct the range.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.start_end_date_incorrect), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        mDateLayout.setVisibility(View.VISIBLE);
                        stopRefreshing();
                    }
                }
            } else {
                // Offline: hides the list, search field and date panel and shows the no-internet
                // panel, whose retry button calls performRetry.
                progressBar.setVisibility(View.GONE);
                mRecyclerview.setVisibility(View.GONE);
                mDateLayout.setVisibility(View.GONE);
                mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
                mNoInternetView.setVisibility(View.VISIBLE);
                stopRefreshing();
            }
        } catch (Exception e) {
            // Any exception while starting the load falls back to the same panel as the offline
            // case.
            mDateLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
            mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            stopRefreshing();
        }
    }

    /**
     * Starts the alert-count task for every entry in alertList, or shows the no-internet panel
     * when offline.
     */
    private void hitNetworkCallUpdateList() {
        try {
            if (Utils.isNetworkAvailable(mContext)) {
                mNoInternetView.setVisibility(View.GONE);
                mDateLayout.setVisibility(View.GONE);
                if (!isFromRefreshLayout) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                UpdateAlertList updateAlertList = new UpdateAlertList();
                // execute returns at once after onPreExecute has run on this thread, so the
                // visibility changes below happen before the counts arrive; the swipe spinner
                // started in onPreExecute shows that the load is running.
                updateAlertList.execute(alertList);
                progressBar.setVisibility(View.GONE);
                mRecyclerview.setVisibility(View.VISIBLE);
                mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
            } else {
                mDateLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                mRecyclerview.setVisibility(View.GONE);
                mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
                mNoInternetView.setVisibility(View.VISIBLE);
                stopRefreshing();
            }
        } catch (Exception e) {
            mDateLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
            mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            stopRefreshing();
        }
    }

    /**
     * Shows the swipe spinner. Clearing the flag here means a later hitNetworkCall, without a new
     * swipe, shows its progress bar again.
     */
    private void startRefreshing() {
        mSwipeRefreshLayout.setRefreshing(true);
        isFromRefreshLayout = false;

    }

    /**
     * Each load path ends here. Resetting the flag makes the next submit show the progress bar.
     */
    private void stopRefreshing() {
        if (isFromRefreshLayout) {
            isFromRefreshLayout = false;
        }

        mSwipeRefreshLayout.setRefreshing(false);

    }


    /**
     * Fetches each alert type's count on a background thread and puts the updated entries back
     * into alertList on the UI thread.
     */
    class UpdateAlertList extends AsyncTask<ArrayList<MenuList>, Void, ArrayList<MenuList>> {

        /**
         * Set when any single request fails, so onPostExecute shows one failure toast however many
         * requests failed.
         */
        private boolean hadError = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            startRefreshing();
        }

        @Override
        protected ArrayList<MenuList> doInBackground(ArrayList<MenuList>... arrayLists) {
            // A new list holding the same MenuList objects; setCount changes those objects
            // directly, and onPostExecute copies them back into alertList.
            ArrayList<MenuList> list = new ArrayList<>(arrayLists[0]);
            // One blocking request per entry, in list order, so the total time grows with the
            // number of alert types.
            for (int i = 0; i < list.size(); i++) {
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();
                MediaType mediaType = MediaType.parse("application/json");
                // GraphQL query with four variables: clientId is the stored login id and is
                // inserted unquoted, because the query declares it as Int!. alertType is the
                // entry's report type, and from and to are the range strings, all joined into the
                // JSON text as they are.
                RequestBody body = RequestBody.create(mediaType, "{\"query\":\"query getAllAlertsByAlertType($clientId: Int!, $alertType: String!, $from: String, $to: String) {\\r\\n  getAllAlertsByAlertType(\\r\\n    clientLogin: $clientId\\r\\n    alertType: $alertType\\r\\n    from: $from\\r\\n    to: $to\\r\\n  ) {\\r\\n    uniqueid\\r\\n    alerttype\\r\\n    alertvalue\\r\\n    from_ts\\r\\n    to_ts\\r\\n    address\\r\\n    view_status\\r\\n    lat\\r\\n    lng\\r\\n    __typename\\r\\n  }\\r\\n}\\r\\n\",\"variables\":{\"clientId\":" + preferenceManager.getTelematicsGraphQLLoginID() + ",\"alertType\":\"" + list.get(i).getReportType() + "\",\"from\":\"" + fromDate + "\",\"to\":\"" + toDate + "\"}}");
                // The stored GraphQL key is sent as the Authorization header.
                Request request = new Request.Builder()
                        .url(APIClient.serverUrl("https://api.fleet-tracking.example/"))
                        .method("POST", body)
                        .addHeader("Authorization", preferenceManager.getTelematicsGraphQLKey())
                        .addHeader("Content-Type", "application/json")
                        .build();
                try {
                    Response response = client.newCall(request).execute();
                    String jsonData = response.body().string();
                    LogUtils.infoLog(TAG, jsonData);
                    Gson gson = new GsonBuilder().create();
                    Alert openAlertResponse = gson.fromJson(jsonData, Alert.class);
                    // The count is the number of alerts returned, capped for display: 100 returned
                    // gives "99+", 99 gives "99". A reply missing data or the list gives "0".
                    if (openAlertResponse != null && openAlertResponse.getData() != null && openAlertResponse.getData().getGetAllAlertsByAlertType() != null) {
                        if (openAlertResponse.getData().getGetAllAlertsByAlertType().size() > 99) {
                            list.get(i).setCount("99+");
                        } else {
                            list.get(i).setCount(openAlertResponse.getData().getGetAllAlertsByAlertType().size() + "");
                        }
                    } else {
                        list.get(i).setCount("0");
                    }
                } catch (IOException | JsonParseException e) {
                    // A null count marks a failed request; onAlertAdapterClick ignores entries
                    // with a null count.
                    list.get(i).setCount(null);
                    hadError = true;
                }
            }
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<MenuList> arrayLists) {
            stopRefreshing();
            alertList.clear();
            alertList.addAll(arrayLists);
            telematicsAlertsCountAdapter.notifyDataSetChanged();
            if (hadError) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.status) + ":" + mContext.getResources().getString(R.string.failure), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.retry_button)
    public void performRetry() {
        if (toDate.equalsIgnoreCase("") && fromDate.equalsIgnoreCase("")) {
            mDateLayout.setVisibility(View.VISIBLE);
        } else {
            if (type.equalsIgnoreCase("Activity")) {
                hitNetworkCall();
            } else {
                hitNetworkCallUpdateList();
            }
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        try {
            if (toDate.equalsIgnoreCase("") && fromDate.equalsIgnoreCase("")) {
                mDateLayout.setVisibility(View.VISIBLE);
            } else {
                // from is "Fetch Activity Last Day" only when onActivityGraphQLFailure ran in
                // activity mode; any other value, including the initial empty string, runs the
                // alert-count load.
                if ("Fetch Activity Last Day".equals(from)) {
                    hitNetworkCall();
                } else {
                    hitNetworkCallUpdateList();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoginFailure(String message) {
        // Only the invalid-credentials message logs the user out. Any other failure message is
        // shown in the error panel.
        if (message != null && message.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen(((Activity) mContext));
        } else {
            progressBar.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
            mDateLayout.setVisibility(View.GONE);
            mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mErrorDetailsTV.setText(message);
            mNoInternetView.setVisibility(View.VISIBLE);
            stopRefreshing();
        }
    }


    @Override
    public void onActivityGraphQLSuccess(GetAllActivitiesByClientLoginIdQuery.Data allActivities) {
        try {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                // A null result or an empty list shows a status failure message in the error panel
                // instead of the list.
                if (allActivities != null && allActivities.getAllActivitiesByClientLoginId().size() > 0) {
                    mNoInternetView.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    mVehicleNumberTxtInputLayout.setVisibility(View.VISIBLE);
                    mDateLayout.setVisibility(View.GONE);
                    mDivider.setVisibility(View.VISIBLE);
                    // The range's rows replace the rows shown before, on a refresh and on a retry.
                    allActivitiesByClientLoginId.clear();
                    allActivitiesByClientLoginId.addAll(allActivities.getAllActivitiesByClientLoginId());
                    telematicsActivityAdapter.notifyDataSetChanged();
                } else {
                    // The error text here is built from the status and failure strings, not from a
                    // server message.
                    mNoInternetView.setVisibility(View.VISIBLE);
                    mErrorDetailsTV.setText(mContext.getResources().getString(R.string.status) + ":" + mContext.getResources().getString(R.string.failure));
                    mRecyclerview.setVisibility(View.GONE);
                    mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
                    mDivider.setVisibility(View.GONE);
                }
                stopRefreshing();
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityGraphQLFailure(String message, boolean retry) {
        try {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                if (retry) {
                    if (type != null && type.equalsIgnoreCase("Activity")) {
                        this.from = "Fetch Activity Last Day";
                    } else {
                        this.from = "Fetch Alerts Last Day";
                    }
                    loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
                } else {
                    progressBar.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.GONE);
                    mDateLayout.setVisibility(View.GONE);
                    mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
                    mDivider.setVisibility(View.GONE);
                    mErrorDetailsTV.setText(message);
                    mNoInternetView.setVisibility(View.VISIBLE);
                    stopRefreshing();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        try {
            LogUtils.infoLog(TAG, "onDateSet() called with: view = [" + view.getTag() + "], year = [" + year + "], monthOfYear = [" + monthOfYear + "], dayOfMonth = [" + dayOfMonth + "]");

            switch (datePickerInput) {
                case R.id.start_date_text: {
                    mStartDateText.setText(String.format("%02d/%02d/%04d ", dayOfMonth, monthOfYear + 1, year));
                }
                break;
                case R.id.end_date_text: {
                    mEndDateText.setText(String.format("%02d/%02d/%04d ", dayOfMonth, monthOfYear + 1, year));
                }
                break;
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        try {
            String ampm = hourOfDay >= 12 ? "PM" : "AM";

            hourOfDay = hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;

            String time = hourOfDay + ":" + (minute < 10 ? "0" + minute : minute) + " " + ampm;

            switch (datePickerInput) {
                case R.id.start_date_text:
                    mStartDateText.setText(mStartDateText.getText().toString() + " " + time);
                    // Passes the full date-and-time label back to the open dialog so its shown
                    // selection matches the label.
                    fromDateAndTimePickerDialog.setSelectedMonthAndYear(mStartDateText.getText().toString().trim());
                    break;
                case R.id.end_date_text: {
                    mEndDateText.setText(mEndDateText.getText().toString() + " " + time);
                    toDateAndTimePickerDialog.setSelectedMonthAndYear(mEndDateText.getText().toString().trim());
                }
                break;
            }
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.start_date_layout)
    public void clickStartDate() {
        try {
            datePickerInput = R.id.start_date_text;
            fromDateAndTimePickerDialog = new DateAndTimePickerDialog();
            fromDateAndTimePickerDialog.setListener(this, this, this, TAG);
            fromDateAndTimePickerDialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "PlannedStarTimeTv");
            fromDateAndTimePickerDialog.setSelectedMonthAndYear(mStartDateText.getText().toString().trim());
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.end_date_layout)
    public void clickEndDate() {
        try {
            datePickerInput = R.id.end_date_text;
            toDateAndTimePickerDialog = new DateAndTimePickerDialog();
            toDateAndTimePickerDialog.setListener(this, this, this, TAG);
            toDateAndTimePickerDialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "PlannedEndTimeTv");
            toDateAndTimePickerDialog.setSelectedMonthAndYear(mEndDateText.getText().toString().trim());
        } catch (Exception e) {
        }
    }

    /**
     * Both bounds must be non-empty. The checks then run in order: the start compared with now,
     * the end compared with now, the start compared with the end. The first failing check shows
     * its own toast and returns false.
     */
    public boolean dateValidation() {
        if (!fromDate.equalsIgnoreCase("") && !toDate.equalsIgnoreCase("")) {
            if (!DateUtils.compareUnixTimeStamp(Long.parseLong(fromDate), DateUtils.getCurrentTimeStamp())) {
                ToastUtils.showShortToast(getActivity(), mContext.getResources().getString(R.string.start_time_cannot_be_greater_then_current_time));
                return false;
            } else if (!DateUtils.compareUnixTimeStamp(Long.parseLong(toDate), DateUtils.getCurrentTimeStamp())) {
                ToastUtils.showShortToast(getActivity(), mContext.getResources().getString(R.string.end_time_cannot_be_greater_then_current_time));
                return false;
            } else if (!DateUtils.compareUnixTimeStamp(Long.parseLong(fromDate), Long.parseLong(toDate))) {
                ToastUtils.showShortToast(getActivity(), mContext.getResources().getString(R.string.planned_end_time_greater_then_start_time));
                return false;
            }
            return true;
        } else {
            ToastUtils.showShortToast(getActivity(), mContext.getResources().getString(R.string.empty_start_date_and_end_date));
            return false;
        }
    }


    /**
     * A null count, meaning a failed fetch, is ignored, and "0" only shows a toast. Any other
     * count opens the alert list with the entry's report type, its name followed by the uppercased
     * type, and this screen's range.
     */
    public void onAlertAdapterClick(MenuList menuList) {
        try {
            if (menuList != null && menuList.getCount() != null) {
                if (menuList.getCount().equalsIgnoreCase("0")) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_alerts), Toast.LENGTH_SHORT).show();
                } else {
                    Intent telematics = new Intent(getActivity(), AlertListingActivity.class);
                    telematics.putExtra("reportType", menuList.getReportType());
                    telematics.putExtra("reportname", menuList.getMenuName() + " - " + type.toUpperCase());
                    telematics.putExtra("startDate", fromDate);
                    telematics.putExtra("endDate", toDate);
                    Objects.requireNonNull(getActivity()).startActivity(telematics);
                }
            }
        } catch (Resources.NotFoundException e) {
        }
    }

    /**
     * Opens route playback for the tapped vehicle, using that row's own from and to timestamps
     * rather than the range chosen on this screen.
     */
    public void onActivityAdapterClick(GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId getAllActivitiesByClientLoginId) {
        try {
            Intent routePlayBackIntent = new Intent(getActivity(), RoutePlayBackGraphQLWithChartActivity.class);
            routePlayBackIntent.putExtra("vehicleId", getAllActivitiesByClientLoginId.uniqueId());
            routePlayBackIntent.putExtra("vehiclenumber", getAllActivitiesByClientLoginId.vehicleNumber());
            routePlayBackIntent.putExtra("reportType", "Activity");
            routePlayBackIntent.putExtra("startDate", getAllActivitiesByClientLoginId.fromTs());
            routePlayBackIntent.putExtra("endDate", getAllActivitiesByClientLoginId.toTs());
            Objects.requireNonNull(getActivity()).startActivity(routePlayBackIntent);
        } catch (Exception e) {
        }
    }

    /**
     * Empty bodies: these interface methods have to exist, but this screen does nothing when they
     * are called.
     */
    @Override
    public void dateTimeClear() {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserFailure(String message) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String message) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String message) {

    }
}
