/*
 * Connects ResetPinActivity's annotated fields and click handlers to views in its layout. The
 * constructor finds each view by id, stores it in the matching activity field, and wires the
 * cancel and submit buttons to performCancel and performSubmit. The two button views are also kept
 * here so that unbind can remove their listeners. unbind reverses everything and can succeed once
 * per instance.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class ResetPinActivity_ViewBinding implements Unbinder {
  private ResetPinActivity target;

  private View cancelButtonView;

  private View submitButtonView;

  public ResetPinActivity_ViewBinding(ResetPinActivity target) {
    // Searches the activity's window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPinActivity_ViewBinding(ResetPinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the message names the field.
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancelButton' and method 'performCancel'");
    target.cancelButton = Utils.castView(view, R.id.cancel_action, "field 'cancelButton'", AppCompatButton.class);
    // Kept so that unbind can detach the listener later.
    cancelButtonView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after one it has
    // already handled, so a quick double tap doesn't finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'performSubmit'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", AppCompatButton.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performSubmit();
      }
    });
    target.autoComplete_field_edt = Utils.findRequiredViewAsType(source, R.id.autoComplete_field_edt, "field 'autoComplete_field_edt'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    ResetPinActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.cancelButton = null;
    target.submitButton = null;
    target.autoComplete_field_edt = null;

    // Removing the listeners stops the buttons from calling back into an activity whose fields are
    // now null.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
