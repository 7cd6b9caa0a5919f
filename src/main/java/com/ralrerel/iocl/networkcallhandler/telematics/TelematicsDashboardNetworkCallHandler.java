/*
 * Fetches trip status and vehicle status for a caller-supplied value from the client keyed "asl"
 * and reports each result asynchronously to the one dashboard listener set in the constructor.
 * Both methods decide the outcome from the code field of the reply body. A null code means the
 * body is the status data, 304 is a flagged failure with an empty message, and any other code
 * passes the server msg. Transport errors and exceptions during handling both become the same
 * fixed connection-failure text.
 */
package com.ralrerel.iocl.networkcallhandler.telematics;

import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.TelematicsDashboardCallbackHandler;
import com.ralrerel.iocl.model.telematicsmodel.TripStatusResponse;
import com.ralrerel.iocl.model.telematicsmodel.VehicleStatusResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;
import com.ralrerel.iocl.utils.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TelematicsDashboardNetworkCallHandler {

    TelematicsDashboardCallbackHandler listner;

    public TelematicsDashboardNetworkCallHandler(TelematicsDashboardCallbackHandler listner) {
        this.listner = listner;
    }

    public void tripStatus(String value) {
        APIInterface apiService = APIClient.getClient("asl").create(APIInterface.class);
        Call<TripStatusResponse> call = apiService.tripStatus(value);
        call.enqueue(new Callback<TripStatusResponse>() {
            @Override
            public void onResponse(Call<TripStatusResponse> call, Response<TripStatusResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // A body that carries no code is the data case; any code at all marks a
                        // server-side condition rather than data.
                        if (response.body() != null && response.body().getCode() == null) {
                            listner.onTripStatusSuccess(response.body());
                        } else if (response.body() != null && response.body().getCode() == 304) {
                            listner.onTripStatusFailure("", true);
                        } else {
                            // A 2xx reply with a null body falls through to here and throws on
                            // getMsg, so the catch reports it as a connection failure.
                            listner.onTripStatusFailure(response.body().getMsg(), false);
                        }
                    } else {
                        // Non-2xx replies get the generic text without reading the error body.
                        listner.onTripStatusFailure("Failed", false);
                    }
                } catch (Exception ex) {
                    listner.onTripStatusFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(Call<TripStatusResponse> call, Throwable t) {
                LogUtils.errorLog("tripStatus", "tripStatus failure " + t.getMessage());
                listner.onTripStatusFailure("Failed to connect to server please try !", false);
            }
        });
    }

    /**
     * Mirrors tripStatus for the vehicle endpoint, with the same code rules feeding the vehicle
     * success and failure callbacks.
     */
    public void vehicleStatus(String value) {
        APIInterface apiService = APIClient.getClient("asl").create(APIInterface.class);
        Call<VehicleStatusResponse> call = apiService.vehicleStatus(value);
        call.enqueue(new Callback<VehicleStatusResponse>() {
            @Override
            public void onResponse(Call<VehicleStatusResponse> call, Response<VehicleStatusResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getCode() == null) {
                            listner.onVehicleStatusSuccess(response.body());
                        } else if (response.body() != null && response.body().getCode() == 304) {
                            listner.onVehicleStatusFailure("", true);
                        } else {
                            listner.onVehicleStatusFailure(response.body().getMsg(), false);
                        }
                    } else {
                        listner.onVehicleStatusFailure("Failed", false);
                    }
                } catch (Exception ex) {
                    listner.onVehicleStatusFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(Call<VehicleStatusResponse> call, Throwable t) {
                LogUtils.errorLog("vehicleStatus", "vehicleStatus failure " + t.getMessage());
                listner.onVehicleStatusFailure("Failed to connect to server please try !", false);
            }
        });
    }
}
