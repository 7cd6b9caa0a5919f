/*
 * Receives the outcome of two network calls: fetching card limits, which arrive as
 * CustomerCardLimits, and setting them, which answers with GenericResponse; each call has its own
 * success and failure method.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.viewmodifylimit;

import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.viewmodifylimit.CustomerCardLimits;

public interface CustomerCardLimitsNetworkCallbackHandler {
    void onCustomerCardLimitsSuccess(CustomerCardLimits responseBody);

    void onCustomerCardLimitsFailure(String message, boolean errorExists);



    void onSetCustomerCardLimitsSuccess(GenericResponse responseBody);

    void onSetCustomerCardLimitsFailure(String message, boolean errorExists);

}
