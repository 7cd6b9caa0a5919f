/*
 * Callbacks for resending an OTP; success delivers the same response type as the OTP check.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid;

import com.ralrerel.iocl.model.urbanprepaid.ResponseRegisterUserCheckOTP;

public interface ResendOtpNetworkUrbanPrepaidCallbackHandler {

    void onReendOtpSuccess(ResponseRegisterUserCheckOTP result);
    void onResendOtpFailure(String error);
}
