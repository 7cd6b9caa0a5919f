/*
 * A RecyclerView adapter that shows one row per area, with the area name and its creation time.
 * Rows are inflated from one layout into MyGridViewHolder, whose views are bound by the generated
 * binding class. Tapping a row reports the area's id and name back to the listing fragment.
 * updateList swaps the whole backing list and redraws every row.
 */
package com.ralrerel.iocl.adapter.telematics.aoi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.AOI.GetAllAreaDetailsQuery;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.fragments.telematics.graphQL.aoi.AOIListingFragment;
import com.ralrerel.iocl.utils.DateUtils;

import java.util.ArrayList;

public class TelematicsAOIListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<GetAllAreaDetailsQuery.GetAllAreaDetail> aoiList;
    private AOIListingFragment fragment;

    public TelematicsAOIListingAdapter(AOIListingFragment fragment, ArrayList<GetAllAreaDetailsQuery.GetAllAreaDetail> aoiList) {
        this.fragment = fragment;
        this.aoiList = aoiList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Passing false with the parent lets the row take its layout params from the list without
        // adding it there, since RecyclerView attaches rows itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.telematics_aoi_item_view, parent, false);
        return new MyGridViewHolder(view);
    }

    public static class MyGridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.area_name_tv)
        TextView mAreaName;

        @BindView(R.id.time_tv)
        TextView mTime;

        public final View mView;

        public MyGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns MyGridViewHolder, whatever
        // the view type.
        final MyGridViewHolder viewHolder = (MyGridViewHolder) holder;

        // A non-numeric createdAt shows "N/A". Any other exception is only logged, so the row
        // keeps whatever it had before.
        try {
            viewHolder.mAreaName.setText(aoiList.get(position).areaName());

            // A null value or the literal "N/A" in either case skips parsing and shows "N/A"
            // directly.
            if (aoiList.get(position).createdAt() != null && !aoiList.get(position).createdAt().equalsIgnoreCase("N/A")) {
                try {
                    // createdAt is in seconds; convert to milliseconds
                    long time = Long.parseLong(aoiList.get(position).createdAt()) * 1000L;
                    viewHolder.mTime.setText(DateUtils.convertTimeStampToReadableDate(time));
                } catch (NumberFormatException e) {
                    viewHolder.mTime.setText("N/A");
                }
            } else {
                viewHolder.mTime.setText("N/A");
            }
            // The listener looks up aoiList by the bound position when tapped, so it reads
            // whichever list the adapter holds at that moment.
            viewHolder.mView.setOnClickListener(view -> {
                if (fragment != null) {
                    fragment.onAdapterItemClick(aoiList.get(position).id(),aoiList.get(position).areaName());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return aoiList.size();
    }

    /**
     * The passed list becomes the adapter's list by reference, and notifyDataSetChanged rebinds
     * all visible rows instead of animating individual changes.
     */
    public void updateList(ArrayList<GetAllAreaDetailsQuery.GetAllAreaDetail> aoiList) {
        this.aoiList = aoiList;
        notifyDataSetChanged();
    }
}
