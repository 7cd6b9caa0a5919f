/*
 * Wires a TelematicsAlertsAdapter row holder to its row view: the constructor finds five text
 * views and one image view by id and stores them in the holder's fields, and unbind sets every
 * field back to null. ButterKnife.bind in the holder's constructor finds this class by its name
 * and runs the constructor.
 */
package com.ralrerel.iocl.adapter.telematics.alerts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class TelematicsAlertsAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
  private TelematicsAlertsAdapter.MyGridViewHolder target;

  @UiThread
  public TelematicsAlertsAdapter$MyGridViewHolder_ViewBinding(
      TelematicsAlertsAdapter.MyGridViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type, so the
    // row layout must contain all six ids.
    target.mVehicleNumber = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mVehicleNumber'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.area_name_tv, "field 'mTime'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddress'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValue'", TextView.class);
    target.mViewInMapBtn = Utils.findRequiredViewAsType(source, R.id.view_in_map_btn, "field 'mViewInMapBtn'", TextView.class);
    // This is the only image view. A non-ImageView under this id makes the lookup throw.
    target.mViewInMapImage = Utils.findRequiredViewAsType(source, R.id.view_in_map_image, "field 'mViewInMapImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelematicsAlertsAdapter.MyGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw "Bindings already cleared." instead
    // of silently clearing nothing.
    this.target = null;

    target.mVehicleNumber = null;
    target.mTime = null;
    target.mAddress = null;
    target.mValue = null;
    target.mViewInMapBtn = null;
    target.mViewInMapImage = null;
  }
}
