/*
 * Shows today's transactions for the signed-in customer in a list, loaded from the server when the
 * view is created, on a swipe and on the retry button. onCreateView binds the views, builds the
 * adapter over transactionList and starts hitNetworkCall. The network handler answers through the
 * callback methods, which refill the shared list and switch the progress bar, list and error view.
 * A failure flagged as a network issue starts a fresh login, and onLoginSuccess repeats the fetch
 * when from names this screen. Callbacks that touch views check unbinder first, directly or
 * through hitNetworkCall, so answers arriving after onDestroyView are dropped.
 */
package com.ralrerel.iocl.fragments.transactions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.adapter.transactions.TodaysTransactionSummaryAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.transactions.TransactionsTodaySummaryNetworkCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.transactions.TransactionList;
import com.ralrerel.iocl.model.transactions.TransactionsTodaySummaryResponse;
import com.ralrerel.iocl.networkcallhandler.LoginNetworkCallHandler;
import com.ralrerel.iocl.networkcallhandler.TransactionsNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TodaysTransactionFragment extends Fragment implements TransactionsTodaySummaryNetworkCallbackHandler, LoginNetworkCallbackHandler {

    /**
     * Supplies the user key, the customer code or ID, and the urban prepaid flag that decides
     * which request hitNetworkCall sends.
     */
    PreferenceManager preferenceManager;
    @BindView(R.id.no_internet_view)
    LinearLayout mNoInternetView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The hosting activity, captured in onCreateView; it is used for the adapter, the network
     * check and string resources, and it is cast to Activity for logout.
     */
    Context mContext;
    @BindView(R.id.error_details_text)
    TextView mErrorDetailsTV;
    TransactionsNetworkCallHandler transactionsNetworkCallHandler;
    TodaysTransactionSummaryAdapter todaysTransactionSummaryAdapter;
    /**
     * Only a swipe sets this. It keeps the progress bar hidden while the refresh spinner shows.
     * stopRefreshing clears it.
     */
    Boolean isFromRefreshLayout = false;
    /**
     * Handed to the adapter in setUpRecycleView and afterwards only cleared and refilled in place,
     * with each change followed by notifyDataSetChanged.
     */
    private ArrayList<TransactionList> transactionList = new ArrayList<>();
    /**
     * Records which request started a re-login so onLoginSuccess knows what to repeat; only the
     * failure callback sets it.
     */
    private String from = "";
    private LoginNetworkCallHandler loginNetworkCallHandler;
    /**
     * Non-null only between onCreateView and onDestroyView, so it doubles as the check that bound
     * views still exist.
     */
    private Unbinder unbinder;

    @Override
    public void onResume() {
        super.onResume();
        IOCLXtraPowerApplication.getInstance().trackScreen("Transactions Today");
    }

    public TodaysTransactionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup RootView = (ViewGroup) inflater.inflate(R.layout.todays_transaction_fragment, container, false);
        // Must run before any bound field is read by the calls below; it also sets unbinder,
        // without which hitNetworkCall would return at once.
        unbinder = ButterKnife.bind(this, RootView);
        mContext = getActivity();
        preferenceManager = PreferenceManager.getInstance();
        // Both handlers report back to this fragment, so their results arrive in the callback
        // methods below.
        transactionsNetworkCallHandler = new TransactionsNetworkCallHandler(this);
        loginNetworkCallHandler = new LoginNetworkCallHandler(this, getActivity());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_indicator_color);
        setUpRecycleView();
        // The first fetch runs with isFromRefreshLayout still false, so the progress bar shows
        // instead of the swipe spinner.
        hitNetworkCall();
        swipeListener();
        return RootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing unbinder after unbinding makes late network callbacks return early instead of
        // touching views that are now null.
        unbinder.unbind();
        unbinder = null;
    }


    private void setUpRecycleView() {
        todaysTransactionSummaryAdapter = new TodaysTransactionSummaryAdapter(mContext, transactionList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview.setAdapter(todaysTransactionSummaryAdapter);
    }

    private void swipeListener() {
        // The flag is set before the fetch so the progress bar stays hidden and the spinner is
        // stopped.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            try {
                isFromRefreshLayout = true;
                hitNetworkCall();
            } catch (Exception e) {
            }
        });
    }

    private void hitNetworkCall() {
        // Covers the re-login path, which can call this after the view is gone.
        if (unbinder == null) return;
        if (Utils.isNetworkAvailable(mContext)) {
            mNoInternetView.setVisibility(View.GONE);
            if(!isFromRefreshLayout) {
                progressBar.setVisibility(View.VISIBLE);
            }
            // Urban prepaid accounts send a JSON body through a separate call; other accounts send
            // the string map built by getRequestParams.
            if(preferenceManager.getIsUrbanPrepaid()){
                transactionsNetworkCallHandler.fetchTransactionsTodaySummaryUrbanPrepaid(getReqTranscationsList());
            }else {
                transactionsNetworkCallHandler.fetchTransactionsTodaySummary(getRequestParams());
            }
        } else {
            // No request starts on this path, so no callback will arrive; the spinner has to be
            // stopped here.
            progressBar.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
            mNoInternetView.setVisibility(View.VISIBLE);
            stopRefreshing();
        }

    }


    /**
     * The TransactionDate entry limits the standard summary to the current date; the customer is
     * identified by getCustomerCode.
     */
    private Map<String, String> getRequestParams() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("UserKey", preferenceManager.getUserKey());
        requestParams.put("AgentInfo", Constant.AGENT_INFO_VALUE);
        requestParams.put("CustomerId", preferenceManager.getCustomerCode());
        requestParams.put("TransactionDate", DateUtils.getCurrentDateInddMMyyyyFormat());
        return requestParams;
    }

    /**
     * Unlike getRequestParams, this body uses getCustomerID, sends no date, and passes
     * TransactionCount as the string "100".
     */
    private JsonObject getReqTranscationsList() {

        JsonObject jsonObjectReq = new JsonObject();
        jsonObjectReq.addProperty("UserName", "<USERNAME>");
        jsonObjectReq.addProperty("Password", "<PASSWORD>");
        jsonObjectReq.addProperty("UserKey", preferenceManager.getUserKey());
        jsonObjectReq.addProperty("CustomerId", preferenceManager.getCustomerID());
        jsonObjectReq.addProperty("TransactionCount", "100");

        return jsonObjectReq;
    }


    /**
     * A null response or an empty list is shown as an error, using the server message if there is
     * one and the status:failure text otherwise. A non-empty result replaces the old rows.
     */
    @Override
    public void onFetchTransactionsTodaySummarySuccess(TransactionsTodaySummaryResponse todaySummaryResponse) {
        if (unbinder == null) return;
        progressBar.setVisibility(View.GONE);
        // All three tests must hold; for example, a response whose list has size 0 goes to the
        // error branch.
        if (todaySummaryResponse != null && todaySummaryResponse.getTransactionList() != null && todaySummaryResponse.getTransactionList().size() > 0) {
            Log.e("onFetchTransactions","onFetchTransactionsTodaySummarySuccess "+ todaySummaryResponse.getTransactionList().size());
            mNoInternetView.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.VISIBLE);
            // Rows from an earlier fetch (swipe or retry) are dropped first, so a repeat fetch
            // does not append the same rows twice.
            if (!transactionList.isEmpty()) {
                transactionList.clear();
                todaysTransactionSummaryAdapter.notifyDataSetChanged();
            }
            transactionList.addAll(todaySummaryResponse.getTransactionList());
            todaysTransactionSummaryAdapter.notifyDataSetChanged();
        } else {
            if(todaySummaryResponse!=null && todaySummaryResponse.getMessage() != null) {
                mNoInternetView.setVisibility(View.VISIBLE);
                mErrorDetailsTV.setText(todaySummaryResponse.getMessage());
                mRecyclerview.setVisibility(View.GONE);
            }else {
                mNoInternetView.setVisibility(View.VISIBLE);
                mErrorDetailsTV.setText(mContext.getResources().getString(R.string.status)+":"+mContext.getResources().getString(R.string.failure));
                mRecyclerview.setVisibility(View.GONE);
            }
        }
        // Reached on both branches, so a swipe-started fetch always ends its spinner.
        stopRefreshing();
    }

    /**
     * An expired session (isNetworkIssue true on 401) signs in again and repeats the fetch. Every
     * other failure hides the list and shows failureMessage in the error view.
     */
    @Override
    public void onFetchTransactionsTodaySummaryFailure(String failureMessage, boolean isNetworkIssue) {
        // This branch returns before the unbinder check, so the login runs even after the view is
        // gone; the repeated fetch then stops at hitNetworkCall's guard, and the progress bar
        // stays up meanwhile.
        if (isNetworkIssue) {
            from = "Transactions Today Summary";
            loginNetworkCallHandler.loginJson(Utils.getRequestParamsLoginJson());
            return;
        }
        if (unbinder == null) return;
        progressBar.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.GONE);
        mErrorDetailsTV.setText(failureMessage);
        mNoInternetView.setVisibility(View.VISIBLE);
        stopRefreshing();
    }

    private void stopRefreshing() {
        // Initial and retry fetches leave the flag false and never touch the spinner; resetting it
        // lets the next non-swipe fetch show the progress bar again.
        if (isFromRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
            isFromRefreshLayout = false;
        }
    }

    /**
     * Repeats the same fetch. The flag is normally false here; a successful result replaces any
     * rows still held.
     */
    @OnClick(R.id.retry_button)
    public void performRetry() {
        hitNetworkCall();
    }

    // Update user info on local, then retry the call that failed
    @Override
    public void onLoginSuccess(LoginResponse mLoginResponse) {
        Utils.saveLoginResponse(PreferenceManager.getInstance(), mLoginResponse);
        // The comparison ignores case; from is set only by the failure callback, so a login
        // finishing without that earlier failure does not fetch again.
        if (from.equalsIgnoreCase("Transactions Today Summary")) {
            hitNetworkCall();
        }
    }

    // Log out and go to the login screen on invalid credentials
    @Override
    public void onLoginFailure(String errorMsg) {
        // The invalid-credentials check runs without the unbinder guard, since it only needs
        // mContext; any other message, null included, falls to the error view.
        if (errorMsg != null && errorMsg.equalsIgnoreCase(Constant.INVALID_USER_PASSWORD_ERROR_MSG)) {
            Utils.logoutAndNavigateToLoginScreen((Activity) mContext);
        } else if (unbinder != null) {
            progressBar.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.GONE);
            mErrorDetailsTV.setText(errorMsg);
            mNoInternetView.setVisibility(View.VISIBLE);
            stopRefreshing();
        }
    }

    /**
     * The login callback interface also requires the six unlock callbacks; this screen does
     * nothing with them, so they are left empty.
     */
    @Override
    public void onUnlockUSerOtpGenereateSuccess(CommonResponseModel model) {
    }

    @Override
    public void onUnlockUserOtpGenereateFailure(String errorMsg) {
    }

    @Override
    public void onUnlockUSerOtpValidateSuccess(CommonResponseModel model) {
    }

    @Override
    public void onUnlockUserOtpValidateFailure(String errorMsg) {
    }

    @Override
    public void onUnlockUSerSuccess(CommonResponseModel model) {
    }

    @Override
    public void onUnlockUserFailure(String errorMsg) {
    }

}
