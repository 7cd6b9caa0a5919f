/*
 * Lists halt and idling reports in a RecyclerView, one row per event, with start time, duration,
 * end time and address. onCreateViewHolder inflates the row layout into a MyGridViewHolder, which
 * binds its four text views. onBindViewHolder fills them from the report at the given position.
 * Every field falls back to "N/A" when missing. Both time fields also fall back to "N/A" when they
 * are not a number.
 */
package com.ralrerel.iocl.adapter.telematics.reports.haltidling;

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
import com.ralrerel.iocl.model.telematicsmodel.reportsgraphql.haltreports.HaltIdlingReports;
import com.ralrerel.iocl.utils.DateUtils;

import java.util.List;

public class HaltIdlingReportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HaltIdlingReports> haltIdlingReports;
    private Context mContext;


    public HaltIdlingReportsAdapter(Context context, List<HaltIdlingReports> haltIdlingReports){
        this.mContext = context;
        this.haltIdlingReports = haltIdlingReports;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.halt_idle_report_item_view, parent, false);
        return new MyGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyGridViewHolder myGridViewHolder = (MyGridViewHolder) holder;
        try {
            // The start time is parsed only when it is present and not "N/A" in any case. A
            // non-numeric value such as "12:30" is caught by the inner catch and shown as "N/A",
            // so the later fields still get set.
            if (haltIdlingReports.get(position).getStartTime() != null && !haltIdlingReports.get(position).getStartTime().equalsIgnoreCase("N/A")) {
                try {
                    myGridViewHolder.mStartDate.setText(DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(haltIdlingReports.get(position).getStartTime())));
                } catch (NumberFormatException ex) {
                    myGridViewHolder.mStartDate.setText("N/A");
                }
            } else {
                myGridViewHolder.mStartDate.setText("N/A");
            }

            if (haltIdlingReports.get(position).getAlertDuration() != null) {
                // The duration object is converted with doubleValue before being passed to
                // DateUtils.convertSecondToReadableTime.
                myGridViewHolder.mAlertTime.setText(DateUtils.convertSecondToReadableTime(haltIdlingReports.get(position).getAlertDuration().doubleValue()));
            } else {
                myGridViewHolder.mAlertTime.setText("N/A");
            }

            // The end time follows the same rule as the start time.
            if (haltIdlingReports.get(position).getEndTime() != null && !haltIdlingReports.get(position).getEndTime().equalsIgnoreCase("N/A")) {
                try {
                    myGridViewHolder.mEndDate.setText(DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(haltIdlingReports.get(position).getEndTime())));
                } catch (NumberFormatException ex) {
                    myGridViewHolder.mEndDate.setText("N/A");
                }
            } else {
                myGridViewHolder.mEndDate.setText("N/A");
            }

            if (haltIdlingReports.get(position).getAddress() != null){
                myGridViewHolder.mAddress.setText(haltIdlingReports.get(position).getAddress());
            } else {
                // A null address reads "N/A" here, whereas the day-wise adapter leaves it blank.
                myGridViewHolder.mAddress.setText("N/A");
            }

        } catch (Exception ex) {

        }
    }

    @Override
    public int getItemCount() {
        // The row count is read straight from the list given to the constructor, so that list must
        // be non-null.
        return haltIdlingReports.size();
    }

    /**
     * The holder's four views come from halt_idle_report_item_view through Butter Knife.
     */
    public static class MyGridViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @BindView(R.id.start_date_tv)
        TextView mStartDate;
        @BindView(R.id.alert_time_tv)
        TextView mAlertTime;
        @BindView(R.id.end_date_tv)
        TextView mEndDate;
        @BindView(R.id.address_tv)
        TextView mAddress;

        public MyGridViewHolder(View view) {
            super(view);
            // Binding happens in the constructor, so the fields are set before any
            // onBindViewHolder call.
            ButterKnife.bind(this, view);
            mView = view;
        }
    }
}
