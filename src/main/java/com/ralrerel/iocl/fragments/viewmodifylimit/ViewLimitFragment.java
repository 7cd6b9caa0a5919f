/*
 * Shows the limits of a single card, fetched from the server using the card PAN and vehicle number
 * passed in the fragment arguments. onCreateView binds the views, registers for favourites notices
 * and starts the fetch. The success callback stores the limits and fills the screen. A failure
 * flagged for auto-login logs in again and repeats the fetch, using the from field to remember
 * what to retry. customerCardLimits stays null until the first successful fetch, and several
 * methods depend on that: the error screen appears only while it is null, and like/dislike does
 * nothing while it is null. Tapping the heart toggles the card's favourite state and broadcasts
 * the change. Tapping either of two limit views opens ModifyLimitFragment on top, passing it the
 * loaded limits.
 */
package com.ralrerel.iocl.fragments.viewmodifylimit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.viewmodifylimit.ViewModifyLimitActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.cards.AddRemoveFavouritesNotifier;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.viewmodifylimit.CustomerCardLimitsNetworkCallbackHandler;
import com.ralrerel.iocl.model.Cards.CustCardInfoList;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.smsalert.AlertOption;
import com.ralrerel.iocl.model.smsalert.CommInfo;
import com.ralrerel.iocl.model.viewmodifylimit.CustomerCardLimits;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.viewmodifylimit.CustomerCardsLimitNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.CheckMenuPermission;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements four callback interfaces. The unlock and set-limit callbacks are required by those
 * interfaces but do nothing on this screen.
 */
public class ViewLimitFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,CustomerCardLimitsNetworkCallbackHandler, AddRemoveFavouritesNotifier, LoginNetworkCallbackHandler {

    public static final String TAG = "ViewLimitFragment";
    private Context mContext;
    private FragmentActivity mFragmentActivity;

    @BindView(R.id.swiperefresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar_Lay)
    public RelativeLayout progressBar_Lay;

    View rootView;
    @BindView(R.id.transaction_limit_txt)
    public TextView transaction_limit_txt;
    @BindView(R.id.daily_limit_txt)
    public TextView daily_limit_txt;
    @BindView(R.id.monthly_limit_txt)
    public TextView monthly_limit_txt;
    @BindView(R.id.ccms_limit_type_txt)
    public TextView ccms_limit_type_txt;
    @BindView(R.id.ccms_limit_amount_txt)
    public TextView ccms_limit_amount_txt;
    @BindView(R.id.daily_credit_limit_txt)
    public TextView daily_credit_limit_txt;
    @BindView(R.id.ccms_limit_balance_txt)
    public TextView ccms_limit_balance_txt;
    @BindView(R.id.monthly_limit_balance_txt)
    public TextView monthly_limit_balance_txt;
    public boolean refreshView;


    private List<CommInfo> commInfoList = new ArrayList<>();
    private ArrayList<AlertOption> alertOptionsList = new ArrayList<>();
    /**
     * Toolbar title shown in onResume. It is replaced by the fragment_name argument in
     * onCreateView.
     */
    private String selectedFragmentName = "View Limit";

    /**
     * Null until onCustomerCardLimitsSuccess runs. showErrorMessage and performLikeDislikeAction
     * both check it.
     */
    private CustomerCardLimits customerCardLimits;

    @BindView(R.id.disLiked)
    public ImageView disLikedImageView;

    @BindView(R.id.liked)
    public ImageView likedImageView;
    @BindView(R.id.vehicle_number_txt)
    public TextView vehicle_number_txt;
    @BindView(R.id.card_pan_number_txt)
    public TextView card_pan_number_txt;
    @BindView(R.id.no_internet_view)
    LinearLayout no_internet_view;
    @BindView(R.id.error_details_text)
    TextView error_details_text;


    private String cardPanNumber = "";
    private String vehicleNumber = "";
    private String tabName = "";
    /**
     * Records which request triggered an automatic re-login, so onLoginSuccess can repeat it. The
     * only value set here is "Customer Card Limits".
     */
    private String from = "";
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private CustCardInfoList custCardInfoListData;

    CustomerCardsLimitNetworkCallHandler customerCardsLimitNetworkCallHandler;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreateView, so the application stops notifying a
        // destroyed fragment.
        IOCLXtraPowerApplication.getInstance().removeAddOrRemoveFavouritesNotifier(this);
    }

    /**
     * The context parameter is not used. Callers must supply the card details through
     * setArguments, because onCreateView reads them from there.
     */
    public static ViewLimitFragment newInstance(Context mContext) {
        return new ViewLimitFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_limit_fragment, container, false);
        mContext = getActivity();
        mFragmentActivity = getActivity();
        // Binding must follow inflation and precede every use of the annotated fields below,
        // including the swipe and progress views.
        ButterKnife.bind(this, rootView);
        IOCLXtraPowerApplication.getInstance().addAddOrRemoveFavouritesNotifier(this);
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, mFragmentActivity);
        customerCardsLimitNetworkCallHandler = new CustomerCardsLimitNetworkCallHandler(this);
        // If getArguments returns null, the exception is swallowed and the card fields keep their
        // initial values.
        try {
            Bundle bundle = this.getArguments();
            selectedFragmentName = bundle.getString("fragment_name");
            vehicleNumber = bundle.getString("vehiclenumber");
            cardPanNumber = bundle.getString("card_pan");
            tabName = bundle.getString("tabname");
        } catch (Exception e) { }
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.tab_indicator_color));
        // The first fetch either shows the progress overlay and requests limits, or goes straight
        // to the no-internet view. It never does both.
        if (Utils.isNetworkAvailable(mContext)) {
            showProgressBar();
            customerCardsLimitNetworkCallHandler.getCustomerCardLimits(getRequestParams());
        } else {
            progressBar_Lay.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
                // Any exception from the title update is ignored, so resuming cannot fail here.
                ViewModifyLimitActivity.updateToolbarTitle(selectedFragmentName);
        } catch (Exception e) { }

    }

    @Override
    public void onCustomerCardLimitsSuccess(CustomerCardLimits customerCardLimits) {
        // The virtual-cards tab checks a separate favourites list from every other tab. The
        // helper's result replaces the stored limits.
        if(tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))){
            this.customerCardLimits = Utils.checkVirtualFavouritesInList(customerCardLimits);
        } else {
            this.customerCardLimits = Utils.checkFavouritesInList(customerCardLimits);
        }
        showDataOnUI(customerCardLimits);
        // Stops the swipe spinner and swaps the progress overlay for the content.
        mSwipeRefreshLayout.setRefreshing(false);
        hideProgressBar();
    }

    @Override
    public void onCustomerCardLimitsFailure(String message,boolean autoLogin) {
        // With autoLogin the progress overlay stays up. The retried fetch reports through this
        // same success or failure path when it completes.
        if(autoLogin){
            from = "Customer Card Limits";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            hideProgressBar();
            showErrorMessage(message);
        }
    }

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

    @Override
    public void addRemoveFavourites(int returnCode, String from) {
        // Only notices tagged SNACKBAR refresh the screen, and that is the tag
        // performLikeDislikeAction sends. The favourite flag is re-derived from the matching list
        // and the screen is redrawn.
        if(from.equalsIgnoreCase(Constant.SNACKBAR)){
            if(tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))){
                customerCardLimits = Utils.checkVirtualFavouritesInList(customerCardLimits);
            } else {
                customerCardLimits = Utils.checkFavouritesInList(customerCardLimits);
            }
            showDataOnUI(customerCardLimits);
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse mLoginResponse) {
        // The login response is saved before the retry, because getRequestParams reads the user
        // key from PreferenceManager.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), mLoginResponse);
        try {
            // A from value with no matching case does nothing. Exceptions during the retry are
            // ignored.
            switch (from){
                case "Customer Card Limits":
                    customerCardsLimitNetworkCallHandler.getCustomerCardLimits(getRequestParams());
                    break;
            }
        } catch (Exception e){ }
    }

    @Override
    public void onLoginFailure(String errorMsg) {
        // Only a wrong-credentials failure logs the user out. Other login failures end loading and show the error.
        if (errorMsg != null && errorMsg.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            hideProgressBar();
            showErrorMessage(errorMsg);
        }
    }

    @Override
    public void onSetCustomerCardLimitsSuccess(GenericResponse genericResponse) {

    }

    @Override
    public void onSetCustomerCardLimitsFailure(String message, boolean b) {

    }

    public void showErrorMessage(String message){
        // The full-screen error replaces the content only before any limits have loaded. Once data
        // is on screen, the message is not shown and the old values stay visible.
        if(customerCardLimits == null){
            mSwipeRefreshLayout.setVisibility(View.GONE);
            error_details_text.setText(message);
            no_internet_view.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.retry_button)
    public void performRetry() {
        // Uses the same network check and fetch as the first load in onCreateView.
        if (Utils.isNetworkAvailable(mContext)) {
            showProgressBar();
            customerCardsLimitNetworkCallHandler.getCustomerCardLimits(getRequestParams());
        } else {
            progressBar_Lay.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);
        }
    }

    private void loadDTempData() {
        commInfoList.size();
        hideProgressBar();
    }

    private void showProgressBar() {
        progressBar_Lay.setVisibility(View.VISIBLE);
        // Hides both the content and the no-internet view while a request runs. hideProgressBar
        // restores only the content.
        mSwipeRefreshLayout.setVisibility(View.GONE);
        no_internet_view.setVisibility(View.GONE);
    }

    private void hideProgressBar() {
        progressBar_Lay.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        commonRefresh();
    }

    /**
     * Shared by the swipe gesture. Without network it stops the spinner that the gesture started,
     * because no callback will arrive to stop it.
     */
    public void commonRefresh() {
        if (Utils.isNetworkAvailable(mContext)) {
            refreshView = true;
            showProgressBar();
            customerCardsLimitNetworkCallHandler.getCustomerCardLimits(getRequestParams());
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            progressBar_Lay.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the form parameters for the limits request. The card PAN and vehicle number come from
     * the fragment arguments, and the user key is read fresh from preferences on each call, so a
     * re-login takes effect.
     */
    private Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("UserKey", PreferenceManager.getInstance().getUserKey());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        params.put("CardPan", cardPanNumber);
        params.put("VehicleNumber", vehicleNumber);
        return params;
    }

    @OnClick(R.id.like_dislike_layout)
    public void performLikeDislikeAction(){
        // There is no card to mark as favourite before the first successful fetch.
        if (customerCardLimits == null) {
            return;
        }
        // Identifies the card by the PAN and vehicle number of the loaded limits. The remaining
        // two values are left empty.
        custCardInfoListData = new CustCardInfoList(customerCardLimits.getCardPAN(), customerCardLimits.getCardVehicleNo(),"","");
        // The manage-cards and virtual-cards tabs keep separate favourites lists. For any other
        // tab name the flag is not changed, and the icons below simply redraw the current state.
        if(tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.manage_cards))) {
            if (customerCardLimits.isFavourites()) {
                customerCardLimits.setFavourites(false);
                Utils.removeFavouritesInList(custCardInfoListData);
                try {
                    // Exceptions from the broadcast are ignored, so the icon update below still
                    // runs.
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
        } else if(tabName.equalsIgnoreCase(mContext.getResources().getString(R.string.virtual_cards))){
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
        // Exactly one of the two heart icons is visible. The filled one is shown when the card is
        // a favourite.
        if (customerCardLimits.isFavourites()) {
            disLikedImageView.setVisibility(View.GONE);
            likedImageView.setVisibility(View.VISIBLE);
        } else {
            disLikedImageView.setVisibility(View.VISIBLE);
            likedImageView.setVisibility(View.GONE);
        }
    }
    /**
     * The two click targets are identified by numeric ids. Both open the modify screen with the
     * same title.
     */
    @OnClick(2131362024)
    public void performModifyLimitFragment() {
        goToModifyLimitFragment(mContext.getResources().getString(R.string.modify_limits));
    }

    @OnClick(2131362019)
    public void performModifyLimitFragmentAmount() {
        goToModifyLimitFragment(mContext.getResources().getString(R.string.modify_limits));
    }

    private void goToModifyLimitFragment(String selectedFragmentName) {
        // When the "Update Limits" menu permission is denied, the click does nothing.
        if (CheckMenuPermission.isMenuAllowed("Update Limits", mContext)) {
            ModifyLimitFragment fragment = ModifyLimitFragment.newInstance(mContext);
            if (!fragment.isAdded()) {
                Bundle bundle = new Bundle();
                // These keys match the ones onCreateView reads. The loaded limits are passed as
                // well, and they are null if no fetch has succeeded.
                bundle.putString("fragment_name", selectedFragmentName);
                bundle.putString("card_pan", cardPanNumber);
                bundle.putString("vehiclenumber", vehicleNumber);
                bundle.putString("tabname", tabName);
                bundle.putSerializable("customer_cards_limit_object", customerCardLimits);
                fragment.setArguments(bundle);

                FragmentManager fragmentManager = mFragmentActivity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // add rather than replace keeps this fragment underneath. The back-stack entry
                // lets the back button pop the modify screen and return here.
                fragmentTransaction.add(R.id.flContent, fragment, "ModifyLimitFragment");
                fragmentTransaction.addToBackStack("ModifyLimitFragment");
                fragmentTransaction.commit();
            }

        }
    }

    /**
     * Writes each limit value returned by the getters into its text view. It then sets the heart
     * icons from the favourite flag, using the same rule as performLikeDislikeAction.
     */
    public void showDataOnUI(CustomerCardLimits customerCardLimits){
        vehicle_number_txt.setText(customerCardLimits.getCardVehicleNo());
        card_pan_number_txt.setText(customerCardLimits.getCardPAN());
        transaction_limit_txt.setText(customerCardLimits.getTranscationLimit());
        daily_limit_txt.setText(customerCardLimits.getDailyLimit());
        monthly_limit_txt.setText(customerCardLimits.getMonthlyLimit());
        ccms_limit_type_txt.setText(customerCardLimits.getCCMSLimitType());
        ccms_limit_amount_txt.setText(customerCardLimits.getCCMSLimitAmount());
        daily_credit_limit_txt.setText(customerCardLimits.getDailyCreditLimit());
        ccms_limit_balance_txt.setText(customerCardLimits.getCCMSLimitBalance());
        monthly_limit_balance_txt.setText(customerCardLimits.getMonthlyLimitBalance());

        if (customerCardLimits.isFavourites()) {
            disLikedImageView.setVisibility(View.GONE);
            likedImageView.setVisibility(View.VISIBLE);
        } else {
            disLikedImageView.setVisibility(View.VISIBLE);
            likedImageView.setVisibility(View.GONE);
        }
    }
}
