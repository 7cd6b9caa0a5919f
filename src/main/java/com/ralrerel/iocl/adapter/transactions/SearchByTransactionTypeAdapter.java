/*
 * Fills one row per TransactionList entry with type, amount, vehicle number, card PAN, date,
 * merchant name and location. The amount, vehicle, card and date containers are hidden when their
 * value is an empty string. onCreateViewHolder inflates the row, and ViewHolder binds its views
 * through ButterKnife and saves the amount text's original colours. onBindViewHolder then sets
 * text, visibility and amount colour for the entry at that position. Because a holder is reused
 * across rows, each visibility and colour decision is set both ways. The last row also shows a
 * back button that calls SearchTransactionFragment.performBackAction.
 */
package com.ralrerel.iocl.adapter.transactions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.fragments.transactions.SearchTransactionFragment;
import com.ralrerel.iocl.model.transactions.TransactionList;

import java.util.ArrayList;

public class SearchByTransactionTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<TransactionList> transactionList;
    private SearchTransactionFragment searchTransactionFragment;

    /**
     * Keeps the caller's list itself. mContext supplies strings and colours, and the fragment
     * receives the back-button tap.
     */
    public SearchByTransactionTypeAdapter(Context context, ArrayList<TransactionList> transactionList, SearchTransactionFragment searchTransactionFragment) {
        mContext = context;
        this.transactionList = transactionList;
        this.searchTransactionFragment = searchTransactionFragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_transaction_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Every getter read below must return non-null: an empty string means the value is absent,
        // and null would throw NullPointerException.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTransactionTypeTV.setText(transactionList.get(position).getTxnType());

        if (!transactionList.get(position).getTransactionAmount().equalsIgnoreCase("")) {
            viewHolder.mAmountRL.setVisibility(View.VISIBLE);

            // Loyalty Redeem and Loyalty Award put the points string after the number, so "120"
            // reads as 120 then points. Every other type puts the Rs string first, then 120.
            if (transactionList.get(position).getTxnType().toLowerCase().equalsIgnoreCase("Loyalty Redeem".toLowerCase()) ||
                    transactionList.get(position).getTxnType().toLowerCase().equalsIgnoreCase("Loyalty Award".toLowerCase())) {
                viewHolder.mAmountTV.setText(transactionList.get(position).getTransactionAmount() + " " + mContext.getResources().getString(R.string.points));
            } else {
                viewHolder.mAmountTV.setText(mContext.getResources().getString(R.string.Rs) + " " + transactionList.get(position).getTransactionAmount());
            }
        } else {
            viewHolder.mAmountRL.setVisibility(View.GONE);
        }

        // The amount colour depends on exact type names, ignoring case: red_orange for auth and
        // deposit types, red_idle for sales and reversals, green_color for reloads, recharges and
        // awards. A type in none of these lists gets the layout's own colour back, so the holder
        // does not keep the colour from the row it showed before.
        if (transactionList.get(position).getTxnType().equalsIgnoreCase("ccms sale auth") ||
                transactionList.get(position).getTxnType().equalsIgnoreCase("CCMS Reload") ||
                transactionList.get(position).getTxnType().equalsIgnoreCase("Telematics Security Deposit")) {
            viewHolder.mAmountTV.setTextColor(mContext.getResources().getColor(R.color.red_orange));
        } else if (transactionList.get(position).getTxnType().equalsIgnoreCase("ccms sale") ||
                transactionList.get(position).getTxnType().equalsIgnoreCase("Cash Sale") ||
                transactionList.get(position).getTxnType().equalsIgnoreCase("Credit Sale") ||
                transactionList.get(position).getTxnType().equalsIgnoreCase("CCMS Sale Completion") ||
                transactionList.get(position).getTxnType().equalsIgnoreCase("Loyalty Redeem") ||
                transactionList.get(position).getTxnType().equalsIgnoreCase("Recharge Reverse") ||
                transactionList.get(position).getTxnType().equalsIgnoreCase("sale") || transactionList.get(position).getTxnType().equalsIgnoreCase("reverse reload")) {
            viewHolder.mAmountTV.setTextColor(mContext.getResources().getColor(R.color.red_idle));
        } else {
            if (transactionList.get(position).getTxnType().equalsIgnoreCase("Cash Reload") ||
                    transactionList.get(position).getTxnType().equalsIgnoreCase("CCMS Recharge") ||
                    transactionList.get(position).getTxnType().equalsIgnoreCase("Loyalty Award")) {
                viewHolder.mAmountTV.setTextColor(mContext.getResources().getColor(R.color.green_color));
            } else {
                viewHolder.mAmountTV.setTextColor(viewHolder.mDefaultAmountColors);
            }
        }

        // Vehicle number, card PAN and date follow the amount's rule: an empty value hides the
        // whole container rather than leaving a blank line.
        if (!transactionList.get(position).getVehicleNumber().equalsIgnoreCase("")) {
            viewHolder.mVehicleNumRL.setVisibility(View.VISIBLE);
            viewHolder.mVhicleNumTV.setText(transactionList.get(position).getVehicleNumber());
        } else {
            viewHolder.mVehicleNumRL.setVisibility(View.GONE);
        }

        if (!transactionList.get(position).getCardPAN().equalsIgnoreCase("")) {
            viewHolder.mCardPANRL.setVisibility(View.VISIBLE);
            viewHolder.mCardPANTV.setText(transactionList.get(position).getCardPAN());
        } else {
            viewHolder.mCardPANRL.setVisibility(View.GONE);
        }

        if (!transactionList.get(position).getTransactionDate().equalsIgnoreCase("")) {
            viewHolder.mDateRL.setVisibility(View.VISIBLE);
            // Every "-" becomes "/", so a value shaped like dd-MM-yyyy displays as dd/MM/yyyy;
            // other separators are left as they are.
            viewHolder.mDateTV.setText(transactionList.get(position).getTransactionDate().replace("-", "/"));

        } else {
            viewHolder.mDateRL.setVisibility(View.GONE);
        }

        // Only the last index shows the back button; with ten entries that is position 9. The else
        // branch stops a holder recycled from the last row from keeping the button visible.
        if (position == transactionList.size() - 1) {
            viewHolder.back_button.setVisibility(View.VISIBLE);
        } else {
            viewHolder.back_button.setVisibility(View.GONE);
        }

        // The listener is attached on every row, even where the button is hidden.
        // searchTransactionFragment must be non-null for a tap to work, since the listener calls
        // it directly.
        viewHolder.back_button.setOnClickListener(view -> searchTransactionFragment.performBackAction());


        //If else for RL's of merchant name & Location
        if (transactionList.get(position).getTxnType().toLowerCase().equalsIgnoreCase("ccms sale".toLowerCase()) ||
                transactionList.get(position).getTxnType().toLowerCase().equalsIgnoreCase("Credit Sale".toLowerCase()) ||
                transactionList.get(position).getTxnType().toLowerCase().equalsIgnoreCase("ccms sale auth".toLowerCase()) ||
                transactionList.get(position).getTxnType().toLowerCase().equalsIgnoreCase("CCMS Sale Completion".toLowerCase()) ||
                transactionList.get(position).getTxnType().toLowerCase().equalsIgnoreCase("sale".toLowerCase()) ||
                transactionList.get(position).getTxnType().toLowerCase().equalsIgnoreCase("Reload".toLowerCase()) ||
                transactionList.get(position).getTxnType().toLowerCase().equalsIgnoreCase("Tracking".toLowerCase())) {

            // "Reload" in the list above matches only that exact word, ignoring case. "CCMS
            // Reload" and "Cash Reload" therefore fall to the else branch and never show merchant
            // or location.
            if (!transactionList.get(position).getMerchantName().equalsIgnoreCase("")) {
                viewHolder.mMerchantNameRL.setVisibility(View.VISIBLE);
                viewHolder.mMerchantNameTV.setText(transactionList.get(position).getMerchantName());
            } else {
                viewHolder.mMerchantNameRL.setVisibility(View.GONE);
            }

            if (!transactionList.get(position).getLocation().equalsIgnoreCase("")) {
                viewHolder.mLocationRL.setVisibility(View.VISIBLE);
                viewHolder.mLocationTV.setText(transactionList.get(position).getLocation());
            } else {
                viewHolder.mLocationRL.setVisibility(View.GONE);
            }

        } else {
            // Other types hide both containers whatever their values, so a holder recycled from a
            // sale row drops the old merchant and location.
            viewHolder.mLocationRL.setVisibility(View.GONE);
            viewHolder.mMerchantNameRL.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // transactionList must be non-null; its size is the row count.
        return transactionList.size();
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter instance.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.transactionTypeTV)
        TextView mTransactionTypeTV;

        @BindView(R.id.amountTV)
        TextView mAmountTV;

        @BindView(R.id.vehicleNumTV)
        TextView mVhicleNumTV;

        @BindView(R.id.cardPANTV)
        TextView mCardPANTV;

        @BindView(R.id.dateTV)
        TextView mDateTV;

        @BindView(R.id.merchantNameTV)
        TextView mMerchantNameTV;

        @BindView(R.id.locationTV)
        TextView mLocationTV;

        @BindView(R.id.amountRL)
        RelativeLayout mAmountRL;

        @BindView(R.id.vehicleNumRL)
        RelativeLayout mVehicleNumRL;

        @BindView(R.id.cardPANRL)
        RelativeLayout mCardPANRL;

        @BindView(R.id.dateRL)
        RelativeLayout mDateRL;

        @BindView(R.id.back_button)
        AppCompatButton back_button;

        @BindView(R.id.merchantNameRL)
        RelativeLayout mMerchantNameRL;

        @BindView(R.id.locationRL)
        RelativeLayout mLocationRL;

        /**
         * Captured once per holder, before any binding changes the colour, so transaction types
         * outside the colour lists can restore the layout's amount colour.
         */
        final ColorStateList mDefaultAmountColors;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This must come after ButterKnife.bind, which is what assigns mAmountTV.
            mDefaultAmountColors = mAmountTV.getTextColors();
        }
    }
}
