/*
 * Gson fills Id and Name from a master-list entry. Both stay strings, so a numeric id is compared
 * as text.
 */
package com.ralrerel.iocl.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One id/name pair of a master list.
 */
public class ValueTypeList {
    @SerializedName("Id")
    @Expose
    private String id;

    @SerializedName("Name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
