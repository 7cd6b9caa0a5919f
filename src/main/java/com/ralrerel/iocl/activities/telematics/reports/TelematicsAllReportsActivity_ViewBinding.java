/*
 * Links the toolbar view to TelematicsAllReportsActivity's toolbar field on construction and
 * clears that link on unbind.
 */
package com.ralrerel.iocl.activities.telematics.reports;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class TelematicsAllReportsActivity_ViewBinding implements Unbinder {
  private TelematicsAllReportsActivity target;

  public TelematicsAllReportsActivity_ViewBinding(TelematicsAllReportsActivity target) {
    // The search for the toolbar starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TelematicsAllReportsActivity_ViewBinding(TelematicsAllReportsActivity target,
      View source) {
    this.target = target;

    // Fails with an exception if no Toolbar has the id R.id.toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TelematicsAllReportsActivity target = this.target;
    // The first unbind nulls the target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
