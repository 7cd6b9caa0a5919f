/*
 * Lets a caller move a balance view through progress, data and error states; the error callback
 * carries no details.
 */
package com.ralrerel.iocl.interfaces;

import com.ralrerel.iocl.model.GetCustomerBalanceInfoResponse;

public interface PopulateCustomerBalanceInfo {
    void showProgress();
    void populateCustomerBalanceInfo(GetCustomerBalanceInfoResponse data);
    void handleError();
}
