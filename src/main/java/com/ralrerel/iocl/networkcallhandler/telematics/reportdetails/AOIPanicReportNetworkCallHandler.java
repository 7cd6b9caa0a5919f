/*
 * Requests two telematics reports, AOI and panic, over GraphQL for one device identifier, client
 * login and time window, and relays each outcome to the single
 * AOIPanicReportNetworkCallBackHandler given at construction. Each get method builds its query
 * from its four arguments, takes a client from ApolloConnector.setupApollo(false) and enqueues the
 * call. It returns at once, and the result arrives later through the Apollo callback. Both methods
 * share one handler, so a caller that issues both gets onAOI and onPanic calls independently, in
 * whatever order the responses come back.
 */
package com.ralrerel.iocl.networkcallhandler.telematics.reportdetails;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralrerel.iocl.Reports.GetAOIReportQuery;
import com.ralrerel.iocl.Reports.GetPanicReportQuery;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.aoipanic.AOIPanicReportNetworkCallBackHandler;
import com.ralrerel.iocl.network.apollo.ApolloConnector;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public class AOIPanicReportNetworkCallHandler {
    /**
     * Receiver of every outcome from both request methods; it is set only in the constructor.
     */
    AOIPanicReportNetworkCallBackHandler aoiPanicReportNetworkCallBackHandler;

    public AOIPanicReportNetworkCallHandler(AOIPanicReportNetworkCallBackHandler aoiPanicReportNetworkCallBackHandler) {
        this.aoiPanicReportNetworkCallBackHandler = aoiPanicReportNetworkCallBackHandler;
    }

    /**
     * start_ts and end_ts go into the query unchanged as strings; nothing here parses them or
     * checks their range. Along the paths below, each request ends in exactly one call, either
     * onAOISuccess or onAOIFailure.
     */
    public void getAOIReport(String uniqueID, String start_ts, String end_ts, int clientLoginID) {
        ApolloConnector.setupApollo(false)
                .query(GetAOIReportQuery.builder().clientLoginId(clientLoginID).uniqueId(uniqueID).start_ts(start_ts).end_ts(end_ts).build())
                .enqueue(new ApolloCall.Callback<GetAOIReportQuery.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<GetAOIReportQuery.Data> response) {

                        if (response.data() != null) {
                            // Success needs both report() and its categoryTwoFields() to be
                            // non-null. The requireNonNull calls cannot throw here, because the
                            // left side of the && has already checked report(). Whenever
                            // categoryTwoFields is present, success is reported even if the
                            // response also carries errors.
                            if (response.data().report() != null && Objects.requireNonNull(response.data().report()).categoryTwoFields() != null) {
                                aoiPanicReportNetworkCallBackHandler.onAOISuccess(Objects.requireNonNull(response.data().report()).categoryTwoFields());
                            } else {
                                // With data present but no report fields, the message comes from
                                // the first GraphQL error's toString(). For example, a list of two
                                // errors passes on only the text of the first. An empty error list
                                // falls back to the generic message.
                                if (!response.errors().isEmpty()) {
                                    aoiPanicReportNetworkCallBackHandler.onAOIFailure(response.errors().get(0).toString(), false);
                                } else {
                                    aoiPanicReportNetworkCallBackHandler.onAOIFailure("Failed to connect to server please try !", false);
                                }
                            }
                        } else {
                            // A response with no data object gets the generic message, even if it
                            // carries errors.
                            aoiPanicReportNetworkCallBackHandler.onAOIFailure("Failed to connect to server please try !", false);

                        }

                    }

                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        // Transport or parsing failures that surface as ApolloException get the
                        // generic message; the exception itself is not passed on.
                        aoiPanicReportNetworkCallBackHandler.onAOIFailure("Failed to connect to server please try !", false);
                    }
                });

    }

    /**
     * Same flow as getAOIReport, but with GetPanicReportQuery and the onPanic callbacks, so the
     * two report types succeed and fail independently of each other.
     */
    public void getPanic(String uniqueID, String start_ts, String end_ts, int clientLoginID) {
        ApolloConnector.setupApollo(false)
                .query(GetPanicReportQuery.builder().clientLoginId(clientLoginID).uniqueId(uniqueID).start_ts(start_ts).end_ts(end_ts).build())
                .enqueue(new ApolloCall.Callback<GetPanicReportQuery.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<GetPanicReportQuery.Data> response) {

                        if (response.data() != null) {
                            if (response.data().report() != null && Objects.requireNonNull(response.data().report()).categoryTwoFields() != null) {
                                aoiPanicReportNetworkCallBackHandler.onPanicSuccess(Objects.requireNonNull(response.data().report()).categoryTwoFields());
                            } else {
                                if (!response.errors().isEmpty()) {
                                    aoiPanicReportNetworkCallBackHandler.onPanicFailure(response.errors().get(0).toString(), false);
                                } else {
                                    aoiPanicReportNetworkCallBackHandler.onPanicFailure("Failed to connect to server please try !", false);
                                }
                            }
                        } else {
                            aoiPanicReportNetworkCallBackHandler.onPanicFailure("Failed to connect to server please try !", false);

                        }

                    }

                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        aoiPanicReportNetworkCallBackHandler.onPanicFailure("Failed to connect to server please try !", false);
                    }
                });

    }
}
