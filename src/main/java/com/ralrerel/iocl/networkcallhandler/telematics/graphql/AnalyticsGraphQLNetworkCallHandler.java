/*
 * Runs two asynchronous GraphQL queries for fleet analytics on an Apollo client from
 * ApolloConnector, and reports each result to the handler given to the constructor. getAnalytics
 * sends a period-only query and uses the summary callbacks. getAnalyticsDetails adds a metric and
 * uses the detail callbacks. Both methods return as soon as the query is queued, and nothing
 * tracks requests in flight, so calls may overlap. Every failure callback gets false as its second
 * argument, with the generic message unless the server sent an error.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.graphql;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.Analytics.GetFleetAnalyticsDetailQuery;
import com.ralrerel.iocl.Analytics.GetFleetAnalyticsQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.analytics.AnalyticsGraphQLNetworkCallbackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;
import com.ralrerel.iocl.type.Metric;
import com.ralrerel.iocl.type.TimeRange;

public class AnalyticsGraphQLNetworkCallHandler {
    /**
     * Receives every outcome of both queries; it is set only in the constructor and shared by all
     * requests made through this instance.
     */
    AnalyticsGraphQLNetworkCallbackHandler analyticsGraphQLNetworkCallbackHandler;

    public AnalyticsGraphQLNetworkCallHandler(AnalyticsGraphQLNetworkCallbackHandler analyticsGraphQLNetworkCallbackHandler){
        this.analyticsGraphQLNetworkCallbackHandler=analyticsGraphQLNetworkCallbackHandler;
    }
    /**
     * Builds the query from the time range alone and enqueues it; the result reaches the handler
     * later through onAnalyticsGraphQLSuccess or onAnalyticsGraphQLFailure.
     */
    public void getAnalytics(TimeRange timeRange){
        ApolloConnector.setupApollo(false).
                query(GetFleetAnalyticsQuery.builder().period(timeRange).
                        build())
                .enqueue(new ApolloCall.Callback<GetFleetAnalyticsQuery.Data>() {

            @Override
            public void onResponse(Response<GetFleetAnalyticsQuery.Data> response) {
                // The catch also wraps the handler calls, so if onAnalyticsGraphQLSuccess throws,
                // a second callback follows: onAnalyticsGraphQLFailure with the generic message.
                try {
                    if (response.data() != null) {
                        // Returned data wins over errors: when fleetAnalytics is present, any
                        // errors in the same response are ignored. Only the first error reaches
                        // the handler. If there is neither data nor an error, the generic
                        // message is reported.
                        if (response.data().fleetAnalytics()!= null) {
                            analyticsGraphQLNetworkCallbackHandler.onAnalyticsGraphQLSuccess(response.data().fleetAnalytics());
                        } else if (!response.errors().isEmpty()) {
                            analyticsGraphQLNetworkCallbackHandler.onAnalyticsGraphQLFailure(response.errors().get(0).toString(),false);
                        } else {
                            analyticsGraphQLNetworkCallbackHandler.onAnalyticsGraphQLFailure("Failed to connect to server please try again!",false);
                        }
                    } else {
                        // A response with no data object, such as one made only of errors, gets
                        // the generic message here, so server error text is forwarded only when a
                        // data object came back.
                        analyticsGraphQLNetworkCallbackHandler.onAnalyticsGraphQLFailure("Failed to connect to server please try again!",false);
                    }
                } catch (Exception e) {
                    analyticsGraphQLNetworkCallbackHandler.onAnalyticsGraphQLFailure("Failed to connect to server please try again!",false);
                }
            }
            @Override
            public void onFailure(ApolloException e) {
                // Network and parsing failures from Apollo arrive here; the exception is dropped
                // and only the generic message is reported.
                analyticsGraphQLNetworkCallbackHandler.onAnalyticsGraphQLFailure("Failed to connect to server please try again!",false);
            }
        });
    }
    /**
     * Sends both the metric and the time range, and reports only through the detail callbacks,
     * never the summary ones.
     */
    public void getAnalyticsDetails(Metric metric,TimeRange timeRange){
        ApolloConnector.setupApollo(false).
                query(GetFleetAnalyticsDetailQuery.builder()
                        .timeRange(timeRange)
                        .metric(metric).
                        build())
                .enqueue(new ApolloCall.Callback<GetFleetAnalyticsDetailQuery.Data>() {

                    @Override
                    public void onResponse(Response<GetFleetAnalyticsDetailQuery.Data> response) {
                        // As in getAnalytics, an exception thrown by
                        // onAnalyticsDetailsGraphQLSuccess is caught and followed by a failure
                        // callback.
                        try {
                            if (response.data() != null) {
                                // Uses the same order as getAnalytics: detail data first, then the
                                // first error, otherwise the generic message.
                                if (response.data().fleetAnalyticsDetail() != null) {
                                    analyticsGraphQLNetworkCallbackHandler.onAnalyticsDetailsGraphQLSuccess(response.data().fleetAnalyticsDetail());
                                } else if (!response.errors().isEmpty()) {
                                    analyticsGraphQLNetworkCallbackHandler.onAnalyticsDetailsGraphQLFailure(response.errors().get(0).toString(),false);
                                } else {
                                    analyticsGraphQLNetworkCallbackHandler.onAnalyticsDetailsGraphQLFailure("Failed to connect to server please try again!",false);
                                }
                            } else {
                                // Errors that arrive without a data object are not forwarded; the
                                // handler gets the generic message.
                                analyticsGraphQLNetworkCallbackHandler.onAnalyticsDetailsGraphQLFailure("Failed to connect to server please try again!",false);
                            }
                        } catch (Exception e) {
                            analyticsGraphQLNetworkCallbackHandler.onAnalyticsDetailsGraphQLFailure("Failed to connect to server please try again!",false);
                        }
                    }
                    @Override
                    public void onFailure(ApolloException e) {
                        // The ApolloException is not passed on, so the handler cannot see the
                        // cause of the failure.
                        analyticsGraphQLNetworkCallbackHandler.onAnalyticsDetailsGraphQLFailure("Failed to connect to server please try again!",false);
                    }
                });
    }

}
