/*
 * Connects TelematicsListGraphQlFragment's view fields to the views of an inflated layout, and
 * clears them again. The constructor looks up each of the twelve fields by resource id in the
 * given root view, requiring that the view exists and has the field's type, so a missing or
 * mistyped view fails at bind time rather than at first use. unbind may be called once per
 * binding: it drops the target reference and nulls every field it set.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrerel.iocl.R;

public class TelematicsListGraphQlFragment_ViewBinding implements Unbinder {
  private TelematicsListGraphQlFragment target;

  /**
   * The description passed with each lookup names the field in the error raised when the view is
   * absent or of the wrong type.
   */
  public TelematicsListGraphQlFragment_ViewBinding(TelematicsListGraphQlFragment target,
      View source) {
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
    target.no_internet_view = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'no_internet_view'", LinearLayout.class);
    target.retry_button = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retry_button'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    TelematicsListGraphQlFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that reads any of these view fields gets null.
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
    target.no_internet_view = null;
    target.retry_button = null;
  }
}
