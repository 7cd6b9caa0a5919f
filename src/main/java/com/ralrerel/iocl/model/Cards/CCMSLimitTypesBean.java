package com.ralrerel.iocl.model.Cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the CCMS limit types reply. The list stays null when the key is missing.
 * StatusCode "0" is success.
 */
public class CCMSLimitTypesBean {
    @SerializedName("CCMSLimitTypeList")
    @Expose
    private List<CCMSLimitTypesList> cCMSLimitTypeList = null;
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;

    public List<CCMSLimitTypesList> getcCMSLimitTypeList() {
        return cCMSLimitTypeList;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
