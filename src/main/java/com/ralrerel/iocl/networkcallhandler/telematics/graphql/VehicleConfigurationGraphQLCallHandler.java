/*
 * Reads a device's configured speed limit through an Apollo GraphQL query and reports to the
 * listener from the constructor. The request is enqueued and the method returns at once; later the
 * listener gets onVehicleConfigurationSuccess or onVehicleConfigurationFailure. A non-null
 * getConfiguredSpeedLimit result is success; otherwise the first GraphQL error text or a fixed
 * retry message is sent with false.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.graphql;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.TravelHistory.GetDriverNumberAndSpeedLimitQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.VehicleConfigurationGraphQLCallbackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

import org.jetbrains.annotations.NotNull;

public class VehicleConfigurationGraphQLCallHandler {
    private VehicleConfigurationGraphQLCallbackHandler listner;
    public VehicleConfigurationGraphQLCallHandler(VehicleConfigurationGraphQLCallbackHandler listner){
        this.listner = listner;
    }

    /**
     * requestStatus is not part of the query; it only comes back unchanged with a success, and
     * failures do not carry it. The client comes from setupApollo(true).
     */
    public void getVehicleConfig(String unique_device_id,String requestStatus){
        ApolloConnector.setupApollo(true).query(GetDriverNumberAndSpeedLimitQuery.builder().uniqueDeviceId(unique_device_id).build()).enqueue(new ApolloCall.Callback<GetDriverNumberAndSpeedLimitQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetDriverNumberAndSpeedLimitQuery.Data> response) {
                if(response.data()!=null) {
                    if (response.data().getConfiguredSpeedLimit() != null) {
                        listner.onVehicleConfigurationSuccess(response.data().getConfiguredSpeedLimit(), requestStatus);
                    } else if (!response.errors().isEmpty()) {
                        {
                            listner.onVehicleConfigurationFailure(response.errors().get(0).toString(), false);
                        }
                    }
                    else{
                        listner.onVehicleConfigurationFailure("Failed to connect to server please try !", false);

                    }
                }else{
                    // Null data is reported with the fixed message even when the response lists
                    // GraphQL errors.
                    listner.onVehicleConfigurationFailure("Failed to connect to server please try !", false);

                }
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                // The exception is not forwarded, so the listener cannot tell this case from a
                // null-data reply.
                listner.onVehicleConfigurationFailure("Failed to connect to server please try !", false);

            }
        });
    }
}
