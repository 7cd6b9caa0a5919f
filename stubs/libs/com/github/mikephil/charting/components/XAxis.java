// Stand-in for MPAndroidChart's XAxis: keeps the settings it is given.
package com.github.mikephil.charting.components;

/**
 * Only BOTTOM exists here, while MPAndroidChart's XAxisPosition has more positions.
 */
public class XAxis {

    public enum XAxisPosition {
        BOTTOM
    }

    private boolean enabled = true;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private XAxisPosition position;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDrawAxisLine(boolean draw) {
        drawAxisLine = draw;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
