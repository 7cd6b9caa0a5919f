/*
 * Gives the result of a customer balance request: the response on success, or an error message and
 * a fromOverView flag on failure.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler;

import com.ralrerel.iocl.model.GetCustomerBalanceInfoResponse;

public interface DashboardNetworkCallbackHandler {
    void onGetCustomerBalanceInfoSuccess(GetCustomerBalanceInfoResponse data);

    void onGetCustomerBalanceInfoFailure(String errorMsg, boolean fromOverView);
}
