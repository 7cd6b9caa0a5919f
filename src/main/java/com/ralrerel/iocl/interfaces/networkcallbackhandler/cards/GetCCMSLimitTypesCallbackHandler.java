/*
 * Reports the result of fetching limit types: a CCMSLimitTypesBean on success, otherwise a message
 * and a session-expiry flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.cards;

import com.ralrerel.iocl.model.Cards.CCMSLimitTypesBean;

public interface GetCCMSLimitTypesCallbackHandler {
    void onGetCCMSLimitTypesSuccess(CCMSLimitTypesBean ccmsLimitTypesBean);

    void onGetCCMSLimitTypesFailure(String message, boolean isSessionExpired);
}
