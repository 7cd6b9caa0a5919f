/*
 * Callbacks for today's transactions summary: success carries the response, failure the error text
 * and an unauthorised-access flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.transactions;

import com.ralrerel.iocl.model.transactions.TransactionsTodaySummaryResponse;

public interface TransactionsTodaySummaryNetworkCallbackHandler {
    void onFetchTransactionsTodaySummarySuccess(TransactionsTodaySummaryResponse result);
    void onFetchTransactionsTodaySummaryFailure(String error, boolean isUnauthorisedAccess);
}
