/*
 * Two callback pairs for trips: one for the full trip list and one for a single trip's route.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql;

import com.ralrerel.iocl.Trips.GetTripRouteQuery;
import com.ralrerel.iocl.Trips.GetTripsQuery;

public interface TelematicsTripGraphQLCallbackHandler {

    void onTripGraphQLSuccess(GetTripsQuery.GetAllTrips getAllTrips);
    /**
     * The failures of both requests carry an isTripRoute flag alongside the error text.
     */
    void onTripGraphQLFailure(String error, boolean isTripRoute);
    void onTripRouteGraphQLSuccess(GetTripRouteQuery.GetTrip getTripRoute);
    void onTripRouteGraphQLFailure(String error, boolean isTripRoute);
}
