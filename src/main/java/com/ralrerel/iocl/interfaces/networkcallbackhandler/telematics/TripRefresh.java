/*
 * A no-argument signal telling the implementer to refresh trip data.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics;

public interface TripRefresh {
    void tripRefresh();
}
