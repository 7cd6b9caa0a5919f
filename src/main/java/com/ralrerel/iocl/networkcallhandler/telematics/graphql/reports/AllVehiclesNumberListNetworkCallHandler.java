/*
 * Loads the list of vehicles for a login id through a GraphQL query and passes it, or an error
 * message, to the callback handler given at construction. getVehicleList queues the request and
 * returns at once. The result arrives later in the inner callback, which reports either a success
 * with the vehicles or a failure with a message and false.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.graphql.reports;

import android.util.Log;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.Trips.GetAllVehicleDetailsQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.AllVehiclesNumberListNetworkCallbackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

public class AllVehiclesNumberListNetworkCallHandler {

    AllVehiclesNumberListNetworkCallbackHandler allVehiclesNumberListNetworkCallbackHandler;

    public AllVehiclesNumberListNetworkCallHandler(AllVehiclesNumberListNetworkCallbackHandler allVehiclesNumberListNetworkCallbackHandler) {
        this.allVehiclesNumberListNetworkCallbackHandler = allVehiclesNumberListNetworkCallbackHandler;
    }

    /**
     * The login id is the only query variable.
     */
    public void getVehicleList(int login_id) {

        ApolloConnector.setupApollo(false).query(GetAllVehicleDetailsQuery.builder().loginId(login_id).build()).enqueue(new ApolloCall.Callback<GetAllVehicleDetailsQuery.Data>() {
            @Override
            public void onResponse(Response<GetAllVehicleDetailsQuery.Data> response) {
                // Any exception thrown while reading the response is logged and turned into a
                // failure call, including one thrown by the success callback itself. In that last
                // case the handler receives a success and then a failure.
                try {
                    if (response.data() != null) {

                        // Only a null vehicles field counts as failure. An empty list is passed on
                        // as a success.
                        if (response.data().vehicles() != null) {
                            allVehiclesNumberListNetworkCallbackHandler.onAllVehiclesNumberListGraphQLSuccess(response.data().vehicles());
                        } else if (!response.errors().isEmpty()) {
                            allVehiclesNumberListNetworkCallbackHandler.onAllVehiclesNumberListGraphQLFailure(response.errors().get(0).toString(), false);
                        } else {
                            allVehiclesNumberListNetworkCallbackHandler.onAllVehiclesNumberListGraphQLFailure("Failed to connect to server please try !", false);
                        }
                    } else {
                        allVehiclesNumberListNetworkCallbackHandler.onAllVehiclesNumberListGraphQLFailure("Failed to connect to server please try !", false);

                    }
                } catch (Exception ignored) {
                    Log.e("AllVehiclesNumberList", "Vehicle list response handling failed", ignored);
                    allVehiclesNumberListNetworkCallbackHandler.onAllVehiclesNumberListGraphQLFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                // Transport errors reach the handler only as the generic text, without the
                // exception.
                allVehiclesNumberListNetworkCallbackHandler.onAllVehiclesNumberListGraphQLFailure("Failed to connect to server please try !", false);

            }
        });
    }
}
