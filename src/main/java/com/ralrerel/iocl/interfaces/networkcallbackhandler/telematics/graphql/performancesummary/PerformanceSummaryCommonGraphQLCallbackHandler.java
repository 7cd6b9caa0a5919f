/*
 * Callback set for performance summary reports. Four success methods take the same
 * GetConsolidatedReportQuery.Report type and are split by the periods in their names: today,
 * yesterday, trip and months. A fifth takes the category-three report of driving statistics.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.performancesummary;

import com.ralrerel.iocl.Reports.GetCategoryThreeReportQuery;
import com.ralrerel.iocl.Reports.GetConsolidatedReportQuery;

public interface PerformanceSummaryCommonGraphQLCallbackHandler {

    void onGetPerformanceSummarySuccessToday(GetConsolidatedReportQuery.Report getConsolidatedReportToday);
    void onGetPerformanceSummarySuccessYesterday(GetConsolidatedReportQuery.Report getConsolidatedReportYesterday);
    void onGetPerformanceSummarySuccessTrip(GetConsolidatedReportQuery.Report getConsolidatedReportTrip);
    void onGetPerformanceSummarySuccessMonths(GetConsolidatedReportQuery.Report getConsolidatedReportMonths);
    void onGetPerformanceSummaryDrivingStatisticsSuccess(GetCategoryThreeReportQuery.GetCategoryThreeReport getPerformanceSummaryDrivingStatistics);
    /**
     * One failure method serves all five success methods, and isAPIFailure is the only argument
     * besides the message.
     */
    void onGetPerformanceSumaryFailure(String errorMessage, boolean isAPIFailure);
}
