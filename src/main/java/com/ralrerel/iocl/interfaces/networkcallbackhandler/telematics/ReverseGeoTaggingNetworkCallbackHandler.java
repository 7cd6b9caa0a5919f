package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics;

import com.ralrerel.iocl.model.reversegeotagging.LocationiqreversegeoMain;

/**
 * Handles async response/error callback for reverse geo tagging
 */
public interface ReverseGeoTaggingNetworkCallbackHandler {
    void onSuccessReverseGeoTag(LocationiqreversegeoMain locationiqreversegeoMain);

    /**
     * Unlike most handlers in this package, failure carries no session-expired flag.
     */
    void onFailureReverseGeoTag(String message);
}
