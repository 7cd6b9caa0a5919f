/*
 * Fills the four view fields of a grid item holder from its row view by resource id, and can later
 * set them back to null. Each lookup fails at once if the id is absent from the row or the view
 * has another class. The constructor must run first. unbind may succeed only once for each
 * instance, since a second call finds target already null and throws.
 */
package com.ralrerel.iocl.adapter.telematics.graphQL;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class FleetAnalyticsGraphQlGridViewAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
  private FleetAnalyticsGraphQlGridViewAdapter.MyGridViewHolder target;

  public FleetAnalyticsGraphQlGridViewAdapter$MyGridViewHolder_ViewBinding(
      FleetAnalyticsGraphQlGridViewAdapter.MyGridViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message when the lookup for that id fails,
    // which shows the maintainer which field is missing.
    target.mGridItemImage = Utils.findRequiredViewAsType(source, R.id.grid_item_image, "field 'mGridItemImage'", AppCompatImageView.class);
    target.mGridItemText = Utils.findRequiredViewAsType(source, R.id.grid_item_text, "field 'mGridItemText'", TextView.class);
    target.mHeadingText = Utils.findRequiredViewAsType(source, R.id.heading_text, "field 'mHeadingText'", TextView.class);
    target.mFooterText = Utils.findRequiredViewAsType(source, R.id.footer_text, "field 'mFooterText'", TextView.class);
  }

  @Override
  public void unbind() {
    FleetAnalyticsGraphQlGridViewAdapter.MyGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridItemImage = null;
    target.mGridItemText = null;
    target.mHeadingText = null;
    target.mFooterText = null;
  }
}
