/*
 * Wraps the legs list that Gson reads from "legs". A missing key leaves getLegs null, not an empty
 * list.
 */
package com.ralrerel.iocl.model.telematicsmodel.getreportdetailsgraphql;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The legs of a found route.
 */
public class Trip {
    @SerializedName("legs")
    @Expose
    private List<Leg> legs;

    public List<Leg> getLegs() {
        return legs;
    }
}
