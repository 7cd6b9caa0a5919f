/*
 * Gson model of a reply holding a user key, status code, two messages and a unique key, each a
 * plain String from the matching JSON key. The class does no parsing or checks of its own. Any key
 * missing from the reply leaves its field null.
 */
package com.ralrerel.iocl.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelResponseCheckPan {
    @SerializedName("UserKey")
    @Expose
    private String UserKey;
    @SerializedName("StatusCode")
    @Expose
    private String StatusCode;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Read from the separate key Message1, so it never overwrites Message.
     */
    @SerializedName("Message1")
    @Expose
    private String Message1;
    @SerializedName("UniqueKey")
    @Expose
    private String UniqueKey;

    public String getUserKey() {
        return UserKey;
    }

    /**
     * The parameter shares the field's name, so this. is required, and the same holds in the other
     * setters named alike.
     */
    public void setUserKey(String UserKey) {
        this.UserKey = UserKey;
    }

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

    public String getMessage1() {
        return Message1;
    }

    public void setMessage1(String message1) {
        // The parameter message1 differs in case from the field Message1, so the plain assignment
        // reaches the field.
        Message1 = message1;
    }

    public String getUniqueKey() {
        return UniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        UniqueKey = uniqueKey;
    }
}
