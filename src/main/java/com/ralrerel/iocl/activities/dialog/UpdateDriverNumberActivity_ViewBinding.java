/*
 * Wires UpdateDriverNumberActivity's bound fields and click methods to views found under a given
 * root. The constructor looks up each view by id, assigns the three fields and installs click
 * listeners that forward to performCancel and performSubmit. unbind then clears the fields and
 * listeners, and it can run only once. The one-argument constructor uses the window's decor view
 * as the root, so the content view must already be set.
 */
package com.ralrerel.iocl.activities.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class UpdateDriverNumberActivity_ViewBinding implements Unbinder {
  private UpdateDriverNumberActivity target;

  /**
   * Kept so unbind can detach the cancel view's listener.
   */
  private View view7f0a00cb;

  /**
   * Kept so unbind can detach the submit view's listener.
   */
  private View view7f0a04a1;

  public UpdateDriverNumberActivity_ViewBinding(UpdateDriverNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateDriverNumberActivity_ViewBinding(final UpdateDriverNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type.
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.message_field_edt = Utils.findRequiredViewAsType(source, R.id.message_field_edt, "field 'message_field_edt'", TextView.class);
    target.driver_mob_number_EdtTxt = Utils.findRequiredViewAsType(source, R.id.driver_mob_number_EdtTxt, "field 'driver_mob_number_EdtTxt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'performCancel'");
    view7f0a00cb = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'performSubmit'");
    view7f0a04a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDriverNumberActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.message_field_edt = null;
    target.driver_mob_number_EdtTxt = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
    view7f0a04a1.setOnClickListener(null);
    view7f0a04a1 = null;
  }
}
