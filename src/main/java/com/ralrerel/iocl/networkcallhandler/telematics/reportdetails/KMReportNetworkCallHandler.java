/*
 * Fetches a kilometre summary for a time range and passes the resulting list, or an error message,
 * to the KMReportNetworkCallBackHandler supplied at construction. Unlike the other report
 * handlers, it uses ApolloConnector.setupApolloForTrips() and sends only from_ts and to_ts, with
 * no device or client arguments. The query is enqueued, so the result arrives asynchronously.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.reportdetails;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.Reports.GetKmReportQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.KMReportNetworkCallBackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

import org.jetbrains.annotations.NotNull;

public class KMReportNetworkCallHandler {
    KMReportNetworkCallBackHandler kmReportNetworkCallBackHandler;

    public KMReportNetworkCallHandler(KMReportNetworkCallBackHandler kmReportNetworkCallBackHandler) {
        this.kmReportNetworkCallBackHandler = kmReportNetworkCallBackHandler;
    }

    /**
     * Exactly one onKMReportSuccess or onKMReportFailure call follows each request.
     */
    public void getKMReport(String from_ts, String to_ts) {
        ApolloConnector.setupApolloForTrips()
                .query(GetKmReportQuery.builder().from_ts(from_ts).to_ts(to_ts).build())
                .enqueue(new ApolloCall.Callback<GetKmReportQuery.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<GetKmReportQuery.Data> response) {

                        if (response.data() != null) {
                            // Success needs a non-null, non-empty getKmSummary list. An empty list
                            // counts as failure: for example, size 0 with no errors yields the
                            // generic message rather than an empty success.
                            if (response.data().getKmSummary() != null && response.data().getKmSummary().size() > 0) {
                                kmReportNetworkCallBackHandler.onKMReportSuccess(response.data().getKmSummary());

                            } else {
                                // The first GraphQL error's toString() is preferred over the
                                // generic text.
                                if (!response.errors().isEmpty()) {
                                    kmReportNetworkCallBackHandler.onKMReportFailure(response.errors().get(0).toString(), false);
                                } else {
                                    kmReportNetworkCallBackHandler.onKMReportFailure("Failed to connect to server please try !", false);
                                }
                            }
                        } else {
                            kmReportNetworkCallBackHandler.onKMReportFailure("Failed to connect to server please try !", false);

                        }

                    }

                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        // Transport or parsing exceptions reach the handler only as the generic
                        // message.
                        kmReportNetworkCallBackHandler.onKMReportFailure("Failed to connect to server please try !", false);
                    }
                });

    }
}
