/*
 * Gson fills one permission entry of the login reply's MenuListInfo list. Both id and name are
 * strings and stay null when their key is missing.
 */
package com.ralrerel.iocl.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One menu permission of the signed-in user.
 */
public class MenuListInfo {
    @SerializedName("MenuId")
    @Expose
    private String menuId;

    @SerializedName("MenuName")
    @Expose
    private String menuName;

    public String getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }
}
