/*
 * Connects a ManageCardsFragment to its inflated layout. The constructor looks up seven views by
 * id, stores each in a field of the fragment, and attaches a click listener to the retry button
 * that calls performRetry. unbind undoes this by nulling those view fields and detaching the
 * listener, so the fragment stops holding the views. The binding keeps the target and the retry
 * button between the two calls, and unbind may run only once.
 */
package com.ralrerel.iocl.fragments.cards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class ManageCardsFragment_ViewBinding implements Unbinder {
  private ManageCardsFragment target;

  private View view7f0a0412;

  /**
   * A missing id, or a view of another type, makes a lookup throw with the quoted field or method
   * name, so a layout mismatch fails here when binding rather than as a later null.
   */
  public ManageCardsFragment_ViewBinding(final ManageCardsFragment target, View source) {
    this.target = target;

    View view;
    target.mSwiperefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'mSwiperefreshLayout'", SwipeRefreshLayout.class);
    target.mMainRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mMainRecycler'", RecyclerView.class);
    target.no_cards_items_Lay = Utils.findRequiredViewAsType(source, R.id.no_cards_items_Lay, "field 'no_cards_items_Lay'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.progressBar_Lay = Utils.findRequiredViewAsType(source, R.id.progressBar_Lay, "field 'progressBar_Lay'", RelativeLayout.class);
    target.mobileOrCardNumberEdtTxt = Utils.findRequiredViewAsType(source, R.id.mob_card_number_EdtTxt, "field 'mobileOrCardNumberEdtTxt'", AppCompatEditText.class);
    target.no_internet_view = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'no_internet_view'", LinearLayout.class);
    // The button is kept in a field because unbind must detach this same listener.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetry'");
    view7f0a0412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performRetry();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running again on nulled fields.
    ManageCardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwiperefreshLayout = null;
    target.mMainRecycler = null;
    target.no_cards_items_Lay = null;
    target.contentLayout = null;
    target.progressBar_Lay = null;
    target.mobileOrCardNumberEdtTxt = null;
    target.no_internet_view = null;

    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
  }
}
