/*
 * Server-supplied distance, made of a display string and a numeric value, mapped from the JSON
 * keys "display" and "value".
 */
package com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DistanceModel implements Serializable {

    @SerializedName("display")
    @Expose
    private String display;
    @SerializedName("value")
    @Expose
    private long value;

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
