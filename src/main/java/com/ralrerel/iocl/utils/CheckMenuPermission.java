package com.ralrerel.iocl.utils;

import android.content.Context;

import com.ralrerel.iocl.model.login.MenuListInfo;

import java.util.List;

/**
 * Tells whether the signed-in user's menu list (saved at login) holds a menu.
 */
public class CheckMenuPermission {
    public static boolean isMenuAllowed(String menuName, Context context) {
        List<MenuListInfo> menuList = Utils.getsavedMenuItems();
        if (menuList == null) {
            return false;
        }
        for (MenuListInfo menu : menuList) {
            if (menu != null && menuName.equalsIgnoreCase(menu.getMenuName())) {
                return true;
            }
        }
        return false;
    }
}
