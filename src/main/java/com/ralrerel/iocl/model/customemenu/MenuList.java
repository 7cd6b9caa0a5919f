/*
 * Gson reads each menu-file entry into this object. The setters let callers overwrite the name,
 * icon prefix and count afterwards. ReportType has no setter, so it keeps whatever the file gave.
 */
package com.ralrerel.iocl.model.customemenu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One menu or tile entry of the raw menu files (MenuListInfo array).
 */
public class MenuList {
    @SerializedName("MenuName")
    @Expose
    private String menuName;

    @SerializedName("IconPrefix")
    @Expose
    private String iconPrefix;

    @SerializedName("ReportType")
    @Expose
    private String reportType;

    /**
     * Count is a String, so the number on a tile is stored and replaced as text.
     */
    @SerializedName("Count")
    @Expose
    private String count;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getIconPrefix() {
        return iconPrefix;
    }

    public void setIconPrefix(String iconPrefix) {
        this.iconPrefix = iconPrefix;
    }

    public String getReportType() {
        return reportType;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
