/*
 * Binds a dashboard holder's image, text and info-container fields to the views with the matching
 * ids in an item view, and clears all three on unbind. The constructor fills the fields straight
 * away, and the lookup fails if any of the three ids is missing from the layout.
 */
package com.ralrerel.iocl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class DashBoardRecyclerGridViewAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
  private DashBoardRecyclerGridViewAdapter.MyGridViewHolder target;

  @UiThread
  public DashBoardRecyclerGridViewAdapter$MyGridViewHolder_ViewBinding(
      DashBoardRecyclerGridViewAdapter.MyGridViewHolder target, View source) {
    this.target = target;

    target.mGridItemImage = Utils.findRequiredViewAsType(source, R.id.grid_item_image, "field 'mGridItemImage'", ImageView.class);
    target.mGridItemText = Utils.findRequiredViewAsType(source, R.id.grid_item_text, "field 'mGridItemText'", TextView.class);
    target.rel_info_main = Utils.findRequiredViewAsType(source, R.id.rel_info_main, "field 'rel_info_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DashBoardRecyclerGridViewAdapter.MyGridViewHolder target = this.target;
    // A binding can be cleared once; unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridItemImage = null;
    target.mGridItemText = null;
    target.rel_info_main = null;
  }
}
