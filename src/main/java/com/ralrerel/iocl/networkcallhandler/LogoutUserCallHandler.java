/*
 * Sends a logout request through the Retrofit client built for "xtrapower" and sorts the reply
 * into calls on the LogoutUserCallbackHandler given at construction. enqueue returns at once, and
 * the outcome arrives later in the Callback. A 2xx reply with a body goes by its StatusCode. A 401
 * gets its own branch. Other HTTP errors pass on the HTTP reason text, and network errors or
 * exceptions pass on a fixed connection message.
 */
package com.ralrerel.iocl.networkcallhandler;

import android.util.Log;

import com.ralrerel.iocl.interfaces.networkcallbackhandler.LogoutUserCallbackHandler;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signs the user out on the "xtrapower" client. Success needs a 2xx reply with StatusCode "0"; a
 * 401 is reported with the flag true (token expired).
 */
public class LogoutUserCallHandler {

    /**
     * Every outcome is reported here, so it must be set before logoutUser runs.
     */
    LogoutUserCallbackHandler logoutUserCallbackHandler;

    public LogoutUserCallHandler(LogoutUserCallbackHandler logoutUserCallbackHandler) {
        this.logoutUserCallbackHandler = logoutUserCallbackHandler;
    }

    /**
     * params goes unchanged into APIInterface.logoutUser. The method returns before the server
     * answers.
     */
    public void logoutUser(Map<String, String> params) {
        APIClient.getClient("xtrapower").create(APIInterface.class)
                .logoutUser(params)
                .enqueue(new Callback<GenericResponse>() {
                    @Override
                    public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                        try {
                            // A 2xx reply with no body skips this branch and, not being 401, is
                            // reported with response.message().
                            if (response.isSuccessful() && response.body() != null) {
                                // The constant is written first so that a null StatusCode does not
                                // throw and instead ends in the failure branch with the body's
                                // Message.
                                if ("0".equals(response.body().getStatusCode())) {
                                    logoutUserCallbackHandler.onLogoutUserSuccess(response.body());
                                } else {
                                    logoutUserCallbackHandler.onLogoutUserFailure(response.body().getMessage(), false);
                                }
                            } else if (response.code() == 401) {
                                logoutUserCallbackHandler.onLogoutUserFailure("", true);
                            } else {
                                logoutUserCallbackHandler.onLogoutUserFailure(response.message(), false);
                            }
                        } catch (Exception e) {
                            logoutUserCallbackHandler.onLogoutUserFailure("Failed to connect to server please try !", false);
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericResponse> call, Throwable t) {
                        // Covers replies that never arrived, such as network errors. The cause
                        // goes only to the log; the handler gets the fixed text.
                        Log.e("logout", "logoutUser " + t.getMessage());
                        logoutUserCallbackHandler.onLogoutUserFailure("Failed to connect to server please try !", false);
                    }
                });
    }
}
