// Stand-in for MPAndroidChart's LineDataSet: keeps its entries, label and style settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

/**
 * Unlike MPAndroidChart, the color and line width start at 0 rather than at the library's
 * defaults.
 */
public class LineDataSet {

    private final List<Entry> entries;
    private final String label;
    private int color;
    private float lineWidth;
    private boolean drawCircles = true;
    private boolean visible = true;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setDrawCircles(boolean draw) {
        drawCircles = draw;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }
}
