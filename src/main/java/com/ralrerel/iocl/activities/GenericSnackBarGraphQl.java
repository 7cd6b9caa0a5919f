/*
 * Shows a slide-up action sheet for one item and runs the action the user picks from its grid. The
 * item is either a telematics vehicle from the trips or list tab, or a fuel card from the
 * manage-cards or virtual-cards tab, and the "tabname" extra decides which. onCreate creates the
 * network call handlers with this activity as their callback. setBundleData then loads the item,
 * from intent extras or from static fields on the application class, and the grid model list from
 * "passlist". The grid adapter receives this activity and calls its public action methods. Card
 * actions that need input go through dialog activities; their results reach onActivityResult,
 * which sends the API request. Each request map is kept in a field together with a `from` tag, so
 * an expired session can log in again and onLoginSuccess can resend that request. For a halted or
 * idle vehicle, a background thread animates a loading label until the single-device callback
 * fills in the duration.
 */
package com.ralrerel.iocl.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.TrackingVehicles.GetAllDevicesQuery;
import com.ralrerel.iocl.TravelHistory.GetDetailsofVechicleQuery;
import com.ralrerel.iocl.TravelHistory.GetDriverDetailsQuery;
import com.ralrerel.iocl.TravelHistory.GetDriverNumberAndSpeedLimitQuery;
import com.ralrerel.iocl.Trips.GetTripsQuery;
import com.ralrerel.iocl.activities.cards.FormFactorActivity;
import com.ralrerel.iocl.activities.dialog.ResetPINActivity;
import com.ralrerel.iocl.activities.dialog.TempHotListActivity;
import com.ralrerel.iocl.activities.dialog.UpdateDriverNumberActivity;
import com.ralrerel.iocl.activities.telematics.CreateTripActivity;
import com.ralrerel.iocl.activities.telematics.TelematicsTabsActivity;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.RoutePlayBackGraphQLWithChartActivity;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.VehicleDetailsGraphQLActivity;
import com.ralrerel.iocl.activities.transactions.TransactionsTabsActivity;
import com.ralrerel.iocl.activities.viewmodifylimit.ViewModifyLimitActivity;
import com.ralrerel.iocl.adapter.CommonGridViewAdapter;
import com.ralrerel.iocl.adapter.CommonGridViewGraphQlAdapter;
import com.ralrerel.iocl.fragments.telematics.graphQL.dashboard.TelematicsMapGraphQlFragment;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.resetpin.ResetPinNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.StartAndCloseTripCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.GetDriverDetailCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.TelematicsAllDevicesGraphQlCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.VehicleConfigurationGraphQLCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.performancesummary.PerformanceSummaryCommonCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.singlevehicledetails.SingleVehicleDetailsCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.temphotlist.TempHotListNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.unblockcard.UnblockCardNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.updatemobilenumber.UpdateMobileNumberNetworkCallbackHandler;
import com.ralrerel.iocl.model.Cards.CustCardInfoList;
import com.ralrerel.iocl.model.Cards.ResponseGenerateCriticalKey;
import com.ralrerel.iocl.model.Cards.ResponseValidateCriticalKey;
import com.ralrerel.iocl.model.CommonGridModel;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.CommonPerformanceSummaryData;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryDrivingStatistics;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryTripResponse;
import com.ralrerel.iocl.model.telematicsmodel.singlevehicledetails.SingleVehicleDetailsResponse;
import com.ralrerel.iocl.model.temphotlist.GetHotlistReason;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.resetpin.ResetPinNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.StartAndCloseTripNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.DriverDetailGraphqlCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.TelematicsAllDevicesGraphQLNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.VehicleConfigurationGraphQLCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.performancesummary.PerformanceSummaryNetworkCallhandler;
import com.ralrerel.iocl.networkcallhandler.temphotlist.TempHotListNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.unblockcard.UnblockCardNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.updatemobilenumber.UpdateMobileNumberNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.CheckMenuPermission;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the callback for every call handler created in onCreate. Interface methods with empty
 * bodies are notifications this screen does not react to. Most action methods read the item fields
 * that setBundleData filled for the current tab, so they depend on tabName matching the data that
 * was loaded.
 */
public class GenericSnackBarGraphQl extends Activity implements UnblockCardNetworkCallbackHandler,
        ResetPinNetworkCallbackHandler,
        TempHotListNetworkCallbackHandler, UpdateMobileNumberNetworkCallbackHandler, StartAndCloseTripCallbackHandler,
        LoginNetworkCallbackHandler, SingleVehicleDetailsCallbackHandler, PerformanceSummaryCommonCallbackHandler,
        VehicleConfigurationGraphQLCallbackHandler,
        TelematicsAllDevicesGraphQlCallbackHandler, GetDriverDetailCallbackHandler {
    /**
     * Request codes passed to startActivityForResult for the three confirmation dialog activities.
     * onActivityResult branches on the same values, so each code must stay unique within this
     * activity.
     */
    private static final int CODE_RESET_PIN_TYPE = 300;
    private static final int CODE_TEMP_HOT_LIST_TYPE = 301;
    private static final int CODE_UPDATE_DRIVER_MOB_NUMBER_TYPE = 302;
    private static final String TAG = "GenericSnackBarGraphQl";
    /**
     * Set to the newly created activity in onCreate and returned by getInstance, so code outside
     * this class can reach the sheet that is currently showing.
     */
    public static GenericSnackBarGraphQl instance;
    /**
     * Tag saying which card request failed because the session expired. onLoginSuccess switches on
     * it to resend that request. The empty default matches no case, so a login started for any
     * other reason resends nothing.
     */
    private String from = "";
    /**
     * Filled from the update-driver dialog result before the request is sent, so
     * onUpdateMobileNumberSuccess can copy the new number into the card object once the server
     * confirms it.
     */
    private String updatedMobileNumber = "";
    /**
     * ETA is in seconds; setDataOfSingleDeviceDetail passes it to the hours-and-minutes formatter.
     * idleSince and haltSince keep the strings returned by the single-device query as they are.
     */
    private int ETA = 0;
    private String idleSince = "";
    private String haltSince = "";
    @BindView(R.id.constraint_ll)
    public ConstraintLayout mConstraintLL;
    UnblockCardNetworkCallHandler unblockCardNetworkCallHandler;
    @BindView(R.id.recyclerView_slideup_item)
    public RecyclerView mRecyclerViewSlideupItem;
    UpdateMobileNumberNetworkCallHandler updateMobileNumberNetworkCallHandler;
    @BindView(R.id.liked)
    public ImageView likedImageView;
    @BindView(R.id.disLiked)
    public ImageView disLikedImageView;
    /**
     * Bound to R.id.status. In the card tabs it shows the card number, and
     * performCopyCardPanToClipBoard copies that text. For a vehicle it shows the loading dots and
     * then the idle or halt duration, and it is hidden in every other vehicle case.
     */
    @BindView(R.id.status)
    public TextView card_pan_number_txt;
    @BindView(R.id.vehicle_no_txt)
    public TextView vehicle_no_txt;
    @BindView(R.id.vehicle_number_layout)
    public LinearLayout vehicle_number_layout;
    @BindView(R.id.vehicle_card_details_lay)
    public LinearLayout vehicle_card_details_lay;
    @BindView(R.id.vehicle_no_single_text)
    public TextView vehicle_no_single_text;
    TempHotListNetworkCallHandler tempHotListNetworkCallHandler;
    ResetPinNetworkCallHandler resetPinNetworkCallHandler;
    private ArrayList<CommonGridModel> commonGridModelArrayList;
    private Context mContext;
    private Activity mActivity;
    private CommonGridViewAdapter commonGridViewAdapter;
    private CommonGridViewGraphQlAdapter commonGridViewGraphQlAdapter;
    private String tabName;
    /**
     * Filled only in the manage-cards and virtual-cards tabs. Every card action (PIN, hotlist,
     * unblock, mobile update, favourites) reads it without first checking the tab data was loaded.
     */
    private CustCardInfoList custCardInfoListData;
    /**
     * Copied from static fields on the application class rather than from the intent, so the
     * screen that opens this sheet must store the selected trip or device there first. Which of
     * the two is set depends on the tab.
     */
    private GetTripsQuery.Edge realTimeDetailsNonTrackingGraphQLResponse;
    private GetAllDevicesQuery.Device realTimeDetailsTrackingGraphQLResponse;
    private String tripStatus;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private PreferenceManager preferenceManager;
    private StartAndCloseTripNetworkCallHandler startAndCloseTripNetworkCallHandler;
    ProgressDialog progressDialog;
    private VehicleConfigurationGraphQLCallHandler vehicleConfigurationGraphQLCallHandler;
    /**
     * The loading thread and its loop flag. No code in this class sets the flag back to true once
     * it has been cleared, so the dots can run only once per activity.
     */
    private Thread textTimer;
    private boolean shouldRunTextLoaderThread = true;
    TelematicsAllDevicesGraphQLNetworkCallHandler telematicsAllDevicesGraphQLNetworkCallHandler;
    private DriverDetailGraphqlCallHandler driverDetailGraphqlCallHandler;
    /**
     * Filled by onDriverDetailSuccess. It stays empty until that query returns a non-empty contact
     * number, and performCallDriverAction shows a toast for the vehicle tabs while it is empty.
     */
    private String driverMobileNumber = "";
    /**
     * Each map is kept after its request is sent, so onLoginSuccess can send the same map again
     * after a session-expiry login.
     */
    private Map<String, String> unblockCardMapData;
    private Map<String, String> mapDataResetPin;
    private Map<String, String> mapDataAddHotList;
    private Map<String, String> mapDataUpdateMobile;
    private WPProgressDialog wpProgressDialog;

    /**
     * Returns the instance stored by the last onCreate. It is null if no sheet has been created
     * yet.
     */
    public static GenericSnackBarGraphQl getInstance() {
        return instance;
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, so the sheet
        // layout can cover the whole display.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.generic_snackbar_graphql);
        // Every API level except 26 locks the screen to portrait. On level 26 the orientation is
        // left as the manifest declares it.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Binding has to come after setContentView so the bound views exist, and before
        // setBundleData, which changes their visibility and text straight away.
        ButterKnife.bind(this);
        mContext = this;
        mActivity = this;
        instance = this;
        preferenceManager = PreferenceManager.getInstance();
        wpProgressDialog = new WPProgressDialog(mContext);
        // All handlers must exist before setBundleData runs, because it starts the driver-detail
        // and single-device queries directly. Each handler reports back through this activity's
        // interface methods.
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, mActivity);
        unblockCardNetworkCallHandler = new UnblockCardNetworkCallHandler(this);
        resetPinNetworkCallHandler = new ResetPinNetworkCallHandler(this);
        tempHotListNetworkCallHandler = new TempHotListNetworkCallHandler(this);
        updateMobileNumberNetworkCallHandler = new UpdateMobileNumberNetworkCallHandler(this);
        startAndCloseTripNetworkCallHandler = new StartAndCloseTripNetworkCallHandler(this);
        vehicleConfigurationGraphQLCallHandler = new VehicleConfigurationGraphQLCallHandler(this);
        telematicsAllDevicesGraphQLNetworkCallHandler = new TelematicsAllDevicesGraphQLNetworkCallHandler(this);
        driverDetailGraphqlCallHandler = new DriverDetailGraphqlCallHandler(this);
        // The order matters: setBundleData fills commonGridModelArrayList from the intent, and
        // only then is the grid adapter built from it.
        setBundleData();
        setClickListener();
        slideUpRecycleViewAdapter(commonGridModelArrayList);
    }

    /**
     * Starts by showing the single vehicle-number row, then branches on tabName compared
     * case-insensitively with localized strings. Trips and list load the vehicle from the
     * application statics and start the driver-detail lookup. The card tabs switch to the
     * vehicle-plus-card row. Any exception, for example a missing "tabname" extra, is printed and
     * leaves the item fields null.
     */
    private void setBundleData() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                tabName = intent.getStringExtra("tabname");
                commonGridModelArrayList = (ArrayList) intent.getSerializableExtra("passlist");
                vehicle_number_layout.setVisibility(View.VISIBLE);
                vehicle_card_details_lay.setVisibility(View.GONE);
                // A trip has no live status here, so the status label is hidden and only the
                // vehicle number and driver lookup are used.
                if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.trips))) {
                    realTimeDetailsNonTrackingGraphQLResponse = IOCLXtraPowerApplication.realTimeGraphNonTrackingQLWrapper;
                    tripStatus = intent.getStringExtra("tripStatus");
                    vehicle_no_single_text.setText(realTimeDetailsNonTrackingGraphQLResponse.node().vehicle().vehicleNumber());
                    driverDetailGraphqlCallHandler.getDriverDetail(realTimeDetailsNonTrackingGraphQLResponse.node().vehicle().uniqueDeviceId());
                    card_pan_number_txt.setVisibility(View.GONE);
                } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.list))) {
                    realTimeDetailsTrackingGraphQLResponse = IOCLXtraPowerApplication.realTimeGraphTrackingQLWrapper;
                    vehicle_no_single_text.setText(realTimeDetailsTrackingGraphQLResponse.vehicleNumber());
                    driverDetailGraphqlCallHandler.getDriverDetail(realTimeDetailsTrackingGraphQLResponse.uniqueId());
                    // Only "halt" and "idle" need extra data. Each one starts the dots and asks
                    // for the single-device details, passing the status as a tag;
                    // onSingleDeviceDetailSuccess uses that tag to pick which duration to read.
                    // Any other status hides the label.
                    String status = Utils.calculateVehicleStatus(realTimeDetailsTrackingGraphQLResponse);
                    if (status.equalsIgnoreCase("halt")) {
                        startLoading();
                        telematicsAllDevicesGraphQLNetworkCallHandler.getSingleDeviceData(preferenceManager.getTelematicsGraphQLLoginID(), realTimeDetailsTrackingGraphQLResponse.uniqueId(), "halt");
                    } else if (status.equalsIgnoreCase("idle")) {
                        startLoading();
                        telematicsAllDevicesGraphQLNetworkCallHandler.getSingleDeviceData(preferenceManager.getTelematicsGraphQLLoginID(), realTimeDetailsTrackingGraphQLResponse.uniqueId(), "idle");
                    } else {
                        card_pan_number_txt.setVisibility(View.GONE);
                    }
                } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards)) ||
                        tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
                    // The card arrives as a Serializable extra. The favourite flag decides which
                    // of the two heart icons is visible, and performLikeDislikeAction keeps them
                    // in step later.
                    custCardInfoListData = (CustCardInfoList) intent.getSerializableExtra("vehicledetails");
                    vehicle_no_txt.setText(custCardInfoListData.getVehicleNumber());
                    card_pan_number_txt.setText(custCardInfoListData.getCardNumber());
                    if (custCardInfoListData.isFavourites()) {
                        disLikedImageView.setVisibility(View.GONE);
                        likedImageView.setVisibility(View.VISIBLE);
                    } else {
                        disLikedImageView.setVisibility(View.VISIBLE);
                        likedImageView.setVisibility(View.GONE);
                    }
                    vehicle_number_layout.setVisibility(View.GONE);
                    vehicle_card_details_lay.setVisibility(View.VISIBLE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the loader thread, so the text change is posted to the UI thread. R.id.status is
     * the same view bound as card_pan_number_txt.
     */
    private void setTextLoading(CharSequence text) {
        runOnUiThread(() -> ((TextView) findViewById(R.id.status)).setText(text));
    }

    /**
     * Every 100 ms the thread sets a label and adds the delay to count, so count measures elapsed
     * milliseconds. The first 20 ticks (count 0 to 1900) show one dot, ticks with count 2000 to
     * 3900 show two, and from 4000 onward three dots stay. The loop ends when the flag is cleared
     * or when an interrupt lands during sleep. Either way, finally clears the textTimer field.
     */
    private void startLoading() {
        int delay = 100;
        textTimer = new Thread() {
            @Override
            public void run() {
                int count = 0;
                try {

                    while (shouldRunTextLoaderThread) {
                        sleep(delay);
                        if (count < 2000) {
                            setTextLoading("Loading.");
                        } else if (count < 4000) {
                            setTextLoading("Loading..");
                        } else {
                            setTextLoading("Loading...");
                        }
                        count += delay;

                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    textTimer = null;
                }
            }
        };
        textTimer.start();
    }

    /**
     * A tap on the outer layout, outside the grid, closes the sheet with the slide-out animation.
     */
    private void setClickListener() {
        mConstraintLL.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        });
    }

    /**
     * Lays the actions out three per row. The adapter receives this activity so its items can call
     * the public action methods. An exception while building the grid is swallowed, so the sheet
     * can still open without it.
     */
    public void slideUpRecycleViewAdapter(ArrayList<CommonGridModel> commonGridModelArrayList) {
        try {
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            mRecyclerViewSlideupItem.setLayoutManager(layoutManager);
            commonGridViewGraphQlAdapter = new CommonGridViewGraphQlAdapter(mContext, commonGridModelArrayList, this);
            mRecyclerViewSlideupItem.setAdapter(commonGridViewGraphQlAdapter);
        } catch (Exception ignored) {
        }
    }

    /**
     * Clearing the flag first makes the loop stop at its next check, and the interrupt wakes it
     * from sleep at once. The field is copied to a local because the thread's finally block sets
     * it to null on its own thread.
     */
    private void stopTextLoader() {
        shouldRunTextLoaderThread = false;
        Thread timer = textTimer;
        if (timer != null) {
            timer.interrupt();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the loader before the activity goes away, so the thread does not keep posting
        // label updates to a destroyed screen.
        stopTextLoader();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity. backFinish then calls finish, which
        // does nothing more, and applies the slide-out transition.
        super.onBackPressed();
        backFinish();
    }

    public void backFinish() {
        finish();
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
    }

    /**
     * The trips tab also passes the trip id, status and start and end timestamps. The list tab
     * passes only the vehicle number and device id, and the card tabs pass only the tab name. The
     * sheet finishes after the new screen starts.
     */
    public void clickMoreInfo() {
        Intent i = new Intent(this, VehicleDetailsGraphQLActivity.class);
        i.putExtra("tabname", tabName);
        if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.trips))) {
            i.putExtra("vehiclenumber", realTimeDetailsNonTrackingGraphQLResponse.node().vehicle().vehicleNumber());
            i.putExtra("tripStatus", tripStatus);
            i.putExtra("uniqueId", realTimeDetailsNonTrackingGraphQLResponse.node().vehicle().uniqueDeviceId());
            i.putExtra("tripId", realTimeDetailsNonTrackingGraphQLResponse.node().tripId());
            i.putExtra("tripStartTime", realTimeDetailsNonTrackingGraphQLResponse.node().fromTimestamp());
            i.putExtra("tripEndTime", realTimeDetailsNonTrackingGraphQLResponse.node().toTimestamp());
        } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.list))) {
            i.putExtra("vehiclenumber", realTimeDetailsTrackingGraphQLResponse.vehicleNumber());
            i.putExtra("uniqueId", realTimeDetailsTrackingGraphQLResponse.uniqueId());
        }
        startActivity(i);
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        finish();

    }

    /**
     * Only the modify-limits entry needs the "Update Limits" menu permission; any other fragment
     * name opens without a check. When permission is refused nothing happens and the sheet stays
     * open.
     */
    public void clickViewLimits(String fragmentName) {
        if (fragmentName.equalsIgnoreCase(mContext.getResources().getString(R.string.modify_limits))) {
            if (CheckMenuPermission.isMenuAllowed("Update Limits", mContext)) {
                commonViewModifyLimit(fragmentName);
            }
        } else {
            commonViewModifyLimit(fragmentName);
        }
    }

    /**
     * The vehicle tabs send an empty "card_pan", and the card tabs send the card number, so the
     * limits screen receives both keys in every case.
     */
    private void commonViewModifyLimit(String fragmentName) {
        Intent intent = new Intent(this, ViewModifyLimitActivity.class);
        intent.putExtra("tabname", tabName);
        if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.trips))) {
            intent.putExtra("fragment_name", fragmentName);
            intent.putExtra("vehiclenumber", realTimeDetailsNonTrackingGraphQLResponse.node().vehicle().vehicleNumber());
            intent.putExtra("card_pan", "");
        } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.list))) {
            intent.putExtra("fragment_name", fragmentName);
            intent.putExtra("vehiclenumber", realTimeDetailsTrackingGraphQLResponse.vehicleNumber());
            intent.putExtra("card_pan", "");
        } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards)) ||
                tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
            intent.putExtra("fragment_name", fragmentName);
            intent.putExtra("vehiclenumber", custCardInfoListData.getVehicleNumber());
            intent.putExtra("card_pan", custCardInfoListData.getCardNumber());
        }
        startActivity(intent);
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        finish();
    }

    /**
     * Works only for the card tabs. The whole card object goes along as a Serializable together
     * with its number and vehicle, and the sheet then finishes.
     */
    public void performFromFactor() {
        Bundle bundle = new Bundle();
        bundle.putString("card_pan", custCardInfoListData.getCardNumber());
        bundle.putString("vehiclenumber", custCardInfoListData.getVehicleNumber());
        bundle.putString("tabname", tabName);
        bundle.putSerializable("customer_cards_limit_object", custCardInfoListData);
        Intent intent = new Intent(this, FormFactorActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        finish();
    }

    /**
     * Copies the label text, which holds the card number only in the card tabs. In the other tabs
     * nothing is copied, but the sheet still closes.
     */
    public void performCopyCardPanToClipBoard() {
        if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards)) ||
                tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
            Utils.copyCardPan(mContext, card_pan_number_txt.getText().toString().trim());
        }
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        finish();
    }

    /**
     * The card tabs pass the card number, and the vehicle tabs pass the vehicle number under the
     * same "card_pan" key. The sheet finishes after the transactions screen has been started.
     */
    public void performViewTransactions() {
        if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards)) ||
                tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
            moveToViewTransaction(custCardInfoListData.getCardNumber());
        } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.list))) {
            moveToViewTransaction(realTimeDetailsTrackingGraphQLResponse.vehicleNumber());
        } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.trips))) {
            moveToViewTransaction(realTimeDetailsNonTrackingGraphQLResponse.node().vehicle().vehicleNumber());
        }
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        finish();
    }

    /**
     * Opens the transactions screen on tab position 1. Request code 701 matches no branch in
     * onActivityResult.
     */
    void moveToViewTransaction(String cardPan) {
        Intent intent = new Intent(mContext, TransactionsTabsActivity.class);
        intent.putExtra("Tab_Position", 1);
        intent.putExtra("card_pan", cardPan);
        startActivityForResult(intent, 701);
    }

    /**
     * Requires the "Hotlist" permission and a card tab. The confirmation activity returns the
     * status and reason under CODE_TEMP_HOT_LIST_TYPE, and onActivityResult then calls
     * addHotListAPIHit. The sheet stays open so that result can arrive.
     */
    public void performTempHotListAction() {
        if (CheckMenuPermission.isMenuAllowed("Hotlist", mContext)) {
            if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards)) ||
                    tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
                String message = mContext.getResources().getString(R.string.do_you_want_to_hotlist_this_card) + "\n" + custCardInfoListData.getVehicleNumber() + "\n" + custCardInfoListData.getCardNumber();
                Intent intent = new Intent(mContext, TempHotListActivity.class);
                intent.putExtra("title", mContext.getResources().getString(R.string.confirm));
                intent.putExtra("messageText", message);
                startActivityForResult(intent, CODE_TEMP_HOT_LIST_TYPE);
            }
        }
    }

    /**
     * Requires the "Change Card Pin" permission and a card tab. ResetPINActivity returns the new
     * PIN, which onActivityResult passes to resetCardPIN.
     */
    public void performResetPINAction() {
        if (CheckMenuPermission.isMenuAllowed("Change Card Pin", mContext)) {
            if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards)) ||
                    tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
                String message = mContext.getResources().getString(R.string.do_you_want_reset_pin_for_this_card) + "\n" + custCardInfoListData.getVehicleNumber() + "\n" + custCardInfoListData.getCardNumber();
                Intent intent = new Intent(mContext, ResetPINActivity.class);
                intent.putExtra("title", mContext.getResources().getString(R.string.reset_virtual_pin));
                intent.putExtra("messageText", message);
                startActivityForResult(intent, CODE_RESET_PIN_TYPE);
            }
        }
    }

    /**
     * Requires the "PIN Unblock" permission. Unlike the other card actions it asks for
     * confirmation in an in-place dialog instead of a separate activity, and that dialog sends the
     * request itself.
     */
    public void performUnblockPINAction() {
        if (CheckMenuPermission.isMenuAllowed("PIN Unblock", mContext)) {
            if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards)) ||
                    tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
                String message = mContext.getResources().getString(R.string.do_you_want_pin_for_this_card) + "\n" + custCardInfoListData.getVehicleNumber() + "\n" + custCardInfoListData.getCardNumber();
                showConfirmationDialogTwoButton(mContext.getResources().getString(R.string.confirm), message);
            }
        }
    }

    /**
     * Passes the card's current mobile number so the dialog can show it. The edited number comes
     * back through onActivityResult.
     */
    public void performUpdateDriverMobileAction() {
        if (CheckMenuPermission.isMenuAllowed("Update Driver Mobile", mContext)) {
            if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards)) ||
                    tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
                String messageText = custCardInfoListData.getVehicleNumber() + "\n" + custCardInfoListData.getCardNumber();
                Intent intent = new Intent(mContext, UpdateDriverNumberActivity.class);
                intent.putExtra("title", mContext.getResources().getString(R.string.update_driver_mob_number));
                intent.putExtra("messageText", messageText);
                intent.putExtra("mobileNumber", custCardInfoListData.getMobileNo());
                startActivityForResult(intent, CODE_UPDATE_DRIVER_MOB_NUMBER_TYPE);
            }
        }
    }

    /**
     * The card tabs dial the number stored on the card. The vehicle tabs dial the number from the
     * driver-detail query, or show a toast if that has not arrived. The sheet finishes in every
     * case, including when nothing was dialled.
     */
    public void performCallDriverAction() {
        if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards)) ||
                tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
            if (custCardInfoListData != null) {
                if (!custCardInfoListData.getMobileNo().equalsIgnoreCase("")) {
                    Utils.callDriver(mContext, custCardInfoListData.getMobileNo().trim());
                }
            }

        } else if (this.tabName.equalsIgnoreCase(getString(R.string.list)) || this.tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.trips))) {
            if (driverMobileNumber != null && !driverMobileNumber.equalsIgnoreCase("")) {
                Utils.callDriver(mContext, driverMobileNumber);
            } else {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.unable_to_fetch_driver_number), Toast.LENGTH_SHORT).show();
            }
        }
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        finish();
    }

    /**
     * The manage-cards tab toggles the regular favourites list and the virtual-cards tab toggles
     * the virtual one; both then notify the application. In any other tab no toggle happens. The
     * icons are then set again from the card's final flag, so they always match it.
     */
    @OnClick(R.id.like_dislike_ll)
    public void performLikeDislikeAction() {
        if (tabName.equalsIgnoreCase(getString(R.string.manage_cards))) {
            if (custCardInfoListData.isFavourites()) {
                custCardInfoListData.setFavourites(false);
                Utils.removeFavouritesInList(custCardInfoListData);
                try {
                    IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, Constant.SNACKBAR);
                } catch (Exception ignored) {
                }
            } else {
                custCardInfoListData.setFavourites(true);
                Utils.addFavouritesInList(custCardInfoListData);
                try {
                    IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, Constant.SNACKBAR);
                } catch (Exception ignored) {
                }
            }
        } else if (tabName.equalsIgnoreCase(getString(R.string.virtual_cards))) {
            if (custCardInfoListData.isFavourites()) {
                custCardInfoListData.setFavourites(false);
                Utils.removeVirtualFavouritesInList(custCardInfoListData);
                try {
                    IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, Constant.SNACKBAR);
                } catch (Exception ignored) {
                }
            } else {
                custCardInfoListData.setFavourites(true);
                Utils.addVirtualFavouritesInList(custCardInfoListData);
                try {
                    IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, Constant.SNACKBAR);
                } catch (Exception ignored) {
                }
            }
        }
        if (custCardInfoListData.isFavourites()) {
            disLikedImageView.setVisibility(View.GONE);
            likedImageView.setVisibility(View.VISIBLE);
        } else {
            disLikedImageView.setVisibility(View.VISIBLE);
            likedImageView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onUnblockCardSuccess(GenericResponse response) {
        // The server message is shown with an empty action tag, so the dialog button only
        // dismisses it.
        showDialogSingleButton(getString(R.string.status), response.getMessage(), "");
        IOCLXtraPowerApplication.getInstance().trackEvent("Card",
                "Card unblock success",
                "message :" + response.getMessage());
    }

    @Override
    public void onUnblockCardFailure(String errorMsg, boolean isExpired) {
        // On an expired session the tag is stored and a login is started. onLoginSuccess then
        // resends the unblockCardMapData that was built when the user confirmed.
        if (isExpired) {
            this.from = "On Unblock Card";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            IOCLXtraPowerApplication.getInstance().trackEvent("Card",
                    "Card unblock failed",
                    "message :" + errorMsg);
            showDialogSingleButton(getString(R.string.status), errorMsg, "");
        }
    }

    /**
     * The actionTag decides what the OK button does before the dialog closes. The reset-PIN,
     * temporary-hotlist and update-driver-mobile tags restart that flow so the user can retry, and
     * an empty tag only dismisses. The key listener returns true for every key, so back closes the
     * dialog and all other keys are consumed. Any exception means no dialog is shown.
     */
    private void showDialogSingleButton(String titleMsg, String message, String actionTag) {
        try {
            final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_title_single_button_snack_bar, false).show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = dialog.getCustomView();
            dialog.setCanceledOnTouchOutside(false);

            final TextView dialogTitle = view.findViewById(R.id.dialog_title);
            final TextView dialogMessage = view.findViewById(R.id.dialog_message);
            final AppCompatButton action_btn = view.findViewById(R.id.action_btn);

            dialogTitle.setText(titleMsg);
            dialogMessage.setText(message);

            action_btn.setOnClickListener(v -> {
                if (actionTag.equalsIgnoreCase(getString(R.string.reset_virtual_pin))) {
                    performResetPINAction();
                } else if (actionTag.equalsIgnoreCase(getString(R.string.temp_in_hotlist))) {
                    performTempHotListAction();
                } else if (actionTag.equalsIgnoreCase(getString(R.string.update_driver_in_mobile))) {
                    performUpdateDriverMobileAction();
                }
                dialog.dismiss();
            });
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog1.dismiss();
                }
                return true;
            });
        } catch (Exception e) {
            // No need to handle any exception
        }
    }

    /**
     * Used only for the unblock confirmation. Submit builds the request map, stores it in a field
     * for a possible replay, and sends it; without a network connection an error dialog is shown
     * instead. The confirmation dialog closes in both cases.
     */
    private void showConfirmationDialogTwoButton(String titleMsg, String messageText) {
        try {
            final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_with_two_button, false).show();
            View view = dialog.getCustomView();
            dialog.setCanceledOnTouchOutside(false);
            final TextView messageTitle = view.findViewById(R.id.dialog_title);
            final TextView message = view.findViewById(R.id.message_field_edt);
            final AppCompatButton cancelActionBtn = view.findViewById(R.id.cancel_action);
            final AppCompatButton submitButton = view.findViewById(R.id.submit_button);
            submitButton.setText(getString(R.string.ok));
            message.setText(messageText);
            messageTitle.setText(titleMsg);
            cancelActionBtn.setOnClickListener(v -> dialog.dismiss());
            submitButton.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(mContext)) {
                    unblockCardMapData = new HashMap<>();
                    unblockCardMapData.put("UserKey", PreferenceManager.getInstance().getUserKey());
                    unblockCardMapData.put("AgentInfo", Constant.AGENT_INFO_VALUE);
                    unblockCardMapData.put("CardPan", custCardInfoListData.getCardNumber());
                    unblockCardMapData.put("VehicleNumber", custCardInfoListData.getVehicleNumber());
                    unblockCardNetworkCallHandler.unblockCard(unblockCardMapData);
                } else {
                    showDialogSingleButton(getString(R.string.error), getString(R.string.no_internet_connection), "");
                }
                dialog.dismiss();
            });
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog1.dismiss();
                }
                return true;
            });
        } catch (Exception e) {
            // No need to handle any exception
        }
    }

    @Override
    public void onResetPinSuccess(GenericResponse response) {
        // A successful reset shows the server message, and its button only closes the dialog.
        showDialogSingleButton(getString(R.string.status), response.getMessage(), "");
        IOCLXtraPowerApplication.getInstance().trackEvent("Card",
                "Reset virtual pin success",
                "message :" + response.getMessage());
    }

    @Override
    public void onResetPinFailure(String errorMsg, boolean isExpired) {
        // Unlike the other failures, a non-expired reset failure passes the reset-PIN tag, so the
        // dialog's OK button opens the reset flow again.
        if (isExpired) {
            this.from = "On Reset Pin";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            IOCLXtraPowerApplication.getInstance().trackEvent("Card",
                    "Reset virtual pin failed",
                    "Error message :" + errorMsg);
            showDialogSingleButton(getString(R.string.status), errorMsg, getString(R.string.reset_virtual_pin));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled dialog activity does nothing. In each
        // branch, a "status" equal to the localized OK string goes on to the request. Any other
        // status is shown as the dialog title with the returned message, and the returned action
        // tag sets what the OK button does.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_RESET_PIN_TYPE) {
                String status = data.getStringExtra("status");
                String errorMessage = data.getStringExtra("errorMessage");
                String actionTag = data.getStringExtra("actionTag");
                String cardPIN = data.getStringExtra("cardPIN");
                if (status.equalsIgnoreCase(mContext.getResources().getString(R.string.ok))) {
                    resetCardPIN(cardPIN);
                } else {
                    showDialogSingleButton(status, errorMessage, actionTag);
                }
            } else if (requestCode == CODE_TEMP_HOT_LIST_TYPE) {
                String status = data.getStringExtra("status");
                String errorMessage = data.getStringExtra("errorMessage");
                String actionTag = data.getStringExtra("actionTag");
                String reason = data.getStringExtra("reason");
                if (status.equalsIgnoreCase(mContext.getResources().getString(R.string.ok))) {
                    addHotListAPIHit(reason);
                } else {
                    showDialogSingleButton(status, errorMessage, actionTag);
                }
            } else if (requestCode == CODE_UPDATE_DRIVER_MOB_NUMBER_TYPE) {
                String status = data.getStringExtra("status");
                String errorMessage = data.getStringExtra("errorMessage");
                String actionTag = data.getStringExtra("actionTag");
                // Stored in the field before the status check so that onUpdateMobileNumberSuccess
                // can apply it later.
                updatedMobileNumber = data.getStringExtra("mobileNumber");
                if (status.equalsIgnoreCase(mContext.getResources().getString(R.string.ok))) {
                    performUpdateMobileNumberAPIHit(updatedMobileNumber);
                } else {
                    showDialogSingleButton(status, errorMessage, actionTag);
                }
            }
        }
    }

    //MARK: Reset card API
    public void resetCardPIN(String cardPIN) {
        // Each call replaces the stored map, so a later session-expiry replay sends the most
        // recently entered PIN.
        mapDataResetPin = new HashMap<>();
        mapDataResetPin.put("UserKey", PreferenceManager.getInstance().getUserKey());
        mapDataResetPin.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        mapDataResetPin.put("CustomerId", PreferenceManager.getInstance().getCustomerID());
        mapDataResetPin.put("CardNumber", custCardInfoListData.getCardNumber());
        mapDataResetPin.put("CardPin", cardPIN);
        resetPinNetworkCallHandler.resetPIN(mapDataResetPin);
    }

    //MARK: Add HotList API
    public void addHotListAPIHit(String reason) {
        // The reason comes from the hotlist dialog result, and the card and vehicle come from the
        // loaded card.
        mapDataAddHotList = new HashMap<>();
        mapDataAddHotList.put("UserKey", PreferenceManager.getInstance().getUserKey());
        mapDataAddHotList.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        mapDataAddHotList.put("VehicleNumber", custCardInfoListData.getVehicleNumber());
        mapDataAddHotList.put("CardPan", custCardInfoListData.getCardNumber());
        mapDataAddHotList.put("Reason", reason);
        tempHotListNetworkCallHandler.addHotList(mapDataAddHotList);
    }

    public void performUpdateMobileNumberAPIHit(String updatedMobileNumber) {
        // Like the other request builders, the map is kept in a field so onLoginSuccess can send
        // it again.
        mapDataUpdateMobile = new HashMap<>();
        mapDataUpdateMobile.put("UserKey", PreferenceManager.getInstance().getUserKey());
        mapDataUpdateMobile.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        mapDataUpdateMobile.put("VehicleNumber", custCardInfoListData.getVehicleNumber());
        mapDataUpdateMobile.put("CardPan", custCardInfoListData.getCardNumber());
        mapDataUpdateMobile.put("MobileNumber", updatedMobileNumber);
        updateMobileNumberNetworkCallHandler.updateMobileNumber(mapDataUpdateMobile);
    }

    @Override
    public void onAddHotListSuccess(GenericResponse response) {
        // After the message, the application's pull-to-refresh notifier is called so card lists
        // reload. A failure in that notifier is ignored and does not stop the event tracking.
        showDialogSingleButton(mContext.getResources().getString(R.string.status), response.getMessage(), "");
        try {
            IOCLXtraPowerApplication.getInstance().notifyPullToRefreshNotifier();
        } catch (Exception ignored) {
        }
        IOCLXtraPowerApplication.getInstance().trackEvent("Card",
                "Hotlist success",
                "message :" + response.getMessage());
    }

    @Override
    public void onAddHotListFailure(String errorMsg, boolean isExpired) {
        if (isExpired) {
            this.from = "On Add HotList";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            IOCLXtraPowerApplication.getInstance().trackEvent("Card",
                    "Hotlist failed",
                    "Error message :" + errorMsg);
            showDialogSingleButton(mContext.getResources().getString(R.string.status), errorMsg, "");
        }
    }

    /**
     * Looks for the first grid item whose name equals the localized call-driver string, marks it
     * hidden, refreshes the adapter and passes the updated card to the application's notifier,
     * then stops. If no item matches, nothing changes.
     */
    public void updateCallDriverOptionInList() {
        for (int i = 0; i < commonGridModelArrayList.size(); i++) {
            if (commonGridModelArrayList.get(i).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.call_driver))) {
                commonGridModelArrayList.get(i).setHide(true);
                commonGridViewGraphQlAdapter.notifyDataSetChanged();
                try {
                    IOCLXtraPowerApplication.getInstance().notifyUpdateMobileNumberNotifier(custCardInfoListData);
                } catch (Exception ignored) {
                }
                break;
            }
        }
    }

    @Override
    public void onUpdateMobileNumberSuccess(GenericResponse response) {
        // The new number is written into the card before the grid update, so the notifier inside
        // updateCallDriverOptionInList receives the updated card.
        custCardInfoListData.setMobileNo(updatedMobileNumber);
        updateCallDriverOptionInList();
        showDialogSingleButton(mContext.getResources().getString(R.string.status), response.getMessage(), "");
        IOCLXtraPowerApplication.getInstance().trackEvent("Card",
                "Driver mobile update success",
                "message :" + response.getMessage());
    }

    @Override
    public void onUpdateMobileNumberFailure(String errorMsg, boolean isExpired) {
        // Follows the same expired-session pattern as the other card failures, using the "On
        // Update Mobile Number" tag.
        if (isExpired) {
            this.from = "On Update Mobile Number";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            showDialogSingleButton(mContext.getResources().getString(R.string.status), errorMsg, "");
            IOCLXtraPowerApplication.getInstance().trackEvent("Card",
                    "Driver mobile update failed",
                    "message :" + errorMsg);
        }
    }

    public void startTrip() {
        // The condition is true only for the list tab.
        if (!tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.trips))
                && tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.list))) {
            tripSearch(realTimeDetailsTrackingGraphQLResponse.vehicleNumber());
        }
    }

    /**
     * Switches the tabs activity's pager to page index 2 through its static instance and closes
     * the sheet. If that instance is missing, the exception is swallowed before finish runs, so
     * the sheet stays open.
     */
    public void tripSearch(String searchVehicleNumber) {
        try {
            overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
            TelematicsTabsActivity.getInstance().viewPager.setCurrentItem(2);
            finish();
        } catch (Exception ignored) {
        }
    }

    /**
     * Prefills the vehicle number from whichever vehicle tab is active; a card tab sends no
     * vehicle number. Any exception is swallowed and the sheet stays open.
     */
    public void createTrip() {
        try {
            final Intent intent = new Intent(mContext, CreateTripActivity.class);
            if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.trips))) {
                intent.putExtra("vehiclenumber", realTimeDetailsNonTrackingGraphQLResponse.node().vehicle().vehicleNumber());
            } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.list))) {
                intent.putExtra("vehiclenumber", realTimeDetailsTrackingGraphQLResponse.vehicleNumber());
            }
            startActivity(intent);
            overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
            finish();
        } catch (Exception ignored) {
        }
    }


    /**
     * A "start" or "close" tag sends the matching request with the trip id converted to a string.
     * The sheet finishes after any Yes tap, including one with an unrecognised tag.
     */
    private void showDialogforStartAndTrip(String titleMsg, String messageText, String actionTtag, Integer tripId) {
        try {
            final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_with_two_button, false).show();
            View view = dialog.getCustomView();
            dialog.setCanceledOnTouchOutside(false);
            final TextView messageTitle = view.findViewById(R.id.dialog_title);
            final TextView message = view.findViewById(R.id.message_field_edt);
            final AppCompatButton cancelActionBtn = view.findViewById(R.id.cancel_action);
            final AppCompatButton submitButton = view.findViewById(R.id.submit_button);
            cancelActionBtn.setText(mContext.getResources().getString(R.string.no));
            submitButton.setText(mContext.getResources().getString(R.string.yes));
            message.setText(messageText);
            messageTitle.setText(titleMsg);
            cancelActionBtn.setOnClickListener(v -> dialog.dismiss());
            submitButton.setOnClickListener(v -> {
                if (actionTtag.equalsIgnoreCase("start")) {
                    dialog.dismiss();
                    startAndCloseTripNetworkCallHandler.startTrip(preferenceManager.getTelematicsKey(), String.valueOf(tripId));
                } else if (actionTtag.equalsIgnoreCase("close")) {
                    dialog.dismiss();
                    startAndCloseTripNetworkCallHandler.endTrip(preferenceManager.getTelematicsKey(), String.valueOf(tripId));
                }
                overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
                finish();
            });
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog1.dismiss();
                }
                return true;
            });
        } catch (Exception e) {
            // No need to handle any exception
        }
    }

    public void shareLocation() {
        new PerformanceSummaryNetworkCallhandler(this, this);
        // The list tab shares the device's current latitude and longitude, with a time only if the
        // device has a Unix timestamp. The trips tab splits the route's place coordinates into
        // latitude and longitude and uses the trip start time. If the item is null nothing is
        // shared, and this method does not close the sheet.
        if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.list))) {
            if (realTimeDetailsTrackingGraphQLResponse != null) {
                String searchVehicleNumber = realTimeDetailsTrackingGraphQLResponse.vehicleNumber();
                String latitude = String.valueOf(realTimeDetailsTrackingGraphQLResponse.latitude());
                String longitude = String.valueOf(realTimeDetailsTrackingGraphQLResponse.longitude());
                String dateStr = "";
                if (realTimeDetailsTrackingGraphQLResponse.timestamp() != null) {
                    dateStr = DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(realTimeDetailsTrackingGraphQLResponse.timestamp()));
                }
                Utils.shareLocation(mContext, searchVehicleNumber, dateStr, latitude, longitude);
            }
        } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.trips))) {
            if (realTimeDetailsNonTrackingGraphQLResponse != null) {
                String searchVehicleNumber = realTimeDetailsNonTrackingGraphQLResponse.node().vehicle().vehicleNumber();
                // The first element is used as the latitude and the second as the longitude.
                String[] latLng = Utils.getLatLngFromStringTrips(realTimeDetailsNonTrackingGraphQLResponse.node().route().placeCoordinates());
                String latitude = latLng[0];
                String longitude = latLng[1];
                String dateStr = DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(realTimeDetailsNonTrackingGraphQLResponse.node().fromTimestamp()));
                Utils.shareLocation(mContext, searchVehicleNumber, dateStr, latitude, longitude);
            }
        }
    }

    /**
     * The list tab passes only the device id and vehicle number. The trips tab also passes the tab
     * name and the trip's start and end timestamps as the playback range.
     */
    public void routePlayback() {
        Intent routePlaybackIntent = new Intent(this, RoutePlayBackGraphQLWithChartActivity.class);
        if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.list))) {
            routePlaybackIntent.putExtra("vehicleId", realTimeDetailsTrackingGraphQLResponse.uniqueId());
            routePlaybackIntent.putExtra("vehiclenumber", realTimeDetailsTrackingGraphQLResponse.vehicleNumber());
        } else if (tabName.equalsIgnoreCase(getString(R.string.trips))) {
            routePlaybackIntent.putExtra("tabname", mContext.getResources().getString(R.string.trips));
            routePlaybackIntent.putExtra("vehicleId", realTimeDetailsNonTrackingGraphQLResponse.node().vehicle().uniqueDeviceId());
            routePlaybackIntent.putExtra("vehiclenumber", realTimeDetailsNonTrackingGraphQLResponse.node().vehicle().vehicleNumber());
            routePlaybackIntent.putExtra("startDate", realTimeDetailsNonTrackingGraphQLResponse.node().fromTimestamp());
            routePlaybackIntent.putExtra("endDate", realTimeDetailsNonTrackingGraphQLResponse.node().toTimestamp());
        }
        startActivity(routePlaybackIntent);
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        finish();
    }

    /**
     * The list tab shows a toast when the vehicle's computed status is "no data". Otherwise, like
     * the trips tab, it moves the tabs pager to page index 3 and selects the vehicle's marker on
     * the map fragment. Manage-cards opens the telematics tabs screen, virtual-cards does nothing,
     * and every tab then closes the sheet.
     */
    public void viewInMap() {
        if (tabName.equalsIgnoreCase(getString(R.string.list))) {
            if (Utils.calculateVehicleStatus(realTimeDetailsTrackingGraphQLResponse).
                    equalsIgnoreCase("no data")) {
                ToastUtils.showShortToast(this, mContext.getResources().getString(R.string.vehicle_location_unavailable));
            } else {
                TelematicsTabsActivity.getInstance().viewPager.setCurrentItem(3);
                TelematicsMapGraphQlFragment.getInstance().setClickMarker(realTimeDetailsTrackingGraphQLResponse.vehicleNumber());
            }
        } else if (tabName.equalsIgnoreCase(getString(R.string.trips))) {
            TelematicsTabsActivity.getInstance().viewPager.setCurrentItem(3);
            TelematicsMapGraphQlFragment.getInstance().setClickMarker(realTimeDetailsNonTrackingGraphQLResponse.node().vehicle().vehicleNumber());
        } else if (tabName.equalsIgnoreCase(getString(R.string.manage_cards))) {
            Intent intent = new Intent(mContext, TelematicsTabsActivity.class);
            mContext.startActivity(intent);
        } else if (tabName.equalsIgnoreCase(getString(R.string.virtual_cards))) {

        }
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        finish();
    }

    @Override
    public void onStartTripSuccess(String statusMessage) {
        ToastUtils.showShortToast(mActivity, statusMessage);
        // Both trip successes show the message and ask the application to refresh trip lists.
        IOCLXtraPowerApplication.getInstance().notifyTripRefreshNotifier();
    }

    @Override
    public void onCloseTripSuccess(String statusMessage) {
        ToastUtils.showShortToast(mActivity, statusMessage);
        IOCLXtraPowerApplication.getInstance().notifyTripRefreshNotifier();
    }

    @Override
    public void onStartAndCloseTripFailure(String errorMsg, boolean isExpired) {
        // Only the message is shown; the expired-session flag is not acted on in this method.
        ToastUtils.showShortToast(mActivity, errorMsg);
    }

    /**
     * Any dialog already showing is dismissed first, so only one is ever on screen. The new one
     * cannot be cancelled by back or by touching outside, so only stopDialog closes it.
     */
    private void showDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        progressDialog = new ProgressDialog(mContext, R.style.MyThemeDialog);
        progressDialog.setMessage("Fetching last reported location...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void stopDialog() {
        // Called first by both single-vehicle callbacks so the dialog is gone before the share
        // sheet or the error toast appears.
        progressDialog.dismiss();
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The new login is saved before the request is resent. The request map is sent exactly as
        // it was built, and exceptions during the resend are ignored.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        try {
            switch (from) {
                case "On Unblock Card":
                    unblockCardNetworkCallHandler.unblockCard(unblockCardMapData);
                    break;
                case "On Reset Pin":
                    resetPinNetworkCallHandler.resetPIN(mapDataResetPin);
                    break;
                case "On Add HotList":
                    tempHotListNetworkCallHandler.addHotList(mapDataAddHotList);
                    break;
                case "On Update Mobile Number":
                    updateMobileNumberNetworkCallHandler.updateMobileNumber(mapDataUpdateMobile);
                    break;
                case "On StartAndClose Trip":
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onLoginFailure(String errorMsg) {
        // Only the invalid-credentials message logs the user out to the login screen. Any other
        // login failure leaves the pending request unsent, with no message.
        if (errorMsg != null) {
            if (errorMsg.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
                Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
            }
        }
    }

    /**
     * The performance-summary callbacks have empty bodies here.
     */
    @Override
    public void onGetPerformanceSummaryFailure(String errorMsg, boolean isExpired) {
    }

    @Override
    public void onGetPerformanceSummmarySuccessToday(CommonPerformanceSummaryData commonPerformanceSummaryData) {
    }

    @Override
    public void onGetPerformanceSummmarySuccessYesterday(CommonPerformanceSummaryData commonPerformanceSummaryData) {
    }

    @Override
    public void onGetPerformanceSummmarySuccessMonths(CommonPerformanceSummaryData commonPerformanceSummaryData) {
    }

    @Override
    public void onGetPerformanceSummmarySuccessTrip(PerformanceSummaryTripResponse tripResponse) {

    }

    @Override
    public void onGetPerformanceSummmaryDrivingStatisticsSuccess(PerformanceSummaryDrivingStatistics drivingStatistics) {
    }

    @Override
    public void onSingleVehicleDetailsSuccess(SingleVehicleDetailsResponse singleVehicleDetailsResponse) {
        // The dialog is closed first. The last-received time goes through the non-Unix timestamp
        // formatter, and a parse failure is swallowed, so nothing is shared.
        stopDialog();
        try {
            String searchVehicleNumber = singleVehicleDetailsResponse.getVehicleNo();
            String latitude = String.valueOf(singleVehicleDetailsResponse.getLatitude());
            String longitude = String.valueOf(singleVehicleDetailsResponse.getLongitude());
            String dateStr = DateUtils.convertTimeStampToDateWithoutSecond(Long.parseLong(singleVehicleDetailsResponse.getLastrxtime()));
            Utils.shareLocation(mContext, searchVehicleNumber, dateStr, latitude, longitude);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSingleGetMonthFailure(String errorMsg, boolean isExpired) {
        // The dialog is closed and a fixed message is shown instead of the handler's error text.
        stopDialog();
        try {
            ToastUtils.showShortToast((Activity) mContext, "Not able to fetch last reported location");
        } catch (Exception ignored) {
        }
    }

    /**
     * The all-devices callbacks have empty bodies here; the single-device callbacks below are the
     * ones used.
     */
    @Override
    public void onRealTimeGraphQlDetailsSuccess(List<GetAllDevicesQuery.Device> getReatlTimeDetails) {

    }

    @Override
    public void onRealTimeGraphQlDetailsFailure(String errorMsg, boolean isExpired) {

    }

    @Override
    public void onSingleDeviceDetailSuccess(GetDetailsofVechicleQuery.GetDetailsofTrips trips, String from) {
        // The tag given to getSingleDeviceData selects which duration to read, and a null field
        // keeps the previous value. The loader is stopped before the label is written, so a later
        // tick cannot overwrite the duration with dots. A null result changes nothing.
        if (trips != null) {
            try {
                if (from.equalsIgnoreCase("idle")) {
                    if (trips.idle_since() != null) {
                        idleSince = trips.idle_since();
                    }
                } else if (from.equalsIgnoreCase("halt")) {
                    if (trips.halt_since() != null) {
                        haltSince = trips.halt_since();
                    }
                } else {
                    if (trips.ETA() != null) {
                        ETA = trips.ETA();
                    }
                }
                if (textTimer.isAlive()) {
                    if (textTimer != null) {
                        textTimer.interrupt();
                    }
                }
                shouldRunTextLoaderThread = false;
                setDataOfSingleDeviceDetail(from);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Posted to the UI thread because the callback may arrive on another thread. The label is the
     * localized prefix plus a space plus the value; ETA is first turned into hours and minutes.
     */
    private void setDataOfSingleDeviceDetail(String from) {
        runOnUiThread(() -> {
            if (from.equalsIgnoreCase("idle")) {
                card_pan_number_txt.setText(mContext.getResources().getString(R.string.idle_since) + " " + idleSince);
            } else if (from.equalsIgnoreCase("halt")) {
                card_pan_number_txt.setText(mContext.getResources().getString(R.string.halt) + " " + haltSince);
            } else {
                card_pan_number_txt.setText(mContext.getResources().getString(R.string.eta) + " " + DateUtils.convertSecondInHrsAndMinutes(ETA));
            }
        });
    }

    @Override
    public void onSingleDeviceDetailFailure(String errorMsg, boolean isExpired) {
        // The loader is stopped before the label is hidden, so no later tick can change its text
        // again.
        stopTextLoader();
        runOnUiThread(() -> card_pan_number_txt.setVisibility(View.GONE));
    }

    @Override
    public void onVehicleConfigurationSuccess(GetDriverNumberAndSpeedLimitQuery.GetConfiguredSpeedLimit configuration, String from) {

    }

    @Override
    public void onVehicleConfigurationFailure(String errorMsg, boolean isExpired) {

    }

    @Override
    public void onDriverDetailSuccess(GetDriverDetailsQuery.GetDriverDetails driverDetailsModal) {
        try {
            if (driverDetailsModal != null) {
                if (driverDetailsModal.contactNumber() != null && !driverDetailsModal.contactNumber().equalsIgnoreCase("")) {
                    driverMobileNumber = driverDetailsModal.contactNumber();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDriverDetailFailure(String errorMsg, boolean isExpired) {

    }

    /**
     * The critical-key, hotlist-reason and unlock-user callbacks have empty bodies. This screen
     * does not react to them.
     */
    @Override
    public void onGenerateCriticalKeySuccess(ResponseGenerateCriticalKey keySuccess) {

    }

    @Override
    public void onValidateCriticalKeySuccess(ResponseValidateCriticalKey generateCriticalResponse) {

    }

    @Override
    public void onGenerateCriticalKeyFailure(String erroMesg, boolean isExpired) {

    }

    @Override
    public void onValidateCriticalKeyFailure(String erroMesg, boolean isExpired) {

    }

    @Override
    public void onGetHotListReasonSuccess(GetHotlistReason hotlistReasonResponseModal) {

    }

    @Override
    public void onGetHotListReasonFailure(String errorMsg, boolean isExpired) {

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

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel generateCriticalResponse) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel otpGenereateResponse) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel generateCriticalResponse) {

    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public void closeTrip() {

    }
}
