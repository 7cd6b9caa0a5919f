package com.ralrerel.iocl.model.reversegeotagging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The address found for one point, as LocationIQ's full "display_name" text.
 */
public class locationResponseArr {
    @SerializedName("display_name")
    @Expose
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }
}
