/*
 * Wires a RedeemOptionsFragment to its layout. The gifts row is both stored in the fragment and
 * made clickable, while the CCMS row is only clickable, and each tap goes to the matching fragment
 * method. unbind clears the stored row and both listeners, and it may run only once.
 */
package com.ralrerel.iocl.fragments.redeem;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class RedeemOptionsFragment_ViewBinding implements Unbinder {
  private RedeemOptionsFragment target;

  /**
   * Both views are kept only so that unbind can detach their listeners.
   */
  private View view7f0a03bf;

  private View view7f0a03be;

  public RedeemOptionsFragment_ViewBinding(final RedeemOptionsFragment target, View source) {
    this.target = target;

    View view;
    // The gifts row is fetched untyped first, so the same view can take the click listener and
    // also be cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.redeemForGiftsLL, "field 'redeemForGiftsLL' and method 'proceedToRedeemForGiftItems'");
    target.redeemForGiftsLL = Utils.castView(view, R.id.redeemForGiftsLL, "field 'redeemForGiftsLL'", LinearLayout.class);
    view7f0a03bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.proceedToRedeemForGiftItems();
      }
    });
    view = Utils.findRequiredView(source, R.id.redeemForCCMSLL, "method 'proceedToRedeemForCCMSRechange'");
    view7f0a03be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.proceedToRedeemForCCMSRechange();
      }
    });
  }

  @Override
  public void unbind() {
    RedeemOptionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redeemForGiftsLL = null;

    view7f0a03bf.setOnClickListener(null);
    view7f0a03bf = null;
    view7f0a03be.setOnClickListener(null);
    view7f0a03be = null;
  }
}
