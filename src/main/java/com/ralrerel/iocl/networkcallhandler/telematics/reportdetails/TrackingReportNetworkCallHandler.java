/*
 * Runs a GraphQL tracking-report query through Apollo and reports the result to the
 * TrackingReportNetworkCallBackHandler given at construction. getTrackingReport builds the query
 * and enqueues it asynchronously. The anonymous callback then delivers the report object on
 * success, or a message with the flag false on every failure path.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.reportdetails;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.Reports.GetTrackingReportQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.TrackingReportNetworkCallBackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

import org.jetbrains.annotations.NotNull;

public class TrackingReportNetworkCallHandler {

    TrackingReportNetworkCallBackHandler trackingReportNetworkCallBackHandler;

    public TrackingReportNetworkCallHandler(TrackingReportNetworkCallBackHandler trackingReportNetworkCallBackHandler) {
        this.trackingReportNetworkCallBackHandler = trackingReportNetworkCallBackHandler;
    }

    public void getTrackingReport(String uniqueId, String start_ts, String end_ts, int clientLoginId, int category){
        ApolloClient apolloClient = ApolloConnector.setupApollo(false);
        // The category argument is sent as the query's offset variable. A new client is obtained
        // from ApolloConnector.setupApollo(false) for every request.
        com.apollographql.apollo.ApolloCall apolloCall = apolloClient.query(GetTrackingReportQuery.builder().clientLoginId(clientLoginId)
                .uniqueId(uniqueId).start_ts(start_ts).end_ts(end_ts).offset(category).build());
        com.apollographql.apollo.ApolloCall.Callback<GetTrackingReportQuery.Data> callback = new com.apollographql.apollo.ApolloCall.Callback<GetTrackingReportQuery.Data>() {

            @Override
            public void onResponse(@NotNull Response<GetTrackingReportQuery.Data> response) {
                if (response.data() != null) {
                    // Success needs both data and its report to be non-null. When the report is
                    // null, the message is the string form of the first GraphQL error if the
                    // response carries any, and the generic text otherwise.
                    if (response.data().report() != null) {
                        trackingReportNetworkCallBackHandler.onTrackingReportSuccess(response.data().report());
                    } else {
                        if (!response.errors().isEmpty()) {
                            trackingReportNetworkCallBackHandler.onTrackingReportFailure(response.errors().get(0).toString(), false);
                        } else {
                            trackingReportNetworkCallBackHandler.onTrackingReportFailure("Failed to connect to server please try !", false);
                        }
                    }
                } else {
                    trackingReportNetworkCallBackHandler.onTrackingReportFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                // Transport or parsing failures raised as ApolloException get the same generic
                // message as a response without data, and the exception itself is not logged.
                trackingReportNetworkCallBackHandler.onTrackingReportFailure("Failed to connect to server please try !", false);
            }
        };
        apolloCall.enqueue(callback);
    }

}
