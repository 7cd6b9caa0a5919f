/*
 * Shows a vehicle's travelled route for a chosen time range as a map track, with a speed chart
 * whose bars line up with the track points. Once the map is ready, hitApi requests the travel
 * history and the vehicle's configured speed limit. The history callback drops repeated positions
 * into trackerLogs, counts harsh events and hands the list to parseDataAndSetChart. That method
 * keeps every fifth point and builds the chart, markers and coloured polylines on the UI thread.
 * Tapping a bar moves the vehicle marker to the matching point, because chart x values are indexes
 * into mDirectionApiPointsLogs. The maxSpeed field is 200 until the configuration callback
 * replaces it, and it decides red bars, red track segments and the overspeed icon when each is
 * drawn.
 */
package com.ralrerel.iocl.activities.telematics.telematicsgrapghql;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.model.LatLng;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.TravelHistory.GetDriverNumberAndSpeedLimitQuery;
import com.ralrerel.iocl.TravelHistory.GetTravelHistoryQuery;
import com.ralrerel.iocl.Trips.GetTripRouteQuery;
import com.ralrerel.iocl.Trips.GetTripsQuery;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.activities.telematics.TelematicsTabsActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.DateTimeClear;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.RoutePlaybackGraphQLCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.TelematicsTripGraphQLCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.VehicleConfigurationGraphQLCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.performancesummary.PerformanceSummaryCommonCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.CommonPerformanceSummaryData;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryDrivingStatistics;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryTripResponse;
import com.ralrerel.iocl.model.telematicsmodel.routeplayback.RoutePlayBackData;
import com.ralrerel.iocl.model.telematicsmodel.routeplayback.RouteplaybackDataGraphQL;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.RoutePlaybackGraphQLNetworkCallbackHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.TelematicsTripGraphQLNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.VehicleConfigurationGraphQLCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateAndTimePickerDialog;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.utils.MapUtils;
import com.ralrerel.iocl.utils.PolyLineUtils;
import com.ralrerel.iocl.utils.RoutePlaybackMarkerViewGraphQL;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The activity is its own callback target. Network handlers report travel history, trip,
 * configuration and login results through the implemented interfaces, the date and time pickers
 * report picks, the chart reports bar selections and the number progress bar reports progress.
 * Many of the interface methods are implemented as empty bodies.
 */
public class RoutePlayBackGraphQLWithChartActivity extends AppCompatActivity implements OnMapReadyCallback, DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, DateTimeClear, PerformanceSummaryCommonCallbackHandler,
        RoutePlaybackGraphQLCallbackHandler, TelematicsTripGraphQLCallbackHandler,
        VehicleConfigurationGraphQLCallbackHandler, LoginNetworkCallbackHandler, OnChartValueSelectedListener, OnProgressBarListener {
    /**
     * Log tag for this screen, also handed to the date and time picker dialog in clickStartDate
     * and clickEndDate.
     */
    public static final String TAG = RoutePlayBackGraphQLWithChartActivity.class.getSimpleName();
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;
    @BindView(R.id.start_end_date_ll)
    public LinearLayout start_end_date_ll;
    @BindView(R.id.retry_ll)
    public LinearLayout retryLl;
    @BindView(R.id.driving_statics_fab)
    public FloatingActionButton drivingStaticsFab;
    @BindView(R.id.startdate_rl)
    public RelativeLayout startdate_rl;
    @BindView(R.id.end_date_rl)
    public RelativeLayout end_date_rl;
    @BindView(R.id.update_ll)
    public ImageView update_ll;
    @BindView(R.id.startDate_text)
    public TextView mStartDateText;
    @BindView(R.id.end_date_text)
    public TextView mEndDateText;
    @BindView(R.id.map_layersIv)
    public ImageView mapLayersIv;
    @BindView(R.id.vehicle_no_text)
    public TextView vehicleNoTv;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.numberbar1)
    public NumberProgressBar numberProgressBar;
    @BindView(R.id.error_details_text)
    public TextView errorDetailsText;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    float maxZoom = 17;
    /**
     * Applied as the map's minimum zoom preference in onMapReady, so the user cannot zoom out past
     * level 5.
     */
    float minZoom = 5;
    /**
     * Passed to the driving statistics screen. clearData resets it to an empty string, and it is
     * filled from the response's stop count only when that count is non-null.
     */
    String stoppageCount = "";
    ActionBar actionBar;
    private WPProgressDialog mProgressDialog;
    private Context mContext;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private RoutePlaybackGraphQLNetworkCallbackHandler routePlaybackGraphQLNetworkCallbackHandler;
    private TelematicsTripGraphQLNetworkCallHandler telematicsTripGraphQLNetworkCallHandler;
    private VehicleConfigurationGraphQLCallHandler vehicleConfigurationGraphQLCallHandler;
    PreferenceManager preferenceManager;
    SupportMapFragment mapFragment;
    private GoogleMap mapView;
    /**
     * Points kept after parseAPIDataAndPutIntoOldModel drops repeated positions. They are the
     * source for the harsh-event counts and for addStoppage, which scans all of them, not just the
     * thinned chart points.
     */
    List<RouteplaybackDataGraphQL> trackerLogs = new ArrayList<>();
    /**
     * After a successful response this field refers to the same list object as trackerLogs, so
     * clearing either one in clearData empties both.
     */
    List<RouteplaybackDataGraphQL> trackerLogsUpdate = new ArrayList<>();
    PolyLineUtils polyLineUtilsObj = new PolyLineUtils();
    /**
     * The list that the chart and the map playback read. setDataChart replaces it with the thinned
     * list, so chart entry x equals the index of its point here, and each point's heading angle is
     * written into these same objects.
     */
    List<RouteplaybackDataGraphQL> mDirectionApiPointsLogs = new ArrayList<>();
    /**
     * Holds one position per kept point after a successful response; it is rebuilt as a new list
     * each time and cleared by clearData.
     */
    List<LatLng> mCapturedLocations = new ArrayList<>();
    /**
     * Runs the task queued by parseDataAndSetChart. onDestroy shuts it down, and
     * parseDataAndSetChart returns early once it is shut down.
     */
    ExecutorService executorServicePlayBack = Executors.newFixedThreadPool(50);
    /**
     * Both lists are recreated on every parseDataAndSetChart call; the second one becomes
     * mDirectionApiPointsLogs in setDataChart.
     */
    List<LatLng> latLngListFromTracksLogsUpdate;
    List<RouteplaybackDataGraphQL> trackerLogsUpdateWithFilter;
    PerformanceSummaryDrivingStatistics performanceSummaryDrivingStatistics = new PerformanceSummaryDrivingStatistics();
    /**
     * Set true only when the driving statistics callback delivers data, and forwarded to the
     * statistics screen under the extra key "boolean".
     */
    boolean isResponsePerformanceSummary = false;
    private String vehicleId = "";
    private String vehicleNummber;
    /**
     * Trip to load after a re-login from the trips flow; -1 when the intent carries no "tripId"
     * extra.
     */
    private int tripId = -1;
    /**
     * Both hold epoch timestamps as decimal strings, parsed with Long.parseLong by setBundleData
     * and retryBtnValidation; an empty string means not yet set.
     */
    private String fromDate = "";
    private String toDate = "";
    private String tabName = "";
    /**
     * Records which request failed with a logout so onLoginSuccess can repeat it. Only the two
     * values set in the failure callbacks trigger a retry.
     */
    private String from = "";
    /**
     * Speed threshold shared by the bar colours, the polyline segments and the selected-point
     * icon. A point counts as over the limit only when its speed is strictly greater.
     */
    private int maxSpeed = 200;
    private String type="";
    private DateAndTimePickerDialog fromDateAndTimePickerDialog, toDateAndTimePickerDialog;
    /**
     * Resource id of the field whose picker is open. onDateSet and onTimeSet switch on it to
     * choose which text to write, so it must be set before the dialog is shown.
     */
    private int datePickerInput;
    /**
     * True only when the intent supplied both dates and they parsed, which stops onCreate from
     * replacing them with today's range.
     */
    private boolean isToFromDateSet = false;
    /**
     * Harsh braking and acceleration counts for the current response only; both are reset before
     * counting and passed to the statistics screen.
     */
    private int harshBreakingCount = 0;
    private int harshAccelerationCount = 0;
    String distanceTraveled = "";
    /**
     * Ids of points that are stoppages. addStoppage compares each point's string id against every
     * entry, ignoring case.
     */
    List<String> stoppedTimes = new ArrayList<>();
    private CombinedChart sChart;
    /**
     * Vehicle marker created in showRouteOnMap and repositioned by the playback runnable and by
     * chart selections, so those paths need showRouteOnMap to have run first.
     */
    private Marker marker;
    long lStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_playback_activity);
        preferenceManager = PreferenceManager.getInstance();
        mContext = RoutePlayBackGraphQLWithChartActivity.this;
        // Binding must come before setBundleData, which writes the vehicle number and dates into
        // bound views, and before setupToolbar, which uses the bound toolbar.
        ButterKnife.bind(this);
        setBundleData();
        // Runs after setBundleData because the title includes the vehicle number read from the
        // intent.
        setupToolbar(mContext.getResources().getString(R.string.route_playback) + "-" + vehicleNummber);
        mProgressDialog = new WPProgressDialog(mContext);
        // The handlers are created here, before the map request below, because onMapReady calls
        // hitApi, which uses them.
        loginNetworkCallHandler = new LoginNetworkCallHandler(RoutePlayBackGraphQLWithChartActivity.this,RoutePlayBackGraphQLWithChartActivity.this);
        routePlaybackGraphQLNetworkCallbackHandler = new RoutePlaybackGraphQLNetworkCallbackHandler (RoutePlayBackGraphQLWithChartActivity.this);
        telematicsTripGraphQLNetworkCallHandler = new TelematicsTripGraphQLNetworkCallHandler(RoutePlayBackGraphQLWithChartActivity.this);
        vehicleConfigurationGraphQLCallHandler = new VehicleConfigurationGraphQLCallHandler(RoutePlayBackGraphQLWithChartActivity.this);

        // Without dates from the intent, the range defaults to today's midnight until now, set
        // both as timestamps and as readable field text.
        if (!isToFromDateSet) {
            mEndDateText.setText(DateUtils.setCurrentDateAndTime());
            mStartDateText.setText(DateUtils.getTodayDateTimeReadable());
            long startTime = DateUtils.getTodayNightTimeStampNonUTC();
            long endTime = DateUtils.getCurrentTimeStampNonUTC();
            fromDate = Long.toString(startTime);
            toDate = Long.toString(endTime);
            LogUtils.infoLog(TAG, "fromDate " + fromDate + " ........ " + toDate);
            LogUtils.infoLog(TAG, "fromDate..... " + mStartDateText.getText().toString().trim() + " ........ " + mEndDateText.getText().toString().trim());
        }
        sChart = findViewById(R.id.combined_chart);
        // Shown until setDataChart supplies data.
        sChart.setNoDataText("Loading...");
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.route_playback_map);
        // Loading starts only in onMapReady, because drawing the route needs the map.
        // requireNonNull throws here if the layout has no map fragment.
        Objects.requireNonNull(mapFragment).getMapAsync((OnMapReadyCallback) this);
    }

    /**
     * Reads the launch extras into fields. Any exception, such as a date extra that is not a
     * number, is swallowed. In that case isToFromDateSet stays false and onCreate overwrites
     * fromDate and toDate with today's range.
     */
    private void setBundleData() {
        try {
            Intent getDataIntent = getIntent();
            if (getDataIntent != null) {
                tripId = getDataIntent.getIntExtra("tripId", -1);
                tabName = getDataIntent.getStringExtra("tabname");
                vehicleId = getDataIntent.getStringExtra("vehicleId");
                vehicleNummber = getDataIntent.getStringExtra("vehiclenumber");
                type=getDataIntent.getStringExtra("reportType");
                fromDate = getDataIntent.getStringExtra("startDate");
                toDate = getDataIntent.getStringExtra("endDate");
                vehicleNoTv.setText("" + vehicleNummber);
                // Both dates must be present. With only one, the fields keep what onCreate sets
                // and isToFromDateSet stays false.
                if (fromDate != null && toDate != null) {
                    mStartDateText.setText(DateUtils.getReadableDateFromTimeStamp(Long.parseLong(fromDate)));
                    mEndDateText.setText(DateUtils.getReadableDateFromTimeStamp(Long.parseLong(toDate)));
                    isToFromDateSet = true;
                }
            }
        } catch (Exception ignored) {
        }

    }


    /**
     * Configures the map, centres it on the default coordinates and installs the info window
     * adapter. Only then does it start the requests, so every later drawing step has a map to draw
     * on.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mapView = googleMap;

        if (mapView == null) {
            return;
        }
        mapView.getUiSettings().setMapToolbarEnabled(false);
        mapView.setTrafficEnabled(false);
        mapView.setIndoorEnabled(false);
        mapView.setBuildingsEnabled(false);
        mapView.getUiSettings().setZoomControlsEnabled(false);
        mapView.getUiSettings().setRotateGesturesEnabled(true);
        mapView.setMinZoomPreference(minZoom);
        mapView.getUiSettings().setScrollGesturesEnabled(true);
        mapView.getUiSettings().setTiltGesturesEnabled(false);
        mapView.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        mapView.moveCamera(CameraUpdateFactory.newLatLng(new com.google.android.gms.maps.model.LatLng(Constant.DEFAULT_LAT, Constant.DEFAULT_LNG)));

        // The adapter builds custom contents for stoppage and idle markers, chosen by their
        // snippet text.
        mapView.setInfoWindowAdapter(new RoutePlayBackGraphQLWithChartActivity.InfoWindowAdapter());

        hitApi();

        LogUtils.infoLog(TAG, "onMapReady - End");
    }


    /**
     * Sends the travel history request and the speed-limit configuration request together. Without
     * a network nothing is sent and no message is shown, and any exception is swallowed.
     */
    public void hitApi() {
        try {
            if (Utils.isNetworkAvailable(mContext)) {
                // The trips tab sends the requests without checking the date fields; other tabs
                // need validation() to pass first.
                if (tabName != null && tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.trips))) {
                    showDialog();
                    LogUtils.infoLog(TAG, "telematics Api request " + DateUtils.getCurrentTimeStampNonUTC() + " lStartTime " + lStartTime);
                    LogUtils.infoLog(TAG, "fromDate " + fromDate + " toDate " + toDate);
                    routePlaybackGraphQLNetworkCallbackHandler.routePlayBackAPi(vehicleId, fromDate, toDate);
                    // The speed-limit request goes out alongside the history request; until its
                    // callback runs, maxSpeed keeps its current value.
                    vehicleConfigurationGraphQLCallHandler.getVehicleConfig(vehicleId, "");
                } else {
                    if (validation()) {
                        showDialog();
                        LogUtils.infoLog(TAG, "telematics Api request " + DateUtils.getCurrentTimeStampNonUTC() + " lStartTime " + lStartTime);
                        LogUtils.infoLog(TAG, "fromDate " + fromDate + " toDate " + toDate);
                        routePlaybackGraphQLNetworkCallbackHandler.routePlayBackAPi(vehicleId, fromDate, toDate);
                        vehicleConfigurationGraphQLCallHandler.getVehicleConfig(vehicleId, "");
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Repeats the trip request by tripId together with the configuration request. onLoginSuccess
     * calls it when the failed request came from the trips flow.
     */
    public void hitApiForTrips() {
        try {
            if (Utils.isNetworkAvailable(mContext)) {
                showDialog();
                telematicsTripGraphQLNetworkCallHandler.tripListGraphQL(tripId);
                vehicleConfigurationGraphQLCallHandler.getVehicleConfig(vehicleId, "");
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Turns the field texts into timestamp strings, then reloads. The trips tab reloads directly;
     * other tabs must pass retryBtnValidation first. clearData follows hitApi, and the success
     * callback clears again before filling, so each response starts from empty lists.
     */
    @OnClick(R.id.update_ll)
    public void clickUpdate() {
        try {
            // If DateUtils cannot convert a text, or Long.parseLong fails later in
            // retryBtnValidation, control ends in the catch below and nothing is sent.
            fromDate = DateUtils.convertTimeStampToDateRouteReplay(mStartDateText.getText().toString().trim());
            toDate = DateUtils.convertTimeStampToDateRouteReplay(mEndDateText.getText().toString().trim());
            LogUtils.infoLog(TAG, "fromDate " + fromDate + " ........ " + toDate);
            LogUtils.infoLog(TAG, "fromDate..... " + mStartDateText.getText().toString().trim() + " ........ " + mEndDateText.getText().toString().trim());
            if (tabName != null && tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.trips))) {
                hitApi();
                clearData();
            } else {
                if (retryBtnValidation()) {
                    hitApi();
                    clearData();
                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Checks the timestamp strings in a fixed order: both present, start against today's midnight,
     * end against the current time, then start against end. The first failing check shows its own
     * toast and returns false, and later checks are not reached.
     */
    public boolean retryBtnValidation() {
        if (!fromDate.equalsIgnoreCase("") && !toDate.equalsIgnoreCase("")) {
            if (DateUtils.compareUnixTimeStamp(Long.parseLong(fromDate), DateUtils.getTodayNightTimeStampNonUTC())) {
                if (DateUtils.compareUnixTimeStamp(Long.parseLong(toDate), DateUtils.getCurrentTimeStampNonUTC())) {
                    if (DateUtils.compareUnixTimeStamp(Long.parseLong(fromDate), Long.parseLong(toDate))) {
                        return true;
                    } else {
                        ToastUtils.showShortToast(RoutePlayBackGraphQLWithChartActivity.this, mContext.getResources().getString(R.string.planned_end_time_greater_then_start_time));
                        return false;
                    }
                } else {
                    ToastUtils.showShortToast(RoutePlayBackGraphQLWithChartActivity.this, mContext.getResources().getString(R.string.end_time_cannot_be_greater_then_current_time));
                    return false;
                }
            } else {
                ToastUtils.showShortToast(RoutePlayBackGraphQLWithChartActivity.this, mContext.getResources().getString(R.string.start_time_cannot_be_less_then_today_midnight));
                return false;
            }
        } else {
            ToastUtils.showShortToast(RoutePlayBackGraphQLWithChartActivity.this, mContext.getResources().getString(R.string.empty_start_date_and_end_date));
            return false;
        }

    }


    /**
     * Checks the visible field texts rather than fromDate and toDate. An empty start, then an
     * empty end, each gets its own toast; otherwise the pair goes through
     * DateUtils.CheckDatesRoutePlayBack.
     */
    public boolean validation() {
        if (mStartDateText.getText().toString().trim().equalsIgnoreCase("")) {
            ToastUtils.showShortToast(RoutePlayBackGraphQLWithChartActivity.this, mContext.getResources().getString(R.string.empty_start_date_time));
            return false;
        } else if (mEndDateText.getText().toString().trim().equalsIgnoreCase("")) {
            ToastUtils.showShortToast(RoutePlayBackGraphQLWithChartActivity.this, mContext.getResources().getString(R.string.empty_end_time));
            return false;
        } else {
            if (DateUtils.CheckDatesRoutePlayBack(mStartDateText.getText().toString().trim(), mEndDateText.getText().toString().trim())) {
                return true;
            } else {
                ToastUtils.showShortToast(RoutePlayBackGraphQLWithChartActivity.this, mContext.getResources().getString(R.string.planned_end_time_greater_then_start_time));
                return false;
            }

        }
    }

    /**
     * Resets the per-response state before a reload or after a failure. mDirectionApiPointsLogs is
     * the thinned list and trackerLogsUpdate refers to trackerLogs, so these clears also empty
     * those shared objects.
     */
    public void clearData() {
        try {
            stoppageCount="";
            trackerLogs.clear();
            mCapturedLocations.clear();
            trackerLogsUpdate.clear();
            mDirectionApiPointsLogs.clear();
            sChart.clear();
            // Clearing the map and the progress bar is posted to the UI thread because network
            // callbacks call this method; runOnUiThread runs it at once when already on that
            // thread.
            runOnUiThread(() -> {
                if (mapView != null) {
                    mapView.clear();
                }
                numberProgressBar.setVisibility(View.GONE);
                numberProgressBar.setProgress(0);
            });

        } catch (Exception e) {
        }
    }

    /**
     * Builds the chart and the endpoint markers from the thinned list, computes each point's
     * heading, then calls showRouteOnMap. An empty list throws at get(0) and the catch swallows
     * it, so nothing is drawn.
     */
    private void setDataChart(List<RouteplaybackDataGraphQL> polylineDataList) {
        try{
            LogUtils.infoLog(TAG,"setDataChart "+polylineDataList.toString());
            mDirectionApiPointsLogs = polylineDataList;
            ArrayList<Entry> yVals1 = new ArrayList<>();
            ArrayList<BarEntry> yVals2 = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            int size = mDirectionApiPointsLogs.size();
            // Places the source marker at the first point and the destination marker at the last;
            // with one point, both land on the same spot.
            mapView.addMarker(new MarkerOptions().position(new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(0).getLatitude(), mDirectionApiPointsLogs.get(0).getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.route_play_back_source_iv)));
            mapView.addMarker(new MarkerOptions().position(new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(mDirectionApiPointsLogs.size() - 1).getLatitude(), mDirectionApiPointsLogs.get(mDirectionApiPointsLogs.size() - 1).getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.route_play_back_destination_iv)));
            // Each index i gives one hidden line entry, one bar whose height is the speed, and one
            // bar colour. The colour is red when the speed is above maxSpeed and the separator
            // colour otherwise.
            for (int i = 0; i < size; i++) {
                yVals1.add(new Entry(i, mDirectionApiPointsLogs.get(i).getSequenceNo().intValue()));
                if (mDirectionApiPointsLogs.get(i).getSpeed() == 0.0f || mDirectionApiPointsLogs.get(i).getSpeed() == 0.0) {
                    yVals2.add(new BarEntry(i, 0f));
                } else {
                    yVals2.add(new BarEntry(i, mDirectionApiPointsLogs.get(i).getSpeed()));
                }

                if (mDirectionApiPointsLogs.get(i).getSpeed() > maxSpeed) {
                    colors.add(getResources().getColor(R.color.red_idle));
                } else {
                    colors.add(getResources().getColor(R.color.separator_color));
                }
                // The heading of point i is the bearing to the next point. The last point uses the
                // bearing from its predecessor, and a lone point uses itself twice. For points A,
                // B and C, A gets A to B, B gets B to C, and C gets B to C again.
                com.google.android.gms.maps.model.LatLng sourceLatLng, destinationLatLng;
                if (mDirectionApiPointsLogs.size() - 1 == i) {
                    if (mDirectionApiPointsLogs.size() - 1 == 0) {
                        sourceLatLng = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i).getLatitude(), mDirectionApiPointsLogs.get(i).getLongitude());
                        destinationLatLng = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i).getLatitude(), mDirectionApiPointsLogs.get(i).getLongitude());
                    } else {
                        sourceLatLng = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i - 1).getLatitude(), mDirectionApiPointsLogs.get(i - 1).getLongitude());
                        destinationLatLng = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i).getLatitude(), mDirectionApiPointsLogs.get(i).getLongitude());
                    }

                } else {
                    sourceLatLng = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i).getLatitude(), mDirectionApiPointsLogs.get(i).getLongitude());
                    destinationLatLng = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i + 1).getLatitude(), mDirectionApiPointsLogs.get(i + 1).getLongitude());
                }
                float angle=(float) Utils.bearingBetweenLocations(sourceLatLng, destinationLatLng);
                // A zero bearing keeps the previous point's heading
                if(angle==0 && i!=0){
                    mDirectionApiPointsLogs.get(i).setHeadingAngle(mDirectionApiPointsLogs.get(i - 1).getHeadingAngle());
                }else{
                    mDirectionApiPointsLogs.get(i).setHeadingAngle(angle);
                }
            }

            // The empty label is never shown because the legend is disabled below.
            BarDataSet set2 = new BarDataSet(yVals2, "");
            set2.setColors(colors);
            set2.setHighLightColor(Color.parseColor("#660033"));
            set2.setHighlightEnabled(true);
            set2.setDrawValues(false);
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);

            ArrayList<IBarDataSet> dataSets1 = new ArrayList<>();
            dataSets1.add(set2);
            // A bar width of 1.1 x units against entries spaced 1 apart makes neighbouring bars
            // overlap slightly, so the speed profile reads as a continuous band.
            BarData data1 = new BarData(set2);
            data1.setValueTextSize(10f);
            data1.setBarWidth(1.1f);

            LineDataSet set1 = new LineDataSet(yVals1, "");
            // lineColor is 1 when at least one bar is taller than zero and null otherwise. It only
            // decides whether the hidden line data set is added, so with all speeds zero the chart
            // holds bars only.
            Integer lineColor = (set2.getYMax() > 0f) ? (1) : null;
            CombinedData data = new CombinedData();
            data.setData(data1);
            if (lineColor != null) {
                YAxis rightAxis = sChart.getAxisRight();
                rightAxis.setEnabled(false);
                set1.setColor(Color.rgb(255, 127, 0));
                set1.setLineWidth(0f);
                set1.setDrawCircles(false);
                // The line data set is invisible and bound to the disabled right axis, so it adds
                // entries without drawing anything.
                set1.setVisible(false);
                set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
                LineData data2 = new LineData();
                data2.addDataSet(set1);
                data.setData(data2);
            }
            sChart.setData(data);

            // The custom marker view is attached only when there are at least two points, the same
            // condition showRouteOnMap uses.
            if (mDirectionApiPointsLogs.size() > 1) {
                RoutePlaybackMarkerViewGraphQL mv = new RoutePlaybackMarkerViewGraphQL(mContext, R.layout.custom_routeplayback_marker_view, mDirectionApiPointsLogs);
                mv.setChartView(sChart);
                sChart.setMarker(mv);
            }
            sChart.invalidate();

            // Called after the chart data is set, so the vehicle marker exists before any chart
            // selection can reach onValueSelected.
            showRouteOnMap();

            sChart.setNoDataText("Loading...");
            sChart.getDescription().setEnabled(false);
            sChart.setTouchEnabled(true);
            sChart.setDoubleTapToZoomEnabled(false);
            sChart.setDragEnabled(true);
            sChart.setScaleXEnabled(true);
            sChart.setScaleYEnabled(false);
            sChart.setPinchZoom(false);
            // The left axis starts at zero with no padding above or below, so bars rise from the
            // axis line and the tallest reaches the top.
            YAxis leftAxis = sChart.getAxisLeft();
            leftAxis.setDrawGridLines(true);
            leftAxis.setDrawAxisLine(true);
            leftAxis.setSpaceTop(0f);
            leftAxis.setSpaceBottom(0f);
            leftAxis.setAxisMinimum(0);
            YAxis rightAxis = sChart.getAxisRight();
            rightAxis.setEnabled(false);
            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawAxisLine(false);
            rightAxis.setSpaceTop(0f);
            rightAxis.setSpaceBottom(0f);
            rightAxis.setAxisMinimum(0);
            // The x axis is hidden. Its values are only point indexes, used to find the point when
            // a bar is selected.
            XAxis xAxis = sChart.getXAxis();
            xAxis.setDrawAxisLine(true);
            xAxis.setDrawGridLines(true);
            xAxis.setEnabled(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Selection events go to onValueSelected, which moves the vehicle marker to the chosen
            // point.
            sChart.setOnChartValueSelectedListener(RoutePlayBackGraphQLWithChartActivity.this);
            Legend l = sChart.getLegend();
            l.setEnabled(false);
            sChart.invalidate();
        }catch (Exception ignored){

        }
    }

    /**
     * Adds one stoppage marker for every entry in stoppedTimes that matches this point's string
     * id, so a duplicated id gives stacked markers. An exception ends the scan for this point
     * silently.
     */
    private void addStoppage(RouteplaybackDataGraphQL polylineData, int type) {
        try{
            for(int i=0;i<stoppedTimes.size();i++){
                if(polylineData.getStringId().equalsIgnoreCase(stoppedTimes.get(i))){
                    stoppageStatus(polylineData);
                }
            }
        }catch (Exception ignored){
        }

    }


    /**
     * Adds an idle marker titled with the looked-up address. The snippet is a key that
     * InfoWindowAdapter matches to build the idle-with-stoppage contents, and the tag carries the
     * point for that view.
     */
    public void idleAlertWithStoppageStatus(RouteplaybackDataGraphQL polylineData) {
        String address = polyLineUtilsObj.getAddressFromLatLng(mContext, polylineData.getLatitude(), polylineData.getLongitude());
        Marker marker = mapView.addMarker(new MarkerOptions().position(new com.google.android.gms.maps.model.LatLng(polylineData.getLatitude(), polylineData.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.idle_alert_iv)).title(address).snippet("idleAlertWithStoppageStatus"));
        marker.setTag(polylineData);
    }

    /**
     * Adds the same marker as above but with its own snippet key. getInfoContents does not match
     * that key, so the map shows its default contents built from the title and snippet.
     */
    public void idleAlertStatus(RouteplaybackDataGraphQL polylineData) {
        String address = polyLineUtilsObj.getAddressFromLatLng(mContext, polylineData.getLatitude(), polylineData.getLongitude());
        Marker marker = mapView.addMarker(new MarkerOptions().position(new com.google.android.gms.maps.model.LatLng(polylineData.getLatitude(), polylineData.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.idle_alert_iv)).title(address).snippet("idleAlertStatus"));
        marker.setTag(polylineData);
    }


    /**
     * Adds a stoppage marker after an address lookup that runs on the calling thread for each
     * marker. The snippet key selects setInfoStoppageStatus in the info window adapter.
     */
    public void stoppageStatus(RouteplaybackDataGraphQL polylineData) {
        String address = polyLineUtilsObj.getAddressFromLatLng(mContext, polylineData.getLatitude(), polylineData.getLongitude());
        LogUtils.infoLog(TAG, "address :" + address);
        Marker marker = mapView.addMarker(new MarkerOptions().position(new com.google.android.gms.maps.model.LatLng(polylineData.getLatitude(), polylineData.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.stoppage_icon)).title(address).snippet("stoppageStatus"));
        marker.setTag(polylineData);
    }


    /**
     * Replaces the previous result with this response. It clears state, keeps the distance and
     * stop count for the statistics screen, parses the points and counts harsh events. Drawing is
     * handed to parseDataAndSetChart on the UI thread. Any exception, such as a missing travel
     * history, only dismisses the progress dialog.
     */
    @Override
    public void onRoutePlaybackSuccess(GetTravelHistoryQuery.Data routePlayBack) {
        runOnUiThread(() -> {
            retryLl.setVisibility(View.GONE);
            drivingStaticsFab.setVisibility(View.VISIBLE);
        });
        try {
            clearData();
            distanceTraveled = String.valueOf(routePlayBack.getTravelHistory().distanceTravelledKms());
            if (routePlayBack.getTravelHistory().Stop_Count() != null) {
                stoppageCount = String.valueOf(routePlayBack.getTravelHistory().Stop_Count());
            }
            // With no points, the dialog is dismissed and the retry view shows the no-data
            // message.
            if (routePlayBack.getTravelHistory().points().size() > 0) {
                // Filling trackerLogs drops consecutive repeats, so the counts below see only kept
                // points; a harsh event on a dropped point is not counted.
                parseAPIDataAndPutIntoOldModel(routePlayBack.getTravelHistory().points());
                mCapturedLocations = new ArrayList<>();
                harshAccelerationCount = harshBreakingCount = 0; // counts are of this range only
                LogUtils.infoLog(TAG,"Telematics Api response"+ DateUtils.getCurrentTimeStampNonUTC()+" Telematics List Size:.... " + trackerLogs.size()+ " time taken "+ (new Date().getTime()- lStartTime));
                LogUtils.infoLog("android:", "tracksLog size:-" + trackerLogs.size());
                // Each kept point adds its position and increments a counter when its acceleration
                // or braking flag is set.
                for (int items = 0; items < trackerLogs.size(); items++) {
                    LatLng position = new LatLng(trackerLogs.get(items).getLatitude(), trackerLogs.get(items).getLongitude());
                    mCapturedLocations.add(position);
                    if(trackerLogs.get(items).getIsHa()){
                        harshAccelerationCount++;
                    }
                    if(trackerLogs.get(items).getIsHb()){
                        harshBreakingCount++;
                    }
                }
                if(routePlayBack.getTravelHistory().Stoppage_Times()!=null){
                    stoppedTimes=routePlayBack.getTravelHistory().Stoppage_Times();
                }
                runOnUiThread(() -> {
                    // Aliases trackerLogs instead of copying it. parseDataAndSetChart reads this
                    // field and builds the filtered list, markers and chart from it here on the UI
                    // thread.
                    trackerLogsUpdate = trackerLogs;
                    parseDataAndSetChart(true);
                });
            } else {
                stopDialog();
                dataNotFound();
            }

        } catch (Exception e) {
            stopDialog();
        }
    }

    /**
     * Shows the result views and clears earlier state.
     */
    @Override
    public void onTripRouteGraphQLSuccess(GetTripRouteQuery.GetTrip getTrip) {
        runOnUiThread(() -> {
            retryLl.setVisibility(View.GONE);
            drivingStaticsFab.setVisibility(View.VISIBLE);
        });
        try {
            clearData();
        } catch (Exception e) {
            stopDialog();
        }
    }

    /**
     * On a logout failure, logs in again with the stored parameters and tags the request so
     * onLoginSuccess repeats the trip load. Other failures clear state and show the no-data view.
     */
    @Override
    public void onTripRouteGraphQLFailure(String errorMsg, boolean isLogout) {
        if (isLogout) {
            from = "On Route Playback Trips";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            clearData();
            stopDialog();
            dataNotFound();
        }
    }

    /**
     * Converts response points into the model list, rounding coordinates up to three decimals. A
     * point is kept only when its rounded position differs from the last kept one. For example,
     * 12.3451 and 12.3459 both round up to 12.346, so the second point is dropped if its rounded
     * longitude also matches.
     */
    private void parseAPIDataAndPutIntoOldModel(List<GetTravelHistoryQuery.Point> trips) {
        double lat = 0.0;
        double lang = 0.0;
        // lat and lang start at 0.0, so a first point that rounds to (0, 0) is dropped.
        for (int i = 0; i < trips.size(); i++) {
            GetTravelHistoryQuery.Point tastLogsItems = trips.get(i);
            // US symbols make the formatted text use a dot as the decimal separator, so
            // Double.parseDouble can read it back on any device locale.
            DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.CEILING);
            float speed=(float) tastLogsItems.speed().doubleValue();
            // Skip points that repeat the previous position
            if (lat != Double.parseDouble(df.format(tastLogsItems.lat())) || lang != Double.parseDouble(df.format(tastLogsItems.lng()))) {
                // The loop index i is the first constructor argument, and it counts all response
                // points, including dropped ones.
                RouteplaybackDataGraphQL polylineData = new RouteplaybackDataGraphQL(i, tastLogsItems.ts(), Double.parseDouble(df.format(tastLogsItems.lat())), Double.parseDouble(df.format(tastLogsItems.lng())), "", tastLogsItems.address(), speed,
                        0, tastLogsItems.isHA(), tastLogsItems.isHB());
                trackerLogs.add(polylineData);
                lat = (Double.parseDouble(df.format(tastLogsItems.lat())));
                lang = (Double.parseDouble(df.format(tastLogsItems.lng())));
            }
        }
    }

    /**
     * Same flow as the trip failure, but the tag makes onLoginSuccess repeat hitApi instead.
     */
    @Override
    public void onRoutePlaybackFailure(String errorMsg, boolean isLogout) {
        if (isLogout) {
            from = "On Route Playback";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            clearData();
            stopDialog();
            dataNotFound();
        }
    }

    /**
     * Shows the retry view with the no-data message and hides the statistics button. The work is
     * posted to the UI thread because network callbacks call this method.
     */
    private void dataNotFound() {
        runOnUiThread(() -> {
            retryLl.setVisibility(View.VISIBLE);
            drivingStaticsFab.setVisibility(View.GONE);
            errorDetailsText.setText(mContext.getResources().getString(R.string.no_data_available_for_given_parameters));
        });
    }


    /**
     * With at least two points, places a flat vehicle marker on the first point, rotated toward
     * the second, and posts the playback runnable. The handler belongs to the calling thread's
     * looper, which is the UI thread here, so the runnable runs after the current UI task
     * finishes.
     */
    public void showRouteOnMap() {
        if (mDirectionApiPointsLogs.size() > 1) {
            Handler handler;
            handler = new Handler();
            float f = (float) Utils.bearingBetweenLocations(new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(0).getLatitude(),
                            mDirectionApiPointsLogs.get(0).getLongitude()),
                    new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(1).getLatitude(), mDirectionApiPointsLogs.get(1).getLongitude()));
            // Flat with a centred anchor, the marker lies on the map plane and turns about its
            // centre to show the heading.
            marker = mapView.addMarker(new MarkerOptions()
                    .position(new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(0).getLatitude(), mDirectionApiPointsLogs.get(0).getLongitude()))
                    .rotation(f).anchor(0.5f, 0.5f).flat(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.running_icon)));
            routeReplayWithAnimation runnableCode = new RoutePlayBackGraphQLWithChartActivity.routeReplayWithAnimation();
            handler.post(runnableCode);
            LogUtils.infoLog(TAG, "showRouteOnMap end ");
        }
    }

    /**
     * Records which field the picker serves before showing it, because the shared date and time
     * callbacks use datePickerInput to choose the field.
     */
    @OnClick(R.id.startdate_rl)
    public void clickStartDate() {
        try {
            datePickerInput = R.id.startdate_rl;
            fromDateAndTimePickerDialog = new DateAndTimePickerDialog();
            fromDateAndTimePickerDialog.setListener(this, this, this, TAG);
            fromDateAndTimePickerDialog.show(getSupportFragmentManager(), "PlannedStarTimeTv");
            // Called after show, passing the field's current text to the dialog.
            fromDateAndTimePickerDialog.setSelectedMonthAndYear(mStartDateText.getText().toString().trim());
        } catch (Exception ignored) {
        }
    }

    @OnClick(R.id.end_date_rl)
    public void clickEndDate() {
        try {
            datePickerInput = R.id.end_date_rl;
            toDateAndTimePickerDialog = new DateAndTimePickerDialog();
            toDateAndTimePickerDialog.setListener(this, this, this, TAG);
            toDateAndTimePickerDialog.show(getSupportFragmentManager(), "PlannedEndTimeTv");
            toDateAndTimePickerDialog.setSelectedMonthAndYear(mEndDateText.getText().toString().trim());
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes the picked day, month and year into the chosen field, replacing any text. DatePicker
     * months start at zero, hence the plus one: day 9 and monthOfYear 11 give text starting
     * "09/12/". The trailing space separates the time that onTimeSet appends.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        try {
            LogUtils.infoLog(TAG, "onDateSet() called with: view = [" + view.getTag() + "], year = [" + year + "], monthOfYear = [" + monthOfYear + "], dayOfMonth = [" + dayOfMonth + "]");
            switch (datePickerInput) {
                case R.id.startdate_rl:
                    mStartDateText.setText(String.format("%02d/%02d/%04d ", dayOfMonth, (monthOfYear + 1), year));
                    break;
                case R.id.end_date_rl:
                    mEndDateText.setText(String.format("%02d/%02d/%04d ", dayOfMonth, (monthOfYear + 1), year));
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Converts to a 12-hour clock. 14:07 becomes "2:07 PM", 12:30 becomes "12:30 PM", and 0:05
     * becomes "12:05 AM". The time is appended to the text already in the field, and the value is
     * trimmed when read.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        try {
            String timeSet = "";
            if (hourOfDay > 12) {
                hourOfDay -= 12;
                timeSet = "PM";
            } else if (hourOfDay == 12) {
                timeSet = "PM";
            } else {
                hourOfDay = hourOfDay == 0 ? 12 : hourOfDay;
                timeSet = "AM";
            }
            // Minutes are padded to two digits, so 7 becomes "07".
            String minutes = "";
            if (minute < 10) {
                minutes = "0" + minute;
            } else {
                minutes = String.valueOf(minute);
            }
            String aTime = new StringBuilder().append(hourOfDay).append(':')
                    .append(minutes).append(" ").append(timeSet).toString();
            switch (datePickerInput) {
                case R.id.startdate_rl:
                    // The time is appended to whatever the field holds, so it relies on onDateSet
                    // having written the date first; the dialog is then given the full text.
                    mStartDateText.setText(mStartDateText.getText().toString() + " " + aTime);
                    fromDateAndTimePickerDialog.setSelectedMonthAndYear(mStartDateText.getText().toString().trim());
                    break;
                case R.id.end_date_rl:
                    mEndDateText.setText(mEndDateText.getText().toString() + " " + aTime);
                    toDateAndTimePickerDialog.setSelectedMonthAndYear(mEndDateText.getText().toString().trim());
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets the toolbar as the action bar, styles its title view and enables the back arrow. The
     * title view is taken as the toolbar's first child. The font resource is loaded only on API 26
     * and later, where Resources.getFont exists.
     */
    private void setupToolbar(String title) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        int toolbarFontSize = 17;
        try {
            TextView textViewTitle = ((TextView) toolbar.getChildAt(0));
            textViewTitle.setTextSize(toolbarFontSize);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Typeface typeface = getResources().getFont(R.font.opensans_regular);
                textViewTitle.setTypeface(typeface);
            } else {
                textViewTitle.setTypeface(Typeface.DEFAULT);
            }
        } catch (Resources.NotFoundException e) {
        }

        try {
            // The title is wrapped in a font tag built from the bound colour and rendered through
            // Html.fromHtml.
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + title + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException e) {
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_card_tabs, menu);
        return true;
    }

    /**
     * The home icon finishes the other telematics screens through their static instances, then
     * this one, and opens the main screen. The up arrow only finishes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.home_icon:
                if (VehicleDetailsGraphQLActivity.getInstance() != null) {
                    VehicleDetailsGraphQLActivity.getInstance().finish();
                }

                if (CommonGraphQLTabsActivity.getInstance() != null) {
                    CommonGraphQLTabsActivity.getInstance().finish();
                }

                if (TelematicsTabsActivity.getInstance() != null) {
                    TelematicsTabsActivity.getInstance().finish();
                }
                finish();
                startActivity(new Intent(this, MainActivity.class));
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBackPressed and is reported as handled.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // shutdownNow stops queued playback work so nothing starts after the screen is gone, and
        // parseDataAndSetChart checks isShutdown before queuing more.
        executorServicePlayBack.shutdownNow();
        super.onDestroy();
    }

    /**
     * Opens the driving statistics screen with the current range, distance, stop count and
     * harsh-event counts from the last successful response.
     */
    @OnClick(R.id.driving_statics_fab)
    public void clickDrivingStaticsFab() {
        Intent mIntent = new Intent(RoutePlayBackGraphQLWithChartActivity.this, DrivingStatisticsGraphQlActivity.class);
        mIntent.putExtra("vehicleId", vehicleId);
        mIntent.putExtra("fromdate", fromDate);
        mIntent.putExtra("todate", toDate);
        mIntent.putExtra("stoppagecount", stoppageCount);
        mIntent.putExtra("vehiclenumber", vehicleNummber);
        mIntent.putExtra("distancetraveled", distanceTraveled);
        mIntent.putExtra("harshbreakingcount",harshBreakingCount);
        mIntent.putExtra("harshaccelerationcount",harshAccelerationCount);
        mIntent.putExtra("boolean",isResponsePerformanceSummary);
        startActivity(mIntent);
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_stay);
    }

    /**
     * Posted to the UI thread because hitApi and network callbacks call it; the null check covers
     * calls made before onCreate creates the dialog.
     */
    private void showDialog() {
        runOnUiThread(() -> {
            if (mProgressDialog != null) {
                mProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
            }
        });
    }

    private void stopDialog() {
        runOnUiThread(() -> {
            if (mProgressDialog != null) {
                mProgressDialog.stop();
            }
        });
    }

    /**
     * Retrying repeats the update with whatever the date fields show now.
     */
    @OnClick(R.id.retry_ll)
    public void clickRetryLL() {
        clickUpdate();
    }


    /**
     * Builds login parameters from the stored user name and password plus the agent info constant.
     */
    private Map<String, String> getRequestParamsLogin() {
        Map<String, String> params = new HashMap<>();
        params.put("UserName", PreferenceManager.getInstance().getUserName());
        params.put("Password", PreferenceManager.getInstance().getPassword());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        return params;
    }


    @Override
    public void dateTimeClear() {

    }

    /**
     * Saves the new login, then repeats the request named by from. Any other value of from,
     * including its empty default, sends nothing.
     */
    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        try {
            switch (from) {
                case "On Route Playback":
                    hitApi();
                    break;

                case "On Route Playback Trips":
                    hitApiForTrips();
                    break;
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Only the invalid-credentials message logs the user out. Other failures dismiss the progress
     * dialog and show the retry view.
     */
    @Override
    public void onLoginFailure(String errorMsg) {
        if (errorMsg != null && errorMsg.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen(this);
        } else {
            stopDialog();
            dataNotFound();
        }

    }

    /**
     * With isFiltered true, only indices 0, 5, 10 … and the last index are kept. For 12 points
     * that leaves indices 0, 5, 10 and 11, so the destination marker and chart end at the real
     * last point.
     */
    private void parseDataAndSetChart(boolean isFiltered) {
        // Both output lists are rebuilt, so a second call never mixes in points from an earlier
        // response.
        latLngListFromTracksLogsUpdate = new ArrayList<>();
        trackerLogsUpdateWithFilter = new ArrayList<>();
        LatLng position;
        for (int i = 0; i < trackerLogsUpdate.size(); i++) {
            if (isFiltered) {
                // Keep every fifth point and the last one
                if ((i % 5) == 0 || i == trackerLogsUpdate.size() - 1) {
                    position = new LatLng(trackerLogsUpdate.get(i).getLatitude(), trackerLogsUpdate.get(i).getLongitude());
                    latLngListFromTracksLogsUpdate.add(position);
                    trackerLogsUpdateWithFilter.add(trackerLogsUpdate.get(i));
                }
            } else {
                position = new LatLng(trackerLogsUpdate.get(i).getLatitude(), trackerLogsUpdate.get(i).getLongitude());
                latLngListFromTracksLogsUpdate.add(position);
                trackerLogsUpdateWithFilter.add(trackerLogsUpdate.get(i));
            }
        }
        // Switches from the spinner to the number progress bar and blocks the date fields and the
        // update button while the map and chart are built.
        progressBar.setVisibility(View.GONE);
        numberProgressBar.setVisibility(View.VISIBLE);
        disableStartAndEndDate(false);
        // Once onDestroy has shut the executor down, nothing more is queued and the controls stay
        // blocked.
        if (executorServicePlayBack.isShutdown()) {
            return;
        }
        // The task only posts back to the UI thread, so the chart and map work itself runs there;
        // the executor just defers the start.
        executorServicePlayBack.execute(() -> {
            try {
                runOnUiThread(() -> {
                    if (trackerLogsUpdateWithFilter != null && trackerLogsUpdateWithFilter.size() > 0) {

                        LogUtils.infoLog(TAG, "polylineDataList outside  loop page " + trackerLogsUpdateWithFilter.size());

                        // The chart, heading angles, endpoint markers and playback all come from
                        // the thinned list.
                        setDataChart(trackerLogsUpdateWithFilter);
                        numberProgressBar.incrementProgressBy(2);

                        LogUtils.infoLog(TAG, "offsetDirection ");

                        // Stoppage markers are checked against all kept points, not only the
                        // thinned ones, so a stoppage can appear where the chart has no bar. The
                        // progress reset and the control re-enable repeat on each pass with the
                        // same effect.
                        for (int i = 0; i < trackerLogs.size(); i++) {
                            addStoppage(trackerLogs.get(i), i);
                            progressBar.setVisibility(View.GONE);
                            numberProgressBar.setProgress(0);
                            numberProgressBar.setVisibility(View.GONE);
                            disableStartAndEndDate(true);
                        }
                        stopDialog();
                    }
                });
            } catch (Exception ignored) {
                // Reached only if posting the task throws; it restores the controls directly.
                progressBar.setVisibility(View.GONE);
                numberProgressBar.setVisibility(View.GONE);
                numberProgressBar.setProgress(0);
                disableStartAndEndDate(true);
            }
        });
    }

    /**
     * Draws the whole route in one pass. It puts the vehicle marker on the first point, splits the
     * track into polylines wherever the speed crosses maxSpeed and fits the camera to all points.
     * It reads mDirectionApiPointsLogs at run time and needs at least two points for get(1).
     */
    class routeReplayWithAnimation implements Runnable {
        @Override
        public void run() {
            if (!mDirectionApiPointsLogs.isEmpty()) {

                com.google.android.gms.maps.model.LatLng destinationLatLng, source;
                source = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(0).getLatitude(), mDirectionApiPointsLogs.get(0).getLongitude());
                destinationLatLng = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(1).getLatitude(), mDirectionApiPointsLogs.get(1).getLongitude());
                marker.setPosition(source);
                float bearing_rotation = (float) Utils.bearingBetweenLocations(source, destinationLatLng);
                marker.setRotation(bearing_rotation);

                RouteplaybackDataGraphQL polylineData = mDirectionApiPointsLogs.get(0);
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                int offsetDirection = mDirectionApiPointsLogs.size();
                PolylineOptions polylineOptions = null;
                // idleConst and moveConst act as flags: after an over-limit point idleConst is
                // null and moveConst is 1, and the reverse after a point within the limit. A new
                // segment opens only when the flag for the current speed class is non-null, so a
                // run of the same class extends one polyline.
                Integer idleConst = 1;
                // The four extremes gather the bounding box: farDes holds the highest latitude,
                // neaSte the lowest latitude, farSte the highest longitude and nearDes the lowest
                // longitude.
                double nearDes = (Double.MAX_VALUE), neaSte = (Double.MAX_VALUE);
                double farSte = -(Double.MAX_VALUE), farDes = -(Double.MAX_VALUE);
                Integer moveConst = 1;
                // A new segment starts at source, which still holds the previous point, so
                // adjacent segments share a vertex. With maxSpeed 200 and speeds 40, 250, 260 and
                // 30, a blue segment opens on point 0. Point 1 closes it and opens red from point
                // 0, point 2 extends red, and point 3 closes red and opens blue from point 2.
                for (int i = 0; i < offsetDirection; i++) {
                    // Start a new polyline segment whenever the speed crosses the limit
                    if (mDirectionApiPointsLogs.get(i).getSpeed() > maxSpeed) {
                        if (idleConst != null) {
                            if (polylineOptions != null) {
                                mapView.addPolyline(polylineOptions);
                                polylineOptions = null;
                            }
                            if (polylineOptions == null) {
                                polylineOptions = new PolylineOptions().color(getResources().getColor(R.color.red_idle)).width(7);
                                polylineOptions.add(source);
                            }
                            idleConst = 1;
                            moveConst = 1;
                            idleConst = null;
                        }
                    } else {
                        if (moveConst != null) {
                            if (polylineOptions != null) {
                                mapView.addPolyline(polylineOptions);
                                polylineOptions = null;
                            }
                            if (polylineOptions == null) {
                                polylineOptions = new PolylineOptions().color(Color.parseColor("#3288bd")).width(7);
                                polylineOptions.add(source);
                            }
                            moveConst = 1;
                            idleConst = 1;
                            moveConst = null;
                        }
                    }
                    source = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i).getLatitude(), mDirectionApiPointsLogs.get(i).getLongitude());
                    com.google.android.gms.maps.model.LatLng dest = source;
                    // Appends the current point to the open segment. polylineOptions is non-null
                    // here because the first point always opens a segment.
                    polylineOptions.add(source);
                    long timeDiff = 12349L;
                    if (timeDiff >= 15 * 60 * 1000) {
                        long minutes = 0;
                        String minutestr = "0" + minutes;
                        minutestr = minutestr.substring(minutestr.length() - 2);
                        long hours = 0;
                        String date = "Date 1";
                        String date2 = "Date 2";
                        mapView.addMarker(new MarkerOptions().position(source).title("Stop Time Duration : " + (hours) + ":" + minutestr + ":" + 12)
                                .snippet("Came : " + date + "\nLeft : " + date2));
                    }
                    double lattitude = mDirectionApiPointsLogs.get(i).getLatitude();
                    double longitude = mDirectionApiPointsLogs.get(i).getLongitude();
                    if (farDes <= lattitude) {
                        farDes = lattitude;
                    }
                    if (farSte <= longitude) {
                        farSte = longitude;
                    }
                    if (neaSte >= lattitude) {
                        neaSte = lattitude;
                    }
                    if (nearDes >= longitude) {
                        nearDes = longitude;
                    }
                }
                // The two corners are the north-east and south-west extremes, so the bounds cover
                // every point; the camera fits them with 30 pixels of padding.
                com.google.android.gms.maps.model.LatLng start = new com.google.android.gms.maps.model.LatLng(farDes, farSte);
                com.google.android.gms.maps.model.LatLng end = new com.google.android.gms.maps.model.LatLng(neaSte, nearDes);
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(start);
                builder.include(end);
                LatLngBounds bounds = builder.build();
                int padding = 30; // offset from edges of the map in pixels
                mapView.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
                // The last open segment is added only here, after the loop.
                if (polylineOptions != null) {
                    mapView.addPolyline(polylineOptions);
                }
            }
        }
    }


    /**
     * Supplies custom info window contents for stoppage and idle-with-stoppage markers.
     * getInfoWindow returns null, so the default frame is kept and getInfoContents fills it. When
     * getInfoContents returns null, for other snippets or on any exception, the map shows its
     * default contents.
     */
    class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        @Override
        public View getInfoWindow(Marker arg0) {
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            try {
                if (marker.getTag() != null) {
                    RoutePlayBackData t = (RoutePlayBackData) marker.getTag();
                    if (t != null) {
                        if (marker.getSnippet().equalsIgnoreCase("stoppageStatus")) {
                            return setInfoStoppageStatus(t, marker);
                        } else if (marker.getSnippet().equalsIgnoreCase("idleAlertWithStoppageStatus")){
                            return setInfoIdleAlertWithStoppageStatus(t, marker);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            return null;
        }
    }

    /**
     * The selected entry's x value is the point's index in mDirectionApiPointsLogs, because
     * setDataChart builds entries index for index from that list. The marker moves there and turns
     * to the heading stored by setDataChart. It takes the overspeed or running icon by maxSpeed,
     * and the camera pans without changing zoom.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        try {
            if (mDirectionApiPointsLogs.size() > 1) {
                RouteplaybackDataGraphQL prev = mDirectionApiPointsLogs.get((int) e.getX());
                com.google.android.gms.maps.model.LatLng destinationLatLng=new com.google.android.gms.maps.model.LatLng(prev.getLatitude(), prev.getLongitude());
                LogUtils.infoLog(TAG,"onValueSelected "+destinationLatLng);
                marker.setPosition(destinationLatLng);
                // If reading or applying the stored heading throws, the rotation falls back to 0.
                try {
                    marker.setRotation(prev.getHeadingAngle());
                }catch(Exception e1){
                    marker.setRotation(0f);
                }
                if (prev.getSpeed() > maxSpeed) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.overspeed_icon));
                }else{
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.running_icon));
                }
                mapView.moveCamera(CameraUpdateFactory.newLatLng(destinationLatLng));
            }
        }
        catch (Exception ignored){

        }
    }

    @Override
    public void onNothingSelected() {

    }

    @OnClick(R.id.map_layersIv)
    public void clickMapLayer() {
        // Delegates to MapUtils.updateOverlay with the map and the layer button.
        MapUtils.updateOverlay(mapView,mapLayersIv);
    }

    /**
     * Passing true makes the start and end fields and the update button clickable; false blocks
     * them while the route is built.
     */
    public void disableStartAndEndDate(boolean startAndEndDate) {
        startdate_rl.setClickable(startAndEndDate);
        end_date_rl.setClickable(startAndEndDate);
        update_ll.setClickable(startAndEndDate);
    }

    /**
     * Builds the idle-with-stoppage contents: a start time from the alert timestamp, a derived
     * time in the duration field, and the marker title as the location.
     */
    public View setInfoIdleAlertWithStoppageStatus(RoutePlayBackData markerModel, Marker marker) {
        @SuppressLint("InflateParams")
        View v = getLayoutInflater().inflate(R.layout.idlealert_with_stoppage_infowindow_layout, null);
        try {
            // The view is 90% of the screen width: for 1080 pixels, 1080 - 108 gives 972. If
            // reading the metrics fails, a fixed 650-pixel width is used.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            width = width - ((10 * width) / 100);
            int finalWidth = width;
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(finalWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(llParams);
        } catch (Exception ignored) {
            v.setLayoutParams(new LinearLayout.LayoutParams(650, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        TextView durationTimeTv = v.findViewById(R.id.idle_duration_tv);
        TextView cameTv = v.findViewById(R.id.idle_started_at_tv);
        TextView leftTv = v.findViewById(R.id.location_tv);

        String cameDate = "";
        if (markerModel.getAlertGenTimeStamp() != null) {
            cameDate = DateUtils.formateDateAndTimeWithRemoveSSS("" + markerModel.getAlertGenTimeStamp());
            if (cameDate != null && !cameDate.equalsIgnoreCase("")) {
                cameTv.setText(("  " + cameDate));
            }
        }

        String leftDate = "";
        // The comment text is parsed as a number, rounded by Utils.decimalRoundValue and
        // multiplied by 1000. The result goes with the alert timestamp to
        // DateUtils.addMinuteTOCurrentTIme. Text that is not a number throws, and getInfoContents
        // then returns null.
        if (!markerModel.getComment().equalsIgnoreCase("")) {
            String hours=markerModel.getComment();
            double val=Utils.decimalRoundValue(Double.parseDouble(hours));
            double millis=(val*1000);
            leftDate = DateUtils.addMinuteTOCurrentTIme(millis, "" + markerModel.getAlertGenTimeStamp());
            if (leftDate != null && !leftDate.equalsIgnoreCase("")) {
                durationTimeTv.setText(("    " + leftDate));
            } else {
                durationTimeTv.setText("");
            }
        }

        if (!marker.getTitle().equalsIgnoreCase("")) {
            leftTv.setText(" " + marker.getTitle());
        } else {
            leftTv.setText("");
        }

        return v;
    }

    /**
     * Builds the stoppage contents: arrival from the alert timestamp, departure derived from the
     * comment value, the duration between them, and the marker title as the location.
     */
    public View setInfoStoppageStatus(RoutePlayBackData markerModel, Marker marker) {
        @SuppressLint("InflateParams")
        View v = getLayoutInflater().inflate(R.layout.stoppage_infowindow_layout, null);
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            width = width - ((10 * width) / 100);
            int finalWidth = width;
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(finalWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(llParams);
        } catch (Exception ignored) {
            v.setLayoutParams(new LinearLayout.LayoutParams(650, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        TextView durationTimeTv = v.findViewById(R.id.stop_time_duration_tv);
        TextView cameTv = v.findViewById(R.id.came_tv);
        TextView leftTv = v.findViewById(R.id.left_tv);
        TextView locationTv = v.findViewById(R.id.location_tv);

        String cameDate = "";
        if (markerModel.getAlertGenTimeStamp() != null) {
            cameDate = DateUtils.formateDateAndTimeWithRemoveSSS("" + markerModel.getAlertGenTimeStamp());
            if (cameDate != null && !cameDate.equalsIgnoreCase("")) {
                cameTv.setText(("  " + cameDate));
            }
        }

        String leftDate = "";
        if (!markerModel.getComment().equalsIgnoreCase("")) {
            String hors=markerModel.getComment();
            double val=Utils.decimalRoundValue(Double.parseDouble(hors));
            double millis=(val*1000);
            leftDate = DateUtils.addMinuteTOCurrentTIme(millis, "" + markerModel.getAlertGenTimeStamp());
            if (leftDate != null && !leftDate.equalsIgnoreCase("")) {
                leftTv.setText(("    " + leftDate));
            } else {
                leftTv.setText("");
            }
        }

        String duration = "";
        // The duration is computed only when both the arrival and departure texts are non-empty;
        // otherwise the duration field keeps its layout default.
        if (!cameDate.equalsIgnoreCase("") && !leftDate.equalsIgnoreCase("")) {
            duration = DateUtils.timeDifference(cameDate, leftDate);
            durationTimeTv.setText(("   " + duration));
        }

        if (!marker.getTitle().equalsIgnoreCase("")) {
            locationTv.setText(" " + marker.getTitle());
        } else {
            locationTv.setText("");
        }

        return v;
    }

    @Override
    public void onProgressChange(int current, int max) {
        // When the bar reaches its maximum it is reset to zero, so later increments start over.
        if (current == max) {
            numberProgressBar.setProgress(0);
        }
    }

    /**
     * This callback and the performance-summary callbacks below, apart from driving statistics,
     * are required by the interface and do nothing on this screen.
     */
    @Override
    public void onGetPerformanceSummaryFailure(String errorMsg, boolean isLogout) {

    }

    @Override
    public void onGetPerformanceSummmarySuccessTrip(PerformanceSummaryTripResponse performanceSummaryTripData) {

    }

    @Override
    public void onGetPerformanceSummmarySuccessYesterday(CommonPerformanceSummaryData performanceSummaryData) {

    }

    @Override
    public void onGetPerformanceSummmarySuccessToday(CommonPerformanceSummaryData performanceSummaryData) {

    }


    @Override
    public void onGetPerformanceSummmarySuccessMonths(CommonPerformanceSummaryData performanceSummaryData) {

    }

    /**
     * Keeps the statistics and marks them received for the statistics screen.
     */
    @Override
    public void onGetPerformanceSummmaryDrivingStatisticsSuccess(PerformanceSummaryDrivingStatistics performanceSummaryDrivingStatistics) {
        this.performanceSummaryDrivingStatistics = performanceSummaryDrivingStatistics;
        isResponsePerformanceSummary = true;
    }

    /**
     * A non-null configuration sets maxSpeed to the configured limit, or back to 200 when no limit
     * is set; a null configuration leaves the current value. Colours already drawn are not
     * repainted by this method.
     */
    @Override
    public void onVehicleConfigurationSuccess(GetDriverNumberAndSpeedLimitQuery.GetConfiguredSpeedLimit verifyLoginResponse, String vehicleNumber) {
        if(verifyLoginResponse!=null){
            try {
                if(verifyLoginResponse.Configured_Speed_Limit()!=null){
                    maxSpeed= verifyLoginResponse.Configured_Speed_Limit();
                }else{
                    maxSpeed=200;
                }
            } catch (Exception ignored) {

            }
        }

    }

    /**
     * A failure leaves maxSpeed unchanged.
     */
    @Override
    public void onVehicleConfigurationFailure(String errorMsg, boolean isLogout) {

    }

    /**
     * The trip list and unlock callbacks from here on belong to the implemented interfaces and are
     * empty on this screen.
     */
    @Override
    public void onTripGraphQLFailure(String errorMsg, boolean isLogout) {

    }

    @Override
    public void onTripGraphQLSuccess(GetTripsQuery.GetAllTrips getAllTrips) {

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
    public void onUnlockUserFailure(String errorMsg) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String errorMsg) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String errorMsg) {

    }
}
