/*
 * Shows the gift products of one category as RecyclerView rows with name, points and a
 * Glide-loaded image, and hands the whole tapped ProductCategoryItem to the
 * GiftCategorytemsFragment given at construction. Each bind reads the item at its position and
 * writes the name, or an empty string, then writes the points line. It loads the image path with a
 * fade-in, or clears the image for a null path, and replaces the row's click listener.
 */
package com.ralrerel.iocl.adapter.redeem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.fragments.redeem.GiftCategorytemsFragment;
import com.ralrerel.iocl.model.redeem.ProductCategoryItem;

import java.util.List;

public class GiftCategoryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder is never asked for a position.
     */
    private List<ProductCategoryItem> productCategoryItemList;
    private GiftCategorytemsFragment giftCategorytemsFragment;
    public GiftCategoryItemAdapter(Context context,List<ProductCategoryItem> productList,GiftCategorytemsFragment giftCategorytemsFragment) {
        this.mContext = context;
        this.productCategoryItemList = productList;
        this.giftCategorytemsFragment = giftCategorytemsFragment;

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only one view type exists, so onBindViewHolder casts every holder to DataHolderView.
        return getViewHolder(parent, inflater);
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.gift_category_items_adapter, parent, false);
        viewHolder = new DataHolderView(v1);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ProductCategoryItem results = productCategoryItemList.get(position);
        final DataHolderView itemController = (DataHolderView) holder;
        try {

            // Null and empty names both give empty text, so a recycled row drops the earlier
            // product's name.
            if(results.getProductName()!= null && !results.getProductName().equalsIgnoreCase("")) {
                itemController.mGiftCategoryItemName.setText(results.getProductName());
            } else {
                itemController.mGiftCategoryItemName.setText("");
            }

            // The label comes from the Points string resource, followed by a colon and the item's
            // points; if the resource reads Points and the item has 250, the row shows Points:
            // 250.
            itemController.mGiftCategoryItemPoints.setText(mContext.getResources().getString(R.string.Points) + ": "+results.getProductPoints());

            // A null path starts no image load and clears the image view.
            if (results.getProductImagePath() != null) {
                // Loading into the holder's ImageView lets Glide drop any request still running
                // for the view's earlier item.
                Glide.with(mContext).load(results.getProductImagePath())
                        .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                        .apply(new RequestOptions().dontAnimate())
                        .into(itemController.mGiftCategoryItemImage);
            } else {
                Glide.with(mContext).clear(itemController.mGiftCategoryItemImage);
                itemController.mGiftCategoryItemImage.setImageDrawable(null);
            }
            // The listener captures this bind's item, so a tap passes the product the row now
            // shows rather than the one the recycled row showed before.
            itemController.itemView.setOnClickListener(view -> {

                giftCategorytemsFragment.clickCategoryItem(results);
            });

        } catch (Exception ex) {

        }
    }


    @Override
    public int getItemCount() {
        return productCategoryItemList == null ? 0 : productCategoryItemList.size();
    }

    protected class DataHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.gift_category_item_image)
        ImageView mGiftCategoryItemImage;
        @BindView(R.id.gift_category_item_Name)
        TextView mGiftCategoryItemName;
        @BindView(R.id.gift_category_item_points)
        TextView mGiftCategoryItemPoints;


        public DataHolderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


    }
}
