/*
 * Fetches performance-summary reports from a GraphQL server and hands each outcome to the one
 * callback handler given at construction. Four methods send the same consolidated-report query,
 * built from the caller's ids, report name, category and time window. They differ only in which
 * success method receives the report, so the caller's timestamps alone decide which period a
 * result stands for. A fifth method sends a different query and reports to its own success method.
 * Each call is queued asynchronously and returns at once. Every failure, from any of the five,
 * goes to one shared failure method with a message and false.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.graphql.performancesummary;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.Reports.GetCategoryThreeReportQuery;
import com.ralrerel.iocl.Reports.GetConsolidatedReportQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.performancesummary.PerformanceSummaryCommonGraphQLCallbackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

public class PerformanceSummaryGraphQLNetworkCallhandler {

    /**
     * Receives every result. The four consolidated calls and the driving call can all be in flight
     * at once and each reports back here, so the handler tells results apart only by which of its
     * methods is called.
     */
    private PerformanceSummaryCommonGraphQLCallbackHandler performanceSummaryCommonGraphQLCallbackHandler;

    /**
     * The handler is stored without a null check. A null handler would only fail later, with a
     * NullPointerException when a response or failure arrives.
     */
    public PerformanceSummaryGraphQLNetworkCallhandler(PerformanceSummaryCommonGraphQLCallbackHandler performanceSummaryCommonGraphQLCallbackHandler) {
        this.performanceSummaryCommonGraphQLCallbackHandler = performanceSummaryCommonGraphQLCallbackHandler;
    }

    /**
     * Queues the consolidated-report query for the window from startTs to endTs and returns before
     * any answer comes. A report later arrives at onGetPerformanceSummarySuccessToday. In the
     * query the reportType and previousDist fields are set to null and the timezone string is
     * fixed.
     */
    public void getPerformanceTodaySummaryDetails(final int clientLoginId, final String customReportName, final String uniqueId, final String startTs
            , final String endTs, final int category, final String reportType, final Double previous_dist) {


        // Making call for today's summary values
        ApolloConnector.setupApollo(false).query(GetConsolidatedReportQuery
                .builder()
                .clientLoginId(clientLoginId)
                .customReportName(customReportName)
                .uniqueId(uniqueId)
                .start_ts(startTs)
                .end_ts(endTs)
                .category(category)
                .reportType(null)
                .timezone("Asia/Calcutta")
                .previousDist(null)
                .build()).enqueue(new ApolloCall.Callback<GetConsolidatedReportQuery.Data>() {
            // Apollo calls this for any parsed server answer, including one that carries only
            // GraphQL errors. Transport and parse failures go to onFailure instead.
            @Override
            public void onResponse(Response<GetConsolidatedReportQuery.Data> response) {

                // When data itself is null, the generic text is sent even if the response listed
                // errors, because errors are read only inside this branch.
                if (response.data() != null) {
                    // Success needs a non-null report. A data object with a null report falls
                    // through to the error checks.
                    if (response.data().report() != null) {
                        performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSummarySuccessToday(response.data().report());
                    } else if (!response.errors().isEmpty()) {
                        // Only the first GraphQL error is passed on, as its toString text, and any
                        // later errors are not reported.
                        performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure(response.errors().get(0).toString(), false);
                    } else {
                        // Data present, report null and no errors listed: the handler gets the
                        // generic text.
                        performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure("Failed to connect to server please try !", false);
                    }
                } else {
                    performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                // The exception itself is not passed on, so the handler sees the same generic text
                // as for an empty answer and cannot tell the cause.
                performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure("Failed to connect to server please try !", false);
            }
        });
    }

    /**
     * Same query and same branching as the today call. The only difference is that a report goes
     * to onGetPerformanceSummarySuccessYesterday, so the caller's start and end timestamps are
     * what make it yesterday's data.
     */
    public void getPerformanceYesterdaySummaryDetails(final int clientLoginId, final String customReportName, final String uniqueId, final String startTs
            , final String endTs, final int category, final String reportType, final Double previous_dist) {
        // Making call for yesterday's summary values
        ApolloConnector.setupApollo(false).query(GetConsolidatedReportQuery
                .builder()
                .clientLoginId(clientLoginId)
                .customReportName(customReportName)
                .uniqueId(uniqueId)
                .start_ts(startTs)
                .end_ts(endTs)
                .category(category)
                .reportType(null)
                .timezone("Asia/Calcutta")
                .previousDist(null)
                .build()).enqueue(new ApolloCall.Callback<GetConsolidatedReportQuery.Data>() {
            @Override
            public void onResponse(Response<GetConsolidatedReportQuery.Data> response) {
                if (response.data() != null) {
                    if (response.data().report() != null) {
                        performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSummarySuccessYesterday(response.data().report());
                    } else if (!response.errors().isEmpty()) {
                        performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure(response.errors().get(0).toString(), false);

                    } else {
                        performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure("Failed to connect to server please try !", false);
                    }
                } else {
                    performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure("Failed to connect to server please try !", false);

                }
            }

            @Override
            public void onFailure(ApolloException e) {
                performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure("Failed to connect to server please try !", false);

            }
        });
    }

    /**
     * Identical request again, with a report reaching onGetPerformanceSummarySuccessMonths.
     * Because all these calls share one failure method, a failure callback does not say which
     * period failed.
     */
    public void getPerformanceMonthSummaryDetails(final int clientLoginId, final String customReportName, final String uniqueId, final String startTs
            , final String endTs, final int category, final String reportType, final Double previous_dist) {
        // Making call for month's summary values
        ApolloConnector.setupApollo(false).query(GetConsolidatedReportQuery
                .builder()
                .clientLoginId(clientLoginId)
                .customReportName(customReportName)
                .uniqueId(uniqueId)
                .start_ts(startTs)
                .end_ts(endTs)
                .category(category)
                .reportType(null)
                .timezone("Asia/Calcutta")
                .previousDist(null)
                .build()).enqueue(new ApolloCall.Callback<GetConsolidatedReportQuery.Data>() {
            @Override
            public void onResponse(Response<GetConsolidatedReportQuery.Data> response) {

                if (response.data() != null) {
                    if (response.data().report() != null) {
                        performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSummarySuccessMonths(response.data().report());
                    } else if (!response.errors().isEmpty()) {
                        performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure(response.errors().get(0).toString(), false);
                    } else {
                        performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure("Failed to connect to server please try !", false);
                    }
                } else {
                    performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure("Failed to connect to server please try !", false);
            }
        });

    }

    /**
     * Sends the consolidated query for the window the caller gives for the trip. Success goes to
     * onGetPerformanceSummarySuccessTrip, and failures take the same three paths as the other
     * consolidated calls.
     */
    public void getPerformanceTripSummaryDetails(final int clientLoginId, final String customReportName, final String uniqueId, final String startTs
            , final String endTs, final int category, final String reportType, final Double previous_dist) {


        // Making call for Trip values
        ApolloConnector.setupApollo(false).query(GetConsolidatedReportQuery
                .builder()
                .clientLoginId(clientLoginId)
                .customReportName(customReportName)
                .uniqueId(uniqueId)
                .start_ts(startTs)
                .end_ts(endTs)
                .category(category)
                .reportType(null)
                .timezone("Asia/Calcutta")
                .previousDist(null)
                .build()).enqueue(new ApolloCall.Callback<GetConsolidatedReportQuery.Data>() {
            @Override
            public void onResponse(Response<GetConsolidatedReportQuery.Data> response) {

                if (response.data() != null) {
                    if (response.data().report() != null) {
                        performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSummarySuccessTrip(response.data().report());
                    } else if (!response.errors().isEmpty()) {
                        performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure(response.errors().get(0).toString(), false);
                    } else {
                        performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure("Failed to connect to server please try !", false);
                    }
                } else {
                    performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure("Failed to connect to server please try !", false);
            }
        });


    }

    /**
     * Sends a different query, GetCategoryThreeReportQuery, built from the login id, report name,
     * unique id and the two timestamps, with its own fixed timezone string. This query is built
     * without a category field.
     */
    public void getDrivingStatics(final int clientLoginId, final String customReportName, final String
            uniqueId, final String startTs
            , final String endTs, final int category, final String reportType, final Double previous_dist) {
        ApolloConnector.setupApollo(false).query(GetCategoryThreeReportQuery.builder()
                .clientLoginId(clientLoginId)
                .customReportName(customReportName)
                .uniqueId(uniqueId)
                .start_ts(startTs)
                .end_ts(endTs)
                .timezone("Asia/Kolkata")
                .build()).enqueue(new ApolloCall.Callback<GetCategoryThreeReportQuery.Data>() {
            @Override
            public void onResponse(Response<GetCategoryThreeReportQuery.Data> response) {

                if (response.data() != null) {
                    // Success here depends on the getCategoryThreeReport field rather than report
                    // and goes to the driving-statistics success method. The failure paths match
                    // those of the consolidated calls.
                    if (response.data().getCategoryThreeReport() != null) {
                        performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSummaryDrivingStatisticsSuccess(response.data().getCategoryThreeReport());
                    } else if (!response.errors().isEmpty()) {
                        performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure(response.errors().get(0).toString(), false);
                    } else {
                        performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure("Failed to connect to server please try !", false);
                    }
                } else {
                    performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure("Failed to connect to server please try !", false);
                }
            }

            @Override
            public void onFailure(ApolloException e) {
                performanceSummaryCommonGraphQLCallbackHandler.onGetPerformanceSumaryFailure("Failed to connect to server please try !", false);
            }
        });
    }

}
