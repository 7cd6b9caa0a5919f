/*
 * Starting a trip and closing a trip each report success as a plain string, but they share one
 * failure callback.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics;

public interface StartAndCloseTripCallbackHandler {
    void onStartTripSuccess(String msg);

    void onCloseTripSuccess(String msg);

    void onStartAndCloseTripFailure(String message, boolean isSessionExpired);
}
