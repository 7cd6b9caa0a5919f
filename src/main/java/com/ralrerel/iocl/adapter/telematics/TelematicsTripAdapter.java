/*
 * Lists trips from TripListResponse entries, one row per trip, with vehicle number, from and to
 * places, client, ETA and a coloured trip status. onBindViewHolder works out the trip state from
 * the actual start and end times: in progress, scheduled, or neither. A row tap calls
 * TelematicsTripsFragment.clickSlideUp with the response and the status text as shown at tap time.
 * filterList rebuilds the shown list from a caller-supplied full list by search text, and
 * clearTripSearch empties the shown list in place.
 */
package com.ralrerel.iocl.adapter.telematics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.fragments.telematics.TelematicsTripsFragment;
import com.ralrerel.iocl.model.telematicsmodel.TripListResponse;
import com.ralrerel.iocl.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TelematicsTripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list shown is replaced by filterList and emptied by clearTripSearch; binding and item
     * count read the current one.
     */
    private List<TripListResponse> tripListResponseList;
    private Context context;
    private TelematicsTripsFragment activity;

    public TelematicsTripAdapter(Context context, List<TripListResponse> tripListResponseList, TelematicsTripsFragment activity) {
        this.context = context;
        this.tripListResponseList = tripListResponseList;
        this.activity = activity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return getViewHolder(parent, LayoutInflater.from(parent.getContext()));
    }


    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder vh;
        View view;
        view = inflater.inflate(R.layout.vehicle_trips_item, parent, false);
        vh = new DataHolderView(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Fetched before the try, so an invalid position is not caught by the handler below.
        TripListResponse response = tripListResponseList.get(position);

        DataHolderView mHolder = (DataHolderView) holder;
        try {
            // Each text field is set in both branches, so a recycled row never shows another
            // trip's value.
            if (response.getVehicleNum() != null) {
                mHolder.mVehicleNoText.setText(response.getVehicleNum());
            } else {
                mHolder.mVehicleNoText.setText("");
            }
            // The from-place is shown only when both place names are present; otherwise only the
            // "From: " prefix remains.
            if (response.getFromLocName() != null && response.getToLocName() != null) {
                mHolder.mFromLocationText.setText("From: " + response.getFromLocName());
            } else {
                mHolder.mFromLocationText.setText("From: ");
            }
            if (response.getToLocName() != null && response.getToLocName() != null) {
                mHolder.mToLocationText.setText("To: " + response.getToLocName());
            } else {
                mHolder.mToLocationText.setText("To: ");
            }
            // The client label is shown alone when the name is null or empty, and is followed by a
            // space and the name otherwise.
            if (response.getClientName() != null && !response.getClientName().equalsIgnoreCase("")) {
                mHolder.mClientNameText.setText(context.getResources().getString(R.string.client) + " " + response.getClientName());
            } else {
                mHolder.mClientNameText.setText(context.getResources().getString(R.string.client));
            }

            // The current-location view is hidden up front; neither branch below makes it visible,
            // so only its text changes.
            mHolder.mCurrentLocationTv.setVisibility(View.GONE);
            if (response.getFromLocationDesc() != null && !response.getFromLocationDesc().equalsIgnoreCase("")) {
                mHolder.mCurrentLocationTv.setText(context.getResources().getString(R.string.current_location) + " " + response.getFromLocationDesc());
            } else {
                mHolder.mCurrentLocationTv.setVisibility(View.GONE);
            }

            // Start set and end missing means the trip is in progress, so ETA and live status are
            // shown. Both missing means "Scheduled" in the selected-tab colour. Any other case,
            // such as a finished trip, hides both and clears the status text.
            if (response.getActualStartTime() != null && response.getActualEndTime() == null) {
                if (response.getActualETA() != null) {
                    mHolder.mETAText.setVisibility(View.VISIBLE);
                    mHolder.mETAText.setText("");
                    // ETA arrives as a numeric timestamp string; a non-numeric value hides the ETA
                    // and binding of the row continues.
                    try {
                        // Example: an ETA string of digits is parsed as a long and formatted by
                        // DateUtils without seconds behind "ETA: ".
                        mHolder.mETAText.setText("ETA: " + DateUtils.convertTimeStampToDateWithoutSecond(Long.parseLong(response.getActualETA())));
                    } catch (NumberFormatException e) {
                        mHolder.mETAText.setVisibility(View.GONE);
                    }
                } else {
                    mHolder.mETAText.setVisibility(View.GONE);
                }

                if (response.getStatus() != null) {
                    mHolder.mTripStatusText.setVisibility(View.VISIBLE);
                    // Only "On Time", in any letter case, is green; every other non-null status is
                    // shown in the idle red.
                    if (response.getStatus().equalsIgnoreCase("On Time")) {
                        mHolder.mTripStatusText.setText(response.getStatus());
                        mHolder.mTripStatusText.setTextColor(context.getResources().getColor(R.color.green_color));
                    } else {
                        mHolder.mTripStatusText.setText(response.getStatus());
                        mHolder.mTripStatusText.setTextColor(context.getResources().getColor(R.color.red_idle));
                    }
                } else {
                    mHolder.mTripStatusText.setVisibility(View.GONE);
                }
            } else if (response.getActualStartTime() == null && response.getActualEndTime() == null) {
                mHolder.mETAText.setVisibility(View.GONE);
                mHolder.mTripStatusText.setVisibility(View.VISIBLE);
                mHolder.mTripStatusText.setText("Scheduled");
                mHolder.mTripStatusText.setTextColor(context.getResources().getColor(R.color.tab_selected_color));
            } else {
                mHolder.mETAText.setVisibility(View.GONE);
                mHolder.mTripStatusText.setText("");
                mHolder.mTripStatusText.setVisibility(View.GONE);
            }

            // The status text is read when tapped, so the fragment receives "Scheduled", the
            // server status, or an empty string for trips that are neither in progress nor
            // scheduled.
            holder.itemView.setOnClickListener(v -> activity.clickSlideUp(response, mHolder.mTripStatusText.getText().toString()));

        } catch (
                Exception ignored) {
        }
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return tripListResponseList == null ? 0 : tripListResponseList.size();
    }

    protected class DataHolderView extends RecyclerView.ViewHolder {

        TextView mVehicleNoText;
        TextView mETAText;
        TextView mTripStatusText;
        TextView mFromLocationText;
        TextView mToLocationText;
        TextView mClientNameText;
        TextView mCurrentLocationTv;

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
     * The search runs over the full list passed in, not the shown list, so each query starts
     * fresh. Example: query " Pune " becomes "pune" and keeps a trip whose from-place is "PUNE
     * DEPOT", because its lowercase form contains it. An empty query keeps every trip. A null
     * query or list throws, is swallowed, and the shown list stays as it was.
     */
    public void filterList(String query, List<TripListResponse> tripListResponses) {
        try {
            // A missing vehicle number or location name matches as empty text; status is tested
            // only when present.
            String userInput = query.toLowerCase().trim();
            List<TripListResponse> tempshowList = new ArrayList<>();
            for (TripListResponse data : tripListResponses) {
                String vehicleNum = Objects.toString(data.getVehicleNum(), "");
                String toLocName = Objects.toString(data.getToLocName(), "");
                String fromLocName = Objects.toString(data.getFromLocName(), "");
                if (vehicleNum.toUpperCase().contains(userInput) || vehicleNum.toLowerCase().contains(userInput) ||
                        toLocName.toUpperCase().contains(userInput) || toLocName.toLowerCase().contains(userInput) ||
                        fromLocName.toUpperCase().contains(userInput) || fromLocName.toLowerCase().contains(userInput)) {
                    tempshowList.add(data);
                } else if (data.getStatus() != null && (data.getStatus().toUpperCase().contains(userInput) || data.getStatus().toLowerCase().contains(userInput))) {
                    tempshowList.add(data);
                }
            }
            tripListResponseList = tempshowList;
            notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    /**
     * Clears the current list object itself, which may be the list the constructor received.
     */
    public void clearTripSearch() {
        tripListResponseList.clear();
        notifyDataSetChanged();
    }
}
