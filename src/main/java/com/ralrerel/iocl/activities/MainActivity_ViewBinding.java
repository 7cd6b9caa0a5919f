/*
 * Binds MainActivity's annotated views by id from a source view, by default the window's decor
 * view. It also wires the fab to performFABCall through a debounced click listener. unbind clears
 * those fields and the listener and can run only once.
 */
package com.ralrerel.iocl.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrerel.iocl.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewFab;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, and the message names
   * the field concerned.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mNavItemsRV = Utils.findRequiredViewAsType(source, R.id.navItemsRV, "field 'mNavItemsRV'", RecyclerView.class);
    target.mCustomerNameTV = Utils.findRequiredViewAsType(source, R.id.customerNameTV, "field 'mCustomerNameTV'", TextView.class);
    target.mCustomerIDTV = Utils.findRequiredViewAsType(source, R.id.customerIDTV, "field 'mCustomerIDTV'", TextView.class);
    target.mAppVersionNameTxt = Utils.findRequiredViewAsType(source, R.id.app_version_txt, "field 'mAppVersionNameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fabCall' and method 'performFABCall'");
    target.fabCall = Utils.castView(view, R.id.fab, "field 'fabCall'", FloatingActionButton.class);
    // The fab view is kept so that unbind can remove its click listener.
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performFABCall();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavItemsRV = null;
    target.mCustomerNameTV = null;
    target.mCustomerIDTV = null;
    target.mAppVersionNameTxt = null;
    target.fabCall = null;

    viewFab.setOnClickListener(null);
    viewFab = null;
  }
}
