/*
 * Lists way points as numbered rows, each showing its position counted from 1 next to the way
 * point's area name. onCreateViewHolder inflates the route-details row and MyGridViewHolder binds
 * its two text views through ButterKnife. onBindViewHolder reads the WayPoints entry at the row's
 * position from the list given to the constructor.
 */
package com.ralrerel.iocl.adapter.telematics.routes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.model.telematicsmodel.routes.WayPoints;

import java.util.ArrayList;

public class WayPointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WayPoints> waypoints;

    public WayPointAdapter(ArrayList<WayPoints> waypoints) {
        this.waypoints = waypoints;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.telematics_route_details_item_view, parent, false);
        return new WayPointAdapter.MyGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WayPointAdapter.MyGridViewHolder myHolder = (WayPointAdapter.MyGridViewHolder) holder;
        try{
            // Numbers rows from 1: position 0 shows "1" and position 4 shows "5".
            myHolder.mNumber.setText((position+1) + "");
            myHolder.mAreaPlaceHolder.setText( waypoints.get(position).getAreaName());
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The list from the constructor must be non-null; its size is the row count.
        return waypoints.size();
    }

    public static class MyGridViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        @BindView(R.id.area_tv)
        TextView mAreaPlaceHolder;

        @BindView(R.id.num_txt)
        TextView mNumber;

        public MyGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }

    }
}
