/*
 * Requests an overspeed report for a device identifier, client login and time window through an
 * asynchronous GraphQL query. It then hands either the report's categoryTwoFields or an error
 * message to the OverSpeedReportNetworkCallBackHandler given at construction. getOverSpeedReport
 * only builds and enqueues the query, and the outcome arrives later through the Apollo callback.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.reportdetails;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.Reports.GetOverspeedReportQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.OverSpeedReportNetworkCallBackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public class OverspeedNetworkCallHandler {
    OverSpeedReportNetworkCallBackHandler overSpeedReportNetworkCallBackHandler;

    public OverspeedNetworkCallHandler(OverSpeedReportNetworkCallBackHandler overSpeedReportNetworkCallBackHandler) {
        this.overSpeedReportNetworkCallBackHandler = overSpeedReportNetworkCallBackHandler;
    }

    /**
     * The timestamps pass through unchanged as strings. Each call leads to exactly one
     * onOverSpeedReportSuccess or onOverSpeedReportFailure.
     */
    public void getOverSpeedReport(String uniqueID, String start_ts, String end_ts, int clientLoginID) {
        ApolloConnector
                .setupApollo(false)
                .query(GetOverspeedReportQuery.builder().clientLoginId(clientLoginID).uniqueId(uniqueID).start_ts(start_ts).end_ts(end_ts).build())
                .enqueue(new ApolloCall.Callback<GetOverspeedReportQuery.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<GetOverspeedReportQuery.Data> response) {

                        if (response.data() != null) {
                            // Both report() and categoryTwoFields() must be non-null.
                            // requireNonNull cannot throw because report() has already been
                            // checked, and errors that come alongside the fields are ignored.
                            if (response.data().report() != null && Objects.requireNonNull(response.data().report()).categoryTwoFields() != null) {
                                overSpeedReportNetworkCallBackHandler.onOverSpeedReportSuccess(Objects.requireNonNull(response.data().report()).categoryTwoFields());
                            } else {
                                // With data but no report fields, the message is the first error's
                                // toString(), or the generic text if the error list is empty.
                                if (!response.errors().isEmpty()) {
                                    overSpeedReportNetworkCallBackHandler.onOverSpeedReportFailure(response.errors().get(0).toString(), false);
                                } else {
                                    overSpeedReportNetworkCallBackHandler.onOverSpeedReportFailure("Failed to connect to server please try !", false);
                                }
                            }
                        } else {
                            // Missing data gives the generic message even when errors are present.
                            overSpeedReportNetworkCallBackHandler.onOverSpeedReportFailure("Failed to connect to server please try !", false);

                        }

                    }

                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        // The ApolloException is dropped, and only the generic text is delivered.
                        overSpeedReportNetworkCallBackHandler.onOverSpeedReportFailure("Failed to connect to server please try !", false);
                    }
                });

    }
}
