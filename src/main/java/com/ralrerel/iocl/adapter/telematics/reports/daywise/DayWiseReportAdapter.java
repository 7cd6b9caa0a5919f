/*
 * Lists day-wise trip reports, one row per day, with the date, start and end addresses, distance,
 * speed status and an address. Rows are inflated in onCreateViewHolder, and their views are bound
 * by MyGridViewHolder through Butter Knife. onBindViewHolder reads the report at the given
 * position and writes each field. For the date, a missing or unparsable value gives "N/A". Each of
 * the other fields is set to empty text when its value is null.
 */
package com.ralrerel.iocl.adapter.telematics.reports.daywise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.daywisereports.DayWiseReport;
import com.ralrerel.iocl.utils.DateUtils;

import java.util.List;

public class DayWiseReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DayWiseReport> dayWiseReports;
    private Context mContext;


    public DayWiseReportAdapter(Context context, List<DayWiseReport> dayWiseReports){
        this.mContext = context;
        this.dayWiseReports = dayWiseReports;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.daywise_report_item_view, parent, false);
        return new MyGridViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyGridViewHolder.
        MyGridViewHolder myGridViewHolder = (MyGridViewHolder) holder;
        try {
            // The date is parsed as a long only when it is non-null and not "N/A" in any letter
            // case. For example, "n/a" skips parsing and shows "N/A".
            if (dayWiseReports.get(position).getDate() != null && !dayWiseReports.get(position).getDate().equalsIgnoreCase("N/A") ){
                // The inner catch keeps a bad date such as "abc" from reaching the outer catch, so
                // the remaining fields are still filled.
                try {
                    myGridViewHolder.mDate.setText(DateUtils.convertUnixTimeStampToDateForDayWiseReports(Long.parseLong(dayWiseReports.get(position).getDate())));
                } catch (NumberFormatException nfe) {
                    myGridViewHolder.mDate.setText("N/A");
                }
            }else {
                myGridViewHolder.mDate.setText("N/A");
            }

            // The distance is shown with " km" appended; a value of 12.5 reads "12.5 km".
            if (dayWiseReports.get(position).getTotalDistance() != null) {
                myGridViewHolder.mTotalDistances.setText(dayWiseReports.get(position).getTotalDistance() + " km");
            } else {
                // Both branches set the text, so a recycled row view never keeps the previous
                // day's distance.
                myGridViewHolder.mTotalDistances.setText("");
            }

            // Each text field below is cleared when its value is null.
            if (dayWiseReports.get(position).getStartAddress() != null) {
                myGridViewHolder.mStartAddress.setText(dayWiseReports.get(position).getStartAddress());
            } else {
                myGridViewHolder.mStartAddress.setText("");
            }
            if (dayWiseReports.get(position).getEndAddress() != null) {
                myGridViewHolder.mEndAddress.setText(dayWiseReports.get(position).getEndAddress());
            } else {
                myGridViewHolder.mEndAddress.setText("");
            }
            if (dayWiseReports.get(position).getSpeedStatus() != null) {
                myGridViewHolder.mSpeedStatus.setText(dayWiseReports.get(position).getSpeedStatus());
            } else {
                myGridViewHolder.mSpeedStatus.setText("");
            }

            if (dayWiseReports.get(position).getAddress() != null) {
                myGridViewHolder.mAddressTv.setText(dayWiseReports.get(position).getAddress());
            } else {
                myGridViewHolder.mAddressTv.setText("");
            }

        } catch (Exception ex) {

        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list given to the constructor, which therefore must be
        // non-null.
        return dayWiseReports.size();
    }

    /**
     * Each annotated id must exist in the daywise_report_item_view layout for binding to succeed.
     */
    public static class MyGridViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @BindView(R.id.date_tv)
        TextView mDate;
        @BindView(R.id.start_address_tv)
        TextView mStartAddress;
        @BindView(R.id.end_address_tv)
        TextView mEndAddress;
        @BindView(R.id.total_distance_tv)
        TextView mTotalDistances;
        @BindView(R.id.speed_status_tv)
        TextView mSpeedStatus;
        @BindView(R.id.address_tv)
        TextView mAddressTv;


        public MyGridViewHolder(View view) {
            super(view);
            // bind runs before mView is set, and both happen before the holder is first bound.
            ButterKnife.bind(this, view);
            mView = view;
        }
    }
}
