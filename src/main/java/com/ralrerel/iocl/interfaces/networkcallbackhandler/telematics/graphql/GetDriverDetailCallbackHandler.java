/*
 * Callback pair for the driver-details query: success carries one GetDriverDetails object, failure
 * an error message and the isDeviceDetail flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql;

import com.ralrerel.iocl.TravelHistory.GetDriverDetailsQuery;

public interface GetDriverDetailCallbackHandler {

    void onDriverDetailSuccess(GetDriverDetailsQuery.GetDriverDetails driverDetailList);
    void onDriverDetailFailure(String error, boolean isDeviceDetail);
}
