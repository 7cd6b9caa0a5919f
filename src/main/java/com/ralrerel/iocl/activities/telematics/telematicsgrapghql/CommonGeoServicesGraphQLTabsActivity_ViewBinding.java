/*
 * Fills CommonGeoServicesGraphQLTabsActivity's tab layout, pager and toolbar fields from views
 * under a root view and resolves its title colour once. unbind clears the view fields and may be
 * called only once.
 */
package com.ralrerel.iocl.activities.telematics.telematicsgrapghql;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.utils.VUViewPager;

public class CommonGeoServicesGraphQLTabsActivity_ViewBinding implements Unbinder {
  private CommonGeoServicesGraphQLTabsActivity target;

  public CommonGeoServicesGraphQLTabsActivity_ViewBinding(
      CommonGeoServicesGraphQLTabsActivity target) {
    // With no root given, it searches the window's decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public CommonGeoServicesGraphQLTabsActivity_ViewBinding(
      CommonGeoServicesGraphQLTabsActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", VUViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    Context context = source.getContext();
    // The colour is resolved from the root view's context as a packed ARGB int and stored once;
    // later colour changes are not seen.
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  @Override
  public void unbind() {
    CommonGeoServicesGraphQLTabsActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the colour is a primitive and is left as it is.
    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
  }
}
