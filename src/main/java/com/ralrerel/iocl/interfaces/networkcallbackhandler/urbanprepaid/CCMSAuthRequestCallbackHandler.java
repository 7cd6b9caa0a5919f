/*
 * Callbacks for a CCMS auth request; failure receives only error text, with no unauthorised-access
 * flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid;

import com.ralrerel.iocl.model.urbanprepaid.ResponseCCMSAuthTransaction;

public interface CCMSAuthRequestCallbackHandler {

    void onAuthRequestSuccess(ResponseCCMSAuthTransaction response);
    void onAuthRequestFailure(String error);
}
