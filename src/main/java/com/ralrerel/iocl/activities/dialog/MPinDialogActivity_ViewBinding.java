/*
 * Binds MPinDialogActivity's title and PIN field, and routes clicks on the submit view to
 * performSubmit through a debouncing listener that filters rapid repeat clicks. The submit view is
 * kept in a field so unbind() can detach its listener. unbind() throws if called a second time.
 */
package com.ralrerel.iocl.activities.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class MPinDialogActivity_ViewBinding implements Unbinder {
  private MPinDialogActivity target;

  private View view7f0a04a1;

  public MPinDialogActivity_ViewBinding(MPinDialogActivity target) {
    // The decor view is the search root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MPinDialogActivity_ViewBinding(final MPinDialogActivity target, View source) {
    this.target = target;

    View view;
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.virtualPinEDT = Utils.findRequiredViewAsType(source, R.id.virtual_card_pin_field_edt, "field 'virtualPinEDT'", EditText.class);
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
    MPinDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.virtualPinEDT = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    view7f0a04a1.setOnClickListener(null);
    view7f0a04a1 = null;
  }
}
