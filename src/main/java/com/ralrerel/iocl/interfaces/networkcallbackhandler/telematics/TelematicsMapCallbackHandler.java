/*
 * Carries the same payload as TelematicsListCallbackHandler under distinct method names, so one
 * class can implement both and still tell list results from map results.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics;

import com.ralrerel.iocl.model.telematicsmodel.RealTimeDetailsResponce;

import java.util.List;

/**
 * Handles async response/error callbacks
 */
public interface TelematicsMapCallbackHandler {
    void onRealTimeDetailsSuccess(List<RealTimeDetailsResponce> realTimedetailsResponceList);

    void onRealTimeDetailsFailure(String message, boolean isSessionExpired);
}
