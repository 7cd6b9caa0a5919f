/*
 * Binds a JSON reply through Gson carrying card, mobile, customer and user identifiers, the online
 * payment session key, the customer name, and the StatusCode and Message of the call. Unlike the
 * String status codes in several other responses, StatusCode here is an int, so callers compare it
 * as a number and a missing key reads as 0. Setters assign straight to the capitalised fields
 * without this, which works because each parameter name differs from its field in case.
 */
package com.ralrerel.iocl.model.urbanprepaid;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseEnrollCustomer {
    /**
     * The field names start with a capital letter, but binding goes through the annotation
     * strings, not the field names.
     */
    @SerializedName("CardNumber")
    @Expose
    private String CardNumber;
    @SerializedName("MobileNumber")
    @Expose
    private String MobileNumber;
    @SerializedName("CustomerId")
    @Expose
    private String CustomerId;
    @SerializedName("UserName")
    @Expose
    private String UserName;
    /**
     * Returned as received; this class neither checks nor clears it.
     */
    @SerializedName("OnlinePaymentSessionKey")
    @Expose
    private String OnlinePaymentSessionKey;
    @SerializedName("CustomerName")
    @Expose
    private String CustomerName;
    @SerializedName("UserKey")
    @Expose
    private String UserKey;
    /**
     * Gson's int adapter also accepts a quoted number such as "200" and reads it as 200, while
     * text that is not a number throws.
     */
    @SerializedName("StatusCode")
    @Expose
    private int StatusCode;
    @SerializedName("Message")
    @Expose
    private String Message;

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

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

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
