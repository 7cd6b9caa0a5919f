/*
 * Card-limit reads and updates each enqueue one Retrofit request on the "UrbanPrepaid" client,
 * sending the caller's JsonObject as the body. Results arrive later in the anonymous callbacks,
 * which pass a body to the matching success method or a message string to onGetCardLimitFailure.
 * Both requests share that one failure method, so the failure callback alone does not say whether
 * a read or an update failed. Nothing is shared between calls except the fields set at
 * construction.
 */
package com.ralrerel.iocl.networkcallhandler.urbanprepaid;

import android.app.Activity;
import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.PreLoginRecoveryActionNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid.GetCardLimitCallbackHandler;
import com.ralrerel.iocl.model.urbanprepaid.ResponsUpdateCardLimit;
import com.ralrerel.iocl.model.urbanprepaid.ResponseGetCardLimitUrbanPrepaidResponseNew;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends card-limit read and update requests through the "UrbanPrepaid" client and reports results
 * to a GetCardLimitCallbackHandler. Both calls report only to getCardLimitCallbackHandler, so
 * build this through one of the first two constructors.
 */
public class GetCardLimitNetworkCallHandlerUrbanPrepaid {
    private static final String TAG = "LoginNetworkCallHandler";
    /**
     * Receives every result of both requests; it stays null when the object is built with the last
     * two constructors.
     */
    GetCardLimitCallbackHandler getCardLimitCallbackHandler;
    Activity context;
    PreLoginRecoveryActionNetworkCallbackHandler preLoginRecoveryActionNetworkCallbackHandler;

    public GetCardLimitNetworkCallHandlerUrbanPrepaid(GetCardLimitCallbackHandler getCardLimitCallbackHandler)  {

        this.getCardLimitCallbackHandler = getCardLimitCallbackHandler;
    }

    public GetCardLimitNetworkCallHandlerUrbanPrepaid(GetCardLimitCallbackHandler getCardLimitCallbackHandler, Activity activity)  {

        this.getCardLimitCallbackHandler = getCardLimitCallbackHandler;
        this.context=activity;

    }
    /**
     * This constructor leaves getCardLimitCallbackHandler unset. Neither call in this class
     * reports through the handler stored here.
     */
    public GetCardLimitNetworkCallHandlerUrbanPrepaid(PreLoginRecoveryActionNetworkCallbackHandler preLoginRecoveryActionNetworkCallbackHandler) {
        this.preLoginRecoveryActionNetworkCallbackHandler = preLoginRecoveryActionNetworkCallbackHandler;

    }
    public GetCardLimitNetworkCallHandlerUrbanPrepaid() {

    }

    //service call
    public void loginJson(JsonObject json) {
        // Each call creates a new service proxy from the client that APIClient returns for the key
        // "UrbanPrepaid".
        APIInterface apiInterface = APIClient.getClient("UrbanPrepaid").create(APIInterface.class);
        // enqueue returns at once and loginJson returns with it; Retrofit then calls exactly one
        // of onResponse or onFailure for this request.
        apiInterface.getCardLimitUrbanPrepaid (json).enqueue(new Callback<ResponseGetCardLimitUrbanPrepaidResponseNew>() {
            @Override
            public void onResponse(Call<ResponseGetCardLimitUrbanPrepaidResponseNew> call, Response<ResponseGetCardLimitUrbanPrepaidResponseNew> response) {
                try {

                    // isSuccessful covers HTTP status 200 to 299; the body is passed on even if it
                    // is null, and its fields are not checked here.
                    if (response.isSuccessful()) {
                        getCardLimitCallbackHandler.onGetCardLimitSuccess(response.body());
                    } else {
                        // A non-2xx reply reports the fixed text "Failed" and does not read the
                        // error body, unlike updateCardLimit below.
                        getCardLimitCallbackHandler.onGetCardLimitFailure("Failed");
                    }
                } catch (Exception e) {
                    // Reached when the handler call above throws, so a listener can get a success
                    // call followed by this generic failure call.
                    e.printStackTrace();
                    getCardLimitCallbackHandler.onGetCardLimitFailure("Failed to connect to server please try !");
                }
            }

            @Override
            public void onFailure(Call<ResponseGetCardLimitUrbanPrepaidResponseNew> call, Throwable t) {
                // onFailure covers transport errors such as no network or a timeout, and body
                // conversion errors, but not HTTP error statuses.
                Log.e("login", "login failure " + t.getMessage());
                getCardLimitCallbackHandler.onGetCardLimitFailure("Failed to connect to server please try !");
            }
        });
    }
    public void updateCardLimit(JsonObject json) {
        APIInterface apiInterface = APIClient.getClient("UrbanPrepaid").create(APIInterface.class);
        apiInterface.cardLimitUpdate (json).enqueue(new Callback<ResponsUpdateCardLimit>() {
            @Override
            public void onResponse(Call<ResponsUpdateCardLimit> call, Response<ResponsUpdateCardLimit> response) {
                try {

                    if (response.isSuccessful()) {
                        // An update success goes to onUpdateCardSuccess, but every update failure
                        // path below uses the read's failure method.
                        getCardLimitCallbackHandler.onUpdateCardSuccess(response.body());
                    } else {
                        // For a non-2xx reply the raw error text is reported; for example, a 400
                        // with body "limit too high" passes "limit too high". string() reads the
                        // whole body, and if that read throws, the catch reports the connection
                        // message instead.
                        getCardLimitCallbackHandler.onGetCardLimitFailure(response.errorBody().string());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getCardLimitCallbackHandler.onGetCardLimitFailure("Failed to connect to server please try !");
                }
            }

            @Override
            public void onFailure(Call<ResponsUpdateCardLimit> call, Throwable t) {
                Log.e("login", "login failure " + t.getMessage());
                getCardLimitCallbackHandler.onGetCardLimitFailure("Failed to connect to server please try !");
            }
        });
    }


}
