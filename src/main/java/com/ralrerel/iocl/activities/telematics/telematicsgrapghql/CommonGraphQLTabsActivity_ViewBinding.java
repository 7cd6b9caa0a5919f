/*
 * Looks up the tab strip, view pager and toolbar of a CommonGraphQLTabsActivity in an inflated
 * view tree and stores them in the activity's fields, along with a colour resolved from resources;
 * unbind later clears the view references.
 */
package com.ralrerel.iocl.activities.telematics.telematicsgrapghql;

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

public class CommonGraphQLTabsActivity_ViewBinding implements Unbinder {
  private CommonGraphQLTabsActivity target;

  @UiThread
  public CommonGraphQLTabsActivity_ViewBinding(CommonGraphQLTabsActivity target) {
    // The single-argument form searches the window's decor view, so it must run after the
    // activity's content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonGraphQLTabsActivity_ViewBinding(CommonGraphQLTabsActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", VUViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    Context context = source.getContext();
    // The colour is resolved once, as an int from the view's context, using the configuration
    // current at bind time.
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonGraphQLTabsActivity target = this.target;
    // A second unbind throws instead of being ignored. Only the three view fields are cleared; the
    // colour int stays in the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
  }
}
