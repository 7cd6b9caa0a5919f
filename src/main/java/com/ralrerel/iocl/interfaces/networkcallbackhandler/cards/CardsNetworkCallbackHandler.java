/*
 * Delivers the result of fetching all of the customer's cards, either as a GetCardsListBean or as
 * a failure message with a session-expiry flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.cards;

import com.ralrerel.iocl.model.Cards.GetCardsListBean;

/**
 * Handles async response/error callbacks
 */
public interface CardsNetworkCallbackHandler {
    void onGetCustomerAllCardsSuccess(GetCardsListBean getCardsListBean);

    void onGetCustomerAllCardsFailure(String message, boolean isSessionExpired);
}
