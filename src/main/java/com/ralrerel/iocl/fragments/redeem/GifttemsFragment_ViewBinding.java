/*
 * Connects a GifttemsFragment to its inflated layout. The constructor finds each required child of
 * the source view, casts it and stores it in the fragment's fields, then wires the retry button to
 * performRetry. unbind reverses this and may run only once per binding.
 */
package com.ralrerel.iocl.fragments.redeem;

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

public class GifttemsFragment_ViewBinding implements Unbinder {
  private GifttemsFragment target;

  /**
   * Holds the retry button so that unbind can remove its listener.
   */
  private View view7f0a0412;

  public GifttemsFragment_ViewBinding(final GifttemsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // and the quoted text names the field in that message.
    target.mPointBalTV = Utils.findRequiredViewAsType(source, R.id.pointBalTV, "field 'mPointBalTV'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mErrorDetailsTV = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'mErrorDetailsTV'", TextView.class);
    target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetry'");
    view7f0a0412 = view;
    // The debouncing listener ignores repeat taps until the first has been dispatched, so a fast
    // double tap calls performRetry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.performRetry();
      }
    });
  }

  @Override
  public void unbind() {
    GifttemsFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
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
