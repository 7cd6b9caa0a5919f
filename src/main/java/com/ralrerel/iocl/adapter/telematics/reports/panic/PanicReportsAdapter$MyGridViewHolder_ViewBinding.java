/*
 * Copies the three TextViews of a PanicReportsAdapter row holder out of its row view by resource
 * id when constructed, and nulls them and its target reference in unbind. Construction and unbind
 * pair once, so a second unbind throws instead of clearing again.
 */
package com.ralrerel.iocl.adapter.telematics.reports.panic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class PanicReportsAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
  private PanicReportsAdapter.MyGridViewHolder target;

  public PanicReportsAdapter$MyGridViewHolder_ViewBinding(PanicReportsAdapter.MyGridViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not a TextView; the
    // quoted field name is used in that error message.
    target.mAOINAME = Utils.findRequiredViewAsType(source, R.id.aoi_name, "field 'mAOINAME'", TextView.class);
    target.mAOIIN = Utils.findRequiredViewAsType(source, R.id.aoi_in, "field 'mAOIIN'", TextView.class);
    target.mAOIOUT = Utils.findRequiredViewAsType(source, R.id.aoi_out, "field 'mAOIOUT'", TextView.class);
  }

  @Override
  public void unbind() {
    PanicReportsAdapter.MyGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAOINAME = null;
    target.mAOIIN = null;
    target.mAOIOUT = null;
  }
}
