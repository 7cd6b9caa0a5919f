// Stand-in for the Places SDK's Place: a named place with coordinates; Serializable so it can travel in an Intent.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public class Place implements Serializable {

    /** The kinds of place data an autocomplete request can ask for. */
    public enum Field {
        NAME, LAT_LNG
    }

    private final String name;
    private final double latitude;
    private final double longitude;

    public Place(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    @Override
    public String toString() {
        return "Place{name=" + name + ", latLng=" + latitude + "," + longitude + "}";
    }
}
