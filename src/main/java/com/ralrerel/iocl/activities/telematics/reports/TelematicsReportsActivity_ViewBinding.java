/*
 * Links the toolbar view to TelematicsReportsActivity's toolbar field on construction and clears
 * that link on unbind.
 */
package com.ralrerel.iocl.activities.telematics.reports;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class TelematicsReportsActivity_ViewBinding implements Unbinder {
  private TelematicsReportsActivity target;

  public TelematicsReportsActivity_ViewBinding(TelematicsReportsActivity target) {
    // The decor view serves as the root for the toolbar lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TelematicsReportsActivity_ViewBinding(TelematicsReportsActivity target, View source) {
    this.target = target;

    // Fails with an exception when no Toolbar has the id R.id.toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TelematicsReportsActivity target = this.target;
    // Once the target has been cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
