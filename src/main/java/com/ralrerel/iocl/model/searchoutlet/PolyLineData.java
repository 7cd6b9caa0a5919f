package com.ralrerel.iocl.model.searchoutlet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One point of a route line returned by the outlet route search. Both values are boxed, so a
 * missing key leaves null and unboxing it throws.
 */
public class PolyLineData {
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}
