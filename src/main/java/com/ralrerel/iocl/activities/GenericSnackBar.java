/*
 * Runs a slide-up action sheet for one vehicle or fuel card and carries out the action the user
 * picks from its three-column grid. setBundleData reads the "tabname" extra and fills exactly one
 * of tripListResponse, realTimeDetailsResponce or custCardInfoListData. Almost every later method
 * branches on tabName in the same way and reads only the field that matches it. Card actions open
 * a confirmation activity for a result, and onActivityResult then sends a request built from the
 * card and shows a status dialog when the callback returns. A callback that asks for re-login
 * stores a tag in `from`, and onLoginSuccess uses that tag to replay the saved request. A PIN
 * reset first needs a critical action key in preferences, obtained through a generate step and an
 * OTP check.
 */
package com.ralrerel.iocl.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chaos.view.PinView;
import com.google.gson.JsonObject;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.cards.FormFactorActivity;
import com.ralrerel.iocl.activities.dialog.ResetPINActivity;
import com.ralrerel.iocl.activities.dialog.TempHotListActivity;
import com.ralrerel.iocl.activities.dialog.UpdateDriverNumberActivity;
import com.ralrerel.iocl.activities.login.OtpVerificationActivity;
import com.ralrerel.iocl.activities.telematics.CreateTripActivity;
import com.ralrerel.iocl.activities.telematics.RoutePlayBackWithChartActivity;
import com.ralrerel.iocl.activities.telematics.TelematicsTabsActivity;
import com.ralrerel.iocl.activities.telematics.vehicledeails.VehicleDetailsActivity;
import com.ralrerel.iocl.activities.transactions.TransactionsTabsActivity;
import com.ralrerel.iocl.activities.viewmodifylimit.ViewModifyLimitActivity;
import com.ralrerel.iocl.adapter.CommonGridViewAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.resetpin.ResetPinNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.StartAndCloseTripCallbackHandler;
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
import com.ralrerel.iocl.model.telematicsmodel.RealTimeDetailsResponce;
import com.ralrerel.iocl.model.telematicsmodel.TripListResponse;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.CommonPerformanceSummaryData;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryDrivingStatistics;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryTripResponse;
import com.ralrerel.iocl.model.telematicsmodel.singlevehicledetails.SingleVehicleDetailsResponse;
import com.ralrerel.iocl.model.temphotlist.GetHotlistReason;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.resetpin.ResetPinNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.StartAndCloseTripNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.performancesummary.PerformanceSummaryNetworkCallhandler;
import com.ralrerel.iocl.networkcallhandler.temphotlist.TempHotListNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.unblockcard.UnblockCardNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.updatemobilenumber.UpdateMobileNumberNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.CheckMenuPermission;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.KeyboardUtils;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GenericSnackBar extends Activity implements UnblockCardNetworkCallbackHandler,
        ResetPinNetworkCallbackHandler,
        TempHotListNetworkCallbackHandler,
        UpdateMobileNumberNetworkCallbackHandler, StartAndCloseTripCallbackHandler,
        LoginNetworkCallbackHandler, SingleVehicleDetailsCallbackHandler, PerformanceSummaryCommonCallbackHandler {

    private static final String TAG = "GenericSnackBar";
    /**
     * Request codes for startActivityForResult. onActivityResult tells the returning confirmation
     * screens apart by these four values only.
     */
    private static final int CODE_RESET_PIN_TYPE = 300;
    private static final int CODE_TEMP_HOT_LIST_TYPE = 301;
    private static final int CODE_UPDATE_DRIVER_MOB_NUMBER_TYPE = 302;
    private static final int CODE_GENERATE_CRITICAL_KEY_TYPE = 303;

    /**
     * Shown while a reset-PIN request is in flight. It is hidden again in both reset callbacks.
     */
    @BindView(R.id.cat_progressBar)
    ProgressBar progressBar;

    @BindView(R.id.recyclerView_slideup_item)
    public RecyclerView mRecyclerViewSlideupItem;

    /**
     * The single vehicle-number line is used by the telematics tabs. Card tabs hide it and show
     * vehicle_card_details_lay, which holds the vehicle and card number pair.
     */
    @BindView(R.id.vehicle_no_single_text)
    public TextView vehicle_no_single_text;

    @BindView(R.id.vehicle_card_details_lay)
    public LinearLayout vehicle_card_details_lay;

    @BindView(R.id.vehicle_no_txt)
    public TextView vehicle_no_txt;

    @BindView(R.id.card_pan_number_txt)
    public TextView card_pan_number_txt;

    @BindView(R.id.constraint_ll)
    public ConstraintLayout mConstraintLL;

    /**
     * Only one of liked and disLiked is visible at a time. Both setBundleData and
     * performLikeDislikeAction set them from custCardInfoListData.isFavourites().
     */
    @BindView(R.id.liked)
    public ImageView likedImageView;
    @BindView(R.id.disLiked)
    public ImageView disLikedImageView;

    /**
     * Static reference set in onCreate so other screens can reach the current sheet through
     * getInstance(). Each new sheet overwrites it, and onDestroy clears it while it still points
     * to the sheet being destroyed.
     */
    public static GenericSnackBar instance;
    /**
     * mContext and mActivity both point to this activity. They are kept separately only because
     * the handlers and helpers take different parameter types.
     */
    private Context mContext;
    private Activity mActivity;
    private WPProgressDialog wpProgressDialog;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    ResetPinNetworkCallHandler resetPinNetworkCallHandler;
    UnblockCardNetworkCallHandler unblockCardNetworkCallHandler;
    TempHotListNetworkCallHandler tempHotListNetworkCallHandler;
    UpdateMobileNumberNetworkCallHandler updateMobileNumberNetworkCallHandler;
    private StartAndCloseTripNetworkCallHandler startAndCloseTripNetworkCallHandler;

    //variable
    private String tabName;
    /**
     * This is the same list object that is handed to CommonGridViewAdapter.
     * updateCallDriverOptionInList changes its items in place and then notifies the adapter.
     */
    private ArrayList<CommonGridModel> commonGridModelArrayList;
    private CommonGridViewAdapter commonGridViewAdapter;
    /**
     * Each request map is kept in a field, not a local, so that onLoginSuccess can resend exactly
     * the same map after a re-login.
     */
    private Map<String, String> unblockCardMapData;
    private Map<String, String> mapDataAddHotList;
    private Map<String, String> mapDataUpdateMobile;
    private Map<String, String> mapDataResetPin;
    /**
     * Tag naming the request that failed with reLogin. The failure callbacks set it before logging
     * in again, and onLoginSuccess reads it.
     */
    private String from = "";
    /**
     * Set in onActivityResult before the update request is sent. onUpdateMobileNumberSuccess later
     * copies it into the card, because the response itself is not read for the number.
     */
    private String updatedMobileNumber = "";
    private TripListResponse tripListResponse;
    private RealTimeDetailsResponce realTimeDetailsResponce;
    private CustCardInfoList custCardInfoListData;
    /**
     * Taken from the intent for the trips tab only, and forwarded unchanged by clickMoreInfo.
     */
    private String tripStatus;

    private PreferenceManager preferenceManager;
    /**
     * Set by showDialogOtpInputBox. onValidateCriticalKeySuccess dismisses it once the OTP has
     * been accepted.
     */
    MaterialDialog dialogCriticalKeyOtp;
    /**
     * StrCriticalKeyOtp is filled by the PIN view's TextWatcher. CriticalKeyReqId is filled by
     * onGenerateCriticalKeySuccess. Both go into the validate request.
     */
    String StrCriticalKeyOtp = "";
    String CriticalKeyReqId = "";
    /**
     * A single progress dialog shared by showDialog and showProgressDialog, so stopDialog closes
     * whichever one is currently showing.
     */
    ProgressDialog progressDialog;
    /**
     * The PIN returned by ResetPINActivity. It is kept in a field so it is still available when
     * the critical-key OTP round trip (request code 303) comes back.
     */
    String cardPIN = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window extend beyond the screen bounds, so the sheet can be drawn edge to edge.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.generic_snackbar);

        // The portrait lock is applied on every SDK level except Android 8.0 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Binding has to happen before setBundleData, because that method writes into the bound
        // views.
        ButterKnife.bind(this);
        mContext = GenericSnackBar.this;
        mActivity = GenericSnackBar.this;
        // Publishes this sheet through the static instance so getInstance() can return it.
        instance = this;
        preferenceManager = PreferenceManager.getInstance();
        wpProgressDialog = new WPProgressDialog(mContext);
        // Every network handler receives this activity as its callback, so all responses arrive in
        // the override methods below.
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, mActivity);
        unblockCardNetworkCallHandler = new UnblockCardNetworkCallHandler(this);
        resetPinNetworkCallHandler = new ResetPinNetworkCallHandler(this);
        tempHotListNetworkCallHandler = new TempHotListNetworkCallHandler(this);
        updateMobileNumberNetworkCallHandler = new UpdateMobileNumberNetworkCallHandler(this);
        startAndCloseTripNetworkCallHandler = new StartAndCloseTripNetworkCallHandler(this);

        // Order matters here. setBundleData fills commonGridModelArrayList, which
        // slideUpRecycleViewAdapter then passes to the grid.
        setBundleData();

        setClickListener();

        slideUpRecycleViewAdapter(commonGridModelArrayList);
    }

    /**
     * Returns the current sheet, or null after that sheet has been destroyed.
     */
    public static GenericSnackBar getInstance() {
        return instance;
    }

    @Override
    protected void onDestroy() {
        // Example: sheet A opens, then sheet B overwrites instance. When A is destroyed later, the
        // check fails and instance still points to B.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Reads the intent extras that decide which model field is set and which header layout is
     * shown. Any exception, such as a null tabName, is swallowed. In that case the sheet keeps the
     * single-line header and the model fields stay null.
     */
    private void setBundleData() {
        try {
            final Intent intentdata = getIntent();
            if (intentdata != null) {
                tabName = intentdata.getStringExtra("tabname");
                // This is an unchecked cast of the serialized list. If "passlist" is absent, the
                // grid adapter receives null.
                commonGridModelArrayList = (ArrayList<CommonGridModel>) intentdata.getSerializableExtra("passlist");
                // The default header is the single vehicle line. Only the card branch switches to
                // the two-line vehicle and card layout.
                vehicle_no_single_text.setVisibility(View.VISIBLE);
                vehicle_card_details_lay.setVisibility(View.GONE);

                // Tab names are compared without case against string resources, so the caller has
                // to pass the same resource text as "tabname".
                if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.trips))) {

                    tripListResponse = (TripListResponse) intentdata.getSerializableExtra("vehicledetails");
                    tripStatus = intentdata.getStringExtra("tripStatus");
                    vehicle_no_single_text.setText(tripListResponse.getVehicleNum());

                } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.list))) {

                    realTimeDetailsResponce = (RealTimeDetailsResponce) intentdata.getSerializableExtra("vehicledetails");
                    vehicle_no_single_text.setText(realTimeDetailsResponce.getVehicleNo());

                } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards))
                        || tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {

                    custCardInfoListData = (CustCardInfoList) intentdata.getSerializableExtra("vehicledetails");
                    vehicle_no_txt.setText(custCardInfoListData.getVehicleNumber());
                    card_pan_number_txt.setText(custCardInfoListData.getCardNumber());

                    if (custCardInfoListData.isFavourites()) {
                        disLikedImageView.setVisibility(View.GONE);
                        likedImageView.setVisibility(View.VISIBLE);
                    } else {
                        disLikedImageView.setVisibility(View.VISIBLE);
                        likedImageView.setVisibility(View.GONE);
                    }
                    vehicle_no_single_text.setVisibility(View.GONE);
                    vehicle_card_details_lay.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception ignore) {

        }
    }

    private void setClickListener() {
        // Tapping mConstraintLL closes the sheet with the same slide-out transition that
        // backFinish uses.
        mConstraintLL.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        });
    }

    /**
     * Attaches the action list to a grid with three columns. For example, seven actions fill rows
     * of 3, 3 and 1. Any exception from the adapter setup is swallowed and the grid stays empty.
     */
    public void slideUpRecycleViewAdapter(ArrayList<CommonGridModel> commonGridModelArrayList) {
        try {
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            mRecyclerViewSlideupItem.setLayoutManager(layoutManager);
            commonGridViewAdapter = new CommonGridViewAdapter(mContext,
                    commonGridModelArrayList,
                    GenericSnackBar.this);
            mRecyclerViewSlideupItem.setAdapter(commonGridViewAdapter);

        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // The default handling already finishes the activity. backFinish then adds the slide-out
        // transition.
        super.onBackPressed();
        backFinish();
    }

    public void backFinish() {
        finish();
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
    }


    /**
     * Opens vehicle details and closes the sheet. The trips tab also passes its status and the
     * whole trip object. The list tab passes only the vehicle number, and card tabs pass just the
     * tab name.
     */
    public void clickMoreInfo() {
        Intent intent = new Intent(GenericSnackBar.this, VehicleDetailsActivity.class);
        intent.putExtra("tabname", tabName);

        if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.trips))) {

            intent.putExtra("vehiclenumber", tripListResponse.getVehicleNum());
            intent.putExtra("tripStatus", tripStatus);
            intent.putExtra("vehicledetails", tripListResponse);

        } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.list))) {

            intent.putExtra("vehiclenumber", realTimeDetailsResponce.getVehicleNo());
        }

        startActivity(intent);
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        finish();
    }

    public void clickViewLimits(String fragment_name) {
        // Only the modify-limits entry is gated by the "Update Limits" menu permission. Any other
        // fragment name goes straight through.
        if (fragment_name.equalsIgnoreCase(mContext.getResources().getString(R.string.modify_limits))) {
            if (CheckMenuPermission.isMenuAllowed("Update Limits", mContext)) {
                commonViewModifyLimit(fragment_name);
            }
        } else {
            commonViewModifyLimit(fragment_name);
        }
    }

    private void commonViewModifyLimit(String fragment_name) {
        Intent intent = new Intent(GenericSnackBar.this, ViewModifyLimitActivity.class);
        intent.putExtra("tabname", tabName);
        // Telematics tabs send an empty "card_pan". Card tabs send the real card number together
        // with its vehicle.
        if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.trips))) {
            intent.putExtra("fragment_name", fragment_name);
            intent.putExtra("vehiclenumber", tripListResponse.getVehicleNum());
            intent.putExtra("card_pan", "");
        } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.list))) {
            intent.putExtra("fragment_name", fragment_name);
            intent.putExtra("vehiclenumber", realTimeDetailsResponce.getVehicleNo());
            intent.putExtra("card_pan", "");
        } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards)) ||
                tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
            intent.putExtra("fragment_name", fragment_name);
            intent.putExtra("vehiclenumber", custCardInfoListData.getVehicleNumber());
            intent.putExtra("card_pan", custCardInfoListData.getCardNumber());
        }


        startActivity(intent);
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        finish();
    }

    /**
     * Reads custCardInfoListData without checking the tab, so it relies on being reached from a
     * card tab.
     */
    public void performFromFactor() {
        Bundle args = new Bundle();
        args.putString("card_pan", custCardInfoListData.getCardNumber());
        args.putString("vehiclenumber", custCardInfoListData.getVehicleNumber());
        args.putString("tabname", tabName);
        args.putSerializable("customer_cards_limit_object", custCardInfoListData);
        Intent intent = new Intent(GenericSnackBar.this, FormFactorActivity.class);
        intent.putExtras(args);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        finish();
    }

    /**
     * Copies the card number as it is shown in card_pan_number_txt, trimmed. On other tabs nothing
     * is copied, but the sheet still closes.
     */
    public void performCopyCardPan() {
        if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards)) ||
                tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
            Utils.copyCardPan(mContext, card_pan_number_txt.getText().toString().trim());
        }
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        finish();
    }

    public void performViewTransactions() {
        // Card tabs pass the card number. Telematics tabs pass the vehicle number under the same
        // "card_pan" key.
        if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards)) ||
                tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
            moveToViewTransaction(custCardInfoListData.getCardNumber());
        } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.list))) {
            moveToViewTransaction(realTimeDetailsResponce.getVehicleNo());
        } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.trips))) {
            moveToViewTransaction(tripListResponse.getVehicleNum());
        }
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        finish();
    }

    void moveToViewTransaction(String cardPan) {
        Intent intent = new Intent(mContext, TransactionsTabsActivity.class);
        // Tab_Position 1 selects a tab in TransactionsTabsActivity. No branch in onActivityResult
        // matches request code 701.
        intent.putExtra("Tab_Position", 1);
        intent.putExtra("card_pan", cardPan);
        startActivityForResult(intent, 701);
    }

    /**
     * This method only opens the confirmation screen. The hotlist request itself is sent from
     * onActivityResult when CODE_TEMP_HOT_LIST_TYPE returns with status ok.
     */
    public void performTempHotListAction() {
        if(CheckMenuPermission.isMenuAllowed("Hotlist", mContext)){
            if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards)) ||
                    tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
                // The confirmation text is the prompt followed by the vehicle number and the card
                // number, each on its own line.
                String msg = mContext.getResources().getString(R.string.do_you_want_to_hotlist_this_card) +
                        "\n" + custCardInfoListData.getVehicleNumber() +
                        "\n" + custCardInfoListData.getCardNumber();
                Intent intent = new Intent(mContext, TempHotListActivity.class);
                intent.putExtra("title", mContext.getResources().getString(R.string.confirm));
                intent.putExtra("messageText", msg);
                startActivityForResult(intent, CODE_TEMP_HOT_LIST_TYPE);
            }
        }
    }

    /**
     * The virtual-card check comes first. Virtual and physical cards get different titles and
     * prompts, and both return through CODE_RESET_PIN_TYPE with the tab name echoed back.
     * Telematics tabs do nothing here.
     */
    public void performResetPINAction() {
        if(CheckMenuPermission.isMenuAllowed("Change Card Pin", mContext)){
            if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
                String msg = mContext.getResources().getString(R.string.do_you_want_reset_pin_for_this_card) +
                        "\n" + custCardInfoListData.getVehicleNumber() +
                        "\n" + custCardInfoListData.getCardNumber();
                Intent intent = new Intent(mContext, ResetPINActivity.class);
                intent.putExtra("title", mContext.getResources().getString(R.string.reset_virtual_pin));
                intent.putExtra("messageText", msg);
                intent.putExtra("tabName", tabName);
                startActivityForResult(intent, CODE_RESET_PIN_TYPE);
            }
            else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards))) {
                String msg = mContext.getResources().getString(R.string.physical_card_pin_change_msg) +
                        "\n" + custCardInfoListData.getVehicleNumber() +
                        "\n" + custCardInfoListData.getCardNumber();
                Intent intent = new Intent(mContext, ResetPINActivity.class);
                intent.putExtra("title", mContext.getResources().getString(R.string.reset_pin));
                intent.putExtra("messageText", msg);
                intent.putExtra("tabName", tabName);
                startActivityForResult(intent, CODE_RESET_PIN_TYPE);
            }
        }
    }

    /**
     * Unlike the other card actions, unblock asks for confirmation in an in-place two-button
     * dialog instead of a separate activity.
     */
    public void performUnblockPINAction() {
        if(CheckMenuPermission.isMenuAllowed("PIN Unblock", mContext)){
            if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards)) ||
                    tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
                String msg = mContext.getResources().getString(R.string.do_you_want_pin_for_this_card) +
                        "\n" + custCardInfoListData.getVehicleNumber() +
                        "\n" + custCardInfoListData.getCardNumber();
                showConfirmationDialogTwoButton(mContext.getResources().getString(R.string.confirm), msg);
            }
        }
    }

    public void performUpdateDriverMobileAction() {
        if(CheckMenuPermission.isMenuAllowed("Update Driver Mobile", mContext)){

            if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards)) ||
                    tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
                String msg = custCardInfoListData.getVehicleNumber() +
                        "\n" + custCardInfoListData.getCardNumber();
                Intent intent = new Intent(mContext, UpdateDriverNumberActivity.class);
                intent.putExtra("title", mContext.getResources().getString(R.string.update_driver_mob_number));
                intent.putExtra("messageText", msg);
                // Passes the card's current mobile number to the update screen. The new number
                // comes back as "mobileNumber" under CODE_UPDATE_DRIVER_MOB_NUMBER_TYPE.
                intent.putExtra("mobileNumber", custCardInfoListData.getMobileNo());
                startActivityForResult(intent, CODE_UPDATE_DRIVER_MOB_NUMBER_TYPE);
            }
        }

    }

    /**
     * Dials the driver number that fits the tab and then always closes the sheet, even when no
     * call was placed. The card branch skips an empty number. The list branch skips a missing
     * primary driver.
     */
    public void performCallDriverAction() {
        if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards)) ||
                tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
            if (custCardInfoListData != null && !custCardInfoListData.getMobileNo().equalsIgnoreCase("")) {
                Utils.callDriver(mContext, custCardInfoListData.getMobileNo().trim());
            }
        } else if (tabName.equalsIgnoreCase(getString(R.string.list))) {
            if (realTimeDetailsResponce.getPrimaryDriver() != null && !realTimeDetailsResponce.getPrimaryDriver().getMobilenumber().equalsIgnoreCase("")) {
                Utils.callDriver(mContext, realTimeDetailsResponce.getPrimaryDriver().getMobilenumber().trim());

            }
        } else if (tabName.equalsIgnoreCase(getString(R.string.trips))) {
            if (tripListResponse.getPrimaryDriverNum() != null) {
                Utils.callDriver(mContext, tripListResponse.getPrimaryDriverNum().toString().trim());
            }
        }
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        finish();
    }

    /**
     * ButterKnife binds this handler only to the disLiked image.
     */
    @OnClick(R.id.disLiked)
    public void performLikeDislikeAction() {
        // Flipping the flag and updating the matching favourites list are kept together, so the
        // card and the stored list stay in step. Manage cards and virtual cards use separate list
        // helpers.
        if (tabName.equalsIgnoreCase(getString(R.string.manage_cards))) {
            if (custCardInfoListData.isFavourites()) {
                custCardInfoListData.setFavourites(false);
                Utils.removeFavouritesInList(custCardInfoListData);

                try {
                    // Errors from the application-level favourites notifier are ignored, so the
                    // local toggle still takes effect.
                    IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, Constant.SNACKBAR);
                } catch (Exception ignore) {

                }


            } else {
                custCardInfoListData.setFavourites(true);
                Utils.addFavouritesInList(custCardInfoListData);

                try {
                    IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, Constant.SNACKBAR);
                } catch (Exception ignore) {

                }
            }

        } else if (tabName.equalsIgnoreCase(getString(R.string.virtual_cards))) {
            if (custCardInfoListData.isFavourites()) {
                custCardInfoListData.setFavourites(false);
                Utils.removeVirtualFavouritesInList(custCardInfoListData);

                try {
                    IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, Constant.SNACKBAR);
                } catch (Exception ignore) {

                }
            } else {
                custCardInfoListData.setFavourites(true);
                Utils.addVirtualFavouritesInList(custCardInfoListData);

                try {
                    IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, Constant.SNACKBAR);
                } catch (Exception ignore) {

                }
            }
        }

        // Redraws the icons from the flag as it stands after the toggle. On a tab that is neither
        // card tab, the flag is unchanged and this only redraws it.
        if (custCardInfoListData.isFavourites()) {
            disLikedImageView.setVisibility(View.GONE);
            likedImageView.setVisibility(View.VISIBLE);
        } else {
            disLikedImageView.setVisibility(View.VISIBLE);
            likedImageView.setVisibility(View.GONE);
        }
    }

    // unblock Card
    @Override
    public void onUnblockCardSuccess(GenericResponse genericResponse) {
        // An unblock success shows the server's message with an empty action tag, so the dialog
        // button only dismisses.
        showDialogSingleButton(getString(R.string.status), genericResponse.getMessage(), "");
        IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Card unblock success", "message :" + genericResponse.getMessage());
    }

    @Override
    public void onUnblockCardFailure(String message, boolean reLogin) {
        // On reLogin the request is not retried here. The tag is stored and onLoginSuccess resends
        // unblockCardMapData.
        if (reLogin) {
            from = "On Unblock Card";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Card unblock failed", "message :" + message);
            showDialogSingleButton(getString(R.string.status), message, "");
        }
    }

    /**
     * Shows a one-button status dialog. When actionTag equals the reset-virtual-PIN,
     * temporary-hotlist or update-driver-mobile string resource, the button first re-runs that
     * action, so a failed step can be retried. Any other tag just dismisses the dialog.
     */
    private void showDialogSingleButton(String title, String msg, String actionTag) {
        final MaterialDialog dialog;
        try {
            dialog = new MaterialDialog.Builder(GenericSnackBar.this)
                    .customView(R.layout.dialog_title_single_button_snack_bar, false)
                    .show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            View view = dialog.getCustomView();
            dialog.setCanceledOnTouchOutside(false);
            TextView title_of_dialog = view.findViewById(R.id.dialog_title);
            TextView message_of_dialog = view.findViewById(R.id.dialog_message);
            AppCompatButton submit_button = view.findViewById(R.id.action_btn);
            title_of_dialog.setText(title);
            message_of_dialog.setText(msg);
            submit_button.setOnClickListener(view1 -> {
                if (actionTag.equalsIgnoreCase(getString(R.string.reset_virtual_pin))) {
                    performResetPINAction();
                } else if (actionTag.equalsIgnoreCase(getString(R.string.temp_in_hotlist))) {
                    performTempHotListAction();
                } else if (actionTag.equalsIgnoreCase(getString(R.string.update_driver_in_mobile))) {
                    performUpdateDriverMobileAction();
                }
                dialog.dismiss();
            });
            // Back dismisses the dialog. Returning true for every key also consumes all other keys
            // while the dialog is open.
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogInterface.dismiss();
                }
                return true;
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * This is the unblock confirmation. OK builds the unblock request from the card when a network
     * is available, and otherwise shows a no-connection error. The dialog closes in both cases.
     */
    private void showConfirmationDialogTwoButton(String title, String message) {
        final MaterialDialog dialog;
        try {
            dialog = new MaterialDialog.Builder(GenericSnackBar.this)
                    .customView(R.layout.dialog_with_two_button, false)
                    .show();
            View view = dialog.getCustomView();
            dialog.setCanceledOnTouchOutside(false);
            TextView title_of_dialog = view.findViewById(R.id.dialog_title);
            TextView message_of_dialog = view.findViewById(R.id.message_field_edt);
            AppCompatButton cancel_button = view.findViewById(R.id.cancel_action);
            AppCompatButton submit_button = view.findViewById(R.id.submit_button);
            submit_button.setText(getString(R.string.ok));
            message_of_dialog.setText(message);
            title_of_dialog.setText(title);
            cancel_button.setOnClickListener(view1 -> dialog.dismiss());
            submit_button.setOnClickListener(view1 -> {
                if (Utils.isNetworkAvailable(mContext)) {
                    // The map is stored in unblockCardMapData so that case 0 of onLoginSuccess can
                    // send it again after a re-login.
                    unblockCardMapData = new HashMap<String, String>();
                    unblockCardMapData.put("UserKey", PreferenceManager.getInstance().getUserKey());
                    unblockCardMapData.put("AgentInfo", Constant.AGENT_INFO_VALUE);
                    unblockCardMapData.put("CardPan", custCardInfoListData.getCardNumber());
                    unblockCardMapData.put("VehicleNumber", custCardInfoListData.getVehicleNumber());
                    unblockCardNetworkCallHandler.unblockCard(unblockCardMapData);
                } else {
                    showDialogSingleButton(getString(R.string.error),getString(R.string.no_internet_connection), "");
                }
                dialog.dismiss();
            });
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogInterface.dismiss();
                }
                return true;
            });
        } catch (Exception ignored) {
        }
    }

    //Reset Pin
    @Override
    public void onResetPinSuccess(GenericResponse genericResponse) {
        // Hides the progress bar that onActivityResult showed before calling resetPIN or
        // resetPINVirtualCard.
        progressBar.setVisibility(View.GONE);
        showDialogSingleButton(getString(R.string.status), genericResponse.getMessage(), "");
        IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Reset virtual pin success", "message :" + genericResponse.getMessage());
    }

    @Override
    public void onResetPinFailure(String message, boolean reLogin) {
        progressBar.setVisibility(View.GONE);
        if (reLogin) {
            from = "On Reset Pin";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Reset virtual pin failed", "Error message :" + message);
            // The reset-virtual-PIN tag makes the dialog button call performResetPINAction again,
            // which reopens ResetPINActivity.
            showDialogSingleButton(getString(R.string.status), message, getString(R.string.reset_virtual_pin));
        }
    }


    @Override
    public void onGenerateCriticalKeySuccess(ResponseGenerateCriticalKey responseGenerateCriticalKey) {
        if (responseGenerateCriticalKey != null) {
            if (responseGenerateCriticalKey.getStatusCode().equals("0")) {
                CriticalKeyReqId = responseGenerateCriticalKey.getCriticalKeyReqID();
                Intent intent = new Intent(mContext, OtpVerificationActivity.class);
                intent.putExtra("MessageOtpRemaining", responseGenerateCriticalKey.getMessage1());
                intent.putExtra("MessageOtpGenerate", responseGenerateCriticalKey.getMessage());
                intent.putExtra("title", "OTP Verification for Critical Key");
                intent.putExtra("CriticalKeyReqId", responseGenerateCriticalKey.getCriticalKeyReqID());
                intent.putExtra("tabName", tabName);
                startActivityForResult(intent, CODE_GENERATE_CRITICAL_KEY_TYPE);
            } else if (responseGenerateCriticalKey.getStatusCode().equals("1")) {
                // The "generateCriticalKey" tag matches none of the retry branches in
                // showDialogSingleButton, so this button only dismisses.
                showDialogSingleButton(mContext.getResources().getString(R.string.failed), responseGenerateCriticalKey.getMessage(), "generateCriticalKey");
            }
        }
    }

    @Override
    public void onGenerateCriticalKeyFailure(String message, boolean reLogin) {
        stopDialog();
        if (reLogin) {
            from = "Generate Critical Key";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            showDialogSingleButton(mContext.getResources().getString(R.string.failed), message, "");
        }
    }

    @Override
    public void onValidateCriticalKeySuccess(ResponseValidateCriticalKey responseValidateCriticalKey) {
        stopDialog();
        if (responseValidateCriticalKey != null) {
            if (responseValidateCriticalKey.getStatusCode().equals("0")) {
                dialogCriticalKeyOtp.dismiss();
                stopDialog();
                preferenceManager.setCriticalActionKey(responseValidateCriticalKey.getCriticalActionKey());
                resetPinNetworkCallHandler.resetPIN(getResetPinParam(cardPIN));
            } else if (responseValidateCriticalKey.getStatusCode().equals("1")) {
                ToastUtils.showShortToast((Activity) mContext, responseValidateCriticalKey.getMessage());
            }
        }
    }

    @Override
    public void onValidateCriticalKeyFailure(String message, boolean reLogin) {
        stopDialog();
        if (reLogin) {
            from = "Validate Critical Key";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        }
    }

    /**
     * Builds the OTP entry dialog and stores it in dialogCriticalKeyOtp. The submit button sends
     * the validate request with the OTP collected by the TextWatcher. The title, message and
     * actionTag come from the caller, and actionTag is not read.
     */
    private void showDialogOtpInputBox(String title, String msg, String actionTag) {
        PinView pinView;
        AppCompatButton submit_button;
        View view = null;
        final MaterialDialog.Builder mBuilder;
        final MaterialDialog dialog;
        try {
            mBuilder = new MaterialDialog.Builder(mContext)
                    .customView(R.layout.dialog_title_single_input_box, false);
            dialog = mBuilder.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialogCriticalKeyOtp = dialog;
            view = dialogCriticalKeyOtp.getCustomView();
            dialog.setCanceledOnTouchOutside(false);
            TextView title_of_dialog = view.findViewById(R.id.dialog_title);
            TextView message_of_dialog = view.findViewById(R.id.dialog_message);
            submit_button = view.findViewById(R.id.action_btn);
            pinView = view.findViewById(R.id.pin_view);
            pinView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // submit is enabled only once the full 6-digit OTP is entered
                    if (charSequence.length() == 6) {
                        submit_button.setClickable(true);
                        submit_button.setEnabled(true);
                        submit_button.setAlpha(1.0f);
                        // Example: typing the sixth digit enables submit at full opacity and
                        // closes the keyboard. Deleting one digit brings the length back to five,
                        // so the button is disabled and dimmed to 0.5.
                        KeyboardUtils.close((Activity) mContext);

                    } else {
                        submit_button.setClickable(false);
                        submit_button.setEnabled(false);
                        submit_button.setAlpha(0.5f);

                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Saves the text after every edit, so StrCriticalKeyOtp always holds what is
                    // currently in the PIN view.
                    StrCriticalKeyOtp = editable.toString();
                    KeyboardUtils.close((Activity) mContext);
                }
            });

            title_of_dialog.setText(title);
            message_of_dialog.setText(msg);
            submit_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no network, the tap does nothing and shows no message.
                    if (Utils.isNetworkAvailable(mContext)) {
                        showProgressDialog();
                        resetPinNetworkCallHandler.validateCricicalKey(getRequestParamsForValidateCriticalKey());
                    }

                }
            });
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Every branch then reads extras from data, so the returning
        // screen must set a result intent together with OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_RESET_PIN_TYPE) {
                String status = data.getStringExtra("status");
                String errorMessage = data.getStringExtra("errorMessage");
                String actionTag = data.getStringExtra("actionTag");
                // This local tabName hides the field. The endpoint choice below uses the tab name
                // returned by ResetPINActivity.
                String tabName = data.getStringExtra("tabName");
                cardPIN = data.getStringExtra("cardPIN");

                if (status.equalsIgnoreCase(mContext.getResources().getString(R.string.ok))) {

                    // With no stored critical key, the PIN is kept in cardPIN and the key is
                    // generated first. The reset is then sent from the
                    // CODE_GENERATE_CRITICAL_KEY_TYPE branch after OTP verification.
                    if (preferenceManager.getCriticalActionKey().equalsIgnoreCase("")) {
                        resetPinNetworkCallHandler.generateCricicalKey(getRequestParamsForGenerateCriticalKey());
                    } else {
                        // Manage cards use resetPIN. Any other returned tab uses
                        // resetPINVirtualCard.
                        if (tabName.equalsIgnoreCase(getString(R.string.manage_cards))) {
                            progressBar.setVisibility(View.VISIBLE);
                            resetPinNetworkCallHandler.resetPIN(getResetPinParam(cardPIN));
                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                            resetPinNetworkCallHandler.resetPINVirtualCard(getResetPinParam(cardPIN));
                        }
                    }
                } else {
                    // A status other than ok is shown with the returned actionTag, which can make
                    // the dialog button retry the action.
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
                updatedMobileNumber = data.getStringExtra("mobileNumber");
                if (status.equalsIgnoreCase(mContext.getResources().getString(R.string.ok))) {
                    performUpdateMobileNumberAPIHit(updatedMobileNumber);
                } else {
                    showDialogSingleButton(status, errorMessage, actionTag);
                }
            }
            else if (requestCode == CODE_GENERATE_CRITICAL_KEY_TYPE) {
                // This is the last step of the key flow. It uses the cardPIN saved from the reset
                // result and sends the reset with whatever critical key preferences now hold.
                String tabName = data.getStringExtra("tabName");
                if (tabName.equalsIgnoreCase(getString(R.string.manage_cards))) {
                    progressBar.setVisibility(View.VISIBLE);
                    resetPinNetworkCallHandler.resetPIN(getResetPinParam(cardPIN));
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    resetPinNetworkCallHandler.resetPINVirtualCard(getResetPinParam(cardPIN));
                }
            }
        }
    }

    /**
     * Builds the reset request for the current card. The critical key is read from preferences at
     * call time, so a key saved just before the call is included. mapDataResetPin is replaced on
     * every call.
     */
    private Map<String, String> getResetPinParam(String cardPIN) {
        mapDataResetPin = new HashMap<String, String>();
        mapDataResetPin.put("UserKey", PreferenceManager.getInstance().getUserKey());
        mapDataResetPin.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        mapDataResetPin.put("CustomerId", PreferenceManager.getInstance().getCustomerID());
        mapDataResetPin.put("CardNumber", custCardInfoListData.getCardNumber());
        mapDataResetPin.put("CardPin", cardPIN);
        mapDataResetPin.put("CriticalActionKey", preferenceManager.getCriticalActionKey());
        return mapDataResetPin;
    }


    /**
     * Builds the same card and PIN fields as getResetPinParam but sends them without a
     * CriticalActionKey entry. When no key is stored, it starts key generation and does not send
     * the map.
     */
    public void resetCardPIN(String cardPIN) {
        mapDataResetPin = new HashMap<String, String>();
        mapDataResetPin.put("UserKey", PreferenceManager.getInstance().getUserKey());
        mapDataResetPin.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        mapDataResetPin.put("CustomerId", PreferenceManager.getInstance().getCustomerID());
        mapDataResetPin.put("CardNumber", custCardInfoListData.getCardNumber());
        mapDataResetPin.put("CardPin", cardPIN);

        if (preferenceManager.getCriticalActionKey().equalsIgnoreCase("")) {
            resetPinNetworkCallHandler.generateCricicalKey(getRequestParamsForGenerateCriticalKey());
        } else {
            resetPinNetworkCallHandler.resetPIN(mapDataResetPin);
        }
    }

    private JsonObject getRequestParamsForGenerateCriticalKey() {
        JsonObject mJsonObject = new JsonObject();
        mJsonObject.addProperty("UserKey", PreferenceManager.getInstance().getUserKey());
        mJsonObject.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        return mJsonObject;
    }

    /**
     * Depends on earlier steps. CriticalKeyReqId is set by onGenerateCriticalKeySuccess and
     * StrCriticalKeyOtp by the PIN view's TextWatcher.
     */
    private JsonObject getRequestParamsForValidateCriticalKey() {
        JsonObject mJsonObject = new JsonObject();
        mJsonObject.addProperty("UserKey", PreferenceManager.getInstance().getUserKey());
        mJsonObject.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        mJsonObject.addProperty("CriticalKeyReqID", CriticalKeyReqId);
        mJsonObject.addProperty("CriticalKeyOTP", StrCriticalKeyOtp);
        return mJsonObject;
    }

    // Add hot list
    public void addHotListAPIHit(String reason) {
        mapDataAddHotList = new HashMap<String, String>();
        mapDataAddHotList.put("UserKey", PreferenceManager.getInstance().getUserKey());
        mapDataAddHotList.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        mapDataAddHotList.put("VehicleNumber", custCardInfoListData.getVehicleNumber());
        mapDataAddHotList.put("CardPan", custCardInfoListData.getCardNumber());
        mapDataAddHotList.put("Reason", reason);
        tempHotListNetworkCallHandler.addHotList(mapDataAddHotList);
    }

    @Override
    public void onAddHotListSuccess(GenericResponse tempHotListResponse) {
        showDialogSingleButton(mContext.getResources().getString(R.string.status), tempHotListResponse.getMessage(), "");
        IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Hotlist success", "message :" + tempHotListResponse.getMessage());
    }

    @Override
    public void onAddHotListFailure(String message, boolean reLogin) {
        if (reLogin) {
            from = "On Add HotList";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Hotlist failed", "Error message :" + message);
            showDialogSingleButton(mContext.getResources().getString(R.string.status), message, "");
        }
    }


    //Update mobile number
    public void performUpdateMobileNumberAPIHit(String mobileNumber) {
        mapDataUpdateMobile = new HashMap<String, String>();
        mapDataUpdateMobile.put("UserKey", PreferenceManager.getInstance().getUserKey());
        mapDataUpdateMobile.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        mapDataUpdateMobile.put("VehicleNumber", custCardInfoListData.getVehicleNumber());
        mapDataUpdateMobile.put("CardPan", custCardInfoListData.getCardNumber());
        mapDataUpdateMobile.put("MobileNumber", mobileNumber);
        updateMobileNumberNetworkCallHandler.updateMobileNumber(mapDataUpdateMobile);
    }

    /**
     * Marks the first grid item whose name matches the call-driver string by calling
     * setHide(true), refreshes the grid and tells the application about the updated card, then
     * stops. If no item matches, nothing changes.
     */
    public void updateCallDriverOptionInList() {
        for (int i = 0; i < commonGridModelArrayList.size(); i++) {
            if (commonGridModelArrayList.get(i).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.call_driver))) {
                commonGridModelArrayList.get(i).setHide(true);
                commonGridViewAdapter.notifyDataSetChanged();
                try {
                    IOCLXtraPowerApplication.getInstance().notifyUpdateMobileNumberNotifier(custCardInfoListData);
                } catch (Exception ignore) {

                }
                break;
            }
        }
    }

    @Override
    public void onUpdateMobileNumberSuccess(GenericResponse mUpdateMobileNumberResponse) {
        // The number comes from updatedMobileNumber because the response is not read for it. It
        // must be copied into the card before updateCallDriverOptionInList passes the card to the
        // notifier.
        custCardInfoListData.setMobileNo(updatedMobileNumber);
        updateCallDriverOptionInList();
        showDialogSingleButton(mContext.getResources().getString(R.string.status), mUpdateMobileNumberResponse.getMessage(), "");
        IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Driver mobile update success", "message :" + mUpdateMobileNumberResponse.getMessage());
    }

    @Override
    public void onUpdateMobileNumberFailure(String message, boolean reLogin) {
        if (reLogin) {
            from = "On Update Mobile Number";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            showDialogSingleButton(mContext.getResources().getString(R.string.status), message, "");
            IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Driver mobile update failed", "message :" + message);
        }
    }

    /**
     * Asks for confirmation before closing the trip, using the trip id from whichever telematics
     * model is set. Card tabs do nothing.
     */
    public void closeTrip() {
        if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.trips))) {
            showDialogforStartAndTrip(mContext.getResources().getString(R.string.confirm),
                    mContext.getResources().getString(R.string.close_trip_text),
                    "close", tripListResponse.getTripId());
        } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.list))) {
            showDialogforStartAndTrip(mContext.getResources().getString(R.string.confirm),
                    mContext.getResources().getString(R.string.close_trip_text),
                    "close", realTimeDetailsResponce.getTripId());
        }
    }

    /**
     * The trips tab confirms and starts the trip by id. The list tab skips confirmation and moves
     * the telematics pager through tripSearch.
     */
    public void startTrip() {
        if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.trips))) {
            showDialogforStartAndTrip(mContext.getResources().getString(R.string.confirm),
                    mContext.getResources().getString(R.string.start_trip_text),
                    "start", tripListResponse.getTripId());
        } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.list))) {
            tripSearch(realTimeDetailsResponce.getVehicleNo());
        }
    }

    /**
     * Switches the telematics pager to page index 2 and closes the sheet. If that call throws,
     * finish is skipped and the sheet stays open.
     */
    public void tripSearch(String vehicleNo) {
        try {
            overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
            TelematicsTabsActivity.getInstance().viewPager.setCurrentItem(2);
            finish();
        } catch (Exception ignored) {
        }
    }

    /**
     * Card tabs start CreateTripActivity without a vehicle number extra.
     */
    public void createTrip() {
        try {
            Intent intent = new Intent(mContext, CreateTripActivity.class);
            if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.trips))) {
                intent.putExtra("vehiclenumber", tripListResponse.getVehicleNum());
            } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.list))) {
                intent.putExtra("vehiclenumber", realTimeDetailsResponce.getVehicleNo());
            }
            startActivity(intent);
            overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
            finish();
        } catch (Exception ignored) {
        }
    }

    /**
     * Confirms and then sends a start or close request for tripID, with the telematics key from
     * preferences. The id is turned into text with String.valueOf, so a null Integer becomes
     * "null". The sheet finishes right after the request is sent, before any response arrives.
     */
    private void showDialogforStartAndTrip(String title, String message, String action, Integer tripID) {
        final MaterialDialog dialog;
        try {
            dialog = new MaterialDialog.Builder(mContext)
                    .customView(R.layout.dialog_with_two_button, false)
                    .show();
            View view = dialog.getCustomView();
            dialog.setCanceledOnTouchOutside(false);
            TextView title_of_dialog = view.findViewById(R.id.dialog_title);
            TextView message_of_dialog = view.findViewById(R.id.message_field_edt);
            AppCompatButton cancel_button = view.findViewById(R.id.cancel_action);
            AppCompatButton submit_button = view.findViewById(R.id.submit_button);
            cancel_button.setText(mContext.getResources().getString(R.string.no));
            submit_button.setText(mContext.getResources().getString(R.string.yes));
            message_of_dialog.setText(message);
            title_of_dialog.setText(title);
            cancel_button.setOnClickListener(view1 -> dialog.dismiss());
            submit_button.setOnClickListener(view1 -> {
                if (action.equalsIgnoreCase("start")) {
                    dialog.dismiss();
                    startAndCloseTripNetworkCallHandler.startTrip(preferenceManager.getTelematicsKey(),
                            String.valueOf(tripID));
                } else if (action.equalsIgnoreCase("close")) {
                    dialog.dismiss();
                    startAndCloseTripNetworkCallHandler.endTrip(preferenceManager.getTelematicsKey(),
                            String.valueOf(tripID));
                }
                // This runs for every yes tap. With an action other than "start" or "close", no
                // request is sent but the sheet still closes.
                overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
                finish();

            });
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogInterface.dismiss();
                }
                return true;
            });
        } catch (Exception ignored) {
        }
    }


    /**
     * The list tab shares the location it already holds. The trips tab first fetches the vehicle's
     * latest position, and the sharing then happens in onSingleVehicleDetailsSuccess. When offline
     * on the trips tab, nothing happens.
     */
    public void shareLocation() {
        PerformanceSummaryNetworkCallhandler performanceSummaryNetworkCallhandler = new PerformanceSummaryNetworkCallhandler(this, this);
        if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.list))) {
            String vehicleNo = realTimeDetailsResponce.getVehicleNo();
            String lat = String.valueOf(realTimeDetailsResponce.getLatitude());
            String lng = String.valueOf(realTimeDetailsResponce.getLongitude());
            String lastrxtime = DateUtils.convertTimeStampToDateWithoutSecond(realTimeDetailsResponce.getLastrxtime());

            Utils.shareLocation(mContext, vehicleNo, lastrxtime, lat, lng);

        } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.trips))) {
            if (Utils.isOnline(mContext)) {
                showDialog();
                performanceSummaryNetworkCallhandler.singleVehicleDetailsApi(preferenceManager.getTelematicsKey(), tripListResponse.getVehicleNum());
            }
        }
    }

    public void routePlayback() {
        Intent intent = new Intent(GenericSnackBar.this, RoutePlayBackWithChartActivity.class);
        if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.list))) {
            intent.putExtra("vehicleId", realTimeDetailsResponce.getVehicleId());
            intent.putExtra("vehiclenumber", realTimeDetailsResponce.getVehicleNo());
        } else if (tabName.equalsIgnoreCase(getString(R.string.trips))) {
            // The trip's vehicle id is wrapped in String.valueOf so it is sent as a String extra.
            intent.putExtra("vehicleId", String.valueOf(tripListResponse.getVehicleId()));
            intent.putExtra("vehiclenumber", tripListResponse.getVehicleNum());
        }

        startActivity(intent);
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        finish();
    }

    /**
     * Both telematics tabs move the existing pager to page index 3. Manage cards open
     * TelematicsTabsActivity. Virtual cards only close the sheet.
     */
    public void viewInMap() {
        if (tabName.equalsIgnoreCase(getString(R.string.list))) {
            TelematicsTabsActivity.getInstance().viewPager.setCurrentItem(3);
        } else if (tabName.equalsIgnoreCase(getString(R.string.trips))) {
            TelematicsTabsActivity.getInstance().viewPager.setCurrentItem(3);
        } else if (tabName.equalsIgnoreCase(getString(R.string.manage_cards))) {
            Intent intent = new Intent(mContext, TelematicsTabsActivity.class);
            mContext.startActivity(intent);
        } else if (tabName.equalsIgnoreCase(getString(R.string.virtual_cards))) {

        }
        overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
        finish();
    }

    @Override
    public void onStartTripSuccess(String message) {
        ToastUtils.showShortToast(GenericSnackBar.this, message);
        // After the toast, the application's trip-refresh notifier is called.
        IOCLXtraPowerApplication.getInstance().notifyTripRefreshNotifier();
    }

    @Override
    public void onCloseTripSuccess(String message) {
        ToastUtils.showShortToast(GenericSnackBar.this, message);
        IOCLXtraPowerApplication.getInstance().notifyTripRefreshNotifier();
    }

    @Override
    public void onStartAndCloseTripFailure(String errorMessage, boolean isNeedLogin) {
        // Only shows the message as a toast. This failure path does not set `from` and starts no
        // re-login.
        ToastUtils.showShortToast(GenericSnackBar.this, errorMessage);
    }

    /**
     * Replaces any visible progress dialog with a non-cancellable one that shows the
     * location-fetch message. The older one is dismissed first so only one is ever referenced.
     */
    private void showDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ignore) {
        }
        progressDialog = new ProgressDialog(mContext, R.style.MyThemeDialog);
        progressDialog.setMessage("Fetching last reported location...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Works like showDialog but with an empty message. It is used while the critical-key OTP is
     * being validated.
     */
    private void showProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ignore) {
        }
        progressDialog = new ProgressDialog(mContext, R.style.MyThemeDialog);
        progressDialog.setMessage("");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void stopDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The new login is saved before the replay, and the rebuilt generate-key request reads the
        // user key from preferences. Maps replayed from fields still hold the values captured when
        // they were first built.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        try {
            int from_type = -1;
            // Two-step mapping: `from` is first turned into a number, and only the number picks
            // the request to replay. Any `from` value not listed here, including "Validate
            // Critical Key", maps to -1 and replays nothing. Case 3 also replays nothing.
            // A new sign-in clears the critical key, so a reset starts again from the key.
            switch (from) {
                case "On Unblock Card":
                    from_type = 0;
                    break;
                case "On Add HotList":
                    from_type = 1;
                    break;
                case "On Update Mobile Number":
                    from_type = 2;
                    break;
                case "On StartAndClose Trip":
                    from_type = 3;
                    break;
                case "On Reset Pin":
                case "Generate Critical Key":
                    from_type = 4;
                    break;
                default:
                    break;
            }
            switch (from_type) {
                case 0:
                    unblockCardNetworkCallHandler.unblockCard(unblockCardMapData);
                    break;
                case 1:
                    tempHotListNetworkCallHandler.addHotList(mapDataAddHotList);
                    break;
                case 4:
                    resetPinNetworkCallHandler.generateCricicalKey(getRequestParamsForGenerateCriticalKey());
                    break;
                // After sending the mobile update, control continues into case 3 and default,
                // which only break.
                case 2:
                    updateMobileNumberNetworkCallHandler.updateMobileNumber(mapDataUpdateMobile);
                case 3:
                default:
                    break;

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoginFailure(String message) {
        // Only the invalid user or password message logs the user out and opens the login screen.
        // Any other login failure is ignored.
        if (message != null && message.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        }
    }

    @Override
    public void onSingleVehicleDetailsSuccess(SingleVehicleDetailsResponse singleVehicleDetailsResponse) {
        stopDialog();
        try {
            String vehicleNo = singleVehicleDetailsResponse.getVehicleNo();
            String lat = String.valueOf(singleVehicleDetailsResponse.getLatitude());
            String lng = String.valueOf(singleVehicleDetailsResponse.getLongitude());
            String lastrxtime = DateUtils.convertTimeStampToDateWithoutSecond(Long.parseLong(singleVehicleDetailsResponse.getLastrxtime()));
            Utils.shareLocation(mContext, vehicleNo, lastrxtime, lat, lng);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSingleGetMonthFailure(String errorMessage, boolean isNeedLogin) {
        stopDialog();
        try {
            ToastUtils.showShortToast((Activity) mContext, "Not able to fetch last reported location");
        } catch (Exception e) {
        }
    }

    /**
     * The hotlist-reason callbacks are required by TempHotListNetworkCallbackHandler. This sheet
     * receives its reason from TempHotListActivity instead, so they do nothing.
     */
    @Override
    public void onGetHotListReasonFailure(String message, boolean reLogin) {
        //nothing to do
    }

    @Override
    public void onGetHotListReasonSuccess(GetHotlistReason getHotlistReason) {
        //nothing to do
    }

    /**
     * The performance-summary callbacks are required because shareLocation builds a
     * PerformanceSummaryNetworkCallhandler with this activity as its callback. Only the
     * single-vehicle result is used, so these do nothing.
     */
    @Override
    public void onGetPerformanceSummmaryDrivingStatisticsSuccess(PerformanceSummaryDrivingStatistics performanceSummaryDrivingStatistics) {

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
    public void onGetPerformanceSummmarySuccessTrip(PerformanceSummaryTripResponse performanceSummaryTripResponse) {


    }

    @Override
    public void onGetPerformanceSummaryFailure(String message, boolean reLogin) {

    }

    /**
     * The unlock-user OTP callbacks come with LoginNetworkCallbackHandler. This sheet only re-logs
     * in, so they are left empty.
     */
    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String message) {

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
