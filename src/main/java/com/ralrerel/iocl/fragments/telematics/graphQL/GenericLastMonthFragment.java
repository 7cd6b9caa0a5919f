/*
 * Shows the current month's telematics data in one of two modes, picked by the "reportType"
 * argument. In "Activity" mode it asks a GraphQL call handler for the month's vehicle activities,
 * lists them, and filters the list by typed vehicle number. In any other mode it counts alerts per
 * alert type from the first day of the month until now, using a background task that posts one
 * query per type. Both modes share the swipe-to-refresh, retry and offline panels. When a GraphQL
 * call asks for a fresh login, the fragment records which load was running, logs in, and re-runs
 * that load in onLoginSuccess.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL;

import android.annotation.SuppressLint;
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

/**
 * Receives results as the callback for both the activity GraphQL handler and the login handler,
 * and handles row clicks from both adapters.
 */
@SuppressWarnings("ConstantConditions")
public class GenericLastMonthFragment extends Fragment implements TelematicsActivityGraphQLNetworkCallbackHandler, LoginNetworkCallbackHandler {

    /**
     * Tag for the log line that holds each raw alert response.
     */
    private static final String TAG = "GenericLastMonthFragmen";


    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.vehicle_number_TxtInputLay)
    TextInputLayout mVehicleNumberTxtInputLayout;

    @BindView(R.id.vehicle_number_EdtTxt)
    AppCompatEditText mVehicleNumberEditText;

    @BindView(R.id.error_details_text)
    TextView mErrorDetailsTV;

    @BindView(R.id.no_internet_view)
    LinearLayout mNoInternetView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.divider_1)
    View mDivider;

    /**
     * Host activity, set in onCreateView; used for the network check, string resources, toasts and
     * the logout navigation.
     */
    Context mContext;

    /**
     * True while a swipe-started load is running, so the swipe spinner is shown instead of the
     * progress bar; stopRefreshing and startRefreshing reset it.
     */
    private Boolean isFromRefreshLayout = false;
    private PreferenceManager preferenceManager;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private TelematicsActivityGraphQLNetworkCallHandler telematicsActivityGraphQLNetworkCallHandler;
    private TelematicsActivityAdapter telematicsActivityAdapter;
    private TelematicsAlertsCountAdapter telematicsAlertsCountAdapter;
    /**
     * Backing list owned by the activity adapter; filter reads it as the full set, and a
     * successful fetch replaces its contents in place.
     */
    private List<GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId> allActivitiesByClientLoginId = new ArrayList<>();
    /**
     * Alert menu items whose counts are filled in; the count adapter holds this same list, so it
     * is only cleared and refilled, never reassigned.
     */
    private ArrayList<MenuList> alertList = new ArrayList<>();
    /**
     * type comes from the bundle and chooses the mode; from names the load to re-run after a
     * re-login.
     */
    private String type = "", from = "";
    /**
     * Month window as timestamp strings, set only in alert mode; the same values are sent in each
     * alert query and passed on when an alert row is opened.
     */
    private String fromDate = "";
    private String toDate = "";

    //This is our newInstance constructor for fragment which takes a string input from activity
    public static GenericLastMonthFragment newInstance(String input) {
        //Create a bundle to pass input, in our case the argument is string but this could be anything
        Bundle args = new Bundle();
        // readBundle reads this key to choose between activity mode and alert mode.
        args.putString("reportType", input);

        //Create our new fragment
        GenericLastMonthFragment genericLastDayFragment = new GenericLastMonthFragment();

        //Set the arguments built above on the fragment
        genericLastDayFragment.setArguments(args);

        //Return our new fragment
        return genericLastDayFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen view on every resume, including a return from a launched activity.
        IOCLXtraPowerApplication.getInstance().trackScreen("Telemtics Generic Last Month");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before anything else here touches them, because readBundle already
        // shows and hides views and starts a load.
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.generic_telemmatics_listing_fragment, container, false);
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        preferenceManager = PreferenceManager.getInstance();
        // Used only when an activity GraphQL failure asks for a new login.
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, getActivity());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_indicator_color);
        // Starts the first load, so it must come after binding and after the login handler exists.
        readBundle(getArguments());
        seOnTextChangeListener();
        swipeListener();
        return rootView;
    }

    //And from our fragment we read our input argument here.
    private void readBundle(Bundle bundle) {
        // With no arguments nothing is set up or loaded; exceptions in setup are swallowed.
        if (bundle != null) {
            try {
                type = bundle.getString("reportType");
                // The adapter is attached before any load starts, so success callbacks always have
                // an adapter to notify.
                setUpRecycleView();
                if (type != null && type.equalsIgnoreCase("Activity")) {
                    telematicsActivityGraphQLNetworkCallHandler = new TelematicsActivityGraphQLNetworkCallHandler(this);
                    hitNetworkCall();
                } else {
                    // For example, on the 15th the window runs from the month's first-day
                    // timestamp to the current timestamp, so the counts cover the month so far.
                    fromDate = String.valueOf(DateUtils.getMonthFirstDayNightTimeStamp());
                    toDate = String.valueOf(DateUtils.getCurrentTimeStamp());
                    alertList.clear();
                    // The alert types to count come from the configured menu items, one row per
                    // type.
                    alertList.addAll(Utils.getSideAndDashboardMenuItems(mContext, "Telematics_Alerts"));
                    hitNetworkCallUpdateList();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Picks the adapter by mode; the activity adapter gets the fragment itself so row clicks come
     * back to onActivityAdapterClick.
     */
    private void setUpRecycleView() {

        if (type.equalsIgnoreCase("Activity") ) {
            telematicsActivityAdapter = new TelematicsActivityAdapter(this, allActivitiesByClientLoginId);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mRecyclerview.setLayoutManager(mLayoutManager);
            mRecyclerview.setItemAnimator(new DefaultItemAnimator());
            mRecyclerview.setAdapter(telematicsActivityAdapter);
        } else {
            telematicsAlertsCountAdapter = new TelematicsAlertsCountAdapter(mContext, this, alertList);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mRecyclerview.setLayoutManager(mLayoutManager);
            mRecyclerview.setItemAnimator(new DefaultItemAnimator());
            mRecyclerview.setAdapter(telematicsAlertsCountAdapter);
        }
    }

    /**
     * The field stays non-focusable until touched, so it does not take focus when the screen
     * opens.
     */
    private void seOnTextChangeListener() {
        // Disable focus initially
        mVehicleNumberEditText.setFocusable(false);

        // Enable focus once the user touches the field
        mVehicleNumberEditText.setOnTouchListener((v, event) -> {
            // Returning false below lets the touch carry on to the field's normal handling, which
            // now gives it focus.
            mVehicleNumberEditText.setFocusableInTouchMode(true);
            mVehicleNumberEditText.setFocusable(true);
            return false;
        });

        // Filter the list by the typed vehicle number
        mVehicleNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed text is uppercased before matching, so "mh12" searches for "MH12".
                String text = s.toString().toUpperCase();
                filter(text);
            }
        });

    }

    /**
     * Rebuilds the visible list from the full list on every edit, so deleting characters widens
     * the result again.
     */
    void filter(String text) {
        List<GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId> filteredList = new ArrayList<>();

        for (GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId item : allActivitiesByClientLoginId) {
            // Plain substring test: "MH12" keeps "MH12AB1234"; empty text matches every row and
            // restores the full list.
            if (item.vehicleNumber().contains(text)) {
                filteredList.add(item);
            }
        }

        // Properly update adapter list
        telematicsActivityAdapter.updateList(filteredList);
    }


    private void swipeListener() {
        // A swipe re-runs the load for the current mode; a null type takes the alert path.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                // Set before the call so the swipe spinner stands in for the progress bar.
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
     * Starts the activity fetch; the result arrives later in onActivityGraphQLSuccess or
     * onActivityGraphQLFailure.
     */
    private void hitNetworkCall() {
        try {
            if (Utils.isNetworkAvailable(mContext)) {
                mNoInternetView.setVisibility(View.GONE);
                // A swipe already shows its own spinner, so the progress bar appears only for
                // first loads and retries.
                if (!isFromRefreshLayout) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                if (type.equalsIgnoreCase("Activity") ) {
                    telematicsActivityGraphQLNetworkCallHandler.getActivityList((preferenceManager.getTelematicsGraphQLLoginID()),
                            Period.MONTH, "NaN", "NaN");
                }
            } else {
                // Offline: hides the list, search field and divider, shows the retry panel and
                // ends any swipe spinner.
                progressBar.setVisibility(View.GONE);
                mRecyclerview.setVisibility(View.GONE);
                mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
                mNoInternetView.setVisibility(View.VISIBLE);
                stopRefreshing();
            }
        } catch (Exception e) {
            // An exception while starting the call gives the same panel as being offline.
            progressBar.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
            mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            stopRefreshing();
        }
    }

    /**
     * Starts the alert count task; execute returns at once, so the steps after it run before any
     * count is known, and the counts appear when onPostExecute notifies the adapter.
     */
    private void hitNetworkCallUpdateList() {
        try {
            if (Utils.isNetworkAvailable(mContext)) {
                mNoInternetView.setVisibility(View.GONE);
                if (!isFromRefreshLayout) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // A new task each time, since an AsyncTask can execute only once.
                new UpdateAlertList().execute(alertList);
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
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
            mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            stopRefreshing();
        }
    }


    /**
     * Called from the task's onPreExecute, so an alert load always shows the swipe spinner.
     */
    private void startRefreshing() {
        mSwipeRefreshLayout.setRefreshing(true);
        // Clears the flag, so a later load in this state shows the progress bar.
        isFromRefreshLayout = false;
    }

    /**
     * Ends the swipe spinner and clears the swipe flag, so the next non-swipe load shows the
     * progress bar again.
     */
    private void stopRefreshing() {
        if (isFromRefreshLayout) {
            isFromRefreshLayout = false;
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.retry_button)
    public void performRetry() {
        // Reloads by mode from the error panel's retry button.
        if (type.equalsIgnoreCase("Activity") ){
            hitNetworkCall();
        } else {
            hitNetworkCallUpdateList();
        }

    }

    @Override
    public void onLoginSuccess(LoginResponse successData) {
        // Stores the new login response through the preference manager before the interrupted load
        // re-runs.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), successData);
        try {
            // from is set in onActivityGraphQLFailure; any value other than the activity marker,
            // including an empty one, re-runs the alert load.
            if ("Fetch Activity Last Day".equals(from)) {
                hitNetworkCall();
            } else {
                hitNetworkCallUpdateList();
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onLoginFailure(String errormessage) {
        // Only an invalid-credentials failure logs the user out; any other failure shows the
        // error panel.
        if (errormessage != null && errormessage.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        } else {
            progressBar.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
            mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mErrorDetailsTV.setText(errormessage);
            mNoInternetView.setVisibility(View.VISIBLE);
            stopRefreshing();
        }
    }


    @Override
    public void onActivityGraphQLSuccess(GetAllActivitiesByClientLoginIdQuery.Data activityData) {
        try {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                // Only a non-empty result shows the list; an empty one gets the same failure panel
                // as an error.
                if (activityData != null && activityData.getAllActivitiesByClientLoginId().size() > 0) {
                    mNoInternetView.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    mVehicleNumberTxtInputLayout.setVisibility(View.VISIBLE);
                    mDivider.setVisibility(View.VISIBLE);
                    // The period's rows replace the rows shown before, on a refresh and on a retry.
                    allActivitiesByClientLoginId.clear();
                    allActivitiesByClientLoginId.addAll(activityData.getAllActivitiesByClientLoginId());
                    telematicsActivityAdapter.notifyDataSetChanged();
                } else {
                    // Shows "status:failure" built from two string resources rather than a server
                    // message.
                    mNoInternetView.setVisibility(View.VISIBLE);
                    mErrorDetailsTV.setText(mContext.getResources().getString(R.string.status) + ":" + mContext.getResources().getString(R.string.failure));
                    mRecyclerview.setVisibility(View.GONE);
                    mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
                    mDivider.setVisibility(View.GONE);
                }
                // Runs on both branches, so the swipe spinner always stops.
                stopRefreshing();
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityGraphQLFailure(String errMessage, boolean shouldRetryLogis) {
        try {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                if (shouldRetryLogis) {
                    if (type != null && type.equalsIgnoreCase("Activity")) {
                        // These markers tell onLoginSuccess which load to re-run after the login.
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
                    mErrorDetailsTV.setText(errMessage);
                    mNoInternetView.setVisibility(View.VISIBLE);
                    stopRefreshing();
                }

            });
        } catch (Exception e) {
        }
    }



    /**
     * Opens the alert list for a counted type; a null item or null count does nothing, and a count
     * of "0" only shows a toast.
     */
    public void onAlertAdapterClick(MenuList menuList) {
        try {
            if (menuList != null && menuList.getCount() != null) {
                if (menuList.getCount().equalsIgnoreCase("0")) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_alerts),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), AlertListingActivity.class);
                    intent.putExtra("reportType", menuList.getReportType());
                    // The title joins menu name and mode, so menu "Idle" with type "Alert" gives
                    // "Idle - ALERT".
                    intent.putExtra("reportname", menuList.getMenuName() + " - " + type.toUpperCase());
                    // Passes the same window the count was made for, so the opened list covers the
                    // counted period.
                    intent.putExtra("startDate", fromDate);
                    intent.putExtra("endDate", toDate);
                    Objects.requireNonNull(getActivity()).startActivity(intent);
                }
            }
        } catch (Resources.NotFoundException e) {
        }
    }

    /**
     * Opens route playback for one vehicle, using that row's own start and end timestamps rather
     * than the month window.
     */
    public void onActivityAdapterClick (GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId activitiesByClientLoginId) {
        try {
            Intent intent = new Intent(getActivity(), RoutePlayBackGraphQLWithChartActivity.class);
            intent.putExtra("vehicleId", activitiesByClientLoginId.uniqueId());
            intent.putExtra("vehiclenumber", activitiesByClientLoginId.vehicleNumber());
            intent.putExtra("reportType", "Activity");
            intent.putExtra("startDate", activitiesByClientLoginId.fromTs());
            intent.putExtra("endDate", activitiesByClientLoginId.toTs());
            Objects.requireNonNull(getActivity()).startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Counts alerts per type off the main thread and writes the counts back into the shared list
     * on the UI thread.
     */
    @SuppressLint("StaticFieldLeak")
    class UpdateAlertList extends AsyncTask<ArrayList<MenuList>, Void, ArrayList<MenuList>> {

        /**
         * Set when any one request fails; the other types are still counted.
         */
        private boolean failed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            startRefreshing();
        }

        @SafeVarargs
        @Override
        protected final ArrayList<MenuList> doInBackground(ArrayList<MenuList>... arrayLists) {
            // Copies the list so the loop never iterates the adapter's list; the copy still holds
            // the same MenuList objects, so setCount changes the rows the adapter shows.
            ArrayList<MenuList> newAlertList = new ArrayList<>(arrayLists[0]);
            for (int i = 0; i < newAlertList.size(); i++) {
                // One blocking POST per alert type, run in order, so the total time grows with the
                // number of alert types.
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();
                MediaType mediaType = MediaType.parse("application/json");
                // The GraphQL body sends the login ID, this row's report type and the month window
                // as the variables clientId, alertType, from and to.
                RequestBody body = RequestBody.create(mediaType, "{\"query\":\"query getAllAlertsByAlertType($clientId: Int!, $alertType: String!, $from: String, $to: String) {\\r\\n  getAllAlertsByAlertType(\\r\\n    clientLogin: $clientId\\r\\n    alertType: $alertType\\r\\n    from: $from\\r\\n    to: $to\\r\\n  ) {\\r\\n    uniqueid\\r\\n    alerttype\\r\\n    alertvalue\\r\\n    from_ts\\r\\n    to_ts\\r\\n    address\\r\\n    view_status\\r\\n    lat\\r\\n    lng\\r\\n    __typename\\r\\n  }\\r\\n}\\r\\n\",\"variables\":{\"clientId\":" + preferenceManager.getTelematicsGraphQLLoginID() + ",\"alertType\":\"" + newAlertList.get(i).getReportType() + "\",\"from\":\"" + fromDate + "\",\"to\":\"" + toDate + "\"}}");
                Request request = new Request.Builder()
                        .url(APIClient.serverUrl("https://api.fleet-tracking.example/"))
                        .method("POST", body)
                        .addHeader("Authorization", preferenceManager.getTelematicsGraphQLKey())
                        .addHeader("Content-Type", "application/json")
                        .build();
                // Only IO and JSON parse errors are caught; a failed item keeps the count it had
                // before.
                try {
                    Response response = client.newCall(request).execute();
                    String jsonResponse = response.body().string();
                    LogUtils.infoLog(TAG, jsonResponse);
                    Gson gson = new GsonBuilder().create();
                    Alert alert = gson.fromJson(jsonResponse, Alert.class);
                    if (alert != null && alert.getData() != null && alert.getData().getGetAllAlertsByAlertType() != null) {
                        // Counts above 99 are capped: 150 alerts shows "99+", 42 shows "42", and a
                        // missing alert list shows "0".
                        if (alert.getData().getGetAllAlertsByAlertType().size() > 99) {
                            newAlertList.get(i).setCount("99+");
                        } else {
                            newAlertList.get(i).setCount("" + alert.getData().getGetAllAlertsByAlertType().size());
                        }
                    } else {
                        newAlertList.get(i).setCount("0");
                    }

                } catch (IOException | JsonParseException e) {
                    // The toast is raised later on the UI thread, not from this background thread.
                    failed = true;
                }
            }
            return newAlertList;
        }

        @Override
        protected void onPostExecute(ArrayList<MenuList> menuLists) {
            // Runs on the UI thread; replaces the shared list's contents with the counted copy and
            // redraws.
            stopRefreshing();
            alertList.clear();
            alertList.addAll(menuLists);
            telematicsAlertsCountAdapter.notifyDataSetChanged();
            // One failure toast per load, however many types failed.
            if (failed) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.status) + ":" + mContext.getResources().getString(R.string.failure), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The unlock callbacks from the login interface have no use on this screen and are left empty.
     */
    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {}

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {}

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {}

    @Override
    public void onUnlockUserFailure(String errorMessage) {}

    @Override
    public void onUnlockUserOtpGenereateFailure(String errorMessage) {}

    @Override
    public void onUnlockUserOtpValidateFailure(String errorMessage) {}

}
