/*
 * Reports token validation as an InvalidateTokenModel on success. The failure callback carries
 * only a message, with no session-expiry flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics;

import com.ralrerel.iocl.model.telematicsmodel.InvalidateTokenModel;

public interface ValidateTokenCallbackHandler {
    void onValidateTokenSuccess(InvalidateTokenModel invalidateTokenModel);

    void onValidateTokenFailure(String message);
}
