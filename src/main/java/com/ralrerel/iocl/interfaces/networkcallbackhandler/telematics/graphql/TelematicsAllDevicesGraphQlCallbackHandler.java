/*
 * Two independent success/failure pairs share one implementer: one pair for the list of all
 * tracked devices, the other for a single vehicle's trip details.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql;

import com.ralrerel.iocl.TrackingVehicles.GetAllDevicesQuery;
import com.ralrerel.iocl.TravelHistory.GetDetailsofVechicleQuery;

import java.util.List;

public interface TelematicsAllDevicesGraphQlCallbackHandler {

    void onRealTimeGraphQlDetailsSuccess(List<GetAllDevicesQuery.Device> allDevicesList);
    void onRealTimeGraphQlDetailsFailure(String error, boolean isDeviceDetail);
    /**
     * A tabClick string comes with the trip details; the device-list success has no such argument.
     */
    void onSingleDeviceDetailSuccess(GetDetailsofVechicleQuery.GetDetailsofTrips getDetailsofTrips, String tabClick);
    void onSingleDeviceDetailFailure(String error, boolean isDeviceDetail);
}
