/*
 * Holds the top-level JSON object that Gson reads for an alerts request; its one "data" member
 * becomes an AlertData.
 */
package com.ralrerel.iocl.model.telematicsmodel.alertsgraphql;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Alert {
    @SerializedName("data")
    @Expose
    private AlertData data;

    public AlertData getData() {
        return data;
    }

    public void setData(AlertData data) {
        this.data = data;
    }
}
