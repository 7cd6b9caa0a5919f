/*
 * Request body for a route search: an action string plus the route as an ordered list of
 * LatLngRequestModel points, written by Gson under the JSON keys "action" and "linestring".
 */
package com.ralrerel.iocl.model.searchoutlet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RouteSearchRequestModel implements Serializable {
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("linestring")
    @Expose
    private List<LatLngRequestModel> lineStringRequests = null;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public List<LatLngRequestModel> getLineStringRequests() {
        return lineStringRequests;
    }

    public void setLineStringRequests(List<LatLngRequestModel> lineStringRequests) {
        this.lineStringRequests = lineStringRequests;
    }

}
