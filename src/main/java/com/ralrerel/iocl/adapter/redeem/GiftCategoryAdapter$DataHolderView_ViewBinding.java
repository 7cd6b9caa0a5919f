/*
 * Fills the image and name views of a GiftCategoryAdapter row holder from its inflated row view,
 * failing if either id is missing or has the wrong type, and nulls both on unbind.
 */
package com.ralrerel.iocl.adapter.redeem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class GiftCategoryAdapter$DataHolderView_ViewBinding implements Unbinder {
  private GiftCategoryAdapter.DataHolderView target;

  public GiftCategoryAdapter$DataHolderView_ViewBinding(GiftCategoryAdapter.DataHolderView target, View source) {
    this.target = target;

    target.mGiftCategoryImage = Utils.findRequiredViewAsType(source, R.id.gift_image, "field 'mGiftCategoryImage'", ImageView.class);
    target.mGiftCategoryName = Utils.findRequiredViewAsType(source, R.id.gift_text, "field 'mGiftCategoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftCategoryAdapter.DataHolderView target = this.target;
    // A cleared target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftCategoryImage = null;
    target.mGiftCategoryName = null;
  }
}
