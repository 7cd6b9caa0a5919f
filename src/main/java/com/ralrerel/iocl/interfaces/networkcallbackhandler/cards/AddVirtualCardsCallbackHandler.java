/*
 * Reports the outcome of adding a virtual card: the parsed response on success, or a message and a
 * session-expiry flag on failure.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.cards;

import com.ralrerel.iocl.model.Cards.AddVirtualCardResponse;

public interface AddVirtualCardsCallbackHandler {

    void onAddVirtualCardsSuccess(AddVirtualCardResponse addVirtualCardResponse);

    void onAddVirtualCardsFailure(String message, boolean isSessionExpired);
}
