package com.ralrerel.iocl.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

/**
 * Binds HomeSnackBar's outer layout and its three action layouts from a view tree, then clears
 * them on unbind. No listeners are set here, because HomeSnackBar attaches its own after binding.
 * unbind can run only once per binding object.
 */
public class HomeSnackBar_ViewBinding implements Unbinder {
  private HomeSnackBar target;

  @UiThread
  public HomeSnackBar_ViewBinding(HomeSnackBar target) {
    // Searches the activity's decor view, so the content layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSnackBar_ViewBinding(HomeSnackBar target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type.
    target.mConstraintLL = Utils.findRequiredViewAsType(source, R.id.constraint_ll, "field 'mConstraintLL'", ConstraintLayout.class);
    target.phone_call_lay = Utils.findRequiredViewAsType(source, R.id.phone_call_lay, "field 'phone_call_lay'", LinearLayout.class);
    target.phone_call_roadside_lay = Utils.findRequiredViewAsType(source, R.id.phone_call_roadside_lay, "field 'phone_call_roadside_lay'", LinearLayout.class);
    target.send_mail_lay = Utils.findRequiredViewAsType(source, R.id.send_mail_lay, "field 'send_mail_lay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSnackBar target = this.target;
    // A repeated unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLL = null;
    target.phone_call_lay = null;
    target.phone_call_roadside_lay = null;
    target.send_mail_lay = null;
  }
}
