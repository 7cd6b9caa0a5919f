/*
 * Shows the telematics dashboard menu as a grid of icon-and-label tiles, one per CommonGridModel
 * in the supplied list. onCreateViewHolder inflates a tile layout and MyGridViewHolder binds its
 * image and text views through ButterKnife. onBindViewHolder styles each tile by the item's isHide
 * flag and fills in its name and icon. A tap reaches the owning TelematicsDashboardFragment only
 * for items whose flag is set.
 */
package com.ralrerel.iocl.adapter.telematics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.fragments.telematics.TelematicsDashboardFragment;
import com.ralrerel.iocl.model.CommonGridModel;

import java.util.ArrayList;

public class TelematicsDashboardGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<CommonGridModel> dashBoardItems;
    private Context mContext;
    private TelematicsDashboardFragment telematicsDashboardFragment;

    /**
     * The list is kept by reference, so edits the caller makes to it show once the adapter is
     * notified.
     */
    public TelematicsDashboardGridViewAdapter(Context context, ArrayList<CommonGridModel> listdata, TelematicsDashboardFragment telematicsDashboardFragment) {
        this.dashBoardItems = listdata;
        this.mContext = context;
        this.telematicsDashboardFragment= telematicsDashboardFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.dashboard_menu_item, parent, false);
        return new MyGridViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyGridViewHolder myGridViewHolder = (MyGridViewHolder) holder;
        // isHide true draws the label in the common icon colour with the icon untinted and makes
        // the tile clickable; false tints both label and icon with the light button colour and
        // taps are ignored.
        if (dashBoardItems.get(position).isHide) {
            myGridViewHolder.mGridItemText.setTextColor(mContext.getResources().getColor(R.color.common_icon_color));
            myGridViewHolder.mGridItemImage.clearColorFilter();
        } else {
            myGridViewHolder.mGridItemText.setTextColor(mContext.getResources().getColor(R.color.button_light_color));
            myGridViewHolder.mGridItemImage.setColorFilter(mContext.getResources().getColor(R.color.button_light_color));
        }
        myGridViewHolder.mGridItemText.setText(dashBoardItems.get(position).getName());
        myGridViewHolder.mGridItemImage.setImageResource(dashBoardItems.get(position).getImage());
        // The lambda uses the position captured at bind time and re-reads the flag at tap time,
        // then passes the item's name to ClickReportsItem.
        myGridViewHolder.itemView.setOnClickListener(v -> {
            if (dashBoardItems.get(position).isHide) {
                telematicsDashboardFragment.ClickReportsItem(dashBoardItems.get(position).getName());
            }
        });
    }


    @Override
    public int getItemCount() {

        return dashBoardItems.size();
    }

    public static class MyGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.grid_item_image)
        ImageView mGridItemImage;
        @BindView(R.id.grid_item_text)
        TextView mGridItemText;

        public final View mView;

        public MyGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }

    }
}
