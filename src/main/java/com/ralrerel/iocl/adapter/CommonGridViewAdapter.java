/*
 * Shows a list of CommonGridModel entries as tinted icon-and-label cells in a RecyclerView. Each
 * cell's colors depend on the entry's isHide flag. Only entries with isHide set respond to taps:
 * the tap matches the entry's name against string resources and calls the matching GenericSnackBar
 * action. The list is held by reference, so its current contents decide both the item count and
 * what each position shows.
 */
package com.ralrerel.iocl.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.GenericSnackBar;
import com.ralrerel.iocl.model.CommonGridModel;

import java.util.ArrayList;

public class CommonGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<CommonGridModel> dashBoardItems;
    private GenericSnackBar genericSnackBar;

    public CommonGridViewAdapter(Context context, ArrayList<CommonGridModel> dashBoardItems, GenericSnackBar genericSnackBar) {
        this.dashBoardItems = dashBoardItems;
        this.mContext = context;
        this.genericSnackBar = genericSnackBar;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, and viewType is ignored.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.generic_snakebar_menu_item, parent, false);
        return new MyGridViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MyGridViewHolder myHolder = (MyGridViewHolder) holder;
        try {

            // isHide picks the color: common_icon_color for entries with isHide set and
            // button_light_color otherwise. The same flag gates the click handling below.
            if (dashBoardItems.get(position).isHide) {
                myHolder.mGridItemText.setTextColor(mContext.getResources().getColor(R.color.common_icon_color));
                // mutate() gives this row its own drawable state, so tinting here does not recolor
                // the same icon drawn elsewhere from the shared resource.
                Drawable wrappedDrawable = DrawableCompat.wrap(AppCompatResources.getDrawable(mContext, dashBoardItems.get(position).getImage()).mutate());
                DrawableCompat.setTint(wrappedDrawable, mContext.getResources().getColor(R.color.common_icon_color));
                myHolder.mGridItemImage.setImageDrawable(wrappedDrawable);
            } else {
                myHolder.mGridItemText.setTextColor(mContext.getResources().getColor(R.color.button_light_color));
                Drawable wrappedDrawable = DrawableCompat.wrap(AppCompatResources.getDrawable(mContext,  dashBoardItems.get(position).getImage()).mutate());
                DrawableCompat.setTint(wrappedDrawable, mContext.getResources().getColor(R.color.button_light_color));
                myHolder.mGridItemImage.setImageDrawable(wrappedDrawable);
            }
            myHolder.mGridItemText.setText(dashBoardItems.get(position).getName());
            // The listener uses the position captured at bind time and compares the entry's name
            // to each string resource, ignoring case. The first match decides the call, and a name
            // that matches none does nothing.
            myHolder.itemView.setOnClickListener(view -> {
                if (dashBoardItems.get(position).isHide) {
                    if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.more_info))) {
                        genericSnackBar.clickMoreInfo();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.view_in_limits))){
                        // Both limit entries go through clickViewLimits and differ only in the
                        // text passed. view_limits is also the string ViewModifyLimitActivity
                        // compares against to choose its view fragment.
                        genericSnackBar.clickViewLimits(mContext.getResources().getString(R.string.view_limits));
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.modify_in_limits))){
                        genericSnackBar.clickViewLimits(mContext.getResources().getString(R.string.modify_limits));
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.copy_card_in_pan))){
                        genericSnackBar.performCopyCardPan();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.set_transaction_mode))){
                        genericSnackBar.performFromFactor();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.view_in_transactions))){
                        genericSnackBar.performViewTransactions();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.temp_in_hotlist))){
                        genericSnackBar.performTempHotListAction();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.reset_in_pin))){
                        genericSnackBar.performResetPINAction();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.unblock_in_pin))){
                        genericSnackBar.performUnblockPINAction();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.update_driver_in_mobile))){
                        genericSnackBar.performUpdateDriverMobileAction();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.call_driver))){
                        genericSnackBar.performCallDriverAction();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.view_in_map))){
                        genericSnackBar.viewInMap();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.close_trip))){
                        genericSnackBar.closeTrip();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.start_trip))){
                        genericSnackBar.startTrip();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.create_trip))){
                        genericSnackBar.createTrip();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.share_location))){
                        genericSnackBar.shareLocation();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.route_playback))){
                        genericSnackBar.routePlayback();
                    }
                }
            });

        } catch (Exception e) {
        }

    }

    @Override
    public int getItemCount() {
        return dashBoardItems.size();
    }

    /**
     * Holds one cell's icon and label views, filled by ButterKnife.bind in the constructor; mView
     * keeps the row's root view.
     */
    public static class MyGridViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        @BindView(R.id.grid_item_image)
        ImageView mGridItemImage;
        @BindView(R.id.grid_item_text)
        TextView mGridItemText;

        public MyGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }

    }
}
