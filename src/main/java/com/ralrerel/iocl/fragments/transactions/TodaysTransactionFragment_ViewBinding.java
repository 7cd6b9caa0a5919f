/*
 * Connects TodaysTransactionFragment's annotated fields to views in its layout and sends clicks on
 * the retry button to performRetry. It is the Unbinder whose unbind the fragment calls in
 * onDestroyView, which nulls every bound field and detaches the click listener.
 */
package com.ralrerel.iocl.fragments.transactions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class TodaysTransactionFragment_ViewBinding implements Unbinder {
  private TodaysTransactionFragment target;

  /**
   * Kept so unbind can remove the click listener from the retry button.
   */
  private View view7f0a0412;

  public TodaysTransactionFragment_ViewBinding(TodaysTransactionFragment target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout, or of another type, makes this throw; the quoted text names
    // the field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mErrorDetailsTV = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'mErrorDetailsTV'", TextView.class);
    target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetry'");
    view7f0a0412 = view;
    // The debouncing listener filters rapid repeated taps, so one burst of clicks starts one
    // retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performRetry();
      }
    });
  }

  @Override
  public void unbind() {
    TodaysTransactionFragment target = this.target;
    // A second unbind throws, which is why the fragment nulls its own unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mErrorDetailsTV = null;
    target.mNoInternetView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerview = null;

    // Removing the listener drops the button's reference to the fragment.
    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
  }
}
