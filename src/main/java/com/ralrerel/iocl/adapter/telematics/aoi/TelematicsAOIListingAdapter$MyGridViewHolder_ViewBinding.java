/*
 * Wires the two text views of an area row's holder at construction by looking them up by ID in the
 * row view, and unbind clears them; a missing or wrongly typed view fails there instead of at
 * first use.
 */
package com.ralrerel.iocl.adapter.telematics.aoi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class TelematicsAOIListingAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
  private TelematicsAOIListingAdapter.MyGridViewHolder target;

  public TelematicsAOIListingAdapter$MyGridViewHolder_ViewBinding(
      TelematicsAOIListingAdapter.MyGridViewHolder target, View source) {
    this.target = target;

    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.area_name_tv, "field 'mAreaName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TelematicsAOIListingAdapter.MyGridViewHolder target = this.target;
    // A second unbind call throws, because the holder reference was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAreaName = null;
    target.mTime = null;
  }
}
