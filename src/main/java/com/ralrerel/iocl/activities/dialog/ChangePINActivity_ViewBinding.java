/*
 * Binds ChangePINActivity's title, message text and both PIN fields, and routes clicks on the
 * cancel and submit views to performCancel and performSubmit through debouncing listeners. The
 * clicked views are held in fields so unbind() can remove their listeners. unbind() may be called
 * once; a second call throws.
 */
package com.ralrerel.iocl.activities.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class ChangePINActivity_ViewBinding implements Unbinder {
  private ChangePINActivity target;

  private View view7f0a00cb;

  private View view7f0a04a1;

  public ChangePINActivity_ViewBinding(ChangePINActivity target) {
    // The search starts from the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePINActivity_ViewBinding(final ChangePINActivity target, View source) {
    this.target = target;

    View view;
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.message_field_edt = Utils.findRequiredViewAsType(source, R.id.message_field_edt, "field 'message_field_edt'", TextView.class);
    target.virtualPinEDT = Utils.findRequiredViewAsType(source, R.id.virtual_card_pin_field_edt, "field 'virtualPinEDT'", EditText.class);
    target.virtualPinConfirmEDT = Utils.findRequiredViewAsType(source, R.id.virtual_card_pin_confirm_field_edt, "field 'virtualPinConfirmEDT'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'performCancel'");
    view7f0a00cb = view;
    // The debouncing listener filters clicks that arrive in quick succession.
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
    ChangePINActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are released before the listeners are detached. Detaching the listeners then removes
    // their captured reference to the activity.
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
