package com.ralrerel.iocl.model.Cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the validate-critical-key OTP reply. On StatusCode "0" it carries the
 * CriticalActionKey that later card actions send; "1" is a failure with a message.
 */
public class ResponseValidateCriticalKey {
    @SerializedName("CriticalActionKey")
    @Expose
    private String criticalActionKey;
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;

    public String getCriticalActionKey() {
        return criticalActionKey;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
