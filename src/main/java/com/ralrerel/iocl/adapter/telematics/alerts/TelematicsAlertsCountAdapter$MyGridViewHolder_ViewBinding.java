/*
 * Wires a TelematicsAlertsCountAdapter tile holder to its view: the constructor finds the name and
 * count text views and the icon image view by id and stores them in the holder, and unbind clears
 * them. ButterKnife.bind in the holder's constructor finds this class by its name and runs the
 * constructor.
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

public class TelematicsAlertsCountAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
  private TelematicsAlertsCountAdapter.MyGridViewHolder target;

  @UiThread
  public TelematicsAlertsCountAdapter$MyGridViewHolder_ViewBinding(
      TelematicsAlertsCountAdapter.MyGridViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view type differs, so the tile layout must
    // hold all three ids.
    target.mAlertText = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mAlertText'", TextView.class);
    target.mAlertCount = Utils.findRequiredViewAsType(source, R.id.num_txt, "field 'mAlertCount'", TextView.class);
    target.mAlertImage = Utils.findRequiredViewAsType(source, R.id.alert_type_image, "field 'mAlertImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelematicsAlertsCountAdapter.MyGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds the target null and throws.
    this.target = null;

    target.mAlertText = null;
    target.mAlertCount = null;
    target.mAlertImage = null;
  }
}
