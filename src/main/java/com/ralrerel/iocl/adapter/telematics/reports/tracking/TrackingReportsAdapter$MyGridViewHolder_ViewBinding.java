/*
 * Copies the five TextViews of a TrackingReportsAdapter row holder out of its row view by resource
 * id when constructed, and nulls them plus its target reference in unbind.
 */
package com.ralrerel.iocl.adapter.telematics.reports.tracking;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class TrackingReportsAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
  private TrackingReportsAdapter.MyGridViewHolder target;

  public TrackingReportsAdapter$MyGridViewHolder_ViewBinding(TrackingReportsAdapter.MyGridViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if the id is missing from source or names a view that is not a TextView,
    // so the tracking row layout must carry all five ids.
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'mStartDate'", TextView.class);
    target.mSpeed = Utils.findRequiredViewAsType(source, R.id.speed_tv, "field 'mSpeed'", TextView.class);
    target.mCumulativeDistances = Utils.findRequiredViewAsType(source, R.id.cumulative_distances_tv, "field 'mCumulativeDistances'", TextView.class);
    target.mBatteryStatus = Utils.findRequiredViewAsType(source, R.id.battery_status_tv, "field 'mBatteryStatus'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    TrackingReportsAdapter.MyGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail at the check above.
    this.target = null;

    target.mStartDate = null;
    target.mSpeed = null;
    target.mCumulativeDistances = null;
    target.mBatteryStatus = null;
    target.mAddress = null;
  }
}
