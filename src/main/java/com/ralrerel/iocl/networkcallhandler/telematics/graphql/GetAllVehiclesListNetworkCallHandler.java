/*
 * Loads the vehicles for a login id by enqueuing an Apollo GraphQL query and forwarding the result
 * to the callback handed to the constructor. The call is asynchronous: getAllVehiclesList returns
 * immediately, and the callback hears back later through onGetAllVehicleSuccess or
 * onGetAllVehicleFailure. A non-null vehicles list counts as success; otherwise the first GraphQL
 * error text, or a fixed retry message, is reported with false as the flag.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.graphql;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.Trips.GetAllVehicleDetailsQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.GetAllVehiclesListNetworkCallBackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

import org.jetbrains.annotations.NotNull;

public class GetAllVehiclesListNetworkCallHandler {
   /**
    * Package-private and set only by the constructor; every response path reads it.
    */
   GetAllVehiclesListNetworkCallBackHandler getAllVehiclesListNetworkCallBackHandler;

    public GetAllVehiclesListNetworkCallHandler(GetAllVehiclesListNetworkCallBackHandler getAllVehiclesListNetworkCallBackHandler) {
        this.getAllVehiclesListNetworkCallBackHandler=getAllVehiclesListNetworkCallBackHandler;
    }

    public void getAllVehiclesList(int user_id){

        ApolloConnector.setupApollo(false).query(GetAllVehicleDetailsQuery.builder().loginId(user_id).build()).enqueue(new ApolloCall.Callback<GetAllVehicleDetailsQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetAllVehicleDetailsQuery.Data> response) {
                if(response.data()!=null) {
                    // Only null is tested, so data with vehicles = [] still reaches
                    // onGetAllVehicleSuccess and the caller must handle an empty list itself.
                    if (response.data().vehicles() != null) {
                        getAllVehiclesListNetworkCallBackHandler.onGetAllVehicleSuccess(response.data().vehicles());
                    } else if (!response.errors().isEmpty()) {
                        {
                            getAllVehiclesListNetworkCallBackHandler.onGetAllVehicleFailure(response.errors().get(0).toString(), false);
                        }
                    }
                    else{
                        getAllVehiclesListNetworkCallBackHandler.onGetAllVehicleFailure("Failed to connect to server please try !", false);

                    }
                }else{
                    getAllVehiclesListNetworkCallBackHandler.onGetAllVehicleFailure("Failed to connect to server please try !", false);

                }
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                // The exception is discarded, so callers cannot tell a transport failure from a
                // null-data response; both get this same text.
                getAllVehiclesListNetworkCallBackHandler.onGetAllVehicleFailure("Failed to connect to server please try !", false);


            }
        });
    }

}
