/*
 * Shows gift product categories as RecyclerView rows with a name and a Glide-loaded image, and
 * passes a tapped category's id and name to the GifttemsFragment given at construction. Each bind
 * reads the ProductCategory at its position and writes the name, or an empty string. It then loads
 * the image path with a fade-in, or clears the image when the path is null, and replaces the row's
 * click listener.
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
import com.ralrerel.iocl.fragments.redeem.GifttemsFragment;
import com.ralrerel.iocl.model.redeem.ProductCategory;

import java.util.List;

public class GiftCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The list is read by position in onBindViewHolder. It may be null, in which case getItemCount
     * reports 0 and nothing is bound.
     */
    private List<ProductCategory> productCategorysList;
    private GifttemsFragment gifttemsFragment;
    public GiftCategoryAdapter(Context context,List<ProductCategory> productList,GifttemsFragment gifttemsFragment) {
        this.mContext = context;
        this.productCategorysList = productList;
        this.gifttemsFragment = gifttemsFragment;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // There is one view type, so every holder is a DataHolderView that onBindViewHolder can
        // cast without checking.
        return getViewHolder(parent, inflater);
    }
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.gift_category_adapter, parent, false);
        viewHolder = new DataHolderView(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ProductCategory results = productCategorysList.get(position);
        final DataHolderView itemController = (DataHolderView) holder;
        try {

            // Null and empty names both end up as empty text, so a recycled row never keeps an
            // earlier category's name.
            if(results.getProductCategoryName()!= null && !results.getProductCategoryName().equalsIgnoreCase("")) {
                itemController.mGiftCategoryName.setText(results.getProductCategoryName());
            } else {
                itemController.mGiftCategoryName.setText("");
            }

            // A null path starts no image load and clears the image view, so a recycled row does
            // not show the previous category's image.
            if (results.getProductCategoryImagePath() != null ) {
                // The load targets the holder's ImageView, so Glide replaces any request still
                // running for the view's previous category.
                Glide.with(mContext).load(results.getProductCategoryImagePath())
                        .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                        .apply(new RequestOptions().dontAnimate())
                        .into(itemController.mGiftCategoryImage);
            } else {
                Glide.with(mContext).clear(itemController.mGiftCategoryImage);
                itemController.mGiftCategoryImage.setImageDrawable(null);
            }

            // The listener captures this bind's ProductCategory, so a tap reports the category the
            // row shows now. Setting it on each bind replaces the recycled row's old listener.
            itemController.itemView.setOnClickListener(view -> {


                gifttemsFragment.clickCategory(results.getProductCategoryId(),results.getProductCategoryName());
            });

        } catch (Exception ex) {

        }
    }

    @Override
    public int getItemCount() {
        return productCategorysList == null ? 0 : productCategorysList.size();
    }

    protected class DataHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.gift_image)
        ImageView mGiftCategoryImage;
        @BindView(R.id.gift_text)
        TextView mGiftCategoryName;


        public DataHolderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


    }
}
