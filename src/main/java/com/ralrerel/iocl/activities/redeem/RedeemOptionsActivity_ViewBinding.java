/*
 * Created by ButterKnife.bind in RedeemOptionsActivity.onCreate on the window's decor view, before
 * setupToolbar reads the fields; unbind nulls only the toolbar field and throws if called twice.
 */
package com.ralrerel.iocl.activities.redeem;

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
 * Binds the toolbar of RedeemOptionsActivity and resolves the title colour once.
 */
public class RedeemOptionsActivity_ViewBinding implements Unbinder {
  private RedeemOptionsActivity target;

  @UiThread
  public RedeemOptionsActivity_ViewBinding(RedeemOptionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeemOptionsActivity_ViewBinding(RedeemOptionsActivity target, View source) {
    this.target = target;

    // Throws if the layout has no toolbar of that type, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    Context context = source.getContext();
    // Resolved once and read again by RedeemOptionsActivity.setTitle each time a title is set.
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemOptionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
