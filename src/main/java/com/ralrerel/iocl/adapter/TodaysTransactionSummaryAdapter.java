package com.ralrerel.iocl.adapter;

import android.content.Context;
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

    private Context mContext;
    private ArrayList<TransactionList> transactionList;

    public TodaysTransactionSummaryAdapter(Context mContext, ArrayList<TransactionList> transactionList) {

        this.mContext = mContext;
        this.transactionList = transactionList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.mTransactionTypeTV.setText(transactionList.get(position).getTxnType());

        // Each section sets both VISIBLE and GONE, so a recycled row never keeps the visibility
        // left by a previous item. Example: amount "250" shows the R.string.Rs text, a space, then
        // "250".
        if(!transactionList.get(position).getTransactionAmount().equalsIgnoreCase("")) {
            viewHolder.mAmountRL.setVisibility(View.VISIBLE);
            viewHolder.mAmountTV.setText(mContext.getResources().getString(R.string.Rs) +" "+ transactionList.get(position).getTransactionAmount());
        }
        else
        {
            viewHolder.mAmountRL.setVisibility(View.GONE);
        }

        // The amount colour follows the vehicle number: red_idle when one is present, green_color
        // when it is empty. The colour is set even when the amount section is hidden.
        if(!transactionList.get(position).getVehicleNumber().equalsIgnoreCase("")) {
            viewHolder.mVehicleNumRL.setVisibility(View.VISIBLE);
            viewHolder.mVhicleNumTV.setText(transactionList.get(position).getVehicleNumber());
            viewHolder.mAmountTV.setTextColor(mContext.getResources().getColor(R.color.red_idle));

        }
        else
        {
            viewHolder.mAmountTV.setTextColor(mContext.getResources().getColor(R.color.green_color));
            viewHolder.mVehicleNumRL.setVisibility(View.GONE);
        }

        // An empty card PAN hides its whole section, label included, rather than showing a blank
        // value.
        if(!transactionList.get(position).getCardPAN().equalsIgnoreCase("")) {
            viewHolder.mCardPANRL.setVisibility(View.VISIBLE);
            viewHolder.mCardPANTV.setText(transactionList.get(position).getCardPAN());
        }
        else
        {
            viewHolder.mCardPANRL.setVisibility(View.GONE);
        }

        if(!transactionList.get(position).getTransactionDate().equalsIgnoreCase("")) {
            viewHolder.mDateRL.setVisibility(View.VISIBLE);
            viewHolder.mDateTV.setText(transactionList.get(position).getTransactionDate());
        }
        else
        {
            viewHolder.mDateRL.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return transactionList.size();
    }

    /**
     * Holds the ButterKnife-bound row views. Each optional section pairs a TextView with the
     * RelativeLayout that is shown or hidden as a unit.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder{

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
        @BindView(R.id.amountRL)
        RelativeLayout mAmountRL;
        @BindView(R.id.vehicleNumRL)
        RelativeLayout mVehicleNumRL;
        @BindView(R.id.cardPANRL)
        RelativeLayout mCardPANRL;
        @BindView(R.id.dateRL)
        RelativeLayout mDateRL;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);

        }


    }
}
