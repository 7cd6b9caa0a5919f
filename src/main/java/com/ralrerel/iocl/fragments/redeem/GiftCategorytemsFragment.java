/*
 * Shows the gift items of one product category inside RedeemOptionsActivity, loaded from the
 * server through RedeemPointsNetworkCallHandler. newInstance packs the category id and name into
 * the arguments. onCreateView binds the views, reads those arguments, attaches the adapter over
 * productCategoryItemList and sends the first request; swipe-to-refresh and the retry button send
 * the same request again. Answers arrive through onProductCategoryItemSuccess or
 * onProductCategoryItemFailure, which refill the shared list or show the error view, and an
 * expired session starts a login whose success replays the request recorded in from. Tapping an
 * item pushes a description fragment onto the back stack.
 */
package com.ralrerel.iocl.fragments.redeem;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.redeem.RedeemOptionsActivity;
import com.ralrerel.iocl.adapter.redeem.GiftCategoryItemAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.redeem.GiftItemsNetworkCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.redeem.ProductCategoryItem;
import com.ralrerel.iocl.model.redeem.ProductCategoryItemResponse;
import com.ralrerel.iocl.model.redeem.ProductCategoryMainResponse;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.RedeemPointsNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the gift items of one product category.
 */

public class GiftCategorytemsFragment extends Fragment implements GiftItemsNetworkCallbackHandler, LoginNetworkCallbackHandler {
    /**
     * Simple class name; GifttemsFragment uses it as both the transaction tag and the back-stack
     * entry name when it adds this fragment.
     */
    public static final String TAG = GiftCategorytemsFragment.class.getSimpleName();

    /**
     * readBundle fills this header with the category name, not a point balance.
     */
    @BindView(R.id.pointBalTV)
    TextView mPointBalTV;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_internet_view)
    LinearLayout mNoInternetView;
    @BindView(R.id.error_details_text)
    TextView mErrorDetailsTV;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * True only while a swipe-started request is pending: hitNetworkCall then skips the progress
     * bar, and stopRefreshing ends the swipe spinner and resets the flag to false.
     */
    Boolean isFromRefreshLayout = false;
    /**
     * Host activity, captured in onCreateView; resource lookups, screen tracking and the logout
     * cast all read it, so they depend on onCreateView having run first.
     */
    Context mContext;
    private LoginNetworkCallHandler loginNetworkCallHandler;

    @Override
    public void onResume() {
        super.onResume();
        // Passes the category-items screen name to the application singleton's trackScreen each
        // time the fragment resumes.
        IOCLXtraPowerApplication.getInstance().trackScreen(mContext.getResources().getString(R.string.redeem_gift_category_item));
    }
    /*********
     * Setting Fragment param
     *************/
    public static GiftCategorytemsFragment newInstance(Integer categoryId,String categoryName) {
        Bundle bundle = new Bundle();
        bundle.putString("ProductCategoryId",String.valueOf(categoryId));
        bundle.putString("productCategoryName",categoryName);
        GiftCategorytemsFragment fragment = new GiftCategorytemsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private GiftCategoryItemAdapter mGiftCategoryItemAdapter;

    PreferenceManager preferenceManager;
    RedeemPointsNetworkCallHandler redeemPointsNetworkCallHandler;
    WPProgressDialog mProgressDialog;
    private String from = "";
    /**
     * Handed to the adapter at creation; later answers refill it in place and call
     * notifyDataSetChanged instead of assigning a new list.
     */
    List<ProductCategoryItem> productCategoryItemList = new ArrayList<>();

    /**
     * Category id from the arguments; stays empty when no arguments were set, and getRequestParams
     * sends it as ProductCategoryId.
     */
    private String productId="";
    private String productName="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gift_items_fragment, container, false);
        // Bind Views
        ButterKnife.bind(this, view);
        mContext = getActivity();
        preferenceManager = PreferenceManager.getInstance();
        // Both handlers are created before the first request so that hitNetworkCall and the
        // callbacks find them ready.
        loginNetworkCallHandler=new LoginNetworkCallHandler(this, getActivity());
        redeemPointsNetworkCallHandler = new RedeemPointsNetworkCallHandler(this);
        // The cast requires RedeemOptionsActivity as host; any other host throws
        // ClassCastException here.
        RedeemOptionsActivity activity = (RedeemOptionsActivity) getActivity();
        activity.setTitle(mContext.getResources().getString(R.string.redeem_points));
        // Arguments must be read before hitNetworkCall, because the request carries productId.
        readBundle(getArguments());
        // The adapter is attached before the request so the success callback has an adapter to
        // notify.
        setRecycleViewAdapter();
        swipeListener();
        hitNetworkCall();
        return view;
    }

    /**
     * A null bundle leaves productId and productName empty; any exception while reading or setting
     * the header is swallowed.
     */
    private void readBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        try {
            productId = bundle.getString("ProductCategoryId");
            productName = bundle.getString("productCategoryName");
            mPointBalTV.setText(productName);
        }catch (Exception e){
            //empty catch
        }
    }


    /**
     * Sets the refresh spinner colour and wires a vertical linear list to the adapter over
     * productCategoryItemList; it needs bound views and mContext, so it runs after binding.
     */
    public void setRecycleViewAdapter() {
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.tab_indicator_color));
        mGiftCategoryItemAdapter = new GiftCategoryItemAdapter(mContext,productCategoryItemList,this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mGiftCategoryItemAdapter);


    }

    /**
     * Swipe listener to refresh
     */
    private void swipeListener() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                // The flag is set before the call so hitNetworkCall leaves the progress bar hidden
                // while the layout's own spinner shows.
                isFromRefreshLayout = true;
                hitNetworkCall();
            } catch (Exception ex) {
                //empty catch
            }
        });
    }

    /**
     * Without connectivity it hides the progress bar, shows the no-internet view and stops any
     * swipe spinner without sending anything. Otherwise it hides that view, shows the progress bar
     * unless a swipe started the request, and asks for the category's items; the answer arrives
     * later through the item callbacks.
     */
    private void hitNetworkCall() {
        if (!Utils.isNetworkAvailable(mContext)) {
            progressBar.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            stopRefreshing();
            return;
        }
        mNoInternetView.setVisibility(View.GONE);
        if (!isFromRefreshLayout) {
            progressBar.setVisibility(View.VISIBLE);

        }
        redeemPointsNetworkCallHandler.getProductCategoryItem(getRequestParams());
    }

    /**
     * Stoping refresh layout
     */
    private void stopRefreshing() {
        // Only swipe-started requests own the spinner, so the initial load and retries leave it
        // alone; clearing the flag lets the next request show the progress bar again.
        if (isFromRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
            isFromRefreshLayout = false;
        }
    }

    /**
     * Builds a fresh map on each call and reads the user key from preferences each time, so the
     * request replayed after onLoginSuccess uses the preferences as they stand after
     * saveLoginResponse.
     */
    private Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("UserKey", preferenceManager.getUserKey());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        params.put("ProductCategoryId", productId);
        return params;
    }

    /**
     * This screen only requests items, so the category-list callback does nothing.
     */
    @Override
    public void onProductCategorySuccess(ProductCategoryMainResponse productCategoryMainResponse) {

    }

    @Override
    public void onProductCategoryItemSuccess(ProductCategoryItemResponse productCategoryItemResponse) {
        stopRefreshing();
        progressBar.setVisibility(View.GONE);
        // A null response, or one with no message, counts as failure: the error view shows the
        // status and failure strings joined by a colon, and the list keeps its previous contents.
        if (productCategoryItemResponse == null || productCategoryItemResponse.getMessage() == null) {
            mNoInternetView.setVisibility(View.VISIBLE);
            mErrorDetailsTV.setText(mContext.getResources().getString(R.string.status) +":"+mContext.getResources().getString(R.string.failure));
            return;
        }
        mNoInternetView.setVisibility(View.GONE);
        // Clearing before addAll replaces the contents wholesale, so a refresh never duplicates
        // items.
        productCategoryItemList.clear();
        productCategoryItemList.addAll(productCategoryItemResponse.getProducts());
        mGiftCategoryItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProductCategoryFailure(String message, boolean isSessionExpired) {

    }

    @Override
    public void onProductCategoryItemFailure(String message, boolean isSessionExpired) {
        // On an expired session, log in again and record which request to replay; the loading
        // indicators stay up until that replay answers or the re-login fails.
        if (isSessionExpired) {
            from = "On Product Category item list";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
            return;
        }
        // A failure without an expired session ends both loading indicators; a null or empty
        // message falls back to a fixed text.
        stopRefreshing();
        progressBar.setVisibility(View.GONE);
        mNoInternetView.setVisibility(View.VISIBLE);
        if (message == null || message.equals("")) {
            mErrorDetailsTV.setText("Failed to connect to server please try !");
        } else {
            mErrorDetailsTV.setText(message);
        }
    }

    /**
     * The unlock-user callbacks have no effect on this screen.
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

    /**
     * Bound to the retry button in the error view; the flag is normally false here, so a retry
     * shows the progress bar.
     */
    @OnClick(R.id.retry_button)
    public void performRetry() {
        hitNetworkCall();
    }


    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The new login is saved before the replay so the rebuilt request reads the updated
        // preferences.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        try{
        // Only the item-list key replays the request; any other value of from matches no case and
        // nothing is sent, and exceptions from the replay are swallowed.
        switch (from) {
            case "On Product Category item list":
                redeemPointsNetworkCallHandler.getProductCategoryItem(getRequestParams());
                break;
           }
        }catch (Exception e){
            //empty catch
        }
    }

    @Override
    public void onLoginFailure(String message) {
        // Only the invalid-credentials message logs the user out; any other login failure ends
        // the loading indicators and shows the error view.
        if (message != null && message.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            // The cast relies on mContext being the host activity set in onCreateView.
            Utils.logoutAndNavigateToLoginScreen((Activity)mContext);
        } else {
            // Passing false routes the failure to the error view and cannot start another login.
            onProductCategoryItemFailure(message, false);
        }
    }
/************* Show the gift item description fragment ***********/
    public void clickCategoryItem(ProductCategoryItem productCategoryItem) {
        GiftCategorytemsDescriptionFragment fragment = null;
        try {
            fragment = GiftCategorytemsDescriptionFragment.newInstance(productCategoryItem);
        } catch (Exception e) {
            //empty catch
        }

        FragmentTransaction ft = getActivity().getSupportFragmentManager()
                .beginTransaction();
        ft.setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim);
        ft.add(R.id.flContent, fragment, GiftCategorytemsDescriptionFragment.TAG);
        ft.addToBackStack(GiftCategorytemsDescriptionFragment.TAG);
        ft.commit();
    }

    @Override
    public void onUnlockUserFailure(final String message) {

    }

    @Override
    public void onUnlockUserOtpGenereateFailure(final String message) {

    }

    @Override
    public void onUnlockUserOtpValidateFailure(final String message) {

    }

}
