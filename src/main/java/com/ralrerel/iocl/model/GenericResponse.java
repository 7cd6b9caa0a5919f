/*
 * Gson maps the shared reply fields by their capitalised JSON keys, and they are read only through
 * getters. UpdateSMSAlertResponse extends this class to reuse its StatusCode and Message. Any key
 * missing from a reply leaves its field null.
 */
package com.ralrerel.iocl.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the common StatusCode/Message reply; StatusCode "0" is success.
 */
public class GenericResponse {
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("Message1")
    @Expose
    private String message1;

    @SerializedName("UserKey")
    @Expose
    private String userKey;

    /**
     * CardTypeId is text like the other fields and is null in replies that do not carry it, so
     * check it before use.
     */
    @SerializedName("CardTypeId")
    @Expose
    private String cardTypeId;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage1() {
        return message1;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }
}
