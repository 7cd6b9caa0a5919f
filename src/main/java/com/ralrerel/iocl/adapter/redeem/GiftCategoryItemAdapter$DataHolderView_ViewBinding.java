/*
 * Fills the image, name and points views of a GiftCategoryItemAdapter row holder from its inflated
 * row view, failing on a missing or mistyped id, and nulls all three on unbind.
 */
package com.ralrerel.iocl.adapter.redeem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class GiftCategoryItemAdapter$DataHolderView_ViewBinding implements Unbinder {
  private GiftCategoryItemAdapter.DataHolderView target;

  public GiftCategoryItemAdapter$DataHolderView_ViewBinding(GiftCategoryItemAdapter.DataHolderView target, View source) {
    this.target = target;

    // The description strings name the field in the error thrown when a view cannot be found or
    // cast.
    target.mGiftCategoryItemImage = Utils.findRequiredViewAsType(source, R.id.gift_category_item_image, "field 'mGiftCategoryItemImage'", ImageView.class);
    target.mGiftCategoryItemName = Utils.findRequiredViewAsType(source, R.id.gift_category_item_Name, "field 'mGiftCategoryItemName'", TextView.class);
    target.mGiftCategoryItemPoints = Utils.findRequiredViewAsType(source, R.id.gift_category_item_points, "field 'mGiftCategoryItemPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftCategoryItemAdapter.DataHolderView target = this.target;
    // A cleared target marks a finished unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftCategoryItemImage = null;
    target.mGiftCategoryItemName = null;
    target.mGiftCategoryItemPoints = null;
  }
}
