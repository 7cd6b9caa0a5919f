/*
 * Fetches real-time device details from the client keyed "asl" and turns the loosely typed JSON
 * reply into a list of records. The endpoint answers with either a JSON array of records or a JSON
 * object holding a code and msg. Both fetch methods therefore take the body as a raw JsonElement
 * and branch on its shape before parsing with Gson. Which listener receives the result depends on
 * the constructor used, and each fetch method talks to only one of them. Two static helpers parse
 * JSON text into lists independently of any instance.
 */
package com.ralrerel.iocl.networkcallhandler.telematics;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.TelematicsListCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.TelematicsMapCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.TelematicsAllDevicesGraphQlCallbackHandler;
import com.ralrerel.iocl.model.telematicsmodel.RealTimeDetailsResponce;
import com.ralrerel.iocl.model.telematicsmodel.TelematicsGenericFailureResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;
import com.ralrerel.iocl.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TelematicsMapNetworkCallHandler {

    /**
     * Each constructor fills exactly one of these three fields and leaves the others null. An
     * instance made with the map listener must therefore only call realTimeDetails, and one made
     * with the list listener only realTimeDetailsList.
     */
    TelematicsMapCallbackHandler listner;
    TelematicsListCallbackHandler listnerList;
    TelematicsAllDevicesGraphQlCallbackHandler graphQlCallbackHandler;

    public TelematicsMapNetworkCallHandler(TelematicsMapCallbackHandler listner) {
        this.listner = listner;
    }

    public TelematicsMapNetworkCallHandler(TelematicsListCallbackHandler listnerList) {
        this.listnerList = listnerList;
    }
    public TelematicsMapNetworkCallHandler(TelematicsAllDevicesGraphQlCallbackHandler graphQlCallbackHandler) {
        this.graphQlCallbackHandler = graphQlCallbackHandler;
    }

    /**
     * Returns a fixed-size list backed by the parsed array; e.g. "[3,5]" with Integer[].class
     * gives [3, 5]. Malformed text throws JsonSyntaxException, and null input makes Gson return
     * null, so Arrays.asList throws.
     */
    public static <T> List<T> stringToArray(String s, Class<T[]> clazz) {
        T[] arr = new Gson().fromJson(s, clazz);
        return Arrays.asList(arr);
    }

    /**
     * Parses JSON text into a list of real-time records. Malformed text is swallowed and the
     * initial empty list is returned, while null input yields null, so callers may get null, an
     * empty list or the parsed result.
     */
    public static List<RealTimeDetailsResponce> getsavedMenuItems(String jsonMenuItems) {
        ArrayList<RealTimeDetailsResponce> savedMenuList = new ArrayList<>();
        try {
            savedMenuList = new Gson().fromJson(jsonMenuItems, new TypeToken<ArrayList<RealTimeDetailsResponce>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
        }
        return savedMenuList;
    }


    /**
     * Requests details for value and routes every outcome to listnerList, which is null unless the
     * list-listener constructor was used.
     */
    public void realTimeDetailsList(String value) {
        APIInterface apiService = APIClient.getClient("asl").create(APIInterface.class);
        Call<JsonElement> call = apiService.hitRealTimeDetails(value);

        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {

                        JsonElement json = response.body();
                        List<RealTimeDetailsResponce> realTimeDetailsResponceList = null;
                        if (json instanceof JsonArray) {
                            // An empty array [] still parses to an empty list and reaches
                            // onRealTimeListDetailsSuccess, so the listener must handle zero
                            // records.
                            realTimeDetailsResponceList = new Gson().fromJson(json, new TypeToken<List<RealTimeDetailsResponce>>() {
                            }.getType());
                            if (realTimeDetailsResponceList != null) {
                                listnerList.onRealTimeListDetailsSuccess(realTimeDetailsResponceList);
                            }
                        } else {
                            // Any body that is not an array is read as an object. A null body or a
                            // JSON primitive throws here, and the catch turns it into the
                            // connection failure text.
                            JsonObject respObj = json.getAsJsonObject();
                            TelematicsGenericFailureResponse telematicsGenericFailureResponse = new Gson().fromJson(respObj, TelematicsGenericFailureResponse.class);
                            // Code 304 is the one failure sent with an empty message and the flag
                            // true; other codes pass the server msg with false.
                            if (telematicsGenericFailureResponse.getCode() == 304) {
                                listnerList.onRealTimeListDetailsFailure("", true);
                            } else
                                listnerList.onRealTimeListDetailsFailure(telematicsGenericFailureResponse.getMsg(), false);
                        }
                    } else {
                        listnerList.onRealTimeListDetailsFailure("Failed", false);
                    }
                } catch (Exception ex) {
                    listnerList.onRealTimeListDetailsFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                LogUtils.errorLog("realTimeDetailsList failure ", t.getMessage());
                listnerList.onRealTimeListDetailsFailure("Failed to connect to server please try !", false);
            }

        });
    }

    /**
     * Same request and parsing as realTimeDetailsList, but it reports to listner, which only the
     * map-listener constructor sets.
     */
    public void realTimeDetails(String value) {
        APIInterface apiService = APIClient.getClient("asl").create(APIInterface.class);
        Call<JsonElement> call = apiService.hitRealTimeDetails(value);

        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        JsonElement json = response.body();
                        List<RealTimeDetailsResponce> realTimeDetailsResponceList = null;
                        if (json instanceof JsonArray) {
                            realTimeDetailsResponceList = new Gson().fromJson(json, new TypeToken<List<RealTimeDetailsResponce>>() {
                            }.getType());
                            if (realTimeDetailsResponceList != null) {
                                listner.onRealTimeDetailsSuccess(realTimeDetailsResponceList);
                            }
                        } else {
                            JsonObject respObj = json.getAsJsonObject();
                            TelematicsGenericFailureResponse telematicsGenericFailureResponse = new Gson().fromJson(respObj, TelematicsGenericFailureResponse.class);
                            if (telematicsGenericFailureResponse.getCode() == 304) {
                                listner.onRealTimeDetailsFailure("", true);
                            } else
                                listner.onRealTimeDetailsFailure(telematicsGenericFailureResponse.getMsg(), false);
                        }
                    } else {
                        listner.onRealTimeDetailsFailure("Failed", false);
                    }
                } catch (Exception ex) {
                    listner.onRealTimeDetailsFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                LogUtils.errorLog("RealTimeDetailsResponce failure ", t.getMessage());
                listner.onRealTimeDetailsFailure("Failed to connect to server please try !", false);
            }

        });
    }
}
