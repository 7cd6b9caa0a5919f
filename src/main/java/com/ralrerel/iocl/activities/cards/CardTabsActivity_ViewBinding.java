/*
 * Looks up CardTabsActivity's tab layout, pager and toolbar under a root view, writes them into
 * the activity's fields, and resolves the title colour from that view's context. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the three view fields; the
 * colour is an int and stays set.
 */
package com.ralrerel.iocl.activities.cards;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.utils.VUViewPager;

/**
 * Binds the tab layout, pager and toolbar of CardTabsActivity.
 */
public class CardTabsActivity_ViewBinding implements Unbinder {
  private CardTabsActivity target;

  @UiThread
  public CardTabsActivity_ViewBinding(CardTabsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardTabsActivity_ViewBinding(CardTabsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under the root or the view has another
    // type, so a layout without these ids fails when binding.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", VUViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    Context context = source.getContext();
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTabsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
  }
}
