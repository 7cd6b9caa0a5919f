/*
 * Wraps the JSON array MenuListInfo as an ArrayList of MenuList. The field starts null and stays
 * null when the key is absent. The getter returns the stored list itself, so callers must check
 * for null, and their edits change this object.
 */
package com.ralrerel.iocl.model.customemenu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Main {
    @SerializedName("MenuListInfo")
    @Expose
    private ArrayList<MenuList> menuListInfo = null;

    public ArrayList<MenuList> getMenuListInfo() {
        return menuListInfo;
    }

    public void setMenuListInfo(ArrayList<MenuList> menuListInfo) {
        this.menuListInfo = menuListInfo;
    }
}
