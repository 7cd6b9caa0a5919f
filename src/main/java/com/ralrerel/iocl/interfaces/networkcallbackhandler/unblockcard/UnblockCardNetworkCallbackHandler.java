/*
 * Callbacks for unblocking a card: success delivers a GenericResponse, failure an error and access
 * flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.unblockcard;

import com.ralrerel.iocl.model.GenericResponse;

public interface UnblockCardNetworkCallbackHandler {
    void onUnblockCardSuccess(GenericResponse result);
    void onUnblockCardFailure(String error, boolean isUnauthorisedAccess);
}
