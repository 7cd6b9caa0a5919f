/*
 * Lists tracked devices in a RecyclerView, one row per device, showing vehicle number, address, a
 * colored status line and a trip-status line. The status string from Utils.calculateVehicleStatus
 * chooses the color and text. Running shows the speed; overspeed, halt and no data share one
 * color; idle has its own. Halt and idle append a time derived from the last timestamp. Tapping a
 * row passes that device to the fragment's clickSlideUp, and filterList and clearListSearch
 * replace or empty the shown list and redraw it.
 */
package com.ralrerel.iocl.adapter.telematics.graphQL;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.TrackingVehicles.GetAllDevicesQuery;
import com.ralrerel.iocl.fragments.telematics.graphQL.dashboard.TelematicsListGraphQlFragment;
import com.ralrerel.iocl.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TelematicsListGraphQlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This list may be null; getItemCount then reports zero, so no row is bound.
     */
    private List<GetAllDevicesQuery.Device> realTimeDetailsResponseList;
    private Context                  context;
    private TelematicsListGraphQlFragment activity;

    public TelematicsListGraphQlAdapter(Context context, List<GetAllDevicesQuery.Device> realTimeDetailsResponseList, TelematicsListGraphQlFragment activity) {
        this.context = context;
        this.realTimeDetailsResponseList = realTimeDetailsResponseList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return getViewHolder(parent, inflater);
    }

    /**
     * The view is inflated with attachToRoot false so that RecyclerView attaches it itself. The
     * adapter has a single view type.
     */
    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.vehicle_list_item, parent, false);
        return new DataHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The device is read before the try, so only failures after this point are swallowed.
        final GetAllDevicesQuery.Device tramsitResponse = realTimeDetailsResponseList.get(position);
        DataHolderView dataHolderView = (DataHolderView) holder;
        try {
            dataHolderView.mVehicleNoText.setText(tramsitResponse.vehicleNumber());
            dataHolderView.mAddressText.setText(tramsitResponse.address());

            // The status is computed once per bind and then compared case-insensitively against
            // fixed names; any unmatched value falls to the last branch.
            String vehicleStatus = com.ralrerel.iocl.utils.Utils.calculateVehicleStatus(tramsitResponse);

            if (vehicleStatus.equalsIgnoreCase("running")) {

                dataHolderView.mVehicleStatusAndTimeText.setTextColor(context.getResources().getColor(R.color.green_color));

                // A null or non-positive speed shows the placeholder. For example, 42 gives "42
                // kmph", while 0 or null gives "--- kmph".
                if (tramsitResponse.speed() != null && tramsitResponse.speed() > 0) {
                    dataHolderView.mVehicleStatusAndTimeText.setText(tramsitResponse.speed() + " kmph");
                } else {
                    dataHolderView.mVehicleStatusAndTimeText.setText("--- kmph");
                }

                // The trip text is cleared in every branch except the last, because a recycled row
                // may still show a date from another device.
                dataHolderView.mTripStatusText.setText("");

            } else if (vehicleStatus.equalsIgnoreCase("overspeed") || vehicleStatus.equalsIgnoreCase("halt") || vehicleStatus.equalsIgnoreCase("no data")) {

                dataHolderView.mVehicleStatusAndTimeText.setTextColor(context.getResources().getColor(R.color.tab_indicator_color));

                if (vehicleStatus.equalsIgnoreCase("overspeed")) {

                    if (tramsitResponse.speed() != null && tramsitResponse.speed() > 0) {
                        // The text is the capitalized status, a comma, the speed and "kmph"; for
                        // example, a speed of 95 ends in ", 95 kmph".
                        dataHolderView.mVehicleStatusAndTimeText.setText(com.ralrerel.iocl.utils.Utils.capitalizeFirstLetter(vehicleStatus) + ", " + (tramsitResponse.speed()) + " kmph");
                    } else {
                        dataHolderView.mVehicleStatusAndTimeText.setText(com.ralrerel.iocl.utils.Utils.capitalizeFirstLetter(vehicleStatus) + ", --- kmph");
                    }

                } else if (vehicleStatus.equalsIgnoreCase("halt")) {
                    // The timestamp is a string parsed as a long. A non-numeric value throws
                    // NumberFormatException into the outer catch, leaving the new color with the
                    // row's previous text.
                    if (tramsitResponse.timestamp() != null && !tramsitResponse.timestamp().equals("")) {

                        dataHolderView.mVehicleStatusAndTimeText.setText(com.ralrerel.iocl.utils.Utils.capitalizeFirstLetter(vehicleStatus) + ", "+ DateUtils.compareUnixTimeStampToTodayDate(Long.parseLong(tramsitResponse.timestamp())));
                    }else {
                        dataHolderView.mVehicleStatusAndTimeText.setText(com.ralrerel.iocl.utils.Utils.capitalizeFirstLetter(vehicleStatus));
                    }

                } else {
                    // The "no data" status shows the capitalized status with no speed or time.
                    dataHolderView.mVehicleStatusAndTimeText.setText(com.ralrerel.iocl.utils.Utils.capitalizeFirstLetter(vehicleStatus));
                }

                dataHolderView.mTripStatusText.setText("");

            } else if (vehicleStatus.equalsIgnoreCase("idle")) {

                dataHolderView.mVehicleStatusAndTimeText.setTextColor(context.getResources().getColor(R.color.red_idle));

                // Idle follows the same rule as halt: it appends the relative time when a
                // timestamp exists and shows the status alone otherwise.
                if (tramsitResponse.timestamp()!= null && !tramsitResponse.timestamp().equals("")) {
                    dataHolderView.mVehicleStatusAndTimeText.setText(com.ralrerel.iocl.utils.Utils.capitalizeFirstLetter(vehicleStatus) + ", "+ DateUtils.compareUnixTimeStampToTodayDate(Long.parseLong(tramsitResponse.timestamp())));
                } else {
                    dataHolderView.mVehicleStatusAndTimeText.setText(com.ralrerel.iocl.utils.Utils.capitalizeFirstLetter(vehicleStatus));
                }

                dataHolderView.mTripStatusText.setText("");

            } else {
                // Any other status shows the status alone, plus the last timestamp as a date
                // without seconds. A null or empty timestamp leaves the trip text blank.
                dataHolderView.mVehicleStatusAndTimeText.setTextColor(context.getResources().getColor(R.color.txt_label_color));

                dataHolderView.mVehicleStatusAndTimeText.setText(com.ralrerel.iocl.utils.Utils.capitalizeFirstLetter(vehicleStatus));

                if (tramsitResponse.timestamp() != null && !tramsitResponse.timestamp().equals("")) {
                    dataHolderView.mTripStatusText.setText(DateUtils.convertUnixTimeStampToDateWithoutSecond(Long.parseLong(tramsitResponse.timestamp())));
                } else {
                    dataHolderView.mTripStatusText.setText("");
                }
            }

            // The listener captures the device object itself, not the position, so a tap always
            // passes the device this row was bound to.
            dataHolderView.itemView.setOnClickListener(v -> activity.clickSlideUp(tramsitResponse));

        } catch (Exception ignored) {

        }
    }

    /**
     * Views are found with findViewById, not ButterKnife. A missing id leaves a field null, which
     * then throws inside the bind's try.
     */
    protected static class DataHolderView extends RecyclerView.ViewHolder {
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

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never binds rows against it.
        if (realTimeDetailsResponseList == null)
            return 0;
        else
            return realTimeDetailsResponseList.size();
    }

    /**
     * This needs a non-null list. It clears the held list in place, which empties the caller's
     * list if filterList has not swapped it.
     */
    public void clearListSearch() {
        realTimeDetailsResponseList.clear();
        notifyDataSetChanged();
    }

    /**
     * Builds a new list and leaves the source unchanged. A row matches on vehicle number, address
     * or computed status; for example, "halt" lists every halted vehicle. A null address does not
     * match; a null query throws and leaves the current list as it was.
     */
    public void filterList(String charText, List<GetAllDevicesQuery.Device> vehicleResponseList) {
        try {
            // For example, " Run " becomes "run" and keeps any device whose number, address or
            // computed status contains it. An empty query keeps every device, and a null vehicle
            // number abandons the whole filter.
            charText = charText.toLowerCase().trim();
            List<GetAllDevicesQuery.Device> newList = new ArrayList<>();
            for (GetAllDevicesQuery.Device response : vehicleResponseList) {
                // checking for vehicle number, address and status filter options
                if (response.vehicleNumber().toLowerCase().contains(charText) || response.vehicleNumber().toUpperCase().contains(charText) ||
                        (response.address() != null && (response.address().toLowerCase().contains(charText) || response.address().toUpperCase().contains(charText))) ||
                        com.ralrerel.iocl.utils.Utils.calculateVehicleStatus(response).toLowerCase().contains(charText) || com.ralrerel.iocl.utils.Utils.calculateVehicleStatus(response).toUpperCase().contains(charText)
                ) {
                    newList.add(response);
                }
            }
            // Only the reference is swapped, so a later clearListSearch empties this filtered copy
            // rather than the source list.
            this.realTimeDetailsResponseList = newList;
            notifyDataSetChanged();
        } catch (Exception ignored) {

        }
    }
}
