/*
 * Shows a vehicle-tracking dashboard with two sets of counts: vehicles by live state and trips by
 * status. It also shows a grid of tiles that open other screens. onCreateView binds the views,
 * fills the grid, attaches the adapter and calls hitApi. hitApi fires a device request and a trip
 * request through two GraphQL handlers, which report back through the callbacks implemented here.
 * Each callback tallies its results, hides the dotted progress views and writes the numbers into
 * the status texts. Once onResume has run, each later visibility hint puts the tiles back into
 * loading state and fetches again. Tapping a count switches the host activity's view pager to the
 * list or trips page and passes along the tapped status label.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.TrackingVehicles.GetAllDevicesQuery;
import com.ralrerel.iocl.TravelHistory.GetDetailsofVechicleQuery;
import com.ralrerel.iocl.Trips.GetTripRouteQuery;
import com.ralrerel.iocl.Trips.GetTripsQuery;
import com.ralrerel.iocl.activities.telematics.TelematicsTabsActivity;
import com.ralrerel.iocl.activities.telematics.analytics.FleetAnalyticsActivity;
import com.ralrerel.iocl.activities.telematics.reports.TelematicsReportsActivity;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.CommonGeoServicesGraphQLTabsActivity;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.CommonGraphQLTabsActivity;
import com.ralrerel.iocl.adapter.telematics.graphQL.TelematicsDashboardGraphQlGridViewAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.TelematicsAllDevicesGraphQlCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.TelematicsTripGraphQLCallbackHandler;
import com.ralrerel.iocl.model.CommonGridModel;
import com.ralrerel.iocl.model.graphqlmodel.FleetAnalyticsDatum;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.TelematicsAllDevicesGraphQLNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.TelematicsTripGraphQLNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.analytics.AnalyticsGraphQLNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.type.Filters;
import com.ralrerel.iocl.utils.HorizontalDottedProgress;
import com.ralrerel.iocl.utils.SimpleDividerItemDecoration;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for both network handlers, which receive this instance in
 * onCreateView, and as the pull-to-refresh listener.
 */
public class TelematicsDashboardGraphQLFragment extends Fragment implements TelematicsAllDevicesGraphQlCallbackHandler, TelematicsTripGraphQLCallbackHandler, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = TelematicsDashboardGraphQLFragment.class.getSimpleName();
    /**
     * Holds the host activity, taken in onCreateView. It is used for resources and dialogs.
     * tripSearch and listSearch cast it to TelematicsTabsActivity, so those taps need that
     * activity as host.
     */
    private Context context;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.swiperefresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.no_data_status)
    public TextView mNoDataStatus;
    @BindView(R.id.dead_status)
    public TextView mDeadStatus;
    @BindView(R.id.paused_status)
    public TextView mPausedStatus;
    @BindView(R.id.active_status)
    public TextView mActiveStatus;
    @BindView(R.id.in_progress_status)
    public TextView mInProgressStatus;
    @BindView(R.id.completed_status)
    public TextView mCompletedStatus;
    @BindView(R.id.filter_tv)
    public TextView mFilterTv;
    @BindView(R.id.no_data_progress)
    public HorizontalDottedProgress mNoDataProgress;
    @BindView(R.id.dead_progress)
    public HorizontalDottedProgress mDeadProgress;
    @BindView(R.id.paused_progress)
    public HorizontalDottedProgress mPausedProgress;
    @BindView(R.id.active_progress)
    public HorizontalDottedProgress mActiveProgress;
    @BindView(R.id.in_progress_progress)
    public HorizontalDottedProgress mInProgressProgress;
    @BindView(R.id.completed_progress)
    public HorizontalDottedProgress mCompletedProgress;
    @BindView(R.id.running_status)
    public TextView mRunningStatus;
    @BindView(R.id.idle_status)
    public TextView mIdleStatus;
    @BindView(R.id.overspeed_staus)
    public TextView mOverspeedStaus;
    @BindView(R.id.no_gps_status)
    public TextView mNoGpsStatus;
    @BindView(R.id.offline_status)
    public TextView mOfflineStatus;
    @BindView(R.id.running_progress)
    public HorizontalDottedProgress mRunningProgress;
    @BindView(R.id.idle_progress)
    public HorizontalDottedProgress mIdleProgress;
    @BindView(R.id.overspeed_progress)
    public HorizontalDottedProgress mOverspeedProgress;
    @BindView(R.id.no_gps_progress)
    public HorizontalDottedProgress mNoGpsProgress;
    @BindView(R.id.offline_progress)
    public HorizontalDottedProgress mOfflineProgress;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.layers_spinner)
    Spinner mSpinner;
    @BindView(R.id.analytics_header)
    LinearLayout mAnalyticsLayout;
    @BindView(R.id.analytics_body)
    LinearLayout mAnalyticsBody;
    @BindView(R.id.tracking_vehicles_layout)
    LinearLayout mTrackingVehiclesLayout;
    @BindView(R.id.non_tracking_vehicles_layout)
    LinearLayout mNonTrackingVehiclesLayout;
    @BindView(R.id.vehicles_tracking_switch)
    Switch mVehiclesTrackingSwitch;
    @BindView(R.id.switch_text)
    public TextView mSwitchText;
    private PreferenceManager preferenceManager;
    /**
     * Backing list for the dashboard grid. The adapter is built over this same list, so
     * setGridItem fills it before setupRecyclerView runs.
     */
    private ArrayList<CommonGridModel> commonGridModelArrayList = new ArrayList<>();
    private TelematicsAllDevicesGraphQLNetworkCallHandler telematicsAllDevicesGraphQLNetworkCallHandler;
    private TelematicsTripGraphQLNetworkCallHandler telematicsTripGraphQLNetworkCallHandler;
    /**
     * Stays false until the first onResume. Until then a visibility hint neither resets the tiles
     * nor refetches, because onCreateView already performs the first load.
     */
    private boolean checkOnVisibleHint = false;
    private List<FleetAnalyticsDatum> fleetAnalyticsData = new ArrayList<>();
    private AnalyticsGraphQLNetworkCallHandler analyticsGraphQLNetworkCallHandler;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    /**
     * Set to "On Vehicle Status" or "On Trip Status" just before a login request, so it records
     * which failed request caused the re-login.
     */
    private String from = "";
    private boolean isFirstTime = false;
    /**
     * Trip status codes compared against each trip node's status() in onTripGraphQLSuccess. Code 3
     * is not counted in any tile. Code 1 is counted as completed together with 5.
     */
    private final int TELEMATICS_TRIP_ACTIVE_STATUS = 0;
    private final int TELEMATICS_TRIP_PAUSED_STATUS = 2;
    private final int TELEMATICS_TRIP_DELETED_STATUS = 3;
    private final int TELEMATICS_TRIP_IN_PROGRESS_STATUS = 4;
    private final int TELEMATICS_TRIP_COMPLETED_STATUS = 5;
    /**
     * Passed as the limit argument of the trip list request, so the trip tiles count only the
     * trips that request returns.
     */
    private final int TELEMATICS_TRIP_LIMIT = 50;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.vehicle_dashboardgraphql_fragment, container, false);
        context = getActivity();
        // Must run before any @BindView field is used; it also wires the @OnClick methods further
        // down.
        ButterKnife.bind(this, rootView);
        preferenceManager = PreferenceManager.getInstance();
        telematicsAllDevicesGraphQLNetworkCallHandler = new TelematicsAllDevicesGraphQLNetworkCallHandler(this);
        telematicsTripGraphQLNetworkCallHandler = new TelematicsTripGraphQLNetworkCallHandler(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.tab_indicator_color));
        // Any exception from these steps is swallowed. If one step throws, the steps after it are
        // skipped silently and the view is still returned.
        try {
            setGridItem();
            setupRecyclerView();
            // First data load. Later loads come from onRefresh and from setUserVisibleHint after
            // onResume.
            hitApi();
            setSwitchListener();
        } catch (Exception ex) {
        }
        return rootView;
    }

    private void setSwitchListener() {
        // Toggles which of the two vehicle layouts is shown and updates the label next to the
        // switch to match. The listener is attached after hitApi, so only user toggles after setup
        // trigger it.
        mVehiclesTrackingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mTrackingVehiclesLayout.setVisibility(View.VISIBLE);
                mNonTrackingVehiclesLayout.setVisibility(View.GONE);
                mSwitchText.setText(context.getResources().getString(R.string.tracking));
            } else {
                mTrackingVehiclesLayout.setVisibility(View.GONE);
                mNonTrackingVehiclesLayout.setVisibility(View.VISIBLE);
                mSwitchText.setText(context.getResources().getString(R.string.non_tracking));
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                // Loading reset. Each status text becomes INVISIBLE, which keeps its layout space,
                // and its dotted progress is shown until a callback replaces it with a count.
                if (checkOnVisibleHint) {
                    mActiveStatus.setVisibility(View.INVISIBLE);
                    mActiveProgress.setVisibility(View.VISIBLE);

                    mPausedStatus.setVisibility(View.INVISIBLE);
                    mPausedProgress.setVisibility(View.VISIBLE);

                    mInProgressStatus.setVisibility(View.INVISIBLE);
                    mInProgressProgress.setVisibility(View.VISIBLE);

                    mCompletedStatus.setVisibility(View.INVISIBLE);
                    mCompletedProgress.setVisibility(View.VISIBLE);

                    mRunningStatus.setVisibility(View.INVISIBLE);
                    mRunningProgress.setVisibility(View.VISIBLE);

                    mIdleStatus.setVisibility(View.INVISIBLE);
                    mIdleProgress.setVisibility(View.VISIBLE);

                    mOverspeedStaus.setVisibility(View.INVISIBLE);
                    mOverspeedProgress.setVisibility(View.VISIBLE);

                    mNoGpsStatus.setVisibility(View.INVISIBLE);
                    mNoGpsProgress.setVisibility(View.VISIBLE);

                    mOfflineStatus.setVisibility(View.INVISIBLE);
                    mOfflineProgress.setVisibility(View.VISIBLE);

                    mNoDataStatus.setVisibility(View.INVISIBLE);
                    mNoDataProgress.setVisibility(View.VISIBLE);

                    mDeadStatus.setVisibility(View.INVISIBLE);
                    mDeadProgress.setVisibility(View.VISIBLE);
                    // Refetch after the reset. Each callback, or a zeroing path, hides the dots
                    // again.
                    hitApi();
                }
            } catch (Exception ex) {
                setVehiclesCountZero();
            }

        }

    }

    private void hitApi() {
        try {
            // Requests are made only when the stored GraphQL key is non-empty. Otherwise the
            // spinner stops and both tile groups are zeroed 2000 ms later, on the looper of the
            // calling thread.
            if (!preferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")) {
                // With no network, only the refresh spinner is stopped. The tiles keep whatever
                // they showed, including progress dots if a reset just happened.
                if (Utils.isNetworkAvailable(context)) {
                    // Both requests are fired back to back without waiting. Their callbacks may
                    // arrive in either order, and each updates only its own group of tiles.
                    telematicsAllDevicesGraphQLNetworkCallHandler.realTimeDetailsGraphQl(getListFilter());
                    telematicsTripGraphQLNetworkCallHandler.tripListGraphQL(preferenceManager.getTelematicsGraphQLLoginID(), TELEMATICS_TRIP_LIMIT);
                } else {
                    swipeRefresh(false);
                }
            } else {
                swipeRefresh(false);
                new Handler().postDelayed(() -> {
                    setVehiclesCountZero();
                    setTripsCountZero();
                }, 2000);
            }
        } catch (NumberFormatException ex) {
            swipeRefresh(false);
            new Handler().postDelayed(() -> {
                setVehiclesCountZero();
                setTripsCountZero();
            }, 2000);
        }
    }

    private void setupRecyclerView() {
        try {
            // Three columns, so the six tiles from setGridItem form two rows.
            mRecyclerView.setLayoutManager(new GridLayoutManager(mRecyclerView.getContext(), 3));
            // A HORIZONTAL DividerItemDecoration draws separators between columns, using the
            // vertical_divider drawable. SimpleDividerItemDecoration is added as a second
            // decoration.
            DividerItemDecoration verticalDecoration = new DividerItemDecoration(mRecyclerView.getContext(),
                    DividerItemDecoration.HORIZONTAL);
            Drawable verticalDivider = ContextCompat.getDrawable(getActivity(), R.drawable.vertical_divider);
            verticalDecoration.setDrawable(verticalDivider);
            mRecyclerView.addItemDecoration(verticalDecoration);
            mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        } catch (Exception ex) {

        }
        // Built even if the decoration setup threw. The adapter receives the tile list and this
        // fragment.
        TelematicsDashboardGraphQlGridViewAdapter adapter = new TelematicsDashboardGraphQlGridViewAdapter(getActivity(), commonGridModelArrayList, TelematicsDashboardGraphQLFragment.this);
        mRecyclerView.setAdapter(adapter);
    }

    private Filters getListFilter() {
        // A Filters object with no fields set is passed as the device-request filter.
        return Filters.builder().build();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRealTimeGraphQlDetailsSuccess(List<GetAllDevicesQuery.Device> devices) {

        try {
            // The refresh spinner is stopped before the null check, so it stops even when the list
            // is null.
            swipeRefresh(false);
            if (devices != null) {
                FragmentActivity activity = getActivity();
                // A null activity means the fragment is detached; the update is skipped because
                // there are no live views to write to.
                if (activity == null) {
                    return;
                }
                // The tally and view updates run through runOnUiThread, which runs at once when
                // already on the UI thread and posts otherwise.
                activity.runOnUiThread(() -> {
                    int running = 0;
                    int idle = 0;
                    int overspeed = 0;
                    int noGps = 0;
                    int offline = 0;
                    int dead = 0;
                    int noData = 0;
                    // Each device lands in exactly one bucket, in this order: offline off primary
                    // battery means dead, then offline, then noGps, then haltStatus (counted in
                    // the overspeed tile), then idle. For example, offline=true with
                    // isPrimaryBattery=true or null counts as offline. offline=false with
                    // noGps=true counts as noGps.
                    for (GetAllDevicesQuery.Device device : devices) {
                        // Offline devices off the primary battery, and devices matching no other state, count as dead
                        if (device.isOffline() != null && device.isOffline() && device.isPrimaryBattery() != null && !device.isPrimaryBattery()) {
                            dead = dead + 1;
                        } else if (device.isOffline() != null && device.isOffline()) {
                            offline = offline + 1;
                        } else if (device.isNoGps() != null && device.isNoGps()) {
                            noGps = noGps + 1;
                        } else if (device.haltStatus() != null && device.haltStatus()) {
                            overspeed = overspeed + 1;
                        } else if (device.idlingStatus() != null && device.idlingStatus()) {
                            idle = idle + 1;
                        } else {
                            // Counts as noData only when all eleven listed fields are null. A
                            // device with, say, only speed set and both idling and halt null fails
                            // both tests here and is counted as dead.
                            if (device.isNoGps() == null && device.isOffline() == null && device.speed() == null && device.timestamp() == null && device.latitude() == null && device.longitude() == null && device.haltStatus() == null && device.idlingStatus() == null && device.isOverspeed() == null && device.isPrimaryBattery() == null && device.extBatVol() == null) {
                                noData = noData + 1;
                            } else if (device.idlingStatus() != null && !device.idlingStatus() && device.haltStatus() != null && !device.haltStatus()) {
                                running = running + 1;
                            } else {
                                dead = dead + 1;
                            }
                        }
                    }
                    // The same pattern repeats for each counter. A zero count goes through
                    // setTextStatusZero to show "0"; any other count hides the dots and shows the
                    // number.
                    if (running == 0) {
                        setTextStatusZero(mRunningStatus, mRunningProgress);
                    } else {
                        mRunningStatus.setVisibility(View.VISIBLE);
                        clearAnimation(mRunningProgress);
                        // Concatenating with "" turns the int count into the text shown in the
                        // tile.
                        mRunningStatus.setText("" + running);
                    }
                    if (idle == 0) {
                        setTextStatusZero(mIdleStatus, mIdleProgress);
                    } else {
                        mIdleStatus.setVisibility(View.VISIBLE);
                        clearAnimation(mIdleProgress);
                        mIdleStatus.setText("" + idle);
                    }
                    if (overspeed == 0) {
                        setTextStatusZero(mOverspeedStaus, mOverspeedProgress);
                    } else {
                        mOverspeedStaus.setVisibility(View.VISIBLE);
                        clearAnimation(mOverspeedProgress);
                        mOverspeedStaus.setText("" + overspeed);
                    }
                    if (noGps == 0) {
                        setTextStatusZero(mNoGpsStatus, mNoGpsProgress);
                    } else {
                        mNoGpsStatus.setVisibility(View.VISIBLE);
                        clearAnimation(mNoGpsProgress);
                        mNoGpsStatus.setText("" + noGps);
                    }
                    if (offline == 0) {
                        setTextStatusZero(mOfflineStatus, mOfflineProgress);
                    } else {
                        mOfflineStatus.setVisibility(View.VISIBLE);
                        clearAnimation(mOfflineProgress);
                        mOfflineStatus.setText("" + offline);
                    }
                    if (noData == 0) {
                        setTextStatusZero(mNoDataStatus, mNoDataProgress);
                    } else {
                        mNoDataStatus.setVisibility(View.VISIBLE);
                        clearAnimation(mNoDataProgress);
                        mNoDataStatus.setText("" + noData);
                    }
                    if (dead == 0) {
                        setTextStatusZero(mDeadStatus, mDeadProgress);
                    } else {
                        mDeadStatus.setVisibility(View.VISIBLE);
                        clearAnimation(mDeadProgress);
                        mDeadStatus.setText("" + dead);
                    }
                });
            } else {
                // A null device list is treated as no result, and all seven vehicle tiles show
                // zero.
                setVehiclesCountZero();
            }
        } catch (Exception ex) {
            setVehiclesCountZero();
        }
    }

    @Override
    public void onRealTimeGraphQlDetailsFailure(String message, boolean isTokenExpired) {
        try {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                // On token expiry, when a login handler is set, the tiles and the refresh spinner are
                // left as they are. Only a login request is made, and "from" records which request
                // triggered it. Otherwise the tiles are zeroed as for any other failure.
                if (isTokenExpired && loginNetworkCallHandler != null) {
                    from = "On Vehicle Status";
                    loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
                } else {
                    swipeRefresh(false);
                    setVehiclesCountZero();
                }
            });
        } catch (Exception ex) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            // Fallback when building or posting the update throws. Only the vehicle tiles are
            // zeroed, on the UI thread.
            activity.runOnUiThread(this::setVehiclesCountZero);
        }
    }


    /**
     * Left empty: the dashboard ignores trip-route and single-device results that the callback
     * interface requires it to accept.
     */
    @Override
    public void onTripRouteGraphQLSuccess(GetTripRouteQuery.GetTrip tripRouteData) {

    }

    @Override
    public void onSingleDeviceDetailSuccess(GetDetailsofVechicleQuery.GetDetailsofTrips vehiclesDetails, String address) {

    }

    @Override
    public void onSingleDeviceDetailFailure(String message, boolean isTokenExpired) {

    }


    @Override
    public void onTripRouteGraphQLFailure(String message, boolean isTokenExpired) {

    }

    @Override
    public void onTripGraphQLSuccess(GetTripsQuery.GetAllTrips getAllTrips) {
        try {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                // When edges is null, all four trip tiles are zeroed.
                if (getAllTrips.edges() != null) {
                    swipeRefresh(false);
                    int Active = 0;
                    int Paused = 0;
                    int InProgress = 0;
                    int Completed = 0;
                    // Every node is checked against every code, and one status value matches at
                    // most one bucket. For example, statuses 0, 1, 5, 2, 3 give Active 1,
                    // Completed 2, Paused 1 and InProgress 0; the 3 is not counted.
                    for (int i = 0; i < getAllTrips.edges().size(); i++) {
                        if (getAllTrips.edges().get(i).node().status() == TELEMATICS_TRIP_ACTIVE_STATUS) {
                            Active = Active + 1;
                        }
                        // Status 1 has no named constant and is counted as completed alongside
                        // code 5.
                        if (getAllTrips.edges().get(i).node().status() == TELEMATICS_TRIP_COMPLETED_STATUS || getAllTrips.edges().get(i).node().status() == 1) {
                            Completed = Completed + 1;
                        }
                        if (getAllTrips.edges().get(i).node().status() == TELEMATICS_TRIP_IN_PROGRESS_STATUS) {
                            InProgress = InProgress + 1;
                        }
                        if (getAllTrips.edges().get(i).node().status() == TELEMATICS_TRIP_PAUSED_STATUS) {
                            Paused = Paused + 1;
                        }
                    }
                    // Same display pattern as the vehicle tiles: zero shows "0" through
                    // setTextStatusZero, and any other count replaces the dots with the number.
                    if (Active == 0) {
                        setTextStatusZero(mActiveStatus, mActiveProgress);
                    } else {
                        mActiveStatus.setVisibility(View.VISIBLE);
                        clearAnimation(mActiveProgress);
                        mActiveStatus.setText("" + Active);
                    }
                    if (Paused == 0) {
                        setTextStatusZero(mPausedStatus, mPausedProgress);
                    } else {
                        mPausedStatus.setVisibility(View.VISIBLE);
                        clearAnimation(mPausedProgress);
                        mPausedStatus.setText("" + Paused);
                    }
                    if (InProgress == 0) {
                        setTextStatusZero(mInProgressStatus, mInProgressProgress);
                    } else {
                        mInProgressStatus.setVisibility(View.VISIBLE);
                        clearAnimation(mInProgressProgress);
                        mInProgressStatus.setText("" + InProgress);
                    }
                    if (Completed == 0) {
                        setTextStatusZero(mCompletedStatus, mCompletedProgress);
                    } else {
                        mCompletedStatus.setVisibility(View.VISIBLE);
                        clearAnimation(mCompletedProgress);
                        mCompletedStatus.setText("" + Completed);
                    }
                } else {
                    setTripsCountZero();
                }
            });
        } catch (Exception ex) {
            // Runs only if fetching the activity or posting the update throws; the four trip tiles
            // are zeroed directly.
            setTripsCountZero();
        }
    }

    @Override
    public void onTripGraphQLFailure(String message, boolean isTokenExpired) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Same token-expiry rule as the vehicle failure callback. Only a login request is
            // made, "from" names the trip request, and the tiles and spinner are left untouched.
            if (isTokenExpired && loginNetworkCallHandler != null) {
                from = "On Trip Status";
                loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
            } else {
                swipeRefresh(false);
                setTripsCountZero();
            }
        });
    }

    /**
     * Zeroes all seven vehicle tiles in turn. An exception partway through is swallowed, so the
     * later tiles can keep their dots.
     */
    private void setVehiclesCountZero() {
        try {
            setTextStatusZero(mNoGpsStatus, mNoGpsProgress);
            setTextStatusZero(mOverspeedStaus, mOverspeedProgress);
            setTextStatusZero(mIdleStatus, mIdleProgress);
            setTextStatusZero(mRunningStatus, mRunningProgress);
            setTextStatusZero(mOfflineStatus, mOfflineProgress);
            setTextStatusZero(mNoDataStatus, mNoDataProgress);
            setTextStatusZero(mDeadStatus, mDeadProgress);
        } catch (Exception ex) {

        }
    }

    /**
     * Zeroes the four trip tiles, with the same swallow-on-failure behaviour.
     */
    private void setTripsCountZero() {
        try {
            setTextStatusZero(mActiveStatus, mActiveProgress);
            setTextStatusZero(mPausedStatus, mPausedProgress);
            setTextStatusZero(mInProgressStatus, mInProgressProgress);
            setTextStatusZero(mCompletedStatus, mCompletedProgress);
        } catch (Exception ex) {

        }
    }

    /**
     * Shared by every zero path: it shows the text, stops and hides the tile's dotted progress and
     * sets the text to 0.
     */
    public void setTextStatusZero(TextView mFragmentReplaceActiveStatus, HorizontalDottedProgress mFragmentReplaceActiveProgress) {
        mFragmentReplaceActiveStatus.setVisibility(View.VISIBLE);
        clearAnimation(mFragmentReplaceActiveProgress);
        mFragmentReplaceActiveStatus.setText("" + 0);
    }

    /**
     * clearAnimation stops any view animation still running. GONE removes the dots from layout so
     * the status text takes their place.
     */
    public void clearAnimation(HorizontalDottedProgress mVehiclesRunningProgress) {
        mVehiclesRunningProgress.clearAnimation();
        mVehiclesRunningProgress.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Shows the spinner, then fetches. The spinner is turned off again by the callbacks or by
        // hitApi's no-key, no-network and number-format paths.
        swipeRefresh(true);
        hitApi();
    }

    /**
     * Posts the change through the activity and does nothing when the fragment is detached.
     */
    public void swipeRefresh(final boolean isRefreshing) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> mSwipeRefreshLayout.setRefreshing(isRefreshing));
    }

    public void setGridItem() {
        // Cleared first so a repeated call does not append duplicate tiles. The add order fixes
        // each tile's position in the three-column grid.
        commonGridModelArrayList.clear();
        commonGridModelArrayList.add(new CommonGridModel(context.getResources().getString(R.string.analytics), R.drawable.ic_dashboard_analytics, true));
        commonGridModelArrayList.add(new CommonGridModel(context.getResources().getString(R.string.reports), R.drawable.ic_dashboard_reports, true));
        commonGridModelArrayList.add(new CommonGridModel(context.getResources().getString(R.string.alerts), R.drawable.ic_dashboard_alert, true));
        commonGridModelArrayList.add(new CommonGridModel(context.getResources().getString(R.string.geo_services), R.drawable.ic_dashboard_geo_service, true));
        commonGridModelArrayList.add(new CommonGridModel(context.getResources().getString(R.string.activity), R.drawable.ic_dashboard_activity, true));
        // Settings is the only tile created with false as the third argument.
        commonGridModelArrayList.add(new CommonGridModel(context.getResources().getString(R.string.settings), R.drawable.ic_dashboard_settings, false));
    }

    /**
     * Tiles are matched by their displayed label, case-insensitively, against the same string
     * resources used in setGridItem, so the two must stay in step. Without a non-empty GraphQL
     * key, every tap shows the non-telematics dialog instead.
     */
    public void clickDashboardItem(String itemName) {
        if (!preferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")) {
            if (itemName.equalsIgnoreCase(context.getResources().getString(R.string.analytics))) {
                startActivity(new Intent(getActivity(), FleetAnalyticsActivity.class));
            } else if (itemName.equalsIgnoreCase(context.getResources().getString(R.string.reports))) {
                startActivity(new Intent(getActivity(), TelematicsReportsActivity.class));
            } else if (itemName.equalsIgnoreCase(context.getResources().getString(R.string.alerts))) {
                Intent intent = new Intent(getActivity(), CommonGraphQLTabsActivity.class);
                // Alerts and Activity both open CommonGraphQLTabsActivity, told apart only by the
                // reportType extra.
                intent.putExtra("reportType", "Alerts");
                startActivity(intent);
            } else if (itemName.equalsIgnoreCase(context.getResources().getString(R.string.geo_services))) {
                Intent intent = new Intent(getActivity(), CommonGeoServicesGraphQLTabsActivity.class);
                // Geo services opens its own tabs activity, with reportType "AOI".
                intent.putExtra("reportType", "AOI");
                startActivity(intent);
            } else if (itemName.equalsIgnoreCase(context.getResources().getString(R.string.activity))) {
                Intent intent = new Intent(getActivity(), CommonGraphQLTabsActivity.class);
                intent.putExtra("reportType", "Activity");
                startActivity(intent);
            } else if (itemName.equalsIgnoreCase(context.getResources().getString(R.string.settings))) {
            }
        } else {
            nonTelematicsAlertDialog();
        }
    }

    /**
     * Each vehicle-count tap passes that state's localized label to the list page through
     * listSearch.
     */
    @OnClick(R.id.running_status)
    public void clickRunningForSearch() {
        listSearch(context.getResources().getString(R.string.running));
    }

    @OnClick(R.id.idle_status)
    public void clickIdleForSearch() {
        listSearch(context.getResources().getString(R.string.idle));
    }

    @OnClick(R.id.overspeed_staus)
    public void clickOverspeedForSearch() {
        // The overspeed tile passes the halt label, matching the haltStatus-based count shown in
        // that tile.
        listSearch(context.getResources().getString(R.string.halt));

    }

    @OnClick(R.id.no_gps_status)
    public void clickNoGpsForSearch() {
        listSearch(context.getResources().getString(R.string.no_gps));

    }

    @OnClick(R.id.offline_status)
    public void clickOfflineForSearch() {
        listSearch(context.getResources().getString(R.string.offline));

    }

    @OnClick(R.id.no_data_status)
    public void clickNoDataForSearch() {
        listSearch(context.getResources().getString(R.string.no_data));

    }

    @OnClick(R.id.dead_status)
    public void clickDeadForSearch() {
        listSearch(context.getResources().getString(R.string.dead));
    }


    /**
     * Each trip-count tap passes that status's localized label to the trips page through
     * tripSearch.
     */
    @OnClick(R.id.active_status)
    public void clickOnTimeForSearch() {
        tripSearch(context.getResources().getString(R.string.active));

    }

    @OnClick(R.id.paused_status)
    public void clickDelayedForSearch() {
        tripSearch(context.getResources().getString(R.string.paused));

    }

    @OnClick(R.id.in_progress_status)
    public void clickDeviatedForSearch() {
        tripSearch(context.getResources().getString(R.string.in_progress));

    }

    @OnClick(R.id.completed_status)
    public void clickScheduledForSearch() {
        tripSearch(context.getResources().getString(R.string.completed));

    }

    /**
     * Switches the host's view pager to page 2, then calls setUserVisibleHint(false) and
     * searchStatus on the trips fragment's shared instance, in that order.
     */
    public void tripSearch(String tripSearch) {
        ((TelematicsTabsActivity) context).viewPager.setCurrentItem(2);
        TelematicsTripsGraphQlFragment.getInstance().setUserVisibleHint(false);
        TelematicsTripsGraphQlFragment.getInstance().searchStatus(tripSearch);
    }

    /**
     * Same flow as tripSearch, but for page 1 and the list fragment's shared instance.
     */
    public void listSearch(String listSearch) {
        ((TelematicsTabsActivity) context).viewPager.setCurrentItem(1);
        TelematicsListGraphQlFragment.getInstance().setUserVisibleHint(false);
        TelematicsListGraphQlFragment.getInstance().searchStatus(listSearch);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen under the name "Vehicle Tracking Dashboard" through the
        // application's trackScreen.
        IOCLXtraPowerApplication.getInstance().trackScreen("Vehicle Tracking Dashboard");
        // From now on, each visibility hint resets the tiles and refetches.
        checkOnVisibleHint = true;
    }


    public void nonTelematicsAlertDialog() {
        // Builds a cancelable dialog from non_telematics_layout, with an OK button that only
        // dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater l = getLayoutInflater();
        // Inflated with a null parent because the dialog supplies the container, hence the lint
        // suppression.
        @SuppressLint("InflateParams") View v = l.inflate(R.layout.non_telematics_layout, null);
        builder.setView(v);
        TextView mTollFreeNumber = v.findViewById(R.id.non_telematicsTollfree);
        // Utils.NonTelematicsString fills the toll-free text view inside the inflated dialog
        // layout.
        Utils.NonTelematicsString(mTollFreeNumber, context);
        builder.setPositiveButton(context.getResources().getString(R.string.ok), (dialog, id) -> dialog.dismiss());

        builder.setCancelable(true);
        AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
