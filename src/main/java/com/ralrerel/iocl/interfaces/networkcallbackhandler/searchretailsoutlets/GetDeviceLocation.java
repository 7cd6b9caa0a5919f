/*
 * Hands a device position to the implementer as latitude and longitude doubles.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.searchretailsoutlets;

public interface GetDeviceLocation {
    void getDeviceLatLan(double latitude, double longitude);
}
