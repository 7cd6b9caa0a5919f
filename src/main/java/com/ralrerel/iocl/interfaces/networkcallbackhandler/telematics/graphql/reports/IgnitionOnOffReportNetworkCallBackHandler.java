/*
 * Callback pair for the ignition on/off report: success passes a list of
 * GetIgnitionReportQuery.CategoryTwoField rows, failure an error and a flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports;

import com.ralrerel.iocl.Reports.GetIgnitionReportQuery;

import java.util.List;

public interface IgnitionOnOffReportNetworkCallBackHandler {

    void onIgnitionOnOffReportSuccess(List<GetIgnitionReportQuery.CategoryTwoField> categoryTwoFields);
    void onIgnitionOnOffReportFailure(String error, boolean isDeviceDetail);

}
