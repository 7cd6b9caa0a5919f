/*
 * Binds TempHotListActivity's title, message, reason label, progress bar and reason icon by id,
 * and routes clicks on cancel, submit and the reason row to the matching activity methods. Each
 * lookup is required, so an id missing from the source view makes the constructor throw. The three
 * clicked views are kept only in this object. unbind nulls the activity's five view fields, then
 * detaches and drops those three listeners. The target is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.ralrerel.iocl.activities.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class TempHotListActivity_ViewBinding implements Unbinder {
  private TempHotListActivity target;

  private View view7f0a00cb;

  private View view7f0a04a1;

  private View view7f0a04bf;

  /**
   * The window's decor view is the search root, so this must run after the activity has set its
   * content view.
   */
  public TempHotListActivity_ViewBinding(TempHotListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TempHotListActivity_ViewBinding(final TempHotListActivity target, View source) {
    this.target = target;

    View view;
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.message_field_edt = Utils.findRequiredViewAsType(source, R.id.message_field_edt, "field 'message_field_edt'", TextView.class);
    target.reason_type_txt = Utils.findRequiredViewAsType(source, R.id.reason_type_txt, "field 'reason_type_txt'", TextView.class);
    // The progress bar field is filled from the cat_progressBar id; the field name and the id
    // differ, so a layout change must keep that id.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.cat_progressBar, "field 'progressBar'", ProgressBar.class);
    target.reason_type_image = Utils.findRequiredViewAsType(source, R.id.reason_type_image, "field 'reason_type_image'", ImageView.class);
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
    // The whole reason row, not just its label or icon, opens the picker. Like the two buttons, it
    // is stored here only for unbinding.
    view = Utils.findRequiredView(source, R.id.temp_hotlist_reason_lay, "method 'performSelectReasonTypeDialog'");
    view7f0a04bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performSelectReasonTypeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    TempHotListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.message_field_edt = null;
    target.reason_type_txt = null;
    target.progressBar = null;
    target.reason_type_image = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity after unbind.
    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
    view7f0a04a1.setOnClickListener(null);
    view7f0a04a1 = null;
    view7f0a04bf.setOnClickListener(null);
    view7f0a04bf = null;
  }
}
