/*
 * Wires a TelematicsActivityAdapter row holder to its row view: the constructor looks up three
 * text views by id and stores them in the holder's fields, and unbind clears them again.
 * ButterKnife.bind in the holder's constructor finds this class by its name and runs the
 * constructor.
 */
package com.ralrerel.iocl.adapter.telematics.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class TelematicsActivityAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
  private TelematicsActivityAdapter.MyGridViewHolder target;

  @UiThread
  public TelematicsActivityAdapter$MyGridViewHolder_ViewBinding(
      TelematicsActivityAdapter.MyGridViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not a TextView, so a
    // row layout missing one of these ids fails when the holder is created.
    target.mVehicleNumber = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mVehicleNumber'", TextView.class);
    target.mStartedTime = Utils.findRequiredViewAsType(source, R.id.started_time, "field 'mStartedTime'", TextView.class);
    target.mEndedTime = Utils.findRequiredViewAsType(source, R.id.ended_time, "field 'mEndedTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelematicsActivityAdapter.MyGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call throws instead of clearing
    // twice.
    this.target = null;

    target.mVehicleNumber = null;
    target.mStartedTime = null;
    target.mEndedTime = null;
  }
}
