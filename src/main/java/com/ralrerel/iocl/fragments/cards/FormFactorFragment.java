/*
 * Shows one card's current form factor (CARD, RFID or MOBILE), lets the user pick another, and
 * submits the change to the server through FormFactorNetworkCallHandler, whose callbacks come back
 * into this fragment. onCreateView reads the card from the arguments and fetches the current mode;
 * onGetFormFactorByCardPanSuccess fills the views, and setTransactionType shows the sections for
 * the chosen mode. On submit, fields are validated. A critical action key is then used from
 * preferences, or first obtained through an OTP screen, before setFormFactor is called. Each
 * callback that reports an expired token records a tag in `from` and logs in again, and
 * onLoginSuccess replays the matching request.
 */
package com.ralrerel.iocl.fragments.cards;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.chaos.view.PinView;
import com.google.gson.JsonObject;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.cards.TermAndConditionActivity;
import com.ralrerel.iocl.activities.dialog.ChangePINActivity;
import com.ralrerel.iocl.activities.dialog.DialogItemsActivity;
import com.ralrerel.iocl.activities.login.OtpVerificationActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.cards.FormFactorCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.DateTimeClear;
import com.ralrerel.iocl.model.Cards.CustCardInfoList;
import com.ralrerel.iocl.model.Cards.FormFactor;
import com.ralrerel.iocl.model.Cards.ResponseGenerateCriticalKey;
import com.ralrerel.iocl.model.Cards.ResponseValidateCriticalKey;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.DialogItem;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.cards.FormFactorNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.CheckMenuPermission;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DatePickerTransactionModeDialog;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.KeyboardUtils;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FormFactorFragment extends Fragment implements FormFactorCallbackHandler, LoginNetworkCallbackHandler, DatePickerDialog.OnDateSetListener, DateTimeClear {

    /**
     * Bound by ButterKnife.bind in onCreateView; all bound views are null before that call, so no
     * method touching them may run earlier.
     */
    @BindView(R.id.vehicle_number_txt)
    public TextView vehicle_number_txt;
    @BindView(R.id.card_pan_number_txt)
    public TextView card_pan_number_txt;
    @BindView(R.id.no_internet_view)
    LinearLayout no_internet_view;
    @BindView(R.id.rfidTxt)
    TextView rfidTxt;
    @BindView(R.id.text_transaction_type)
    TextView text_transaction_type;
    /**
     * Holds the mobile number for MOBILE mode; it is read again at send time by both
     * setFormFactorParams and getDelinkRequestParams.
     */
    @BindView(R.id.text_mobile_no)
    EditText mobileNumberTxt;
    /**
     * Holds the validity as dd/MM/yyyy text, either from onDateSet or from
     * DateUtils.getValidityDate on load; an empty text means no date and fails MOBILE validation.
     */
    @BindView(R.id.text_validity_days)
    TextView text_validity_days;
    @BindView(R.id.contentLayout)
    ScrollView contentLayout;
    @BindView(R.id.rfid_lay)
    LinearLayout rfid_lay;
    @BindView(R.id.progressBar_Lay)
    RelativeLayout progressBar_Lay;
    @BindView(R.id.mobileNumberLL)
    LinearLayout mobileNumberLL;
    @BindView(R.id.validLL)
    LinearLayout validLL;
    @BindView(R.id.resetpinText)
    TextView resetpinText;
    @BindView(R.id.enter_new_pin_editext)
    EditText enter_new_pin_editext;
    @BindView(R.id.enter_confirm_new_pin_editext)
    EditText enter_confirm_new_pin_editext;
    @BindView(R.id.checkBox_enable_sms_alert)
    CheckBox checkBox_enable_sms_alert;
    /**
     * Message shown inside no_internet_view, either the no-connection text or the generic failure
     * text after a failed fetch.
     */
    @BindView(R.id.error_details_text)
    public TextView error_details_text;
    @BindView(R.id.resetpinLL)
    LinearLayout resetpinLL;
    @BindView(R.id.enter_new_pin_LL)
    LinearLayout enter_new_pin_LL;
    @BindView(R.id.enter_confirm_new_pin_LL)
    LinearLayout enter_confirm_new_pin_LL;
    /**
     * Exactly one of the liked and disliked images is visible at a time, mirroring
     * custCardInfoList.isFavourites() after setBundleData or a toggle.
     */
    @BindView(R.id.liked)
    public ImageView likedImageView;
    @BindView(R.id.disLiked)
    public ImageView disLikedImageView;

    /**
     * Both mContext and mActivity are set from getActivity() in onCreateView, so they refer to the
     * same host.
     */
    private Context mContext;
    private Activity mActivity;
    private FormFactorNetworkCallHandler formFactorNetworkCallHandler;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private WPProgressDialog wpProgressDialog;
    boolean finishActivity;

    /**
     * Request codes for startActivityForResult, told apart in onActivityResult; they must stay
     * distinct from each other and from 201 and 202 below.
     */
    private static final int CODE_RESET_PIN_TYPE = 300;
    private static final int CODE_TAKE_PIN_TYPE = 301;
    private static final int CODE_GENERATE_CRITICAL_KEY_TYPE = 302;
    private PreferenceManager preferenceManager;
    private final int CODE_GET_CCMS_LIMIT_TYPE = 201;
    private final int CODE_GET_VALIDITY_LIMIT_TYPE = 202;
    /**
     * Choices for the transaction type picker; a selection position is an index into this list, so
     * its order matters.
     */
    ArrayList<DialogItem> itemsArrayList = new ArrayList<>();
    MaterialDialog dialogCriticalKeyOtp;
    /**
     * Kept as a field so a changePIN call that failed on an expired token can be sent again
     * unchanged after re-login.
     */
    private Map<String, String> mapDataResetPin;
    private CustCardInfoList custCardInfoList;
    /**
     * Set to the re_set_pin text when the reset-PIN screen is opened; onChangePINFailure checks it
     * to pick the follow-up action and clears it.
     */
    String resetVirtualPinTag = "";
    /**
     * Index of the current transaction type in itemsArrayList, passed to the picker as its
     * preselected row.
     */
    private int selectedCCMS_Limit_Position = 0;
    private int selectedValidity_Position = 0;
    /**
     * Tag naming the request to replay after a token-expiry re-login; onLoginSuccess switches on
     * these exact strings.
     */
    private String from = "";
    private String cardPanNumber = "";
    private String vehicleNumber = "";
    /**
     * Replaced by the tabname argument; the favourites toggle and the PIN screens act only when it
     * matches the manage_cards or virtual_cards text.
     */
    private String tabName = "Manage Cards";
    /**
     * Current mode as reported by the server. A CARD or RFID submission equal to it is skipped,
     * and the empty-RFID dialog restores the selection to it.
     */
    private String formFactor = "";

    private DatePickerTransactionModeDialog datePickerTransactionModeDialog;
    private String selectedDate = "", selectedMonth = "", selectedYear = "";
    /**
     * Records which view opened the date picker; onDateSet acts only when it is the validity
     * layout.
     */
    private int datePickerInput;
    /**
     * OTP typed in the critical key dialog and the request id from key generation, both sent by
     * getRequestParamsForValidateCriticalKey.
     */
    String StrCriticalKeyOtp = "";
    String CriticalKeyReqId = "";
    private String errorMessage = "";
    View rootView;

    /**
     * Returns a fragment without arguments; the caller must attach the bundle read in
     * onCreateView, or the fields keep their defaults.
     */
    public static FormFactorFragment newInstance(Context context) {
        return new FormFactorFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.form_factor_fragment, container, false);
        mContext = getActivity();
        mActivity = getActivity();
        // Binding must come before setBundleData and any other view access below.
        ButterKnife.bind(this, rootView);
        wpProgressDialog = new WPProgressDialog(mContext);
        // Both handlers receive this fragment as their callback, which is why it implements both
        // callback interfaces.
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, mActivity);
        formFactorNetworkCallHandler = new FormFactorNetworkCallHandler(this);
        preferenceManager = PreferenceManager.getInstance();
        // A null argument bundle throws here and is swallowed, leaving the defaults; an absent key
        // does not throw but yields null.
        try {
            Bundle data = getArguments();
            vehicleNumber = data.getString("vehiclenumber");
            cardPanNumber = data.getString("card_pan");
            tabName = data.getString("tabname");
            custCardInfoList = (CustCardInfoList) data.getSerializable("customer_cards_limit_object");
            setBundleData();
        } catch (Exception e) {
        }

        // The picker and the choice list are set up before any click can reach displayCalender or
        // the type picker.
        setupDatePicker();
        setItemsArrayList();
        // Online, the content stays hidden behind the progress panel until
        // onGetFormFactorByCardPanSuccess calls hideProgressBar; offline, only the error panel
        // shows.
        if (Utils.isNetworkAvailable(mContext)) {
            showProgressBar();
            formFactorNetworkCallHandler.getFormFactorByCardPan(getRequestParams());
        } else {
            progressBar_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);
            error_details_text.setText(mContext.getResources().getString(R.string.no_internet_connection));
        }
        // Listeners are attached after binding because they reference the bound edit texts.
        clickListner();
        return rootView;
    }

    /**
     * Click perform on mobile no, new pin and confirm pin
     * set cursor in last position
     */
    private void clickListner() {
        enter_new_pin_editext.setOnClickListener(v -> setSelectionHandler(enter_new_pin_editext));
        enter_confirm_new_pin_editext.setOnClickListener(v -> setSelectionHandler(enter_confirm_new_pin_editext));
        mobileNumberTxt.setOnClickListener(v -> setSelectionHandler(mobileNumberTxt));
    }

    /**
     * Posting defers the call until after the tap's own cursor placement, so the cursor ends after
     * the last character; for text "98" the selection becomes 2.
     */
    private void setSelectionHandler(EditText inputType) {
        inputType.post(() -> inputType.setSelection(inputType.getText().length()));
    }

    /**
     * A null custCardInfoList throws at isFavourites and is swallowed, after the vehicle and PAN
     * texts are already set.
     */
    private void setBundleData() {
        try {
            vehicle_number_txt.setText(vehicleNumber + "");
            card_pan_number_txt.setText(cardPanNumber + "");
            if (custCardInfoList.isFavourites()) {
                disLikedImageView.setVisibility(View.GONE);
                likedImageView.setVisibility(View.VISIBLE);
            } else {
                disLikedImageView.setVisibility(View.VISIBLE);
                likedImageView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each call appends three entries, so on the first call positions 0, 1 and 2 are CARD, RFID
     * and MOBILE, matching what getTransactionModePosition returns.
     */
    public void setItemsArrayList() {
        itemsArrayList.add(new DialogItem("CARD", false));
        itemsArrayList.add(new DialogItem("RFID", false));
        itemsArrayList.add(new DialogItem("MOBILE", false));


    }

    /**
     * Used for the first fetch, for retry, and for the replay after re-login, so all three send
     * the same card and user key.
     */
    private Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("CardPan", cardPanNumber);
        params.put("UserKey", PreferenceManager.getInstance().getUserKey());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);

        return params;
    }

    /**
     * The mobile number is read when the map is built, so a delink replayed after re-login sends
     * the field's text at that later moment.
     */
    private Map<String, String> getDelinkRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("CardPan", cardPanNumber);
        params.put("UserKey", PreferenceManager.getInstance().getUserKey());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        params.put("MobileNo", mobileNumberTxt.getText().toString().trim());

        return params;
    }

    /**
     * showProgressBar and hideProgressBar always set the two panels to opposite visibility.
     */
    private void showProgressBar() {
        progressBar_Lay.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    private void hideProgressBar() {
        progressBar_Lay.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.termAndCondition_TV)
    public void performTermAndCondition() {
        Intent iOcl = new Intent(mActivity, TermAndConditionActivity.class);
        startActivity(iOcl);
    }

    /**
     * Rechecks connectivity and repeats the initial fetch; the no-internet panel is hidden only
     * when a request is actually sent.
     */
    @OnClick(R.id.retry_btn)
    public void performRetry() {
        if (Utils.isNetworkAvailable(mContext)) {
            no_internet_view.setVisibility(View.GONE);
            showProgressBar();
            formFactorNetworkCallHandler.getFormFactorByCardPan(getRequestParams());
        } else {
            progressBar_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * MOBILE is submitted whenever validation passes, even if it is already the current mode. CARD
     * or RFID is submitted only when it differs from formFactor, so choosing the current one does
     * nothing. Any other type text, for example empty after a failed fetch, also does nothing.
     * onDelinkSuccess calls this again to resubmit.
     */
    @OnClick(R.id.addInCartLL)
    public void performAddVirtualCard() {

        if (isValidateAllRequiredFields()) {

            if (text_transaction_type.getText().toString().equalsIgnoreCase("MOBILE")) {

                hitApiAfterValidation();

            } else if (text_transaction_type.getText()
                    .toString()
                    .equalsIgnoreCase("RFID") || text_transaction_type.getText()
                    .toString()
                    .equalsIgnoreCase("CARD")) {

                if (!formFactor.equalsIgnoreCase(text_transaction_type.getText()
                        .toString()
                        .trim())) {

                    hitApiAfterValidation();
                }
            }

        }
    }

    /**
     * An empty stored critical action key means a key must first be generated and confirmed by
     * OTP. Otherwise the stored key goes straight into setFormFactor. Offline, the only effect is
     * stopping the progress dialog.
     */
    private void hitApiAfterValidation() {
        if (Utils.isOnline(mContext)) {
            if (preferenceManager.getCriticalActionKey().equalsIgnoreCase("")) {
                formFactorNetworkCallHandler.generateCricicalKey(getRequestParamsForGenerateCriticalKey());
            } else {
                formFactorNetworkCallHandler.setFormFactor(setFormFactorParams());
            }
        } else {
            stopDialog();
        }

    }

    /**
     * Generating a key needs only the user identity; the returned request id is later paired with
     * the OTP for validation.
     */
    private JsonObject getRequestParamsForGenerateCriticalKey() {
        JsonObject params = new JsonObject();
        params.addProperty("UserKey", PreferenceManager.getInstance().getUserKey());
        params.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        return params;
    }

    private JsonObject getRequestParamsForValidateCriticalKey() {
        JsonObject params = new JsonObject();
        params.addProperty("UserKey", PreferenceManager.getInstance().getUserKey());
        params.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        params.addProperty("CriticalKeyReqID", CriticalKeyReqId);
        params.addProperty("CriticalKeyOTP", StrCriticalKeyOtp);
        return params;
    }

    /**
     * Builds the setFormFactor body from the views at call time. Fields that do not apply to the
     * chosen mode are sent as empty strings. For RFID, for example, only RFID carries a value,
     * while PIN, MobileNo and Validity are empty.
     */
    private JsonObject setFormFactorParams() {
        JsonObject params = new JsonObject();
        params.addProperty("UserKey", PreferenceManager.getInstance().getUserKey());
        params.addProperty("AgentInfo", Constant.AGENT_INFO_VALUE);
        params.addProperty("CardPan", cardPanNumber);
        params.addProperty("FormFactor", text_transaction_type.getText().toString().trim());

        if (text_transaction_type.getText().toString().trim().equalsIgnoreCase("MOBILE")) {
            params.addProperty("PIN", enter_new_pin_editext.getText().toString().trim());
            params.addProperty("MobileNo", mobileNumberTxt.getText().toString().trim());
            // Validity is not sent as the displayed date but passed through
            // DateUtils.getDaysbetweenTwoDates on that text.
            params.addProperty("Validity", DateUtils.getDaysbetweenTwoDates(text_validity_days.getText().toString().trim()));
            params.addProperty("RFID", "");
        } else if (text_transaction_type.getText().toString().equalsIgnoreCase("RFID")) {
            params.addProperty("RFID", rfidTxt.getText().toString().trim());
            params.addProperty("PIN", "");
            params.addProperty("MobileNo", "");
            params.addProperty("Validity", "");
        } else if (text_transaction_type.getText().toString().equalsIgnoreCase("CARD")) {
            params.addProperty("RFID", "");
            params.addProperty("PIN", "");
            params.addProperty("MobileNo", "");
            params.addProperty("Validity", "");
        }

        // Added in every mode and read from preferences now, so a key stored by
        // onValidateCriticalKeySuccess is picked up.
        params.addProperty("CriticalActionKey", preferenceManager.getCriticalActionKey());
        return params;
    }

    /*
     * checking all required fields
     * */
    private boolean isValidateAllRequiredFields() {

        if (text_transaction_type.getText().toString().trim().equalsIgnoreCase("MOBILE")) {

            if (!Utils.isValidMobileNumber(mobileNumberTxt.getText().toString().trim())) {
                showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.please_enter_valid_mobile_number));
                return false;
            }

            if (enter_new_pin_editext.getText().toString().trim().equalsIgnoreCase("")) {

                showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.please_enter_new_pin));

                return false;
            }

            if (enter_confirm_new_pin_editext.getText().toString().trim().equalsIgnoreCase("")) {

                showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.please_enter_confirm_new_pin));

                return false;
            }
            if ((enter_new_pin_editext.getText().toString().trim().length() < 4) || (enter_confirm_new_pin_editext.getText().toString().trim().length() < 4)) {
                showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.pin_should_be_4_digit_number));

                return false;
            }
            if (text_validity_days.getText().toString().trim().equalsIgnoreCase("")) {
                showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.please_select_date));
                return false;
            }
            if (!enter_confirm_new_pin_editext.getText().toString().trim().equalsIgnoreCase(enter_new_pin_editext.getText().toString().trim())) {
                showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.card_pin_not_match_confirm_pin));

                return false;
            }

        }
        return true;
    }

    @OnClick(R.id.transaction_type_lay)
    public void performCCMS_Limit_Dialog() {
        // The picker activity gets the list and current position and returns the chosen name and
        // position under CODE_GET_CCMS_LIMIT_TYPE.
        if (itemsArrayList.size() != 0) {
            Intent iActivity = new Intent(mActivity, DialogItemsActivity.class);
            iActivity.putParcelableArrayListExtra("stringList", itemsArrayList);
            iActivity.putExtra("selectedPosition", selectedCCMS_Limit_Position);
            startActivityForResult(iActivity, CODE_GET_CCMS_LIMIT_TYPE);
        } else {
            ToastUtils.showLongToast(mActivity, mContext.getResources().getString(R.string.there_is_no_data_available));
        }
    }

    /**
     * Matching ignores case and the last match wins; for "rfid" the position becomes 1, and an
     * unknown name leaves the position unchanged.
     */
    private void getTransactionModePosition(String selectedChoiceName) {
        if (itemsArrayList != null && itemsArrayList.size() > 0) {
            for (int i = 0; i < itemsArrayList.size(); i++) {
                if (selectedChoiceName.equalsIgnoreCase(itemsArrayList.get(i).getItemName())) {
                    selectedCCMS_Limit_Position = i;
                }
            }
        }
    }


    /**
     * An empty name changes nothing, and a null name throws and is swallowed. MOBILE shows the
     * mobile, validity, reset-PIN and PIN sections. Other modes hide them, and RFID also needs a
     * stored RFID value: with none, a failure dialog appears whose button switches the selection
     * back to formFactor.
     */
    private void setTransactionType(String selectedChoiceName) {
        try {
            if (!selectedChoiceName.isEmpty()) {
                text_transaction_type.setText(selectedChoiceName);
                if (selectedChoiceName.equalsIgnoreCase("MOBILE")) {
                    mobileNumberLL.setVisibility(View.VISIBLE);
                    validLL.setVisibility(View.VISIBLE);
                    resetpinLL.setVisibility(View.VISIBLE);
                    rfid_lay.setVisibility(View.GONE);
                    enter_new_pin_LL.setVisibility(View.VISIBLE);
                    enter_confirm_new_pin_LL.setVisibility(View.VISIBLE);
                } else {
                    mobileNumberLL.setVisibility(View.GONE);
                    validLL.setVisibility(View.GONE);
                    resetpinLL.setVisibility(View.GONE);

                    // The flag is ORed in, so repeated calls leave the underline set without
                    // toggling it.
                    resetpinText.setPaintFlags(resetpinText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    enter_new_pin_LL.setVisibility(View.GONE);
                    enter_confirm_new_pin_LL.setVisibility(View.GONE);
                    if (selectedChoiceName.equalsIgnoreCase("RFID")) {
                        if (rfidTxt.getText().toString().trim().equalsIgnoreCase("")) {
                            rfid_lay.setVisibility(View.GONE);
                            showDialogSingleButton(mContext.getResources().getString(R.string.failed), mContext.getResources().getString(R.string.rfid_empty));
                        } else {
                            rfid_lay.setVisibility(View.VISIBLE);
                        }

                    } else {
                        rfid_lay.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only RESULT_OK results are handled; a cancelled screen leaves all state as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_GET_CCMS_LIMIT_TYPE) {
                String selectedChoiceName = data.getStringExtra("selectedChoiceName");
                selectedCCMS_Limit_Position = data.getIntExtra("selectedPosition", 0);
                // The returned position is stored before setTransactionType, so the next picker
                // launch preselects this choice.
                setTransactionType(selectedChoiceName);
            } else if (requestCode == CODE_GET_VALIDITY_LIMIT_TYPE) {
                String selectedChoiceName = data.getStringExtra("selectedChoiceName");
                selectedValidity_Position = data.getIntExtra("selectedPosition", 0);
                text_validity_days.setText(selectedChoiceName);
            } else if (requestCode == CODE_RESET_PIN_TYPE) {
                String status = data.getStringExtra("status");
                String errorMessage = data.getStringExtra("errorMessage");
                String actionTag = data.getStringExtra("actionTag");
                String cardPIN = data.getStringExtra("cardPIN");

                // Only a status equal to the ok resource text sends the PIN to the server; any
                // other status is shown with the returned actionTag.
                if (status.equalsIgnoreCase(mContext.getResources().getString(R.string.ok))) {
                    resetCardPIN(cardPIN);
                } else {
                    showDialogSingleButton(status, errorMessage, actionTag);
                }
            } else if (requestCode == CODE_TAKE_PIN_TYPE) {

                ToastUtils.showShortToast(getActivity(), "Perform Set form factor API");

            } else if (requestCode == CODE_GENERATE_CRITICAL_KEY_TYPE) {
                // Reached after the OTP screen returns OK; setFormFactorParams reads the critical
                // action key from preferences at this moment.
                formFactorNetworkCallHandler.setFormFactor(setFormFactorParams());
            }
        }
    }

    /*
     * request params : cards : Change PIN API
     * */
    public void resetCardPIN(String cardPIN) {
        mapDataResetPin = new HashMap<>();
        mapDataResetPin.put("CardPan", custCardInfoList.getCardNumber());
        mapDataResetPin.put("PIN", cardPIN);
        mapDataResetPin.put("UserKey", PreferenceManager.getInstance().getUserKey());
        mapDataResetPin.put("AgentInfo", Constant.AGENT_INFO_VALUE);

        formFactorNetworkCallHandler.changePIN(mapDataResetPin);
    }

    /**
     * Show Dialog Failed/Sucess
     *
     * @param title
     * @param btnMsg
     */
    private void showDialogSingleButton(String title, String btnMsg) {
        try {
            if (mContext != null) {
                if (isAdded()) {
                    AppCompatButton actionBtn;
                    TextView tvTitle, tvMessage;
                    MaterialDialog dialogSingleButton = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_title_single_button, false).show();
                    dialogSingleButton.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    final View customView = dialogSingleButton.getCustomView();
                    dialogSingleButton.setCanceledOnTouchOutside(false);
                    tvTitle = customView.findViewById(R.id.dialog_title);
                    tvMessage = customView.findViewById(R.id.dialog_message);
                    actionBtn = customView.findViewById(R.id.action_btn);
                    tvTitle.setText(title);
                    tvMessage.setText(btnMsg);
                    actionBtn.setOnClickListener(v -> {
                        if (title.equalsIgnoreCase(mContext.getResources().getString(R.string.success))) {
                            dialogSingleButton.dismiss();
                            getActivity().setResult(Activity.RESULT_OK, new Intent());
                            getActivity().finish();
                        } else if (btnMsg.equalsIgnoreCase(mContext.getResources().getString(R.string.rfid_empty))) {
                            text_transaction_type.setText(formFactor);
                            getTransactionModePosition(formFactor);
                            setTransactionType(formFactor);
                            dialogSingleButton.dismiss();
                        } else {
                            dialogSingleButton.dismiss();
                        }
                    });

                    dialogSingleButton.setOnKeyListener((dialog, keyCode, event) -> {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss();
                        }
                        return true;
                    });
                }
            }
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.favIv)
    public void performLikeDislikeAction() {
        // The favourite flag flips, and the matching list is updated, only for the two known tabs.
        // Notifier errors are ignored. The icons are resynced from the flag afterwards in every
        // case.
        if (tabName.equalsIgnoreCase(getString(R.string.manage_cards))) {
            if (custCardInfoList.isFavourites()) {
                custCardInfoList.setFavourites(false);
                Utils.removeFavouritesInList(custCardInfoList);
                try {
                    IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, Constant.SNACKBAR);
                } catch (Exception ignored) {
                }
            } else {
                custCardInfoList.setFavourites(true);
                Utils.addFavouritesInList(custCardInfoList);
                try {
                    IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, Constant.SNACKBAR);
                } catch (Exception ignored) {
                }
            }
        } else if (tabName.equalsIgnoreCase(getString(R.string.virtual_cards))) {
            if (custCardInfoList.isFavourites()) {
                custCardInfoList.setFavourites(false);
                Utils.removeVirtualFavouritesInList(custCardInfoList);
                try {
                    IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, Constant.SNACKBAR);
                } catch (Exception ignored) {
                }

            } else {
                custCardInfoList.setFavourites(true);
                Utils.addVirtualFavouritesInList(custCardInfoList);
                try {
                    IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, Constant.SNACKBAR);
                } catch (Exception ignored) {
                }
            }
        }
        if (custCardInfoList.isFavourites()) {
            disLikedImageView.setVisibility(View.GONE);
            likedImageView.setVisibility(View.VISIBLE);
        } else {
            disLikedImageView.setVisibility(View.VISIBLE);
            likedImageView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onLoginFailure(String status) {
        // Only the invalid-credentials status logs the user out; other login failures leave the
        // screen as it is.
        if (status != null && status.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        }
    }

    /**
     * Validity "" or "0" clears the date field; any other value goes through
     * DateUtils.getValidityDate. setTransactionType reads the RFID text set just above, so the
     * order matters. If anything throws before hideProgressBar, the progress panel stays visible.
     */
    @Override
    public void onGetFormFactorByCardPanSuccess(FormFactor formFactor_) {
        IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Get Form Factor Success", "message :" + formFactor_.getMessage());

        try {
            vehicle_number_txt.setText(custCardInfoList.getVehicleNumber());
            card_pan_number_txt.setText(custCardInfoList.getCardNumber());
            formFactor = formFactor_.getCurrentFormFactor();
            mobileNumberTxt.setText(formFactor_.getMobile());
            rfidTxt.setText(formFactor_.getRFID());
            if ((formFactor_.getValidity()).equalsIgnoreCase("") || (formFactor_.getValidity()).equalsIgnoreCase("0")) {
                text_validity_days.setText("");
            } else {
                text_validity_days.setText(DateUtils.getValidityDate(formFactor_.getValidity()));
            }
            try {

                setTransactionType(formFactor);
                getTransactionModePosition(formFactor);
            } catch (Exception e) {
            }
            hideProgressBar();
        } catch (Exception ignored) {

        }
    }

    /**
     * On token expiry the progress panel stays up while re-login runs, and onLoginSuccess repeats
     * the fetch under the "Form Factor" tag.
     */
    @Override
    public void onGetFormFactorByCardPanFailure(String status, boolean isTokenExpired) {
        if (isTokenExpired) {
            from = "Form Factor";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Get Form Factor Failure", "message :" + status);
            hideProgressBar();
            no_internet_view.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            error_details_text.setText(mContext.getResources().getString(R.string.some_thing_went_wrong));
        }
    }

    /**
     * An empty actionTag makes the dialog button finish the host activity.
     */
    @Override
    public void onChangePINSuccess(GenericResponse genericResponse) {
        showDialogSingleButton(mContext.getResources().getString(R.string.success), genericResponse.getMessage(), "");
        IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Change pin success", "message :" + genericResponse.getMessage());

    }

    /**
     * After a reset-PIN attempt the failure is shown once and the tag is cleared. Otherwise the
     * dialog carries the reset_virtual_pin tag, so its button opens the set-PIN screen instead of
     * finishing.
     */
    @Override
    public void onChangePINFailure(String status, boolean isTokenExpired) {
        if (isTokenExpired) {
            from = "On Change Pin";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Change pin failed", "message :" + status);
            if (resetVirtualPinTag.equalsIgnoreCase(mContext.getResources().getString(R.string.re_set_pin))) {
                showDialogSingleButton(mContext.getResources().getString(R.string.failed), status, "");
                resetVirtualPinTag = "";
            } else {
                showDialogSingleButton(mContext.getResources().getString(R.string.failed), status, getString(R.string.reset_virtual_pin));
            }
            hideProgressBar();
        }
    }

    /**
     * A card type id of "708" always gives a failure dialog. In MOBILE mode, status "0" needs the
     * success message to report success. Status "1" maps three known messages to a two-button
     * dialog that offers delink; any other status code shows no dialog. RFID and CARD depend only
     * on the message text.
     */
    @Override
    public void onSetFormFactorSuccess(GenericResponse genericResponse) {
        stopDialog();
        IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Set form factor success", "message :" + genericResponse.getMessage());
        if (genericResponse.getCardTypeId().equalsIgnoreCase("708")) {
            showDialogSingleButton(mContext.getResources().getString(R.string.failed), genericResponse.getMessage(), "");
        } else if (text_transaction_type.getText().toString().trim().equalsIgnoreCase("MOBILE")) {
            if (genericResponse.getStatusCode().equalsIgnoreCase("0")) {
                if (genericResponse.getMessage().equalsIgnoreCase(mContext.getResources().getString(R.string.success))) {
                    // The success text is a format string filled with the PAN shown on screen.
                    showDialogSingleButton(mContext.getResources().getString(R.string.success), String.format(mContext.getResources().getString(R.string.mobile_success_message), card_pan_number_txt.getText().toString().trim()), "");

                } else {
                    showDialogSingleButton(mContext.getResources().getString(R.string.failed), genericResponse.getMessage(), "");
                }

            } else if (genericResponse.getStatusCode().equalsIgnoreCase("1")) {
                if (genericResponse.getMessage().equalsIgnoreCase(getString(R.string.transcation_mode_resp_msg1))) {
                    showDialogTwoButton(mContext.getResources().getString(R.string.failed), mContext.getResources().getString(R.string.transaction_mode_code_1), genericResponse.getStatusCode());
                } else if (genericResponse.getMessage().equalsIgnoreCase(getString(R.string.transcation_mode_resp_msg2))) {
                    showDialogTwoButton(mContext.getResources().getString(R.string.failed), mContext.getResources().getString(R.string.transaction_mode_code_2), genericResponse.getStatusCode());
                } else if (genericResponse.getMessage().equalsIgnoreCase(getString(R.string.transcation_mode_resp_msg3))) {
                    showDialogTwoButton(mContext.getResources().getString(R.string.failed), mContext.getResources().getString(R.string.transaction_mode_code_3), genericResponse.getStatusCode());
                } else {
                    showDialogSingleButton(mContext.getResources().getString(R.string.failed), genericResponse.getMessage(), "");
                }

            }
        } else if (text_transaction_type.getText().toString().trim().equalsIgnoreCase("RFID")) {
            if (genericResponse.getMessage().equalsIgnoreCase(mContext.getResources().getString(R.string.success))) {
                showDialogSingleButton(mContext.getResources().getString(R.string.success), String.format(mContext.getResources().getString(R.string.rfid_success_message), card_pan_number_txt.getText().toString().trim()), "");

            } else {
                showDialogSingleButton(mContext.getResources().getString(R.string.failed), genericResponse.getMessage(), "");
            }
        } else if (text_transaction_type.getText().toString().trim().equalsIgnoreCase("CARD")) {
            if (genericResponse.getMessage().equalsIgnoreCase(mContext.getResources().getString(R.string.success))) {
                showDialogSingleButton(mContext.getResources().getString(R.string.success), String.format(mContext.getResources().getString(R.string.card_success_message), card_pan_number_txt.getText().toString().trim()), "");

            } else {
                showDialogSingleButton(mContext.getResources().getString(R.string.failed), genericResponse.getMessage(), "");
            }
        }
    }


    @Override
    public void onSetFormFactorFailure(String status, boolean isTokenExpired) {
        if (isTokenExpired) {
            from = "On set form factor";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Set form factor failed", "message :" + status);
            showDialogSingleButton(mContext.getResources().getString(R.string.failed), status, "");
        }
    }

    /**
     * After delinking, the same submission is run again through performAddVirtualCard, so
     * validation and the critical key check happen again.
     */
    @Override
    public void onDelinkSuccess(GenericResponse genericResponse) {
        IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Delink success", "message :" + genericResponse.getMessage());
        finishActivity = true;
        performAddVirtualCard();
    }

    @Override
    public void onDelinkFailure(String status, boolean isTokenExpired) {
        if (isTokenExpired) {
            from = "On delink";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Delink failed", "message :" + status);
            showDialogSingleButton(mContext.getResources().getString(R.string.failed), status, "");
            stopDialog();
        }

    }

    /**
     * Status "0" stores the request id and opens the OTP screen, whose OK result submits via
     * onActivityResult. Status "1" shows a dialog tagged "generateCriticalKey", whose button logs
     * the user out. Other codes only stop the progress dialog.
     */
    @Override
    public void onGenerateCriticalKeySuccess(ResponseGenerateCriticalKey genericResponse) {
        stopDialog();

        if (genericResponse != null) {
            if (genericResponse.getStatusCode().equals("0")) {
                CriticalKeyReqId = genericResponse.getCriticalKeyReqID();
                Intent iActivity = new Intent(mContext, OtpVerificationActivity.class);
                iActivity.putExtra("MessageOtpRemaining", genericResponse.getMessage1());
                iActivity.putExtra("MessageOtpGenerate", genericResponse.getMessage());
                iActivity.putExtra("title", "OTP Verification for Critical Key");
                iActivity.putExtra("CriticalKeyReqId", genericResponse.getCriticalKeyReqID());
                startActivityForResult(iActivity, CODE_GENERATE_CRITICAL_KEY_TYPE);

            } else if (genericResponse.getStatusCode().equals("1")) {
                showDialogSingleButton(mContext.getResources().getString(R.string.failed), genericResponse.getMessage(), "generateCriticalKey");
            }
        }
    }

    /**
     * A failure other than token expiry only stops the progress dialog and shows no message.
     */
    @Override
    public void onGenerateCriticalKeyFailure(String status, boolean isTokenExpired) {
        stopDialog();
        if (isTokenExpired) {
            from = "Generate Critical Key";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        }
    }

    @Override
    public void onValidateCriticalKeySuccess(ResponseValidateCriticalKey genericResponse) {
        stopDialog();

        if (genericResponse != null) {
            if (genericResponse.getStatusCode().equals("0")) {
                dialogCriticalKeyOtp.dismiss();
                stopDialog();
                // Storing the key lets later submissions skip key generation in
                // hitApiAfterValidation.
                preferenceManager.setCriticalActionKey(genericResponse.getCriticalActionKey());
                formFactorNetworkCallHandler.setFormFactor(setFormFactorParams());

            } else if (genericResponse.getStatusCode().equals("1")) {
                ToastUtils.showShortToast(requireActivity(), genericResponse.getMessage());
            }
        }
    }

    @Override
    public void onValidateCriticalKeyFailure(String status, boolean isTokenExpired) {
        stopDialog();
        if (isTokenExpired) {
            from = "Validate Critical Key";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        }
    }

    //Calender
    @OnClick(R.id.validity_lay)
    public void displayCalender() {
        try {
            if (datePickerTransactionModeDialog.isAdded()) {
                return;
            }
            datePickerInput = R.id.validity_lay;
            datePickerTransactionModeDialog.show(getFragmentManager(), "PlannedEndTimeTv");
            datePickerTransactionModeDialog.setSelectedTransactionModeDate(text_validity_days.getText().toString().trim());
        } catch (Exception ex) {
        }
    }

    private void setupDatePicker() {
        datePickerTransactionModeDialog = new DatePickerTransactionModeDialog();
        // The fragment is both the date-set listener and the clear listener; dateTimeClear does
        // nothing here.
        datePickerTransactionModeDialog.setListener(this, this);

    }

    /**
     * monthOfYear starts at 0, so the table maps it to a two-digit month, and days below 10 get a
     * leading zero. Day 5 with monthOfYear 2 gives "05/03/" followed by the four-digit year. The
     * picker is then told the new text so it preselects it next time.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        try {
            LogUtils.errorLog("demo", "onDateSet() called with: view = [" + view.getTag() + "], year = [" + year + "], monthOfYear = [" + monthOfYear + "], dayOfMonth = [" + dayOfMonth + "]");
            if (datePickerInput == R.id.validity_lay) {
                String[] monthshortName = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
                String month = monthshortName[monthOfYear];
                selectedDate = "" + dayOfMonth;
                if (dayOfMonth < 10) {
                    selectedDate = "0" + dayOfMonth;
                } else {
                    selectedDate = "" + dayOfMonth;
                }
                selectedMonth = month;
                selectedYear = "" + year;
                text_validity_days.setText(selectedDate + "/" + selectedMonth + "/" + selectedYear);
                datePickerTransactionModeDialog.setSelectedTransactionModeDate(text_validity_days.getText().toString().trim());
            }
        } catch (Exception e) {
        }
    }


    @OnClick(R.id.resetpinLL)
    public void SetVirtualPINPerform() {
        performResetPINAction();
    }

    /**
     * Needs the "Change Card Pin" menu permission and one of the two known tabs. The tag is set
     * before launch so onChangePINFailure knows the call came from a reset.
     */
    private void performResetPINAction() {
        if (CheckMenuPermission.isMenuAllowed("Change Card Pin", mContext)) {
            if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards)) || (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards)))) {

                String msgText = mContext.getResources().getString(R.string.reset_pin_for_this_card) + "\n" + custCardInfoList.getVehicleNumber() + "\n" + custCardInfoList.getCardNumber();
                resetVirtualPinTag = mContext.getResources().getString(R.string.re_set_pin);

                Intent iActivity = new Intent(mContext, ChangePINActivity.class);
                iActivity.putExtra("title", resetVirtualPinTag);
                iActivity.putExtra("messageText", msgText);
                startActivityForResult(iActivity, CODE_RESET_PIN_TYPE);
            }

        }
    }

    /**
     * Same checks as the reset flow, but the tag is not set and the result comes back under
     * CODE_TAKE_PIN_TYPE.
     */
    private void performTakePIN() {
        if (CheckMenuPermission.isMenuAllowed("Change Card Pin", mContext)) {
            if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards)) || (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards)))) {

                String msgText = mContext.getResources().getString(R.string.set_pin_for_this_card) + "\n" + custCardInfoList.getVehicleNumber() + "\n" + custCardInfoList.getCardNumber();

                Intent iActivity = new Intent(mContext, ChangePINActivity.class);
                iActivity.putExtra("title", mContext.getResources().getString(R.string.set_pin));
                iActivity.putExtra("messageText", msgText);
                startActivityForResult(iActivity, CODE_TAKE_PIN_TYPE);
            }
        }
    }


    /**
     * Show the critical key OTP input dialog
     *
     * @param title
     * @param btnMsg
     * @param actionTag
     */

    private void showDialogOtpInputBox(String title, String btnMsg, String actionTag) {
        try {
            AppCompatButton actionBtn;
            TextView tvTitle, tvMessage;
            dialogCriticalKeyOtp = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_title_single_input_box, false).show();
            dialogCriticalKeyOtp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final View customView = dialogCriticalKeyOtp.getCustomView();
            dialogCriticalKeyOtp.setCanceledOnTouchOutside(false);
            tvTitle = customView.findViewById(R.id.dialog_title);
            tvMessage = customView.findViewById(R.id.dialog_message);
            actionBtn = customView.findViewById(R.id.action_btn);
            PinView pinView = customView.findViewById(R.id.pin_view);
            // The action button is enabled only at exactly 6 characters, and each change stores
            // the whole text as the OTP to send.
            pinView.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 6) {
                        actionBtn.setClickable(true);
                        actionBtn.setEnabled(true);
                        actionBtn.setAlpha(1);
                        KeyboardUtils.close(requireActivity());
                    } else {
                        actionBtn.setClickable(false);
                        actionBtn.setEnabled(false);
                        actionBtn.setAlpha((float) 0.5);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    StrCriticalKeyOtp = s.toString();
                    KeyboardUtils.close(requireActivity());
                }
            });

            tvTitle.setText(title);
            tvMessage.setText(btnMsg);
            actionBtn.setOnClickListener(v -> {

                // Offline, the click does nothing and the dialog stays open.
                if (Utils.isNetworkAvailable(mContext)) {
                    showDialog();
                    formFactorNetworkCallHandler.validateCricicalKey(getRequestParamsForValidateCriticalKey());
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Dialog used for server results. Its button first acts on actionTag: the reset_virtual_pin
     * text starts set-PIN and keeps the host activity, and "generateCriticalKey" logs out. In all
     * other cases it then finishes the host activity. Back only dismisses, and because every key
     * is consumed, nothing else reaches the dialog.
     */
    private void showDialogSingleButton(String title, String btnMsg, String actionTag) {
        try {
            AppCompatButton actionBtn;
            TextView tvTitle, tvMessage;
            MaterialDialog dialogSingleButton = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_title_single_button_snack_bar, false).show();
            dialogSingleButton.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final View customView = dialogSingleButton.getCustomView();
            dialogSingleButton.setCanceledOnTouchOutside(false);
            tvTitle = customView.findViewById(R.id.dialog_title);
            tvMessage = customView.findViewById(R.id.dialog_message);
            actionBtn = customView.findViewById(R.id.action_btn);
            tvTitle.setText(title);
            tvMessage.setText(btnMsg);
            actionBtn.setOnClickListener(v -> {
                if (actionTag.equalsIgnoreCase(getString(R.string.reset_virtual_pin))) {
                    performTakePIN();
                    dialogSingleButton.dismiss();
                    return;

                } else if (actionTag.equalsIgnoreCase("generateCriticalKey")) {
                    Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
                }
                dialogSingleButton.dismiss();
                getActivity().finish();

            });
            dialogSingleButton.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }

                return true;
            });
        } catch (Exception e) {
        }
    }

    /**
     * Status "3" labels the button OK and finishes the host; "1" or "2" labels it delink and sends
     * a delink with the typed mobile number. Cancel only dismisses, and every key is consumed.
     */
    private void showDialogTwoButton(String title, String btnMsg, String statusCode) {
        try {
            AppCompatButton actionBtn;
            TextView tvTitle, tvMessage;
            MaterialDialog dialogSingleButton = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_title_two_button_snack_bar, false).show();
            dialogSingleButton.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final View customView = dialogSingleButton.getCustomView();
            dialogSingleButton.setCanceledOnTouchOutside(false);
            tvTitle = customView.findViewById(R.id.dialog_title);
            tvMessage = customView.findViewById(R.id.dialog_message);
            actionBtn = customView.findViewById(R.id.action_btn);
            if (statusCode.equalsIgnoreCase("3")) {
                actionBtn.setText(mContext.getResources().getString(R.string.ok_small));
            } else {
                actionBtn.setText(mContext.getResources().getString(R.string.delink));
            }
            AppCompatButton cancelBtn = customView.findViewById(R.id.cancel_action);
            tvTitle.setText(title);
            tvMessage.setText(btnMsg);

            actionBtn.setOnClickListener(v -> {
                dialogSingleButton.dismiss();
                actionBtn.setEnabled(false);
                if (statusCode.equalsIgnoreCase("1") || statusCode.equalsIgnoreCase("2")) {
                    showDialog();
                    formFactorNetworkCallHandler.delinkApi(getDelinkRequestParams());
                } else {
                    getActivity().finish();
                }
            });
            dialogSingleButton.setOnDismissListener(dialog -> actionBtn.setEnabled(true));

            cancelBtn.setOnClickListener(v -> dialogSingleButton.dismiss());
            dialogSingleButton.setOnKeyListener((dialog, keyCode, event) -> {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }

                return true;
            });
        } catch (Exception e) {
        }
    }

    /**
     * The new login is saved before replaying, so the replayed request uses the refreshed user
     * key. `from` is not reset, and an unmatched tag replays nothing.
     */
    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);

        try {
            switch (from) {
                case "Form Factor":
                    formFactorNetworkCallHandler.getFormFactorByCardPan(getRequestParams());
                    break;
                case "On Change Pin":
                    formFactorNetworkCallHandler.changePIN(mapDataResetPin);
                    break;
                case "On set form factor":
                    formFactorNetworkCallHandler.setFormFactor(setFormFactorParams());
                    break;
                case "On delink":
                    formFactorNetworkCallHandler.delinkApi(getDelinkRequestParams());
                    break;
                case "Generate Critical Key":
                    formFactorNetworkCallHandler.generateCricicalKey(getRequestParamsForGenerateCriticalKey());
                    break;
                // A validation that failed on an expired token restarts at key generation, so a
                // new request id and OTP screen follow.
                case "Validate Critical Key":
                    formFactorNetworkCallHandler.generateCricicalKey(getRequestParamsForGenerateCriticalKey());
                    break;
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Both progress helpers are no-ops if the dialog was never created, which happens only before
     * onCreateView runs.
     */
    private void showDialog() {
        if (wpProgressDialog != null) {
            wpProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
        }
    }

    private void stopDialog() {
        if (wpProgressDialog != null) {
            wpProgressDialog.stop();
        }
    }

    /**
     * The remaining interface callbacks do nothing in this fragment.
     */
    @Override
    public void dateTimeClear() {

    }

    @Override
    public void onUnlockUserFailure(String status) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String status) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String status) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {

    }
}
