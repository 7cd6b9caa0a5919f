/*
 * Connects one ignition report row's layout to its holder. The constructor looks up each of ten
 * TextViews by id in the row view and stores it in the matching holder field, and unbind releases
 * those references by nulling them. The held target is cleared on the first unbind, so each
 * instance can be unbound only once.
 */
package com.ralrerel.iocl.adapter.telematics.reports.ignition;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class IgnitionOnOffReportAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the bindings as released.
   */
  private IgnitionOnOffReportAdapter.MyGridViewHolder target;

  public IgnitionOnOffReportAdapter$MyGridViewHolder_ViewBinding(
      IgnitionOnOffReportAdapter.MyGridViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not a TextView, raises an exception
    // whose message names the field, so the row layout must define all ten ids.
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'mStartDate'", TextView.class);
    target.mAvgSpeed = Utils.findRequiredViewAsType(source, R.id.avg_speed_tv, "field 'mAvgSpeed'", TextView.class);
    target.mEndDate = Utils.findRequiredViewAsType(source, R.id.end_date_tv, "field 'mEndDate'", TextView.class);
    target.mTotalDistances = Utils.findRequiredViewAsType(source, R.id.total_distance_tv, "field 'mTotalDistances'", TextView.class);
    target.mTotalRunningTime = Utils.findRequiredViewAsType(source, R.id.total_running_tv, "field 'mTotalRunningTime'", TextView.class);
    target.mTotalHaltTime = Utils.findRequiredViewAsType(source, R.id.total_halt_tv, "field 'mTotalHaltTime'", TextView.class);
    target.mTotalIdlingTime = Utils.findRequiredViewAsType(source, R.id.total_idling_tv, "field 'mTotalIdlingTime'", TextView.class);
    target.mTotalOsDistance = Utils.findRequiredViewAsType(source, R.id.total_os_tv, "field 'mTotalOsDistance'", TextView.class);
    target.mTotalHa = Utils.findRequiredViewAsType(source, R.id.total_ha_tv, "field 'mTotalHa'", TextView.class);
    target.mTotalHb = Utils.findRequiredViewAsType(source, R.id.total_hb_tv, "field 'mTotalHb'", TextView.class);
  }

  @Override
  public void unbind() {
    IgnitionOnOffReportAdapter.MyGridViewHolder target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.mStartDate = null;
    target.mAvgSpeed = null;
    target.mEndDate = null;
    target.mTotalDistances = null;
    target.mTotalRunningTime = null;
    target.mTotalHaltTime = null;
    target.mTotalIdlingTime = null;
    target.mTotalOsDistance = null;
    target.mTotalHa = null;
    target.mTotalHb = null;
  }
}
