/*
 * Shows a searchable list of routes fetched over the network, and opens a map for the route the
 * user taps. onCreateView binds the views, creates the network and login handlers, sets up the
 * list and sends the first route request. The handlers answer through the onRoutes… callbacks,
 * which post their view changes to the UI thread. A tap goes from the adapter to
 * onAdapterItemClick, and the detail result is parsed into coordinates and waypoints and sent to
 * SingleMapActivity. When either request reports a session timeout, the field from records which
 * one, a fresh login runs, and onLoginSuccess repeats that request.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.routes;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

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
import com.google.maps.model.LatLng;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.Routes.GetAllRoutesQuery;
import com.ralrerel.iocl.Routes.GetRouteQuery;
import com.ralrerel.iocl.activities.telematics.reports.TelematicsReportsActivity;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.SingleMapActivity;
import com.ralrerel.iocl.adapter.telematics.routes.RoutesAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.routes.RoutesNetworkCallBackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.telematicsmodel.routes.GetAllRoute;
import com.ralrerel.iocl.model.telematicsmodel.routes.WayPoints;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.routes.RoutesNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.MapUtils;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoutesListingFragment extends Fragment implements RoutesNetworkCallBackHandler, LoginNetworkCallbackHandler {

    public static final String TAG = "RoutesListingFragment";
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
    private Context mContext;
    private RoutesNetworkCallHandler routesNetworkCallHandler;
    private RoutesAdapter routesAdapter;
    private PreferenceManager mPreferenceManager;
    private WPProgressDialog wpProgressDialog;
    /**
     * Holds the full reversed server result and is the list given to the adapter. filter builds
     * separate lists, so this one keeps every route for later searches.
     */
    private ArrayList<GetAllRoutesQuery.GetAllRoute> routeArrayList = new ArrayList<>();
    /**
     * True while a swipe-driven request runs, so hitAPI leaves the progress bar hidden under the
     * swipe indicator. stopRefreshing clears it.
     */
    private Boolean isFromRefreshLayout = false;
    /**
     * Name of the request that last hit a session timeout. onLoginSuccess reads it to choose which
     * call to repeat.
     */
    private String from = "";
    /**
     * Area name of the last tapped route, kept with routeID so the detail request can be repeated
     * after a re-login.
     */
    private String areaName = "";
    /**
     * Id of the last tapped route. It stays -1 until onAdapterItemClick runs.
     */
    private int routeID = -1;
    private LoginNetworkCallHandler loginNetworkCallHandler;

    public RoutesListingFragment() {
    }

    public static RoutesListingFragment newInstance() {
        return new RoutesListingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.generic_telemmatics_listing_fragment, container, false);
        // Views must be bound before any of the setup below touches them.
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        mPreferenceManager = PreferenceManager.getInstance();
        // Both handlers report back to this fragment through its callback methods.
        routesNetworkCallHandler = new RoutesNetworkCallHandler(this);
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, getActivity());
        wpProgressDialog = new WPProgressDialog(mContext);
        mVehicleNumberTxtInputLayout.setHint(mContext.getResources().getString(R.string.search_routes));
        swipeListener();
        seOnTextChangeListener();
        // The adapter must exist before hitAPI, because onRoutesSuccess notifies it.
        setUpRecycleView();
        hitAPI();
        return rootView;
    }

    private void seOnTextChangeListener() {
        // The search field takes no focus until it is touched. The touch listener returns false,
        // so the touch is not consumed.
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
                // The typed text is upper-cased before filtering; filter explains how it then
                // matches.
                String text = editable.toString().toUpperCase();
                filter(text);
            }
        });
    }

    private void hitAPI() {
        try {
            // A request is sent only when the network is up and a GraphQL key is stored.
            // Otherwise, or on any exception, the no-internet error is shown and the swipe
            // indicator stops.
            if (Utils.isNetworkAvailable(mContext) && !mPreferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")) {
                mNoInternetView.setVisibility(GONE);
                // Skipped for swipe refreshes, since the swipe indicator already shows progress.
                if (!isFromRefreshLayout)
                    progressBar.setVisibility(VISIBLE);
                // The result arrives later through onRoutesSuccess or onRoutesFailure.
                routesNetworkCallHandler.getRouteList(mPreferenceManager.getTelematicsGraphQLLoginID());
            } else {
                setErrorText("");
                stopRefreshing();
            }
        } catch (Exception e) {
            setErrorText("");
            stopRefreshing();
        }
    }

    private void setUpRecycleView() {
        try {
            routesAdapter = new RoutesAdapter(this, routeArrayList, mContext);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mRecyclerview.setLayoutManager(mLayoutManager);
            mRecyclerview.setItemAnimator(new DefaultItemAnimator());
            mRecyclerview.setAdapter(routesAdapter);
            mRecyclerview.setVisibility(VISIBLE);
        } catch (Exception e) {
            setErrorText("");
        }
    }


    /**
     * Spins the swipe indicator but leaves the flag false. The retry path therefore still shows
     * the progress bar.
     */
    private void startRefreshing() {
        mSwipeRefreshLayout.setRefreshing(true);
        isFromRefreshLayout = false;
    }

    private void stopRefreshing() {
        if (isFromRefreshLayout)
            isFromRefreshLayout = false;
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            ((TelematicsReportsActivity) Objects.requireNonNull(Objects.requireNonNull(getActivity()))).setTitle(mContext.getResources().getString(R.string.route).toUpperCase());
            IOCLXtraPowerApplication.getInstance().trackScreen(mContext.getResources().getString(R.string.route));
        } catch (Exception ignored) {
        }
    }

    /**
     * Hides the list, search field and divider and shows the error panel. An empty errorText,
     * which the internal callers pass on network loss or an exception, shows the no-internet
     * message instead.
     */
    private void setErrorText(String errorText) {
        progressBar.setVisibility(GONE);
        mRecyclerview.setVisibility(GONE);
        mVehicleNumberTxtInputLayout.setVisibility(GONE);
        mDivider.setVisibility(GONE);
        mNoInternetView.setVisibility(VISIBLE);
        if (!errorText.equalsIgnoreCase(""))
            mErrorDetailsTV.setText(errorText);
        else
            mErrorDetailsTV.setText(mContext.getResources().getString(R.string.error_no_internet_connection));
    }

    private void swipeListener() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                // Set before hitAPI, so that call leaves the progress bar hidden.
                isFromRefreshLayout = true;
                hitAPI();
            } catch (Exception ignored) {
            }
        });
    }

    @OnClick(R.id.retry_button)
    public void performRetry() {
        startRefreshing();
        hitAPI();
    }

    /**
     * Called with the tapped route's id and area name, and needs a network connection. The id and
     * name are stored before the request so onLoginSuccess can repeat it after a session timeout.
     * The result comes back through onRoutesDetailSuccess or onRoutesDetailFailure.
     */
    public void onAdapterItemClick(int routeId, String areaName) {
        try {
            if (Utils.isNetworkAvailable(mContext)) {
                mNoInternetView.setVisibility(GONE);
                showDialog();
                this.areaName = areaName;
                this.routeID = routeId;
                routesNetworkCallHandler.getRouteDetail(routeId, areaName);
            } else {
                setErrorText("");
                stopRefreshing();
                stopDialog();
            }
        } catch (Exception e) {
            setErrorText("");
            stopRefreshing();
            stopDialog();
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The new login response is saved first, before the stored request is repeated.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        try {
            // from records which request hit a session timeout. That request is made again after
            // login.
            if ("Fetch Route Listing".equals(from))
                hitAPI();
            else if ("Fetch Route Details".equals(from)) {
                // route details are re-requested after login
                routesNetworkCallHandler.getRouteDetail(routeID, areaName);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onLoginFailure(String errorMessage) {
        // A null message is ignored.
        if (errorMessage != null) {
            // Only the invalid-credentials message logs the user out. Any other login failure is
            // shown as an error.
            if (errorMessage.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
                Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
            } else {
                setErrorText(errorMessage);
                stopRefreshing();
                stopDialog();
            }
        }
    }

    /**
     * Matching ignores case for upper-cased input. For example, typing "del" gives "DEL", which
     * matches "New Delhi" because its upper-case form "NEW DELHI" contains it. Only the matches go
     * to the adapter, and routeArrayList stays whole. An empty text matches every route.
     */
    void filter(String text) {
        ArrayList<GetAllRoutesQuery.GetAllRoute> temp = new ArrayList<>();
        for (GetAllRoutesQuery.GetAllRoute d : routeArrayList) {
            if (d.areaName().toLowerCase().contains(text) || d.areaName().toUpperCase().contains(text)) {
                temp.add(d);
            }
        }
        //update recyclerview
        routesAdapter.updateList(temp);
    }

    private void showDialog() {
        // Posting keeps the dialog calls on the UI thread even when they are reached from a
        // network callback. getActivity must not be null here.
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (wpProgressDialog != null)
                wpProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
        });
    }

    private void stopDialog() {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (wpProgressDialog != null)
                wpProgressDialog.stop();
        });
    }


    @Override
    public void onRoutesSuccess(List<GetAllRoutesQuery.GetAllRoute> getAllRoutes) {
        try {
            // A result that arrives after the fragment has left its activity is dropped.
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    progressBar.setVisibility(GONE);
                    // A null or empty list shows the no-data message in the error panel instead of
                    // an empty list.
                    if (getAllRoutes != null && getAllRoutes.size() > 0) {
                        mNoInternetView.setVisibility(GONE);
                        mRecyclerview.setVisibility(VISIBLE);
                        mVehicleNumberTxtInputLayout.setVisibility(VISIBLE);
                        mDivider.setVisibility(VISIBLE);
                        // The routes replace the ones shown before, on a refresh and on a retry.
                        routeArrayList.clear();
                        routeArrayList.addAll(getAllRoutes);
                        // Reverses the whole list. A response of [A, B, C] is shown as [C, B, A].
                        Collections.reverse(routeArrayList);
                        routesAdapter.notifyDataSetChanged();
                    } else {
                        mNoInternetView.setVisibility(VISIBLE);
                        mErrorDetailsTV.setText(mContext.getResources().getString(R.string.no_data_available_for_given_parameters));
                        mRecyclerview.setVisibility(View.GONE);
                        mVehicleNumberTxtInputLayout.setVisibility(View.GONE);
                        mDivider.setVisibility(View.GONE);
                    }
                    // Runs for both outcomes, so the swipe indicator stops and the flag resets.
                    stopRefreshing();
                });
        } catch (Resources.NotFoundException ignored) {
        }
    }

    @Override
    public void onRoutesFailure(String response, boolean isSessionOut) {
        try {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    if (isSessionOut) {
                        // Recorded before the login call so onLoginSuccess knows to repeat the
                        // listing request.
                        from = "Fetch Route Listing";
                        loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
                    } else {
                        setErrorText(response);
                        stopRefreshing();
                    }
                });
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRoutesDetailSuccess(GetRouteQuery.GetRoute route, String areaName) {
        // Only a non-empty routeDetail leads to a map; the dialog stops in every case.
        if (route.routeDetail() != null && !route.routeDetail().equalsIgnoreCase("")) {
            ArrayList<LatLng> latlngArrayListData = null;
            ArrayList<WayPoints> wayPoints = null;
            try {
                // Waypoints are parsed first, so if places or placeCoordinates throws, the
                // coordinates are never parsed. Both values then stay null, and no map opens.
                wayPoints = wayPointsArrayList1(route);
                latlngArrayListData = MapUtils.parseJsonArray(route.routeDetail());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (latlngArrayListData != null && !latlngArrayListData.isEmpty()) {
                // Packs the coordinates, waypoints, area name and creation time into one object,
                // passed to SingleMapActivity under the "route" extra.
                GetAllRoute getAllRoute = new GetAllRoute(latlngArrayListData, wayPoints, areaName, route.createdAt());
                Intent i = new Intent(getActivity(), SingleMapActivity.class);
                i.putExtra("route", getAllRoute);
                Objects.requireNonNull(getActivity()).startActivity(i);
            }
        }
        stopRefreshing();
        stopDialog();
    }

    /**
     * Pairs each place name with the coordinate at the same index. places is split on the
     * quote-comma-quote separator, then brackets are stripped from the end pieces and quotes from
     * every piece: ["A","B"] splits into ["A and B"], becomes "A and B", then A and B.
     * placeCoordinates is read as a JSON array of objects with lat and lng, and bad JSON or a
     * missing key throws JSONException to the caller.
     */
    private ArrayList<WayPoints> wayPointsArrayList1(GetRouteQuery.GetRoute route) throws JSONException {
        ArrayList<WayPoints> wayPoints = new ArrayList<>();

        String placeArray[] = route.places().split("\",\"");
        if (placeArray.length > 0) {
            String fPlace = placeArray[0];
            fPlace = fPlace.replace("[", "");
            placeArray[0] = fPlace;

            String lPlace = placeArray[placeArray.length - 1];
            lPlace = lPlace.replace("]", "");
            placeArray[placeArray.length - 1] = lPlace;

            for (int i = 0; i < placeArray.length; i++) {
                String place = placeArray[i];
                place = place.replace("\"", "");
                placeArray[i] = place;
            }
        }

        JSONArray jsonArray = new JSONArray(route.placeCoordinates());
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            wayPoints.add(new WayPoints(placeArray[i], jsonObject.getDouble("lat"), jsonObject.getDouble("lng")));
        }
        return wayPoints;
    }

    @Override
    public void onRoutesDetailFailure(String response, boolean isSessionOut) {

        try {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                if (isSessionOut) {
                    // Recorded before logging in so onLoginSuccess repeats the detail request with
                    // the stored routeID and areaName.
                    from = "Fetch Route Details";
                    loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
                } else {
                    setErrorText(response);
                    stopRefreshing();
                    stopDialog();
                }
            });
        } catch (Exception e) {
            // Reached when there is no activity to post to. The default error is then shown
            // directly.
            setErrorText("");
            stopRefreshing();
            stopDialog();
        }
    }

    @Override
    public void onUnlockUserFailure(String response) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String response) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String response) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {

    }


}
