/*
 * Connects the annotated fields of SMSAlertsOptionsFragment to views and string resources found
 * under a given root view, and routes clicks on the retry button to performRetry. The constructor
 * does every lookup at once. unbind clears the view fields and the click listener so the fragment
 * no longer holds the views.
 */
package com.ralrerel.iocl.fragments.smsalert;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class SMSAlertsOptionsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call sees null and throws.
   */
  private SMSAlertsOptionsFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0a0412;

  public SMSAlertsOptionsFragment_ViewBinding(final SMSAlertsOptionsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mMainRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mMainRecycler'", RecyclerView.class);
    target.no_cards_items_Lay = Utils.findRequiredViewAsType(source, R.id.no_cards_items_Lay, "field 'no_cards_items_Lay'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.progressBar_Lay = Utils.findRequiredViewAsType(source, R.id.progressBar_Lay, "field 'progressBar_Lay'", RelativeLayout.class);
    target.communicationTypeTxt = Utils.findRequiredViewAsType(source, R.id.communicationTypeTxt, "field 'communicationTypeTxt'", TextView.class);
    target.no_internet_view = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'no_internet_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetry'");
    view7f0a0412 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling performRetry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performRetry();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are resolved through the context of the source view.
    target.cardHolderStr = res.getString(R.string.card_holders);
    target.errorStr = res.getString(R.string.error);
    target.successsStr = res.getString(R.string.success);
    target.mNoInternetConnection = res.getString(R.string.no_internet_connection);
  }

  @Override
  public void unbind() {
    SMSAlertsOptionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared. The string fields stay set on the fragment.
    target.mSwipeRefreshLayout = null;
    target.mMainRecycler = null;
    target.no_cards_items_Lay = null;
    target.contentLayout = null;
    target.progressBar_Lay = null;
    target.communicationTypeTxt = null;
    target.no_internet_view = null;

    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
  }
}
