/*
 * Binds a card limit reply from JSON through Gson with all thirteen fields as Strings: vehicle
 * number, card PAN, daily, monthly, transaction and CCMS limits and balances, limit type, and the
 * UserKey, StatusCode and Message of the call. No value is parsed, so limits arrive as the exact
 * text sent and a missing key leaves null rather than 0. The getters and setters only return and
 * assign.
 */
package com.ralrerel.iocl.model.urbanprepaid;

import com.google.gson.annotations.SerializedName;

public class ResponseGetCardLimitUrbanPrepaidResponseNew {
    /**
     * Only this field starts in lower case. Gson binds by the annotation string, so the mix of
     * cases among field names has no effect on parsing.
     */
    @SerializedName("UserKey")
    private String userKey;

    @SerializedName("CardVehicleNo")
    private String CardVehicleNo;

    @SerializedName("MonthlyLimitBalance")
    private String MonthlyLimitBalance;

    /**
     * The field and its accessors use the same spelling as the JSON key. Changing the annotation
     * string would stop the value from binding.
     */
    @SerializedName("TranscationLimit")
    private String TranscationLimit;

    @SerializedName("DailyCreditLimit")
    private String DailyCreditLimit;

    @SerializedName("MonthlyLimit")
    private String MonthlyLimit;

    /**
     * Here the limit type is text, whereas ResponseGetCardLimitUrbanPrepaidResponse reads the same
     * key as an int; a payload number such as 2 arrives as "2".
     */
    @SerializedName("CCMSLimitType")
    private String CCMSLimitType;

    @SerializedName("CardPAN")
    private String CardPAN;

    @SerializedName("StatusCode")
    private String StatusCode;

    @SerializedName("CCMSLimitBalance")
    private String CCMSLimitBalance;

    @SerializedName("CCMSLimitAmount")
    private String CCMSLimitAmount;

    @SerializedName("Message")
    private String Message;

    @SerializedName("DailyLimit")
    private String DailyLimit;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setTranscationLimit(String transcationLimit) {
        TranscationLimit = transcationLimit;
    }

    public String getTranscationLimit() {
        return TranscationLimit;
    }

    public void setCCMSLimitType(String cCMSLimitType) {
        CCMSLimitType = cCMSLimitType;
    }

    public String getCCMSLimitType() {
        return CCMSLimitType;
    }

    public void setCCMSLimitAmount(String cCMSLimitAmount){
        this.CCMSLimitAmount = cCMSLimitAmount;
    }

    public String getCCMSLimitAmount(){
        return CCMSLimitAmount;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setCardVehicleNo(String cardVehicleNo) {
        CardVehicleNo = cardVehicleNo;
    }

    public String getCardVehicleNo() {
        return CardVehicleNo;
    }

    /**
     * The parameter shares the field's name, so this.DailyLimit is required. Without it the
     * assignment would write the parameter to itself and leave the field unchanged.
     */
    public void setDailyLimit(String DailyLimit){
        this.DailyLimit = DailyLimit;
    }

    public String getDailyLimit(){
        return DailyLimit;
    }

    public void setMonthlyLimitBalance(String monthlyLimitBalance) {
        MonthlyLimitBalance = monthlyLimitBalance;
    }

    public String getMonthlyLimitBalance() {
        return MonthlyLimitBalance;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setCardPAN(String cardPAN){
        this.CardPAN = cardPAN;
    }

    public String getCardPAN(){
        return CardPAN;
    }

    public void setMonthlyLimit(String monthlyLimit) {
        MonthlyLimit = monthlyLimit;
    }

    public String getMonthlyLimit() {
        return MonthlyLimit;
    }

    public void setCCMSLimitBalance(String cCMSLimitBalance) {
        CCMSLimitBalance = cCMSLimitBalance;
    }

    public String getCCMSLimitBalance() {
        return CCMSLimitBalance;
    }

    public void setDailyCreditLimit(String dailyCreditLimit) {
        DailyCreditLimit = dailyCreditLimit;
    }

    public String getDailyCreditLimit() {
        return DailyCreditLimit;
    }
}
