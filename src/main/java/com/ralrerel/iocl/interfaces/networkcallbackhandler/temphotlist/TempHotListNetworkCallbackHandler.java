/*
 * Callbacks for two temporary hotlist requests, fetching hotlist reasons and adding to the
 * hotlist, each with its own success and failure method.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.temphotlist;

import com.ralrerel.iocl.model.GenericResponse;
import com.ralrerel.iocl.model.temphotlist.GetHotlistReason;

public interface TempHotListNetworkCallbackHandler {
    void onGetHotListReasonSuccess(GetHotlistReason result);
    void onGetHotListReasonFailure(String error, boolean isUnauthorisedAccess);
    void onAddHotListSuccess(GenericResponse result);
    void onAddHotListFailure(String error, boolean isUnauthorisedAccess);
}
