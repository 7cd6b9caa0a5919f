/*
 * Callback pair for a single device's tracking data: success gets one DeviceTrackingData, failure
 * an error message and the isDeviceDetail flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql;

import com.ralrerel.iocl.TrackingVehicles.GetSingleDevicesDetailsQuery;

public interface VehicleDetailGraphQLNetworkCallbackHandler {

    void onSingleVehicleDetailSuccess(GetSingleDevicesDetailsQuery.DeviceTrackingData deviceTrackingDetail);
    void onSingleVehicleDetailFailure(String error, boolean isDeviceDetail);
}
