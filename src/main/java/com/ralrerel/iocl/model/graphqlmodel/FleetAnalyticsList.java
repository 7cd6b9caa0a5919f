/*
 * Wraps the JSON array fleetAnalyticsData as a list of FleetAnalyticsDatum. The field starts null
 * and stays null when the key is missing. The getter hands back that same list, so callers check
 * for null before iterating.
 */
package com.ralrerel.iocl.model.graphqlmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FleetAnalyticsList {
    @SerializedName("fleetAnalyticsData")
    @Expose
    private List<FleetAnalyticsDatum> fleetAnalyticsData = null;

    public List<FleetAnalyticsDatum> getFleetAnalyticsData() {
        return fleetAnalyticsData;
    }

    public void setFleetAnalyticsData(List<FleetAnalyticsDatum> fleetAnalyticsData) {
        this.fleetAnalyticsData = fleetAnalyticsData;
    }
}
