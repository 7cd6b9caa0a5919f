package com.ralrerel.iocl.model.telematicsmodel.aoi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The geoJson of a polygon area, as getAreaDetails sends it: {"type":"Polygon","coordinates":[[[lat,lng],...]]}.
 * Each ring is a list of [lat, lng] pairs (latitude first); the map draws the first ring only.
 * Serializable: it travels to SingleMapActivity as the "coordinate_list" extra.
 */
public class GeoFence implements Serializable {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("coordinates")
    @Expose
    private List<List<List<Double>>> coordinates = null;

    public String getType() {
        return type;
    }

    public List<List<List<Double>>> getCoordinates() {
        return coordinates;
    }
}
