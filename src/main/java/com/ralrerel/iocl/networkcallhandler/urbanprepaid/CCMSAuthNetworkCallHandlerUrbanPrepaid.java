/*
 * Sends a CCMS authorisation transaction as a JSON body through APIClient's "UrbanPrepaid" client
 * and reports the result to a CCMSAuthRequestCallbackHandler. loginJson enqueues the call and
 * returns at once, and the outcome arrives later. loginJson reports only to the handler stored by
 * the constructors that take a CCMSAuthRequestCallbackHandler, so the instance must come from one
 * of those before it is called.
 */
package com.ralrerel.iocl.networkcallhandler.urbanprepaid;

import android.app.Activity;
import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.PreLoginRecoveryActionNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid.CCMSAuthRequestCallbackHandler;
import com.ralrerel.iocl.model.urbanprepaid.ResponseCCMSAuthTransaction;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CCMSAuthNetworkCallHandlerUrbanPrepaid {
    CCMSAuthRequestCallbackHandler ccmsAuthRequestCallbackHandler;
    PreLoginRecoveryActionNetworkCallbackHandler
            preLoginRecoveryActionNetworkCallbackHandler;
    Activity context;

    private static final String TAG = "LoginNetworkCallHandler";

    public CCMSAuthNetworkCallHandlerUrbanPrepaid() {

    }

    public CCMSAuthNetworkCallHandlerUrbanPrepaid(CCMSAuthRequestCallbackHandler ccmsAuthRequestCallbackHandler) {
        this.ccmsAuthRequestCallbackHandler = ccmsAuthRequestCallbackHandler;
    }

    /**
     * Keeps the Activity alongside the handler. Nothing in loginJson reads it.
     */
    public CCMSAuthNetworkCallHandlerUrbanPrepaid(CCMSAuthRequestCallbackHandler ccmsAuthRequestCallbackHandler,Activity context) {
        this.ccmsAuthRequestCallbackHandler = ccmsAuthRequestCallbackHandler;
        this.context = context;
    }

    public CCMSAuthNetworkCallHandlerUrbanPrepaid(PreLoginRecoveryActionNetworkCallbackHandler
                                                            preLoginRecoveryActionNetworkCallbackHandler) {
        this.preLoginRecoveryActionNetworkCallbackHandler = preLoginRecoveryActionNetworkCallbackHandler;
    }

    /**
     * The JSON object is sent as the request body without changes.
     */
    public void loginJson(JsonObject loginRequestJSONObj) {
        APIClient.getClient("UrbanPrepaid").create(APIInterface.class)
                .CreateCCMSAuthTransaction(loginRequestJSONObj)
                .enqueue(new Callback<ResponseCCMSAuthTransaction>() {
                    @Override
                    public void onResponse(Call<ResponseCCMSAuthTransaction> call, Response<ResponseCCMSAuthTransaction> response) {
                         try {
                            // Any 2xx counts as success, and the body is passed on without
                            // checking a status code. The body can be null, for example on an
                            // empty 204 reply.
                            if (response.isSuccessful()) {
                                ccmsAuthRequestCallbackHandler.onAuthRequestSuccess(response.body());
                            } else {
                                Log.e(TAG, "onResponse:" + response);
                                // Every non-2xx status, whatever its code, gets the same fixed
                                // message. The full response is logged first for diagnosis.
                                ccmsAuthRequestCallbackHandler.onAuthRequestFailure("Pump is Busy");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An exception from the handler's success method or the logging is
                            // reported as the connection message.
                            ccmsAuthRequestCallbackHandler.onAuthRequestFailure("Failed to connect to server please try !");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseCCMSAuthTransaction> call, Throwable t) {
                        Log.e("login", "login failure " + t.getMessage());
                        // A transport failure passes the throwable's localized message, which can
                        // be null for some exceptions.
                        ccmsAuthRequestCallbackHandler.onAuthRequestFailure(t.getLocalizedMessage());
                    }
                });
    }
}
