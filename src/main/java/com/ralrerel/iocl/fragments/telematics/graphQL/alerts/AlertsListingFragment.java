/*
 * Shows the alerts of one type over a date range as a list that can be searched by vehicle number.
 * newInstance packs the type, title and dates into the arguments, and onCreateView binds the views
 * and hands those arguments to readBundle, which builds the adapter and starts hitNetworkCall.
 * hitNetworkCall first fills the application-wide vehicle list through hitGetAllVehiclesAPI when
 * that list is empty, and only then requests the alerts. On success the rows are converted into
 * alertList, reversed, and shown through filter with the current search text. When a failure needs
 * a new login, the callback sets from and logs in, and onLoginSuccess then runs hitNetworkCall
 * again; swipe-to-refresh and the retry button also go through hitNetworkCall.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.alerts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.ralrerel.iocl.Alerts.GetAllAlertsByAlertTypeQuery;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.Trips.GetAllVehicleDetailsQuery;
import com.ralrerel.iocl.activities.telematics.alert.AlertListingActivity;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.SingleMapActivity;
import com.ralrerel.iocl.adapter.telematics.alerts.TelematicsAlertsAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.alerts.TelematicsAlertsGraphQLNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.AllVehiclesNumberListNetworkCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.alerts.TelematicsAlertsGraphQLNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.reports.AllVehiclesNumberListNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the callback target for three network handlers: alerts, the vehicle list and login. The
 * unlock-user methods of the login interface are present only to satisfy it and do nothing.
 */
public class AlertsListingFragment extends Fragment implements TelematicsAlertsGraphQLNetworkCallbackHandler,
        AllVehiclesNumberListNetworkCallbackHandler, LoginNetworkCallbackHandler {

    public static final String TAG = "AlertsListingFragment";
    /**
     * Set to the hosting activity in onCreateView; onLoginFailure casts it to Activity, so it must
     * not be replaced by a plain context.
     */
    Context mContext;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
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
    @BindView(R.id.divider_1)
    View mDivider;
    private PreferenceManager preferenceManager;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private AllVehiclesNumberListNetworkCallHandler allVehiclesNumberListNetworkCallHandler;
    private TelematicsAlertsGraphQLNetworkCallHandler telematicsAlertsGraphQLNetworkCallHandler;
    private TelematicsAlertsAdapter telematicsAlertsAdapter;

    /**
     * True only while a fetch started by a swipe is running, so that the swipe spinner shows
     * instead of the progress bar. stopRefreshing sets it back to false.
     */
    private Boolean isFromRefreshLayout = false;
    /**
     * Holds the full, unfiltered rows from the last successful fetch; the adapter receives
     * filtered copies of it through filter.
     */
    private ArrayList<com.ralrerel.iocl.model.telematicsmodel.alertsgraphql.GetAllAlertsByAlertType> alertList = new ArrayList<>();

    /**
     * Alert type taken from the arguments. When it is null no fetch starts; "pullout" and "tow"
     * hide the value column; it is also passed on to the map screen.
     */
    private String type = "";
    private String title = "";
    /**
     * Records that a login was started because a fetch needed it; both failure callbacks set it to
     * "Fetch Alerts", and onLoginSuccess re-runs the fetch only when it holds that value.
     */
    private String from = "";
    private String fromDate = "";
    private String toDate = "";


    /**
     * The argument keys written here must match the keys read in readBundle, or the fields stay
     * null and no fetch happens.
     */
    public static AlertsListingFragment newInstance(String reportType, String reportname, String startDate, String endDate) {
        Bundle args = new Bundle();
        args.putString("reportType", reportType);
        args.putString("reportname", reportname);
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);
        AlertsListingFragment fragment = new AlertsListingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen on every resume, not only on the first show.
        IOCLXtraPowerApplication.getInstance().trackScreen("Alerts Listing Fragment");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.generic_telemmatics_listing_fragment,
                container, false);
        // Binding has to happen before anything below touches the view fields, because readBundle
        // may already change list and progress visibility.
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        preferenceManager = PreferenceManager.getInstance();
        // The cast chooses the login callback constructor so that login results come back to this
        // fragment.
        loginNetworkCallHandler = new LoginNetworkCallHandler((LoginNetworkCallbackHandler) AlertsListingFragment.this, getActivity());
        allVehiclesNumberListNetworkCallHandler = new AllVehiclesNumberListNetworkCallHandler(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_indicator_color);
        // Runs after the login and vehicle-list handlers exist, because readBundle may start a
        // fetch that needs either of them.
        readBundle(getArguments());
        seOnTextChangeListener();
        swipeListener();
        return rootView;
    }


    /**
     * Requires the host to be AlertListingActivity. Any exception, for example a null title at
     * toUpperCase, ends the method before the adapter is built, and no fetch starts.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                type = bundle.getString("reportType");
                title = bundle.getString("reportname");
                fromDate = bundle.getString("startDate");
                toDate = bundle.getString("endDate");
                ((AlertListingActivity) Objects.requireNonNull(getActivity())).setTitle(title.toUpperCase());
                // The adapter must exist before setHideValueView is called and before any success
                // callback refreshes the list.
                setUpRecycleView();
                if (type != null) {
                    if (type.equalsIgnoreCase("pullout") || type.equalsIgnoreCase("tow")) {
                        telematicsAlertsAdapter.setHideValueView(true);
                    }
                    // The alerts handler is created only here, so any fetch before this line, or
                    // with a null type, cannot reach the alerts request.
                    telematicsAlertsGraphQLNetworkCallHandler = new TelematicsAlertsGraphQLNetworkCallHandler(this);
                    hitNetworkCall();
                }
            } catch (Exception ex) {

            }
        }
    }

    /**
     * The adapter starts out showing alertList itself, which is empty until the first success.
     */
    private void setUpRecycleView() {
        telematicsAlertsAdapter = new TelematicsAlertsAdapter(mContext, this, alertList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerview.setLayoutManager(mLayoutManager);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview.setAdapter(telematicsAlertsAdapter);
    }


    /**
     * Keeps the search field from taking focus when the screen opens. The first touch makes it
     * focusable, and returning false lets the same touch go on to the view, so it gains focus
     * normally.
     */
    private void seOnTextChangeListener() {
        mVehicleNumberEditText.setFocusable(false);
        //Method to work on any touch event
        mVehicleNumberEditText.setOnTouchListener((v, event) -> {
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
                //after the change calling the method and passing the search input
                filter(editable.toString().toUpperCase());
            }
        });
    }

    //Method to filter the list
    void filter(String text) {
        //new array list that will hold the filtered data
        ArrayList<com.ralrerel.iocl.model.telematicsmodel.alertsgraphql.GetAllAlertsByAlertType> filterdNames = new ArrayList<>();
        //looping through existing elements
        for (com.ralrerel.iocl.model.telematicsmodel.alertsgraphql.GetAllAlertsByAlertType s : alertList) {
            // if the existing elements contains the search input
            if (s.getVehicleNumber().contains(text)) {
                //adding the element to filtered list
                filterdNames.add(s);
            }
        }

        //calling a method of the adapter class and passing the filtered list
        telematicsAlertsAdapter.updateList(filterdNames);
    }

    /**
     * Sets the flag before fetching so that the progress bar stays hidden while the swipe spinner
     * is showing. With a null type nothing is fetched and the spinner is not stopped here.
     */
    private void swipeListener() {

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                isFromRefreshLayout = true;
                if (type != null) {
                    hitNetworkCall();
                }
            } catch (Exception ex) {

            }

        });
    }

    /**
     * Fetching is done in two steps. When the shared vehicle list is empty, only that list is
     * requested, and onAllVehiclesNumberListGraphQLSuccess calls back into this method. Once the
     * list is filled, the same call requests the alerts with the login ID, type and dates.
     */
    private void hitNetworkCall() {
        try {
            if (Utils.isNetworkAvailable(mContext)) {
                mNoInternetView.setVisibility(View.GONE);
                // A swipe fetch already shows its own spinner, so the progress bar appears only
                // for the first load and for retries.
                if (!isFromRefreshLayout) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                //Check if All Vehicle Number is Empty or Not
                if (IOCLXtraPowerApplication.completeVehicleList.isEmpty()) {
                    //Vehicle Number is Empty -> Fetch from API
                    hitGetAllVehiclesAPI();
                } else {
                    telematicsAlertsGraphQLNetworkCallHandler.getAlertsList(preferenceManager.getTelematicsGraphQLLoginID(),
                            type,
                            fromDate,
                            toDate);
                }

            } else {
                // Offline, the list, search field and divider are hidden, and the no-internet view
                // with its retry button is shown.
                progressBar.setVisibility(View.GONE);
                mRecyclerview.setVisibility(View.GONE);
                mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
                mNoInternetView.setVisibility(View.VISIBLE);
                stopRefreshing();
            }
        } catch (Exception ex) {
            // An exception, for example from a handler that was never created, shows the same
            // no-internet view as being offline.
            progressBar.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
            mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            stopRefreshing();
        }

    }

    /**
     * Always stops the swipe spinner. Resetting the flag means the next fetch that is not started
     * by a swipe shows the progress bar again.
     */
    private void stopRefreshing() {
        if (isFromRefreshLayout) {
            isFromRefreshLayout = false;
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }


    //On Click Listener for Retry
    @OnClick(R.id.retry_button)
    public void performRetry() {
        // Reached from the retry button through the view binding.
        hitNetworkCall();
    }


    /**
     * Requests the vehicle list only when the stored GraphQL key is not an empty string; otherwise
     * nothing is sent and nothing on screen changes.
     */
    private void hitGetAllVehiclesAPI() {
        try {
            String vehicleGraphQLKey = preferenceManager.getTelematicsGraphQLKey();
            if (!vehicleGraphQLKey.equalsIgnoreCase("")) {
                if (Utils.isNetworkAvailable(mContext)) {
                    allVehiclesNumberListNetworkCallHandler.getVehicleList(preferenceManager.getTelematicsGraphQLLoginID());
                } else {
                    progressBar.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.GONE);
                    mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
                    mDivider.setVisibility(View.GONE);
                    mNoInternetView.setVisibility(View.VISIBLE);
                    stopRefreshing();
                }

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

    @Override
    public void onLoginSuccess(LoginResponse response) {
        // Stores the new login before fetching again, so the repeated request uses the fresh
        // credentials.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), response);
        try {
            // from is set only by the alerts and vehicle list failures when a re-login is needed,
            // so only that login re-runs the fetch.
            if ("Fetch Alerts".equals(from)) {
                // Any other login, such as one started by another screen's callback, does not
                // trigger a fetch here.
                hitNetworkCall();
            }
        } catch (Exception ex) {

        }

    }

    @Override
    public void onLoginFailure(String errorMessage) {
        // Only the invalid-credentials message logs the user out. Any other login failure leaves
        // the screen as it is.
        if (errorMessage != null && errorMessage.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        }
    }


    @Override
    public void onAlertsGraphQLSuccess(GetAllAlertsByAlertTypeQuery.Data data) {
        try {
            // Network callbacks may arrive off the main thread, so all view changes are posted to
            // the UI thread. If the fragment is detached, requireNonNull throws and the catch
            // below ignores the result.
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                // A null result or an empty list is treated as a failure, and the error view shows
                // the status and failure strings joined by a colon.
                if (data != null && data.getAllAlertsByAlertType().size() > 0) {
                    mNoInternetView.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    mVehicleNumberTxtInputLayout.setVisibility(View.VISIBLE);
                    mDivider.setVisibility(View.VISIBLE);
                    // For a swipe refresh, the list is rebuilt and the adapter notified here; the
                    // lines below then rebuild it again from the same data.
                    if (isFromRefreshLayout) {
                        alertList.clear();
                        parseApiDataToList(data.getAllAlertsByAlertType());
                        telematicsAlertsAdapter.notifyDataSetChanged();

                    }
                    // The list is rebuilt from scratch on every success, so repeated fetches do
                    // not pile up rows. The current search text is applied again to the new rows.
                    alertList.clear();
                    parseApiDataToList(data.getAllAlertsByAlertType());
                    // Objects.toString turns a null text into "", and every vehicle number
                    // contains "", so an empty search shows all rows. With "MH12" only rows whose
                    // vehicle numbers contain MH12 are shown.
                    filter(Objects.toString(mVehicleNumberEditText.getText(), "").toUpperCase());
                } else {
                    mNoInternetView.setVisibility(View.VISIBLE);
                    mErrorDetailsTV.setText(mContext.getResources().getString(R.string.status) + ":" + mContext.getResources().getString(R.string.failure));
                    mRecyclerview.setVisibility(View.GONE);
                    mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
                    mDivider.setVisibility(View.GONE);
                }
                stopRefreshing();
            });
        } catch (Resources.NotFoundException | NullPointerException ex) {

        }

    }

    @Override
    public void onAlertsGraphQLFailure(String errorMessage, boolean isLoginRequired) {
        try {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                // No views are reset when a login is needed; the progress bar stays up until the
                // login and the repeated fetch complete.
                if (isLoginRequired) {
                    from = "Fetch Alerts";
                    loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
                } else {
                    progressBar.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.GONE);
                    mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
                    mDivider.setVisibility(View.GONE);
                    mErrorDetailsTV.setText(errorMessage);
                    mNoInternetView.setVisibility(View.VISIBLE);
                    stopRefreshing();
                }
            });
        } catch (Exception ex) {

        }

    }

    //Parse the Alerts List fetched from API
    private void parseApiDataToList(List<GetAllAlertsByAlertTypeQuery.GetAllAlertsByAlertType> alertsList) {
        // Maps each query row into the app's own model and derives its vehicle number from the
        // unique id. Rows are appended and then the whole list is reversed, so a response of A, B,
        // C is shown as C, B, A. Callers clear alertList first, so only this response is reversed.
        for (int i = 0; i < alertsList.size(); i++) {
            GetAllAlertsByAlertTypeQuery.GetAllAlertsByAlertType getAllAlertsByAlertType = alertsList.get(i);
            com.ralrerel.iocl.model.telematicsmodel.alertsgraphql.GetAllAlertsByAlertType alert = new com.ralrerel.iocl.model.telematicsmodel.alertsgraphql.GetAllAlertsByAlertType(
                    getAllAlertsByAlertType.uniqueid(),
                    getAllAlertsByAlertType.alerttype(),
                    getAllAlertsByAlertType.alertvalue(),
                    getAllAlertsByAlertType.from_ts(),
                    getAllAlertsByAlertType.to_ts(),
                    getAllAlertsByAlertType.address(),
                    getAllAlertsByAlertType.view_status(),
                    getAllAlertsByAlertType.lat(),
                    getAllAlertsByAlertType.lng(),
                    getAllAlertsByAlertType.__typename(),
                    Utils.getVehicleNumberFromVehicleID(getAllAlertsByAlertType.uniqueid())
            );
            alertList.add(alert);
        }
        Collections.reverse(alertList);
    }


    @Override
    public void onAllVehiclesNumberListGraphQLSuccess(List<GetAllVehicleDetailsQuery.Vehicle> completeVehicleList) {
        try {
            if (completeVehicleList != null && completeVehicleList.size() > 0) {
                // The string lists are cleared before refilling so that repeated loads do not add
                // duplicate entries.
                IOCLXtraPowerApplication.completeVehicleList.clear();
                IOCLXtraPowerApplication.completeVehicleListString.clear();
                IOCLXtraPowerApplication.completeVehicleIDListString.clear();
                // The received list itself is stored rather than a copy.
                IOCLXtraPowerApplication.completeVehicleList = completeVehicleList;
                for (int i = 0; i < completeVehicleList.size(); i++) {
                    // The number and id lists are filled in the same order, so index i in each
                    // refers to the same vehicle.
                    IOCLXtraPowerApplication.completeVehicleListString.add(completeVehicleList.get(i).vehicleNumber());
                    IOCLXtraPowerApplication.completeVehicleIDListString.add(completeVehicleList.get(i).deviceDetail().uniqueDeviceId());
                }
                hitNetworkCall();
            }
        } catch (Exception ex) {
            // A failure while filling the lists, such as a vehicle without device details, shows
            // the no-internet view.
            progressBar.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
            mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            stopRefreshing();
        }

    }

    @Override
    public void onAllVehiclesNumberListGraphQLFailure(String message, boolean isLoginRequired) {
        try {
            // As for the alerts: after a re-login, the fetch starts again with the vehicle list.
            if (isLoginRequired) {
                from = "Fetch Alerts";
                loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
                return;
            }
            progressBar.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
            mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mErrorDetailsTV.setText(message);
            mNoInternetView.setVisibility(View.VISIBLE);
            stopRefreshing();
        } catch (Exception ex) {

        }

    }

    /**
     * Opens the single-map screen for one alert, passing its vehicle number, location, address and
     * the current alert type.
     */
    public void openMapActivity(com.ralrerel.iocl.model.telematicsmodel.alertsgraphql.GetAllAlertsByAlertType alert) {
        Intent intent = new Intent(getActivity(), SingleMapActivity.class);
        intent.putExtra("vehiclenumber", alert.getVehicleNumber());
        intent.putExtra("reportType", type);
        intent.putExtra("lat", alert.getLat());
        intent.putExtra("lng", alert.getLng());
        intent.putExtra("address", alert.getAddress());
        Objects.requireNonNull(getActivity()).startActivity(intent);
    }


    /**
     * These unlock-user callbacks are required by the login callback interface and do nothing on
     * this screen.
     */
    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponse) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponse) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponse) {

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
}
