/*
 * Callbacks for a report request; success delivers the report as a two-dimensional string array.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.reportdetails;

public interface ReportCallbackHandler {
    void onReportSuccess(String[][] result);
    void onReportFailure(String error,boolean isUnauthorisedAccess);
}
