/*
 * The same chart marker as the tracker-log variant, but for RouteplaybackDataGraphQL entries. The
 * label holds the speed in KM/h and a time produced by parsing the entry's string id as a Unix
 * timestamp. The entry's x value indexes the playback list passed to the constructor.
 */
package com.ralrerel.iocl.utils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.model.telematicsmodel.routeplayback.RouteplaybackDataGraphQL;

import java.text.SimpleDateFormat;
import java.util.List;

public class RoutePlaybackMarkerViewGraphQL extends MarkerView {

    private List<RouteplaybackDataGraphQL> trackerLogs;
    private TextView tvContent;

    private SimpleDateFormat istFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    public RoutePlaybackMarkerViewGraphQL(Context context, int layoutResource, List<RouteplaybackDataGraphQL>  replayList) {
        super(context, layoutResource);
        // Kept by reference, so changes the caller makes to the list appear on the next refresh.
        this.trackerLogs = replayList ;
        // find your layout components
        tvContent = findViewById(R.id.tvContent);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        tvContent.setText("");
        StringBuilder mText = new StringBuilder();

        // x is truncated to an int index, so x 7.0 reads trackerLogs.get(7). This read is outside
        // the try, so an index past the end propagates to the chart.
        mText.append(trackerLogs.get((int) e.getX()).getSpeed());
        mText.append(" KM/h");
        mText.append("\n");
        try {

            if (((int) e.getX())==0){
                // A null id falls back to the next entry's id. On the last entry, or when the id
                // is not numeric, the exception is swallowed and the label shows only the speed.
                if (trackerLogs.get((int) e.getX()).getStringId() == null) {
                    // The id is concatenated with "" into a String before Long.parseLong, so a
                    // value such as "12a" or a blank string fails to parse.
                    mText.append(DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(trackerLogs.get((int) e.getX()+1).getStringId()+"")));
                } else {
                    mText.append(DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(trackerLogs.get((int) e.getX()).getStringId()+"")));
                }
            }else {
                // This branch is identical to the x == 0 branch above.
                if (trackerLogs.get((int) e.getX()).getStringId() == null) {
                    mText.append(DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(trackerLogs.get((int) e.getX()+1).getStringId()+"")));
                } else {
                    mText.append(DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(trackerLogs.get((int) e.getX()).getStringId()+"")));
                }
            }

            tvContent.setText(mText.toString());
        }catch (Exception ex){
            tvContent.setText(mText.toString());
        }

        // The MarkerView base class measures and lays out the view again with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker over the point and lifts it by its full height. Example: a 160 by 60
        // view gets the offset (-80, -60).
        return new MPPointF(-(getWidth()/2), -getHeight());
    }
}
