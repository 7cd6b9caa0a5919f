/*
 * Shows a form for creating a virtual card. When the view is created it fetches the list of CCMS
 * limit types if the network is up, or shows an offline panel if it is not. Limit type and
 * validity days are picked in DialogItemsActivity and come back through onActivityResult.
 * Submitting runs a blank check, then field validation, then the add-card request. If either
 * request fails with isLoginRequired, the fragment stores which call failed in from, logs in
 * again, and onLoginSuccess repeats that call. A success dialog finishes the host activity with
 * RESULT_OK.
 */
package com.ralrerel.iocl.fragments.cards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.cards.TermAndConditionActivity;
import com.ralrerel.iocl.activities.dialog.DialogItemsActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.cards.AddVirtualCardsCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.cards.GetCCMSLimitTypesCallbackHandler;
import com.ralrerel.iocl.model.Cards.AddVirtualCardResponse;
import com.ralrerel.iocl.model.Cards.CCMSLimitTypesBean;
import com.ralrerel.iocl.model.Cards.CCMSLimitTypesList;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.DialogItem;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.cards.AddVirtualCardsNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.cards.GetCCMSLimitTypesNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddVirtualCardsFragment extends Fragment implements GetCCMSLimitTypesCallbackHandler, AddVirtualCardsCallbackHandler, LoginNetworkCallbackHandler {

    /**
     * Both this field and mActivity are set from getActivity() in onCreateView; they are used for
     * resources, dialogs, intents and the logout cast.
     */
    private Context mContext;
    private Activity mActivity;
    View rootView;

    @BindView(R.id.checkBox)
    CheckBox checkBoxAgree;

    @BindView(R.id.text_mobile_no)
    EditText mobileNumberTxt;

    @BindView(R.id.text_ccms_limit)
    TextView text_ccms_limit;

    @BindView(R.id.text_ccms_limit_amount)
    EditText ccmsLimitAmountTxt;

    @BindView(R.id.text_validity_days)
    TextView text_validity_days;

    @BindView(R.id.text_card_virtual_pin)
    EditText cardVirtualPinTxt;

    @BindView(R.id.text_confirm_pin)
    EditText cardVirtualConfirmPinTxt;

    @BindView(R.id.text_remarks)
    EditText remarksTxt;

    @BindView(R.id.ccms_limit_lay)
    LinearLayout ccms_limit_lay;

    @BindView(R.id.no_internet_view)
    LinearLayout no_internet_view;

    @BindView(R.id.contentLayout)
    ScrollView contentLayout;

    @BindView(R.id.progressBar_Lay)
    RelativeLayout progressBar_Lay;

    GetCCMSLimitTypesNetworkCallHandler getCCMSLimitTypesNetworkCallHandler;
    AddVirtualCardsNetworkCallHandler addVirtualCardsNetworkCallHandler;

    private LoginNetworkCallHandler loginNetworkCallHandler;

    /**
     * These positions are passed as "selectedPosition" to the chooser. The CCMS position indexes
     * itemsArrayList, so it shifts when that list's blank placeholder is removed.
     */
    private int selectedCCMS_Limit_Position = 0;
    private int selectedValidity_Position = 0;
    /**
     * Request codes that tell the two chooser results apart in onActivityResult.
     */
    private final int CODE_GET_CCMS_LIMIT_TYPE = 201;
    private final int CODE_GET_VALIDITY_LIMIT_TYPE = 202;
    /**
     * Limit-type choices filled by onGetCCMSLimitTypesSuccess, with a blank placeholder at index 0
     * until a real value is chosen.
     */
    ArrayList<DialogItem> itemsArrayList = new ArrayList<>();

    public AddVirtualCardsFragment() {
    }

    public static AddVirtualCardsFragment newInstance(Context context) {
        return new AddVirtualCardsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the view for the framework
        // to attach.
        rootView = inflater.inflate(R.layout.add_virtual_cards_fragment, container, false);
        mContext = getActivity();
        mActivity = getActivity();
        // Binding must come before the branch below, which touches progressBar_Lay, contentLayout
        // and no_internet_view.
        ButterKnife.bind(this, rootView);

        // Each handler reports back to this fragment through the callback interfaces it
        // implements.
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, mActivity);
        getCCMSLimitTypesNetworkCallHandler = new GetCCMSLimitTypesNetworkCallHandler(this);
        addVirtualCardsNetworkCallHandler = new AddVirtualCardsNetworkCallHandler(this);

        if (Utils.isNetworkAvailable(mContext)) {
            showProgressBar();
            getCCMSLimitTypesNetworkCallHandler.getCCMSLimitTypes(getRequestParams());
        } else {
            progressBar_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    /**
     * Request body for the limit-type fetch: just the stored user key and the agent info constant.
     */
    private Map<String, String> getRequestParams() {
        Map<String, String> objMap = new HashMap<>();
        objMap.put("UserKey", PreferenceManager.getInstance().getUserKey());
        objMap.put("AgentInfo", Constant.AGENT_INFO_VALUE);

        return objMap;
    }

    /**
     * Reads the fields' current trimmed text at call time, so a retry from onLoginSuccess sends
     * whatever the form holds then. The confirm PIN is compared in validation but not sent.
     */
    private Map<String, String> getRequestParamsAddVirtualCard() {
        Map<String, String> objMap = new HashMap<>();
        objMap.put("UserKey", PreferenceManager.getInstance().getUserKey());
        objMap.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        objMap.put("MobileNo", mobileNumberTxt.getText().toString().trim());
        objMap.put("CCMSLimitType", text_ccms_limit.getText().toString().trim());
        objMap.put("CCMSLimitAmount", ccmsLimitAmountTxt.getText().toString().trim());
        objMap.put("CardValidityDays", text_validity_days.getText().toString().trim());
        objMap.put("CardPin", cardVirtualPinTxt.getText().toString().trim());
        objMap.put("Remarks", remarksTxt.getText().toString().trim());
        return objMap;
    }

    /**
     * This and hideProgressBar only swap the progress bar and the content; no_internet_view is
     * left as it is, so callers hide it themselves, as performRetry does.
     */
    private void showProgressBar() {
        progressBar_Lay.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    private void hideProgressBar() {
        progressBar_Lay.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.word_click_here)
    public void performTermAndCondition() {
        startActivity(new Intent(mActivity, TermAndConditionActivity.class));
    }

    @OnClick(R.id.text_try_again)
    public void performRetry() {
        if (Utils.isNetworkAvailable(mContext)) {
            no_internet_view.setVisibility(View.GONE);
            showProgressBar();
            getCCMSLimitTypesNetworkCallHandler.getCCMSLimitTypes(getRequestParams());
        } else {
            progressBar_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btnAddVirtualCards)
    public void performAddVirtualCard() {
        if (Utils.isNetworkAvailable(mContext)) {
            // The blank check runs first so one generic message covers every missing value.
            // isValidateAllRequiredFields shows its own specific dialog and returns false on the
            // first failing rule.
            if (isAnyRequiredFieldsBlank()) {
                showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.kindly_enter_all_required_values));
            } else if (isValidateAllRequiredFields()) {
                showProgressBar();
                addVirtualCardsNetworkCallHandler.addVirtualCards(getRequestParamsAddVirtualCard());
            }
        } else {
            progressBar_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true at the first field whose trimmed text is empty. All seven inputs count,
     * including the confirm PIN and remarks, and a picked blank limit type also counts as missing.
     */
    private boolean isAnyRequiredFieldsBlank() {
        if (mobileNumberTxt.getText().toString().trim().equalsIgnoreCase("")) {
            return true;
        } else if (text_ccms_limit.getText().toString().trim().equalsIgnoreCase("")) {
            return true;
        } else if (ccmsLimitAmountTxt.getText().toString().trim().equalsIgnoreCase("")) {
            return true;
        } else if (text_validity_days.getText().toString().trim().equalsIgnoreCase("")) {
            return true;
        } else if (cardVirtualPinTxt.getText().toString().trim().equalsIgnoreCase("")) {
            return true;
        } else if (cardVirtualConfirmPinTxt.getText().toString().trim().equalsIgnoreCase("")) {
            return true;
        } else if (remarksTxt.getText().toString().trim().equalsIgnoreCase("")) {
            return true;
        }
        return false;
    }

    /**
     * Rules are checked in order and only the first failure is reported. The PIN rule is only a
     * minimum length after trimming: "123" fails and "12345" passes. The confirm PIN must equal
     * the PIN, ignoring case, and the terms box must be ticked.
     */
    private boolean isValidateAllRequiredFields() {
        if (!Utils.isValidMobileNumber(mobileNumberTxt.getText().toString().trim())) {
            showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.please_enter_valid_mobile_number));
            return false;
        } else if (cardVirtualPinTxt.getText().toString().trim().length() < 4) {
            showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.pin_should_be_4_digit_number));
            return false;
        } else if (!cardVirtualConfirmPinTxt.getText().toString().trim().equalsIgnoreCase(cardVirtualPinTxt.getText().toString().trim())) {
            showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.card_pin_not_match_confirm_pin));
            return false;
        } else if (!checkBoxAgree.isChecked()) {
            showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.you_have_agree_term_condition));
            return false;
        }
        return true;
    }

    @OnClick(R.id.ccms_limit_lay)
    public void performCCMS_Limit_Dialog() {
        // An empty list means the fetch failed or returned no types, so a toast is shown instead
        // of opening the chooser.
        if (itemsArrayList.size() != 0) {
            Intent intent = new Intent(mActivity, DialogItemsActivity.class);
            intent.putParcelableArrayListExtra("stringList", itemsArrayList);
            intent.putExtra("selectedPosition", selectedCCMS_Limit_Position);
            startActivityForResult(intent, CODE_GET_CCMS_LIMIT_TYPE);
        } else {
            ToastUtils.showLongToast(mActivity, mContext.getResources().getString(R.string.there_is_no_data_available));
        }
    }


    @OnClick(R.id.validity_days_lay)
    public void performValidityDaysDialog() {
        // This local list hides the field of the same name and is rebuilt on every tap, so
        // selectedValidity_Position always indexes the same seven entries. Trailing spaces in
        // names such as "3 " are trimmed before sending.
        ArrayList<DialogItem> itemsArrayList = new ArrayList<>();
        itemsArrayList.add(new DialogItem("1", false));
        itemsArrayList.add(new DialogItem("2", false));
        itemsArrayList.add(new DialogItem("3 ", false));
        itemsArrayList.add(new DialogItem("4 ", false));
        itemsArrayList.add(new DialogItem("5 ", false));
        itemsArrayList.add(new DialogItem("6 ", false));
        itemsArrayList.add(new DialogItem("7 ", false));
        Intent intent = new Intent(mActivity, DialogItemsActivity.class);
        intent.putParcelableArrayListExtra("stringList", itemsArrayList);
        intent.putExtra("selectedPosition", selectedValidity_Position);
        startActivityForResult(intent, CODE_GET_VALIDITY_LIMIT_TYPE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or other results are ignored, and data is read without a null check when the
        // result is OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_GET_CCMS_LIMIT_TYPE) {
                String selectedTool = data.getStringExtra("selectedChoiceName");
                selectedCCMS_Limit_Position = data.getIntExtra("selectedPosition", 0);
                text_ccms_limit.setText(selectedTool);

                // Once a real value is selected, drop the blank placeholder entry at index 0.
                if (selectedCCMS_Limit_Position != 0 && itemsArrayList.get(0).getItemName().equalsIgnoreCase("")) {
                    // Example: the list is ["", "A", "B"] and "B" comes back at position 2. Index
                    // 0 is removed, leaving ["A", "B"], and the position becomes 1, so it still
                    // points at "B". Picking position 0 keeps the placeholder and sets an empty
                    // label, which the blank check then rejects.
                    itemsArrayList.remove(0);
                    selectedCCMS_Limit_Position--;
                }
            }

            // The validity list has no placeholder, so the returned position is stored as is.
            if (requestCode == CODE_GET_VALIDITY_LIMIT_TYPE) {
                String selectedTool = data.getStringExtra("selectedChoiceName");
                selectedValidity_Position = data.getIntExtra("selectedPosition", 0);
                text_validity_days.setText(selectedTool);
            }
        }
    }

    /*
    * CCMSLimitTypes callbacks
     */
    @Override
    public void onGetCCMSLimitTypesSuccess(CCMSLimitTypesBean bean) {
        // A null or empty type list leaves itemsArrayList unchanged, and the progress bar is
        // hidden in either case.
        if (null != bean.getcCMSLimitTypeList() && bean.getcCMSLimitTypeList().size() > 0) {
            for (CCMSLimitTypesList limitTypeList : bean.getcCMSLimitTypeList()) {
                itemsArrayList.add(new DialogItem(limitTypeList.getCCMSLimitType(), false));
            }

            if (itemsArrayList.size() > 0) {
                // The blank entry goes in front so the chooser opens with a "nothing chosen" row
                // at index 0.
                itemsArrayList.add(0, new DialogItem("", false));
            }
        }
        hideProgressBar();
    }

    @Override
    public void onGetCCMSLimitTypesFailure(String errorMsg, boolean isLoginRequired) {
        // On login-required failure the progress bar stays up. from records which call
        // onLoginSuccess should repeat, and the method returns before hideProgressBar.
        if (isLoginRequired) {
            from = "Get CCMS Limit Types";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
            return;
        }
        // Other failures reveal the form without showing errorMsg; the limit-type chooser will
        // then report no data.
        hideProgressBar();
    }

    @Override
    public void onAddVirtualCardsSuccess(AddVirtualCardResponse response) {
        // The title equals the success string, and that match is what makes the dialog's button
        // finish the activity.
        showDialogSingleButton(mContext.getResources().getString(R.string.success), "Virtual card " + response.getCardNumber() + " created");
        IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Add Virtual card success", "Virtual card created");
        hideProgressBar();
    }

    @Override
    public void onAddVirtualCardsFailure(String errorMsg, boolean isLoginRequired) {

        // Same re-login path as the limit-type failure, but the stored key makes onLoginSuccess
        // resubmit the card using the form's current values.
        if (isLoginRequired) {
            from = "Add Virtual Cards";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
            return;
        }

        IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Add Virtual card failed", "Error message :" + errorMsg);
        showDialogSingleButton(mContext.getResources().getString(R.string.error), errorMsg);
        hideProgressBar();
    }

    /**
     * Does nothing unless the fragment is attached and has a context. Any exception while building
     * the dialog is caught and dropped, so no dialog appears.
     */
    private void showDialogSingleButton(String title, String message) {
        try {
            if (null != mContext && isAdded()) {
                MaterialDialog materialDialog = new MaterialDialog.Builder(mContext)
                        .customView(R.layout.dialog_title_single_button, false)
                        .show();
                // A transparent window background lets the custom layout's own background show
                // instead of the default dialog frame.
                materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                View popupDialog = materialDialog.getCustomView();
                materialDialog.setCanceledOnTouchOutside(false);

                TextView mDialogTitle = popupDialog.findViewById(R.id.dialog_title);
                TextView mDialogMessage = popupDialog.findViewById(R.id.dialog_message);
                AppCompatButton mDialogDismissBtn = popupDialog.findViewById(R.id.action_btn);

                mDialogTitle.setText(title);
                mDialogMessage.setText(message);

                // The title string decides the action: a success title also ends the host activity
                // with RESULT_OK, while any other title only dismisses.
                mDialogDismissBtn.setOnClickListener(v -> {
                    if (title.equalsIgnoreCase(mContext.getResources().getString(R.string.success))) {
                        materialDialog.dismiss();
                        getActivity().setResult(Activity.RESULT_OK, new Intent());
                        getActivity().finish();
                    } else {
                        materialDialog.dismiss();
                    }
                });

                // Returning true consumes every key event. Back dismisses the dialog, and all
                // other keys are swallowed.
                materialDialog.setOnKeyListener((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                    }
                    return true;
                });
            }
        } catch (Exception ignored) {
        }
    }

    /* Login call section starts here*/

    private String from = "";

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The login response is stored before the retry, so any request params read through
        // PreferenceManager are built after it is saved.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        try {
            // A from value that matches neither case, such as the initial "", repeats nothing and
            // leaves the progress bar as it was. from is not cleared after a retry.
            switch (from) {
                case "Add Virtual Cards":
                    addVirtualCardsNetworkCallHandler.addVirtualCards(getRequestParamsAddVirtualCard());
                    break;

                case "Get CCMS Limit Types":
                    getCCMSLimitTypesNetworkCallHandler.getCCMSLimitTypes(getRequestParams());
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onLoginFailure(String errorMsg) {
        // Only the invalid-credentials message logs the user out and returns to the login screen.
        // Other login errors hide the progress bar so the form is shown again.
        if ((errorMsg != null) && (errorMsg.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG))) {
            // The cast holds because mContext was set from getActivity().
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        } else {
            hideProgressBar();
        }
    }

    /* Login call section ends here*/

    /* Unlock user call section starts here*/
    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {
    }

    /**
     * These unlock-user callbacks, like the one above them, are overridden with empty bodies
     * because this screen only uses the login callbacks of the handler interface.
     */
    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {
    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {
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
}
