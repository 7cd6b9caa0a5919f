/*
 * Holds one transaction row read from a JSON payload through Gson. Each field's @SerializedName
 * gives the exact JSON key that fills it, and @Expose keeps the field included when Gson is built
 * to skip unannotated fields. All thirteen values, amounts and dates included, are kept as
 * Strings, so nothing is parsed or checked here and callers convert as needed. The accessors only
 * read and write the fields, and toString prints every one of them.
 */
package com.ralrerel.iocl.model.transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionList {
    /**
     * Gson matches keys case-sensitively, so "SamId" and "samId" are different keys. A key absent
     * from the payload leaves its field null.
     */
    @SerializedName("SamId")
    @Expose
    private String samId;
    @SerializedName("MerchantName")
    @Expose
    private String merchantName;
    @SerializedName("Location")
    @Expose
    private String location;
    @SerializedName("CardPAN")
    @Expose
    private String cardPAN;
    @SerializedName("VehicleNumber")
    @Expose
    private String vehicleNumber;
    @SerializedName("CustomerID")
    @Expose
    private String customerID;
    @SerializedName("TxnType")
    @Expose
    private String txnType;
    @SerializedName("Product")
    @Expose
    private String product;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("TransactionId")
    @Expose
    private String transactionId;
    /**
     * Gson's String adapter also accepts a JSON number here and keeps its literal text, so 125.50
     * in the payload becomes the string "125.50". Callers must parse it before any arithmetic.
     */
    @SerializedName("TransactionAmount")
    @Expose
    private String transactionAmount;
    /**
     * Stored as received with no date parsing, so comparing two of these values compares text, not
     * points in time.
     */
    @SerializedName("TransactionDate")
    @Expose
    private String transactionDate;
    @SerializedName("Balance")
    @Expose
    private String balance;

    /**
     * Setters store whatever they are given, including null, with no validation.
     */
    public String getSamId() {
        return samId;
    }

    public void setSamId(String samId) {
        this.samId = samId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCardPAN() {
        return cardPAN;
    }

    public void setCardPAN(String cardPAN) {
        this.cardPAN = cardPAN;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field prints as samId='null', so an
        // absent key and the literal text null look the same in this output.
        return "TransactionList{" +
                "samId='" + samId + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", location='" + location + '\'' +
                ", cardPAN='" + cardPAN + '\'' +
                ", vehicleNumber='" + vehicleNumber + '\'' +
                ", customerID='" + customerID + '\'' +
                ", txnType='" + txnType + '\'' +
                ", product='" + product + '\'' +
                ", currency='" + currency + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", transactionAmount='" + transactionAmount + '\'' +
                ", transactionDate='" + transactionDate + '\'' +
                ", balance='" + balance + '\'' +
                '}';
    }
}
