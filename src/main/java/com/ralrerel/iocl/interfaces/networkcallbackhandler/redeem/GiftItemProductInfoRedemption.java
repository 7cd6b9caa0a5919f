/*
 * Declares success and failure callbacks for processing a product redemption and for requesting
 * one. Both success methods take a GenericResponse, and both failures take a message plus a
 * session-expiry flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.redeem;

import com.ralrerel.iocl.model.GenericResponse;

/**
 * Handles async response/error callbacks
 */
public interface GiftItemProductInfoRedemption {
    void onProcessProductRedemptionSuccess(GenericResponse genericResponse);

    void onProcessProductRedemptionFailure(String message, boolean isSessionExpired);

    void onRequestProductRedemptionSuccess(GenericResponse genericResponse);

    void onRequestProductRedemptionFailure(String message, boolean isSessionExpired);
}
