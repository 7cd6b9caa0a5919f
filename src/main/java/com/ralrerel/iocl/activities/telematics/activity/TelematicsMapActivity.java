/*
 * Shows a vehicle's recorded route on a Google map, with playback markers, speed-coloured route
 * lines and stoppage markers. onCreate binds the views and reads the vehicle from the launching
 * Intent, and the map callback then requests the route points. The points then pass through a
 * fixed chain: parseDataAndSetChart can keep only every fifth point, setDataChart adds start and
 * end markers and stores a heading on each point, and showRouteOnMap posts
 * routeReplayWithAnimation, which draws the route lines and fits the camera to them. Stoppage and
 * idle markers carry their data point as the marker tag and their kind as the snippet, which
 * InfoWindowAdapter reads to pick a popup layout. The lists of points are fields shared by all
 * these steps, and clearData empties them before a retry.
 */
package com.ralrerel.iocl.activities.telematics.activity;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.CombinedChart;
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
import com.google.maps.model.LatLng;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.TravelHistory.GetTravelHistoryQuery;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.activities.telematics.TelematicsTabsActivity;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.DrivingStatisticsGraphQlActivity;
import com.ralrerel.iocl.activities.telematics.vehicledeails.VehicleDetailsActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryDrivingStatistics;
import com.ralrerel.iocl.model.telematicsmodel.routeplayback.RoutePlayBackData;
import com.ralrerel.iocl.model.telematicsmodel.routeplayback.RouteplaybackDataGraphQL;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.ValidateTokenNetworkCallbackHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.RoutePlaybackGraphQLNetworkCallbackHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.VehicleConfigurationGraphQLCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.performancesummary.PerformanceSummaryNetworkCallhandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateAndTimePickerDialog;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.utils.MapUtils;
import com.ralrerel.iocl.utils.PolyLineUtils;
import com.ralrerel.iocl.utils.RoutePlaybackMarkerViewGraphQL;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements OnMapReadyCallback so that loading and drawing start only once a map exists, and
 * LoginNetworkCallbackHandler so that a login response can be saved or an invalid-credential
 * failure can log the user out; the unlock callbacks of that interface do nothing here.
 */
public class TelematicsMapActivity extends AppCompatActivity implements OnMapReadyCallback, LoginNetworkCallbackHandler {
    public static final String TAG = TelematicsMapActivity.class.getSimpleName();
    ActionBar actionBar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;
    @BindView(R.id.vehicle_no_text)
    public TextView vehicleNoTv;

    SupportMapFragment mapFragment;
    private GoogleMap mapView;
    @BindView(R.id.map_layersIv)
    public ImageView mapLayersIv;
    private Context mContext;
    private String vehicleNumber;
    private ValidateTokenNetworkCallbackHandler validateTokenNetworkCallbackHandler;
    private Marker marker;
    private PerformanceSummaryNetworkCallhandler performanceSummaryNetworkCallhandler;
    private VehicleConfigurationGraphQLCallHandler vehicleConfigurationGraphQLCallHandler;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private WPProgressDialog mProgressDialog;
    private PreferenceManager preferenceManager;
    @BindView(R.id.error_details_text)
    public TextView errorDetailsText;
    @BindView(R.id.retry_ll)
    public LinearLayout retryLl;
    @BindView(R.id.driving_statics_fab)
    public FloatingActionButton drivingStaticsFab;

    /**
     * Worker pool for parseDataAndSetChart; it is shut down in onDestroy, after which execute
     * would throw RejectedExecutionException instead of running a task.
     */
    ExecutorService executorServicePlayBack = Executors.newFixedThreadPool(50);
    private GeoApiContext geoApiContext;
    int offsetDirection;
    /**
     * Only minZoom is applied to the map, in onMapReady, so the camera cannot zoom out past level
     * 5.
     */
    float maxZoom = 17, minZoom = 5;
    String stoppageCount = "";
    List<LatLng> latLngListFromTracksLogsUpdate;
    List<RouteplaybackDataGraphQL> trackerLogsUpdateWithFilter;
    private int datePickerInput;
    private DateAndTimePickerDialog fromDateAndTimePickerDialog, toDateAndTimePickerDialog;
    private CombinedChart sChart;

    /**
     * Points kept by parseAPIDataAndPutIntoOldModel; parseDataAndSetChart scans this full list for
     * stoppage markers even when the drawn route is sampled.
     */
    List<RouteplaybackDataGraphQL> trackerLogs = new ArrayList<>();
    /**
     * Input for parseDataAndSetChart, which copies it, or every fifth entry of it, into
     * trackerLogsUpdateWithFilter.
     */
    List<RouteplaybackDataGraphQL> trackerLogsUpdate = new ArrayList<>();
    PolyLineUtils polyLineUtilsObj = new PolyLineUtils();
    /**
     * After setDataChart this holds the same list object as trackerLogsUpdateWithFilter, so the
     * headings written here change those entries and clearing it also empties that list.
     */
    List<RouteplaybackDataGraphQL> mDirectionApiPointsLogs = new ArrayList<>();
    List<LatLng> mCapturedLocations = new ArrayList<>();
    List<RouteplaybackDataGraphQL> polyLineUtilsObjList = new ArrayList<>();
    PerformanceSummaryDrivingStatistics performanceSummaryDrivingStatistics = new PerformanceSummaryDrivingStatistics();
    boolean isResponsePerformanceSummary = false;
    private String vehicleId ="";
    private String fromDate = "";
    private String toDate = "";
    private String from = "";
    /**
     * Speed threshold: a point whose speed is above 200 starts or continues a red segment of the
     * route line, and any other point gives a blue segment.
     */
    private int maxSpeed = 200;
    /**
     * Idle limit in milliseconds: 1000 × 60 × 15 = 900000, which is fifteen minutes.
     */
    private int maxIdle = 1000 * 60 * 15;
    private int harshBreakingCount = 0;
    private int harshAccelerationCount = 0;
    String distanceTraveled = "";
    RoutePlaybackGraphQLNetworkCallbackHandler routePlaybackGraphQLNetworkCallbackHandler;
    /**
     * String ids of points that get a stoppage marker; addStoppage compares each point's
     * getStringId against every entry, ignoring case.
     */
    List<String> stoppedTimes = new ArrayList<>();
    long lStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and the bind must run before
        // setBundleData and setupToolbar, because both use bound views and the bound title colour.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.telematics_map_activity);
        mContext = this;
        ButterKnife.bind(this);
        setBundleData();
        setupToolbar(mContext.getResources().getString(R.string.route_playback) +
                "-" + vehicleNumber);

        mProgressDialog = new WPProgressDialog(mContext);
        preferenceManager = PreferenceManager.getInstance();
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, this);

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.route_playback_map);
        // Throws NullPointerException if the layout has no route_playback_map fragment; otherwise
        // onMapReady is called once the map is ready, and the request for the route starts there.
        Objects.requireNonNull(mapFragment).getMapAsync(this);
    }

    /**
     * Reads the vehicle id and number passed by the caller; any exception is swallowed, so the
     * fields keep whatever values they had at that point.
     */
    private void setBundleData() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                vehicleId = intent.getStringExtra("vehicleId");
                vehicleNumber = intent.getStringExtra("vehiclenumber");
                // A missing "vehiclenumber" extra shows the text "null", because "" + null
                // produces that string; the toolbar title gets the same suffix.
                vehicleNoTv.setText("" + vehicleNumber);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before anything else, because every drawing method in this class goes
        // through mapView.
        mapView = googleMap;
        if (mapView == null)
            return;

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
        // Starts at Constant.DEFAULT_LAT/LNG until the route loads and routeReplayWithAnimation
        // moves the camera to the route's bounds.
        mapView.moveCamera(CameraUpdateFactory.newLatLng(new com.google.android.gms.maps.model.LatLng(Constant.DEFAULT_LAT, Constant.DEFAULT_LNG)));
        // The adapter is set before any marker exists, so every stoppage and idle popup goes
        // through InfoWindowAdapter.
        mapView.setInfoWindowAdapter(new InfoWindowAdapter());
        // The request is sent only after the map has been configured, because the response ends in
        // drawing on mapView.
        hitApi();

        LogUtils.infoLog(TAG, "onMapReady - End");
    }


    /**
     * Sends the route request for vehicleId and the fromDate/toDate range only when the network is
     * available; with no network nothing happens, no dialog and no error text, and any exception
     * is swallowed.
     */
    public void hitApi() {
        try {
            if (Utils.isNetworkAvailable(mContext)) {
                // The progress dialog opened here is closed by stopDialog in parseDataAndSetChart,
                // and only when at least one point was drawn.
                showDialog();
                routePlaybackGraphQLNetworkCallbackHandler.routePlayBackAPi(vehicleId,fromDate,toDate);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Expects the toolbar's first child to be its title TextView; only Resources.NotFoundException
     * is caught around the font and icon lookups.
     */
    private void setupToolbar(String title) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
            TextView tv = (TextView) toolbar.getChildAt(0);
            tv.setTextSize(17);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tv.setTypeface(getResources().getFont(R.font.opensans_regular));
            } else {
                tv.setTypeface(Typeface.DEFAULT);
            }
        } catch (Resources.NotFoundException notFoundException) {

        }
        try {
            // The title is wrapped in an HTML font tag holding the bound action_bar_title_color
            // value and rendered with Html.fromHtml.
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + title + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException notFoundException) {

        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_card_tabs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only closes this screen; the home icon also closes the vehicle screens
        // below it and opens MainActivity.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.home_icon:
                if (VehicleDetailsActivity.getInstance() != null) {
                    // VehicleDetailsActivity may not be in the stack, hence the null check before
                    // finishing it.
                    VehicleDetailsActivity.getInstance().finish();
                }
                TelematicsTabsActivity.getInstance().finish();
                finish();
                Intent homeMinus = new Intent(this, MainActivity.class);
                startActivity(homeMinus);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and sent to onBackPressed, so it never reaches the default
        // key handling.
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

    @Override
    protected void onDestroy() {
        // shutdown lets tasks already queued finish but accepts no new ones; it runs before
        // super.onDestroy.
        executorServicePlayBack.shutdown();
        super.onDestroy();
    }

    /**
     * Needs at least one point: get(0) on an empty list throws, the catch swallows it and nothing
     * is drawn. parseDataAndSetChart calls this only with a non-empty list.
     */
    private void setDataChart(List<RouteplaybackDataGraphQL> trackerLogs) {
        try {
            // Holds a reference to the caller's list, not a copy, so the headings set below change
            // the caller's entries.
            mDirectionApiPointsLogs = trackerLogs;
            int size = mDirectionApiPointsLogs.size();

            // Start Point marker
            mapView.addMarker(new MarkerOptions()
                    .position(new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(0).getLatitude(), mDirectionApiPointsLogs.get(0).getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.route_play_back_source_iv)));

            // End Point marker
            mapView.addMarker(new MarkerOptions()
                    .position(new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(mDirectionApiPointsLogs.size() - 1).getLatitude(), mDirectionApiPointsLogs.get(mDirectionApiPointsLogs.size() - 1).getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.route_play_back_destination_iv)));

            // Each point gets the bearing toward the next point, and the last point reuses the
            // bearing from its predecessor; with points A, B, C the headings are A→B, B→C, B→C,
            // and a single point gets its bearing to itself.
            for (int i = 0; i < size; i++) {
                com.google.android.gms.maps.model.LatLng source, destination;

                // last point of marker
                if (mDirectionApiPointsLogs.size() - 1 == i) {
                    if (mDirectionApiPointsLogs.size() - 1 == 0) {
                        source = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i).getLatitude(), mDirectionApiPointsLogs.get(i).getLongitude());
                        destination = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i).getLatitude(), mDirectionApiPointsLogs.get(i).getLongitude());
                    } else {
                        source = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i - 1).getLatitude(), mDirectionApiPointsLogs.get(i - 1).getLongitude());
                        destination = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i).getLatitude(), mDirectionApiPointsLogs.get(i).getLongitude());
                    }
                } else {
                    // normal all points of marker
                    source = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i).getLatitude(), mDirectionApiPointsLogs.get(i).getLongitude());
                    destination = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i + 1).getLatitude(), mDirectionApiPointsLogs.get(i + 1).getLongitude());
                }

                float direction = (float) Utils.bearingBetweenLocations(source, destination);
                // A bearing of exactly 0 at any index after the first is replaced by the previous
                // point's heading, so a point with no direction keeps the last real one.
                if (direction == 0 && i != 0) {
                    mDirectionApiPointsLogs.get(i).setHeadingAngle(mDirectionApiPointsLogs.get(i - 1).getHeadingAngle());
                } else {
                    mDirectionApiPointsLogs.get(i).setHeadingAngle(direction);
                }
            }
            // The chart marker view needs at least two points and is attached only when a chart
            // exists.
            if (mDirectionApiPointsLogs.size() > 1) {
                RoutePlaybackMarkerViewGraphQL mv = new RoutePlaybackMarkerViewGraphQL(mContext, R.layout.custom_routeplayback_marker_view, mDirectionApiPointsLogs);
                if (sChart != null) {
                    mv.setChartView(sChart);
                    sChart.setMarker(mv);
                }
            }
            // Called last, so the moving marker and route lines use the headings just computed.
            showRouteOnMap();
        } catch (Exception e) {
        }
    }


    /**
     * Adds one stoppage marker for each entry of stoppedTimes that matches the point's id, so a
     * duplicate id in stoppedTimes adds duplicate markers; any exception, such as a null id, is
     * swallowed.
     */
    private void addStoppage(RouteplaybackDataGraphQL routeplaybackData, int position) {
        try {
            for (int j = 0; j < stoppedTimes.size(); j++) {
                if (routeplaybackData.getStringId().equalsIgnoreCase(stoppedTimes.get(j))) {
                    stoppageStatus(routeplaybackData);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The snippet names the marker kind, and the tag keeps the data point so that
     * InfoWindowAdapter can build this popup later; the title is the address found for the point.
     */
    public void idleAlertWithStoppageStatus(RouteplaybackDataGraphQL routeplaybackData) {
        String address = polyLineUtilsObj.getAddressFromLatLng(mContext, routeplaybackData.getLatitude(), routeplaybackData.getLongitude());
        Marker marker = mapView.addMarker(new MarkerOptions()
                .position(new com.google.android.gms.maps.model.LatLng(routeplaybackData.getLatitude(), routeplaybackData.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.idle_alert_iv)).title(address)
                .snippet("idleAlertWithStoppageStatus"));

        marker.setTag(routeplaybackData);
    }

    /**
     * Its snippet, "idleAlertStatus", matches no branch in InfoWindowAdapter, so its popup is the
     * map's default title-and-snippet window.
     */
    public void idleAlertStatus(RouteplaybackDataGraphQL routeplaybackData) {
        String address = polyLineUtilsObj.getAddressFromLatLng(mContext, routeplaybackData.getLatitude(), routeplaybackData.getLongitude());
        Marker marker = mapView.addMarker(new MarkerOptions()
                .position(new com.google.android.gms.maps.model.LatLng(routeplaybackData.getLatitude(), routeplaybackData.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.idle_alert_iv)).title(address)
                .snippet("idleAlertStatus"));
        marker.setTag(routeplaybackData);
    }

    /**
     * Same marker pattern as the idle markers but with the stoppage icon; InfoWindowAdapter picks
     * setInfoStoppageStatus for the "stoppageStatus" snippet.
     */
    public void stoppageStatus(RouteplaybackDataGraphQL routeplaybackData) {
        String address = polyLineUtilsObj.getAddressFromLatLng(mContext, routeplaybackData.getLatitude(), routeplaybackData.getLongitude());
        LogUtils.infoLog(TAG, "address :" + address);
        Marker marker = mapView.addMarker(new MarkerOptions()
                .position(new com.google.android.gms.maps.model.LatLng(routeplaybackData.getLatitude(), routeplaybackData.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.stoppage_icon)).title(address)
                .snippet("stoppageStatus"));
        marker.setTag(routeplaybackData);
    }

    /**
     * Turns the points of the travel-history response into RouteplaybackDataGraphQL entries
     * appended to trackerLogs, dropping any point whose rounded position equals that of the last
     * point kept.
     */
    private void parseAPIDataAndPutIntoOldModel(List<GetTravelHistoryQuery.Point> pointsList) {
        double lat = 0;
        double lng = 0;
        for (int i = 0; i < pointsList.size(); i++) {
            GetTravelHistoryQuery.Point responsePointData = pointsList.get(i);

            // US symbols make the formatted text use "." as the decimal point, so
            // Double.parseDouble can read it back on any device locale. CEILING rounds toward
            // positive infinity: 12.34501 becomes 12.346 and -12.3459 becomes -12.345.
            DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.CEILING);

            // A point is kept when its rounded latitude or longitude differs from the last kept
            // one: 12.3451 and 12.3459 both round to 12.346, so with the same longitude the second
            // is dropped. lat and lng start at 0, so a first point that rounds to exactly (0, 0)
            // is dropped as well.
            float speed = (float) responsePointData.speed().doubleValue();
            // The rounded response coordinates are compared with the rounded coordinates of the
            // last kept point.
            if (lat != Double.parseDouble(df.format(responsePointData.lat())) || lng != Double.parseDouble(df.format(responsePointData.lng()))) {
                // The index i from the response list is stored, so kept entries keep their
                // original positions (for example 0, 3, 7); the heading starts at 0f and the
                // harsh-acceleration and harsh-braking flags are copied as given.
                RouteplaybackDataGraphQL routeplaybackData = new RouteplaybackDataGraphQL(i, responsePointData.ts(), Double.parseDouble(df.format(responsePointData.lat())), Double.parseDouble(df.format(responsePointData.lng())), "", responsePointData.address(), speed, 0f, responsePointData.isHA(), responsePointData.isHB());

                trackerLogs.add(routeplaybackData);
                lat = Double.parseDouble(df.format(responsePointData.lat()));
                lng = Double.parseDouble(df.format(responsePointData.lng()));
            }
        }
    }

    /**
     * Posted to the UI thread so it can be called from any thread: it shows the retry row with the
     * no-data text and hides the statistics button.
     */
    private void dataNotFound() {
        runOnUiThread(() -> {
            retryLl.setVisibility(View.VISIBLE);
            drivingStaticsFab.setVisibility(View.GONE);
            errorDetailsText.setText(mContext.getResources().getString(R.string.no_data_available_for_given_parameters));
        });
    }

    /**
     * Needs two or more points because the first bearing uses entries 0 and 1; with fewer points
     * no running marker is added and nothing is posted.
     */
    public void showRouteOnMap() {
        if (mDirectionApiPointsLogs.size() > 1) {

            // A Handler created without arguments posts to this thread's Looper, so the drawing
            // runs on the UI thread after the current work finishes.
            Handler handler = new Handler();
            float direction = (float) Utils.bearingBetweenLocations(new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(0).getLatitude(), mDirectionApiPointsLogs.get(0).getLongitude()), new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(1).getLatitude(), mDirectionApiPointsLogs.get(1).getLongitude()));
            // Flat marker centred on the point and rotated to the first bearing; it is kept in the
            // marker field, which the runnable moves.
            marker = mapView.addMarker(new MarkerOptions()
                    .position(new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(0).getLatitude(), mDirectionApiPointsLogs.get(0).getLongitude()))
                    .rotation(direction)
                    .anchor((float) 0.5, (float) 0.5)
                    .flat(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.running_icon)));
            handler.post(new routeReplayWithAnimation());
            LogUtils.infoLog(TAG, "showRouteOnMap end ");
        }
    }

    /**
     * Draws the whole route in one pass as polylines that change colour whenever points cross
     * maxSpeed, then fits the camera to the route's bounding box.
     */
    class routeReplayWithAnimation implements Runnable {

        @Override
        public void run() {
            com.google.android.gms.maps.model.LatLng startPosition, endPosition;
            if (!mDirectionApiPointsLogs.isEmpty()) {
                startPosition = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(0).getLatitude(), mDirectionApiPointsLogs.get(0).getLongitude());
                // Uses entry 1, which showRouteOnMap guarantees exists when it posts this
                // runnable.
                endPosition = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(1).getLatitude(), mDirectionApiPointsLogs.get(1).getLongitude());
                marker.setPosition(startPosition);
                float direction = (float) Utils.bearingBetweenLocations(startPosition, endPosition);
                marker.setRotation(direction);

                int i = 0;
                RouteplaybackDataGraphQL prefPosition = mDirectionApiPointsLogs.get(0);
                // Exactly one of the two flags is null once the loop starts: a null speed flag
                // means the current segment is red (fast) and a null idle flag means it is blue.
                Integer currentSpeedStatus = 1;
                Integer currentIdleStatus = 1;
                long remainingTimeInSec = 12349;
                long minuts = 12;
                long seconds = 0;

                PolylineOptions options = null;
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a");

                int mDirectionPointSize = mDirectionApiPointsLogs.size();
                double tempLatmax = -(Double.MAX_VALUE), tempLongMax = -(Double.MAX_VALUE);
                double tempLatmin = Double.MAX_VALUE, tempLongmin = Double.MAX_VALUE;
                // Holds the previous point, so each new segment starts where the last one ended
                // and the colours join without a gap.
                com.google.android.gms.maps.model.LatLng latLng = startPosition;

                for (; i < mDirectionPointSize; i++) {
                    double latitude, longitude;
                    // Example with speeds 50, 250, 60: index 0 opens a blue segment at point 0,
                    // index 1 closes it and opens a red one from point 0 to point 1, index 2
                    // closes the red one and opens a blue one from point 1 to point 2, and that
                    // last segment is drawn after the loop.
                    if (mDirectionApiPointsLogs.get(i).getSpeed() > maxSpeed) {
                        // start a new polyline from the previous lat long
                        if (currentSpeedStatus != null) {
                            if (options != null) {
                                mapView.addPolyline(options);
                                options = null;
                            }
                            if (options == null) {
                                options = new PolylineOptions().color(getResources().getColor(R.color.red_idle)).width(7f);
                                options.add(latLng);
                            }
                            currentIdleStatus = 1;
                            currentSpeedStatus = null;
                        }
                    } else {
                        if (currentIdleStatus != null) {
                            if (options != null) {
                                mapView.addPolyline(options);
                                options = null;
                            }
                            if (options == null) {
                                options = new PolylineOptions().color(Color.parseColor("#3288bd")).width(7f);
                                options.add(latLng);
                            }
                            currentSpeedStatus = 1;
                            currentIdleStatus = null;
                        }
                    }
                    // options is never null here, because the first point always takes one of the
                    // two branches above, both of which open a segment while their flag is
                    // non-null.
                    latLng = new com.google.android.gms.maps.model.LatLng(mDirectionApiPointsLogs.get(i).getLatitude(), mDirectionApiPointsLogs.get(i).getLongitude());
                    options.add(latLng);

                    if (remainingTimeInSec >= maxIdle) {
                        String strSecond = "0" + seconds;
                        strSecond = strSecond.substring(strSecond.length() - 2);
                        mapView.addMarker(new MarkerOptions().position(latLng)
                                .title("Stop Time Duration : " + 0 + ":" + strSecond + ":" + minuts)
                                .snippet("Came : " + "Date 1" + "\nLeft : " + "Date 2"));
                    }

                    // These coordinates feed the min and max values that later become the camera
                    // bounds.
                    latitude = mDirectionApiPointsLogs.get(i).getLatitude();
                    longitude = mDirectionApiPointsLogs.get(i).getLongitude();
                    // track the bounding box of the route
                    if (tempLatmin > latitude) {
                        tempLatmin = latitude;
                    }
                    if (tempLongmin > longitude) {
                        tempLongmin = longitude;
                    }
                    if (tempLatmax < latitude) {
                        tempLatmax = latitude;
                    }
                    if (tempLongMax < longitude) {
                        tempLongMax = longitude;
                    }
                }

                // The extremes of latitude and longitude form two corners; a builder given both
                // produces the smallest box that covers the route.
                com.google.android.gms.maps.model.LatLng max = new com.google.android.gms.maps.model.LatLng(tempLatmax, tempLongMax);
                com.google.android.gms.maps.model.LatLng min = new com.google.android.gms.maps.model.LatLng(tempLatmin, tempLongmin);
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(max);
                builder.include(min);
                LatLngBounds bounds = builder.build();

                // Moves the camera without animation so the whole route fits, with 30 px of
                // padding around it.
                mapView.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 30));
                // The loop adds a segment only when the colour changes, so the final run of points
                // is drawn here.
                if (options != null) {
                    mapView.addPolyline(options);
                }
            }
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // Stores the new login response through Utils in the shared PreferenceManager.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
    }

    @Override
    public void onLoginFailure(String errorMessage) {
        // Only the invalid-credentials message logs the user out and returns to the login screen;
        // other failures, or a null message, are ignored.
        if (errorMessage != null && errorMessage.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        }
    }

    @OnClick(R.id.driving_statics_fab)
    public void clickDrivingStaticsFab() {
        Intent intent = new Intent(TelematicsMapActivity.this, DrivingStatisticsGraphQlActivity.class);
        intent.putExtra("vehicleId", vehicleId);
        intent.putExtra("fromdate", fromDate);
        intent.putExtra("todate", toDate);
        intent.putExtra("stoppagecount", stoppageCount);
        intent.putExtra("vehiclenumber", vehicleNumber);
        intent.putExtra("distancetraveled", distanceTraveled);
        intent.putExtra("harshbreakingcount", harshBreakingCount);
        intent.putExtra("harshaccelerationcount", harshAccelerationCount);
        intent.putExtra("boolean", isResponsePerformanceSummary);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_stay);
    }

    /**
     * Posted to the UI thread so it can be called from any thread; the null check covers calls
     * made before onCreate created the dialog.
     */
    private void showDialog() {
        runOnUiThread(() -> {
            if (mProgressDialog != null) {
                mProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
            }
        });
    }

    /**
     * Counterpart of showDialog, also posted to the UI thread.
     */
    private void stopDialog() {
        runOnUiThread(() -> {
            if (mProgressDialog != null) {
                mProgressDialog.stop();
            }
        });
    }

    @OnClick(R.id.retry_ll)
    public void clickRetryLL() {
        hitApi();
        clearData();
    }

    /**
     * Empties the shared lists and the chart; clearing mDirectionApiPointsLogs also empties
     * trackerLogsUpdateWithFilter, since both refer to the same list after setDataChart.
     */
    public void clearData() {
        try {
            stoppageCount = "";
            trackerLogs.clear();
            mCapturedLocations.clear();
            trackerLogsUpdate.clear();
            mDirectionApiPointsLogs.clear();
            if (sChart != null) {
                sChart.clear();
            }
            // The map is cleared on the UI thread, which removes every marker and polyline,
            // including the running marker.
            runOnUiThread(() -> {
                if (mapView != null) {
                    mapView.clear();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Builds popup content for a marker from its tag and snippet; returning null from either
     * method leaves that part to the map's default info window.
     */
    class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        @Override
        public View getInfoContents(Marker marker) {
            try {
                if (marker.getTag() != null) {
                    RoutePlayBackData routePlayBackData = (RoutePlayBackData) marker.getTag();
                    if (routePlayBackData != null) {
                        if (marker.getSnippet().equalsIgnoreCase("stoppageStatus")) {
                            return setInfoStoppageStatus(routePlayBackData, marker);
                        } else if (marker.getSnippet().equalsIgnoreCase("idleAlertWithStoppageStatus")) {
                            return setInfoIdleAlertWithStoppageStatus(routePlayBackData, marker);
                        }
                    }
                }
            } catch (Exception e) {
            }
            // null here means the map shows its standard popup with title and snippet.
            return null;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            // null keeps the map's default window frame, with only its contents coming from
            // getInfoContents.
            return null;
        }
    }

    /**
     * Copies trackerLogsUpdate into trackerLogsUpdateWithFilter, keeping only every fifth point
     * when doFiltering is true, then draws the result on the UI thread.
     */
    private void parseDataAndSetChart(boolean doFiltering) {
        latLngListFromTracksLogsUpdate = new ArrayList<>();
        trackerLogsUpdateWithFilter = new ArrayList<>();
        for (int i = 0; i < trackerLogsUpdate.size(); i++) {
            if (doFiltering) {
                // Only indices 0, 5, 10 and so on are kept: 12 points become 3 (0, 5, 10), so the
                // end marker goes on point 10 and not on point 11.
                if (i % 5 == 0) {
                    latLngListFromTracksLogsUpdate.add(new LatLng(trackerLogsUpdate.get(i).getLatitude(), trackerLogsUpdate.get(i).getLongitude()));
                    trackerLogsUpdateWithFilter.add(trackerLogsUpdate.get(i));
                }
            } else {
                latLngListFromTracksLogsUpdate.add(new LatLng(trackerLogsUpdate.get(i).getLatitude(), trackerLogsUpdate.get(i).getLongitude()));
                trackerLogsUpdateWithFilter.add(trackerLogsUpdate.get(i));
            }
        }

        // The pool task only posts back to the UI thread, so the drawing and stoppage work all run
        // on the UI thread; the lambda reads the field when it runs, not when it is queued.
        executorServicePlayBack.execute(() -> {
            try {
                runOnUiThread(() -> {
                    if (trackerLogsUpdateWithFilter != null && trackerLogsUpdateWithFilter.size() > 0) {
                        LogUtils.infoLog(TAG, "polylineDataList outside  loop page " + trackerLogsUpdateWithFilter.size());
                        setDataChart(trackerLogsUpdateWithFilter);
                        LogUtils.infoLog(TAG, "offsetDirection ");
                        // Stoppages are looked up in the full trackerLogs list, not in the sampled
                        // one, so sampling never hides a stoppage marker.
                        for (int j = 0; j < trackerLogs.size(); j++) {
                            addStoppage(trackerLogs.get(j), j);
                        }
                        // The dialog is closed only when there were points to draw; with an empty
                        // list it stays open.
                        stopDialog();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @OnClick(R.id.map_layersIv)
    public void clickMapLayer() {
        // Switches the map's layer style through MapUtils, which also receives the layers icon.
        MapUtils.updateOverlay(mapView, mapLayersIv);
    }

    /**
     * The unlock callbacks below are required by LoginNetworkCallbackHandler and do nothing on
     * this screen.
     */
    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserFailure(String errorMessage) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String errorMessage) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String errorMessage) {

    }

    /**
     * Popup for the idle-with-stoppage marker: the start time comes from the alert timestamp, and
     * the end time is that timestamp plus the numeric comment multiplied by 1000.
     */
    public View setInfoIdleAlertWithStoppageStatus(RoutePlayBackData routePlayBackData, Marker marker) {
        View view = null;
        view = getLayoutInflater().inflate(R.layout.idlealert_with_stoppage_infowindow_layout, null);
        TextView idleDurationTv, startedAtTv, locationTv;
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int deviceWidth = metrics.widthPixels;
            // The window is 90% of the screen width: 1080 px gives 1080 - 108 = 972
            // px. If the metrics lookup fails, 650 px is used instead.
            int infoWindowWidth = deviceWidth - ((deviceWidth * 10) / 100);
            view.setLayoutParams(new LinearLayout.LayoutParams(infoWindowWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            view.setLayoutParams(new LinearLayout.LayoutParams(650,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        idleDurationTv = view.findViewById(R.id.idle_duration_tv);
        startedAtTv = view.findViewById(R.id.idle_started_at_tv);
        locationTv = view.findViewById(R.id.location_tv);
        String stoppageComeDate = "";

        // With no alert timestamp the start row keeps its layout text; an empty formatted date
        // also leaves it unchanged.
        if (routePlayBackData.getAlertGenTimeStamp() != null) {
            stoppageComeDate = DateUtils.formateDateAndTimeWithRemoveSSS(routePlayBackData.getAlertGenTimeStamp() + "");
            if (stoppageComeDate != null && !stoppageComeDate.equalsIgnoreCase("")) {
                startedAtTv.setText("  " + stoppageComeDate);
            }
        }
        // The comment must be a number; text such as "abc" throws NumberFormatException, which
        // InfoWindowAdapter catches before returning null. A comment of "300" gives 300 × 1000 =
        // 300000 as the offset after Utils.decimalRoundValue.
        if (!routePlayBackData.getComment().equalsIgnoreCase("")) {
            double tempDuration = Utils.decimalRoundValue(Double.parseDouble(routePlayBackData.getComment()));
            String stoppageLeftDate = DateUtils.addMinuteTOCurrentTIme(tempDuration * 1000, routePlayBackData.getAlertGenTimeStamp() + "");

            if (stoppageLeftDate != null && !stoppageLeftDate.equalsIgnoreCase("")) {
                idleDurationTv.setText("    " + stoppageLeftDate);
            } else {
                idleDurationTv.setText("");
            }
        }
        // An empty marker title, meaning no address was found, leaves the location row blank
        // instead of showing a lone space.
        if (!marker.getTitle().equalsIgnoreCase("")) {
            locationTv.setText(" " + marker.getTitle());
        } else {
            locationTv.setText("");
        }
        return view;
    }

    /**
     * Popup for a stoppage marker: it shows the arrival time, the departure time (the timestamp
     * plus the comment multiplied by 1000) and the time between them, sized to 90% of the screen
     * width like the idle popup.
     */
    public View setInfoStoppageStatus(RoutePlayBackData routePlayBackData, Marker marker) {
        View view = null;
        view = getLayoutInflater().inflate(R.layout.stoppage_infowindow_layout, null);
        TextView stopDurationTv, stopCameTimeTv, stopLeftTimeTv, locationTv;
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int deviceWidth = metrics.widthPixels;
            int infoWindowWidth = deviceWidth - ((deviceWidth * 10) / 100);
            view.setLayoutParams(new LinearLayout.LayoutParams(infoWindowWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            view.setLayoutParams(new LinearLayout.LayoutParams(650,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }


        stopDurationTv = view.findViewById(R.id.stop_time_duration_tv);
        stopCameTimeTv = view.findViewById(R.id.came_tv);
        stopLeftTimeTv = view.findViewById(R.id.left_tv);
        locationTv = view.findViewById(R.id.location_tv);
        String stoppageComeDate = "";

        if (routePlayBackData.getAlertGenTimeStamp() != null) {
            stoppageComeDate = DateUtils.formateDateAndTimeWithRemoveSSS(routePlayBackData.getAlertGenTimeStamp() + "");
            if (stoppageComeDate != null && !stoppageComeDate.equalsIgnoreCase("")) {
                stopCameTimeTv.setText("  " + stoppageComeDate);
            }
        }
        String stoppageLeftDate = "";
        // An empty comment skips the departure time, which also keeps the duration row below
        // empty.
        if (!routePlayBackData.getComment().equalsIgnoreCase("")) {
            double tempDuration = Utils.decimalRoundValue(Double.parseDouble(routePlayBackData.getComment()));
            stoppageLeftDate = DateUtils.addMinuteTOCurrentTIme(tempDuration * 1000, routePlayBackData.getAlertGenTimeStamp() + "");

            if (stoppageLeftDate != null && !stoppageLeftDate.equalsIgnoreCase("")) {
                stopLeftTimeTv.setText("    " + stoppageLeftDate);
            } else {
                stopLeftTimeTv.setText("");
            }
        }
        // The duration is shown only when both formatted dates exist, because
        // DateUtils.timeDifference needs both strings.
        if (!stoppageComeDate.equalsIgnoreCase("")) {
            if (!stoppageLeftDate.equalsIgnoreCase("")) {
                stopDurationTv.setText("   " + DateUtils.timeDifference(stoppageComeDate, stoppageLeftDate));
            }
        }
        if (!marker.getTitle().equalsIgnoreCase("")) {
            locationTv.setText(" " + marker.getTitle());
        } else {
            locationTv.setText("");
        }
        return view;
    }
}
