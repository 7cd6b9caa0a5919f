/*
 * Connects MonthlyTransactionFragment's annotated view fields and click methods to views in the
 * inflated layout. The constructor finds each view by ID in source and assigns it to the matching
 * fragment field. For monthTV, prevLL, nextLL and retry_button it also attaches a listener that
 * calls clickMonth, clickPrevLL, clickNextLL or performRetry. unbind reverses this by clearing the
 * fragment's view fields and detaching the four listeners, and it may run only once per instance.
 */
package com.ralrerel.iocl.fragments.transactions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class MonthlyTransactionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private MonthlyTransactionFragment target;

  /**
   * Views that have click listeners, kept so unbind can remove them; the retry button is held only
   * here because the fragment has no field for it.
   */
  private View monthTVView;
  private View prevLLView;
  private View nextLLView;
  private View retryButtonView;

  public MonthlyTransactionFragment_ViewBinding(final MonthlyTransactionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the ID is missing
    // from source or the view has another type, so the layout must contain every ID used below.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mErrorDetailsTV = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'mErrorDetailsTV'", TextView.class);
    target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
    target.mMainLL = Utils.findRequiredViewAsType(source, R.id.mainLL, "field 'mMainLL'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, then cast and also kept
    // for its listener; the description names both uses so an error message covers either.
    view = Utils.findRequiredView(source, R.id.monthTV, "field 'mMonthTV' and method 'clickMonth'");
    target.mMonthTV = Utils.castView(view, R.id.monthTV, "field 'mMonthTV'", TextView.class);
    monthTVView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap calls clickMonth once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMonth();
      }
    });
    target.mPurchaseValueTV = Utils.findRequiredViewAsType(source, R.id.purchaseValueTV, "field 'mPurchaseValueTV'", TextView.class);
    target.mFuelQuantityTV = Utils.findRequiredViewAsType(source, R.id.fuelQuantityTV, "field 'mFuelQuantityTV'", TextView.class);
    target.mRechargeReloadTV = Utils.findRequiredViewAsType(source, R.id.rechargeReloadTV, "field 'mRechargeReloadTV'", TextView.class);
    target.mPointsEarnedTV = Utils.findRequiredViewAsType(source, R.id.pointsEarnedTV, "field 'mPointsEarnedTV'", TextView.class);
    target.mPointsRedeemedTV = Utils.findRequiredViewAsType(source, R.id.pointsRedeemedTV, "field 'mPointsRedeemedTV'", TextView.class);
    target.mPrevIV = Utils.findRequiredViewAsType(source, R.id.prevIV, "field 'mPrevIV'", ImageView.class);
    target.mPrevTV = Utils.findRequiredViewAsType(source, R.id.prevTV, "field 'mPrevTV'", TextView.class);
    target.mNextIV = Utils.findRequiredViewAsType(source, R.id.nextIV, "field 'mNextIV'", ImageView.class);
    target.mNextTV = Utils.findRequiredViewAsType(source, R.id.nextTV, "field 'mNextTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prevLL, "field 'mPrevLL' and method 'clickPrevLL'");
    target.mPrevLL = Utils.castView(view, R.id.prevLL, "field 'mPrevLL'", LinearLayout.class);
    prevLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrevLL();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextLL, "field 'mNextLL' and method 'clickNextLL'");
    target.mNextLL = Utils.castView(view, R.id.nextLL, "field 'mNextLL'", LinearLayout.class);
    nextLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextLL();
      }
    });
    // retry_button needs only the listener, not a field.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetry'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performRetry();
      }
    });
  }

  @Override
  public void unbind() {
    MonthlyTransactionFragment target = this.target;
    // Because target is cleared first, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mErrorDetailsTV = null;
    target.mNoInternetView = null;
    target.mMainLL = null;
    target.mMonthTV = null;
    target.mPurchaseValueTV = null;
    target.mFuelQuantityTV = null;
    target.mRechargeReloadTV = null;
    target.mPointsEarnedTV = null;
    target.mPointsRedeemedTV = null;
    target.mPrevIV = null;
    target.mPrevTV = null;
    target.mNextIV = null;
    target.mNextTV = null;
    target.mPrevLL = null;
    target.mNextLL = null;

    // The anonymous listeners capture target, so detaching them stops the views from holding the
    // fragment.
    monthTVView.setOnClickListener(null);
    monthTVView = null;
    prevLLView.setOnClickListener(null);
    prevLLView = null;
    nextLLView.setOnClickListener(null);
    nextLLView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
