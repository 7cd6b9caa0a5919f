/*
 * Two callback pairs for areas: one for the details of all areas, one for a single area's details.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.aoi;

import com.ralrerel.iocl.AOI.GetAllAreaDetailsQuery;
import com.ralrerel.iocl.AOI.GetAreaDetailsQuery;

public interface TelematicsAOIGraphQLNetworkCallbackHandler {

    void onAllAreaDetailsGraphQLSuccess(GetAllAreaDetailsQuery.Data data);
    void onAllAreaDetailsGraphQLFailure(String error, boolean isDeviceDetail);

    /**
     * Only the single-area success carries a tabClick string, and both successes receive their
     * query's full Data root.
     */
    void onAreaDetailsGraphQLSuccess(GetAreaDetailsQuery.Data data, String tabClick);
    void onAreaDetailsGraphQLFailure(String error, boolean isDeviceDetail);
}
