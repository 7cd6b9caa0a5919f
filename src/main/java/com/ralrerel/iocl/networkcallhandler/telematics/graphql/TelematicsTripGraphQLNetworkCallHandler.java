/*
 * Runs two asynchronous GraphQL queries on one shared listener: a page of trips for a login, and
 * the route of a single trip. Both methods are named tripListGraphQL and differ only by parameter
 * list, so a call with two ints fetches the list while one int fetches a route. Each enqueues its
 * query and returns; the listener later gets the matching success or failure method, with failures
 * carrying the first GraphQL error text or a fixed retry message and false.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.graphql;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.Trips.GetTripRouteQuery;
import com.ralrerel.iocl.Trips.GetTripsQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.TelematicsTripGraphQLCallbackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

import org.jetbrains.annotations.NotNull;

public class TelematicsTripGraphQLNetworkCallHandler {
    /**
     * Package-private and assigned only in the constructor; both overloads report through it.
     */
    TelematicsTripGraphQLCallbackHandler listner;
    public TelematicsTripGraphQLNetworkCallHandler(TelematicsTripGraphQLCallbackHandler listner){
        this.listner=listner;
    }
    /**
     * status, cursor and uniqueDeviceId are always sent as null, so only user_id and limit vary
     * between calls.
     */
    public void tripListGraphQL(int user_id,int limit){
        ApolloConnector.setupApollo(false).query(GetTripsQuery.builder().clientLoginId(user_id).status(null).limit(limit).cursor(null).uniqueDeviceId(null).build()).enqueue(new ApolloCall.Callback<GetTripsQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetTripsQuery.Data> response) {
                if(response.data()!=null) {
                    // Requires both the connection and its edges list to be non-null; an edges
                    // list that is present but empty still counts as success.
                    if (response.data().getAllTrips() != null && response.data().getAllTrips().edges() != null) {
                        listner.onTripGraphQLSuccess(response.data().getAllTrips());
                    } else if (!response.errors().isEmpty()) {
                        {
                            listner.onTripGraphQLFailure(response.errors().get(0).toString(), false);
                        }
                    } else {
                        listner.onTripGraphQLFailure("Failed to connect to server please try !", false);
                    }
                }else{
                    listner.onTripGraphQLFailure("Failed to connect to server please try !", false);

                }
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                listner.onTripGraphQLFailure("Failed to connect to server please try !", false);

            }
        });
    }
    /**
     * This overload takes only trip_id, and its outcome goes to the route callbacks,
     * onTripRouteGraphQLSuccess or onTripRouteGraphQLFailure, not the list ones.
     */
    public void tripListGraphQL(int trip_id){
        ApolloConnector.setupApollo(false).query(GetTripRouteQuery.builder().tripId(trip_id).build()).enqueue(new ApolloCall.Callback<GetTripRouteQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetTripRouteQuery.Data> response) {
                if(response.data()!=null) {
                    // Only null is tested; the trip's contents are not checked before being
                    // forwarded.
                    if (response.data().getTrip() != null) {
                        listner.onTripRouteGraphQLSuccess(response.data().getTrip());
                    } else if (!response.errors().isEmpty()) {
                        {
                            listner.onTripRouteGraphQLFailure(response.errors().get(0).toString(), false);
                        }
                    } else {
                        listner.onTripRouteGraphQLFailure("Failed to connect to server please try !", false);
                    }
                }else{
                    listner.onTripRouteGraphQLFailure("Failed to connect to server please try !", false);

                }
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                listner.onTripRouteGraphQLFailure("Failed to connect to server please try !", false);

            }
        });
    }
}
