/*
 * Loads the trip list for a caller-supplied value and status from the client keyed "asl" and
 * reports asynchronously to the listener set in the constructor. The reply body is taken as a raw
 * JsonElement. An array is parsed into trip records, while an object is read as a code and msg
 * failure, with 304 flagged separately.
 */
package com.ralrerel.iocl.networkcallhandler.telematics;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.TelematicsTripCallbackHandler;
import com.ralrerel.iocl.model.telematicsmodel.TelematicsGenericFailureResponse;
import com.ralrerel.iocl.model.telematicsmodel.TripListResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;
import com.ralrerel.iocl.utils.LogUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TelematicsTripNetworkCallHandler {

    TelematicsTripCallbackHandler listner;

    public TelematicsTripNetworkCallHandler(TelematicsTripCallbackHandler listner) {
        this.listner = listner;
    }

    /**
     * status is sent with the request and echoed back on every callback, success or failure, so
     * the listener can tell which status each answer belongs to.
     */
    public void tripList(String value, String status) {
        APIInterface apiService = APIClient.getClient("asl").create(APIInterface.class);
        Call<JsonElement> call = apiService.tripList(value, status);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        JsonElement json = response.body();
                        List<TripListResponse> tripListResponseList = null;
                        if (json instanceof JsonArray) {
                            // An empty array gives an empty list that still counts as success.
                            tripListResponseList = new Gson().fromJson(json, new TypeToken<List<TripListResponse>>() {
                            }.getType());
                            if (tripListResponseList != null) {
                                listner.onTripSuccess(tripListResponseList, status);
                            }
                        } else {
                            // A null body or a JSON primitive throws here and is reported by the
                            // catch with the connection failure text.
                            JsonObject respObj = json.getAsJsonObject();
                            TelematicsGenericFailureResponse telematicsGenericFailureResponse = new Gson().fromJson(respObj, TelematicsGenericFailureResponse.class);
                            if (telematicsGenericFailureResponse.getCode() == 304) {
                                // 304 alone is flagged true with an empty message; other codes
                                // carry the server msg.
                                listner.onTripFailure("", true, status);
                            } else
                                listner.onTripFailure(telematicsGenericFailureResponse.getMsg(), false, status);
                        }
                    } else {
                        // Non-2xx replies use the generic text without reading the error body.
                        listner.onTripFailure("Failed", false, status);
                    }
                } catch (Exception ex) {
                    listner.onTripFailure("Failed to connect to server please try !", false, status);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                LogUtils.errorLog("tripStatus", "tripStatus failure " + t.getMessage());
                listner.onTripFailure("Failed to connect to server please try !", false, status);
            }
        });
    }

}
