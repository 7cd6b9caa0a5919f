/*
 * Shows a list of DialogItem names as single-check rows in a RecyclerView and returns the tapped
 * choice to the hosting Activity as its result. Each bind sets the row text, hides the separator
 * under the last row only, copies the item's checked flag onto the CheckedTextView, and installs a
 * click handler. A click marks the item checked, puts its name and position into a result Intent
 * with RESULT_OK, and finishes the Activity.
 */
package com.ralrerel.iocl.adapter.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.model.DialogItem;

import java.util.List;

public class DialogItemsAdapter extends RecyclerView.Adapter<DialogItemsAdapter.DialogItemsHolder> {
    List<DialogItem> customerTypes;
    int parentCategoryPosition;
    /**
     * Activity that receives the result and is finished when a row is clicked.
     */
    private Activity mActivity;

    public DialogItemsAdapter(Activity activity, List<DialogItem> customerTypes, int parentCategoryPosition) {
        mActivity = activity;
        this.customerTypes = customerTypes;
        this.parentCategoryPosition = parentCategoryPosition;
    }
    @Override
    public DialogItemsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_singlecheck, parent, false);
        return new DialogItemsHolder(view);
    }

    @Override
    public int getItemCount() {
            return customerTypes.size();
    }

    @Override
    public void onBindViewHolder(final DialogItemsHolder holder, final int position) {
        try {
                holder.mCategoryItem.setText(customerTypes.get(position).getItemName());
                // The separator is hidden for the final index only: with 4 items, position 3 hides
                // it and positions 0 to 2 show it. A recycled row needs this reset in both
                // directions.
                if (position == customerTypes.size() - 1) {
                    holder.mSubItemSeparator.setVisibility(View.GONE);
                } else {
                    holder.mSubItemSeparator.setVisibility(View.VISIBLE);
                }
                // Both branches set the check state explicitly because a recycled holder keeps
                // whatever state its previous item left.
                if (customerTypes.get(position).isChecked()) {
                    customerTypes.get(position).setChecked(true);
                    holder.mCategoryItem.setChecked(true);
                } else {
                    customerTypes.get(position).setChecked(false);
                    holder.mCategoryItem.setChecked(false);
                }
                holder.mCategoryItem.setOnClickListener(view -> {
                    holder.mCategoryItem.setChecked(true);
                    customerTypes.get(position).setChecked(true);
                    Intent intent = new Intent();
                    intent.putExtra("selectedChoiceName", customerTypes.get(position).getItemName());
                    // The chosen name and its adapter position travel in the extras
                    // selectedChoiceName and selectedPosition.
                    intent.putExtra("selectedPosition", position);
                    mActivity.setResult(Activity.RESULT_OK, intent);
                    mActivity.finish();
                });
        } catch (Exception ex) {
        }
    }

    class DialogItemsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item_singlecheck_artist_name)
        public CheckedTextView mCategoryItem;
        @BindView(R.id.sub_separator)
        public View mSubItemSeparator;
        public final View mView;
        public DialogItemsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }
    }
}
