/*
 * Holds the result of a payment order status query: amount, gateway, transaction date and status,
 * reference ids from the server and the bank, a CCMS balance, the payment mode, a user key, and
 * the call's own status code and message. Every field is a String, so Gson copies JSON text or
 * number tokens as text and never parses dates or amounts. Any absent key leaves its field null.
 */
package com.ralrerel.iocl.model.razorpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FetchOrderStatusResponse {
    /**
     * Amount arrives as text here, unlike the Double in CreateOrderRazorpayResponse, so convert it
     * before any arithmetic or comparison with an ordered amount.
     */
    @SerializedName("Amount")
    @Expose
    private String Amount;
    @SerializedName("PaymentGateway")
    @Expose
    private String PaymentGateway;
    /**
     * TransactionDate keeps the raw text the server sends; this class neither enforces nor parses
     * any date format.
     */
    @SerializedName("TransactionDate")
    @Expose
    private String TransactionDate;
    @SerializedName("TransactionStatus")
    @Expose
    private String TransactionStatus;
    @SerializedName("IOCLReferenceId")
    @Expose
    private String IOCLReferenceId;
    @SerializedName("CCMSBalance")
    @Expose
    private String CCMSBalance;
    @SerializedName("BankReferenceId")
    @Expose
    private String BankReferenceId;
    @SerializedName("PaymentMode")
    @Expose
    private String PaymentMode;
    @SerializedName("UserKey")
    @Expose
    private String UserKey;
    /**
     * StatusCode reports on the status call itself, apart from TransactionStatus, which reports on
     * the payment, so the two are read separately.
     */
    @SerializedName("StatusCode")
    @Expose
    private String StatusCode;
    @SerializedName("Message")
    @Expose
    private String Message;

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        this.Amount = amount;
    }


    public String getPaymentGateway() {
        return PaymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.PaymentGateway = paymentGateway;
    }

    public String getTransactionDate() {
        return TransactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        TransactionDate = transactionDate;
    }

    public String getTransactionStatus() {
        return TransactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        TransactionStatus = transactionStatus;
    }

    public String getIOCLReferenceId() {
        return IOCLReferenceId;
    }

    public void setIOCLReferenceId(String IOCLReferenceId) {
        this.IOCLReferenceId = IOCLReferenceId;
    }

    public String getCCMSBalance() {
        return CCMSBalance;
    }

    public void setCCMSBalance(String CCMSBalance) {
        this.CCMSBalance = CCMSBalance;
    }

    public String getBankReferenceId() {
        return BankReferenceId;
    }

    public void setBankReferenceId(String bankReferenceId) {
        this.BankReferenceId = bankReferenceId;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.PaymentMode = paymentMode;
    }

    public String getUserKey() {
        return UserKey;
    }

    public void setUserKey(String userKey) {
        this.UserKey = userKey;
    }


    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        this.StatusCode = statusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

}
