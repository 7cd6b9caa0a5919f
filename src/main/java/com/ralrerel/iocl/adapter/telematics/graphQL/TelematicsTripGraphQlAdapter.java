/*
 * Shows GraphQL trip edges as rows holding vehicle number, origin, destination, trip name and a
 * coloured status label, and hands a tapped trip back to the owning fragment. onCreateViewHolder
 * inflates one row layout, and DataHolderView looks up its text views once. onBindViewHolder then
 * fills those views from the edge at each position, choosing the label, the colour and whether the
 * row shows at all from the numeric status. filterList swaps the held list for the matching subset
 * of a given source list, and clearTripSearch empties the held list; both redraw every row through
 * notifyDataSetChanged.
 */
package com.ralrerel.iocl.adapter.telematics.graphQL;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.Trips.GetTripsQuery;
import com.ralrerel.iocl.fragments.telematics.graphQL.dashboard.TelematicsTripsGraphQlFragment;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TelematicsTripGraphQlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows come from this list. The constructor keeps the caller's list reference, and filterList
     * later replaces it with a new list, so getItemCount, onBindViewHolder and clearTripSearch act
     * on whichever list is held at the time.
     */
    private List<GetTripsQuery.Edge> tripListResponseList;

    private Context context;
    /**
     * Receives row taps through clickSlideUp.
     */
    private TelematicsTripsGraphQlFragment activity;

    public TelematicsTripGraphQlAdapter(Context context, List<GetTripsQuery.Edge> tripListResponseList, TelematicsTripsGraphQlFragment activity) {
        this.context = context;
        this.tripListResponseList = tripListResponseList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return getViewHolder(parent, inflater);

    }

    /**
     * viewType is never consulted, so every row uses the vehicle_trips_item layout whatever its
     * status. attachToRoot is false because RecyclerView adds the view itself.
     */
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        DataHolderView dataHolderView;
        View mainGroup = inflater.inflate(R.layout.vehicle_trips_item, parent, false);
        dataHolderView = new DataHolderView(mainGroup);
        return dataHolderView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Holders are reused across positions, so each branch below must set every view property
        // it relies on, or the previous trip's text, colour, visibility or size would remain.
        final GetTripsQuery.Edge tripListResponse = tripListResponseList.get(position);
        DataHolderView dataHolderView = (DataHolderView) holder;

        try {
            dataHolderView.mVehicleNoText.setText(tripListResponse.node().vehicle().vehicleNumber());

            // The array from Utils.getToAndFrom is read with index 0 as the origin and index 1 as
            // the destination. A null or empty entry leaves only the From or To label.
            String[] locations = Utils.getToAndFrom(tripListResponse.node().route().places());


            if (locations.length > 0) {
                if (locations[1] != null && !locations[1].equalsIgnoreCase("")) {
                    dataHolderView.mToLocationText.setText(context.getResources().getString(R.string.to_) + " " + locations[1]);
                } else {
                    dataHolderView.mToLocationText.setText(context.getResources().getString(R.string.to_));
                }
                if (locations[0] != null && !locations[0].equalsIgnoreCase("")) {
                    dataHolderView.mFromLocationText.setText(context.getResources().getString(R.string.from) + " " + locations[0]);
                } else {
                    dataHolderView.mFromLocationText.setText(context.getResources().getString(R.string.from));
                }
            }


            // The trip name is shown in mClientNameText; an empty name shows the label alone.
            if (!tripListResponse.node().tripName().equalsIgnoreCase("")) {
                dataHolderView.mClientNameText.setText(context.getResources().getString(R.string.trip_name) + " " + tripListResponse.node().tripName());
            } else {
                dataHolderView.mClientNameText.setText(context.getResources().getString(R.string.trip_name));
            }


            // Shown again on each bind because the fallback branch hides it, and the holder may
            // come back from that branch.
            dataHolderView.mTripStatusText.setVisibility(View.VISIBLE);

            // Status codes map as follows: 0 is active in green, 2 paused, 4 in progress, and 1
            // and 5 both completed. Code 3 hides the row, and any other code shows a row with no
            // status or ETA. Each visible branch restores MATCH_PARENT by WRAP_CONTENT layout
            // params, so a holder last shrunk to 0 by 0 for code 3 grows back.
            if (tripListResponse.node().status() == 0) {
                dataHolderView.mTripStatusText.setText(context.getResources().getString(R.string.active));
                dataHolderView.mTripStatusText.setTextColor(context.getResources().getColor(R.color.green_color));
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            } else if (tripListResponse.node().status() == 2) {
                dataHolderView.mTripStatusText.setText(context.getResources().getString(R.string.paused));
                dataHolderView.mTripStatusText.setTextColor(context.getResources().getColor(R.color.red_idle));
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            } else if (tripListResponse.node().status() == 4) {
                dataHolderView.mTripStatusText.setText(context.getResources().getString(R.string.in_progress));
                dataHolderView.mTripStatusText.setTextColor(context.getResources().getColor(R.color.tab_indicator_color));
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            } else if (tripListResponse.node().status() == 5 || tripListResponse.node().status() == 1) {
                dataHolderView.mTripStatusText.setText(context.getResources().getString(R.string.completed));
                dataHolderView.mTripStatusText.setTextColor(context.getResources().getColor(R.color.number_text_color));
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            } else if (tripListResponse.node().status() == 3) {
                // Besides being hidden, the row's layout params shrink to 0 by 0 so it takes no
                // height, though the position still counts in getItemCount.
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                dataHolderView.mTripStatusText.setVisibility(View.GONE);
                dataHolderView.mETAText.setVisibility(View.GONE);
                // The text is set even though the view is hidden, because the click listener
                // passes this label to the fragment. Unlisted codes therefore arrive there as
                // Scheduled.
                dataHolderView.mTripStatusText.setText("Scheduled");
                dataHolderView.mTripStatusText.setTextColor(context.getResources().getColor(R.color.tab_selected_color));

            }

            // The listener is set again on each bind and captures this edge, so a reused holder
            // reports the trip it now shows. The second argument is the status label as currently
            // displayed.
            dataHolderView.itemView.setOnClickListener(view -> {
                activity.clickSlideUp(tripListResponse, dataHolderView.mTripStatusText.getText().toString());
            });

        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return tripListResponseList == null ? 0 : tripListResponseList.size();
    }


    /**
     * Each inflated row's text views are looked up once here, so later binds only set values on
     * the cached references.
     */
    protected class DataHolderView extends RecyclerView.ViewHolder {
        TextView mVehicleNoText, mFromLocationText, mToLocationText, mClientNameText, mETAText, mTripStatusText, mCurrentLocationTv;

        public DataHolderView(View itemView) {
            super(itemView);
            mVehicleNoText = itemView.findViewById(R.id.vehicle_no_text);
            mETAText = itemView.findViewById(R.id.eta_text);
            mTripStatusText = itemView.findViewById(R.id.trip_status_tv);
            mFromLocationText = itemView.findViewById(R.id.fromLocation_tv);
            mToLocationText = itemView.findViewById(R.id.toLocation_tv);
            mClientNameText = itemView.findViewById(R.id.client_name_tv);
            mCurrentLocationTv = itemView.findViewById(R.id.current_locationTv);
        }
    }

    /**
     * Gives status text for search only: the label the row shows (1 and 5 are both completed). Any
     * unlisted code returns the empty string, so those trips never match a non-empty search on status.
     */
    private String getTripStatus(GetTripsQuery.Edge tripListResponse) {
        if (tripListResponse.node().status() == 0) {
            return context.getString(R.string.active);
        } else if (tripListResponse.node().status() == 2) {
            return context.getString(R.string.paused);
        } else if (tripListResponse.node().status() == 4) {
            return context.getString(R.string.in_progress);
        } else if (tripListResponse.node().status() == 5 || tripListResponse.node().status() == 1) {
            return context.getString(R.string.completed);
        } else {
            return "";
        }
    }

    /**
     * Reads filteredResponseList without changing it and keeps the trips whose name, route area
     * name, status label or vehicle number contains the trimmed, lower-cased search text. For
     * example, " MH12 " becomes "mh12" and matches vehicle MH12AB1234 through its lower-case form.
     * An empty search is contained in any string, so the name test passes for every trip that has
     * a name.
     */
    public void filterList(String textsearch, List<GetTripsQuery.Edge> filteredResponseList) {
        try {
            textsearch = textsearch.toLowerCase().trim();
            List<GetTripsQuery.Edge> filterdNames = new ArrayList<>();
            for (GetTripsQuery.Edge tripListResponse : filteredResponseList) {
                //if the existing elements contains the search input
                if (tripListResponse.node().tripName().toUpperCase().contains(textsearch)
                        || tripListResponse.node().tripName().toLowerCase().contains(textsearch) ||
                        tripListResponse.node().route().areaName().toUpperCase().contains(textsearch) ||
                        tripListResponse.node().route().areaName().toLowerCase().contains(textsearch) ||
                        getTripStatus(tripListResponse).toUpperCase().contains(textsearch) ||
                        getTripStatus(tripListResponse).toLowerCase().contains(textsearch) ||
                        tripListResponse.node().vehicle().vehicleNumber().toUpperCase().contains(textsearch) ||
                        tripListResponse.node().vehicle().vehicleNumber().toLowerCase().contains(textsearch)) {
                    //adding the element to filtered list
                    filterdNames.add(tripListResponse);
                }
            }

            //showing the filtered list
            this.tripListResponseList = filterdNames;
            // The held list is replaced rather than edited, so the source list stays whole for the
            // next search.
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Empties the held list in place. Before any filterList call, that is the constructor's list
     * object itself; after one, it is the last search result.
     */
    public void clearTripSearch() {
        tripListResponseList.clear();
        notifyDataSetChanged();
    }
}
