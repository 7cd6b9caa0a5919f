/*
 * Fetches and updates card limits through the "xtrapower" Retrofit client and reports each result
 * to the one listener given at construction. Both methods map results the same way. A 2xx reply
 * with statusCode "0" goes to the success method, and every other outcome goes to the matching
 * failure method with a message and a flag. The flag is true only for HTTP 401. The two calls are
 * independent, and each reports through its own pair of listener methods.
 */
package com.ralrerel.iocl.networkcallhandler.viewmodifylimit;

import android.util.Log;

import com.ralrerel.iocl.interfaces.networkcallbackhandler.viewmodifylimit.CustomerCardLimitsNetworkCallbackHandler;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.viewmodifylimit.CustomerCardLimits;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerCardsLimitNetworkCallHandler {

   CustomerCardLimitsNetworkCallbackHandler customerCardLimitsNetworkCallbackHandler;

    public CustomerCardsLimitNetworkCallHandler(CustomerCardLimitsNetworkCallbackHandler customerCardLimitsNetworkCallbackHandler) {
        this.customerCardLimitsNetworkCallbackHandler = customerCardLimitsNetworkCallbackHandler;
    }

    /**
     * A failure message comes, in order of preference, from the body's message, then the HTTP
     * reason phrase, then a fixed connection text. For example, a 2xx body with statusCode "1" and
     * message "Invalid card" reports ("Invalid card", false).
     */
    public void getCustomerCardLimits(Map<String, String> map) {

        Call<CustomerCardLimits> call = APIClient.getClient("xtrapower").create(APIInterface.class).getCustomerCardLimits(map);
         call.enqueue(new Callback<CustomerCardLimits>() {
            @Override
            public void onResponse(Call<CustomerCardLimits> call, Response<CustomerCardLimits> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("API hit", "getCustomerCardLimits  success " + String.valueOf(response.body()));

                        if (response.body() != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                            customerCardLimitsNetworkCallbackHandler.onCustomerCardLimitsSuccess(response.body());

                        }

                        else if (response.body() != null) {
                            customerCardLimitsNetworkCallbackHandler.onCustomerCardLimitsFailure(response.body().getMessage(), false);

                        }

                        else {
                            customerCardLimitsNetworkCallbackHandler.onCustomerCardLimitsFailure(response.message(), false);

                        }

                    }

                    else if (response != null && response.code() == 401) {

                         // A 401 passes an empty message with true, so the listener can handle an
                         // authorization rejection apart from other errors.
                         customerCardLimitsNetworkCallbackHandler.onCustomerCardLimitsFailure("", true);
                    }


                    else {
                        // Other HTTP errors, such as a 500, pass the reason phrase from
                        // response.message() with false.
                        customerCardLimitsNetworkCallbackHandler.onCustomerCardLimitsFailure(response.message(), false);

                    }

                } catch (Exception e) {
                    // Any exception raised in the mapping above or in the listener becomes the
                    // fixed connection message with false.
                    customerCardLimitsNetworkCallbackHandler.onCustomerCardLimitsFailure("Failed to connect to server please try !", false);
                }

            }

            @Override
            public void onFailure(Call<CustomerCardLimits> call, Throwable t) {
                // Transport errors such as no connection or a timeout get the fixed message and
                // false, so they never raise the 401 flag.
                Log.e("login", "login failure " + t.getMessage());
                customerCardLimitsNetworkCallbackHandler.onCustomerCardLimitsFailure("Failed to connect to server please try !", false);

            }
        });
    }

    /**
     * Works like getCustomerCardLimits, with the same message fallbacks and 401 flag, but reports
     * through onSetCustomerCardLimitsSuccess and onSetCustomerCardLimitsFailure.
     */
    public void setCustomerCardLimits(Map<String, String> map) {

        Call<GenericResponse> call = APIClient.getClient("xtrapower").create(APIInterface.class).setCustomerCardLimits(map);
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("API hit", "setCustomerCardLimits  success " + String.valueOf(response.body()));

                        if (response.body() != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                            customerCardLimitsNetworkCallbackHandler.onSetCustomerCardLimitsSuccess(response.body());

                        }

                         else if (response.body() != null) {
                            customerCardLimitsNetworkCallbackHandler.onSetCustomerCardLimitsFailure(response.body().getMessage(), false);

                        }

                        else {
                            customerCardLimitsNetworkCallbackHandler.onSetCustomerCardLimitsFailure(response.message(), false);

                        }

                    }

                    else if (response != null && response.code() == 401) {

                        // Uses the same 401 rule as the fetch: an empty message with true.
                        customerCardLimitsNetworkCallbackHandler.onSetCustomerCardLimitsFailure("", true);
                    }


                    else {
                        customerCardLimitsNetworkCallbackHandler.onSetCustomerCardLimitsFailure(response.message(), false);

                    }

                } catch (Exception e) {
                    customerCardLimitsNetworkCallbackHandler.onSetCustomerCardLimitsFailure("Failed to connect to server please try !", false);
                }

            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Log.e("login", "login failure " + t.getMessage());
                customerCardLimitsNetworkCallbackHandler.onSetCustomerCardLimitsFailure("Failed to connect to server please try !", false);

            }
        });

    }
}
