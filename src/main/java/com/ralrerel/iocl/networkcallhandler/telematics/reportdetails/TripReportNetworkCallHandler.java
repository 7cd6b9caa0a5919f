/*
 * Runs a GraphQL trips-report query through Apollo and passes the outcome to the
 * TripReportNetworkCallBackHandler given at construction. getTripsReport builds the query from the
 * unique id, time range and client login id, then enqueues it. The callback forwards the report's
 * categoryTwoFields on success, or a message with the flag false otherwise.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.reportdetails;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.Reports.GetTripsReportQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.TripReportNetworkCallBackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

import org.jetbrains.annotations.NotNull;

public class TripReportNetworkCallHandler {

    TripReportNetworkCallBackHandler tripReportNetworkCallBackHandler;

    public TripReportNetworkCallHandler(TripReportNetworkCallBackHandler tripReportNetworkCallBackHandler) {
        this.tripReportNetworkCallBackHandler = tripReportNetworkCallBackHandler;
    }

    public void getTripsReport(String uniqueId, String start_ts, String end_ts, int clientLoginId){
        ApolloClient apolloClient = ApolloConnector.setupApollo(false);
        // Unlike the tracking report, no category or offset is sent here. The Apollo client is
        // again created on each call.
        com.apollographql.apollo.ApolloCall apolloCall = apolloClient.query(GetTripsReportQuery.builder().clientLoginId(clientLoginId)
                .uniqueId(uniqueId).start_ts(start_ts).end_ts(end_ts).build());
        com.apollographql.apollo.ApolloCall.Callback<GetTripsReportQuery.Data> callback = new com.apollographql.apollo.ApolloCall.Callback<GetTripsReportQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetTripsReportQuery.Data> response) {
                if (response.data() != null) {
                    // Only categoryTwoFields is handed to the listener, so a report that lacks it
                    // counts as a failure even when the report itself is present. In that case the
                    // first GraphQL error, if there is one, becomes the message.
                    if (response.data().report() != null && response.data().report().categoryTwoFields() != null) {
                        tripReportNetworkCallBackHandler.onTripReportSuccess(response.data().report().categoryTwoFields());
                    } else {
                        if(!response.errors().isEmpty()){
                            tripReportNetworkCallBackHandler.onTripReportFailure(response.errors().get(0).toString(), false);
                        } else {
                            tripReportNetworkCallBackHandler.onTripReportFailure("Failed to connect to server please try !", false);
                        }
                    }
                } else {
                    tripReportNetworkCallBackHandler.onTripReportFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                // Any ApolloException produces the same generic message used when data is null, so
                // the listener cannot tell the two cases apart.
                tripReportNetworkCallBackHandler.onTripReportFailure("Failed to connect to server please try !", false);
            }
        };
        apolloCall.enqueue(callback);
    }

}
