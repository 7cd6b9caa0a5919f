/*
 * Gson fills the lowercase code and msg keys. code is a boxed Integer, so an absent code leaves
 * null, and unboxing that null throws.
 */
package com.ralrerel.iocl.model.telematicsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the InvalidateTokenModel reply.
 */
public class InvalidateTokenModel {
    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("msg")
    @Expose
    private String msg;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
