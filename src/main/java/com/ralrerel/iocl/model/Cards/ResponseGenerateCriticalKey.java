package com.ralrerel.iocl.model.Cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the generate-critical-key OTP reply. CriticalKeyReqID identifies the OTP request
 * and goes back with the validate call; Message1 carries the OTP-remaining text. StatusCode "0" is
 * success and "1" a failure with a message.
 */
public class ResponseGenerateCriticalKey {
    @SerializedName("CriticalKeyReqID")
    @Expose
    private String criticalKeyReqID;
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Message1")
    @Expose
    private String message1;

    public String getCriticalKeyReqID() {
        return criticalKeyReqID;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage1() {
        return message1;
    }
}
