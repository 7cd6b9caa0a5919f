/*
 * Wires SMSAlertActivity's ButterKnife bindings. The constructor looks up the required toolbar in
 * the given view, which defaults to the window's decor view, and resolves the two color resources
 * once; unbind releases the toolbar.
 */
package com.ralrerel.iocl.activities.smsalert;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class SMSAlertActivity_ViewBinding implements Unbinder {
  private SMSAlertActivity target;

  public SMSAlertActivity_ViewBinding(SMSAlertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SMSAlertActivity_ViewBinding(SMSAlertActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  @Override
  public void unbind() {
    SMSAlertActivity target = this.target;
    // A second unbind throws. The resolved color ints stay on the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
