package com.ralrerel.iocl.model.telematicsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Telematics REST reply: code and msg, and the customerId of the XPId lookup.
 */
public class TelematicsGenericFailureResponse {
    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("customerId")
    @Expose
    private String customerId;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getCustomerId() {
        return customerId;
    }
}
