/*
 * Callbacks for updating the mobile number: success delivers a GenericResponse, failure an error
 * and access flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.updatemobilenumber;

import com.ralrerel.iocl.model.GenericResponse;

public interface UpdateMobileNumberNetworkCallbackHandler {
    void onUpdateMobileNumberSuccess(GenericResponse result);
    void onUpdateMobileNumberFailure(String error, boolean isUnauthorisedAccess);
}
