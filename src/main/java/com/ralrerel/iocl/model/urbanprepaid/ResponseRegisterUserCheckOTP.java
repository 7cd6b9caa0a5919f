/*
 * Binds a JSON reply through Gson carrying the same nine keys as ResponseEnrollCustomer: mobile
 * number, customer id, user name, card number, online payment session key, customer name, UserKey,
 * Message and an int StatusCode. Placing @Expose before @SerializedName changes nothing, since
 * annotation order has no effect. The accessors only assign and return, with no checks.
 */
package com.ralrerel.iocl.model.urbanprepaid;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseRegisterUserCheckOTP {
    @Expose
    @SerializedName("MobileNumber")
    private String MobileNumber;
    @Expose
    @SerializedName("CustomerId")
    private String CustomerId;
    @Expose
    @SerializedName("UserName")
    private String UserName;
    /**
     * Unlike the long card number in the card limit response, this one is text, so any leading
     * zeros are kept.
     */
    @Expose
    @SerializedName("CardNumber")
    private String CardNumber;
    @Expose
    @SerializedName("OnlinePaymentSessionKey")
    private String OnlinePaymentSessionKey;
    @Expose
    @SerializedName("CustomerName")
    private String CustomerName;
    @Expose
    @SerializedName("UserKey")
    private String UserKey;
    @Expose
    @SerializedName("Message")
    private String Message;
    /**
     * As an int, a missing key reads as 0, and Gson still reads a quoted number such as "1" as 1.
     */
    @Expose
    @SerializedName("StatusCode")
    private int StatusCode;

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getOnlinePaymentSessionKey() {
        return OnlinePaymentSessionKey;
    }

    public void setOnlinePaymentSessionKey(String onlinePaymentSessionKey) {
        OnlinePaymentSessionKey = onlinePaymentSessionKey;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getUserKey() {
        return UserKey;
    }

    public void setUserKey(String userKey) {
        UserKey = userKey;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }
}
