package com.ralrerel.iocl.model.telematicsmodel.routes;

import java.io.Serializable;

/**
 * One named stop of a route (a place of getRoute's places list with its coordinate). Built in code,
 * carried inside GetAllRoute as an intent extra.
 */
public class WayPoints implements Serializable {
    private String areaName;
    private double lat;
    private double lng;

    public WayPoints(String areaName, double lat, double lng) {
        this.areaName = areaName;
        this.lat = lat;
        this.lng = lng;
    }

    public String getAreaName() {
        return areaName;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
