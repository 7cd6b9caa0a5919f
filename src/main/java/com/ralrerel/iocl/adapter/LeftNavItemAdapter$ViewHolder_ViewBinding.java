/*
 * Binds the three view fields of a LeftNavItemAdapter.ViewHolder to views found by ID in one
 * drawer row, and clears them again on unbind. The constructor fills the fields, and unbind may
 * run only once.
 */
package com.ralrerel.iocl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class LeftNavItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeftNavItemAdapter.ViewHolder target;

  public LeftNavItemAdapter$ViewHolder_ViewBinding(LeftNavItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing from the row or the view has another
    // type, so every ID here must exist in the inflated layout.
    target.mNavItemIV = Utils.findRequiredViewAsType(source, R.id.navItemIV, "field 'mNavItemIV'", ImageView.class);
    target.mNavItemTitleTV = Utils.findRequiredViewAsType(source, R.id.navItemTitleTV, "field 'mNavItemTitleTV'", TextView.class);
    target.create_customer_rl = Utils.findRequiredViewAsType(source, R.id.create_customer_rl, "field 'create_customer_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeftNavItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.mNavItemIV = null;
    target.mNavItemTitleTV = null;
    target.create_customer_rl = null;
  }
}
