/*
 * Shows one vehicle's live telematics status and its performance summary tabs. onCreate reads the
 * intent extras, creates the network handlers, asks for the customer id when none is stored, and
 * requests the vehicle's details. A successful response fills the views, starts a
 * reverse-geocoding request for the address, rebuilds the tabs and loads the Today fragment with
 * the ids taken from that response. A failure marked as authentication triggers a re-login, then
 * token validation, then a repeat of the call recorded in the from field. A static instance and
 * scrollView expose the live screen to other classes.
 */
package com.ralrerel.iocl.activities.telematics.vehicledeails;

import android.annotation.SuppressLint;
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
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.activities.telematics.CreateTripActivity;
import com.ralrerel.iocl.activities.telematics.RoutePlayBackWithChartActivity;
import com.ralrerel.iocl.activities.telematics.TelematicsTabsActivity;
import com.ralrerel.iocl.fragments.telematics.performancesummary.PerformanceSummaryMonthsFragment;
import com.ralrerel.iocl.fragments.telematics.performancesummary.PerformanceSummaryTodayFragment;
import com.ralrerel.iocl.fragments.telematics.performancesummary.PerformanceSummaryTripFragment;
import com.ralrerel.iocl.fragments.telematics.performancesummary.PerformanceSummaryYesterdayFragment;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ReverseGeoTaggingNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ValidateTokenCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.VehicleIdAndCustomerIdCallBackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.singlevehicledetails.SingleVehicleDetailsCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.reversegeotagging.LocationiqreversegeoMain;
import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;
import com.ralrerel.iocl.model.telematicsmodel.TripListResponse;
import com.ralrerel.iocl.model.telematicsmodel.singlevehicledetails.SingleVehicleDetailsResponse;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.ReverseGeoTaggingNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.ValidateTokenNetworkCallbackHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.VehicleAndCustomerIdNetworkCallbackHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.performancesummary.PerformanceSummaryNetworkCallhandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.InformationStorage;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;

/**
 * Acts as the callback target for every handler it creates, so network results come back through
 * the overridden methods below rather than through return values.
 */
public class VehicleDetailsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,
        SingleVehicleDetailsCallbackHandler, ValidateTokenCallbackHandler, VehicleIdAndCustomerIdCallBackHandler, LoginNetworkCallbackHandler, ReverseGeoTaggingNetworkCallbackHandler {
    private static final String TAG = "VehicleDetailsActivity";
    /**
     * Set to the latest created instance in onCreate. It is null until the first onCreate and
     * after that instance is destroyed.
     */
    public static VehicleDetailsActivity instance;


    @BindView(R.id.swiperefresh_layout)
    public SwipeRefreshLayout mSwiperefreshLayout;

    @BindView(R.id.no_vehicles_Lay)
    public LinearLayout mNoVehiclesLay;

    @BindView(R.id.vehicle_no_text)
    public TextView mVehicleNoText;

    @BindView(R.id.vehicle_status_tv)
    public TextView mVehicleStatusTv;

    @BindView(R.id.create_trip_ll)
    public LinearLayout mCreateTripLl;

    @BindView(R.id.create_trip_tv)
    public TextView mCreateTripTv;

    @BindView(R.id.ignitionstatus_iv)
    public ImageView mIgnitionStatusIv;

    @BindView(R.id.device_battery_level_iv)
    public ImageView mDeviceBatteryIv;

    @BindView(R.id.gprs_strngth_iv)
    public ImageView mGprsStrengthIv;

    @BindView(R.id.gprs_connected_tv)
    public TextView mGprsConnectedIv;

    @BindView(R.id.last_reported_tv)
    public TextView mLastReportedTv;

    @BindView(R.id.odometer_tv)
    public TextView mOdometerTv;

    @BindView(R.id.mileage_tv)
    public TextView mMileageTv;

    @BindView(R.id.fuel_cost_per_km_Tv)
    public TextView mFuelCostPerKmTv;

    @BindView(R.id.location_tv)
    public TextView mLocationTv;

    @BindView(R.id.tempreature_tv)
    public TextView mTempreatureTv;

    @BindView(R.id.tempreature_iv)
    public ImageView mTempreatureIv;

    @BindView(R.id.fuel_level_tv)
    public TextView mFuelLevelTv;

    @BindView(R.id.fuel_level_Iv)
    public ImageView mFuelLevelIv;

    @BindView(R.id.door_text)
    public TextView mDoorText;

    @BindView(R.id.door_iv)
    public ImageView mDoorIv;

    @BindView(R.id.primary_driver_tv)
    public TextView mPrimaryDriverTv;

    @BindView(R.id.share_location_ll)
    public LinearLayout mShareLocationLL;

    @BindView(R.id.content_ll)
    public LinearLayout mContentLL;

    @BindView(R.id.tabs)
    public TabLayout tabLayout;

    @BindView(R.id.callDriver_ll)
    public LinearLayout callDriverLL;

    @BindView(R.id.call_driverIv)
    public ImageView mCallDriverIv;

    @BindView(R.id.client_name_tv)
    public TextView clientNameTv;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.trip_infoLL)
    public LinearLayout mTripInfoLL;

    @BindView(R.id.fromLocation_tv)
    public TextView mFromLocationTv;

    @BindView(R.id.toLocation_tv)
    public TextView mToLocationTv;

    @BindView(R.id.trip_eta_text)
    public TextView mTripEtaText;

    @BindView(R.id.trip_status)
    public TextView trip_status;

    @BindView(R.id.no_active_trip_tv)
    public TextView mNoActiveTripTv;

    @BindView(R.id.no_internet_view)
    public LinearLayout mNoInternetView;

    @BindView(R.id.createTripIv)
    public ImageView createTripIv;

    /**
     * Colour int injected by ButterKnife.bind from resources; setupToolbar splices it into the
     * font markup of the title.
     */
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;

    public AppCompatButton mRetryButton;

    /**
     * Static so other classes can reach the scroll view; set in onCreate and cleared in onDestroy
     * only by the instance that owns it.
     */
    public static ScrollView scrollView;

    ActionBar actionBar;

    private Activity activity;
    private Context context;

    /**
     * Stays empty until a details response arrives; getCustomerId treats a non-empty value as
     * proof that the details have loaded. It is passed to every summary fragment and to route
     * playback.
     */
    String vehicleId = "";
    String deviceId = "";
    private String vehicleNumber = "";

    private PreferenceManager preferenceManager;
    /**
     * String forms of the last reported coordinates, set at the end of setData and read by
     * clickShareLocation; both are null before the first successful response.
     */
    private String lat, lng;
    private PerformanceSummaryNetworkCallhandler performanceSummaryNetworkCallhandler;
    private TripListResponse tripListResponse;
    /**
     * tabName comes from the "tabname" extra and is compared with the trips and list string
     * resources to pick the trip panel, the create-trip extras and the route-playback ids;
     * tripStatus is read from the intent but not used in the code here.
     */
    private String tabName, tripStatus;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private ValidateTokenNetworkCallbackHandler validateTokenNetworkCallbackHandler;
    /**
     * Remembers which request failed on authentication, either "On Single Get Month" or "On
     * VehicleId And CustomerId", so onValidateTokenSuccess can repeat that request and
     * onLoginFailure can choose its fallback.
     */
    private String from = "";
    private VehicleAndCustomerIdNetworkCallbackHandler vehicleAndCustomerIdNetworkCallbackHandler;
    private ReverseGeoTaggingNetworkCallHandler reverseGeoTaggingNetworkCallHandler;
    /**
     * Boxed trip id from the latest details response, handed only to the Trip fragment; it is null
     * until a response has set it.
     */
    private Integer tripId;


    /**
     * Returns the static field as it stands, so callers get null when no instance has been created
     * or the last one has been destroyed.
     */
    public static VehicleDetailsActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_details_activity);
        // Must run before any bound field is touched; every view field above is null until
        // ButterKnife.bind fills it.
        ButterKnife.bind(this);
        activity = this;
        context = this;
        preferenceManager = PreferenceManager.getInstance();
        // A newer instance overwrites an older one here, and onDestroy only clears the field for
        // the instance that still owns it.
        instance = this;
        scrollView = findViewById(R.id.scrollView);

        this.loginNetworkCallHandler = new LoginNetworkCallHandler(this, this);
        performanceSummaryNetworkCallhandler = new PerformanceSummaryNetworkCallhandler(this);
        vehicleAndCustomerIdNetworkCallbackHandler = new VehicleAndCustomerIdNetworkCallbackHandler(this);
        validateTokenNetworkCallbackHandler = new ValidateTokenNetworkCallbackHandler(this);
        reverseGeoTaggingNetworkCallHandler = new ReverseGeoTaggingNetworkCallHandler(this);
        // Must run before hitApi, which sends the vehicleNumber that setBundleData reads from the
        // intent.
        setBundleData();
        mSwiperefreshLayout.setOnRefreshListener(this);
        mSwiperefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.tab_indicator_color));
        // Runs alongside the details request, so the two responses can arrive in either order;
        // getCustomerId reloads the summary when the details came first.
        hitCustomerIdApi();
        // Registers the tab listener before any tabs exist, so that setupViewPager's selection of
        // Today later reaches clickToday.
        setTabs();
        setupToolbar(context.getResources().getString(R.string.vehicle_detail));
        hitApi();
    }

    /**
     * Reads the opening intent. A missing "tabname" extra makes equalsIgnoreCase throw, and the
     * catch then leaves vehicleNumber empty and the header text unset.
     */
    private void setBundleData() {
        Intent intent = getIntent();
        try {
            tabName = intent.getStringExtra("tabname");
            // Only the trips tab sends the serialized trip entry and its status; setData and the
            // click handlers read tripListResponse only on that same tab.
            if (tabName.equalsIgnoreCase(context.getResources().getString(R.string.trips))) {
                tripListResponse = (TripListResponse) intent.getSerializableExtra("vehicledetails");
                tripStatus = intent.getStringExtra("tripStatus");
            }

            vehicleNumber = intent.getStringExtra("vehiclenumber");
            mVehicleNoText.setText(vehicleNumber);
        } catch (Exception e) {

        }

    }

    /**
     * Hides the content while loading. The result comes back through onSingleVehicleDetailsSuccess
     * or onSingleGetMonthFailure; when offline only the no-internet view is shown and no request
     * is sent.
     */
    private void hitApi() {
        if (Utils.isNetworkAvailable(context)) {
            swipeReferesh(true);
            mContentLL.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.GONE);
            performanceSummaryNetworkCallhandler.singleVehicleDetailsApi(preferenceManager.getTelematicsKey(), vehicleNumber);
        } else {
            swipeReferesh(false);
            mContentLL.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Styles the title text, sets the title and back arrow, and enables the up button that
     * onOptionsItemSelected handles as android.R.id.home.
     */
    private void setupToolbar(String Title) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        try {
            // Treats the toolbar's first child as its title TextView; only a missing resource is
            // caught below.
            TextView tv = (TextView) toolbar.getChildAt(0);
            tv.setTextSize(17);
            // Resources.getFont exists only from API 26, so older devices fall back to the default
            // typeface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tv.setTypeface(getResources().getFont(R.font.opensans_regular));
            } else {
                tv.setTypeface(Typeface.DEFAULT);
            }
        } catch (Resources.NotFoundException e) {

        }

        try {
            // Html.fromHtml turns the font tag into a coloured span, so the title takes the bound
            // colour instead of the theme colour.
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">" + Title + "</font>"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        } catch (Resources.NotFoundException e) {

        }

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_card_tabs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.home_icon:
                // The home item closes both the tabs screen and this one, then opens MainActivity;
                // the back arrow below only clears the cached summaries and closes this screen.
                TelematicsTabsActivity.getInstance().finish();
                finish();
                startActivity(new Intent(this, MainActivity.class));
                return true;
            case android.R.id.home:
                clearPerformanceList();
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the tabs on every details response. The Trip tab appears only while the status is
     * "On Trip", so the Month tab sits at index 3 during a trip and at index 2 otherwise. Passing
     * true for Today selects it, and the listener from setTabs then loads its fragment.
     */
    private void setupViewPager(SingleVehicleDetailsResponse performanceSummeryData) {
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.today)), true);
        tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.yesterday)));
        if (performanceSummeryData.getTripstatus().equalsIgnoreCase("On Trip"))
            tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.trip)));
        tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.month)));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the superclass has begun finishing the activity, so the shared cache is
        // emptied on the way out.
        clearPerformanceList();
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps an older instance destroyed late from wiping the reference to a
        // newer one.
        if (instance == this) {
            instance = null;
            scrollView = null;
        }
        super.onDestroy();
    }

    /**
     * Empties the summary map held by the InformationStorage singleton so the next vehicle opened
     * does not show these results; any exception, including a missing map, is ignored.
     */
    public void clearPerformanceList() {
        try {
            InformationStorage.getInstance().getCommonPerformanceSummaryDataHashMap().clear();
        } catch (Exception e) {
        }
    }

    private void setTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity, R.color.tab_indicator_color));

        // Tabs are matched by their text against string resources rather than by position, because
        // the optional Trip tab shifts the Month tab's index.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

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

            // Left empty, so tapping the tab that is already selected does not reload its
            // fragment; getCustomerId relies on this when it calls clickToday directly.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    @Override
    public void onRefresh() {
        // hitApi sets the spinner again when online or clears it when offline, so this first call
        // only matters until that happens.
        swipeReferesh(true);
        hitApi();
    }

    public void swipeReferesh(boolean swipe) {
        mSwiperefreshLayout.setRefreshing(swipe);
    }

    /**
     * Handles a details response. The reverse-geocoding request goes out first, then the ids are
     * stored before setData and clickToday so the fragments receive this response's values. A null
     * response shows the no-data layout. Any exception stops the remaining steps without any
     * message.
     */
    @Override
    public void onSingleVehicleDetailsSuccess(SingleVehicleDetailsResponse singleVehicleDetailsResponse) {
        swipeReferesh(false);
        try {
            if (singleVehicleDetailsResponse != null) {
                reverseGeoTaggingNetworkCallHandler.getRealTimeDetailsListWithAddress(getReverseGeoJsonObject(singleVehicleDetailsResponse));
                vehicleId = singleVehicleDetailsResponse.getVehicleId();
                deviceId = singleVehicleDetailsResponse.getDeviceId();
                tripId = singleVehicleDetailsResponse.getTripId();
                dataFoundLayout();
                setData(singleVehicleDetailsResponse);
                clickToday();
            } else {
                dataNotFoundLayout();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Wraps the one position in the request body the geocoding handler expects. For latitude 12.5
     * and longitude 77.25 it yields {"requestJson":[{"lat":"12.5","lon":"77.25"}]}, with the
     * coordinates written as strings through Double.toString.
     */
    private JsonObject getReverseGeoJsonObject(SingleVehicleDetailsResponse singleVehicleViewModels) {
        JsonObject mainObject = new JsonObject();
        JsonArray array = new JsonArray();
        JsonObject object = new JsonObject();
        double latitude = singleVehicleViewModels.getLatitude();
        double longiutde = singleVehicleViewModels.getLongitude();
        object.addProperty("lat", Double.toString(latitude));
        object.addProperty("lon", Double.toString(longiutde));
        array.add(object);
        mainObject.add("requestJson", array);

        return mainObject;
    }

    /**
     * Fills every view from one response inside a single try. An exception, for example from a
     * null status string or a non-numeric last report time, skips the rest, including the trip
     * panel and the tab rebuild.
     */
    @SuppressLint("SetTextI18n")
    private void setData(SingleVehicleDetailsResponse vehicleDetails) {
        try {
            // The status text and colour depend on the status string, compared without case.
            // "running" with speed 40 gives "40 kmph" in green. "overspeed" adds the speed after a
            // comma, or "---" when the speed is zero or less. Any other status is shown in red
            // with its idle time when that is non-null and non-zero.
            if (vehicleDetails.getVehiclestatus().equalsIgnoreCase("offline")) {
                mVehicleStatusTv.setTextColor(context.getResources().getColor(R.color.txt_label_color));
                mVehicleStatusTv.setText(Utils.capitalizeFirstLetter(vehicleDetails.getVehiclestatus()));
            } else if (vehicleDetails.getVehiclestatus().equalsIgnoreCase("running")) {
                mVehicleStatusTv.setTextColor(context.getResources().getColor(R.color.green_color));
                if (vehicleDetails.getSpeed() > 0) {
                    mVehicleStatusTv.setText(vehicleDetails.getSpeed() + " kmph");
                } else {
                    mVehicleStatusTv.setText("--- kmph");
                }
            } else if (vehicleDetails.getVehiclestatus().equalsIgnoreCase("overspeed")) {
                mVehicleStatusTv.setTextColor(context.getResources().getColor(R.color.tab_indicator_color));
                if (vehicleDetails.getSpeed() > 0) {
                    mVehicleStatusTv.setText(Utils.capitalizeFirstLetter(vehicleDetails.getVehiclestatus()) + ", " + vehicleDetails.getSpeed() + " kmph");
                } else {
                    mVehicleStatusTv.setText(Utils.capitalizeFirstLetter(vehicleDetails.getVehiclestatus()) + ", --- kmph");
                }
            } else {
                mVehicleStatusTv.setTextColor(context.getResources().getColor(R.color.red_idle));
                if (vehicleDetails.getIdleHrsInMillis() != null && vehicleDetails.getIdleHrsInMillis() != 0) {
                    mVehicleStatusTv.setText(Utils.capitalizeFirstLetter(vehicleDetails.getVehiclestatus()) + ", " + DateUtils.readableTimeFormat(vehicleDetails.getIdleHrsInMillis()));
                } else {
                    mVehicleStatusTv.setText(Utils.capitalizeFirstLetter(vehicleDetails.getVehiclestatus()));
                }
            }


            // A null odometer clears the text so a value from an earlier refresh does not remain.
            if (vehicleDetails.getOdometer() != null) {
                mOdometerTv.setText("" + vehicleDetails.getOdometer());
            } else {
                mOdometerTv.setText("");
            }


            // Only "ON" in any case shows the solid icon; every other value, including "OFF",
            // shows the light one.
            if (vehicleDetails.getIgnitionstatus().equalsIgnoreCase("ON")) {
                mIgnitionStatusIv.setImageResource(R.drawable.power_iv);
            } else {
                mIgnitionStatusIv.setImageResource(R.drawable.power_iv_light_color);
            }

            // The lambda captures this response, so the toast shows the values from the latest
            // refresh; each refresh replaces the listener.
            mIgnitionStatusIv.setOnClickListener(v -> ToastUtils.showShortToast(VehicleDetailsActivity.this, "Engine status: " + vehicleDetails.getIgnitionstatus()));


            // The icon is only set when a level is present, so a null level leaves whatever image
            // the view already had.
            if (vehicleDetails.getDevicebatterylevel() != null) {
                mDeviceBatteryIv.setImageResource(R.drawable.battery_iv);
            }

            mDeviceBatteryIv.setOnClickListener(v -> ToastUtils.showShortToast(VehicleDetailsActivity.this, "Battery: " + vehicleDetails.getDevicebatterylevel() + "%"));

            // Maps strength to five icons: 5 or less shows 0, 6 to 25 shows 25, 26 to 50 shows 50,
            // 51 to 75 shows 75, and above 75 shows 100; for example 30 shows the 50 icon.
            if (vehicleDetails.getGprsstrength() <= 5)
                mGprsStrengthIv.setImageResource(R.drawable.network_0_iv);
            else if (vehicleDetails.getGprsstrength() > 5 && vehicleDetails.getGprsstrength() <= 25)
                mGprsStrengthIv.setImageResource(R.drawable.network_25_iv);
            else if (vehicleDetails.getGprsstrength() > 25 && vehicleDetails.getGprsstrength() <= 50)
                mGprsStrengthIv.setImageResource(R.drawable.network_50_iv);
            else if (vehicleDetails.getGprsstrength() > 50 && vehicleDetails.getGprsstrength() <= 75)
                mGprsStrengthIv.setImageResource(R.drawable.network_75_iv);
            else if (vehicleDetails.getGprsstrength() > 75)
                mGprsStrengthIv.setImageResource(R.drawable.network_100_iv);

            mGprsStrengthIv.setOnClickListener(v -> ToastUtils.showShortToast(VehicleDetailsActivity.this, "GPRS Strength: " + vehicleDetails.getGprsstrength() + "%"));

            // Concatenating with an empty string forces the CharSequence overload of setText,
            // which shows the value as text.
            mGprsConnectedIv.setText("" + vehicleDetails.getNoofgpsconnected());

            mGprsConnectedIv.setOnClickListener(v -> ToastUtils.showShortToast(VehicleDetailsActivity.this, "GPS Connected: " + vehicleDetails.getNoofgpsconnected()));

            mMileageTv.setText("-");

            mFuelCostPerKmTv.setText("-");

            // lastrxtime arrives as a numeric string of a timestamp; a non-numeric value throws
            // here and the outer catch skips everything below.
            mLastReportedTv.setText(DateUtils.convertTimeStampToDate(Long.parseLong(vehicleDetails.getLastrxtime())));

            // A non-empty location shows a loading placeholder that onSuccessReverseGeoTag
            // replaces with the geocoded address; otherwise the field is blanked.
            if (vehicleDetails.getLocation() != null && !vehicleDetails.getLocation().equalsIgnoreCase("")){
                mLocationTv.setText(context.getResources().getString(R.string.loading_address));
            }else {
                mLocationTv.setText("");
            }


            if (vehicleDetails.getTemperature() != null)
                mTempreatureTv.setText("-");
            else
                mTempreatureTv.setText("-");


            if (vehicleDetails.getFuellevel() != null)
                mFuelLevelTv.setText("-");
            else
                mFuelLevelTv.setText("-");


            if (vehicleDetails.getDoorstatus() != null)
                mDoorText.setText("-");
            else
                mDoorText.setText("-");


            // Without a primary driver the call icon is hidden, although the click handler below
            // is still attached and then does nothing.
            if (vehicleDetails.getPrimaryDriver() != null) {
                mPrimaryDriverTv.setText(vehicleDetails.getPrimaryDriver().getName());

            } else {
                mPrimaryDriverTv.setText("-");
                mCallDriverIv.setVisibility(View.GONE);
            }

            // Dials only when a driver with a non-empty mobile number is present; any failure from
            // the dial helper is ignored.
            callDriverLL.setOnClickListener(v -> {
                try {
                    if (vehicleDetails.getPrimaryDriver() != null &&
                            vehicleDetails.getPrimaryDriver().getMobilenumber() != null &&
                            !vehicleDetails.getPrimaryDriver().getMobilenumber().equalsIgnoreCase("")) {

                        Utils.callDriver(context, vehicleDetails.getPrimaryDriver().getMobilenumber());
                    }
                } catch (Exception e) {
                }
            });


            // On the trips tab the trip panel is filled from the trip entry passed in the intent,
            // not from this response, and only while the response still reports "On Trip".
            if (tabName.equalsIgnoreCase(context.getResources().getString(R.string.trips))) {
                if (vehicleDetails.getTripstatus().equalsIgnoreCase("On Trip")) {
                    mCreateTripLl.setVisibility(View.GONE);
                    mTripInfoLL.setVisibility(View.VISIBLE);
                    if (tripListResponse.getFromLocName() != null) {
                        mFromLocationTv.setText("From: " + tripListResponse.getFromLocName());
                    } else {
                        mFromLocationTv.setText("From: ");
                    }
                    if (tripListResponse.getToLocName() != null) {
                        mToLocationTv.setText("To: " + tripListResponse.getToLocName());
                    } else {
                        mToLocationTv.setText("To: ");
                    }
                    // Only the exact status "On Time", ignoring case, is green; any other status
                    // is shown in red.
                    if (tripListResponse.getStatus().equalsIgnoreCase("On Time")) {
                        trip_status.setText(tripListResponse.getStatus());
                        trip_status.setTextColor(context.getResources().getColor(R.color.green_color));
                    } else {
                        trip_status.setText(tripListResponse.getStatus());
                        trip_status.setTextColor(context.getResources().getColor(R.color.red_idle));
                    }
                    if (tripListResponse.getEta() != null) {
                        try {
                            // Parses the actual ETA as a timestamp; if it is not a number the ETA
                            // line is hidden instead of showing raw text.
                            mTripEtaText.setText("ETA: " + DateUtils.convertTimeStampToDateWithoutSecond(Long.parseLong(tripListResponse.getActualETA())));
                            mTripEtaText.setTextColor(context.getResources().getColor(R.color.tab_selected_color));
                        } catch (NumberFormatException e) {
                            mTripEtaText.setVisibility(View.GONE);
                        }
                    } else {
                        mTripEtaText.setVisibility(View.GONE);
                    }
                    if (tripListResponse.getClientName() != null) {
                        clientNameTv.setText("Client: " + tripListResponse.getClientName());
                    } else {
                        clientNameTv.setText("Client: ");
                    }
                }

            } else if (tabName.equalsIgnoreCase(context.getResources().getString(R.string.list))) {
                mCreateTripLl.setVisibility(View.VISIBLE);
                mTripInfoLL.setVisibility(View.GONE);
                if (vehicleDetails.getTripstatus().equalsIgnoreCase("On Trip")) {
                    mNoActiveTripTv.setText(context.getResources().getString(R.string.status));
                    mCreateTripTv.setText("On Trip");
                    createTripIv.setVisibility(View.GONE);
                }
            }

            // String.valueOf keeps the coordinates for clickShareLocation in their plain decimal
            // form.
            lat = String.valueOf(vehicleDetails.getLatitude());
            lng = String.valueOf(vehicleDetails.getLongitude());

            // Runs last so the tabs, and the Today selection they trigger, use the ids stored
            // before setData was called.
            setupViewPager(vehicleDetails);
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.create_trip_ll)
    public void clickCreateTrip() {
        createTripActivity();
    }

    @OnClick(R.id.createTripIv)
    public void createTripImage() {
        createTripActivity();
    }

    /**
     * On the trips tab the vehicle number comes from the trip entry, and on the list tab from the
     * intent; any other tab opens the screen with no number. Exceptions are ignored.
     */
    public void createTripActivity() {
        try {
            Intent intent = new Intent(context, CreateTripActivity.class);
            if (tabName.equalsIgnoreCase(context.getResources().getString(R.string.trips)))
                intent.putExtra("vehiclenumber", tripListResponse.getVehicleNum());
            else if (tabName.equalsIgnoreCase(context.getResources().getString(R.string.list)))
                intent.putExtra("vehiclenumber", vehicleNumber);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Each tab method builds its fragment from the stored customer id and the ids of the last
     * details response; before the first response vehicleId and deviceId are empty strings.
     */
    public void clickToday() {
        PerformanceSummaryTodayFragment fragment =
                PerformanceSummaryTodayFragment.newInstance(preferenceManager.getCustomerID(), vehicleId, deviceId, vehicleNumber);
        commaonFragment(fragment, PerformanceSummaryTodayFragment.TAG);
    }

    public void clickYesterDay() {
        PerformanceSummaryYesterdayFragment fragment =
                PerformanceSummaryYesterdayFragment.newInstance(preferenceManager.getCustomerID(), vehicleId, deviceId, vehicleNumber);
        commaonFragment(fragment, PerformanceSummaryYesterdayFragment.TAG);
    }

    /**
     * The only fragment that also needs the trip id, which may be null when the response carried
     * none.
     */
    public void clickTrip() {
        PerformanceSummaryTripFragment fragment =
                PerformanceSummaryTripFragment.newInstance(preferenceManager.getCustomerID(), vehicleId, deviceId, vehicleNumber, tripId);
        commaonFragment(fragment, PerformanceSummaryTripFragment.TAG);
    }

    public void clickMonth() {
        PerformanceSummaryMonthsFragment fragment =
                PerformanceSummaryMonthsFragment.newInstance(preferenceManager.getCustomerID(), vehicleId, deviceId, vehicleNumber);
        commaonFragment(fragment, PerformanceSummaryMonthsFragment.TAG);
    }

    /**
     * Shows the given fragment in the flContent container under the given tag, replacing any
     * fragment already there.
     */
    public void commaonFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null)
            transaction.add(R.id.flContent, fragment, tag);
        else
            transaction.replace(R.id.flContent, fragment, tag);
        // commitAllowingStateLoss lets a network callback swap fragments after the state has been
        // saved without throwing, at the cost that the change may be lost if the activity is
        // recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * When b is true the failure is handled as an authentication failure: the call is recorded and
     * a re-login starts, and onValidateTokenSuccess repeats the request. Otherwise the spinner
     * stops and the no-data layout is shown.
     */
    @Override
    public void onSingleGetMonthFailure(String error, boolean b) {
        if (b) {
            from = "On Single Get Month";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            swipeReferesh(false);
            dataNotFoundLayout();
        }
    }

    /**
     * The two layout methods always toggle both views together, so the content and the no-vehicle
     * message never show at the same time.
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
        swipeReferesh(true);
        hitApi();
    }

    /**
     * Asks for the customer id only when online and none is stored yet. Swipe refresh does not
     * call this, so an offline start does not fetch the id until a re-login repeats the request.
     */
    private void hitCustomerIdApi() {
        if (Utils.isNetworkAvailable(context) && preferenceManager.getCustomerID().equalsIgnoreCase(""))
            vehicleAndCustomerIdNetworkCallbackHandler.getCustomerIdApi(preferenceManager.getTelematicsKey(), preferenceManager.getCustomerCode());
    }

    /**
     * Stores the id for later fragments. When details have already loaded, selecting Today makes
     * the listener rebuild the fragment; if Today is already selected, select would only reselect
     * and do nothing, so clickToday is called directly.
     */
    @Override
    public void getCustomerId(String customerId) {
        preferenceManager.setCustomerID(customerId);
        // If the details already arrived, rebuild the summary with the new customer id.
        if (vehicleId != null && !vehicleId.equals("")) {
            TabLayout.Tab today = tabLayout.getTabAt(0);
            if (today != null && !today.isSelected())
                today.select();
            else
                clickToday();
        }
    }

    @Override
    public void getVehicleId(String vehicleId) {
    }

    /**
     * Only authentication failures start a re-login; any other failure is ignored and the customer
     * id stays unset.
     */
    @Override
    public void onVehicleIdAndCustomerIdCallBackFailure(String message, boolean isAuthenticated) {
        if (isAuthenticated) {
            from = "On VehicleId And CustomerId";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        }
    }

    /**
     * Shares the text currently shown as the last report time and the saved coordinates; before
     * any response the coordinates are null. Errors are ignored.
     */
    @OnClick(R.id.share_location_ll)
    public void clickShareLocation() {
        try {
            String dateandtime = mLastReportedTv.getText().toString().trim();
            Utils.shareLocation(context, vehicleNumber, dateandtime, lat, lng);
        } catch (Exception e) {

        }

    }

    /**
     * On the trips tab the ids come from the trip entry; on every other tab they come from the
     * details response and the intent. Errors are ignored.
     */
    @OnClick(R.id.mTripSettlementLl)
    public void clickRoutePlayBack() {
        try {
            Intent intent = new Intent(VehicleDetailsActivity.this, RoutePlayBackWithChartActivity.class);
            if (tabName.equalsIgnoreCase(context.getResources().getString(R.string.trips))) {
                intent.putExtra("vehicleId", String.valueOf(tripListResponse.getVehicleId()));
                intent.putExtra("vehiclenumber", String.valueOf(tripListResponse.getVehicleNum()));
            } else {
                intent.putExtra("vehicleId", vehicleId);
                intent.putExtra("vehiclenumber", String.valueOf(vehicleNumber));
            }
            startActivity(intent);
        } catch (Exception e) {

        }
    }


    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The new login is saved before validation so that repeated requests read the new
        // telematics key from preferences.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        validateTokenNetworkCallbackHandler.validateToken(loginResponse.getTelematicsKey());
    }

    /**
     * Only the invalid-credentials message logs the user out. Any other login failure after an
     * expired details request stops the spinner and shows the no-data layout.
     */
    @Override
    public void onLoginFailure(String message) {
        if (message != null && message.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG))
            Utils.logoutAndNavigateToLoginScreen((Activity) context);
        else if ("On Single Get Month".equals(from)) {
            swipeReferesh(false);
            dataNotFoundLayout();
        }
    }

    /**
     * Last step of the re-login chain: repeats the request recorded in from. The field is not
     * reset, so a later validation repeats the same request unless another failure has overwritten
     * it.
     */
    @Override
    public void onValidateTokenSuccess(InvalidateTokenModel invalidateTokenModel) {
        try {
            // Retry the call that failed before the re-login
            switch (from) {
                case "On Single Get Month":
                    performanceSummaryNetworkCallhandler.singleVehicleDetailsApi(preferenceManager.getTelematicsKey(), vehicleNumber);
                    break;
                case "On VehicleId And CustomerId":
                    hitCustomerIdApi();
                    break;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onValidateTokenFailure(String error) {
        // Any token validation failure ends the session and sends the user to the login screen.
        Utils.logoutAndNavigateToLoginScreen((Activity) context);
    }

    @Override
    public void onSuccessReverseGeoTag(LocationiqreversegeoMain getLocationDetails) {
        // getReverseGeoJsonObject sends a single coordinate, so the first entry holds this
        // vehicle's address and replaces the loading placeholder.
        mLocationTv.setText(getLocationDetails.getLocationResponseArr().get(0).getDisplayName());
    }

    @Override
    public void onFailureReverseGeoTag(String error) {
    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel model) {
    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel model) {
    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel model) {
    }

    @Override
    public void onUnlockUserFailure(String error) {
    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String error) {
    }

    @Override
    public void onUnlockUserOtpValidateFailure(String error) {
    }

}
