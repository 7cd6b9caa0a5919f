/*
 * Copies the ten TextViews of a TripReportAdapter row holder out of its row view by resource id
 * when constructed, and nulls them plus its target reference in unbind. Each instance binds one
 * holder; once unbind has nulled its target, a second unbind throws.
 */
package com.ralrerel.iocl.adapter.telematics.reports.trip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class TripReportAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
  private TripReportAdapter.MyGridViewHolder target;

  public TripReportAdapter$MyGridViewHolder_ViewBinding(TripReportAdapter.MyGridViewHolder target, View source) {
    this.target = target;

    // Every lookup throws if source lacks the id or the view is not a TextView, and the quoted
    // field name is used in that message. start_date_tv shares its name with a view in the
    // tracking row, but each lookup searches only within source.
    target.mTripName = Utils.findRequiredViewAsType(source, R.id.trip_name_tv, "field 'mTripName'", TextView.class);
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'mStartDate'", TextView.class);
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
    TripReportAdapter.MyGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views, so a field read after
    // unbind is null.
    target.mTripName = null;
    target.mStartDate = null;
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
