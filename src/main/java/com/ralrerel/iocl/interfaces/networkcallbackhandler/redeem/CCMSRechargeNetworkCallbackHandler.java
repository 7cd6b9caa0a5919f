/*
 * Pairs success and failure callbacks for three loyalty-redemption steps: regenerating the
 * redemption OTP, requesting a redeem and completing the redemption. Every success method here
 * receives a GenericResponse, and every failure method receives a message and a session-expiry
 * flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.redeem;

import com.ralrerel.iocl.model.GenericResponse;

/**
 * Handles async response/error callbacks
 */
public interface CCMSRechargeNetworkCallbackHandler {
    void onreGenerateLoyaltyRedeemptionOTPSuccess(GenericResponse genericResponse1);

    void onreGenerateLoyaltyRedeemptionOTPFailure(String message, boolean isSessionExpired);

    void onRequestLoyaltyRedeemSuccess(GenericResponse genericResponse);

    void onRequestLoyaltyRedeemFailure(String message, boolean isSessionExpired);

    void onLoyaltyRedeemptionSuccess(GenericResponse genericResponse);

    void onLoyaltyRedeemptionFailure(String message, boolean isSessionExpired);
}
