/*
 * Sits at the top of the Gson tree for the route query reply. If the data key is missing, getData
 * returns null.
 */
package com.ralrerel.iocl.model.telematicsmodel.getreportdetailsgraphql;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the getRouteDetails GraphQL query: data.getRouteDetails.trip.legs[].shape[].
 */
public class RouteCoordinateInput {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
