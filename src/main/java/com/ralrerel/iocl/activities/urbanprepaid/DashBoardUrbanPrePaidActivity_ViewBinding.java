/*
 * Assigns the activity's four drawer views (name, id, version label and list) from the window's
 * view tree and sets them back to null on unbind. A missing id or a wrong view type throws at bind
 * time.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

/**
 * Binds the drawer header texts and the drawer list of DashBoardUrbanPrePaidActivity.
 */
public class DashBoardUrbanPrePaidActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private DashBoardUrbanPrePaidActivity target;

  public DashBoardUrbanPrePaidActivity_ViewBinding(DashBoardUrbanPrePaidActivity target) {
    // Uses the decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DashBoardUrbanPrePaidActivity_ViewBinding(DashBoardUrbanPrePaidActivity target, View source) {
    this.target = target;

    target.mCustomerNameTV = Utils.findRequiredViewAsType(source, R.id.customerNameTV, "field 'mCustomerNameTV'", TextView.class);
    target.mCustomerIDTV = Utils.findRequiredViewAsType(source, R.id.customerIDTV, "field 'mCustomerIDTV'", TextView.class);
    target.mAppVersionNameTxt = Utils.findRequiredViewAsType(source, R.id.app_version_txt, "field 'mAppVersionNameTxt'", TextView.class);
    target.mNavItemsRV = Utils.findRequiredViewAsType(source, R.id.navItemsRV, "field 'mNavItemsRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DashBoardUrbanPrePaidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four bound view fields are cleared. The activity's other fields keep their values.
    target.mCustomerNameTV = null;
    target.mCustomerIDTV = null;
    target.mAppVersionNameTxt = null;
    target.mNavItemsRV = null;
  }
}
