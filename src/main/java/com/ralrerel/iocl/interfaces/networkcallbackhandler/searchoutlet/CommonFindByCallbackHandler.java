/*
 * Returns the result of an outlet find-by query or a failure message. Unlike most handlers here,
 * its failure flag is a boxed Boolean and so can be null.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.searchoutlet;

import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.CommonFindByResponse;

public interface CommonFindByCallbackHandler {
    void onCommonFindBySuccess(CommonFindByResponse commonFindByResponse);

    void onCommonFindByFailure(String message, Boolean isSessionExpired);
}
