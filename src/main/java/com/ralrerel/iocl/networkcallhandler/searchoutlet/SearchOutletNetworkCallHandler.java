/*
 * Sends outlet search requests through the "searchoutlet" API client and turns each asynchronous
 * reply into a call on one of two listeners supplied at construction. Both find-by methods post
 * the body with the same key argument to hitCommonFindByApi and report to the find-by listener.
 * getCommonTermSearchApi posts to hitCommonSearchAPI and reports to the search-by listener. The
 * outcome is chosen from the HTTP result and the body's status string, and most failure paths also
 * record an analytics event. Requests run independently, so several may be in flight at once and
 * their replies can arrive in any order.
 */
package com.ralrerel.iocl.networkcallhandler.searchoutlet;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.searchoutlet.CommonFindByCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.searchoutlet.CommonSearchByCallbackHandler;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.CommonFindByResponse;
import com.ralrerel.iocl.model.searchoutlet.commonSearchByCityStateNearMeHighway.CommonSearchByResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;
import com.ralrerel.iocl.utils.LogUtils;

import java.net.SocketTimeoutException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchOutletNetworkCallHandler {
    /**
     * Must be set before either find-by method is called, because every reply path of those
     * methods calls it directly.
     */
    CommonFindByCallbackHandler commonFindByCallbackHandler;
    /**
     * Read only by getCommonTermSearchApi's callbacks, so it may be left unset by a caller that
     * never runs a term search.
     */
    CommonSearchByCallbackHandler commonSearchByCallbackHandler;

    /**
     * Stores both listeners as given; each is read later, when a reply arrives, not at
     * construction.
     */
    public SearchOutletNetworkCallHandler(CommonFindByCallbackHandler commonFindByCallbackHandler, CommonSearchByCallbackHandler commonSearchByCallbackHandler) {
        this.commonFindByCallbackHandler = commonFindByCallbackHandler;
        this.commonSearchByCallbackHandler = commonSearchByCallbackHandler;
    }

    /**
     * Builds a new APIInterface from the "searchoutlet" client on each call and enqueues the
     * request, so the method returns at once and the result reaches commonFindByCallbackHandler
     * later. The body map is captured by the callbacks and read again for its "lat" and "lng"
     * entries when analytics events are built. A missing key is written as null, and changes made
     * to the map before the reply shows up in those events.
     */
    public void getCommonFindByApi(Map<String, Object> body) {
        APIClient.getClient("searchoutlet").create(APIInterface.class)
                .hitCommonFindByApi(body, "YOUR_SEARCH_OUTLET_API_KEY")
                .enqueue(new Callback<CommonFindByResponse>() {
                    @Override
                    public void onResponse(Call<CommonFindByResponse> call, Response<CommonFindByResponse> response) {
                        try {

                            // Logs before any check, so a reply with no body logs the text null.
                            LogUtils.debugLog("getCommonFindByApi", "getCommonFindByApi success " + response.body());
                            // isSuccessful holds only for HTTP codes 200 to 299. A 2xx reply with
                            // no body, or any other code such as 404 or 500, takes the else branch
                            // and gets the fixed failure text.
                            if (response.isSuccessful() && response.body() != null) {
                                // Success or Fail, in any case, trigger their own callback. Any
                                // other status reports the generic failure. A null status throws
                                // here, and the catch below reports the generic failure.
                                if (response.body().getStatus().equalsIgnoreCase("Success")) {
                                    commonFindByCallbackHandler.onCommonFindBySuccess(response.body());
                                } else if (response.body().getStatus().equalsIgnoreCase("Fail")) {
                                    // Only the Fail branch forwards the server's own error message
                                    // to the listener; every other failure path here sends a fixed
                                    // text.
                                    IOCLXtraPowerApplication.getInstance().trackEvent("CommomFindByAPI", "onResponse : ErrorMessage : .getErrorMessage()", "Status = Fail : lat/lng : " + body.get("lat") + "," + body.get("lng"));
                                    commonFindByCallbackHandler.onCommonFindByFailure(response.body().getErrorMessage(), false);
                                } else {
                                    commonFindByCallbackHandler.onCommonFindByFailure("Failed to connect to server please try again!", false);
                                }
                            } else {
                                IOCLXtraPowerApplication.getInstance().trackEvent("CommomFindByAPI", "onResponse : ErrorMessage : .ON_FAILURE_MESSAGE", "Response = Null : lat.lng : " + body.get("lat") + "," + body.get("lng"));
                                commonFindByCallbackHandler.onCommonFindByFailure("Failed to connect to server please try again!", false);
                            }
                        } catch (Exception e) {
                            // Also catches exceptions thrown by the listener itself, so a listener
                            // that throws inside onCommonFindBySuccess then receives
                            // onCommonFindByFailure as a second call.
                            IOCLXtraPowerApplication.getInstance().trackEvent("CommomFindByAPI", "onResponse : Exception " + e.getMessage(), "lat/lng : " + body.get("lat") + "," + body.get("lng"));
                            // trackException records the whole exception, while the event above
                            // keeps only its message together with the coordinates.
                            IOCLXtraPowerApplication.getInstance().trackException(e);
                            commonFindByCallbackHandler.onCommonFindByFailure("Failed to connect to server please try again!", false);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonFindByResponse> call, Throwable t) {
                        // Any exception thrown in this block, including one from the listener, is
                        // dropped, so a failing listener gets no further call.
                        try {
                            LogUtils.debugLog("getCommonFindByApi", "getCommonFindByApi failed " + t.getMessage());
                            // A timeout sends the literal "timeout" instead of the fixed failure
                            // text and records no analytics event. The listener can therefore tell
                            // a timeout apart from other transport errors by comparing the
                            // message.
                            if (t instanceof SocketTimeoutException) {
                                commonFindByCallbackHandler.onCommonFindByFailure("timeout", false);
                            } else {
                                IOCLXtraPowerApplication.getInstance().trackEvent("CommomFindByAPI", "onFailure : ErrorMessage : .ON_FAILURE_MESSAGE", t.getMessage() + " Lat/lng : " + body.get("lat") + "," + body.get("lng"));
                                commonFindByCallbackHandler.onCommonFindByFailure("Failed to connect to server please try again!", false);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Follows the same request and dispatch flow as getCommonFindByApi, but calls
     * hitCommonSearchAPI without the key argument and reports to commonSearchByCallbackHandler.
     * Its analytics events carry no coordinates, so the body map is used only to build the
     * request.
     */
    public void getCommonTermSearchApi(Map<String, Object> body) {
        APIClient.getClient("searchoutlet").create(APIInterface.class)
                .hitCommonSearchAPI(body)
                .enqueue(new Callback<CommonSearchByResponse>() {
                    @Override
                    public void onResponse(Call<CommonSearchByResponse> call, Response<CommonSearchByResponse> response) {
                        try {
                            LogUtils.debugLog("CommonSearchByResponse", "CommonSearchByResponse success " + response.body());
                            if (response.isSuccessful() && response.body() != null) {
                                // A status other than Success or Fail, in any case, reports the
                                // generic failure. A null status throws and is reported through the catch
                                // below.
                                if (response.body().getStatus().equalsIgnoreCase("Success")) {
                                    commonSearchByCallbackHandler.onCommonSearchBySuccess(response.body());
                                } else if (response.body().getStatus().equalsIgnoreCase("Fail")) {
                                    // Unlike the find-by path, this event records only fixed text
                                    // and no request data.
                                    IOCLXtraPowerApplication.getInstance().trackEvent("CommonTermSearchApi : onResponse", "ErrorMessage : .getErrorMessage()", "Status = Fail");
                                    commonSearchByCallbackHandler.onCommonSearchByFailure(response.body().getErrorMessage(), false);
                                } else {
                                    commonSearchByCallbackHandler.onCommonSearchByFailure("Failed to connect to server please try again!", false);
                                }
                            } else {
                                IOCLXtraPowerApplication.getInstance().trackEvent("CommonTermSearchApi : onResponse", "ErrorMessage : .ON_FAILURE_MESSAGE", "Response = Null");
                                commonSearchByCallbackHandler.onCommonSearchByFailure("Failed to connect to server please try again!", false);
                            }
                        } catch (Exception e) {
                            // As in the find-by path, a listener that throws here is caught, then
                            // receives the failure call.
                            IOCLXtraPowerApplication.getInstance().trackEvent("CommonTermSearchApi : onResponse", e.getMessage(), "Exception");
                            IOCLXtraPowerApplication.getInstance().trackException(e);
                            commonSearchByCallbackHandler.onCommonSearchByFailure("Failed to connect to server please try again!", false);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonSearchByResponse> call, Throwable t) {
                        try {
                            LogUtils.debugLog("CommonSearchByResponse", "CommonSearchByResponse failed " + t.getMessage());
                            // Sends the same literal "timeout" as the find-by methods, so one
                            // listener check can serve both kinds of request.
                            if (t instanceof SocketTimeoutException) {
                                commonSearchByCallbackHandler.onCommonSearchByFailure("timeout", false);
                            } else {
                                IOCLXtraPowerApplication.getInstance().trackEvent("CommonTermSearchApi : onFailure", "ErrorMessage : .ON_FAILURE_MESSAGE", t.getMessage());
                                commonSearchByCallbackHandler.onCommonSearchByFailure("Failed to connect to server please try again!", false);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }


    /**
     * Sends the same request to hitCommonFindByApi and handles the reply exactly as
     * getCommonFindByApi does, with the same listener calls and the same event labels. Events from
     * the two methods therefore cannot be told apart in tracking.
     */
    public void getCommonFindByApiAllIndia(Map<String, Object> body) {
        APIClient.getClient("searchoutlet").create(APIInterface.class)
                .hitCommonFindByApi(body, "YOUR_SEARCH_OUTLET_API_KEY")
                .enqueue(new Callback<CommonFindByResponse>() {
                    @Override
                    public void onResponse(Call<CommonFindByResponse> call, Response<CommonFindByResponse> response) {
                        try {

                            LogUtils.debugLog("getCommonFindByApi", "getCommonFindByApi success " + response.body());
                            // A status other than Success or Fail, in any case, reports the generic
                            // failure. A null status is reported as the generic failure through the catch.
                            if (response.isSuccessful() && response.body() != null) {
                                if (response.body().getStatus().equalsIgnoreCase("Success")) {
                                    commonFindByCallbackHandler.onCommonFindBySuccess(response.body());
                                } else if (response.body().getStatus().equalsIgnoreCase("Fail")) {
                                    IOCLXtraPowerApplication.getInstance().trackEvent("CommomFindByAPI", "onResponse : ErrorMessage : .getErrorMessage()", "Status = Fail : lat/lng : " + body.get("lat") + "," + body.get("lng"));
                                    commonFindByCallbackHandler.onCommonFindByFailure(response.body().getErrorMessage(), false);
                                } else {
                                    commonFindByCallbackHandler.onCommonFindByFailure("Failed to connect to server please try again!", false);
                                }
                            } else {
                                IOCLXtraPowerApplication.getInstance().trackEvent("CommomFindByAPI", "onResponse : ErrorMessage : .ON_FAILURE_MESSAGE", "Response = Null : lat.lng : " + body.get("lat") + "," + body.get("lng"));
                                commonFindByCallbackHandler.onCommonFindByFailure("Failed to connect to server please try again!", false);
                            }
                        } catch (Exception e) {
                            IOCLXtraPowerApplication.getInstance().trackEvent("CommomFindByAPI", "onResponse : Exception " + e.getMessage(), "lat/lng : " + body.get("lat") + "," + body.get("lng"));
                            IOCLXtraPowerApplication.getInstance().trackException(e);
                            commonFindByCallbackHandler.onCommonFindByFailure("Failed to connect to server please try again!", false);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonFindByResponse> call, Throwable t) {
                        try {
                            LogUtils.debugLog("getCommonFindByApi", "getCommonFindByApi failed " + t.getMessage());
                            if (t instanceof SocketTimeoutException) {
                                commonFindByCallbackHandler.onCommonFindByFailure("timeout", false);
                            } else {
                                IOCLXtraPowerApplication.getInstance().trackEvent("CommomFindByAPI", "onFailure : ErrorMessage : .ON_FAILURE_MESSAGE", t.getMessage() + " Lat/lng : " + body.get("lat") + "," + body.get("lng"));
                                commonFindByCallbackHandler.onCommonFindByFailure("Failed to connect to server please try again!", false);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }
}
