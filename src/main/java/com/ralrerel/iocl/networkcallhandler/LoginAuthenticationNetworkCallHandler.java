/*
 * Wraps three Retrofit calls that each build a fresh service and send the caller's payload
 * unchanged. The sign-in replies go to the handler's generate or check methods. Device
 * registration only updates preferences. The calls are asynchronous, so the handler methods run
 * later on Retrofit's callback executor, and authenticateOTP is expected to finish before
 * verifyOTP sends the OTP.
 */
package com.ralrerel.iocl.networkcallhandler;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginAuthenticationActionNetworkCallbackHandler;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.login.ResponseAuthenticateMobAppUser;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;
import com.ralrerel.iocl.preference.PreferenceManager;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The two steps of the OTP sign-in on the "xtrapower" client: authenticateOTP sends the user ID and
 * password and has an OTP generated (the caller reads the status); verifyOTP sends the OTP and
 * gets the login data (StatusCode "0" is success).
 */
public class LoginAuthenticationNetworkCallHandler {
    /**
     * This is the generic text sent when the request never gets a reply.
     */
    private static final String FAILED_TO_CONNECT = "Failed to connect to server please try !";
    Context context;
    /**
     * This handler receives the OTP generation and OTP check results. It must be set before any
     * call, because the callbacks use it without a null check.
     */
    LoginAuthenticationActionNetworkCallbackHandler callbackHandler;

    public LoginAuthenticationNetworkCallHandler(Context context, LoginAuthenticationActionNetworkCallbackHandler callbackHandler) {
        this.context = context;
        this.callbackHandler = callbackHandler;
    }

    /**
     * Creates a new service from the "xtrapower" client on every call, so no state is kept between
     * requests.
     */
    private static APIInterface api() {
        return APIClient.getClient("xtrapower").create(APIInterface.class);
    }

    public void verifyOTP(JsonObject json) {
        api().FetchedUserL(json).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // The order of the checks matters. Only a 2xx body with StatusCode "0" counts as
                // success. For example, a 200 reply with StatusCode "1" and a Message falls
                // through to the next branch and passes that Message on.
                if (response.isSuccessful() && response.body() != null && "0".equals(response.body().getStatusCode())) {
                    callbackHandler.onCheckOTPSuccess(response.body());
                } else if (response.body() != null) {
                    // Any remaining body with a status other than "0" gives its Message, which may
                    // be null.
                    callbackHandler.onCheckOTPFailure(response.body().getMessage());
                } else {
                    // Retrofit leaves the body null on non-2xx replies, so these end here with
                    // "Failed" and the error body is not read.
                    callbackHandler.onCheckOTPFailure("Failed");
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                callbackHandler.onCheckOTPFailure(FAILED_TO_CONNECT);
            }
        });
    }

    public void authenticateOTP(JsonObject json) {
        api().AuthenticateMobAppUser(json).enqueue(new Callback<ResponseAuthenticateMobAppUser>() {
            @Override
            public void onResponse(Call<ResponseAuthenticateMobAppUser> call, Response<ResponseAuthenticateMobAppUser> response) {
                // The StatusCode is not checked here. A 2xx body with a failing status still
                // reaches onGenerateOTPSuccess, so the handler must read it.
                if (response.isSuccessful() && response.body() != null) {
                    callbackHandler.onGenerateOTPSuccess(response.body());
                } else {
                    // A non-2xx reply or a missing body gives "Failed".
                    callbackHandler.onGenerateOTPFailure("Failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseAuthenticateMobAppUser> call, Throwable t) {
                // Transport errors and failed body conversions both report the generic text.
                callbackHandler.onGenerateOTPFailure(FAILED_TO_CONNECT);
            }
        });
    }

    /**
     * Sets the device-registered flag when the reply's StatusCode is "0"; no handler is told.
     */
    public void registerDevice(Map<String, String> postParam) {
        api().registerDevice(postParam).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                // A 2xx reply whose status is not "0" is ignored without any log. The flag is only
                // ever set to true here.
                if (response.isSuccessful() && response.body() != null && "0".equals(response.body().getStatusCode())) {
                    PreferenceManager.getInstance().setIsDeviceRegistered(true);
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                // The failure is only logged, so the registered flag keeps its old value.
                Log.e("registerDevice", "registerDevice failure " + t.getMessage());
            }
        });
    }
}
