// Stand-in for MPAndroidChart's BarEntry: one (x, y) bar value.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
