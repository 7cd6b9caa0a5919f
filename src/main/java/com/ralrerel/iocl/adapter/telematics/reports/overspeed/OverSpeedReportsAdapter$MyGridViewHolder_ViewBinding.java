/*
 * Connects one overspeed report row's layout to its holder by looking up five TextViews by id and
 * storing them in the holder's fields, and releases them again in unbind. The target field doubles
 * as a flag: once unbind clears it, a further unbind throws.
 */
package com.ralrerel.iocl.adapter.telematics.reports.overspeed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class OverSpeedReportsAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
  private OverSpeedReportsAdapter.MyGridViewHolder target;

  public OverSpeedReportsAdapter$MyGridViewHolder_ViewBinding(
      OverSpeedReportsAdapter.MyGridViewHolder target, View source) {
    this.target = target;

    // Every id is required and must be a TextView, or the lookup throws with the field named in
    // the message.
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'mStartDate'", TextView.class);
    target.mAvgSpeed = Utils.findRequiredViewAsType(source, R.id.avg_speed_tv, "field 'mAvgSpeed'", TextView.class);
    target.mEndDate = Utils.findRequiredViewAsType(source, R.id.end_date_tv, "field 'mEndDate'", TextView.class);
    target.mTotalDistances = Utils.findRequiredViewAsType(source, R.id.total_distance_tv, "field 'mTotalDistances'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    OverSpeedReportsAdapter.MyGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartDate = null;
    target.mAvgSpeed = null;
    target.mEndDate = null;
    target.mTotalDistances = null;
    // Nulling the fields drops the holder's references to the row's views.
    target.mAddress = null;
  }
}
