/*
 * Binds the eleven view fields of SelfFuelStatusActivity to views in its layout by id when
 * constructed. unbind sets them all back to null. It attaches no click listeners, because the
 * activity sets btnPreset's listener itself after binding.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class SelfFuelStatusActivity_ViewBinding implements Unbinder {
  private SelfFuelStatusActivity target;

  public SelfFuelStatusActivity_ViewBinding(SelfFuelStatusActivity target) {
    // Looks up views under the window's decor view, so it must run after setContentView, as the
    // activity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public SelfFuelStatusActivity_ViewBinding(SelfFuelStatusActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    // activity_self_fuel_status must therefore contain all eleven ids for the activity to start.
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'statusImage'", AppCompatImageView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderProgressMsg = Utils.findRequiredViewAsType(source, R.id.order_progress_msg, "field 'orderProgressMsg'", TextView.class);
    target.parkedOn = Utils.findRequiredViewAsType(source, R.id.txtparkedOn, "field 'parkedOn'", TextView.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.txtproduct, "field 'product'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.txtQuantiy, "field 'quantity'", TextView.class);
    target.RspValue = Utils.findRequiredViewAsType(source, R.id.txtRspValue, "field 'RspValue'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtamount, "field 'txtAmount'", TextView.class);
    target.txtRequested = Utils.findRequiredViewAsType(source, R.id.txtrequestes, "field 'txtRequested'", TextView.class);
    target.btnPreset = Utils.findRequiredViewAsType(source, R.id.btnPreset, "field 'btnPreset'", AppCompatButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SelfFuelStatusActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields would hit null.
    target.statusImage = null;
    target.orderStatus = null;
    target.orderProgressMsg = null;
    target.parkedOn = null;
    target.product = null;
    target.quantity = null;
    target.RspValue = null;
    target.txtAmount = null;
    target.txtRequested = null;
    target.btnPreset = null;
    target.toolbar = null;
  }
}
