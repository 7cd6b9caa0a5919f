/*
 * Connects GiftCategorytemsFragment to its inflated view. The constructor looks up six required
 * views by id, assigns them to the fragment's fields and wires the retry button to performRetry
 * through a debouncing click listener. unbind reverses all of this and may be called only once.
 */
package com.ralrerel.iocl.fragments.redeem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class GiftCategorytemsFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private GiftCategorytemsFragment target;

  /**
   * Holds the retry button so unbind can detach its listener.
   */
  private View view7f0a0412;

  @UiThread
  public GiftCategorytemsFragment_ViewBinding(final GiftCategorytemsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // has the wrong view type.
    target.mPointBalTV = Utils.findRequiredViewAsType(source, R.id.pointBalTV, "field 'mPointBalTV'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mErrorDetailsTV = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'mErrorDetailsTV'", TextView.class);
    target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetry'");
    view7f0a0412 = view;
    // The debouncing listener ignores a click that arrives while a previous one is still pending,
    // so a double tap triggers one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCategorytemsFragment target = this.target;
    // A second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPointBalTV = null;
    target.progressBar = null;
    target.mErrorDetailsTV = null;
    target.mNoInternetView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
  }
}
