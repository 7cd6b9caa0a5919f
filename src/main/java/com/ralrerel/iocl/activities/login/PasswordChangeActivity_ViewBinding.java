/*
 * Binds PasswordChangeActivity's view fields and title color under a root view and routes clicks
 * on action_password_change to moveToNextScreen; unbind clears them. The one-argument form uses
 * the window decor view, so the content view must already be set, as in onCreate, where
 * ButterKnife.bind follows setContentView. Every lookup is required, so a missing id or a view of
 * the wrong class fails here.
 */
package com.ralrerel.iocl.activities.login;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class PasswordChangeActivity_ViewBinding implements Unbinder {
  private PasswordChangeActivity target;

  /**
   * The change-password button. The activity has no field for it, so it is kept only so unbind can
   * remove its listener.
   */
  private View view7f0a0049;

  @UiThread
  public PasswordChangeActivity_ViewBinding(PasswordChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordChangeActivity_ViewBinding(final PasswordChangeActivity target, View source) {
    this.target = target;

    View view;
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", AppCompatEditText.class);
    target.confirmPassowrdET = Utils.findRequiredViewAsType(source, R.id.confirmPassowrdET, "field 'confirmPassowrdET'", AppCompatEditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.cat_progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorMessageET = Utils.findRequiredViewAsType(source, R.id.error_message_ET, "field 'errorMessageET'", EditText.class);
    target.progressBar_Lay = Utils.findRequiredViewAsType(source, R.id.progressBar_Lay, "field 'progressBar_Lay'", RelativeLayout.class);
    // Only the click method is bound to this view, which is why the description names no field.
    view = Utils.findRequiredView(source, R.id.action_password_change, "method 'moveToNextScreen'");
    view7f0a0049 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not send two change
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToNextScreen();
      }
    });
    Context context = source.getContext();
    // Resolved once from the root view's context and used as the title color in setupToolbar.
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordChangeActivity target = this.target;
    // Clearing target first makes a repeated unbind fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordET = null;
    target.confirmPassowrdET = null;
    target.toolbar = null;
    target.progressBar = null;
    target.errorMessageET = null;
    target.progressBar_Lay = null;

    // Removing the listener releases its reference to the activity.
    view7f0a0049.setOnClickListener(null);
    view7f0a0049 = null;
  }
}
