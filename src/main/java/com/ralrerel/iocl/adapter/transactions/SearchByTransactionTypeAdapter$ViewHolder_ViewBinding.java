/*
 * Finds the fourteen views of a transaction row by id, seven TextViews, six RelativeLayouts and
 * one AppCompatButton, and stores them in the ViewHolder's fields. unbind sets the same fourteen
 * fields back to null. ButterKnife.bind in the ViewHolder constructor runs this constructor, and
 * the ViewHolder reads mAmountTV right after bind returns. Because of that, every lookup must be
 * done before the constructor ends.
 */
package com.ralrerel.iocl.adapter.transactions;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class SearchByTransactionTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchByTransactionTypeAdapter.ViewHolder target;

  public SearchByTransactionTypeAdapter$ViewHolder_ViewBinding(
      SearchByTransactionTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is of another type, so the
    // layout must carry all fourteen ids.
    target.mTransactionTypeTV = Utils.findRequiredViewAsType(source, R.id.transactionTypeTV, "field 'mTransactionTypeTV'", TextView.class);
    target.mAmountTV = Utils.findRequiredViewAsType(source, R.id.amountTV, "field 'mAmountTV'", TextView.class);
    target.mVhicleNumTV = Utils.findRequiredViewAsType(source, R.id.vehicleNumTV, "field 'mVhicleNumTV'", TextView.class);
    target.mCardPANTV = Utils.findRequiredViewAsType(source, R.id.cardPANTV, "field 'mCardPANTV'", TextView.class);
    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'mDateTV'", TextView.class);
    target.mMerchantNameTV = Utils.findRequiredViewAsType(source, R.id.merchantNameTV, "field 'mMerchantNameTV'", TextView.class);
    target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.locationTV, "field 'mLocationTV'", TextView.class);
    // The adapter switches these containers' visibility per field and writes values into the
    // TextViews bound above.
    target.mAmountRL = Utils.findRequiredViewAsType(source, R.id.amountRL, "field 'mAmountRL'", RelativeLayout.class);
    target.mVehicleNumRL = Utils.findRequiredViewAsType(source, R.id.vehicleNumRL, "field 'mVehicleNumRL'", RelativeLayout.class);
    target.mCardPANRL = Utils.findRequiredViewAsType(source, R.id.cardPANRL, "field 'mCardPANRL'", RelativeLayout.class);
    target.mDateRL = Utils.findRequiredViewAsType(source, R.id.dateRL, "field 'mDateRL'", RelativeLayout.class);
    // The button is bound in every row, but the adapter makes it visible only on the last one.
    target.back_button = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back_button'", AppCompatButton.class);
    target.mMerchantNameRL = Utils.findRequiredViewAsType(source, R.id.merchantNameRL, "field 'mMerchantNameRL'", RelativeLayout.class);
    target.mLocationRL = Utils.findRequiredViewAsType(source, R.id.locationRL, "field 'mLocationRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchByTransactionTypeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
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
    target.back_button = null;
    target.mMerchantNameRL = null;
    target.mLocationRL = null;
  }
}
