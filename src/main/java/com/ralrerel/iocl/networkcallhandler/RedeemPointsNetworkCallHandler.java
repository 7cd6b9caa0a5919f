/*
 * Sends loyalty-point redemption and gift-catalogue requests through Retrofit and turns each
 * asynchronous reply into a success or failure call on a listener. Each request method takes a
 * string map, enqueues one call and sorts the outcome the same way. An HTTP success whose body
 * status code is "0" gives success with the body, and any other body gives its message. HTTP 401
 * gives an empty message flagged true, and other errors give a message flagged false. Each
 * constructor stores one of three listeners, so an instance serves only the request methods that
 * report to that listener.
 */
package com.ralrerel.iocl.networkcallhandler;

import android.util.Log;

import com.ralrerel.iocl.interfaces.networkcallbackhandler.redeem.CCMSRechargeNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.redeem.GiftItemProductInfoRedemption;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.redeem.GiftItemsNetworkCallbackHandler;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.redeem.ProductCategoryItemResponse;
import com.ralrerel.iocl.model.redeem.ProductCategoryMainResponse;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no request state between calls. Each method enqueues its own call, so several requests may
 * be in flight at once and their callbacks may arrive in any order.
 */
public class RedeemPointsNetworkCallHandler {
    /**
     * Receives the results of requestLoyaltyRedeem, reGenerateLoyaltyRedeemptionOTP and
     * processLoyaltyRedeemption. It stays null unless the instance was built with the first
     * constructor.
     */
    CCMSRechargeNetworkCallbackHandler cCMSRechargeNetworkCallbackHandler;
    /**
     * Receives the results of getProductCategory and getProductCategoryItem, and is null unless
     * the second constructor was used.
     */
    GiftItemsNetworkCallbackHandler giftItemsNetworkCallbackHandler;
    /**
     * Receives the results of requestProductRedemption and processProductRedemption, and is null
     * unless the third constructor was used.
     */
    private GiftItemProductInfoRedemption giftItemProductInfoRedemption;

    /**
     * Build the instance with this constructor before calling any of the three loyalty-redeem
     * methods. The other two listener fields stay null, so the catalogue and product methods need
     * an instance made by another constructor.
     */
    public RedeemPointsNetworkCallHandler(CCMSRechargeNetworkCallbackHandler cCMSRechargeNetworkCallbackHandler) {

        this.cCMSRechargeNetworkCallbackHandler = cCMSRechargeNetworkCallbackHandler;
    }
    /**
     * Pairs with getProductCategory and getProductCategoryItem only; the other two listener fields
     * are left null.
     */
    public RedeemPointsNetworkCallHandler(GiftItemsNetworkCallbackHandler giftItemsNetworkCallbackHandler) {

        this.giftItemsNetworkCallbackHandler = giftItemsNetworkCallbackHandler;
    }

    /**
     * Pairs with requestProductRedemption and processProductRedemption only; the other two
     * listener fields are left null.
     */
    public RedeemPointsNetworkCallHandler(GiftItemProductInfoRedemption giftItemProductInfoRedemption) {
        this.giftItemProductInfoRedemption = giftItemProductInfoRedemption;
    }

    /**
     * Returns as soon as the call is queued. The outcome arrives later through the listener's
     * onRequestLoyaltyRedeemSuccess or onRequestLoyaltyRedeemFailure, so callers must wait for the
     * callback rather than a return value.
     */
    public void requestLoyaltyRedeem(Map<String, String> jsonObject) {
        // Every method here passes the same key to APIClient.getClient, so all of these requests
        // share whatever base configuration APIClient gives that key.
        APIInterface retrofitInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<GenericResponse> call = retrofitInterface.requestLoyaltyRedeem(jsonObject);
        // enqueue runs the request away from the calling thread and later invokes exactly one of
        // onResponse or onFailure on this anonymous callback.
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {

                try {
                    // isSuccessful is true only for HTTP codes 200 to 299. Retrofit converts the
                    // body to GenericResponse only in that range, so an error reply never reaches
                    // the status-code check below.
                    if (response.isSuccessful()) {
                        Log.e("requestLoyaltyRedeem", "requestLoyaltyRedeem success " + response.body());
                        // A 2xx reply still counts as a failure unless the server's own status
                        // code is "0", compared ignoring case. For example, HTTP 200 with
                        // statusCode "0" calls the success callback with the body, while HTTP 200
                        // with statusCode "1" falls to the else branch and reports the body's
                        // message with false. A null status code throws here and is handled by the
                        // catch below.
                        if (response != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                            cCMSRechargeNetworkCallbackHandler.
                                    onRequestLoyaltyRedeemSuccess(response.body());
                        } else {
                            // A 2xx reply with an empty body has no message of its own, so the
                            // HTTP reason phrase from response.message() is passed instead.
                            if (response.body() != null)
                                cCMSRechargeNetworkCallbackHandler.
                                        onRequestLoyaltyRedeemFailure(response.body().getMessage(), false);
                            else
                                cCMSRechargeNetworkCallbackHandler.
                                        onRequestLoyaltyRedeemFailure(response.message(), false);

                        }

                    } else {
                        // HTTP 401 is the only case reported with an empty message and the flag
                        // true, which lets the listener tell it apart from every other failure.
                        // Any other non-2xx code, such as 500, reports the HTTP reason phrase with
                        // false.
                        if (response != null && response.code() == 401)
                            cCMSRechargeNetworkCallbackHandler.
                                    onRequestLoyaltyRedeemFailure("", true);
                        else
                            cCMSRechargeNetworkCallbackHandler.
                                    onRequestLoyaltyRedeemFailure(response.message(), false);
                    }
                } catch (Exception e) {
                    // Any exception thrown inside the try lands here, including one from the
                    // listener's own success or failure callback. It is reported with the same
                    // fixed text that transport failures use.
                    cCMSRechargeNetworkCallbackHandler.
                            onRequestLoyaltyRedeemFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                // onFailure covers cases where no usable HTTP reply was obtained, such as no
                // network, a timeout or a body that could not be converted. The throwable's text
                // is only logged, and the listener always receives the fixed message with false.
                Log.e("requestLoyaltyRedeem", "requestLoyaltyRedeem failure " + t.getMessage());
                cCMSRechargeNetworkCallbackHandler.
                        onRequestLoyaltyRedeemFailure("Failed to connect to server please try !", false);
            }
        });
    }
    /**
     * Fetches the gift product categories and hands the parsed ProductCategoryMainResponse to the
     * gift-items listener. The decision steps match requestLoyaltyRedeem; only the body type and
     * the callback pair differ.
     */
    public void getProductCategory(Map<String, String> jsonObject) {
        APIInterface retrofitInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<ProductCategoryMainResponse> call = retrofitInterface.getProductCategories(jsonObject);
        call.enqueue(new Callback<ProductCategoryMainResponse>() {
            @Override
            public void onResponse(Call<ProductCategoryMainResponse> call, Response<ProductCategoryMainResponse> response) {

                try {
                    if (response.isSuccessful()) {
                        Log.e("getProductCategory", "getProductCategory success " + response.body());
                        // Success requires both a 2xx code and body status "0"; otherwise the
                        // body's message, or the reason phrase when the body is empty, goes to
                        // onProductCategoryFailure.
                        if (response != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                            giftItemsNetworkCallbackHandler.
                                    onProductCategorySuccess(response.body());
                        } else {
                            if (response.body() != null)
                                giftItemsNetworkCallbackHandler.
                                        onProductCategoryFailure(response.body().getMessage(), false);
                            else
                                giftItemsNetworkCallbackHandler.
                                        onProductCategoryFailure(response.message(), false);

                        }

                    } else {
                        // As in every method here, only a 401 sets the second argument to true.
                        if (response != null && response.code() == 401)
                            giftItemsNetworkCallbackHandler.
                                    onProductCategoryFailure("", true);
                        else
                            giftItemsNetworkCallbackHandler.
                                    onProductCategoryFailure(response.message(), false);
                    }
                } catch (Exception e) {
                    giftItemsNetworkCallbackHandler.
                            onProductCategoryFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(Call<ProductCategoryMainResponse> call, Throwable t) {
                Log.e("getProductCategory", "getProductCategory failure " + t.getMessage());
                giftItemsNetworkCallbackHandler.
                        onProductCategoryFailure("Failed to connect to server please try !", false);
            }
        });
    }
    /**
     * Calls the reGenerateLoyaltyRedeemptionOTP endpoint and reports to the recharge listener's
     * onreGenerateLoyaltyRedeemptionOTP pair. It uses the same status-code, 401 and
     * fallback-message rules as requestLoyaltyRedeem, so it also needs an instance built with the
     * first constructor.
     */
    public void reGenerateLoyaltyRedeemptionOTP(Map<String, String> jsonObject) {
        APIInterface retrofitInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<GenericResponse> call = retrofitInterface.reGenerateLoyaltyRedeemptionOTP(jsonObject);
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {

                try {
                    if (response.isSuccessful()) {
                        // Logs under the requestLoyaltyRedeem tag and text, so filtering the log
                        // by that tag shows lines from both this call and requestLoyaltyRedeem.
                        Log.e("requestLoyaltyRedeem", "requestLoyaltyRedeem success " + response.body());
                        if (response != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                            cCMSRechargeNetworkCallbackHandler.
                                    onreGenerateLoyaltyRedeemptionOTPSuccess(response.body());
                        } else {
                            if (response.body() != null)
                                cCMSRechargeNetworkCallbackHandler.
                                        onreGenerateLoyaltyRedeemptionOTPFailure(response.body().getMessage(), false);
                            else
                                cCMSRechargeNetworkCallbackHandler.
                                        onreGenerateLoyaltyRedeemptionOTPFailure(response.message(), false);

                        }

                    } else {
                        if (response != null && response.code() == 401)
                            cCMSRechargeNetworkCallbackHandler.
                                    onreGenerateLoyaltyRedeemptionOTPFailure("", true);
                        else
                            cCMSRechargeNetworkCallbackHandler.
                                    onreGenerateLoyaltyRedeemptionOTPFailure(response.message(), false);
                    }
                } catch (Exception e) {
                    cCMSRechargeNetworkCallbackHandler.
                            onreGenerateLoyaltyRedeemptionOTPFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Log.e("requestLoyaltyRedeem", "requestLoyaltyRedeem failure " + t.getMessage());
                cCMSRechargeNetworkCallbackHandler.
                        onreGenerateLoyaltyRedeemptionOTPFailure("Failed to connect to server please try !", false);
            }
        });
    }

    /**
     * Calls processLoyaltyRedeem and reports through the recharge listener's onLoyaltyRedeemption
     * pair. Nothing here checks that requestLoyaltyRedeem or the OTP call ran first, so any
     * required order between these requests is left to the caller.
     */
    public void processLoyaltyRedeemption(Map<String, String> jsonObject) {
        APIInterface retrofitInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<GenericResponse> call = retrofitInterface.processLoyaltyRedeem(jsonObject);
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {

                try {
                    if (response.isSuccessful()) {
                        Log.e("ProcessLoyaltyRedeem", "ProcessLoyaltyRedeemption success " + response.body());
                        // Example: HTTP 200 with statusCode "0" passes the whole GenericResponse
                        // to onLoyaltyRedeemptionSuccess, and the listener reads any further
                        // fields from it.
                        if (response != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                            cCMSRechargeNetworkCallbackHandler.
                                    onLoyaltyRedeemptionSuccess(response.body());
                        } else {
                            if (response.body() != null)
                                cCMSRechargeNetworkCallbackHandler.
                                        onLoyaltyRedeemptionFailure(response.body().getMessage(), false);
                            else
                                cCMSRechargeNetworkCallbackHandler.
                                        onLoyaltyRedeemptionFailure(response.message(), false);

                        }

                    } else {
                        if (response != null && response.code() == 401)
                            cCMSRechargeNetworkCallbackHandler.
                                    onLoyaltyRedeemptionFailure("", true);
                        else
                            cCMSRechargeNetworkCallbackHandler.
                                    onLoyaltyRedeemptionFailure(response.message(), false);
                    }
                } catch (Exception e) {
                    // A null status code or a listener exception ends up here and is reported as
                    // the fixed connection message with false.
                    cCMSRechargeNetworkCallbackHandler.
                            onLoyaltyRedeemptionFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Log.e("ProcessLoyaltyRedeem", "ProcessLoyaltyRedeemption failure " + t.getMessage());
                cCMSRechargeNetworkCallbackHandler.
                        onLoyaltyRedeemptionFailure("Failed to connect to server please try !", false);
            }
        });
    }

    /**
     * Fetches the items for the category described by the map and reports a
     * ProductCategoryItemResponse through the gift-items listener's onProductCategoryItem pair. It
     * therefore needs an instance built with the second constructor.
     */
    public void getProductCategoryItem(Map<String, String> jsonObject) {
        APIInterface retrofitInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<ProductCategoryItemResponse> call = retrofitInterface.getProductCategoriesItem(jsonObject);
        call.enqueue(new Callback<ProductCategoryItemResponse>() {
            @Override
            public void onResponse(Call<ProductCategoryItemResponse> call, Response<ProductCategoryItemResponse> response) {

                try {
                    if (response.isSuccessful()) {
                        Log.e("ProductCategoryItem", "ProductCategoryItemResponse success " + response.body());
                        // The item response carries its own status code; only "0", ignoring case,
                        // is treated as success even when the HTTP code is 2xx.
                        if (response != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                            giftItemsNetworkCallbackHandler.
                                    onProductCategoryItemSuccess(response.body());
                        } else {
                            if (response.body() != null)
                                giftItemsNetworkCallbackHandler.
                                        onProductCategoryItemFailure(response.body().getMessage(), false);
                            else
                                giftItemsNetworkCallbackHandler.
                                        onProductCategoryItemFailure(response.message(), false);

                        }

                    } else {
                        if (response != null && response.code() == 401)
                            giftItemsNetworkCallbackHandler.
                                    onProductCategoryItemFailure("", true);
                        else
                            giftItemsNetworkCallbackHandler.
                                    onProductCategoryItemFailure(response.message(), false);
                    }
                } catch (Exception e) {
                    giftItemsNetworkCallbackHandler.
                            onProductCategoryItemFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(Call<ProductCategoryItemResponse> call, Throwable t) {
                // Transport failures here are logged under the getProductCategory tag and text,
                // the same as the category request, though the listener gets the item-specific
                // failure callback.
                Log.e("getProductCategory", "getProductCategory failure " + t.getMessage());
                giftItemsNetworkCallbackHandler.
                        onProductCategoryItemFailure("Failed to connect to server please try !", false);
            }
        });
    }
    /**
     * Calls requestProductRedemption and reports to the product-redemption listener. Like the
     * other methods, it does not check which listener was supplied, so the instance must come from
     * the third constructor.
     */
    public void requestProductRedemption(Map<String, String> jsonObject) {
        APIInterface retrofitInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<GenericResponse> call = retrofitInterface.requestProductRedemption(jsonObject);
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {

                try {
                    if (response.isSuccessful()) {
                        Log.e("requestProduct", "requestProductRedemption success " + response.body());
                        if (response != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                            giftItemProductInfoRedemption.
                                    onRequestProductRedemptionSuccess(response.body());
                        } else {
                            if (response.body() != null)
                                giftItemProductInfoRedemption.
                                        onRequestProductRedemptionFailure(response.body().getMessage(), false);
                            else
                                giftItemProductInfoRedemption.
                                        onRequestProductRedemptionFailure(response.message(), false);

                        }

                    } else {
                        // Example: a 401 reply calls onRequestProductRedemptionFailure with "" and
                        // true, while a 503 reply calls it with the HTTP reason phrase and false.
                        if (response != null && response.code() == 401)
                            giftItemProductInfoRedemption.
                                    onRequestProductRedemptionFailure("", true);
                        else
                            giftItemProductInfoRedemption.
                                    onRequestProductRedemptionFailure(response.message(), false);
                    }
                } catch (Exception e) {
                    giftItemProductInfoRedemption.
                            onRequestProductRedemptionFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                // Logs with the requestLoyaltyRedeem tag and text even though this is the product
                // request, so filter by that tag when tracing product-redemption transport errors.
                Log.e("requestLoyaltyRedeem", "requestLoyaltyRedeem failure " + t.getMessage());
                giftItemProductInfoRedemption.
                        onRequestProductRedemptionFailure("Failed to connect to server please try !", false);
            }
        });
    }

    /**
     * Calls processProductRedemption and sends the outcome to the product-redemption listener's
     * onProcessProductRedemption pair. As with the loyalty pair, no order relative to
     * requestProductRedemption is enforced here.
     */
    public void processProductRedemption(Map<String, String> jsonObject) {
        APIInterface retrofitInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<GenericResponse> call = retrofitInterface.processProductRedemption(jsonObject);
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {

                try {
                    if (response.isSuccessful()) {
                        Log.e("processProductRedemp", "processProductRedemption success " + response.body());
                        if (response != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                            giftItemProductInfoRedemption.
                                    onProcessProductRedemptionSuccess(response.body());
                        } else {

                            // Falls back to the HTTP reason phrase when a 2xx reply arrives with
                            // no body, so the listener always receives some string, possibly
                            // empty.
                            if (response.body() != null)
                                giftItemProductInfoRedemption.
                                        onProcessProductRedemptionFailure(response.body().getMessage(), false);
                            else
                                giftItemProductInfoRedemption.
                                        onProcessProductRedemptionFailure(response.message(), false);
                        }

                    } else {
                        if (response != null && response.code() == 401)
                            giftItemProductInfoRedemption.
                                    onProcessProductRedemptionFailure("", true);
                        else
                            giftItemProductInfoRedemption.
                                    onProcessProductRedemptionFailure(response.message(), false);
                    }
                } catch (Exception e) {
                    // Exceptions while reading the reply are folded into the same fixed message as
                    // network failures, so the listener cannot tell the two apart.
                    giftItemProductInfoRedemption.
                            onProcessProductRedemptionFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                // The throwable's message is logged but not passed on; the listener always
                // receives the fixed connection text with false.
                Log.e("processProductRedemp", "processProductRedemp failure " + t.getMessage());
                giftItemProductInfoRedemption.
                        onProcessProductRedemptionFailure("Failed to connect to server please try !", false);
            }
        });
    }
}
