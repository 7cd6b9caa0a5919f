/*
 * Carries the reply to a mobile app user authentication call as five strings: a status code, two
 * messages and two keys. Gson reads each field from the capitalised JSON key in its
 * SerializedName. Any key the reply lacks stays null, so callers must null-check before comparing
 * StatusCode or using the keys.
 */
package com.ralrerel.iocl.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseAuthenticateMobAppUser {
    /**
     * StatusCode is kept as text, so compare it with string equality rather than as a number.
     */
    @SerializedName("StatusCode")
    @Expose
    private String StatusCode;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Message1")
    @Expose
    private String Message1;
    @SerializedName("UniqueKey")
    @Expose
    private String UniqueKey;
    @SerializedName("UserKey")
    @Expose
    private String UserKey;

    public String getUserKey() {
        return UserKey;
    }

    public void setUserKey(String userKey) {
        this.UserKey = userKey;
    }


    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        this.StatusCode = statusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public String getMessage1() {
        return Message1;
    }

    public void setMessage1(String message1) {
        this.Message1 = message1;
    }

    public String getUniqueKey() {
        return UniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.UniqueKey = uniqueKey;
    }



}
