/*
 * Receives two dashboard results, vehicle status and trip status. Each has its own response model
 * on success and a message plus a session-expiry flag on failure.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics;

import com.ralrerel.iocl.model.telematicsmodel.TripStatusResponse;
import com.ralrerel.iocl.model.telematicsmodel.VehicleStatusResponse;

public interface TelematicsDashboardCallbackHandler {
    void onVehicleStatusSuccess(VehicleStatusResponse vehicleStatusResponse);

    void onVehicleStatusFailure(String message, boolean isSessionExpired);

    void onTripStatusSuccess(TripStatusResponse tripStatusResponse);

    void onTripStatusFailure(String message, boolean isSessionExpired);
}
