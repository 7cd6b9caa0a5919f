/*
 * Callbacks for panic and AOI report requests, each with a success method taking its query's rows
 * and a failure method.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.aoipanic;

import com.ralrerel.iocl.Reports.GetAOIReportQuery;
import com.ralrerel.iocl.Reports.GetPanicReportQuery;

import java.util.List;

public interface AOIPanicReportNetworkCallBackHandler {
    void onPanicSuccess(List<GetPanicReportQuery.CategoryTwoField> result);
    /**
     * isUnauthorisedAccess separates access denials from other errors.
     */
    void onPanicFailure(String error, boolean isUnauthorisedAccess);
    void onAOISuccess(List<GetAOIReportQuery.CategoryTwoField> result);
    void onAOIFailure(String error, boolean isUnauthorisedAccess);
}
