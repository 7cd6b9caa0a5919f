/*
 * Shows fleet telematics analytics as a two-column grid of metric tiles. For a chosen metric, it
 * also shows a bottom sheet that lists per-vehicle details and can be filtered by vehicle number.
 * onCreateView wires the views and sends the summary query for the current time range; the summary
 * success handler turns the response into labelled entries and rebuilds the grid. A label passed
 * to onItemClicked is stored in analyticsType, mapped to a Metric and sent as a detail query,
 * whose success handler refills the shared detail list and expands the sheet. The spinner and
 * pull-to-refresh both resend the summary query, and timeRange is the single range used by summary
 * and detail requests alike.
 */
package com.ralrerel.iocl.fragments.telematics.analytics;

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
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.AnalyticsGraphQLNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.type.Metric;
import com.ralrerel.iocl.type.TimeRange;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The fragment is its own pull-to-refresh listener, spinner listener and network callback target,
 * so all of those events land on this one instance and share its fields.
 */
public class FleetAnalyticsFragment extends Fragment implements AnalyticsGraphQLNetworkCallbackHandler,
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener {

    public static final String TAG = FleetAnalyticsFragment.class.getSimpleName();
    @BindView(R.id.swiperefresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.filter_tv)
    public TextView mFilterTv;
    @BindView(R.id.layers_spinner)
    Spinner mSpinner;
    @BindView(R.id.vehicle_no_EdtTxt)
    public AppCompatEditText mVehicleNoEditText;
    @BindView(R.id.recyclerView2)
    RecyclerView mAnalyticsRecyclerView;
    @BindView(R.id.fleet_analytics_bottom_sheet)
    ConstraintLayout mFleetAnalyticsBottomSheet;
    @BindView(R.id.best_worst_layout)
    ConstraintLayout mBestWorstLayout;
    @BindView(R.id.category_name)
    public TextView mCategoryName;
    @BindView(R.id.category_info)
    public TextView mCategoryInfo;
    @BindView(R.id.value)
    public TextView mCategoryHeaderName;
    @BindView(R.id.change)
    public TextView mCategoryHeaderValueChange;
    @BindView(R.id.best_vehicle_number)
    public TextView mBestVehicleNumber;
    @BindView(R.id.worst_vehicle_number)
    public TextView mWorstVehicleNumber;
    @BindView(R.id.close_btn)
    AppCompatImageView mCloseBtn;
    /**
     * Built in onCreateView with this fragment as its callback target, so query results come back
     * through the four onAnalytics... methods below.
     */
    private AnalyticsGraphQLNetworkCallHandler analyticsGraphQLNetworkCallHandler;
    private WPProgressDialog wpProgressDialog;
    private PreferenceManager mPreferenceManager;
    /**
     * Starts at DAY and is changed only by onItemSelected; onRefresh and onItemClicked reuse it,
     * so a detail query covers the same range as the grid on screen.
     */
    private TimeRange timeRange = TimeRange.DAY;
    private Context mContext;
    /**
     * Backing list for the metric grid; it is cleared and refilled on each summary success, then
     * handed to a freshly built grid adapter.
     */
    private List<FleetAnalyticsDatum> fleetAnalyticsData = new ArrayList<>();
    /**
     * Backing list for the detail sheet. The detail adapter is built with this same list object,
     * and setBottomSheetData replaces its contents in place rather than reassigning the field.
     */
    private List<GetFleetAnalyticsDetailQuery.Detail> fleetAnalyticsDetailedList = new ArrayList<>();
    private FragmentActivity mFragmentActivity;
    /**
     * Stays false until the spinner's first onItemSelected, which only flips it. A Spinner reports
     * its initial selection once an adapter is set, and onCreateView already sends the DAY query,
     * so that first callback must not send another.
     */
    private boolean isFirstTime = false;
    private BottomSheetBehavior sheetBehavior;
    private FleetMoreInfoAnalyticsGraphQlGridViewAdapter fleetMoreInfoAnalyticsGraphQlGridViewAdapter;
    /**
     * Label of the last tapped metric, empty until onItemClicked runs. It picks the header text,
     * the best/worst order and whether a detail query is sent.
     */
    private String analyticsType = "";
    /**
     * Only ever reset to empty in this class; setBottomSheetData checks it before applying search
     * text to the edit box.
     */
    private String isSearchStatus = "";

    public static FleetAnalyticsFragment newInstance() {
        return new FleetAnalyticsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.analytics_fragment, container, false);
        ButterKnife.bind(this, view);

        // Both fields hold the host activity from here on; later resource lookups and the progress
        // dialog go through mContext.
        mContext = getActivity();
        mFragmentActivity = getActivity();
        mPreferenceManager = PreferenceManager.getInstance();
        analyticsGraphQLNetworkCallHandler = new AnalyticsGraphQLNetworkCallHandler(this);
        wpProgressDialog = new WPProgressDialog(mContext);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.tab_indicator_color));
        // hitAnalyticsApi depends on mPreferenceManager and the call handler set just above.
        // setAnalyticsAdapter must run before seOnTextChangeListener, because the watcher it
        // installs calls the detail adapter.
        setFilterSpinner();
        hitAnalyticsApi(timeRange);
        setBottomSheet();
        setAnalyticsAdapter();
        seOnTextChangeListener();
        // After 300 ms this collapses the sheet to its peek height, but only if the sheet is
        // expanded by then; otherwise the hidden state set in setBottomSheet stays.
        new Handler().postDelayed(() -> bottomSheetClose(), 300);

        return view;
    }

    /**
     * Fills and expands the bottom sheet for the current analyticsType from one detail response.
     * Any exception from these steps is swallowed by the outer catch, which also skips
     * bottomSheetOpen. With an empty analyticsType, only the expand step runs.
     */
    private void setBottomSheetData(GetFleetAnalyticsDetailQuery.FleetAnalyticsDetail fleetAnalyticsDetail) {
        try {
            if (!analyticsType.equalsIgnoreCase("")) {
                mCategoryName.setText(analyticsType);
                mCategoryInfo.setText(getCategoryTextAccordingToName(analyticsType));
                // These four labels hide the change column. The same four appear in onItemClicked,
                // so the two lists must be changed together.
                if (analyticsType.equalsIgnoreCase("Fleet Utilization") ||
                        analyticsType.equalsIgnoreCase("Average Fleet Score") ||
                        analyticsType.equalsIgnoreCase("Most No-GPS Vehicle") ||
                        analyticsType.equalsIgnoreCase("Most OFFLINE Vehicle")) {
                    mCategoryHeaderValueChange.setVisibility(View.GONE);
                } else {
                    mCategoryHeaderValueChange.setVisibility(View.VISIBLE);
                }

                try {
                    // The best/worst row is shown only when highlights and both of its best and
                    // worst parts are present. The vehicle numbers themselves come from the two
                    // ends of details(), not from highlights.
                    if (fleetAnalyticsDetail.highlights() != null && Objects.requireNonNull(fleetAnalyticsDetail.highlights()).best() != null &&
                            Objects.requireNonNull(fleetAnalyticsDetail.highlights()).worst() != null) {
                        List<GetFleetAnalyticsDetailQuery.Detail> bestWorstItems = fleetAnalyticsDetail.details();
                        if (bestWorstItems != null) {
                            // For Fleet Utilization and Running Time, the first entry counts as
                            // best and the last as worst; every other label reverses this.
                            // Example: details [A, B, C] under Running Time gives best A and worst
                            // C, while under Fleet Distance it gives best C and worst A. A
                            // one-entry list shows the same vehicle twice, and an empty list makes
                            // get(0) throw, so the catch hides the row.
                            if (analyticsType.equalsIgnoreCase("Fleet Utilization") ||
                                    analyticsType.equalsIgnoreCase("Running Time")) {
                                mBestVehicleNumber.setText(bestWorstItems.get(0).vehicleNumber());
                                mWorstVehicleNumber.setText(bestWorstItems.get(bestWorstItems.size() - 1).vehicleNumber());
                            } else {
                                mWorstVehicleNumber.setText(bestWorstItems.get(0).vehicleNumber());
                                mBestVehicleNumber.setText(bestWorstItems.get(bestWorstItems.size() - 1).vehicleNumber());
                            }
                        }
                        mBestWorstLayout.setVisibility(View.VISIBLE);
                    } else {
                        mBestWorstLayout.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    mBestWorstLayout.setVisibility(View.GONE);
                }

                // Contents are swapped in place so the adapter built over this list sees the new
                // rows. A null details() makes requireNonNull throw, which the outer catch
                // swallows, so the sheet is not expanded.
                if (fleetAnalyticsDetailedList != null) {
                    fleetAnalyticsDetailedList.clear();
                    fleetAnalyticsDetailedList.addAll(Objects.requireNonNull(fleetAnalyticsDetail.details()));
                    fleetMoreInfoAnalyticsGraphQlGridViewAdapter.notifyDataSetChanged();

                    // When no search text is pending, the edit box is cleared, the cursor is put
                    // at its end (position 0), and the list is refiltered with an empty string.
                    // Setting the text also fires the watcher in seOnTextChangeListener, which
                    // filters once more.
                    if (isSearchStatus.equalsIgnoreCase("")) {
                        mVehicleNoEditText.setText(isSearchStatus);
                        mVehicleNoEditText.setSelection(Objects.requireNonNull(mVehicleNoEditText.getText()).length());
                        fleetMoreInfoAnalyticsGraphQlGridViewAdapter.filterList(isSearchStatus, fleetAnalyticsDetailedList);
                        isSearchStatus = "";
                    }
                }
            }
            bottomSheetOpen();
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the detail list filtered as the vehicle number is typed, and lets the close button
     * collapse the sheet. It relies on the detail adapter already existing.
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
                // Each edit passes the whole current text and the full detail list to the
                // adapter's filter.
                fleetMoreInfoAnalyticsGraphQlGridViewAdapter.filterList(editable.toString(), fleetAnalyticsDetailedList);
            }
        });

        mCloseBtn.setOnClickListener(view -> bottomSheetClose());
    }

    /**
     * The adapter receives the analyticsType current at creation, which is empty at startup;
     * onItemClicked later pushes the chosen label through setListType.
     */
    private void setAnalyticsAdapter() {
        try {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            mAnalyticsRecyclerView.setLayoutManager(mLayoutManager);

            fleetMoreInfoAnalyticsGraphQlGridViewAdapter = new FleetMoreInfoAnalyticsGraphQlGridViewAdapter(mContext, analyticsType, fleetAnalyticsDetailedList);
            mAnalyticsRecyclerView.setAdapter(fleetMoreInfoAnalyticsGraphQlGridViewAdapter);
        } catch (Exception e) {
        }
    }

    /**
     * Each call builds a new two-column grid adapter over fleetAnalyticsData and makes the grid
     * visible again after onItemSelected hid it.
     */
    private void setupRecycleViewGrid() {
        try {
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), (int) 2, RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(mLayoutManager);
            FleetAnalyticsGraphQlGridViewAdapter mAdapter = new FleetAnalyticsGraphQlGridViewAdapter(FleetAnalyticsFragment.this, mContext, fleetAnalyticsData);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes the host is FleetAnalyticsActivity. A different host or a detached
        // fragment throws here, and the catch leaves both the title and the screen tracking
        // undone.
        try {
            ((FleetAnalyticsActivity) Objects.requireNonNull(getActivity())).setTitle(mContext.getResources().getString(R.string.analytics));
            IOCLXtraPowerApplication.getInstance().trackScreen(mContext.getResources().getString(R.string.analytics));
        } catch (Exception ignored) {
        }
    }

    // GraphQl Response Handling
    @Override
    public void onAnalyticsGraphQLSuccess(GetFleetAnalyticsQuery.FleetAnalytics fleetAnalyticsData) {
        // Stops the loading indicators, then rebuilds fleetAnalyticsData in a fixed tile order,
        // adding an entry only for metrics present in the response.
        try {
            stopDialog();
            swipeRefresh(false);
            // A null response leaves the previous entries in place, but the grid is still rebuilt
            // from them below.
            if (fleetAnalyticsData != null) {
                if (this.fleetAnalyticsData != null) {
                    this.fleetAnalyticsData.clear();
                }
                // Only the first four metrics carry a Change built from their change percentage.
                // If change() is null, requireNonNull throws and the catch only stops the dialog,
                // so the list stays partly filled and the grid is not rebuilt.
                if (fleetAnalyticsData.fleetDistance() != null) {
                    Change change = new Change(Objects.requireNonNull(Objects.requireNonNull(fleetAnalyticsData.fleetDistance()).change()).percentage());
                    FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Fleet Distance", Objects.requireNonNull(fleetAnalyticsData.fleetDistance()).value(), change);
                    this.fleetAnalyticsData.add(datum);
                }
                if (fleetAnalyticsData.runningTime() != null) {
                    Change change = new Change(Objects.requireNonNull(Objects.requireNonNull(fleetAnalyticsData.runningTime()).change()).percentage());
                    FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Running Time", Objects.requireNonNull(fleetAnalyticsData.runningTime()).value(), change);
                    this.fleetAnalyticsData.add(datum);
                }
                if (fleetAnalyticsData.idlingTime() != null) {
                    Change change = new Change(Objects.requireNonNull(Objects.requireNonNull(fleetAnalyticsData.idlingTime()).change()).percentage());
                    FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Idling Time", Objects.requireNonNull(fleetAnalyticsData.idlingTime()).value(), change);
                    this.fleetAnalyticsData.add(datum);
                }
                if (fleetAnalyticsData.haltTime() != null) {
                    Change change = new Change(Objects.requireNonNull(Objects.requireNonNull(fleetAnalyticsData.haltTime()).change()).percentage());
                    FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Halt Time", Objects.requireNonNull(fleetAnalyticsData.haltTime()).value(), change);
                    this.fleetAnalyticsData.add(datum);
                }
                // From here on, entries are built with a null change.
                if (fleetAnalyticsData.idleToRunRatio() != null) {
                    FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Idle to Run Ratio",
                            Objects.requireNonNull(fleetAnalyticsData.idleToRunRatio()).value(), null);
                    this.fleetAnalyticsData.add(datum);
                }
                if (fleetAnalyticsData.haltToRunRatio() != null) {
                    FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Halt to Run Ratio",
                            Objects.requireNonNull(fleetAnalyticsData.haltToRunRatio()).value(), null);
                    this.fleetAnalyticsData.add(datum);
                }
                if (fleetAnalyticsData.fleetUtilization() != null) {
                    FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Fleet Utilization",
                            Objects.requireNonNull(fleetAnalyticsData.fleetUtilization()).value(), null);
                    this.fleetAnalyticsData.add(datum);
                }
                if (fleetAnalyticsData.averageFleetScore() != null) {
                    FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Average Fleet Score",
                            Objects.requireNonNull(fleetAnalyticsData.averageFleetScore()).value(), null);
                    this.fleetAnalyticsData.add(datum);
                }
                if (fleetAnalyticsData.penalties() != null) {
                    FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Penalties",
                            Objects.requireNonNull(fleetAnalyticsData.penalties()).value(), null);
                    this.fleetAnalyticsData.add(datum);
                }
                // The four "Most ... Vehicle" metrics fall back to the na string when their value
                // is null, so their tile still appears. The other metrics pass their value through
                // as is.
                if (fleetAnalyticsData.mostNoGPSVehicle() != null) {
                    if (fleetAnalyticsData.mostNoGPSVehicle().value() != null) {
                        FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Most No-GPS Vehicle",
                                Objects.requireNonNull(fleetAnalyticsData.mostNoGPSVehicle()).value(), null);
                        this.fleetAnalyticsData.add(datum);
                    } else {
                        FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Most No-GPS Vehicle",
                                mContext.getResources().getString(R.string.na), null);
                        this.fleetAnalyticsData.add(datum);
                    }
                }
                if (fleetAnalyticsData.mostOfflineVehicle() != null) {
                    if (fleetAnalyticsData.mostOfflineVehicle().value() != null) {
                        FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Most OFFLINE Vehicle",
                                Objects.requireNonNull(fleetAnalyticsData.mostOfflineVehicle()).value(), null);
                        this.fleetAnalyticsData.add(datum);
                    } else {
                        FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Most OFFLINE Vehicle",
                                mContext.getResources().getString(R.string.na), null);
                        this.fleetAnalyticsData.add(datum);
                    }
                }
                if (fleetAnalyticsData.mostRunningVehicle() != null) {
                    if (fleetAnalyticsData.mostRunningVehicle().value() != null) {
                        FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Most Running Vehicle",
                                Objects.requireNonNull(fleetAnalyticsData.mostRunningVehicle()).value(), null);
                        this.fleetAnalyticsData.add(datum);
                    } else {
                        FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Most Running Vehicle",
                                mContext.getResources().getString(R.string.na), null);
                        this.fleetAnalyticsData.add(datum);
                    }
                }
                if (fleetAnalyticsData.mostIdleVehicle() != null) {
                    if (fleetAnalyticsData.mostIdleVehicle().value() != null) {
                        FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Most Idle Vehicle",
                                Objects.requireNonNull(fleetAnalyticsData.mostIdleVehicle()).value(), null);
                        this.fleetAnalyticsData.add(datum);
                    } else {
                        FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Most Idle Vehicle",
                                mContext.getResources().getString(R.string.na), null);
                        this.fleetAnalyticsData.add(datum);
                    }
                }
                if (fleetAnalyticsData.mostHaltedVehicle() != null) {
                    if (fleetAnalyticsData.mostHaltedVehicle().value() != null) {
                        FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Most Halted Vehicle",
                                Objects.requireNonNull(fleetAnalyticsData.mostHaltedVehicle()).value(), null);
                        this.fleetAnalyticsData.add(datum);
                    } else {
                        FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Most Halted Vehicle",
                                mContext.getResources().getString(R.string.na), null);
                        this.fleetAnalyticsData.add(datum);
                    }
                }
                // The hour metrics and the group count pass their value through unchanged; nothing
                // here replaces a null value.
                if (fleetAnalyticsData.mostRunningTime() != null) {
                    FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Most Running Hour",
                            Objects.requireNonNull(fleetAnalyticsData.mostRunningTime()).value(), null);
                    this.fleetAnalyticsData.add(datum);
                }
                if (fleetAnalyticsData.mostIdlingTime() != null) {
                    FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Most Idling Hour",
                            Objects.requireNonNull(fleetAnalyticsData.mostIdlingTime()).value(), null);
                    this.fleetAnalyticsData.add(datum);
                }
                if (fleetAnalyticsData.mostHaltedTime() != null) {
                    FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Most Halted Hour",
                            Objects.requireNonNull(fleetAnalyticsData.mostHaltedTime()).value(), null);
                    this.fleetAnalyticsData.add(datum);
                }
                if (fleetAnalyticsData.totalNumberOfGroups() != null) {
                    FleetAnalyticsDatum datum = new FleetAnalyticsDatum("Total Number of Groups",
                            Objects.requireNonNull(fleetAnalyticsData.totalNumberOfGroups()).value(), null);
                    this.fleetAnalyticsData.add(datum);
                }
            }
            // The grid is rebuilt on the UI thread. If the fragment is detached, requireNonNull
            // throws and the catch only stops the dialog.
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> setupRecycleViewGrid());
        } catch (Exception e) {
            stopDialog();
        }
    }

    @Override
    public void onAnalyticsGraphQLFailure(String errorMessage, boolean isErrorAuthenticationFailure) {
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

    @Override
    public void onAnalyticsDetailsGraphQLSuccess(GetFleetAnalyticsDetailQuery.FleetAnalyticsDetail fleetAnalyticsDetail) {
        try {
            stopDialog();
            swipeRefresh(false);
            if (fleetAnalyticsDetail != null) {
                if (getActivity() == null) {
                    return;
                }
                if (!analyticsType.equalsIgnoreCase("Most Halted Hour")) {
                    getActivity().runOnUiThread(() -> setBottomSheetData(fleetAnalyticsDetail));
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAnalyticsDetailsGraphQLFailure(String errorMessage, boolean isErrorAuthenticationFailure) {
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

    @Override
    public void onRefresh() {
        try {
            swipeRefresh(true);
            hitAnalyticsApi(timeRange);
        } catch (Exception e) {
        }
    }

    //APIs
    private void hitAnalyticsApi(TimeRange timeRange) {
        try {
            if (!mPreferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")) {
                if (Utils.isNetworkAvailable(mContext)) {
                    showDialog();
                    analyticsGraphQLNetworkCallHandler.getAnalytics(timeRange);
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
        }
    }

    /**
     * Uses the same two gates as hitAnalyticsApi, but a skipped call only stops the dialog. The
     * metric can be null for labels without a mapping, although onItemClicked never sends those
     * labels here.
     */
    private void hitAnalyticsDetailsApi(Metric metric, TimeRange timeRange) {
        try {
            if (!mPreferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")) {
                if (Utils.isNetworkAvailable(mContext)) {
                    showDialog();
                    analyticsGraphQLNetworkCallHandler.getAnalyticsDetails(metric, timeRange);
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
     * Posts to the UI thread because it is called from network result handlers; it does nothing
     * once the fragment is detached.
     */
    public void swipeRefresh(boolean refreshStatus) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> mSwipeRefreshLayout.setRefreshing(refreshStatus));
    }

    // Filter Spinner
    private void setFilterSpinner() {
        try {
            if (getActivity() == null) {
                return;
            }
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                    R.array.dashboard_filter_array, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinner.setAdapter(adapter);
            mSpinner.setOnItemSelectedListener(this);
            mFilterTv.setOnClickListener(view -> getActivity().runOnUiThread(mSpinner::performClick));
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            String selectedText = (String) mSpinner.getSelectedItem();
            mFilterTv.setText(selectedText);
            if (isFirstTime) {
                mRecyclerView.setVisibility(View.GONE);
                if (selectedText.equalsIgnoreCase(mContext.getResources()
                        .getString(R.string.last_day))) {
                    timeRange = TimeRange.DAY;
                    hitAnalyticsApi(timeRange);
                } else if (selectedText.equalsIgnoreCase(mContext.getResources()
                        .getString(R.string.last_week))) {
                    timeRange = TimeRange.WEEK;
                    hitAnalyticsApi(timeRange);
                } else {
                    timeRange = TimeRange.MONTH;
                    hitAnalyticsApi(timeRange);
                }
            } else {
                isFirstTime = true;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The sheet starts hideable and hidden, with a 100-pixel peek height for later collapses; its
     * state callback does nothing.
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

        } catch (Exception e) {
        }
    }

    /**
     * Both dialog helpers do nothing while wpProgressDialog is null, which is only the case before
     * onCreateView has run.
     */
    private void showDialog() {
        if (wpProgressDialog != null) {
            wpProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
        }
    }

    private void stopDialog() {
        if (wpProgressDialog != null) {
            wpProgressDialog.stop();
        }
    }

    /**
     * Public entry point for a chosen metric label. It stores the label, passes it to the detail
     * adapter and sets the change column's visibility. Idle to Run Ratio, Halt to Run Ratio,
     * Penalties, Most Running Hour, Most Idling Hour and Total Number of Groups send no detail
     * query. Every other label clears the adapter's search and queries details for the current
     * timeRange.
     */
    public void onItemClicked(String analyticsType) {
        this.analyticsType = analyticsType;
        if (fleetMoreInfoAnalyticsGraphQlGridViewAdapter != null) {
            fleetMoreInfoAnalyticsGraphQlGridViewAdapter.setListType(analyticsType);
        }
        if (analyticsType.equalsIgnoreCase("Fleet Utilization") ||
                analyticsType.equalsIgnoreCase("Average Fleet Score") ||
                analyticsType.equalsIgnoreCase("Most No-GPS Vehicle") ||
                analyticsType.equalsIgnoreCase("Most OFFLINE Vehicle")) {
            mCategoryHeaderValueChange.setVisibility(View.GONE);
        } else {
            mCategoryHeaderValueChange.setVisibility(View.VISIBLE);
        }

        if (!analyticsType.equalsIgnoreCase("Idle to Run Ratio") && !analyticsType.equalsIgnoreCase("Halt to Run Ratio") &&
                !analyticsType.equalsIgnoreCase("Penalties") && !analyticsType.equalsIgnoreCase("Most Running Hour") &&
                !analyticsType.equalsIgnoreCase("Most Idling Hour") && !analyticsType.equalsIgnoreCase("Total Number of Groups")) {
            fleetMoreInfoAnalyticsGraphQlGridViewAdapter.clearListSearch();
            hitAnalyticsDetailsApi(getAPIParamAccordingToName(analyticsType), timeRange);
        }
    }

    /**
     * Acts only from the expanded state. Turning hideable off makes the sheet settle at the
     * 100-pixel peek instead of hiding.
     */
    private void bottomSheetClose() {
        if (sheetBehavior != null) {
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setHideable(false);
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                sheetBehavior.setPeekHeight(100);
            }
        }
    }

    /**
     * Expands the sheet unless it is already expanded, first turning hideable off so it can no
     * longer be dismissed fully by dragging.
     */
    private void bottomSheetOpen() {
        if (sheetBehavior != null) {
            if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setHideable(false);
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    /**
     * Returns the description for a label and, as a side effect, sets the header column name for
     * labels that have a detail value column. The ratio, Penalties and group-count labels return
     * the label itself, the "Most ... Hour" cases leave the header unchanged, and an unmatched
     * label returns an empty string.
     */
    private String getCategoryTextAccordingToName(String analyticsType) {
        String text = "";
        switch (analyticsType) {
            case "Fleet Distance":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.distance_inKM));
                text = mContext.getResources().getString(R.string.fleet_distance_analytics_details_text);
                break;

            case "Running Time":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.runningTime));
                text = mContext.getResources().getString(R.string.running_time_analytics_details_text);
                break;

            case "Idling Time":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.idlingTime));
                text = mContext.getResources().getString(R.string.idling_time_analytics_details_text);
                break;

            case "Halt Time":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.haltTime));
                text = mContext.getResources().getString(R.string.halted_time_analytics_details_text);
                break;

            case "Idle to Run Ratio":
                text = "Idle to Run Ratio";
                break;

            case "Halt to Run Ratio":
                text = "Halt to Run Ratio";
                break;

            case "Fleet Utilization":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.status));
                text = mContext.getResources().getString(R.string.fleet_utilization_analytics_details_text);
                break;

            case "Average Fleet Score":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.vehicle_score));
                text = mContext.getResources().getString(R.string.average_fleet_score_analytics_details_text);
                break;

            case "Penalties":
                text = "Penalties";
                break;

            case "Most No-GPS Vehicle":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.no_gps_count));
                text = mContext.getResources().getString(R.string.most_no_gps_vehicle_analytics_details_text);
                break;

            case "Most OFFLINE Vehicle":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.offline_count));
                text = mContext.getResources().getString(R.string.most_offline_vehicle_analytics_details_text);
                break;

            case "Most Running Vehicle":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.runningTime));
                text = mContext.getResources().getString(R.string.most_running_vehicle_analytics_details_text);
                break;

            case "Most Idle Vehicle":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.idlingTime));
                text = mContext.getResources().getString(R.string.most_idle_vehicle_analytics_details_text);
                break;

            case "Most Halted Vehicle":
                mCategoryHeaderName.setText(mContext.getResources().getString(R.string.haltTime));
                text = mContext.getResources().getString(R.string.most_halted_vehicle_analytics_details_text);
                break;

            case "Most Running Hour":
                text = mContext.getResources().getString(R.string.most_running_hour_analytics_details_text);
                break;

            case "Most Idling Hour":
                text = mContext.getResources().getString(R.string.most_idling_hour_analytics_details_text);
                break;

            case "Most Halted Hour":
                text = mContext.getResources().getString(R.string.most_halted_hour_analytics_details_text);
                break;

            case "Total Number of Groups":
                text = "Total Number of Groups";
                break;
        }
        return text;
    }

    /**
     * Maps a tile label to its query Metric; the four grouped labels and any unmatched label
     * return null. The switch matches case-sensitively, unlike the equalsIgnoreCase checks
     * elsewhere, so labels must be spelled exactly as onAnalyticsGraphQLSuccess builds them.
     */
    private Metric getAPIParamAccordingToName(String analyticsType) {
        Metric metric = null;
        switch (analyticsType) {
            case "Fleet Distance":
                metric = Metric.FLEET_DISTANCE;
                break;
            case "Running Time":
                metric = Metric.RUNNING_TIME;
                break;
            case "Idling Time":
                metric = Metric.IDLING_TIME;
                break;
            case "Halt Time":
                metric = Metric.HALT_TIME;
                break;
            case "Fleet Utilization":
                metric = Metric.FLEET_UTILIZATION;
                break;
            case "Average Fleet Score":
                metric = Metric.FLEET_SCORE;
                break;
            case "Most No-GPS Vehicle":
                metric = Metric.MOST_NO_GPS_VEHICLE;
                break;
            case "Most OFFLINE Vehicle":
                metric = Metric.MOST_OFFLINE_VEHICLE;
                break;
            case "Most Running Vehicle":
                metric = Metric.MOST_RUNNING_VEHICLE;
                break;
            case "Most Idle Vehicle":
                metric = Metric.MOST_IDLE_VEHICLE;
                break;
            case "Most Halted Vehicle":
                metric = Metric.MOST_HALTED_VEHICLE;
                break;
            case "Most Running Hour":
                metric = Metric.TIME_OF_DAY_MOST_RUNNING;
                break;
            case "Most Idling Hour":
                metric = Metric.TIME_OF_DAY_MOST_IDLING;
                break;
            case "Most Halted Hour":
                metric = Metric.TIME_OF_DAY_MOST_HALTED;
                break;
            case "Idle to Run Ratio":
            case "Halt to Run Ratio":
            case "Penalties":
            case "Total Number of Groups":
                break;
        }
        return metric;
    }
}
