/*
 * Requests an ignition on/off report for a device identifier, client login and time window as an
 * asynchronous GraphQL query. It passes either the report's categoryTwoFields or an error message
 * to the IgnitionOnOffReportNetworkCallBackHandler given at construction. getIgnitionReport only
 * enqueues the query, and the handler is called later from the Apollo callback.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.reportdetails;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.Reports.GetIgnitionReportQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.IgnitionOnOffReportNetworkCallBackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public class IgnitionReportNetworkCallHandler {
    IgnitionOnOffReportNetworkCallBackHandler ignitionOnOffReportNetworkCallBackHandler;

    public IgnitionReportNetworkCallHandler(IgnitionOnOffReportNetworkCallBackHandler ignitionOnOffReportNetworkCallBackHandler) {
        this.ignitionOnOffReportNetworkCallBackHandler = ignitionOnOffReportNetworkCallBackHandler;
    }

    /**
     * The timestamps are forwarded as strings without checks. Each call ends in exactly one
     * onIgnitionOnOffReportSuccess or onIgnitionOnOffReportFailure.
     */
    public void getIgnitionReport(String uniqueID, String start_ts, String end_ts, int clientLoginID) {
        ApolloConnector
                .setupApollo(false)
                .query(GetIgnitionReportQuery.builder().clientLoginId(clientLoginID).uniqueId(uniqueID).start_ts(start_ts).end_ts(end_ts).build())
                .enqueue(new ApolloCall.Callback<GetIgnitionReportQuery.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<GetIgnitionReportQuery.Data> response) {

                        if (response.data() != null) {
                            // Both report() and categoryTwoFields() must be non-null.
                            // requireNonNull cannot throw here because report() has already been
                            // checked, and any errors present alongside the fields do not prevent
                            // success.
                            if (response.data().report() != null && Objects.requireNonNull(response.data().report()).categoryTwoFields() != null) {
                                ignitionOnOffReportNetworkCallBackHandler.onIgnitionOnOffReportSuccess(Objects.requireNonNull(response.data().report()).categoryTwoFields());
                            } else {
                                // Only the first GraphQL error's toString() is reported; an empty
                                // list gives the generic message.
                                if (!response.errors().isEmpty()) {
                                    ignitionOnOffReportNetworkCallBackHandler.onIgnitionOnOffReportFailure(response.errors().get(0).toString(), false);
                                } else {
                                    ignitionOnOffReportNetworkCallBackHandler.onIgnitionOnOffReportFailure("Failed to connect to server please try !", false);
                                }
                            }
                        } else {
                            // A null data object gives the generic message regardless of any
                            // errors in the response.
                            ignitionOnOffReportNetworkCallBackHandler.onIgnitionOnOffReportFailure("Failed to connect to server please try !", false);

                        }

                    }

                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        // The exception is not passed on; the handler sees only the generic text.
                        ignitionOnOffReportNetworkCallBackHandler.onIgnitionOnOffReportFailure("Failed to connect to server please try !", false);
                    }
                });

    }
}
