/*
 * Lists alerts as rows showing vehicle number, time, address and an optional value. A tap on
 * either the map button or the map image passes that alert to
 * AlertsListingFragment.openMapActivity. The context and fragment come in through the single
 * constructor. setHideValueView toggles the value line, and updateList swaps the data. Binding
 * reads the alert at the row's position, formats fromTs through DateUtils, and logs any failure
 * instead of throwing it.
 */
package com.ralrerel.iocl.adapter.telematics.alerts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.fragments.telematics.graphQL.alerts.AlertsListingFragment;
import com.ralrerel.iocl.model.telematicsmodel.alertsgraphql.GetAllAlertsByAlertType;
import com.ralrerel.iocl.utils.DateUtils;

import java.util.ArrayList;

public class TelematicsAlertsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<GetAllAlertsByAlertType> alertList;
    /**
     * Used only to read the value_ string resource when binding the value line.
     */
    private Context mContext;
    private AlertsListingFragment fragment;
    /**
     * Read only at bind time.
     */
    private boolean hideValueView = false;

    public TelematicsAlertsAdapter(Context mContext, AlertsListingFragment fragment, ArrayList<GetAllAlertsByAlertType> alertList) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.alertList = alertList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.telematics_alerts_item_view, parent, false);
        return new MyGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        RecyclerView.ViewHolder holder = viewHolder;
        MyGridViewHolder userViewHolder = (MyGridViewHolder) holder;
        try {
            // Set even when null, unlike value, which keeps its earlier text when null.
            userViewHolder.mVehicleNumber.setText(alertList.get(i).getVehicleNumber());
            if (alertList.get(i).getFromTs() != null && !alertList.get(i).getFromTs().equalsIgnoreCase("N/A")) {
                // This inner catch covers only a malformed number, so a time such as "12:30" shows
                // "N/A" and binding still sets the address, value and both listeners. Without it,
                // the outer catch would skip all of them.
                try {
                    userViewHolder.mTime.setText(DateUtils.convertTimeStampToReadableDate(Long.parseLong(alertList.get(i).getFromTs())));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    userViewHolder.mTime.setText("N/A");
                }
            } else {
                userViewHolder.mTime.setText("N/A");
            }

            if (alertList.get(i).getAddress() != null) {
                userViewHolder.mAddress.setText(alertList.get(i).getAddress());
            } else {
                // Set to empty text rather than left alone, so a recycled row does not keep
                // another alert's address.
                userViewHolder.mAddress.setText("");
            }

            if (hideValueView) {
                userViewHolder.mValue.setVisibility(View.GONE);
            } else {
                // Made visible again because a recycled holder may have been hidden while
                // hideValueView was true.
                userViewHolder.mValue.setVisibility(View.VISIBLE);
                if (alertList.get(i).getAlertvalue() != null) {
                    // The shown text is the value_ string resource followed directly by the value.
                    userViewHolder.mValue.setText(mContext.getResources().getString(R.string.value_) + alertList.get(i).getAlertvalue());
                }
            }

            // Both the button and the image open the map for the same alert. With a null fragment,
            // a tap does nothing.
            userViewHolder.mViewInMapBtn.setOnClickListener(v -> {
                if (fragment != null) {
                    fragment.openMapActivity(alertList.get(i));
                }
            });

            userViewHolder.mViewInMapImage.setOnClickListener(v -> {
                if (fragment != null) {
                    fragment.openMapActivity(alertList.get(i));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return alertList.size();
    }

    public static class MyGridViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @BindView(R.id.area_tv)
        TextView mVehicleNumber;
        @BindView(R.id.area_name_tv)
        TextView mTime;
        @BindView(R.id.address_tv)
        TextView mAddress;
        @BindView(R.id.value_tv)
        TextView mValue;
        @BindView(R.id.view_in_map_btn)
        TextView mViewInMapBtn;
        @BindView(R.id.view_in_map_image)
        ImageView mViewInMapImage;

        public MyGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }
    }

    /**
     * Keeps the passed list by reference and redraws every row.
     */
    public void updateList(ArrayList<GetAllAlertsByAlertType> alertList) {
        this.alertList = alertList;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so rows already on screen change only when they are bound
     * again, for example after updateList.
     */
    public void setHideValueView(boolean hideValueView) {
        this.hideValueView = hideValueView;
    }

}
