package com.ralrerel.iocl.model.telematicsmodel.getreportdetailsgraphql;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The route found between the given coordinates.
 */
public class GetRouteDetails {
    @SerializedName("trip")
    @Expose
    private Trip trip;

    public Trip getTrip() {
        return trip;
    }
}
