/*
 * Shows the urban-prepaid dashboard: a grid of menu actions, the card balance with points text,
 * and a recharge button, and runs the card PIN and limit flows started from it. onCreateView
 * builds the menu grid and network handlers and registers for points updates. The host
 * DashBoardUrbanPrePaidActivity fetches the balance on swipe or on return from recharge, and it
 * arrives through populateCustomerBalanceInfo. The unblock PIN, reset PIN and modify limit actions
 * open form activities, and onActivityResult either sends the request or shows a dialog. A request
 * that fails because the session expired records its name in from, logs in again, and
 * onLoginSuccess sends it again.
 */
package com.ralrerel.iocl.fragments.urbanprepaid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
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
import com.google.gson.JsonObject;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.activities.dialog.ModifyLimitUnblockPinActivity;
import com.ralrerel.iocl.activities.dialog.ResetPINActivity;
import com.ralrerel.iocl.activities.recharge.RechargeActivity;
import com.ralrerel.iocl.activities.redeem.RedeemOptionsActivity;
import com.ralrerel.iocl.activities.urbanprepaid.DashBoardUrbanPrePaidActivity;
import com.ralrerel.iocl.adapter.AutoCompleteAdapter;
import com.ralrerel.iocl.adapter.DashBoardRecyclerGridViewAdapter;
import com.ralrerel.iocl.interfaces.PopulateCustomerBalanceInfo;
import com.ralrerel.iocl.interfaces.UpdateTotalPointsToRedeemNotifier;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.cards.CardsNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.VehicleIdAndCustomerIdCallBackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.unblockcard.UnblockCardNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid.ResetPinNetworkUrbanPrepaidCallbackHandler;
import com.ralrerel.iocl.model.Cards.GetCardsListBean;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.GetCustomerBalanceInfoResponse;
import com.ralrerel.iocl.model.customemenu.MenuList;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.urbanprepaid.ResponseResePin;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.cards.CustomerAllCardsNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.unblockcard.UnblockCardNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.urbanprepaid.ResetPinNetworkCallHandlerUrbanPrepaid;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.CheckMenuPermission;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.SimpleDividerItemDecoration;
import com.ralrerel.iocl.utils.Utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DashboardFragmentUrbanPrepaid extends Fragment implements PopulateCustomerBalanceInfo,
        UnblockCardNetworkCallbackHandler,
        VehicleIdAndCustomerIdCallBackHandler, LoginNetworkCallbackHandler,
        CardsNetworkCallbackHandler, UpdateTotalPointsToRedeemNotifier, ResetPinNetworkUrbanPrepaidCallbackHandler {
    /**
     * Request codes that route onActivityResult back to the flow which opened the form activity;
     * each of the three must stay distinct.
     */
    private final int CODE_MODIFY_LIMIT_TYPE = 601;
    private final int CODE_UNBLOCK_PIN_TYPE = 602;
    private final int CODE_RESET_PIN = 603;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.ccmsBalanceValueTV)
    TextView mCcmsBalanceValueTV;
    @BindView(R.id.totalPointsTV)
    TextView mTotalPointsTV;
    @BindView(R.id.minPointsToRedeemTV)
    TextView mMinPointsToRedeemTV;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.redeemLL)
    LinearLayout redeemLL;
    @BindView(R.id.rechargeBtn)
    AppCompatButton rechargeBtn;
    @BindView(R.id.points_layout)
    LinearLayout points_layout;



    /**
     * Set from getActivity() in onCreateView, so every method that reads resources through it
     * needs the view to have been created first.
     */
    private Context mContext;
    UnblockCardNetworkCallHandler unblockCardNetworkCallHandler;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private PreferenceManager preferenceManager;
    ArrayList<MenuList> dashBoardItems = new ArrayList<>();
    /**
     * Names the request to resend after a re-login; onLoginSuccess switches on it, and an empty
     * value resends nothing.
     */
    private String from="";
    /**
     * Set by proceedToRecharge and not cleared anywhere in this class, so once the user has opened
     * recharge, each later onResume reloads the balance.
     */
    private String from2="";
    CustomerAllCardsNetworkCallHandler customerAllCardsNetworkCallHandler;
    /**
     * Holds the last card PAN, vehicle number or PIN from a form result, so the request can be
     * sent again with the same input after a re-login.
     */
    private String inputString = "";
    private ResetPinNetworkCallHandlerUrbanPrepaid resetPinNetworkUrbanPrepaidCallbackHandler;
    AutoCompleteAdapter adapter;

    /**
     * The context argument is not used; the fragment is built with the empty constructor.
     */
    public static DashboardFragmentUrbanPrepaid newInstance(Context context) {
        return new DashboardFragmentUrbanPrepaid();
    }

    public DashboardFragmentUrbanPrepaid() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = PreferenceManager.getInstance();
        // Retaining the instance keeps from, from2 and inputString across configuration changes,
        // while onCreateView still runs again for the new view.
        setRetainInstance(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A valid telematics token triggers a fresh login on each resume; the spinner shown
            // here is stopped in onLoginSuccess or onLoginFailure.
            if (Utils.checkTelematicsTokenValidity() && Utils.isNetworkAvailable(getActivity())) {
                mSwipeRefreshLayout.setRefreshing(true);
                loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
            }

            if (from2.equalsIgnoreCase("RechargeActivity")){
                if (Utils.isNetworkAvailable(getActivity())) {
                    if (!preferenceManager.getIsOnlyTelematicsUser()) {
                        // The balance reload is delegated to the host activity, which answers
                        // through populateCustomerBalanceInfo; users who only have telematics get
                        // no reload and the spinner is stopped instead.
                        mSwipeRefreshLayout.setRefreshing(true);
                        ((DashBoardUrbanPrePaidActivity) requireActivity()).hitNetworkCall(true);

                    } else {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        } catch (Exception e) {

        }

        IOCLXtraPowerApplication.getInstance().trackScreen("Home");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreateView so the application stops sending points
        // updates to this fragment.
        IOCLXtraPowerApplication.getInstance().removeUpdateTotalPointsToRedeem(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dashboard_fragment, container, false);
        ButterKnife.bind(this, rootView);

        mContext=getActivity();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_indicator_color);

        // Registers for points updates, which arrive in updateTotalPointsToRedeem.
        IOCLXtraPowerApplication.getInstance().addUpdateTotalPointsToRedeem(this);

        unblockCardNetworkCallHandler = new UnblockCardNetworkCallHandler(this);
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, getActivity());
        resetPinNetworkUrbanPrepaidCallbackHandler = new ResetPinNetworkCallHandlerUrbanPrepaid(this, getActivity());

        customerAllCardsNetworkCallHandler =new CustomerAllCardsNetworkCallHandler(this);

        // Clearing first matters because a retained instance keeps this list when the view is
        // recreated; without it the menu items would be added twice.
        dashBoardItems.clear();
        dashBoardItems.addAll(Utils.getSideAndDashboardMenuItems(mContext, "dashboard_urban_prepaid"));

        // Telematics and Redeem are not offered to urban prepaid users
        for (int i=0;i<dashBoardItems.size();i++)
        {
            if(dashBoardItems.get(i).getMenuName().equalsIgnoreCase("Telematics") || dashBoardItems.get(i).getMenuName().equalsIgnoreCase("Redeem"))
            {
                dashBoardItems.remove(i);
                // Stepping the index back rechecks the slot the next item shifted into after
                // removal, so two matching entries in a row are both removed.
                i--;
            }
        }
        setupRecyclerView();
        swipeListener();
        hideViewforUrbanPrepaid();


        return rootView;
    }

    /**
     * The points section is hidden for urban prepaid users, but the balance text stays visible.
     */
    private void hideViewforUrbanPrepaid() {
        if (preferenceManager.getIsUrbanPrepaid())
        {
            points_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out, is ignored. Each branch
        // expects the returned Intent to carry a non-null status extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_MODIFY_LIMIT_TYPE) {
                String status = data.getStringExtra("status");
                String errorMessage = data.getStringExtra("errorMessage");
                String actionTag = data.getStringExtra("actionTag");
                data.getStringExtra("cardPanVehicle");
                // A non-empty status from the modify-limit form is only shown in a dialog; this
                // fragment sends no request for this flow.
                if (!status.equalsIgnoreCase("")) {
                    showDialogSingleButton(status, errorMessage, actionTag);

                }
            }
            if (requestCode == CODE_UNBLOCK_PIN_TYPE) {
                String status = data.getStringExtra("status");
                String errorMessage = data.getStringExtra("errorMessage");
                String actionTag = data.getStringExtra("actionTag");
                inputString = data.getStringExtra("cardPanVehicle");
                // An empty status means the form accepted the input, so the unblock request is
                // sent with it; otherwise the dialog's action tag can reopen the form.
                if (!status.equalsIgnoreCase("")) {
                    showDialogSingleButton(status, errorMessage, actionTag);

                } else {
                    unblockCardNetworkHitNetworkCall(inputString);
                }
            } else if (requestCode == CODE_RESET_PIN) {
                String status = data.getStringExtra("status");
                String errorMessage = data.getStringExtra("errorMessage");
                String actionTag = data.getStringExtra("actionTag");
                inputString = data.getStringExtra("cardPIN");
                // For reset PIN the form reports success as "ok", and only then is the new PIN
                // sent; any other status goes to the dialog.
                if (status.equalsIgnoreCase("ok")) {
                    resetPinNetworkCall(inputString);

                } else {
                    showDialogSingleButton(status, errorMessage, actionTag);
                }
            }
        }
    }


    /**
     * Disables recharge and redeem and fills the three text views with fixed letter runs instead
     * of real figures.
     */
    private void disableUIOnlyTelematicsUser() {


        try {
            rechargeBtn.setEnabled(false);
            rechargeBtn.getBackground().setAlpha(75);

            redeemLL.setEnabled(false);

            mCcmsBalanceValueTV.setVisibility(View.VISIBLE);
            mTotalPointsTV.setVisibility(View.VISIBLE);
            mMinPointsToRedeemTV.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The span from index 2 up to the first dot enlarges the part before the decimal,
            // leaving the part after it at normal size.
            String ccmsBalanceRupeeStr = mContext.getResources().getString(R.string.Rs) + " XXXXX" + "." + "YY";
            SpannableString ccmsBalanceStringSpanOne = new SpannableString(ccmsBalanceRupeeStr);
            ccmsBalanceStringSpanOne.setSpan(new RelativeSizeSpan(2f), 2, ccmsBalanceRupeeStr.split("\\.")[0].length(), 0);
            mCcmsBalanceValueTV.setText(ccmsBalanceStringSpanOne);
            mTotalPointsTV.setText(mContext.getResources().getString(R.string.you_have) + " " + "AAAAAA" + " " + mContext.getResources().getString(R.string.points_in_your_account));
            mMinPointsToRedeemTV.setText("*" + mContext.getResources().getString(R.string.minimum) + " " + "BBBB" + " " + mContext.getResources().getString(R.string.points_required_for_redemption));
        } catch (Exception e) {
        }
    }

    private void swipeListener() {
        // A swipe always asks the host activity to reload. With no network, or for users who only
        // have telematics, the spinner is stopped here because no reply will arrive to stop it.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                if (Utils.isNetworkAvailable(getActivity())) {
                    if (!preferenceManager.getIsOnlyTelematicsUser()) {
                        ((DashBoardUrbanPrePaidActivity) getActivity()).hitNetworkCall(true);
                    } else {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            } catch (Exception e) {
            }
        });

    }


    private void setupRecyclerView() {
        try {
            // Driver customers get a two-column grid and all others three; the horizontal divider
            // decoration separates the columns.
            if (preferenceManager.getCustomerType().equalsIgnoreCase("Driver")) {
                mRecyclerview.setLayoutManager(new GridLayoutManager(mRecyclerview.getContext(), 2));
            } else {
                mRecyclerview.setLayoutManager(new GridLayoutManager(mRecyclerview.getContext(), 3));
            }
            DividerItemDecoration itemDecoration = new DividerItemDecoration(mRecyclerview.getContext(), DividerItemDecoration.HORIZONTAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.vertical_divider));
            mRecyclerview.addItemDecoration(itemDecoration);
            mRecyclerview.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        } catch (Exception e) {

        }
        // The adapter is given this fragment along with the filtered menu list and preferences.
        DashBoardRecyclerGridViewAdapter mAdapter = new DashBoardRecyclerGridViewAdapter(getActivity(), dashBoardItems, this, preferenceManager);
        mRecyclerview.setAdapter(mAdapter);
    }



    /**
     * Callback from the host activity's balance fetch; it stops the spinner and progress bar, then
     * shows and stores the figures.
     */
    @Override
    public void populateCustomerBalanceInfo(GetCustomerBalanceInfoResponse balanceInfo) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.INVISIBLE);
        mCcmsBalanceValueTV.setVisibility(View.VISIBLE);
        mTotalPointsTV.setVisibility(View.VISIBLE);
        mMinPointsToRedeemTV.setVisibility(View.VISIBLE);
        try {
            double ccmsBalance = balanceInfo.getCCMSBalance();
            // Rounding down truncates instead of rounding up: 1234.567 becomes "1234.56" and 5
            // becomes "5.00", so the balance is never shown higher than it is.
            final DecimalFormat decimalFormat = new DecimalFormat("0.00");
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            String newCCMSBalance = decimalFormat.format(ccmsBalance);
            String ccmsBalanceRupeeStr = mContext.getResources().getString(R.string.Rs) + " " + newCCMSBalance;
            SpannableString ccmsBalanceStringSpanOne = new SpannableString(ccmsBalanceRupeeStr);
            ccmsBalanceStringSpanOne.setSpan(new RelativeSizeSpan(2f), 2, ccmsBalanceRupeeStr.split("\\.")[0].length(), 0);
            mCcmsBalanceValueTV.setText(ccmsBalanceStringSpanOne);
            mTotalPointsTV.setText(mContext.getResources().getString(R.string.you_have) + " " + balanceInfo.getXtraPowerBalance().toString() + " " + mContext.getResources().getString(R.string.points_in_your_account));
            mMinPointsToRedeemTV.setText("*" + mContext.getResources().getString(R.string.minimum) + " " + balanceInfo.getMinPointsRedeem().toString() + " " + mContext.getResources().getString(R.string.points_required_for_redemption));
            // The values are stored only after every text has been set; an exception above, such
            // as a null points value, skips the storing.
            preferenceManager.setCCMSBalance("" + balanceInfo.getCCMSBalance());
            preferenceManager.setTotalPointsToRedeem("" + balanceInfo.getXtraPowerBalance());
            preferenceManager.setMinimumPointsToRedeem("" + balanceInfo.getMinPointsRedeem());

        } catch (Exception ex) {
        }

    }


    @Override
    public void showProgress() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
    }


    /**
     * Clears both the swipe spinner and the progress bar so a failed fetch does not leave either
     * running.
     */
    @Override
    public void handleError() {
        mSwipeRefreshLayout.setRefreshing(false);
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.INVISIBLE);
    }


    @OnClick(R.id.redeemLL)
    public void proceedToRedeem() {
        Intent intent = new Intent(mContext, RedeemOptionsActivity.class);
        startActivity(intent);
    }


    /**
     * Opens the unblock form only when the "PIN Unblock" menu is allowed. The title extra is later
     * compared in showDialogSingleButton to decide whether OK reopens this form.
     */
    public void performUnblockPin() {
        if (CheckMenuPermission.isMenuAllowed("PIN Unblock", mContext)) {
            Intent intent = new Intent(mContext, ModifyLimitUnblockPinActivity.class);
            intent.putExtra("title", mContext.getResources().getString(R.string.unblock_card_pin));
            startActivityForResult(intent, CODE_UNBLOCK_PIN_TYPE);
        }
    }


    /**
     * Unlike the other two actions, this one checks no menu permission.
     */
    public void performResetPin() {
        Intent intent = new Intent(mContext, ResetPINActivity.class);
        intent.putExtra("title", mContext.getResources().getString(R.string.reset_pin));
        startActivityForResult(intent, CODE_RESET_PIN);
    }

    public void performModifyLimit() {
        if (CheckMenuPermission.isMenuAllowed("Update Limits", mContext)) {
            Intent intent = new Intent(mContext, ModifyLimitUnblockPinActivity.class);
            intent.putExtra("title", mContext.getResources().getString(R.string.modify_limits));
            startActivityForResult(intent, CODE_MODIFY_LIMIT_TYPE);
        }
    }

    /**
     * requestFrom picks what OK does: a tag equal to the modify-limits or unblock-PIN title
     * reopens that form, and any other tag, including "", only closes the dialog.
     */
    private void showDialogSingleButton(final String status, String errorMessage, String requestFrom) {
        try {
            MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                    .customView(R.layout.dialog_title_single_button, false)
                    .show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View dialogView = dialog.getCustomView();
            // With outside touches disabled and the key listener below, only OK or the back key
            // can close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            TextView title = dialogView.findViewById(R.id.dialog_title);
            TextView desc = dialogView.findViewById(R.id.dialog_message);
            AppCompatButton buttonOk = dialogView.findViewById(R.id.action_btn);
            title.setText(status);
            desc.setText(errorMessage);
            buttonOk.setOnClickListener(view -> {
                if (requestFrom.equalsIgnoreCase(mContext.getResources().getString(R.string.modify_limits))) {
                    performModifyLimit();
                } else if (requestFrom.equalsIgnoreCase(mContext.getResources().getString(R.string.unblock_card_pin))) {
                    performUnblockPin();
                }
                dialog.dismiss();
            });

            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogInterface.dismiss();
                }
                // Returning true consumes every key, so keys other than back do nothing while the
                // dialog is open.
                return true;
            });
        } catch (Exception e) {
        }
    }


    /**
     * The inputString parameter hides the field of the same name; onLoginSuccess passes the field
     * back in for a resend after a re-login.
     */
    public void unblockCardNetworkHitNetworkCall(String inputString) {

        Map<String, String> params = new HashMap<>();
        params.put("UserKey", PreferenceManager.getInstance().getUserKey());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);

        // a 16-digit number is a card PAN, anything else a vehicle number
        if (Utils.isNumeric(inputString) && inputString.length() == 16) {
            params.put("CardPan", inputString);
            params.put("VehicleNumber", "");
        } else {
            params.put("CardPan", "");
            params.put("VehicleNumber", inputString);
        }

        if (Utils.isNetworkAvailable(mContext)) {
            unblockCardNetworkCallHandler.unblockCard(params);
        } else {
            // An empty action tag means the OK button on this error dialog only closes it.
            showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.no_internet_connection), "");
        }
    }

    public void resetPinNetworkCall(String inputString) {
          if (Utils.isNetworkAvailable(mContext)) {
            resetPinNetworkUrbanPrepaidCallbackHandler.resetMPin(getRequestParamsForResetPin(inputString));
        } else {
            showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.no_internet_connection), "");
        }
    }

    /**
     * Builds the reset-PIN JSON from a fixed user name and password, the user key, and the card
     * number saved in preferences, plus the PIN from the form.
     */
    private JsonObject getRequestParamsForResetPin(String cardpin) {
        JsonObject jsonObjectParams = new JsonObject();
        jsonObjectParams.addProperty("UserName", "UrbanPrepaidWebAdmin");
        jsonObjectParams.addProperty("Password", "YOUR_PASSWORD");
        jsonObjectParams.addProperty("UserKey", preferenceManager.getUserKey());
        jsonObjectParams.addProperty("CardNumber", preferenceManager.getCardNumber());
        jsonObjectParams.addProperty("CardPin", cardpin);
        jsonObjectParams.addProperty("CardPin", cardpin);

        return jsonObjectParams;
    }


    @Override
    public void onUnblockCardSuccess(GenericResponse genericResponse) {
        // Shows the server's message under the status title; the empty tag means OK only closes
        // the dialog.
        showDialogSingleButton(mContext.getResources().getString(R.string.status), genericResponse.getMessage(), "");
        IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Card unblock success", "message :" + genericResponse.getMessage());

    }

    @Override
    public void onUnblockCardFailure(String message, boolean requestLogin) {
        // A failure that needs a login records "UnblockCard" so onLoginSuccess sends the unblock
        // again with the stored inputString.
        if (requestLogin) {
            from="UnblockCard";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Card unblock failed", "message :" + message);
            showDialogSingleButton(mContext.getResources().getString(R.string.status), message, "");
        }
    }

    @OnClick(R.id.rechargeBtn)
    public void proceedToRecharge() {
        Intent intent = new Intent(mContext, RechargeActivity.class);
        intent.putExtra("navigateFromDashboard", false);
        startActivity(intent);
        // Recording the recharge visit makes onResume reload the balance when the user comes back.
        from2="RechargeActivity";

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

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel success) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void getVehicleId(String mVehicleId) {

    }

    @Override
    public void getCustomerId(String customerId) {

        // Saves the customer id in preferences; the other vehicle and customer callbacks do
        // nothing here.
        preferenceManager.setCustomerID(customerId);
    }

    @Override
    public void onVehicleIdAndCustomerIdCallBackFailure(String message, boolean requestLogin) {

    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The new login response is saved before any resend, so the repeated request uses the
        // updated session values.
        Utils.saveLoginResponse(preferenceManager, loginResponse);
        mSwipeRefreshLayout.setRefreshing(false);

        try {

            // retry the request that failed because the session had expired
            switch (from) {

                case "UnblockCard":
                    // from is cleared before the resend, so a later login that comes from onResume
                    // does not send the unblock again.
                    from = "";
                    unblockCardNetworkHitNetworkCall(inputString);
                    break;

                case "Get Customer All Cards DashBoard":

                    // The card list is requested again only when the shared list is still empty,
                    // so a list already filled elsewhere is not fetched twice.
                    if (IOCLXtraPowerApplication.customerCardInfoCompleteList.size() == 0) {

                        customerAllCardsNetworkCallHandler.getCustomerAllCards(getCardsRequestParamsNonVirtual());

                    }

                    break;



            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onLoginFailure(String error) {
        // Only an invalid user/password error logs the user out. Other login failures only stop
        // the refresh spinner that onResume started.
        mSwipeRefreshLayout.setRefreshing(false);
        if (error != null && error.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen(((Activity) mContext));
        }
    }

    /**
     * Builds the request for the customer's card list, sent only from onLoginSuccess after a
     * card-list failure that needed a login.
     */
    private Map<String, String> getCardsRequestParamsNonVirtual() {
        Map<String, String> params = new HashMap<>();
        params.put("UserKey", PreferenceManager.getInstance().getUserKey());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        params.put("CardType", "0");
        params.put("LastFetched", "");
        return params;
    }

    @Override
    public void onGetCustomerAllCardsSuccess(GetCardsListBean cardsListBean) {


            // Replaces the contents of the application-wide card list, with favourites marked by
            // Utils, so every screen reading it sees the new list.
            IOCLXtraPowerApplication.customerCardInfoCompleteList.clear();
            IOCLXtraPowerApplication.customerCardInfoCompleteList.addAll(Utils.setFavouritesInList(cardsListBean.getCustCardInfoList()));

        }


    @Override
    public void onGetCustomerAllCardsFailure(String error, boolean requestLogin) {
        // Only a failure that needs a login is retried; any other card-list error is ignored here.
        if (requestLogin) {
            from = "Get Customer All Cards DashBoard";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        }
    }

    /**
     * Called by the application's points notifier. It uses mContext, so it relies on onCreateView
     * having run, which is also where the registration happens.
     */
    @Override
    public void updateTotalPointsToRedeem(String pointsToRedeem) {
        mTotalPointsTV.setText(mContext.getResources().getString(R.string.you_have) + " " + pointsToRedeem + " " + mContext.getResources().getString(R.string.points_in_your_account));
    }

    @Override
    public void onReendOtpSuccess(ResponseResePin responseResePin) {

        // A status code of "0" means the reset succeeded and a fixed success text is shown; any
        // other code shows the server's message instead.
        if (responseResePin.getStatusCode().equalsIgnoreCase("0")){
            showDialogSingleButton(mContext.getResources().getString(R.string.status),"Reset Pin Successfully","");
            IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Pin Changed Successfully", "message :" + responseResePin.getMessage());
        } else {
            showDialogSingleButton(mContext.getResources().getString(R.string.status),responseResePin.getMessage(),"");
        }

    }

    @Override
    public void onResendOtpFailure(String responseResePin) {

        // A reset-PIN failure is tracked under the "Card unblock failed" label and its text shown
        // in a dialog that OK only closes.
        IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Card unblock failed", "message :" + responseResePin);
        showDialogSingleButton(mContext.getResources().getString(R.string.status),responseResePin,"");
    }
}
