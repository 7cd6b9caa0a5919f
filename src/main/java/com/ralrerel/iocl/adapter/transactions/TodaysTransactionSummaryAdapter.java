/*
 * Shows a list of transactions as RecyclerView rows, one row per list element. onCreateViewHolder
 * inflates the row layout, and the ViewHolder binds its views and records the amount text's
 * starting colors. onBindViewHolder then fills the row from the transaction at that position. It
 * hides each labelled section whose value is an empty string and colors the amount by transaction
 * type. The list is held by reference, so changes made to it appear only after the adapter is
 * notified.
 */
package com.ralrerel.iocl.adapter.transactions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.model.transactions.TransactionList;

import java.util.ArrayList;

public class TodaysTransactionSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows to display. Every string getter used while binding must return non-null, because each
     * result is called with equalsIgnoreCase or toLowerCase directly.
     */
    private ArrayList<TransactionList> transactionList;
    /**
     * Source of the resource strings and colors used while binding.
     */
    private Context mContext;

    public TodaysTransactionSummaryAdapter(Context mContext, ArrayList<TransactionList> transactionList) {
        this.mContext = mContext;
        this.transactionList = transactionList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder itemHolder = (ViewHolder) holder;

        itemHolder.mTransactionTypeTV.setText(transactionList.get(position).getTxnType());

        // An empty amount hides the whole amount section. For example, type "Loyalty Award" with
        // amount "25" shows "25", a space, then the points string. Other types show the Rs string,
        // a space, then the amount.
        if (!transactionList.get(position).getTransactionAmount().equalsIgnoreCase("")) {
            itemHolder.mAmountRL.setVisibility(View.VISIBLE);
            if (transactionList.get(position).getTxnType().toLowerCase().equalsIgnoreCase("Loyalty Redeem".toLowerCase()) ||
                    transactionList.get(position).getTxnType().toLowerCase().equalsIgnoreCase("Loyalty Award".toLowerCase())) {
                itemHolder.mAmountTV.setText(transactionList.get(position).getTransactionAmount() + " " + mContext.getResources().getString(R.string.points));
            } else {
                itemHolder.mAmountTV.setText(mContext.getResources().getString(R.string.Rs) + " " + transactionList.get(position).getTransactionAmount());
            }
        } else {
            itemHolder.mAmountRL.setVisibility(View.GONE);
        }

        // Picks the amount color from the first matching group, compared case-insensitively.
        // Authorisations, CCMS reloads and security deposits get red_orange; sales, redemptions
        // and reversals get red_idle; cash reloads, recharges and loyalty awards get green. For
        // example, "Loyalty Redeem" falls into the second group. The color is set even when the
        // amount section is hidden.
        if (transactionList.get(position).getTxnType().equalsIgnoreCase("ccms sale auth") ||
                transactionList.get(position).getTxnType().equalsIgnoreCase("CCMS Reload") ||
                transactionList.get(position).getTxnType().equalsIgnoreCase("Telematics Security Deposit")) {
            itemHolder.mAmountTV.setTextColor(mContext.getResources().getColor(R.color.red_orange));
        } else if (transactionList.get(position).getTxnType().equalsIgnoreCase("ccms sale") ||
                transactionList.get(position).getTxnType().equalsIgnoreCase("Cash Sale") ||
                transactionList.get(position).getTxnType().equalsIgnoreCase("Credit Sale") ||
                transactionList.get(position).getTxnType().equalsIgnoreCase("CCMS Sale Completion") ||
                transactionList.get(position).getTxnType().equalsIgnoreCase("Loyalty Redeem") ||
                transactionList.get(position).getTxnType().equalsIgnoreCase("Recharge Reverse") ||
                transactionList.get(position).getTxnType().equalsIgnoreCase("sale") ||
                transactionList.get(position).getTxnType().equalsIgnoreCase("reverse reload")) {
            itemHolder.mAmountTV.setTextColor(mContext.getResources().getColor(R.color.red_idle));
        } else if (transactionList.get(position).getTxnType().equalsIgnoreCase("Cash Reload") ||
                transactionList.get(position).getTxnType().equalsIgnoreCase("CCMS Recharge") ||
                transactionList.get(position).getTxnType().equalsIgnoreCase("Loyalty Award")) {
            itemHolder.mAmountTV.setTextColor(mContext.getResources().getColor(R.color.green_color));
        } else {
            // Any other type gets the colors captured when the holder was created, so a recycled
            // row does not keep a color from its previous transaction.
            itemHolder.mAmountTV.setTextColor(itemHolder.mDefaultAmountColors);
        }

        // Vehicle, card and date each follow the same rule: an empty string hides the section,
        // anything else shows it with the value. Both branches set visibility because recycled
        // rows keep their old state.
        if (!transactionList.get(position).getVehicleNumber().equalsIgnoreCase("")) {
            itemHolder.mVehicleNumRL.setVisibility(View.VISIBLE);
            itemHolder.mVhicleNumTV.setText(transactionList.get(position).getVehicleNumber());
        } else {
            itemHolder.mVehicleNumRL.setVisibility(View.GONE);
        }

        if (!transactionList.get(position).getCardPAN().equalsIgnoreCase("")) {
            itemHolder.mCardPANRL.setVisibility(View.VISIBLE);
            itemHolder.mCardPANTV.setText(transactionList.get(position).getCardPAN());
        } else {
            itemHolder.mCardPANRL.setVisibility(View.GONE);
        }

        if (!transactionList.get(position).getTransactionDate().equalsIgnoreCase("")) {
            itemHolder.mDateRL.setVisibility(View.VISIBLE);
            // Every '-' in the date text is shown as '/'.
            itemHolder.mDateTV.setText(transactionList.get(position).getTransactionDate().replace("-", "/"));
        } else {
            itemHolder.mDateRL.setVisibility(View.GONE);
        }


        // Merchant and location appear only for sale, reload and tracking types. An exact "Reload"
        // matches here, but "CCMS Reload" and "Cash Reload" do not. For every other type both
        // sections are hidden whatever their values.
        if (transactionList.get(position).getTxnType().toLowerCase().equalsIgnoreCase("ccms sale".toLowerCase()) ||
                transactionList.get(position).getTxnType().toLowerCase().equalsIgnoreCase("Credit Sale".toLowerCase()) ||
                transactionList.get(position).getTxnType().toLowerCase().equalsIgnoreCase("ccms sale auth".toLowerCase()) ||
                transactionList.get(position).getTxnType().toLowerCase().equalsIgnoreCase("CCMS Sale Completion".toLowerCase()) ||
                transactionList.get(position).getTxnType().toLowerCase().equalsIgnoreCase("sale".toLowerCase()) ||
                transactionList.get(position).getTxnType().toLowerCase().equalsIgnoreCase("Reload".toLowerCase()) ||
                transactionList.get(position).getTxnType().toLowerCase().equalsIgnoreCase("Tracking".toLowerCase())) {

            if (!transactionList.get(position).getMerchantName().equalsIgnoreCase("")) {
                itemHolder.mMerchantNameRL.setVisibility(View.VISIBLE);
                itemHolder.mMerchantNameTV.setText(transactionList.get(position).getMerchantName());
            } else {
                itemHolder.mMerchantNameRL.setVisibility(View.GONE);
            }
            if (!transactionList.get(position).getLocation().equalsIgnoreCase("")) {
                itemHolder.mLocationRL.setVisibility(View.VISIBLE);
                itemHolder.mLocationTV.setText(transactionList.get(position).getLocation());
            } else {
                itemHolder.mLocationRL.setVisibility(View.GONE);
            }
        } else {
            itemHolder.mLocationRL.setVisibility(View.GONE);
            itemHolder.mMerchantNameRL.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One row per list element.
        return transactionList.size();
    }

    /**
     * Holds the row's text views and the layouts that wrap them. The layouts are what get shown or
     * hidden.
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

        @BindView(R.id.merchantNameRL)
        RelativeLayout mMerchantNameRL;

        @BindView(R.id.locationRL)
        RelativeLayout mLocationRL;

        /**
         * Amount text colors as inflated from the layout, used to reset rows whose type has no
         * color rule.
         */
        final ColorStateList mDefaultAmountColors;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before mAmountTV is read on the next line, or that field is still null.
            ButterKnife.bind(this, itemView);
            mDefaultAmountColors = mAmountTV.getTextColors();
        }
    }


}
