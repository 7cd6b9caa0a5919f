/*
 * Fetches tracking data for one device id with an Apollo GraphQL query and hands the outcome to
 * the callback supplied at construction. getSingleVehicleDetails enqueues the request and returns
 * before any result; the callback's onSingleVehicleDetailSuccess or onSingleVehicleDetailFailure
 * runs later. Every failure path passes false as the second argument, whether the text comes from
 * a GraphQL error or is the fixed retry message.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.graphql;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.TrackingVehicles.GetSingleDevicesDetailsQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.VehicleDetailGraphQLNetworkCallbackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

import org.jetbrains.annotations.NotNull;

public class VehicleDetailGraphQLNetworkCallHandler {
    /**
     * Set only in the constructor and read on every response path; if it is null, any reply will
     * throw when the callback is invoked.
     */
    private VehicleDetailGraphQLNetworkCallbackHandler vehicleDetailGraphQLNetworkCallbackhandler;
    public VehicleDetailGraphQLNetworkCallHandler(VehicleDetailGraphQLNetworkCallbackHandler  vehicleDetailGraphQLNetworkCallbackhandler){
        this.vehicleDetailGraphQLNetworkCallbackhandler = vehicleDetailGraphQLNetworkCallbackhandler;
    }
    /**
     * deviceID is passed to the query as given; nothing here checks it for null or blank.
     */
    public void getSingleVehicleDetails(String deviceID){
        ApolloConnector.setupApollo(false).query(GetSingleDevicesDetailsQuery.builder().deviceId(deviceID).build()).enqueue(new ApolloCall.Callback<GetSingleDevicesDetailsQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetSingleDevicesDetailsQuery.Data> response) {
                if(response.data()!=null) {
                    // Success depends only on DeviceTrackingData being non-null. When it is null,
                    // the first GraphQL error's text, if any, is reported, else the generic text.
                    if (response.data().DeviceTrackingData()!= null) {
                        vehicleDetailGraphQLNetworkCallbackhandler.onSingleVehicleDetailSuccess(response.data().DeviceTrackingData());
                    } else if (!response.errors().isEmpty()) {
                        {
                            vehicleDetailGraphQLNetworkCallbackhandler.onSingleVehicleDetailFailure(response.errors().get(0).toString(), false);
                        }
                    } else {
                        vehicleDetailGraphQLNetworkCallbackhandler.onSingleVehicleDetailFailure("Failed to connect to server please try !", false);
                    }
                }else{
                    // Null data is reported with the fixed message even when the response holds
                    // GraphQL errors; only the non-null data branch reads them.
                    vehicleDetailGraphQLNetworkCallbackhandler.onSingleVehicleDetailFailure("Failed to connect to server please try !", false);

                }
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                // The ApolloException is not forwarded, so a transport failure looks the same to
                // the callback as a null-data reply.
                vehicleDetailGraphQLNetworkCallbackhandler.onSingleVehicleDetailFailure("Failed to connect to server please try !", false);

            }
        });
    }
}
