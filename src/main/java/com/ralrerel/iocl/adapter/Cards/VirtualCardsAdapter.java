/*
 * Lists card records in a RecyclerView, showing each card's number and mobile number in the shared
 * cards_adapter_item row with a liked or not-liked icon. Tapping the icon area flips the record's
 * favourite flag, records the change through the virtual favourites methods of Utils, reports the
 * position with ADD_TAG or REMOVE_TAG to the application notifier, and rebinds every row. A tap
 * elsewhere on the row passes the record to VirtualCardsFragment.clickSlideUp. At most 20 rows are
 * shown, with a search hint on the 20th when the list is that long.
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
import com.ralrerel.iocl.fragments.cards.VirtualCardsFragment;
import com.ralrerel.iocl.model.Cards.CustCardInfoList;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.Utils;

import java.util.List;

public class VirtualCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reference to the caller's list, set by the constructor or updateList and read on every count
     * and bind.
     */
    private List<CustCardInfoList> custCardInfoList;
    private Context context;
    /**
     * When true, the last list index is treated as a LOADING row; it starts false.
     */
    private boolean isLoadingAdded = false;
    /**
     * Type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    VirtualCardsFragment virtualCardsFragment;

    public VirtualCardsAdapter(Context context, List<CustCardInfoList> custCardInfoList, VirtualCardsFragment virtualCardsFragment) {
        this.context = context;
        this.custCardInfoList = custCardInfoList;
        this.virtualCardsFragment = virtualCardsFragment;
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
                // The progress row gets a bare LoadingVH with nothing to bind.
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
        // Read before the type switch, so position must be a valid list index for every row type.
        final CustCardInfoList model = custCardInfoList.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                DataHolderView holderView = (DataHolderView) holder;
                // Both icons are reset on each bind because a recycled holder keeps the visibility
                // its last record gave it.
                if (model.isFavourites()){
                    holderView.dislikedImage.setVisibility(View.GONE);
                    holderView.likedImageView.setVisibility(View.VISIBLE);
                } else {
                    holderView.dislikedImage.setVisibility(View.VISIBLE);
                    holderView.likedImageView.setVisibility(View.GONE);
                }
                holderView.mCardNumber.setText(model.getCardNumber());
                // The middle text view shows the mobile number here rather than a vehicle number.
                holderView.mMobileVehicleNumber.setText(model.getMobileNo());

                // Uses the position and record captured at this bind; the closing
                // notifyDataSetChanged rebinds all rows, replacing these listeners.
                holderView.like_dislike_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model.isFavourites()){
                            custCardInfoList.get(position).setFavourites(false);
                            Utils.removeVirtualFavouritesInList(model);
                            // A failing notifier is ignored, so the local flag and the Utils list
                            // stay changed and the redraw still runs.
                            try {
                                IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(position, Constant.REMOVE_TAG);
                            } catch (Exception e) {
                                // notifier failures are ignored
                            }
                        }else {
                            custCardInfoList.get(position).setFavourites(true);
                            Utils.addVirtualFavouritesInList(model);
                            try {
                                IOCLXtraPowerApplication.getInstance().notifyAddRemoveFavouritesNotifier(position, Constant.ADD_TAG);
                            } catch (Exception e) {
                                // notifier failures are ignored
                            }
                        }
                        notifyDataSetChanged();
                    }
                });

                // the search hint is shown on the last visible row when the list is capped at 20
                if (custCardInfoList.size() >= 20) {
                    // Example: 30 records give 20 rows and only position 19 shows the hint;
                    // exactly 20 records also show it on position 19; 15 records hide it on all
                    // rows.
                    if (position == 19) {
                        holderView.search_details_txt.setVisibility(View.VISIBLE);
                        holderView.search_details_txt.setText("");
                    } else {
                        holderView.search_details_txt.setVisibility(View.GONE);
                    }
                } else {
                    holderView.search_details_txt.setVisibility(View.GONE);
                }
                // Bound to the whole row; the icon area's own listener handles taps on it, so
                // those do not open the slide-up.
                holderView.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        virtualCardsFragment.clickSlideUp(model);
                    }
                });
                break;

            case LOADING:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return (position == custCardInfoList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    @Override
    public int getItemCount() {
        // Null yields 0, 26 records yield 20, 8 records yield 8, so positions above 19 are never
        // bound.
        if (this.custCardInfoList != null && this.custCardInfoList.size() > 20) {
            return 20;
        } else {
            return custCardInfoList == null ? 0 : custCardInfoList.size();
        }
    }

    /**
     * Stores the new reference without copying and rebinds everything; a null list shows no rows.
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
