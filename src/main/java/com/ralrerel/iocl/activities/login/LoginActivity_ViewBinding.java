/*
 * Binds the login screen's views into a LoginActivity and routes eight clickable views to its
 * handler methods. Three of those clickable views also get typed fields on the activity. The other
 * five are bound only for their click and are held afterwards just by this binding's own view
 * references. All lookups happen in the constructor and throw on a missing or mistyped view.
 * unbind, allowed once, nulls the eight activity fields and removes all eight listeners.
 */
package com.ralrerel.iocl.activities.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these eight views is held only so unbind can clear the listener set on it.
   */
  private View view7f0a053e;

  private View view7f0a0534;

  private View view7f0a0365;

  private View view7f0a0283;

  private View view7f0a040e;

  private View view7f0a01da;

  private View view7f0a013d;

  private View view7f0a004b;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the search root, so the activity's layout must be in place before this
    // runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once, cast for the field, and the same instance gets the listener. If the
    // id is missing, the quoted text appears in the exception message.
    view = Utils.findRequiredView(source, R.id.unlockUserTV, "field 'unlockUserTV' and method 'unlockUserDialogBox'");
    target.unlockUserTV = Utils.castView(view, R.id.unlockUserTV, "field 'unlockUserTV'", TextView.class);
    view7f0a053e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unlockUserDialogBox();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search_outlets, "field 'txt_search_outlets' and method 'doSearchOutlet'");
    target.txt_search_outlets = Utils.castView(view, R.id.txt_search_outlets, "field 'txt_search_outlets'", TextView.class);
    view7f0a0534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSearchOutlet();
      }
    });
    target.mUsernameET = Utils.findRequiredViewAsType(source, R.id.usernameET, "field 'mUsernameET'", EditText.class);
    target.mPasswordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'mPasswordET'", EditText.class);
    // castView throws if the found view is not an ImageView, so a type change in the layout fails
    // here rather than at first use.
    view = Utils.findRequiredView(source, R.id.passwordHideShowIV, "field 'mPasswordHideShowIV' and method 'hideShowPassword'");
    target.mPasswordHideShowIV = Utils.castView(view, R.id.passwordHideShowIV, "field 'mPasswordHideShowIV'", ImageView.class);
    view7f0a0365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideShowPassword();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.cat_progressBar, "field 'progressBar'", ProgressBar.class);
    target.mAppVersionNameTxt = Utils.findRequiredViewAsType(source, R.id.app_version_txt, "field 'mAppVersionNameTxt'", TextView.class);
    target.errorMessageET = Utils.findRequiredViewAsType(source, R.id.error_message_ET, "field 'errorMessageET'", EditText.class);
    // No field on the target receives this view. view7f0a0283 is the only reference kept, and the
    // quoted text names just the handler.
    view = Utils.findRequiredView(source, R.id.loginBtn, "method 'moveToNextScreen'");
    view7f0a0283 = view;
    // DebouncingOnClickListener ignores further taps until it re-enables, so a quick double tap on
    // login calls moveToNextScreen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToNextScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.resetPasswordTV, "method 'proceedToResetPassword'");
    view7f0a040e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedToResetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotUserIDTV, "method 'proceedToRecoverUserUd'");
    view7f0a01da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedToRecoverUserUd();
      }
    });
    view = Utils.findRequiredView(source, R.id.customizeUserIDTV, "method 'proceedToCustomizeYourUserId'");
    view7f0a013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedToCustomizeYourUserId();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_self_fueling, "method 'SelfFuelingScreen'");
    view7f0a004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SelfFuelingScreen();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Target is nulled first, so a repeated unbind throws here instead of clearing fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unlockUserTV = null;
    target.txt_search_outlets = null;
    target.mUsernameET = null;
    target.mPasswordET = null;
    target.mPasswordHideShowIV = null;
    target.progressBar = null;
    target.mAppVersionNameTxt = null;
    target.errorMessageET = null;

    // Listeners are cleared on all eight views, including the five with no activity field, so none
    // of them calls into the released activity afterwards.
    view7f0a053e.setOnClickListener(null);
    view7f0a053e = null;
    view7f0a0534.setOnClickListener(null);
    view7f0a0534 = null;
    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;
    view7f0a0283.setOnClickListener(null);
    view7f0a0283 = null;
    view7f0a040e.setOnClickListener(null);
    view7f0a040e = null;
    view7f0a01da.setOnClickListener(null);
    view7f0a01da = null;
    view7f0a013d.setOnClickListener(null);
    view7f0a013d = null;
    view7f0a004b.setOnClickListener(null);
    view7f0a004b = null;
  }
}
