/*
 * Fills the activity's toolbar, pager and tab fields by id from the window's view tree and
 * resolves the title colour from the view's context. unbind sets the three view fields back to
 * null, and a second call throws.
 */
package com.ralrerel.iocl.activities.transactions;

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
 * Binds the toolbar, tabs and pager of TransactionsTabsActivity and resolves the title colour.
 */
public class TransactionsTabsActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the binding as spent.
   */
  private TransactionsTabsActivity target;

  @UiThread
  public TransactionsTabsActivity_ViewBinding(TransactionsTabsActivity target) {
    // Searches the whole decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionsTabsActivity_ViewBinding(TransactionsTabsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", VUViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    Context context = source.getContext();
    // The colour is resolved once here. unbind leaves it as it is because it is a plain int.
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionsTabsActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
