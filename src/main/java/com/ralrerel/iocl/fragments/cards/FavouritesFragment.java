/*
 * Shows the user's favourite cards and lets the user filter them by card or vehicle number. It
 * works on two lists held on IOCLXtraPowerApplication: `customerCardInfoCompleteList` holds all
 * cards, and `favouritesFragmentCardInfoList` holds the favourites that the adapter displays.
 * `makeFavouritesList` rebuilds the favourites list from the complete list. When the complete list
 * is empty, the fragment fetches all cards; on a failure flagged as needing login it logs in once
 * and repeats the fetch, using `from` to remember that a retry is pending. The fragment registers
 * for favourites add/remove notifications while its view is created and unregisters in
 * `onDestroy`. Each outcome leaves visible exactly one of the progress layout, the content, the
 * empty-state layout or the no-internet view.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.GenericSnackBar;
import com.ralrerel.iocl.adapter.Cards.FavouritesCardsAdapter;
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

public class FavouritesFragment extends Fragment
        implements AddRemoveFavouritesNotifier, CardsNetworkCallbackHandler, LoginNetworkCallbackHandler {
    private Context mContext;
    public boolean refreshView;

    private Activity activity;

    private LoginNetworkCallHandler loginNetworkCallHandler;

    CustomerAllCardsNetworkCallHandler customerAllCardsNetworkCallHandler;

    @BindView(R.id.progressBar_Lay) public RelativeLayout progressBar_Lay;

    @BindView(R.id.mob_card_number_EdtTxt) public AppCompatEditText mobileOrCardNumberEdtTxt;

    @BindView(R.id.recyclerview) public RecyclerView mMainRecycler;

    @BindView(R.id.no_internet_view) LinearLayout no_internet_view;

    @BindView(R.id.contentLayout) public RelativeLayout contentLayout;

    @BindView(R.id.no_cards_items_Lay) public LinearLayout no_cards_items_Lay;

    /**
     * Wraps the shared favourites list itself, so changes to that list reach the screen only after
     * notifyDataSetChanged.
     */
    private FavouritesCardsAdapter adapter;

    /**
     * Empty means no login retry is pending; it is set before a relogin and read in onLoginSuccess
     * to decide which request to repeat.
     */
    private String from = "";

    View rootView;

    /**
     * Unregisters the notifier that onCreateView registered, so the application stops calling this
     * fragment once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        IOCLXtraPowerApplication.getInstance().removeAddOrRemoveFavouritesNotifier(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.favourites_cards_fragment, container, false);
        mContext = getActivity();
        activity = getActivity();
        // Must run before any view field is touched below, since those fields are filled by the
        // binding.
        ButterKnife.bind(this, rootView);
        IOCLXtraPowerApplication.getInstance().addAddOrRemoveFavouritesNotifier(this);

        customerAllCardsNetworkCallHandler = new CustomerAllCardsNetworkCallHandler(this);
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, activity);

        // The adapter has to exist before loadDTempData or a fetch callback calls
        // notifyDataSetChanged on it.
        setRecycleViewAdapter();

        // Asks the application to notify registered favourites notifiers; any exception is ignored
        // so that view creation still completes.
        try {
            IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, "");
        } catch (Exception ignored) {
        }

        // Cards already held in memory are reused without a network call; the favourites list
        // alone then decides between the list and the empty state.
        if (IOCLXtraPowerApplication.customerCardInfoCompleteList.size() != 0) {
            showProgressBar();
            loadDTempData();
        } else {
            if (Utils.isNetworkAvailable(mContext)) {
                no_cards_items_Lay.setVisibility(View.GONE);
                no_internet_view.setVisibility(View.GONE);

                showProgressBar();
                customerAllCardsNetworkCallHandler.getCustomerAllCards(getRequestParams());
            } else {
                progressBar_Lay.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);

                // The search text watcher is attached only at the end of onCreateView, so clearing
                // the text here runs no filter.
                mobileOrCardNumberEdtTxt.setText("");
                no_cards_items_Lay.setVisibility(View.GONE);
                no_internet_view.setVisibility(View.VISIBLE);
            }
        }

        seOnTextChangeListener();
        return rootView;

    }

    /**
     * Builds the card list request; the user key is read from preferences on each call, so a fetch
     * repeated after onLoginSuccess uses whatever onLoginSuccess has just saved there.
     */
    private Map<String, String> getRequestParams() {
        Map<String, String> map = new HashMap<>();
        map.put("UserKey",  PreferenceManager.getInstance().getUserKey());
        map.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        map.put("CardType", "");
        map.put("LastFetched", "");

        return map;
    }

    /**
     * Retry redraws from the in-memory favourites list, or fetches cards when none are held.
     */
    @OnClick(R.id.retry_button)
    public void performRetry() {

        // Without a connection nothing is loaded; only the no-internet view stays visible, with
        // the search text cleared.
        if (Utils.isNetworkAvailable(mContext)) {
            no_internet_view.setVisibility(View.GONE);

            showProgressBar();

            if (IOCLXtraPowerApplication.customerCardInfoCompleteList.size() != 0) {
                loadDTempData();
            } else {
                customerAllCardsNetworkCallHandler.getCustomerAllCards(getRequestParams());
            }

        } else {
            progressBar_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            no_cards_items_Lay.setVisibility(View.GONE);
            mobileOrCardNumberEdtTxt.setText("");

            no_internet_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws from the favourites list already held; for an empty list hideProgressBar leaves
     * contentLayout hidden, so the empty-state layout is what remains.
     */
    private void loadDTempData() {

        if(IOCLXtraPowerApplication.favouritesFragmentCardInfoList.size()==0){
            no_cards_items_Lay.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            mobileOrCardNumberEdtTxt.setText("");
        }else {
            no_cards_items_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();

        }

        hideProgressBar();
    }

    /**
     * Creates a new adapter over the shared favourites list each time it is called, so a refresh
     * also drops any filtered list previously passed through updateList.
     */
    public void setRecycleViewAdapter() {

        try {
            adapter =
                    new FavouritesCardsAdapter(mContext, IOCLXtraPowerApplication.favouritesFragmentCardInfoList,FavouritesFragment.this);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);

            mMainRecycler.setLayoutManager(layoutManager);
            mMainRecycler.setAdapter(adapter);
        } catch (Exception ignored) {
        }
    }

    /**
     * The field starts unfocusable so it does not take focus when the screen opens; the first
     * touch makes it focusable, and returning false lets the EditText still handle that touch.
     */
    private void seOnTextChangeListener() {

        mobileOrCardNumberEdtTxt.setFocusable(false);
        mobileOrCardNumberEdtTxt.setOnTouchListener((v, event) -> {

            mobileOrCardNumberEdtTxt.setFocusableInTouchMode(true);
            mobileOrCardNumberEdtTxt.setFocusable(true);
            return false;
        });

        mobileOrCardNumberEdtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //after the change calling the method and passing the search input
                filter(s.toString().toUpperCase());
            }
        });

    }

    /**
     * Collects matching favourites into a new list and hands only that list to the adapter; the
     * shared list is untouched. An empty string matches every card, because contains("") is true.
     * For example, "AB12" matches vehicle number "MH01AB1234".
     */
    void filter(String text) {
        List<CustCardInfoList> temp = new ArrayList<>();
        for (CustCardInfoList d : IOCLXtraPowerApplication.favouritesFragmentCardInfoList) {

            if (d.getCardNumber().contains(text) || d.getVehicleNumber().contains(text)) {

                temp.add(d);
            }
        }
        //update recyclerview
        adapter.updateList(temp);
    }

    /**
     * Once the watcher is attached, clearing the text here runs filter with an empty string, which
     * passes every favourite to the adapter.
     */
    private void showProgressBar() {
        progressBar_Lay.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        mobileOrCardNumberEdtTxt.setText("");
    }

    /**
     * Content is shown again only when there is at least one favourite; otherwise it stays hidden
     * behind the empty-state layout.
     */
    private void hideProgressBar() {

        progressBar_Lay.setVisibility(View.GONE);

        if(IOCLXtraPowerApplication.favouritesFragmentCardInfoList.size()!=0){
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Whatever `from` and the position are, every notification rebuilds the favourites list and
     * redraws the layout.
     */
    @Override
    public void addRemoveFavourites(int adapterPosition, String from) {
        if(from.equalsIgnoreCase(Constant.SNACKBAR)){

        }else {

        }
        makeFavouritesList();
    }

    @Override
    public void onGetCustomerAllCardsSuccess(GetCardsListBean getCardsListBeanSuccess) {
        // Clearing the marker lets a later failure flagged as needing login trigger one relogin
        // again.
        from = "";

        // The fetched cards are stored only when nothing is held yet, so a list already in memory
        // is not replaced by the response.
        if(IOCLXtraPowerApplication.customerCardInfoCompleteList.size()==0){
            IOCLXtraPowerApplication.customerCardInfoCompleteList.clear();

            List<CustCardInfoList> favouriteList = Utils.setFavouritesInList(getCardsListBeanSuccess.getCustCardInfoList());
            IOCLXtraPowerApplication.customerCardInfoCompleteList.addAll(favouriteList);
            try {
                IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(0, "");
            } catch (Exception ignored) {
            }
        }

        makeFavouritesList();
        hideProgressBar();


    }

    /**
     * Only the first failure flagged as needing login starts a relogin. If the repeated fetch
     * fails the same way, `from` is no longer empty, so the method falls through, resets the
     * marker and shows whatever favourites exist.
     */
    @Override
    public void onGetCustomerAllCardsFailure(String message, boolean loginApi) {

        if (loginApi && from.isEmpty()) {

            from = "Get Customer Favourites Cards";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
            return;
        }
        from = "";

        if(IOCLXtraPowerApplication.favouritesFragmentCardInfoList.size()==0){
            no_cards_items_Lay.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            mobileOrCardNumberEdtTxt.setText("");
        }else {
            no_cards_items_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }


        hideProgressBar();

    }

    /**
     * A non-empty list replaces the adapter instead of notifying the old one; an empty list clears
     * the search text and shows the empty-state layout.
     */
    public void refreshLayoutOnFavouritesList(){


        if(IOCLXtraPowerApplication.favouritesFragmentCardInfoList.size()==0){
            no_cards_items_Lay.setVisibility(View.VISIBLE);
            no_internet_view.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            mobileOrCardNumberEdtTxt.setText("");
        }else {
            no_cards_items_Lay.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            setRecycleViewAdapter();
        }

    }

    /**
     * Rebuilds the favourites list in the order of the complete list, keeping only cards whose
     * isFavourites is true; both lists share the same card objects.
     */
    public void makeFavouritesList() {
        //To clear List

        IOCLXtraPowerApplication.favouritesFragmentCardInfoList.clear();

        for (CustCardInfoList cardInfoList : IOCLXtraPowerApplication.customerCardInfoCompleteList) {

            if(cardInfoList.isFavourites()){
                IOCLXtraPowerApplication.favouritesFragmentCardInfoList.add(cardInfoList);
            }
        }
        adapter.notifyDataSetChanged();

        refreshLayoutOnFavouritesList();
    }

    /**
     * Holds the option grid for the card clicked most recently; each click replaces it.
     */
    private ArrayList<CommonGridModel> commonGridModelArrayList = new ArrayList<>();
    /**
     * Builds the option grid, adjusts it for the card, and opens GenericSnackBar with the grid,
     * the manage-cards title and the card; any exception is swallowed, so a failed click simply
     * does nothing.
     */
    public void clickSlideUp(CustCardInfoList item) {

        try {
            commonGridModelArrayList = Utils.setCardGridData(mContext);

            optionHideShowInListValidation(item);
            if (commonGridModelArrayList != null && commonGridModelArrayList.size() > 0) {
                Intent intent = new Intent(getActivity(), GenericSnackBar.class);
                intent.putExtra("passlist", commonGridModelArrayList);
                intent.putExtra("tabname", mContext.getResources().getString(R.string.manage_cards));
                intent.putExtra("vehicledetails", item);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_stay);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * When the card has an empty mobile number, the call-driver entry is replaced by a new
     * CommonGridModel built with `false` as its third argument.
     */
    private void optionHideShowInListValidation(CustCardInfoList item) {

        for (int i = 0; i < commonGridModelArrayList.size(); i++) {
            if (commonGridModelArrayList.get(i).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.call_driver))) {

                if (item.getMobileNo().equalsIgnoreCase("")) {
                    commonGridModelArrayList.set(i, new CommonGridModel(mContext.getResources().getString(R.string.call_driver), R.drawable.call_driver, false));
                }
            }
        }
    }

    /**
     * The login response is saved before the fetch is repeated. `from` is not cleared here; it is
     * reset by the next card success or failure callback.
     */
    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {

        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);

        try {
            switch (from) {

                case "Get Customer Favourites Cards":
                customerAllCardsNetworkCallHandler.getCustomerAllCards(getRequestParams());
                break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Clears the pending retry; only the invalid-credentials message logs the user out. `mContext`
     * is the host activity, which makes the cast possible.
     */
    @Override
    public void onLoginFailure(String message) {
        from = "";
        if (message != null && message.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        }
    }

    /**
     * The unlock-user callbacks are required by LoginNetworkCallbackHandler, but this fragment
     * takes no action on them.
     */
    @Override
    public void onUnlockUserOtpGenereateFailure(String message) {

    }

    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel commonResponseModel) {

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
}
