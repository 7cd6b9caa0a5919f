/*
 * SMS-alert settings payload holding the CommInfo channels and AlertOption choices under the JSON
 * keys "CommInfo" and "AlertOption". Either list stays null when its key is absent.
 */
package com.ralrerel.iocl.model.smsalert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("CommInfo")
    @Expose
    private List<CommInfo> commInfo = null;
    @SerializedName("AlertOption")
    @Expose
    private List<AlertOption> alertOption = null;

    public List<CommInfo> getCommInfo() {
        return commInfo;
    }

    public void setCommInfo(List<CommInfo> commInfo) {
        this.commInfo = commInfo;
    }

    public List<AlertOption> getAlertOption() {
        return alertOption;
    }

    public void setAlertOption(List<AlertOption> alertOption) {
        this.alertOption = alertOption;
    }

}
