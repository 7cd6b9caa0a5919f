package com.ralrerel.iocl;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ralrerel.iocl";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 37028;
    public static final String VERSION_NAME = "3.8.11";
}
