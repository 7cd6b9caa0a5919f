/*
 * Callbacks for resetting a PIN, through methods named onReendOtpSuccess and onResendOtpFailure.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid;

import com.ralrerel.iocl.model.urbanprepaid.ResponseResePin;

public interface ResetPinNetworkUrbanPrepaidCallbackHandler {

    void onReendOtpSuccess(ResponseResePin result);
    void onResendOtpFailure(String error);
}
