/*
 * Sends OTP requests and a device registration through Retrofit and passes each asynchronous
 * result to a listener. Each method builds an APIInterface from APIClient.getClient with a named
 * client, creates one call and enqueues it, then maps the outcome inside the callback. loginJson
 * reports to resendOtpCallbackHandler and reGenerateOTP reports to
 * preLoginRecoveryActionNetworkCallbackHandler, so the constructor used decides which method can
 * report. registerDevice reports to no listener and instead records success in PreferenceManager.
 */
package com.ralrerel.iocl.networkcallhandler.urbanprepaid;

import android.app.Activity;
import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.PreLoginRecoveryActionNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid.ResendOtpNetworkUrbanPrepaidCallbackHandler;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.urbanprepaid.ResponseRegisterUserCheckOTP;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;
import com.ralrerel.iocl.preference.PreferenceManager;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResendOtpNetworkCallHandlerUrbanPrepaid {


    /**
     * Listener for loginJson; only the first two constructors set it.
     */
    ResendOtpNetworkUrbanPrepaidCallbackHandler resendOtpCallbackHandler;
    /**
     * Listener for reGenerateOTP; only the one-argument recovery constructor sets it.
     */
    PreLoginRecoveryActionNetworkCallbackHandler preLoginRecoveryActionNetworkCallbackHandler;
    Activity context;
    private static final String TAG = "LoginNetworkCallHandler";

    public ResendOtpNetworkCallHandlerUrbanPrepaid(ResendOtpNetworkUrbanPrepaidCallbackHandler resendOtpCallbackHandler) {
        this.resendOtpCallbackHandler = resendOtpCallbackHandler;
    }

    public ResendOtpNetworkCallHandlerUrbanPrepaid(ResendOtpNetworkUrbanPrepaidCallbackHandler resendOtpCallbackHandler, Activity context) {
        this.resendOtpCallbackHandler = resendOtpCallbackHandler;
        this.context = context;
    }

    public ResendOtpNetworkCallHandlerUrbanPrepaid(PreLoginRecoveryActionNetworkCallbackHandler preLoginRecoveryActionNetworkCallbackHandler) {
        this.preLoginRecoveryActionNetworkCallbackHandler = preLoginRecoveryActionNetworkCallbackHandler;
    }

    /**
     * Leaves both listeners null, so registerDevice, which uses neither, is the only method that
     * fits an instance built this way.
     */
    public ResendOtpNetworkCallHandlerUrbanPrepaid() {

    }


    /**
     * Posts the JSON to ResendOTP on the "UrbanPrepaid" client. Results go only to
     * resendOtpCallbackHandler, so the instance must come from one of the first two
     * constructors.
     */
    public void loginJson(JsonObject json) {

        APIInterface apiInterface = APIClient.getClient("UrbanPrepaid").create(APIInterface.class);

        Call<ResponseRegisterUserCheckOTP> call = apiInterface.ResendOTP(json);

        // enqueue returns at once, and Retrofit later calls either onResponse or onFailure.
        call.enqueue(new Callback<ResponseRegisterUserCheckOTP>() {
            @Override
            public void onResponse(Call<ResponseRegisterUserCheckOTP> call, Response<ResponseRegisterUserCheckOTP> response) {


                try {
                    // Any HTTP 2xx counts as success, and the body goes to the listener as is,
                    // with no status field checked.
                    if (response.isSuccessful()) {
                        resendOtpCallbackHandler.onReendOtpSuccess(response.body());
                    } else {
                        resendOtpCallbackHandler.onResendOtpFailure("Failed");
                    }
                } catch (Exception e) {
                    // Any exception raised while mapping the result, including one from the
                    // listener, ends in the fixed connection-failure message.
                    e.printStackTrace();

                    resendOtpCallbackHandler.onResendOtpFailure("Failed to connect to server please try !");
                }

            }

            @Override
            public void onFailure(Call<ResponseRegisterUserCheckOTP > call, Throwable t) {
                // Transport errors such as no connection or a timeout arrive here, not HTTP error
                // codes.
                Log.e("login", "login failure " + t.getMessage());

                resendOtpCallbackHandler.onResendOtpFailure("Failed to connect to server please try !");
            }
        });


    }

    /**
     * Chooses the endpoint from message, ignoring case: "Reset Password" and "Forgot User ID" each
     * have their own API, and any other text uses the registration one, so "reset password" calls
     * forgotPasswordReGenerateOTPApi. message must not be null, because equalsIgnoreCase is called
     * on it.
     */
    public void reGenerateOTP(Map<String, String> map,String message) {

        APIInterface apiInterface = APIClient.getClient("xtrapower").create(APIInterface.class);

        Call<GenericResponse> call = null;

        if (message.equalsIgnoreCase("Reset Password")) {
            call = apiInterface.forgotPasswordReGenerateOTPApi(map);
        } else if (message.equalsIgnoreCase("Forgot User ID")) {
            call = apiInterface.forgotUserReGenerateOTPApi(map);
        } else {
            call = apiInterface.registerUserReGenerateOTPApi(map);
        }

        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("reGenerateOTP", "reGenerateOTP success " + response.body());

                        // Success needs both HTTP 2xx and a body statusCode of "0", ignoring case.
                        // A 2xx reply with any other status sends the server's message to the
                        // listener, or "Failed" when the body is null.
                        if (response.body() != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                            preLoginRecoveryActionNetworkCallbackHandler.onReGenerateOTPSuccess(response.body());
                        } else {
                            preLoginRecoveryActionNetworkCallbackHandler.onReGenerateOTPFailure(response.body() != null ? response.body().getMessage() : "Failed");
                        }
                    } else {
                        preLoginRecoveryActionNetworkCallbackHandler.onReGenerateOTPFailure("Failed");
                    }
                } catch (Exception e) {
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


    /**
     * Reports to no listener. Its only effect is setting the device-registered flag in
     * PreferenceManager when the server answers 2xx with statusCode "0". Any other outcome leaves
     * the flag as it was.
     */
    public void registerDevice(Map<String, String> map) {

        APIInterface apiInterface = APIClient.getClient("xtrapower").create(APIInterface.class);

        Call<GenericResponse> call = null;

            call = apiInterface.registerDevice(map);

        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                try {
                        Log.e("registerDevice", "registerDevice success " + response.body().toString());

                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {
                                PreferenceManager.getInstance().setIsDeviceRegistered(true);
                            }
                        }

                }catch (Exception e){

                }
            }
               @Override
               public void onFailure(Call<GenericResponse> call, Throwable t) {
                // A network failure is only logged and the device-registered flag stays unchanged.
                Log.e("registerDevice", "registerDevice failure " + t.getMessage());
               }
            });
    }


}
