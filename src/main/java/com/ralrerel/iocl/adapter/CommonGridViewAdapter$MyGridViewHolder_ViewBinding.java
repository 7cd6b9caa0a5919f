/*
 * Fills a grid holder's image and text fields from its item view, failing if either view id is
 * missing, and unbind sets both fields back to null.
 */
package com.ralrerel.iocl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class CommonGridViewAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
  private CommonGridViewAdapter.MyGridViewHolder target;

  public CommonGridViewAdapter$MyGridViewHolder_ViewBinding(CommonGridViewAdapter.MyGridViewHolder target,
      View source) {
    this.target = target;

    target.mGridItemImage = Utils.findRequiredViewAsType(source, R.id.grid_item_image, "field 'mGridItemImage'", ImageView.class);
    target.mGridItemText = Utils.findRequiredViewAsType(source, R.id.grid_item_text, "field 'mGridItemText'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonGridViewAdapter.MyGridViewHolder target = this.target;
    // Because target is cleared on the first call, any later unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridItemImage = null;
    target.mGridItemText = null;
  }
}
