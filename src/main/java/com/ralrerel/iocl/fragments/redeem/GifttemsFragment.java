/*
 * Lists the gift product categories inside RedeemOptionsActivity, with the user's stored point
 * balance in the header. onCreateView binds the views, attaches GiftCategoryAdapter over
 * productCategoryList and requests the categories through RedeemPointsNetworkCallHandler;
 * swipe-to-refresh and the retry button repeat that request. onProductCategorySuccess refills the
 * list and the failure callbacks show the error view, while an expired session starts a login
 * whose success replays the request recorded in from. Choosing a category opens
 * GiftCategorytemsFragment for it on the back stack.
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
import com.ralrerel.iocl.adapter.redeem.GiftCategoryAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.redeem.GiftItemsNetworkCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.redeem.ProductCategory;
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
 * Lists the gift product categories.
 */

public class GifttemsFragment extends Fragment implements GiftItemsNetworkCallbackHandler,LoginNetworkCallbackHandler {
    public static final String TAG =GifttemsFragment.class.getSimpleName();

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
     * True only while a swipe-started request is pending; it hides the progress bar for that
     * request, and stopRefreshing clears it.
     */
    Boolean isFromRefreshLayout = false;
    /**
     * Host activity, set in onCreateView before any resource lookup, screen tracking or logout
     * cast uses it.
     */
    Context mContext;
    private LoginNetworkCallHandler loginNetworkCallHandler;
    @Override
    public void onResume() {
        super.onResume();
        // Passes the category-list screen name to the application singleton's trackScreen on every
        // resume.
        IOCLXtraPowerApplication.getInstance().trackScreen(mContext.getResources().getString(R.string.redeem_gift_category));

    }
    private GiftCategoryAdapter mGiftCategoryAdapter;

    PreferenceManager preferenceManager;
    RedeemPointsNetworkCallHandler redeemPointsNetworkCallHandler;
    WPProgressDialog mProgressDialog;
    /**
     * Key naming the request to replay after a re-login; the failure callbacks set it and
     * onLoginSuccess reads it.
     */
    private String from="";
    /**
     * Handed to the adapter at creation and refilled in place on each successful answer.
     */
    List<ProductCategory> productCategoryList=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gift_items_fragment, container, false);
        // Bind Views
        ButterKnife.bind(this, view);
        mContext = getActivity();
        preferenceManager = PreferenceManager.getInstance();
        loginNetworkCallHandler=new LoginNetworkCallHandler(this, getActivity());
        redeemPointsNetworkCallHandler = new RedeemPointsNetworkCallHandler(this);
        // The cast requires RedeemOptionsActivity as host; any other host throws
        // ClassCastException.
        RedeemOptionsActivity activity = (RedeemOptionsActivity) getActivity();
        activity.setTitle(mContext.getResources().getString(R.string.gift_items));
        // The balance is read from preferences once, when the view is created.
        mPointBalTV.setText(mContext.getResources().getString(R.string.point_balance)+": "+preferenceManager.getTotalPointsToRedeem());

       setRecycleViewAdapter();
        swipeListener();
        hitNetworkCall();
        return view;
    }


    /**
     * Sets the spinner colour and wires a vertical list; the adapter receives this fragment along
     * with the list.
     */
    public void setRecycleViewAdapter() {
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.tab_indicator_color));
        mGiftCategoryAdapter = new GiftCategoryAdapter(mContext,productCategoryList,this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mGiftCategoryAdapter);


    }

    /**
     * Swipe listener to refresh
     */
    private void swipeListener() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                isFromRefreshLayout = true;
                hitNetworkCall();
            } catch (Exception ex) {
                //empty catch
            }
        });
    }

    /**
     * Without connectivity it shows the no-internet view and stops any swipe spinner without
     * sending. Otherwise it shows the progress bar unless a swipe started the request, then asks
     * for the categories, whose answer comes back through the category callbacks.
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
        redeemPointsNetworkCallHandler.getProductCategory(getRequestParams());
    }

    /**
     * Stoping refresh layout
     */
    private void stopRefreshing() {
        // Only a swipe-started request turns the spinner off and resets the flag, so the next
        // non-swipe request shows the progress bar.
        if (isFromRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
            isFromRefreshLayout = false;
        }
    }

    /**
     * Sends only the user key and agent info, with no category id; for a saved key K the map is
     * {UserKey=K, AgentInfo=AGENT_INFO_VALUE}. The key is read again on each call.
     */
    private Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("UserKey", preferenceManager.getUserKey());
        params.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        return params;
    }

    @Override
    public void onProductCategorySuccess(ProductCategoryMainResponse productCategoryMainResponse) {
        stopRefreshing();
        progressBar.setVisibility(View.GONE);
        // A null response, or one with no message, counts as failure and shows the status and
        // failure strings joined by a colon; the old list stays on screen.
        if (productCategoryMainResponse == null || productCategoryMainResponse.getMessage() == null) {
            mNoInternetView.setVisibility(View.VISIBLE);
            mErrorDetailsTV.setText(mContext.getResources().getString(R.string.status) +":"+mContext.getResources().getString(R.string.failure));
            return;
        }
        mNoInternetView.setVisibility(View.GONE);
        // Clearing before addAll replaces the contents, so a refresh never duplicates categories.
        productCategoryList.clear();
        productCategoryList.addAll(productCategoryMainResponse.getProductCategorys());
        mGiftCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * This screen requests only categories, so the item callback does nothing.
     */
    @Override
    public void onProductCategoryItemSuccess(ProductCategoryItemResponse productCategoryItemResponse) {

    }

    @Override
    public void onProductCategoryFailure(String message, boolean isSessionExpired) {
        // On an expired session, log in again and record which request to replay; the loading
        // indicators stay up until that replay answers or the re-login fails.
        if (isSessionExpired) {
            from = "On Product Category";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
            return;
        }
        // A failure without an expired session ends both loading indicators and shows the error
        // view; a null or empty message falls back to a fixed text.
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
     * Handles item-request failures the same way onProductCategoryFailure handles category
     * failures, with the item-list key stored in from.
     */
    @Override
    public void onProductCategoryItemFailure(String message, boolean isSessionExpired) {
        if (isSessionExpired) {
            from = "On Product Category item list";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
            return;
        }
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
     * Bound to the retry button; it repeats the category request through the same connectivity
     * check.
     */
    @OnClick(R.id.retry_button)
    public void performRetry() {
        hitNetworkCall();
    }


    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The login is saved first so that getRequestParams reads the updated user key.
        Utils.saveLoginResponse(PreferenceManager.getInstance(), loginResponse);
        try{
        // Only the category key replays a request; any other value of from sends nothing, and
        // exceptions from the replay are swallowed.
        switch (from) {
            case "On Product Category":
                redeemPointsNetworkCallHandler.getProductCategory(getRequestParams());
                break;
           }
        }catch (Exception e){
            //empty catch
        }
    }

    @Override
    public void onLoginFailure(String message) {
        // Only the invalid-credentials message logs the user out; any other login failure ends
        // loading and shows the error view.
        if (message != null && message.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            // The cast relies on mContext being the host activity.
            Utils.logoutAndNavigateToLoginScreen((Activity)mContext);
        } else {
            // Passing false shows the error view and cannot start another login.
            onProductCategoryFailure(message, false);
        }
    }

    /**
     * Opens the items screen for the chosen category: clickCategory(3, "Bags") stores
     * ProductCategoryId "3" and productCategoryName "Bags" as arguments. The new fragment is added
     * over this list in flContent with the enter and exit animations and recorded on the back
     * stack, so Back returns here.
     */
    public void clickCategory(Integer productCategoryID,String productCategoryName) {
        GiftCategorytemsFragment fragment = null;
        try {
            fragment = GiftCategorytemsFragment.newInstance(productCategoryID,productCategoryName);
        } catch (Exception e) {
            //empty catch
        }

        FragmentTransaction ft = getActivity().getSupportFragmentManager()
                .beginTransaction();
        ft.setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim);
        ft.add(R.id.flContent, fragment, GiftCategorytemsFragment.TAG);
        ft.addToBackStack(GiftCategorytemsFragment.TAG);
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
