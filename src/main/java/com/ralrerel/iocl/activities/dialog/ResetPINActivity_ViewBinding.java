/*
 * Binds ResetPINActivity's title, message and two PIN fields by id, and routes clicks on
 * cancel_action and submit_button to performCancel and performSubmit. The two buttons are looked
 * up only to attach listeners and are not stored on the activity. As a result, unbind clears four
 * view fields on the target and then detaches the two listeners whose views are kept here. unbind
 * clears the target before anything else, so calling it twice throws IllegalStateException.
 */
package com.ralrerel.iocl.activities.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class ResetPINActivity_ViewBinding implements Unbinder {
  private ResetPINActivity target;

  private View view7f0a00cb;

  private View view7f0a04a1;

  /**
   * The search root is the window's decor view, so the activity must have set its content view
   * before this constructor runs, or the required lookups fail.
   */
  public ResetPINActivity_ViewBinding(ResetPINActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPINActivity_ViewBinding(final ResetPINActivity target, View source) {
    this.target = target;

    View view;
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.message_field_edt = Utils.findRequiredViewAsType(source, R.id.message_field_edt, "field 'message_field_edt'", TextView.class);
    target.virtualPinEDT = Utils.findRequiredViewAsType(source, R.id.virtual_card_pin_field_edt, "field 'virtualPinEDT'", EditText.class);
    target.virtualPinConfirmEDT = Utils.findRequiredViewAsType(source, R.id.virtual_card_pin_confirm_field_edt, "field 'virtualPinConfirmEDT'", EditText.class);
    // Only a listener is bound here, so the view stays in this object's field and never reaches
    // the activity.
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'performCancel'");
    view7f0a00cb = view;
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
    ResetPINActivity target = this.target;
    // The target is read and cleared before the fields are nulled; this ordering is what turns a
    // second unbind into an exception rather than a null dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.message_field_edt = null;
    target.virtualPinEDT = null;
    target.virtualPinConfirmEDT = null;

    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
    view7f0a04a1.setOnClickListener(null);
    view7f0a04a1 = null;
  }
}
