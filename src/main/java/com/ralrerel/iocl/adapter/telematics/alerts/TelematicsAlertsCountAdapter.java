/*
 * Shows a grid of alert-type tiles, each with a name, a count and an icon looked up by name, and
 * reports a tapped tile to the fragment that built the adapter. Each of the four constructors
 * takes the context, one fragment type and the list. The click handler calls onAlertAdapterClick
 * on every non-null fragment field, which is only the one from the constructor used. updateList
 * replaces the list and redraws all tiles. A tile that fails to bind is logged and left with no
 * icon and no click action.
 */
package com.ralrerel.iocl.adapter.telematics.alerts;

import android.content.Context;
import android.util.Log;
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
import com.ralrerel.iocl.fragments.telematics.graphQL.GenericCustomRangeFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.GenericLastDayFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.GenericLastMonthFragment;
import com.ralrerel.iocl.fragments.telematics.graphQL.GenericLastWeekFragment;
import com.ralrerel.iocl.model.customemenu.MenuList;

import java.util.ArrayList;

public class TelematicsAlertsCountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Needed while binding to resolve the icon drawable by name within this app's package.
     */
    private Context mContext;
    /**
     * Held by reference, not copied. getItemCount reads it directly, so it must not be null.
     */
    private ArrayList<MenuList> alertList;
    /**
     * Set only by the matching constructor; the other three fragment fields stay null.
     */
    private GenericLastDayFragment genericLastDayFragment;
    private GenericLastWeekFragment genericLastWeekFragment;
    private GenericLastMonthFragment genericLastMonthFragment;
    private GenericCustomRangeFragment genericCustomRangeFragment;

    public TelematicsAlertsCountAdapter(Context mContext, GenericLastDayFragment genericLastDayFragment, ArrayList<MenuList> alertList) {
        this.mContext = mContext;
        this.genericLastDayFragment = genericLastDayFragment;
        this.alertList = alertList;
    }

    public TelematicsAlertsCountAdapter(Context mContext, GenericLastWeekFragment genericLastWeekFragment, ArrayList<MenuList> alertList) {
        this.mContext = mContext;
        this.genericLastWeekFragment = genericLastWeekFragment;
        this.alertList = alertList;
    }

    public TelematicsAlertsCountAdapter(Context mContext, GenericLastMonthFragment genericLastMonthFragment, ArrayList<MenuList> alertList) {
        this.mContext = mContext;
        this.genericLastMonthFragment = genericLastMonthFragment;
        this.alertList = alertList;
    }

    public TelematicsAlertsCountAdapter(Context mContext, GenericCustomRangeFragment genericCustomRangeFragment, ArrayList<MenuList> alertList) {
        this.mContext = mContext;
        this.genericCustomRangeFragment = genericCustomRangeFragment;
        this.alertList = alertList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.telematics_alert_count_item_view, parent, false);
        return new MyGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        RecyclerView.ViewHolder holder = viewHolder;
        // onCreateViewHolder creates only MyGridViewHolder, so this cast always holds.
        MyGridViewHolder userViewHolder = (MyGridViewHolder) holder;
        try {
            userViewHolder.mAlertText.setText(alertList.get(i).getMenuName());
            // A missing count shows "0" instead of leaving the recycled tile's earlier count.
            if (alertList.get(i).getCount() == null) {
                userViewHolder.mAlertCount.setText("0");
            } else {
                userViewHolder.mAlertCount.setText(alertList.get(i).getCount());
            }

            // getIconPrefix must name a drawable in this package. getIdentifier returns 0 when no
            // drawable has that name.
            int resId = mContext.getResources().getIdentifier(alertList.get(i).getIconPrefix(), "drawable", mContext.getPackageName());
            userViewHolder.mAlertImage.setImageResource(resId);

            // The listener is replaced on each bind, so a recycled tile reports the alert at its
            // current position.
            userViewHolder.mView.setOnClickListener(v -> {
                if (genericLastDayFragment != null) {
                    genericLastDayFragment.onAlertAdapterClick(alertList.get(i));

                }
                if (genericLastWeekFragment != null) {
                    genericLastWeekFragment.onAlertAdapterClick(alertList.get(i));
                }
                if (genericLastMonthFragment != null) {
                    genericLastMonthFragment.onAlertAdapterClick(alertList.get(i));
                }
                if (genericCustomRangeFragment != null) {
                    genericCustomRangeFragment.onAlertAdapterClick(alertList.get(i));
                }
            });

        } catch (Exception e) {
            // Name and count are set first and hold this item's values; the icon and the click
            // target, set after the failing step, are cleared.
            Log.e("TelematicsAlertsCount", "Failed to bind alert tile at " + i, e);
            userViewHolder.mAlertImage.setImageDrawable(null);
            // Without this, a recycled holder would keep the earlier tile's listener, and tapping
            // this failed tile would report a different alert.
            userViewHolder.mView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // One tile per list entry; an empty list shows none.
        return alertList.size();
    }

    public static class MyGridViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        @BindView(R.id.area_tv)
        TextView mAlertText;
        @BindView(R.id.num_txt)
        TextView mAlertCount;
        @BindView(R.id.alert_type_image)
        ImageView mAlertImage;

        public MyGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }
    }

    /**
     * Keeps the passed list itself and redraws all tiles, since no per-item change is reported.
     */
    public void updateList(ArrayList<MenuList> alertList) {
        this.alertList = alertList;
        notifyDataSetChanged();
    }

}
