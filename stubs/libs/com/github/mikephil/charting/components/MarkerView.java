// Stand-in for MPAndroidChart's MarkerView: a layout inflated from the given resource that subclasses fill in refreshContent.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Unlike MPAndroidChart, getOffset always returns (0, 0) and refreshContent does no layout.
 */
public class MarkerView extends RelativeLayout {

    private CombinedChart chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(CombinedChart chart) {
        this.chart = chart;
    }

    public void refreshContent(Entry e, Highlight highlight) {
    }

    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }
}
