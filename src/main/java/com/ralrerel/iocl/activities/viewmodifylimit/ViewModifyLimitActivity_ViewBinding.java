/*
 * Connects ViewModifyLimitActivity's bound members to its layout. The one-argument constructor
 * searches from the window's decor view, finds the toolbar, and resolves both color resources
 * through ContextCompat using the source view's context.
 */
package com.ralrerel.iocl.activities.viewmodifylimit;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class ViewModifyLimitActivity_ViewBinding implements Unbinder {
  private ViewModifyLimitActivity target;

  public ViewModifyLimitActivity_ViewBinding(ViewModifyLimitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewModifyLimitActivity_ViewBinding(ViewModifyLimitActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  @Override
  public void unbind() {
    ViewModifyLimitActivity target = this.target;
    // Clearing target makes a second unbind throw. Only the toolbar reference is released; the
    // color ints keep their values.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
