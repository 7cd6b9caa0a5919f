/*
 * Wires SearchOutletsMapActivity's toolbar, tabs and bottom-sheet views into its fields, and sends
 * taps on the list, filter and sort text views to clickList, clickFilter and clickSort through
 * ButterKnife's debouncing listeners. The one-argument constructor searches the whole window,
 * while the two-argument one searches any given root. unbind nulls every bound field, detaches the
 * three listeners and can run only once per binding.
 */
package com.ralrerel.iocl.activities.searchoutlet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralrerel.iocl.R;

/**
 * Binds SearchOutletsMapActivity's views and the filter, sort and list buttons of its bottom bar.
 */
public class SearchOutletsMapActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null target is how unbind detects that the bindings were already cleared.
   */
  private SearchOutletsMapActivity target;

  /**
   * The three clicked views are kept here so unbind can detach their listeners, because filter_tv
   * and sort_tv have no field on the activity.
   */
  private View viewFilter;

  private View viewSort;

  private View viewList;

  public SearchOutletsMapActivity_ViewBinding(SearchOutletsMapActivity target) {
    // With the decor view as the root, lookups cover the whole window, so each id must be unique
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchOutletsMapActivity_ViewBinding(final SearchOutletsMapActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.search_outlet_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mBottomListLL = Utils.findRequiredViewAsType(source, R.id.bottom_list_ll, "field 'mBottomListLL'", LinearLayout.class);
    target.mBottomRecycleView = Utils.findRequiredViewAsType(source, R.id.bottom_recycle_view, "field 'mBottomRecycleView'", RecyclerView.class);
    target.mOutletCountTv = Utils.findRequiredViewAsType(source, R.id.outlet_count_tv, "field 'mOutletCountTv'", TextView.class);
    target.mBottomFilterFl = Utils.findRequiredViewAsType(source, R.id.bottom_filter_fl, "field 'mBottomFilterFl'", FrameLayout.class);
    target.mBottomSortFl = Utils.findRequiredViewAsType(source, R.id.bottom_sort_fl, "field 'mBottomSortFl'", FrameLayout.class);
    // list_tv is both a field and a click target, so it is found once, cast for the field and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.list_tv, "field 'mListTv' and method 'clickList'");
    target.mListTv = Utils.castView(view, R.id.list_tv, "field 'mListTv'", TextView.class);
    viewList = view;
    // Debouncing drops a repeated tap that arrives before the previous one is handled, so a quick
    // double tap does not run clickList twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickList();
      }
    });
    // Only the listener is bound here; the activity keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.filter_tv, "method 'clickFilter'");
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_tv, "method 'clickSort'");
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSort();
      }
    });
  }

  @Override
  public void unbind() {
    SearchOutletsMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call fails at the check above instead of
    // nulling the fields again.
    this.target = null;

    target.toolbar = null;
    target.mTabLayout = null;
    target.mBottomListLL = null;
    target.mBottomRecycleView = null;
    target.mOutletCountTv = null;
    target.mBottomFilterFl = null;
    target.mBottomSortFl = null;
    target.mListTv = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewList.setOnClickListener(null);
    viewList = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewSort.setOnClickListener(null);
    viewSort = null;
  }
}
