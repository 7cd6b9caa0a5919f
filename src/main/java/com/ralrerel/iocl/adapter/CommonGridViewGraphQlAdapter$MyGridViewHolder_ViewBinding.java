/*
 * Binds a grid holder's image and text fields to the views with the matching ids in an item view,
 * and clears them again on unbind. The constructor fills both fields at once, and each binding can
 * be unbound only once.
 */
package com.ralrerel.iocl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class CommonGridViewGraphQlAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
  private CommonGridViewGraphQlAdapter.MyGridViewHolder target;

  @UiThread
  public CommonGridViewGraphQlAdapter$MyGridViewHolder_ViewBinding(
      CommonGridViewGraphQlAdapter.MyGridViewHolder target, View source) {
    this.target = target;

    target.mGridItemImage = Utils.findRequiredViewAsType(source, R.id.grid_item_image, "field 'mGridItemImage'", ImageView.class);
    target.mGridItemText = Utils.findRequiredViewAsType(source, R.id.grid_item_text, "field 'mGridItemText'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonGridViewGraphQlAdapter.MyGridViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridItemImage = null;
    target.mGridItemText = null;
  }
}
