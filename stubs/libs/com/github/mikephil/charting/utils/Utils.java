// Stand-in for MPAndroidChart's Utils: the FLOAT_EPSILON constant.
package com.github.mikephil.charting.utils;

public final class Utils {

    /** Smallest positive float; "greater than FLOAT_EPSILON" means "greater than zero". */
    public static final float FLOAT_EPSILON = Float.MIN_VALUE;

    private Utils() {
    }
}
