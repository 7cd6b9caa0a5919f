/*
 * Callback pair for the tracking report: success hands over a list of
 * GetTrackingReportQuery.Report entries, failure an error and a flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports;

import com.ralrerel.iocl.Reports.GetTrackingReportQuery;

import java.util.List;

public interface TrackingReportNetworkCallBackHandler {

    void onTrackingReportSuccess(List<GetTrackingReportQuery.Report> trackingTime);
    void onTrackingReportFailure(String error, boolean isDeviceDetail);

}
