package com.ralrerel.iocl.model.transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a transaction list reply, shared by the today summary, the urban prepaid last-N
 * transactions and the search by transaction type. The list stays null when the key is missing.
 * StatusCode "0" is success.
 */
public class TransactionsTodaySummaryResponse {
    @SerializedName("TransactionList")
    @Expose
    private List<TransactionList> transactionList = null;
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;

    public List<TransactionList> getTransactionList() {
        return transactionList;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
