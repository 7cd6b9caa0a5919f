/*
 * Drives the home dashboard. It builds a grid of menu shortcuts, shows the card-account balance
 * and points, and reacts to the network call handlers whose callback interfaces the fragment
 * implements. The views bound in onCreateView are filled when populateCustomerBalanceInfo or
 * updateTotalPointsToRedeem is called, and refreshes are handed to MainActivity.hitNetworkCall.
 * Two string fields carry state between calls: from records which request failed on an expired
 * login so onLoginSuccess can resume it, and from2 marks a visit to the recharge screen so
 * onResume refreshes afterwards. Users flagged as telematics-only get masked balance text and
 * disabled recharge and redeem controls.
 */
package com.ralrerel.iocl.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.activities.dialog.ModifyLimitUnblockPinActivity;
import com.ralrerel.iocl.activities.recharge.RechargeActivity;
import com.ralrerel.iocl.activities.redeem.RedeemOptionsActivity;
import com.ralrerel.iocl.adapter.AutoCompleteAdapter;
import com.ralrerel.iocl.adapter.DashBoardRecyclerGridViewAdapter;
import com.ralrerel.iocl.interfaces.PopulateCustomerBalanceInfo;
import com.ralrerel.iocl.interfaces.UpdateTotalPointsToRedeemNotifier;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.cards.CardsNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.VehicleIdAndCustomerIdCallBackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.unblockcard.UnblockCardNetworkCallbackHandler;
import com.ralrerel.iocl.model.Cards.GetCardsListBean;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.GetCustomerBalanceInfoResponse;
import com.ralrerel.iocl.model.customemenu.MenuList;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.cards.CustomerAllCardsNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.VehicleAndCustomerIdNetworkCallbackHandler;
import com.ralrerel.iocl.networkcallhandler.unblockcard.UnblockCardNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.CheckMenuPermission;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.SimpleDividerItemDecoration;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The fragment is its own listener for unblock-card, customer-id, login, card-list, balance and
 * points callbacks. Every handler created in onCreateView reports back to the methods below, and
 * those methods touch views, so they rely on binding having run.
 */
public final class DashboardFragment extends Fragment implements PopulateCustomerBalanceInfo, UnblockCardNetworkCallbackHandler, VehicleIdAndCustomerIdCallBackHandler, LoginNetworkCallbackHandler, CardsNetworkCallbackHandler, UpdateTotalPointsToRedeemNotifier {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.totalPointsTV)
    TextView mTotalPointsTV;
    @BindView(R.id.minPointsToRedeemTV)
    TextView mMinPointsToRedeemTV;
    @BindView(R.id.ccmsBalanceValueTV)
    TextView mCcmsBalanceValueTV;

    @BindView(R.id.points_layout)
    LinearLayout points_layout;
    @BindView(R.id.redeemLL)
    LinearLayout redeemLL;
    @BindView(R.id.rechargeBtn)
    AppCompatButton rechargeBtn;


    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Set from getActivity() in onCreateView and used for resources, intents, dialogs and casts to
     * Activity, so any method that uses it needs the view to have been created first.
     */
    private Context mContext;

    UnblockCardNetworkCallHandler unblockCardNetworkCallHandler;

    AutoCompleteAdapter adapter;

    /**
     * Request codes passed to startActivityForResult. Both actions open
     * ModifyLimitUnblockPinActivity, so onActivityResult uses these codes to tell a modify-limit
     * result from an unblock-PIN result.
     */
    private final int CODE_MODIFY_LIMIT_TYPE = 601, CODE_UNBLOCK_PIN_TYPE = 602;
    private PreferenceManager preferenceManager;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    CustomerAllCardsNetworkCallHandler customerAllCardsNetworkCallHandler;

    /**
     * Filled in onCreateView and handed to the grid adapter, which is given this same list object.
     */
    ArrayList<MenuList> dashBoardItems = new ArrayList<>();

    /**
     * from names the request to resume after a re-login ("UnblockCard" or "Get Customer All Cards
     * DashBoard"). from2 becomes "RechargeActivity" once recharge is opened. inputString holds the
     * card or vehicle number for a pending unblock so that it survives the login round trip.
     */
    private String from = "", from2 = "", inputString = "";

    public DashboardFragment() {
    }

    /**
     * The context argument is not read; the fragment is created with no arguments.
     */
    public static DashboardFragment newInstance(Context mContext) {
        return new DashboardFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = PreferenceManager.getInstance();
        // The instance is retained, so fields such as dashBoardItems, from and from2 keep their
        // values across configuration changes. That is why onCreateView clears the menu list
        // before refilling it.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            //login token expired or not
            if (Utils.checkTelematicsTokenValidity()) {
                // When the telematics token check passes and the device is online, a fresh login
                // is sent. onLoginSuccess or onLoginFailure then stops the spinner started here.
                if (Utils.isNetworkAvailable(getActivity())) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
                }
            }
            // from2 is not cleared anywhere in this class. After the first trip to recharge, every
            // later resume asks MainActivity for a balance refresh. The spinner is stopped
            // directly when offline or for telematics-only users, because no call is made in those
            // cases.
            if (from2.equalsIgnoreCase("RechargeActivity")) {
                if (Utils.isNetworkAvailable(getActivity())) {
                    if (!preferenceManager.getIsOnlyTelematicsUser()) {
                        mSwipeRefreshLayout.setRefreshing(true);
                        ((MainActivity) requireActivity()).hitNetworkCall(true);
                    } else {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        } catch (Exception e) {
        }
        // Screen tracking sits outside the try block, so it runs even if the refresh logic throws.
        IOCLXtraPowerApplication.getInstance().trackScreen("Home");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the points listener registered in onCreateView, so the application object no
        // longer calls this fragment after it is destroyed.
        IOCLXtraPowerApplication.getInstance().removeUpdateTotalPointsToRedeem(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.dashboard_fragment, container, false);
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_indicator_color);
        // Registers for points updates. updateTotalPointsToRedeem writes to mTotalPointsTV, so
        // this registration comes after ButterKnife binding.
        IOCLXtraPowerApplication.getInstance().addUpdateTotalPointsToRedeem(this);
        unblockCardNetworkCallHandler = new UnblockCardNetworkCallHandler(this);
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, getActivity());
        customerAllCardsNetworkCallHandler = new CustomerAllCardsNetworkCallHandler(this);

        // Telematics-only users get the "Telematics" menu set; everyone else gets the
        // "DashboardMenu" set.
        dashBoardItems.clear();
        if (!preferenceManager.getIsOnlyTelematicsUser()) {
            dashBoardItems.addAll(Utils.getSideAndDashboardMenuItems(mContext, "DashboardMenu"));
        } else {
            dashBoardItems.addAll(Utils.getSideAndDashboardMenuItems(mContext, "Telematics"));
        }
        // Walking backwards lets remove(i) run without shifting items not yet visited. For a
        // "Driver" customer the "Telematics" and "Modify Limits" shortcuts are dropped; for any
        // other customer type nothing is removed.
        for (int i = dashBoardItems.size() - 1; i >= 0; i--) {
            if (preferenceManager.getCustomerType().equalsIgnoreCase("Driver")) {
                if (dashBoardItems.get(i).getMenuName().equalsIgnoreCase("Telematics") || dashBoardItems.get(i).getMenuName().equalsIgnoreCase("Modify Limits")) {
                    dashBoardItems.remove(i);
                }
            }
        }
        setupRecyclerView();

        swipeListener();
        // Runs after setup because it may call disableUIOnlyTelematicsUser, which writes to the
        // bound views.
        hitCustomerIdApi();

        return rootView;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request types read the same extras; any result other than RESULT_OK is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_MODIFY_LIMIT_TYPE) {
                String status = data.getStringExtra("status");
                String errorMessage = data.getStringExtra("errorMessage");
                String actionTag = data.getStringExtra("actionTag");
                String cardPanVehicle = data.getStringExtra("cardPanVehicle");

                // A non-empty status means the dialog screen already has an outcome to show.
                // actionTag lets the button of the resulting dialog reopen the same screen.
                if (!status.equalsIgnoreCase("")) {
                    showDialogSingleButton(status, errorMessage, actionTag);
                }
            }
            if (requestCode == CODE_UNBLOCK_PIN_TYPE) {
                String status = data.getStringExtra("status");
                String errorMessage = data.getStringExtra("errorMessage");
                String actionTag = data.getStringExtra("actionTag");
                inputString = data.getStringExtra("cardPanVehicle");

                // For unblock PIN, an empty status means a card or vehicle number was entered. It
                // is kept in inputString and sent straight to the unblock request, while modify
                // limit has no such follow-up.
                if (!status.equalsIgnoreCase("")) {
                    showDialogSingleButton(status, errorMessage, actionTag);
                } else {
                    unblockCardNetworkHitNetworkCall(inputString);
                }
            }
        }
    }

    private void hitCustomerIdApi() {
        //check Internet connection
        if (Utils.isNetworkAvailable(mContext)) {
            // The customer ID is fetched only when none is stored yet; getCustomerId saves the
            // reply.
            if (preferenceManager.getCustomerID().equalsIgnoreCase("")) {
                VehicleAndCustomerIdNetworkCallbackHandler networkCallHandler = new VehicleAndCustomerIdNetworkCallbackHandler(this);
                networkCallHandler.getCustomerIdApi(preferenceManager.getTelematicsKey(), preferenceManager.getCustomerCode());
            }
            if (!preferenceManager.getIsOnlyTelematicsUser()) {
                // The card list lives in a static application-wide list, so it is requested only
                // while that list is empty. Once loaded, later views of the dashboard skip the
                // call.
                if (IOCLXtraPowerApplication.customerCardInfoCompleteList.size() == 0) {
                    customerAllCardsNetworkCallHandler.getCustomerAllCards(getCardsRequestParamsNonVirtual());
                }
            } else {
                //Only Telematics User
                ToastUtils.showLongToast((Activity) mContext, "Only Telematics User... ");
                // No balance or card call is made for these users, so without this the balance
                // views would stay empty.
                disableUIOnlyTelematicsUser();
            }
        }
    }

    private void disableUIOnlyTelematicsUser() {
        try {
            rechargeBtn.setEnabled(false);
            // Alpha 75 out of 255 dims the button background. Clicks are blocked by setEnabled,
            // not by the alpha.
            rechargeBtn.getBackground().setAlpha(75);
            redeemLL.setEnabled(false);

            mCcmsBalanceValueTV.setVisibility(View.VISIBLE);
            mTotalPointsTV.setVisibility(View.VISIBLE);
            mMinPointsToRedeemTV.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Masked placeholder text takes the place of the real balance, points and minimum, in
            // the same sentence layout that populateCustomerBalanceInfo uses.
            String ccmsBalance = mContext.getResources().getString(R.string.Rs) + " " + "XXXXX" + "." + "YY";
            SpannableString deviceNumberss = new SpannableString(ccmsBalance);
            // Same enlargement rule as in populateCustomerBalanceInfo: the span runs from index 2
            // up to the decimal point.
            deviceNumberss.setSpan(new RelativeSizeSpan(2f), 2, ccmsBalance.split("\\.")[0].length(), 0);
            mCcmsBalanceValueTV.setText(deviceNumberss);

            mTotalPointsTV.setText(mContext.getResources().getString(R.string.you_have) + " " + "AAAAAA" + " " + mContext.getResources().getString(R.string.points_in_your_account));
            mMinPointsToRedeemTV.setText("*" + mContext.getResources().getString(R.string.minimum) + " BBBB " + mContext.getResources().getString(R.string.points_required_for_redemption));
        } catch (Exception e) {
        }
    }

    /**
     * Pull-to-refresh asks MainActivity to reload. The spinner is stopped by
     * populateCustomerBalanceInfo or handleError, or directly below when no call is made.
     */
    private void swipeListener() {
        mSwipeRefreshLayout.setOnRefreshListener(
                () -> {
                    try {
                        if (Utils.isNetworkAvailable(getActivity())) {
                            if (!preferenceManager.getIsOnlyTelematicsUser()) {
                                ((MainActivity) getActivity()).hitNetworkCall(true);
                            } else {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        } else {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    } catch (Exception ignored) {
                    }
                });
    }

    private void setupRecyclerView() {
        try {
            // Drivers get a two-column grid; every other customer type gets three columns.
            if (preferenceManager.getCustomerType().equalsIgnoreCase("Driver")) {
                mRecyclerview.setLayoutManager(new GridLayoutManager(mRecyclerview.getContext(), 2));
            } else {
                mRecyclerview.setLayoutManager(new GridLayoutManager(mRecyclerview.getContext(), 3));
            }

            // A horizontal DividerItemDecoration draws lines between columns using the
            // vertical_divider drawable, and a SimpleDividerItemDecoration is added on top of it.
            // A failure here is swallowed, so the adapter is still attached below.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerview.getContext(), DividerItemDecoration.HORIZONTAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.vertical_divider));
            mRecyclerview.addItemDecoration(dividerItemDecoration);
            mRecyclerview.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        } catch (Exception ignored) {
        }

        // The adapter receives the menu list, this fragment and the preferences; it is set outside
        // the try so the grid fills even if layout setup threw.
        DashBoardRecyclerGridViewAdapter recyclerGridViewAdapter = new DashBoardRecyclerGridViewAdapter(getActivity(), dashBoardItems, this, preferenceManager);
        mRecyclerview.setAdapter(recyclerGridViewAdapter);
    }

    @Override
    public void populateCustomerBalanceInfo(GetCustomerBalanceInfoResponse getCustomerBalanceInfoResponse) {
        // Clears both loading indicators before the views are filled; that way, a parse failure
        // inside the try still leaves no spinner running.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
        mCcmsBalanceValueTV.setVisibility(View.VISIBLE);
        mTotalPointsTV.setVisibility(View.VISIBLE);
        mMinPointsToRedeemTV.setVisibility(View.VISIBLE);
        try {
            double amount = getCustomerBalanceInfoResponse.getCCMSBalance();
            // Two decimals with RoundingMode.DOWN truncate toward zero instead of rounding. For
            // example, 1234.567 becomes "1234.56" and 0.999 becomes "0.99".
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.DOWN);
            String number = df.format(amount);
            String ccmsBalance = mContext.getResources().getString(R.string.Rs) + " " + number;
            SpannableString deviceNumberss = new SpannableString(ccmsBalance);

            // The RelativeSizeSpan doubles the text from index 2 up to the decimal point, so the
            // whole-rupee part is enlarged and the decimals stay normal size. If the currency
            // string is one character plus a space, 1234.56 gives a prefix before the point that
            // is 6 characters long, so indexes 2 to 5, the four digits, are enlarged.
            deviceNumberss.setSpan(new RelativeSizeSpan(2f), 2, ccmsBalance.split("\\.")[0].length(), 0);
            mCcmsBalanceValueTV.setText(deviceNumberss);

            mTotalPointsTV.setText(mContext.getResources().getString(R.string.you_have) + " " + getCustomerBalanceInfoResponse.getXtraPowerBalance().toString() + " " + mContext.getResources().getString(R.string.points_in_your_account));
            mMinPointsToRedeemTV.setText("*" + mContext.getResources().getString(R.string.minimum) + " " + getCustomerBalanceInfoResponse.getMinPointsRedeem().toString() + " " + mContext.getResources().getString(R.string.points_required_for_redemption));

            // Stored as strings in preferences, with the raw balance rather than the truncated
            // text, so the values are kept beyond this fragment's views.
            preferenceManager.setCCMSBalance("" + getCustomerBalanceInfoResponse.getCCMSBalance());
            preferenceManager.setTotalPointsToRedeem("" + getCustomerBalanceInfoResponse.getXtraPowerBalance());
            preferenceManager.setMinimumPointsToRedeem("" + getCustomerBalanceInfoResponse.getMinPointsRedeem());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showProgress() {
        // The null check skips the call when no view is bound.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleError() {
        mSwipeRefreshLayout.setRefreshing(false);
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.redeemLL)
    public void proceedToRedeem() {
        Intent in = new Intent(mContext, RedeemOptionsActivity.class);
        startActivity(in);
    }

    public void performUnblockPin() {
        // Each action opens the shared dialog screen only when the menu permission check allows
        // it. The title extra differs per action, and the request code routes the result back to
        // onActivityResult.
        if (CheckMenuPermission.isMenuAllowed("PIN Unblock", mContext)) {
            Intent in = new Intent(mContext, ModifyLimitUnblockPinActivity.class);
            in.putExtra("title", mContext.getResources().getString(R.string.unblock_card_pin));
            startActivityForResult(in, CODE_UNBLOCK_PIN_TYPE);
        }
    }

    public void performModifyLimit() {
        if (CheckMenuPermission.isMenuAllowed("Update Limits", mContext)) {
            Intent in = new Intent(mContext, ModifyLimitUnblockPinActivity.class);
            in.putExtra("title", mContext.getResources().getString(R.string.modify_limits));
            startActivityForResult(in, CODE_MODIFY_LIMIT_TYPE);
        }
    }

    private void showDialogSingleButton(String msgType, String msg, String action) {
        try {
            // One-button dialog for status and errors. The action string decides what the button
            // does: the modify-limits or unblock-PIN title reopens that screen, and any other
            // value, such as the empty string passed after network calls, only dismisses.
            final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                    .customView(R.layout.dialog_title_single_button, false)
                    .show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = dialog.getCustomView();
            dialog.setCanceledOnTouchOutside(false);

            TextView dialog_title = view.findViewById(R.id.dialog_title);
            TextView dialog_message = view.findViewById(R.id.dialog_message);
            AppCompatButton action_btn = view.findViewById(R.id.action_btn);

            dialog_title.setText(msgType);
            dialog_message.setText(msg);

            action_btn.setOnClickListener(view1 -> {
                if (action.equalsIgnoreCase(mContext.getResources().getString(R.string.modify_limits))) {
                    performModifyLimit();
                } else if (action.equalsIgnoreCase(mContext.getResources().getString(R.string.unblock_card_pin))) {
                    performUnblockPin();
                }

                dialog.dismiss();
            });

            // Back closes the dialog, and returning true consumes every key. Since touches outside
            // are disabled above, only back and the button close it.
            dialog.setOnKeyListener((arg0, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    arg0.dismiss();
                }
                return true;
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the unblock request from the stored user key and the entered text. It is public and
     * is also reached again from onLoginSuccess after a re-login.
     */
    public void unblockCardNetworkHitNetworkCall(String inputString) {
        Map<String, String> requestParams = new HashMap<>();

        requestParams.put("UserKey", PreferenceManager.getInstance().getUserKey());
        requestParams.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        // A value that Utils.isNumeric accepts and that is exactly 16 characters long is sent as
        // CardPan with an empty vehicle number. Anything else goes as VehicleNumber. So
        // "1234567812345678" is sent as a card, while a 15-digit number or text with letters is
        // sent as a vehicle.
        if (Utils.isNumeric(inputString) && inputString.length() == 16) {
            requestParams.put("CardPan", inputString);
            requestParams.put("VehicleNumber", "");
        } else {
            requestParams.put("CardPan", "");
            requestParams.put("VehicleNumber", inputString);
        }

        if (Utils.isNetworkAvailable(mContext)) {
            unblockCardNetworkCallHandler.unblockCard(requestParams);
        } else {
            // When offline, the request is dropped and an error dialog with no action is shown
            // instead.
            showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.no_internet_connection), "");
        }
    }

    @OnClick(R.id.rechargeBtn)
    public void proceedToRecharge() {
        Intent in = new Intent(mContext, RechargeActivity.class);
        //navigating to Recharge Screen
        in.putExtra("navigateFromDashboard", false);
        startActivity(in);

        // Set after startActivity, so the next onResume, on return from recharge, refreshes the
        // balance.
        from2 = "RechargeActivity";
    }

    @Override
    public void onUnblockCardSuccess(GenericResponse unblockCardResponse) {
        showDialogSingleButton(mContext.getResources().getString(R.string.status), unblockCardResponse.getMessage(), "");
        IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Card unblock success", "message :" + unblockCardResponse.getMessage());
    }

    @Override
    public void onUnblockCardFailure(String msg, boolean loginExpired) {
        // On an expired login the entered value is still in inputString, so onLoginSuccess resends
        // the same unblock request. Any other failure is logged as an event and shown in a dialog.
        if (loginExpired) {
            from = "UnblockCard";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Card unblock failed", "message :" + msg);
            showDialogSingleButton(mContext.getResources().getString(R.string.status), msg, "");
        }
    }

    @Override
    public void getVehicleId(String vehicleId) {

    }

    @Override
    public void getCustomerId(String customerId) {
        preferenceManager.setCustomerID(customerId);
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // Login replies from onResume and from the failure retries all end here. The response is
        // saved before any retried request reads the user key.
        Utils.saveLoginResponse(preferenceManager, loginResponse);
        mSwipeRefreshLayout.setRefreshing(false);
        try {
            // from selects what to retry. An unblock resets from and resends using inputString.
            // The card-list case reloads only if the global list is still empty and leaves from
            // unchanged. An empty from, as after a login started by onResume, does nothing.
            switch (from) {
                case "UnblockCard": {
                    from = "";
                    unblockCardNetworkHitNetworkCall(inputString);
                }
                break;
                case "Get Customer All Cards DashBoard": {
                    if (IOCLXtraPowerApplication.customerCardInfoCompleteList.size() == 0) {
                        customerAllCardsNetworkCallHandler.getCustomerAllCards(getCardsRequestParamsNonVirtual());
                    }
                }
                break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoginFailure(String msg) {
        // A wrong-password reply logs the user out at once. A migrated customer gets a dialog that
        // cannot be cancelled, and its only button logs out. Every other message only stops the
        // refresh spinner that onResume started.
        mSwipeRefreshLayout.setRefreshing(false);
        if (msg != null && msg.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            //logout and navigate to login screen again
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        } else if (msg != null && msg.equalsIgnoreCase(Constant.CUSTOMER_MIGRATED)) {
            Log.i("customer_migration", msg);
            //call the login screen
            try {
                final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                        .customView(R.layout.dialog_title_single_button, false)
                        .show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View view = dialog.getCustomView();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);

                TextView dialog_title = view.findViewById(R.id.dialog_title);
                TextView dialog_message = view.findViewById(R.id.dialog_message);
                AppCompatButton action_btn = view.findViewById(R.id.action_btn);
                action_btn.setText("ok");

                dialog_title.setText("Customer Migrated!");
                String message = "Migrated to XP plus! Reset password for initial login. Tick the checkbox to 'sign-in to XP plus' in the login screen.";
                dialog_message.setText(message);

                action_btn.setOnClickListener(view1 -> {
                    dialog.dismiss();
                    Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
                });
            } catch (Exception ignored) {
            }
        }
    }

    private Map<String, String> getCardsRequestParamsNonVirtual() {
        Map<String, String> requestParams = new HashMap<>();

        requestParams.put("UserKey", PreferenceManager.getInstance().getUserKey());
        requestParams.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        // Each card-list request from this fragment sends CardType "0" and an empty LastFetched.
        requestParams.put("CardType", "0");
        requestParams.put("LastFetched", "");

        return requestParams;
    }

    @Override
    public void onGetCustomerAllCardsSuccess(GetCardsListBean cardsListBean) {
        // Replaces the static list rather than appending, so a repeat load does not duplicate
        // cards. The list passes through Utils.setFavouritesInList before it is stored.
        IOCLXtraPowerApplication.customerCardInfoCompleteList.clear();
        IOCLXtraPowerApplication.customerCardInfoCompleteList.addAll(Utils.setFavouritesInList(cardsListBean.getCustCardInfoList()));

        // With from set here, a later onLoginSuccess reaches the card-list case, which skips the
        // request while the list is filled.
        from = "Get Customer All Cards DashBoard";
    }

    @Override
    public void onGetCustomerAllCardsFailure(String msg, boolean loginExpired) {
        // Only an expired login leads to a retry through login; any other failure is dropped
        // without a message.
        if (loginExpired) {
            from = "Get Customer All Cards DashBoard";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        }
    }

    @Override
    public void updateTotalPointsToRedeem(String totalPoints) {
        // Called through the application's points listener. It rewrites only the points line,
        // leaving the balance and minimum text untouched.
        mTotalPointsTV.setText(mContext.getResources().getString(R.string.you_have) + " " + totalPoints + " " + mContext.getResources().getString(R.string.points_in_your_account));
    }

    @Override
    public void onUnlockUserFailure(String msg) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String msg) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String msg) {

    }

    @Override
    public void onVehicleIdAndCustomerIdCallBackFailure(String msg, boolean loginExpired) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel unlockUserOtpValidateResponse) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel unlockUserOtpGenereateResponse) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel unlockUserCardResponse) {

    }
}
