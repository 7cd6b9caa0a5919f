/*
 * Lists overspeed report entries in a RecyclerView, one row per OverSpeed item from the list given
 * to the constructor. Rows are inflated in onCreateViewHolder and wrapped in MyGridViewHolder,
 * which ButterKnife fills with five TextViews. onBindViewHolder formats the start and end
 * timestamps as dates and writes the address, average speed and overspeed distance. A missing time
 * shows "N/A", while any other missing value leaves its view empty; the context is used only to
 * read the distance label string.
 */
package com.ralrerel.iocl.adapter.telematics.reports.overspeed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.overspeedreports.OverSpeed;
import com.ralrerel.iocl.utils.DateUtils;

import java.util.List;

public class OverSpeedReportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OverSpeed> overSpeedsList;
    /**
     * Needed in onBindViewHolder to resolve the distance label resource.
     */
    private Context mContext;

    // Constructor
    public OverSpeedReportsAdapter(Context context, List<OverSpeed> summarysList) {
        this.mContext = context;
        this.overSpeedsList = summarysList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params and leaves
        // attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.overspeed_report_item_view, parent, false);
        return new MyGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyGridViewHolder gridHolder = (MyGridViewHolder) holder;
        // Exceptions other than bad timestamps are swallowed here; binding then stops early and
        // later views keep the recycled holder's old text.
        try {
            // Null, or "N/A" in any letter case, skips parsing and shows "N/A".
            if (overSpeedsList.get(position).getStartTime() != null && !overSpeedsList.get(position).getStartTime().equalsIgnoreCase("N/A")) {
                // The inner catch keeps an unparseable start time such as "abc" from aborting the
                // rest of the row, showing "N/A" instead.
                try {
                    gridHolder.mStartDate.setText(DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(overSpeedsList.get(position).getStartTime())));
                } catch (NumberFormatException e) {
                    gridHolder.mStartDate.setText("N/A");
                }
            } else {
                gridHolder.mStartDate.setText("N/A");
            }
            if (overSpeedsList.get(position).getEndTime() != null && !overSpeedsList.get(position).getEndTime().equalsIgnoreCase("N/A")) {
                // An unparseable end time is contained the same way, so the address, speed and
                // distance still bind.
                try {
                    gridHolder.mEndDate.setText(DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(overSpeedsList.get(position).getEndTime())));
                } catch (NumberFormatException e) {
                    gridHolder.mEndDate.setText("N/A");
                }
            } else {
                gridHolder.mEndDate.setText("N/A");
            }
            // The address text is shown as given when non-null, and cleared otherwise.
            if (overSpeedsList.get(position).getAddress() != null) {
                gridHolder.mAddress.setText(overSpeedsList.get(position).getAddress());
            } else {
                gridHolder.mAddress.setText("");
            }
            if (overSpeedsList.get(position).getAvgSpeed() != null) {
                gridHolder.mAvgSpeed.setText(overSpeedsList.get(position).getAvgSpeed() + " km/h");
            } else {
                // A missing speed clears the text, so a recycled row never shows a previous
                // entry's speed.
                gridHolder.mAvgSpeed.setText("");
            }
            if (overSpeedsList.get(position).getOsDistances() != null) {
                // The label from R.string.total_os_distances is joined directly to the number and
                // unit, so a distance of 12.5 gives the label followed by "12.5 km"; any spacing
                // must come from the string resource itself.
                gridHolder.mTotalDistances.setText(mContext.getResources().getString(R.string.total_os_distances) + overSpeedsList.get(position).getOsDistances() + " km");
            } else {
                gridHolder.mTotalDistances.setText("");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the held list's current size.
        return this.overSpeedsList.size();
    }


    /**
     * Holds the five overspeed row TextViews; ButterKnife.bind in the constructor sets them before
     * the holder is bound.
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
        @BindView(R.id.address_tv)
        TextView mAddress;


        public MyGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }
}
