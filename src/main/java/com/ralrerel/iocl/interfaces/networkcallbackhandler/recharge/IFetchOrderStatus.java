/*
 * Receives a fetched Razorpay order status, or a failure message together with a flag marking
 * session expiry.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.recharge;

import com.ralrerel.iocl.model.razorpay.FetchOrderStatusResponse;

public interface IFetchOrderStatus {
    void onFetchOrderSuccess(FetchOrderStatusResponse fetchOrderStatusResponse);

    void onFetchOrderFailure(String message, boolean isSessionExpired);
}
