/*
 * Fetches a day-wise report for one device identifier, client login and time window through an
 * asynchronous GraphQL query. It hands either the report fields or an error message to the
 * DayWiseReportNetworkCallBackHandler supplied at construction. getDayWiseReport returns as soon
 * as the query is enqueued, and the outcome arrives later in one of the Apollo callback methods.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.reportdetails;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.Reports.GetDayWiseReportQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.DayWiseReportNetworkCallBackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public class DayWiseReportNetworkCallHandler {
    DayWiseReportNetworkCallBackHandler dayWiseReportNetworkCallBackHandler;

    public DayWiseReportNetworkCallHandler(DayWiseReportNetworkCallBackHandler dayWiseReportNetworkCallBackHandler) {
        this.dayWiseReportNetworkCallBackHandler = dayWiseReportNetworkCallBackHandler;
    }

    /**
     * The timestamps are passed through as strings without validation. Each request produces
     * exactly one call, either onDayWiseReportSuccess or onDayWiseReportFailure.
     */
    public void getDayWiseReport(String uniqueID, String start_ts, String end_ts, int clientLoginID) {
        ApolloConnector
                .setupApollo(false)
                .query(GetDayWiseReportQuery.builder().clientLoginId(clientLoginID).uniqueId(uniqueID).start_ts(start_ts).end_ts(end_ts).build())
                .enqueue(new ApolloCall.Callback<GetDayWiseReportQuery.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<GetDayWiseReportQuery.Data> response) {

                        if (response.data() != null) {
                            // Both report() and categoryTwoFields() must be non-null for success.
                            // requireNonNull is safe from throwing here, because the check before
                            // the && has already ruled out a null report.
                            if (response.data().report() != null && Objects.requireNonNull(response.data().report()).categoryTwoFields() != null) {
                                dayWiseReportNetworkCallBackHandler.onDayWiseReportSuccess(Objects.requireNonNull(response.data().report()).categoryTwoFields());
                            } else {
                                // Failure text is chosen in this order: the first GraphQL error's
                                // toString(), or else the generic message. A null data object
                                // skips the error list entirely.
                                if (!response.errors().isEmpty()) {
                                    dayWiseReportNetworkCallBackHandler.onDayWiseReportFailure(response.errors().get(0).toString(), false);
                                } else {
                                    dayWiseReportNetworkCallBackHandler.onDayWiseReportFailure("Failed to connect to server please try !", false);
                                }
                            }
                        } else {
                            dayWiseReportNetworkCallBackHandler.onDayWiseReportFailure("Failed to connect to server please try !", false);

                        }

                    }

                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        // Network or parsing exceptions are not forwarded; the handler receives
                        // only the generic text.
                        dayWiseReportNetworkCallBackHandler.onDayWiseReportFailure("Failed to connect to server please try !", false);
                    }
                });

    }
}
