/*
 * Callbacks for fetching all routes and one route's detail, each split into success and failure.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.routes;

import com.ralrerel.iocl.Routes.GetAllRoutesQuery;
import com.ralrerel.iocl.Routes.GetRouteQuery;

import java.util.List;

public interface RoutesNetworkCallBackHandler {
    void onRoutesSuccess(List<GetAllRoutesQuery.GetAllRoute> result);
    void onRoutesFailure(String error, boolean isUnauthorisedAccess);
    /**
     * The detail success also carries trip_id alongside the route.
     */
    void onRoutesDetailSuccess(GetRouteQuery.GetRoute result, String trip_id);
    void onRoutesDetailFailure(String error, boolean isUnauthorisedAccess);
}
