/*
 * Delivers route playback data as a Routeplayback model on success, or as a message with a
 * session-expiry flag on failure.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics;

import com.ralrerel.iocl.model.telematicsmodel.routeplayback.Routeplayback;

/**
 * Handles async response/error callbacks
 */
public interface RoutePlaybackCallbackHandler {
    void onRoutePlaybackSuccess(Routeplayback routeplayback);

    void onRoutePlaybackFailure(String message, boolean isSessionExpired);
}
