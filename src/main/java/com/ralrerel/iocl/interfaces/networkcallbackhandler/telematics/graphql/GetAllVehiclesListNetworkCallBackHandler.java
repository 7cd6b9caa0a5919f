/*
 * Callback pair for loading every vehicle's details: a list of GetAllVehicleDetailsQuery.Vehicle
 * on success, or an error string with a flag on failure.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql;

import com.ralrerel.iocl.Trips.GetAllVehicleDetailsQuery;

import java.util.List;

public interface GetAllVehiclesListNetworkCallBackHandler {

    void onGetAllVehicleSuccess(List<GetAllVehicleDetailsQuery.Vehicle> vehicleList);
    void onGetAllVehicleFailure(String error, boolean isDeviceDetail);
}
