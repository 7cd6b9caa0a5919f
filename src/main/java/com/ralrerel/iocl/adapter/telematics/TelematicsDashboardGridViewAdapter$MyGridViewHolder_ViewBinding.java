/*
 * Binds and releases the two views of a dashboard grid row holder. The constructor looks up the
 * image and text views by id under the given root and stores them on the holder. unbind hands them
 * back by nulling both fields.
 */
package com.ralrerel.iocl.adapter.telematics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class TelematicsDashboardGridViewAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
  private TelematicsDashboardGridViewAdapter.MyGridViewHolder target;

  public TelematicsDashboardGridViewAdapter$MyGridViewHolder_ViewBinding(
      TelematicsDashboardGridViewAdapter.MyGridViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mGridItemImage = Utils.findRequiredViewAsType(source, R.id.grid_item_image, "field 'mGridItemImage'", ImageView.class);
    target.mGridItemText = Utils.findRequiredViewAsType(source, R.id.grid_item_text, "field 'mGridItemText'", TextView.class);
  }

  @Override
  public void unbind() {
    TelematicsDashboardGridViewAdapter.MyGridViewHolder target = this.target;
    // The target is nulled on the first call, so a second unbind fails here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridItemImage = null;
    target.mGridItemText = null;
  }
}
