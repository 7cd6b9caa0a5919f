/*
 * Receives a JSON reply through Gson and exposes the user key, reference number, status code and
 * message through getters only.
 */
package com.ralrerel.iocl.model.urbanprepaid;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponsUpdateCardLimit implements Serializable {


    @SerializedName("UserKey")
    private String UserKey;

    @SerializedName("ReferenceNo")
    private String ReferenceNo;

    @SerializedName("StatusCode")
    private String StatusCode;

    /**
     * Java permits a getter above the field it returns. With no setters in the class, Gson's
     * reflection is the only thing that fills Message.
     */
    public String getMessage() {
        return Message;
    }


    @SerializedName("Message")
    private String Message;

    public String getUserKey() {
        return UserKey;
    }
    public String getStatusCode() {
        return StatusCode;
    }

    public String getReferenceNo() {
        return ReferenceNo;
    }



}
