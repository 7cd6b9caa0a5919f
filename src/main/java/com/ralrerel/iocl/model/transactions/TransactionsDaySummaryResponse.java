/*
 * Carries a day summary returned as JSON and bound by Gson: opening balances, sale, reload,
 * recharge and fund movement figures, plus UserKey, StatusCode and Message. All thirteen fields
 * are Strings, so figures reach callers as text and must be parsed before any sum. StatusCode is
 * likewise compared as text rather than as a number. Gson fills the fields by reflection on the
 * keys given in @SerializedName, so the getters and setters play no part in binding, and toString
 * lists every field.
 */
package com.ralrerel.iocl.model.transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionsDaySummaryResponse {
    /**
     * The field name starts with a lower-case c before CCMS while the JSON key does not. Only the
     * annotation string decides which key fills the field, so renaming the field is harmless but
     * editing the string is not.
     */
    @SerializedName("CCMSOpeningBal")
    @Expose
    private String cCMSOpeningBal;
    @SerializedName("CashOpeningBal")
    @Expose
    private String cashOpeningBal;
    @SerializedName("CashSale")
    @Expose
    private String cashSale;
    @SerializedName("CashReload")
    @Expose
    private String cashReload;
    @SerializedName("FundTransfer")
    @Expose
    private String fundTransfer;
    @SerializedName("CCMSRecharge")
    @Expose
    private String cCMSRecharge;
    @SerializedName("CCMSSale")
    @Expose
    private String cCMSSale;
    @SerializedName("CCMSReload")
    @Expose
    private String cCMSReload;
    @SerializedName("FundAllocation")
    @Expose
    private String fundAllocation;
    @SerializedName("FundDeAllocation")
    @Expose
    private String fundDeAllocation;
    /**
     * UserKey, StatusCode and Message share one object with the figures, so a reply that carries
     * only these three still binds into this class, leaving the figure fields null.
     */
    @SerializedName("UserKey")
    @Expose
    private String userKey;
    /**
     * Kept as text, so a JSON number such as 200 arrives as "200" and equality checks must use the
     * string form.
     */
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * Getter names follow bean style over the field name, so getCCMSOpeningBal returns
     * cCMSOpeningBal.
     */
    public String getCCMSOpeningBal() {
        return cCMSOpeningBal;
    }

    public void setCCMSOpeningBal(String cCMSOpeningBal) {
        this.cCMSOpeningBal = cCMSOpeningBal;
    }

    public String getCashOpeningBal() {
        return cashOpeningBal;
    }

    public void setCashOpeningBal(String cashOpeningBal) {
        this.cashOpeningBal = cashOpeningBal;
    }

    public String getCashSale() {
        return cashSale;
    }

    public void setCashSale(String cashSale) {
        this.cashSale = cashSale;
    }

    public String getCashReload() {
        return cashReload;
    }

    public void setCashReload(String cashReload) {
        this.cashReload = cashReload;
    }

    public String getFundTransfer() {
        return fundTransfer;
    }

    public void setFundTransfer(String fundTransfer) {
        this.fundTransfer = fundTransfer;
    }

    public String getCCMSRecharge() {
        return cCMSRecharge;
    }

    public void setCCMSRecharge(String cCMSRecharge) {
        this.cCMSRecharge = cCMSRecharge;
    }

    public String getCCMSSale() {
        return cCMSSale;
    }

    public void setCCMSSale(String cCMSSale) {
        this.cCMSSale = cCMSSale;
    }

    public String getCCMSReload() {
        return cCMSReload;
    }

    public void setCCMSReload(String cCMSReload) {
        this.cCMSReload = cCMSReload;
    }

    public String getFundAllocation() {
        return fundAllocation;
    }

    public void setFundAllocation(String fundAllocation) {
        this.fundAllocation = fundAllocation;
    }

    public String getFundDeAllocation() {
        return fundDeAllocation;
    }

    public void setFundDeAllocation(String fundDeAllocation) {
        this.fundDeAllocation = fundDeAllocation;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order and shows a null field as 'null'.
        return "TransactionsDaySummaryResponse{" +
                "cCMSOpeningBal='" + cCMSOpeningBal + '\'' +
                ", cashOpeningBal='" + cashOpeningBal + '\'' +
                ", cashSale='" + cashSale + '\'' +
                ", cashReload='" + cashReload + '\'' +
                ", fundTransfer='" + fundTransfer + '\'' +
                ", cCMSRecharge='" + cCMSRecharge + '\'' +
                ", cCMSSale='" + cCMSSale + '\'' +
                ", cCMSReload='" + cCMSReload + '\'' +
                ", fundAllocation='" + fundAllocation + '\'' +
                ", fundDeAllocation='" + fundDeAllocation + '\'' +
                ", userKey='" + userKey + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
