/*
 * Callback pair returning the list of GetAllVehicleDetailsQuery.Vehicle entries for reports, or an
 * error string and a flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports;

import com.ralrerel.iocl.Trips.GetAllVehicleDetailsQuery;

import java.util.List;

public interface AllVehiclesNumberListNetworkCallbackHandler {

    void onAllVehiclesNumberListGraphQLSuccess(List<GetAllVehicleDetailsQuery.Vehicle> allVehicles);
    void onAllVehiclesNumberListGraphQLFailure(String error, boolean isDeviceDetail);

}
