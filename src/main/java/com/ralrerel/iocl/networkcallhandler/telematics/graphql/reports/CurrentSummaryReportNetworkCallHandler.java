/*
 * Requests the current summary report over GraphQL and reports the result to the callback handler
 * given at construction. getCurrentSummaryDetails queues the query and returns at once. The inner
 * callback later calls either the success method with the report or the failure method with a
 * message and false.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.graphql.reports;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.Reports.GetCurrentSummaryQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.CurrentSummaryReportNetworkCallbackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

public class CurrentSummaryReportNetworkCallHandler {

    CurrentSummaryReportNetworkCallbackHandler currentSummaryReportNetworkCallbackHandler;

    public CurrentSummaryReportNetworkCallHandler(CurrentSummaryReportNetworkCallbackHandler currentSummaryReportNetworkCallbackHandler) {
        this.currentSummaryReportNetworkCallbackHandler = currentSummaryReportNetworkCallbackHandler;
    }

    /**
     * The query is built from the login id, unique id and the two timestamps, and no timezone is
     * set on it.
     */
    public void getCurrentSummaryDetails(final int clientLoginId, final String customReportName, final String uniqueId, final
    String startTs
            , final String endTs, final int category, final String reportType, final Double previous_dist) {
        // Making call for current summary values
        ApolloConnector.setupApollo(false).query(GetCurrentSummaryQuery.builder().clientLoginId(clientLoginId).uniqueId(uniqueId).start_ts(startTs).end_ts(endTs).build()).enqueue(new ApolloCall.Callback<GetCurrentSummaryQuery.Data>() {
            @Override
            public void onResponse(Response<GetCurrentSummaryQuery.Data> response) {
                // When data itself is null, the generic text is sent even if GraphQL errors exist,
                // because errors are read only inside this branch.
                if (response.data() != null) {
                    // The report field must be non-null for success. Otherwise the first GraphQL
                    // error's text is passed on when there is one, else the generic text.
                    if (response.data().report() != null) {
                        currentSummaryReportNetworkCallbackHandler.onCurrentSummarySuccess(response.data().report());
                    } else if (!response.errors().isEmpty()) {
                        // Only the first error is forwarded, as its toString text.
                        currentSummaryReportNetworkCallbackHandler.onCurrentSummaryFailure(response.errors().get(0).toString(), false);

                    } else {
                        currentSummaryReportNetworkCallbackHandler.onCurrentSummaryFailure("Failed to connect to server please try !", false);
                    }
                } else {
                    currentSummaryReportNetworkCallbackHandler.onCurrentSummaryFailure("Failed to connect to server please try !", false);

                }
            }

            @Override
            public void onFailure(ApolloException e) {
                // The ApolloException is not forwarded. A network failure and an empty answer
                // therefore give the handler the same generic text.
                currentSummaryReportNetworkCallbackHandler.onCurrentSummaryFailure("Failed to connect to server please try !", false);

            }
        });
    }
}
