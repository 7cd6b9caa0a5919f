/*
 * Issues two asynchronous GraphQL report queries, halt and idling, for a device identifier, client
 * login and time window. The results are delivered to the HaltIdlingReportNetworkCallBackHandler
 * passed to the constructor. Both methods follow the same pattern: build the query, take a client
 * from ApolloConnector.setupApollo(false), enqueue it and return. Later, the response is sorted
 * into a success carrying the report's categoryTwoFields or a failure carrying a message. Halt
 * outcomes go only to the onHaltReport callbacks and idling outcomes go only to the onIdlingReport
 * callbacks, so both requests can be in flight at once without mixing their results.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.reportdetails;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.Reports.GetHaltReportQuery;
import com.ralrerel.iocl.Reports.GetIdlingReportQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.HaltIdlingReportNetworkCallBackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public class HaltIdlingReportNetworkCallHandler {
    /**
     * Shared by both request methods and assigned only in the constructor.
     */
    HaltIdlingReportNetworkCallBackHandler haltIdlingReportNetworkCallBackHandler;

    public HaltIdlingReportNetworkCallHandler(HaltIdlingReportNetworkCallBackHandler haltIdlingReportNetworkCallBackHandler) {
        this.haltIdlingReportNetworkCallBackHandler = haltIdlingReportNetworkCallBackHandler;
    }

    /**
     * Returns immediately after enqueueing. Exactly one of onHaltReportSuccess or
     * onHaltReportFailure follows for each call, on whichever path the response takes.
     */
    public void getHaltReport(String uniqueID, String start_ts, String end_ts, int clientLoginID) {
        ApolloConnector
                .setupApollo(false)
                .query(GetHaltReportQuery.builder().clientLoginId(clientLoginID).uniqueId(uniqueID).start_ts(start_ts).end_ts(end_ts).build())
                .enqueue(new ApolloCall.Callback<GetHaltReportQuery.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<GetHaltReportQuery.Data> response) {

                        if (response.data() != null) {
                            // The && check on report() runs first, so the requireNonNull calls
                            // cannot throw. A response that has both categoryTwoFields and errors
                            // is still treated as a success.
                            if (response.data().report() != null && Objects.requireNonNull(response.data().report()).categoryTwoFields() != null) {
                                haltIdlingReportNetworkCallBackHandler.onHaltReportSuccess(Objects.requireNonNull(response.data().report()).categoryTwoFields());
                            } else {
                                // This branch is reached when data exists but report() or
                                // categoryTwoFields() is null. Only the first error is reported;
                                // for example, three errors yield the toString() of the first.
                                // With no errors, the generic message is used instead.
                                if (!response.errors().isEmpty()) {
                                    haltIdlingReportNetworkCallBackHandler.onHaltReportFailure(response.errors().get(0).toString(), false);
                                } else {
                                    haltIdlingReportNetworkCallBackHandler.onHaltReportFailure("Failed to connect to server please try !", false);
                                }
                            }
                        } else {
                            // Missing data always maps to the generic message, and any errors in
                            // the response are ignored.
                            haltIdlingReportNetworkCallBackHandler.onHaltReportFailure("Failed to connect to server please try !", false);

                        }

                    }

                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        // The ApolloException's details are dropped; only the generic text reaches
                        // the handler.
                        haltIdlingReportNetworkCallBackHandler.onHaltReportFailure("Failed to connect to server please try !", false);
                    }
                });

    }

    /**
     * Mirrors getHaltReport with GetIdlingReportQuery, delivering exactly one
     * onIdlingReportSuccess or onIdlingReportFailure per call.
     */
    public void getIdlingReport(String uniqueID, String start_ts, String end_ts, int clientLoginID) {
        ApolloConnector
                .setupApollo(false)
                .query(GetIdlingReportQuery.builder().clientLoginId(clientLoginID).uniqueId(uniqueID).start_ts(start_ts).end_ts(end_ts).build())
                .enqueue(new ApolloCall.Callback<GetIdlingReportQuery.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<GetIdlingReportQuery.Data> response) {

                        if (response.data() != null) {
                            // Success requires both report() and categoryTwoFields() to be
                            // non-null; the requireNonNull calls are already covered by the first
                            // condition.
                            if (response.data().report() != null && Objects.requireNonNull(response.data().report()).categoryTwoFields() != null) {
                                haltIdlingReportNetworkCallBackHandler.onIdlingReportSuccess(Objects.requireNonNull(response.data().report()).categoryTwoFields());
                            } else {
                                if (!response.errors().isEmpty()) {
                                    // When data is present without report fields, the first
                                    // error's text is used if the error list is not empty.
                                    haltIdlingReportNetworkCallBackHandler.onIdlingReportFailure(response.errors().get(0).toString(), false);
                                } else {
                                    haltIdlingReportNetworkCallBackHandler.onIdlingReportFailure("Failed to connect to server please try !", false);
                                }
                            }
                        } else {
                            haltIdlingReportNetworkCallBackHandler.onIdlingReportFailure("Failed to connect to server please try !", false);

                        }

                    }

                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        haltIdlingReportNetworkCallBackHandler.onIdlingReportFailure("Failed to connect to server please try !", false);
                    }
                });

    }
}
