/*
 * Shows the customer's cards in a list with swipe-to-refresh, search filtering and favourites,
 * using the shared customerCardInfoCompleteList held in IOCLXtraPowerApplication. onCreateView
 * binds the views and registers this fragment with the application's notifiers. It then builds the
 * adapter over the shared list and either shows cards already loaded or fetches them through
 * CustomerAllCardsNetworkCallHandler. Fetch results come back to onGetCustomerAllCardsSuccess or
 * onGetCustomerAllCardsFailure. A failure that asks for login starts a single re-login, recorded
 * in the from field, and onLoginSuccess then repeats the fetch. onDestroy removes the
 * registrations made in onCreateView.
 */
package com.ralrerel.iocl.fragments.cards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.GenericSnackBar;
import com.ralrerel.iocl.adapter.Cards.CardsAdapter;
import com.ralrerel.iocl.interfaces.PullToRefreshNotifier;
import com.ralrerel.iocl.interfaces.UpdateMobileNumberNotifier;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.cards.AddRemoveFavouritesNotifier;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.cards.CardsNetworkCallbackHandler;
import com.ralrerel.iocl.model.Cards.CustCardInfoList;
import com.ralrerel.iocl.model.Cards.GetCardsListBean;
import com.ralrerel.iocl.model.CommonGridModel;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.cards.CustomerAllCardsNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the swipe-refresh listener and receives the application's favourites, pull-to-refresh
 * and mobile-number notifications. It also takes the card-list and login network callbacks.
 */
public class ManageCardsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        AddRemoveFavouritesNotifier, CardsNetworkCallbackHandler, LoginNetworkCallbackHandler,PullToRefreshNotifier,UpdateMobileNumberNotifier {

    private static final String TAG = "ManageCardsFragment";
    private Context mContext;
    @BindView(R.id.recyclerview)
    public RecyclerView mMainRecycler;
    private CardsAdapter adapter;
    @BindView(R.id.progressBar_Lay)
    public RelativeLayout progressBar_Lay;
    @BindView(R.id.mob_card_number_EdtTxt)
    public AppCompatEditText mobileOrCardNumberEdtTxt;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    @BindView(R.id.contentLayout)
    public RelativeLayout contentLayout;
    @BindView(R.id.no_cards_items_Lay)
    public LinearLayout no_cards_items_Lay;
    @BindView(R.id.no_internet_view)
    LinearLayout no_internet_view;
    /**
     * Grid options for the card last passed to clickSlideUp; the list is rebuilt from
     * Utils.setCardGridData on each call.
     */
    ArrayList<CommonGridModel> commonGridModelArrayList = new ArrayList<>();
    /**
     * Names the request waiting on a re-login, and is empty when none is waiting. It is set on the
     * first failure that needs login and cleared on a fetch success, on any other fetch failure or
     * on a login failure. As a result, a failing fetch triggers at most one re-login.
     */
    private String from = "";
    private Activity activity;
    public boolean refreshView;

    @BindView(R.id.swiperefresh_layout)
    public SwipeRefreshLayout mSwiperefreshLayout;
    CustomerAllCardsNetworkCallHandler customerAllCardsNetworkCallHandler;
    View rootView;
    boolean isUp = false;

    /**
     * Removes the three registrations made in onCreateView, so the application's notifier lists
     * stop holding this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        IOCLXtraPowerApplication.getInstance().removeAddOrRemoveFavouritesNotifier(this);
        IOCLXtraPowerApplication.getInstance().removeUpdateMobileNumberNotifier(this);
        IOCLXtraPowerApplication.getInstance().removePullToRefreshNotifier(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the application's favourites list to preferences whenever the fragment stops. Any
        // exception thrown while saving is swallowed, so stopping never fails because of it.
        try {
            if (IOCLXtraPowerApplication.favouritesCardInfoList != null)
                PreferenceManager.getInstance().setCustomerCardInfoFavouritesList(IOCLXtraPowerApplication.favouritesCardInfoList);
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Manage Cards");
    }

    public ManageCardsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mContext and activity both hold the host activity. They are set before binding and
        // before the handlers are created, because those steps use them.
        rootView = inflater.inflate(R.layout.manage_cards_fragment, container, false);
        mContext = getActivity();
        activity = getActivity();
        ButterKnife.bind(this, rootView);
        IOCLXtraPowerApplication.getInstance().addAddOrRemoveFavouritesNotifier(this);
        IOCLXtraPowerApplication.getInstance().addPullToRefreshNotifier(this);

        // Both handlers receive this fragment as their callback, so responses arrive in the
        // on…Success and on…Failure methods below.
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, activity);
        customerAllCardsNetworkCallHandler = new CustomerAllCardsNetworkCallHandler(this);

        // Notifies the registered favourites listeners with position 0 and an empty source. This
        // happens before setRecycleViewAdapter runs, and any exception is caught and ignored.
        try {
            IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, "");
        } catch (Exception e) {

        }
        IOCLXtraPowerApplication.getInstance().addUpdateMobileNumberNotifier(this);
        setRecycleViewAdapter();
        // An empty shared list means nothing is loaded, so a fetch starts with the full-screen
        // progress bar if the device is online. Otherwise the cards already held are shown without
        // a network call.
        if (IOCLXtraPowerApplication.customerCardInfoCompleteList.size() == 0) {
            if (Utils.isNetworkAvailable(mContext)) {
                showProgressBar();
                customerAllCardsNetworkCallHandler.getCustomerAllCards(getRequestParams());
            } else {
                // When offline, only the no-internet view is shown; its retry button leads to
                // performRetry.
                progressBar_Lay.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                no_internet_view.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.notifyDataSetChanged();
            hideProgressBar();
        }

        seOnTextChangeListener();

        return rootView;
    }

    /**
     * Repeats the loading decision from onCreateView, but first hides the no-internet view so the
     * progress bar can replace it.
     */
    @OnClick(R.id.retry_button)
    public void performRetry() {
        if (IOCLXtraPowerApplication.customerCardInfoCompleteList.size() == 0) {
            if (Utils.isNetworkAvailable(mContext)) {
                no_internet_view.setVisibility(View.GONE);
                showProgressBar();
                customerAllCardsNetworkCallHandler.getCustomerAllCards(getRequestParams());
            } else {
                progressBar_Lay.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                no_internet_view.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.notifyDataSetChanged();
            hideProgressBar();
        }


    }

    public void setRecycleViewAdapter() {

        // Swipe gestures call onRefresh on this fragment; the spinner uses the tab indicator
        // color.
        mSwiperefreshLayout.setOnRefreshListener(this);
        mSwiperefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.tab_indicator_color));

        // The adapter receives the shared list object and this fragment. Code that refills that
        // same list only needs notifyDataSetChanged afterwards.
        adapter = new CardsAdapter(mContext, IOCLXtraPowerApplication.customerCardInfoCompleteList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mMainRecycler.setLayoutManager(layoutManager);
        mMainRecycler.setItemAnimator(new DefaultItemAnimator());
        mMainRecycler.setAdapter(adapter);
    }

    private void showProgressBar() {

        progressBar_Lay.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

    }

    /**
     * contentLayout stays hidden when no cards are held, so an empty state shown by the caller is
     * not covered up.
     */
    private void hideProgressBar() {

        progressBar_Lay.setVisibility(View.GONE);
        if (IOCLXtraPowerApplication.customerCardInfoCompleteList.size() != 0)
            contentLayout.setVisibility(View.VISIBLE);

    }


    @Override
    public void onRefresh() {
        commonRefresh();
    }

    /**
     * Triggered through the application's pull-to-refresh notifier rather than a gesture, so the
     * spinner is turned on here by hand. If a GenericSnackBar instance exists, it is finished
     * first with the slide-out animation.
     */
    @Override
    public void pullToRefresh() {
        if(GenericSnackBar.getInstance()!=null){
            getActivity().overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_out);
            GenericSnackBar.getInstance().finish();
        }
        mSwiperefreshLayout.setRefreshing(true);
        commonRefresh();
    }
    /**
     * Refreshes without the full-screen progress bar. The spinner is stopped by the success or
     * failure callback, or right away when the device is offline.
     */
    public void commonRefresh() {
        if (Utils.isNetworkAvailable(mContext)) {
            refreshView=true;
            customerAllCardsNetworkCallHandler.getCustomerAllCards(getRequestParams());
        } else {
            mSwiperefreshLayout.setRefreshing(false);
        }
    }

    private void seOnTextChangeListener() {

        //to prevent automatically editText focused
        mobileOrCardNumberEdtTxt.setFocusable(false);

        // Focus is allowed only once the user touches the box. Returning false lets the EditText
        // still handle that touch as usual.
        mobileOrCardNumberEdtTxt.setOnTouchListener((v, event) -> {
            mobileOrCardNumberEdtTxt.setFocusableInTouchMode(true);
            mobileOrCardNumberEdtTxt.setFocusable(true);
            return false;
        });

        mobileOrCardNumberEdtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // filter compares with case-sensitive contains. Uppercasing the query means typed
                // lowercase letters match only uppercase text in card and vehicle numbers.
                filter(editable.toString().toUpperCase());
            }
        });
    }


    /**
     * Walks the shared list in order and keeps cards whose card number or vehicle number contains
     * text, then shows only those in the adapter. Empty text matches every card, so clearing the
     * box shows the first 20. Example: text "12" matching cards at positions 3, 8 and 40 shows
     * those three cards in that order.
     */
    void filter(String text) {
        List<CustCardInfoList> temp = new ArrayList<>();
        int count = 0;
        for (CustCardInfoList d : IOCLXtraPowerApplication.customerCardInfoCompleteList) {
            if (d.getCardNumber().contains(text) || d.getVehicleNumber().contains(text)) {
                count++;
                temp.add(d);
                // Stops at the 20th match, so any later matches are never shown.
                if (count == 20) {
                    break;
                }
            }
        }
        adapter.updateList(temp);
    }

    /**
     * When the change comes from the snack bar, favourite flags are recomputed and the shared list
     * field is set to the result of setFavouritesInList. For any other source the flags stay as
     * they are. In both cases the favourites list is rebuilt and the adapter is refreshed.
     */
    @Override
    public void addRemoveFavourites(int position, String source) {
        if (source.equalsIgnoreCase(Constant.SNACKBAR)) {
            IOCLXtraPowerApplication.customerCardInfoCompleteList = Utils.setFavouritesInList(IOCLXtraPowerApplication.customerCardInfoCompleteList);

        }
        makeFavouritesList();
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the list first so that repeated calls do not add duplicates, then keeps every flagged
     * card in the order of the complete list.
     */
    public void makeFavouritesList() {
        IOCLXtraPowerApplication.favouritesFragmentCardInfoList.clear();
        for (CustCardInfoList data : IOCLXtraPowerApplication.customerCardInfoCompleteList) {
            if (data.isFavourites()) {
                IOCLXtraPowerApplication.favouritesFragmentCardInfoList.add(data);
            }
        }
    }

    @Override
    public void onGetCustomerAllCardsSuccess(GetCardsListBean getCardsListBean) {
        from = "";
        // Cleared and refilled in place rather than reassigned, which keeps the same list object
        // that was passed to the adapter.
        IOCLXtraPowerApplication.customerCardInfoCompleteList.clear();
        IOCLXtraPowerApplication.customerCardInfoCompleteList.addAll(Utils.setFavouritesInList(getCardsListBean.getCustCardInfoList()));

        try {
            IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, "");
        } catch (Exception e) {

        }

        // An empty response shows the no-cards layout. Otherwise the list is shown and redrawn.
        if (IOCLXtraPowerApplication.customerCardInfoCompleteList.size() == 0) {
            no_cards_items_Lay.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            no_cards_items_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        // Stops the swipe spinner for refresh fetches; hideProgressBar covers the case of an
        // initial full-screen load.
        mSwiperefreshLayout.setRefreshing(false);
        hideProgressBar();

    }

    /**
     * Re-login is attempted only when login is needed and no re-login is already pending.
     * Otherwise whatever the shared list holds is shown, so cards loaded earlier stay visible
     * after a failed refresh.
     */
    @Override
    public void onGetCustomerAllCardsFailure(String errorMessage, boolean needsToLogin) {
        mSwiperefreshLayout.setRefreshing(false);
        if (needsToLogin && from.isEmpty()) {
            from = "Get Customer All Cards";
            // The progress bar stays up during re-login, and onLoginSuccess repeats the fetch.
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            from = "";
            if (IOCLXtraPowerApplication.customerCardInfoCompleteList.size() == 0) {
                no_cards_items_Lay.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            } else {
                no_cards_items_Lay.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
            hideProgressBar();
        }
    }

    /**
     * The user key is read from preferences on every call rather than cached, so a retried fetch
     * sends whatever key is stored at that moment. CardType "0" and an empty LastFetched are sent
     * on every request.
     */
    private Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("UserKey", PreferenceManager.getInstance().getUserKey());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        params.put("CardType", "0");
        params.put("LastFetched", "");

        return params;
    }


    /**
     * Opens GenericSnackBar with the grid options, the tab name and the chosen card, using a
     * slide-in animation. Nothing opens if the options list is null or empty, and any exception is
     * swallowed.
     */
    public void clickSlideUp(CustCardInfoList custCardInfoList) {
        try {
            commonGridModelArrayList = Utils.setCardGridData(mContext);
            optionHideShowInListValidation(custCardInfoList);
            if (commonGridModelArrayList != null && commonGridModelArrayList.size() > 0) {
                Intent snackBarIntent = new Intent(getActivity(), GenericSnackBar.class);
                snackBarIntent.putExtra("passlist", commonGridModelArrayList);
                snackBarIntent.putExtra("tabname", mContext.getResources().getString(R.string.manage_cards));
                snackBarIntent.putExtra("vehicledetails", custCardInfoList);
                startActivity(snackBarIntent);
                getActivity().overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_stay);
            }
        } catch (Exception e) {

        }
    }

    /**
     * The call-driver option, matched by display name ignoring case, is replaced with a copy whose
     * flag is false when the card's mobile number is empty. All other options stay unchanged.
     */
    private void optionHideShowInListValidation(CustCardInfoList custCardInfoList) {
        for (int i = 0; i < commonGridModelArrayList.size(); i++) {
            if (commonGridModelArrayList.get(i).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.call_driver))) {
                if (custCardInfoList.getMobileNo().equalsIgnoreCase("")) {
                    commonGridModelArrayList.set(i, new CommonGridModel(mContext.getResources().getString(R.string.call_driver), R.drawable.call_driver, false));
                }
            }
        }
    }

    /**
     * Saves the login response, then repeats the request named by from. from is not cleared here,
     * so if the repeated fetch again needs login, the failure handler takes its fallback branch
     * instead of logging in again.
     */
    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {

        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        try {
            switch (from) {
                case "Get Customer All Cards":
                    customerAllCardsNetworkCallHandler.getCustomerAllCards(getRequestParams());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Clears from. Only the invalid user/password message logs the user out and goes to the login
     * screen.
     */
    @Override
    public void onLoginFailure(String errorMessage) {
        from = "";
        if (errorMessage != null && errorMessage.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        }

    }

    /**
     * Updates the card's mobile number through Utils.updateMobileNumberInList and redraws the
     * list; any exception is ignored.
     */
    @Override
    public void updateMobileNumber(CustCardInfoList custCardInfoList) {
        try {
            Utils.updateMobileNumberInList(custCardInfoList);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * The unlock-user OTP callbacks below must be overridden, but they do nothing on this screen.
     */
    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String msgTxt) {

    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String msgTxt) {

    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel commonResponseModel) {

    }

    @Override
    public void onUnlockUserFailure(String msgTxt) {

    }
}
