/*
 * Shows card records in a RecyclerView with the shared cards_adapter_item row, each with its card
 * number, vehicle number and a liked or not-liked icon. Tapping the icon area flips the record's
 * favourite flag, updates the shared favourites through Utils, reports the position with ADD_TAG
 * or REMOVE_TAG to the application notifier, and rebinds all rows. A tap elsewhere on the row
 * passes the record to FavouritesFragment.clickSlideUp. Row count is capped at 20 and no search
 * hint is drawn.
 */
package com.ralrerel.iocl.adapter.Cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.fragments.cards.FavouritesFragment;
import com.ralrerel.iocl.model.Cards.CustCardInfoList;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.Utils;

import java.util.List;

public class FavouritesCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference from the constructor or updateList and read on every count and bind.
     */
    private List<CustCardInfoList> custCardInfoList;
    private Context context;
    /**
     * Only when true is the last list index given the LOADING type; it starts false.
     */
    private boolean isLoadingAdded = false;
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    FavouritesFragment favouritesFragment;

    public FavouritesCardsAdapter(Context context, List<CustCardInfoList> custCardInfoList, FavouritesFragment favouritesFragment) {
        this.context = context;
        this.custCardInfoList = custCardInfoList;
        this.favouritesFragment = favouritesFragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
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

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.cards_adapter_item, parent, false);
        viewHolder = new DataHolderView(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Fetched before checking the type, so position must index the list even for a progress
        // row.
        final CustCardInfoList model = custCardInfoList.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                DataHolderView holderView = (DataHolderView) holder;
                // Both icons are set each bind since recycled holders keep the visibility from
                // their previous record.
                if (model.isFavourites()){
                    holderView.dislikedImage.setVisibility(View.GONE);
                    holderView.likedImageView.setVisibility(View.VISIBLE);
                } else {
                    holderView.dislikedImage.setVisibility(View.VISIBLE);
                    holderView.likedImageView.setVisibility(View.GONE);
                }
                holderView.mCardNumber.setText(model.getCardNumber());
                holderView.mMobileVehicleNumber.setText(model.getVehicleNumber());

                // The captured position is the one from this bind; notifyDataSetChanged at the end
                // rebinds every row, so later taps use updated positions.
                holderView.like_dislike_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reading the flag at click time makes each tap a toggle of the current
                        // state.
                        if (model.isFavourites()){
                            custCardInfoList.get(position).setFavourites(false);
                            Utils.removeFavouritesInList(model);
                            // Notifier exceptions are dropped, so the flag flip and the Utils
                            // change still stand and the redraw still happens.
                            try {
                                IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(position, Constant.REMOVE_TAG);
                            } catch (Exception e) {
                                // notifier failures are ignored
                            }
                        }else {
                            custCardInfoList.get(position).setFavourites(true);
                            Utils.addFavouritesInList(model);
                            try {
                                IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(position, Constant.ADD_TAG);
                            } catch (Exception e) {
                                // notifier failures are ignored
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
                // Set on itemView, so a tap anywhere in the row outside the icon area, which
                // consumes its own clicks, opens the slide-up for this record.
                holderView.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                favouritesFragment.clickSlideUp(model);
            }
        });
                break;

            case LOADING:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 records and isLoadingAdded true, position 4 becomes LOADING and
        // positions 0 to 3 stay ITEM.
        return (position == custCardInfoList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, more than 20 records give exactly 20, otherwise the list size.
        if (this.custCardInfoList != null && this.custCardInfoList.size() > 20) {
            return 20;
        } else {
            return custCardInfoList == null ? 0 : custCardInfoList.size();
        }
    }

    /**
     * Replaces the list reference and forces a full rebind.
     */
    public void updateList(List<CustCardInfoList> custCardInfoList) {
        this.custCardInfoList = custCardInfoList;
        notifyDataSetChanged();
    }

    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);

        }
    }

    /**
     * Looks up the row's views once per holder so each bind only sets values.
     */
    protected class DataHolderView extends RecyclerView.ViewHolder {
        private TextView mCardNumber, mMobileVehicleNumber, search_details_txt;
        private LinearLayout like_dislike_layout;
        private ImageView dislikedImage, likedImageView;

        public DataHolderView(@NonNull View itemView) {
            super(itemView);
            mCardNumber = itemView.findViewById(R.id.card_number);
            mMobileVehicleNumber = itemView.findViewById(R.id.mobile_vehicle_no);
            search_details_txt = itemView.findViewById(R.id.search_details_txt);
            like_dislike_layout = itemView.findViewById(R.id.like_dislike_layout);
            dislikedImage = itemView.findViewById(R.id.disLiked);
            likedImageView = itemView.findViewById(R.id.liked);
        }
    }
}
