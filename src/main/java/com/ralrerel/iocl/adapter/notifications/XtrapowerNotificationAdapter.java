/*
 * Lists notification strings in a RecyclerView, showing at most the first 20. Rows use one of two
 * view types. ITEM rows inflate the notification layout and show the string in the card-number
 * text view, while a LOADING row inflates a progress layout and binds nothing. The last position
 * becomes the LOADING row only while isLoadingAdded is true; that flag starts false and nothing in
 * this class changes it.
 */
package com.ralrerel.iocl.adapter.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.fragments.notifications.XtrapowerNotificationFragment;

import java.util.ArrayList;
import java.util.List;

public class XtrapowerNotificationAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private Context context;
    private XtrapowerNotificationFragment xtrapowerNotificationFragment;
    private List<String> custCardInfoList = new ArrayList<String>();
    private boolean isLoadingAdded = false;
    public XtrapowerNotificationAdapter(Context context, List<String> custCardInfoList) {
        this.context = context;
        this.custCardInfoList = custCardInfoList;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.xtrapower_notification_adapter_item, parent, false);
        viewHolder = new DataHolderView(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The string is read before the view-type switch, so the list entry must exist for LOADING
        // rows too.
        final String notificationItems = custCardInfoList.get(position);


        switch (getItemViewType(position)) {
            case ITEM:
                final DataHolderView itemView = (DataHolderView) holder;

                itemView.mCardNumber.setText(notificationItems);


                break;

            case LOADING:
                // Do nothing
                break;
        }


    }


    @Override
    public int getItemViewType(int position) {
        // With 5 strings and isLoadingAdded true, position 4 is LOADING and positions 0 to 3 are
        // ITEM; with the flag false every position is ITEM.
        return (position == custCardInfoList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public int getItemCount() {
        // Caps the count at 20, so with 35 strings only positions 0 to 19 are bound; a null list
        // yields 0 instead of throwing.
        if (this.custCardInfoList != null && this.custCardInfoList.size() > 20) {
            return 20;
        } else {
            return custCardInfoList == null ? 0 : custCardInfoList.size();
        }
    }


    /** Provide a reference to the views for each data item
     */
    protected class DataHolderView extends RecyclerView.ViewHolder {
        private TextView mCardNumber;
        private TextView mMobileVehicleNumber;
        private TextView search_details_txt;
        private LinearLayout like_dislike_layout;
        private ImageView dislikedImage;
        private ImageView likedImageView;

        public DataHolderView(View itemView) {
            super(itemView);
            // The lookups happen once when the holder is created, so each bind reuses these
            // references instead of searching the row again.
            mCardNumber = itemView.findViewById(R.id.card_number);
            mMobileVehicleNumber =itemView.findViewById(R.id.mobile_vehicle_no);
            search_details_txt = itemView.findViewById(R.id.search_details_txt);
            like_dislike_layout = itemView.findViewById(R.id.like_dislike_layout);
            dislikedImage = itemView.findViewById(R.id.disLiked);
            likedImageView = itemView.findViewById(R.id.liked);

        }
    }


    /**
     * Holder for the progress row; it keeps no view references because LOADING rows bind nothing.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

}
