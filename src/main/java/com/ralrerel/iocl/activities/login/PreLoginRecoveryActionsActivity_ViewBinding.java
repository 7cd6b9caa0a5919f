/*
 * Finds the required toolbar view for PreLoginRecoveryActionsActivity under a root view, which
 * defaults to the window decor view, and assigns it to the activity; unbind nulls that field.
 */
package com.ralrerel.iocl.activities.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class PreLoginRecoveryActionsActivity_ViewBinding implements Unbinder {
  private PreLoginRecoveryActionsActivity target;

  @UiThread
  public PreLoginRecoveryActionsActivity_ViewBinding(PreLoginRecoveryActionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreLoginRecoveryActionsActivity_ViewBinding(PreLoginRecoveryActionsActivity target, View source) {
    // Fails here if the layout has no toolbar id or it is not a Toolbar.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreLoginRecoveryActionsActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
