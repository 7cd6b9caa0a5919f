/*
 * Shows the customer's virtual cards in a searchable, pull-to-refresh list. Cards are fetched
 * through CustomerAllCardsNetworkCallHandler and arrive in the onGetCustomerAllCards callbacks.
 * These refill virtualCardInfoCompleteList, the list behind the adapter, and switch among the
 * progress, content and no-internet views. An unauthorized failure triggers a single re-login
 * through LoginNetworkCallHandler, tracked in from, after which onLoginSuccess repeats the fetch.
 * The fragment also registers with the application for favourite changes and pull-to-refresh
 * requests, which re-mark favourites or fetch again.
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
import com.ralrerel.iocl.activities.cards.AddVirtualCardsActivity;
import com.ralrerel.iocl.activities.cards.DoAndDontActivity;
import com.ralrerel.iocl.adapter.Cards.VirtualCardsAdapter;
import com.ralrerel.iocl.interfaces.PullToRefreshNotifier;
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

public class VirtualCardsFragment extends Fragment implements CardsNetworkCallbackHandler,AddRemoveFavouritesNotifier,
        LoginNetworkCallbackHandler,PullToRefreshNotifier, SwipeRefreshLayout.OnRefreshListener {

    View rootView;
    public @BindView(R.id.swiperefresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    public @BindView(R.id.recyclerview)
    RecyclerView mMainRecycler;
    private VirtualCardsAdapter adapter;
    private Context context;
    public @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;
    public @BindView(R.id.progressBar_Lay)
    RelativeLayout progressBar_Lay;
    private PreferenceManager preferenceManager;
    /**
     * Complete fetched card list that the adapter is built over; when it is empty, onResume
     * fetches again.
     */
    public List<CustCardInfoList> virtualCardInfoCompleteList = new ArrayList<>();
    public @BindView(R.id.mob_card_number_EdtTxt)
    AppCompatEditText mobileOrCardNumberEdtTxt;
    @BindView(R.id.no_internet_view)
    LinearLayout no_internet_view;
    public boolean refreshView;
    CustomerAllCardsNetworkCallHandler customerAllCardsNetworkCallHandler;
    private Activity activity;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    private final int RESULT_CODE_ADD_VIRTUAL=209;
    private ArrayList<CommonGridModel> commonGridModelArrayList=new ArrayList<>();
    /**
     * Names the call to repeat after a re-login. onLoginSuccess handles only "Get Customer Virtual
     * Cards", and it is cleared once the fetch or the login settles.
     */
    private String from="";
    /**
     * Unregisters the two notifiers added in onCreateView, so the application stops calling back
     * into a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        IOCLXtraPowerApplication.getInstance().removeAddOrRemoveFavouritesNotifier(this);
        IOCLXtraPowerApplication.getInstance().removePullToRefreshNotifier(this);
    }

    /**
     * Each stop saves the application-wide virtual favourites to preferences when that list
     * exists; any exception from the save is caught so stopping continues.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (IOCLXtraPowerApplication.virtualFavouritesCardInfoList!=null){
                PreferenceManager.getInstance().setVirtualFavouritesCardsList(IOCLXtraPowerApplication.virtualFavouritesCardInfoList);

            }
        }catch (Exception e){

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = PreferenceManager.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.virtual_cards_fragment, container, false);
        context = getActivity();
        activity = getActivity();
        // Views must be bound before the steps below, because setRecycleViewAdapter and
        // seOnTextChangeListener use the bound fields.
        ButterKnife.bind(this, rootView);
        loginNetworkCallHandler = new LoginNetworkCallHandler(this,activity);
        IOCLXtraPowerApplication.getInstance().addAddOrRemoveFavouritesNotifier(this);
        // Created with this fragment as its callback target; onResume, performRetry and
        // commonRefresh all fetch through it.
        customerAllCardsNetworkCallHandler = new CustomerAllCardsNetworkCallHandler(this);
        try {
            IOCLXtraPowerApplication.getInstance().addPullToRefreshNotifier(this);
        }catch (Exception e){

        }
        setRecycleViewAdapter();
        seOnTextChangeListener();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Virtual cards");
        // An empty list means nothing has been fetched yet, or the list was cleared after a card
        // was added, so it loads from the network; otherwise the held list is redisplayed without
        // a request.
        if (virtualCardInfoCompleteList.size() == 0) {
            if (Utils.isNetworkAvailable(context)) {
                showProgressBar();
                customerAllCardsNetworkCallHandler.getCustomerAllCards(getRequestParams());
            } else {
                progressBar_Lay.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                no_internet_view.setVisibility(View.VISIBLE);
            }

        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            hideProgressBar();
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clearing the list here, before onResume runs, sends onResume down its fetch branch, so
        // the newly added card is loaded.
        if(resultCode==Activity.RESULT_OK&&requestCode==RESULT_CODE_ADD_VIRTUAL){
            virtualCardInfoCompleteList.clear();
        }
    }

    /**
     * Registers this fragment as the swipe listener, so a pull calls onRefresh, then attaches the
     * adapter over virtualCardInfoCompleteList in a vertical list.
     */
    public void setRecycleViewAdapter() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.tab_indicator_color));
        adapter = new VirtualCardsAdapter(context, virtualCardInfoCompleteList,this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mMainRecycler.setLayoutManager(mLayoutManager);
        mMainRecycler.setItemAnimator(new DefaultItemAnimator());
        mMainRecycler.setAdapter(adapter);

    }

    /**
     * Mirrors the load branch of onResume. Offline, only the no-internet view is shown; online,
     * the progress view is shown and the results arrive in the onGetCustomerAllCards callbacks.
     */
    @OnClick(R.id.retry_button)
    public void performRetry(){
        if (Utils.isNetworkAvailable(context)) {
            showProgressBar();
            customerAllCardsNetworkCallHandler.getCustomerAllCards(getRequestParams());
        } else {
            progressBar_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            no_internet_view.setVisibility(View.VISIBLE);

        }
    }
    /**
     * The search field starts unfocusable, so it takes no focus when the screen opens. The first
     * touch makes it focusable, and returning false lets that touch go on to normal handling.
     */
    private void seOnTextChangeListener() {
        mobileOrCardNumberEdtTxt.setFocusable(false);
        mobileOrCardNumberEdtTxt.setOnTouchListener((v, event) -> {
            mobileOrCardNumberEdtTxt.setFocusableInTouchMode(true);
            mobileOrCardNumberEdtTxt.setFocusable(true);
            return false;
        });
        mobileOrCardNumberEdtTxt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Every edit re-filters using the upper-cased text.
                filter(s.toString().toUpperCase());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    /**
     * Scans the complete list in order and hands the adapter at most 20 cards whose card number or
     * mobile number contains text. Example: with 50 cards of which 30 contain "98", the loop stops
     * at the 20th match. An empty text matches every card, so the first 20 are shown. The complete
     * list itself is left unchanged.
     */
    void filter(String text) {
        List<CustCardInfoList> temp = new ArrayList<>();
        for (CustCardInfoList d : virtualCardInfoCompleteList) {
            if (d.getCardNumber().contains(text) || d.getMobileNo().contains(text)) {
                temp.add(d);
                if (temp.size() == 20) {
                    break;
                }
            }
        }
        adapter.updateList(temp);
    }

    /**
     * While a request runs, the progress view replaces both the content and no-internet views.
     */
    private void showProgressBar() {
        no_internet_view.setVisibility(View.GONE);
        progressBar_Lay.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the content. The swipe layout is made visible only when cards exist; otherwise it
     * keeps the visibility the callbacks set earlier.
     */
    private void hideProgressBar() {
        progressBar_Lay.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        no_internet_view.setVisibility(View.GONE);
        if (virtualCardInfoCompleteList.size() != 0) {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);

        }
    }

    public void hideText() {
    }

    public void showText(String text) {
    }

    /**
     * Rebuilds the application-wide favourites list from the customer's complete card list. Only
     * cards whose isFavourites is true are kept, in their original order.
     */
    public void makeFavouritesList() {
        IOCLXtraPowerApplication.favouritesFragmentCardInfoList.clear();
        for (CustCardInfoList cardInfo : IOCLXtraPowerApplication.customerCardInfoCompleteList) {
            if (cardInfo.isFavourites()) {
                IOCLXtraPowerApplication.favouritesFragmentCardInfoList.add(cardInfo);
            }
        }
    }

    @OnClick(R.id.fab_add_virtual_card)
    public void performActionOnFabAddVirtualCards(){
        Intent intent=new Intent(activity, AddVirtualCardsActivity.class);
        startActivityForResult(intent, RESULT_CODE_ADD_VIRTUAL);
    }
    @OnClick(R.id.info_message_txt)
    public void performActionOnInfoMessageTXT(){
        Intent intent=new Intent(activity, DoAndDontActivity.class);
        startActivity(intent);
    }
    /**
     * For the SNACKBAR type, the list is replaced by the result of
     * Utils.setVirtualFavouritesInList, and the swipe layout is shown or hidden by its size. Any
     * other type only redraws the adapter.
     */
    @Override
    public void addRemoveFavourites(int flag, String type) {
        if (type.equalsIgnoreCase(Constant.SNACKBAR)){
            virtualCardInfoCompleteList = Utils.setVirtualFavouritesInList(virtualCardInfoCompleteList);
            if (virtualCardInfoCompleteList.size() == 0) {
                mSwipeRefreshLayout.setVisibility(View.GONE);
            } else {
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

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
    public void onUnlockUserFailure(String failedMessage) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String failedMessage) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(String failedMessage) {

    }
    @Override
    public void onGetCustomerAllCardsSuccess(GetCardsListBean getCardsListBean) {

        // Stops the swipe spinner and clears from, which ends any pending re-login retry.
        mSwipeRefreshLayout.setRefreshing(false);
        from = "";
        // Clearing and refilling keeps the same list object instead of assigning a new one.
        // Favourite marks are applied to the fetched cards before they are stored.
        virtualCardInfoCompleteList.clear();
        virtualCardInfoCompleteList.addAll(Utils.setVirtualFavouritesInList(getCardsListBean.getCustCardInfoList()));
        if (virtualCardInfoCompleteList.size() == 0) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();

        }
        hideProgressBar();
    }

    @Override
    public void onGetCustomerAllCardsFailure(String failedMessage, boolean isUnauthorizedIssue) {

        mSwipeRefreshLayout.setRefreshing(false);
        if (isUnauthorizedIssue && from.isEmpty()){
            from = "Get Customer Virtual Cards";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
        } else {
            from = "";
            if (virtualCardInfoCompleteList.size() == 0) {
                mSwipeRefreshLayout.setVisibility(View.GONE);
            } else {
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();

            }
            hideProgressBar();
        }
    }

    /**
     * Parameters sent with every fetch: the saved user key, the agent info constant, and fixed
     * CardType and LastFetched values.
     */
    private Map<String, String> getRequestParams() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("UserKey", PreferenceManager.getInstance().getUserKey());
        requestParams.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        requestParams.put("CardType", "1");
        requestParams.put("LastFetched", "");
        return requestParams;
    }

    /**
     * Opens the slide-up screen for one card, passing the virtual-card grid items, the tab title
     * and the card. Nothing opens when the grid data is null or empty, and any exception is
     * caught.
     */
    public void clickSlideUp(CustCardInfoList mData) {
        try {
            commonGridModelArrayList = Utils.getVirtualCardGridData(context);
            if (commonGridModelArrayList != null && commonGridModelArrayList.size() > 0) {
                Intent i = new Intent(getActivity(), GenericSnackBar.class);
                i.putExtra("passlist", commonGridModelArrayList);
                i.putExtra("tabname", context.getResources().getString(R.string.virtual_cards));
                i.putExtra("vehicledetails", mData);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_stay);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The login response is saved before any repeated fetch, whose parameters are read from
        // PreferenceManager.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        try {
            // Only the virtual-cards case repeats a call; when from is empty, the login is saved
            // and nothing else happens.
            switch (from) {
                case "Get Customer Virtual Cards":
                    customerAllCardsNetworkCallHandler.getCustomerAllCards(getRequestParams());
                    break;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onLoginFailure(String failedMessage) {
        from = "";
        // Only the invalid-credentials message logs the user out to the login screen. Any other
        // failure just ends the retry and leaves the views as they are.
        if (failedMessage!=null&&failedMessage.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)){
            Utils.logoutAndNavigateToLoginScreen((Activity)context);
        }
    }

    @Override
    public void pullToRefresh() {
        commonRefresh();
    }

    /**
     * Shared by swipe refresh and application refresh. Offline, it only stops the spinner; online,
     * the fetch callbacks stop it and refill the list. The progress view is not shown, so the
     * current list stays on screen meanwhile.
     */
    public void commonRefresh() {
        if(Utils.isNetworkAvailable(context)){
            customerAllCardsNetworkCallHandler.getCustomerAllCards(getRequestParams());
        }else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        commonRefresh();
    }
}
