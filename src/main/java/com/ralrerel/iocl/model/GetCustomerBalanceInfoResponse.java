/*
 * Gson model of a customer balance reply: customer id, CCMS and cash balances, Xtra Power points,
 * the minimum points for redemption, a user key, and the reply's StatusCode and Message. Every
 * value is a boxed type or a String, so any key missing from the JSON stays null. Callers that
 * unbox with arithmetic or int comparisons must check for null first. toString prints every field
 * for logging or debugging.
 */
package com.ralrerel.iocl.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCustomerBalanceInfoResponse {
    @SerializedName("CustomerId")
    @Expose
    private Integer customerId;
    /**
     * Double keeps fractional amounts; for example a JSON value of 100 becomes 100.0.
     */
    @SerializedName("CCMSBalance")
    @Expose
    private Double cCMSBalance;
    @SerializedName("CashBalance")
    @Expose
    private Double cashBalance;
    /**
     * Integer, so a fractional JSON value here fails to parse instead of being rounded.
     */
    @SerializedName("XtraPowerBalance")
    @Expose
    private Integer xtraPowerBalance;
    /**
     * Also an Integer, so it can be compared directly with xtraPowerBalance once both are known to
     * be non-null.
     */
    @SerializedName("MinPointsRedeem")
    @Expose
    private Integer minPointsRedeem;
    @SerializedName("UserKey")
    @Expose
    private String userKey;
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public Double getCCMSBalance() {
        return cCMSBalance;
    }

    public void setCCMSBalance(Double cCMSBalance) {
        this.cCMSBalance = cCMSBalance;
    }

    public Double getCashBalance() {
        return cashBalance;
    }

    public void setCashBalance(Double cashBalance) {
        this.cashBalance = cashBalance;
    }

    public Integer getXtraPowerBalance() {
        return xtraPowerBalance;
    }

    public void setXtraPowerBalance(Integer xtraPowerBalance) {
        this.xtraPowerBalance = xtraPowerBalance;
    }

    public Integer getMinPointsRedeem() {
        return minPointsRedeem;
    }

    public void setMinPointsRedeem(Integer minPointsRedeem) {
        this.minPointsRedeem = minPointsRedeem;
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
        // Produces text such as GetCustomerBalanceInfoResponse{customerId=5, cCMSBalance=100.5,
        // cashBalance=0.0, ...}. Null fields print as null, and string fields sit in single
        // quotes, so a null userKey prints as 'null'.
        return "GetCustomerBalanceInfoResponse{" +
                "customerId=" + customerId +
                ", cCMSBalance=" + cCMSBalance +
                ", cashBalance=" + cashBalance +
                ", xtraPowerBalance=" + xtraPowerBalance +
                ", minPointsRedeem=" + minPointsRedeem +
                ", userKey='" + userKey + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
