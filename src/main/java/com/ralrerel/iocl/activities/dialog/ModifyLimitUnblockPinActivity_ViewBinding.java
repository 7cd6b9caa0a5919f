/*
 * Binds a ModifyLimitUnblockPinActivity's title, two buttons and autocomplete field by resource
 * id, and routes button clicks to its performCancel and performSubmit methods under ButterKnife's
 * Unbinder contract. The one-argument constructor searches the activity window's decor view. The
 * two-argument one looks up each required view, casts it, stores it on the activity, and keeps the
 * clicked views here so unbind can detach their listeners. unbind nulls the target first, so a
 * second call throws IllegalStateException.
 */
package com.ralrerel.iocl.activities.dialog;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class ModifyLimitUnblockPinActivity_ViewBinding implements Unbinder {
  private ModifyLimitUnblockPinActivity target;

  /**
   * The cancel_action view is held here, apart from the activity's cancelButton field, so unbind
   * can remove its listener after nulling that field.
   */
  private View view7f0a00cb;

  private View view7f0a04a1;

  public ModifyLimitUnblockPinActivity_ViewBinding(ModifyLimitUnblockPinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyLimitUnblockPinActivity_ViewBinding(final ModifyLimitUnblockPinActivity target,
      View source) {
    this.target = target;

    View view;
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    // The view is looked up once, then both cast into the field and given the click listener; the
    // description string names both uses for the lookup's error message.
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancelButton' and method 'performCancel'");
    target.cancelButton = Utils.castView(view, R.id.cancel_action, "field 'cancelButton'", AppCompatButton.class);
    view7f0a00cb = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap does not
    // call performCancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'performSubmit'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", AppCompatButton.class);
    view7f0a04a1 = view;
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
    ModifyLimitUnblockPinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.cancelButton = null;
    target.submitButton = null;
    target.autoComplete_field_edt = null;

    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
    view7f0a04a1.setOnClickListener(null);
    view7f0a04a1 = null;
  }
}
