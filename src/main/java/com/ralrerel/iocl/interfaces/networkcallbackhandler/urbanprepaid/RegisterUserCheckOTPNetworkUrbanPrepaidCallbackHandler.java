/*
 * Callbacks for the OTP check request, reusing onLoginSuccess and onLoginFailure as method names.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid;

import com.ralrerel.iocl.model.urbanprepaid.ResponseRegisterUserCheckOTP;

public interface RegisterUserCheckOTPNetworkUrbanPrepaidCallbackHandler {

    void onLoginSuccess(ResponseRegisterUserCheckOTP result);
    void onLoginFailure(String error);
}
