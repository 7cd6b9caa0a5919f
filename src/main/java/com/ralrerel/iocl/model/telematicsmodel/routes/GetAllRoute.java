package com.ralrerel.iocl.model.telematicsmodel.routes;

import com.google.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A route as the map and the route details screen show it: the road polyline, the numbered
 * waypoints, the route name and its creation time (epoch seconds as text). Built by the routes
 * list from getRoute and sent as the "route" extra, hence Serializable.
 */
public class GetAllRoute implements Serializable {
    private ArrayList<LatLng> latLng;
    private ArrayList<WayPoints> wayPoints;
    private String areaName;
    private String createdAt;

    public GetAllRoute(ArrayList<LatLng> latLng, ArrayList<WayPoints> wayPoints, String areaName, String createdAt) {
        this.latLng = latLng;
        this.wayPoints = wayPoints;
        this.areaName = areaName;
        this.createdAt = createdAt;
    }

    public ArrayList<LatLng> getLatLng() {
        return latLng;
    }

    public ArrayList<WayPoints> getWayPoints() {
        return wayPoints;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
