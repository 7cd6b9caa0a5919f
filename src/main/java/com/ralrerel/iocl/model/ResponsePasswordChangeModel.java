/*
 * Gson model of a password-change reply with just a StatusCode and a Message, each a String from
 * its JSON key and null when absent.
 */
package com.ralrerel.iocl.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponsePasswordChangeModel {
    @SerializedName("StatusCode")
    @Expose
    private String StatusCode;
    @SerializedName("Message")
    @Expose
    private String Message;

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
