/*
 * Connects an OtpVerificationActivity's view fields to views found under a root view, attaches
 * click handlers to the submit button and the resend text, and reads one color. unbind later
 * undoes all of this. The one-argument constructor uses the window decor view as the root, so the
 * activity's layout must already be set. Each lookup is required: a missing id or a view of
 * another class fails while the binding is built, not at first use. The two clickable views are
 * kept in fields so unbind can remove their listeners.
 */
package com.ralrerel.iocl.activities.login;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.ralrerel.iocl.R;

public class OtpVerificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private OtpVerificationActivity target;

  /**
   * The submit button view, kept so unbind can remove its click listener.
   */
  private View view7f0a004c;

  /**
   * The resend text view, kept for the same reason as the submit button.
   */
  private View view7f0a0523;

  @UiThread
  public OtpVerificationActivity_ViewBinding(OtpVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtpVerificationActivity_ViewBinding(final OtpVerificationActivity target, View source) {
    this.target = target;

    View view;
    target.txtOtpRemainingTimer = Utils.findRequiredViewAsType(source, R.id.txtOtpRemainingTimer, "field 'txtOtpRemainingTimer'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.cat_progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorMessageET = Utils.findRequiredViewAsType(source, R.id.error_message_ET, "field 'errorMessageET'", EditText.class);
    // A single lookup serves both the field and the click handler, so the description names both
    // in any failure message.
    view = Utils.findRequiredView(source, R.id.action_submit_otp, "field 'action_submit_otp' and method 'moveToNextScreen'");
    target.action_submit_otp = Utils.castView(view, R.id.action_submit_otp, "field 'action_submit_otp'", AppCompatButton.class);
    view7f0a004c = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call
    // moveToNextScreen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToNextScreen();
      }
    });
    target.txtOtpMsg = Utils.findRequiredViewAsType(source, R.id.txtOtpMsg, "field 'txtOtpMsg'", TextView.class);
    target.pin_view = Utils.findRequiredViewAsType(source, R.id.pin_view, "field 'pin_view'", PinView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtOtpMsgTimer = Utils.findRequiredViewAsType(source, R.id.txtOtpMsgTimer, "field 'txtOtpMsgTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtResendOtp, "field 'txtResendOtp' and method 'resentOTP'");
    target.txtResendOtp = Utils.castView(view, R.id.txtResendOtp, "field 'txtResendOtp'", TextView.class);
    view7f0a0523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resentOTP();
      }
    });
    target.txt_critical_key_msg = Utils.findRequiredViewAsType(source, R.id.txt_critical_key_msg, "field 'txt_critical_key_msg'", TextView.class);
    Context context = source.getContext();
    // The color is resolved once, at bind time, from the root view's context.
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtpVerificationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOtpRemainingTimer = null;
    target.progressBar = null;
    target.errorMessageET = null;
    target.action_submit_otp = null;
    target.txtOtpMsg = null;
    target.pin_view = null;
    target.toolbar = null;
    target.txtOtpMsgTimer = null;
    target.txtResendOtp = null;
    target.txt_critical_key_msg = null;

    // Listeners are removed because the anonymous listeners hold the activity, and the views could
    // otherwise keep it reachable.
    view7f0a004c.setOnClickListener(null);
    view7f0a004c = null;
    view7f0a0523.setOnClickListener(null);
    view7f0a0523 = null;
  }
}
