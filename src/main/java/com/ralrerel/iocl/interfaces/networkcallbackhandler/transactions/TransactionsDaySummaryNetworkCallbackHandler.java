/*
 * Callbacks for the day summary of transactions: success carries the response; failure carries
 * error text and whether access was unauthorised.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.transactions;

import com.ralrerel.iocl.model.transactions.TransactionsDaySummaryResponse;

public interface TransactionsDaySummaryNetworkCallbackHandler {
    void onFetchTransactionsDaySummarySuccess(TransactionsDaySummaryResponse result);
    void onFetchTransactionsDaySummaryFailure(String error, boolean isUnauthorisedAccess);
}
