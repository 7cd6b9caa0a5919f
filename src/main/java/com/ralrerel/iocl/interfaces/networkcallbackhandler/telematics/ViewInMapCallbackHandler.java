/*
 * Delivers real-time details for a single vehicle as a ViewInMapResponse, or a failure message
 * with a session-expiry flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics;

import com.ralrerel.iocl.model.telematicsmodel.viewinmap.ViewInMapResponse;

public interface ViewInMapCallbackHandler {
    void onRealTimeDetailsSingleVehicleSuccess(ViewInMapResponse realTimeDetailsResponce);

    void onRealTimeDetailsSingleVehicleFailure(String message, boolean isSessionExpired);
}
