/*
 * Callbacks for customer enrollment, delivered through methods named onLoginSuccess and
 * onLoginFailure.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid;

import com.ralrerel.iocl.model.urbanprepaid.ResponseEnrollCustomer;

public interface EnrollCustomerCallbackHandler {

    void onLoginSuccess(ResponseEnrollCustomer result);
    void onLoginFailure(String error);
}
