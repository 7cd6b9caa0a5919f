/*
 * Reverse-geocodes positions by posting a caller-built JSON object to the endpoint on the client
 * keyed "searchoutlet" and taking the list of location results from the reply.
 * getRealTimeDetailsListWithAddressOnUI returns that list straight to its caller.
 * getRealTimeDetailsListWithAddress enqueues the same request and reports through the callback
 * handler set in the constructor. Each call builds a fresh service, so the class keeps no state
 * beyond that handler.
 */
package com.ralrerel.iocl.networkcallhandler.telematics;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.ReverseGeoTaggingNetworkCallbackHandler;
import com.ralrerel.iocl.model.reversegeotagging.LocationiqreversegeoMain;
import com.ralrerel.iocl.model.reversegeotagging.locationResponseArr;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReverseGeoTaggingNetworkCallHandler {

    //Creating Interface variable
    ReverseGeoTaggingNetworkCallbackHandler reverseGeoTaggingNetworkCallbackHandler;

    //Constructor
    public ReverseGeoTaggingNetworkCallHandler(ReverseGeoTaggingNetworkCallbackHandler reverseGeoTaggingNetworkCallbackHandler) {
        this.reverseGeoTaggingNetworkCallbackHandler = reverseGeoTaggingNetworkCallbackHandler;
    }

    /**
     * execute() blocks the calling thread until the response arrives, so run this off the Android
     * main thread. Returns null if the request throws IOException or the reply has no body (a
     * non-2xx status).
     */
    public List<locationResponseArr> getRealTimeDetailsListWithAddressOnUI(JsonObject object) throws IOException {
        List<locationResponseArr> realTimeDetailsResponceList = null;
        try {
            APIInterface apiService = APIClient.getClient("searchoutlet").create(APIInterface.class);
            Call<LocationiqreversegeoMain> call = apiService.reverseGeoTaggingAPI(object);
            Response<LocationiqreversegeoMain> response = call.execute();
            if (response.body() != null) {
                // A body whose location list is null still returns null, so a null result does not
                // by itself mean a network error.
                realTimeDetailsResponceList = response.body().getLocationResponseArr();
            }
        } catch (IOException e) {
        }
        return realTimeDetailsResponceList;
    }

    public void getRealTimeDetailsListWithAddress(JsonObject object) {
        APIInterface apiService = APIClient.getClient("searchoutlet").create(APIInterface.class);
        Call<LocationiqreversegeoMain> call = apiService.reverseGeoTaggingAPI(object);
        call.enqueue(new Callback<LocationiqreversegeoMain>() {
            @Override
            public void onResponse(Call<LocationiqreversegeoMain> call, Response<LocationiqreversegeoMain> response) {
                try {
                    if (response.isSuccessful()) {
                        // An absent or empty list is treated as failure, so onSuccessReverseGeoTag
                        // only ever sees a body with at least one location. The message passed in
                        // that case is the HTTP status text of a 2xx reply.
                        if (response.body() != null && response.body().getLocationResponseArr() != null && !response.body().getLocationResponseArr().isEmpty()) {
                            reverseGeoTaggingNetworkCallbackHandler.onSuccessReverseGeoTag(response.body());
                        } else {
                            reverseGeoTaggingNetworkCallbackHandler.onFailureReverseGeoTag(response.message());
                        }
                    } else {
                        reverseGeoTaggingNetworkCallbackHandler.onFailureReverseGeoTag(response.message());
                    }
                } catch (Exception e) {
                    // This also catches exceptions thrown from inside the handler's own callbacks,
                    // and the message forwarded may be null.
                    reverseGeoTaggingNetworkCallbackHandler.onFailureReverseGeoTag(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<LocationiqreversegeoMain> call, Throwable t) {
                // Connection errors and response-conversion errors arrive here, with the
                // throwable's message passed on unchanged.
                reverseGeoTaggingNetworkCallbackHandler.onFailureReverseGeoTag(t.getMessage());
            }
        });
    }
}
