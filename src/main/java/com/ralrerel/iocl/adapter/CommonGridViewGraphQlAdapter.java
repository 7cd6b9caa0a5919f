/*
 * Shows a grid of action items, each an icon and a label, and turns a tap on an enabled item into
 * a call on a GenericSnackBarGraphQl callback chosen by matching the item's label. The adapter
 * keeps a reference to the list it was given, so the caller's list and its notify calls decide
 * what appears. Every holder is inflated from one layout, and ButterKnife fills its image and text
 * fields through the binding class for MyGridViewHolder. Items whose isHide flag is true are drawn
 * in the icon color, and only they react to taps.
 */
package com.ralrerel.iocl.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.GenericSnackBarGraphQl;
import com.ralrerel.iocl.model.CommonGridModel;

import java.util.ArrayList;

public class CommonGridViewGraphQlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for colors, strings and drawable lookup, both while binding and inside the click
     * listener.
     */
    private Context mContext;
    private ArrayList<CommonGridModel> dashBoardItems;
    /**
     * Receives the action that each recognised label resolves to.
     */
    private GenericSnackBarGraphQl genericSnackBarGraphQl;

    public CommonGridViewGraphQlAdapter(Context context, ArrayList<CommonGridModel> dashBoardItems, GenericSnackBarGraphQl genericSnackBarGraphQl) {
        this.dashBoardItems = dashBoardItems;
        this.mContext = context;
        this.genericSnackBarGraphQl = genericSnackBarGraphQl;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.generic_snakebar_menu_item, parent, false);
        return new MyGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns MyGridViewHolder.
        MyGridViewHolder myHolder = (MyGridViewHolder) holder;
        // Any exception while binding is caught and discarded. A failing item keeps whatever was
        // set before the failure and gets no fresh click listener.
        try {
            myHolder.mGridItemImage.setImageResource(dashBoardItems.get(position).getImage());
            // isHide items keep the untinted resource image and the icon text color. All other
            // items get their text and icon tinted with the light button color.
            if (dashBoardItems.get(position).isHide) {
                myHolder.mGridItemText.setTextColor(mContext.getResources().getColor(R.color.common_icon_color));
            } else {
                myHolder.mGridItemText.setTextColor(mContext.getResources().getColor(R.color.button_light_color));
                // The drawable is loaded a second time so it can be tinted. mutate() gives this
                // copy its own state, so the tint does not spread to other drawables loaded from
                // the same resource.
                Drawable image = AppCompatResources.getDrawable(mContext, dashBoardItems.get(position).getImage());
                Drawable wrappedDrawable1 = DrawableCompat.wrap(image.mutate());
                DrawableCompat.setTint(wrappedDrawable1, mContext.getResources().getColor(R.color.button_light_color));
                myHolder.mGridItemImage.setImageDrawable(wrappedDrawable1);

            }
            myHolder.mGridItemText.setText(dashBoardItems.get(position).getName());
            // The listener captures the position passed to this bind, not the holder's current
            // adapter position, so it reads whatever item sits at that index when tapped.
            myHolder.itemView.setOnClickListener(view -> {
                // Only isHide items act on a tap; for the others the listener does nothing.
                if (dashBoardItems.get(position).isHide) {
                    // Labels are compared in order, ignoring case, with string resources, and the
                    // first match picks the callback; a label that matches none does nothing. For
                    // example, a label equal to the more_info string in any letter case calls
                    // clickMoreInfo.
                    if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.more_info))) {
                        genericSnackBarGraphQl.clickMoreInfo();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.view_in_limits))) {
                        // View and modify share one callback and differ only in the string passed:
                        // view_limits here, modify_limits below.
                        genericSnackBarGraphQl.clickViewLimits(mContext.getResources().getString(R.string.view_limits));
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.modify_in_limits))) {
                        genericSnackBarGraphQl.clickViewLimits(mContext.getResources().getString(R.string.modify_limits));
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.copy_card_in_pan))) {
                        genericSnackBarGraphQl.performCopyCardPanToClipBoard();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.set_transaction_mode))) {
                        genericSnackBarGraphQl.performFromFactor();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.view_in_transactions))) {
                        genericSnackBarGraphQl.performViewTransactions();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.temp_in_hotlist))) {
                        genericSnackBarGraphQl.performTempHotListAction();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.reset_in_pin))) {
                        genericSnackBarGraphQl.performResetPINAction();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.unblock_in_pin))) {
                        genericSnackBarGraphQl.performUnblockPINAction();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.update_driver_in_mobile))) {
                        genericSnackBarGraphQl.performUpdateDriverMobileAction();
                    } //Telematics
                    else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.call_driver))) {
                        genericSnackBarGraphQl.performCallDriverAction();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.view_in_map))) {
                        genericSnackBarGraphQl.viewInMap();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.close_trip))) {
                        genericSnackBarGraphQl.closeTrip();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.start_trip))) {
                        genericSnackBarGraphQl.startTrip();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.create_trip))) {
                        genericSnackBarGraphQl.createTrip();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.share_location))) {
                        genericSnackBarGraphQl.shareLocation();
                    } else if (dashBoardItems.get(position).getName().equalsIgnoreCase(mContext.getResources().getString(R.string.route_playback))) {
                        genericSnackBarGraphQl.routePlayback();
                    }
                }

            });
        } catch (Exception e) {

        }


    }

    @Override
    public int getItemCount() {
        // Counts the entries in the caller's list, so later changes show once the adapter is
        // notified.
        return dashBoardItems.size();
    }


    /**
     * Holds the icon and label of one grid cell; ButterKnife fills both annotated fields in the
     * constructor.
     */
    public static class MyGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.grid_item_image)
        ImageView mGridItemImage;
        @BindView(R.id.grid_item_text)
        TextView mGridItemText;

        public final View mView;

        public MyGridViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            // mView is the same view as itemView.
            mView = view;
        }
    }
}
