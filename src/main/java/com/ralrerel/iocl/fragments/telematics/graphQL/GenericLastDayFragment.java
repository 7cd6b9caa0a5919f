/*
 * Shows one day of telematics data in a list, in one of two modes set by the "reportType"
 * argument. "Activity" loads per-vehicle activity rows through a GraphQL call handler and lets the
 * user filter them by vehicle number. Any other value loads the alert menu items and counts the
 * alerts of each type between yesterday's and today's night timestamps on a background task.
 * onCreateView binds the views, reads the argument, builds the matching adapter and starts the
 * first load, and pull-to-refresh and the retry button rerun the same load. When the activity call
 * reports an expired session, the fragment logs in again and then repeats the load recorded in
 * from. Tapping a row opens the route playback screen or the alert listing screen.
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

public class GenericLastDayFragment extends Fragment implements TelematicsActivityGraphQLNetworkCallbackHandler, LoginNetworkCallbackHandler {

    private static final String TAG = "GenericLastDayFragment";
    @BindView(R.id.error_details_text)
    TextView mErrorDetailsTV;
    @BindView(R.id.no_internet_view)
    LinearLayout mNoInternetView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Host activity captured in onCreateView. It is used as the Context for network checks,
     * adapters and toasts, and is cast to Activity for logout.
     */
    Context mContext;
    @BindView(R.id.vehicle_number_TxtInputLay)
    TextInputLayout mVehicleNumberTxtInputLayout;
    @BindView(R.id.vehicle_number_EdtTxt)
    AppCompatEditText mVehicleNumberEditText;
    /**
     * True while a load started by the swipe gesture is running, so that load does not also show
     * the centre progress bar. Both startRefreshing and stopRefreshing reset it to false.
     */
    private Boolean isFromRefreshLayout = false;
    private TelematicsActivityAdapter telematicsActivityAdapter;
    private TelematicsActivityGraphQLNetworkCallHandler telematicsActivityGraphQLNetworkCallHandler;
    private PreferenceManager preferenceManager;
    @BindView(R.id.divider_1)
    View mDivider;
    /**
     * Full, unfiltered rows from the last activity load. The activity adapter is created with this
     * list and notified after it is refilled, and filter always scans this list, so typing never
     * shrinks the source rows.
     */
    private List<GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId> allActivitiesByClientLoginId = new ArrayList<>();
    /**
     * Alert types taken from the "Telematics_Alerts" menu items. UpdateAlertList sets each item's
     * count, and the alerts adapter shows it.
     */
    private ArrayList<MenuList> alertList = new ArrayList<>();
    private TelematicsAlertsCountAdapter telematicsAlertsCountAdapter;
    /**
     * Value of the "reportType" argument. "Activity" in any letter case selects the activity mode,
     * and any other non-null value selects the alert mode.
     */
    private String type = "";
    /**
     * Names the load to repeat after a session re-login. "Fetch Activity Last Day" repeats the
     * activity call, and any other value repeats the alert counts.
     */
    private String from = "";
    private LoginNetworkCallHandler loginNetworkCallHandler;
    /**
     * Time window as timestamp strings, set only in alert mode. The same strings go into every
     * alert query and are passed on to the alert listing screen.
     */
    private String fromDate = "", toDate = "";


    public GenericLastDayFragment() {
    }

    /**
     * Stores the mode under "reportType". readBundle reads it back when the view is created, so
     * the mode is kept when the framework re-creates the fragment from its arguments.
     */
    public static GenericLastDayFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("reportType", type);
        GenericLastDayFragment telematicsReportFragment = new GenericLastDayFragment();
        telematicsReportFragment.setArguments(bundle);
        return telematicsReportFragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Telemtics Generic Last Day");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.generic_telemmatics_listing_fragment, container, false);
        // Binding must happen before any view field is used. mContext, preferences and the login
        // handler must also be set before readBundle, because readBundle can start a network call
        // straight away.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        preferenceManager = PreferenceManager.getInstance();
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, getActivity());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_indicator_color);
        readBundle(getArguments());
        seOnTextChangeListener();
        swipeListener();
        return view;
    }

    /**
     * With no arguments, no adapter is set and nothing is loaded. Any exception during setup or
     * the first load is swallowed, which leaves the view as inflated.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                type = bundle.getString("reportType");
                // The adapter must exist before a load starts, because both load paths notify it
                // when results arrive.
                setUpRecycleView();
                if (type != null && type.equalsIgnoreCase("Activity")) {
                    telematicsActivityGraphQLNetworkCallHandler = new TelematicsActivityGraphQLNetworkCallHandler(this);
                    hitNetworkCall();
                } else {
                    // The window runs from yesterday's night timestamp to today's night timestamp.
                    fromDate = String.valueOf(DateUtils.getYesterdayNightTimeStamp());
                    toDate = String.valueOf(DateUtils.getTodayNightTimeStamp());
                    alertList.clear();
                    alertList.addAll(Utils.getSideAndDashboardMenuItems(mContext, "Telematics_Alerts"));
                    hitNetworkCallUpdateList();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Both branches use a vertical LinearLayoutManager; only the adapter differs. A null type
     * throws here, and readBundle catches it.
     */
    private void setUpRecycleView() {
        if (type.equalsIgnoreCase("Activity")) {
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
     * The field starts non-focusable, so it does not take focus when the screen opens. The first
     * touch makes it focusable, and returning false lets the touch continue to the field's normal
     * handling, which places the cursor.
     */
    private void seOnTextChangeListener() {
        mVehicleNumberEditText.setFocusable(false);
        mVehicleNumberEditText.setOnTouchListener((view, motionEvent) -> {
            mVehicleNumberEditText.setFocusableInTouchMode(true);
            mVehicleNumberEditText.setFocusable(true);
            return false;
        });
        mVehicleNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The input is upper-cased before matching, so typing "ka01" matches a stored
                // "KA01AB" but never a stored lower-case number.
                filter(editable.toString().toUpperCase());
            }
        });
    }

    /**
     * Builds a new list of the rows whose vehicle number contains the text and hands it to the
     * adapter. The full list is left untouched, so deleting characters widens the match again, and
     * an empty text matches every row.
     */
    void filter(String text) {
        List<GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId> temp = new ArrayList<>();
        for (GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId d : allActivitiesByClientLoginId) {
            if (d.vehicleNumber().contains(text)) {
                temp.add(d);
            }
        }
        telematicsActivityAdapter.updateList(temp);
    }

    private void swipeListener() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                // The flag is set before the load so the centre progress bar stays hidden while
                // the swipe spinner shows.
                isFromRefreshLayout = true;
                if (type != null && type.equalsIgnoreCase("Activity")) {
                    hitNetworkCall();
                } else {
                    hitNetworkCallUpdateList();
                }
            } catch (Exception e) {
            }
        });
    }

    /**
     * Issues a request only in activity mode, and the result arrives later at
     * onActivityGraphQLSuccess or onActivityGraphQLFailure. With no network, or if starting the
     * call throws, it shows the no-internet panel, hides the list, search field and divider, and
     * ends any swipe refresh.
     */
    private void hitNetworkCall() {
        try {
            if (Utils.isNetworkAvailable(mContext)) {
                mNoInternetView.setVisibility(View.GONE);
                if (!isFromRefreshLayout) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                if (type.equalsIgnoreCase("Activity")) {
                    telematicsActivityGraphQLNetworkCallHandler.getActivityList(preferenceManager.getTelematicsGraphQLLoginID(), Period.DAY, "NaN", "NaN");
                }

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
     * Starts UpdateAlertList on the current alertList and returns at once. The visibility changes
     * after execute run before the counts arrive, and onPostExecute later fills in the counts and
     * redraws.
     */
    private void hitNetworkCallUpdateList() {
        try {
            if (Utils.isNetworkAvailable(mContext)) {
                mNoInternetView.setVisibility(View.GONE);
                if (!isFromRefreshLayout) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                // The task copies the list it receives, and onPostExecute replaces alertList's
                // contents with the updated copy.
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
     * Shows the swipe spinner while the alert task runs, and clears the flag so a later non-swipe
     * load shows the progress bar again.
     */
    private void startRefreshing() {

        mSwipeRefreshLayout.setRefreshing(true);

        isFromRefreshLayout = false;
    }

    /**
     * Every load outcome ends here. It always hides the swipe spinner and leaves the flag false.
     */
    private void stopRefreshing() {
        if (isFromRefreshLayout) {
            isFromRefreshLayout = false;
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Runs the load for the current mode again; the view binding attaches this method to the retry
     * button.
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
     * Saves the new login response first, then repeats the load named in from. Only
     * onActivityGraphQLFailure sets from, right before it logs in.
     */
    @Override
    public void onLoginSuccess(LoginResponse response) {
        Utils.saveLoginResponse(PreferenceManager.getInstance(), response);
        try {
            if ("Fetch Activity Last Day".equals(from))
                hitNetworkCall();
            else
                hitNetworkCallUpdateList();
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoginFailure(String message) {
        // Only the invalid-user/password message logs the user out. Other login failures show the
        // error panel.
        if (message != null && message.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            // mContext holds the fragment's host activity, so the cast to Activity matches what
            // getActivity returned.
            Utils.logoutAndNavigateToLoginScreen(((Activity) mContext));
        } else {
            progressBar.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
            mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mErrorDetailsTV.setText(message);
            mNoInternetView.setVisibility(View.VISIBLE);
            stopRefreshing();
        }
    }

    /**
     * All view changes are posted to the UI thread with runOnUiThread, whatever thread the handler
     * calls from. If the fragment has no activity, requireNonNull throws and the catch drops the
     * result.
     */
    @Override
    public void onActivityGraphQLSuccess(GetAllActivitiesByClientLoginIdQuery.Data data) {
        try {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);

                // A null data and an empty list both show the failure status in the error panel
                // instead of an empty list.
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
                    // The message is built as "<status>:<failure>" from the two string resources.
                    mErrorDetailsTV.setText(mContext.getResources().getString(R.string.status) + ":" + mContext.getResources().getString(R.string.failure));
                    mRecyclerview.setVisibility(View.GONE);
                    mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
                    mDivider.setVisibility(View.GONE);

                }
                stopRefreshing();
            });
        } catch (Resources.NotFoundException | NullPointerException e) {
        }
    }

    /**
     * An expired session records which load to repeat and starts a login with the stored request
     * parameters. The spinner keeps running until onLoginSuccess or onLoginFailure finishes the
     * flow. Any other failure shows the message in the error panel. If the fragment has no
     * activity, the catch drops the callback.
     */
    @Override
    public void onActivityGraphQLFailure(String message, boolean isSessionExpired) {
        try {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                if (isSessionExpired) {
                    if (type != null && type.equalsIgnoreCase("Activity"))
                        from = "Fetch Activity Last Day";
                    else
                        from = "Fetch Alerts Last Day";
                    loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
                } else {
                    progressBar.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.GONE);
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

    /**
     * The login callback interface requires these unlock and OTP callbacks. This fragment only
     * calls loginJson, so they are left empty.
     */
    @Override
    public void onUnlockUserOtpGenereateFailure(String errorMessage) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String errorMessage) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserFailure(String errorMessage) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {

    }


    /**
     * Called with the tapped alert item. A count of "0" shows a toast instead of opening the list.
     * "99+" or any other count opens AlertListingActivity with the item's report type, a title
     * such as "<menu name> - ALERTS", and the same from/to window used for the counts. A null item
     * or null count does nothing.
     */
    public void onAlertAdapterClick(MenuList menuList) {
        try {
            if (menuList != null && menuList.getCount() != null) {
                if (menuList.getCount().equalsIgnoreCase("0")) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_alerts), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), AlertListingActivity.class);
                    intent.putExtra("reportType", menuList.getReportType());
                    intent.putExtra("reportname", menuList.getMenuName() + " - " + type.toUpperCase());
                    intent.putExtra("startDate", fromDate);
                    intent.putExtra("endDate", toDate);
                    Objects.requireNonNull(getActivity()).startActivity(intent);
                }
            }
        } catch (Resources.NotFoundException e) {
        }
    }

    /**
     * Opens route playback for the tapped row's vehicle, using the row's own fromTs and toTs as
     * the window rather than the fragment's fromDate and toDate.
     */
    public void onActivityAdapterClick(GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId activity) {

        try {
            Intent intent = new Intent(getActivity(), RoutePlayBackGraphQLWithChartActivity.class);

            intent.putExtra("vehicleId", activity.uniqueId());
            intent.putExtra("vehiclenumber", activity.vehicleNumber());
            intent.putExtra("reportType", "Activity");
            intent.putExtra("startDate", activity.fromTs());
            intent.putExtra("endDate", activity.toTs());


            Objects.requireNonNull(getActivity()).startActivity(intent);
        } catch (Exception e) {
        }
    }


    // Fetches the alert count of each alert type for the selected period.
    class UpdateAlertList extends AsyncTask<ArrayList<MenuList>, Void, ArrayList<MenuList>> {

        /**
         * Set when any request or parse fails. Counts fetched for the other types are still kept,
         * and one toast reports the failure after all requests finish.
         */
        private boolean failed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work, so the spinner shows for the whole
            // batch.
            startRefreshing();
        }

        @SafeVarargs
        @Override
        protected final ArrayList<MenuList> doInBackground(ArrayList<MenuList>... dataList) {
            // Works on a shallow copy, so the list structure behind the adapter is not changed
            // from the background thread. The MenuList items are shared, however, so each setCount
            // is visible through alertList as well.
            ArrayList<MenuList> workers = new ArrayList<>(dataList[0]);
            for (int i = 0; i < workers.size(); i++) {
                // Sends one blocking request per alert type, in order, building a new client for
                // each.
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();
                MediaType mediaType = MediaType.parse("application/json");
                // The body is a GraphQL query for the alerts of one type. The client login id, the
                // item's report type and the from/to window are spliced into its variables as
                // plain text.
                RequestBody body = RequestBody.create(mediaType, "{\"query\":\"query getAllAlertsByAlertType($clientId: Int!, $alertType: String!, $from: String, $to: String) {\\r\\n  getAllAlertsByAlertType(\\r\\n    clientLogin: $clientId\\r\\n    alertType: $alertType\\r\\n    from: $from\\r\\n    to: $to\\r\\n  ) {\\r\\n    uniqueid\\r\\n    alerttype\\r\\n    alertvalue\\r\\n    from_ts\\r\\n    to_ts\\r\\n    address\\r\\n    view_status\\r\\n    lat\\r\\n    lng\\r\\n    __typename\\r\\n  }\\r\\n}\\r\\n\",\"variables\":{\"clientId\":" + preferenceManager.getTelematicsGraphQLLoginID() + ",\"alertType\":\"" + workers.get(i).getReportType() + "\",\"from\":\"" + fromDate + "\",\"to\":\"" + toDate + "\"}}");

                // The Authorization header carries the stored telematics GraphQL key. The server
                // URL comes from APIClient.serverUrl.
                Request request = new Request.Builder()
                        .url(APIClient.serverUrl("https://api.telematics.example/"))
                        .method("POST", body).addHeader("Authorization", preferenceManager.getTelematicsGraphQLKey())
                        .addHeader("Content-Type", "application/json")
                        .build();

                try {

                    // An IOException here or a JsonParseException while parsing sets failed and
                    // leaves this item's count unchanged.
                    String responseString = client.newCall(request).execute().body().string();

                    LogUtils.infoLog(TAG, responseString);

                    Gson gson = new GsonBuilder()
                            .create();
                    Alert alert = gson.fromJson(responseString, Alert.class);

                    if (alert != null && alert.getData() != null && alert.getData().getGetAllAlertsByAlertType() != null) {
                        // More than 99 alerts show as "99+". For example, 150 alerts give "99+",
                        // 99 give "99", and a response with no alert list gives "0".
                        if (alert.getData().getGetAllAlertsByAlertType().size() > 99) {
                            workers.get(i).setCount("99+");
                        } else {
                            workers.get(i).setCount(alert.getData().getGetAllAlertsByAlertType().size() + "");
                        }
                    } else {
                        workers.get(i).setCount("0");
                    }


                } catch (IOException | JsonParseException e) {
                    failed = true;
                }
            }
            return workers;

        }

        @Override
        protected void onPostExecute(ArrayList<MenuList> updatedRowLists) {
            // Runs on the UI thread. It ends the spinner, replaces alertList's contents with the
            // returned list and redraws the rows.
            stopRefreshing();
            alertList.clear();
            alertList.addAll(updatedRowLists);
            telematicsAlertsCountAdapter.notifyDataSetChanged();
            if (failed) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.status) + ":" + mContext.getResources().getString(R.string.failure), Toast.LENGTH_SHORT).show();
            }
        }
    }


}
