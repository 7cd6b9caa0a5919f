/*
 * Requests a downloadable report as JSON over GraphQL for a set of unique ids and a time window,
 * and hands the result to the callback handler given at construction. getReport queues the query
 * on the client from setupApolloForTrips and returns at once. The callback later reports either
 * success with the JSON and the report parameter, or failure with a message and false.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.graphql.reports;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.Reports.GetReportDownloadJSONQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.ReportGraphQLNetworkCallbackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

import java.util.List;

public class ReportGraphQLNetworkCallHandler {

    ReportGraphQLNetworkCallbackHandler reportGraphQLNetworkCallbackHandler;

    public ReportGraphQLNetworkCallHandler(ReportGraphQLNetworkCallbackHandler reportGraphQLNetworkCallbackHandler) {
        this.reportGraphQLNetworkCallbackHandler = reportGraphQLNetworkCallbackHandler;
    }

    /**
     * Parameters map onto query fields under other names. reportParam becomes customReportName and
     * the category string becomes reportType, while the query's category field is always 2.
     * reportParam is also handed back on success so the handler can tell which report the JSON
     * belongs to.
     */
    public void getReport(List<String> uniqueIds, String start_ts,
                          String end_ts, int clientLoginId, String category, String reportParam) {

        ApolloConnector.setupApolloForTrips().query(GetReportDownloadJSONQuery.builder().clientLoginId(clientLoginId).customReportName(reportParam)
                .uniqueIds(uniqueIds).start_ts(start_ts).end_ts(end_ts).category(2).reportType(category).timezone("Asia/Kolkata").build()).enqueue
                (new ApolloCall.Callback<GetReportDownloadJSONQuery.Data>() {
            @Override
            public void onResponse(Response<GetReportDownloadJSONQuery.Data> response) {
                // Success needs a non-null getReportDownloadJSON field. Failures follow the same
                // order as the other handlers: the first error's text if there is one, otherwise
                // the generic text.
                if (response.data() != null) {
                    if (response.data().getReportDownloadJSON() != null) {
                        reportGraphQLNetworkCallbackHandler.onReportGraphSuccess(response.data().getReportDownloadJSON(), reportParam);
                    } else if (!response.errors().isEmpty()) {
                        reportGraphQLNetworkCallbackHandler.onReportGraphFailure(response.errors().get(0).toString(), false);
                    } else {
                        reportGraphQLNetworkCallbackHandler.onReportGraphFailure("Failed to connect to server please try !", false);
                    }
                } else {
                    reportGraphQLNetworkCallbackHandler.onReportGraphFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                // Transport failure, reported with the generic text only; the exception detail is
                // not forwarded.
                reportGraphQLNetworkCallbackHandler.onReportGraphFailure("Failed to connect to server please try !", false);
            }
        });
    }
}
