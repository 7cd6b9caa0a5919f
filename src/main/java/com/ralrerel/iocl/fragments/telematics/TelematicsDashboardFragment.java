/*
 * Shows a telematics dashboard with eight counters and a three-column grid of report entries. Four
 * counters are trip states (on time, delayed, deviated, scheduled) and four are vehicle states
 * (running, idle, overspeed, offline), each paired with a dotted progress view that is hidden once
 * its value arrives. hitApi fires the vehicle and trip requests when a telematics key is stored,
 * and each success callback fills its four counters. A failure flagged for re-login runs login,
 * then token validation, then re-issues only the calls marked for retry. Tapping a counter
 * switches the host activity's pager to the list or trips tab and passes the status string to that
 * tab's fragment.
 */
package com.ralrerel.iocl.fragments.telematics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.telematics.TelematicsTabsActivity;
import com.ralrerel.iocl.activities.telematics.VehicleDashboardReportsActivity;
import com.ralrerel.iocl.adapter.telematics.TelematicsDashboardGridViewAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.TelematicsDashboardCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.model.CommonGridModel;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.model.telematicsmodel.TripStatusResponse;
import com.ralrerel.iocl.model.telematicsmodel.VehicleStatusResponse;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.TelematicsDashboardNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.ValidateTokenNetworkCallbackHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.HorizontalDottedProgress;
import com.ralrerel.iocl.utils.SimpleDividerItemDecoration;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;

public class TelematicsDashboardFragment extends Fragment implements TelematicsDashboardCallbackHandler,
        SwipeRefreshLayout.OnRefreshListener, LoginNetworkCallbackHandler, ValidateTokenCallbackHandler {
    private static final String TAG = "TelematicsDashboardFragment";
    /**
     * The view ids do not match the field names: active maps to on time, paused to delayed,
     * in_progress to deviated, and completed to scheduled. Layout edits must follow the id, not
     * the field name.
     */
    @BindView(R.id.active_status)
    public TextView mOntimeStaus;
    @BindView(R.id.active_progress)
    public HorizontalDottedProgress mOnTimeProgress;
    @BindView(R.id.paused_status)
    public TextView mDelayedStatus;
    @BindView(R.id.paused_progress)
    public HorizontalDottedProgress mDelayedProgress;
    @BindView(R.id.in_progress_status)
    public TextView mDeviatedStatus;
    @BindView(R.id.in_progress_progress)
    public HorizontalDottedProgress mDeviatedProgress;
    @BindView(R.id.completed_status)
    public TextView mScheduledStatus;
    @BindView(R.id.completed_progress)
    public HorizontalDottedProgress mScheduledProgress;
    @BindView(R.id.running_status)
    public TextView mRunningStatus;
    @BindView(R.id.running_progress)
    public HorizontalDottedProgress mRunningProgress;
    @BindView(R.id.idle_status)
    public TextView mIdleStatus;
    @BindView(R.id.idle_progress)
    public HorizontalDottedProgress mIdleProgress;
    @BindView(R.id.overspeed_staus)
    public TextView mOverspeedStaus;
    @BindView(R.id.overspeed_progress)
    public HorizontalDottedProgress mOverspeedProgress;
    @BindView(R.id.no_gps_status)
    public TextView mOfflineStatus;
    @BindView(R.id.no_gps_progress)
    public HorizontalDottedProgress mOfflineProgress;
    @BindView(R.id.swiperefresh_layout)
    public SwipeRefreshLayout mSwiperefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    View rootView;
    /**
     * Filled by setGridItem and handed by reference to the grid adapter in setupRecyclerView, so
     * it must be populated before the adapter is created.
     */
    ArrayList<CommonGridModel> commonGridModelArrayList = new ArrayList<>();
    /**
     * Set only in onResume, so setUserVisibleHint reloads data only after the fragment has resumed
     * at least once and its views are bound.
     */
    boolean checkOnVisibleHint = false;
    private PreferenceManager preferenceManager;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private ValidateTokenNetworkCallbackHandler validateTokenNetworkCallbackHandler;
    private Context context;
    private TelematicsDashboardNetworkCallHandler dashboardNetworkCallHandler;
    /**
     * Set when a trip request fails for re-login and cleared in onValidateTokenSuccess once that
     * request has been re-sent.
     */
    private boolean retryTripStatus = false;
    /**
     * Vehicle counterpart of retryTripStatus; the two flags are kept separately so that only the
     * failed requests are repeated.
     */
    private boolean retryVehicleStatus = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.vehicle_dashboard_fragment, container, false);
        // context must be assigned before setGridItem and hitApi, which both read it.
        context = getActivity();
        ButterKnife.bind(this, rootView);
        preferenceManager = PreferenceManager.getInstance();
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, getActivity());
        dashboardNetworkCallHandler = new TelematicsDashboardNetworkCallHandler(this);
        validateTokenNetworkCallbackHandler = new ValidateTokenNetworkCallbackHandler(this);
        // Swipe-to-refresh calls onRefresh, which shows the spinner and repeats hitApi.
        mSwiperefreshLayout.setOnRefreshListener(this);
        mSwiperefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.tab_indicator_color));
        // Runs before setupRecyclerView so the adapter receives the six filled entries rather than
        // an empty list.
        setGridItem();
        setupRecyclerView();
        // First data load; later loads come from setUserVisibleHint or a swipe refresh.
        hitApi();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (isVisibleToUser) {
                if (checkOnVisibleHint) {
                    // INVISIBLE keeps each number's layout space while its progress view shows, so
                    // the row does not shift.
                    mOntimeStaus.setVisibility(View.INVISIBLE);
                    mOnTimeProgress.setVisibility(View.VISIBLE);
                    mDelayedStatus.setVisibility(View.INVISIBLE);
                    mDelayedProgress.setVisibility(View.VISIBLE);
                    mDeviatedStatus.setVisibility(View.INVISIBLE);
                    mDeviatedProgress.setVisibility(View.VISIBLE);
                    mScheduledStatus.setVisibility(View.INVISIBLE);
                    mScheduledProgress.setVisibility(View.VISIBLE);
                    mRunningStatus.setVisibility(View.INVISIBLE);
                    mRunningProgress.setVisibility(View.VISIBLE);
                    mIdleStatus.setVisibility(View.INVISIBLE);
                    mIdleProgress.setVisibility(View.VISIBLE);
                    mOverspeedStaus.setVisibility(View.INVISIBLE);
                    mOverspeedProgress.setVisibility(View.VISIBLE);
                    mOfflineStatus.setVisibility(View.INVISIBLE);
                    mOfflineProgress.setVisibility(View.VISIBLE);
                    hitApi();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * With a stored key and a network, it sends both status requests back to back, and whichever
     * success callback runs first stops the spinner. Offline, it only stops the spinner, so the
     * counters keep their current state. With an empty key, it stops the spinner and, after 2000
     * ms, sets all eight counters to "0".
     */
    private void hitApi() {
        if (!preferenceManager.getTelematicsKey().equalsIgnoreCase("")) {
            if (Utils.isNetworkAvailable(context)) {
                dashboardNetworkCallHandler.vehicleStatus(preferenceManager.getTelematicsKey());
                dashboardNetworkCallHandler.tripStatus(preferenceManager.getTelematicsKey());
            } else {
                swipeReferesh(false);
            }
        } else {
            swipeReferesh(false);
            // The Handler is tied to the looper of the calling thread, and the delayed block
            // touches views, so hitApi must be called on the UI thread.
            new Handler().postDelayed(() -> {
                setTextStatusZero(mOntimeStaus, mOnTimeProgress);

                setTextStatusZero(mDelayedStatus, mDelayedProgress);

                setTextStatusZero(mDeviatedStatus, mDeviatedProgress);

                setTextStatusZero(mScheduledStatus, mScheduledProgress);

                setTextStatusZero(mOfflineStatus, mOfflineProgress);

                setTextStatusZero(mOverspeedStaus, mOverspeedProgress);

                setTextStatusZero(mIdleStatus, mIdleProgress);

                setTextStatusZero(mRunningStatus, mRunningProgress);
            }, 2000);
        }
    }

    /**
     * Sets a three-column grid, so the six report entries fill two rows of three. The two divider
     * decorations are wrapped in a catch that discards failures, and the adapter is attached even
     * if they fail.
     */
    private void setupRecyclerView() {
        try {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mRecyclerview.getContext(), 3);
            mRecyclerview.setLayoutManager(gridLayoutManager);
            DividerItemDecoration categoryDividerItemDecoration = new DividerItemDecoration(mRecyclerview.getContext(), DividerItemDecoration.HORIZONTAL);
            categoryDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.vertical_divider));
            mRecyclerview.addItemDecoration(categoryDividerItemDecoration);
            mRecyclerview.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        } catch (Exception e) {

        }
        TelematicsDashboardGridViewAdapter categoryAdapter = new TelematicsDashboardGridViewAdapter(getActivity(), commonGridModelArrayList, this);
        mRecyclerview.setAdapter(categoryAdapter);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onTripStatusSuccess(TripStatusResponse tripStatusResponse) {
        swipeReferesh(false);
        if (tripStatusResponse != null) {
            if (tripStatusResponse.getOntime() == null || tripStatusResponse.getOntime() == 0) {
                setTextStatusZero(mOntimeStaus, mOnTimeProgress);
            } else {
                mOntimeStaus.setVisibility(View.VISIBLE);
                clearAnimation(mOnTimeProgress);
                // Concatenating with "" turns the boxed count into its decimal text.
                mOntimeStaus.setText("" + tripStatusResponse.getOntime());
            }
            if (tripStatusResponse.getDelayed() == null || tripStatusResponse.getDelayed() == 0) {
                setTextStatusZero(mDelayedStatus, mDelayedProgress);
            } else {
                mDelayedStatus.setVisibility(View.VISIBLE);
                clearAnimation(mDelayedProgress);
                mDelayedStatus.setText("" + tripStatusResponse.getDelayed());
            }
            if (tripStatusResponse.getDeviated() == null || tripStatusResponse.getDeviated() == 0) {
                setTextStatusZero(mDeviatedStatus, mDeviatedProgress);
            } else {
                mDeviatedStatus.setVisibility(View.VISIBLE);
                clearAnimation(mDeviatedProgress);
                mDeviatedStatus.setText("" + tripStatusResponse.getDeviated());
            }
            if (tripStatusResponse.getScheduled() == null || tripStatusResponse.getScheduled() == 0) {
                setTextStatusZero(mScheduledStatus, mScheduledProgress);
            } else {
                mScheduledStatus.setVisibility(View.VISIBLE);
                clearAnimation(mScheduledProgress);
                mScheduledStatus.setText("" + tripStatusResponse.getScheduled());
            }
        }
    }

    /**
     * Shared by every zero or missing count and by the no-key path in hitApi: it reveals the
     * number, hides the progress view and writes "0".
     */
    public void setTextStatusZero(TextView statusTextView, HorizontalDottedProgress viewToAnimate) {
        statusTextView.setVisibility(View.VISIBLE);
        clearAnimation(viewToAnimate);
        statusTextView.setText("0");
    }

    @Override
    public void onTripStatusFailure(String message, boolean bool) {
        if (bool) {
            // Marked separately from the vehicle call, so a validation retries each failed call.
            retryTripStatus = true;
            // The login result arrives in onLoginSuccess or onLoginFailure, which continue the
            // retry chain.
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            swipeReferesh(false);
        }
    }

    @Override
    public void onVehicleStatusSuccess(VehicleStatusResponse vehicleStatusResponse) {
        swipeReferesh(false);

        if (vehicleStatusResponse != null) {
            if (vehicleStatusResponse.getRunning() == null || vehicleStatusResponse.getRunning() == 0) {
                setTextStatusZero(mRunningStatus, mRunningProgress);
            } else {
                mRunningStatus.setVisibility(View.VISIBLE);
                clearAnimation(mRunningProgress);
                mRunningStatus.setText("" + vehicleStatusResponse.getRunning());
            }
            if (vehicleStatusResponse.getIdle() == null || vehicleStatusResponse.getIdle() == 0) {
                setTextStatusZero(mIdleStatus, mIdleProgress);
            } else {
                mIdleStatus.setVisibility(View.VISIBLE);
                clearAnimation(mIdleProgress);
                mIdleStatus.setText("" + vehicleStatusResponse.getIdle());
            }
            if (vehicleStatusResponse.getOverspeed() == null || vehicleStatusResponse.getOverspeed() == 0) {
                setTextStatusZero(mOverspeedStaus, mOverspeedProgress);
            } else {
                mOverspeedStaus.setVisibility(View.VISIBLE);
                clearAnimation(mOverspeedProgress);
                mOverspeedStaus.setText("" + vehicleStatusResponse.getOverspeed());
            }
            if (vehicleStatusResponse.getOffline() == null || vehicleStatusResponse.getOffline() == 0) {
                setTextStatusZero(mOfflineStatus, mOfflineProgress);
            } else {
                mOfflineStatus.setVisibility(View.VISIBLE);
                clearAnimation(mOfflineProgress);
                mOfflineStatus.setText("" + vehicleStatusResponse.getOffline());
            }
        }
    }

    /**
     * GONE removes the progress view from layout, so the number shown in the same slot takes its
     * space. Stopping the animation first halts any running animation on that view.
     */
    public void clearAnimation(HorizontalDottedProgress viewToClear) {
        viewToClear.clearAnimation();
        viewToClear.setVisibility(View.GONE);
    }

    @Override
    public void onVehicleStatusFailure(String message, boolean bool) {
        if (bool) {
            // Marked separately from the trip call.
            retryVehicleStatus = true;
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            swipeReferesh(false);
        }
    }

    @Override
    public void onRefresh() {
        swipeReferesh(true);
        hitApi();
    }

    public void swipeReferesh(boolean bool) {
        mSwiperefreshLayout.setRefreshing(bool);
    }

    /**
     * Clears the list first, so a repeated call does not duplicate entries. The insertion order
     * sets grid positions: km, mileage and performance on the first row, then engine hours,
     * overspeed and stoppage on the second.
     */
    public void setGridItem() {
        commonGridModelArrayList.clear();
        commonGridModelArrayList.add(new CommonGridModel(context.getResources().getString(R.string.km_report), R.drawable.km, true));
        commonGridModelArrayList.add(new CommonGridModel(context.getResources().getString(R.string.mileage_report), R.drawable.mileage_light, false));
        commonGridModelArrayList.add(new CommonGridModel(context.getResources().getString(R.string.performance_summary), R.drawable.performance_light, false));
        commonGridModelArrayList.add(new CommonGridModel(context.getResources().getString(R.string.engine_hrs_report), R.drawable.engine, true));
        commonGridModelArrayList.add(new CommonGridModel(context.getResources().getString(R.string.overspeed_report), R.drawable.overspeed, true));
        commonGridModelArrayList.add(new CommonGridModel(context.getResources().getString(R.string.stoppage_report), R.drawable.hand, true));
    }


    /**
     * Opens the reports screen with the name under the "reportname" extra only when a telematics
     * key is stored. An empty key shows the non-telematics dialog instead.
     */
    public void ClickReportsItem(String reportName) {
        if (!preferenceManager.getTelematicsKey().equalsIgnoreCase("")) {
            Intent i = new Intent(getActivity(), VehicleDashboardReportsActivity.class);
            i.putExtra("reportname", reportName);
            startActivity(i);
        } else {
            nonTelematicsAlertDialog();
        }
    }

    /**
     * Each vehicle-state tile passes its localized label to listSearch, and the receiving fragment
     * works with that resource text.
     */
    @OnClick(R.id.running_layout)
    public void clickRunningForSearch() {
        listSearch(context.getResources().getString(R.string.running));
    }

    @OnClick(R.id.idle_layout)
    public void clickIdleForSearch() {
        listSearch(context.getResources().getString(R.string.idle));
    }

    @OnClick(R.id.overspeeding_layout)
    public void clickOverspeedForSearch() {
        listSearch(context.getResources().getString(R.string.overspeed));
    }

    @OnClick(R.id.offline_layout)
    public void clickOfflineForSearch() {
        listSearch(context.getResources().getString(R.string.offline));
    }


    /**
     * Each trip-state tile passes its localized label to tripSearch, which opens the trips tab.
     */
    @OnClick(R.id.ontime_layout)
    public void clickOnTimeForSearch() {
        tripSearch(context.getResources().getString(R.string.ontime));
    }

    @OnClick(R.id.delayed_layout)
    public void clickDelayedForSearch() {
        tripSearch(context.getResources().getString(R.string.deleyed));
    }

    @OnClick(R.id.deviated_layout)
    public void clickDeviatedForSearch() {
        tripSearch(context.getResources().getString(R.string.deviated));
    }

    @OnClick(R.id.scheduled_layout)
    public void clickScheduledForSearch() {
        tripSearch(context.getResources().getString(R.string.scheduled));
    }


    /**
     * The host must be TelematicsTabsActivity, or the cast throws ClassCastException. It moves the
     * pager to page 2, clears the trips fragment's visibility hint, then hands it the status to
     * search for.
     */
    public void tripSearch(String tripStatus) {
        ((TelematicsTabsActivity) context).viewPager.setCurrentItem(2);
        TelematicsTripsFragment.getInstance().setUserVisibleHint(false);
        TelematicsTripsFragment.getInstance().searchStatus(tripStatus);
    }

    /**
     * Same as tripSearch, but it targets pager page 1 and the list fragment's singleton.
     */
    public void listSearch(String listStaus) {
        ((TelematicsTabsActivity) context).viewPager.setCurrentItem(1);
        TelematicsListFragment.getInstance().setUserVisibleHint(false);
        TelematicsListFragment.getInstance().searchStatus(listStaus);
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        validateTokenNetworkCallbackHandler.validateToken(loginResponse.getTelematicsKey());
    }

    @Override
    public void onLoginFailure(String message) {
        if (message != null) {
            if (message.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
                Utils.logoutAndNavigateToLoginScreen((Activity) context);
            }
        }
    }

    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel invalidateTokenModel) {
        try {
            // Retry the call that failed before the re-login
            if (retryTripStatus) {
                // Each flag is cleared before its request is re-sent, so a later failure can set
                // it again.
                retryTripStatus = false;
                dashboardNetworkCallHandler.tripStatus(preferenceManager.getTelematicsKey());
            }
            if (retryVehicleStatus) {
                retryVehicleStatus = false;
                dashboardNetworkCallHandler.vehicleStatus(preferenceManager.getTelematicsKey());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onValidateTokenFailure(String message) {
        Utils.logoutAndNavigateToLoginScreen((Activity) context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enables the reload in setUserVisibleHint from this point on.
        IOCLXtraPowerApplication.getInstance().trackScreen("Vehicle Tracking Dashboard");
        checkOnVisibleHint = true;
    }

    /**
     * Inflates the non-telematics layout, lets Utils fill the toll-free text, and builds a
     * cancelable dialog whose OK button only dismisses it.
     */
    public void nonTelematicsAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = getLayoutInflater().inflate(R.layout.non_telematics_layout, null);
        builder.setView(dialogView);
        TextView tollFree = dialogView.findViewById(R.id.non_telematicsTollfree);
        Utils.NonTelematicsString(tollFree, context);
        builder.setPositiveButton(context.getResources().getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The unlock-user callbacks of LoginNetworkCallbackHandler must be implemented, and on this
     * screen they all do nothing.
     */
    @Override
    public void onUnlockUserOtpGenereateFailure(String message) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String message) {

    }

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
    public void onUnlockUserFailure(String message) {

    }

}
