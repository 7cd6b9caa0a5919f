/*
 * Looks up a customer id for a vehicle number and crew id through the telematics API. It hands the
 * id, or a failure message and flag, to the listener set at construction. getCustomerIdApi
 * enqueues the request. The callback reports success only when the status is 200 and the body
 * carries a customer id. Every other case calls onVehicleIdAndCustomerIdCallBackFailure.
 */
package com.ralrerel.iocl.networkcallhandler.telematics;

import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.VehicleIdAndCustomerIdCallBackHandler;
import com.ralrerel.iocl.model.telematicsmodel.TelematicsGenericFailureResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;
import com.ralrerel.iocl.utils.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleAndCustomerIdNetworkCallbackHandler {

    private VehicleIdAndCustomerIdCallBackHandler listner;

    public VehicleAndCustomerIdNetworkCallbackHandler(VehicleIdAndCustomerIdCallBackHandler listner) {
        this.listner = listner;
    }

    public void getCustomerIdApi(String vehicleNoReq, String crewIdReq) {

        APIInterface api_interface = APIClient.getClient("asl").create(APIInterface.class);
        Call<TelematicsGenericFailureResponse> call_content = api_interface.getCustomerIdApi(vehicleNoReq, crewIdReq);
        call_content.enqueue(new Callback<TelematicsGenericFailureResponse>() {
            @Override
            public void onResponse(Call<TelematicsGenericFailureResponse> call, Response<TelematicsGenericFailureResponse> response) {

                try {

                    if (response.isSuccessful()) {
                        // A 2xx reply other than 200 counts as a failure here. A null body throws
                        // on getCustomerId and ends in the catch.
                        if (response != null && response.code() == 200 && response.body().getCustomerId() != null) {

                            LogUtils.errorLog("getCustomerIdApi", response.body().toString());
                            listner.getCustomerId(response.body().getCustomerId());
                        } else {

                            // The boolean flag is true only for body code 304, which is sent with
                            // an empty message. Other errors forward the server's msg with false.
                            if (response.body() != null && response.body().getCode() == 304) {
                                listner.onVehicleIdAndCustomerIdCallBackFailure("", true);
                            } else {
                                // If the body is null, reading msg throws, and the catch reports
                                // the connection message instead.
                                listner.onVehicleIdAndCustomerIdCallBackFailure(response.body().getMsg(), false);
                            }


                        }

                    } else {
                        // Non-2xx statuses discard any error body and report a plain "Failed".
                        listner.onVehicleIdAndCustomerIdCallBackFailure("Failed", false);

                    }
                } catch (Exception e) {

                    // Exceptions while handling the reply produce the same message as a network
                    // failure, so the listener cannot tell the two apart.
                    listner.onVehicleIdAndCustomerIdCallBackFailure("Failed to connect to server please try !", false);
                }


            }

            @Override
            public void onFailure(Call<TelematicsGenericFailureResponse> call, Throwable t) {
                // The failure is logged before the listener is told.
                LogUtils.errorLog("getCustomerIdApi", "getCustomerIdApi failure " + t.getMessage());
                listner.onVehicleIdAndCustomerIdCallBackFailure("Failed to connect to server please try !", false);
            }
        });
    }
}
