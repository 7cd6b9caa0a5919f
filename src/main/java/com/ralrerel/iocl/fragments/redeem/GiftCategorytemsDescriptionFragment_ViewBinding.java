/*
 * Connects the fragment's annotated view fields and click methods to the inflated layout. The
 * constructor looks up each required view by id, assigns it to the fragment, and attaches
 * debouncing click listeners that call clickDescriptionLL and clickRedeemButton. It keeps those
 * two clicked views so unbind can later detach their listeners.
 */
package com.ralrerel.iocl.fragments.redeem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class GiftCategorytemsDescriptionFragment_ViewBinding implements Unbinder {
  private GiftCategorytemsDescriptionFragment target;

  /**
   * Held so unbind can clear the description toggle's listener.
   */
  private View view2131362137;

  /**
   * Held so unbind can clear the redeem button's listener.
   */
  private View view2131362749;

  public GiftCategorytemsDescriptionFragment_ViewBinding(
      final GiftCategorytemsDescriptionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mGiftImage = Utils.findRequiredViewAsType(source, R.id.gift_image, "field 'mGiftImage'", ImageView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mProductPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mProductPrice'", TextView.class);
    target.mDescriptionLL = Utils.findRequiredViewAsType(source, R.id.descriptionLL, "field 'mDescriptionLL'", LinearLayout.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.description_txt, "field 'mDescriptionText'", TextView.class);
    target.mPlusIV = Utils.findRequiredViewAsType(source, R.id.plusIV, "field 'mPlusIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.descriptionViewlayout, "method 'clickDescriptionLL'");
    view2131362137 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap calls the
    // target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDescriptionLL();
      }
    });
    view = Utils.findRequiredView(source, R.id.redeemBtn, "method 'clickRedeemButton'");
    view2131362749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRedeemButton();
      }
    });
  }

  /**
   * Can run only once: a second call finds target null and throws. It clears the fields and
   * listeners so the fragment and views no longer hold each other.
   */
  @Override
  public void unbind() {
    GiftCategorytemsDescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftImage = null;
    target.mProductName = null;
    target.mProductPrice = null;
    target.mDescriptionLL = null;
    target.mDescriptionText = null;
    target.mPlusIV = null;

    view2131362137.setOnClickListener(null);
    view2131362137 = null;
    view2131362749.setOnClickListener(null);
    view2131362749 = null;
  }
}
