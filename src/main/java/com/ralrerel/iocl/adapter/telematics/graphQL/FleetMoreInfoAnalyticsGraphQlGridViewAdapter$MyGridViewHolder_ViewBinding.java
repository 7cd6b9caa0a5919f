/*
 * Binds the three TextViews of the fleet analytics row holder to views looked up by id in the row
 * layout, and clears them again on unbind. Each lookup is required and typed as TextView.
 */
package com.ralrerel.iocl.adapter.telematics.graphQL;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class FleetMoreInfoAnalyticsGraphQlGridViewAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
  private FleetMoreInfoAnalyticsGraphQlGridViewAdapter.MyGridViewHolder target;

  @UiThread
  public FleetMoreInfoAnalyticsGraphQlGridViewAdapter$MyGridViewHolder_ViewBinding(
      FleetMoreInfoAnalyticsGraphQlGridViewAdapter.MyGridViewHolder target, View source) {
    this.target = target;

    target.mVehicleNumber = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mVehicleNumber'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'mValue'", TextView.class);
    target.mChange = Utils.findRequiredViewAsType(source, R.id.change, "field 'mChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FleetMoreInfoAnalyticsGraphQlGridViewAdapter.MyGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so unbind works at most once. A second
    // call finds it null and throws IllegalStateException.
    this.target = null;

    target.mVehicleNumber = null;
    target.mValue = null;
    target.mChange = null;
  }
}
