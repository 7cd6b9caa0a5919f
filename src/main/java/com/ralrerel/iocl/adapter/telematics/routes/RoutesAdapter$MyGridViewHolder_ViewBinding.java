/*
 * Looks up the three text views of a route row by id and stores them in the holder's fields, then
 * sets those fields back to null on unbind. ButterKnife.bind in MyGridViewHolder's constructor
 * reaches this constructor. A second unbind throws IllegalStateException because target is already
 * null by then.
 */
package com.ralrerel.iocl.adapter.telematics.routes;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class RoutesAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
  private RoutesAdapter.MyGridViewHolder target;

  public RoutesAdapter$MyGridViewHolder_ViewBinding(RoutesAdapter.MyGridViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id or the view found is not a TextView, so
    // the layout must carry all three ids.
    target.mAreaPlaceHolder = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mAreaPlaceHolder'", TextView.class);
    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.area_name_tv, "field 'mAreaName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RoutesAdapter.MyGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAreaPlaceHolder = null;
    target.mAreaName = null;
    target.mTime = null;
  }
}
