/*
 * A chart marker that shows the speed in KM/h and the formatted timestamp of the highlighted
 * playback point. The entry's x value is used as an index into the playback list given to the
 * constructor, so chart entries have to be numbered in the same order as that list.
 */
package com.ralrerel.iocl.utils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.model.telematicsmodel.routeplayback.RoutePlayBackData;

import java.text.SimpleDateFormat;
import java.util.List;

public class RoutePlaybackMarkerView extends MarkerView {

    private List<RoutePlayBackData> trackerLogs;
    private TextView tvContent;

    private SimpleDateFormat istFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    public RoutePlaybackMarkerView(Context context, int layoutResource, List<RoutePlayBackData>  replayList) {
        super(context, layoutResource);
        // The list is kept by reference, so later changes to it show up in the marker.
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

        // x is truncated to an int index, so x 4.0 reads trackerLogs.get(4). This read is outside
        // the try, so an index past the end is not caught here.
        mText.append(trackerLogs.get((int) e.getX()).getSpeed());
        mText.append(" KM/h");
        mText.append("\n");
        try {

            // Both branches format the same way. A null timestamp falls back to the next entry's
            // timestamp, and any exception, such as there being no next entry, leaves the label
            // with only the speed line.
            if (((int) e.getX())==0){
                if (trackerLogs.get((int) e.getX()).getAlertGenTimeStamp() == null) {
                    mText.append(DateUtils.formateDateAndTimeWithRemoveSSS(trackerLogs.get((int) e.getX()+1).getAlertGenTimeStamp()+""));
                } else {
                    mText.append(DateUtils.formateDateAndTimeWithRemoveSSS(trackerLogs.get((int) e.getX()).getAlertGenTimeStamp()+""));
                }
            }else {
                if (trackerLogs.get((int) e.getX()).getAlertGenTimeStamp() == null) {
                    mText.append(DateUtils.formateDateAndTimeWithRemoveSSS(trackerLogs.get((int) e.getX()+1).getAlertGenTimeStamp()+""));
                } else {
                    mText.append(DateUtils.formateDateAndTimeWithRemoveSSS(trackerLogs.get((int) e.getX()).getAlertGenTimeStamp()+""));
                }
            }

            tvContent.setText(mText.toString());
        }catch (Exception ex){
            tvContent.setText(mText.toString());
        }

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally and places it fully above the touched point. Example: a
        // 200 by 80 view gets the offset (-100, -80).
        return new MPPointF(-(getWidth()/2), -getHeight());
    }
}
