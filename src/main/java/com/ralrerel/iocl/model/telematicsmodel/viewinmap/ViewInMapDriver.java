/*
 * Holds the driver's name and mobile number as Gson reads them. Either one is null when its key is
 * missing.
 */
package com.ralrerel.iocl.model.telematicsmodel.viewinmap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The primary driver inside the single-vehicle "view in map" reply (ViewInMapResponse.primaryDriver).
 */
public class ViewInMapDriver {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobilenumber")
    @Expose
    private String mobilenumber;

    public String getName() {
        return name;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    @Override
    public String toString() {
        // A missing field appears as the text null inside the quotes, which makes an absent key
        // visible in logs.
        return "ViewInMapDriver{name='" + name + "', mobilenumber='" + mobilenumber + "'}";
    }
}
