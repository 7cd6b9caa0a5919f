/*
 * Groups several pre-login calls: enrolling an Urban Prepaid customer from a JSON body, resending
 * an OTP for one of three account flows, registering the device and fetching a maps key. loginJson
 * reports to the EnrollCustomerCallbackHandler, and on a 2xx reply it also starts
 * hitGoogleMapsAPI, which saves the key in PreferenceManager and calls the application's
 * initPlaces. reGenerateOTP reports to the PreLoginRecoveryActionNetworkCallbackHandler.
 * registerDevice and hitGoogleMapsAPI notify no handler and only write preferences. Each call is
 * enqueued and returns at once, and the constructor used decides which handler is set.
 */
package com.ralrerel.iocl.networkcallhandler.urbanprepaid;

import android.app.Activity;
import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.PreLoginRecoveryActionNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid.EnrollCustomerCallbackHandler;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.login.ResponseGoogleKey;
import com.ralrerel.iocl.model.urbanprepaid.ResponseEnrollCustomer;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;
import com.ralrerel.iocl.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnrollCustomerNetworkCallHandlerUrbanPrepaid {
    EnrollCustomerCallbackHandler enrollCustomerCallbackHandler;
    PreLoginRecoveryActionNetworkCallbackHandler
            preLoginRecoveryActionNetworkCallbackHandler;
    Activity context;

    private static final String TAG = "LoginNetworkCallHandler";

    public EnrollCustomerNetworkCallHandlerUrbanPrepaid() {

    }

    public EnrollCustomerNetworkCallHandlerUrbanPrepaid(EnrollCustomerCallbackHandler enrollCustomerCallbackHandler) {
        this.enrollCustomerCallbackHandler = enrollCustomerCallbackHandler;
    }

    public EnrollCustomerNetworkCallHandlerUrbanPrepaid(EnrollCustomerCallbackHandler enrollCustomerCallbackHandler, Activity context) {
        this.enrollCustomerCallbackHandler = enrollCustomerCallbackHandler;
        this.context = context;
    }

    public EnrollCustomerNetworkCallHandlerUrbanPrepaid(PreLoginRecoveryActionNetworkCallbackHandler
                                                                preLoginRecoveryActionNetworkCallbackHandler) {
        this.preLoginRecoveryActionNetworkCallbackHandler = preLoginRecoveryActionNetworkCallbackHandler;
    }

    /**
     * Enrols the customer through the "UrbanPrepaid" client. On 2xx the maps-key request is
     * started before onLoginSuccess, and the two are independent. The success callback therefore
     * runs without waiting for the key, and a failed key fetch does not change the enrolment
     * result.
     */
    public void loginJson(JsonObject loginRequestJSONObj) {
        APIClient.getClient("UrbanPrepaid").create(APIInterface.class)
                .EnrollCustomer(loginRequestJSONObj)
                .enqueue(new Callback<ResponseEnrollCustomer>() {
                    @Override
                    public void onResponse(Call<ResponseEnrollCustomer> call, Response<ResponseEnrollCustomer> response) {
                        try {
                            if (response.isSuccessful()) {
                                // The key request carries a single action field.
                                Map<String, Object> requestBody = new HashMap<String, Object>();
                                requestBody.put("action", "map_key");
                                hitGoogleMapsAPI(requestBody);
                                enrollCustomerCallbackHandler.onLoginSuccess(response.body());
                            } else {
                                // Any non-2xx reply, whatever its code, is reported as the plain
                                // "Failed" message without reading the body.
                                enrollCustomerCallbackHandler.onLoginFailure("Failed");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Covers exceptions from the key request setup or from onLoginSuccess
                            // itself.
                            enrollCustomerCallbackHandler.onLoginFailure("Failed to connect to server please try !");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseEnrollCustomer> call, Throwable t) {
                        Log.e("login", "login failure " + t.getMessage());
                        enrollCustomerCallbackHandler.onLoginFailure("Failed to connect to server please try !");
                    }
                });
    }

    /**
     * Picks the endpoint by comparing screenName ignoring case. "Reset Password" and "Forgot User
     * ID" each have their own API, and any other name, even an unexpected one, falls through to
     * the registration resend. screenName must not be null, because equalsIgnoreCase is called on
     * it.
     */
    public void reGenerateOTP(Map<String, String> reGenerateOTPRequest, String screenName) {
        // The OTP endpoint depends on the screen that requested it
        Call<GenericResponse> call;
        if (screenName.equalsIgnoreCase("Reset Password")) {
            call = APIClient.getClient("xtrapower").create(APIInterface.class).forgotPasswordReGenerateOTPApi(reGenerateOTPRequest);
        } else if (screenName.equalsIgnoreCase("Forgot User ID")) {
            call = APIClient.getClient("xtrapower").create(APIInterface.class).forgotUserReGenerateOTPApi(reGenerateOTPRequest);
        } else {
            call = APIClient.getClient("xtrapower").create(APIInterface.class).registerUserReGenerateOTPApi(reGenerateOTPRequest);
        }
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("reGenerateOTP", "reGenerateOTP success " + response.body());
                        // Success needs status code "0". Otherwise the body's message is
                        // forwarded, or "Failed" when there is no body.
                        if (response.body() != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                            preLoginRecoveryActionNetworkCallbackHandler.onReGenerateOTPSuccess(response.body());
                        } else {
                            preLoginRecoveryActionNetworkCallbackHandler.onReGenerateOTPFailure(response.body() != null ? response.body().getMessage() : "Failed");
                        }
                    } else {
                        // Non-2xx replies, a 401 included, are not told apart and all report
                        // "Failed".
                        preLoginRecoveryActionNetworkCallbackHandler.onReGenerateOTPFailure("Failed");
                    }
                } catch (Exception e) {
                    preLoginRecoveryActionNetworkCallbackHandler.onReGenerateOTPFailure("Failed to connect to server please try !");
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Log.e("reGenerateOTP", "reGenerateOTP failure " + t.getMessage());
                // A transport failure is logged and reported with the fixed connection message.
                preLoginRecoveryActionNetworkCallbackHandler.onReGenerateOTPFailure("Failed to connect to server please try !");
            }
        });
    }

    /**
     * Registers the device. Only a 2xx reply whose body has status "0" records the registration in
     * PreferenceManager. Any other outcome, including an exception, leaves that setting untouched
     * and tells no caller.
     */
    public void registerDevice(Map<String, String> versionRequest) {
        APIClient.getClient("xtrapower").create(APIInterface.class).registerDevice(versionRequest).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                try {
                    Log.e("registerDevice", "registerDevice success " + response.body().toString());
                    if (response.isSuccessful() && response.body() != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                        PreferenceManager.getInstance().setIsDeviceRegistered(true);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Log.e("registerDevice", "registerDevice failure " + t.getMessage());
            }
        });
    }

    /**
     * Fetches the maps key through the "searchoutlet" client. On a 2xx reply with a body, the key
     * is saved to preferences before initPlaces is called.
     */
    public void hitGoogleMapsAPI(Map<String, Object> versionRequest) {
        APIClient.getClient("searchoutlet").create(APIInterface.class).getGoogleMapsKey(versionRequest,"YOUR_API_KEY").enqueue(new Callback<ResponseGoogleKey>() {
            @Override
            public void onResponse(Call<ResponseGoogleKey> call, Response<ResponseGoogleKey> response) {
                try {
                    if (response.isSuccessful()&&response.body()!=null) {
                        // A body whose data is null throws here and is only printed, so no key is
                        // saved and initPlaces is not called.
                        PreferenceManager.getInstance().setGoogleMapsKey(response.body().getData().getPkOnlineGoogleKey());
                        IOCLXtraPowerApplication.getInstance().initPlaces();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseGoogleKey> call, Throwable t) {
                // Failures are only logged, with no retry, and any key already stored stays as it
                // was.
                Log.e("hitGoogleMapsAPI", "hitGoogleMapsAPI failure " + t.getMessage());
            }
        });
    }
}
