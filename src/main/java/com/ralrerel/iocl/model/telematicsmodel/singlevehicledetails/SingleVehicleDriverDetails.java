package com.ralrerel.iocl.model.telematicsmodel.singlevehicledetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The vehicle's primary driver in the single-vehicle reply: the REST vehicle details screen shows
 * the name and dials the mobile number.
 */
public class SingleVehicleDriverDetails {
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
}
