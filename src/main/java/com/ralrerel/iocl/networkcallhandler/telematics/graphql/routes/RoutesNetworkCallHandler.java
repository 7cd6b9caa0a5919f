/*
 * Fetches route data from a GraphQL server through Apollo and hands each outcome to the callback
 * handler given at construction. getRouteList asks for all routes of a client login id, and
 * getRouteDetail asks for one route by id. Both queue their query asynchronously and return at
 * once, so results arrive later through the handler rather than as return values. Every failure
 * path passes false as the second argument.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.graphql.routes;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.Routes.GetAllRoutesQuery;
import com.ralrerel.iocl.Routes.GetRouteQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.routes.RoutesNetworkCallBackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

public class RoutesNetworkCallHandler {
    /**
     * Set once in the constructor and shared by both queries; it receives every success and
     * failure they produce.
     */
    RoutesNetworkCallBackHandler routesNetworkCallBackHandler;

    public RoutesNetworkCallHandler(RoutesNetworkCallBackHandler routesNetworkCallBackHandler) {
        this.routesNetworkCallBackHandler = routesNetworkCallBackHandler;
    }

    /**
     * Sends the client id as clientLoginId; on success the getAllRoutes payload is handed over as
     * is, with no filtering here.
     */
    public void getRouteList(int clientID) {
        ApolloConnector.setupApollo(false).query(GetAllRoutesQuery
                .builder()
                .clientLoginId(clientID)
                .build()
        ).enqueue(new ApolloCall.Callback<GetAllRoutesQuery.Data>() {
            @Override
            public void onResponse(Response<GetAllRoutesQuery.Data> response) {
                // A null data block skips the error list and yields the generic message. Non-null
                // data with no routes prefers the first GraphQL error's text when one exists; for
                // example, data present, getAllRoutes null and two errors gives the first error's
                // toString.
                if (response.data() != null){
                    if (response.data().getAllRoutes() != null){
                        routesNetworkCallBackHandler.onRoutesSuccess(response.data().getAllRoutes());
                    }else {
                        if (!response.errors().isEmpty()){
                            routesNetworkCallBackHandler.onRoutesFailure(response.errors().get(0).toString(),false);
                        }else {
                            routesNetworkCallBackHandler.onRoutesFailure("Failed to connect to server please try !",false);
                        }
                    }
                }else {
                    routesNetworkCallBackHandler.onRoutesFailure("Failed to connect to server please try !",false);
                }
                }

            @Override
            public void onFailure(ApolloException e) {
                routesNetworkCallBackHandler.onRoutesFailure("Failed to connect to server please try !",false);
            }
        });
    }

    /**
     * Only id goes to the server; areaName is never sent and is simply passed back alongside the
     * route to onRoutesDetailSuccess.
     */
    public void getRouteDetail(int id, String areaName) {
        ApolloConnector.setupApollo(false).query(GetRouteQuery
                .builder()
                .id(id)
                .build()
        ).enqueue(new ApolloCall.Callback<GetRouteQuery.Data>() {
            @Override
            public void onResponse(Response<GetRouteQuery.Data> response) {
                if (response.data() != null){
                    if (response.data().getRoute() != null){
                        routesNetworkCallBackHandler.onRoutesDetailSuccess(response.data().getRoute(),areaName);
                    }else {
                        if (!response.errors().isEmpty()){
                            routesNetworkCallBackHandler.onRoutesDetailFailure(response.errors().get(0).toString(),false);
                        }else {
                            routesNetworkCallBackHandler.onRoutesDetailFailure("Failed to connect to server please try !",false);
                        }
                    }
                }else {
                    routesNetworkCallBackHandler.onRoutesDetailFailure("Failed to connect to server please try !",false);
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                // The exception itself is dropped; the handler receives only the generic message.
                routesNetworkCallBackHandler.onRoutesDetailFailure("Failed to connect to server please try !",false);
            }
        });
    }
}
