/*
 * Shows fleet analytics detail rows in a RecyclerView, one row per detail, with a vehicle number,
 * a value and an optional percentage change. The list-type string picks how onBindViewHolder
 * formats the value: through a DateUtils time conversion, as an unutilized/utilized label, through
 * an hour formatter, or as the raw value. filterList swaps in a filtered copy of a source list,
 * and clearListSearch empties the current list in place. Both notify the view of a full data
 * change. setListType only stores the new type, so it takes effect on the next bind.
 */
package com.ralrerel.iocl.adapter.telematics.graphQL;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.Analytics.GetFleetAnalyticsDetailQuery;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FleetMoreInfoAnalyticsGraphQlGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held by reference. Until filterList swaps in its own copy, clearListSearch
     * empties the very list the constructor received.
     */
    private List<GetFleetAnalyticsDetailQuery.Detail> dashBoardItems;
    private Context mContext;
    private String mListType;

    public FleetMoreInfoAnalyticsGraphQlGridViewAdapter(Context mContext, String mListType, List<GetFleetAnalyticsDetailQuery.Detail> dashBoardItems) {
        this.mContext = mContext;
        this.mListType = mListType;
        this.dashBoardItems = dashBoardItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.analytics_list_item_view, parent, false);
        return new MyGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyGridViewHolder myGridViewHolder = (MyGridViewHolder) holder;

        try {
            myGridViewHolder.mVehicleNumber.setText(dashBoardItems.get(position).vehicleNumber());
            // The six time-type names are matched case-insensitively, so "running time" also
            // counts. The value must be non-null here, since requireNonNull rejects null before
            // the conversion.
            if (mListType.equalsIgnoreCase("Running Time") || mListType.equalsIgnoreCase("Idling Time") || mListType.equalsIgnoreCase("Halt Time")
                    || mListType.equalsIgnoreCase("Most Running Vehicle") || mListType.equalsIgnoreCase("Most Idle Vehicle")
                    || mListType.equalsIgnoreCase("Most Halted Vehicle")) {
                String timeInReadableFormat = DateUtils.convertSecondToReadableTime(String.valueOf(Objects.requireNonNull(dashBoardItems.get(position).value())));
                // An empty conversion result falls back to the literal "0 s", so the cell is never
                // left blank.
                if (!timeInReadableFormat.equalsIgnoreCase("")){
                    myGridViewHolder.mValue.setText(timeInReadableFormat);
                } else {
                    myGridViewHolder.mValue.setText("0 s");
                }

            } else if (mListType.equalsIgnoreCase("Fleet Utilization")) {
                // Only a value equal to zero counts as unutilized. Any other value, for example 5,
                // shows the utilized string.
                if (dashBoardItems.get(position).value() == 0) {
                    myGridViewHolder.mValue.setText(mContext.getResources().getString(R.string.unutilized));
                } else {
                    myGridViewHolder.mValue.setText(mContext.getResources().getString(R.string.utilized));
                }
            } else if (mListType.equalsIgnoreCase("Most Running Hour") || mListType.equalsIgnoreCase("Most Idling Hour") || mListType.equalsIgnoreCase("Most Halted Hour")) {
                myGridViewHolder.mValue.setText(DateUtils.getReadableTimeForAnalytics(Objects.requireNonNull(dashBoardItems.get(position).value())));
            }else {
                // Any list type not matched above shows the value's plain string form through
                // concatenation; for example, 12.5 shows "12.5".
                myGridViewHolder.mValue.setText(dashBoardItems.get(position).value()+"");
            }

            // The change is shown only when both the change object and its percentage are present.
            // VISIBLE is set explicitly because a recycled holder may still be GONE from an
            // earlier row.
            if (dashBoardItems.get(position).change() != null && dashBoardItems.get(position).change().percentage() != null) {
                myGridViewHolder.mChange.setText(dashBoardItems.get(position).change().percentage() + "");
                myGridViewHolder.mChange.setVisibility(View.VISIBLE);
            }else {
                myGridViewHolder.mChange.setVisibility(View.GONE);
            }
        } catch (Resources.NotFoundException ignored) {

        }
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list must be non-null whenever RecyclerView asks for the
        // count.
        return dashBoardItems.size();
    }

    /**
     * Keeps the source rows whose vehicle number contains the lower-cased, trimmed query. For
     * example, " MH12 " becomes "mh12" and matches "MH12AB1234". An empty query keeps every row.
     * Any exception, such as a null query or vehicle number, skips the swap and leaves the shown
     * list as it was.
     */
    public void filterList(String charText, List<GetFleetAnalyticsDetailQuery.Detail> detailResponseList) {
        try {
            charText = charText.toLowerCase().trim();
            List<GetFleetAnalyticsDetailQuery.Detail> newList = new ArrayList<>();
            for (GetFleetAnalyticsDetailQuery.Detail response : detailResponseList) {
                if (response.vehicleNumber().toLowerCase().contains(charText) || response.vehicleNumber().toUpperCase().contains(charText)) {
                    newList.add(response);
                }
            }
            this.dashBoardItems = newList;
            notifyDataSetChanged();
        } catch (Exception ignored) {

        }
    }

    /**
     * Clearing in place also empties whichever list the adapter currently holds, which may be the
     * caller's.
     */
    public void clearListSearch(){
        dashBoardItems.clear();
        notifyDataSetChanged();
    }

    public void setListType(String type) {
        this.mListType = type;
    }

    /**
     * The three TextView fields are filled by ButterKnife.bind in the constructor, through the
     * matching generated binding class.
     */
    public static class MyGridViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @BindView(R.id.area_tv)
        TextView mVehicleNumber;
        @BindView(R.id.value)
        TextView mValue;
        @BindView(R.id.change)
        TextView mChange;

        public MyGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }
    }
}
