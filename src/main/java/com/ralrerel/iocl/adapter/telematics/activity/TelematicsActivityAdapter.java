/*
 * Shows activity records as rows with a vehicle number, a start time and an end time, and passes a
 * tapped record back to the fragment that built the adapter. Each of the four constructors stores
 * the list and one fragment type, and the click handler calls onActivityAdapterClick on every
 * fragment field that is non-null. onCreateViewHolder inflates a row, onBindViewHolder fills it
 * from the list entry at the same position, and updateList swaps the list and redraws every row.
 */
package com.ralrerel.iocl.adapter.telematics.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.Activity.GetAllActivitiesByClientLoginIdQuery;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.fragments.telematics.graphQL.GenericCustomRangeFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.GenericLastDayFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.GenericLastMonthFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.GenericLastWeekFragment;
import com.ralrerel.iocl.utils.DateUtils;

import java.util.List;

public class TelematicsActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied. getItemCount and every bind read it directly, so it must not
     * be null.
     */
    private List<GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId> activityList;
    /**
     * Only the field matching the constructor used is set; the other three stay null, so a click
     * reaches just that fragment.
     */
    private GenericLastDayFragment genericLastDayFragment;
    private GenericLastWeekFragment genericLastWeekFragment;
    private GenericLastMonthFragment genericLastMonthFragment;
    private GenericCustomRangeFragment genericCustomRangeFragment;

    public TelematicsActivityAdapter(GenericLastDayFragment genericLastDayFragment, List<GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId> activityList) {
        this.genericLastDayFragment = genericLastDayFragment;
        this.activityList = activityList;
    }

    public TelematicsActivityAdapter(GenericLastWeekFragment genericLastWeekFragment, List<GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId> activityList) {
        this.genericLastWeekFragment = genericLastWeekFragment;
        this.activityList = activityList;
    }

    public TelematicsActivityAdapter(GenericLastMonthFragment genericLastMonthFragment, List<GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId> activityList) {
        this.genericLastMonthFragment = genericLastMonthFragment;
        this.activityList = activityList;
    }

    public TelematicsActivityAdapter(GenericCustomRangeFragment genericCustomRangeFragment, List<GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId> activityList) {
        this.genericCustomRangeFragment = genericCustomRangeFragment;
        this.activityList = activityList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.telematics_activity_item_view, parent, false);
        return new MyGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        RecyclerView.ViewHolder holder = viewHolder;
        // onCreateViewHolder only ever creates MyGridViewHolder, so this cast holds for every row.
        MyGridViewHolder userViewHolder = (MyGridViewHolder) holder;
        // Any exception while binding is swallowed. A time that could not be shown then reads
        // "N/A", for example when a timestamp string is not a number.
        try {
            // A null vehicle number shows "N/A".
            if (activityList.get(i).vehicleNumber() != null) {
                userViewHolder.mVehicleNumber.setText(activityList.get(i).vehicleNumber());
            } else {
                userViewHolder.mVehicleNumber.setText("N/A");
            }

            // A new listener replaces the one a recycled holder carried, so a tap reports the
            // record at this row's position.
            userViewHolder.mView.setOnClickListener(v -> {
                if (genericLastDayFragment != null) {
                    genericLastDayFragment.onActivityAdapterClick(activityList.get(i));
                }
                if (genericLastWeekFragment != null) {
                    genericLastWeekFragment.onActivityAdapterClick(activityList.get(i));
                }
                if (genericLastMonthFragment != null) {
                    genericLastMonthFragment.onActivityAdapterClick(activityList.get(i));
                }
                if (genericCustomRangeFragment != null) {
                    genericCustomRangeFragment.onActivityAdapterClick(activityList.get(i));
                }

            });
            // Both times are reset first because the holder may be recycled from another row. If
            // parsing fromTs throws, the catch skips the rest, and both fields show "N/A" rather
            // than the earlier row's times. For example, fromTs "abc" fails in Long.parseLong, so
            // toTs is never read and mEndedTime also stays "N/A".
            userViewHolder.mStartedTime.setText("N/A");
            userViewHolder.mEndedTime.setText("N/A");
            // "N/A" in any letter case is treated like null. Any other value must parse as a long.
            if (activityList.get(i).fromTs() != null && !activityList.get(i).fromTs().equalsIgnoreCase("N/A")) {
                userViewHolder.mStartedTime.setText(DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(activityList.get(i).fromTs())));
            } else {
                userViewHolder.mStartedTime.setText("N/A");
            }
            if (activityList.get(i).toTs() != null && !activityList.get(i).toTs().equalsIgnoreCase("N/A")) {
                userViewHolder.mEndedTime.setText(DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(activityList.get(i).toTs())));
            } else {
                userViewHolder.mEndedTime.setText("N/A");
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size. An empty list shows no rows.
        return activityList.size();
    }

    public static class MyGridViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @BindView(R.id.area_tv)
        TextView mVehicleNumber;
        @BindView(R.id.started_time)
        TextView mStartedTime;
        @BindView(R.id.ended_time)
        TextView mEndedTime;

        public MyGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }
    }

    /**
     * Keeps the passed list itself rather than a copy, then redraws every row, since there is no
     * per-item change information.
     */
    public void updateList(List<GetAllActivitiesByClientLoginIdQuery.GetAllActivitiesByClientLoginId> activityList) {
        this.activityList = activityList;
        notifyDataSetChanged();
    }

}
