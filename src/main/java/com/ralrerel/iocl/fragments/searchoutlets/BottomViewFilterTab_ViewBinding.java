/*
 * Fills BottomViewFilterTab's count labels and filter checkboxes from its inflated layout, and
 * routes the Clear and Apply buttons to clickClearFilters and clickClearApply. Thirteen views are
 * stored in the fragment's fields, while the two buttons are kept here only so that unbind can
 * remove their listeners. unbind nulls every stored field and both listeners, and it throws if
 * called a second time.
 */
package com.ralrerel.iocl.fragments.searchoutlets;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class BottomViewFilterTab_ViewBinding implements Unbinder {
  private BottomViewFilterTab target;

  /**
   * Kept so that unbind can remove the Clear button's listener; the next field does the same for
   * Apply.
   */
  private View view7f0a0101;

  private View view7f0a0083;

  public BottomViewFilterTab_ViewBinding(final BottomViewFilterTab target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException at bind time, naming the
    // field from the quoted text. Any layout change must therefore keep every one of these ids and
    // types.
    target.txt_counter_all_outlets = Utils.findRequiredViewAsType(source, R.id.txt_counter_all_outlets, "field 'txt_counter_all_outlets'", TextView.class);
    target.txt_counter_coco_outlets = Utils.findRequiredViewAsType(source, R.id.txt_counter_coco_outlets, "field 'txt_counter_coco_outlets'", TextView.class);
    target.txt_counter_extragreen_outlets = Utils.findRequiredViewAsType(source, R.id.txt_counter_extragreen_outlets, "field 'txt_counter_extragreen_outlets'", TextView.class);
    target.txt_counter_swagat_outlets = Utils.findRequiredViewAsType(source, R.id.txt_counter_swagat_outlets, "field 'txt_counter_swagat_outlets'", TextView.class);
    target.mAllOutlets = Utils.findRequiredViewAsType(source, R.id.all_outlets_checkbx, "field 'mAllOutlets'", CheckBox.class);
    target.mNetwork = Utils.findRequiredViewAsType(source, R.id.network_checkbx, "field 'mNetwork'", CheckBox.class);
    target.mPlatinum = Utils.findRequiredViewAsType(source, R.id.platinum_checkbx, "field 'mPlatinum'", CheckBox.class);
    target.mGold = Utils.findRequiredViewAsType(source, R.id.gold_checkbx, "field 'mGold'", CheckBox.class);
    target.mSilver = Utils.findRequiredViewAsType(source, R.id.silver_checkbx, "field 'mSilver'", CheckBox.class);
    target.mXp = Utils.findRequiredViewAsType(source, R.id.xp_checkbx, "field 'mXp'", CheckBox.class);
    target.mRsa = Utils.findRequiredViewAsType(source, R.id.rsa_checkbx, "field 'mRsa'", CheckBox.class);
    target.cb_extra_green = Utils.findRequiredViewAsType(source, R.id.cb_extra_green, "field 'cb_extra_green'", CheckBox.class);
    target.cb_swagat = Utils.findRequiredViewAsType(source, R.id.cb_swagat, "field 'cb_swagat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.clear_filter_btn, "method 'clickClearFilters'");
    view7f0a0101 = view;
    // The debouncing listener drops repeat taps until the first has been handled, so a double tap
    // clears the filters once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClearFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply, "method 'clickClearApply'");
    view7f0a0083 = view;
    // Apply uses the same debouncing, so a double tap does not filter and redraw twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClearApply();
      }
    });
  }

  @Override
  public void unbind() {
    BottomViewFilterTab target = this.target;
    // A null target means unbind already ran, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the fragment without references to the old widgets, and any use
    // of them after unbind meets null.
    target.txt_counter_all_outlets = null;
    target.txt_counter_coco_outlets = null;
    target.txt_counter_extragreen_outlets = null;
    target.txt_counter_swagat_outlets = null;
    target.mAllOutlets = null;
    target.mNetwork = null;
    target.mPlatinum = null;
    target.mGold = null;
    target.mSilver = null;
    target.mXp = null;
    target.mRsa = null;
    target.cb_extra_green = null;
    target.cb_swagat = null;

    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
    view7f0a0083.setOnClickListener(null);
    view7f0a0083 = null;
  }
}
