/*
 * Callbacks for a login request whose success delivers ResponseRegisterUserGenerateOTP; failure
 * gets error text.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid;

import com.ralrerel.iocl.model.urbanprepaid.ResponseRegisterUserGenerateOTP;

public interface LoginNetworkUrbanPrepaidCallbackHandler {

    void onLoginSuccess(ResponseRegisterUserGenerateOTP result);
    void onLoginFailure(String error);
}
