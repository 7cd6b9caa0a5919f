/*
 * Holds the "data" object of a route details response; Gson fills its one member from the
 * getRouteDetails key, and it stays null when that key is absent.
 */
package com.ralrerel.iocl.model.telematicsmodel.getreportdetailsgraphql;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("getRouteDetails")
    @Expose
    private GetRouteDetails getRouteDetails;

    public GetRouteDetails getGetRouteDetails() {
        return getRouteDetails;
    }

    public void setGetRouteDetails(GetRouteDetails getRouteDetails) {
        this.getRouteDetails = getRouteDetails;
    }
}
