/*
 * Sends a request to change the customer's mobile number and passes the result to the callback
 * handler given to the constructor. updateMobileNumber builds a service from APIClient's
 * "xtrapower" client, enqueues the call and returns before any reply arrives. A 2xx reply whose
 * body carries status code "0" reaches onUpdateMobileNumberSuccess. Everything else reaches
 * onUpdateMobileNumberFailure with a message and a flag that is true only for HTTP 401.
 */
package com.ralrerel.iocl.networkcallhandler.updatemobilenumber;

import android.util.Log;

import com.ralrerel.iocl.interfaces.networkcallbackhandler.updatemobilenumber.UpdateMobileNumberNetworkCallbackHandler;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateMobileNumberNetworkCallHandler {

    UpdateMobileNumberNetworkCallbackHandler updateMobileNumberNetworkCallbackHandler;

    public UpdateMobileNumberNetworkCallHandler(UpdateMobileNumberNetworkCallbackHandler updateMobileNumberNetworkCallbackHandler) {
        this.updateMobileNumberNetworkCallbackHandler = updateMobileNumberNetworkCallbackHandler;
    }

    /**
     * The map is sent unchanged as the request fields.
     */
    public void updateMobileNumber(Map<String, String> versionRequest) {
        APIClient.getClient("xtrapower").create(APIInterface.class)
                .updateMobileNumber(versionRequest)
                .enqueue(new Callback<GenericResponse>() {
                    @Override
                    public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                        try {
                            if (response.isSuccessful()) {
                                // For example, a 2xx body with code "0" is a success, while a 2xx
                                // body with code "1" forwards its own message rather than the HTTP
                                // phrase.
                                if (response.body() != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                                    updateMobileNumberNetworkCallbackHandler.onUpdateMobileNumberSuccess(response.body());
                                } else if (response.body() != null) {
                                    updateMobileNumberNetworkCallbackHandler.onUpdateMobileNumberFailure(response.body().getMessage(), false);
                                } else {
                                    updateMobileNumberNetworkCallbackHandler.onUpdateMobileNumberFailure(response.message(), false);
                                }
                            } else {
                                // Only a 401 sets the flag, and it carries an empty message. Every
                                // other non-2xx code passes the reason phrase.
                                if (response != null && response.code() == 401) {
                                    updateMobileNumberNetworkCallbackHandler.onUpdateMobileNumberFailure("", true);
                                } else {
                                    updateMobileNumberNetworkCallbackHandler.onUpdateMobileNumberFailure(response.message(), false);
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions raised while reading the body, including a null status
                            // code, are reported with the fixed connection message.
                            updateMobileNumberNetworkCallbackHandler.onUpdateMobileNumberFailure("Failed to connect to server please try !", false);
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericResponse> call, Throwable t) {
                        Log.e("login", "unblockCard" + t.getMessage());
                        // A transport failure logs the cause and gives the handler the same fixed
                        // message.
                        updateMobileNumberNetworkCallbackHandler.onUpdateMobileNumberFailure("Failed to connect to server please try !", false);
                    }
                });
    }
}
