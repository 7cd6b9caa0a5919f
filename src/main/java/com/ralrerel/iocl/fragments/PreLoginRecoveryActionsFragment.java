/*
 * Runs the pre-login recovery screen for three flows, chosen by the "title" argument: password
 * reset, forgotten customer id, and registration, which covers any other title. The user enters an
 * id and a mobile number. In the reset and forgot-id flows, leaving the id field triggers a PAN
 * check, and its result decides whether a PAN field is shown and required. Generating an OTP hands
 * the form to LoginNetworkCallHandler, which reports back through the callback methods here. Those
 * callbacks hide the progress overlay, store the returned keys and swap the visible layouts for
 * OTP entry. A correct OTP then either opens the password change screen (reset) or shows a dialog
 * whose button finishes the activity.
 */
package com.ralrerel.iocl.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.login.PasswordChangeActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.PreLoginRecoveryActionNetworkCallbackHandler;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.ModelResponseCheckPan;
import com.ralrerel.iocl.model.ResponsePasswordChangeModel;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.utils.AlphanumericInputFilter;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.KeyboardUtils;
import com.ralrerel.iocl.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class PreLoginRecoveryActionsFragment extends Fragment implements PreLoginRecoveryActionNetworkCallbackHandler {

    /**
     * Key taken from generate-OTP and check-OTP responses and sent back in checkOtpRequestParams,
     * so the OTP check refers to the earlier request; it stays empty until the first generate-OTP
     * success.
     */
    private String userKey = "";
    /**
     * Flow title read in onCreateView and compared case-insensitively with "Reset Password" and
     * "Forgot User ID", any other value meaning registration; onResume reads it too, so it relies
     * on onCreateView having run first.
     */
    String type;
    @BindView(R.id.mobileNumET)
    EditText mMobileNumET;
    @BindView(R.id.usernameET)
    EditText mUsernameET;
    @BindView(R.id.validateOTPLayout)
    LinearLayout validateOTPLayout;
    @BindView(R.id.newUserName_Layout)
    LinearLayout newUserName_Layout;
    @BindView(R.id.generateOTPLayout)
    LinearLayout generateOTPLayout;
    @BindView(R.id.newUserNameET)
    EditText newUserNameET;


    @BindView(R.id.panNoET)
    AppCompatEditText panNoET;

    @BindView(R.id.username_TxtInputLay)
    TextInputLayout username_TxtInputLay;

    @BindView(R.id.newUserNameET_TxtInputLay)
    TextInputLayout newUserNameET_TxtInputLay;

    @BindView(R.id.panNum_TxtInputLay)
    TextInputLayout panNum_TxtInputLay;

    @BindView(R.id.viewPanNo)
    View viewPanNo;

    @BindView(R.id.sendOTPBtn)
    AppCompatButton checkOTPButton;

    @BindView(R.id.otpET)
    EditText otpET;
    @BindView(R.id.progressBar_Lay)
    public RelativeLayout progressBar_Lay;

    Context mContext;

    LoginNetworkCallHandler loginNetworkCallHandler;

    /**
     * Set true only when the PAN check returns status "0"; while true, validation demands a
     * 10-character PAN and generation sends the with-PAN request.
     */
    private Boolean isPanAvailable = false;
    /**
     * Distinct from userKey: filled from the PAN-check response and sent in both generate-OTP
     * requests, so it stays empty in registration, where no PAN check runs.
     */
    private  String UserKey="";

    /**
     * Reports a screen name per flow, with registration as the fallback branch for any
     * unrecognised title.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(type.equalsIgnoreCase("Reset Password")){
            IOCLXtraPowerApplication.getInstance().trackScreen("ForgetPassword");
        }else if(type.equalsIgnoreCase("Forgot User ID")){
            IOCLXtraPowerApplication.getInstance().trackScreen("ForgetUser");
        }else{
            IOCLXtraPowerApplication.getInstance().trackScreen("RegisterUser");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.prelogin_recovery_actions_fragment, container, false);
        ButterKnife.bind(this, rootView);

        mContext = getActivity();
        // The fragment must be created with a Bundle holding "title"; a missing Bundle or key
        // makes this line throw NullPointerException.
        type = getArguments().get("title").toString();
        // The handler is given this fragment as its callback target, so every result arrives in
        // the on...Success and on...Failure methods below.
        loginNetworkCallHandler = new LoginNetworkCallHandler(this);

        // Outside the reset flow the id field holds a customer id capped at 10 characters,
        // matching the length check in isAllFieldsValidated; PAN input is limited to alphanumerics
        // and 10 characters only on this path.
        if (!type.equalsIgnoreCase("Reset Password")) {
            username_TxtInputLay.setHint(mContext.getResources().getString(R.string.customer_id));
            mUsernameET.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(10)});
            panNoET.setFilters(new InputFilter[]{new AlphanumericInputFilter(), new InputFilter.LengthFilter(10)});
        }
        // check whether a PAN is required once the id field loses focus
        if (type.equalsIgnoreCase("Reset Password") || type.equalsIgnoreCase("Forgot User ID")) {
            // Fires on every loss of focus with a non-empty id, so editing the id and leaving
            // again repeats the check, and the latest response decides whether the PAN field is
            // shown.
            mUsernameET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String username = mUsernameET.getText().toString();
                        if (type.equalsIgnoreCase("Reset Password")) {
                            if (!username.isEmpty()) {
                                callPanNoCheckApi(username);
                            }
                        } else {
                            if (!username.isEmpty()) {
                                callPanNoCheckApiByCustomerCode(username);
                            }
                        }
                    }
                }
            });
        }


        // keep the PAN input in upper case
        panNoET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself before setText because setText would call
                // afterTextChanged again and loop; the caret is then moved to the end, so typing
                // "abc" yields "ABC" with the cursor at position 3.
                String convertToUpper = s.toString().toUpperCase();
                panNoET.removeTextChangedListener(this);
                panNoET.setText(convertToUpper);
                panNoET.setSelection(convertToUpper.length());
                panNoET.addTextChangedListener(this);
            }
        });

        return rootView;
    }


    /**
     * Reset-flow PAN check, which looks the user up by user name; the result arrives in
     * onCheckPanCardSuccess or onCheckPanCardFailure.
     */
    private void callPanNoCheckApi(String username) {
        JsonObject jObj = new JsonObject();
        jObj.addProperty("UserName", username);
        jObj.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);

        loginNetworkCallHandler.checkPanByUserName(jObj);
    }


    /**
     * Forgot-id PAN check, which looks the user up by customer code with entity type "1"; it
     * reports through the same callbacks as callPanNoCheckApi.
     */
    private void callPanNoCheckApiByCustomerCode(String username) {

        JsonObject jObj = new JsonObject();
        jObj.addProperty("EntityType", "1");
        jObj.addProperty("CustomerCode", username);
        jObj.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);

        loginNetworkCallHandler.checkPanByCustomerCode(jObj);
    }


    //step 1 perform generate api call
    public void performGenerateOTPAPICall() {
        // Validation runs first and shows its own dialog on failure, and connectivity is checked
        // before the overlay appears; in reset and forgot-id the PAN flag picks either the plain
        // map request or the JSON request with PAN, each tagged with a flow-specific label, while
        // registration always uses the plain request.
        if (isAllFieldsValidated()) {
            KeyboardUtils.close(getActivity());
            if (Utils.isOnline(mContext)) {

                showProgressBar();
                if (type.equalsIgnoreCase("Reset Password")) {
                    if (!isPanAvailable) {
                        loginNetworkCallHandler.generateOTP(getGenerateOtpRequestParams(), type);
                    } else {
                        loginNetworkCallHandler.ForgetUserGenerateOTPWithPan(getGenerateOtpRequestParamsWithPan(), "ForgetPasswordGenerateOTPWithPan");
                    }
                } else if (type.equalsIgnoreCase("Forgot User ID")) {
                    if (!isPanAvailable) {
                        loginNetworkCallHandler.generateOTP(getGenerateOtpRequestParams(), type);
                    } else {
                        loginNetworkCallHandler.ForgetUserGenerateOTPWithPan(getGenerateOtpRequestParamsWithPan(), "ForgetUserGenerateOTPWithPan");
                    }
                } else {
                    loginNetworkCallHandler.generateOTP(getGenerateOtpRequestParams(), type);
                }
            } else {
                showStatusMessage(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.no_internet), "");
            }
        }
    }


    //re-generate otp
    public void performReGenerateOTPAPICall() {
        // All three branches make the same generateOTP call with the plain request, so this path
        // never includes the PAN even when isPanAvailable is true.
        if (isAllFieldsValidated()) {
            KeyboardUtils.close(getActivity());
            if (Utils.isOnline(mContext)) {

                showProgressBar();
                if (type.equalsIgnoreCase("Reset Password")) {
                    loginNetworkCallHandler.generateOTP(getGenerateOtpRequestParams(), type);
                } else if (type.equalsIgnoreCase("Forgot User ID")) {
                    loginNetworkCallHandler.generateOTP(getGenerateOtpRequestParams(), type);
                } else {
                    loginNetworkCallHandler.generateOTP(getGenerateOtpRequestParams(), type);
                }
            } else {
                showStatusMessage(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.no_internet), "");
            }
        }
    }


    /**
     * Click handler that only delegates; all validation and request selection happen in
     * performGenerateOTPAPICall.
     */
    @OnClick(2131362277)
    public void generateOTP() {
        performGenerateOTPAPICall();
    }

    @OnClick(R.id.reGenerateOTPBtn)
    public void reGenerateOTP() {
        // Resending goes through performGenerateOTPAPICall, so it follows the same PAN-aware
        // request choice as the first attempt.
        performGenerateOTPAPICall();
    }

    @OnClick(R.id.sendOTPBtn)
    public void checkOTP() {
        // Reset and forgot-id need only the OTP; registration also needs the new user name, which
        // is checked first, so an empty name is reported before an empty OTP.
        if (type.equalsIgnoreCase("Reset Password") || type.equalsIgnoreCase("Forgot User ID")) {
            if (!otpET.getText().toString().trim().equalsIgnoreCase("")) {
                performCheckOTP();
            } else {
                showStatusMessage(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.kindly_enter_otp), "");
            }
        } else {
            if (newUserNameET.getText().toString().trim().equalsIgnoreCase("")) {
                showStatusMessage(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.kindly_enter_user_name), "");
            } else if (otpET.getText().toString().trim().equalsIgnoreCase("")) {
                showStatusMessage(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.kindly_enter_otp), "");
            } else {
                performCheckOTP();
            }
        }
    }

    /**
     * Does not rerun isAllFieldsValidated; it sends the OTP together with the userKey stored by
     * the last generate-OTP success.
     */
    public void performCheckOTP() {
        KeyboardUtils.close(getActivity());
        if (Utils.isOnline(mContext)) {
            showProgressBar();
            loginNetworkCallHandler.checkOTP(checkOtpRequestParams(), type);
        } else {
            showStatusMessage(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.no_internet), "");
        }
    }

    // validate fields
    private boolean isAllFieldsValidated() {
        // Checks run in order and only the first failure is shown. For example, in forgot-id an
        // empty mobile is reported before a short id, and "12345" then fails with
        // enter_valid_customer_id; in reset the 10-character id rule is skipped entirely.
        if (mUsernameET.getText().toString().length() < 1) {
            showStatusMessage(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.please_enter_username), "");
            return false;
        } else if (mMobileNumET.getText().toString().isEmpty()) {
            showStatusMessage(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.empty_mobile_no), "");
            return false;
        } else if (!type.equalsIgnoreCase("Reset Password") && mUsernameET.getText().toString().length() < 10) {
            showStatusMessage(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.enter_valid_customer_id), "");
            return false;
        } else if (!Utils.isValidMobileNumber(mMobileNumET.getText().toString().trim())) {
            showStatusMessage(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.enter_valid_mobile_number), "");
            return false;
        } else if (isPanAvailable && panNoET.getText().toString().isEmpty()) {
            showStatusMessage(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.pan_no_required), "");
            return false;
        } else if (isPanAvailable && panNoET.getText().toString().length() != 10) {
            showStatusMessage(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.invalid_pan_no), "");
            return false;
        }
        return true;
    }

    /**
     * Returns without a dialog when the fragment has no context or is detached, since callbacks
     * can arrive after the user leaves. A null or empty message is replaced by the failure text.
     * Only CHECK_OTP_SUCCESS makes the button finish the activity; every other value just
     * dismisses the dialog.
     */
    private void showStatusMessage(String title, String message, String NavigationType) {
        try {
            if (mContext == null || !isAdded()) {
                return;
            }

            if (message == null || message.equalsIgnoreCase("")) {
                message = mContext.getResources().getString(R.string.failure);
            }

            final MaterialDialog dialog;

            dialog = new MaterialDialog.Builder(mContext).
                    customView(R.layout.dialog_title_single_button, false).
                    show();
            // A transparent window background lets only the custom layout's own drawing show
            // around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            View dialogView = dialog.getCustomView();
            // Taps outside do not close the dialog, so closing it by touch goes through the button
            // handler and its navigation rule.
            dialog.setCanceledOnTouchOutside(false);

            TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
            TextView dialog_message = dialogView.findViewById(R.id.dialog_message);

            AppCompatButton actionButton = dialogView.findViewById(R.id.action_btn);

            dialogTitle.setText(title);
            dialog_message.setText(message);

            actionButton.setOnClickListener((view) -> {
                if (NavigationType.equalsIgnoreCase(Constant.CHECK_OTP_SUCCESS)) {
                    dialog.dismiss();
                    getActivity().finish();
                } else {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Passes the id as typed and the key from the check-OTP response to PasswordChangeActivity;
     * FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance of the target in the
     * task.
     */
    public void openActivity(GenericResponse response) {
        Intent intent = new Intent(mContext, PasswordChangeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("UserName", mUsernameET.getText().toString());
        intent.putExtra("UserKey", response.getUserKey());
        startActivity(intent);
    }

    /**
     * The id key depends on the flow: UserName for reset, EntityType "1" plus EntityId for
     * forgot-id, CustomerId for registration. UserKey is the PAN-check key, empty when no check
     * ran. UniqueKey is derived from the untrimmed id, while the other fields are trimmed.
     */
    private Map<String, String> getGenerateOtpRequestParams() {
        Map<String, String> jObject = new HashMap<>();

        if (type.equalsIgnoreCase("Reset Password")) {
            jObject.put("UserName", mUsernameET.getText().toString().trim());
        } else if (type.equalsIgnoreCase("Forgot User ID")) {
            jObject.put("EntityType", "1");
            jObject.put("EntityId", mUsernameET.getText().toString().trim());
        } else {
            jObject.put("CustomerId", mUsernameET.getText().toString().trim());
        }
        jObject.put("Mobile", mMobileNumET.getText().toString().trim());
        jObject.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        jObject.put("UserKey", UserKey);
        jObject.put("UniqueKey", Utils.getUniqueKey(mUsernameET.getText().toString()));

        return jObject;
    }


    /**
     * Used only in the reset and forgot-id flows when isPanAvailable is true; the PAN goes under
     * "PanNo" for reset but "PAN" for forgot-id, and the id key also differs per flow.
     */
    private JsonObject getGenerateOtpRequestParamsWithPan() {
        JsonObject jObject = new JsonObject();

        if (type.equalsIgnoreCase("Reset Password")) {
            jObject.addProperty("UserName", mUsernameET.getText().toString().trim());
            jObject.addProperty("PanNo", panNoET.getText().toString().trim());
        } else if (type.equalsIgnoreCase("Forgot User ID")) {
            jObject.addProperty("EntityId", mUsernameET.getText().toString().trim());
            jObject.addProperty("EntityType", "1");
            jObject.addProperty("PAN",panNoET.getText().toString().trim());
        }
        jObject.addProperty("Mobile", mMobileNumET.getText().toString().trim());
        jObject.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        jObject.addProperty("UserKey", UserKey);
        jObject.addProperty("UniqueKey", Utils.getUniqueKey(mUsernameET.getText().toString()));


        return jObject;
    }


    /**
     * Builds a request with only the check-OTP key (userKey) and the agent info, without the id or
     * mobile number.
     */
    private Map<String, String> getReGenerateOtpRequestParams() {
        Map<String, String> jObject = new HashMap<>();
        jObject.put("UserKey", userKey);
        jObject.put("AgentInfo", Constant.AGENT_INFO_VALUE);

        return jObject;
    }

    /**
     * The new user name is added only when the title equals "Register" case-insensitively; the
     * OTP, userKey and a UniqueKey derived from the id field go with every flow.
     */
    private Map<String, String> checkOtpRequestParams() {
        Map<String, String> jObject = new HashMap<>();
        if (type.equalsIgnoreCase("Register")) {
            jObject.put("UserName", newUserNameET.getText().toString().trim());
        }
        jObject.put("OTP", otpET.getText().toString().trim());
        jObject.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        jObject.put("UserKey", userKey);
        jObject.put("UniqueKey", Utils.getUniqueKey(mUsernameET.getText().toString()));

        return jObject;
    }

    /**
     * The overlay is shown before each generate or check-OTP call, and each of those callbacks
     * hides it again.
     */
    private void showProgressBar() {
        progressBar_Lay.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        progressBar_Lay.setVisibility(View.GONE);
    }

    /**
     * userKey is stored even when the status is not "0", but the layout switches to OTP entry only
     * on status "0". The dialog uses getMessage with a success title when non-empty, otherwise
     * getMessage1; if that is also empty, showStatusMessage substitutes the failure text. A null
     * response only hides the overlay.
     */
    @Override
    public void onGenerateOTPSuccess(GenericResponse response) {
        hideProgressBar();

        if (response != null) {

            userKey = response.getUserKey();
            if (response.getStatusCode().equalsIgnoreCase("0")) {
                updateUIAccordingType();
            }
            if (response.getMessage() != null && !response.getMessage().equalsIgnoreCase("")) {
                showStatusMessage(mContext.getResources().getString(R.string.success), response.getMessage(), "");
            } else {
                showStatusMessage(mContext.getResources().getString(R.string.generate_otp), response.getMessage1(), "");
            }
        }
    }

    /**
     * Restores the generate layout and hides OTP entry, so the user can correct the form and
     * request again.
     */
    @Override
    public void onGenerateOTPFailure(String message) {
        hideProgressBar();
        generateOTPLayout.setVisibility(View.VISIBLE);
        validateOTPLayout.setVisibility(View.GONE);
        showStatusMessage(mContext.getResources().getString(R.string.status), message, "");
        try {
            IOCLXtraPowerApplication.getInstance().trackEvent("Generate OTP", "Failed", "");
        } catch (Exception e) {
        }
    }

    /**
     * OTP entry is shown only when the response carries a non-null message; otherwise the status
     * dialog gets an empty message and falls back to the failure text.
     */
    @Override
    public void onReGenerateOTPSuccess(GenericResponse response) {
        hideProgressBar();
        if (response != null && response.getMessage() != null) {
            updateUIAccordingType();
            showStatusMessage(mContext.getResources().getString(R.string.success), response.getMessage(), "");
        } else {
            showStatusMessage(mContext.getResources().getString(R.string.status), "", "");
        }

        try {
            IOCLXtraPowerApplication.getInstance().trackEvent("Re Generate OTP", "Success", "");
        } catch (Exception e) {
        }
    }

    /**
     * Still switches to OTP entry, so the user can type a code already received or request
     * another.
     */
    @Override
    public void onReGenerateOTPFailure(String message) {
        hideProgressBar();
        updateUIAccordingType();
        showStatusMessage(mContext.getResources().getString(R.string.status), message, "");
        try {
            IOCLXtraPowerApplication.getInstance().trackEvent("Re Generate OTP", "Failed", "");
        } catch (Exception e) {
        }
    }

    /**
     * Stores the key used by later generate requests. Status "0" shows the PAN field and makes it
     * required; "1" hides it, clears the requirement and shows the message; any other code leaves
     * both visibility and flag as they were.
     */
    @Override
    public void onCheckPanCardSuccess(ModelResponseCheckPan response) {
        hideProgressBar();
        UserKey = response.getUserKey();
        if (response.getStatusCode().equalsIgnoreCase("0")) {
            panNum_TxtInputLay.setVisibility(View.VISIBLE);
            panNoET.setVisibility(View.VISIBLE);
            viewPanNo.setVisibility(View.VISIBLE);
            isPanAvailable = true;
        } else if (response.getStatusCode().equalsIgnoreCase("1")) {
            showStatusMessage(mContext.getResources().getString(R.string.status), response.getMessage(), "");
            panNum_TxtInputLay.setVisibility(View.GONE);
            panNoET.setVisibility(View.GONE);
            viewPanNo.setVisibility(View.GONE);
            isPanAvailable = false;
        }
    }

    /**
     * Hides the PAN field and clears the flag, so the next generation uses the request without
     * PAN.
     */
    @Override
    public void onCheckPanCardFailure(String message) {

        hideProgressBar();
        showStatusMessage(mContext.getResources().getString(R.string.status), message, "");
        panNum_TxtInputLay.setVisibility(View.GONE);
        panNoET.setVisibility(View.GONE);
        viewPanNo.setVisibility(View.GONE);
        isPanAvailable = false;
        try {
            IOCLXtraPowerApplication.getInstance().trackEvent("Check PanCard ", "Failed", "");
        } catch (Exception e) {
        }
    }

    /**
     * userKey is replaced with the key from this response, the same key openActivity forwards. In
     * reset every layout is hidden and the password screen opens; in the other flows the dialog
     * carries CHECK_OTP_SUCCESS, so its button finishes the activity. A response without a message
     * shows the failure text instead.
     */
    @Override
    public void onCheckOTPSuccess(GenericResponse response) {
        hideProgressBar();
        if (response != null && response.getMessage() != null) {
            userKey = response.getUserKey();
            updateUIAccordingTypeAfterOtpSuccess();
            if (type.equalsIgnoreCase("Reset Password")) {
                openActivity(response);
            } else {
                showStatusMessage(mContext.getResources().getString(R.string.success), response.getMessage(), Constant.CHECK_OTP_SUCCESS);
            }
        } else {
            showStatusMessage(mContext.getResources().getString(R.string.status), "", "");
        }
        try {
            IOCLXtraPowerApplication.getInstance().trackEvent("Check OTP", "Success", "");
        } catch (Exception e) {
        }
    }

    /**
     * Returns to the OTP entry layout so another code can be tried.
     */
    @Override
    public void onCheckOTPFailure(String message) {

        hideProgressBar();
        updateUIAccordingType();
        showStatusMessage(mContext.getResources().getString(R.string.status), message, "");
        try {
            IOCLXtraPowerApplication.getInstance().trackEvent("Check OTP", "Failed", "");
        } catch (Exception e) {
        }
    }

    /**
     * Left empty; this fragment never starts a password change request itself.
     */
    @Override
    public void onChangePasswordSuccess(ResponsePasswordChangeModel response) {
    }

    @Override
    public void onChangePasswordFailure(String message) {

    }

    /**
     * Reset and forgot-id get the same layout: generate and new-name sections hidden, OTP entry
     * shown, button labelled "send". Registration also shows the new user name field and labels
     * the button "register".
     */
    public void updateUIAccordingType() {
        if (type.equalsIgnoreCase("Reset Password")) {
            generateOTPLayout.setVisibility(View.GONE);
            newUserName_Layout.setVisibility(View.GONE);
            validateOTPLayout.setVisibility(View.VISIBLE);
            checkOTPButton.setText(mContext.getResources().getString(R.string.send));
        } else if (type.equalsIgnoreCase("Forgot User ID")) {
            generateOTPLayout.setVisibility(View.GONE);
            newUserName_Layout.setVisibility(View.GONE);
            validateOTPLayout.setVisibility(View.VISIBLE);
            checkOTPButton.setText(mContext.getResources().getString(R.string.send));
        } else {
            generateOTPLayout.setVisibility(View.GONE);
            validateOTPLayout.setVisibility(View.VISIBLE);
            newUserName_Layout.setVisibility(View.VISIBLE);
            checkOTPButton.setText(mContext.getResources().getString(R.string.register));
        }
    }

    /**
     * Reset hides all three sections because the screen moves on to the password activity;
     * forgot-id and registration get the same layout as updateUIAccordingType.
     */
    public void updateUIAccordingTypeAfterOtpSuccess() {
        if (type.equalsIgnoreCase("Reset Password")) {
            generateOTPLayout.setVisibility(View.GONE);
            newUserName_Layout.setVisibility(View.GONE);
            validateOTPLayout.setVisibility(View.GONE);
        }else if (type.equalsIgnoreCase("Forgot User ID")) {
            generateOTPLayout.setVisibility(View.GONE);
            newUserName_Layout.setVisibility(View.GONE);
            validateOTPLayout.setVisibility(View.VISIBLE);
            checkOTPButton.setText(mContext.getResources().getString(R.string.send));
        } else  {
            generateOTPLayout.setVisibility(View.GONE);
            validateOTPLayout.setVisibility(View.VISIBLE);
            newUserName_Layout.setVisibility(View.VISIBLE);
            checkOTPButton.setText(mContext.getResources().getString(R.string.register));
        }
    }
}
