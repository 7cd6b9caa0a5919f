/*
 * Covers three results: the vehicle list, the crew list and a create operation. Vehicles and crew
 * report success as typed lists, and create reports success as a message. Each of the three also
 * has a failure callback with a message and a session-expiry flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics;

import com.ralrerel.iocl.model.telematicsmodel.CrewData;
import com.ralrerel.iocl.model.telematicsmodel.VehicleData;

import java.util.List;

public interface VehicleNumberAndDriverNameCallBackHandler {
    void getVehiclesResponse(List<VehicleData> vehicleData);

    void getVehiclesFailureResponse(String message, boolean isSessionExpired);

    void getCrewResponse(List<CrewData> crewData);

    void getCrewFailureResponse(String message, boolean isSessionExpired);

    void createResponseSuccess(String message);

    void createResponseFailure(String message, boolean isSessionExpired);
}
