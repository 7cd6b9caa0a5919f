/*
 * Describes the server reply to a Razorpay order creation request: the amount, an IOCLOrderId, a
 * gateway PGOrderId, the status and message fields, and a nested Payload object. Gson fills each
 * field from its SerializedName key, including the Payload field declared midway through the
 * class. Absent keys leave their fields null. Callers read the ids and the Payload from this
 * object once StatusCode has been checked.
 */
package com.ralrerel.iocl.model.razorpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateOrderRazorpayResponse {

    /**
     * Amount is a boxed Double parsed from a JSON number, while Payload and
     * FetchOrderStatusResponse hold their amounts as strings, so moving the value between them
     * needs a conversion. A missing key gives null, and unboxing that null throws.
     */
    @SerializedName("Amount")
    @Expose
    private Double Amount;
    @SerializedName("IOCLOrderId")
    @Expose
    private String IOCLOrderId;
    @SerializedName("PGOrderId")
    @Expose
    private String PGOrderId;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Message1")
    @Expose
    private String Message1;
    @SerializedName("UniqueKey")
    @Expose
    private String UniqueKey;
    @SerializedName("StatusCode")
    @Expose
    private String StatusCode;
    @SerializedName("UserKey")
    @Expose
    private String UserKey;

    public String getIOCLOrderId() {
        return IOCLOrderId;
    }

    public void setIOCLOrderId(String IOCLOrderId) {
        this.IOCLOrderId = IOCLOrderId;
    }

    @SerializedName("Payload")
    @Expose
    private Payload payload;

    public Double getAmount() {
        return Amount;
    }

    public void setAmount(Double amount) {
        Amount = amount;
    }

    public String getPGOrderId() {
        return PGOrderId;
    }

    public void setPGOrderId (String PGOrderId) {
        this.PGOrderId = PGOrderId;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getMessage1() {
        return Message1;
    }

    public void setMessage1(String message1) {
        Message1 = message1;
    }

    public String getUniqueKey() {
        return UniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        UniqueKey = uniqueKey;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getUserKey() {
        return UserKey;
    }

    public void setUserKey(String userKey) {
        UserKey = userKey;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }


}
