/*
 * Shows ignition on/off report rows in a RecyclerView, one row per IgnitionOnOff entry in the list
 * passed to the constructor. onCreateViewHolder inflates the row layout and wraps it in
 * MyGridViewHolder, whose TextView fields ButterKnife fills. onBindViewHolder then writes each
 * entry's start and end times, average speed, distances, durations and counts into those fields,
 * substituting "N/A" for missing values. The list is kept by reference, so its size at each
 * getItemCount call decides how many rows exist.
 */
package com.ralrerel.iocl.adapter.telematics.reports.ignition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.ignitionreports.IgnitionOnOff;
import com.ralrerel.iocl.utils.DateUtils;

import java.util.List;

public class IgnitionOnOffReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing data, read by index in onBindViewHolder and by size in getItemCount.
     */
    private List<IgnitionOnOff> ignitionOnOffsList;
    private Context mContext;

    // Constructor
    public IgnitionOnOffReportAdapter(Context context, List<IgnitionOnOff> ignitionOnOffs) {
        this.mContext = context;
        this.ignitionOnOffsList = ignitionOnOffs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while leaving it to the RecyclerView to attach the row.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ignition_report_item_view, parent, false);
        return new MyGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns MyGridViewHolder.
        MyGridViewHolder gridHolder = (MyGridViewHolder) holder;
        // Any exception other than a bad timestamp is swallowed here, so binding stops at the
        // failing field and the remaining views keep whatever text the recycled holder already
        // had.
        try {
            // Start time is a string holding a Unix timestamp; null, or the literal N/A in any
            // letter case such as "n/a", shows "N/A" without parsing.
            if (ignitionOnOffsList.get(position).getStartTime() != null && !ignitionOnOffsList.get(position).getStartTime().equalsIgnoreCase("N/A")) {
                setUnixTime(gridHolder.mStartDate, ignitionOnOffsList.get(position).getStartTime());
            } else {
                gridHolder.mStartDate.setText("N/A");
            }
            if (ignitionOnOffsList.get(position).getEndTime() != null && !ignitionOnOffsList.get(position).getEndTime().equalsIgnoreCase("N/A")) {
                setUnixTime(gridHolder.mEndDate, ignitionOnOffsList.get(position).getEndTime());
            } else {
                gridHolder.mEndDate.setText("N/A");
            }
            // Non-null values are written, each with its unit appended; null values show "N/A".
            if (ignitionOnOffsList.get(position).getAvgSpeed() != null) {
                gridHolder.mAvgSpeed.setText(ignitionOnOffsList.get(position).getAvgSpeed() + " km/h");
            } else {
                gridHolder.mAvgSpeed.setText("N/A");
            }
            if (ignitionOnOffsList.get(position).getTotalDistances() != null) {
                gridHolder.mTotalDistances.setText(ignitionOnOffsList.get(position).getTotalDistances() + " km");
            } else {
                gridHolder.mTotalDistances.setText("N/A");
            }
            if (ignitionOnOffsList.get(position).getTotalRunningTime() != null) {
                // Durations are numbers of seconds passed to DateUtils as a double, so a running
                // time of 3600 goes in as 3600.0.
                gridHolder.mTotalRunningTime.setText(DateUtils.convertSecondToReadableTime(ignitionOnOffsList.get(position).getTotalRunningTime().doubleValue()));
            } else {
                gridHolder.mTotalRunningTime.setText("N/A");
            }
            if (ignitionOnOffsList.get(position).getTotalHaltTime() != null) {
                gridHolder.mTotalHaltTime.setText(DateUtils.convertSecondToReadableTime(ignitionOnOffsList.get(position).getTotalHaltTime().doubleValue()));
            } else {
                gridHolder.mTotalHaltTime.setText("N/A");
            }
            if (ignitionOnOffsList.get(position).getTotalIdlingTime() != null) {
                gridHolder.mTotalIdlingTime.setText(DateUtils.convertSecondToReadableTime(ignitionOnOffsList.get(position).getTotalIdlingTime().doubleValue()));
            } else {
                gridHolder.mTotalIdlingTime.setText("N/A");
            }
            if (ignitionOnOffsList.get(position).getTotalOsDistances() != null) {
                gridHolder.mTotalOsDistance.setText(ignitionOnOffsList.get(position).getTotalOsDistances() + " km");
            } else {
                gridHolder.mTotalOsDistance.setText("N/A");
            }
            if (ignitionOnOffsList.get(position).getTotalHaCount() != null) {
                // Appending "" turns the count into its decimal text with no unit, so 3 becomes
                // "3".
                gridHolder.mTotalHa.setText(ignitionOnOffsList.get(position).getTotalHaCount() + "");
            } else {
                gridHolder.mTotalHa.setText("N/A");
            }
            if (ignitionOnOffsList.get(position).getTotalHbCount() != null) {
                gridHolder.mTotalHb.setText(ignitionOnOffsList.get(position).getTotalHbCount() + "");
            } else {
                gridHolder.mTotalHb.setText("N/A");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Parses value as a long and formats it as a date without seconds. Text that is not a whole
     * number, such as "12.5" or "abc", shows "N/A" here instead of reaching the outer catch, so
     * the rest of the row still binds.
     */
    private static void setUnixTime(TextView view, String value) {
        try {
            view.setText(DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(value)));
        } catch (NumberFormatException e) {
            view.setText("N/A");
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the held list's size at the moment of the call.
        return this.ignitionOnOffsList.size();
    }


    /**
     * Holds the ten report TextViews for one row; the fields are package-private so the binding
     * class in the same package can assign them.
     */
    public static class MyGridViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @BindView(R.id.start_date_tv)
        TextView mStartDate;
        @BindView(R.id.avg_speed_tv)
        TextView mAvgSpeed;
        @BindView(R.id.end_date_tv)
        TextView mEndDate;
        @BindView(R.id.total_distance_tv)
        TextView mTotalDistances;
        @BindView(R.id.total_running_tv)
        TextView mTotalRunningTime;
        @BindView(R.id.total_halt_tv)
        TextView mTotalHaltTime;
        @BindView(R.id.total_idling_tv)
        TextView mTotalIdlingTime;
        @BindView(R.id.total_os_tv)
        TextView mTotalOsDistance;

        @BindView(R.id.total_ha_tv)
        TextView mTotalHa;

        @BindView(R.id.total_hb_tv)
        TextView mTotalHb;


        public MyGridViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so every field is set before the holder reaches
            // onBindViewHolder; a layout that lacks one of the ids fails here.
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }
}
