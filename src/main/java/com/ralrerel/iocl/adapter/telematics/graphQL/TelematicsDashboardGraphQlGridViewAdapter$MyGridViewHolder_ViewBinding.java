/*
 * Binds the dashboard tile holder's image view and label to views found by id in the tile layout,
 * and clears both on unbind. The image is looked up as an AppCompatImageView and the label as a
 * TextView.
 */
package com.ralrerel.iocl.adapter.telematics.graphQL;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class TelematicsDashboardGraphQlGridViewAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
  private TelematicsDashboardGraphQlGridViewAdapter.MyGridViewHolder target;

  @UiThread
  public TelematicsDashboardGraphQlGridViewAdapter$MyGridViewHolder_ViewBinding(
      TelematicsDashboardGraphQlGridViewAdapter.MyGridViewHolder target, View source) {
    this.target = target;

    target.mGridItemImage = Utils.findRequiredViewAsType(source, R.id.grid_item_image, "field 'mGridItemImage'", AppCompatImageView.class);
    target.mGridItemText = Utils.findRequiredViewAsType(source, R.id.grid_item_text, "field 'mGridItemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelematicsDashboardGraphQlGridViewAdapter.MyGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw, rather than silently clearing fields
    // twice.
    this.target = null;

    target.mGridItemImage = null;
    target.mGridItemText = null;
  }
}
