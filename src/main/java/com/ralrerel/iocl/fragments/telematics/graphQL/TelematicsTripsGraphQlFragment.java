/*
 * Shows a searchable list of trips for the logged-in telematics account, drawn by an adapter that
 * shares this fragment's trip list. onCreateView binds the views, registers for trip refresh
 * notices and wires the adapter. onResume, swipe-to-refresh and tripRefresh all load through
 * hitTripDetailsApi, and its results arrive in onTripGraphQLSuccess or onTripGraphQLFailure. An
 * expired token starts a login with the from tag set, and onValidateTokenSuccess re-requests trips
 * when that tag is present. A search term passed to searchStatus is held until the next successful
 * load and applied then, and screen changes are posted to the UI thread and skipped when there is
 * no activity.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL;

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
import com.ralrerel.iocl.Trips.GetTripsQuery;
import com.ralrerel.iocl.activities.GenericSnackBarGraphQl;
import com.ralrerel.iocl.adapter.telematics.graphQL.TelematicsTripGraphQlAdapter;
import com.ralrerel.iocl.fragments.telematics.TelematicsListFragment;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.TripRefresh;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.TelematicsTripGraphQLCallbackHandler;
import com.ralrerel.iocl.model.CommonGridModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.TelematicsTripGraphQLNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TelematicsTripsGraphQlFragment extends Fragment implements TelematicsTripGraphQLCallbackHandler,
        SwipeRefreshLayout.OnRefreshListener,TripRefresh, LoginNetworkCallbackHandler, ValidateTokenCallbackHandler {

    private static final String TAG = TelematicsListFragment.class.getSimpleName();
    /**
     * Set in onCreateView. onDestroy clears it only if it still points at this fragment, so a
     * newer fragment's registration survives an older one being destroyed.
     */
    private static TelematicsTripsGraphQlFragment instance;

    /**
     * Points at this fragment itself and is handed to the adapter as its back-reference.
     */
    public TelematicsTripsGraphQlFragment activity;
    private Context mContext;
    /**
     * The adapter and filterList work on this same instance, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<GetTripsQuery.Edge> tripListGraphQlNewResponseArrayList = new ArrayList<>();
    private ArrayList<CommonGridModel> commonGridModelArrayList = new ArrayList<>();

    private TelematicsTripGraphQLNetworkCallHandler telematicsTripGraphQLNetworkCallHandler;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private PreferenceManager preferenceManager;
    private TelematicsTripGraphQlAdapter adapter;

    boolean isUp = false;
    /**
     * Guards the first load. It is never reset, so later resumes rely on refresh calls to reload.
     */
    private boolean isListLoaded = false;
    /**
     * Records which request met an expired token; only the value "On Trips" is acted on, in
     * onValidateTokenSuccess.
     */
    private String from = "";
    /**
     * Holds a pending lowercase search term; the empty string means none is pending.
     */
    private String isSearchStatus = "";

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
    @BindView(R.id.create_card_floating_button)
    public FloatingActionButton mCreateCardFloatingButton;
    @BindView(R.id.main_relativeLL)
    public RelativeLayout mainRelativeLL;
    @BindView(R.id.non_telematics_ll)
    public LinearLayout nonTelematicsLL;
    @BindView(R.id.non_telematicsTollfree)
    public TextView nonTelematicsTollFree;

    @Override
    public void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Vehicle Tracking Trips");
        try {
            // Load the trip list only on the first resume
            if(!isListLoaded){
                isListLoaded=true;
                // Clearing the text fires afterTextChanged, which filters the adapter with an
                // empty term before the fetch starts.
                Objects.requireNonNull(mVehicleNoEditText.getText()).clear();
                hitTripDetailsApi();
            }
            Objects.requireNonNull(mVehicleNoEditText.getText()).clear();
        } catch(Exception e) {
        }
    }

    /**
     * May return a fragment whose view has been destroyed, because the static field is only
     * cleared in onDestroy.
     */
    public static TelematicsTripsGraphQlFragment getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vehicle_list_fragment, container, false);
        // Fills the @BindView fields, so it must run before setRecycleViewAdapter and
        // seOnTextChangeListener, which dereference them.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        activity = this;
        instance = this;
        // Paired with removeTripRefreshNotifier in onDestroy.
        IOCLXtraPowerApplication.getInstance().addTripRefreshNotifier(this);
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, getActivity());
        telematicsTripGraphQLNetworkCallHandler = new TelematicsTripGraphQLNetworkCallHandler(this);
        preferenceManager = PreferenceManager.getInstance();
        setRecycleViewAdapter();
        seOnTextChangeListener();
        mCreateCardFloatingButton.setVisibility(View.GONE);
        return view;
    }

    /**
     * Picks one of three outcomes. An empty GraphQL key shows the non-telematics panel. No network
     * stops the spinner and shows the empty state. Otherwise the spinner starts and trips are
     * requested for the stored login ID, with 50 as the second argument.
     */
    private void hitTripDetailsApi() {
        if(!preferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")){
            mainRelativeLL.setVisibility(View.VISIBLE);
            nonTelematicsLL.setVisibility(View.GONE);
            if (Utils.isNetworkAvailable(mContext)) {
                swipeReferesh(true);
                dataFoundLayout();
                telematicsTripGraphQLNetworkCallHandler.tripListGraphQL(preferenceManager.getTelematicsGraphQLLoginID(),50);
            }else {
                swipeReferesh(false);
                dataNotFoundLayout();
            }
        }else {
            mainRelativeLL.setVisibility(View.GONE);
            nonTelematicsLL.setVisibility(View.VISIBLE);
            Utils.NonTelematicsString(nonTelematicsTollFree,mContext);
        }
    }

    /**
     * Makes this fragment the swipe listener and builds the adapter over the shared trip list.
     */
    private void setRecycleViewAdapter() {
        mSwiperefreshLayout.setOnRefreshListener(this);
        mSwiperefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.tab_indicator_color));

        adapter = new TelematicsTripGraphQlAdapter(mContext, tripListGraphQlNewResponseArrayList, activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mMainRecycler.setLayoutManager(linearLayoutManager);
        mMainRecycler.setAdapter(adapter);
    }

    @Override
    public void onTripGraphQLSuccess(GetTripsQuery.GetAllTrips responseModel) {
        try {
            if (responseModel.edges() != null && responseModel.edges().size() != 0) {
                swipeReferesh(false);
                dataFoundLayout();
                // Captured before posting so the UI-thread block copies this response's edges.
                List<GetTripsQuery.Edge> testData = responseModel.edges();
                if (getActivity() != null) {
                    // The list shared with the adapter is only changed on the UI thread.
                    getActivity().runOnUiThread(() -> {
                        tripListGraphQlNewResponseArrayList.clear();
                        tripListGraphQlNewResponseArrayList.addAll(testData);
                        adapter.notifyDataSetChanged();
                    });
                }
            }else {
                dataNotFoundLayout();
            }

            if (getActivity() == null) {return;}
            // Re-apply a pending search once the list has been loaded
            getActivity().runOnUiThread(() -> {
                if (!isSearchStatus.equalsIgnoreCase("")) {
                    mVehicleNoEditText.setText(isSearchStatus);
                    mVehicleNoEditText.setSelection(Objects.requireNonNull(mVehicleNoEditText.getText()).length());
                    // Setting the text has already filtered once through the watcher; clearing the
                    // term afterwards makes it apply to this load only.
                    adapter.filterList(isSearchStatus, tripListGraphQlNewResponseArrayList);
                    isSearchStatus = "";
                }
            });

        } catch (Exception e) {
            dataNotFoundLayout();
        }
    }

    @Override
    public void onTripGraphQLFailure(String message, boolean isTokenExpired) {
        try {
            if (isTokenExpired) {
                from = "On Trips";
                loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
                return;
            }
            swipeReferesh(false);
            if(tripListGraphQlNewResponseArrayList!=null && tripListGraphQlNewResponseArrayList.size()>0){
                dataFoundLayout();
            }else{
                dataNotFoundLayout();
            }
            if (getActivity() == null) {return;}
            getActivity().runOnUiThread(() -> {
                if (!isSearchStatus.equalsIgnoreCase("")) {
                    mVehicleNoEditText.setText(isSearchStatus);
                    mVehicleNoEditText.setSelection(Objects.requireNonNull(mVehicleNoEditText.getText()).length());
                }
            });
        } catch (Exception e) {
            dataNotFoundLayout();
            e.printStackTrace();
        }
    }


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
                // Runs on every edit, including the programmatic setText and clear calls, and
                // re-filters against the full shared list.
                adapter.filterList(editable.toString(), tripListGraphQlNewResponseArrayList);
            }
        });

        mVehicleNoEditText.setOnFocusChangeListener((v, hasFocus) -> {
        });
    }

    /**
     * Also stops the spinner, which dataFoundLayout leaves running.
     */
    private void dataNotFoundLayout() {
        if (getActivity() == null) {return;}
        getActivity().runOnUiThread(() -> {
            mNoVehiclelayout.setVisibility(View.VISIBLE);
            mMainRecycler.setVisibility(View.GONE);
            mSwiperefreshLayout.setRefreshing(false);
        });

    }

    private void dataFoundLayout() {
        if (getActivity() == null) {return;}
        getActivity().runOnUiThread(() -> {
            mNoVehiclelayout.setVisibility(View.GONE);
            mMainRecycler.setVisibility(View.VISIBLE);
        });
    }

    public void swipeReferesh(boolean status) {
        if (getActivity() == null) {return;}
        getActivity().runOnUiThread(() -> mSwiperefreshLayout.setRefreshing(status));
    }

    /**
     * Builds grid entries for the trip status. Only when that list is non-empty does it store the
     * edge in an application-wide field and open GenericSnackBarGraphQl with the grid list, tab
     * name and status. startActivity runs before the activity null check, so only the transition
     * is skipped.
     */
    public void clickSlideUp(GetTripsQuery.Edge realTimeGraphNonTrackingQLWrapper, String tripStatus) {
        try {
            commonGridModelArrayList = Utils.setGridData(mContext,tripStatus);
            if (commonGridModelArrayList != null && commonGridModelArrayList.size()>0){
                IOCLXtraPowerApplication.realTimeGraphNonTrackingQLWrapper = realTimeGraphNonTrackingQLWrapper;
                Intent intent = new Intent(getActivity(), GenericSnackBarGraphQl.class);
                intent.putExtra("passlist", commonGridModelArrayList);
                intent.putExtra("tabname", mContext.getResources().getString(R.string.trips));
                intent.putExtra("tripStatus", tripStatus);
                startActivity(intent);
                if (getActivity() == null) {return;}
                getActivity().overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_stay);
            }
        }catch (Exception ignored){

        }
    }

    @OnClick(R.id.create_card_floating_button)
    public void clickCreateCardFlottingButton() {

    }

    /**
     * A null term throws inside the try and is ignored, keeping the previous pending term.
     * Otherwise the adapter's search is cleared and the term waits for the next successful load.
     */
    public void searchStatus( String vehicleNoPassed) {
        try {
            isSearchStatus = vehicleNoPassed.toLowerCase();
            adapter.clearTripSearch();
        }catch (Exception ignored){

        }

    }

    @Override
    public void tripRefresh() {
        swipeReferesh(true);
        adapter.clearTripSearch();
        // Re-setting the same adapter makes the RecyclerView drop and rebind every row before the
        // reload.
        mMainRecycler.setAdapter(adapter);
        hitTripDetailsApi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IOCLXtraPowerApplication.getInstance().removeTripRefreshNotifier(this);
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel validateTokenResponseModel) {
        try {
            switch (from) {
                case "On Trips":
                    telematicsTripGraphQLNetworkCallHandler.tripListGraphQL(preferenceManager.getTelematicsGraphQLLoginID(), 50);
                    break;

            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onValidateTokenFailure(String message) {
        // mContext comes from getActivity in onCreateView, which is why this cast to Activity
        // holds.
        Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
    }

    @Override
    public void onLoginSuccess(LoginResponse responseModelList) {
        // Only stores the response; it neither re-requests trips nor stops the spinner.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), responseModelList);
    }

    @Override
    public void onLoginFailure(String errorMessage) {
        // Only the invalid user or password message forces a logout. Other login errors stop the
        // spinner and keep any trips already loaded on screen.
        if (errorMessage!=null && errorMessage.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)){
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        } else {
            swipeReferesh(false);
            if (tripListGraphQlNewResponseArrayList.size() > 0) {
                dataFoundLayout();
            } else {
                dataNotFoundLayout();
            }
        }
    }
}
