/*
 * Finds the way-point row's two text views by id for ButterKnife.bind and stores them in the
 * holder; unbind sets both fields back to null. Unbinding twice throws IllegalStateException,
 * because the first call clears target.
 */
package com.ralrerel.iocl.adapter.telematics.routes;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class WayPointAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
  private WayPointAdapter.MyGridViewHolder target;

  public WayPointAdapter$MyGridViewHolder_ViewBinding(WayPointAdapter.MyGridViewHolder target,
      View source) {
    this.target = target;

    target.mAreaPlaceHolder = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mAreaPlaceHolder'", TextView.class);
    // Throws if num_txt is absent from the row layout or is not a TextView.
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.num_txt, "field 'mNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    WayPointAdapter.MyGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAreaPlaceHolder = null;
    target.mNumber = null;
  }
}
