/*
 * Receives the outcome of creating a Razorpay order, as the parsed order response or as a failure
 * message with a session-expiry flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.recharge;

import com.ralrerel.iocl.model.razorpay.CreateOrderRazorpayResponse;

public interface ICreateRazorPayOrder {
    void onCreateOrderSuccess(CreateOrderRazorpayResponse createOrderRazorpayResponse);

    void onCreateOrderFailure(String message, boolean isSessionExpired);
}
