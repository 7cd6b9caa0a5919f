/*
 * Binds one row per amenity in the item_facility layout, putting the amenity's name in
 * name_facility and loading its icon into icon_facility with Glide. SearchOutletShowListAdapter
 * creates one of these for each result card.
 */
package com.ralrerel.iocl.adapter.searchoutlet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.Amenities;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.Rsp;

import java.util.List;

public class SearchOutletFacilitiesListAdapter extends RecyclerView.Adapter<SearchOutletFacilitiesListAdapter.MyViewHolder> {
    private List<Amenities> commonFindByDataList;
    private Rsp rsp;
    private Context mContext;
    private Boolean showKMinList;
    public SearchOutletFacilitiesListAdapter(Context mContext, List<Amenities> commonFindByDataList , Boolean showKMinList){
        this.commonFindByDataList = commonFindByDataList;
        this.mContext = mContext;
        this.showKMinList = showKMinList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_facility, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final  int position) {
        try{
            // The name is set before the icon request so it appears while the icon is still
            // loading.
            holder.name_facility.setText(commonFindByDataList.get(position).getName());
            // Glide.with(mContext) ties the request to that context's lifecycle. Calling into on a
            // recycled ImageView cancels the load started for its previous row, so a reused row
            // does not get an earlier amenity's icon.
            Glide.with(mContext)
                    .load(commonFindByDataList.get(position).getIcon())
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .apply(new RequestOptions().dontAnimate()).into(holder.icon_facility);


        }catch (Exception e){

        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return commonFindByDataList.size();
    }

    /**
     * Looks up the icon and name views once per inflated row so that rebinding avoids
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView icon_facility;
        TextView name_facility;

        public MyViewHolder(View view) {
            super(view);
            icon_facility = view.findViewById(R.id.icon_facility);
            name_facility = view.findViewById(R.id.name_facility);

        }
    }
}
