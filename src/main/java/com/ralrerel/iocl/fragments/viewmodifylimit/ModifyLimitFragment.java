/*
 * Shows one card's limits (limit type, limit amount, daily, monthly and transaction limits) and
 * its favourite state, lets the user edit and save them, and acts as its own listener for every
 * network and login result. Loading is chained: if the arguments carry a CustomerCardLimits object
 * the fragment asks only for the limit-type list, otherwise it fetches the card limits first and
 * that success callback then asks for the limit-type list. Only the limit-type callbacks fill the
 * form and take the loader or swipe spinner down. When a request fails with needsLogin, the field
 * from records which request it was, and onLoginSuccess repeats that request. The fragment
 * registers with the application-wide favourites notifier in onCreateView and unregisters in
 * onDestroy.
 */
package com.ralrerel.iocl.fragments.viewmodifylimit;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.dialog.DialogItemsActivity;
import com.ralrerel.iocl.activities.viewmodifylimit.ViewModifyLimitActivity;
import com.ralrerel.iocl.fragments.smsalert.SMSAlertsOptionsFragment;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.cards.AddRemoveFavouritesNotifier;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.cards.GetCCMSLimitTypesCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.viewmodifylimit.CustomerCardLimitsNetworkCallbackHandler;
import com.ralrerel.iocl.model.Cards.CCMSLimitTypesBean;
import com.ralrerel.iocl.model.Cards.CCMSLimitTypesList;
import com.ralrerel.iocl.model.Cards.CustCardInfoList;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.DialogItem;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.smsalert.AlertOption;
import com.ralrerel.iocl.model.smsalert.CommInfo;
import com.ralrerel.iocl.model.viewmodifylimit.CustomerCardLimits;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.cards.GetCCMSLimitTypesNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.viewmodifylimit.CustomerCardsLimitNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every network handler is built in onCreateView with this as its callback target, so results
 * arrive in the overridden methods below rather than in separate listener objects.
 */
public class ModifyLimitFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        GetCCMSLimitTypesCallbackHandler, CustomerCardLimitsNetworkCallbackHandler,AddRemoveFavouritesNotifier,
        LoginNetworkCallbackHandler {

    public static final String TAG = "ModifyLimitFragment";
    View rootView;
    private Context mContext;
    private FragmentActivity mFragmentActivity;
    private PreferenceManager mPreferenceManager;
    private LoginNetworkCallHandler loginNetworkCallHandler;

    /**
     * True while a swipe refresh is running. It stops loadCCMSLimitTypesAndShowDataOnUI from
     * covering the content with the full-screen loader, because the swipe spinner is already on
     * screen. The limit-type callbacks and the failure paths reset it to false.
     */
    public boolean refreshView;
    /**
     * Index into itemsArrayList of the chosen limit type. It is sent to the dialog activity as the
     * preselected row and is overwritten by the dialog result and by the match in
     * onGetCCMSLimitTypesSuccess.
     */
    private int selectedCCMS_Limit_Position = 0;
    /**
     * Request code used by performCCMS_Limit_Dialog and checked in onActivityResult, so only the
     * limit type dialog's result is handled there.
     */
    private final int CODE_GET_CCMS_LIMIT_TYPE = 201;

    private List<CommInfo> commInfoList = new ArrayList<>();
    /**
     * Sent in the argument bundle that goToModifyLimitFragment builds.
     */
    private ArrayList<AlertOption> alertOptionsList = new ArrayList<>();

    /**
     * Toolbar title. It keeps this default only when getArguments returns null, because the
     * exception is then thrown before the first assignment and swallowed.
     */
    private String selectedFragmentName = "Modify Limit";
    /**
     * Card identifiers taken from the arguments. Both the fetch and the save request send them;
     * they stay empty strings when there are no arguments.
     */
    private String cardPanNumber = "", vehicleNumber = "";
    /**
     * These four lengths are set by handleCursor and are used only to place each cursor at the end
     * of its text.
     */
    private int ccms_limit_edt_length = 0;
    private int daily_limit_edt_lenght = 0;
    private int monthly_edt_length = 0;
    private int transaction_limit_edt_length = 0;

    /**
     * The card's current limits. It is null until it comes from the arguments or from
     * onCustomerCardLimitsSuccess. Its nullness decides the first request in onCreateView and
     * whether showErrorMessage replaces the content. The favourite and limit-type code
     * dereferences it.
     */
    private CustomerCardLimits customerCardLimits = null;
    /**
     * Rows for the limit type dialog, rebuilt from each limit-type response. While it is empty,
     * tapping the limit type shows a toast instead of opening the dialog.
     */
    ArrayList<DialogItem> itemsArrayList = new ArrayList<>();
    /**
     * Tag of the request that failed with needsLogin. It must equal one of the case strings in
     * onLoginSuccess exactly, otherwise nothing is retried after login.
     */
    private String from = "";

    @BindView(R.id.swiperefresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.progressBar_Lay)
    public RelativeLayout progressBar_Lay;

    @BindView(R.id.vehicle_number_txt)
    public TextView vehicle_number_txt;

    @BindView(R.id.card_pan_number_txt)
    public TextView card_pan_number_txt;

    @BindView(R.id.ccms_limit_type_txt)
    public TextView ccms_limit_type_txt;

    /**
     * This icon and likedImageView are toggled together, so exactly one of the two is visible for
     * the current favourite state.
     */
    @BindView(R.id.disLiked)
    public ImageView disLikedImageView;

    @BindView(R.id.liked)
    public ImageView likedImageView;

    @BindView(R.id.ccms_limit_edt)
    public EditText ccms_limit_edt;

    @BindView(R.id.daily_limit_edt)
    public EditText daily_limit_edt;

    @BindView(R.id.monthly_limit_edt)
    public EditText monthly_limit_edt;

    @BindView(R.id.transaction_limit_edt)
    public EditText transaction_limit_edt;

    @BindView(R.id.save_btn)
    public AppCompatButton saveBtn;

    /**
     * Shared by the offline case and the error case. Its action_button runs performRetryAction.
     */
    @BindView(R.id.no_internet_view)
    LinearLayout no_internet_view;
    @BindView(R.id.error_details_text)
    TextView error_details_text;

    /**
     * Both handlers are created in onCreateView, so no request may be sent before the view exists.
     */
    GetCCMSLimitTypesNetworkCallHandler getCCMSLimitTypesNetworkCallHandler;
    CustomerCardsLimitNetworkCallHandler customerCardsLimitNetworkCallHandler;

    /**
     * Compared case-insensitively with the manage_cards and virtual_cards strings to choose which
     * favourites list the card is checked against and changed in.
     */
    private String tabName = "";

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreateView, so the application's
        // notifier no longer calls back into this destroyed fragment.
        IOCLXtraPowerApplication.getInstance().removeAddOrRemoveFavouritesNotifier(this);
   }
    public ModifyLimitFragment() {
        // Required empty public constructor
    }

    /**
     * Instantiates a new fragment modify Limit Status.
     */
    public static ModifyLimitFragment newInstance(Context context) {
        // Returns a bare instance and ignores context. The caller must attach the argument bundle
        // with the keys that onCreateView reads (fragment_name, vehiclenumber, card_pan, tabname,
        // customer_cards_limit_object).
        return new ModifyLimitFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.modify_limit_fragment, container, false);

        // Getting Activity's Context
        mContext = getActivity();
        // Getting the preference Manager
        mPreferenceManager = PreferenceManager.getInstance();
        //getting activity's fragment activity
        mFragmentActivity = getActivity();
        // Binds the View
        ButterKnife.bind(this, rootView);
        // Registration lets favourite changes made anywhere through the application's notifier
        // reach addRemoveFavourites.
        IOCLXtraPowerApplication.getInstance().addAddOrRemoveFavouritesNotifier(this);
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, mFragmentActivity);
        getCCMSLimitTypesNetworkCallHandler = new GetCCMSLimitTypesNetworkCallHandler(this);
        customerCardsLimitNetworkCallHandler=new CustomerCardsLimitNetworkCallHandler(this);

        // Handling swipe refresh layout notifier
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Colours the pull-to-refresh spinner with the tab indicator colour.
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.tab_indicator_color));

        // A null bundle throws here and the exception is swallowed. Fields assigned before the
        // failure keep their new values, and the rest keep their defaults.
        try {
            //getting the data from bundle sent by calling class
            Bundle bundle = getArguments();
            selectedFragmentName = bundle.getString("fragment_name");
            vehicleNumber = bundle.getString("vehiclenumber");
            cardPanNumber=bundle.getString("card_pan");
            tabName=bundle.getString("tabname");
            // A serialized limits object passed in by the caller lets the fragment skip the
            // card-limits request.
            customerCardLimits = (CustomerCardLimits) bundle.getSerializable("customer_cards_limit_object");
        } catch (Exception e) {
        }
        // With data already present, only the limit-type request is needed. Without it, the card
        // limits are fetched first, and their success callback chains to the limit-type request.
        if (customerCardLimits != null) {
            /**
             * Getting the data from the api
             */
            loadCCMSLimitTypesAndShowDataOnUI();
        } else {
            if (Utils.isNetworkAvailable(mContext)) {
                showProgressBar();
                customerCardsLimitNetworkCallHandler.getCustomerCardLimits(getCustomerCardLimitsParams());
            } else {
                // Offline: both the loader and the content are hidden and only the no-internet
                // view remains, which offers a retry.
                progressBar_Lay.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
                no_internet_view.setVisibility(View.VISIBLE);
            }

        }

        try {
            // Any exception from the static title update is ignored, so view creation goes on
            // without a title change.
            ViewModifyLimitActivity.updateToolbarTitle(selectedFragmentName);
        } catch (Exception e) {
        }
        // Handling the edit field
        handleCursor();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The title is set again on every resume, for example after the limit type dialog
            // activity returns.
            ViewModifyLimitActivity.updateToolbarTitle(selectedFragmentName);
        } catch (Exception e) {
        }

    }
    /**
     * This method is used to load the data in UI
     */
    public void loadCCMSLimitTypesAndShowDataOnUI(){
        // The content is filled only when the limit types arrive. Even a card whose limits are
        // already known waits for this request before showDataOnUI runs.
        if (Utils.isNetworkAvailable(mContext)) {
            // During a swipe refresh the spinner already shows progress, so the full-screen
            // loader, which hides the content, is skipped.
            if (!refreshView) {
                showProgressBar();
            }
            getCCMSLimitTypesNetworkCallHandler.getCCMSLimitTypes(getRequestParams());
        } else {
            progressBar_Lay.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);
        }
    }


    /**
     * This method is used to handle the edittext cursor
     */
    public void handleCursor() {
        /**
         * This is used for setting the cursor position
         */
        ccms_limit_edt_length = ccms_limit_edt.length();
        // Selection.setSelection with the text length puts the cursor after the last character, so
        // typing appends to the existing value.
        Selection.setSelection(ccms_limit_edt.getText(), ccms_limit_edt_length);
        daily_limit_edt_lenght = daily_limit_edt.length();
        Selection.setSelection(daily_limit_edt.getText(), daily_limit_edt_lenght);
        monthly_edt_length = monthly_limit_edt.length();
        Selection.setSelection(monthly_limit_edt.getText(), monthly_edt_length);
        transaction_limit_edt_length = transaction_limit_edt.length();
        Selection.setSelection(transaction_limit_edt.getText(), transaction_limit_edt_length);
    }

    /**
     * This method is used to show the data on UI
     */
    public void showDataOnUI(CustomerCardLimits responseModel) {
        // Vehicle number, PAN and limit type are shown as the server sent them. Only the four
        // amounts below are reformatted.
        vehicle_number_txt.setText(responseModel.getCardVehicleNo());
        card_pan_number_txt.setText(responseModel.getCardPAN());
        ccms_limit_type_txt.setText(responseModel.getCCMSLimitType());

        try {
            // Commas are removed and the fraction is dropped. For example "1,25,000.00" becomes
            // "125000.00", and splitting on the escaped dot (split takes a regex) gives ["125000",
            // "00"], so "125000" is shown. A value without a dot is shown whole.
            String ccmsLimitAmount = responseModel.getCCMSLimitAmount().replace(",", "");
            String[] ccms_ampunt_Arr = ccmsLimitAmount.split("\\.");
            ccms_limit_edt.setText(ccms_ampunt_Arr[0]);
            // Setting the cursor position
            ccms_limit_edt.setSelection(ccms_limit_edt.getText().length());

            // If any amount getter returns null, replace throws, the catch below swallows it, and
            // the remaining fields keep their previous text.
            String daily_Lim_amount = responseModel.getDailyLimit().replace(",", "");
            String[] daily_lim_amt_Arr = daily_Lim_amount.split("\\.");
            daily_limit_edt.setText(daily_lim_amt_Arr[0]);

            String mont_Lim_ampunt = responseModel.getMonthlyLimit().replace(",", "");
            String[] mont_lim_ampunt_Arr = mont_Lim_ampunt.split("\\.");
            monthly_limit_edt.setText(mont_lim_ampunt_Arr[0]);

            String transactionLimit = responseModel.getTranscationLimit().replace(",", "");
            String[] transactionLimit_Arr = transactionLimit.split("\\.");
            transaction_limit_edt.setText(transactionLimit_Arr[0]);
        } catch (Exception e) {
        }

        // The icon pair follows the favourite flag. performLikeDislikeAction uses the same rule.
        if (responseModel.isFavourites()) {
            disLikedImageView.setVisibility(View.GONE);
            likedImageView.setVisibility(View.VISIBLE);
        } else {
            disLikedImageView.setVisibility(View.VISIBLE);
            likedImageView.setVisibility(View.GONE);
        }
        // Runs again after the new text is set, so each cursor moves to the end of the loaded
        // value rather than the empty one.
        handleCursor();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the limit type dialog is used. A cancelled dialog leaves
        // the text and the position unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_GET_CCMS_LIMIT_TYPE) {

            String selectedChoiceName = data.getStringExtra("selectedChoiceName");
            // Falls back to 0 when the dialog sends no position.
            selectedCCMS_Limit_Position = data.getIntExtra("selectedPosition", 0);

            // Only the label and the position change. The checked flags inside itemsArrayList stay
            // as they were, and the dialog's next preselection comes from
            // selectedCCMS_Limit_Position.
            ccms_limit_type_txt.setText(selectedChoiceName);

        }
    }
    private void loadDTempData() {
        int rowCount = commInfoList.size();
        hideProgressBar();
    }
    /**
     * Shows the progress UI and hides the content.
     */
    private void showProgressBar() {
        // The loader and the content are swapped so that only one of them is visible at a time.
        progressBar_Lay.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * Hiding the Loader
     */
    private void hideProgressBar() {
        progressBar_Lay.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses the same path as other programmatic refreshes.
        commonRefresh();
    }


    public void commonRefresh() {
        if (Utils.isNetworkAvailable(mContext)) {
            // Set before the request so that the chained limit-type request skips the full-screen
            // loader. onGetCCMSLimitTypesSuccess later clears it and stops the spinner.
            refreshView = true;
            customerCardsLimitNetworkCallHandler.getCustomerCardLimits(getCustomerCardLimitsParams());
        } else {
            progressBar_Lay.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.action_button)
    public void performRetryAction() {
        if (Utils.isNetworkAvailable(mContext)) {
            // The error view is hidden first, so the loader takes its place while the card limits
            // are fetched again.
            no_internet_view.setVisibility(View.GONE);
            showProgressBar();
            customerCardsLimitNetworkCallHandler.getCustomerCardLimits(getCustomerCardLimitsParams());
        } else {
            progressBar_Lay.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the request params for saving the modified card limits
     *
     * @return
     */
    private Map<String, String> setCustomerCardLimitsParams() {
        // Sends the limit type as the displayed label, not the dialog position, and sends the
        // trimmed amount texts. The key strings are sent exactly as written. Validation has
        // already rejected empty fields before this runs.
        Map<String, String> params = new HashMap<>();
        params.put("UserKey", PreferenceManager.getInstance().getUserKey());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        params.put("CardPan", cardPanNumber);
        params.put("VehicleNumber", vehicleNumber);
        params.put("CCMSLimtType", ccms_limit_type_txt.getText().toString());
        params.put("CCMSLimitAmount", ccms_limit_edt.getText().toString().trim());
        params.put("DailyLimit", daily_limit_edt.getText().toString().trim());
        params.put("MonthLyLimit", monthly_limit_edt.getText().toString().trim());
        params.put("TransactionLimit", transaction_limit_edt.getText().toString().trim());
        return params;
    }
    /**
     * Builds the request params for fetching the card limits
     *
     * @return
     */
    private Map<String, String> getCustomerCardLimitsParams() {
        // Identifies the card by PAN and vehicle number together with the stored user key. The key
        // is read from PreferenceManager on each call, so a retry after login uses the current
        // value.
        Map<String, String> params = new HashMap<>();
        params.put("UserKey", PreferenceManager.getInstance().getUserKey());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        params.put("CardPan", cardPanNumber);
        params.put("VehicleNumber", vehicleNumber);
        return params;
    }

    /**
     * Builds the request params for fetching the CCMS limit types
     *
     * @return
     */
    private Map<String, String> getRequestParams() {
        // The limit-type list is not specific to one card, so only the user key and agent info are
        // sent.
        Map<String, String> params = new HashMap<>();
        params.put("UserKey", PreferenceManager.getInstance().getUserKey());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        return params;
    }

    /**
     * Opens the dialog for choosing the CCMS limit type
     */
    @OnClick(R.id.ccms_limit_type_txt)
    public void performCCMS_Limit_Dialog() {
        // An empty list means no limit types have arrived yet, or the response had none.
        if (itemsArrayList.size() != 0) {
            Intent mIntent = new Intent(this.mContext, DialogItemsActivity.class);
            // The dialog activity gets the rows and the current index. Its answer comes back
            // through onActivityResult under CODE_GET_CCMS_LIMIT_TYPE.
            mIntent.putParcelableArrayListExtra("stringList", itemsArrayList);
            mIntent.putExtra("selectedPosition", selectedCCMS_Limit_Position);
            startActivityForResult(mIntent, CODE_GET_CCMS_LIMIT_TYPE);
        } else {
            // The cast holds because mContext is the hosting activity from getActivity.
            ToastUtils.showLongToast((Activity) mContext, mContext.getResources().getString(R.string.there_is_no_data_available));
        }

    }

    private CustCardInfoList custCardInfoListData;

    /**
     * Toggles the favourite state of the card
     */
    @OnClick(R.id.imageFav)
    public void performLikeDislikeAction() {
        String provider = "";
        // Builds the entry used to add to or remove from the favourites lists from the card's PAN
        // and vehicle number, with empty strings for the other two values.
        custCardInfoListData = new CustCardInfoList(customerCardLimits.getCardPAN(), customerCardLimits.getCardVehicleNo(), provider, "");
        // The tab decides which favourites list is changed. When tabName matches neither string,
        // the flag stays as it was and only the icons are redrawn.
        if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards))) {
            if (customerCardLimits.isFavourites()) {
                customerCardLimits.setFavourites(false);
                Utils.removeFavouritesInList(custCardInfoListData);
                try {
                    // Position 0 with type SNACKBAR is sent. addRemoveFavourites acts only on
                    // SNACKBAR, re-checks the list and redraws the form.
                    IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, Constant.SNACKBAR);
                } catch (Exception e) {
                }
            } else {
                customerCardLimits.setFavourites(true);
                Utils.addFavouritesInList(custCardInfoListData);
                try {
                    IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, Constant.SNACKBAR);
                } catch (Exception e) {
                }
            }
        } else if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
            if (customerCardLimits.isFavourites()) {
                customerCardLimits.setFavourites(false);
                Utils.removeVirtualFavouritesInList(custCardInfoListData);
                try {
                    IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, Constant.SNACKBAR);
                } catch (Exception e) {
                }
            } else {
                customerCardLimits.setFavourites(true);
                Utils.addVirtualFavouritesInList(custCardInfoListData);
                try {
                    IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, Constant.SNACKBAR);
                } catch (Exception e) {
                }
            }
        }
        // The icons are redrawn from the flag after the toggle.
        if (customerCardLimits.isFavourites()) {
            disLikedImageView.setVisibility(View.GONE);
            likedImageView.setVisibility(View.VISIBLE);
        } else {
            disLikedImageView.setVisibility(View.VISIBLE);
            likedImageView.setVisibility(View.GONE);
        }
    }

    /**
     * The success callback fetches the card limits again only while this is true. It starts true,
     * and performSaveModifiedLimitAction sets it to false before sending.
     */
    private Boolean isRefreshAfterSaveBtn = true;

    /**
     * Validates the fields and saves the modified limits
     */
    @OnClick(R.id.save_btn)
    public void performSaveModifiedLimitAction() {
        if (Utils.isNetworkAvailable(mContext)) {
            // The validator returns true when a field is invalid, so the negation lets only a
            // fully filled form through.
            if (!isAllFieldsValidateCardsDetails()) {
                isRefreshAfterSaveBtn = false;
                // Blocks a second save while this request is in flight.
                // onSetCustomerCardLimitsSuccess and onSetCustomerCardLimitsFailure make the button clickable again.
                saveBtn.setClickable(false);
                customerCardsLimitNetworkCallHandler.setCustomerCardLimits(setCustomerCardLimitsParams());
            }
        } else {
            // Offline: no request is sent, the button stays usable, and the no-internet view
            // replaces the form.
            saveBtn.setClickable(true);
            progressBar_Lay.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);
        }

    }

    /**
     * This method is used to validate the fields; returns true when a field is invalid
     */
    private boolean isAllFieldsValidateCardsDetails() {
        // The fields are checked top to bottom and the check stops at the first empty one, so only
        // one error dialog appears. For example, with both daily and monthly empty, only the daily
        // limit message is shown.
        boolean validationFlage = false;
        if (ccms_limit_type_txt.getText().toString().trim().equalsIgnoreCase("")) {
            showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.invalid_ccms_limit_type));
            validationFlage = true;
        } else if (ccms_limit_edt.getText().toString().trim().equalsIgnoreCase("")) {
            showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.invalid_ccms_limit_amount));
            validationFlage = true;
        } else if (daily_limit_edt.getText().toString().trim().equalsIgnoreCase("")) {
            showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.invalid_daily_limit_amount));
            validationFlage = true;
        } else if (monthly_limit_edt.getText().toString().trim().equalsIgnoreCase("")) {
            showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.invalid_monthly_limit_amount));
            validationFlage = true;
        } else if (transaction_limit_edt.getText().toString().trim().equalsIgnoreCase("")) {
            showDialogSingleButton(mContext.getResources().getString(R.string.error), mContext.getResources().getString(R.string.invalid_transaction_limit_amount));
            validationFlage = true;
        }
        return validationFlage;
    }

    /**
     * Navigates to the SMSAlertsOptionsFragment Screen
     *
     * @param fromTitle
     */
    private void goToModifyLimitFragment(String fromTitle) {
        // Adds the alert options screen on top of this one in flContent with add, not replace, and
        // puts it on the back stack, so pressing back shows this fragment again.
        SMSAlertsOptionsFragment sMSAlertsOptionsFragment = SMSAlertsOptionsFragment.newInstance();
        Bundle bundle = null;
        if (!sMSAlertsOptionsFragment.isAdded()) {
            bundle = new Bundle();
            // The target fragment reads the communication type and the alert option list from
            // these bundle keys.
            bundle.putString(Constant.COMMUNICATION_TYPE, fromTitle);
            bundle.putParcelableArrayList(Constant.ALERT_OPTIONS_LIST, alertOptionsList);

            sMSAlertsOptionsFragment.setArguments(bundle);
            // Put Fragments
            FragmentTransaction transaction = mFragmentActivity.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.flContent, sMSAlertsOptionsFragment, "SMSAlertsOptionsFragment");
            transaction.addToBackStack("SMSAlertsOptionsFragment");
            transaction.commit();
        }
    }
    @Override
    public void onGetCCMSLimitTypesSuccess(CCMSLimitTypesBean responseModel) {
        // If the list is null or empty, itemsArrayList keeps its earlier rows, but the form is
        // still filled below.
        List<CCMSLimitTypesList> ccmsLimitTypesListList = responseModel.getcCMSLimitTypeList();
        if (responseModel.getcCMSLimitTypeList() != null && responseModel.getcCMSLimitTypeList().size() > 0) {
            if (ccmsLimitTypesListList != null) {
                // Cleared first so that a refresh does not append duplicate rows.
                itemsArrayList.clear();
                for (CCMSLimitTypesList bean : ccmsLimitTypesListList) {
                    itemsArrayList.add(new DialogItem(bean.getCCMSLimitType(), false));
                }
                // Marks the first row whose name matches the card's limit type, ignoring case, and
                // records its index. If no row matches, no row is checked and the earlier position
                // is kept.
                for (int i = 0; i < itemsArrayList.size(); i++) {
                    if (itemsArrayList.get(i).getItemName().equalsIgnoreCase(customerCardLimits.getCCMSLimitType())) {
                        itemsArrayList.get(i).setChecked(true);
                        selectedCCMS_Limit_Position = i;
                        break;
                    }
                }
            }
        }
        // customerCardLimits is non-null here because both load paths set it before this request
        // is sent.
        showDataOnUI(customerCardLimits);
        hideProgressBar();
        // Stops the swipe spinner and ends refresh mode, the point where every successful load or
        // refresh finishes.
        mSwipeRefreshLayout.setRefreshing(false);
        refreshView = false;
    }

    @Override
    public void onGetCCMSLimitTypesFailure(String message, boolean needsLogin) {
        // The loader stays up while the re-login runs, and onLoginSuccess repeats this request.
        if(needsLogin){
            from = "Get CCMS Limit Types";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        }else {
            hideProgressBar();
            mSwipeRefreshLayout.setRefreshing(false);
            refreshView = false;
        }
    }
    @Override
    public void onCustomerCardLimitsSuccess(CustomerCardLimits responseModel) {
        // The fetched limits are passed through the matching favourites check and the returned
        // object is stored. The chained limit-type request then draws it.
        if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
            customerCardLimits=Utils.checkVirtualFavouritesInList(responseModel);
        }else {
            customerCardLimits=Utils.checkFavouritesInList(responseModel);
        }
        loadCCMSLimitTypesAndShowDataOnUI();
    }

    @Override
    public void onCustomerCardLimitsFailure(String message, boolean needsLogin) {
        if(needsLogin){
            from = "Customer Card Limits";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        }else {
            hideProgressBar();

            // The message replaces the content only when no card data has loaded yet.
            showErrorMessage(message);
            mSwipeRefreshLayout.setRefreshing(false);
            refreshView = false;
        }
    }

    public void showErrorMessage(String message) {
        // After a failed refresh the existing data stays on screen and the message is dropped.
        if (customerCardLimits == null) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            error_details_text.setText(message);
            no_internet_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSetCustomerCardLimitsSuccess(GenericResponse responseModel) {
        // Turned back on here, because performSaveModifiedLimitAction turned it off before
        // sending.
        saveBtn.setClickable(true);
        showDialogSingleButton(mContext.getResources().getString(R.string.success), responseModel.getMessage());
        // Check for internet connectivity
        if (Utils.isNetworkAvailable(mContext)) {
            IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Card limits updated","Success");
            // A reload after saving runs only while the flag is true. The save button sets it to
            // false before every save.
            if(isRefreshAfterSaveBtn){
                customerCardsLimitNetworkCallHandler.getCustomerCardLimits(getCustomerCardLimitsParams());
            }

        } else {
            progressBar_Lay.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);
        }
        // Stops the spinner that onLoginSuccess starts when it retries a save.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSetCustomerCardLimitsFailure(String message, boolean needsLogin) {
        saveBtn.setClickable(true);
        if(needsLogin){
            // Tags the save for onLoginSuccess, which sends it again with the field values current
            // at that moment.
            from = "Set Customer Card Limits";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        }else {
            // Records the failure with its server message before showing it to the user.
            IOCLXtraPowerApplication.getInstance().trackEvent("Card", "Card limits update failed","Error message: "+message);
            showDialogSingleButton(mContext.getResources().getString(R.string.error), message);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * This method is used to show a dialog with single button
     */
    private void showDialogSingleButton(String title, String detailsMsg) {
        try {
            // A result that arrives once the fragment is no longer attached shows no dialog and
            // only writes a log line.
            if (mContext == null || !isAdded()) {
                LogUtils.errorLog("Error ", " null occurred.....  ");
                return;
            }
            MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                    .customView(R.layout.dialog_title_single_button, false)
                    .show();
            Window window = dialog.getWindow();
            // The window background is made transparent so that only the custom layout's own shape
            // is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = dialog.getCustomView();
            // Touches outside the dialog do not close it. Only its button or the back key do.
            dialog.setCanceledOnTouchOutside(false);

            TextView dialog_title = view.findViewById(R.id.dialog_title);
            TextView dialog_message = view.findViewById(R.id.dialog_message);
            AppCompatButton action_btn = view.findViewById(R.id.action_btn);
            dialog_title.setText(title);
            dialog_message.setText(detailsMsg);

            action_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // onKey returns true for every key, so all key events are consumed. Back dismisses the
            // dialog and other keys do nothing.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    //if keyCode is the Back button then dismiss the dialog
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                    }
                    return true;
                }
            });
        } catch (Exception e) {

        }
    }
    @Override
    public void addRemoveFavourites(int position,String type) {
        // Only SNACKBAR notifications are handled. The card is re-checked against the tab's
        // favourites list and the whole form is redrawn.
        if (type.equalsIgnoreCase(Constant.SNACKBAR)) {
            if (tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))) {
                customerCardLimits=Utils.checkVirtualFavouritesInList(customerCardLimits);
            }else {
                customerCardLimits=Utils.checkFavouritesInList(customerCardLimits);
            }
            // showDataOnUI also resets the amount fields from customerCardLimits, so unsaved edits
            // are replaced by the loaded values.
            showDataOnUI(customerCardLimits);
        }
    }
    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The login response is saved before the retry. The params builders read the user key from
        // PreferenceManager when the retried request is built.
        Utils.saveLoginResponse(PreferenceManager.getInstance(),loginResponse);
        try {
            // Retries the request that failed because of an expired login
            switch (from) {
                case "Get CCMS Limit Types":
                    getCCMSLimitTypesNetworkCallHandler.getCCMSLimitTypes(getRequestParams());
                    break;
                case "Customer Card Limits":
                    customerCardsLimitNetworkCallHandler.getCustomerCardLimits(getCustomerCardLimitsParams());
                    break;
                case "Set Customer Card Limits":
                    // The save path started no loader of its own, so the swipe spinner shows
                    // progress for the retried save.
                    mSwipeRefreshLayout.setRefreshing(true);
                    customerCardsLimitNetworkCallHandler.setCustomerCardLimits(setCustomerCardLimitsParams());
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoginFailure(String error) {
        // Only the invalid credentials error logs the user out. Any other login failure ends
        // loading and shows the error.
        if (error != null && error.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            // Valid because mContext is the hosting activity.
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        } else {
            hideProgressBar();
            showErrorMessage(error);
            mSwipeRefreshLayout.setRefreshing(false);
            refreshView = false;
        }
    }
    /**
     * These unlock callbacks are required by LoginNetworkCallbackHandler. This screen never starts
     * an unlock flow, so they do nothing.
     */
    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {

    }


    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserFailure(String errorMessage) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String errorMessage) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String errorMessage) {

    }
}
