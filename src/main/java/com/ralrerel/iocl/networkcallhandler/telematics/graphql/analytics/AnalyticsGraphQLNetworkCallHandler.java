/*
 * Loads fleet analytics over GraphQL, either as a summary for a TimeRange or as detail for one
 * Metric in a TimeRange. Both methods enqueue their query on the client from
 * ApolloConnector.setupApollo(false) and report to the same callback receiver. Each method has its
 * own pair of success and failure methods on that receiver. Success passes on only the nested
 * analytics object, not the whole Data. Failures carry either the first server error's text or a
 * fixed connection message, with false.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.graphql.analytics;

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
     * Shared by getAnalytics and getAnalyticsDetails. It is set once in the constructor, so both
     * queries report to the same object through different callback methods.
     */
    AnalyticsGraphQLNetworkCallbackHandler analyticsGraphQLNetworkCallbackHandler;

    public AnalyticsGraphQLNetworkCallHandler(AnalyticsGraphQLNetworkCallbackHandler analyticsGraphQLNetworkCallbackHandler) {

        this.analyticsGraphQLNetworkCallbackHandler = analyticsGraphQLNetworkCallbackHandler;

    }


    /**
     * Asynchronous: the TimeRange is the only query variable, and the result arrives later through
     * onAnalyticsGraphQLSuccess or onAnalyticsGraphQLFailure.
     */
    public void getAnalytics(TimeRange period) {

        ApolloConnector.setupApollo(false)
                .query(GetFleetAnalyticsQuery.builder().period(period).build())
                .enqueue(new ApolloCall.Callback<GetFleetAnalyticsQuery.Data>() {
                    @Override
                    public void onResponse(Response<GetFleetAnalyticsQuery.Data> response) {
                        try {
                            if (response.data() != null) {
                                if (response.data().fleetAnalytics() != null) {
                                    // There is no emptiness check here: any non-null
                                    // fleetAnalytics object counts as success, whatever its
                                    // contents.
                                    analyticsGraphQLNetworkCallbackHandler.onAnalyticsGraphQLSuccess(response.data().fleetAnalytics());
                                } else {
                                    // A null fleetAnalytics with no errors gets the generic
                                    // message. When there are errors, only the first is
                                    // forwarded.
                                    if (!response.errors().isEmpty()) {
                                        analyticsGraphQLNetworkCallbackHandler.onAnalyticsGraphQLFailure(response.errors().get(0).toString(), false);

                                    } else {
                                        // When fleetAnalytics is null and no error was sent, no
                                        // separate not-found message is used. The generic
                                        // connection text is sent instead.
                                        analyticsGraphQLNetworkCallbackHandler.onAnalyticsGraphQLFailure("Failed to connect to server please try !", false);
                                    }
                                }
                            } else {
                                analyticsGraphQLNetworkCallbackHandler.onAnalyticsGraphQLFailure("Failed to connect to server please try !", false);
                            }
                        } catch (Exception e) {
                            // This also catches exceptions thrown by onAnalyticsGraphQLSuccess, so
                            // the receiver may get a failure call after its success call.
                            analyticsGraphQLNetworkCallbackHandler.onAnalyticsGraphQLFailure("Failed to connect to server please try !", false);
                        }

                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        // Transport or parsing failure. The ApolloException is discarded and only
                        // the fixed message is forwarded.
                        analyticsGraphQLNetworkCallbackHandler.onAnalyticsGraphQLFailure("Failed to connect to server please try !", false);


                    }
                });

    }


    /**
     * Same flow as getAnalytics, but the results go to the Details callback methods. Calls to the
     * two methods can be in flight at once, and each reports through its own pair of callbacks.
     */
    public void getAnalyticsDetails(Metric metric, TimeRange timeRange) {

        ApolloConnector.setupApollo(false)
                .query(GetFleetAnalyticsDetailQuery.builder().timeRange(timeRange).metric(metric).build())
                .enqueue(new ApolloCall.Callback<GetFleetAnalyticsDetailQuery.Data>() {
                    @Override
                    public void onResponse(Response<GetFleetAnalyticsDetailQuery.Data> response) {
                        try {
                            if (response.data() != null) {
                                if (response.data().fleetAnalyticsDetail() != null) {
                                    // Only the fleetAnalyticsDetail object is forwarded. Any
                                    // non-null value counts as success, with no size or content
                                    // check.
                                    analyticsGraphQLNetworkCallbackHandler.onAnalyticsDetailsGraphQLSuccess(response.data().fleetAnalyticsDetail());
                                } else {
                                    // If the server sent several errors, only the first reaches
                                    // the receiver, converted with toString.
                                    if (!response.errors().isEmpty()) {
                                        analyticsGraphQLNetworkCallbackHandler.onAnalyticsDetailsGraphQLFailure(response.errors().get(0).toString(), false);
                                    } else {
                                        analyticsGraphQLNetworkCallbackHandler.onAnalyticsDetailsGraphQLFailure("Failed to connect to server please try !", false);
                                    }
                                }
                            } else {
                                analyticsGraphQLNetworkCallbackHandler.onAnalyticsDetailsGraphQLFailure("Failed to connect to server please try !", false);
                            }
                        } catch (Exception e) {
                            // Any exception in the branches above, including one thrown by the
                            // success callback, ends here as the generic detail failure.
                            analyticsGraphQLNetworkCallbackHandler.onAnalyticsDetailsGraphQLFailure("Failed to connect to server please try !", false);
                        }

                    }

                    @Override
                    public void onFailure(ApolloException e) {
                        // Network or parsing failure of the detail query. It is reported through
                        // the Details failure method, not the summary one.
                        analyticsGraphQLNetworkCallbackHandler.onAnalyticsDetailsGraphQLFailure("Failed to connect to server please try !", false);


                    }
                });
    }


}
