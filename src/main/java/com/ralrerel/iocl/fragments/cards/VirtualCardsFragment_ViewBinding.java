/*
 * Connects a VirtualCardsFragment to its inflated layout. The constructor looks up six views by id
 * into the fragment's fields. It then wires click listeners on three views (the retry button, the
 * add-card button and the info message) to performRetry, performActionOnFabAddVirtualCards and
 * performActionOnInfoMessageTXT. unbind nulls those fields and detaches the three listeners; a
 * second call throws because target is cleared on the first.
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

public class VirtualCardsFragment_ViewBinding implements Unbinder {
  private VirtualCardsFragment target;

  private View view7f0a0412;

  private View view7f0a01ba;

  private View view7f0a023c;

  /**
   * A missing id, or a view of another type, makes a lookup throw with the quoted field or method
   * name, so a layout mismatch fails when binding.
   */
  public VirtualCardsFragment_ViewBinding(final VirtualCardsFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mMainRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mMainRecycler'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.progressBar_Lay = Utils.findRequiredViewAsType(source, R.id.progressBar_Lay, "field 'progressBar_Lay'", RelativeLayout.class);
    target.mobileOrCardNumberEdtTxt = Utils.findRequiredViewAsType(source, R.id.mob_card_number_EdtTxt, "field 'mobileOrCardNumberEdtTxt'", AppCompatEditText.class);
    target.no_internet_view = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'no_internet_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetry'");
    view7f0a0412 = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a quick double tap runs performRetry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_add_virtual_card, "method 'performActionOnFabAddVirtualCards'");
    view7f0a01ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performActionOnFabAddVirtualCards();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_message_txt, "method 'performActionOnInfoMessageTXT'");
    view7f0a023c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performActionOnInfoMessageTXT();
      }
    });
  }

  /**
   * Each clickable view was kept in a field so that exactly the listener set in the constructor
   * can be removed here.
   */
  @Override
  public void unbind() {
    VirtualCardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mMainRecycler = null;
    target.contentLayout = null;
    target.progressBar_Lay = null;
    target.mobileOrCardNumberEdtTxt = null;
    target.no_internet_view = null;

    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
    view7f0a01ba.setOnClickListener(null);
    view7f0a01ba = null;
    view7f0a023c.setOnClickListener(null);
    view7f0a023c = null;
  }
}
