/*
 * Callback pair for the overspeed report: success receives GetOverspeedReportQuery
 * CategoryTwoField rows, failure an error message and the isDeviceDetail flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports;

import com.ralrerel.iocl.Reports.GetOverspeedReportQuery;

import java.util.List;

public interface OverSpeedReportNetworkCallBackHandler {

    void onOverSpeedReportSuccess(List<GetOverspeedReportQuery.CategoryTwoField> categoryTwoFields);
    void onOverSpeedReportFailure(String error, boolean isDeviceDetail);

}
