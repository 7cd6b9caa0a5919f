/*
 * Callback pair for the configured speed-limit query.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql;

import com.ralrerel.iocl.TravelHistory.GetDriverNumberAndSpeedLimitQuery;

public interface VehicleConfigurationGraphQLCallbackHandler {

    /**
     * The tabClick string is passed with the speed-limit result for the implementer to act on.
     */
    void onVehicleConfigurationSuccess(GetDriverNumberAndSpeedLimitQuery.GetConfiguredSpeedLimit getConfiguredSpeedLimit, String tabClick);
    void onVehicleConfigurationFailure(String error, boolean isDeviceDetail);
}
