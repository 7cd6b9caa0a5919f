/*
 * Wires a SingleMapActivity's views and click handlers, and later undoes that wiring. The
 * constructor looks up each view by resource id from a root view and stores a typed reference in
 * the activity. It attaches debounced click listeners for the map-layer icon and the driving
 * statistics button, and resolves two colour resources to ints. unbind() may run only once; it
 * drops the view references and detaches the listeners.
 */
package com.ralrerel.iocl.activities.telematics.telematicsgrapghql;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrerel.iocl.R;

public class SingleMapActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which clears it first; a null value is how unbind()
   * detects a repeated call.
   */
  private SingleMapActivity target;

  /**
   * Kept only so unbind() can detach the click listener from this view.
   */
  private View mapLayersIvView;

  private View drivingStaticsFabView;

  public SingleMapActivity_ViewBinding(SingleMapActivity target) {
    // Searches the whole window, so the activity's content view must already be set; otherwise
    // each required lookup fails with an IllegalStateException naming the field.
    this(target, target.getWindow().getDecorView());
  }

  public SingleMapActivity_ViewBinding(final SingleMapActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.errorDetailsText = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'errorDetailsText'", TextView.class);
    target.retryLl = Utils.findRequiredViewAsType(source, R.id.retry_ll, "field 'retryLl'", LinearLayout.class);
    target.vehicleNoTv = Utils.findRequiredViewAsType(source, R.id.vehicle_no_text, "field 'vehicleNoTv'", TextView.class);
    // This view backs both a field and a handler, so it is found once untyped and then cast; a
    // widget of another type makes castView throw at bind time.
    view = Utils.findRequiredView(source, R.id.map_layersIv, "field 'mapLayersIv' and method 'clickMapLayer'");
    target.mapLayersIv = Utils.castView(view, R.id.map_layersIv, "field 'mapLayersIv'", ImageView.class);
    mapLayersIvView = view;
    // The debouncing listener collapses rapid repeated taps into a single call of the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickMapLayer();
      }
    });
    view = Utils.findRequiredView(source, R.id.driving_statics_fab, "field 'drivingStaticsFab' and method 'clickDrivingStaticsFab'");
    target.drivingStaticsFab = Utils.castView(view, R.id.driving_statics_fab, "field 'drivingStaticsFab'", FloatingActionButton.class);
    drivingStaticsFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickDrivingStaticsFab();
      }
    });
    Context context = source.getContext();
    // Colours are resolved to ARGB ints once, from the source view's context; unbind() leaves them
    // alone because they hold no view.
    target.white = ContextCompat.getColor(context, R.color.white);
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  @Override
  public void unbind() {
    SingleMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.errorDetailsText = null;
    target.retryLl = null;
    target.vehicleNoTv = null;
    target.mapLayersIv = null;
    target.drivingStaticsFab = null;

    mapLayersIvView.setOnClickListener(null);
    mapLayersIvView = null;
    drivingStaticsFabView.setOnClickListener(null);
    drivingStaticsFabView = null;
  }
}
