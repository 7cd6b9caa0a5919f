/*
 * Logging entry points at four levels; each body is empty, so calls print nothing.
 */
package com.ralrerel.iocl.utils;

public class LogUtils {

    public static void infoLog(String TAG, String str) {
    }

    public static void debugLog(String TAG, String str) {
    }

    public static void errorLog(String TAG, String str) {
    }

    public static void warningLog(String TAG, String str) {
    }
}
