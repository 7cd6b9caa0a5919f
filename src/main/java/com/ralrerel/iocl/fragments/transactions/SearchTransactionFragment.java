/*
 * Search screen for card transactions. On creation it fetches the list of transaction types,
 * unless the user is urban prepaid. The user then picks a type from a separate dialog activity, a
 * date from a date picker, and optionally a card PAN or vehicle number. Search sends these to
 * TransactionsNetworkCallHandler, whose callbacks fill the shared searchTransactionList shown by
 * the RecyclerView. If either request fails with a login error, the fragment records which call
 * failed in `from`, logs in again and resends that call from onLoginSuccess. Two views take turns
 * on screen: the results list when it has rows, and contentLayout when it is empty.
 */
package com.ralrerel.iocl.fragments.transactions;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.dialog.DialogItemsActivity;
import com.ralrerel.iocl.activities.transactions.TransactionsTabsActivity;
import com.ralrerel.iocl.adapter.AutoCompleteAdapter;
import com.ralrerel.iocl.adapter.transactions.SearchByTransactionTypeAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.DateTimeClear;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.transactions.SearchTransactionNetworkCallbackHandler;
import com.ralrerel.iocl.model.Cards.CustCardInfoList;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.DialogItem;
import com.ralrerel.iocl.model.ValueTypeList;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.transactions.CCMSTransactionTypesResponse;
import com.ralrerel.iocl.model.transactions.TransactionList;
import com.ralrerel.iocl.model.transactions.TransactionsTodaySummaryResponse;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.TransactionsNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DatePickerTransactionDialog;
import com.ralrerel.iocl.utils.KeyboardUtils;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for the transaction calls, the login call, the date picker and the
 * date-clear hook, so every network result comes back to this one object on the paths below.
 */
public class SearchTransactionFragment extends Fragment implements SearchTransactionNetworkCallbackHandler, DatePickerDialog.OnDateSetListener, LoginNetworkCallbackHandler, DateTimeClear {
    public static final String TAG = SearchTransactionFragment.class.getSimpleName();
    @BindView(R.id.inputTextLL)
    LinearLayout mInputTextLL;

    @BindView(R.id.plusIV)
    ImageView mPlusIV;

    @BindView(R.id.autoComplete_field_edt)
    AutoCompleteTextView vehicleAndCardPANET;

    @BindView(R.id.dateTV)
    TextView mDateTV;

    @BindView(R.id.transactionTypeTV)
    TextView mTransactionTypeTV;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.no_internet_view)
    LinearLayout no_internet_view;

    Context mContext;
    PreferenceManager preferenceManager;

    TransactionsNetworkCallHandler transactionsNetworkCallHandler;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private DatePickerTransactionDialog datePickerTransactionDialog;
    /**
     * Holds the id of the view that opened the date picker. onDateSet writes mDateTV only when
     * this equals R.id.dateLL.
     */
    private int datePickerInput;
    /**
     * Kept as a field rather than a local so that onLoginSuccess can resend exactly the same
     * search parameters after a re-login.
     */
    private Map<String, String> mapData;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    SearchByTransactionTypeAdapter searchByTransactionTypeAdapter;

    /**
     * Position of the chosen type in ccmsTransactionTypeNames. Once onActivityResult has removed
     * the blank first entry, this index also lines up with ccmsTransactionTypes, which
     * performSearchTransaction reads by the same index.
     */
    private int selectedCCMSTransactionTypePos = 0;
    ArrayList<ValueTypeList> ccmsTransactionTypes = new ArrayList<>();
    /**
     * Display names for the picker dialog. They parallel ccmsTransactionTypes, but a blank entry
     * is inserted at position 0 until a real type is picked.
     */
    ArrayList<DialogItem> ccmsTransactionTypeNames = new ArrayList<>();
    /**
     * Backing list shared with searchByTransactionTypeAdapter. It is cleared and refilled in place
     * so that notifyDataSetChanged picks up the change.
     */
    ArrayList<TransactionList> searchTransactionList = new ArrayList<>();

    /**
     * Request code that ties the DialogItemsActivity result back to the transaction type picker in
     * onActivityResult.
     */
    private final int CODE_GET_CCMS_TRANSACTION_TYPES = 100;
    private String selectedDate = "", selectedMonth = "", selectedYear = "";

    /**
     * Name of the call that last failed with a login error. It is matched against the string cases
     * in onLoginSuccess, so the two strings must stay identical.
     */
    private String from = "";


    @Override
    public void onResume() {
        super.onResume();
        // Track Screen
        IOCLXtraPowerApplication.getInstance().trackScreen("Transactions Search");
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public SearchTransactionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.search_transaction_fragment, container, false);
        // Binding must come first, because every setup step after it touches bound views.
        // hitNetworkCall, for example, toggles progressBar and mRecyclerview.
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        preferenceManager = PreferenceManager.getInstance();
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, getActivity());
        transactionsNetworkCallHandler = new TransactionsNetworkCallHandler(this);
        hitNetworkCall();
        setupDatePicker();
        setUpRecycleView();
        setUPCardPanUI();
        setAutoCompleteAdapter();
        return rootView;
    }

    /**
     * Builds the suggestion list from the app-wide card list, adding the card number and then the
     * vehicle number for each card. Two cards therefore give four suggestions.
     */
    private void setAutoCompleteAdapter() {
        List<CustCardInfoList> customerCardInfoCompleteList = IOCLXtraPowerApplication.customerCardInfoCompleteList;
        List<String> mList = new ArrayList<>();
        for (CustCardInfoList item : customerCardInfoCompleteList) {
            mList.add(item.getCardNumber());
            mList.add(item.getVehicleNumber());
        }

        AutoCompleteAdapter adapter = new AutoCompleteAdapter(mContext,
                R.layout.listview_item_term_search, R.id.textViewItem,
                mList);

        // With a threshold of 1, suggestions appear after the first character typed.
        vehicleAndCardPANET.setThreshold(1);
        vehicleAndCardPANET.setAdapter(adapter);
        vehicleAndCardPANET.setOnItemClickListener((parent, view, position, id) -> {
            // Picking a suggestion closes the keyboard so the search button and the results are
            // visible.
            KeyboardUtils.close(getActivity());
        });

    }

    private void setUPCardPanUI() {
        // Exceptions here are swallowed, so a failure to prefill leaves the field in its default
        // hidden state.
        try {
            // Pre-fill the card PAN handed over to the transactions screen
            if (TransactionsTabsActivity.cardPanNumber != null && !TransactionsTabsActivity.cardPanNumber.equalsIgnoreCase("")) {
                mInputTextLL.setVisibility(View.VISIBLE);
                mPlusIV.setImageResource(R.drawable.ic_close);
                vehicleAndCardPANET.setText(TransactionsTabsActivity.cardPanNumber);
                // Moves the cursor to the end of the prefilled PAN after half a second.
                new Handler().postDelayed(() -> {
                    vehicleAndCardPANET.setSelection(vehicleAndCardPANET.getText().toString().length());
                }, 500);
            }
        } catch (Exception e) {
        }

    }

    private void setUpRecycleView() {
        searchByTransactionTypeAdapter = new SearchByTransactionTypeAdapter(mContext, searchTransactionList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerview.setLayoutManager(mLayoutManager);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview.setAdapter(searchByTransactionTypeAdapter);
    }

    /**
     * Urban prepaid users skip the type request entirely. ccmsTransactionTypeNames then stays
     * empty, and tapping the type field only shows a no-data toast.
     */
    private void hitNetworkCall() {
        if (!preferenceManager.getIsUrbanPrepaid()) {
            // Get CCMS Transaction Type
            if (Utils.isNetworkAvailable(mContext)) {
                showProgressBar();
                no_internet_view.setVisibility(View.GONE);
                transactionsNetworkCallHandler.getCCMSTransactionTypes(getRequestParams());
            } else {
                progressBar.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                no_internet_view.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Minimal parameter map for the type-list request. onLoginSuccess rebuilds it the same way on
     * retry, so it picks up the refreshed user key.
     */
    private Map<String, String> getRequestParams() {
        Map<String, String> mMapData = new HashMap<>();
        mMapData.put("UserKey", preferenceManager.getUserKey());
        mMapData.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        return mMapData;
    }

    private void setupDatePicker() {
        datePickerTransactionDialog = new DatePickerTransactionDialog();
        datePickerTransactionDialog.setListener(this, this);
    }

    /**
     * Opens the picker dialog with the current names and the current selection. The result comes
     * back in onActivityResult under CODE_GET_CCMS_TRANSACTION_TYPES.
     */
    @OnClick(R.id.transactionTypeLL)
    public void displayCCMSTransactionType() {
        if (ccmsTransactionTypeNames.size() != 0) {
            Intent mIntent = new Intent(getActivity(), DialogItemsActivity.class);
            mIntent.putParcelableArrayListExtra("stringList", ccmsTransactionTypeNames);
            mIntent.putExtra("selectedPosition", selectedCCMSTransactionTypePos);
            startActivityForResult(mIntent, CODE_GET_CCMS_TRANSACTION_TYPES);
        } else {
            ToastUtils.showShortToast(getActivity(), mContext.getResources().getString(R.string.there_is_no_data_available_for_transaction_type));
        }


    }

    /**
     * Hides both the empty-state layout and the list while a request is running.
     */
    private void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.GONE);
    }

    /**
     * Chooses what to show from the list size alone: rows mean the list is shown, an empty list
     * means contentLayout is shown.
     */
    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        if (searchTransactionList.size() != 0) { // When Search results are there
            contentLayout.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.VISIBLE);
        } else {  // When Search results are not there
            contentLayout.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.searchBtn)
    public void performSearchTransaction() {
        // Clearing first means a failed or empty search ends in the empty state rather than
        // leaving the previous results on screen.
        searchTransactionList.clear();
        if (Utils.isNetworkAvailable(mContext)) {
            if (!isAnyRequiredFieldsBlank()) {
                String searchText = vehicleAndCardPANET.getText().toString().trim();
                mapData = new HashMap<>();
                mapData.put("UserKey", PreferenceManager.getInstance().getUserKey());
                mapData.put("AgentInfo", Constant.AGENT_INFO_VALUE);
                mapData.put("CustomerId", preferenceManager.getCustomerCode());
                mapData.put("TransactionDate", mDateTV.getText().toString().trim());
                // Reads the type id at the picked index. This relies on the placeholder having
                // been removed in onActivityResult, so that index 0 is the first real type.
                mapData.put("TransactionType", ccmsTransactionTypes.get(selectedCCMSTransactionTypePos).getId().toString());
                // A 16-digit number is a card PAN, anything else a vehicle number
                if (Utils.isNumeric(searchText) && searchText.length() == 16) {
                    mapData.put("CardPan", searchText);
                    mapData.put("VehicleNumber", "");
                } else {
                    mapData.put("CardPan", "");
                    mapData.put("VehicleNumber", searchText);
                }
                showProgressBar();
                transactionsNetworkCallHandler.searchGetCardTransactionsByTransactionType(mapData);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Checks the type first and then the date, and shows the error dialog only for the first empty
     * field found.
     */
    private boolean isAnyRequiredFieldsBlank() {
        if (mTransactionTypeTV.getText().toString().trim().equalsIgnoreCase("")) {
            showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.transaction_type_is_required));
            return true;
        } else if (mDateTV.getText().toString().trim().equalsIgnoreCase("")) {
            showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.transaction_date_is_required));
            return true;
        }
        return false;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: names are ["", A, B, C] and the user picks B at position 2. The blank entry is
        // removed and the position becomes 1, which now matches B in both lists. Picking position
        // 0 (the blank) leaves the text empty, so the search is blocked.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_GET_CCMS_TRANSACTION_TYPES) {
            String selectedChoice = data.getStringExtra("selectedChoiceName");
            selectedCCMSTransactionTypePos = data.getIntExtra("selectedPosition", 0);
            mTransactionTypeTV.setText(selectedChoice);
            // Drop the empty placeholder entry once a real type has been picked
            if (selectedCCMSTransactionTypePos != 0 && (ccmsTransactionTypeNames.get(0).getItemName().equalsIgnoreCase(""))) {
                ccmsTransactionTypeNames.remove(0);
                selectedCCMSTransactionTypePos--;
            }

        }
    }

    @OnClick(R.id.dateLL)
    public void displayCalender() {
        try {
            // Showing a dialog fragment that is already added throws, so a second tap while the
            // picker is open does nothing.
            if (datePickerTransactionDialog.isAdded())
                return;
            datePickerInput = R.id.dateLL;
            datePickerTransactionDialog.show(getFragmentManager(), "PlannedEndTimeTv");
        } catch (Exception e) {

        }
    }

    /**
     * Toggles the PAN or vehicle input. Hiding it also clears the text, so a hidden field never
     * narrows the search.
     */
    @OnClick(R.id.addVehicleRL)
    public void addRemoveInputField() {
        if (mInputTextLL.getVisibility() == View.GONE) {
            mInputTextLL.setVisibility(View.VISIBLE);
            mPlusIV.setImageResource(R.drawable.ic_close);
        } else {
            mInputTextLL.setVisibility(View.GONE);
            vehicleAndCardPANET.setText("");
            mPlusIV.setImageResource(R.drawable.ic_add);
        }
    }

    /**
     * Replaces both type lists from the response. A null or empty list leaves the previous types
     * in place.
     */
    @Override
    public void onGetCCMSTransactionTypesSuccess(CCMSTransactionTypesResponse mCCMSTransactionTypesResponse) {
        if (mCCMSTransactionTypesResponse != null) {
            if (mCCMSTransactionTypesResponse.getValueTypeList() != null && mCCMSTransactionTypesResponse.getValueTypeList().size() > 0) {
                ccmsTransactionTypes.clear();
                ccmsTransactionTypes.addAll(mCCMSTransactionTypesResponse.getValueTypeList());
                ccmsTransactionTypeNames.clear();
                for (ValueTypeList model : ccmsTransactionTypes) {
                    ccmsTransactionTypeNames.add(new DialogItem(model.getName(), false));
                }
                // The blank entry at position 0 makes the picker start with nothing chosen.
                // onActivityResult removes it after the first real choice.
                if (ccmsTransactionTypeNames.size() > 0)
                    ccmsTransactionTypeNames.add(0, new DialogItem("", false));
            }
            // Runs even when the type list is empty, so the spinner always ends after a non-null
            // response.
            hideProgressBar();
        }

    }

    @Override
    public void onGetCCMSTransactionTypesFailure(String errorMsg, boolean isLoginError) {
        // On a login error, records the call, logs in again and leaves the spinner running until
        // the retry returns.
        if (isLoginError) {
            from = "Get CCMS Transaction Types";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            hideProgressBar();
        }

    }

    /**
     * Only a non-empty transaction list replaces the results. An empty list leaves
     * searchTransactionList as cleared at search time, so hideProgressBar shows the empty layout.
     */
    @Override
    public void onGetCardTransactionsByTransactionTypeSuccess(TransactionsTodaySummaryResponse mTransactionsTodaySummaryResponse) {
        if (mTransactionsTodaySummaryResponse != null) {
            if (mTransactionsTodaySummaryResponse.getTransactionList() != null && mTransactionsTodaySummaryResponse.getTransactionList().size() > 0) {
                searchTransactionList.clear();
                searchTransactionList.addAll(mTransactionsTodaySummaryResponse.getTransactionList());
                if (searchTransactionList.size() != 0) { // When Search results are there
                    contentLayout.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                }
                searchByTransactionTypeAdapter.notifyDataSetChanged();
            }
            hideProgressBar();
        }

    }

    @Override
    public void onGetCardTransactionsByTransactionTypeFailure(String errorMsg, boolean isLoginError) {

        if (isLoginError) {
            from = "Card Transactions By Transaction Type";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            // Shows the empty layout when there are no results, then reports the server message in
            // the error dialog.
            if (searchTransactionList.size() == 0) { // When Search results are not there
                contentLayout.setVisibility(View.VISIBLE);
                mRecyclerview.setVisibility(View.GONE);
            }
            hideProgressBar();
            showDialogSingleButton(mContext.getResources().getString(R.string.error), errorMsg);
        }

    }

    // Show a title/message dialog with a single action button
    private void showDialogSingleButton(final String type, String msg) {
        // Returns without showing anything if the fragment has no context or is detached, because
        // the dialog needs a live activity.
        try {
            if (mContext == null || !isAdded())
                return;
            MaterialDialog mMaterialDialog = new MaterialDialog.Builder(mContext)
                    .customView(R.layout.dialog_title_single_button, false).show();
            mMaterialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = mMaterialDialog.getCustomView();
            mMaterialDialog.setCanceledOnTouchOutside(false);
            TextView mTitleTv = view.findViewById(R.id.dialog_title);
            TextView mMessageTv = view.findViewById(R.id.dialog_message);
            AppCompatButton actionBtn = view.findViewById(R.id.action_btn);
            mTitleTv.setText(type);
            mMessageTv.setText(msg);
            // Only a dialog titled with the success string also finishes the activity. The error
            // dialogs shown from this fragment just close.
            actionBtn.setOnClickListener(view1 -> {
                if (type.equalsIgnoreCase(mContext.getResources().getString(R.string.success))) {
                    mMaterialDialog.dismiss();
                    getActivity().finish();
                } else {
                    mMaterialDialog.dismiss();
                }
            });

            // Returning true consumes every key. Back closes the dialog, and all other keys are
            // ignored.
            mMaterialDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return true;
            });
        } catch (Exception e) {
        }
    }


    /**
     * Returns to the empty search form by hiding the result list.
     */
    public void performBackAction() {
        mRecyclerview.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    // Common methods for Login Api
    // Update user info on local, then retry the call that failed
    @Override
    public void onLoginSuccess(LoginResponse mLoginResponse) {
        // Saves the refreshed login before retrying, so the retried request reads the new user
        // key.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), mLoginResponse);
        try {
            // Resends only the call named in `from`. Any other value matches no case, and nothing
            // is resent.
            switch (from) {
                case "Get CCMS Transaction Types":
                    transactionsNetworkCallHandler.getCCMSTransactionTypes(getRequestParams());
                    break;

                case "Card Transactions By Transaction Type":
                    transactionsNetworkCallHandler.searchGetCardTransactionsByTransactionType(mapData);
                    break;

            }
        } catch (Exception e) {

        }
    }

    // Log out and go to the login screen on invalid credentials
    @Override
    public void onLoginFailure(String errorMsg) {
        // Only the invalid user or password message logs out. Any other failure leaves the user on
        // this screen and shows the message.
        if (errorMsg != null && errorMsg.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            // The context is cast to Activity, because the logout helper takes an activity.
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        } else {
            hideProgressBar();
            showDialogSingleButton(mContext.getResources().getString(R.string.error), errorMsg);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        try {
            LogUtils.errorLog(TAG, "onDateSet() called with: view = [" + view.getTag() + "], year = [" + year + "], monthOfYear = [" + monthOfYear + "], dayOfMonth = [" + dayOfMonth + "]");
            // Only the date field sets datePickerInput to R.id.dateLL, so the selection is written
            // only for that field.
            if (datePickerInput == R.id.dateLL) {
                // monthOfYear starts at 0, so the array turns it into a two-digit month. Days
                // below 10 also get a leading zero: dayOfMonth 5 and monthOfYear 2 become "05" and
                // "03", shown as day/month/year.
                String[] months = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
                String selectedMonth = months[monthOfYear];

                if (dayOfMonth < 10) {
                    selectedDate = "0" + dayOfMonth;
                } else {
                    selectedDate = dayOfMonth + "";
                }
                this.selectedMonth = selectedMonth;
                selectedYear = year + "";
                mDateTV.setText(selectedDate + "/" + this.selectedMonth + "/" + selectedYear);

                // Passes the chosen text back to the dialog so it can use the current selection
                // the next time it opens.
                datePickerTransactionDialog.setSelectedSearchTransactionDate(mDateTV.getText().toString().trim());
            }

        } catch (Exception e) {

        }
    }

    /**
     * Each time this tab becomes visible, earlier results are dropped and the empty search form is
     * shown again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                if (searchTransactionList != null && searchTransactionList.size() > 0) {
                    searchTransactionList.clear();
                    searchByTransactionTypeAdapter.notifyDataSetChanged();
                    if (searchTransactionList.size() == 0) { // When Search results are not there
                        contentLayout.setVisibility(View.VISIBLE);
                        mRecyclerview.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
            }
        }
    }

    @OnClick(R.id.retry_button)
    public void clickRetryLL() {
        // For urban prepaid users hitNetworkCall does nothing, so with a network available the
        // no-internet view is cleared here directly.
        if (preferenceManager.getIsUrbanPrepaid() && Utils.isNetworkAvailable(mContext)) {
            no_internet_view.setVisibility(View.GONE);
            hideProgressBar();
        }
        hitNetworkCall();
    }

    /**
     * Empty: this screen takes no action when the date is cleared or on any of the user-unlock
     * callbacks below.
     */
    @Override
    public void dateTimeClear() {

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
    public void onUnlockUserFailure(String errorMsg) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String errorMsg) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String errorMsg) {

    }

}
