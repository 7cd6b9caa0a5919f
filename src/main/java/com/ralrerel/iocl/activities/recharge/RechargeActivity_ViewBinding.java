/*
 * Created by ButterKnife.bind in RechargeActivity.onCreate on the window's decor view, so the
 * layout must be set before binding; unbind nulls the toolbar field only.
 */
package com.ralrerel.iocl.activities.recharge;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

/**
 * Binds the toolbar of RechargeActivity and resolves the title colour once.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // Throws if the layout has no toolbar view of that type, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    Context context = source.getContext();
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // Unbinding twice throws; the colour field keeps its value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
