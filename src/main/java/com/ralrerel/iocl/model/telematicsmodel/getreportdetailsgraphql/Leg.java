package com.ralrerel.iocl.model.telematicsmodel.getreportdetailsgraphql;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One leg of a found route, as a list of points.
 */
public class Leg {
    @SerializedName("shape")
    @Expose
    private List<Shape> shape;

    public List<Shape> getShape() {
        return shape;
    }
}
