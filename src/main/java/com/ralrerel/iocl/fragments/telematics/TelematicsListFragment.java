/*
 * Shows the vehicles for the stored telematics key as a searchable, pull-to-refresh list, then
 * fills in each row's street address once the list arrives. A pull-to-refresh, an app-wide trip
 * refresh or searchStatus calls hitRealTimeDetailsApi. Its reply lands in
 * onRealTimeListDetailsSuccess, which shows the rows with a loading text and starts two address
 * lookups: one request for the whole list, and a background task that asks five coordinates at a
 * time and posts each page back to the main thread. A list failure flagged as logged-in runs a
 * fresh login, then a token check, then the same list request again. Rows, coordinates and address
 * results are matched by list position throughout.
 */
package com.ralrerel.iocl.fragments.telematics;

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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.maps.model.LatLng;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.GenericSnackBar;
import com.ralrerel.iocl.adapter.telematics.TelematicsListAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ReverseGeoTaggingNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.TelematicsListCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.TripRefresh;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.model.CommonGridModel;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.reversegeotagging.LocationiqreversegeoMain;
import com.ralrerel.iocl.model.reversegeotagging.locationResponseArr;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.model.telematicsmodel.RealTimeDetailsResponce;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.ReverseGeoTaggingNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.TelematicsMapNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.ValidateTokenNetworkCallbackHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each network handler is built with this fragment as its callback, so list, login, token and
 * address replies all arrive on the methods below.
 */
public class TelematicsListFragment extends Fragment implements TelematicsListCallbackHandler, SwipeRefreshLayout.OnRefreshListener, TripRefresh, LoginNetworkCallbackHandler, ValidateTokenCallbackHandler, ReverseGeoTaggingNetworkCallbackHandler {


    private static final String TAG = "TelematicsListFragment";
    @BindView(R.id.recyclerview)
    public RecyclerView mMainRecycler;
    @BindView(R.id.no_vehicles_Lay)
    public LinearLayout mNoVehiclelayout;
    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;

    /**
     * Holds this fragment itself and is handed to the adapter as its fragment reference.
     */
    public TelematicsListFragment activity;
    /**
     * Rows on screen. It is handed to the adapter when the adapter is built, and the fragment only
     * clears and refills this same object, never reassigning it.
     */
    List<RealTimeDetailsResponce> realTimeDetailsResponceList = new ArrayList<>();
    @BindView(R.id.vehicle_no_EdtTxt)
    public AppCompatEditText mVehicleNoEditText;
    @BindView(R.id.swiperefresh_layout)
    public SwipeRefreshLayout mSwiperefreshLayout;
    boolean isUp = false;
    ArrayList<CommonGridModel> commonGridModelArrayList = new ArrayList<>();
    @BindView(R.id.relativeLL)
    public RelativeLayout mRelativeLL;
    @BindView(R.id.vehicle_no_TextInputLayout)
    public TextInputLayout mVehicleNoTextInputLayout;
    @BindView(R.id.main_relativeLL)
    public RelativeLayout mainRelativeLL;
    @BindView(R.id.non_telematicsTollfree)
    public TextView nonTelematicsTollfree;
    @BindView(R.id.non_telematics_ll)
    public LinearLayout nonTelematicsLL;
    private TelematicsListAdapter adapter;
    View rootView;

    private TelematicsMapNetworkCallHandler vehicleTrackingNetworkCallHandler;
    private ValidateTokenNetworkCallbackHandler validateTokenNetworkCallbackHandler;
    private LoginNetworkCallHandler loginNetworkCallHandler;

    private Context mContext;
    private FragmentActivity mFragmentActivity;

    private ReverseGeoTaggingNetworkCallHandler reverseGeoTaggingNetworkCallHandler;

    /**
     * Names the request to repeat once a re-login and token check succeed. onValidateTokenSuccess
     * switches on this text, so both strings must match exactly.
     */
    private String from = "";
    int offsetDirection;

    /**
     * Coordinates of the newest list. It is replaced rather than cleared for each list, so its
     * identity tells a running address task whether its rows are still current.
     */
    List<LatLng> latLngList = new ArrayList<>();
    PreferenceManager preferenceManager;
    /**
     * Fifty threads. Each list reply submits one paging task, and onDestroy shuts the pool down.
     */
    ExecutorService executorServicePlayBack = Executors.newFixedThreadPool(50);
    /**
     * Rows of the newest address task, which updateAddressToMainList copies into the on-screen
     * rows.
     */
    List<RealTimeDetailsResponce> realTimeDetailsResponcesWithAddress = new ArrayList<>();
    /**
     * Coordinates sent per reverse-geo request, and also the number of rows that one empty page
     * resets.
     */
    private static final int API_PAGE_SIZE_LIMIT = 5;
    int pagingPointer = 0;
    /**
     * Set to the fragment that last created its view; it is null before any onCreateView.
     */
    private static TelematicsListFragment instance;
    /**
     * Pending status filter from searchStatus, already lower-cased, where empty means none. It is
     * applied once, after the next list reply, and then cleared.
     */
    String isSearchStatus = "";

    /**
     * Binding must come first, because every later step touches the bound views. No list request
     * is made here; the list loads on the first refresh, trip refresh or searchStatus call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.vehicle_list_fragment, container, false);
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        activity = this;
        instance = this;
        mFragmentActivity = getActivity();

        // Registers for app-wide trip refreshes; onDestroy removes the registration.
        IOCLXtraPowerApplication.getInstance().addTripRefreshNotifier(TelematicsListFragment.this);
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, mFragmentActivity);
        vehicleTrackingNetworkCallHandler = new TelematicsMapNetworkCallHandler(this);
        validateTokenNetworkCallbackHandler = new ValidateTokenNetworkCallbackHandler(this);
        reverseGeoTaggingNetworkCallHandler = new ReverseGeoTaggingNetworkCallHandler(this);
        preferenceManager = PreferenceManager.getInstance();
        setRecycleViewAdapter();
        seOnTextChangeListener();

        return rootView;
    }

    /**
     * With no telematics key stored, the list area is hidden and the non-telematics panel shows
     * instead. With a key but no network, the spinner stops, the empty view shows and no request
     * is made.
     */
    private void hitRealTimeDetailsApi() {
        if (!preferenceManager.getTelematicsKey().equalsIgnoreCase("")) {
            mainRelativeLL.setVisibility(View.VISIBLE);
            nonTelematicsLL.setVisibility(View.GONE);
            if (Utils.isNetworkAvailable(mContext)) {
                swipeReferesh(true);
                // The list view is shown before the reply arrives; onRealTimeListDetailsSuccess
                // switches to the empty view if no rows come back.
                dataFoundLayout();
                // A fresh list: its address task pages it from row 0.
                pagingPointer = 0;
                vehicleTrackingNetworkCallHandler.realTimeDetailsList(preferenceManager.getTelematicsKey());
            } else {
                swipeReferesh(false);
                dataNotFoundLayout();
            }
        } else {
            mainRelativeLL.setVisibility(View.GONE);
            nonTelematicsLL.setVisibility(View.VISIBLE);
            Utils.NonTelematicsString(nonTelematicsTollfree, mContext);
        }
    }

    /**
     * Pull-to-refresh calls onRefresh. From here on, the adapter works over
     * realTimeDetailsResponceList.
     */
    private void setRecycleViewAdapter() {
        mSwiperefreshLayout.setOnRefreshListener(this);
        mSwiperefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.tab_indicator_color));
        adapter = new TelematicsListAdapter(mContext, realTimeDetailsResponceList, activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mMainRecycler.setLayoutManager(linearLayoutManager);
        mMainRecycler.setAdapter(adapter);

    }

    @Override
    public void onRealTimeListDetailsSuccess(List<RealTimeDetailsResponce> realTimeListDetailsResponses) {
        LogUtils.errorLog(TAG, realTimeListDetailsResponses.size() + "");
        swipeReferesh(false);
        // An empty reply shows the empty view but leaves the rows from the previous load in the
        // list.
        if (realTimeListDetailsResponses.size() == 0) {
            dataNotFoundLayout();
        } else {
            dataFoundLayout();
            this.realTimeDetailsResponceList.clear();
            // getLatLngList must run first, because it swaps in a new coordinate list. That marks
            // any older address task as stale before the new task starts.
            getAddressFromLatLng(getLatLngList(realTimeListDetailsResponses), realTimeListDetailsResponses);
            reverseGeoTaggingNetworkCallHandler.getRealTimeDetailsListWithAddress(getReverseGeoJsonObject(realTimeListDetailsResponses));

            // Rows start with the loading text, and address replies overwrite it later.
            for (int i = 0; i < realTimeListDetailsResponses.size(); i++) {
                realTimeListDetailsResponses.get(i).setLocation(mContext.getResources().getString(R.string.loading_address));
            }
            realTimeDetailsResponceList.addAll(realTimeListDetailsResponses);
            adapter.notifyDataSetChanged();
            // A status from searchStatus is put into the search box with the cursor at its end,
            // applied to the new rows, then cleared so later loads are unfiltered. setText already
            // fires the watcher's filter, and the explicit call filters once more.
            if (!isSearchStatus.equalsIgnoreCase("")) {
                mVehicleNoEditText.setText(isSearchStatus);
                mVehicleNoEditText.setSelection(mVehicleNoEditText.getText().length());
                adapter.filterList(isSearchStatus, realTimeDetailsResponceList);
                isSearchStatus = "";
            }

        }


    }

    /**
     * Runs on the paging thread and waits for one page's reply. A null or empty reply returns
     * null, which setAddressWithPaging treats as an empty page.
     */
    private List<locationResponseArr> hitReverseGeoAPI(LatLng[] stringArray) throws IOException {
        JsonObject jsonObject = getReverseGeoJsonObject(stringArray);
        List<locationResponseArr> locationiqreversegeoMainTmp = reverseGeoTaggingNetworkCallHandler.getRealTimeDetailsListWithAddressOnUI(jsonObject);
        if (locationiqreversegeoMainTmp != null && locationiqreversegeoMainTmp.size() > 0) {
            return locationiqreversegeoMainTmp;
        }
        return null;
    }

    /**
     * Both lists come from the same reply. The latLngList parameter shadows the field, which is
     * exactly what the staleness check compares, and the loop's offsetDirection shadows the field
     * of that name.
     */
    private void getAddressFromLatLng(List<LatLng> latLngList, List<RealTimeDetailsResponce> realTimeListDetailsResponses) {

        // A reply that arrives after onDestroy has no pool to run on.
        if (executorServicePlayBack.isShutdown()) {
            return;
        }
        // Resolves addresses page by page in the background and refreshes the list after each page
        executorServicePlayBack.execute(() -> {

            // The cursor is this task's own and moves to endIndex even when a page fails, so the
            // loop always ends. With 12 rows and a page size of 5, pages cover indexes 0–4, 5–9
            // and 10–11.
            for (int offsetDirection = 0; offsetDirection < realTimeListDetailsResponses.size(); ) {
                int startIndex = offsetDirection;
                int endIndex = Math.min(offsetDirection + API_PAGE_SIZE_LIMIT, realTimeListDetailsResponses.size());
                // A page such as indexes 5 to 9 becomes a five-element array sent as one request.
                LatLng[] stringArray = latLngList.subList(startIndex, endIndex).toArray(new LatLng[endIndex - startIndex]);
                List<locationResponseArr> locationiqreversegeoMainTmp;
                try {
                    locationiqreversegeoMainTmp = hitReverseGeoAPI(stringArray);
                    setAddressWithPaging(locationiqreversegeoMainTmp, realTimeListDetailsResponses, startIndex);
                } catch (Exception e) {

                }
                offsetDirection = endIndex;

                // Views may only be touched on the main thread, so each finished page is posted
                // back to it. A task whose list a newer reply has replaced leaves the rows alone.
                mFragmentActivity.runOnUiThread(() -> {
                    if (latLngList == this.latLngList) {
                        realTimeDetailsResponcesWithAddress = realTimeListDetailsResponses;
                        updateAddressToMainList();
                    }
                });
            }

        });

    }

    /**
     * Copies each location by position into the on-screen rows, stopping at the shorter list, and
     * turns a null location into the loading text. It runs only on the main thread, posted there
     * by the paging task.
     */
    private void updateAddressToMainList() {
        for (int i = 0; i < realTimeDetailsResponceList.size() && i < realTimeDetailsResponcesWithAddress.size(); i++) {
            if (realTimeDetailsResponcesWithAddress.get(i).getLocation() != null) {
                realTimeDetailsResponceList.get(i).setLocation(realTimeDetailsResponcesWithAddress.get(i).getLocation());
            } else {
                realTimeDetailsResponceList.get(i).setLocation(mContext.getResources().getString(R.string.loading_address));

            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps the response order, so coordinate i belongs to row i. A null or empty input yields an
     * empty list.
     */
    private List<LatLng> getLatLngList(List<RealTimeDetailsResponce> realTimeListDetailsResponses) {
        // A new list each time: an address task still paging keeps reading its own.
        latLngList = new ArrayList<>();
        if (realTimeListDetailsResponses != null && realTimeListDetailsResponses.size() > 0) {
            for (int i = 0; i < realTimeListDetailsResponses.size(); i++) {
                LatLng latLng = new LatLng(realTimeListDetailsResponses.get(i).getLatitude(), realTimeListDetailsResponses.get(i).getLongitude());
                latLngList.add(latLng);
            }
        }

        return latLngList;
    }

    /**
     * Writes addresses into the given rows in place and returns that same list. The pagingPointer
     * parameter shadows the field, and only this local copy moves.
     */
    private List<RealTimeDetailsResponce> setAddressWithPaging(List<locationResponseArr> locationiqreversegeoMain,
                                                               List<RealTimeDetailsResponce> realTimeListDetailsResponses, int pagingPointer) {

        try {
            if (locationiqreversegeoMain != null && locationiqreversegeoMain.size() > 0) {
                for (int j = 0; j < locationiqreversegeoMain.size(); j++) {
                    // pagingPointer starts at the page's first row. Each returned address fills
                    // the next row, so results must come back in request order.
                    realTimeListDetailsResponses.get(pagingPointer).setLocation(locationiqreversegeoMain.get(j).getDisplayName());
                    pagingPointer++;
                }

            } else {
                // When a page returns no addresses, its rows show the loading text.
                for (int j = 0; j < API_PAGE_SIZE_LIMIT; j++) {
                    // On a short last page, such as rows 10 and 11 of 12, the third step asks for
                    // row 12 and throws IndexOutOfBoundsException. The empty catch then ends the
                    // loop with both rows already set. A reply longer than the remaining rows
                    // stops the same way.
                    realTimeListDetailsResponses.get(pagingPointer).setLocation(mContext.getResources().getString(R.string.loading_address));
                    pagingPointer++;
                }
            }
        } catch (Exception e) {

        }

        return realTimeListDetailsResponses;
    }

    /**
     * Builds {"requestJson":[{"lat":…,"lon":…},…]} with each coordinate as a decimal string, so
     * 12.5 and 77.25 become "12.5" and "77.25". The array is re-added on every pass, and each add
     * replaces the earlier member, so the result holds one array. An empty input gives an object
     * with no requestJson member at all.
     */
    private JsonObject getReverseGeoJsonObject(LatLng[] stringArray) {
        JsonObject param = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (LatLng latlng : stringArray) {
            JsonObject jsonObject = new JsonObject();
            double latitude = latlng.lat;
            double longitude = latlng.lng;
            jsonObject.addProperty("lat", Double.toString(latitude));
            jsonObject.addProperty("lon", Double.toString(longitude));
            jsonArray.add(jsonObject);
            param.add("requestJson", jsonArray);
        }

        return param;
    }

    /**
     * Same body as the array overload, but reads coordinates from the rows; it builds the
     * whole-list address request.
     */
    private JsonObject getReverseGeoJsonObject(List<RealTimeDetailsResponce> realTimeListDetailsResponses) {
        JsonObject param = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < realTimeListDetailsResponses.size(); i++) {
            JsonObject jsonObject = new JsonObject();
            double latitude = realTimeListDetailsResponses.get(i).getLatitude();
            double longitude = realTimeListDetailsResponses.get(i).getLongitude();
            jsonObject.addProperty("lat", Double.toString(latitude));
            jsonObject.addProperty("lon", Double.toString(longitude));
            jsonArray.add(jsonObject);
            param.add("requestJson", jsonArray);
        }

        return param;
    }

    @Override
    public void onSuccessReverseGeoTag(LocationiqreversegeoMain locationiqreversegeoMain) {
        // Reply entries are read by list position; rows beyond a shorter reply are left as they are.
        for (int i = 0; i < realTimeDetailsResponceList.size() && i < locationiqreversegeoMain.getLocationResponseArr().size(); i++) {
            // A missing name falls back to the loading text rather than keeping an older address.
            if (locationiqreversegeoMain.getLocationResponseArr().get(i).getDisplayName() != null) {
                realTimeDetailsResponceList.get(i).setLocation(locationiqreversegeoMain.getLocationResponseArr().get(i).getDisplayName());
            } else {
                realTimeDetailsResponceList.get(i).setLocation(mContext.getResources().getString(R.string.loading_address));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A failed whole-list lookup changes nothing, so rows keep the loading text unless the paging
     * task fills them.
     */
    @Override
    public void onFailureReverseGeoTag(String errorMessage) {

    }

    /**
     * With isLoggedIn set, the list is fetched again after a re-login: onLoginSuccess validates
     * the new key, and onValidateTokenSuccess repeats the request named in from. The spinner is
     * left running here.
     */
    @Override
    public void onRealTimeListDetailsFailure(String errorMessage, boolean isLoggedIn) {
        if (isLoggedIn) {
            from = "On RealTime List Details";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
            return;
        } else {
            swipeReferesh(false);
            dataNotFoundLayout();
        }

    }

    /**
     * Pull-to-refresh entry point; hitRealTimeDetailsApi decides whether the spinner stays on.
     */
    @Override
    public void onRefresh() {
        swipeReferesh(true);
        hitRealTimeDetailsApi();
    }

    /**
     * Filters the full row list on every edit, and typing sends no new request. The focus listener
     * does nothing.
     */
    private void seOnTextChangeListener() {

        mVehicleNoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                adapter.filterList(s.toString(), realTimeDetailsResponceList);

            }
        });
        mVehicleNoEditText.setOnFocusChangeListener((v, hasFocus) -> {
        });
    }


    private void dataNotFoundLayout() {
        mNoVehiclelayout.setVisibility(View.VISIBLE);
        mMainRecycler.setVisibility(View.GONE);
    }

    private void dataFoundLayout() {
        mNoVehiclelayout.setVisibility(View.GONE);
        mMainRecycler.setVisibility(View.VISIBLE);
    }

    public void swipeReferesh(boolean refresh) {
        mSwiperefreshLayout.setRefreshing(refresh);
    }

    /**
     * Opens the detail screen for one vehicle. Its grid entries come from the trip status, and the
     * screen opens only when there is at least one. The list tab name and the vehicle go along as
     * extras, and an exception silently stops the remaining steps.
     */
    public void clickSlideUp(RealTimeDetailsResponce realTimeListDetailsResponce) {
        try {
            commonGridModelArrayList = Utils.setGridData(mContext, realTimeListDetailsResponce.getTripstatus());
            if (commonGridModelArrayList != null && commonGridModelArrayList.size() > 0) {
                Intent intent = new Intent(getActivity(), GenericSnackBar.class);
                intent.putExtra("passlist", commonGridModelArrayList);
                intent.putExtra("tabname", mContext.getResources().getString(R.string.list));
                intent.putExtra("vehicledetails", realTimeListDetailsResponce);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_stay);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns the fragment that last created its view, or null if none has yet. It is not cleared
     * on destroy.
     */
    public static TelematicsListFragment getInstance() {
        return instance;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Stores the status in lower case, clears the adapter's search and reloads;
     * onRealTimeListDetailsSuccess applies the filter once the new list arrives. A null status
     * throws in toLowerCase, and the catch drops the call without a reload.
     */
    public void searchStatus(String status) {
        try {
            isSearchStatus = status.toLowerCase();
            adapter.clearListSearch();
            hitRealTimeDetailsApi();
        } catch (Exception e) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Vehicle Tracking List");
        LogUtils.errorLog("check On resume:", "check onresume");
    }

    /**
     * Called through the app-wide notifier registered in onCreateView, and reloads just like a
     * pull-to-refresh.
     */
    @Override
    public void tripRefresh() {
        swipeReferesh(true);
        hitRealTimeDetailsApi();
    }

    /**
     * After shutdown, an already running paging task still finishes. New submits would be
     * rejected, which is why getAddressFromLatLng checks isShutdown before submitting.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        IOCLXtraPowerApplication.getInstance().removeTripRefreshNotifier(this);
        executorServicePlayBack.shutdown();
    }

    /**
     * Saves the new login and validates its telematics key; the list request waits until
     * validation succeeds.
     */
    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        validateTokenNetworkCallbackHandler.validateToken(loginResponse.getTelematicsKey());
    }

    /**
     * Only the invalid-credentials message logs the user out; any other failure leaves the screen
     * as it is.
     */
    @Override
    public void onLoginFailure(String errorMessage) {
        if (errorMessage != null && errorMessage.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        }

    }

    /**
     * Repeats the request named in from, reading the key from preferences after onLoginSuccess has
     * saved the login. from is never cleared, and any other value does nothing.
     */
    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel invalidateTokenModel) {
        try {
            switch (from) {
                case "On RealTime List Details":
                    pagingPointer = 0;
                    vehicleTrackingNetworkCallHandler.realTimeDetailsList(preferenceManager.getTelematicsKey());
                    break;

            }
        } catch (Exception e) {

        }

    }

    /**
     * A failed token check always logs out. mContext is the hosting activity captured in
     * onCreateView.
     */
    @Override
    public void onValidateTokenFailure(String errorMessage) {
        Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
    }


    /**
     * The unlock-user callbacks below come with an implemented callback interface, and this screen
     * leaves them all empty.
     */
    @Override
    public void onUnlockUserOtpGenereateFailure(String errorMessage) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String error) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel responseModel) {

    }

    @Override
    public void onUnlockUserFailure(String error) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel responseModel) {

    }
}
