/*
 * Sends two hot-list requests: one fetches the hot-list reasons and one adds a card to the hot
 * list. Each request reports its outcome to the callback handler given to the constructor. Both
 * methods build a service from APIClient's "xtrapower" client, enqueue the call and return at
 * once, so the result arrives later through the handler's success or failure method. Both sort
 * responses by the same rules: a 2xx reply whose status code is "0" is a success. Every other case
 * is a failure, with a message and a flag that is true only for HTTP 401.
 */
package com.ralrerel.iocl.networkcallhandler.temphotlist;

import android.util.Log;

import com.ralrerel.iocl.interfaces.networkcallbackhandler.temphotlist.TempHotListNetworkCallbackHandler;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.temphotlist.GetHotlistReason;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TempHotListNetworkCallHandler {

    /**
     * Set only by the constructor and shared by both requests as the receiver of every outcome.
     */
    TempHotListNetworkCallbackHandler tempHotListNetworkCallbackHandler;

    public TempHotListNetworkCallHandler(TempHotListNetworkCallbackHandler tempHotListNetworkCallbackHandler) {
        this.tempHotListNetworkCallbackHandler = tempHotListNetworkCallbackHandler;
    }

    /**
     * Passes the caller's map unchanged as the request fields and returns before any reply
     * arrives.
     */
    public void getTempHotListReason(Map<String, String> versionRequest) {
        APIClient.getClient("xtrapower").create(APIInterface.class)
                .getHotListReason(versionRequest)
                .enqueue(new Callback<GetHotlistReason>() {
                    @Override
                    public void onResponse(Call<GetHotlistReason> call, Response<GetHotlistReason> response) {
                        try {
                            // Inside a 2xx reply the body decides the outcome. For example, status
                            // "0" (compared ignoring case) goes to onGetHotListReasonSuccess.
                            // Status "1" sends the body's own message, and a missing body falls
                            // back to the HTTP reason phrase.
                            if (response.isSuccessful()) {
                                if (response.body() != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                                    tempHotListNetworkCallbackHandler.onGetHotListReasonSuccess(response.body());
                                } else if (response.body() != null) {
                                    tempHotListNetworkCallbackHandler.onGetHotListReasonFailure(response.body().getMessage(), false);
                                } else {
                                    tempHotListNetworkCallbackHandler.onGetHotListReasonFailure(response.message(), false);
                                }
                            } else {
                                // For non-2xx replies, a 401 is reported with an empty message and
                                // the flag set to true so the handler can tell it apart. Any other
                                // code, such as 500, passes the reason phrase with the flag false.
                                if (response != null && response.code() == 401) {
                                    tempHotListNetworkCallbackHandler.onGetHotListReasonFailure("", true);
                                } else {
                                    tempHotListNetworkCallbackHandler.onGetHotListReasonFailure(response.message(), false);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception thrown while reading the body, such as a null status
                            // code, ends here with the fixed connection message. So does an
                            // exception from the handler's success method.
                            tempHotListNetworkCallbackHandler.onGetHotListReasonFailure("Failed to connect to server please try !", false);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetHotlistReason> call, Throwable t) {
                        // Transport and conversion errors arrive here instead of onResponse. The
                        // cause is only logged, and the handler gets the fixed message.
                        Log.e("login", "unblockCard" + t.getMessage());
                        tempHotListNetworkCallbackHandler.onGetHotListReasonFailure("Failed to connect to server please try !", false);
                    }
                });
    }

    /**
     * Follows the same flow and branching as getTempHotListReason, but calls addHotList, parses a
     * GenericResponse and reports through the onAddHotList methods.
     */
    public void addHotList(Map<String, String> versionRequest) {
        APIClient.getClient("xtrapower").create(APIInterface.class)
                .addHotList(versionRequest)
                .enqueue(new Callback<GenericResponse>() {
                    @Override
                    public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body() != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                                    tempHotListNetworkCallbackHandler.onAddHotListSuccess(response.body());
                                } else if (response.body() != null) {
                                    tempHotListNetworkCallbackHandler.onAddHotListFailure(response.body().getMessage(), false);
                                } else {
                                    tempHotListNetworkCallbackHandler.onAddHotListFailure(response.message(), false);
                                }
                            } else {
                                if (response != null && response.code() == 401) {
                                    tempHotListNetworkCallbackHandler.onAddHotListFailure("", true);
                                } else {
                                    tempHotListNetworkCallbackHandler.onAddHotListFailure(response.message(), false);
                                }
                            }
                        } catch (Exception e) {
                            tempHotListNetworkCallbackHandler.onAddHotListFailure("Failed to connect to server please try !", false);
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericResponse> call, Throwable t) {
                        Log.e("login", "unblockCard" + t.getMessage());
                        tempHotListNetworkCallbackHandler.onAddHotListFailure("Failed to connect to server please try !", false);
                    }
                });
    }
}
