// Stand-in for MPAndroidChart's YAxis: keeps the settings it is given.
package com.github.mikephil.charting.components;

/**
 * Space defaults are 0 here, not MPAndroidChart's 10 percent, and nothing reads these settings.
 */
public class YAxis {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private boolean enabled = true;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private float spaceTop;
    private float spaceBottom;
    private float axisMinimum;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDrawAxisLine(boolean draw) {
        drawAxisLine = draw;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }
}
