/*
 * Binds a list of card records to RecyclerView rows, showing each card's number and vehicle number
 * with a liked or not-liked icon. Rows are inflated from cards_adapter_item, and the item_progress
 * type is chosen only for the last list index while isLoadingAdded is true. Tapping the icon area
 * flips the record's favourite flag, updates the shared favourites through Utils, reports the
 * position with ADD_TAG or REMOVE_TAG to the application notifier, then rebinds every row. Tapping
 * the linearll area hands the record to ManageCardsFragment.clickSlideUp, and at most 20 rows are
 * shown.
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
import com.ralrerel.iocl.fragments.cards.ManageCardsFragment;
import com.ralrerel.iocl.model.Cards.CustCardInfoList;
import com.ralrerel.iocl.utils.Constant;
import com.ralrerel.iocl.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the list given to the constructor or updateList; the reference is kept, not copied, so
     * the caller's later edits appear after the next notify call.
     */
    private List<CustCardInfoList> custCardInfoList = new ArrayList<>();
    private Context context;
    /**
     * Only when true is the last list index given the LOADING type; it starts false.
     */
    private boolean isLoadingAdded = false;

    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private ManageCardsFragment manageCardsFragment;

    public CardsAdapter(Context context, List<CustCardInfoList> custCardInfoList, ManageCardsFragment manageCardsFragment) {
        this.context = context;
        this.custCardInfoList = custCardInfoList;
        this.manageCardsFragment = manageCardsFragment;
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
        // Inflated with attachToRoot false so the RecyclerView itself adds the row to the parent.
        View v1 = inflater.inflate(R.layout.cards_adapter_item, parent, false);
        viewHolder = new DataHolderView(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The record is fetched before the type check, so position must be a valid list index even
        // for a progress row.
        final CustCardInfoList model = custCardInfoList.get(position);
        switch (getItemViewType(position)) {
            case ITEM:
                DataHolderView holderView = (DataHolderView) holder;
                // Both icons are set on every bind because holders are recycled and would
                // otherwise keep the icon of their previous record.
                if (model.isFavourites()){
                    holderView.dislikedImage.setVisibility(View.GONE);
                    holderView.likedImageView.setVisibility(View.VISIBLE);
                } else {
                    holderView.dislikedImage.setVisibility(View.VISIBLE);
                    holderView.likedImageView.setVisibility(View.GONE);
                }
                holderView.mCardNumber.setText(model.getCardNumber());
                holderView.mMobileVehicleNumber.setText(model.getVehicleNumber());

                // The listener captures this bind's position and record; the click ends with
                // notifyDataSetChanged, so every row is rebound and gets fresh listeners.
                holderView.like_dislike_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model.isFavourites()){
                            custCardInfoList.get(position).setFavourites(false);
                            Utils.removeFavouritesInList(model);
                            // Any notifier exception is swallowed, so the flag change and the
                            // Utils update stand and the redraw below still runs.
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
                // the search hint is shown on the last visible row when the list is capped at 20
                if (custCardInfoList.size() >= 20) {
                    // Example: with 25 cards getItemCount returns 20, positions 0 to 19 are bound,
                    // and only position 19 shows the hint; with 19 cards it stays hidden on every
                    // row. The GONE branches reset recycled holders.
                    if (position == 19) {
                        holderView.search_details_txt.setVisibility(View.VISIBLE);
                    } else {
                        holderView.search_details_txt.setVisibility(View.GONE);
                    }
                } else {
                    holderView.search_details_txt.setVisibility(View.GONE);
                }
                // Only the linearll area opens the slide-up; the icon area keeps its own listener
                // set above.
                holderView.linearll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        manageCardsFragment.clickSlideUp(model);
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
        // Caps the row count: a null list gives 0, 35 cards give 20, 12 cards give 12, so records
        // past index 19 are never bound.
        if (this.custCardInfoList != null && this.custCardInfoList.size() > 20) {
            return 20;
        } else {
            return custCardInfoList == null ? 0 : custCardInfoList.size();
        }
    }

    /**
     * Swaps in the new list reference and rebinds all rows; passing null makes the count 0.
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
        private LinearLayout like_dislike_layout, linearll;
        private ImageView dislikedImage, likedImageView;

        public DataHolderView(@NonNull View itemView) {
            super(itemView);
            mCardNumber = itemView.findViewById(R.id.card_number);
            mMobileVehicleNumber = itemView.findViewById(R.id.mobile_vehicle_no);
            search_details_txt = itemView.findViewById(R.id.search_details_txt);
            like_dislike_layout = itemView.findViewById(R.id.like_dislike_layout);
            dislikedImage = itemView.findViewById(R.id.disLiked);
            likedImageView = itemView.findViewById(R.id.liked);
            linearll = itemView.findViewById(R.id.linearll);
        }
    }
}
