package com.ralrerel.iocl.model.reversegeotagging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the reverse geotagging call: one address entry per requested point, in request order.
 * The list stays null when the key is missing.
 */
public class LocationiqreversegeoMain {
    @SerializedName("locationResponseArr")
    @Expose
    private List<locationResponseArr> locationResponseArr = null;

    public List<locationResponseArr> getLocationResponseArr() {
        return locationResponseArr;
    }
}
