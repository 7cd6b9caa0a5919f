/*
 * Shows the detail screen for one vehicle. onCreate reads the intent extras and asks the GraphQL
 * call handler for that device's tracking data by its unique id. The answer comes back through
 * onSingleVehicleDetailSuccess, which fills the status, ignition, battery, GPS, satellite,
 * last-report and address views. It then builds the Today/Yesterday/(Trip)/Month tabs, and each
 * tab swaps a performance summary fragment into flContent. An expired-token failure triggers a
 * login; when its success comes back for the detail request, hitApi runs again. The static
 * instance and scrollView point at the live screen and are cleared in onDestroy.
 */
package com.ralrerel.iocl.activities.telematics.telematicsgrapghql;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.TrackingVehicles.GetAllDevicesQuery;
import com.ralrerel.iocl.TrackingVehicles.GetSingleDevicesDetailsQuery;
import com.ralrerel.iocl.Trips.GetTripsQuery;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.activities.telematics.TelematicsTabsActivity;
import com.ralrerel.iocl.fragments.telematics.graphQL.performancesummary.PerformanceSummaryMonthsGraphQLFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.performancesummary.PerformanceSummaryTodayGraphQLFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.performancesummary.PerformanceSummaryTripGraphQLFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.performancesummary.PerformanceSummaryYesterdayGraphQLFragment;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ReverseGeoTaggingNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.VehicleIdAndCustomerIdCallBackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.VehicleDetailGraphQLNetworkCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.reversegeotagging.LocationiqreversegeoMain;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.model.telematicsmodel.TripListResponse;
import com.ralrerel.iocl.model.telematicsmodel.singlevehicledetails.SingleVehicleDetailsResponse;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.VehicleDetailGraphQLNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.InformationStorage;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;

import java.util.Objects;

/**
 * Acts as its own listener for swipe refresh and for the callbacks of the network handlers it
 * creates in onCreate, so every response lands in one of the overridden methods below.
 */
public class VehicleDetailsGraphQLActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, ValidateTokenCallbackHandler, VehicleIdAndCustomerIdCallBackHandler, LoginNetworkCallbackHandler, ReverseGeoTaggingNetworkCallbackHandler, VehicleDetailGraphQLNetworkCallbackHandler {
    private static final String TAG = VehicleDetailsGraphQLActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    ActionBar actionBar;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @BindView(R.id.content_ll)
    public LinearLayout mContentLL;
    @BindView(R.id.create_trip_ll)
    public LinearLayout mCreateTripLl;

    @BindView(R.id.createTripIv)
    public ImageView createTripIv;

    @BindView(R.id.call_driverIv)
    public ImageView mCallDriverIv;

    @BindView(R.id.create_trip_tv)
    public TextView mCreateTripTv;

    @BindView(R.id.callDriver_ll)
    public LinearLayout callDriverLL;

    @BindView(R.id.vehicle_no_text)
    public TextView mVehicleNoText;

    @BindView(R.id.trip_status)
    public TextView trip_status;

    @BindView(R.id.vehicle_status_tv)
    public TextView mVehicleStatusTv;

    @BindView(R.id.client_name_tv)
    public TextView clientNameTv;

    @BindView(R.id.primary_driver_tv)
    public TextView mPrimaryDriverTv;

    @BindView(R.id.fromLocation_tv)
    public TextView mFromLocationTv;

    @BindView(R.id.toLocation_tv)
    public TextView mToLocationTv;

    @BindView(R.id.trip_infoLL)
    public LinearLayout mTripInfoLL;

    @BindView(R.id.device_battery_level_iv)
    public ImageView mDeviceBatteryIv;

    @BindView(R.id.gprs_strngth_iv)
    public ImageView mGprsStrengthIv;

    @BindView(R.id.gprs_connected_tv)
    public TextView mGprsConnectedIv;

    @BindView(R.id.ignitionstatus_iv)
    public ImageView mIgnitionStatusIv;

    @BindView(R.id.door_iv)
    public ImageView mDoorIv;

    @BindView(R.id.door_text)
    public TextView mDoorText;

    //last reported
    @BindView(R.id.last_reported_tv)
    public TextView mLastReportedTv;

    @BindView(R.id.location_tv)
    public TextView mLocationTv;

    @BindView(R.id.fuel_level_Iv)
    public ImageView mFuelLevelIv;

    @BindView(R.id.fuel_level_tv)
    public TextView mFuelLevelTv;

    @BindView(R.id.tempreature_iv)
    public ImageView mTempreatureIv;

    @BindView(R.id.tempreature_tv)
    public TextView mTempreatureTv;

    @BindView(R.id.mileage_tv)
    public TextView mMileageTv;

    @BindView(R.id.odometer_tv)
    public TextView mOdometerTv;

    @BindView(R.id.fuel_cost_per_km_Tv)
    public TextView mFuelCostPerKmTv;

    @BindView(R.id.no_active_trip_tv)
    public TextView mNoActiveTripTv;

    @BindView(R.id.trip_eta_text)
    public TextView mTripEtaText;

    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;

    public AppCompatButton mRetryButton;

    @BindView(R.id.no_internet_view)
    public LinearLayout mNoInternetView;

    @BindView(R.id.no_vehicles_Lay)
    public LinearLayout mNoVehiclesLay;

    @BindView(R.id.error_details_text)
    public TextView mNoInternetViewText;

    @BindView(R.id.swiperefresh_layout)
    public SwipeRefreshLayout mSwiperefreshLayout;

    @BindView(R.id.share_location_ll)
    public LinearLayout mShareLocationLL;

    private Context context;
    private PreferenceManager preferenceManager;
    private String tripStartTime;
    private String tripEndTime;
    private Integer tripId;
    private TripListResponse tripListResponse;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    /**
     * Marker naming which request ran into an expired token; onLoginSuccess, onLoginFailure and
     * onValidateTokenSuccess compare it to decide the follow-up. It starts as "" so the switch in
     * onValidateTokenSuccess never sees null.
     */
    private String from = "";
    /**
     * Set in onCreate and returned by getInstance; onDestroy nulls it only while it still points
     * at this activity, so a newer screen is not cleared when an older one is destroyed.
     */
    public static VehicleDetailsGraphQLActivity instance;
    private Activity activity;
    private String tripStatus;
    private String tabName;
    private String lat;
    private String lng;
    /**
     * Not filled from the intent: clickShareLocation reads the application-wide tracking device
     * into it at click time.
     */
    private GetAllDevicesQuery.Device realTimeDetailsTrackingGraphQLResponse;
    /**
     * Trip edge taken from the application-wide field in setBundleData, and only when the screen
     * was opened from the trips tab.
     */
    private GetTripsQuery.Edge realTimeDetailsNonTrackingGraphQLResponse;
    private VehicleDetailGraphQLNetworkCallHandler vehicleDetailGraphQLNetworkCallhandler;

    /**
     * Both ids stay "" until onSingleVehicleDetailSuccess copies the response's uniqueId into
     * them, so a route playback started before the response passes an empty id.
     */
    String vehicleId = "";
    String deviceId = "";
    private String vehicleNumber = "";
    private String vehicleUniqueID = "";

    /**
     * Static handle to this screen's scroll view, looked up in onCreate and nulled together with
     * instance in onDestroy.
     */
    public static ScrollView scrollView;


    @Override
    public void getVehicleId(String vehicleId) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_details_activity);
        // Binding has to come before setBundleData, setTabs and hitApi, because all three touch
        // bound views that are null until this call.
        ButterKnife.bind(this);
        activity = this;
        context = this;
        preferenceManager = PreferenceManager.getInstance();
        instance = this;

        scrollView = findViewById(R.id.scrollView);
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, this);
        vehicleDetailGraphQLNetworkCallhandler = new VehicleDetailGraphQLNetworkCallHandler(this);
        // setBundleData must run before hitApi, since hitApi decides what to request from the
        // vehicleUniqueID it sets.
        setBundleData();
        mSwiperefreshLayout.setOnRefreshListener(this);
        mSwiperefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.tab_indicator_color));
        // setTabs only styles the TabLayout and installs the selection listener; no tab exists
        // until setupViewPager runs after the detail response.
        setTabs();
        setupToolbar(context.getResources().getString(R.string.vehicle_detail));
        hitApi();
    }

    private void setBundleData() {
        Intent intent = getIntent();
        try {
            tabName = intent.getStringExtra("tabname");
            // A missing "tabname" extra makes requireNonNull throw, and the catch below skips the
            // rest. vehicleUniqueID then keeps its initial "", so hitApi shows the no-detail
            // message instead of making a request.
            if (Objects.requireNonNull(tabName).equalsIgnoreCase(context.getResources().getString(R.string.trips))) {
                // Shared trip edge kept on the application object; clickShareLocation later reads
                // its route and timestamp.
                realTimeDetailsNonTrackingGraphQLResponse = IOCLXtraPowerApplication.realTimeGraphNonTrackingQLWrapper;
                tripListResponse = (TripListResponse) intent.getSerializableExtra("vehicledetails");
                tripStatus = intent.getStringExtra("tripStatus");
                // The trip id, sent as the "tripId" extra; -1 when absent. It is passed on to the
                // Trip fragment.
                tripId = intent.getIntExtra("tripId", -1);
                tripStartTime = intent.getStringExtra("tripStartTime");
                tripEndTime = intent.getStringExtra("tripEndTime");
            }
            // getStringExtra returns null when the extra is absent; hitApi checks for both null
            // and "".
            vehicleUniqueID = intent.getStringExtra("uniqueId");
            vehicleNumber = intent.getStringExtra("vehiclenumber");
            mVehicleNoText.setText(vehicleNumber);

        } catch (Exception ignored) {

        }

    }

    private void hitApi() {
        // Three outcomes: with a network and a non-empty unique id the request is sent; with a
        // blank id or no network the content is hidden and the same no-detail message is shown.
        if (Utils.isNetworkAvailable(context)) {
            if (vehicleUniqueID != null && !vehicleUniqueID.equalsIgnoreCase("")) {
                swipeReferesh(true);
                mContentLL.setVisibility(View.GONE);
                mNoInternetView.setVisibility(View.GONE);
                // Content stays hidden and the spinner runs until the handler calls
                // onSingleVehicleDetailSuccess or onSingleVehicleDetailFailure.
                vehicleDetailGraphQLNetworkCallhandler.getSingleVehicleDetails(vehicleUniqueID);
            } else {
                swipeReferesh(false);
                mContentLL.setVisibility(View.GONE);
                mNoInternetView.setVisibility(View.VISIBLE);
                mNoInternetViewText.setText(context.getResources().getString(R.string.no_detail_regrading_current_vehicle));
            }


        } else {
            swipeReferesh(false);
            mContentLL.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            mNoInternetViewText.setText(context.getResources().getString(R.string.no_detail_regrading_current_vehicle));
        }
    }

    private void setupToolbar(String toolbartitle) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        TextView tv = null;
        try {
            // Treats the toolbar's first child as its title view. A Resources.NotFoundException
            // from the font lookup is swallowed and leaves the size already set.
            tv = (TextView) toolbar.getChildAt(0);
            tv.setTextSize(17);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tv.setTypeface(getResources().getFont(R.font.opensans_regular));
            } else {
                tv.setTypeface(Typeface.DEFAULT);
            }

        } catch (Resources.NotFoundException ignored) {
        }

        try {
            // The title is wrapped in an HTML font tag carrying the bound color int, and
            // Html.fromHtml turns it into styled text.
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + toolbartitle + "</font>"));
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

    public static VehicleDetailsGraphQLActivity getInstance() {
        return instance;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow clears the shared performance summary map before leaving, so the
                // next detail screen starts without the old summaries.
                clearPerformanceList();
                finish();
                return true;

            case R.id.home_icon:
                // The home icon also finishes the telematics tabs screen and then opens
                // MainActivity, dropping both telematics screens.
                TelematicsTabsActivity.getInstance().finish();
                finish();
                startActivity(new Intent(VehicleDetailsGraphQLActivity.this, MainActivity.class));
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.share_location_ll)
    public void clickShareLocation() {
        String vehicleNumber = "";
        String lat = "";
        String lang = "";
        String timeStamp = "";
        try {
            // On the trips tab the shared position comes from the trip route's place coordinates,
            // which Utils splits into [lat, lng], and the time comes from the trip's
            // fromTimestamp. Every other tab uses the latest tracked device's latitude, longitude
            // and timestamp.
            if (Objects.requireNonNull(tabName).equalsIgnoreCase(context.getResources().getString(R.string.trips))) {
                if (realTimeDetailsNonTrackingGraphQLResponse != null) {
                    vehicleNumber = realTimeDetailsNonTrackingGraphQLResponse.node().vehicle().vehicleNumber();
                    String[] LatAndLng = Utils.getLatLngFromStringTrips(realTimeDetailsNonTrackingGraphQLResponse.node().route().placeCoordinates());
                    lat = LatAndLng[0];
                    lang = LatAndLng[1];
                    // The timestamps are unix-time strings. A value that does not parse throws,
                    // and the catch below silently drops the share.
                    timeStamp = DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(realTimeDetailsNonTrackingGraphQLResponse.node().fromTimestamp()));
                    Utils.shareLocation(context, vehicleNumber, timeStamp, lat, lang);
                }
            } else {
                // Read at click time rather than in onCreate, so the share uses whatever tracking
                // device the application holds at that moment.
                realTimeDetailsTrackingGraphQLResponse = IOCLXtraPowerApplication.realTimeGraphTrackingQLWrapper;
                if (realTimeDetailsTrackingGraphQLResponse != null) {
                    vehicleNumber = realTimeDetailsTrackingGraphQLResponse.vehicleNumber();
                    lat = String.valueOf(realTimeDetailsTrackingGraphQLResponse.latitude());
                    lang = String.valueOf(realTimeDetailsTrackingGraphQLResponse.longitude());
                    if (realTimeDetailsTrackingGraphQLResponse.timestamp() != null) {
                        timeStamp = DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(realTimeDetailsTrackingGraphQLResponse.timestamp()));
                    }
                    Utils.shareLocation(context, vehicleNumber, timeStamp, lat, lang);
                }
            }
        } catch (Exception ignored) {

        }
    }

    @OnClick(R.id.route_playback_ll)
    public void clickRoutePlayBack() {
        try {
            Intent routePlayback = new Intent(this, RoutePlayBackGraphQLWithChartActivity.class);
            // Only the trips tab adds the trip's start and end times, so playback covers that
            // trip's window; other tabs pass just the id and vehicle number.
            if (tabName.equalsIgnoreCase(context.getResources().getString(R.string.trips))) {
                routePlayback.putExtra("tabname", context.getResources().getString(R.string.trips));
                routePlayback.putExtra("vehicleId", vehicleId);
                routePlayback.putExtra("vehiclenumber", vehicleNumber);
                routePlayback.putExtra("startDate", tripStartTime);
                routePlayback.putExtra("endDate", tripEndTime);
            } else {
                routePlayback.putExtra("vehicleId", vehicleId);
                routePlayback.putExtra("vehiclenumber", vehicleNumber);
            }
            startActivity(routePlayback);
        } catch (Exception ignored) {

        }
    }

    /**
     * Rebuilds the tab strip after every detail response. Today is added as selected, and Trip
     * appears only for the trips tab, so Month is the third tab on other tabs and the fourth on
     * trips. Selection is resolved by tab text, not position.
     */
    private void setupViewPager(GetSingleDevicesDetailsQuery.DeviceTrackingData vehicles) {
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.today)), true);
        tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.yesterday)));
        if (tabName.equalsIgnoreCase(context.getResources().getString(R.string.trips))) {
            tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.trip)));
        }
        tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.month)));
    }


    @Override
    public void onBackPressed() {
        // The shared performance summary map is cleared after the default back handling, the same
        // as the up arrow does.
        super.onBackPressed();
        clearPerformanceList();

    }

    @Override
    protected void onDestroy() {
        // The check keeps a second, newer instance from losing its static references when this one
        // is destroyed.
        if (instance == this) {
            instance = null;
            scrollView = null;
        }
        super.onDestroy();
    }

    /**
     * Empties the performance summary map held by the InformationStorage singleton; any exception
     * while doing so is ignored.
     */
    public void clearPerformanceList() {
        try {
            InformationStorage.getInstance().getCommonPerformanceSummaryDataHashMap().clear();
        } catch (Exception ignored) {

        }
    }

    private void setTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity, R.color.tab_indicator_color));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Dispatches on the tab's text against the string resources, so the Trip tab being
                // present or absent does not shift which fragment is loaded.
                if (tab.getText().toString().equalsIgnoreCase(context.getResources().getString(R.string.today))) {
                    clickToday();
                } else if (tab.getText().toString().equalsIgnoreCase(context.getResources().getString(R.string.yesterday))) {
                    clickYesterDay();
                } else if (tab.getText().toString().equalsIgnoreCase(context.getResources().getString(R.string.trip))) {
                    clickTrip();
                } else if (tab.getText().toString().equalsIgnoreCase(context.getResources().getString(R.string.month))) {
                    clickMonth();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the whole detail request; the response path then rebuilds the
        // views and tabs.
        swipeReferesh(true);
        hitApi();
    }

    public void swipeReferesh(boolean value) {
        mSwiperefreshLayout.setRefreshing(value);
    }

    @Override
    public void onSingleVehicleDetailSuccess(GetSingleDevicesDetailsQuery.DeviceTrackingData singleVehicleDetailsResponse) {
        // The network callback may arrive off the main thread, so all view changes are posted to
        // the UI thread.
        runOnUiThread(() -> {
            swipeReferesh(false);
            try {
                if (singleVehicleDetailsResponse != null) {
                    // Both ids come from the same uniqueId, so the summary fragments get identical
                    // vehicle and device ids.
                    vehicleId = singleVehicleDetailsResponse.uniqueId();
                    deviceId = singleVehicleDetailsResponse.uniqueId();
                    // Order matters: show the content, fill the views and tabs, then load the
                    // Today fragment with the ids just set.
                    dataFoundLayout();
                    setData(singleVehicleDetailsResponse);
                    clickToday();

                } else {
                    dataNotFoundLayout();
                }
            } catch (Exception ignored) {
                // Any exception while filling the views switches to the not-found layout, just
                // like a null response.
                dataNotFoundLayout();
            }
        });
    }

    @Override
    public void onSingleVehicleDetailFailure(String message, boolean isTokenExpired) {
        runOnUiThread(() -> {
            // On an expired token this re-logs in with the stored request params; onLoginSuccess
            // saves the response and repeats the detail request. `from` records which call triggered it.
            if (isTokenExpired) {
                from = "On Single Get Month";
                loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());

            } else {
                // Failures other than an expired token stop the spinner and show the not-found
                // layout.
                swipeReferesh(false);
                dataNotFoundLayout();
            }
        });
    }

    /**
     * The status line depends on where the screen was opened from. Outside the trips tab it uses
     * the state computed by Utils.calculateVehicleStatus; on the trips tab it shows the trip
     * status passed in the intent. The rest fills the sensor views, and every failure is swallowed
     * by the outer catch.
     */
    private void setData(GetSingleDevicesDetailsQuery.DeviceTrackingData singleVehicleDetailsResponse) {
        try {
            if (!tabName.equalsIgnoreCase(context.getResources().getString(R.string.trips))) {
                // Four cases: offline shows the capitalised state in the label color; running
                // shows only the speed, e.g. speed 42 gives "42.0 kmph"; overspeed shows the state
                // and the speed value; anything else shows the state plus DateUtils' comparison of
                // the last timestamp with today. A missing or zero speed shows "--- kmph".
                if (Utils.calculateVehicleStatus(singleVehicleDetailsResponse).equalsIgnoreCase("offline")) {
                    mVehicleStatusTv.setTextColor(context.getResources().getColor(R.color.txt_label_color));
                    mVehicleStatusTv.setText(Utils.capitalizeFirstLetter(Utils.calculateVehicleStatus(singleVehicleDetailsResponse)));
                } else if (Utils.calculateVehicleStatus(singleVehicleDetailsResponse).equalsIgnoreCase("running")) {
                    mVehicleStatusTv.setTextColor(context.getResources().getColor(R.color.green_color));
                    if (singleVehicleDetailsResponse.speed() != null && singleVehicleDetailsResponse.speed() > 0) {
                        mVehicleStatusTv.setText(singleVehicleDetailsResponse.speed().doubleValue() + " kmph");
                    } else {
                        mVehicleStatusTv.setText("--- kmph");
                    }
                } else if (Utils.calculateVehicleStatus(singleVehicleDetailsResponse).equalsIgnoreCase("overspeed")) {
                    mVehicleStatusTv.setTextColor(context.getResources().getColor(R.color.tab_indicator_color));
                    if (singleVehicleDetailsResponse.speed() != null && singleVehicleDetailsResponse.speed() > 0) {
                        mVehicleStatusTv.setText(Utils.capitalizeFirstLetter(Utils.calculateVehicleStatus(singleVehicleDetailsResponse)) + ", " + singleVehicleDetailsResponse.speed() + " kmph");

                    } else {
                        mVehicleStatusTv.setText(Utils.capitalizeFirstLetter(Utils.calculateVehicleStatus(singleVehicleDetailsResponse)) + ", --- kmph");
                    }
                } else {
                    mVehicleStatusTv.setTextColor(context.getResources().getColor(R.color.red_idle));

                    if (singleVehicleDetailsResponse.timestamp() != null && !singleVehicleDetailsResponse.timestamp().equals("")) {
                        mVehicleStatusTv.setText(Utils.capitalizeFirstLetter(Utils.calculateVehicleStatus(singleVehicleDetailsResponse)) + ", " + DateUtils.compareUnixTimeStampToTodayDate(Long.parseLong(singleVehicleDetailsResponse.timestamp())));

                    } else {
                        mVehicleStatusTv.setText(Utils.capitalizeFirstLetter(Utils.calculateVehicleStatus(singleVehicleDetailsResponse)));
                    }
                }
            } else {
                // The trip status is compared, ignoring case, with the active, paused, in-progress
                // and completed strings, and any other value hides the status view. A null
                // tripStatus throws here, and the outer catch then skips every view below.
                if (tripStatus.equalsIgnoreCase(context.getResources().getString(R.string.active))) {
                    mVehicleStatusTv.setText(tripStatus);
                    mVehicleStatusTv.setTextColor(context.getResources().getColor(R.color.green_color));
                } else if (tripStatus.equalsIgnoreCase(context.getResources().getString(R.string.paused))) {
                    mVehicleStatusTv.setText(tripStatus);
                    mVehicleStatusTv.setTextColor(context.getResources().getColor(R.color.red_idle));
                } else if (tripStatus.equalsIgnoreCase(context.getResources().getString(R.string.in_progress))) {
                    mVehicleStatusTv.setText(tripStatus);
                    mVehicleStatusTv.setTextColor(context.getResources().getColor(R.color.tab_indicator_color));
                } else if (tripStatus.equalsIgnoreCase(context.getResources().getString(R.string.completed))) {
                    mVehicleStatusTv.setText(tripStatus);
                    mVehicleStatusTv.setTextColor(context.getResources().getColor(R.color.number_text_color));
                } else {
                    mVehicleStatusTv.setVisibility(View.GONE);
                }
            }


            // Only an explicit haltStatus of false counts as engine on; true or null show the
            // light icon with an OFF toast.
            if (singleVehicleDetailsResponse.haltStatus() != null && !singleVehicleDetailsResponse.haltStatus()) {
                mIgnitionStatusIv.setImageResource(R.drawable.power_iv);
                mIgnitionStatusIv.setOnClickListener(v -> {
                    ToastUtils.showShortToast(this, "Engine status: ON");
                });
            } else {
                mIgnitionStatusIv.setImageResource(R.drawable.power_iv_light_color);
                mIgnitionStatusIv.setOnClickListener(v -> {
                    ToastUtils.showShortToast(this, "Engine status: OFF");
                });
            }

            // Device battery icon
            if (singleVehicleDetailsResponse.intBatVol() != null) {
                mDeviceBatteryIv.setImageResource(R.drawable.battery_iv);
                // Internal battery voltage is scaled against 4200 to get a percentage, e.g. 3780
                // gives 90.0 and 4200 gives 100.0. The raw double is what the toast shows.
                double batVal = (singleVehicleDetailsResponse.intBatVol() / 4200.0) * 100;
                mDeviceBatteryIv.setOnClickListener(v -> {
                    ToastUtils.showShortToast(this, "Battery: " + batVal + " %");
                });
            }

            // Gps status
            if (singleVehicleDetailsResponse.gpsStatus() != null && Objects.requireNonNull(singleVehicleDetailsResponse.gpsStatus()).equalsIgnoreCase("A")) {
                if (singleVehicleDetailsResponse.gpsSignal() != null) {
                    // The integer signal is compared with fractional bounds, so in practice 0–6
                    // gives the 0 icon, 7–12 the 25 icon, 13–18 the 50 icon, 19–24 the 75 icon and
                    // 25 or more the 100 icon.
                    if (singleVehicleDetailsResponse.gpsSignal().intValue() <= 6.2) {
                        mGprsStrengthIv.setImageResource(R.drawable.network_0_iv);
                    } else if ((singleVehicleDetailsResponse.gpsSignal().intValue() > 6.2) && (singleVehicleDetailsResponse.gpsSignal().intValue() <= 12.4)) {
                        mGprsStrengthIv.setImageResource(R.drawable.network_25_iv);
                    } else if ((singleVehicleDetailsResponse.gpsSignal().intValue() > 12.4) && (singleVehicleDetailsResponse.gpsSignal().intValue() <= 18.6)) {
                        mGprsStrengthIv.setImageResource(R.drawable.network_50_iv);
                    } else if ((singleVehicleDetailsResponse.gpsSignal().intValue() > 18.6) && (singleVehicleDetailsResponse.gpsSignal().intValue() <= 24.8)) {
                        mGprsStrengthIv.setImageResource(R.drawable.network_75_iv);
                    } else if ((singleVehicleDetailsResponse.gpsSignal().intValue() > 24.8)) {
                        mGprsStrengthIv.setImageResource(R.drawable.network_100_iv);
                    }
                    mGprsStrengthIv.setOnClickListener(v -> {
                        // The toast scales the signal against 31 and shows two decimals, e.g. a
                        // signal of 15 gives 15 × 100 / 31 = "48.39%", while the icon for 15 is
                        // the 50 one.
                        float gpsStrenght = singleVehicleDetailsResponse.gpsSignal().intValue() * 100f / 31f;
                        ToastUtils.showShortToast(this, "GPRS Strength: " + String.format("%.2f", gpsStrenght) + "%");
                    });
                } else {
                    mGprsStrengthIv.setImageResource(R.drawable.network_0_iv);
                }
            } else {
                mGprsStrengthIv.setImageResource(R.drawable.network_0_iv);
            }

            // connected satelites
            if (singleVehicleDetailsResponse.satellites() != null) {
                // The satellite count is shown as text; with no count the view shows "0" and no
                // click listener is added in this pass.
                mGprsConnectedIv.setText("" + singleVehicleDetailsResponse.satellites());
                mGprsConnectedIv.setOnClickListener(v -> {
                    ToastUtils.showShortToast(this, "GPS Connected: " + singleVehicleDetailsResponse.satellites());
                });
            } else {
                mGprsConnectedIv.setText("0");
            }

            // The last-reported text is replaced only when a timestamp is present; otherwise it
            // keeps its previous value.
            if (singleVehicleDetailsResponse.timestamp() != null) {
                mLastReportedTv.setText(DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(singleVehicleDetailsResponse.timestamp())));
            }


            // A null or empty address clears the location view instead of keeping an older value.
            if (singleVehicleDetailsResponse.address() != null && !Objects.requireNonNull(singleVehicleDetailsResponse.address()).equalsIgnoreCase("")) {
                mLocationTv.setText(singleVehicleDetailsResponse.address());
            } else {
                mLocationTv.setText("");
            }

            // set Data for bottom tab
            setupViewPager(singleVehicleDetailsResponse);
        } catch (Exception ignored) {

        }
    }

    /**
     * Builds the reverse-geo request body {"requestJson":[{"lat": "...","lon": "..."}]} with both
     * coordinates as strings, e.g. a latitude of 28.6 becomes "28.6".
     */
    private JsonObject getReverseGeoJsonObject(SingleVehicleDetailsResponse singleVehicleDetailsResponse) {
        JsonObject reverseGeoJsonObject = new JsonObject();
        JsonArray reverseGeoJsonArray = new JsonArray();
        JsonObject reverseGeoJsonObject2 = new JsonObject();
        double latitude = singleVehicleDetailsResponse.getLatitude();
        double longitude = singleVehicleDetailsResponse.getLongitude();
        reverseGeoJsonObject2.addProperty("lat", Double.toString(latitude));
        reverseGeoJsonObject2.addProperty("lon", Double.toString(longitude));
        reverseGeoJsonArray.add(reverseGeoJsonObject2);
        reverseGeoJsonObject.add("requestJson", reverseGeoJsonArray);
        return reverseGeoJsonObject;
    }


    /**
     * The Today, Yesterday and Month fragments get "" as their first argument plus the vehicle id,
     * device id and vehicle number filled by the detail response.
     */
    public void clickToday() {
        commaonFragment(PerformanceSummaryTodayGraphQLFragment.newInstance("", vehicleId, deviceId, vehicleNumber), PerformanceSummaryTodayGraphQLFragment.TAG);
    }

    public void clickYesterDay() {
        commaonFragment(PerformanceSummaryYesterdayGraphQLFragment.newInstance("", vehicleId, deviceId, vehicleNumber), PerformanceSummaryYesterdayGraphQLFragment.TAG);
    }

    /**
     * The Trip fragment also gets the trip's start and end times and the trip id, which is -1 when
     * the extra was absent.
     */
    public void clickTrip() {
        commaonFragment(PerformanceSummaryTripGraphQLFragment.newInstance(tripStartTime, tripEndTime, vehicleId, deviceId, vehicleNumber, tripId), PerformanceSummaryTripGraphQLFragment.TAG);
    }

    public void clickMonth() {
        commaonFragment(PerformanceSummaryMonthsGraphQLFragment.newInstance("", vehicleId, deviceId, vehicleNumber), PerformanceSummaryMonthsGraphQLFragment.TAG);
    }


    /**
     * replace swaps out whatever fragment is in flContent, so switching tabs leaves only one
     * summary fragment. The commit allows state loss, so a response arriving after the activity has
     * saved its state still shows the fragment.
     */
    public void commaonFragment(Fragment fragment, String fragmentTag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            fragmentTransaction.add(R.id.flContent, fragment, fragmentTag);
        } else {
            fragmentTransaction.replace(R.id.flContent, fragment, fragmentTag);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows the details and hides the no-vehicles layout; dataNotFoundLayout below does the
     * reverse.
     */
    private void dataFoundLayout() {
        mNoVehiclesLay.setVisibility(View.GONE);
        mContentLL.setVisibility(View.VISIBLE);
    }

    private void dataNotFoundLayout() {
        mNoVehiclesLay.setVisibility(View.VISIBLE);
        mContentLL.setVisibility(View.GONE);
    }

    @OnClick(R.id.retry_button)
    public void clickRetryButton() {
        // Retry follows the same path as pull-to-refresh.
        swipeReferesh(true);
        hitApi();
    }

    private void hitCustomerIdApi() {
        if (Utils.isNetworkAvailable(this)) {
            if (Objects.requireNonNull(preferenceManager.getCustomerID()).equalsIgnoreCase("")) {
            }
        }
    }

    @Override
    public void getCustomerId(String customerId) {
        // Stores the customer id received from the callback in the shared preferences.
        preferenceManager.setCustomerID(customerId);
    }

    @Override
    public void onVehicleIdAndCustomerIdCallBackFailure(String message, boolean isTokenExpired) {
        // An expired token triggers a login marked with this request. onLoginSuccess repeats work
        // only for the single-detail marker, so for this one the login just refreshes the saved
        // session.
        if (isTokenExpired) {
            from = "On VehicleId And CustomerId";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        }
    }


    @OnClick(R.id.create_trip_ll)
    public void clickCreateTrip() {

    }

    @OnClick(R.id.createTripIv)
    public void createTripImage() {

    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The response is saved before the marker is checked, so every login refreshes the stored
        // session whatever triggered it.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        if ("On Single Get Month".equals(from)) {
            // The login callback may come off the UI thread, and hitApi changes views, so it is
            // posted to the UI thread.
            runOnUiThread(this::hitApi);
        }
    }

    @Override
    public void onLoginFailure(String message) {
        // Only the invalid user/password message forces a logout; another login failure after an
        // expired detail request stops the spinner and shows the not-found layout.
        if (message != null && message.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            // context is this activity, so the cast is to itself; the logout helper receives it to
            // leave for the login screen.
            Utils.logoutAndNavigateToLoginScreen((Activity) context);
        } else if ("On Single Get Month".equals(from)) {
            swipeReferesh(false);
            dataNotFoundLayout();
        }
    }

    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel validateTokenResponse) {
        try {
            // Both known markers fall through to break, and any other value of from matches no
            // case, so a successful validation changes nothing here.
            switch (from) {
                case "On Single Get Month":
                    break;

                case "On VehicleId And CustomerId":
                    break;
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onValidateTokenFailure(String msg) {
        // Any token validation failure ends the session and returns to the login screen.
        Utils.logoutAndNavigateToLoginScreen((Activity) context);
    }

    @Override
    public void onSuccessReverseGeoTag(LocationiqreversegeoMain strResponseInReverseGeo) {
        // Uses the display name of the first entry in the reverse-geo response as the location
        // text.
        String address = strResponseInReverseGeo.getLocationResponseArr().get(0).getDisplayName();
        mLocationTv.setText(address);
    }

    @Override
    public void onFailureReverseGeoTag(String message) {

    }

    @Override
    public void onUnlockUserFailure(String msg) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String msg) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String msg) {

    }
}
