// Stand-in for MPAndroidChart's CombinedData: keeps the bar data and line data given to it.
package com.github.mikephil.charting.data;

public class CombinedData {

    private BarData barData;
    private LineData lineData;

    public void setData(BarData data) {
        barData = data;
    }

    public BarData getBarData() {
        return barData;
    }

    public void setData(LineData data) {
        lineData = data;
    }
}
