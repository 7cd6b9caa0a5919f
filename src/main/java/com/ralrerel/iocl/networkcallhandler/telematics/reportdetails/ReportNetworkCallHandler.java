/*
 * Requests tabular reports from a REST service through Retrofit and hands each outcome to the
 * ReportCallbackHandler given at construction. Each of the four public methods builds a service
 * proxy from the "psl" client, enqueues an asynchronous call with the same four arguments, and
 * parses the reply the same way. The methods differ only in which APIInterface endpoint they call
 * and in their log tag. A non-empty JSON array is turned into a String[][] by TableParser and
 * passed to onReportSuccess, while every other path calls onReportFailure with a message and a
 * boolean flag. The listener is the only shared state, and results arrive later through callbacks,
 * not as return values.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.reportdetails;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.reportdetails.ReportCallbackHandler;
import com.ralrerel.iocl.model.telematicsmodel.TelematicsGenericFailureResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.verticalhorizentaltable.TableParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportNetworkCallHandler {

    /**
     * Receives every outcome of the requests started below. It is set in the constructor and
     * shared by all four methods, so results from overlapping calls all reach the same listener.
     */
    ReportCallbackHandler listner;

    public ReportNetworkCallHandler(ReportCallbackHandler listner) {
        this.listner = listner;
    }

    /**
     * Returns at once after queuing the request, and the table or failure message arrives later
     * through listner. The id and date arguments are passed to the endpoint unchanged, with no
     * checks here.
     */
    public void kMTravelledReports(String uniqueId, String fromDate, String toDate , String clientloginId) {
        // A new service proxy is created from the "psl" client on every call rather than kept in a
        // field.
        APIInterface apiInterface = APIClient.getClient("psl").create(APIInterface.class);
        Call<JsonElement> call = apiInterface.kMTravelledReports(uniqueId, fromDate, toDate, clientloginId);
        // enqueue runs the HTTP exchange asynchronously. onResponse handles any reply from the
        // server, while onFailure handles the cases where no usable response was obtained, such as
        // a connection error.
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                // The try covers the whole parse. A null body, a JSON primitive where an object is
                // expected, or an exception thrown by TableParser or by the listener all end in
                // the generic connection message in the catch.
                try {
                    // Non-2xx status codes go straight to the plain "Failed" message, and the
                    // error body is never read.
                    if (response.isSuccessful()) {
                        JsonElement jsonElement=response.body();
                        // A JSON array is treated as report data, and anything else is read as an
                        // error object. A null body fails this instanceof test and reaches the
                        // else branch, where getAsJsonObject throws into the catch.
                        if (jsonElement instanceof JsonArray) {
                            JsonArray jsonArray = jsonElement.getAsJsonArray();
                            // An empty array such as [] is reported as "Failed" rather than as an
                            // empty table.
                            if (jsonArray.size() > 0) {
                                // The array is serialised back to text because TableParser takes a
                                // JSON string. A null matrix is reported as "Failed", the same as
                                // an empty array.
                                String[][] stringMatrix = TableParser.getStringMatrix(jsonElement.toString());
                                if (stringMatrix!=null){
                                listner.onReportSuccess(stringMatrix);}else {
                                    listner.onReportFailure("Failed", false);
                                }
                            } else {
                                listner.onReportFailure("Failed", false);
                            }
                        } else {
                            Gson gson = new Gson();
                            // The non-array object is mapped onto
                            // TelematicsGenericFailureResponse, which supplies the code and
                            // message checked below.
                            TelematicsGenericFailureResponse TGFR = gson.fromJson(jsonElement.getAsJsonObject(), TelematicsGenericFailureResponse.class);
                            // Code 304 is passed on with an empty message and the flag set to
                            // true, which is the only path that sets the flag. Any other code
                            // forwards the server's own message with the flag false.
                            if (TGFR.getCode() == 304) {
                                listner.onReportFailure("", true);
                            } else {
                                listner.onReportFailure(TGFR.getMsg(), false);
                            }
                        }
                    } else {
                        listner.onReportFailure("Failed", false);
                    }
                } catch (Exception e) {
                    // The catch uses the same text as onFailure, so the listener cannot tell a
                    // parsing exception from a network failure.
                    listner.onReportFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // The throwable's message is logged under a per-report tag before the generic
                // message goes to the listener.
                LogUtils.errorLog("KMTravelledReports", "KMTravelledReports failure " + t.getMessage());
                listner.onReportFailure("Failed to connect to server please try !", false);
            }
        });
    }

    /**
     * Same flow as kMTravelledReports, but it calls the engineHoursReports endpoint. The response
     * handling below is a copy of the first method, so any change to the parsing rules has to be
     * repeated in all four methods to keep them consistent.
     */
    public void engineHoursReports(String uniqueId, String fromDate, String toDate,String clientloginId) {
        APIInterface apiInterface = APIClient.getClient("psl").create(APIInterface.class);
        Call<JsonElement> call = apiInterface.engineHoursReports(uniqueId, fromDate, toDate, clientloginId);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        JsonElement jsonElement=response.body();
                        if (jsonElement instanceof JsonArray) {
                            JsonArray jsonArray = jsonElement.getAsJsonArray();
                            if (jsonArray.size() > 0) {
                                String[][] stringMatrix = TableParser.getStringMatrix(jsonElement.toString());
                                if (stringMatrix!=null){
                                    listner.onReportSuccess(stringMatrix);}else {
                                    listner.onReportFailure("Failed", false);
                                }
                            } else {
                                listner.onReportFailure("Failed", false);
                            }
                        } else {
                            Gson gson = new Gson();
                            TelematicsGenericFailureResponse TGFR = gson.fromJson(jsonElement.getAsJsonObject(), TelematicsGenericFailureResponse.class);
                            // As in the other methods, code 304 yields an empty message with the
                            // flag true.
                            if (TGFR.getCode() == 304) {
                                listner.onReportFailure("", true);
                            } else {
                                listner.onReportFailure(TGFR.getMsg(), false);
                            }
                        }
                    } else {
                        listner.onReportFailure("Failed", false);
                    }
                } catch (Exception e) {
                    listner.onReportFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // Each report type logs under its own tag, so failures can be told apart in the
                // log.
                LogUtils.errorLog("EngineHoursReports", "EngineHoursReports failure " + t.getMessage());
                listner.onReportFailure("Failed to connect to server please try !", false);
            }
        });
    }

    /**
     * Overspeed variant, with identical arguments and parsing; it differs only in the endpoint and
     * the log tag.
     */
    public void overspeedReports(String uniqueId, String fromDate, String toDate,String clientloginId) {
        APIInterface apiInterface = APIClient.getClient("psl").create(APIInterface.class);
        Call<JsonElement> call = apiInterface.overspeedReports(uniqueId, fromDate, toDate, clientloginId);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        JsonElement jsonElement=response.body();
                        if (jsonElement instanceof JsonArray) {
                            JsonArray jsonArray = jsonElement.getAsJsonArray();
                            if (jsonArray.size() > 0) {
                                String[][] stringMatrix = TableParser.getStringMatrix(jsonElement.toString());
                                if (stringMatrix!=null){
                                    listner.onReportSuccess(stringMatrix);}else {
                                    listner.onReportFailure("Failed", false);
                                }
                            } else {
                                listner.onReportFailure("Failed", false);
                            }
                        } else {
                            Gson gson = new Gson();
                            TelematicsGenericFailureResponse TGFR = gson.fromJson(jsonElement.getAsJsonObject(), TelematicsGenericFailureResponse.class);
                            if (TGFR.getCode() == 304) {
                                listner.onReportFailure("", true);
                            } else {
                                listner.onReportFailure(TGFR.getMsg(), false);
                            }
                        }
                    } else {
                        listner.onReportFailure("Failed", false);
                    }
                } catch (Exception e) {
                    listner.onReportFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                LogUtils.errorLog("OverspeedReports", "OverspeedReports failure " + t.getMessage());
                listner.onReportFailure("Failed to connect to server please try !", false);
            }
        });
    }

    /**
     * Stoppage variant with the same contract; its log tag is written in lowercase, unlike the
     * other three.
     */
    public void stoppageReports(String uniqueId, String fromDate, String toDate,String clientloginId) {
        APIInterface apiInterface = APIClient.getClient("psl").create(APIInterface.class);
        Call<JsonElement> call = apiInterface.stoppageReports(uniqueId, fromDate, toDate, clientloginId);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                try {
                    if (response.isSuccessful()) {
                        JsonElement jsonElement=response.body();
                        if (jsonElement instanceof JsonArray) {
                            JsonArray jsonArray = jsonElement.getAsJsonArray();
                            if (jsonArray.size() > 0) {
                                String[][] stringMatrix = TableParser.getStringMatrix(jsonElement.toString());
                                if (stringMatrix!=null){
                                    listner.onReportSuccess(stringMatrix);}else {
                                    listner.onReportFailure("Failed", false);
                                }
                            } else {
                                listner.onReportFailure("Failed", false);
                            }
                        } else {
                            Gson gson = new Gson();
                            TelematicsGenericFailureResponse TGFR = gson.fromJson(jsonElement.getAsJsonObject(), TelematicsGenericFailureResponse.class);
                            if (TGFR.getCode() == 304) {
                                listner.onReportFailure("", true);
                            } else {
                                listner.onReportFailure(TGFR.getMsg(), false);
                            }
                        }
                    } else {
                        listner.onReportFailure("Failed", false);
                    }
                } catch (Exception e) {
                    listner.onReportFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                LogUtils.errorLog("stoppageReports", "stoppageReports failure " + t.getMessage());
                listner.onReportFailure("Failed to connect to server please try !", false);
            }
        });
    }

}
