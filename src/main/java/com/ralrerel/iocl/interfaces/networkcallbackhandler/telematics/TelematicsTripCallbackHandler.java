/*
 * Both callbacks pass a trip id alongside the result, so the implementer can match a response or a
 * failure to its trip.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics;

import com.ralrerel.iocl.model.telematicsmodel.TripListResponse;

import java.util.List;

/**
 * Handles async response/error callbacks
 */
public interface TelematicsTripCallbackHandler {
    void onTripSuccess(List<TripListResponse> tripListResponse, String tripId);

    void onTripFailure(String message, boolean isSessionExpired, String tripId);
}
