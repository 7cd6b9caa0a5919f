/*
 * Supplies a RecyclerView with one row per trip report from the constructor's list, kept by
 * reference. onCreateViewHolder inflates the trip_report_item_view layout into MyGridViewHolder,
 * whose constructor binds ten TextViews. onBindViewHolder writes them in declaration order from
 * the report at the row's position. Text fields pass through as given, distances gain a " km"
 * suffix, durations go through DateUtils as seconds, and counts are turned into strings.
 */
package com.ralrerel.iocl.adapter.telematics.reports.trip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.tripreports.TripReports;
import com.ralrerel.iocl.utils.DateUtils;

import java.util.List;

public class TripReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<TripReports> tripReportsList;


    public TripReportAdapter(Context context, List<TripReports> tripReportsList) {
        this.mContext = context;
        this.tripReportsList = tripReportsList;

    }

    public static class MyGridViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        @BindView(R.id.trip_name_tv)
        TextView mTripName;
        @BindView(R.id.start_date_tv)
        TextView mStartDate;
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
            // Fills the ten @BindView fields through the generated binding class, throwing if the
            // layout lacks any of their ids.
            ButterKnife.bind(this, itemView);
            mView = itemView;


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trip_report_item_view, parent, false);
        return new MyGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only MyGridViewHolder, whatever the
        // viewType.
        MyGridViewHolder gridViewHolder = (MyGridViewHolder) holder;
        // Non-null fields are written as given; null fields show "N/A", so a recycled holder keeps
        // none of the earlier row's text. An exception stops binding at that field.
        try {
            if (tripReportsList.get(position).getTripName() != null) {
                gridViewHolder.mTripName.setText(tripReportsList.get(position).getTripName());
            } else {
                gridViewHolder.mTripName.setText("N/A");
            }
            if (tripReportsList.get(position).getActualStartTimeAndLocation() != null) {
                // Start and end fields arrive as already formatted text and are shown verbatim,
                // with no date parsing here.
                gridViewHolder.mStartDate.setText(tripReportsList.get(position).getActualStartTimeAndLocation());
            } else {
                gridViewHolder.mStartDate.setText("N/A");
            }
            if (tripReportsList.get(position).getActualEndTimeAndLocation() != null) {
                gridViewHolder.mEndDate.setText(tripReportsList.get(position).getActualEndTimeAndLocation());
            } else {
                gridViewHolder.mEndDate.setText("N/A");
            }
            if (tripReportsList.get(position).getTotalDistance() != null) {
                // The distance's string form gets " km", e.g. 120.4 becomes "120.4 km".
                gridViewHolder.mTotalDistances.setText(tripReportsList.get(position).getTotalDistance() + " km");
            } else {
                gridViewHolder.mTotalDistances.setText("N/A");
            }
            if (tripReportsList.get(position).getTotalRunningTime() != null) {
                // The running time is widened to double and handed to DateUtils as seconds; halt
                // and idling time below take the same path.
                gridViewHolder.mTotalRunningTime.setText(DateUtils.convertSecondToReadableTime(tripReportsList.get(position).getTotalRunningTime().doubleValue()));
            } else {
                gridViewHolder.mTotalRunningTime.setText("N/A");
            }
            if (tripReportsList.get(position).getTotalHaltTime() != null) {
                gridViewHolder.mTotalHaltTime.setText(DateUtils.convertSecondToReadableTime(tripReportsList.get(position).getTotalHaltTime().doubleValue()));
            } else {
                gridViewHolder.mTotalHaltTime.setText("N/A");
            }
            if (tripReportsList.get(position).getTotalIdlingTime() != null) {
                gridViewHolder.mTotalIdlingTime.setText(DateUtils.convertSecondToReadableTime(tripReportsList.get(position).getTotalIdlingTime().doubleValue()));
            } else {
                gridViewHolder.mTotalIdlingTime.setText("N/A");
            }
            if (tripReportsList.get(position).getTotalOsDistances() != null) {
                // Shown like the total distance, with a " km" suffix.
                gridViewHolder.mTotalOsDistance.setText(tripReportsList.get(position).getTotalOsDistances() + " km");
            } else {
                gridViewHolder.mTotalOsDistance.setText("N/A");
            }
            if (tripReportsList.get(position).getTotalHaCount() != null) {
                // Appending "" turns the count into its text form, e.g. 3 becomes "3". Calling
                // setText with a bare integer would instead look it up as a string resource id.
                gridViewHolder.mTotalHa.setText(tripReportsList.get(position).getTotalHaCount() + "");
            } else {
                gridViewHolder.mTotalHa.setText("N/A");
            }
            if (tripReportsList.get(position).getTotalHbCount() != null) {
                // Same text conversion for the second count; e.g. 0 becomes "0" rather than "N/A",
                // since only null maps to "N/A".
                gridViewHolder.mTotalHb.setText(tripReportsList.get(position).getTotalHbCount()+"");
            } else {
                gridViewHolder.mTotalHb.setText("N/A");
            }


        } catch (Exception ex) {
            // a row that fails to bind keeps whatever was set so far
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is the row count.
        return tripReportsList.size();
    }
}
