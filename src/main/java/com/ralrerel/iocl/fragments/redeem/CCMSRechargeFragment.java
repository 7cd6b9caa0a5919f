/*
 * Drives a two-step points redemption screen: the user enters an amount and the server is asked to
 * start the redemption, and when its reply mentions an OTP the balance panel is swapped for an OTP
 * panel where the code can be submitted or a new one requested. Each of the three requests shows a
 * progress dialog, and its result comes back through callbacks that stop the dialog and show a
 * popup. A failure flagged as a login error instead records in from which request failed, logs in
 * again, and onLoginSuccess replays that request. A successful final redemption subtracts the
 * redeemed points from the stored balance and makes the popup's button close the activity.
 */
package com.ralrerel.iocl.fragments.redeem;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.redeem.RedeemOptionsActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.redeem.CCMSRechargeNetworkCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.RedeemPointsNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.KeyboardUtils;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Implements both callback interfaces so the redeem and login call handlers built in onCreateView
 * report straight back to this fragment.
 */
public class CCMSRechargeFragment extends Fragment implements CCMSRechargeNetworkCallbackHandler, LoginNetworkCallbackHandler {

    PreferenceManager preferenceManager;
    RedeemPointsNetworkCallHandler redeemPointsNetworkCallHandler;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    /**
     * Names the request that hit a login error; onLoginSuccess switches on these exact strings to
     * retry it, so any value set in a failure callback must match one of its case labels.
     */
    private String from = "";

    /**
     * Set to the host activity in onCreateView; all string lookups use it, and onLoginFailure
     * casts it to Activity.
     */
    Context mContext;

    @BindView(R.id.pointsToRedeemET)
    AppCompatEditText pointsToRedeemET;
    /**
     * The generated binder looks this view up as optional, so it is left null when the layout has
     * no such view.
     */
    @BindView(R.id.pointBalTV)
    @Nullable
    TextView mPointBalTV;
    @BindView(R.id.ccmcBalanceLL)
    LinearLayout mCcmcBalanceLL;

    @BindView(R.id.OTPLL)
    LinearLayout mOTPLL;

    @BindView(R.id.otpET)
    AppCompatEditText mOtpET;
    WPProgressDialog mProgressDialog;
    /**
     * Set only by the final redemption callbacks; while true, the button of any status popup also
     * finishes the host activity.
     */
    private boolean loyaltyRedeemptionSuccess = false;
    public static final String TAG = "CCMSRecharge";

    @Override
    public void onResume() {
        super.onResume();
        // mContext is already set here because onCreateView runs before onResume in the fragment
        // lifecycle.
        IOCLXtraPowerApplication.getInstance().trackScreen(mContext.getResources().getString(R.string.redeem_ccms_recharge));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ViewGroup ccmsFragmentLayout = (ViewGroup) inflater.inflate(
                R.layout.ccms_recharge_fragment, container, false);

        // Binding has to come before the balance text is set below, since it fills in the view
        // fields.
        ButterKnife.bind(this, ccmsFragmentLayout);
        mContext = getActivity();
        mProgressDialog = new WPProgressDialog(getActivity());
        preferenceManager = PreferenceManager.getInstance();
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, getActivity());
        // Both handlers get this fragment as their callback target, so their results arrive in the
        // override methods below.
        redeemPointsNetworkCallHandler = new RedeemPointsNetworkCallHandler(this);


        ((RedeemOptionsActivity) getActivity()).setTitle(mContext.getResources().getString(R.string.ccms_recharge));
        // The stored balance string is shown after the label as it is, without parsing.
        mPointBalTV.setText(mContext.getResources().getString(R.string.point_balance) + ": " + preferenceManager.getTotalPointsToRedeem());

        return ccmsFragmentLayout;
    }

    @OnClick(R.id.sumitBtn)
    public void submitLoyaltyRedeemRequest() {

        String pointsToRedeem = pointsToRedeemET.getText().toString().trim();
        double enteredPointsVal = 0;
        double availablePointsVal = 0;
        double minimumPointsVal=0;
        // Parsing stops at the first value that fails, leaving that value and the ones after it at
        // 0.
        try {
            enteredPointsVal = pointsToRedeem.length() > 0 ? Double.parseDouble(pointsToRedeem) : 0;
            availablePointsVal = Double.parseDouble(preferenceManager.getTotalPointsToRedeem());
            minimumPointsVal=Double.parseDouble(preferenceManager.getMinimumPointsToRedeem());
        } catch (NumberFormatException e) {
            //Nothing to do
        }

        // Checks run in order: empty or literal "0" text, more than the balance, less than the
        // minimum, then connectivity. With balance 500 and minimum 100, entering 600 gets the
        // invalid-amount message, 50 the minimum message, and 200 goes on to the request.
        if (pointsToRedeem.length() < 1||pointsToRedeem.equalsIgnoreCase("0")) {
            showStatusMessage(mContext.getResources().getString(R.string.error),
                    mContext.getResources().getString(R.string.invalid_amount));
        } else if (enteredPointsVal > availablePointsVal) {
            showStatusMessage(mContext.getResources().getString(R.string.error),
                    mContext.getResources().getString(R.string.invalid_amount));
        } else if (enteredPointsVal < minimumPointsVal) {
            showStatusMessage(mContext.getResources().getString(R.string.error),
                    mContext.getResources().getString(R.string.minimum)+" "+preferenceManager.getMinimumPointsToRedeem()+" "+mContext.getResources().getString(R.string.points_required_for_redemption));
        } else if (Utils.isOnline(mContext)) {
            // The progress dialog stays up until a success callback, a non-login failure or a
            // failed re-login stops it. During a re-login and retry it stays showing throughout.
            showDialog();
            KeyboardUtils.close(getActivity());
            // The request carries the trimmed text from the field, re-read by getRequestParams,
            // not the parsed number.
            redeemPointsNetworkCallHandler.requestLoyaltyRedeem(getRequestParams());
        }
    }

    @Override
    public void onRequestLoyaltyRedeemSuccess(GenericResponse genericResponse) {
        stopDialog();
        // A null response or message shows an empty text, which showStatusMessage replaces with
        // the failure string.
        if (genericResponse == null || genericResponse.getMessage() == null) {
            showStatusMessage(mContext.getResources().getString(R.string.status), "");
        } else {
            String msg = genericResponse.getMessage();
            // A message containing "otp" in any letter case is taken as the server asking for an
            // OTP, so the OTP panel replaces the balance panel before the message is shown.
            if (msg.toLowerCase().contains("otp")) {
                mCcmcBalanceLL.setVisibility(View.GONE);
                mOTPLL.setVisibility(View.VISIBLE);
            }
            showStatusMessage(mContext.getResources().getString(R.string.success), genericResponse.getMessage());
        }
    }

    @OnClick(R.id.regenrateOTPBtn)
    public void regenerateOTP() {
        // Only the user key and agent info are sent, so no field is checked before the request.
        if (Utils.isOnline(mContext)) {
            showDialog();
            redeemPointsNetworkCallHandler.reGenerateLoyaltyRedeemptionOTP(getRequestParamsToRegenerateOTP());
        }
    }

    @Override
    public void onRequestLoyaltyRedeemFailure(String error, boolean isLoginError) {
        // On a login error the progress dialog stays up, because the re-login and the retried
        // request continue the same wait.
        if (isLoginError) {
            from = "Request Loyalty Redeem";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            stopDialog();
            showStatusMessage(mContext.getResources().getString(R.string.error), error);
        }

    }

    @Override
    public void onreGenerateLoyaltyRedeemptionOTPSuccess(GenericResponse genericResponse) {
        stopDialog();
        if (genericResponse == null || genericResponse.getMessage() == null) {
            showStatusMessage(mContext.getResources().getString(R.string.status), "");
        } else {
            showStatusMessage(mContext.getResources().getString(R.string.success), genericResponse.getMessage());
        }
    }

    @Override
    public void onreGenerateLoyaltyRedeemptionOTPFailure(String error, boolean isLoginError) {
        // Same pattern as the other failure callbacks: the tag set here selects the retry in
        // onLoginSuccess.
        if (isLoginError) {
            from = "Generate Loyalty Redeemption OTP";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            stopDialog();
            showStatusMessage(mContext.getResources().getString(R.string.error), error);
        }
    }

    @OnClick(R.id.redeemBtn)
    public void redeem() {
        String otpText = mOtpET.getText().toString().trim();
        // Only emptiness of the OTP is checked; the points sent with it are read from the amount
        // field as it stands at this moment.
        if (otpText.length() < 1) {
            showStatusMessage(mContext.getResources().getString(R.string.error),
                    mContext.getResources().getString(R.string.invalid_otp));
        } else if (Utils.isOnline(mContext)) {
            showDialog();
            KeyboardUtils.close(getActivity());
            redeemPointsNetworkCallHandler.processLoyaltyRedeemption(getRequestParamsToRedeemPoints());
        }
    }

    @Override
    public void onLoyaltyRedeemptionSuccess(GenericResponse genericResponse) {

        stopDialog();
        String displayMSg;
        // A null response or message counts as not successful, so the popup will not close the
        // screen, yet it is still logged as a success event with an empty message.
        if (genericResponse == null || genericResponse.getMessage() == null) {
            loyaltyRedeemptionSuccess = false;
            displayMSg = "";
            showStatusMessage(mContext.getResources().getString(R.string.status), displayMSg);
            IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Loyalty Redemption success", "message :" + displayMSg);
        } else {
            loyaltyRedeemptionSuccess = true;
            try {
                // The new balance is the stored balance minus the entered amount as integers, for
                // example 500 - 200 = 300, which is saved, shown and passed to the application's
                // notifier. A decimal entry such as "200.5" fails Integer.parseInt, leaving the
                // balance unchanged while the success popup still shows.
                int updatedPoints = Integer.parseInt(preferenceManager.getTotalPointsToRedeem()) - Integer.parseInt(pointsToRedeemET.getText().toString().trim());
                preferenceManager.setTotalPointsToRedeem("" + updatedPoints);
                mPointBalTV.setText(mContext.getResources().getString(R.string.point_balance) + ": " + updatedPoints);
                IOCLXtraPowerApplication.getInstance().notifyUpdateTotalPointsToRedeemNotifier("" + updatedPoints);

            } catch (NumberFormatException e) {
                //Nothing to do
            }
            showStatusMessage(mContext.getResources().getString(R.string.success), genericResponse.getMessage());
            IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Loyalty Redemption success", "message :" + genericResponse.getMessage());
        }

    }

    @Override
    public void onLoyaltyRedeemptionFailure(String error, boolean isLoginError) {

        if (isLoginError) {
            from = "On Loyalty Redeemption";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            // Cleared so that closing the error popup keeps the user on this screen.
            loyaltyRedeemptionSuccess = false;
            stopDialog();
            IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Loyalty Redemption failed", "message :" + error);
            showStatusMessage(mContext.getResources().getString(R.string.error), error);
        }
    }

    /**
     * Every params builder reads the fields and preferences each time it is called, so a retry
     * after re-login uses the values current at that point.
     */
    private Map<String, String> getRequestParams() {
        final Map<String, String> params = new HashMap<String, String>();

        params.put("RedeemPoints", pointsToRedeemET.getText().toString().trim());
        params.put("UserKey", preferenceManager.getUserKey());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);

        return params;
    }

    /**
     * Carries both the amount from the first step and the OTP, since the final call needs both.
     */
    private Map<String, String> getRequestParamsToRedeemPoints() {
        final Map<String, String> params = new HashMap<String, String>();

        params.put("UserKey", preferenceManager.getUserKey());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        params.put("RedeemPoints", pointsToRedeemET.getText().toString().trim());
        params.put("OTP", mOtpET.getText().toString().trim());
        return params;
    }

    private Map<String, String> getRequestParamsToRegenerateOTP() {
        final Map<String, String> params = new HashMap<String, String>();

        params.put("UserKey", preferenceManager.getUserKey());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);

        return params;
    }

    private void showStatusMessage(String title, String displayMSg) {
        try {
            // Nothing is shown when the fragment is detached or mContext is unset, and any
            // exception while building the dialog is swallowed.
            if (mContext != null && isAdded()) {

                if (displayMSg == null || displayMSg.equalsIgnoreCase("")) {
                    displayMSg = mContext.getResources().getString(R.string.failure);
                }
                MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
                builder.customView(R.layout.dialog_title_single_button, false);
                final MaterialDialog dialog = builder.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                View view = dialog.getCustomView();
                // Touching outside does not close the popup; only its button or the back key does.
                dialog.setCanceledOnTouchOutside(false);

                TextView titleText = view.findViewById(R.id.dialog_title);
                TextView desctiption = view.findViewById(R.id.dialog_message);
                AppCompatButton actionBtn = view.findViewById(R.id.action_btn);
                titleText.setText(title);
                desctiption.setText(displayMSg);

                // The host activity is finished only after a successful final redemption; in every
                // case the popup is dismissed.
                actionBtn.setOnClickListener(view1 -> {
                    if (loyaltyRedeemptionSuccess) {
                        getActivity().finish();
                    }
                    dialog.dismiss();
                });

                // Returning true consumes every key, and back only dismisses the popup, without
                // finishing the activity even after a success.
                dialog.setOnKeyListener((dialog12, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog12.dismiss();
                    }
                    return true;
                });
            }
        } catch (Exception e) {
            //No need to handle
        }
    }


    private void showDialog() {
        // mProgressDialog is created in onCreateView, so the null check matters only for calls
        // made before that.
        if (mProgressDialog != null) {
            mProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
        }
    }

    private void stopDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.stop();
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {

        // The new login is saved before the retry so the replayed request is built after it.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        try {
            // Retry the request that failed because the session had expired
            switch (from) {

                case "On Loyalty Redeemption":
                    redeemPointsNetworkCallHandler.processLoyaltyRedeemption(getRequestParamsToRedeemPoints());
                    break;
                case "Generate Loyalty Redeemption OTP":
                    redeemPointsNetworkCallHandler.reGenerateLoyaltyRedeemptionOTP(getRequestParamsToRegenerateOTP());
                    break;
                case "Request Loyalty Redeem":
                    redeemPointsNetworkCallHandler.requestLoyaltyRedeem(getRequestParams());
                    break;

            }
        } catch (Exception e) {

        }

    }

    /**
     * Only the invalid-credentials message logs the user out. Any other error is shown to the user.
     */
    @Override
    public void onLoginFailure(String error) {
        stopDialog();
        // The match is case-insensitive, and a null error skips it so the popup falls back to the
        // failure string.
        if (error != null) {
            if (error.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
                Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
                return;
            }
        }
        showStatusMessage(mContext.getResources().getString(R.string.error), error);
    }

    /**
     * This screen only calls loginJson, so the unlock-user callbacks of the login interface do
     * nothing here.
     */
    @Override
    public void onUnlockUserOtpValidateFailure(String errorMsg) {
        //Nothing to do
    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel response) {
        //Nothing to do
    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel response) {
        //Nothing to do
    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel response) {
        //Nothing to do
    }

    @Override
    public void onUnlockUserFailure(String errorMsg) {
        //Nothing to do
    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String errorMsg) {
        //Nothing to do
    }
}
