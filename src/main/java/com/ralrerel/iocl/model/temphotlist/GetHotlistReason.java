package com.ralrerel.iocl.model.temphotlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrerel.iocl.model.ValueTypeList;

import java.util.List;

/**
 * Gson model of the hot-list reasons reply: id/name pairs under "ValueTypeList". The list stays
 * null when the key is missing. StatusCode "0" is success.
 */
public class GetHotlistReason {
    @SerializedName("ValueTypeList")
    @Expose
    private List<ValueTypeList> valueTypeList = null;
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;

    public List<ValueTypeList> getValueTypeList() {
        return valueTypeList;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
