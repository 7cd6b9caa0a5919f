/*
 * Connects DashboardFragmentUrbanPrepaid's annotated fields to its layout: the list, the progress
 * bar, the swipe layout, the balance and points labels and two clickable views. Clicks on redeemLL
 * go to proceedToRedeem and clicks on rechargeBtn go to proceedToRecharge. Both clickable views
 * are kept in fields so unbind can detach their listeners after nulling the nine bound fields.
 */
package com.ralrerel.iocl.fragments.urbanprepaid;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public final class DashboardFragmentUrbanPrepaid_ViewBinding implements Unbinder {
  private DashboardFragmentUrbanPrepaid target;

  /**
   * Holds redeemLL and, below, rechargeBtn, so unbind can clear their listeners.
   */
  private View view7f0a03c0;

  private View view7f0a03b5;

  public DashboardFragmentUrbanPrepaid_ViewBinding(DashboardFragmentUrbanPrepaid target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // A LinearLayout acts as the redeem click target; castView checks its type after the shared
    // lookup.
    view = Utils.findRequiredView(source, R.id.redeemLL, "field 'redeemLL' and method 'proceedToRedeem'");
    target.redeemLL = Utils.castView(view, R.id.redeemLL, "field 'redeemLL'", LinearLayout.class);
    view7f0a03c0 = view;
    // Debounced, so rapid taps on the redeem area start one proceedToRedeem call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedToRedeem();
      }
    });
    // The variable view is reused here; redeemLL's reference is already saved in its own field.
    view = Utils.findRequiredView(source, R.id.rechargeBtn, "field 'rechargeBtn' and method 'proceedToRecharge'");
    target.rechargeBtn = Utils.castView(view, R.id.rechargeBtn, "field 'rechargeBtn'", AppCompatButton.class);
    view7f0a03b5 = view;
    // Debounced in the same way, so rapid taps start one proceedToRecharge call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedToRecharge();
      }
    });
    target.points_layout = Utils.findRequiredViewAsType(source, R.id.points_layout, "field 'points_layout'", LinearLayout.class);
    target.mCcmsBalanceValueTV = Utils.findRequiredViewAsType(source, R.id.ccmsBalanceValueTV, "field 'mCcmsBalanceValueTV'", TextView.class);
    target.mTotalPointsTV = Utils.findRequiredViewAsType(source, R.id.totalPointsTV, "field 'mTotalPointsTV'", TextView.class);
    target.mMinPointsToRedeemTV = Utils.findRequiredViewAsType(source, R.id.minPointsToRedeemTV, "field 'mMinPointsToRedeemTV'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DashboardFragmentUrbanPrepaid target = this.target;
    // A second unbind throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mProgressBar = null;
    target.redeemLL = null;
    target.rechargeBtn = null;
    target.points_layout = null;
    target.mCcmsBalanceValueTV = null;
    target.mTotalPointsTV = null;
    target.mMinPointsToRedeemTV = null;
    target.mSwipeRefreshLayout = null;

    // Each listener is removed before its field is cleared, and this drops the views' references
    // to the fragment.
    view7f0a03c0.setOnClickListener(null);
    view7f0a03c0 = null;
    view7f0a03b5.setOnClickListener(null);
    view7f0a03b5 = null;
  }
}
