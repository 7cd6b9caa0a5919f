/*
 * Posts the caller's JsonObject to getUrbanCutomerBalance through the Retrofit client for
 * "UrbanPrepaid" and returns at once. The reply later reaches the shared
 * DashboardNetworkCallbackHandler through its balance-info success or failure method. The handler
 * is fixed at construction, so one instance reports to the same dashboard for every call. Unlike
 * the logout handler, a 401 gets no branch of its own and lands with every other HTTP error.
 */
package com.ralrerel.iocl.networkcallhandler.urbanprepaid;

import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.DashboardNetworkCallbackHandler;
import com.ralrerel.iocl.model.GetCustomerBalanceInfoResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the urban prepaid customer's account balance (getUrbanCutomerBalance, "UrbanPrepaid"
 * group). Success needs a 2xx reply with StatusCode "0"; other codes report the body's Message, a
 * non-2xx reply "Failed", as the other urban handlers do. The urban service has no token expiry,
 * so the flag is always false.
 */
public class CustomerAccountsNetworkCallHandlerUrbanPrepaid {

    /**
     * Final, so the target cannot change between getCustomerAccounts and its callback.
     */
    private final DashboardNetworkCallbackHandler dashboardNetworkCallbackHandler;

    public CustomerAccountsNetworkCallHandlerUrbanPrepaid(DashboardNetworkCallbackHandler dashboardNetworkCallbackHandler) {
        this.dashboardNetworkCallbackHandler = dashboardNetworkCallbackHandler;
    }

    /**
     * json is the request body as given. It is not checked or copied here.
     */
    public void getCustomerAccounts(JsonObject json) {
        APIClient.getClient("UrbanPrepaid").create(APIInterface.class)
                .getUrbanCutomerBalance(json)
                .enqueue(new Callback<GetCustomerBalanceInfoResponse>() {
                    @Override
                    public void onResponse(Call<GetCustomerBalanceInfoResponse> call, Response<GetCustomerBalanceInfoResponse> response) {
                        try {
                            // A 2xx reply without a body is reported the same way as an HTTP
                            // error.
                            if (response.isSuccessful() && response.body() != null) {
                                // A null StatusCode fails the equals check and is reported with
                                // the body's Message.
                                if ("0".equals(response.body().getStatusCode())) {
                                    dashboardNetworkCallbackHandler.onGetCustomerBalanceInfoSuccess(response.body());
                                } else {
                                    dashboardNetworkCallbackHandler.onGetCustomerBalanceInfoFailure(response.body().getMessage(), false);
                                }
                            } else {
                                dashboardNetworkCallbackHandler.onGetCustomerBalanceInfoFailure("Failed", false);
                            }
                        } catch (Exception e) {
                            dashboardNetworkCallbackHandler.onGetCustomerBalanceInfoFailure("Failed to connect to server please try !", false);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetCustomerBalanceInfoResponse> call, Throwable t) {
                        // The throwable's message only reaches the log; the handler always gets
                        // the fixed connection text.
                        Log.e("balance", "GetCustomerAccounts " + t.getMessage());
                        dashboardNetworkCallbackHandler.onGetCustomerBalanceInfoFailure("Failed to connect to server please try !", false);
                    }
                });
    }
}
