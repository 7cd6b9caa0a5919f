/*
 * Renders the telematics dashboard menu as a grid of icon-and-label tiles built from
 * CommonGridModel items, and forwards taps to the owning fragment. Each item's isHide flag picks
 * the colors and whether a tap does anything. With the flag set, the label and icon take the
 * common colors, and a tap calls the fragment's clickDashboardItem with the item's name. With it
 * clear, both take the light button color, and taps are ignored.
 */
package com.ralrerel.iocl.adapter.telematics.graphQL;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.fragments.telematics.graphQL.dashboard.TelematicsDashboardGraphQLFragment;
import com.ralrerel.iocl.model.CommonGridModel;

import java.util.ArrayList;
import java.util.Objects;

public class TelematicsDashboardGraphQlGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<CommonGridModel> dashBoardItems;
    private Context                    mContext;
    private TelematicsDashboardGraphQLFragment telematicsDashboardFragment;

    public TelematicsDashboardGraphQlGridViewAdapter(Context mContext, ArrayList<CommonGridModel> dashBoardItems, TelematicsDashboardGraphQLFragment telematicsDashboardFragment) {
        this.dashBoardItems = dashBoardItems;
        this.mContext       = mContext;
        this.telematicsDashboardFragment = telematicsDashboardFragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.telematics_dashboard_graphql_menu_item, parent, false);
        return new MyGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyGridViewHolder myGridViewHolder = (MyGridViewHolder) holder;

        try {

            // Both branches also load the item's image as a drawable and tint a wrapped copy with
            // the light button color. requireNonNull throws if the resource yields no drawable.
            if (dashBoardItems.get(position).isHide){
                // The colors are reset on every bind because holders are recycled, and a tile
                // could otherwise keep the previous item's colors.
                myGridViewHolder.mGridItemText.setTextColor(mContext.getResources().getColor(R.color.common_icon_color));
                myGridViewHolder.mGridItemImage.setColorFilter(mContext.getResources().getColor(R.color.common_telematics_icon_color));
                Drawable mDrawable = AppCompatResources.getDrawable(mContext, dashBoardItems.get(position).getImage());
                Objects.requireNonNull(mDrawable);
                DrawableCompat.setTint(DrawableCompat.wrap(mDrawable), mContext.getResources().getColor(R.color.button_light_color));
            } else {
                myGridViewHolder.mGridItemText.setTextColor(mContext.getResources().getColor(R.color.button_light_color));
                myGridViewHolder.mGridItemImage.setColorFilter(mContext.getResources().getColor(R.color.button_light_color));
                Drawable mDrawable = AppCompatResources.getDrawable(mContext, dashBoardItems.get(position).getImage());
                Objects.requireNonNull(mDrawable);
                DrawableCompat.setTint(DrawableCompat.wrap(mDrawable), mContext.getResources().getColor(R.color.button_light_color));
            }

            myGridViewHolder.mGridItemText.setText(dashBoardItems.get(position).getName());
            // The icon is set after the color filter; the filter stays on the image view and
            // applies to the new image.
            myGridViewHolder.mGridItemImage.setImageResource(dashBoardItems.get(position).getImage());

            // The listener captures the bind-time position but reads isHide when tapped, so the
            // flag's value at click time decides whether the fragment is called. Rebinding
            // replaces the listener, so a recycled tile does not keep an old one.
            myGridViewHolder.itemView.setOnClickListener(view -> {
                if (dashBoardItems.get(position).isHide) {
                    telematicsDashboardFragment.clickDashboardItem(dashBoardItems.get(position).getName());
                }
            });
        }catch (Resources.NotFoundException ignored) {

        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return dashBoardItems.size();
    }

    /**
     * The image and label fields are injected by ButterKnife.bind in the constructor, through the
     * generated binding class.
     */
    public static class MyGridViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @BindView(R.id.grid_item_image)
        AppCompatImageView mGridItemImage;
        @BindView(R.id.grid_item_text)
        TextView           mGridItemText;

        public MyGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }
    }
}
