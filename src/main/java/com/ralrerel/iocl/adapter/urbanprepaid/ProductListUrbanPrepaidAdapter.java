/*
 * Shows a product list as single-choice radio buttons and reports each choice to a listener.
 * onBindViewHolder checks the button whose position equals lastSelectedPosition, so the first
 * product starts checked. A click unmarks every item, marks the clicked one, unchecks the
 * previously clicked button and records the new position. It then calls onSelect and rebinds all
 * rows, so only the chosen row stays checked.
 */
package com.ralrerel.iocl.adapter.urbanprepaid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.fragments.urbanprepaid.AddFuelFragment;
import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.Rsp;
import com.ralrerel.iocl.model.urbanprepaid.merchantinfo.RspDetailsItem;

import java.util.List;

public class ProductListUrbanPrepaidAdapter extends RecyclerView.Adapter<ProductListUrbanPrepaidAdapter.MyViewHolder> {

    private OnViewClickListener onViewClickListener;
    private List<RspDetailsItem> commonFindByDataList;
    private Context mContext;
    private Rsp rsp;
    /**
     * Button clicked last. Its holder may since have been rebound to another row, so the next
     * click unchecks it explicitly.
     */
    private RadioButton selectedRadioButton;

    /**
     * Position whose button is checked; starting at 0 preselects the first product.
     */
    private int lastSelectedPosition = 0;

    /**
     * The fragment passed in is kept as the selection listener.
     */
    public ProductListUrbanPrepaidAdapter(Context mContext, List<RspDetailsItem> commonFindByDataList, AddFuelFragment onViewClickListener) {
        this.commonFindByDataList = commonFindByDataList;
        this.mContext = mContext;
        this.onViewClickListener=onViewClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_products, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            holder.rbPetrol.setText(commonFindByDataList.get(position).getProductName());

        // A value of -1 makes the first row bound afterwards set it to -2. That bind checks only
        // position 0, and later binds match no position.
        if (lastSelectedPosition == -1) {
            lastSelectedPosition = -2;
            if (position == 0) {
                holder.rbPetrol.setChecked(true);

            } else {
                holder.rbPetrol.setChecked(false);
            }
        }else{

            if (lastSelectedPosition == position) {
                holder.rbPetrol.setChecked(true);
            } else {
                holder.rbPetrol.setChecked(false);
            }
        }
        // The lambda captures the position from bind time. notifyDataSetChanged at the end rebinds
        // every row, so captured positions and check states stay in step with
        // lastSelectedPosition.
        holder.rbPetrol.setOnClickListener(view -> {
                // The item flags are cleared and set before the listener runs, so onSelect sees
                // exactly one checked item.
                for(RspDetailsItem item : commonFindByDataList){
                    item.setChecked(false);
                }
                commonFindByDataList.get(position).setChecked(true);

            if (selectedRadioButton != null) {
                if (!view.equals(selectedRadioButton)){
                    selectedRadioButton.setChecked(false);
                }
            }
            selectedRadioButton = (RadioButton) view;
            selectedRadioButton.setChecked(true);
            selectedRadioButton.isSelected();
            lastSelectedPosition = position;
            onViewClickListener.onSelect(position, commonFindByDataList.get(position));
            notifyDataSetChanged();

        });
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return commonFindByDataList.size();
    }

    /**
     * Receives the clicked position and its item.
     */
    public interface OnViewClickListener {
        void onSelect(int position, RspDetailsItem commonFindByData);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RadioButton rbPetrol;

        public MyViewHolder(View view) {
            super(view);
            // Each row's only bound view is this radio button.
            rbPetrol = view.findViewById(R.id.rbPetrol);

        }
    }

}
