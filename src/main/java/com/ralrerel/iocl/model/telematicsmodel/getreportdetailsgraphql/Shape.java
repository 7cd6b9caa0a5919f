/*
 * Holds one route point that Gson fills from lat and lon. Either Double stays null when its key is
 * absent, so check it before unboxing.
 */
package com.ralrerel.iocl.model.telematicsmodel.getreportdetailsgraphql;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One point of a route leg.
 */
public class Shape {
    @SerializedName("lat")
    @Expose
    private Double lat;

    @SerializedName("lon")
    @Expose
    private Double lon;

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }
}
