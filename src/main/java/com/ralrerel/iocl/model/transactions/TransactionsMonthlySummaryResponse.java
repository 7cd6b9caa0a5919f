/*
 * Holds a monthly summary bound from JSON by Gson: recharge and reload total, purchase value, fuel
 * quantity, and points earned and redeemed, followed by UserKey, StatusCode and Message. All eight
 * fields are Strings filled by reflection using the @SerializedName keys. Nothing is parsed, so
 * quantities and points must be converted by the caller, and a missing key leaves its field null.
 */
package com.ralrerel.iocl.model.transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionsMonthlySummaryResponse {
    /**
     * The JSON key keeps its underscore while the field does not; the annotation alone ties the
     * two together.
     */
    @SerializedName("Recharge_Reload")
    @Expose
    private String rechargeReload;
    @SerializedName("PurchaseValue")
    @Expose
    private String purchaseValue;
    /**
     * Held as text, so a value such as 42.5 arrives as "42.5" and keeps whatever precision the
     * payload had.
     */
    @SerializedName("FuelQuantity")
    @Expose
    private String fuelQuantity;
    @SerializedName("PointsEarned")
    @Expose
    private String pointsEarned;
    @SerializedName("PointsRedeem")
    @Expose
    private String pointsRedeem;
    @SerializedName("UserKey")
    @Expose
    private String userKey;
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;

    public String getRechargeReload() {
        return rechargeReload;
    }

    public void setRechargeReload(String rechargeReload) {
        this.rechargeReload = rechargeReload;
    }

    public String getPurchaseValue() {
        return purchaseValue;
    }

    public void setPurchaseValue(String purchaseValue) {
        this.purchaseValue = purchaseValue;
    }

    public String getFuelQuantity() {
        return fuelQuantity;
    }

    public void setFuelQuantity(String fuelQuantity) {
        this.fuelQuantity = fuelQuantity;
    }

    public String getPointsEarned() {
        return pointsEarned;
    }

    public void setPointsEarned(String pointsEarned) {
        this.pointsEarned = pointsEarned;
    }

    public String getPointsRedeem() {
        return pointsRedeem;
    }

    public void setPointsRedeem(String pointsRedeem) {
        this.pointsRedeem = pointsRedeem;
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
        // Lists the eight fields in declaration order and prints null ones as 'null'.
        return "TransactionsMonthlySummaryResponse{" +
                "rechargeReload='" + rechargeReload + '\'' +
                ", purchaseValue='" + purchaseValue + '\'' +
                ", fuelQuantity='" + fuelQuantity + '\'' +
                ", pointsEarned='" + pointsEarned + '\'' +
                ", pointsRedeem='" + pointsRedeem + '\'' +
                ", userKey='" + userKey + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
