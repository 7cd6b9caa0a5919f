/*
 * Binds each view field of the transaction row holder to its view in the inflated row by resource
 * id, and clears those fields again on unbind. The constructor fills the holder's thirteen text
 * and layout fields in one pass. unbind nulls the same thirteen fields and works only once per
 * binding object.
 */
package com.ralrerel.iocl.adapter.transactions;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class TodaysTransactionSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private TodaysTransactionSummaryAdapter.ViewHolder target;

  public TodaysTransactionSummaryAdapter$ViewHolder_ViewBinding(
      TodaysTransactionSummaryAdapter.ViewHolder target, View source) {
    // Kept so unbind can reach the same holder later.
    this.target = target;

    // Each lookup throws an error naming the field when the id is missing from the source view or
    // has a different type. The row layout must therefore contain every one of these ids with the
    // matching widget class.
    target.mTransactionTypeTV = Utils.findRequiredViewAsType(source, R.id.transactionTypeTV, "field 'mTransactionTypeTV'", TextView.class);
    target.mAmountTV = Utils.findRequiredViewAsType(source, R.id.amountTV, "field 'mAmountTV'", TextView.class);
    target.mVhicleNumTV = Utils.findRequiredViewAsType(source, R.id.vehicleNumTV, "field 'mVhicleNumTV'", TextView.class);
    target.mCardPANTV = Utils.findRequiredViewAsType(source, R.id.cardPANTV, "field 'mCardPANTV'", TextView.class);
    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'mDateTV'", TextView.class);
    target.mMerchantNameTV = Utils.findRequiredViewAsType(source, R.id.merchantNameTV, "field 'mMerchantNameTV'", TextView.class);
    target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.locationTV, "field 'mLocationTV'", TextView.class);
    target.mAmountRL = Utils.findRequiredViewAsType(source, R.id.amountRL, "field 'mAmountRL'", RelativeLayout.class);
    target.mVehicleNumRL = Utils.findRequiredViewAsType(source, R.id.vehicleNumRL, "field 'mVehicleNumRL'", RelativeLayout.class);
    target.mCardPANRL = Utils.findRequiredViewAsType(source, R.id.cardPANRL, "field 'mCardPANRL'", RelativeLayout.class);
    target.mDateRL = Utils.findRequiredViewAsType(source, R.id.dateRL, "field 'mDateRL'", RelativeLayout.class);
    target.mMerchantNameRL = Utils.findRequiredViewAsType(source, R.id.merchantNameRL, "field 'mMerchantNameRL'", RelativeLayout.class);
    target.mLocationRL = Utils.findRequiredViewAsType(source, R.id.locationRL, "field 'mLocationRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TodaysTransactionSummaryAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTransactionTypeTV = null;
    target.mAmountTV = null;
    target.mVhicleNumTV = null;
    target.mCardPANTV = null;
    target.mDateTV = null;
    target.mMerchantNameTV = null;
    target.mLocationTV = null;
    target.mAmountRL = null;
    target.mVehicleNumRL = null;
    target.mCardPANRL = null;
    target.mDateRL = null;
    target.mMerchantNameRL = null;
    target.mLocationRL = null;
  }
}
