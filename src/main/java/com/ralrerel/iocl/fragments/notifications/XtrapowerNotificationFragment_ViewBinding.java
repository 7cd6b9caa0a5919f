/*
 * Wires XtrapowerNotificationFragment to its inflated layout: the constructor looks up each
 * required view by id in source, assigns it to the fragment's fields and attaches a debounced
 * retry-button listener that calls performRetry. unbind nulls those fields, detaches the listener
 * and clears target, and a second call throws.
 */
package com.ralrerel.iocl.fragments.notifications;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class XtrapowerNotificationFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here means the bindings were already cleared.
   */
  private XtrapowerNotificationFragment target;

  /**
   * Kept only so unbind can detach the retry listener.
   */
  private View view7f0a0412;

  public XtrapowerNotificationFragment_ViewBinding(
      final XtrapowerNotificationFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the quoted field if the id is absent from source or the view is
    // not of the given type.
    target.mSwiperefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'mSwiperefreshLayout'", SwipeRefreshLayout.class);
    target.mMainRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mMainRecycler'", RecyclerView.class);
    target.no_cards_items_Lay = Utils.findRequiredViewAsType(source, R.id.no_cards_items_Lay, "field 'no_cards_items_Lay'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.progressBar_Lay = Utils.findRequiredViewAsType(source, R.id.progressBar_Lay, "field 'progressBar_Lay'", RelativeLayout.class);
    target.no_internet_view = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'no_internet_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetry'");
    view7f0a0412 = view;
    // Rapid repeated clicks are dropped, so one burst of taps triggers performRetry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.performRetry();
      }
    });
  }

  @Override
  public void unbind() {
    XtrapowerNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwiperefreshLayout = null;
    target.mMainRecycler = null;
    target.no_cards_items_Lay = null;
    target.contentLayout = null;
    target.progressBar_Lay = null;
    target.no_internet_view = null;

    // Detaching the listener drops the button's reference to the fragment through the anonymous
    // class.
    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
  }
}
