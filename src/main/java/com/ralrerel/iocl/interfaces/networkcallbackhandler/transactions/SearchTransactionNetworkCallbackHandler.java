/*
 * Callbacks for transaction search: loading CCMS transaction types and fetching card transactions
 * by a transaction type, each with success and failure methods.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.transactions;

import com.ralrerel.iocl.model.transactions.CCMSTransactionTypesResponse;
import com.ralrerel.iocl.model.transactions.TransactionsTodaySummaryResponse;

public interface SearchTransactionNetworkCallbackHandler {
    void onGetCCMSTransactionTypesSuccess(CCMSTransactionTypesResponse result);
    void onGetCCMSTransactionTypesFailure(String error, boolean isUnauthorisedAccess);
    /**
     * Results reuse the today summary response type.
     */
    void onGetCardTransactionsByTransactionTypeSuccess(TransactionsTodaySummaryResponse result);
    void onGetCardTransactionsByTransactionTypeFailure(String error, boolean isUnauthorisedAccess);
}
