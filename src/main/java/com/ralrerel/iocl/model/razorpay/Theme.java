/*
 * Holds the Color text from Payload's Theme object with no format check; it is null when the key
 * is absent.
 */
package com.ralrerel.iocl.model.razorpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Theme {
    @SerializedName("Color")
    @Expose
    private String Color;

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        this.Color = color;
    }

}
