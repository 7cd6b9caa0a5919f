/*
 * Routes every pre-login call through one generic enqueue helper. The helper turns a Retrofit
 * reply into a success or failure call on a Result, and each public method supplies a Result that
 * forwards to the matching handler method. statusOf and messageOf read the status and message from
 * whichever reply type arrived, so the one helper serves all four reply types. Each constructor
 * sets only one of the two handlers, so build the instance with the handler that the called
 * methods report to. Results arrive later, on Retrofit's callback executor.
 */
package com.ralrerel.iocl.networkcallhandler;

import android.app.Activity;
import android.util.Log;

import com.google.gson.JsonObject;
import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.LoginNetworkCallbackHandler;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.PreLoginRecoveryActionNetworkCallbackHandler;
import com.ralrerel.iocl.model.CommonResponseModel;
import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.ModelResponseCheckPan;
import com.ralrerel.iocl.model.ResponsePasswordChangeModel;
import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.login.ResponseGoogleKey;
import com.ralrerel.iocl.network.APIClient;
import com.ralrerel.iocl.network.APIInterface;
import com.ralrerel.iocl.preference.PreferenceManager;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in and account recovery calls of the "xtrapower" group (the Maps key comes from
 * "searchoutlet"). Sign-in and unlock results go to loginNetworkCallbackHandler; PAN check, OTP,
 * and password change results go to preLoginRecoveryActionNetworkCallbackHandler. A reply counts
 * as success when it is 2xx with StatusCode "0", except where the caller reads the status itself
 * (unlock OTP generation, PAN check, OTP generation).
 */
public class LoginNetworkCallHandler {
    /**
     * This shared text is used both for transport failures and for any exception raised while
     * handling a reply.
     */
    private static final String FAILED_TO_CONNECT = "Failed to connect to server please try !";
    /**
     * Set by the first two constructors. Sign-in and unlock calls report here, and the callbacks
     * use it without a null check.
     */
    LoginNetworkCallbackHandler loginNetworkCallbackHandler;
    Activity context;
    /**
     * Set only by the third constructor. PAN check, OTP and password change results go here.
     */
    PreLoginRecoveryActionNetworkCallbackHandler preLoginRecoveryActionNetworkCallbackHandler;

    /**
     * Only the sign-in handler is set. The recovery methods (PAN check, OTP, password change) need
     * an instance built with the third constructor.
     */
    public LoginNetworkCallHandler(LoginNetworkCallbackHandler loginNetworkCallbackHandler) {
        this.loginNetworkCallbackHandler = loginNetworkCallbackHandler;
    }

    public LoginNetworkCallHandler(LoginNetworkCallbackHandler loginNetworkCallbackHandler, Activity activity) {
        this.loginNetworkCallbackHandler = loginNetworkCallbackHandler;
        this.context = activity;
    }

    /**
     * Only the recovery handler is set. loginJson and the unlock methods need an instance built
     * with one of the first two constructors.
     */
    public LoginNetworkCallHandler(PreLoginRecoveryActionNetworkCallbackHandler preLoginRecoveryActionNetworkCallbackHandler) {
        this.preLoginRecoveryActionNetworkCallbackHandler = preLoginRecoveryActionNetworkCallbackHandler;
    }

    /**
     * Creates a new service from the "xtrapower" client on each call.
     */
    private static APIInterface api() {
        return APIClient.getClient("xtrapower").create(APIInterface.class);
    }

    /**
     * Receives a reply: a 2xx body goes to success (only with StatusCode "0" when checkStatus),
     * otherwise its Message, "Failed" or the connect failure text goes to failure.
     */
    private interface Result<T> {
        /**
         * This method may throw. enqueue catches the exception and then also calls failure with
         * the connect failure text.
         */
        void success(T body) throws Exception;

        void failure(String message);
    }

    /**
     * Example: with checkStatus true, a 200 reply whose StatusCode is "1" reaches failure with the
     * body's Message. With checkStatus false, the same reply reaches success.
     */
    private static <T> void enqueue(Call<T> call, boolean checkStatus, Result<T> result) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                try {
                    T body = response.body();
                    // Retrofit leaves the body null for non-2xx replies, so both cases give
                    // "Failed" and the error body is never read.
                    if (!response.isSuccessful() || body == null) {
                        result.failure("Failed");
                    } else if (!checkStatus || "0".equals(statusOf(body))) {
                        result.success(body);
                    } else {
                        result.failure(messageOf(body));
                    }
                } catch (Exception e) {
                    // This covers exceptions thrown by success and by statusOf's final cast. Such
                    // a reply ends in failure, which can follow a partly run success.
                    e.printStackTrace();
                    result.failure(FAILED_TO_CONNECT);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Transport errors and bodies that fail to convert land here.
                Log.e("LoginNetworkCallHandler", "failure " + t.getMessage());
                result.failure(FAILED_TO_CONNECT);
            }
        });
    }

    /**
     * The types are tested in the order shown and the first match wins. A body of any other type
     * is cast to ResponsePasswordChangeModel, and a ClassCastException from that cast is caught by
     * enqueue and reported as the connect failure text.
     */
    private static String statusOf(Object body) {
        if (body instanceof LoginResponse) return ((LoginResponse) body).getStatusCode();
        if (body instanceof CommonResponseModel) return ((CommonResponseModel) body).getStatusCode();
        if (body instanceof GenericResponse) return ((GenericResponse) body).getStatusCode();
        return ((ResponsePasswordChangeModel) body).getStatusCode();
    }

    /**
     * Uses the same branches as statusOf, so the message comes from the same type as the status.
     */
    private static String messageOf(Object body) {
        if (body instanceof LoginResponse) return ((LoginResponse) body).getMessage();
        if (body instanceof CommonResponseModel) return ((CommonResponseModel) body).getMessage();
        if (body instanceof GenericResponse) return ((GenericResponse) body).getMessage();
        return ((ResponsePasswordChangeModel) body).getMessage();
    }

    /**
     * Sends the JsonObject unchanged. Only a 2xx reply with StatusCode "0" reaches onLoginSuccess,
     * and any other status passes its Message to onLoginFailure.
     */
    public void loginJson(JsonObject json) {
        enqueue(api().loginUserJsonEncrypted(json), true, new Result<LoginResponse>() {
            public void success(LoginResponse body) {
                loginNetworkCallbackHandler.onLoginSuccess(body);
            }

            public void failure(String message) {
                loginNetworkCallbackHandler.onLoginFailure(message);
            }
        });
    }

    /**
     * Stores the returned Maps key and initialises Places; no handler is told the outcome.
     */
    public void hitGoogleMapsAPI(Map<String, Object> mapTemp) {
        // This call uses the "searchoutlet" client, unlike every other call in this class.
        APIInterface apiInterface = APIClient.getClient("searchoutlet").create(APIInterface.class);
        apiInterface.getGoogleMapsKey(mapTemp, "YOUR_API_KEY_PLACEHOLDER").enqueue(new Callback<ResponseGoogleKey>() {
            @Override
            public void onResponse(Call<ResponseGoogleKey> call, Response<ResponseGoogleKey> response) {
                try {
                    // No StatusCode check is made: any 2xx body is used.
                    if (response.isSuccessful() && response.body() != null) {
                        // A missing data block throws here. The catch then prints it, the key is
                        // not stored and Places is not initialised.
                        PreferenceManager.getInstance().setGoogleMapsKey(response.body().getData().getPkOnlineGoogleKey());
                        // Runs only after the new key has been stored.
                        IOCLXtraPowerApplication.getInstance().initPlaces();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseGoogleKey> call, Throwable t) {
                // The failure is only logged. The stored key and Places stay as they were.
                Log.e("hitGoogleMapsAPI", "hitGoogleMapsAPI failure " + t.getMessage());
            }
        });
    }

    /**
     * Sets the device-registered flag when the reply's StatusCode is "0"; no handler is told.
     */
    public void registerDevice(Map<String, String> postParam) {
        // With checkStatus true, a status other than "0" is logged with the body's Message, and
        // the flag is left unset.
        enqueue(api().registerDevice(postParam), true, new Result<GenericResponse>() {
            public void success(GenericResponse body) {
                PreferenceManager.getInstance().setIsDeviceRegistered(true);
            }

            public void failure(String message) {
                Log.e("registerDevice", "registerDevice failure " + message);
            }
        });
    }

    /**
     * With checkStatus false, any 2xx body reaches onUnlockUSerOtpGenereateSuccess, so the handler
     * must read the StatusCode itself.
     */
    public void GenerateOTPForOutsideLogin(JsonObject json) {
        enqueue(api().GenerateOTPForOutsideLogin(json), false, new Result<CommonResponseModel>() {
            public void success(CommonResponseModel body) throws Exception {
                loginNetworkCallbackHandler.onUnlockUSerOtpGenereateSuccess(body);
            }

            public void failure(String message) {
                loginNetworkCallbackHandler.onUnlockUserOtpGenereateFailure(message);
            }
        });
    }

    /**
     * Only StatusCode "0" reaches onUnlockUSerOtpValidateSuccess. Any other status sends the
     * body's Message to the failure method.
     */
    public void ValidateOTPForOutsideLogin(JsonObject json) {
        enqueue(api().ValidateOtpOutsideLogin(json), true, new Result<CommonResponseModel>() {
            public void success(CommonResponseModel body) {
                loginNetworkCallbackHandler.onUnlockUSerOtpValidateSuccess(body);
            }

            public void failure(String message) {
                loginNetworkCallbackHandler.onUnlockUserOtpValidateFailure(message);
            }
        });
    }

    /**
     * With checkStatus true, for example, StatusCode "1" gives onUnlockUserFailure with the
     * server's Message.
     */
    public void UnlockUser(JsonObject json) {
        enqueue(api().UnlockUser(json), true, new Result<CommonResponseModel>() {
            public void success(CommonResponseModel body) {
                loginNetworkCallbackHandler.onUnlockUSerSuccess(body);
            }

            public void failure(String message) {
                loginNetworkCallbackHandler.onUnlockUserFailure(message);
            }
        });
    }

    public void checkPanByUserName(JsonObject json) {
        enqueuePanCheck(api().CheckPanbyuserName(json));
    }

    public void checkPanByCustomerCode(JsonObject json) {
        enqueuePanCheck(api().CheckPanbyCustomerCode(json));
    }

    /**
     * Both PAN lookups share this callback, so the handler cannot tell which lookup answered.
     */
    private void enqueuePanCheck(Call<ModelResponseCheckPan> call) {
        call.enqueue(new Callback<ModelResponseCheckPan>() {
            @Override
            public void onResponse(Call<ModelResponseCheckPan> call, Response<ModelResponseCheckPan> response) {
                // The status is not checked: any 2xx body reaches onCheckPanCardSuccess, and the
                // handler reads the result itself.
                if (response.isSuccessful() && response.body() != null) {
                    preLoginRecoveryActionNetworkCallbackHandler.onCheckPanCardSuccess(response.body());
                } else {
                    preLoginRecoveryActionNetworkCallbackHandler.onCheckPanCardFailure("Failed");
                }
            }

            @Override
            public void onFailure(Call<ModelResponseCheckPan> call, Throwable t) {
                preLoginRecoveryActionNetworkCallbackHandler.onCheckPanCardFailure(FAILED_TO_CONNECT);
            }
        });
    }

    /**
     * type picks the endpoint: "Reset Password", "Forgot User ID", else registration.
     */
    public void generateOTP(Map<String, String> map, String type) {
        // type must be non-null, and the comparison ignores case. For example, "reset password"
        // picks the forgot password endpoint, while "Register" or any unmatched text falls to
        // registration.
        Call<GenericResponse> call;
        if (type.equalsIgnoreCase("Reset Password")) {
            call = api().forgotPasswordGenerateOTPApi(map);
        } else if (type.equalsIgnoreCase("Forgot User ID")) {
            call = api().forgotUserGenerateOTPApi(map);
        } else {
            call = api().registerUserGenerateOTPApi(map);
        }
        enqueueGenerateOTP(call);
    }

    /**
     * tag "ForgetPasswordGenerateOTPWithPan" resets a password; any other tag recovers a user ID.
     */
    public void ForgetUserGenerateOTPWithPan(JsonObject json, String tag) {
        // tag must be non-null, and the comparison ignores case.
        if (tag.equalsIgnoreCase("ForgetPasswordGenerateOTPWithPan")) {
            enqueueGenerateOTP(api().ForgetPasswordGenerateOTPWithPan(json));
        } else {
            enqueueGenerateOTP(api().ForgetUserGenerateOTPWithPan(json));
        }
    }

    private void enqueueGenerateOTP(Call<GenericResponse> call) {
        // With checkStatus false, every 2xx body reaches onGenerateOTPSuccess, including failing
        // statuses, so the handler must read the StatusCode.
        enqueue(call, false, new Result<GenericResponse>() {
            public void success(GenericResponse body) {
                preLoginRecoveryActionNetworkCallbackHandler.onGenerateOTPSuccess(body);
            }

            public void failure(String message) {
                preLoginRecoveryActionNetworkCallbackHandler.onGenerateOTPFailure(message);
            }
        });
    }

    /**
     * Maps type the same way generateOTP does. Pass the same type to both steps so the OTP is
     * checked against the flow that generated it.
     */
    public void checkOTP(Map<String, String> map, String type) {
        Call<GenericResponse> call;
        if (type.equalsIgnoreCase("Reset Password")) {
            call = api().forgotPasswordCheckOTPApi(map);
        } else if (type.equalsIgnoreCase("Forgot User ID")) {
            call = api().forgotUserCheckOTPApi(map);
        } else {
            call = api().registerUserCheckOTPApi(map);
        }
        // Unlike OTP generation, this step requires StatusCode "0" for success.
        enqueue(call, true, new Result<GenericResponse>() {
            public void success(GenericResponse body) {
                preLoginRecoveryActionNetworkCallbackHandler.onCheckOTPSuccess(body);
            }

            public void failure(String message) {
                preLoginRecoveryActionNetworkCallbackHandler.onCheckOTPFailure(message);
            }
        });
    }

    public void ChangeUserPassword(JsonObject json) {
        // ResponsePasswordChangeModel is read through the final branch of statusOf and messageOf.
        enqueue(api().ChangeUserPassword(json), true, new Result<ResponsePasswordChangeModel>() {
            public void success(ResponsePasswordChangeModel body) {
                preLoginRecoveryActionNetworkCallbackHandler.onChangePasswordSuccess(body);
            }

            public void failure(String message) {
                preLoginRecoveryActionNetworkCallbackHandler.onChangePasswordFailure(message);
            }
        });
    }
}
