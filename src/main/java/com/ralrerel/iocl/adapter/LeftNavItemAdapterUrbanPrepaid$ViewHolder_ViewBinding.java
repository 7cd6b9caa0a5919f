package com.ralrerel.iocl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class LeftNavItemAdapterUrbanPrepaid$ViewHolder_ViewBinding implements Unbinder {
  private LeftNavItemAdapterUrbanPrepaid.ViewHolder target;

  public LeftNavItemAdapterUrbanPrepaid$ViewHolder_ViewBinding(
      LeftNavItemAdapterUrbanPrepaid.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the row or the view is not of the requested
    // class, so the layout must contain all three.
    target.mNavItemIV = Utils.findRequiredViewAsType(source, R.id.navItemIV, "field 'mNavItemIV'", ImageView.class);
    target.mNavItemTitleTV = Utils.findRequiredViewAsType(source, R.id.navItemTitleTV, "field 'mNavItemTitleTV'", TextView.class);
    target.create_customer_rl = Utils.findRequiredViewAsType(source, R.id.create_customer_rl, "field 'create_customer_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeftNavItemAdapterUrbanPrepaid.ViewHolder target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavItemIV = null;
    target.mNavItemTitleTV = null;
    target.create_customer_rl = null;
  }
}
