/*
 * Shows a week of telematics data in one of two modes, picked by the "reportType" argument.
 * "Activity" loads per-vehicle activity rows through a GraphQL call handler. Any other value lists
 * alert categories from the menu items and fetches a count for each on a background task.
 * readBundle picks the mode and starts the first load, and pull-to-refresh and the retry button
 * rerun the matching fetch by checking the stored type. Callbacks switch the screen between the
 * list, the vehicle filter box and the error panel, and row taps open detail screens.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.activity.TelematicsActivityGraphQLNetworkCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.customemenu.MenuList;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.telematicsmodel.alertsgraphql.Alert;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.activity.TelematicsActivityGraphQLNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.type.Period;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.LogUtils;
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

public class GenericLastWeekFragment extends Fragment implements TelematicsActivityGraphQLNetworkCallbackHandler, LoginNetworkCallbackHandler {

    /**
     * Report mode read from the arguments. It is compared case-insensitively with "Activity", and
     * every other value means alert-count mode.
     */
    private String type = "";
    /**
     * Set only when a GraphQL failure asks for a new login. onLoginSuccess compares it with "Fetch
     * Activity Last Day" to pick which fetch to repeat.
     */
    private String from = "";
    /**
     * True while a pull-to-refresh load runs, so the fetch methods leave the centre progress bar
     * hidden and rely on the swipe spinner. stopRefreshing and startRefreshing clear it.
     */
    private Boolean isFromRefreshLayout = false;
    private PreferenceManager preferenceManager;
    /**
     * Unfiltered activity rows from the last successful fetch. The activity adapter receives this
     * list at setup, onActivityGraphQLSuccess refills it in place, and filter reads it as the
     * source for each subset.
     */
    private List<GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId> allActivitiesByClientLoginId = new ArrayList<GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId>();
    /**
     * Alert categories taken from the "Telematics_Alerts" menu items. UpdateAlertList fills in
     * each entry's count, and the alert adapter receives this list at setup.
     */
    private ArrayList<MenuList> alertList = new ArrayList<>();
    private TelematicsAlertsCountAdapter telematicsAlertsCountAdapter;
    private TelematicsActivityAdapter telematicsActivityAdapter;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private TelematicsActivityGraphQLNetworkCallHandler telematicsActivityGraphQLNetworkCallHandler;
    private static final String TAG = "GenericLastWeekFragment";
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.vehicle_number_EdtTxt)
    AppCompatEditText mVehicleNumberEditText;
    @BindView(R.id.vehicle_number_TxtInputLay)
    TextInputLayout mVehicleNumberTxtInputLayout;
    @BindView(R.id.error_details_text)
    TextView mErrorDetailsTV;
    @BindView(R.id.divider_1)
    View mDivider;
    @BindView(R.id.no_internet_view)
    LinearLayout mNoInternetView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    Context mContext;
    /**
     * Timestamps as strings, set only in alert mode from DateUtils. They bound both the count
     * query and the listing screen opened from a row, so a tapped count and its listing cover the
     * same window.
     */
    private String fromDate = "";
    private String toDate = "";

    /**
     * Stores the mode under "reportType", the key readBundle reads back, so the fragment keeps its
     * mode when it is rebuilt from its arguments.
     */
    public static GenericLastWeekFragment newInstance(String reportType) {
        Bundle args = new Bundle();
        args.putString("reportType", reportType);
        GenericLastWeekFragment fragment = new GenericLastWeekFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Telemtics Generic Last Week");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup genericTelematicsListingFragment = (ViewGroup) inflater.inflate(R.layout.generic_telemmatics_listing_fragment, container, false);
        // Binding comes first because every later step here touches the bound views.
        ButterKnife.bind(this, genericTelematicsListingFragment);
        mContext = getActivity();
        preferenceManager = PreferenceManager.getInstance();
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, getActivity());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_indicator_color);
        // Starts the first load. mContext, preferenceManager and the login handler must already be
        // set, because both fetch paths and the failure path use them.
        readBundle(getArguments());
        seOnTextChangeListener();
        swipeListener();
        return genericTelematicsListingFragment;
    }

    /**
     * Does nothing without arguments. Any exception is swallowed, so a failure part way leaves
     * whatever steps already ran and no error panel.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                // getString may return null here. setUpRecycleView then throws on
                // equalsIgnoreCase, and the catch below ends setup with no load started.
                type = bundle.getString("reportType");
                setUpRecycleView();
                if (type != null && type.equalsIgnoreCase("Activity")) {
                    telematicsActivityGraphQLNetworkCallHandler = new TelematicsActivityGraphQLNetworkCallHandler(this);
                    setUpRecycleView();
                    hitNetworkCall();
                } else {
                    // The alert window runs from DateUtils' first-day-of-last-week timestamp to
                    // the current one, captured once here. Refresh and retry reuse these bounds
                    // and do not recompute them.
                    fromDate = String.valueOf(DateUtils.getLastWeekFirstDayTimeStamp());
                    toDate = String.valueOf(DateUtils.getCurrentTimeStamp());
                    // The category list is rebuilt from the menu items before any count is
                    // fetched, so every category is listed before its count arrives.
                    alertList.clear();
                    alertList.addAll(Utils.getSideAndDashboardMenuItems(mContext, "Telematics_Alerts"));
                    hitNetworkCallUpdateList();
                }

            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Attaches a vertical list with the adapter for the current mode. Both adapters receive this
     * fragment as well as the list they show.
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
     * Keeps the vehicle box unfocusable until it is touched. The touch listener returns false so
     * the touch still reaches the field. Every text change reruns filter on the upper-cased text.
     */
    private void seOnTextChangeListener() {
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
                filter(s.toString().toUpperCase());
            }
        });
    }

    /**
     * Keeps the rows whose vehicle number contains the text, compared case-sensitively against the
     * upper-cased input. For example, "mh12" becomes "MH12" and matches "MH12AB1234". An empty box
     * matches every row. The subset goes to the adapter through updateList, and the full list is
     * never narrowed.
     */
    void filter(String text) {
        List<GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId> temp = new ArrayList<GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId>();
        for (GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId d : allActivitiesByClientLoginId) {
            if (d.vehicleNumber().contains(text)) {
                temp.add(d);
            }
        }
        //update recyclerview
        telematicsActivityAdapter.updateList(temp);
    }

    /**
     * Marks the load as a pull before fetching so the centre progress bar stays hidden. The same
     * type check as readBundle picks the fetch.
     */
    private void swipeListener() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                isFromRefreshLayout = true;
                if (type != null && type.equalsIgnoreCase("Activity")) {
                    hitNetworkCall();
                } else {
                    hitNetworkCallUpdateList();
                }
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * Requests the activity list for Period.WEEK with the stored GraphQL login ID. The result
     * arrives later in onActivityGraphQLSuccess or onActivityGraphQLFailure. With no network, or
     * on any exception, the list, filter box and divider are hidden and the retry panel is shown.
     */
    private void hitNetworkCall() {
        try {
            if (Utils.isNetworkAvailable(mContext)) {
                mNoInternetView.setVisibility(View.GONE);
                if (!isFromRefreshLayout) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                if (type.equalsIgnoreCase("Activity")) {
                    telematicsActivityGraphQLNetworkCallHandler.getActivityList(preferenceManager.getTelematicsGraphQLLoginID(), Period.WEEK, "NaN", "NaN");
                }
            } else {
                progressBar.setVisibility(View.GONE);
                mRecyclerview.setVisibility(View.GONE);
                mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
                mNoInternetView.setVisibility(View.VISIBLE);
                stopRefreshing();
            }
        } catch (Exception ex) {
            progressBar.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
            mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            stopRefreshing();
        }
    }

    /**
     * Starts UpdateAlertList on alertList. execute returns at once, so the following lines hide
     * the progress bar and show the list with the counts it already holds. The task's
     * onPostExecute later refills the list and notifies the adapter again. The filter box and
     * divider stay hidden in this mode.
     */
    private void hitNetworkCallUpdateList() {
        try {
            if (Utils.isNetworkAvailable(mContext)) {
                mNoInternetView.setVisibility(View.GONE);
                if (!isFromRefreshLayout) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                UpdateAlertList updateAlertList = new UpdateAlertList();
                updateAlertList.execute(alertList);
                progressBar.setVisibility(View.GONE);
                telematicsAlertsCountAdapter.notifyDataSetChanged();
                mRecyclerview.setVisibility(View.VISIBLE);
                mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
                mRecyclerview.setVisibility(View.GONE);
                mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
                mNoInternetView.setVisibility(View.VISIBLE);
                stopRefreshing();
            }
        } catch (Exception ex) {
            progressBar.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
            mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            stopRefreshing();
        }
    }

    /**
     * Runs from the alert task's onPreExecute, so the swipe spinner shows for every alert load,
     * pulled or not.
     */
    private void startRefreshing() {
        mSwipeRefreshLayout.setRefreshing(true);
        isFromRefreshLayout = false;
    }

    /**
     * Also resets the pull flag, so the next load that is not a pull shows the centre progress bar
     * again.
     */
    private void stopRefreshing() {
        if (isFromRefreshLayout) {
            isFromRefreshLayout = false;
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Bound to the retry button in the error panel. It reruns the current mode's fetch.
     */
    @OnClick(R.id.retry_button)
    public void performRetry() {
        if (type.equalsIgnoreCase("Activity")) {
            hitNetworkCall();
        } else {
            hitNetworkCallUpdateList();
        }
    }

    /**
     * The saved login is followed by a retry chosen by from. "Fetch Activity Last Day" reruns the
     * activity fetch. Any other value, including the empty default, reruns the alert counts.
     */
    @Override
    public void onLoginSuccess(LoginResponse response) {
        Utils.saveLoginResponse(PreferenceManager.getInstance(), response);
        try {
            if ("Fetch Activity Last Day".equals(from)) {
                hitNetworkCall();
            } else {
                hitNetworkCallUpdateList();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onLoginFailure(String errorMessage) {
        // Only the invalid-credentials message logs the user out. Any other login failure shows
        // the error panel.
        if (errorMessage != null && errorMessage.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            // mContext holds the host activity set in onCreateView, so the cast matches what
            // getActivity returned.
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        } else {
            progressBar.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
            mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mErrorDetailsTV.setText(errorMessage);
            mNoInternetView.setVisibility(View.VISIBLE);
            stopRefreshing();
        }
    }

    /**
     * The unlock-user callbacks belong to the login callback interface, and this screen does
     * nothing with any of them.
     */
    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserFailure(String errorMessage) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String errorMessage) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String errorMessage) {

    }

    /**
     * Posts its UI work with runOnUiThread. requireNonNull throws if the fragment has no activity,
     * and the catch then drops the result. A null or empty result shows the error panel with a
     * status-failure text instead of an empty list.
     */
    @Override
    public void onActivityGraphQLSuccess(GetAllActivitiesByClientLoginIdQuery.Data data) {
        try {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                if (data != null && data.getAllActivitiesByClientLoginId().size() > 0) {
                    mNoInternetView.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    mVehicleNumberTxtInputLayout.setVisibility(View.VISIBLE);
                    mDivider.setVisibility(View.VISIBLE);
                    // The period's rows replace the rows shown before, on a refresh and on a retry.
                    allActivitiesByClientLoginId.clear();
                    allActivitiesByClientLoginId.addAll(data.getAllActivitiesByClientLoginId());
                    telematicsActivityAdapter.notifyDataSetChanged();
                } else {
                    mNoInternetView.setVisibility(View.VISIBLE);
                    mErrorDetailsTV.setText(mContext.getResources().getString(R.string.status) + ":" + mContext.getResources().getString(R.string.failure));
                    mRecyclerview.setVisibility(View.GONE);
                    mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
                    mDivider.setVisibility(View.GONE);
                }
                stopRefreshing();
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * With shouldLogin set, it records which fetch to repeat and starts a login. The spinner then
     * keeps running until onLoginSuccess reruns the fetch or onLoginFailure shows its error.
     * Otherwise the server's error text goes into the retry panel.
     */
    @Override
    public void onActivityGraphQLFailure(String errorResponse, boolean shouldLogin) {
        try {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                if (shouldLogin) {
                    if (type != null && type.equalsIgnoreCase("Activity")) {
                        from = "Fetch Activity Last Day";
                    } else {
                        from = "Fetch Alerts Last Day";
                    }
                    loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());

                } else {
                    progressBar.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.GONE);
                    mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
                    mDivider.setVisibility(View.GONE);
                    mErrorDetailsTV.setText(errorResponse);
                    mNoInternetView.setVisibility(View.VISIBLE);
                    stopRefreshing();
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Fetches one alert count per category off the main thread, as one blocking POST each in
     * sequence, then hands the updated list back on the main thread.
     */
    class UpdateAlertList extends AsyncTask<ArrayList<MenuList>, Void, ArrayList<MenuList>> {

        /**
         * Set when any request or parse fails. The remaining categories still run, and
         * onPostExecute shows a single toast for all failures.
         */
        private boolean failed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            startRefreshing();
        }

        @Override
        protected ArrayList<MenuList> doInBackground(ArrayList<MenuList>... arrayLists) {
            // A shallow copy, so alertList itself is not modified off the main thread. The
            // MenuList entries are shared, so setCount changes the same objects alertList holds.
            ArrayList<MenuList> ml = new ArrayList<>(arrayLists[0]);
            for(int i=0;i<ml.size();i++){
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();
                MediaType mediaType = MediaType.parse("application/json");
                // clientId is inserted without quotes, so it must be numeric to fit the Int!
                // variable. alertType and both dates are placed between quotes as they are, so
                // they must not contain quotes or backslashes.
                RequestBody body = RequestBody.create(mediaType, "{\"query\":\"query getAllAlertsByAlertType($clientId: Int!, $alertType: String!, $from: String, $to: String) {\\r\\n  getAllAlertsByAlertType(\\r\\n    clientLogin: $clientId\\r\\n    alertType: $alertType\\r\\n    from: $from\\r\\n    to: $to\\r\\n  ) {\\r\\n    uniqueid\\r\\n    alerttype\\r\\n    alertvalue\\r\\n    from_ts\\r\\n    to_ts\\r\\n    address\\r\\n    view_status\\r\\n    lat\\r\\n    lng\\r\\n    __typename\\r\\n  }\\r\\n}\\r\\n\",\"variables\":{\"clientId\":"+preferenceManager.getTelematicsGraphQLLoginID()+",\"alertType\":\""+ml.get(i).getReportType()+"\",\"from\":\""+fromDate+"\",\"to\":\""+toDate+"\"}}");
                // The Authorization header carries the stored GraphQL key as it is, with no scheme
                // prefix added here.
                Request request = new Request.Builder()
                        .url(APIClient.serverUrl("https://api.fleet-tracking.example/"))
                        .method("POST", body)
                        .addHeader("Authorization", preferenceManager.getTelematicsGraphQLKey())
                        .addHeader("Content-Type", "application/json")
                        .build();
                try {
                    Response response = client.newCall(request).execute();
                    // The HTTP status is not checked. Any body goes to Gson, and one without the
                    // expected data node is counted as "0" below.
                    String res = response.body().string();
                    LogUtils.infoLog(TAG,res);
                    Alert alert = new GsonBuilder().create().fromJson(res,Alert.class);
                    if(alert!=null && alert.getData()!=null && alert.getData().getGetAllAlertsByAlertType()!=null){
                        // The badge is capped at "99+". For example, 150 alerts shows "99+" and 42
                        // shows "42". A missing data node shows "0". A failed request leaves the
                        // entry's previous count, or null if it never had one, and shows a toast.
                        if(alert.getData().getGetAllAlertsByAlertType().size()>99){
                            ml.get(i).setCount("99+");
                        }else {
                            ml.get(i).setCount(alert.getData().getGetAllAlertsByAlertType().size()+"");
                        }
                    }else{
                        ml.get(i).setCount("0");
                    }
                }catch (IOException | JsonParseException e){
                    failed = true;

                }
            }
            return ml;
        }

        @Override
        protected void onPostExecute(ArrayList<MenuList> arrayLists) {
            // Stops the spinner started in onPreExecute, then clears and refills alertList in
            // place with the updated entries so the alert adapter can be notified.
            stopRefreshing();
            alertList.clear();
            alertList.addAll(arrayLists);
            telematicsAlertsCountAdapter.notifyDataSetChanged();
            if (failed) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.status) + ":" + mContext.getResources().getString(R.string.failure), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A count of exactly "0" shows a no-alerts toast. Any other count, including "99+", opens the
     * alert listing for that type with the same window used for the count. A null model or count
     * does nothing. The title joins menu name and upper-cased type, so "X" with type "alert" gives
     * "X - ALERT". Only Resources.NotFoundException is caught.
     */
    public void onAlertAdapterClick(MenuList model) {
        try {
            if (model != null && model.getCount() != null) {
                if (model.getCount().equalsIgnoreCase("0")) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_alerts), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), AlertListingActivity.class);
                    intent.putExtra("reportType", model.getReportType());
                    intent.putExtra("reportname", model.getMenuName() + " - " + type.toUpperCase());
                    intent.putExtra("startDate", fromDate);
                    intent.putExtra("endDate", toDate);
                    Objects.requireNonNull(getActivity()).startActivity(intent);
                }
            }
        } catch (Resources.NotFoundException ignored) {
        }
    }

    /**
     * Opens route playback for the tapped vehicle over that row's own fromTs to toTs window, with
     * report type "Activity". Any exception, including having no activity, is swallowed.
     */
    public void onActivityAdapterClick(GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId model) {
        try {
            Intent intent = new Intent(getActivity(), RoutePlayBackGraphQLWithChartActivity.class);
            intent.putExtra("vehicleId", model.uniqueId());
            intent.putExtra("vehiclenumber", model.vehicleNumber());
            intent.putExtra("reportType", "Activity");
            intent.putExtra("startDate",  model.fromTs());
            intent.putExtra("endDate",  model.toTs());
            Objects.requireNonNull(getActivity()).startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
