/*
 * ButterKnife.bind(this) in PaymentActivity.onCreate builds this binding on the window's decor
 * view, filling the annotated fields, wiring the pay button to createOrder and resolving the title
 * colour; unbind clears the view fields and the click listener.
 */
package com.ralrerel.iocl.activities.recharge;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

/**
 * Binds PaymentActivity's views; the pay button starts a new order.
 */
public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View viewPayBtn;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has another view type;
    // the string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mAmountTV = Utils.findRequiredViewAsType(source, R.id.amountTV, "field 'mAmountTV'", TextView.class);
    target.mPaymentStatusTV = Utils.findRequiredViewAsType(source, R.id.paymentStatusTV, "field 'mPaymentStatusTV'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.payBtn, "field 'payBtn' and method 'createOrder'");
    target.payBtn = Utils.castView(view, R.id.payBtn, "field 'payBtn'", Button.class);
    // Kept so unbind can detach the listener.
    viewPayBtn = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, a second guard beside disabling
    // the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createOrder();
      }
    });
    Context context = source.getContext();
    // The colour is resolved once here and is not reset by unbind.
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mAmountTV = null;
    target.mPaymentStatusTV = null;
    target.progressBar = null;
    target.payBtn = null;

    viewPayBtn.setOnClickListener(null);
    viewPayBtn = null;
  }
}
