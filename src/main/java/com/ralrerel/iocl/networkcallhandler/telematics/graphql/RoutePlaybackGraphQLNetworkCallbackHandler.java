/*
 * Requests a device's travel history between two times, with snapToRoad set to true, through an
 * Apollo GraphQL query, and passes the outcome to the listener from the constructor. Unlike a
 * plain null check, success here also requires content: a non-zero travelled distance and a
 * non-empty point list. Empty routes fall through to the first GraphQL error text or a fixed retry
 * message, so the failure path also covers a reply with nothing to play back.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.graphql;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.TravelHistory.GetTravelHistoryQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.RoutePlaybackGraphQLCallbackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

import org.jetbrains.annotations.NotNull;

public class RoutePlaybackGraphQLNetworkCallbackHandler    {
    private RoutePlaybackGraphQLCallbackHandler listner;

    public RoutePlaybackGraphQLNetworkCallbackHandler(RoutePlaybackGraphQLCallbackHandler listner) {
        this.listner=listner;
    }

    /**
     * The time bounds are passed to the query as strings unchanged; no conversion or ordering
     * check happens here.
     */
    public void routePlayBackAPi(String uniqueID, String from_date_millisecond, String to_date_millisecond) {
        ApolloConnector.setupApollo(true).query(GetTravelHistoryQuery.builder().uniqueId(uniqueID).from(from_date_millisecond).to(to_date_millisecond).snapToRoad(true).build()).enqueue(new ApolloCall.Callback<GetTravelHistoryQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetTravelHistoryQuery.Data> response) {
                if(response.data()!=null) {
                        // Both tests must pass: a history with 0 km but some points, or a distance
                        // but no points, goes to the failure branches. On success the whole Data
                        // object, not just the history, is forwarded.
                        if (response.data().getTravelHistory().distanceTravelledKms()!= 0 && !response.data().getTravelHistory().points().isEmpty()) {
                            listner.onRoutePlaybackSuccess(response.data());
                        } else if (!response.errors().isEmpty()) {
                            {
                                listner.onRoutePlaybackFailure(response.errors().get(0).toString(), false);
                            }
                        }
                    else{
                        // Reached for an empty route with no GraphQL errors, so this message also
                        // appears when the server answered but had no route to show.
                        listner.onRoutePlaybackFailure("Failed to connect to server please try !", false);

                        }
                }else{
                    listner.onRoutePlaybackFailure("Failed to connect to server please try !", false);

                }
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                listner.onRoutePlaybackFailure("Failed to connect to server please try !", false);


            }
        });
    }
}
