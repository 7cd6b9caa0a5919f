/*
 * Shows vehicles returned by a GraphQL device query in a swipe-to-refresh list with a text filter.
 * It falls back to a non-telematics panel when no GraphQL key is stored, and to a no-internet view
 * when offline. Every load goes through hitRealTimeDetailsApi, triggered by the first resume,
 * pull-to-refresh, the retry button, an app-wide trip refresh or searchStatus;
 * onRealTimeGraphQlDetailsSuccess copies the devices into the list shared with the adapter. An
 * expired session starts a login request and records a tag in from, which onValidateTokenSuccess
 * uses to resend the query. onCreateView must run first, since it binds the views and creates the
 * handlers that everything else uses.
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

import com.google.android.material.textfield.TextInputLayout;
import com.google.maps.model.LatLng;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.TrackingVehicles.GetAllDevicesQuery;
import com.ralrerel.iocl.TravelHistory.GetDetailsofVechicleQuery;
import com.ralrerel.iocl.activities.GenericSnackBarGraphQl;
import com.ralrerel.iocl.adapter.telematics.graphQL.TelematicsListGraphQlAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ReverseGeoTaggingNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.TripRefresh;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.TelematicsAllDevicesGraphQlCallbackHandler;
import com.ralrerel.iocl.model.CommonGridModel;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.reversegeotagging.LocationiqreversegeoMain;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.TelematicsAllDevicesGraphQLNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.type.Filters;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TelematicsListGraphQlFragment extends Fragment implements TelematicsAllDevicesGraphQlCallbackHandler, SwipeRefreshLayout.OnRefreshListener, TripRefresh, LoginNetworkCallbackHandler, ValidateTokenCallbackHandler, ReverseGeoTaggingNetworkCallbackHandler {
    /**
     * Set to this in onCreateView and handed to the adapter as its fragment argument.
     */
    public TelematicsListGraphQlFragment activity;

    private static final String TAG = "TelematicsListGraphQlFragment";

    /**
     * Holds the fragment whose view was created most recently; getInstance returns null until
     * onCreateView has run once, and a newer fragment replaces an older one here.
     */
    private static TelematicsListGraphQlFragment instance;
    /**
     * Backing list shared with the adapter: it is passed in at construction and later refilled in
     * place with clear and addAll, never reassigned, so the adapter keeps pointing at the current
     * data.
     */
    private List<GetAllDevicesQuery.Device> realTimeDetailsResponseList = new ArrayList<>();
    private TelematicsListGraphQlAdapter adapter;
    private TelematicsAllDevicesGraphQLNetworkCallHandler vehicleTrackingNetworkCallHandler;
    @BindView(R.id.recyclerview)
    public RecyclerView mMainRecycler;
    private static final int API_PAGE_SIZE_LIMIT = 5;

    boolean isUp = false;
    private int offsetDirection;
    private ArrayList<CommonGridModel> commonGridModelArrayList = new ArrayList<>();
    @BindView(R.id.swiperefresh_layout)
    public SwipeRefreshLayout mSwiperefreshLayout;
    @BindView(R.id.relativeLL)
    public RelativeLayout mRelativeLL;
    private Context mContext;
    @BindView(R.id.vehicle_no_EdtTxt)
    public AppCompatEditText mVehicleNoEditText;
    @BindView(R.id.vehicle_no_TextInputLayout)
    public TextInputLayout mVehicleNoTextInputLayout;
    @BindView(R.id.no_vehicles_Lay)
    public LinearLayout mNoVehiclelayout;
    @BindView(R.id.main_relativeLL)
    public RelativeLayout mainRelativeLL;
    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;
    @BindView(R.id.non_telematics_ll)
    public LinearLayout nonTelematicsLL;
    @BindView(R.id.non_telematicsTollfree)
    public TextView nonTelematicsTollfree;
    @BindView(R.id.no_internet_view)
    public LinearLayout no_internet_view;
    @BindView(R.id.retry_button)
    public AppCompatButton retry_button;
    /**
     * Names the request that failed with an expired session; onValidateTokenSuccess switches on it
     * to resend that request, and the only value set here is "On RealTime List Details".
     */
    private String from = "";
    private PreferenceManager preferenceManager;

    private List<LatLng> latLngList = new ArrayList<>();
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private ExecutorService executorServicePlayBack = Executors.newFixedThreadPool(50);
    /**
     * Makes the load in onResume run only on this instance's first resume; later reloads come from
     * pull-to-refresh, retry, trip refresh or searchStatus.
     */
    private boolean isListLoaded = false;
    /**
     * Pending search text, lowercased by searchStatus, applied once after the next non-empty
     * successful load and then reset to empty.
     */
    private String isSearchStatus="";
    public static TelematicsListGraphQlFragment getInstance() {
        return instance;
    }


    /**
     * Binds the views before anything else, because the handlers, adapter setup and text listener
     * all use the bound fields. It registers for trip refreshes (undone in onDestroy) but does not
     * load data; the first load happens in onResume.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.vehicle_list_fragment, container, false);
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        activity = this;
        instance = this;

        IOCLXtraPowerApplication.getInstance().addTripRefreshNotifier(this);
        loginNetworkCallHandler = new LoginNetworkCallHandler(TelematicsListGraphQlFragment.this, getActivity());
        vehicleTrackingNetworkCallHandler = new TelematicsAllDevicesGraphQLNetworkCallHandler(TelematicsListGraphQlFragment.this);
        preferenceManager = PreferenceManager.getInstance();

        setRecycleViewAdapter();
        seOnTextChangeListener();

        retry_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hitRealTimeDetailsApi();
            }
        });

        return rootView;
    }

    /**
     * Has three outcomes: with a stored GraphQL key and a network, it shows the spinner and list
     * layout and sends the device query; with a key but no network, it shows the no-internet view;
     * with no key, it hides the main layout and shows the non-telematics panel with its toll-free
     * text.
     */
    private void hitRealTimeDetailsApi() {
        if (!preferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")) {
            mainRelativeLL.setVisibility(View.VISIBLE);
            if (Utils.isNetworkAvailable(mContext)) {
                no_internet_view.setVisibility(View.GONE);
                swipeRefresh(true);
                dataFoundLayout();
                // The spinner and list layout set just above stay as they are until the success or
                // failure callback resets them.
                vehicleTrackingNetworkCallHandler.realTimeDetailsGraphQl(getListFilter());
            } else {
                mainRelativeLL.setVisibility(View.GONE);
                no_internet_view.setVisibility(View.VISIBLE);

                swipeRefresh(false);
                dataNotFoundLayout();
            }
        } else {
            mainRelativeLL.setVisibility(View.GONE);
            nonTelematicsLL.setVisibility(View.VISIBLE);
            Utils.NonTelematicsString(nonTelematicsTollfree, mContext);
        }
    }

    private void setRecycleViewAdapter() {
        mSwiperefreshLayout.setOnRefreshListener(this);
        mSwiperefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.tab_indicator_color));
        // The adapter receives the same list object that the success callback later refills.
        adapter = new TelematicsListGraphQlAdapter(mContext, realTimeDetailsResponseList, activity);
        final LinearLayoutManager recyclerviewLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mMainRecycler.setLayoutManager(recyclerviewLinearLayoutManager);
        mMainRecycler.setAdapter(adapter);
    }

    /**
     * An empty response shows the no-data layout and leaves the previous list contents in place. A
     * non-empty one replaces them and redraws on the UI thread; for example, 3 devices leave the
     * list holding exactly those 3 before notifyDataSetChanged.
     */
    @Override
    public void onRealTimeGraphQlDetailsSuccess(List<GetAllDevicesQuery.Device> realTimeDetailsResponseListValues) {
        try {
            LogUtils.errorLog(TAG,""+realTimeDetailsResponseListValues.size());
            swipeRefresh(false);

            if (realTimeDetailsResponseListValues.size() == 0) {
                dataNotFoundLayout();
            } else {
                dataFoundLayout();

                realTimeDetailsResponseList.clear();
                realTimeDetailsResponseList.addAll(realTimeDetailsResponseListValues);


                // If the fragment is detached, the list is already updated but is not redrawn,
                // because runOnUiThread needs the activity.
                if (getActivity() == null)
                    return;

                getActivity().runOnUiThread(() -> {
                    adapter.notifyDataSetChanged();

                    // Reapply a search requested before the list was reloaded
                    if (!isSearchStatus.equalsIgnoreCase("")) {
                        // setText also fires the TextWatcher, which filters the list; the explicit
                        // filterList below repeats it with the same text so the item count checked
                        // next matches that text.
                        mVehicleNoEditText.setText(isSearchStatus);
                        mVehicleNoEditText.setSelection(mVehicleNoEditText.getText().length());
                        adapter.filterList(isSearchStatus,realTimeDetailsResponseList);

                        if(adapter.getItemCount()==0){
                            dataNotFoundLayout();
                        }else{
                            dataFoundLayout();
                        }
                        // Cleared so that a later reload without a new search does not reapply
                        // this text.
                        isSearchStatus="";
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * An expired session records the from tag and sends a login request with the stored
     * parameters, leaving the spinner running. Any other failure stops the spinner and shows the
     * no-data layout.
     */
    @Override
    public void onRealTimeGraphQlDetailsFailure(@Nullable String error, boolean isSessionExpired) {
        try {
            if (isSessionExpired) {
            from = "On RealTime List Details";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
            } else {
                swipeRefresh(false);
                dataNotFoundLayout();
            }
        } catch (Exception e) {

        }

    }


    @Override
    public void onRefresh() {
        swipeRefresh(true);
        hitRealTimeDetailsApi();
    }
    private void seOnTextChangeListener() {

        mVehicleNoEditText.addTextChangedListener(new TextWatcher() {

            // Runs on every edit, including the programmatic setText and clear calls in onSuccess
            // and onResume. Example: if typing narrows the adapter to 0 items, the no-data layout
            // replaces the list; with 1 or more, the list shows.
            @Override
            public void afterTextChanged(Editable contacts) {
                    adapter.filterList(contacts.toString(),realTimeDetailsResponseList);
                    if(adapter.getItemCount()==0){
                        dataNotFoundLayout();
                    }else{
                        dataFoundLayout();
                    }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        mVehicleNoEditText.setOnFocusChangeListener((v, hasFocus) -> {
        });
    }

    /**
     * This helper and the two below post to the UI thread, so network callbacks can call them from
     * any thread; they return without effect once the fragment is detached.
     */
    private void dataNotFoundLayout() {
        if (getActivity() == null)
            return;

        getActivity().runOnUiThread(() -> {
            mNoVehiclelayout.setVisibility(View.VISIBLE);
            mMainRecycler.setVisibility(View.GONE);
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

    public void swipeRefresh(boolean value) {
        if (getActivity() == null)
            return;

        getActivity().runOnUiThread(() -> mSwiperefreshLayout.setRefreshing(value));
    }


    /**
     * Opens the detail screen only when the grid items built for it are non-empty. The chosen
     * device is passed through a static field on the application, while the intent carries only
     * the grid list and tab name.
     */
    public void clickSlideUp(GetAllDevicesQuery.Device realTimeGraphTrackingQLWrapper) {

        try {
            commonGridModelArrayList = Utils.setGridGraphQLData(mContext,"");

            if (commonGridModelArrayList != null && commonGridModelArrayList.size() > 0) {
                IOCLXtraPowerApplication.realTimeGraphTrackingQLWrapper= realTimeGraphTrackingQLWrapper;
                Intent intent = new Intent(getActivity(), GenericSnackBarGraphQl.class);
                intent.putExtra("passlist", commonGridModelArrayList);
                intent.putExtra("tabname", mContext.getResources().getString(R.string.list));
                startActivity(intent);
                // startActivity has already run at this point, so a detached fragment only skips
                // the custom slide transition.
                if (getActivity() == null)
                    return;

                getActivity().overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_stay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Lowercases and stores the search, clears the adapter's current search, then reloads; the
     * stored text is applied in the success callback. A null argument throws inside the try and is
     * caught, so nothing happens.
     */
    public void searchStatus(String searchStatus) {
        try {
            isSearchStatus=searchStatus.toLowerCase();
            adapter.clearListSearch();
            hitRealTimeDetailsApi();
        } catch (Exception e) {

        }
    }


    /**
     * Builds a Filters with no options set on the builder; both the normal load and the
     * post-validation retry send this same empty filter.
     */
    private Filters getListFilter() {
        Filters filter = null;
            filter = Filters.builder()
                    .build();
        return filter;
    }

    /**
     * Records the screen view, loads the list on the first resume only, and clears the search box
     * on every resume. Through the TextWatcher, that clear refilters the adapter with empty text.
     */
    @Override
    public void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Vehicle Tracking List");
        LogUtils.errorLog("check On resume:" ,"check onresume");

           try {
               if(!isListLoaded) {
                   isListLoaded = true;
                   mVehicleNoEditText.getText().clear();
                   hitRealTimeDetailsApi();
               }
               mVehicleNoEditText.getText().clear();
           }catch (Exception e){

           }
    }

    /**
     * App-wide refresh notification, received because onCreateView registers this fragment with
     * the application.
     */
    @Override
    public void tripRefresh() {
        swipeRefresh(true);
        hitRealTimeDetailsApi();
    }

    /**
     * Unregisters so the application's notifier list no longer holds this fragment after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        IOCLXtraPowerApplication.getInstance().removeTripRefreshNotifier(this);
    }

// Reverse Geo
    @Override
    public void onSuccessReverseGeoTag(@Nullable LocationiqreversegeoMain reverseGeoTaggingResponse) {

    }

    /**
     * No-op: reverse geocoding results do not change this list.
     */
    @Override
    public void onFailureReverseGeoTag(@Nullable String error) {

    }



    /**
     * No-op, as is the failure callback below: this screen only requests the full device list.
     */
    @Override
    public void onSingleDeviceDetailSuccess(@Nullable GetDetailsofVechicleQuery.GetDetailsofTrips getDetailsofTrips, @Nullable String from) {

    }

    @Override
    public void onSingleDeviceDetailFailure(@Nullable String error, boolean isSessionExpired) {

    }



    /**
     * Only saves the login response; it neither resends the device query nor stops the spinner,
     * and the query is resent only from onValidateTokenSuccess.
     */
    @Override
    public void onLoginSuccess(@Nullable LoginResponse loginResponse) {
        Utils.saveLoginResponse(PreferenceManager.getInstance(),loginResponse);
    }

    @Override
    public void onLoginFailure(@Nullable String error) {
        // Only the invalid-credentials message logs out; other login errors stop the spinner and
        // show the no-data layout.
        if(error!=null && error.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG) ){
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        } else {
            swipeRefresh(false);
            dataNotFoundLayout();
        }
    }

    /**
     * Any token validation failure logs out; the cast works because mContext is the hosting
     * activity captured in onCreateView.
     */
    @Override
    public void onValidateTokenFailure(@Nullable String error) {
        Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
    }


    /**
     * Resends the device query only when from matches the tag set on session expiry; any other
     * value does nothing.
     */
    @Override
    public void onValidateTokenSuccess(@Nullable InvalidateTokenModel invalidateTokenModel) {
        try {
            switch (from) {
                case "On RealTime List Details":
                    vehicleTrackingNetworkCallHandler.realTimeDetailsGraphQl(getListFilter());
                    break;

                default:
                    break;

            }
        }catch (Exception e){

        }
    }

    /**
     * This callback and the other unlock-user callbacks below are no-ops; only login success and
     * failure affect this screen.
     */
    @Override
    public void onUnlockUserOtpGenereateFailure(@Nullable String error) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(@Nullable String error) {

    }

    @Override
    public void onUnlockUSerSuccess(@Nullable CommonResponseModel unlockUserResponse) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(@Nullable CommonResponseModel unlockUserOtpGenerateResponse) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(@Nullable CommonResponseModel unlockUserOtpValidateResponse) {

    }

    @Override
    public void onUnlockUserFailure(@Nullable String error) {

    }
}
