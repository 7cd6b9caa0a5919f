/*
 * Callbacks for fetching merchant info: success delivers the merchant info response, failure only
 * an error string.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.urbanprepaid;

import com.ralrerel.iocl.model.urbanprepaid.merchantinfo.ResponseGetMerchantInfoUrbanPrepaidResponse;

public interface GetMerchantInfoCallbackHandler {

    void onGetMerchantInfoSuccess(ResponseGetMerchantInfoUrbanPrepaidResponse result);
    void onGetMerchantInfoFailure(String error);
}
