/*
 * In loginJson a 2xx reply first queues the maps-key request and then reports success at once. The
 * listener's onLoginSuccess therefore does not wait for the key, and the key request's outcome
 * never reaches any handler. hitGoogleMapsAPI saves the returned key in PreferenceManager and then
 * calls initPlaces on the application instance, so initPlaces runs only after a key has been
 * stored. A failed key fetch is only logged.
 */
package com.ralrerel.iocl.networkcallhandler.urbanprepaid;

import android.app.Activity;
import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.PreLoginRecoveryActionNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid.RegisterUserCheckOTPNetworkUrbanPrepaidCallbackHandler;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.login.ResponseGoogleKey;
import com.ralrerel.iocl.model.urbanprepaid.ResponseRegisterUserCheckOTP;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;
import com.ralrerel.iocl.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the registration OTP through "UrbanPrepaid". On success it also fetches a Maps key
 * through "searchoutlet". reGenerateOTP and registerDevice behave as in
 * LoginNetworkCallHandlerUrbanPrepaid. loginJson needs registerUserCheckOTPCallbackHandler and
 * reGenerateOTP needs preLoginRecoveryActionNetworkCallbackHandler, and no constructor sets both.
 */
public class RegisterUserCheckOTPNetworkCallHandlerUrbanPrepaid {
    private static final String TAG = "LoginNetworkCallHandler";
    /**
     * Target of loginJson results; null unless one of the first two constructors was used.
     */
    RegisterUserCheckOTPNetworkUrbanPrepaidCallbackHandler registerUserCheckOTPCallbackHandler;
    Activity context;
    /**
     * Needed by reGenerateOTP; only the single-argument recovery constructor sets it.
     */
    PreLoginRecoveryActionNetworkCallbackHandler preLoginRecoveryActionNetworkCallbackHandler;

    public RegisterUserCheckOTPNetworkCallHandlerUrbanPrepaid(RegisterUserCheckOTPNetworkUrbanPrepaidCallbackHandler registerUserCheckOTPCallbackHandler)  {

        this.registerUserCheckOTPCallbackHandler = registerUserCheckOTPCallbackHandler;
    }

    public RegisterUserCheckOTPNetworkCallHandlerUrbanPrepaid(RegisterUserCheckOTPNetworkUrbanPrepaidCallbackHandler registerUserCheckOTPCallbackHandler, Activity activity)  {

        this.registerUserCheckOTPCallbackHandler = registerUserCheckOTPCallbackHandler;
        this.context=activity;

    }
    public RegisterUserCheckOTPNetworkCallHandlerUrbanPrepaid(PreLoginRecoveryActionNetworkCallbackHandler preLoginRecoveryActionNetworkCallbackHandler) {
        this.preLoginRecoveryActionNetworkCallbackHandler = preLoginRecoveryActionNetworkCallbackHandler;

    }
    public RegisterUserCheckOTPNetworkCallHandlerUrbanPrepaid() {

    }

    //service call
    public void loginJson(JsonObject json) {
        APIInterface apiInterface = APIClient.getClient("UrbanPrepaid").create(APIInterface.class);
        apiInterface.RegisterUserCheckOTP (json).enqueue(new Callback<ResponseRegisterUserCheckOTP>() {
            @Override
            public void onResponse(Call<ResponseRegisterUserCheckOTP> call, Response<ResponseRegisterUserCheckOTP> response) {
                try {

                    // A 2xx status alone counts as a passed OTP check; the body is not inspected
                    // before the key fetch starts.
                    if (response.isSuccessful()) {
                        // These become the key request's parameters: a single entry, action set to
                        // "map_key".
                        Map<String, Object> mapTemp = new HashMap<>();
                        mapTemp.put("action", "map_key");

                        // This only queues the key request. If building that request throws, the
                        // catch below reports a login failure even though the OTP check passed.
                        hitGoogleMapsAPI(mapTemp);


                        // Runs right after the key request is queued, before any key has arrived.
                        registerUserCheckOTPCallbackHandler.onLoginSuccess(response.body());
                    } else {
                        // A non-2xx reply reports the fixed text "Failed" and the error body is
                        // not read.
                        registerUserCheckOTPCallbackHandler.onLoginFailure("Failed");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Also reached when onLoginSuccess itself throws, which gives the listener a
                    // failure call after a success call.
                    registerUserCheckOTPCallbackHandler.onLoginFailure("Failed to connect to server please try !");
                }
            }

            @Override
            public void onFailure(Call<ResponseRegisterUserCheckOTP> call, Throwable t) {
                Log.e("login", "login failure " + t.getMessage());
                registerUserCheckOTPCallbackHandler.onLoginFailure("Failed to connect to server please try !");
            }
        });
    }


    /**
     * Works only on an instance built with the recovery-handler constructor; with any other
     * constructor, the result reaches a null handler.
     */
    public void reGenerateOTP(Map<String, String> map, String from) {

        APIInterface apiInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<GenericResponse> handleNetworkResponse = null;

        if (from.equalsIgnoreCase("Reset Password")) {
            handleNetworkResponse = apiInterface.forgotPasswordReGenerateOTPApi(map);
        }
        else if (from.equalsIgnoreCase("Forgot User ID")) {
            handleNetworkResponse = apiInterface.forgotUserReGenerateOTPApi(map);
        } else {
            handleNetworkResponse = apiInterface.registerUserReGenerateOTPApi(map);
        }

        handleNetworkResponse.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("reGenerateOTP", "reGenerateOTP success " + response.body());
                        if (response.body() != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {//success

                            preLoginRecoveryActionNetworkCallbackHandler.onReGenerateOTPSuccess(response.body());

                        } else {
                            preLoginRecoveryActionNetworkCallbackHandler.onReGenerateOTPFailure(response.body() != null ? response.body().getMessage() : "Failed");
                        }
                    } else {
                        preLoginRecoveryActionNetworkCallbackHandler.onReGenerateOTPFailure("Failed");
                    }
                } catch (Exception e) {
                    // Unlike the network-failure path below, this path prints nothing before
                    // reporting the generic message.
                    preLoginRecoveryActionNetworkCallbackHandler.onReGenerateOTPFailure("Failed to connect to server please try !");
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                Log.e("reGenerateOTP", "reGenerateOTP failure " + t.getMessage());
                preLoginRecoveryActionNetworkCallbackHandler.onReGenerateOTPFailure("Failed to connect to server please try !");
            }
        });
    }

    public void registerDevice(Map<String, String> postParam) {
        APIInterface apiInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<GenericResponse> handleNetworkResponse = apiInterface.registerDevice(postParam);
        handleNetworkResponse.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                try {
                    // On a non-2xx reply the body is null, so this line throws into the empty
                    // catch and the flag stays unset.
                    Log.e("registerDevice", "registerDevice success " + response.body().toString());
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {//success
                            PreferenceManager.getInstance().setIsDeviceRegistered(true);
                        }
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
     * Public and callable by itself, though loginJson is its only caller here. It reads no handler
     * field, so it works with any constructor.
     */
    public void hitGoogleMapsAPI(Map<String, Object> mapTemp) {
        // Uses a third client key, "searchoutlet", besides "UrbanPrepaid" and "xtrapower".
        APIInterface apiInterface = APIClient.getClient("searchoutlet").create(APIInterface.class);

        Call<ResponseGoogleKey> handleNetworkResponse = apiInterface.getGoogleMapsKey(mapTemp, "YOUR_API_KEY_PLACEHOLDER");

        handleNetworkResponse.enqueue(new Callback<ResponseGoogleKey>() {
            @Override
            public void onResponse(Call<ResponseGoogleKey> call, Response<ResponseGoogleKey> response) {
                try {
                    // If getData() returns null, the chain below throws and the catch only prints
                    // it, so no key is stored and initPlaces is not called.
                    if (response.isSuccessful() && response.body() != null) {
                        // The key is stored first, so initPlaces is called only after a key is in
                        // PreferenceManager.
                        PreferenceManager.getInstance().setGoogleMapsKey(response.body().getData().getPkOnlineGoogleKey());
                        IOCLXtraPowerApplication.getInstance().initPlaces();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseGoogleKey> call, Throwable t) {
                // Only logged; the listener of loginJson is never told that the key fetch failed.
                Log.e("hitGoogleMapsAPI", "hitGoogleMapsAPI failure " + t.getMessage());
            }
        });
    }
}
