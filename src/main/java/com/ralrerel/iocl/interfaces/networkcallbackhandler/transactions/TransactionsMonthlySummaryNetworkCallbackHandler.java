/*
 * Callbacks for the monthly transactions summary: success carries the response, failure the error
 * text and an unauthorised-access flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.transactions;

import com.ralrerel.iocl.model.transactions.TransactionsMonthlySummaryResponse;

public interface TransactionsMonthlySummaryNetworkCallbackHandler {
    void onFetchTransactionsMonthlySummarySuccess(TransactionsMonthlySummaryResponse result);
    void onFetchTransactionMonthlySummaryFailure(String error, boolean isUnauthorisedAccess);
}
