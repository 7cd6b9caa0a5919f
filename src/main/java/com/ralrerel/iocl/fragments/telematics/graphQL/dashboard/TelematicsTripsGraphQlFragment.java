/*
 * Shows the user's telematics trips in a pull-to-refresh list that can be filtered by typed text,
 * fetching them through a GraphQL network handler. onCreateView binds the views, registers the
 * fragment for trip-refresh notifications and builds the adapter over the fragment's trip list.
 * Resume (first time only), retry, pull-to-refresh, tripRefresh and searchStatus all reload
 * through hitTripDetailsApi. Results come back to onTripGraphQLSuccess or onTripGraphQLFailure,
 * which switch between the list, the empty view and the spinner on the UI thread. A network-type
 * failure starts a login call and records its origin in from, so onValidateTokenSuccess knows to
 * repeat the trip query.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.Trips.GetTripRouteQuery;
import com.ralrerel.iocl.Trips.GetTripsQuery;
import com.ralrerel.iocl.activities.GenericSnackBarGraphQl;
import com.ralrerel.iocl.adapter.telematics.graphQL.TelematicsTripGraphQlAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.TripRefresh;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.TelematicsTripGraphQLCallbackHandler;
import com.ralrerel.iocl.model.CommonGridModel;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.TelematicsTripGraphQLNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TelematicsTripsGraphQlFragment extends Fragment implements TelematicsTripGraphQLCallbackHandler, SwipeRefreshLayout.OnRefreshListener, TripRefresh, LoginNetworkCallbackHandler, ValidateTokenCallbackHandler {

    private static final String TAG = "TelematicsListFragment";
    /**
     * Set to the most recently created view in onCreateView. getInstance returns null until the
     * first onCreateView runs, and again once that fragment is destroyed.
     */
    private static TelematicsTripsGraphQlFragment instance;
    /**
     * Holds this same fragment, set in onCreateView, and is handed to the adapter as its third
     * constructor argument.
     */
    public TelematicsTripsGraphQlFragment activity;
    @BindView(R.id.recyclerview)
    public RecyclerView mMainRecycler;
    @BindView(R.id.no_vehicles_Lay)
    public LinearLayout mNoVehiclelayout;
    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;
    @BindView(R.id.vehicle_no_EdtTxt)
    public AppCompatEditText mVehicleNoEditText;
    @BindView(R.id.swiperefresh_layout)
    public SwipeRefreshLayout mSwiperefreshLayout;
    @BindView(R.id.vehicle_no_TextInputLayout)
    public TextInputLayout mVehicleNoTextInputLayout;
    @BindView(R.id.no_internet_view)
    public LinearLayout no_internet_view;
    @BindView(R.id.retry_button)
    public AppCompatButton retry_button;
    @BindView(R.id.create_card_floating_button)
    public FloatingActionButton mCreateCardFloatingButton;
    @BindView(R.id.main_relativeLL)
    public RelativeLayout mainRelativeLL;

    @BindView(R.id.non_telematics_ll)
    public LinearLayout nonTelematicsLL;

    @BindView(R.id.non_telematicsTollfree)
    public TextView nonTelematicsTollFree;
    /**
     * The same list object is given to the adapter and to every filterList call; it is cleared and
     * refilled in place, never replaced.
     */
    private List<GetTripsQuery.Edge> tripListGraphQlNewResponseArrayList = new ArrayList<>();
    /**
     * Grid entries built by Utils.setGridData for the chosen status in clickSlideUp and sent to
     * the detail screen.
     */
    private ArrayList<CommonGridModel> commonGridModelArrayList = new ArrayList<>();
    private Context mContext;
    private TelematicsTripGraphQlAdapter adapter;
    private PreferenceManager preferenceManager;
    boolean isUp = false;
    /**
     * False until this instance's first onResume, so the automatic load runs once; later resumes
     * only clear the filter text.
     */
    private boolean isListLoaded = false;
    /**
     * Records which request a network failure interrupted; onValidateTokenSuccess repeats the trip
     * query only when it holds "On Trips".
     */
    private String from = "";
    /**
     * Lower-cased status queued by searchStatus, with empty meaning none; it is applied after the
     * next successful load and then reset.
     */
    private String isSearchStatus = "";
    private TelematicsTripGraphQLNetworkCallHandler telematicsTripGraphQLNetworkCallHandler;
    private LoginNetworkCallHandler loginNetworkCallHandler;

    @Override
    public void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Vehicle Tracking Trips");
        try {
            if (!isListLoaded) {
                isListLoaded = true;
                // Clearing the field fires the text watcher, which re-filters the list with an
                // empty string.
                mVehicleNoEditText.getText().clear();
                if (Utils.isNetworkAvailable(mContext)) {
                    mainRelativeLL.setVisibility(View.VISIBLE);
                    no_internet_view.setVisibility(View.GONE);
                    hitTripDetailsApi();
                } else {
                    mainRelativeLL.setVisibility(View.GONE);
                    no_internet_view.setVisibility(View.VISIBLE);
                }
            }
            mVehicleNoEditText.getText().clear();

        } catch (Exception e) {

        }

    }

    /**
     * Exposes the static field described above; callers must cope with null.
     */
    public static TelematicsTripsGraphQlFragment getInstance() {
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vehicle_list_fragment, container, false);
        ButterKnife.bind(this, view);
        // The host activity serves as the Context for network checks, resources and the adapter,
        // and is cast back to Activity when logging out.
        mContext = getActivity();
        activity = this;
        instance = this;
        preferenceManager = PreferenceManager.getInstance();

        mainRelativeLL.setVisibility(View.VISIBLE);
        no_internet_view.setVisibility(View.GONE);

        // Registration is undone in onDestroy; while registered, trip-refresh notifications reach
        // tripRefresh.
        IOCLXtraPowerApplication.getInstance().addTripRefreshNotifier(this);
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, getActivity());
        telematicsTripGraphQLNetworkCallHandler = new TelematicsTripGraphQLNetworkCallHandler(this);
        // The adapter has to exist before the text watcher is added, because the watcher calls
        // adapter.filterList.
        setRecycleViewAdapter();
        seOnTextChangeListener();
        mCreateCardFloatingButton.setVisibility(View.GONE);
        retry_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hitTripDetailsApi();
            }
        });

        return view;
    }

    /**
     * Picks one of three states. With no stored telematics GraphQL key it hides the main layout
     * and shows the non-telematics panel with its toll-free text. With a key but no network it
     * shows the no-internet view and stops the spinner. Otherwise it shows the list, starts the
     * spinner and requests trips for the stored login ID with 50 as the second argument, and the
     * answer arrives in onTripGraphQLSuccess or onTripGraphQLFailure.
     */
    private void hitTripDetailsApi() {
        try {
            preferenceManager.getTelematicsGraphQLKey();
            if(!preferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")) {

                if (Utils.isNetworkAvailable(mContext)) {
                    mainRelativeLL.setVisibility(View.VISIBLE);
                    no_internet_view.setVisibility(View.GONE);
                    swipeReferesh(true);
                    // The recycler is made visible before the reply arrives, so trips already
                    // loaded stay on screen while the new ones load.
                    dataFoundLayout();

                    telematicsTripGraphQLNetworkCallHandler.tripListGraphQL(preferenceManager.getTelematicsGraphQLLoginID(), 50);
                } else {
                    mainRelativeLL.setVisibility(View.GONE);
                    no_internet_view.setVisibility(View.VISIBLE);
                    swipeReferesh(false);
                    dataNotFoundLayout();
                }

            }else {
                mainRelativeLL.setVisibility(View.GONE);
                nonTelematicsLL.setVisibility(View.VISIBLE);
                Utils.NonTelematicsString(nonTelematicsTollFree, mContext);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The swipe layout is wired to this fragment, so a pull calls onRefresh; the adapter is built
     * over the trip list field.
     */
    private void setRecycleViewAdapter() {
        mSwiperefreshLayout.setOnRefreshListener(this);
        mSwiperefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.tab_indicator_color));
        adapter = new TelematicsTripGraphQlAdapter(mContext, tripListGraphQlNewResponseArrayList, activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mMainRecycler.setLayoutManager(linearLayoutManager);
        mMainRecycler.setAdapter(adapter);
    }

    /**
     * View and list changes are posted with runOnUiThread, so this callback need not arrive on the
     * UI thread. Non-empty edges replace the list contents and notify the adapter. Null or empty
     * edges show the empty view, which also stops the spinner, but the old trips stay in the list.
     * If the fragment is detached, nothing is posted.
     */
    @Override
    public void onTripGraphQLSuccess(GetTripsQuery.GetAllTrips trips) {
        try {
            if (trips.edges() != null && trips.edges().size() != 0) {
                swipeReferesh(false);
                dataFoundLayout();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // Clearing and refilling in one runnable means the adapter is notified
                        // only once the list is complete.
                        tripListGraphQlNewResponseArrayList.clear();
                        tripListGraphQlNewResponseArrayList.addAll(trips.edges());
                        adapter.notifyDataSetChanged();
                    });
                }
            } else {
                dataNotFoundLayout();
            }

            if (getActivity() == null)
                return;

            // This runnable is posted after the one that refills the list, so the queued status
            // filters the new trips.
            getActivity().runOnUiThread(() -> {
                if (!isSearchStatus.equalsIgnoreCase("")) {
                    // setText also fires the text watcher. The explicit filterList below then
                    // filters by the status itself, even when it equals the active string that the
                    // watcher maps to "". For example, searchStatus("Completed") leaves the field
                    // showing "completed" with the list filtered by "completed".
                    mVehicleNoEditText.setText(isSearchStatus);
                    mVehicleNoEditText.setSelection(mVehicleNoEditText.getText().length());
                    adapter.filterList((isSearchStatus), tripListGraphQlNewResponseArrayList);
                    if (adapter.getItemCount() == 0) {
                        dataNotFoundLayout();
                    } else {
                        dataFoundLayout();
                    }
                    // Resetting means the status applies to one load only; later reloads keep
                    // whatever text is in the field.
                    isSearchStatus = "";
                }
            });

        } catch (Exception e) {
            dataNotFoundLayout();
        }
    }

    /**
     * A network-type failure is handled as a lapsed session: from is set to "On Trips", a fresh
     * login is posted with Utils' stored request parameters, and the method returns without
     * stopping the spinner (onLoginFailure stops it if login fails). Other failures stop the
     * spinner and keep showing any trips already held, otherwise the empty view.
     */
    @Override
    public void onTripGraphQLFailure(String message, boolean isNetworkFailure) {
        try {
            if (isNetworkFailure) {

                from = "On Trips";
                loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
                return;
            } else {
                swipeReferesh(false);
                if (tripListGraphQlNewResponseArrayList != null && tripListGraphQlNewResponseArrayList.size() > 0) {
                    dataFoundLayout();
                } else {
                    dataNotFoundLayout();
                }
            }

            if (getActivity() == null)
                return;

            // The queued status is put back into the field but not cleared here, so it is still
            // applied after the next successful load.
            getActivity().runOnUiThread(() -> {
                if (!isSearchStatus.equalsIgnoreCase("")) {
                    mVehicleNoEditText.setText(isSearchStatus);
                    mVehicleNoEditText.setSelection(mVehicleNoEditText.getText().length());
                }
            });

        } catch (Exception e) {
            dataNotFoundLayout();
        }
    }

    /**
     * Pull-to-refresh handler registered in setRecycleViewAdapter.
     */
    @Override
    public void onRefresh() {
        swipeReferesh(true);
        hitTripDetailsApi();
    }

    private void seOnTextChangeListener() {
        mVehicleNoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The filter uses the typed text (a status tile types its status here). When it
                // equals the "active" string (case-insensitive), filterList gets "".
                if (!editable.toString().equalsIgnoreCase(mContext.getResources().getString(R.string.active))) {
                    // Any other text, including an empty field, filters the shared trip list by
                    // that text.
                    adapter.filterList((editable.toString()), tripListGraphQlNewResponseArrayList);

                } else {
                    adapter.filterList((""), tripListGraphQlNewResponseArrayList);
                }

                // The adapter's count after filtering decides between the empty view and the list,
                // so a filter with no matches shows the empty view.
                if (adapter.getItemCount() == 0) {
                    dataNotFoundLayout();
                } else {
                    dataFoundLayout();
                }
            }
        });

        mVehicleNoEditText.setOnFocusChangeListener((view, b) -> {
        });
    }

    /**
     * Also stops the spinner, which dataFoundLayout leaves alone; it does nothing when the
     * fragment is detached.
     */
    private void dataNotFoundLayout() {
        if (getActivity() == null)
            return;

        getActivity().runOnUiThread(() -> {
            mNoVehiclelayout.setVisibility(View.VISIBLE);
            mMainRecycler.setVisibility(View.GONE);
            mSwiperefreshLayout.setRefreshing(false);

        });
    }

    private void dataFoundLayout() {
        if (getActivity() == null)
            return;

        getActivity().runOnUiThread(() -> {
            mNoVehiclelayout.setVisibility(View.GONE);
            mMainRecycler.setVisibility(View.VISIBLE);

        });
    }

    /**
     * Public so other code can drive the spinner; it does nothing while the fragment has no
     * activity.
     */
    public void swipeReferesh(boolean isRefresh) {
        if (getActivity() == null)
            return;

        getActivity().runOnUiThread(() -> {
            mSwiperefreshLayout.setRefreshing(isRefresh);
        });
    }

    /**
     * Reached only through the floating button, which onCreateView hides.
     */
    @OnClick(R.id.create_card_floating_button)
    public void clickCreateCardFlottingButton() {

    }

    /**
     * Opens GenericSnackBarGraphQl for one trip. When Utils.setGridData returns null or an empty
     * list for the status, nothing opens. The trip goes through the static
     * IOCLXtraPowerApplication.realTimeGraphNonTrackingQLWrapper field, set before startActivity,
     * while the grid list, the trips tab name and the status travel as intent extras.
     */
    public void clickSlideUp(GetTripsQuery.Edge realTimeGraphNonTrackingQLWrapper, String status) {
        try {
            commonGridModelArrayList = Utils.setGridData(mContext, status);
            if (commonGridModelArrayList != null && commonGridModelArrayList.size() > 0) {
                IOCLXtraPowerApplication.realTimeGraphNonTrackingQLWrapper = realTimeGraphNonTrackingQLWrapper;
                Intent intent = new Intent(getActivity(), GenericSnackBarGraphQl.class);
                intent.putExtra("passlist", commonGridModelArrayList);
                intent.putExtra("tabname", mContext.getResources().getString(R.string.trips));
                intent.putExtra("tripStatus", status);

                startActivity(intent);
                if (getActivity() == null)
                    return;
                // The slide animation is applied only while the fragment is still attached.
                getActivity().overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_stay);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Queues a status filter: it stores the status lower-cased, clears the adapter's search state
     * and reloads, and onTripGraphQLSuccess applies it. A null status throws in toLowerCase, the
     * exception is caught, and nothing is queued or reloaded.
     */
    public void searchStatus(String searchStatus) {
        try {
            isSearchStatus = searchStatus.toLowerCase();
            adapter.clearTripSearch();
            hitTripDetailsApi();
        } catch (Exception e) {

        }

    }

    /**
     * Runs when a trip-refresh notification arrives; it clears the adapter's search state,
     * attaches the adapter again and reloads.
     */
    @Override
    public void tripRefresh() {
        swipeReferesh(true);
        adapter.clearTripSearch();
        mMainRecycler.setAdapter(adapter);
        hitTripDetailsApi();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the application stops sending trip-refresh notifications to a destroyed
        // fragment.
        IOCLXtraPowerApplication.getInstance().removeTripRefreshNotifier(this);
        // The field is cleared only if it still points here, since a newer fragment may already
        // have replaced it in its own onCreateView.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * The unlock-user callbacks of LoginNetworkCallbackHandler do nothing on this screen.
     */
    @Override
    public void onUnlockUserOtpGenereateFailure(String message) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String message) {

    }

    @Override
    public void onUnlockUserFailure(String message) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel otpResponse) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel otpResponse) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel otpResponse) {

    }

    /**
     * Repeats the trip query only when from is "On Trips"; other values do nothing. from is not
     * reset, so a later call repeats the query again.
     */
    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel invalidateTokenModel) {
        try {
            switch (from) {
                case "On Trips":
                    telematicsTripGraphQLNetworkCallHandler.tripListGraphQL(preferenceManager.getTelematicsGraphQLLoginID(),50);
                    break;


            }

        } catch (Exception e) {

        }

    }

    @Override
    public void onValidateTokenFailure(String message) {
        // mContext holds getActivity() from onCreateView, so the cast yields the host activity for
        // logout.
        Activity activity = (Activity) this.mContext;
        Utils.logoutAndNavigateToLoginScreen(activity);
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {

        // Only the login response is stored; this callback does not reload trips itself.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
    }

    @Override
    public void onLoginFailure(String message) {
        // Only the invalid-credentials message logs the user out. Other login failures stop the
        // spinner and keep any trips already loaded on screen.
        if (message != null && message.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Activity activity = (Activity) this.mContext;
            Utils.logoutAndNavigateToLoginScreen(activity);
        } else {
            swipeReferesh(false);
            if (tripListGraphQlNewResponseArrayList.size() > 0) {
                dataFoundLayout();
            } else {
                dataNotFoundLayout();
            }
        }

    }

    /**
     * Trip-route callbacks of the handler interface do nothing here.
     */
    @Override
    public void onTripRouteGraphQLFailure(String message, boolean isNetworkFailure) {

    }

    @Override
    public void onTripRouteGraphQLSuccess(GetTripRouteQuery.GetTrip realTimeGraphNonTrackingQLWrapper) {

    }

}
