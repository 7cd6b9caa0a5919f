/*
 * Starts and ends a trip for a client and device pair through the client keyed "asl", reporting
 * outcomes asynchronously to one listener set in the constructor. Both methods read the reply the
 * same way. A 2xx reply whose body has msg equal to "SUCCESS" in any letter case is success, and a
 * code of 304 is a flagged failure with no message. Anything else is a failure carrying the server
 * msg or a fixed text. Start and end calls are independent, and nothing here checks that a trip
 * was started before it is ended.
 */
package com.ralrerel.iocl.networkcallhandler.telematics;

import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.StartAndCloseTripCallbackHandler;
import com.ralrerel.iocl.model.telematicsmodel.createtrip.CreateTripResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;
import com.ralrerel.iocl.utils.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartAndCloseTripNetworkCallHandler {

    StartAndCloseTripCallbackHandler listner;
    public StartAndCloseTripNetworkCallHandler(StartAndCloseTripCallbackHandler listner) {
        this.listner = listner;
    }

    public void startTrip(String clientID,String deviceID){
        APIInterface apiService = APIClient.getClient("asl").create(APIInterface.class);
        Call<CreateTripResponse> call = apiService.startTrip(clientID,deviceID);
        call.enqueue(new Callback<CreateTripResponse>() {
            @Override
            public void onResponse(Call<CreateTripResponse> call, Response<CreateTripResponse> response) {
                try {
                    LogUtils.errorLog("startTrip", String.valueOf(response.body()));
                    if (response.isSuccessful() && response.body()!=null) {
                        // Success depends on msg alone; a null msg throws here and the catch
                        // reports it as a connection failure.
                        if(response.body().getMsg().equalsIgnoreCase("SUCCESS")){
                            listner.onStartTripSuccess("Trip has been started");
                        } else if (response.body() != null && response.body().getCode() == 304) {
                            listner.onStartAndCloseTripFailure("", true);
                        } else {
                            // Other msg values, for example "FAILED", are shown to the listener as
                            // the failure text.
                            listner.onStartAndCloseTripFailure(response.body().getMsg(), false);
                        }
                    } else {
                        // Non-2xx replies and 2xx replies without a body both end here with the
                        // generic text.
                        listner.onStartAndCloseTripFailure("Failed", false);
                    }
                } catch (Exception ex) {
                    listner.onStartAndCloseTripFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                LogUtils.errorLog("tripStatus", "tripStatus failure " + t.getMessage());
                listner.onStartAndCloseTripFailure("Failed to connect to server please try !", false);
            }
        });
    }

    /**
     * Same reply handling as startTrip, against the end endpoint. Success passes the server's msg
     * instead of a fixed sentence, and failures share onStartAndCloseTripFailure with starting.
     */
    public void endTrip(String clientID,String deviceID){
        APIInterface apiService = APIClient.getClient("asl").create(APIInterface.class);
        Call<CreateTripResponse> call = apiService.endTrip(clientID,deviceID);
        call.enqueue(new Callback<CreateTripResponse>() {
            @Override
            public void onResponse(Call<CreateTripResponse> call, Response<CreateTripResponse> response) {
                try {
                    LogUtils.errorLog("startTrip", String.valueOf(response.body()));
                    if (response.isSuccessful() && response.body()!=null) {
                        if(response.body().getMsg().equalsIgnoreCase("SUCCESS")){
                            listner.onCloseTripSuccess(response.body().getMsg());
                        } else if (response.body() != null && response.body().getCode() == 304) {
                            listner.onStartAndCloseTripFailure("", true);
                        } else {
                            listner.onStartAndCloseTripFailure(response.body().getMsg(), false);
                        }
                    } else {
                        listner.onStartAndCloseTripFailure("Failed", false);
                    }
                } catch (Exception ex) {
                    listner.onStartAndCloseTripFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                LogUtils.errorLog("tripStatus", "tripStatus failure " + t.getMessage());
                listner.onStartAndCloseTripFailure("Failed to connect to server please try !", false);
            }
        });
    }
}
