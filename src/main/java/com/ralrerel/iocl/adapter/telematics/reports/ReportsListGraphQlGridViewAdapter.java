/*
 * Shows report names as a grid of tiles, each with a fixed label and icon, and forwards a tapped
 * name to ReportsListingFragment.onItemClicked. The strings in dashBoardItems drive everything.
 * onBindViewHolder matches each one in a switch to pick the label and the drawable that Glide
 * loads into the tile's image view, and the click listener sends the same string back.
 * MyGridViewHolder gets its two views through ButterKnife, whose binding class assigns them by id.
 */
package com.ralrerel.iocl.adapter.telematics.reports;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.fragments.telematics.graphQL.reports.ReportsListingFragment;

import java.util.List;

public class ReportsListGraphQlGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Report names in display order; each string is both the tile's lookup key and the value
     * handed to the fragment on a tap.
     */
    private List<String> dashBoardItems;
    private ReportsListingFragment reportsListingFragment;

    /**
     * The list is kept as given and must not be null, because getItemCount calls size() on it
     * directly. The fragment may be null, in which case taps do nothing.
     */
    public ReportsListGraphQlGridViewAdapter(ReportsListingFragment reportsListingFragment, Context context, List<String> dashBoardItems) {
        this.reportsListingFragment = reportsListingFragment;
        this.mContext = context;
        this.dashBoardItems = dashBoardItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reports_listing_item_view, parent, false);
        // viewType is not used, so every tile gets this layout and holder type.
        return new MyGridViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates MyGridViewHolder, so this cast holds for every
        // holder bound here.
        final MyGridViewHolder myHolder = (MyGridViewHolder) holder;
        try {
            String menuItem = dashBoardItems.get(position);

            // Matching uses String.equals, so a name must match a case label exactly, including
            // case and spacing. A name with no matching case falls to default and leaves the label
            // and icon the recycled holder last showed.
            switch (menuItem) {
                case "AOI IN/OUT":
                    myHolder.mGridItemText.setText("AOI IN/OUT");
                    // Glide receives a Drawable object rather than a resource id.
                    // getResources().getDrawable throws Resources.NotFoundException when the id
                    // has no drawable, and the catch below takes that exception.
                    Glide.with(mContext)
                            .load(mContext.getResources().getDrawable(R.drawable.ic_aoi_in_out_report))
                            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                            .apply(new RequestOptions().dontAnimate())
                            .into(myHolder.mGridItemImage);
                    break;
                case "Consolidated":
                    myHolder.mGridItemText.setText("Consolidated");
                    Glide.with(mContext)
                            .load(mContext.getResources().getDrawable(R.drawable.ic_consolidation_report))
                            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                            .apply(new RequestOptions().dontAnimate())
                            .into(myHolder.mGridItemImage);
                    break;

                case "Current Summary":
                    myHolder.mGridItemText.setText("Current Summary");
                    Glide.with(mContext)
                            .load(mContext.getResources().getDrawable(R.drawable.ic_current_summary))
                            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                            .apply(new RequestOptions().dontAnimate())
                            .into(myHolder.mGridItemImage);
                    break;
                case "Day Wise":
                    myHolder.mGridItemText.setText("Day Wise");
                    Glide.with(mContext)
                            .load(mContext.getResources().getDrawable(R.drawable.ic_day_wise_report))
                            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                            .apply(new RequestOptions().dontAnimate())
                            .into(myHolder.mGridItemImage);
                    break;
                case "Km":
                    myHolder.mGridItemText.setText("Km");
                    Glide.with(mContext)
                            .load(mContext.getResources().getDrawable(R.drawable.ic_meter))
                            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                            .apply(new RequestOptions().dontAnimate())
                            .into(myHolder.mGridItemImage);
                    break;
                case "Halt":
                    myHolder.mGridItemText.setText("Halt");
                    Glide.with(mContext)
                            .load(mContext.getResources().getDrawable(R.drawable.ic_halt_report))
                            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                            .apply(new RequestOptions().dontAnimate())
                            .into(myHolder.mGridItemImage);
                    break;
                case "Idling":
                    myHolder.mGridItemText.setText("Idling");
                    Glide.with(mContext)
                            .load(mContext.getResources().getDrawable(R.drawable.ic_idling_report))
                            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                            .apply(new RequestOptions().dontAnimate())
                            .into(myHolder.mGridItemImage);
                    break;
                case "Ignition ON/OFF":
                    myHolder.mGridItemText.setText("Ignition ON/OFF");
                    Glide.with(mContext)
                            .load(mContext.getResources().getDrawable(R.drawable.ic_ignition_report))
                            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                            .apply(new RequestOptions().dontAnimate())
                            .into(myHolder.mGridItemImage);
                    break;

                case "J1939":
                    myHolder.mGridItemText.setText("J1939");
                    Glide.with(mContext)
                            .load(mContext.getResources().getDrawable(R.drawable.ic_j1939_report))
                            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                            .apply(new RequestOptions().dontAnimate())
                            .into(myHolder.mGridItemImage);
                    break;
                case "OBD II":
                    myHolder.mGridItemText.setText("OBD II");
                    Glide.with(mContext)
                            .load(mContext.getResources().getDrawable(R.drawable.ic_odb_ii_report))
                            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                            .apply(new RequestOptions().dontAnimate())
                            .into(myHolder.mGridItemImage);
                    break;
                case "Overspeed":
                    myHolder.mGridItemText.setText("Overspeed");
                    Glide.with(mContext)
                            .load(mContext.getResources().getDrawable(R.drawable.ic_overspeed_report))
                            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                            .apply(new RequestOptions().dontAnimate())
                            .into(myHolder.mGridItemImage);
                    break;
                case "Panic":
                    myHolder.mGridItemText.setText("Panic");
                    Glide.with(mContext)
                            .load(mContext.getResources().getDrawable(R.drawable.ic_panic_report))
                            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                            .apply(new RequestOptions().dontAnimate())
                            .into(myHolder.mGridItemImage);
                    break;
                case "Tracking":
                    myHolder.mGridItemText.setText("Tracking");
                    Glide.with(mContext)
                            .load(mContext.getResources().getDrawable(R.drawable.ic_tracking_report))
                            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                            .apply(new RequestOptions().dontAnimate())
                            .into(myHolder.mGridItemImage);
                    break;
                case "Trip":
                    myHolder.mGridItemText.setText("Trip");
                    Glide.with(mContext)
                            .load(mContext.getResources().getDrawable(R.drawable.ic_trip_report))
                            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                            .apply(new RequestOptions().dontAnimate())
                            .into(myHolder.mGridItemImage);

                    break;
                default:
                    break;
            }

            // The listener is set after the switch and inside the try, so if loading a drawable
            // throws, this tile gets no new listener on this bind. The lambda reads dashBoardItems
            // at click time, using the position captured at bind time.
            myHolder.mView.setOnClickListener(v -> {
                if (reportsListingFragment != null) {
                    reportsListingFragment.onItemClicked(dashBoardItems.get(position));
                }
            });
        } catch (Resources.NotFoundException e) {

        }
    }

    @Override
    public int getItemCount() {
        // Calls size() with no null check, so the list must be set.
        return dashBoardItems.size();
    }

    public static class MyGridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.grid_item_image)
        AppCompatImageView mGridItemImage;

        @BindView(R.id.grid_item_text)
        TextView mGridItemText;
        public final View mView;

        public MyGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Keeps the whole tile view so the click listener covers the entire tile, not only the
            // image or the text.
            mView = view;
        }
    }
}
