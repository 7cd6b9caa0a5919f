/*
 * Callbacks for reading and updating a card limit; only the read has a failure method, while the
 * update reports success alone.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid;

import com.ralrerel.iocl.model.urbanprepaid.ResponsUpdateCardLimit;
import com.ralrerel.iocl.model.urbanprepaid.ResponseGetCardLimitUrbanPrepaidResponseNew;

public interface GetCardLimitCallbackHandler {

    void onGetCardLimitSuccess(ResponseGetCardLimitUrbanPrepaidResponseNew result);
    void onGetCardLimitFailure(String error);
    void onUpdateCardSuccess(ResponsUpdateCardLimit result);
}
