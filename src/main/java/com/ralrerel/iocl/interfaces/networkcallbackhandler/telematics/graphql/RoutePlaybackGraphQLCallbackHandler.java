/*
 * Callback pair for the travel-history query: success receives the whole
 * GetTravelHistoryQuery.Data root rather than one nested field of it.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql;

import com.ralrerel.iocl.TravelHistory.GetTravelHistoryQuery;

public interface RoutePlaybackGraphQLCallbackHandler {

    void onRoutePlaybackSuccess(GetTravelHistoryQuery.Data responseRoutePlayback);
    void onRoutePlaybackFailure(String error, boolean isDeviceDetail);
}
