/*
 * Wires OtpActivity to its views. Each view field is found by id and cast to its declared type.
 * The submit button and resend text get click listeners that call moveToNextScreen and resentOTP,
 * and the title colour is read from resources. Every lookup is required, so a missing or wrongly
 * typed view fails with an IllegalStateException that names the field. unbind undoes all of this
 * once; a second call throws.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import android.content.Context;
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

/**
 * Binds OtpActivity's views (the layout it shares with OtpVerificationActivity), its submit and
 * resend clicks and the title colour.
 */
public class OtpActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the fields; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private OtpActivity target;

  /**
   * Kept so unbind can detach the listener, which captures target; viewResend is kept for the same
   * reason.
   */
  private View viewSubmit;

  private View viewResend;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public OtpActivity_ViewBinding(OtpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtpActivity_ViewBinding(final OtpActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pin_view = Utils.findRequiredViewAsType(source, R.id.pin_view, "field 'pin_view'", PinView.class);
    target.txtOtpMsg = Utils.findRequiredViewAsType(source, R.id.txtOtpMsg, "field 'txtOtpMsg'", TextView.class);
    target.txtOtpMsgTimer = Utils.findRequiredViewAsType(source, R.id.txtOtpMsgTimer, "field 'txtOtpMsgTimer'", TextView.class);
    target.txtOtpRemainingTimer = Utils.findRequiredViewAsType(source, R.id.txtOtpRemainingTimer, "field 'txtOtpRemainingTimer'", TextView.class);
    target.txt_critical_key_msg = Utils.findRequiredViewAsType(source, R.id.txt_critical_key_msg, "field 'txt_critical_key_msg'", TextView.class);
    target.errorMessageET = Utils.findRequiredViewAsType(source, R.id.error_message_ET, "field 'errorMessageET'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.cat_progressBar, "field 'progressBar'", ProgressBar.class);
    // Looked up once as a plain View, so the same reference serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.action_submit_otp, "field 'action_submit_otp' and method 'moveToNextScreen'");
    target.action_submit_otp = Utils.castView(view, R.id.action_submit_otp, "field 'action_submit_otp'", AppCompatButton.class);
    viewSubmit = view;
    // The debouncing listener drops a rapid second tap, so a double tap does not submit the OTP
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToNextScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtResendOtp, "field 'txtResendOtp' and method 'resentOTP'");
    target.txtResendOtp = Utils.castView(view, R.id.txtResendOtp, "field 'txtResendOtp'", TextView.class);
    viewResend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resentOTP();
      }
    });

    // The colour is resolved through the source view's context, so it follows that context's theme
    // and configuration.
    Context context = source.getContext();
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  @Override
  public void unbind() {
    OtpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pin_view = null;
    target.txtOtpMsg = null;
    target.txtOtpMsgTimer = null;
    target.txtOtpRemainingTimer = null;
    target.txt_critical_key_msg = null;
    target.errorMessageET = null;
    target.progressBar = null;
    target.action_submit_otp = null;
    target.txtResendOtp = null;

    // Removing the listeners breaks the views' references to target, so a view that outlives the
    // activity does not keep it alive.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewResend.setOnClickListener(null);
    viewResend = null;
  }
}
