/*
 * Shows fleet analytics as a two-column grid of summary metrics for a chosen time range, plus a
 * bottom sheet that lists per-vehicle details for a tapped metric. onCreateView binds the views,
 * wires the spinner, pull-to-refresh and search box, and sends the summary query for timeRange. It
 * then prepares the hidden bottom sheet and the detail list adapter. Summary results reach
 * onAnalyticsGraphQLSuccess, which rebuilds fleetAnalyticsData and recreates the grid adapter. A
 * name passed to onItemClicked is stored in analyticsType, mapped to a Metric and sent as a detail
 * query, and setBottomSheetData then reads analyticsType again to label the sheet and choose the
 * best/worst order.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.analytics;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ralrerel.iocl.Analytics.GetFleetAnalyticsDetailQuery;
import com.ralrerel.iocl.Analytics.GetFleetAnalyticsQuery;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.telematics.analytics.FleetAnalyticsActivity;
import com.ralrerel.iocl.adapter.telematics.graphQL.FleetAnalyticsGraphQlGridViewAdapter;
import com.ralrerel.iocl.adapter.telematics.graphQL.FleetMoreInfoAnalyticsGraphQlGridViewAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.analytics.AnalyticsGraphQLNetworkCallbackHandler;
import com.ralrerel.iocl.model.graphqlmodel.Change;
import com.ralrerel.iocl.model.graphqlmodel.FleetAnalyticsDatum;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.analytics.AnalyticsGraphQLNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.type.Metric;
import com.ralrerel.iocl.type.TimeRange;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for three sources: the summary and detail callbacks of
 * AnalyticsGraphQLNetworkCallHandler, pull-to-refresh, and the time-range spinner.
 */
public class FleetAnalyticsFragment extends Fragment implements AnalyticsGraphQLNetworkCallbackHandler, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener {

    /**
     * Public tag string; nothing in this class reads it.
     */
    public static final String TAG = "FleetAnalyticsFragment";

    @BindView(R.id.swiperefresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.layers_spinner)
    Spinner mSpinner;
    @BindView(R.id.filter_tv)
    public TextView mFilterTv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.fleet_analytics_bottom_sheet)
    ConstraintLayout mFleetAnalyticsBottomSheet;
    @BindView(R.id.vehicle_no_EdtTxt)
    public AppCompatEditText mVehicleNoEditText;
    @BindView(R.id.recyclerView2)
    RecyclerView mAnalyticsRecyclerView;
    @BindView(R.id.category_name)
    public TextView mCategoryName;
    @BindView(R.id.category_info)
    public TextView mCategoryInfo;
    @BindView(R.id.best_vehicle_number)
    public TextView mBestVehicleNumber;
    @BindView(R.id.worst_vehicle_number)
    public TextView mWorstVehicleNumber;
    @BindView(R.id.value)
    public TextView mCategoryHeaderName;
    @BindView(R.id.change)
    public TextView mCategoryHeaderValueChange;
    @BindView(R.id.best_worst_layout)
    ConstraintLayout mBestWorstLayout;
    @BindView(R.id.close_btn)
    AppCompatImageView mCloseBtn;

    /**
     * Set from getActivity() in onCreateView; resource strings and the dialog below are created
     * through mContext, so these are null until the view exists.
     */
    private Context mContext;
    private FragmentActivity mFragmentActivity;
    private PreferenceManager mPreferenceManager;
    /**
     * Controls the detail sheet; it stays null until setBottomSheet runs, which is why
     * bottomSheetOpen and bottomSheetClose check it first.
     */
    private BottomSheetBehavior sheetBehavior;
    /**
     * Used by the first load, by pull-to-refresh and by every detail query. onItemSelected sets it
     * to the chosen range.
     */
    private TimeRange timeRange = TimeRange.DAY;
    private WPProgressDialog wpProgressDialog;
    /**
     * Summary rows for the grid. Each summary result replaces this with a fresh list, and
     * setupRecycleViewGrid then builds a new adapter over that new list.
     */
    private List<FleetAnalyticsDatum> fleetAnalyticsData = new ArrayList<>();
    private FleetMoreInfoAnalyticsGraphQlGridViewAdapter fleetMoreInfoAnalyticsGraphQlGridViewAdapter;
    /**
     * Per-vehicle rows for the sheet. The detail adapter is created over this list object, so
     * setBottomSheetData clears and refills it in place, and the search watcher filters this same
     * object.
     */
    private List<GetFleetAnalyticsDetailQuery.Detail> fleetAnalyticsDetailedList = new ArrayList<>();
    /**
     * Created with this fragment as callback target; its results come back through the four
     * on...GraphQL methods below.
     */
    private AnalyticsGraphQLNetworkCallHandler analyticsGraphQLNetworkCallHandler;
    /**
     * Lets the first onItemSelected call pass without a query, since the Spinner reports its
     * initial selection when the adapter is set and onCreateView has already sent the DAY query.
     */
    private boolean isFirstTime = false;
    /**
     * analyticsType holds the name last passed to onItemClicked and decides labels, the best/worst
     * order and whether a detail result is shown. isSearchStatus starts empty and is only ever set
     * back to empty here.
     */
    private String analyticsType="",isSearchStatus="";

    public FleetAnalyticsFragment() {
        // Required empty public constructor
    }

    public static FleetAnalyticsFragment newInstance() {
        return new FleetAnalyticsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; ButterKnife.bind then fills every @BindView field from this
        // root, so no view field may be touched before this line.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.analytics_fragment, container, false);
        ButterKnife.bind(this, rootView);

        mContext = getActivity();
        mFragmentActivity = getActivity();
        mPreferenceManager = PreferenceManager.getInstance();
        analyticsGraphQLNetworkCallHandler = new AnalyticsGraphQLNetworkCallHandler(this);
        wpProgressDialog = new WPProgressDialog(mContext);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.tab_indicator_color));
        setFilterSpinner();
        // The first summary query uses the default DAY range. It is sent before the sheet and
        // detail adapter exist, which the summary path does not need because it only touches the
        // grid, the dialog and the refresh spinner.
        hitAnalyticsApi(timeRange);

        setBottomSheet();
        setAnalyticsAdapter();
        seOnTextChangeListener();

        // After 300 ms the sheet is collapsed only if it is expanded by then; with the hidden
        // state set by setBottomSheet this has no effect.
        new Handler().postDelayed(() -> bottomSheetClose(), 300);

        return rootView;
    }

    /**
     * Runs on the UI thread for a detail result. It fills the title, explanation and header label
     * from analyticsType, picks best and worst vehicles, replaces the detail list, resets the
     * search and expands the sheet. Everything sits in one try, so an exception before the last
     * step leaves the sheet unopened.
     */
    private void setBottomSheetData(GetFleetAnalyticsDetailQuery.FleetAnalyticsDetail fleetAnalyticsDetail) {
        try{
            // With no name stored yet, labels and list keep their previous contents, and the sheet
            // is still opened below.
            if (!analyticsType.equalsIgnoreCase("")){
                mCategoryName.setText(analyticsType);
                mCategoryInfo.setText(getCategoryTextAccordingToName(analyticsType));

                // These four types show no change column; onItemClicked applies the same rule at
                // tap time, so both places must list the same names.
                if (analyticsType.equalsIgnoreCase("Fleet Utilization")
                        || analyticsType.equalsIgnoreCase("Average Fleet Score")
                        || analyticsType.equalsIgnoreCase("Most No-GPS Vehicle")
                        || analyticsType.equalsIgnoreCase("Most OFFLINE Vehicle")) {
                    mCategoryHeaderValueChange.setVisibility(View.GONE);
                }else {
                    mCategoryHeaderValueChange.setVisibility(View.VISIBLE);
                }

                // The best/worst row is shown only when the result carries both highlights. Any
                // failure inside this block, such as an empty details list, hides that row instead
                // of aborting the whole method.
                try {
                    if (fleetAnalyticsDetail.highlights() != null){
                        if (fleetAnalyticsDetail.highlights().best() != null
                                && fleetAnalyticsDetail.highlights().worst() != null){

                            // The vehicle names are taken from the two ends of details(), not from
                            // the highlight objects, so the result depends on the order in which
                            // the server sends the list.
                            List<GetFleetAnalyticsDetailQuery.Detail> fetchDetailList = fleetAnalyticsDetail.details();
                            if (fetchDetailList != null){

                                //Special case
                                if (analyticsType.equalsIgnoreCase("Fleet Utilization")
                                        || analyticsType.equalsIgnoreCase("Running Time")) {

                                    // For Fleet Utilization and Running Time the first row is best
                                    // and the last is worst; every other type swaps the ends.
                                    // Example: details [A, B, C] gives best A and worst C for
                                    // Running Time, but best C and worst A for Idling Time. A
                                    // single row makes the same vehicle both best and worst.
                                    mBestVehicleNumber.setText(fetchDetailList.get(0).vehicleNumber());

                                    mWorstVehicleNumber.setText(fetchDetailList.get(fetchDetailList.size() - 1).vehicleNumber());
                                }else {
                                    mWorstVehicleNumber.setText(fetchDetailList.get(0).vehicleNumber());

                                    mBestVehicleNumber.setText(fetchDetailList.get(fetchDetailList.size() - 1).vehicleNumber());
                                }
                            }
                            // Also shown when details() is null, in which case the two vehicle
                            // texts keep whatever the previous result put there.
                            mBestWorstLayout.setVisibility(View.VISIBLE);
                        }else {
                            mBestWorstLayout.setVisibility(View.GONE);
                        }
                    }else {
                        mBestWorstLayout.setVisibility(View.GONE);
                    }

                }catch (Exception e){
                    mBestWorstLayout.setVisibility(View.GONE);
                }

                if (fleetAnalyticsDetailedList != null) {
                    fleetAnalyticsDetailedList.clear();
                    // A null details() throws here, and the outer catch then skips
                    // bottomSheetOpen, so the sheet does not open for that result.
                    fleetAnalyticsDetailedList.addAll(fleetAnalyticsDetail.details());
                    fleetMoreInfoAnalyticsGraphQlGridViewAdapter.notifyDataSetChanged();

                    // isSearchStatus is always empty, so this branch runs every time: the box is
                    // emptied and the empty filter is applied. setText also fires the watcher from
                    // seOnTextChangeListener, which filters with the same empty text, so each new
                    // detail list starts unfiltered.
                    if (isSearchStatus.equalsIgnoreCase("")){
                        mVehicleNoEditText.setText(isSearchStatus);
                        // Moves the cursor to the end of the text, which with empty text is
                        // position 0.
                        mVehicleNoEditText.setSelection(mVehicleNoEditText.getText().length());
                        fleetMoreInfoAnalyticsGraphQlGridViewAdapter.filterList(isSearchStatus, fleetAnalyticsDetailedList);
                        isSearchStatus = "";
                    }

                }
            }
            // Reached whether or not a type is stored, but skipped if anything above threw.
            bottomSheetOpen();
        }catch (Exception e){

        }

    }

    /**
     * Wires the search box and the close button. The watcher filters against
     * fleetAnalyticsDetailedList on every edit, so typing before any detail result filters an
     * empty list.
     */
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
                fleetMoreInfoAnalyticsGraphQlGridViewAdapter.filterList(editable.toString(),fleetAnalyticsDetailedList);
            }
        });

        // Closing collapses instead of hiding, because bottomSheetClose leaves a 100-pixel peek.
        mCloseBtn.setOnClickListener(view -> {
            bottomSheetClose();
        });
    }

    /**
     * Created once, while analyticsType is still empty; later taps update the type through
     * setListType, and the list object passed here stays the same for the fragment's life.
     */
    private void setAnalyticsAdapter() {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            mAnalyticsRecyclerView.setLayoutManager(layoutManager);

            fleetMoreInfoAnalyticsGraphQlGridViewAdapter = new FleetMoreInfoAnalyticsGraphQlGridViewAdapter(mContext,analyticsType,fleetAnalyticsDetailedList);
            mAnalyticsRecyclerView.setAdapter(fleetMoreInfoAnalyticsGraphQlGridViewAdapter);
        }catch (Exception e){

        }
    }

    private void setupRecycleViewGrid() {
        try {
            // Two columns, vertical scroll.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(gridLayoutManager);

            // A new adapter is made for each summary result, over the freshly built
            // fleetAnalyticsData and with this fragment passed in. Showing the grid here undoes
            // the hiding that onItemSelected applies before a range change.
            FleetAnalyticsGraphQlGridViewAdapter fleetAnalyticsGraphQlGridViewAdapter = new FleetAnalyticsGraphQlGridViewAdapter(this, mContext, fleetAnalyticsData);
            mRecyclerView.setAdapter(fleetAnalyticsGraphQlGridViewAdapter);
            mRecyclerView.setVisibility(View.VISIBLE);
        }catch (Exception e){

        }
    }

    /**
     * Sets the activity title and reports the screen on each resume. The cast requires the host to
     * be FleetAnalyticsActivity; any other host throws ClassCastException, which the empty catch
     * swallows.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            ((FleetAnalyticsActivity)getActivity()).setTitle(mContext.getResources().getString(R.string.analytics));
            IOCLXtraPowerApplication.getInstance().trackScreen(mContext.getResources().getString(R.string.analytics));
        }catch (Exception e){

        }
    }

    /**
     * Turns the summary result into grid rows in a fixed order, adding a row only for fields the
     * result carries. Only Fleet Distance, Running Time, Idling Time and Halt Time get a
     * percentage Change; all other rows get null. The row labels are the same strings that
     * getCategoryTextAccordingToName and getAPIParamAccordingToName switch on, so a renamed label
     * must be renamed there too.
     */
    @Override
    public void onAnalyticsGraphQLSuccess(GetFleetAnalyticsQuery.FleetAnalytics fleetAnalytics) {
        try {
            // The dialog and refresh spinner are stopped first, so they end even if building the
            // rows throws.
            stopDialog();
            swipeRefresh(false);
            if (fleetAnalytics != null) {

                // The field is never null, so every result starts from a new empty list. With a
                // null result no new list is made, and the grid is rebuilt over the previous rows.
                if (fleetAnalyticsData != null)
                    fleetAnalyticsData = new ArrayList<>();

                if (fleetAnalytics.fleetDistance() != null) {
                    // A null change() ends in the catch at the bottom, which only stops the
                    // dialog, so the grid keeps its previous adapter and rows.
                    Double percentage = fleetAnalytics.fleetDistance().change().percentage();
                    Change fleetDistanceChange = new Change(percentage);
                    String value = fleetAnalytics.fleetDistance().value();
                    FleetAnalyticsDatum fleetDistance = new FleetAnalyticsDatum("Fleet Distance", value, fleetDistanceChange);
                    fleetAnalyticsData.add(fleetDistance);
                }

                if (fleetAnalytics.runningTime() != null) {
                    Double percentage = fleetAnalytics.runningTime().change().percentage();
                    Change fleetRunningChange = new Change(percentage);
                    String value = fleetAnalytics.runningTime().value();
                    FleetAnalyticsDatum fleetRunningTime = new FleetAnalyticsDatum("Running Time", value, fleetRunningChange);
                    fleetAnalyticsData.add(fleetRunningTime);
                }

                if (fleetAnalytics.idlingTime() != null) {
                    Double percentage = fleetAnalytics.idlingTime().change().percentage();
                    Change fleetIdlingChange = new Change(percentage);
                    String value = fleetAnalytics.idlingTime().value();
                    FleetAnalyticsDatum fleetIdlingTime = new FleetAnalyticsDatum("Idling Time", value, fleetIdlingChange);
                    fleetAnalyticsData.add(fleetIdlingTime);
                }

                if (fleetAnalytics.haltTime() != null) {
                    Double percentage = fleetAnalytics.haltTime().change().percentage();
                    Change fleetHaltChange = new Change(percentage);
                    String value = fleetAnalytics.haltTime().value();
                    FleetAnalyticsDatum fleetHaltTime = new FleetAnalyticsDatum("Halt Time", value, fleetHaltChange);
                    fleetAnalyticsData.add(fleetHaltTime);
                }

                // Ratio rows, and every row below, carry only a value and no change.
                if (fleetAnalytics.idleToRunRatio() != null) {
                    String value = fleetAnalytics.idleToRunRatio().value();
                    FleetAnalyticsDatum idleToRunRatio = new FleetAnalyticsDatum("Idle to Run Ratio", value, null);
                    fleetAnalyticsData.add(idleToRunRatio);
                }

                if (fleetAnalytics.haltToRunRatio() != null) {
                    String value = fleetAnalytics.haltToRunRatio().value();
                    FleetAnalyticsDatum haltToRunRatio = new FleetAnalyticsDatum("Halt to Run Ratio", value, null);
                    fleetAnalyticsData.add(haltToRunRatio);
                }

                if (fleetAnalytics.fleetUtilization() != null) {
                    String value = fleetAnalytics.fleetUtilization().value();
                    FleetAnalyticsDatum fleetUtilization = new FleetAnalyticsDatum("Fleet Utilization", value, null);
                    fleetAnalyticsData.add(fleetUtilization);
                }

                if (fleetAnalytics.averageFleetScore() != null) {
                    String value = fleetAnalytics.averageFleetScore().value();
                    FleetAnalyticsDatum averageFleetScore = new FleetAnalyticsDatum("Average Fleet Score", value, null);
                    fleetAnalyticsData.add(averageFleetScore);
                }

                if (fleetAnalytics.penalties() != null) {
                    String value = fleetAnalytics.penalties().value();
                    FleetAnalyticsDatum penalties = new FleetAnalyticsDatum("Penalties", value, null);
                    fleetAnalyticsData.add(penalties);
                }

                // For the five "Most ... Vehicle" entries a null value becomes the na string, so
                // the row still appears; every other row passes its value through, even when it is
                // null.
                if (fleetAnalytics.mostNoGPSVehicle() != null) {

                    if (fleetAnalytics.mostNoGPSVehicle().value() != null) {
                        String value = fleetAnalytics.mostNoGPSVehicle().value();
                        FleetAnalyticsDatum mostNoGPSVehicle = new FleetAnalyticsDatum("Most No-GPS Vehicle", value, null);
                        fleetAnalyticsData.add(mostNoGPSVehicle);
                    }else {
                        String value = mContext.getResources().getString(R.string.na);
                        FleetAnalyticsDatum mostNoGPSVehicle = new FleetAnalyticsDatum("Most No-GPS Vehicle", value, null);
                        fleetAnalyticsData.add(mostNoGPSVehicle);
                    }

                }

                if (fleetAnalytics.mostOfflineVehicle() != null) {

                    if (fleetAnalytics.mostOfflineVehicle().value() != null) {
                        String value = fleetAnalytics.mostOfflineVehicle().value();
                        FleetAnalyticsDatum mostOfflineVehicle = new FleetAnalyticsDatum("Most OFFLINE Vehicle", value, null);
                        fleetAnalyticsData.add(mostOfflineVehicle);
                    }else {
                        String value = mContext.getResources().getString(R.string.na);
                        FleetAnalyticsDatum mostOfflineVehicle = new FleetAnalyticsDatum("Most OFFLINE Vehicle", value, null);
                        fleetAnalyticsData.add(mostOfflineVehicle);
                    }

                }

                if (fleetAnalytics.mostRunningVehicle() != null) {

                    if (fleetAnalytics.mostRunningVehicle().value() != null) {
                        String value = fleetAnalytics.mostRunningVehicle().value();
                        FleetAnalyticsDatum mostRunningVehicle = new FleetAnalyticsDatum("Most Running Vehicle", value, null);
                        fleetAnalyticsData.add(mostRunningVehicle);
                    }else {
                        String value = mContext.getResources().getString(R.string.na);
                        FleetAnalyticsDatum mostRunningVehicle = new FleetAnalyticsDatum("Most Running Vehicle", value, null);
                        fleetAnalyticsData.add(mostRunningVehicle);
                    }

                }

                if (fleetAnalytics.mostIdleVehicle() != null) {

                    if (fleetAnalytics.mostIdleVehicle().value() != null) {
                        String value = fleetAnalytics.mostIdleVehicle().value();
                        FleetAnalyticsDatum mostIdleVehicle = new FleetAnalyticsDatum("Most Idle Vehicle", value, null);
                        fleetAnalyticsData.add(mostIdleVehicle);
                    }else {
                        String value = mContext.getResources().getString(R.string.na);
                        FleetAnalyticsDatum mostIdleVehicle = new FleetAnalyticsDatum("Most Idle Vehicle", value, null);
                        fleetAnalyticsData.add(mostIdleVehicle);
                    }

                }

                if (fleetAnalytics.mostHaltedVehicle() != null) {

                    if (fleetAnalytics.mostHaltedVehicle().value() != null) {
                        String value = fleetAnalytics.mostHaltedVehicle().value();
                        FleetAnalyticsDatum mostHaltedVehicle = new FleetAnalyticsDatum("Most Halted Vehicle", value, null);
                        fleetAnalyticsData.add(mostHaltedVehicle);
                    }else {
                        String value = mContext.getResources().getString(R.string.na);
                        FleetAnalyticsDatum mostHaltedVehicle = new FleetAnalyticsDatum("Most Halted Vehicle", value, null);
                        fleetAnalyticsData.add(mostHaltedVehicle);
                    }

                }

                // The labels here say Hour, not Time, and they are the strings onItemClicked and
                // the name switches compare against.
                if (fleetAnalytics.mostRunningTime() != null) {
                    String value = fleetAnalytics.mostRunningTime().value();
                    FleetAnalyticsDatum mostRunningTime = new FleetAnalyticsDatum("Most Running Hour", value, null);
                    fleetAnalyticsData.add(mostRunningTime);
                }

                if (fleetAnalytics.mostIdlingTime() != null) {
                    String value = fleetAnalytics.mostIdlingTime().value();
                    FleetAnalyticsDatum mostIdlingTime = new FleetAnalyticsDatum("Most Idling Hour", value, null);
                    fleetAnalyticsData.add(mostIdlingTime);
                }

                if (fleetAnalytics.mostHaltedTime() != null) {
                    String value = fleetAnalytics.mostHaltedTime().value();
                    FleetAnalyticsDatum mostHaltedTime = new FleetAnalyticsDatum("Most Halted Hour", value, null);
                    fleetAnalyticsData.add(mostHaltedTime);
                }

                if (fleetAnalytics.totalNumberOfGroups() != null) {
                    String value = fleetAnalytics.totalNumberOfGroups().value();
                    FleetAnalyticsDatum totalNumberOfGroups = new FleetAnalyticsDatum("Total Number of Groups", value, null);
                    fleetAnalyticsData.add(totalNumberOfGroups);
                }
            }

            // The grid is built on the UI thread. If the fragment is detached, getActivity() is
            // null and the exception is caught, which stops the dialog again.
            getActivity().runOnUiThread(this::setupRecycleViewGrid);
        } catch (Exception e) {
            stopDialog();
        }
    }

    /**
     * Shows the grid again, since a range change may have hidden it, then toasts the server
     * message or, when that is null or empty, the no-connection text. Only
     * Resources.NotFoundException is caught, so other exceptions reach the caller.
     */
    @Override
    public void onAnalyticsGraphQLFailure(String errorMessage, boolean timeOut) {
        try {
            stopDialog();
            swipeRefresh(false);
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> mRecyclerView.setVisibility(View.VISIBLE));
            }
            if (errorMessage != null && !errorMessage.equalsIgnoreCase("")) {
                ToastUtils.showShortToast(getActivity(), errorMessage);
            } else {
                ToastUtils.showShortToast(getActivity(), mContext.getResources().getString(R.string.error_no_internet_connection));
            }
        } catch (Resources.NotFoundException e) {

        }
    }

    /**
     * Drops the result when the fragment is detached or when the type is Most Halted Hour, so that
     * type never opens the sheet; every other type reaches setBottomSheetData on the UI thread.
     * analyticsType is read when the result arrives, so a second tap made while a query is pending
     * decides how the earlier result is labelled.
     */
    @Override
    public void onAnalyticsDetailsGraphQLSuccess(GetFleetAnalyticsDetailQuery.FleetAnalyticsDetail fleetAnalytics) {
        try {
            stopDialog();
            swipeRefresh(false);
            if (fleetAnalytics != null) {
                if (getActivity()==null) return;

                if (!analyticsType.equalsIgnoreCase("Most Halted Hour")){
                    getActivity().runOnUiThread(() -> setBottomSheetData(fleetAnalytics));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Uses the same message choice as the summary failure, but grid visibility is left alone
     * because the detail path never hides the grid.
     */
    @Override
    public void onAnalyticsDetailsGraphQLFailure(String errorMessage, boolean timeOut) {
        try {
            stopDialog();
            swipeRefresh(false);
            if (errorMessage != null && !errorMessage.equalsIgnoreCase("")) {
                ToastUtils.showShortToast(getActivity(), errorMessage);
            } else {
                ToastUtils.showShortToast(getActivity(), mContext.getResources().getString(R.string.error_no_internet_connection));
            }
        } catch (Resources.NotFoundException e) {

        }
    }

    /**
     * Re-sends the summary query for the current range. The refresh spinner is stopped by the
     * callbacks or by hitAnalyticsApi's early exits.
     */
    @Override
    public void onRefresh() {
        try {
            swipeRefresh(true);
            hitAnalyticsApi(timeRange);
        } catch (Exception e) {

        }
    }

    /**
     * The summary query is sent only when a GraphQL key is stored and the network is available.
     * Otherwise the dialog and the refresh spinner are stopped, the grid is shown again and
     * nothing is sent, with no message shown. A null key throws inside the try and is handled the
     * same way.
     */
    private void hitAnalyticsApi(TimeRange analyticsTimeRange) {
        try {
            String key = mPreferenceManager.getTelematicsGraphQLKey();
            if (!key.equalsIgnoreCase("")) {
                if (Utils.isNetworkAvailable(mContext)) {
                    showDialog();
                    analyticsGraphQLNetworkCallHandler.getAnalytics(analyticsTimeRange);
                } else {
                    stopDialog();
                    swipeRefresh(false);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                stopDialog();
                swipeRefresh(false);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            stopDialog();
            swipeRefresh(false);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the same key and network checks as hitAnalyticsApi, but a query that is not sent only
     * stops the dialog: the refresh spinner and grid are left alone, and no message is shown.
     */
    private void hitAnalyticsDetailsApi(Metric metric, TimeRange analyticsTimeRange) {
        try {
            String key = mPreferenceManager.getTelematicsGraphQLKey();
            if (!key.equalsIgnoreCase("")) {
                if (Utils.isNetworkAvailable(mContext)) {
                    showDialog();
                    analyticsGraphQLNetworkCallHandler.getAnalyticsDetails(metric, analyticsTimeRange);
                } else {
                    stopDialog();
                }
            } else {
                stopDialog();
            }
        } catch (Exception e) {
            stopDialog();
        }
    }

    /**
     * Posts to the UI thread, so the network callbacks can call it from any thread; once the
     * fragment is detached it returns without doing anything.
     */
    public void swipeRefresh(boolean enable) {
        if (getActivity()==null) return;

        getActivity().runOnUiThread(() -> mSwipeRefreshLayout.setRefreshing(enable));
    }

    /**
     * Spinner labels come from R.array.dashboard_filter_array. onItemSelected compares the
     * selected text with the last_day and last_week strings, so an array entry must match one of
     * them exactly, ignoring case, to map to DAY or WEEK.
     */
    private void setFilterSpinner() {
        try {
            if (getActivity()==null) return;

            ArrayAdapter<CharSequence> spinnerArrayAdapter = ArrayAdapter.createFromResource(getActivity(),
                    R.array.dashboard_filter_array, android.R.layout.simple_spinner_item);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinner.setAdapter(spinnerArrayAdapter);
            mSpinner.setOnItemSelectedListener(this);
            // A tap on the filter TextView opens the spinner's dropdown through performClick.
            mFilterTv.setOnClickListener(view -> {
                getActivity().runOnUiThread(() -> mSpinner.performClick());
            });
        } catch (Exception e) {

        }
    }

    /**
     * Maps the selected label to a range. Any label other than last day or last week falls through
     * to MONTH. The grid stays hidden until the summary result rebuilds it; a failed or unsent
     * request shows it again.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            // The label is copied to the filter TextView even on the first call, which sends no
            // query.
            String filterText = (String) mSpinner.getSelectedItem();
            mFilterTv.setText(filterText);
            if (isFirstTime) {
                mRecyclerView.setVisibility(View.GONE);

                // The assignment inside the argument keeps the field and the sent range in step.
                // Example: choosing the last_week text sets timeRange to WEEK and sends the
                // summary query; later pull-to-refresh and detail queries reuse WEEK.
                if (filterText.equalsIgnoreCase(mContext.getResources().getString(R.string.last_day)))
                    hitAnalyticsApi(timeRange = TimeRange.DAY);
                else if (filterText.equalsIgnoreCase(mContext.getResources().getString(R.string.last_week)))
                    hitAnalyticsApi(timeRange = TimeRange.WEEK);
                else hitAnalyticsApi(timeRange = TimeRange.MONTH);
            } else
                isFirstTime = true;
        } catch (Exception e) {

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * The sheet starts hidden, with a peek height of 100 pixels for later collapsing; the callback
     * methods do nothing.
     */
    private void setBottomSheet() {
        try {
            sheetBehavior = BottomSheetBehavior.from(mFleetAnalyticsBottomSheet);
            sheetBehavior.setHideable(true);
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            sheetBehavior.setPeekHeight(100);
            sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {

                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        }catch (Exception e){

        }
    }

    /**
     * Not cancellable, and shown only on paths that actually send a query.
     */
    private void showDialog() {
        if (wpProgressDialog != null){
            wpProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request),false);
        }
    }

    private void stopDialog() {
        if (wpProgressDialog != null) wpProgressDialog.stop();
    }

    /**
     * Stores the tapped name, sets the change column, then sends a detail query unless the name is
     * one of the six types without a detail view. Most Halted Hour passes this filter and is
     * queried, but its result is dropped in onAnalyticsDetailsGraphQLSuccess. A name outside the
     * cases of getAPIParamAccordingToName reaches the query with a null Metric.
     */
    public void onItemClicked(String name) {
        analyticsType = name;
        if (fleetMoreInfoAnalyticsGraphQlGridViewAdapter != null){
            fleetMoreInfoAnalyticsGraphQlGridViewAdapter.setListType(analyticsType);
        }

        if (analyticsType.equalsIgnoreCase("Fleet Utilization")
                || analyticsType.equalsIgnoreCase("Average Fleet Score")
                || analyticsType.equalsIgnoreCase("Most No-GPS Vehicle")
                || analyticsType.equalsIgnoreCase("Most OFFLINE Vehicle")) {
            mCategoryHeaderValueChange.setVisibility(View.GONE);
        }else {
            mCategoryHeaderValueChange.setVisibility(View.VISIBLE);
        }

        if (!name.equalsIgnoreCase("Idle to Run Ratio")
                && !name.equalsIgnoreCase("Halt to Run Ratio")
                && !name.equalsIgnoreCase("Penalties")
                && !name.equalsIgnoreCase("Most Running Hour")
                && !name.equalsIgnoreCase("Most Idling Hour")
                && !name.equalsIgnoreCase("Total Number of Groups")){

            // Clears the adapter's search before the new query; the text in the search box is
            // emptied later, in setBottomSheetData.
            fleetMoreInfoAnalyticsGraphQlGridViewAdapter.clearListSearch();

            hitAnalyticsDetailsApi(getAPIParamAccordingToName(name),timeRange);
        }

    }

    /**
     * Acts only from the expanded state. Turning hideable off and collapsing leaves a 100-pixel
     * peek, so after the first open the sheet never returns to hidden through this path.
     */
    private void bottomSheetClose() {
        if (sheetBehavior != null && sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
            sheetBehavior.setHideable(false);
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            sheetBehavior.setPeekHeight(100);
        }
    }

    /**
     * Hideable is turned off, so once opened the sheet cannot be swiped fully away, only collapsed
     * to its peek.
     */
    private void bottomSheetOpen() {
        if (sheetBehavior != null && sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED){
            sheetBehavior.setHideable(false);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Returns the explanation text and, as a side effect, sets mCategoryHeaderName for the types
     * that have a detail column. The two ratios, Penalties and Total Number of Groups return their
     * own name; the three hour types leave the header label as the previous type set it. An
     * unknown name returns an empty string. Matching is exact and case-sensitive, unlike the
     * equalsIgnoreCase checks used elsewhere.
     */
    private String getCategoryTextAccordingToName(String name){
        String txt = "";
        switch (name){
            case "Fleet Distance":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.distance_inKM));
                txt = mContext.getResources().getString(R.string.fleet_distance_analytics_details_text);
                break;
            case "Running Time":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.runningTime));
                txt = mContext.getResources().getString(R.string.running_time_analytics_details_text);
                break;
            case "Idling Time":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.idlingTime));
                txt = mContext.getResources().getString(R.string.idling_time_analytics_details_text);
                break;
            case "Halt Time":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.haltTime));
                txt = mContext.getResources().getString(R.string.halted_time_analytics_details_text);
                break;
            case "Idle to Run Ratio":
                txt = "Idle to Run Ratio";
                break;
            case "Halt to Run Ratio":
                txt = "Halt to Run Ratio";
                break;
            case "Fleet Utilization":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.status));
                txt = mContext.getResources().getString(R.string.fleet_utilization_analytics_details_text);
                break;
            case "Average Fleet Score":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.vehicle_score));
                txt = mContext.getResources().getString(R.string.average_fleet_score_analytics_details_text);
                break;
            case "Penalties":
                txt = "Penalties";
                break;
            case "Most No-GPS Vehicle":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.no_gps_count));
                txt = mContext.getResources().getString(R.string.most_no_gps_vehicle_analytics_details_text);
                break;
            case "Most OFFLINE Vehicle":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.offline_count));
                txt = mContext.getResources().getString(R.string.most_offline_vehicle_analytics_details_text);
                break;
            case "Most Running Vehicle":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.runningTime));
                txt = mContext.getResources().getString(R.string.most_running_vehicle_analytics_details_text);
                break;
            case "Most Idle Vehicle":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.idlingTime));
                txt = mContext.getResources().getString(R.string.most_idle_vehicle_analytics_details_text);
                break;
            case "Most Halted Vehicle":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.haltTime));
                txt = mContext.getResources().getString(R.string.most_halted_vehicle_analytics_details_text);
                break;
            case "Most Running Hour":
                txt = mContext.getResources().getString(R.string.most_running_hour_analytics_details_text);
                break;
            case "Most Idling Hour":
                txt = mContext.getResources().getString(R.string.most_idling_hour_analytics_details_text);
                break;
            case "Most Halted Hour":
                txt = mContext.getResources().getString(R.string.most_halted_hour_analytics_details_text);
                break;
            case "Total Number of Groups":
                txt = "Total Number of Groups";
                break;
        }
        return txt;
    }

    /**
     * Returns null for the two ratios, Penalties, Total Number of Groups and any unmatched name.
     * onItemClicked filters out the named ones before calling, so only names outside these cases
     * reach the detail query with null. Matching is exact and case-sensitive.
     */
    private Metric getAPIParamAccordingToName(String name){
        switch (name){
            case "Fleet Distance":
                return Metric.FLEET_DISTANCE;
            case "Running Time":
                return Metric.RUNNING_TIME;
            case "Idling Time":
                return Metric.IDLING_TIME;
            case "Halt Time":
                return Metric.HALT_TIME;
            case "Idle to Run Ratio":
                return null;
            case "Halt to Run Ratio":
                return null;
            case "Fleet Utilization":
                return Metric.FLEET_UTILIZATION;
            case "Average Fleet Score":
                return Metric.FLEET_SCORE;
            case "Penalties":
                return null;
            case "Most No-GPS Vehicle":
                return Metric.MOST_NO_GPS_VEHICLE;
            case "Most OFFLINE Vehicle":
                return Metric.MOST_OFFLINE_VEHICLE;
            case "Most Running Vehicle":
                return Metric.MOST_RUNNING_VEHICLE;
            case "Most Idle Vehicle":
                return Metric.MOST_IDLE_VEHICLE;
            case "Most Halted Vehicle":
                return Metric.MOST_HALTED_VEHICLE;
            case "Most Running Hour":
                return Metric.TIME_OF_DAY_MOST_RUNNING;
            case "Most Idling Hour":
                return Metric.TIME_OF_DAY_MOST_IDLING;
            case "Most Halted Hour":
                return Metric.TIME_OF_DAY_MOST_HALTED;
            case "Total Number of Groups":
                return null;
            default:
                return null;
        }
    }

}
