/*
 * Connects BottomViewSortTab to its inflated layout. The constructor looks up the four sort radio
 * buttons and the distance layout into the fragment's fields. It also wires the clear and apply
 * buttons to clickClearFilters and clickClearApply. unbind reverses all of this and may run only
 * once.
 */
package com.ralrerel.iocl.fragments.searchoutlets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class BottomViewSortTab_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats a null value as a sign that it was already called.
   */
  private BottomViewSortTab target;

  private View clearFilterBtnView;

  private View applyView;

  public BottomViewSortTab_ViewBinding(BottomViewSortTab target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all five views.
    target.ascendingDistance = Utils.findRequiredViewAsType(source, R.id.ascendingDistance, "field 'ascendingDistance'", RadioButton.class);
    target.descendingDistance = Utils.findRequiredViewAsType(source, R.id.descendingDistance, "field 'descendingDistance'", RadioButton.class);
    target.ascendingPrice = Utils.findRequiredViewAsType(source, R.id.ascendingPrice, "field 'ascendingPrice'", RadioButton.class);
    target.descendingPrice = Utils.findRequiredViewAsType(source, R.id.descendingPrice, "field 'descendingPrice'", RadioButton.class);
    target.mDistanceLayout = Utils.findRequiredViewAsType(source, R.id.distanceLayout, "field 'mDistanceLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clear_filter_btn, "method 'clickClearFilters'");
    clearFilterBtnView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply, "method 'clickClearApply'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearApply();
      }
    });
  }

  @Override
  public void unbind() {
    BottomViewSortTab target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ascendingDistance = null;
    target.descendingDistance = null;
    target.ascendingPrice = null;
    target.descendingPrice = null;
    target.mDistanceLayout = null;

    // Removing the listeners drops the references to target that the anonymous listeners hold.
    clearFilterBtnView.setOnClickListener(null);
    clearFilterBtnView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
