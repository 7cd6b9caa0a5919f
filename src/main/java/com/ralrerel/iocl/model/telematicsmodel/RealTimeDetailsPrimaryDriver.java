package com.ralrerel.iocl.model.telematicsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The primary driver inside a vehicle's real-time details (RealTimeDetailsResponce.primaryDriver).
 * Serializable because the enclosing response travels as an Intent extra.
 */
public class RealTimeDetailsPrimaryDriver implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobilenumber")
    @Expose
    private String mobilenumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    @Override
    public String toString() {
        return "RealTimeDetailsPrimaryDriver{name='" + name + "', mobilenumber='" + mobilenumber + "'}";
    }
}
