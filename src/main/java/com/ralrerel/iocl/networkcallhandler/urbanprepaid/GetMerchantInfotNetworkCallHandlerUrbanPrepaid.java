/*
 * One merchant-info request is queued on the "UrbanPrepaid" client with the caller's JsonObject as
 * the body. Its asynchronous result goes to the stored callback handler. A 2xx reply passes its
 * body, possibly null, to the success method. Any other status passes the server's raw error text
 * to the failure method, and transport errors or exceptions pass a fixed connection message.
 */
package com.ralrerel.iocl.networkcallhandler.urbanprepaid;

import android.app.Activity;
import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.PreLoginRecoveryActionNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid.GetMerchantInfoCallbackHandler;
import com.ralrerel.iocl.model.urbanprepaid.merchantinfo.ResponseGetMerchantInfoUrbanPrepaidResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches merchant info through the "UrbanPrepaid" client and reports to a
 * GetMerchantInfoCallbackHandler. loginJson needs getMerchantInfoCallbackHandler, which only the
 * first two constructors set.
 */
public class GetMerchantInfotNetworkCallHandlerUrbanPrepaid {
    private static final String TAG = "LoginNetworkCallHandler";
    GetMerchantInfoCallbackHandler getMerchantInfoCallbackHandler;
    Activity context;
    PreLoginRecoveryActionNetworkCallbackHandler preLoginRecoveryActionNetworkCallbackHandler;

    public GetMerchantInfotNetworkCallHandlerUrbanPrepaid(GetMerchantInfoCallbackHandler getMerchantInfoCallbackHandler)  {

        this.getMerchantInfoCallbackHandler = getMerchantInfoCallbackHandler;
    }

    public GetMerchantInfotNetworkCallHandlerUrbanPrepaid(GetMerchantInfoCallbackHandler getMerchantInfoCallbackHandler, Activity activity)  {

        this.getMerchantInfoCallbackHandler = getMerchantInfoCallbackHandler;
        this.context=activity;

    }
    public GetMerchantInfotNetworkCallHandlerUrbanPrepaid(PreLoginRecoveryActionNetworkCallbackHandler preLoginRecoveryActionNetworkCallbackHandler) {
        this.preLoginRecoveryActionNetworkCallbackHandler = preLoginRecoveryActionNetworkCallbackHandler;

    }
    public GetMerchantInfotNetworkCallHandlerUrbanPrepaid() {

    }

    //service call
    public void loginJson(JsonObject json) {
        APIInterface apiInterface = APIClient.getClient("UrbanPrepaid").create(APIInterface.class);
        // loginJson returns once the call is queued; the handler hears the outcome only through
        // this callback, and Retrofit invokes exactly one of its two methods per request.
        apiInterface.getMerchantInfoUrbanPrepaid (json).enqueue(new Callback<ResponseGetMerchantInfoUrbanPrepaidResponse>() {
            @Override
            public void onResponse(Call<ResponseGetMerchantInfoUrbanPrepaidResponse> call, Response<ResponseGetMerchantInfoUrbanPrepaidResponse> response) {
                try {

                    // Success depends only on the HTTP status being 200 to 299, so a 2xx reply
                    // whose payload describes an error still goes to onGetMerchantInfoSuccess.
                    if (response.isSuccessful()) {
                        getMerchantInfoCallbackHandler.onGetMerchantInfoSuccess(response.body());
                    } else {
                        // errorBody() holds the reply for non-2xx statuses; a 500 with body "x"
                        // reports "x". If reading the body throws, the catch sends the connection
                        // message instead.
                        getMerchantInfoCallbackHandler.onGetMerchantInfoFailure(response.errorBody().string());
                    }
                } catch (Exception e) {
                    // Also reached when the success or failure callback itself throws, which gives
                    // the listener a second, generic failure call.
                    e.printStackTrace();
                    getMerchantInfoCallbackHandler.onGetMerchantInfoFailure("Failed to connect to server please try !");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetMerchantInfoUrbanPrepaidResponse> call, Throwable t) {
                // Reached for transport or conversion errors; an HTTP error status goes through
                // onResponse instead.
                Log.e("login", "login failure " + t.getMessage());
                getMerchantInfoCallbackHandler.onGetMerchantInfoFailure("Failed to connect to server please try !");
            }
        });
    }


}
