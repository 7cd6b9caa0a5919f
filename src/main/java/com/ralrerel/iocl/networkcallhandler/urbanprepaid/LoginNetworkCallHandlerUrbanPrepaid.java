/*
 * Three asynchronous Retrofit calls cover OTP registration: loginJson sends a JsonObject to the
 * "UrbanPrepaid" client, while reGenerateOTP and registerDevice send String maps to the
 * "xtrapower" client. loginJson reports to loginNetworkCallbackHandler and reGenerateOTP reports
 * to preLoginRecoveryActionNetworkCallbackHandler. registerDevice reports to no handler and only
 * records a flag in PreferenceManager. No constructor sets both handlers, so the way an instance
 * is built decides whether it can serve loginJson or reGenerateOTP. The methods share no state and
 * need no particular call order.
 */
package com.ralrerel.iocl.networkcallhandler.urbanprepaid;

import android.app.Activity;
import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.PreLoginRecoveryActionNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid.LoginNetworkUrbanPrepaidCallbackHandler;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.urbanprepaid.ResponseRegisterUserGenerateOTP;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;
import com.ralrerel.iocl.preference.PreferenceManager;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginNetworkCallHandlerUrbanPrepaid {
    private static final String TAG = "LoginNetworkCallHandler";
    /**
     * Target of loginJson results; null unless one of the first two constructors was used.
     */
    LoginNetworkUrbanPrepaidCallbackHandler loginNetworkCallbackHandler;
    Activity context;
    /**
     * Target of reGenerateOTP results; set only by the single-argument recovery constructor.
     */
    PreLoginRecoveryActionNetworkCallbackHandler preLoginRecoveryActionNetworkCallbackHandler;

    public LoginNetworkCallHandlerUrbanPrepaid(LoginNetworkUrbanPrepaidCallbackHandler loginNetworkCallbackHandler)  {

        this.loginNetworkCallbackHandler = loginNetworkCallbackHandler;
    }

    public LoginNetworkCallHandlerUrbanPrepaid(LoginNetworkUrbanPrepaidCallbackHandler loginNetworkCallbackHandler, Activity activity)  {

        this.loginNetworkCallbackHandler = loginNetworkCallbackHandler;
        this.context=activity;

    }
    public LoginNetworkCallHandlerUrbanPrepaid(PreLoginRecoveryActionNetworkCallbackHandler preLoginRecoveryActionNetworkCallbackHandler) {
        this.preLoginRecoveryActionNetworkCallbackHandler = preLoginRecoveryActionNetworkCallbackHandler;

    }
    public LoginNetworkCallHandlerUrbanPrepaid() {

    }

    //service call
    public void loginJson(JsonObject json) {
        APIInterface apiInterface = APIClient.getClient("UrbanPrepaid").create(APIInterface.class);
        apiInterface.RegisterUserGenerateOTP (json).enqueue(new Callback<ResponseRegisterUserGenerateOTP>() {
            @Override
            public void onResponse(Call<ResponseRegisterUserGenerateOTP> call, Response<ResponseRegisterUserGenerateOTP> response) {
                try {

                    if (response.isSuccessful()) {
                        // Success here depends on the HTTP status alone; the body is passed on
                        // without checking its contents or whether it is null.
                        loginNetworkCallbackHandler.onLoginSuccess(response.body());
                    } else {
                        // A non-2xx reply reports the fixed text "Failed" and the server's error
                        // body is not read.
                        loginNetworkCallbackHandler.onLoginFailure("Failed");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Also reached when the handler call above throws, which gives the listener a
                    // failure call after a success call.
                    loginNetworkCallbackHandler.onLoginFailure("Failed to connect to server please try !");
                }
            }

            @Override
            public void onFailure(Call<ResponseRegisterUserGenerateOTP> call, Throwable t) {
                Log.e("login", "login failure " + t.getMessage());
                loginNetworkCallbackHandler.onLoginFailure("Failed to connect to server please try !");
            }
        });
    }

    /**
     * from picks the endpoint by case-insensitive match: "reset password" selects the
     * forgot-password regenerate API, "Forgot User ID" the forgot-user one, and any other text the
     * register-user one. A null from throws here, before any request is queued.
     */
    public void reGenerateOTP(Map<String, String> map, String from) {

        // Unlike loginJson, this goes to the "xtrapower" client and sends the caller's String map
        // rather than a JsonObject.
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
                        // Success needs a 2xx status, a non-null body and a status code equal to
                        // "0" ignoring case. For example, code "1" with message "Invalid OTP"
                        // sends "Invalid OTP" to the failure method.
                        if (response.body() != null && response.body() != null && response.body().getStatusCode().equalsIgnoreCase("0")) {//success

                            preLoginRecoveryActionNetworkCallbackHandler.onReGenerateOTPSuccess(response.body());

                        } else {
                            // Falls back to "Failed" only when a 2xx reply has no body; otherwise
                            // the server's message is passed on.
                            preLoginRecoveryActionNetworkCallbackHandler.onReGenerateOTPFailure(response.body() != null ? response.body().getMessage() : "Failed");
                        }
                    } else {
                        preLoginRecoveryActionNetworkCallbackHandler.onReGenerateOTPFailure("Failed");
                    }
                } catch (Exception e) {
                    // Any exception here is reported as the generic message and is not logged.
                    // That includes a null status code, or the handler throwing.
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
     * Nothing is reported to a handler. The only lasting effect is that PreferenceManager marks
     * the device registered when a 2xx reply carries status code "0". Every other outcome,
     * including errors, leaves the flag as it was.
     */
    public void registerDevice(Map<String, String> postParam) {
        APIInterface apiInterface = APIClient.getClient("xtrapower").create(APIInterface.class);
        Call<GenericResponse> handleNetworkResponse = apiInterface.registerDevice(postParam);
        handleNetworkResponse.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                try {
                    // A null body, as on a non-2xx reply, throws on this line and lands in the
                    // empty catch, which leaves the flag unset just as the checks below would.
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
}
