/*
 * Two callback pairs for fleet analytics: one for the summary query and one for the detail query.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.analytics;

import com.ralrerel.iocl.Analytics.GetFleetAnalyticsDetailQuery;
import com.ralrerel.iocl.Analytics.GetFleetAnalyticsQuery;

public interface AnalyticsGraphQLNetworkCallbackHandler {

    void onAnalyticsGraphQLSuccess(GetFleetAnalyticsQuery.FleetAnalytics data);
    void onAnalyticsGraphQLFailure(String error, boolean isDeviceDetail);

    /**
     * Detail results and failures arrive through their own methods, so an implementer that handles
     * both queries never has to tell them apart by payload.
     */
    void onAnalyticsDetailsGraphQLSuccess(GetFleetAnalyticsDetailQuery.FleetAnalyticsDetail data);
    void onAnalyticsDetailsGraphQLFailure(String error, boolean isDeviceDetail);
}
