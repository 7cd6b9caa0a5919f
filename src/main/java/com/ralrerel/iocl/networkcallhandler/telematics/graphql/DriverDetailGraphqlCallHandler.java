/*
 * Fetches a driver's details for one device through an Apollo GraphQL query and reports the
 * outcome to the callback given to the constructor. getDriverDetail builds the query, enqueues it
 * and returns at once; later, one of the callback's success or failure methods runs for the
 * response or the transport failure. Failures carry either the first GraphQL error's text or a
 * fixed retry message, always with false as the second argument.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.graphql;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.TravelHistory.GetDriverDetailsQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.GetDriverDetailCallbackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

import org.jetbrains.annotations.NotNull;

public class DriverDetailGraphqlCallHandler {
    private GetDriverDetailCallbackHandler getDriverDetailCallbackHandler;
    public DriverDetailGraphqlCallHandler(GetDriverDetailCallbackHandler getDriverDetailCallbackHandler){
        this.getDriverDetailCallbackHandler= getDriverDetailCallbackHandler;
    }

public void getDriverDetail(String unique_device_id){

    ApolloConnector.setupApollo(false).query(GetDriverDetailsQuery.builder().uniqueDeviceId(unique_device_id).build()).enqueue(new ApolloCall.Callback<GetDriverDetailsQuery.Data>() {
        @Override
        public void onResponse(@NotNull Response<GetDriverDetailsQuery.Data> response) {
// A null data block falls to the generic message even if the response lists GraphQL errors; only
// the non-null branch reads them.
if(response.data()!=null) {
    if (response.data().getDriverDetails() != null) {
        getDriverDetailCallbackHandler.onDriverDetailSuccess(response.data().getDriverDetails());
    } else if (!response.errors().isEmpty()) {
        {
            getDriverDetailCallbackHandler.onDriverDetailFailure(response.errors().get(0).toString(), false);
        }
    }
    else{
        getDriverDetailCallbackHandler.onDriverDetailFailure("Failed to connect to server please try !", false);

    }
}else{
    getDriverDetailCallbackHandler.onDriverDetailFailure("Failed to connect to server please try !", false);

}
        }

        @Override
        public void onFailure(@NotNull ApolloException e) {
            // The ApolloException is dropped, so the callback sees the same text as for a
            // null-data reply.
            getDriverDetailCallbackHandler.onDriverDetailFailure("Failed to connect to server please try !", false);


        }
    });
}

}
