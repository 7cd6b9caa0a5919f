/*
 * Looks up the fragment's ten bound views by id in the inflated layout and assigns them to its
 * fields, then sets them back to null on unbind.
 */
package com.ralrerel.iocl.fragments.telematics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrerel.iocl.R;

public class TelematicsListFragment_ViewBinding implements Unbinder {
  private TelematicsListFragment target;

  /**
   * Each lookup must find a view of the stated type. ButterKnife's findRequiredViewAsType throws
   * an IllegalStateException naming the field otherwise, so a layout missing any of these ids
   * fails at bind time.
   */
  public TelematicsListFragment_ViewBinding(TelematicsListFragment target, View source) {
    this.target = target;

    target.mMainRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mMainRecycler'", RecyclerView.class);
    target.mNoVehiclelayout = Utils.findRequiredViewAsType(source, R.id.no_vehicles_Lay, "field 'mNoVehiclelayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.mVehicleNoEditText = Utils.findRequiredViewAsType(source, R.id.vehicle_no_EdtTxt, "field 'mVehicleNoEditText'", AppCompatEditText.class);
    target.mSwiperefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'mSwiperefreshLayout'", SwipeRefreshLayout.class);
    target.mRelativeLL = Utils.findRequiredViewAsType(source, R.id.relativeLL, "field 'mRelativeLL'", RelativeLayout.class);
    target.mVehicleNoTextInputLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_no_TextInputLayout, "field 'mVehicleNoTextInputLayout'", TextInputLayout.class);
    target.mainRelativeLL = Utils.findRequiredViewAsType(source, R.id.main_relativeLL, "field 'mainRelativeLL'", RelativeLayout.class);
    target.nonTelematicsLL = Utils.findRequiredViewAsType(source, R.id.non_telematics_ll, "field 'nonTelematicsLL'", LinearLayout.class);
    target.nonTelematicsTollfree = Utils.findRequiredViewAsType(source, R.id.non_telematicsTollfree, "field 'nonTelematicsTollfree'", TextView.class);
  }

  /**
   * Clearing target first makes a second unbind throw instead of running twice. Each field is then
   * nulled so the fragment no longer holds these views.
   */
  @Override
  public void unbind() {
    TelematicsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainRecycler = null;
    target.mNoVehiclelayout = null;
    target.contentLayout = null;
    target.mVehicleNoEditText = null;
    target.mSwiperefreshLayout = null;
    target.mRelativeLL = null;
    target.mVehicleNoTextInputLayout = null;
    target.mainRelativeLL = null;
    target.nonTelematicsLL = null;
    target.nonTelematicsTollfree = null;
  }
}
