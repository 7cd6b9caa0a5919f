/*
 * Sends a reset-PIN request as JSON and reports the asynchronous result to a listener. resetMPin
 * builds an APIInterface, enqueues resetPin, and passes the outcome to resetPinCallbackHandler
 * through its onReendOtpSuccess and onResendOtpFailure methods.
 */
package com.ralrerel.iocl.networkcallhandler.urbanprepaid;

import android.app.Activity;
import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.PreLoginRecoveryActionNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid.ResetPinNetworkUrbanPrepaidCallbackHandler;
import com.ralrerel.iocl.model.urbanprepaid.ResponseResePin;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps the reset-PIN call to the "UrbanPrepaid" client. resetMPin reports through
 * resetPinCallbackHandler, so use one of the first two constructors.
 */
public class ResetPinNetworkCallHandlerUrbanPrepaid {


    ResetPinNetworkUrbanPrepaidCallbackHandler resetPinCallbackHandler;
    /**
     * Only the recovery constructor sets this field, and resetMPin never reads it.
     */
    PreLoginRecoveryActionNetworkCallbackHandler preLoginRecoveryActionNetworkCallbackHandler;
    Activity context;
    private static final String TAG = "LoginNetworkCallHandler";

    public ResetPinNetworkCallHandlerUrbanPrepaid(ResetPinNetworkUrbanPrepaidCallbackHandler resetPinCallbackHandler) {
        this.resetPinCallbackHandler = resetPinCallbackHandler;
    }

    public ResetPinNetworkCallHandlerUrbanPrepaid(ResetPinNetworkUrbanPrepaidCallbackHandler resetPinCallbackHandler, Activity context) {
        this.resetPinCallbackHandler = resetPinCallbackHandler;
        this.context = context;
    }

    public ResetPinNetworkCallHandlerUrbanPrepaid(PreLoginRecoveryActionNetworkCallbackHandler preLoginRecoveryActionNetworkCallbackHandler) {
        this.preLoginRecoveryActionNetworkCallbackHandler = preLoginRecoveryActionNetworkCallbackHandler;
    }

    public ResetPinNetworkCallHandlerUrbanPrepaid() {

    }


    /**
     * Any 2xx response counts as success, and its body goes straight to the listener without a
     * status check. A non-2xx response reports "Failed".
     */
    public void resetMPin(JsonObject json) {

        APIInterface apiInterface = APIClient.getClient("UrbanPrepaid").create(APIInterface.class);

        Call<ResponseResePin> call = apiInterface.resetPin(json);

        call.enqueue(new Callback<ResponseResePin>() {
            @Override
            public void onResponse(Call<ResponseResePin> call, Response<ResponseResePin> response) {


                try {
                    if (response.isSuccessful()) {
                        resetPinCallbackHandler.onReendOtpSuccess(response.body());
                    } else {
                        resetPinCallbackHandler.onResendOtpFailure("Failed");
                    }
                } catch (Exception e) {
                    // An exception raised while mapping the result, including one from the
                    // listener, is printed and then reported with the connection-failure text.
                    e.printStackTrace();

                    resetPinCallbackHandler.onResendOtpFailure("Failed to connect to server please try !");
                }

            }

            @Override
            public void onFailure(Call<ResponseResePin > call, Throwable t) {
                // Transport errors such as no network or a timeout land here and get the same
                // connection-failure text as the exceptions above.
                Log.e("login", "login failure " + t.getMessage());

                resetPinCallbackHandler.onResendOtpFailure("Failed to connect to server please try !");
            }
        });


    }





}
