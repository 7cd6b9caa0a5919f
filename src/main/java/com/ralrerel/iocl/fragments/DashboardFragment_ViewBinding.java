/*
 * Binds a DashboardFragment's view fields to views looked up by id under a source view, and routes
 * clicks on the redeem layout and recharge button to the fragment's proceedToRedeem and
 * proceedToRecharge. The constructor fills every field and sets both listeners, while unbind
 * reverses that by nulling each field and detaching both listeners. Unbind may run only once per
 * binding; a second call throws.
 */
package com.ralrerel.iocl.fragments;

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

public final class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  private View redeemLLClickView;

  private View rechargeBtnClickView;

  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // Looked up once as a plain View so the same reference serves both the cast field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.redeemLL, "field 'redeemLL' and method 'proceedToRedeem'");
    target.redeemLL = Utils.castView(view, R.id.redeemLL, "field 'redeemLL'", LinearLayout.class);
    redeemLLClickView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so
    // proceedToRedeem does not run twice for one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.proceedToRedeem();
      }
    });
    view = Utils.findRequiredView(source, R.id.rechargeBtn, "field 'rechargeBtn' and method 'proceedToRecharge'");
    target.rechargeBtn = Utils.castView(view, R.id.rechargeBtn, "field 'rechargeBtn'", AppCompatButton.class);
    rechargeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any repeat call hits the check above.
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

    // Removing the listener drops its reference to target, so the views no longer keep the
    // fragment reachable.
    redeemLLClickView.setOnClickListener(null);
    redeemLLClickView = null;
    rechargeBtnClickView.setOnClickListener(null);
    rechargeBtnClickView = null;
  }
}
