/*
 * Shows a vehicle's recorded route for a chosen time window on a Google map, with a speed bar
 * chart below it. Once the map is ready, the window's points are fetched from the telematics
 * service. An AsyncTask snaps them to roads through the Roads API in pages of up to 100. The
 * snapped points are thinned and sent to a directions helper on a thread pool, up to 20 at a time.
 * Each page's result is appended to a shared list on the main thread and drawn as it arrives,
 * until the final page adds stoppage markers and re-enables the date controls. Tapping a bar moves
 * the vehicle marker to that point, and an expired session triggers a login and token check before
 * the route request is repeated.
 */
package com.ralrerel.iocl.activities.telematics;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.google.maps.GeoApiContext;
import com.google.maps.RoadsApi;
import com.google.maps.android.PolyUtil;
import com.google.maps.model.LatLng;
import com.google.maps.model.SnappedPoint;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.activities.telematics.vehicledeails.VehicleDetailsActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.DateTimeClear;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.RoutePlaybackCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.performancesummary.PerformanceSummaryCommonCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.CommonPerformanceSummaryData;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryDrivingStatistics;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryTripResponse;
import com.ralrerel.iocl.model.telematicsmodel.routeplayback.RoutePlayBackData;
import com.ralrerel.iocl.model.telematicsmodel.routeplayback.Routeplayback;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.RoutePlaybackNetworkCallbackHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.ValidateTokenNetworkCallbackHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.performancesummary.PerformanceSummaryNetworkCallhandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateAndTimePickerDialog;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.utils.MapUtils;
import com.ralrerel.iocl.utils.PolyLineUtils;
import com.ralrerel.iocl.utils.RoutePlaybackMarkerView;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements the callbacks of the map, the pickers, the chart, the progress bar and each network
 * handler itself, so every response and UI event is handled in this class and works on its shared
 * fields.
 */
public class RoutePlayBackWithChartActivity extends AppCompatActivity implements ValidateTokenCallbackHandler,
        OnMapReadyCallback, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, DateTimeClear, PerformanceSummaryCommonCallbackHandler, RoutePlaybackCallbackHandler, LoginNetworkCallbackHandler, OnChartValueSelectedListener, OnProgressBarListener {
    public static final String TAG = "RoutePlayBackWithChartActivity";
    /**
     * Largest number of positions sent in one Roads API snap request; after the first page,
     * consecutive pages overlap by one position.
     */
    private static final int PAGE_SIZE_LIMIT = 100;
    /**
     * Largest number of positions passed in one directions request; pages after the first also
     * step back one position to overlap the previous page.
     */
    private static final int DIRECTION_PAGE_SIZE_LIMIT = 20;
    /**
     * Shown while directions pages load and advanced by 2 each time the first stage or a redrawing
     * run draws a page.
     */
    @BindView(R.id.numberbar1)
    public NumberProgressBar numberProgressBar;
    @BindView(R.id.retry_ll)
    public LinearLayout retryLl;
    @BindView(R.id.error_details_text)
    public TextView errorDetailsText;
    @BindView(R.id.driving_statics_fab)
    public FloatingActionButton drivingStaticsFab;
    @BindView(R.id.startDate_text)
    public TextView mStartDateText;
    @BindView(R.id.end_date_text)
    public TextView mEndDateText;
    @BindView(R.id.vehicle_no_text)
    public TextView vehicleNoTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.startdate_rl)
    public RelativeLayout startdate_rl;
    @BindView(R.id.end_date_rl)
    public RelativeLayout end_date_rl;
    @BindView(R.id.update_ll)
    public ImageView update_ll;
    @BindView(R.id.map_layersIv)
    public ImageView mapLayersIv;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;
    @BindColor(R.color.white)
    int white;
    float maxZoom = 17.0F;
    /**
     * Lowest zoom the user can reach, applied in onMapReady.
     */
    float minZoom = 5.0F;
    /**
     * Summary values copied from the route response and forwarded unchanged to the driving
     * statistics screen.
     */
    String stoppageDuration = "";
    String stoppageCount = "";
    String overspeedDistance = "";
    /**
     * Helper used for reverse geocoding of stoppage markers and for the paged directions requests.
     */
    PolyLineUtils polyLineUtilsObj;
    /**
     * Index into latLngListFromTracksLogsUpdate where the next directions page starts; it is
     * written on pool threads as each page finishes.
     */
    int offsetDirection;
    /**
     * Starts as an empty object and is replaced when driving statistics arrive, which also sets
     * isResponsePerformanceSummary; both are passed to the statistics screen.
     */
    PerformanceSummaryDrivingStatistics performanceSummaryDrivingStatistics;
    boolean isResponsePerformanceSummary;
    RoutePlaybackNetworkCallbackHandler routePlaybackNetworkCallbackHandler;
    SupportMapFragment mapFragment;
    ActionBar actionBar;
    /**
     * Collects the routed points of every directions page in arrival order; setDataChart draws
     * from it and keeps it as mDirectionApiPointsLogs.
     */
    List<RoutePlayBackData> polyLineUtilsObjList;
    /**
     * The sampled snapped points whose positions make up latLngListFromTracksLogsUpdate, index for
     * index; the directions helper receives it together with each page's offset.
     */
    List<RoutePlayBackData> trackerLogsUpdateWithFilter;
    /**
     * Runs the directions page requests on up to 50 threads; it is shut down in onDestroy, and
     * directionServiceExecuterAgainWithOffset checks for that before queuing a page.
     */
    ExecutorService executorServicePlayBack;
    /**
     * Start time used only for elapsed-time log lines; both hitApi and the snap task overwrite it.
     */
    long lStartTime;
    private Context mContext;
    private GoogleMap mapView;
    private String vehicleId = "";
    private String vehicleNummber;
    private String fromDate = "";
    private String toDate = "";
    private WPProgressDialog mProgressDialog;
    private PreferenceManager preferenceManager;
    /**
     * Holds the view id of the date field being edited, so the shared onDateSet and onTimeSet
     * callbacks know which text to change.
     */
    private int datePickerInput;
    /**
     * Names the request to repeat after a re-login; onValidateTokenSuccess handles only "On Route
     * Playback".
     */
    private String from = "";
    private DateAndTimePickerDialog fromDateAndTimePickerDialog;
    private DateAndTimePickerDialog toDateAndTimePickerDialog;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private ValidateTokenNetworkCallbackHandler validateTokenNetworkCallbackHandler;
    /**
     * The vehicle marker added by showRouteOnMap and moved by chart selection; each redraw
     * replaces it after the map has been cleared.
     */
    private Marker marker;
    private PerformanceSummaryNetworkCallhandler performanceSummaryNetworkCallhandler;
    private CombinedChart sChart;
    private RoutePlaybackMarkerView routePlaybackMarkerView;
    /**
     * Roads API client built from the Maps key in preferences; shut down in onDestroy.
     */
    private GeoApiContext geoApiContext;
    /**
     * Speed above which a bar is red, a route segment is drawn red and the selected marker shows
     * the overspeed icon.
     */
    private int maxSpeed = 50;
    private int maxIdle = 15 * 60 * 1000;
    /**
     * Raw points from the last route response; their sequence numbers link snapped results back to
     * them, and stoppage markers are taken from them.
     */
    List<RoutePlayBackData> trackerLogs = new ArrayList<>();
    /**
     * Road-snapped copies of trackerLogs built by snapToRoads, each keeping the original's fields
     * except for the snapped position.
     */
    List<RoutePlayBackData> trackerLogsUpdate = new ArrayList<>();
    /**
     * The list currently drawn on the map and chart; chart selection looks points up in it by
     * index.
     */
    List<RoutePlayBackData> mDirectionApiPointsLogs;
    /**
     * Unqualified LatLng in this class is the Java client library type used by the Roads API,
     * while map positions use the fully qualified Android maps LatLng. This list holds
     * trackerLogs' raw positions in the same order, one per point.
     */
    List<LatLng> mCapturedLocations;
    /**
     * Positions sent to the directions helper, one for each entry of trackerLogsUpdateWithFilter.
     */
    List<LatLng> latLngListFromTracksLogsUpdate;

    /**
     * Creates the lists and the 50-thread pool before onCreate runs, so these fields are never
     * null when the callbacks use them.
     */
    public RoutePlayBackWithChartActivity() {
        super();
        this.polyLineUtilsObj = new PolyLineUtils();
        this.mDirectionApiPointsLogs = new ArrayList<>();
        this.mCapturedLocations = new ArrayList<>();
        this.polyLineUtilsObjList = new ArrayList<>();
        this.executorServicePlayBack = Executors.newFixedThreadPool(50);
        this.performanceSummaryDrivingStatistics = new PerformanceSummaryDrivingStatistics();
        this.isResponsePerformanceSummary = false;
    }

    /**
     * Sets up views and handlers, sets the default window to the six hours ending now and requests
     * the map. The route is fetched only from onMapReady, because drawing needs the map.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_playback_activity);

        mContext = this;

        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because it writes the vehicle number into a bound
        // TextView.
        setBundleData();
        setupToolbar(mContext.getResources().getString(R.string.route_playback) + "-" + vehicleNummber);
        this.mProgressDialog = new WPProgressDialog(mContext);
        this.preferenceManager = PreferenceManager.getInstance();
        this.loginNetworkCallHandler = new LoginNetworkCallHandler(this, this);
        this.routePlaybackNetworkCallbackHandler = new RoutePlaybackNetworkCallbackHandler(this);
        this.validateTokenNetworkCallbackHandler = new ValidateTokenNetworkCallbackHandler(this);
        this.performanceSummaryNetworkCallhandler = new PerformanceSummaryNetworkCallhandler(this);
        // The Roads API key is read from stored preferences, so preferenceManager must already be
        // set at this point.
        this.geoApiContext = new GeoApiContext.Builder()
                .apiKey(preferenceManager.getGoogleMapsKey())
                .build();

        mEndDateText.setText(DateUtils.setCurrentDateAndTime());

        // Default window: the start is six hours before the current time and the end is now.
        mStartDateText.setText(DateUtils.setBackhoursFromCurrentDateAndTime(6));

        // The displayed text is converted into the request format; clickUpdate repeats this
        // conversion after the user edits the window.
        fromDate = DateUtils.getCurrentDateAndTimeRoutePlayBack(mStartDateText.getText().toString().trim());
        toDate = DateUtils.getCurrentDateAndTimeRoutePlayBack(mEndDateText.getText().toString().trim());

        Log.d("Andorid:", "fromDate " + fromDate + " ........ " + toDate);
        Log.d("Andorid:", "fromDate..... " + mStartDateText.getText().toString().trim() + " ........ " + mEndDateText.getText().toString().trim());
        sChart = findViewById(R.id.combined_chart);

        sChart.setNoDataText("Loading...");
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.route_playback_map);
        // onMapReady is called later with the map, and that is where the first request starts.
        mapFragment.getMapAsync(this);
    }

    /**
     * Reads the vehicle id and number from the launching intent; any exception is swallowed,
     * leaving the fields as they were.
     */
    private void setBundleData() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                vehicleId = intent.getStringExtra("vehicleId");
                vehicleNummber = intent.getStringExtra("vehiclenumber");

                vehicleNoTv.setText("" + vehicleNummber);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets up a plain map without traffic, indoor, building or tilt features, centres it on the
     * default coordinates, installs the custom info window adapter and then starts the route
     * request.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mapView = googleMap;
        // Without a map nothing is set up and no request is sent.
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
        mapView.setInfoWindowAdapter(new InfoWindowAdapter());
        hitApi();
        Log.e("Android:", "onMapReady");
    }

    /**
     * Sends the route request only when the network is available and the displayed dates pass
     * validation. The progress dialog shown here is closed by the snap task, by a failure callback
     * or by an empty response. Exceptions are swallowed.
     */
    public void hitApi() {
        try {
            if (Utils.isNetworkAvailable(mContext) && validation()) {
                showDialog();
                lStartTime = new Date().getTime();
                Log.i("success:check time", "telematics Api request " + DateUtils.getCurrentDateAndTime() + " lStartTime " + lStartTime);
                routePlaybackNetworkCallbackHandler.routePlayBackAPi(preferenceManager.getTelematicsKey(),
                        vehicleId,
                        fromDate,
                        toDate);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Recomputes the request dates from the displayed text and calls hitApi only if both
     * conversions are non-null and DateUtils.printDifference accepts the pair; otherwise it shows
     * the time-difference toast. hitApi then runs validation as well.
     */
    @OnClick(R.id.update_ll)
    public void clickUpdate() {
        try {
            fromDate = DateUtils.getCurrentDateAndTimeRoutePlayBack(mStartDateText.getText().toString().trim());
            toDate = DateUtils.getCurrentDateAndTimeRoutePlayBack(mEndDateText.getText().toString().trim());
            LogUtils.errorLog("fromdate ", " " + fromDate + "todate :" + toDate);
            if (fromDate != null && toDate != null) {
                if (DateUtils.printDifference(fromDate, toDate)) {
                    hitApi();
                } else {
                    ToastUtils.showShortToast(RoutePlayBackWithChartActivity.this, mContext.getResources().getString(R.string.planned_end_time_difference_then_start_time));
                }
            } else {
                ToastUtils.showShortToast(RoutePlayBackWithChartActivity.this, mContext.getResources().getString(R.string.planned_end_time_difference_then_start_time));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Checks in order for an empty start, an empty end, and a pair that
     * DateUtils.CheckDatesRoutePlayBack rejects, showing a separate toast for each and stopping at
     * the first failure.
     */
    public boolean validation() {
        if (mStartDateText.getText().toString().trim().equalsIgnoreCase("")) {
            ToastUtils.showShortToast(RoutePlayBackWithChartActivity.this, mContext.getResources().getString(R.string.empty_start_date_time));
            return false;
        } else if (mEndDateText.getText().toString().trim().equalsIgnoreCase("")) {
            ToastUtils.showShortToast(RoutePlayBackWithChartActivity.this, mContext.getResources().getString(R.string.empty_end_time));
            return false;
        } else if (!DateUtils.CheckDatesRoutePlayBack(mStartDateText.getText().toString().trim(), mEndDateText.getText().toString().trim())) {
            ToastUtils.showShortToast(RoutePlayBackWithChartActivity.this, mContext.getResources().getString(R.string.planned_end_time_greater_then_start_time));
            return false;
        }
        return true;
    }

    /**
     * Resets the map, chart, point lists and progress bar before a new response is drawn;
     * exceptions are swallowed.
     */
    public void clearData() {
        try {
            if (mapView != null) {
                mapView.clear();
            }
            trackerLogs.clear();
            mCapturedLocations.clear();
            trackerLogsUpdate.clear();
            // Once setDataChart has run, this list is the same object as polyLineUtilsObjList, so
            // clearing it also empties the directions results gathered for the previous window.
            mDirectionApiPointsLogs.clear();
            sChart.clear();
            numberProgressBar.setVisibility(View.GONE);
            numberProgressBar.setProgress(0);
        } catch (Exception e) {
        }
    }



    /**
     * Stores the summary values, turns every returned point into a LatLng for snapping, requests
     * driving statistics alongside, and starts the snap task. A missing or empty point list only
     * closes the dialog and leaves the map cleared.
     */
    @Override
    public void onRoutePlaybackSuccess(Routeplayback routePlaybackResponse) {
        retryLl.setVisibility(View.GONE);
        drivingStaticsFab.setVisibility(View.VISIBLE);
        try {
            // Clearing first keeps points from the previous window out of trackerLogsUpdate, which
            // snapToRoads appends to.
            clearData();
            stoppageCount = routePlaybackResponse.getStoppageCount();
            stoppageDuration = routePlaybackResponse.getStoppageDuration();
            overspeedDistance = String.valueOf(routePlaybackResponse.getOsDistance());
            if (routePlaybackResponse.getLocationData() != null && routePlaybackResponse.getLocationData().size() > 0) {
                // The response's own list becomes trackerLogs, so a later clearData empties that
                // same list object.
                trackerLogs = routePlaybackResponse.getLocationData();
                mCapturedLocations = new ArrayList<>();
                Log.i("success:check time", "Telematics Api response" + DateUtils.getCurrentDateAndTime() + " Telematics List Size:.... " + trackerLogs.size() + " time taken " + (new Date().getTime() - lStartTime));
                Log.d("android:", "tracksLog size:-" + trackerLogs.size());
                for (int i = 0; i < trackerLogs.size(); i++) {
                    LatLng calcLatLng = new LatLng(trackerLogs.get(i).getLatitude(), trackerLogs.get(i).getLongitude());
                    mCapturedLocations.add(calcLatLng);
                }
                // The result arrives in onGetPerformanceSummmaryDrivingStatisticsSuccess and is
                // only stored for the statistics screen; it has no effect on drawing.
                performanceSummaryNetworkCallhandler.drivingStatisticsApi(preferenceManager.getTelematicsKey(),
                        vehicleId,
                        fromDate,
                        toDate);
                taskSnapToRoadApi();

            } else {
                stopDialog();
            }
        } catch (Exception e) {
            stopDialog();
        }
    }

    /**
     * Runs snapToRoads off the main thread; the number of snapped points decides whether they are
     * thinned before the directions stage.
     */
    public void taskSnapToRoadApi() {
        new TaskSnapToRaodApi().execute();
    }

    /**
     * Chart setdatas
     */

    private void setDataChart(List<RoutePlayBackData> tracksLog) {
        // Draws a point list: start and end markers, one speed bar per point, a hidden line of
        // sequence numbers, and a heading written into each point for the chart-driven marker. It
        // then calls showRouteOnMap for the coloured route and configures the chart. An empty list
        // fails at get(0), and the silent catch skips the rest.
        try {
            LogUtils.errorLog("setdaata chart :", "" + tracksLog.toString());
            // Keeps the caller's list rather than a copy; onValueSelected and the route drawing
            // read it later, and the headings below are written into its elements.
            mDirectionApiPointsLogs = tracksLog;
            ArrayList<Entry> entriesLineChart = new ArrayList<>();
            ArrayList<BarEntry> entriesBarChart = new ArrayList<>();
            List<Integer> barChartColorList = new ArrayList<>();

            int totalSequence = tracksLog.size();
            mapView.addMarker(new MarkerOptions().position(
                            new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(0).getLatitude(),
                                    mDirectionApiPointsLogs.get(0).getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.route_play_back_source_iv)));

            mapView.addMarker(new MarkerOptions().position(new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(mDirectionApiPointsLogs.size() - 1).getLatitude(), mDirectionApiPointsLogs.get(mDirectionApiPointsLogs.size() - 1).getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.route_play_back_destination_iv)));

            // Every point gets exactly one bar and one line entry at x = i, so the x of a selected
            // entry is its index into mDirectionApiPointsLogs.
            for (int i = 0; i < totalSequence; i++) {
                // line chart
                entriesLineChart.add(new Entry(i, mDirectionApiPointsLogs.get(i).getSequenceNo()));
                // bar chart

                if (mDirectionApiPointsLogs.get(i).getSpeed() != 0 && mDirectionApiPointsLogs.get(i).getSpeed() != 0) {
                    entriesBarChart.add(new BarEntry(i, mDirectionApiPointsLogs.get(i).getSpeed()));
                } else {
                    entriesBarChart.add(new BarEntry(i, 0));
                }
                // Colours are collected in bar order, one per point. With maxSpeed 50, a speed of
                // 62 gets red_idle, while 50 itself gets separator_color.
                if (mDirectionApiPointsLogs.get(i).getSpeed() > maxSpeed) {
                    barChartColorList.add(getResources().getColor(R.color.red_idle));
                } else {
                    barChartColorList.add(getResources().getColor(R.color.separator_color));
                }
                com.google.android.gms.maps.model.LatLng start, end;
                // The heading points from each point toward the next. The last point uses the
                // bearing from its predecessor, and a lone point uses itself as both ends.
                if ((mDirectionApiPointsLogs.size() - 1) == i) {
                    if ((mDirectionApiPointsLogs.size() - 1) == 0) {
                        start = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i).getLatitude(), mDirectionApiPointsLogs.get(i).getLongitude());
                        end = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i).getLatitude(), mDirectionApiPointsLogs.get(i).getLongitude());
                    } else {
                        start = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i - 1).getLatitude(), mDirectionApiPointsLogs.get(i - 1).getLongitude());
                        end = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i).getLatitude(), mDirectionApiPointsLogs.get(i).getLongitude());
                    }
                } else {
                    start = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i).getLatitude(), mDirectionApiPointsLogs.get(i).getLongitude());
                    end = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i + 1).getLatitude(), mDirectionApiPointsLogs.get(i + 1).getLongitude());
                }
                float bearingValue = (float) Utils.bearingBetweenLocations(start, end);
                // A bearing of exactly zero after the first point copies the previous point's
                // heading, so the marker keeps its last direction there.
                if (bearingValue == 0 && i != 0) {
                    mDirectionApiPointsLogs.get(i).setHeadingAngle(mDirectionApiPointsLogs.get(i - 1).getHeadingAngle());
                } else {
                    mDirectionApiPointsLogs.get(i).setHeadingAngle(bearingValue);
                }
            }

            // Bar data set
            BarDataSet set = new BarDataSet(entriesBarChart, "");
            // A colour list assigns colours to bars by position, matching barChartColorList one
            // for one.
            set.setColors(barChartColorList);
            set.setHighLightColor(Color.parseColor("#660033"));
            set.setHighlightEnabled(true);
            set.setDrawValues(false);
            set.setAxisDependency(YAxis.AxisDependency.LEFT);

            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);

            BarData data = new BarData(set);
            data.setValueTextSize(10f);
            // Entries sit one x unit apart, so a width of 1.1 makes neighbouring bars touch with
            // no gap.
            data.setBarWidth(1.1f); // set custom bar width

            // Line Data set

            LineDataSet setLineChart = new LineDataSet(entriesLineChart, "");
            Integer lineChartStatus = null;
            // The line set is attached only if at least one bar is above zero. It is invisible and
            // bound to the disabled right axis, so it carries sequence numbers as data without
            // being drawn.
            if (set.getYMax() > com.github.mikephil.charting.utils.Utils.FLOAT_EPSILON) {
                lineChartStatus = 1;
            }

            CombinedData combinedData = new CombinedData();
            combinedData.setData(data);

            if (lineChartStatus != null) {
                sChart.getAxisRight().setEnabled(false);
                setLineChart.setColor(Color.rgb(255, 127, 0));
                setLineChart.setLineWidth(0f);
                setLineChart.setDrawCircles(false);
                setLineChart.setVisible(false);
                setLineChart.setAxisDependency(YAxis.AxisDependency.RIGHT);
                LineData lineData = new LineData();
                lineData.addDataSet(setLineChart);
                combinedData.setData(lineData);
            }
            sChart.setData(combinedData);
            // The chart marker view gets the same point list so it can show the highlighted point;
            // it is set only for two or more points.
            if (mDirectionApiPointsLogs.size() > 1) {
                routePlaybackMarkerView = new RoutePlaybackMarkerView(mContext, R.layout.custom_routeplayback_marker_view, mDirectionApiPointsLogs);
                routePlaybackMarkerView.setChartView(sChart); // For bounds control
                sChart.setMarker(routePlaybackMarkerView); // Set the marker to the chart
            }

            sChart.invalidate();
            // Adds the vehicle marker and schedules the coloured polylines;
            // mDirectionApiPointsLogs must already refer to this list at this point.
            showRouteOnMap();

            sChart.setNoDataText("Loading...");

            sChart.getDescription().setEnabled(false);

            // scaling can now only be done on x- and y-axis separately
            sChart.setTouchEnabled(true);
            sChart.setDoubleTapToZoomEnabled(false);
            sChart.setDragEnabled(true);
            sChart.setScaleXEnabled(true);
            sChart.setScaleYEnabled(false);
            sChart.setPinchZoom(false);

            YAxis leftAxis = sChart.getAxisLeft();
            leftAxis.setDrawGridLines(true);
            leftAxis.setDrawAxisLine(true);
            leftAxis.setSpaceTop(com.github.mikephil.charting.utils.Utils.FLOAT_EPSILON);
            leftAxis.setSpaceBottom(com.github.mikephil.charting.utils.Utils.FLOAT_EPSILON);
            // Both y axes start at zero, so speed bars are measured from a zero baseline.
            leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

            YAxis rightAxis = sChart.getAxisRight();
            rightAxis.setEnabled(false);
            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawAxisLine(false);
            rightAxis.setSpaceTop(com.github.mikephil.charting.utils.Utils.FLOAT_EPSILON);
            rightAxis.setSpaceBottom(com.github.mikephil.charting.utils.Utils.FLOAT_EPSILON);
            rightAxis.setAxisMinimum(0f);  // this replaces setStartAtZero(true)

            XAxis xAxis = sChart.getXAxis();
            xAxis.setDrawAxisLine(true);
            xAxis.setDrawGridLines(true);
            // The x axis is hidden because x is a point index, not a time.
            xAxis.setEnabled(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Selecting a bar calls onValueSelected, which moves the vehicle marker to that point.
            sChart.setOnChartValueSelectedListener(this);
            sChart.getLegend().setEnabled(false);
            sChart.invalidate();
        } catch (Exception e) {
        }
    }

    /**
     * Adds at most one marker for a raw point. When both ignition and alert name are set, only a
     * "Stoppage" ignition with an "IdleAlert" alert qualifies. When either is null, a "Stoppage"
     * ignition alone gives a plain stoppage marker. A "Stoppage" point with any other alert gets
     * none. Comparisons ignore case.
     */
    private void addStoppage(RoutePlayBackData tracksLog, int j) {
        try {
            if (tracksLog.getIgnition() != null && tracksLog.getAlertName() != null) {
                if (tracksLog.getIgnition().equalsIgnoreCase("Stoppage") &&
                        tracksLog.getAlertName().toString().equalsIgnoreCase("IdleAlert")) {
                    idleAlertWithStoppageStatus(tracksLog);
                }
            } else {
                if (tracksLog.getIgnition() != null &&
                        tracksLog.getIgnition().equalsIgnoreCase("Stoppage")) {
                    stoppageStatus(tracksLog);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The reverse-geocoded address becomes the title, the snippet names the marker kind for
     * InfoWindowAdapter, and the tag holds the point so the info window can read its times.
     */
    public void idleAlertWithStoppageStatus(RoutePlayBackData tracksU) {
        String addresLocation = polyLineUtilsObj.getAddressFromLatLng(mContext, tracksU.getLatitude(), tracksU.getLongitude());
        Marker markerIdle = mapView.addMarker(new MarkerOptions().position(
                        new com.google.android.gms.maps.model.LatLng(tracksU.getLatitude(), tracksU.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.idle_alert_iv)).title(addresLocation).snippet("idleAlertWithStoppageStatus"));
        markerIdle.setTag(tracksU);
    }

    /**
     * Builds the same marker as the idle-with-stoppage one, but InfoWindowAdapter does not
     * recognise this snippet, so the map shows its default info contents.
     */
    public void idleAlertStatus(RoutePlayBackData tracksU) {
        String addresLocation = polyLineUtilsObj.getAddressFromLatLng(mContext, tracksU.getLatitude(), tracksU.getLongitude());
        Marker markerIdle = mapView.addMarker(new MarkerOptions().position(
                        new com.google.android.gms.maps.model.LatLng(tracksU.getLatitude(), tracksU.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.idle_alert_iv)).title(addresLocation).snippet("idleAlertStatus"));
        markerIdle.setTag(tracksU);
    }

    /**
     * InfoWindowAdapter matches this snippet and fills the stoppage layout from the tagged point.
     */
    public void stoppageStatus(RoutePlayBackData tracksU) {
        String addresLocation = polyLineUtilsObj.getAddressFromLatLng(mContext, tracksU.getLatitude(), tracksU.getLongitude());
        Log.d("Android:", "address :" + addresLocation);
        Marker markerIdle = mapView.addMarker(new MarkerOptions().position(
                        new com.google.android.gms.maps.model.LatLng(tracksU.getLatitude(), tracksU.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.stoppage_icon)).title(addresLocation).snippet("stoppageStatus"));
        markerIdle.setTag(tracksU);
    }

    /**
     * Snaps the raw positions page by page, blocking on each request. For each snapped point it
     * appends to trackerLogsUpdate a copy of every raw point whose sequence number equals that
     * point's index in the full list. With ten or fewer positions nothing is requested, the dialog
     * is closed and an empty list is returned.
     */
    private List<SnappedPoint> snapToRoads(GeoApiContext context) throws Exception {
        List<SnappedPoint> snappedPoints = new ArrayList<>();
        int offset = 0;
        if (mCapturedLocations.size() > 10) {
            RoutePlayBackData polyLineData;
            while (offset < mCapturedLocations.size()) {
                // Calculate which points to include in this batch. We want to shift each batch by one point so they snap
                // to the roads cleanly.
                offset = (offset == 0) ? offset : offset - 1;
                int lowerBound = offset;
                int upperBound = Math.min(lowerBound + PAGE_SIZE_LIMIT, mCapturedLocations.size());

                LogUtils.errorLog("offset outside  loop lowerBound", "" + lowerBound);
                LogUtils.errorLog("offset outside  loop offset", "" + offset);
                LogUtils.errorLog("offset outside  loop upperBound", "" + upperBound);
                LogUtils.errorLog("offset outside  loop mCapturedLocations", "" + mCapturedLocations.size());
                // Get the data we need for this page.
                LatLng[] page = mCapturedLocations.subList(lowerBound, upperBound).toArray(new LatLng[upperBound - lowerBound]);
                LogUtils.errorLog("offset outside  loop page", "" + page.length);
                // Perform the actual API call.
                SnappedPoint[] points;
                // With interpolation off, the result holds only snapped versions of the sent
                // positions, and each carries an originalIndex relative to this page.
                points = RoadsApi.snapToRoads(context, false, page).await();
                // Check if we have some points to work with
                if (points != null && points.length != 0) {
                    for (SnappedPoint snapp : points) {
                        for (int i = lowerBound; i < trackerLogs.size(); i++) {
                            // Adding lowerBound turns the page-relative index into an index in
                            // mCapturedLocations, which matches only when sequence numbers equal
                            // list positions. The scan starts at lowerBound and covers the rest of
                            // trackerLogs.
                            if (snapp.originalIndex + lowerBound == trackerLogs.get(i).getSequenceNo()) {
                                polyLineData = new RoutePlayBackData();
                                polyLineData.setLatitude(snapp.location.lat);
                                polyLineData.setLongitude(snapp.location.lng);
                                polyLineData.setDeviceId(trackerLogs.get(i).getDeviceId());
                                polyLineData.setVehicleRegNo(trackerLogs.get(i).getVehicleRegNo());
                                polyLineData.setId(trackerLogs.get(i).getId());
                                polyLineData.setStringId(trackerLogs.get(i).getStringId());
                                polyLineData.setAlertGenTimeStamp(trackerLogs.get(i).getAlertGenTimeStamp());
                                polyLineData.setAlertDefinerDesc(trackerLogs.get(i).getAlertDefinerDesc());
                                polyLineData.setAlertSeverity(trackerLogs.get(i).getAlertSeverity());
                                polyLineData.setComment(trackerLogs.get(i).getComment());
                                polyLineData.setAlertState(trackerLogs.get(i).getAlertState());
                                polyLineData.setAlertId(trackerLogs.get(i).getAlertId());
                                polyLineData.setAlertName(trackerLogs.get(i).getAlertName());
                                polyLineData.setAlertType(trackerLogs.get(i).getAlertType());
                                polyLineData.setIgnition(trackerLogs.get(i).getIgnition());
                                polyLineData.setSequenceNo(trackerLogs.get(i).getSequenceNo());
                                polyLineData.setSpeed(trackerLogs.get(i).getSpeed());
                                polyLineData.setOdometer(trackerLogs.get(i).getOdometer());
                                polyLineData.setHeadingAngle(trackerLogs.get(i).getHeadingAngle());
                                trackerLogsUpdate.add(polyLineData);
                            }
                        }
                        // Add them to the bucket.
                        snappedPoints.add(snapp);
                    }
                }
                // Increment our offset to move to the next page of data.
                offset = upperBound;
            }
            LogUtils.errorLog("snappedPoints snappedPoints insdie if:", " " + snappedPoints.size());
        } else {
            // The dialog is closed here because the caller receives an empty list and only shows
            // the no-data message.
            stopDialog();
        }
        return snappedPoints;
    }

    /**
     * An expired session starts a login and records the source, so that onValidateTokenSuccess
     * repeats the route request. Any other failure clears the screen and shows the no-data
     * message.
     */
    @Override
    public void onRoutePlaybackFailure(String message, boolean isSessionExpired) {
        if (isSessionExpired) {
            from = "On Route Playback";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            clearData();
            stopDialog();
            dataNotFound();
        }
    }

    /**
     * Shows the retry row with the no-data text and hides the statistics button; tapping the row
     * runs clickUpdate.
     */
    private void dataNotFound() {
        retryLl.setVisibility(View.VISIBLE);
        drivingStaticsFab.setVisibility(View.GONE);
        errorDetailsText.setText(mContext.getResources().getString(R.string.no_data_available_for_given_parameters));
    }

    /**
     * Needs at least two points, because the marker's first rotation is the bearing from the first
     * point to the second. The marker is flat and anchored at its centre, so the rotated icon
     * turns about the point on the map.
     */
    public void showRouteOnMap() {
        if (mDirectionApiPointsLogs.size() > 1) {
            Handler handler = new Handler();
            float value = (float) Utils.bearingBetweenLocations(
                    new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(0).getLatitude(),
                            mDirectionApiPointsLogs.get(0).getLongitude()),
                    new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(1).getLatitude(),
                            mDirectionApiPointsLogs.get(1).getLongitude()));

            marker = mapView.addMarker(new MarkerOptions().position(
                            new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(0).getLatitude(),
                                    mDirectionApiPointsLogs.get(0).getLongitude()))
                    .rotation(value)
                    .anchor(0.5f, 0.5f)
                    .flat(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.running_icon)));
            // The Handler is created on the main thread, so the polyline drawing runs after the
            // current call returns instead of inside setDataChart.
            handler.post(new routeReplayWithAnimation());
            Log.e("Android:", "showRouteOnMap end ");
        }
    }

    /**
     * Records which field is being edited so onDateSet and onTimeSet update the start text, and
     * seeds the dialog with the current start value.
     */
    @OnClick(R.id.startdate_rl)
    public void clickStartDate() {
        try {
            datePickerInput = R.id.startdate_rl;
            fromDateAndTimePickerDialog = new DateAndTimePickerDialog();
            fromDateAndTimePickerDialog.setListener(this, RoutePlayBackWithChartActivity.this, RoutePlayBackWithChartActivity.this, TAG);
            fromDateAndTimePickerDialog.show(getSupportFragmentManager(), "PlannedStarTimeTv");
            fromDateAndTimePickerDialog.setSelectedMonthAndYear(mStartDateText.getText().toString().trim());
        } catch (Exception e) {
        }
    }

    /**
     * Same flow as clickStartDate, but for the end field.
     */
    @OnClick(R.id.end_date_rl)
    public void clickEndDate() {
        try {
            datePickerInput = R.id.end_date_rl;
            toDateAndTimePickerDialog = new DateAndTimePickerDialog();
            toDateAndTimePickerDialog.setListener(this, RoutePlayBackWithChartActivity.this, RoutePlayBackWithChartActivity.this, TAG);
            toDateAndTimePickerDialog.show(getSupportFragmentManager(), "PlannedEndTimeTv");
            toDateAndTimePickerDialog.setSelectedMonthAndYear(mEndDateText.getText().toString().trim());
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the chosen field's text with a zero-padded day/month/year date; monthOfYear is
     * zero-based, hence the +1. The text ends with a space before onTimeSet appends the time.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        try {
            LogUtils.errorLog(TAG, "onDateSet() called with: view = [" + view.getTag() + "], year = [" + year + "], monthOfYear = [" + monthOfYear + "], dayOfMonth = [" + dayOfMonth + "]");
            switch (datePickerInput) {
                case R.id.startdate_rl:
                    mStartDateText.setText(String.format("%02d/%02d/%04d ", dayOfMonth, monthOfYear + 1, year));
                    break;
                case R.id.end_date_rl:
                    mEndDateText.setText(String.format("%02d/%02d/%04d ", dayOfMonth, monthOfYear + 1, year));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Appends a 12-hour time to the text just written by onDateSet, then passes the combined text
     * back to the matching dialog. For example, hourOfDay 13 and minute 5 give "1:05 PM", and
     * hourOfDay 0 shows as 12 with AM.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        try {
            String timeToDisplay = (hourOfDay % 12 == 0 ? 12 : hourOfDay % 12) + ":" + (minute < 10 ? ("0" + minute) : minute) + " " + ((hourOfDay >= 12) ? "PM" : "AM");
            switch (datePickerInput) {
                case R.id.startdate_rl:
                    mStartDateText.setText(mStartDateText.getText().toString() + " " + timeToDisplay);
                    fromDateAndTimePickerDialog.setSelectedMonthAndYear(mStartDateText.getText().toString().trim());
                    break;
                case R.id.end_date_rl:
                    mEndDateText.setText(mEndDateText.getText().toString() + " " + timeToDisplay);
                    toDateAndTimePickerDialog.setSelectedMonthAndYear(mEndDateText.getText().toString().trim());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Required by DateTimeClear; clearing the picker has no effect on this screen.
     */
    @Override
    public void dateTimeClear() {
    }

    /**
     * Styles the title view, taken to be the toolbar's first child. getFont needs API 26, so older
     * versions use the default typeface. Missing resources are ignored, and the up button is
     * enabled afterwards.
     */
    private void setupToolbar(String title) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
            TextView mTitleTextView = ((TextView) toolbar.getChildAt(0));
            mTitleTextView.setTextSize(17);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mTitleTextView.setTypeface(getResources().getFont(R.font.opensans_regular));
            } else {
                mTitleTextView.setTypeface(Typeface.DEFAULT);
            }
        } catch (Resources.NotFoundException ignored) {
        }
        try {
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + title + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException ignored) {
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
     * The up arrow only closes this screen. The home icon also closes the vehicle details and
     * telematics tab screens through their static instances before opening MainActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.home_icon:
                if (VehicleDetailsActivity.getInstance() != null) {
                    VehicleDetailsActivity.getInstance().finish();
                }
                TelematicsTabsActivity.getInstance().finish();
                finish();
                Intent intent = new Intent(RoutePlayBackWithChartActivity.this, MainActivity.class);
                startActivity(intent);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the back key through onBackPressed and consumes the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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

    /**
     * shutdownNow interrupts a running directions page and refuses new ones, so
     * directionServiceExecuterAgainWithOffset stops chaining; the Roads client is shut down as
     * well.
     */
    @Override
    protected void onDestroy() {
        executorServicePlayBack.shutdownNow();
        geoApiContext.shutdown();
        super.onDestroy();
    }

    /**
     * Passes the window, the summary values from the route response and the driving statistics to
     * the statistics screen. The boolean tells that screen whether statistics arrived or the
     * object is still the empty one made in the constructor.
     */
    @OnClick(R.id.driving_statics_fab)
    public void clickDrivingStaticsFab() {
        Log.i("success:check time ", "" + (new Date().getTime() - lStartTime));
        Intent intent = new Intent(RoutePlayBackWithChartActivity.this, DrivingStatisticsActivity.class);
        intent.putExtra("vehicleId", vehicleId);
        intent.putExtra("fromdate", fromDate);
        intent.putExtra("todate", toDate);
        intent.putExtra("stoppagecount", stoppageCount);
        intent.putExtra("stoppageduration", stoppageDuration);
        intent.putExtra("overspeedDistance", overspeedDistance);
        intent.putExtra("vehiclenumber", vehicleNummber);
        intent.putExtra("statisticsdata", performanceSummaryDrivingStatistics);
        intent.putExtra("boolean", isResponsePerformanceSummary);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_stay);
    }

    /**
     * Both dialog helpers do nothing until onCreate has created the dialog.
     */
    private void showDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
        }
    }

    private void stopDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.stop();
        }
    }

    /**
     * Retrying repeats the full update flow with the dates currently displayed.
     */
    @OnClick(R.id.retry_ll)
    public void clickRetryLL() {
        clickUpdate();
    }

    private Map<String, String> getRequestParamsLogin() {
        Map<String, String> params = new HashMap<>();
        params.put("UserName", PreferenceManager.getInstance().getUserName());
        params.put("Password", PreferenceManager.getInstance().getPassword());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        return params;
    }

    /**
     * Saves the new login data and then validates the fresh telematics key; the repeated route
     * request is sent from onValidateTokenSuccess.
     */
    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        validateTokenNetworkCallbackHandler.validateToken(loginResponse.getTelematicsKey());
    }

    /**
     * Wrong credentials end the session through Utils.logoutAndNavigateToLoginScreen; any other
     * login error shows the retry row.
     */
    @Override
    public void onLoginFailure(String message) {
        stopDialog();
        if (message != null && message.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        } else {
            dataNotFound();
        }
    }

    /**
     * Only the route playback source is handled. It repeats the request for the same vehicle and
     * dates, with the telematics key read again from preferences.
     */
    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel invalidateTokenModel) {
        try {
            switch (from) {
                case "On Route Playback":
                    routePlaybackNetworkCallbackHandler.routePlayBackAPi(preferenceManager.getTelematicsKey(),
                            vehicleId,
                            fromDate,
                            toDate);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * A rejected token ends the session through Utils.logoutAndNavigateToLoginScreen.
     */
    @Override
    public void onValidateTokenFailure(String message) {
        Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
    }

    /**
     * Runs snapToRoads in the background, then on the main thread either starts the directions
     * stage or shows the no-data message.
     */
    private class TaskSnapToRaodApi extends AsyncTask<Void, Void, List<SnappedPoint>> {
        @Override
        protected void onPreExecute() {
            lStartTime = new Date().getTime();
            Log.i("success:check time", "TaskSnapToRaodApi Api request.." + DateUtils.getCurrentDateAndTime() + " lStartTime " + lStartTime);
        }

        @Override
        protected List<SnappedPoint> doInBackground(Void... params) {
            try {
                // Any failed page request makes this return null, which onPostExecute treats the
                // same as an empty result.
                return snapToRoads(geoApiContext);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<SnappedPoint> snappedPoints) {
            try {
                if (snappedPoints != null && snappedPoints.size() > 0) {
                    Log.i("success:check time", "TaskSnapToRaodApi Api response.." + DateUtils.getCurrentDateAndTime() + " snappedPoints size:.." + snappedPoints.size() + " time Taken " + (new Date().getTime() - lStartTime));
                    LogUtils.errorLog("snapToRoadApi", " " + snappedPoints.size());
                    stopDialog();
                    // More than ten snapped points means only every fifth one is kept for
                    // directions; with ten or fewer, all are used.
                    if (snappedPoints.size() > 10) {
                        directionServiceExecuter(true);
                    } else {
                        directionServiceExecuter(false);
                    }
                } else {
                    dataNotFound();
                    stopDialog();
                }
            } catch (Exception e) {
                dataNotFound();
                stopDialog();
            }
        }
    }

    /**
     * Builds the position list for the directions stage and sends its first page on the pool. On
     * the main thread it appends and draws the result, then chains
     * directionServiceExecuterAgainWithOffset(true) while positions remain. The date and update
     * controls stay blocked until the last page is handled or the first accumulated result is
     * empty.
     */
    public void directionServiceExecuter(boolean coondition) {
        latLngListFromTracksLogsUpdate = new ArrayList<>();
        trackerLogsUpdateWithFilter = new ArrayList<>();
        for (int i = 0; i < trackerLogsUpdate.size(); i++) {
            if (coondition) {
                // Sampling example: 23 snapped points keep indices 0, 5, 10, 15 and 20, so five
                // positions go to the directions stage.
                if (i % 5 == 0) {
                    latLngListFromTracksLogsUpdate.add(new LatLng(trackerLogsUpdate.get(i).getLatitude(), trackerLogsUpdate.get(i).getLongitude()));
                    trackerLogsUpdateWithFilter.add(trackerLogsUpdate.get(i));
                }
            } else {
                latLngListFromTracksLogsUpdate.add(new LatLng(trackerLogsUpdate.get(i).getLatitude(), trackerLogsUpdate.get(i).getLongitude()));
                trackerLogsUpdateWithFilter.add(trackerLogsUpdate.get(i));
            }
        }
        progressBar.setVisibility(View.GONE);
        numberProgressBar.setVisibility(View.VISIBLE);
        disableStartAndEndDate(false);
        // Each later page is queued only from the main-thread callback of the one before, so the
        // pages of one chain run one after another and offsetDirection advances in order.
        executorServicePlayBack.execute(() -> {

            // The first page starts at zero, without the one-position step back used by later
            // pages.
            offsetDirection = 0;
            List<RoutePlayBackData> pageResult = new ArrayList<>();
            // Break up the bounds into paged requests.

            if (latLngListFromTracksLogsUpdate.size() > 0) {
                int lowerBoundDirection = offsetDirection;
                int upperBoundDirection = Math.min(lowerBoundDirection + DIRECTION_PAGE_SIZE_LIMIT, latLngListFromTracksLogsUpdate.size());

                LogUtils.errorLog("offset outside  loop lowerBoundDirection", "" + lowerBoundDirection);
                LogUtils.errorLog("offset outside  loop offsetDirection", "" + offsetDirection);
                LogUtils.errorLog("offset outside  loop upperBoundDirection", "" + upperBoundDirection);
                LogUtils.errorLog("offset outside  loop latLngListFromTracksLogsUpdate", "" + latLngListFromTracksLogsUpdate.size());
                // Get the data we need for this page.
                LatLng[] pageDirection = latLngListFromTracksLogsUpdate.subList(lowerBoundDirection, upperBoundDirection).toArray(new LatLng[upperBoundDirection - lowerBoundDirection]);

                // The page's first and last positions serve as the route's ends, and the whole
                // page is passed along. The helper also receives the sampled point list and the
                // page offset.
                LatLng beginLatLng = new LatLng(pageDirection[0].lat, pageDirection[0].lng);
                LatLng destinationLatLng = new LatLng(pageDirection[pageDirection.length - 1].lat, pageDirection[pageDirection.length - 1].lng);
                try {
                    pageResult.addAll(polyLineUtilsObj.getPolyLineFromDirectionApiRequestWithWayPoints(mContext, beginLatLng,
                            destinationLatLng, pageDirection, trackerLogsUpdateWithFilter, offsetDirection));
                } catch (Exception ex) {
                    // A failed page is logged and leaves pageResult empty, but the main-thread
                    // step below still runs.
                    Log.e(TAG, "direction page request failed", ex);
                }

                // Increment the offset to move to the next page.
                offsetDirection = upperBoundDirection;
            }


            // Captures the offset this page reached, because the field may change before the
            // posted code runs.
            final int offsetAfterPage = offsetDirection;
            try {
                runOnUiThread(() -> {
                    polyLineUtilsObjList.addAll(pageResult);
                    if (polyLineUtilsObjList != null && polyLineUtilsObjList.size() > 0) {
                        LogUtils.errorLog("polylineDataList outside  loop page", "" + polyLineUtilsObjList.size());
                        setDataChart(polyLineUtilsObjList);
                        numberProgressBar.incrementProgressBy(2);
                        // If positions remain, the next page is requested in a run that clears and
                        // redraws.
                        if (offsetAfterPage < latLngListFromTracksLogsUpdate.size()) {
                            directionServiceExecuterAgainWithOffset(true);
                        }

                        // This is true only when the first page was also the last; stoppage
                        // markers from the raw points are then added and the progress UI and
                        // controls are reset.
                        if (offsetAfterPage == latLngListFromTracksLogsUpdate.size()) {
                            for (int i = 0; i < trackerLogs.size(); i++) {
                                addStoppage(trackerLogs.get(i), i);
                                progressBar.setVisibility(View.GONE);
                                numberProgressBar.setProgress(0);
                                numberProgressBar.setVisibility(View.GONE);
                                disableStartAndEndDate(true);
                            }
                        }
                    } else {
                        // An empty accumulated list ends the stage here, and no further pages are
                        // requested.
                        progressBar.setVisibility(View.GONE);
                        numberProgressBar.setProgress(0);
                        numberProgressBar.setVisibility(View.GONE);
                        disableStartAndEndDate(true);
                    }
                });
            } catch (Exception e) {
                progressBar.setVisibility(View.GONE);
                numberProgressBar.setVisibility(View.GONE);
                numberProgressBar.setProgress(0);
                disableStartAndEndDate(true);
            }
        });
    }

    /**
     * Requests the next page of 20 points. Its coondition flag alternates between true and false,
     * so only the true runs clear and redraw the map and chart. A false run only appends its page
     * to polyLineUtilsObjList and schedules the next true run, unless its page is the last one,
     * which it then draws.
     */
    public void directionServiceExecuterAgainWithOffset(boolean coondition) {
        // A shut-down pool would reject the task, so this returns without queuing anything.
        if (executorServicePlayBack.isShutdown()) {
            return;
        }
        executorServicePlayBack.execute(() -> {
            List<RoutePlayBackData> pageResult = new ArrayList<>();

            // Break up the bounds into paged requests.

            if (offsetDirection < latLngListFromTracksLogsUpdate.size()) {

                // Calculate which points to include in this batch. We want to shift each batch by one point so they snap
                // to the roads cleanly.

                if (offsetDirection == 0) {
                    offsetDirection = 0;
                } else {
                    // Example with 45 positions: after the first page [0,20), this run steps back
                    // to 19 and requests [19,39). The next steps back to 38 and requests [38,45),
                    // after which offsetDirection is 45 and the end test below passes.
                    offsetDirection = offsetDirection - 1;
                }
                int lowerBoundDirection = offsetDirection;
                int upperBoundDirection = Math.min(lowerBoundDirection + DIRECTION_PAGE_SIZE_LIMIT, latLngListFromTracksLogsUpdate.size());

                LogUtils.errorLog("offset outside  loop lowerBoundDirection", "" + lowerBoundDirection);
                LogUtils.errorLog("offset outside  loop offsetDirection", "" + offsetDirection);
                LogUtils.errorLog("offset outside  loop upperBoundDirection", "" + upperBoundDirection);
                LogUtils.errorLog("offset outside  loop latLngListFromTracksLogsUpdate", "" + latLngListFromTracksLogsUpdate.size());
                // Get the data we need for this page.
                LatLng[] pageDirection = latLngListFromTracksLogsUpdate.subList(lowerBoundDirection, upperBoundDirection).toArray(new LatLng[upperBoundDirection - lowerBoundDirection]);
                LogUtils.errorLog("offset outside  loop page", "" + pageDirection.length);
                LatLng beginLatLng = new LatLng(pageDirection[0].lat, pageDirection[0].lng);
                LatLng destinationLatLng = new LatLng(pageDirection[pageDirection.length - 1].lat, pageDirection[pageDirection.length - 1].lng);
                // Unlike the first page, an exception here is not caught inside the task, so the
                // posted main-thread step for this page does not run.
                pageResult.addAll(polyLineUtilsObj.getPolyLineFromDirectionApiRequestWithWayPoints(mContext, beginLatLng, destinationLatLng, pageDirection, trackerLogsUpdateWithFilter, offsetDirection));
                // Increment our offset to move to the next page of data.
                offsetDirection = upperBoundDirection;
            }
            final int offsetAfterPage = offsetDirection;
            try {
                runOnUiThread(() -> {
                    polyLineUtilsObjList.addAll(pageResult);
                    if (coondition) {
                        if (polyLineUtilsObjList != null && polyLineUtilsObjList.size() > 0) {
                            LogUtils.errorLog("polylineDataList outside  loop page", "" + polyLineUtilsObjList.size());
                            // Clearing the map and chart removes the previous draw's markers and
                            // polylines, because setDataChart redraws everything from the full
                            // list.
                            if (mapView != null) {
                                mapView.clear();
                            }
                            sChart.clear();
                            setDataChart(polyLineUtilsObjList);
                            numberProgressBar.incrementProgressBy(2);
                            LogUtils.errorLog("polylineDataList  offsetDirection", "" + offsetAfterPage);
                            if (offsetAfterPage < latLngListFromTracksLogsUpdate.size()) {
                                directionServiceExecuterAgainWithOffset(false);
                            }
                        }
                    } else {
                        if (offsetAfterPage < latLngListFromTracksLogsUpdate.size()) {
                            directionServiceExecuterAgainWithOffset(true);
                        } else if (polyLineUtilsObjList != null && polyLineUtilsObjList.size() > 0) {
                            if (mapView != null) {
                                mapView.clear();
                            }
                            sChart.clear();
                            setDataChart(polyLineUtilsObjList);
                        }
                    }

                    // This end test runs after every page. It succeeds only once the offset after
                    // this page equals the list size, which happens right after the last page has
                    // been fetched.
                    if (offsetAfterPage == latLngListFromTracksLogsUpdate.size()) {
                        for (int i = 0; i < trackerLogs.size(); i++) {
                            addStoppage(trackerLogs.get(i), i);
                            progressBar.setVisibility(View.GONE);
                            numberProgressBar.setProgress(0);
                            numberProgressBar.setVisibility(View.GONE);
                            disableStartAndEndDate(true);
                        }
                    }
                });
            } catch (Exception e) {
                progressBar.setVisibility(View.GONE);
                numberProgressBar.setProgress(0);
                numberProgressBar.setVisibility(View.GONE);
                disableStartAndEndDate(true);

            }
        });
    }

    /**
     * Clearing a chart highlight does nothing, and the marker stays at its last point.
     */
    @Override
    public void onNothingSelected() {
    }

    /**
     * Draws the whole route in one pass. It resets the vehicle marker to the first point, splits
     * the path into polylines whose colour changes wherever speed crosses maxSpeed, and fits the
     * camera to the points' bounding box.
     */
    class routeReplayWithAnimation implements Runnable {
        @Override
        public void run() {
            if (mDirectionApiPointsLogs.isEmpty()) {
                return;
            }

            com.google.android.gms.maps.model.LatLng oldPosition = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(0).getLatitude(),
                    mDirectionApiPointsLogs.get(0).getLongitude());
            double minLat = Double.MAX_VALUE;
            double minLong = Double.MAX_VALUE;
            double maxLat = -Double.MAX_VALUE;
            double maxLong = -Double.MAX_VALUE;

            // Reads the second point, which is why showRouteOnMap posts this only for two or more
            // points.
            float value = (float) Utils.bearingBetweenLocations(
                    new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(0).getLatitude(),
                            mDirectionApiPointsLogs.get(0).getLongitude()),
                    new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(1).getLatitude(),
                            mDirectionApiPointsLogs.get(1).getLongitude()));
            marker.setPosition(oldPosition);
            marker.setRotation(value);
            RoutePlayBackData tracksU;
            String formateTime = "dd-MM-yyyy hh:mm a";
            SimpleDateFormat sdf = new SimpleDateFormat(formateTime);
            int mDirectionApiPointsLogsSize = mDirectionApiPointsLogs.size();
            PolylineOptions partSpeedAnimatePolyline = null;
            // A null speedOverFalg means an over-speed segment is open, and a null speedBelowFalg
            // means a normal segment is open. Both start non-null, so the first point opens a
            // segment of its own kind.
            Integer speedOverFalg = 1, speedBelowFalg = 1;
            tracksU = mDirectionApiPointsLogs.get(0);
            // Example with maxSpeed 50 and speeds 30, 60, 70, 20 gives a normal segment p0-p0, a
            // red one p0-p1-p2 and a normal one p2-p3. Each new segment starts at the previous
            // point, so the coloured pieces join.
            for (int i = 0; i < mDirectionApiPointsLogsSize; i++) {
                if (mDirectionApiPointsLogs.get(i).getSpeed() > maxSpeed) {
                    if (speedOverFalg != null) {
                        if (partSpeedAnimatePolyline != null) {
                            mapView.addPolyline(partSpeedAnimatePolyline);
                            partSpeedAnimatePolyline = null;
                        }

                        if (partSpeedAnimatePolyline == null) {
                            partSpeedAnimatePolyline = new PolylineOptions().color(getResources().getColor(R.color.red_idle)).width(7);
                            partSpeedAnimatePolyline.add(oldPosition);
                        }
                        speedBelowFalg = 1;
                        speedOverFalg = null;
                    }
                } else {
                    if (speedBelowFalg != null) {
                        if (partSpeedAnimatePolyline != null) {
                            mapView.addPolyline(partSpeedAnimatePolyline);
                            partSpeedAnimatePolyline = null;
                        }

                        if (partSpeedAnimatePolyline == null) {
                            partSpeedAnimatePolyline = new PolylineOptions().color(Color.parseColor("#3288bd")).width(7);
                            partSpeedAnimatePolyline.add(oldPosition);
                        }
                        speedOverFalg = 1;
                        speedBelowFalg = null;
                    }
                }
                oldPosition = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i).getLatitude(),
                        mDirectionApiPointsLogs.get(i).getLongitude());

                partSpeedAnimatePolyline.add(oldPosition);

                long idleTime = 12349;
                if (idleTime >= maxIdle) {
                    String unparsedTime = String.valueOf(idleTime);
                    String lastTwoChar = unparsedTime.substring(unparsedTime.length() - 2);
                    Marker markerIdle = mapView.addMarker(new MarkerOptions().position(oldPosition)
                            .title("Stop Time Duration : 0:" + lastTwoChar + ":12").snippet("Came : " + "Date 1" + "\nLeft : " + "Date 2"));
                }

                tracksU = mDirectionApiPointsLogs.get(i);
                double resultLat = mDirectionApiPointsLogs.get(i).getLatitude();
                double resultLong = mDirectionApiPointsLogs.get(i).getLongitude();

                // Tracks the bounding box of all points. Minima start at Double.MAX_VALUE and
                // maxima at its negative, so the first point sets both.
                if (minLat > resultLat) {
                    minLat = resultLat;
                }

                if (minLong > resultLong) {
                    minLong = resultLong;
                }

                if (maxLat < resultLat) {
                    maxLat = resultLat;
                }

                if (maxLong < resultLong) {
                    maxLong = resultLong;
                }
            }
            com.google.android.gms.maps.model.LatLng northeast = new com.google.android.gms.maps.model.LatLng(maxLat, maxLong);
            com.google.android.gms.maps.model.LatLng southwest = new com.google.android.gms.maps.model.LatLng(minLat, minLong);

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(northeast);
            builder.include(southwest);
            // Fits the camera to the box with 30 pixels of padding.
            mapView.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 30));
            // The segment still open after the loop has not been added yet, so it is added here.
            if (partSpeedAnimatePolyline != null) {
                mapView.addPolyline(partSpeedAnimatePolyline);
            }

            List<com.google.android.gms.maps.model.LatLng> encodePolyPathList = new ArrayList<>();
            String encodePolyPath = PolyUtil.encode(encodePolyPathList);
        }
    }

    /**
     * Moves the vehicle marker to the point whose index equals the entry's x, turns it to the
     * heading stored by setDataChart, and picks the overspeed or running icon by maxSpeed before
     * centring the camera there. Nothing happens for one point or fewer, the case in which
     * showRouteOnMap adds no marker.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        try {
            if (mDirectionApiPointsLogs.size() > 1) {
                RoutePlayBackData tracksU = mDirectionApiPointsLogs.get((int) e.getX());
                com.google.android.gms.maps.model.LatLng latLng = new com.google.android.gms.maps.model.LatLng(tracksU.getLatitude(), tracksU.getLongitude());

                LogUtils.errorLog("onValueSelected ", "" + latLng);
                marker.setPosition(latLng);

                try {
                    marker.setRotation(tracksU.getHeadingAngle());
                } catch (Exception e2) {
                    // If the heading cannot be applied, the marker is turned by a near-zero angle
                    // instead.
                    marker.setRotation(com.github.mikephil.charting.utils.Utils.FLOAT_EPSILON);
                }

                if (tracksU.getSpeed() > maxSpeed) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.overspeed_icon));
                } else {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.running_icon));
                }
                mapView.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
        } catch (Exception e5) {
        }
    }

    ///Map Layers
    @OnClick(R.id.map_layersIv)
    public void clickMapLayer() {
        MapUtils.updateOverlay(mapView, mapLayersIv);
    }

    /**
     * Passing true makes the start, end and update controls clickable; false blocks them while
     * directions pages load.
     */
    public void disableStartAndEndDate(boolean status) {
        startdate_rl.setClickable(status);
        end_date_rl.setClickable(status);
        update_ll.setClickable(status);
    }

    /**
     * Resets the bar once it reaches its maximum, so progress that grows by 2 per drawn page
     * starts over on long routes.
     */
    @Override
    public void onProgressChange(int current, int max) {
        if (current == max) {
            numberProgressBar.setProgress(0);
        }
    }

    /**
     * Only the driving statistics result is used on this screen; the other performance summary
     * callbacks are empty.
     */
    @Override
    public void onGetPerformanceSummmarySuccessToday(CommonPerformanceSummaryData commonPerformanceSummaryData) {
    }

    @Override
    public void onGetPerformanceSummmarySuccessYesterday(CommonPerformanceSummaryData commonPerformanceSummaryDataYesterday) {
    }

    @Override
    public void onGetPerformanceSummmarySuccessTrip(PerformanceSummaryTripResponse performanceSummaryTripResponse) {
    }

    @Override
    public void onGetPerformanceSummmarySuccessMonths(CommonPerformanceSummaryData commonPerformanceSummaryDataMonths) {
    }

    /**
     * Only stores the statistics; clickDrivingStaticsFab forwards them together with the flag.
     */
    @Override
    public void onGetPerformanceSummmaryDrivingStatisticsSuccess(PerformanceSummaryDrivingStatistics performanceSummaryDrivingStatisticsData) {
        performanceSummaryDrivingStatistics = performanceSummaryDrivingStatisticsData;
        isResponsePerformanceSummary = true;
    }

    @Override
    public void onGetPerformanceSummaryFailure(String message, boolean isSessionExpired) {
    }

    /**
     * Returning null from getInfoWindow keeps the map's default frame around the view from
     * getInfoContents. The snippet selects the layout and the tag supplies the point. Markers
     * without a tag, with another snippet, or that raise an exception get the default contents.
     */
    class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            try {
                if (marker.getTag() != null) {
                    RoutePlayBackData polyLineDataObj = (RoutePlayBackData) marker.getTag();
                    if (polyLineDataObj != null) {
                        if (marker.getSnippet().equalsIgnoreCase("stoppageStatus")) {
                            return setInfoStoppageStatus(polyLineDataObj, marker);
                        } else if (marker.getSnippet().equalsIgnoreCase("idleAlertWithStoppageStatus")) {
                            return setInfoIdleAlertWithStoppageStatus(polyLineDataObj, marker);
                        }
                    }
                }
            } catch (Exception e) {
            }
            return null;
        }
    }

    /**
     * Fills the idle-alert layout at 90% of the screen width, for example 1080 pixels gives 1080 -
     * 108 = 972, and falls back to 650 pixels if the metrics cannot be read.
     */
    public View setInfoIdleAlertWithStoppageStatus(RoutePlayBackData polyLineDataObj, Marker marker) {
        View customIdleAlertWithStoppageStatus = getLayoutInflater().inflate(R.layout.idlealert_with_stoppage_infowindow_layout, null);
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int dialogWidth = width - ((width * 10) / 100);
            int current = dialogWidth;
            customIdleAlertWithStoppageStatus.setLayoutParams(new LinearLayout.LayoutParams(current, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            customIdleAlertWithStoppageStatus.setLayoutParams(new LinearLayout.LayoutParams(650, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        TextView idleDurationTv = customIdleAlertWithStoppageStatus.findViewById(R.id.idle_duration_tv);
        TextView idleStartedAtTv = customIdleAlertWithStoppageStatus.findViewById(R.id.idle_started_at_tv);
        TextView locationTv = customIdleAlertWithStoppageStatus.findViewById(R.id.location_tv);

        String startedAtValue = "";
        String conmmentValue = "";
        if (polyLineDataObj.getAlertGenTimeStamp() != null) {
            startedAtValue = "" + polyLineDataObj.getAlertGenTimeStamp();
            startedAtValue = DateUtils.formateDateAndTimeWithRemoveSSS(startedAtValue);
            if (startedAtValue != null && !startedAtValue.equalsIgnoreCase("")) {
                idleStartedAtTv.setText("  " + startedAtValue);
            }
        }

        // The comment is parsed as a number, rounded by Utils.decimalRoundValue, multiplied by
        // 1000 and combined with the alert time by DateUtils.addMinuteTOCurrentTIme. A null or
        // non-numeric comment throws, getInfoContents catches it, and the default contents are
        // shown.
        if (!polyLineDataObj.getComment().equalsIgnoreCase("")) {
            double dValue = Double.parseDouble(polyLineDataObj.getComment());
            dValue = Utils.decimalRoundValue(dValue) * 1000;
            conmmentValue = DateUtils.addMinuteTOCurrentTIme(dValue, "" + polyLineDataObj.getAlertGenTimeStamp());
            if (conmmentValue != null && !conmmentValue.equalsIgnoreCase("")) {
                idleDurationTv.setText("    " + conmmentValue);
            } else {
                idleDurationTv.setText("");
            }

        }

        // The title holds the address looked up when the marker was created.
        if (!marker.getTitle().equalsIgnoreCase("")) {
            locationTv.setText(" " + marker.getTitle());
        } else {
            locationTv.setText("");
        }
        return customIdleAlertWithStoppageStatus;
    }

    /**
     * Fills the stoppage layout. "Came" is the formatted alert timestamp, "left" is that time
     * combined with the amount derived from the comment, and the duration is shown only when both
     * are non-empty. Width follows the same 90% rule as the idle-alert layout.
     */
    public View setInfoStoppageStatus(RoutePlayBackData polyLineDataObj, Marker marker) {
        LogUtils.errorLog(TAG, "" + polyLineDataObj.getIgnition());
        View customStoppageStatus = getLayoutInflater().inflate(R.layout.stoppage_infowindow_layout, null);
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int dialogWidth = width - ((width * 10) / 100);
            int current = dialogWidth;
            customStoppageStatus.setLayoutParams(new LinearLayout.LayoutParams(current, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            customStoppageStatus.setLayoutParams(new LinearLayout.LayoutParams(650, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        TextView stopTimeDurationTv = customStoppageStatus.findViewById(R.id.stop_time_duration_tv);
        TextView cameTv = customStoppageStatus.findViewById(R.id.came_tv);
        TextView leftTv = customStoppageStatus.findViewById(R.id.left_tv);
        TextView locationTv = customStoppageStatus.findViewById(R.id.location_tv);
        String cameValue = "", leftValue = "";

        if (polyLineDataObj.getAlertGenTimeStamp() != null) {
            cameValue = "" + polyLineDataObj.getAlertGenTimeStamp();
            cameValue = DateUtils.formateDateAndTimeWithRemoveSSS(cameValue);
            if (cameValue != null && !cameValue.equalsIgnoreCase("")) {
                cameTv.setText("  " + cameValue);
            }
        }

        if (!polyLineDataObj.getComment().equalsIgnoreCase("")) {
            double dValue = Double.parseDouble(polyLineDataObj.getComment());
            dValue = Utils.decimalRoundValue(dValue) * 1000;
            leftValue = DateUtils.addMinuteTOCurrentTIme(dValue, "" + polyLineDataObj.getAlertGenTimeStamp());
            if (leftValue != null && !leftValue.equalsIgnoreCase("")) {
                leftTv.setText("    " + leftValue);
            } else {
                leftTv.setText("");
            }

        }
        // DateUtils.timeDifference receives the two formatted strings, so it depends on both being
        // in the format the helpers above return.
        if (!cameValue.equalsIgnoreCase("") && !leftValue.equalsIgnoreCase("")) {
            String stopTimeDurationValue = DateUtils.timeDifference(cameValue, leftValue);
            stopTimeDurationTv.setText("   " + stopTimeDurationValue);
        }

        if (!marker.getTitle().equalsIgnoreCase("")) {
            locationTv.setText(" " + marker.getTitle());
        } else {
            locationTv.setText("");
        }
        return customStoppageStatus;
    }

    /**
     * The OTP and unlock callbacks come with the login callback interface and are left empty on
     * this screen.
     */
    @Override
    public void onUnlockUserOtpGenereateFailure(String message) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String message) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserFailure(String message) {

    }
}
