/*
 * Callback pair for the trips report: success gets a list of GetTripsReportQuery.CategoryTwoField
 * rows, failure an error string and a flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports;

import com.ralrerel.iocl.Reports.GetTripsReportQuery;

import java.util.List;

public interface TripReportNetworkCallBackHandler {

    void onTripReportSuccess(List<GetTripsReportQuery.CategoryTwoField> tripReport);
    void onTripReportFailure(String error, boolean isDeviceDetail);

}
