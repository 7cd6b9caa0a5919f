/*
 * Shows routes from the GetAllRoutes query as rows holding a route label, the route's area name
 * and its creation time, and reports taps back to RoutesListingFragment. onCreateViewHolder
 * inflates one row layout and wraps it in MyGridViewHolder, whose views ButterKnife assigns.
 * onBindViewHolder then reads the route at that position from the shared list. updateList swaps in
 * a new list and redraws every row.
 */
package com.ralrerel.iocl.adapter.telematics.routes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.Routes.GetAllRoutesQuery;
import com.ralrerel.iocl.fragments.telematics.graphQL.routes.RoutesListingFragment;
import com.ralrerel.iocl.utils.DateUtils;

import java.util.ArrayList;

public class RoutesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<GetAllRoutesQuery.GetAllRoute> routeArrayList;
    private Context mContext;
    private RoutesListingFragment fragment;

    /**
     * Keeps the caller's list itself, not a copy. mContext supplies the label string, and fragment
     * receives item taps; fragment may be null.
     */
    public RoutesAdapter(RoutesListingFragment fragment, ArrayList<GetAllRoutesQuery.GetAllRoute> routesAreaArrayList, Context context) {
        this.fragment = fragment;
        this.routeArrayList = routesAreaArrayList;
        this.mContext = context;

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.telematics_aoi_item_view, parent, false);
        return new MyGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyGridViewHolder myHolder = (MyGridViewHolder) holder;
        try{
            myHolder.mAreaPlaceHolder.setText(mContext.getResources().getString(R.string.route_name));
            myHolder.mAreaName.setText(routeArrayList.get(position).areaName());
            // A null createdAt, or "N/A" in any letter case, shows "N/A" without parsing.
            if (routeArrayList.get(position).createdAt()!=null && !routeArrayList.get(position).createdAt().equalsIgnoreCase("N/A")){
                // createdAt holds whole seconds as a decimal string. Non-numeric text throws
                // NumberFormatException, which shows "N/A".
                try {
                    long millis = Long.parseLong(routeArrayList.get(position).createdAt());
                    // Converts seconds to milliseconds for DateUtils: "1600000000" becomes
                    // 1600000000000.
                    millis=millis*1000L;
                    myHolder.mTime.setText(DateUtils.convertTimeStampToReadableDate(millis));
                } catch (NumberFormatException e) {
                    myHolder.mTime.setText("N/A");
                }
            }
            else{
                myHolder.mTime.setText("N/A");
            }
            // The lambda keeps the position from bind time and passes that route's id and area
            // name. A null fragment makes the tap do nothing.
            myHolder.mView.setOnClickListener(view -> {
                if (fragment!=null){
                    fragment.onAdapterItemClick(routeArrayList.get(position).id(), routeArrayList.get(position).areaName());
                }

            });
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // routeArrayList must be non-null here, since its size is read directly.
        return routeArrayList.size();
    }

    /**
     * Stores the given list reference and redraws all rows, because no per-item change is
     * reported.
     */
    public void updateList(ArrayList<GetAllRoutesQuery.GetAllRoute> routeArrayList) {
        this.routeArrayList = routeArrayList;
        notifyDataSetChanged();
    }

    public static class MyGridViewHolder extends RecyclerView.ViewHolder {
        /**
         * The whole row view, used as the click target in onBindViewHolder.
         */
        public final View mView;

        @BindView(R.id.area_tv)
        TextView mAreaPlaceHolder;

        @BindView(R.id.area_name_tv)
        TextView mAreaName;

        @BindView(R.id.time_tv)
        TextView mTime;

        public MyGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }

    }
}
