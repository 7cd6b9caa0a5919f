/*
 * Fetches the customer's card list asynchronously from a request map and hands the result to a
 * callback handler given at construction. A reply counts as success only when it is HTTP 2xx and
 * the body's status code is "0". Every other outcome becomes a failure with a message, and the
 * boolean flag is set only for HTTP 401. The handler is the only state the instance keeps, and
 * each request builds its own API client call.
 */
package com.ralrerel.iocl.networkcallhandler.cards;

import android.util.Log;

import com.ralrerel.iocl.interfaces.networkcallbackhandler.cards.CardsNetworkCallbackHandler;
import com.ralrerel.iocl.model.Cards.GetCardsListBean;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerAllCardsNetworkCallHandler {
    CardsNetworkCallbackHandler cardsNetworkCallbackHandler;

    public CustomerAllCardsNetworkCallHandler(CardsNetworkCallbackHandler cardsNetworkCallbackHandler) {
        this.cardsNetworkCallbackHandler = cardsNetworkCallbackHandler;
    }


    /**
     * Non-blocking; the map is passed straight to the API method, so the caller must fill in every
     * field the endpoint needs.
     */
    public void getCustomerAllCards(Map<String, String> map){
        APIInterface apiInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<GetCardsListBean> call = apiInterface.getCustomerAllCards(map);
        call.enqueue(new Callback<GetCardsListBean>() {
            @Override
            public void onResponse(Call<GetCardsListBean> call, Response<GetCardsListBean> response) {
                try {
                    if (response.isSuccessful()) {
                        // Success requires a non-null body with status "0". A body with any other
                        // status sends the body's message instead, and a missing body sends the
                        // HTTP reason phrase.
                        if(response.body() != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")){
                            cardsNetworkCallbackHandler.onGetCustomerAllCardsSuccess(response.body());

                        } else if(response.body() != null) {
                            cardsNetworkCallbackHandler.onGetCustomerAllCardsFailure(response.body().getMessage(), false);
                        } else {
                            cardsNetworkCallbackHandler.onGetCustomerAllCardsFailure(response.message(), false);
                        }

                    } else if(response != null && response.code() == 401) {
                        cardsNetworkCallbackHandler.onGetCustomerAllCardsFailure("", true);
                    } else {
                        cardsNetworkCallbackHandler.onGetCustomerAllCardsFailure(response.message(), false);
                    }
                } catch (Exception e) {
                    cardsNetworkCallbackHandler.onGetCustomerAllCardsFailure("Failed to connect to server please try !", false);
                }

            }

            @Override
            public void onFailure(Call<GetCardsListBean> call, Throwable t) {
                Log.e("login", "login failure " + t.getMessage());
                cardsNetworkCallbackHandler.onGetCustomerAllCardsFailure("Failed to connect to server please try !", false);
            }
        });
    }
}
