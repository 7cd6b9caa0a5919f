/*
 * Callback pair for the alerts-by-type query: success delivers the full query Data, failure an
 * error text and a flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.alerts;

import com.ralrerel.iocl.Alerts.GetAllAlertsByAlertTypeQuery;

public interface TelematicsAlertsGraphQLNetworkCallbackHandler {

    void onAlertsGraphQLSuccess(GetAllAlertsByAlertTypeQuery.Data data);
    void onAlertsGraphQLFailure(String error, boolean isDeviceDetail);
}
