/*
 * Holds two asynchronous GraphQL lookups that share one callback: a filtered list of all devices
 * and the trip details of one device. Each method builds its query, enqueues it and returns; the
 * callback later receives either the matching success method or the matching failure method. The
 * device list goes through the client from setupApolloForMap, while the single-device lookup uses
 * setupApollo(false). Failures carry the first GraphQL error text or a fixed retry message, always
 * flagged false.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.graphql;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.TrackingVehicles.GetAllDevicesQuery;
import com.ralrerel.iocl.TravelHistory.GetDetailsofVechicleQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.TelematicsAllDevicesGraphQlCallbackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;
import com.ralrerel.iocl.type.Filters;

import org.jetbrains.annotations.NotNull;

public class TelematicsAllDevicesGraphQLNetworkCallHandler {
    /**
     * Set once in the constructor and shared by both request methods, so one listener must
     * implement both the device-list and single-device callbacks.
     */
    private TelematicsAllDevicesGraphQlCallbackHandler graphQlCallbackHandler;
    public TelematicsAllDevicesGraphQLNetworkCallHandler(TelematicsAllDevicesGraphQlCallbackHandler listener){
        this.graphQlCallbackHandler = listener;
    }


    /**
     * filters is passed to the query unchanged; nothing here checks it for null.
     */
    public void realTimeDetailsGraphQl(Filters filters){
        GetAllDevicesQuery getAllDevicesQuery = GetAllDevicesQuery.builder().filters(filters).build();

        ApolloConnector.setupApolloForMap().query(getAllDevicesQuery).enqueue(new ApolloCall.Callback<GetAllDevicesQuery.Data>() {


            @Override
            public void onResponse(@NotNull Response<GetAllDevicesQuery.Data> response) {

                if (response.data() != null) {
                    // Here emptiness, not null, decides: an empty devices list is treated as a
                    // failure, unlike the single-device call below, which only checks for null.
                    if (!response.data().devices().isEmpty()) {
                        graphQlCallbackHandler.onRealTimeGraphQlDetailsSuccess(response.data().devices());
                    } else if (!response.errors().isEmpty()) {
                        {
                            graphQlCallbackHandler.onRealTimeGraphQlDetailsFailure(response.errors().get(0).toString(), false);
                        }
                    }
                    else{
                        graphQlCallbackHandler.onRealTimeGraphQlDetailsFailure("Failed to connect to server please try !", false);

                    }
                }else{
                    graphQlCallbackHandler.onRealTimeGraphQlDetailsFailure("Failed to connect to server please try !", false);

                }

            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                graphQlCallbackHandler.onRealTimeGraphQlDetailsFailure("Failed to connect to server please try !", false);

            }
        });
    }


    /**
     * requestStatus is not sent to the server; it is only handed back unchanged in
     * onSingleDeviceDetailSuccess, and the failure callback does not receive it.
     */
    public void getSingleDeviceData(int user_id,String unique_device_id,String requestStatus){
        ApolloConnector.setupApollo(false).query(GetDetailsofVechicleQuery.builder().clientLoginId(user_id).uniqueId(unique_device_id).build()).enqueue(new ApolloCall.Callback<GetDetailsofVechicleQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetDetailsofVechicleQuery.Data> response) {
                if(response.data()!=null) {
                    // Success means getDetailsofTrips is non-null; its contents are not inspected.
                    if (response.data().getDetailsofTrips() != null) {
                        graphQlCallbackHandler.onSingleDeviceDetailSuccess(response.data().getDetailsofTrips(), requestStatus);
                    } else if (!response.errors().isEmpty()) {
                        {
                            graphQlCallbackHandler.onSingleDeviceDetailFailure(response.errors().get(0).toString(), false);
                        }
                    }else{
                        graphQlCallbackHandler.onSingleDeviceDetailFailure("Failed to connect to server please try !", false);

                    }
                }else{
                    graphQlCallbackHandler.onSingleDeviceDetailFailure("Failed to connect to server please try !", false);

                }
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                graphQlCallbackHandler.onSingleDeviceDetailFailure("Failed to connect to server please try !", false);


            }
        });
    }
}
