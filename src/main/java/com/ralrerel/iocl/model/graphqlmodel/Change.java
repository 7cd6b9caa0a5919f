package com.ralrerel.iocl.model.graphqlmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Change of a fleet analytics figure against the previous period, in percent. Null when the
 * server gave no change.
 */
public class Change {
    @SerializedName("percentage")
    @Expose
    private Double percentage;

    public Change(Double percentage) {
        this.percentage = percentage;
    }

    public Double getPercentage() {
        return percentage;
    }
}
