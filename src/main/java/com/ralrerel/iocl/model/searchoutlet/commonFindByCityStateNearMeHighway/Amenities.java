package com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One amenity of an outlet: its name and the address of its icon. Serializable because
 * CommonFindByData, which holds a list of these, is.
 */
public class Amenities implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
