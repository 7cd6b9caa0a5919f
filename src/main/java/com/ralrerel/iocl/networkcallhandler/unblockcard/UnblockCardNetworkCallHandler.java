/*
 * Asks the server to unblock a card and passes the result to the callback handler given to the
 * constructor. unblockCard builds a service from APIClient's "xtrapower" client, enqueues the call
 * and returns at once. A 2xx reply whose body has status code "0" goes to onUnblockCardSuccess.
 * Every other outcome calls onUnblockCardFailure with a message and a flag that is true only for
 * HTTP 401.
 */
package com.ralrerel.iocl.networkcallhandler.unblockcard;

import android.util.Log;

import com.ralrerel.iocl.interfaces.networkcallbackhandler.unblockcard.UnblockCardNetworkCallbackHandler;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnblockCardNetworkCallHandler {

    UnblockCardNetworkCallbackHandler unblockCardNetworkCallbackHandler;

    public UnblockCardNetworkCallHandler(UnblockCardNetworkCallbackHandler unblockCardNetworkCallbackHandler) {
        this.unblockCardNetworkCallbackHandler = unblockCardNetworkCallbackHandler;
    }

    public void unblockCard(Map<String, String> versionRequest) {
        APIClient.getClient("xtrapower").create(APIInterface.class)
                .unblockCard(versionRequest)
                .enqueue(new Callback<GenericResponse>() {
                    @Override
                    public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                        try {
                            // Inside a 2xx reply, status "0" in any letter case is a success. Any
                            // other code forwards the body's message, and a missing body falls
                            // back to the HTTP reason phrase.
                            if (response.isSuccessful()) {
                                if (response.body() != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                                    unblockCardNetworkCallbackHandler.onUnblockCardSuccess(response.body());
                                } else if (response.body() != null) {
                                    unblockCardNetworkCallbackHandler.onUnblockCardFailure(response.body().getMessage(), false);
                                } else {
                                    unblockCardNetworkCallbackHandler.onUnblockCardFailure(response.message(), false);
                                }
                            } else {
                                // A 401 sends an empty message with the flag true. Other codes,
                                // for example 404, send the reason phrase with the flag false.
                                if (response != null && response.code() == 401) {
                                    unblockCardNetworkCallbackHandler.onUnblockCardFailure("", true);
                                } else {
                                    unblockCardNetworkCallbackHandler.onUnblockCardFailure(response.message(), false);
                                }
                            }
                        } catch (Exception e) {
                            // An exception while reading the body, such as a null status code,
                            // becomes the fixed connection message.
                            unblockCardNetworkCallbackHandler.onUnblockCardFailure("Failed to connect to server please try !", false);
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericResponse> call, Throwable t) {
                        Log.e("login", "unblockCard" + t.getMessage());
                        // A transport failure only logs its cause and reports the same fixed
                        // message with the flag false.
                        unblockCardNetworkCallbackHandler.onUnblockCardFailure("Failed to connect to server please try !", false);
                    }
                });
    }
}
