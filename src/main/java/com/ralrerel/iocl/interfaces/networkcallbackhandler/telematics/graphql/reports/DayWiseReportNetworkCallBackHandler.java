/*
 * Callback pair for the day-wise report: success receives the list of CategoryTwoField rows,
 * failure an error string and the isDeviceDetail flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports;

import com.ralrerel.iocl.Reports.GetDayWiseReportQuery;

import java.util.List;

public interface DayWiseReportNetworkCallBackHandler {

    void onDayWiseReportSuccess(List<GetDayWiseReportQuery.CategoryTwoField> categoryTwoFields);
    void onDayWiseReportFailure(String error, boolean isDeviceDetail);

}
