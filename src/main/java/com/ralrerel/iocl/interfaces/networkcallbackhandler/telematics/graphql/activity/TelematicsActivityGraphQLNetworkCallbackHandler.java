/*
 * Callback pair for fetching all activities by client login id: success hands over the query's
 * whole Data root, not a nested list.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.activity;

import com.ralrerel.iocl.Activity.GetAllActivitiesByClientLoginIdQuery;

public interface TelematicsActivityGraphQLNetworkCallbackHandler {

    void onActivityGraphQLSuccess(GetAllActivitiesByClientLoginIdQuery.Data data);
    void onActivityGraphQLFailure(String error, boolean isDeviceDetail);
}
