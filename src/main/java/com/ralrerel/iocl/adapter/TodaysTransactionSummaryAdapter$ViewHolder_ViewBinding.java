package com.ralrerel.iocl.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class TodaysTransactionSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TodaysTransactionSummaryAdapter.ViewHolder target;

  public TodaysTransactionSummaryAdapter$ViewHolder_ViewBinding(
      TodaysTransactionSummaryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing ID or a view of the wrong class makes the constructor
    // throw, so the transaction row layout must define all nine IDs.
    target.mTransactionTypeTV = Utils.findRequiredViewAsType(source, R.id.transactionTypeTV, "field 'mTransactionTypeTV'", TextView.class);
    target.mAmountTV = Utils.findRequiredViewAsType(source, R.id.amountTV, "field 'mAmountTV'", TextView.class);
    target.mVhicleNumTV = Utils.findRequiredViewAsType(source, R.id.vehicleNumTV, "field 'mVhicleNumTV'", TextView.class);
    target.mCardPANTV = Utils.findRequiredViewAsType(source, R.id.cardPANTV, "field 'mCardPANTV'", TextView.class);
    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'mDateTV'", TextView.class);
    target.mAmountRL = Utils.findRequiredViewAsType(source, R.id.amountRL, "field 'mAmountRL'", RelativeLayout.class);
    target.mVehicleNumRL = Utils.findRequiredViewAsType(source, R.id.vehicleNumRL, "field 'mVehicleNumRL'", RelativeLayout.class);
    target.mCardPANRL = Utils.findRequiredViewAsType(source, R.id.cardPANRL, "field 'mCardPANRL'", RelativeLayout.class);
    target.mDateRL = Utils.findRequiredViewAsType(source, R.id.dateRL, "field 'mDateRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TodaysTransactionSummaryAdapter.ViewHolder target = this.target;
    // Guards against a second unbind. The first call sets target to null, so a repeat throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTransactionTypeTV = null;
    target.mAmountTV = null;
    target.mVhicleNumTV = null;
    target.mCardPANTV = null;
    target.mDateTV = null;
    target.mAmountRL = null;
    target.mVehicleNumRL = null;
    target.mCardPANRL = null;
    target.mDateRL = null;
  }
}
