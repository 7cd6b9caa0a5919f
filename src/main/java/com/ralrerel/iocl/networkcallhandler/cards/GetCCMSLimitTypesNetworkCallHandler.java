/*
 * Requests the available CCMS limit types asynchronously and delivers them to the callback handler
 * supplied at construction. Success needs both an HTTP 2xx and a body status code of "0". A 401 is
 * reported with an empty message and a true flag, and every other outcome is a failure with a
 * message and a false flag. Each call creates its own API interface, and the handler field is the
 * only shared state.
 */
package com.ralrerel.iocl.networkcallhandler.cards;

import android.util.Log;

import com.ralrerel.iocl.interfaces.networkcallbackhandler.cards.GetCCMSLimitTypesCallbackHandler;
import com.ralrerel.iocl.model.Cards.CCMSLimitTypesBean;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCCMSLimitTypesNetworkCallHandler {

    GetCCMSLimitTypesCallbackHandler getCCMSLimitTypesCallbackHandler;

    public GetCCMSLimitTypesNetworkCallHandler(GetCCMSLimitTypesCallbackHandler getCCMSLimitTypesCallbackHandler) {
        this.getCCMSLimitTypesCallbackHandler = getCCMSLimitTypesCallbackHandler;
    }

    /**
     * Queues the request and returns; the map goes to the API method unchanged.
     */
    public void getCCMSLimitTypes(Map<String, String> map){
        APIInterface apiInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<CCMSLimitTypesBean> call = apiInterface.getCCMSLimitTypes(map);
        call.enqueue(new Callback<CCMSLimitTypesBean>() {
            @Override
            public void onResponse(Call<CCMSLimitTypesBean> call, Response<CCMSLimitTypesBean> response) {
                try {
                    if (response.isSuccessful()) {
                        // For example, 200 with status "0" calls the success callback with the
                        // whole bean. 200 with status "9" calls failure with the body's message,
                        // and 200 with no body calls failure with the reason phrase.
                        if(response.body() != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")){
                            getCCMSLimitTypesCallbackHandler.onGetCCMSLimitTypesSuccess(response.body());

                        } else if(response.body() != null) {
                            getCCMSLimitTypesCallbackHandler.onGetCCMSLimitTypesFailure(response.body().getMessage(), false);
                        } else {
                            getCCMSLimitTypesCallbackHandler.onGetCCMSLimitTypesFailure(response.message(), false);
                        }

                    } else if(response != null && response.code() == 401) {
                        getCCMSLimitTypesCallbackHandler.onGetCCMSLimitTypesFailure("", true);
                    } else {
                        // Any other HTTP error reports response.message(), the reason phrase sent
                        // by the server.
                        getCCMSLimitTypesCallbackHandler.onGetCCMSLimitTypesFailure(response.message(), false);
                    }
                } catch (Exception e) {
                    getCCMSLimitTypesCallbackHandler.onGetCCMSLimitTypesFailure("Failed to connect to server please try !", false);
                }

            }

            @Override
            public void onFailure(Call<CCMSLimitTypesBean> call, Throwable t) {
                Log.e("login", "login failure " + t.getMessage());
                getCCMSLimitTypesCallbackHandler.onGetCCMSLimitTypesFailure("Failed to connect to server please try !", false);
            }
        });
    }
}
