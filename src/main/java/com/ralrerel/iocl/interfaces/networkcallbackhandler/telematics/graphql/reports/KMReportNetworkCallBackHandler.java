/*
 * Callback pair for the KM report: success delivers a list of GetKmSummary entries, failure an
 * error string and a flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports;

import com.ralrerel.iocl.Reports.GetKmReportQuery;

import java.util.List;

public interface KMReportNetworkCallBackHandler {

    void onKMReportSuccess(List<GetKmReportQuery.GetKmSummary> getKmSummaries);
    void onKMReportFailure(String error, boolean isDeviceDetail);

}
