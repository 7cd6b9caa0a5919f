/*
 * Callback pair for the report-download JSON query, with one method for a result and one for an
 * error.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql;

import com.ralrerel.iocl.Reports.GetReportDownloadJSONQuery;

public interface ReportGraphQLNetworkCallbackHandler {

    /**
     * The tabClick string arrives with the result, so one implementer can route responses by the
     * string the requester supplied.
     */
    void onReportGraphSuccess(GetReportDownloadJSONQuery.GetReportDownloadJSON results, String tabClick);
    void onReportGraphFailure(String error, boolean isDeviceDetail);
}
