/*
 * Wraps three asynchronous telematics calls, fetching crew, fetching vehicles and creating a trip,
 * and reports each to the one listener passed in. The crew and vehicle calls take a full URL and
 * receive raw JSON, so their callbacks check its shape. An array is parsed into a list of CrewData
 * or VehicleData, and any other shape is read as a TelematicsGenericFailureResponse. Trip creation
 * sends a CreateTripRequest for a customer and vehicle id and decides success from the response
 * msg. Every failure callback carries a message and a flag that is true only for server code 304,
 * which comes with an empty message.
 */
package com.ralrerel.iocl.networkcallhandler.telematics;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.VehicleNumberAndDriverNameCallBackHandler;
import com.ralrerel.iocl.model.telematicsmodel.CrewData;
import com.ralrerel.iocl.model.telematicsmodel.TelematicsGenericFailureResponse;
import com.ralrerel.iocl.model.telematicsmodel.VehicleData;
import com.ralrerel.iocl.model.telematicsmodel.createtrip.CreateTripRequest;
import com.ralrerel.iocl.model.telematicsmodel.createtrip.CreateTripResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;
import com.ralrerel.iocl.utils.LogUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleNumberAndDriverNameNetworkCallBackhandler {

    /**
     * This field is public and not final, so it can be replaced between calls. Each callback reads
     * it when the response arrives, not when the request was made.
     */
    public VehicleNumberAndDriverNameCallBackHandler listner;

    public VehicleNumberAndDriverNameNetworkCallBackhandler(VehicleNumberAndDriverNameCallBackHandler listner) {
        this.listner = listner;
    }

    public void getCrewApi(String url) {


        APIInterface api_interface = APIClient.getClient("asl").create(APIInterface.class);

        Call<JsonElement> call_content = api_interface.crewAPi(url);
        call_content.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                try {

                    // The body is logged before isSuccessful is checked. A null body is logged
                    // as "null".
                    LogUtils.errorLog("getCrewApi", String.valueOf(response.body()));

                    if (response.isSuccessful()) {

                        JsonElement element = response.body();

                        // The JSON shape picks the path. An array is the success payload, and
                        // anything else is treated as an error object.
                        if (element instanceof JsonArray) {

                            // Gson parses with a TypeToken so the generic List<CrewData> type
                            // survives erasure. If the result is null, the listener gets no
                            // callback at all.
                            List<CrewData> driverList = new Gson().fromJson(response.body(), new TypeToken<List<CrewData>>(){}.getType());
                            if (driverList != null) {
                                listner.getCrewResponse(driverList);
                            }

                        } else {

                            // A null body reaches this line, and so does a primitive or JSON-null
                            // element. Each of these throws on getAsJsonObject and ends in the
                            // catch with the connection message.
                            TelematicsGenericFailureResponse failureResponse = new Gson().fromJson(element.getAsJsonObject(), TelematicsGenericFailureResponse.class);

                            // A code of 304 is reported with an empty message and the flag set to
                            // true. Any other code forwards the server's msg with false.
                            if (failureResponse.getCode() == 304) {
                                listner.getCrewFailureResponse("",true);
                            }else {
                                listner.getCrewFailureResponse(failureResponse.getMsg(),false);
                            }

                        }


                    } else {
                        // Non-2xx statuses discard any error body and report a plain "Failed".
                        listner.getCrewFailureResponse("Failed",false);
                    }

                } catch (Exception e) {

                    listner.getCrewFailureResponse("Failed to connect to server please try !",false);
                }



            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // This is logged under the tag tripStatus, the same tag the vehicles failure uses.
                LogUtils.errorLog("tripStatus", "getCrewApi failure " + t.getMessage());
                listner.getCrewFailureResponse("Failed to connect to server please try !",false);
            }
        });
    }

    /**
     * Follows the same shape-based parsing as getCrewApi, with VehicleData and the vehicle
     * callbacks in place of the crew ones.
     */
    public void getVehiclesApi(String url) {

        APIInterface api_interface = APIClient.getClient("asl").create(APIInterface.class);

        Call<JsonElement> call_content = api_interface.vehicleApi(url);
        call_content.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                try {

                    LogUtils.errorLog("getVehiclesApi", String.valueOf(response.body()));

                    if (response.isSuccessful()) {

                        JsonElement element = response.body();

                        if (element instanceof JsonArray) {

                            // As with the crew list, a null list from Gson means the listener is
                            // never called.
                            List<VehicleData> vehicleList = new Gson().fromJson(response.body(), new TypeToken<List<VehicleData>>(){}.getType());
                            if (vehicleList != null) {
                                listner.getVehiclesResponse(vehicleList);
                            }

                        } else {

                            // A null, primitive or JSON-null body throws on getAsJsonObject and is
                            // reported by the catch with the connection message.
                            TelematicsGenericFailureResponse failureResponse = new Gson().fromJson(element.getAsJsonObject(), TelematicsGenericFailureResponse.class);
                            if (failureResponse.getCode() == 304) {
                                listner.getVehiclesFailureResponse("",true);

                            }else {

                                listner.getVehiclesFailureResponse(failureResponse.getMsg(),false);
                            }
                        }


                    } else {
                        listner.getVehiclesFailureResponse("Failed",false);
                    }

                } catch (Exception e) {

                    // Parsing errors, such as an array whose items do not match VehicleData, end
                    // here with the network-failure text.
                    listner.getVehiclesFailureResponse("Failed to connect to server please try !",false);
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                LogUtils.errorLog("tripStatus", "getVehiclesApi failure " + t.getMessage());
                listner.getVehiclesFailureResponse("Failed to connect to server please try !",false);
            }
        });
    }

    /**
     * The customer and vehicle ids are passed as separate arguments next to the request body, and
     * the API interface decides where they go in the request.
     */
    public void createTripApi(String customerId, String vehicleId, CreateTripRequest createTripRequest) {

        APIInterface api_interface = APIClient.getClient("asl").create(APIInterface.class);
        Call<CreateTripResponse> call_content = api_interface.createTrip(customerId, vehicleId, createTripRequest);

        call_content.enqueue(new Callback<CreateTripResponse>() {
            @Override
            public void onResponse(Call<CreateTripResponse> call, Response<CreateTripResponse> response) {

                try {

                    // Trip creation logs under the getVehiclesApi tag, so its output is mixed with
                    // the vehicle call's entries in the log.
                    LogUtils.errorLog("getVehiclesApi", String.valueOf(response.body()));

                    if (response.isSuccessful() && response.body() != null) {
                        // Success depends only on msg, compared without regard to case, so
                        // "success" also passes. A null msg throws and is reported as a connection
                        // failure.
                        if (response.body().getMsg().equalsIgnoreCase("SUCCESS")) {
                            listner.createResponseSuccess(response.body().getMsg());
                        }else {

                            // The body is already known to be non-null here, so only the code
                            // matters. A code of 304 gives an empty message with true, and any
                            // other code forwards msg with false.
                            if (response.body()!=null&&response.body().getCode()==304){
                               listner.createResponseFailure("",true);
                            }else {
                                listner.createResponseFailure(response.body().getMsg(),false);
                            }

                        }
                    } else {
                        // This branch handles non-2xx statuses and 2xx replies that have no body.
                        listner.createResponseFailure("Failed",false);


                    }

                } catch (Exception e) {

                    listner.createResponseFailure("Failed to connect to server please try !",false);
                }

            }

            @Override
            public void onFailure(Call<CreateTripResponse> call, Throwable t) {

                // Nothing is logged here, unlike the other network failures in this file. The
                // message matches the one used in the catch above.
                listner.createResponseFailure("Failed to connect to server please try !",false);
            }
        });


    }
}
