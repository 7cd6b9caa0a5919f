/*
 * Callbacks for performance summary requests: separate success methods for trip, today, yesterday,
 * months and driving statistics results, sharing one failure method.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.performancesummary;

import com.ralrerel.iocl.model.telematicsmodel.performancesummary.CommonPerformanceSummaryData;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryDrivingStatistics;
import com.ralrerel.iocl.model.telematicsmodel.performancesummary.PerformanceSummaryTripResponse;

public interface PerformanceSummaryCommonCallbackHandler {
    void onGetPerformanceSummmarySuccessTrip(PerformanceSummaryTripResponse performanceSummaryTripResponse);
    /**
     * Today, yesterday and months all deliver the same CommonPerformanceSummaryData type, so the
     * method called is what tells the period apart.
     */
    void onGetPerformanceSummmarySuccessToday(CommonPerformanceSummaryData commonPerformanceSummaryData);
    void onGetPerformanceSummmarySuccessYesterday(CommonPerformanceSummaryData commonPerformanceSummaryData);
    void onGetPerformanceSummmarySuccessMonths(CommonPerformanceSummaryData singleVehicleDetailsResult);
    void onGetPerformanceSummaryFailure(String error, boolean isUnauthorisedAccess);
    void onGetPerformanceSummmaryDrivingStatisticsSuccess(PerformanceSummaryDrivingStatistics performanceSummaryDrivingStatistics);
}
