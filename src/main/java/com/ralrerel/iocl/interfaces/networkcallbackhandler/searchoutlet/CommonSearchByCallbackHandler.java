/*
 * Receives the result of an outlet search-by query or a failure message. The session-expiry flag
 * is a boxed Boolean, so it may be null.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.searchoutlet;

import com.ralrerel.iocl.model.searchoutlet.commonSearchByCityStateNearMeHighway.CommonSearchByResponse;

public interface CommonSearchByCallbackHandler {
    void onCommonSearchBySuccess(CommonSearchByResponse commonFindByResponse);

    void onCommonSearchByFailure(String message, Boolean isSessionExpired);
}
