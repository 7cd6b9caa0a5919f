/*
 * Gson-mapped pair of a limit type id and its label, read from the JSON keys LimitTypeId and
 * CCMSLimitType; the constructor fills both fields and the setters can change them later.
 */
package com.ralrerel.iocl.model.Cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CCMSLimitTypesList {
    @SerializedName("LimitTypeId")
    @Expose
    private String LimitTypeId;
    @SerializedName("CCMSLimitType")
    @Expose
    private String CCMSLimitType;

    public CCMSLimitTypesList(String limitTypeId, String CCMSLimitType) {
        // The parameter limitTypeId differs in case from the field LimitTypeId, so this plain
        // assignment reaches the field.
        LimitTypeId = limitTypeId;
        // Here the parameter has the same name as the field, so this. is needed.
        this.CCMSLimitType = CCMSLimitType;
    }

    public String getLimitTypeId() {
        return LimitTypeId;
    }

    public void setLimitTypeId(String LimitTypeId) {
        this.LimitTypeId = LimitTypeId;
    }

    public String getCCMSLimitType() {
        return CCMSLimitType;
    }

    public void setCCMSLimitType(String CCMSLimitType) {
        this.CCMSLimitType = CCMSLimitType;
    }
}
