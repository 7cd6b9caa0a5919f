/*
 * Holds the "data" object of an alerts response, whose getAllAlertsByAlertType array Gson turns
 * into a list of GetAllAlertsByAlertType entries.
 */
package com.ralrerel.iocl.model.telematicsmodel.alertsgraphql;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertData {
    /**
     * The field starts as null and Gson leaves it that way when the key is absent, so callers must
     * check for null before iterating.
     */
    @SerializedName("getAllAlertsByAlertType")
    @Expose
    private List<GetAllAlertsByAlertType> getAllAlertsByAlertType = null;

    public List<GetAllAlertsByAlertType> getGetAllAlertsByAlertType() {
        return getAllAlertsByAlertType;
    }

    public void setGetAllAlertsByAlertType(List<GetAllAlertsByAlertType> getAllAlertsByAlertType) {
        this.getAllAlertsByAlertType = getAllAlertsByAlertType;
    }
}
