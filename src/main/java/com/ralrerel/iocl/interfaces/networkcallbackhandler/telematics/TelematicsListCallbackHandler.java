/*
 * Receives a list of real-time details on success, or a failure message and a session-expiry flag.
 * Its payload type matches TelematicsMapCallbackHandler.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics;

import com.ralrerel.iocl.model.telematicsmodel.RealTimeDetailsResponce;

import java.util.List;

/**
 * Handles async response/error callbacks
 */
public interface TelematicsListCallbackHandler {
    void onRealTimeListDetailsSuccess(List<RealTimeDetailsResponce> realTimedetailsResponceList);

    void onRealTimeListDetailsFailure(String message, boolean isSessionExpired);
}
