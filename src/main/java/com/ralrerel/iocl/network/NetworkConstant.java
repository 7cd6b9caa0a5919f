/*
 * Holds one static flag that can be changed. It is shared across the process and starts as false.
 */
package com.ralrerel.iocl.network;

/**
 * Network-wide flags.
 */
public class NetworkConstant {
    public static boolean XP_PLUS = false;
}
