/*
 * Delivers a vehicle id and a customer id through separate callbacks, with one failure callback
 * shared by both.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics;

public interface VehicleIdAndCustomerIdCallBackHandler {
    void getVehicleId(String vehicleId);

    void getCustomerId(String customerId);

    void onVehicleIdAndCustomerIdCallBackFailure(String message, boolean isSessionExpired);

}
