/*
 * Links the toolbar view to FleetAnalyticsActivity's toolbar field on construction and clears that
 * link on unbind.
 */
package com.ralrerel.iocl.activities.telematics.analytics;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class FleetAnalyticsActivity_ViewBinding implements Unbinder {
  private FleetAnalyticsActivity target;

  public FleetAnalyticsActivity_ViewBinding(FleetAnalyticsActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public FleetAnalyticsActivity_ViewBinding(FleetAnalyticsActivity target, View source) {
    this.target = target;

    // Fails with an exception if no Toolbar has the id R.id.toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FleetAnalyticsActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
