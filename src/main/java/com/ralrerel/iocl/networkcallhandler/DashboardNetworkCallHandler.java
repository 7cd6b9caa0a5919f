/*
 * Sends the stored user key and the agent info constant through Retrofit's asynchronous enqueue,
 * then routes the reply to the handler. The handler's failure method takes a message and a
 * token-expired flag, so callers can tell a lapsed session from other errors. Nothing is cached,
 * so each call to GetCustomerBalanceInfo makes a fresh request.
 */
package com.ralrerel.iocl.networkcallhandler;

import android.util.Log;

import com.ralrerel.iocl.interfaces.networkcallbackhandler.DashboardNetworkCallbackHandler;
import com.ralrerel.iocl.model.GetCustomerBalanceInfoResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the signed-in customer's balance on the "xtrapower" client. Success needs a 2xx reply
 * with StatusCode "0"; a 401 is reported with the flag true (token expired).
 */
public class DashboardNetworkCallHandler {

    /**
     * This handler receives every outcome. It must be non-null before GetCustomerBalanceInfo runs,
     * because the callbacks call it without a check.
     */
    DashboardNetworkCallbackHandler dashboardNetworkCallbackHandler;

    public DashboardNetworkCallHandler(DashboardNetworkCallbackHandler dashboardNetworkCallbackHandler) {
        this.dashboardNetworkCallbackHandler = dashboardNetworkCallbackHandler;
    }

    public void GetCustomerBalanceInfo() {
        // A new Retrofit service is created from the "xtrapower" client on every call. The reply
        // arrives later, on Retrofit's callback executor.
        APIClient.getClient("xtrapower").create(APIInterface.class)
                .getCustomerBalanceInfoResponse(PreferenceManager.getInstance().getUserKey(), Constant.AGENT_INFO_VALUE)
                .enqueue(new Callback<GetCustomerBalanceInfoResponse>() {
                    @Override
                    public void onResponse(Call<GetCustomerBalanceInfoResponse> call, Response<GetCustomerBalanceInfoResponse> response) {
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                // Comparing as "0".equals(...) stays null-safe, so a body without
                                // a StatusCode counts as a failure instead of throwing.
                                if ("0".equals(response.body().getStatusCode())) {
                                    dashboardNetworkCallbackHandler.onGetCustomerBalanceInfoSuccess(response.body());
                                } else {
                                    // The server's Message is passed through as it is and may be
                                    // null.
                                    dashboardNetworkCallbackHandler.onGetCustomerBalanceInfoFailure(response.body().getMessage(), false);
                                }
                            } else if (response.code() == 401) {
                                // This branch is reached only for a non-2xx reply. A 401 sends an
                                // empty message with the flag true, so the caller can treat it as
                                // an expired token rather than show text.
                                dashboardNetworkCallbackHandler.onGetCustomerBalanceInfoFailure("", true);
                            } else {
                                // For other non-2xx replies, the HTTP reason phrase is passed on.
                                // For example, a 500 reply hands on its status line text.
                                dashboardNetworkCallbackHandler.onGetCustomerBalanceInfoFailure(response.message(), false);
                            }
                        } catch (Exception e) {
                            // This also catches an exception thrown inside the success handler. In
                            // that case the handler receives a failure call after its success
                            // call.
                            dashboardNetworkCallbackHandler.onGetCustomerBalanceInfoFailure("Failed to connect to server please try !", false);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetCustomerBalanceInfoResponse> call, Throwable t) {
                        // Network errors and bodies that fail to convert land here. Only the
                        // generic text reaches the handler.
                        Log.e("balance", "GetCustomerBalanceInfo " + t.getMessage());
                        dashboardNetworkCallbackHandler.onGetCustomerBalanceInfoFailure("Failed to connect to server please try !", false);
                    }
                });
    }
}
