package com.ralrerel.iocl.model.graphqlmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tile of the fleet analytics grid: its label (dataType, the key the grid switches on), the
 * value as the server sent it, and the change, null for tiles without one.
 */
public class FleetAnalyticsDatum {
    @SerializedName("dataType")
    @Expose
    private String dataType;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("change")
    @Expose
    private Change change;

    public FleetAnalyticsDatum(String dataType, String value, Change change) {
        this.dataType = dataType;
        this.value = value;
        this.change = change;
    }

    public String getDataType() {
        return dataType;
    }

    public String getValue() {
        return value;
    }

    public Change getChange() {
        return change;
    }
}
