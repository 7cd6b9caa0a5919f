/*
 * Supplies a RecyclerView with one row per tracking report from the constructor's list, kept by
 * reference. onCreateViewHolder inflates the tracking_report_item_view layout into
 * MyGridViewHolder, whose constructor binds five TextViews. onBindViewHolder writes start time,
 * speed, cumulative distance, address and battery status in that order from the report at the
 * row's position. The stored Context is read only while binding, to load the battery label
 * resource.
 */
package com.ralrerel.iocl.adapter.telematics.reports.tracking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.trackingreports.TrackingReport;
import com.ralrerel.iocl.utils.DateUtils;

import java.util.List;

public class TrackingReportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<TrackingReport> trackingReportsList;


    public TrackingReportsAdapter(Context context, List<TrackingReport> trackingReportsList) {
        this.mContext = context;
        this.trackingReportsList = trackingReportsList;

    }

    public static class MyGridViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        @BindView(R.id.start_date_tv)
        TextView mStartDate;
        @BindView(R.id.speed_tv)
        TextView mSpeed;
        @BindView(R.id.cumulative_distances_tv)
        TextView mCumulativeDistances;
        @BindView(R.id.battery_status_tv)
        TextView mBatteryStatus;
        @BindView(R.id.address_tv)
        TextView mAddress;



        public MyGridViewHolder(View itemView) {
            super(itemView);
            // Fills the five @BindView fields through the generated binding class, which throws if
            // the inflated layout lacks any of their ids.
            ButterKnife.bind(this, itemView);
            mView = itemView;


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tracking_report_item_view, parent, false);
        return new MyGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyGridViewHolder gridViewHolder = (MyGridViewHolder) holder;
        // Each field is written when non-null and shows "N/A" otherwise, so a reused holder keeps
        // no text from the row it showed before.
        try {
            // The start time must be a Unix timestamp written as a decimal string. Null or "N/A"
            // (any case) shows "N/A". Any other non-numeric text also shows "N/A", and the later
            // fields are still bound.
            if (trackingReportsList.get(position).getStartTime() != null && !trackingReportsList.get(position).getStartTime().equalsIgnoreCase("N/A")) {
                try {
                    // Text such as "1.6E9" or "12a" throws NumberFormatException and shows "N/A".
                    // Only that exception is caught here, so an exception from DateUtils goes to
                    // the outer catch instead.
                    gridViewHolder.mStartDate.setText(DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(trackingReportsList.get(position).getStartTime())));
                } catch (NumberFormatException e) {
                    gridViewHolder.mStartDate.setText("N/A");
                }
            } else {
                gridViewHolder.mStartDate.setText("N/A");
            }
            if (trackingReportsList.get(position).getSpeed() != null) {
                // The speed's string form is followed by " km/h", e.g. 42 becomes "42 km/h"; no
                // rounding or unit conversion is applied.
                gridViewHolder.mSpeed.setText(trackingReportsList.get(position).getSpeed() + " km/h");
            } else {
                gridViewHolder.mSpeed.setText("N/A");
            }
            if (trackingReportsList.get(position).getCumulativeDistance() != null) {
                // Likewise suffixed with " km", e.g. 12.5 becomes "12.5 km".
                gridViewHolder.mCumulativeDistances.setText(trackingReportsList.get(position).getCumulativeDistance() + " km");
            } else {
                gridViewHolder.mCumulativeDistances.setText("N/A");
            }
            if (trackingReportsList.get(position).getAddress() != null) {
                gridViewHolder.mAddress.setText(trackingReportsList.get(position).getAddress());
            } else {
                gridViewHolder.mAddress.setText("N/A");
            }
            if (trackingReportsList.get(position).getBatteryStatus() != null) {
                // The battery label from resources is prepended with nothing in between, so any
                // separator must be part of the string resource. Battery status is the last field
                // written, so an exception here, such as from a null Context, leaves the four
                // fields above already set.
                gridViewHolder.mBatteryStatus.setText(mContext.getResources().getString(R.string.battery_status)+trackingReportsList.get(position).getBatteryStatus());
            } else {
                gridViewHolder.mBatteryStatus.setText("N/A");
            }


        } catch (Exception ex) {
            // a row that fails to bind keeps whatever was set so far
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is the row count.
        return trackingReportsList.size();
    }
}
