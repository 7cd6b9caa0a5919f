/*
 * Carries one card's limit figures together with the reply's StatusCode and Message, mapped from
 * JSON keys by Gson and also Java-serializable. Every amount is a String, so callers that compare
 * or sum limits must parse them first and handle empty or non-numeric text. isFavourites is the
 * only field with no JSON annotation, and it stays false until setFavourites is called.
 */
package com.ralrerel.iocl.model.viewmodifylimit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable works because every field is a String or a boolean; adding a field of a
 * non-serializable type would make writing an instance throw NotSerializableException.
 */
public class CustomerCardLimits implements Serializable{

    @SerializedName("CardPAN")
    @Expose
    private String cardPAN;

    @SerializedName("CardVehicleNo")
    @Expose
    private String cardVehicleNo;
    /**
     * Gson matches this key exactly as written, so changing its spelling would stop the field from
     * being filled from replies that use it.
     */
    @SerializedName("TranscationLimit")
    @Expose
    private String transcationLimit;

    @SerializedName("DailyLimit")
    @Expose
    private String dailyLimit;

    @SerializedName("MonthlyLimit")
    @Expose
    private String monthlyLimit;

    @SerializedName("CCMSLimitType")
    @Expose
    private String cCMSLimitType;

    @SerializedName("CCMSLimitAmount")
    @Expose
    private String cCMSLimitAmount;
    @SerializedName("DailyCreditLimit")
    @Expose
    private String dailyCreditLimit;
    @SerializedName("CCMSLimitBalance")
    @Expose
    private String cCMSLimitBalance;
    @SerializedName("MonthlyLimitBalance")
    @Expose
    private String monthlyLimitBalance;



    @SerializedName("UserKey")
    @Expose
    private String userKey;


    @SerializedName("StatusCode")
    @Expose
    private String statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * Without annotations, a default Gson maps this field under the JSON key isFavourites, and a
     * missing key leaves it false.
     */
    private boolean isFavourites;

    /**
     * The getter and setter follow the boolean bean pattern isFavourites/setFavourites, so
     * bean-based tools see a property named favourites.
     */
    public boolean isFavourites() {
        return isFavourites;
    }

    public void setFavourites(boolean favourites) {
        isFavourites = favourites;
    }

    public String getCardPAN() {
        return cardPAN;
    }

    public void setCardPAN(String cardPAN) {
        this.cardPAN = cardPAN;
    }

    public String getCardVehicleNo() {
        return cardVehicleNo;
    }

    public void setCardVehicleNo(String cardVehicleNo) {
        this.cardVehicleNo = cardVehicleNo;
    }

    public String getTranscationLimit() {
        return transcationLimit;
    }

    public void setTranscationLimit(String transcationLimit) {
        this.transcationLimit = transcationLimit;
    }

    public String getDailyLimit() {
        return dailyLimit;
    }

    public void setDailyLimit(String dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public String getMonthlyLimit() {
        return monthlyLimit;
    }

    public void setMonthlyLimit(String monthlyLimit) {
        this.monthlyLimit = monthlyLimit;
    }

    public String getCCMSLimitType() {
        return cCMSLimitType;
    }

    public void setCCMSLimitType(String cCMSLimitType) {
        this.cCMSLimitType = cCMSLimitType;
    }

    public String getCCMSLimitAmount() {
        return cCMSLimitAmount;
    }

    public void setCCMSLimitAmount(String cCMSLimitAmount) {
        this.cCMSLimitAmount = cCMSLimitAmount;
    }

    public String getDailyCreditLimit() {
        return dailyCreditLimit;
    }

    public void setDailyCreditLimit(String dailyCreditLimit) {
        this.dailyCreditLimit = dailyCreditLimit;
    }

    public String getCCMSLimitBalance() {
        return cCMSLimitBalance;
    }

    public void setCCMSLimitBalance(String cCMSLimitBalance) {
        this.cCMSLimitBalance = cCMSLimitBalance;
    }

    public String getMonthlyLimitBalance() {
        return monthlyLimitBalance;
    }

    public void setMonthlyLimitBalance(String monthlyLimitBalance) {
        this.monthlyLimitBalance = monthlyLimitBalance;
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
}
