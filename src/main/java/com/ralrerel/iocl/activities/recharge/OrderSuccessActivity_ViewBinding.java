/*
 * Finds every view of OrderSuccessActivity under a root view and assigns the typed fields, then
 * wires two debounced click targets and resolves the title colour. The retry view is both a field
 * and a click target, while the done view is only a click target. unbind throws after its first
 * call; otherwise it clears each field and removes both listeners through the views this binding
 * kept.
 */
package com.ralrerel.iocl.activities.recharge;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
 * Binds OrderSuccessActivity's views; retry refetches the order, done goes to the main screen.
 */
public class OrderSuccessActivity_ViewBinding implements Unbinder {
  private OrderSuccessActivity target;

  /**
   * The click views are kept here so that unbind can detach their listeners even after the
   * activity's fields are cleared.
   */
  private View viewRetry;
  private View viewDone;

  /**
   * Uses the window's decor view as the search root, so call it only after setContentView.
   */
  @UiThread
  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mOrderDetailsLL = Utils.findRequiredViewAsType(source, R.id.orderDetailsLL, "field 'mOrderDetailsLL'", LinearLayout.class);
    target.mTransactionStatusTV = Utils.findRequiredViewAsType(source, R.id.transactionStatusTV, "field 'mTransactionStatusTV'", TextView.class);
    target.mAmountTV = Utils.findRequiredViewAsType(source, R.id.amountTV, "field 'mAmountTV'", TextView.class);
    target.mOrderIdTV = Utils.findRequiredViewAsType(source, R.id.orderIdTV, "field 'mOrderIdTV'", TextView.class);
    target.mBankReferenceTV = Utils.findRequiredViewAsType(source, R.id.bankReferenceTV, "field 'mBankReferenceTV'", TextView.class);
    target.mPaymentModeTV = Utils.findRequiredViewAsType(source, R.id.paymentModeTV, "field 'mPaymentModeTV'", TextView.class);
    target.mPaymentGatewayTV = Utils.findRequiredViewAsType(source, R.id.paymentGatewayTV, "field 'mPaymentGatewayTV'", TextView.class);
    target.mTransactionDateTV = Utils.findRequiredViewAsType(source, R.id.transactionDateTV, "field 'mTransactionDateTV'", TextView.class);
    target.mCcmsBalanceTV = Utils.findRequiredViewAsType(source, R.id.ccmsBalanceTV, "field 'mCcmsBalanceTV'", TextView.class);
    target.mErrorDetailsTV = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'mErrorDetailsTV'", TextView.class);
    // A single lookup serves both the field and the click method; the description names both for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.retry_button, "field 'retryButton' and method 'fetchOrderStatus'");
    // castView throws if the view found for retry_button is not a Button.
    target.retryButton = Utils.castView(view, R.id.retry_button, "field 'retryButton'", Button.class);
    viewRetry = view;
    // The target is captured as final, so the click calls fetchOrderStatus on the instance that
    // was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fetchOrderStatus();
      }
    });
    // No field is bound for doneBtn; the view is only the click target for goToDashboard.
    view = Utils.findRequiredView(source, R.id.doneBtn, "method 'goToDashboard'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToDashboard();
      }
    });
    // Resolved through the source view's context; as an int it is not reset by unbind.
    Context context = source.getContext();
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccessActivity target = this.target;
    // target is nulled before any field, so a second unbind always throws here and does no other
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.mOrderDetailsLL = null;
    target.mTransactionStatusTV = null;
    target.mAmountTV = null;
    target.mOrderIdTV = null;
    target.mBankReferenceTV = null;
    target.mPaymentModeTV = null;
    target.mPaymentGatewayTV = null;
    target.mTransactionDateTV = null;
    target.mCcmsBalanceTV = null;
    target.mErrorDetailsTV = null;
    target.retryButton = null;

    // The listeners hold the activity through target, so removing them releases it from the views.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
