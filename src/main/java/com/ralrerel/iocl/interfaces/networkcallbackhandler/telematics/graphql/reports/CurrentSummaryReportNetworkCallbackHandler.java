/*
 * Callback pair for the current summary report: success passes one GetCurrentSummaryQuery.Report,
 * failure an error and a flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports;

import com.ralrerel.iocl.Reports.GetCurrentSummaryQuery;

public interface CurrentSummaryReportNetworkCallbackHandler {

    void onCurrentSummarySuccess(GetCurrentSummaryQuery.Report currentSummary);
    void onCurrentSummaryFailure(String error, boolean isDeviceDetail);
}
