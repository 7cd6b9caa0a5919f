/*
 * Callbacks for a single vehicle details request: a success method taking the response and
 * onSingleGetMonthFailure as the only failure method.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.singlevehicledetails;

import com.ralrerel.iocl.model.telematicsmodel.singlevehicledetails.SingleVehicleDetailsResponse;

public interface SingleVehicleDetailsCallbackHandler {
    void onSingleVehicleDetailsSuccess(SingleVehicleDetailsResponse singleVehicleDetailsResult);
    void onSingleGetMonthFailure(String error, boolean isUnauthorisedAccess);
}
