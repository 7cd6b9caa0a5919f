/*
 * Connects TelematicsMapGraphQlFragment's view fields to an inflated layout and wires two click
 * handlers. The constructor looks up each view by resource id and fails if one is missing or has
 * the wrong type. The views main_bottom_ll and map_layersIv get debouncing click listeners that
 * forward to clickFramll and clickMapLayer on the target. Both clickable views are also kept in
 * this binding's own fields, so unbind can detach their listeners after nulling the target's
 * fields; unbind may run once, and a second call throws.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class TelematicsMapGraphQlFragment_ViewBinding implements Unbinder {
  private TelematicsMapGraphQlFragment target;

  /**
   * Kept so unbind can remove the click listener from this view even after the target's field is
   * nulled.
   */
  private View mainBottomLLView;

  @UiThread
  public TelematicsMapGraphQlFragment_ViewBinding(final TelematicsMapGraphQlFragment target,
      View source) {
    this.target = target;

    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.layers_spinner, "field 'mSpinner'", AppCompatSpinner.class);
    target.topLL = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLL'", RelativeLayout.class);
    View view;
    // The view is looked up untyped first and then cast, so the same reference can be stored both
    // in the target's typed field and here for the listener.
    view = Utils.findRequiredView(source, R.id.main_bottom_ll, "field 'mainBottomLL' and method 'clickFramll'");
    target.mainBottomLL = Utils.castView(view, R.id.main_bottom_ll, "field 'mainBottomLL'", RelativeLayout.class);
    mainBottomLLView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps, so a quick double tap does
    // not call clickFramll twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFramll();
      }
    });
    target.clickInfoWindowRL = Utils.findRequiredViewAsType(source, R.id.info_relativeLL, "field 'clickInfoWindowRL'", RelativeLayout.class);
    target.nonTelematicsLL = Utils.findRequiredViewAsType(source, R.id.non_telematics_ll, "field 'nonTelematicsLL'", LinearLayout.class);
    target.mapFrameLL = Utils.findRequiredViewAsType(source, R.id.mapFrameLL, "field 'mapFrameLL'", FrameLayout.class);
    target.vehicleNotxt = Utils.findRequiredViewAsType(source, R.id.vehicle_no_txt, "field 'vehicleNotxt'", TextView.class);
    target.mVehicleStatusAndTimeText = Utils.findRequiredViewAsType(source, R.id.vehicle_status, "field 'mVehicleStatusAndTimeText'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.nonTelematicsTollfree = Utils.findRequiredViewAsType(source, R.id.non_telematicsTollfree, "field 'nonTelematicsTollfree'", TextView.class);
    target.phone_call_lay = Utils.findRequiredViewAsType(source, R.id.phone_call, "field 'phone_call_lay'", ImageView.class);
    target.menu_iv = Utils.findRequiredViewAsType(source, R.id.menu_iv, "field 'menu_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.map_layersIv, "field 'mapLayersIv' and method 'clickMapLayer'");
    target.mapLayersIv = Utils.castView(view, R.id.map_layersIv, "field 'mapLayersIv'", ImageView.class);
    mapLayersIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMapLayer();
      }
    });
  }

  /**
   * Set in the constructor alongside the map layers field and read only in unbind to detach its
   * listener.
   */
  private View mapLayersIvView;

  /**
   * Marked CallSuper, so any subclass that overrides unbind must call this version or the fields
   * and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    TelematicsMapGraphQlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinner = null;
    target.topLL = null;
    target.mainBottomLL = null;
    target.clickInfoWindowRL = null;
    target.nonTelematicsLL = null;
    target.mapFrameLL = null;
    target.vehicleNotxt = null;
    target.mVehicleStatusAndTimeText = null;
    target.locationTv = null;
    target.nonTelematicsTollfree = null;
    target.phone_call_lay = null;
    target.menu_iv = null;
    target.mapLayersIv = null;

    // Listeners are removed so these views no longer call into the fragment once the binding is
    // released.
    mainBottomLLView.setOnClickListener(null);
    mainBottomLLView = null;
    mapLayersIvView.setOnClickListener(null);
    mapLayersIvView = null;
  }
}
