package com.ralrerel.iocl.model.telematicsmodel.createtrip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the create, start and end trip calls. msg "SUCCESS" (any case) is success; code 304
 * means the telematics token is no longer valid.
 */
public class CreateTripResponse {
    /**
     * Integer, not int: it is null when the key is absent, so check it before unboxing.
     */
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
