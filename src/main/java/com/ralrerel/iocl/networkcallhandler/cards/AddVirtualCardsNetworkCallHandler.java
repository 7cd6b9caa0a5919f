/*
 * Sends the add-virtual-card request map to the server asynchronously and reports the outcome
 * through the handler given at construction. The result is either a success carrying the parsed
 * response or a failure carrying a message and a flag. A new API interface and call are built on
 * each invocation, so the only state the instance holds is the handler reference, and it can be
 * reused for later requests.
 */
package com.ralrerel.iocl.networkcallhandler.cards;

import android.util.Log;

import com.ralrerel.iocl.interfaces.networkcallbackhandler.cards.AddVirtualCardsCallbackHandler;
import com.ralrerel.iocl.model.Cards.AddVirtualCardResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddVirtualCardsNetworkCallHandler {

    AddVirtualCardsCallbackHandler addVirtualCardsCallbackHandler;

    public AddVirtualCardsNetworkCallHandler(AddVirtualCardsCallbackHandler addVirtualCardsCallbackHandler) {
        this.addVirtualCardsCallbackHandler = addVirtualCardsCallbackHandler;
    }

    /**
     * Returns at once after queueing the call, and results arrive later through the callback
     * below.
     */
    public void addVirtualCards(Map<String, String> map){
        APIInterface apiInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<AddVirtualCardResponse> call = apiInterface.addVirtualCards(map);
        call.enqueue(new Callback<AddVirtualCardResponse>() {
            @Override
            public void onResponse(Call<AddVirtualCardResponse> call, Response<AddVirtualCardResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // An HTTP 2xx is not enough for success: the body's status code must also
                        // equal "0", ignoring case. For example, 200 with status "0" goes to
                        // success, while 200 with status "5" goes to failure with the server's own
                        // message. A null status code throws and lands in the catch below.
                        if(response.body() != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")){
                            addVirtualCardsCallbackHandler.onAddVirtualCardsSuccess(response.body());

                        } else if(response.body() != null) {
                            addVirtualCardsCallbackHandler.onAddVirtualCardsFailure(response.body().getMessage(), false);
                        } else {
                            addVirtualCardsCallbackHandler.onAddVirtualCardsFailure(response.message(), false);
                        }

                    } else if(response != null && response.code() == 401) {
                        addVirtualCardsCallbackHandler.onAddVirtualCardsFailure("", true);
                    } else {
                        addVirtualCardsCallbackHandler.onAddVirtualCardsFailure(response.message(), false);
                    }
                } catch (Exception e) {
                    addVirtualCardsCallbackHandler.onAddVirtualCardsFailure("Failed to connect to server please try !", false);
                }

            }

            @Override
            public void onFailure(Call<AddVirtualCardResponse> call, Throwable t) {
                Log.e("login", "addVirtualCards" + t.getMessage());
                addVirtualCardsCallbackHandler.onAddVirtualCardsFailure("Failed to connect to server please try !", false);
            }
        });
    }
}
