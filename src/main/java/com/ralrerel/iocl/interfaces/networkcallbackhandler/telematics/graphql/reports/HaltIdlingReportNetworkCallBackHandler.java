/*
 * Two callback pairs, one for idling reports and one for halt reports, each delivering its own
 * query's CategoryTwoField list.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports;

import com.ralrerel.iocl.Reports.GetHaltReportQuery;
import com.ralrerel.iocl.Reports.GetIdlingReportQuery;

import java.util.List;

public interface HaltIdlingReportNetworkCallBackHandler {

    void onIdlingReportSuccess(List<GetIdlingReportQuery.CategoryTwoField> categoryTwoFields);
    void onIdlingReportFailure(String error, boolean isDeviceDetail);

    /**
     * Halt rows use GetHaltReportQuery's type, not the idling one, so the two lists are not
     * interchangeable.
     */
    void onHaltReportSuccess(List<GetHaltReportQuery.CategoryTwoField> categoryTwoFields);
    void onHaltReportFailure(String error, boolean isDeviceDetail);

}
