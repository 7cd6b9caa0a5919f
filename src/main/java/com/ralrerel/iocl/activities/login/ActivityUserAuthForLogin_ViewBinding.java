/*
 * Binds the login OTP screen's views from a root view into fields of an ActivityUserAuthForLogin
 * and routes two clickable views to its methods. The constructor does every lookup up front and
 * fails at once if a required view is absent or of the wrong type. unbind later clears the view
 * fields and removes both listeners, and it may run only once per binding.
 */
package com.ralrerel.iocl.activities.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.ralrerel.iocl.R;

public class ActivityUserAuthForLogin_ViewBinding implements Unbinder {
  private ActivityUserAuthForLogin target;

  private View view7f0a004c;

  private View view7f0a0523;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  public ActivityUserAuthForLogin_ViewBinding(ActivityUserAuthForLogin target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityUserAuthForLogin_ViewBinding(final ActivityUserAuthForLogin target, View source) {
    this.target = target;

    View view;
    target.txtOtpRemainingTimer = Utils.findRequiredViewAsType(source, R.id.txtOtpRemainingTimer, "field 'txtOtpRemainingTimer'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.cat_progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorMessageET = Utils.findRequiredViewAsType(source, R.id.error_message_ET, "field 'errorMessageET'", EditText.class);
    // findRequiredView throws if the id is not found, and the quoted text names the field and
    // method in that error. The raw view is kept so the same instance gets both the typed field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.action_submit_otp, "field 'action_submit_otp' and method 'moveToNextScreen'");
    target.action_submit_otp = Utils.castView(view, R.id.action_submit_otp, "field 'action_submit_otp'", AppCompatButton.class);
    view7f0a004c = view;
    // The debouncing listener collapses rapid repeat taps, so one burst of clicks calls
    // moveToNextScreen once.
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

    // The colour is resolved once from the root view's context, and as an int it has nothing to
    // release in unbind.
    target.action_bar_title_color = ContextCompat.getColor(source.getContext(), R.color.action_bar_title_color);
  }

  @Override
  public void unbind() {
    ActivityUserAuthForLogin target = this.target;
    // A second unbind fails this check, because target is nulled just below before anything else
    // is cleared.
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

    // Removing the listeners stops these views from calling back into the target after it is
    // released.
    view7f0a004c.setOnClickListener(null);
    view7f0a004c = null;
    view7f0a0523.setOnClickListener(null);
    view7f0a0523 = null;
  }
}
