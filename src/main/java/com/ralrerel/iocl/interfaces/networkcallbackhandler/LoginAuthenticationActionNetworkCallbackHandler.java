/*
 * Gives the results of three OTP requests (check, regenerate and generate), each as a pair of
 * success and failure callbacks. A successful check yields a LoginResponse, while both generate
 * calls yield a ResponseAuthenticateMobAppUser. Every failure carries only a message string.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler;

import com.ralrerel.iocl.model.login.LoginResponse;
import com.ralrerel.iocl.model.login.ResponseAuthenticateMobAppUser;

public interface LoginAuthenticationActionNetworkCallbackHandler {
    void onCheckOTPSuccess(LoginResponse body);

    void onCheckOTPFailure(String errorMsg);

    void onReGenerateOTPSuccess(ResponseAuthenticateMobAppUser body);

    void onReGenerateOTPFailure(String errorMsg);

    void onGenerateOTPSuccess(ResponseAuthenticateMobAppUser body);

    void onGenerateOTPFailure(String errorMsg);
}
