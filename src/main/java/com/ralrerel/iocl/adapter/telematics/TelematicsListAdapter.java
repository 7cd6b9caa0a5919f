/*
 * Lists vehicles from real-time telematics responses, one row per vehicle, with number, location,
 * a coloured status line and an optional trip status. onBindViewHolder formats each row from its
 * RealTimeDetailsResponce, and a row tap passes that response to
 * TelematicsListFragment.clickSlideUp. filterList replaces the shown list with the entries of a
 * caller-supplied full list that match a search text. clearListSearch empties the shown list in
 * place.
 */
package com.ralrerel.iocl.adapter.telematics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.fragments.telematics.TelematicsListFragment;
import com.ralrerel.iocl.model.telematicsmodel.RealTimeDetailsResponce;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TelematicsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list shown is swapped by filterList and emptied by clearListSearch; getItemCount and
     * binding always read the current one.
     */
    private List<RealTimeDetailsResponce> realTimeDetailsResponceList;
    private Context context;
    private TelematicsListFragment activity;

    public TelematicsListAdapter(Context context, List<RealTimeDetailsResponce> realTimeDetailsResponceList, TelematicsListFragment activity) {
        this.context = context;
        this.realTimeDetailsResponceList = realTimeDetailsResponceList;
        this.activity = activity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return getViewHolder(parent, LayoutInflater.from(parent.getContext()));
    }


    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder vh;
        View view;
        view = inflater.inflate(R.layout.vehicle_list_item, parent, false);
        vh = new DataHolderView(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The lookup happens before the try, so an out-of-range position is not caught below.
        RealTimeDetailsResponce response = realTimeDetailsResponceList.get(position);

        DataHolderView mHolder = (DataHolderView) holder;
        // Any exception stops binding at that point, so the later fields and the click listener
        // are not set on this pass.
        try {
            mHolder.mVehicleNoText.setText(response.getVehicleNo());
            mHolder.mAddressText.setText(response.getLocation());

            // A null status only blanks the text. Offline, running and overspeed each get their
            // own colour, and any other status falls to the idle branch. Example: running at speed
            // 42.7 shows "42 kmph", because the int cast truncates.
            if (response.getVehiclestatus() == null) {
                mHolder.mVehicleStatusAndTimeText.setText("");
            } else if (response.getVehiclestatus().equalsIgnoreCase("offline")) {
                mHolder.mVehicleStatusAndTimeText.setTextColor(context.getResources().getColor(R.color.txt_label_color));
                mHolder.mVehicleStatusAndTimeText.setText(Utils.capitalizeFirstLetter(response.getVehiclestatus()));
            } else if (response.getVehiclestatus().equalsIgnoreCase("running")) {
                mHolder.mVehicleStatusAndTimeText.setTextColor(context.getResources().getColor(R.color.green_color));
                mHolder.mVehicleStatusAndTimeText.setText((int) response.getSpeed() + " kmph");
            } else if (response.getVehiclestatus().equalsIgnoreCase("overspeed")) {
                mHolder.mVehicleStatusAndTimeText.setTextColor(context.getResources().getColor(R.color.tab_indicator_color));
                mHolder.mVehicleStatusAndTimeText.setText(Utils.capitalizeFirstLetter(response.getVehiclestatus()) + ", " + (int) response.getSpeed() + " kmph");
            } else {
                mHolder.mVehicleStatusAndTimeText.setTextColor(context.getResources().getColor(R.color.red_idle));
                // A zero idle time shows only the capitalised status; any other value appends the
                // readable duration from DateUtils after a comma.
                if (response.getIdleHrsInMillis() != 0) {
                    mHolder.mVehicleStatusAndTimeText.setText(Utils.capitalizeFirstLetter(response.getVehiclestatus()) + ", " + DateUtils.readableTimeFormat(response.getIdleHrsInMillis()));
                } else {
                    mHolder.mVehicleStatusAndTimeText.setText(Utils.capitalizeFirstLetter(response.getVehiclestatus()));
                }
            }

            // The trip status view is shown only when there is a trip status, so a recycled row
            // never keeps a previous vehicle's trip text.
            if (response.getTripstatus() != null) {
                mHolder.mTripStatusText.setVisibility(View.VISIBLE);
                mHolder.mTripStatusText.setText(response.getTripstatus());
            } else {
                mHolder.mTripStatusText.setVisibility(View.GONE);
            }

            // The listener captures the response bound now, so a tap reports this row's data even
            // after the list is later filtered.
            holder.itemView.setOnClickListener(v -> activity.clickSlideUp(response));

        } catch (
                Exception ignored) {
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return realTimeDetailsResponceList == null ? 0 : realTimeDetailsResponceList.size();
    }

    protected class DataHolderView extends RecyclerView.ViewHolder {

        TextView mVehicleNoText;
        TextView mAddressText;
        TextView mVehicleStatusAndTimeText;
        TextView mTripStatusText;

        public DataHolderView(View itemView) {
            super(itemView);

            mVehicleNoText = itemView.findViewById(R.id.vehicle_no_text);
            mAddressText = itemView.findViewById(R.id.address_tv);
            mVehicleStatusAndTimeText = itemView.findViewById(R.id.vehicle_status_nd_time);
            mTripStatusText = itemView.findViewById(R.id.trip_status_tv);
        }

    }

    /**
     * The search always runs over the full list passed in, not the current shown list, so
     * narrowing or widening a query starts fresh. Example: query " MH12 " becomes "mh12" and keeps
     * a vehicle "MH12AB", since its lowercase form contains it. An empty query keeps every entry
     * with any non-null number, location, status or trip status. A null query or list throws
     * before reassignment, is swallowed, and leaves the shown list unchanged.
     */
    public void filterList(String query, List<RealTimeDetailsResponce> realTimeDetailsResponces) {
        try {
            String userInput = query.toLowerCase().trim();
            List<RealTimeDetailsResponce> tempshowList = new ArrayList<>();
            for (RealTimeDetailsResponce data : realTimeDetailsResponces) {
                if (containsQuery(data.getVehicleNo(), userInput) ||
                        containsQuery(data.getLocation(), userInput) ||
                        containsQuery(data.getVehiclestatus(), userInput)) {
                    tempshowList.add(data);
                } else if (data.getTripstatus()!=null && (data.getTripstatus().toUpperCase().contains(userInput) || data.getTripstatus().toLowerCase().contains(userInput))) {
                    tempshowList.add(data);
                }
            }
            // Reached once every item was checked; a null vehicle number, location or status
            // simply does not match.
            realTimeDetailsResponceList = tempshowList;
            notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns false for null so a missing field never matches; the lowercase comparison is what
     * matches the lowercased query.
     */
    private static boolean containsQuery(String value, String userInput) {
        return value != null && (value.toLowerCase().contains(userInput) || value.toUpperCase().contains(userInput));
    }

    /**
     * Clears whichever list is currently shown, which may be the list originally passed to the
     * constructor.
     */
    public void clearListSearch() {
        realTimeDetailsResponceList.clear();
        notifyDataSetChanged();
    }
}
