/*
 * Connects the route-playback-with-chart activity to its layout. The constructor looks up fourteen
 * views by id and stores them in the activity's fields. It also attaches debounced click listeners
 * to six views, each forwarding to one of the activity's click methods, and reads two colors into
 * int fields. unbind undoes this: it clears the target reference and every view field, then
 * detaches the six listeners. unbind may run once per binding; a second call throws.
 */
package com.ralrerel.iocl.activities.telematics.telematicsgrapghql;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrerel.iocl.R;

public class RoutePlayBackGraphQLWithChartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind call throw.
   */
  private RoutePlayBackGraphQLWithChartActivity target;

  /**
   * These six fields keep each clicked view so unbind can remove its listener later. The retry
   * button has no field on the activity, so retryButtonView is the only reference to it.
   */
  private View drivingStaticsFabView;

  private View mapLayersIvView;

  private View startDateRlView;

  private View endDateRlView;

  private View updateLlView;

  private View retryButtonView;

  public RoutePlayBackGraphQLWithChartActivity_ViewBinding(
      RoutePlayBackGraphQLWithChartActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RoutePlayBackGraphQLWithChartActivity_ViewBinding(
      final RoutePlayBackGraphQLWithChartActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once with
    // findRequiredView, then cast to the field's declared type.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mStartDateText = Utils.findRequiredViewAsType(source, R.id.startDate_text, "field 'mStartDateText'", TextView.class);
    target.mEndDateText = Utils.findRequiredViewAsType(source, R.id.end_date_text, "field 'mEndDateText'", TextView.class);
    // The description names both the field and the method, so a missing id reports everything that
    // depended on it.
    view = Utils.findRequiredView(source, R.id.driving_statics_fab, "field 'drivingStaticsFab' and method 'clickDrivingStaticsFab'");
    target.drivingStaticsFab = Utils.castView(view, R.id.driving_statics_fab, "field 'drivingStaticsFab'", FloatingActionButton.class);
    drivingStaticsFabView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDrivingStaticsFab();
      }
    });
    target.errorDetailsText = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'errorDetailsText'", TextView.class);
    target.retryLl = Utils.findRequiredViewAsType(source, R.id.retry_ll, "field 'retryLl'", LinearLayout.class);
    target.start_end_date_ll = Utils.findRequiredViewAsType(source, R.id.start_end_date_ll, "field 'start_end_date_ll'", LinearLayout.class);
    target.vehicleNoTv = Utils.findRequiredViewAsType(source, R.id.vehicle_no_text, "field 'vehicleNoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.map_layersIv, "field 'mapLayersIv' and method 'clickMapLayer'");
    target.mapLayersIv = Utils.castView(view, R.id.map_layersIv, "field 'mapLayersIv'", ImageView.class);
    mapLayersIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMapLayer();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.numberProgressBar = Utils.findRequiredViewAsType(source, R.id.numberbar1, "field 'numberProgressBar'", NumberProgressBar.class);
    view = Utils.findRequiredView(source, R.id.startdate_rl, "field 'startdate_rl' and method 'clickStartDate'");
    target.startdate_rl = Utils.castView(view, R.id.startdate_rl, "field 'startdate_rl'", RelativeLayout.class);
    startDateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date_rl, "field 'end_date_rl' and method 'clickEndDate'");
    target.end_date_rl = Utils.castView(view, R.id.end_date_rl, "field 'end_date_rl'", RelativeLayout.class);
    endDateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEndDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_ll, "field 'update_ll' and method 'clickUpdate'");
    target.update_ll = Utils.castView(view, R.id.update_ll, "field 'update_ll'", ImageView.class);
    updateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdate();
      }
    });
    // Only a listener is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'clickRetryLL'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRetryLL();
      }
    });
    // Both colors are resolved through the source view's context and stored as plain int values.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  @Override
  public void unbind() {
    RoutePlayBackGraphQLWithChartActivity target = this.target;
    // Guards against unbinding twice, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the views be released even while the activity object is still
    // referenced.
    target.toolbar = null;
    target.mStartDateText = null;
    target.mEndDateText = null;
    target.drivingStaticsFab = null;
    target.errorDetailsText = null;
    target.retryLl = null;
    target.start_end_date_ll = null;
    target.vehicleNoTv = null;
    target.mapLayersIv = null;
    target.progressBar = null;
    target.numberProgressBar = null;
    target.startdate_rl = null;
    target.end_date_rl = null;
    target.update_ll = null;

    // Each listener captured the final target from the constructor, so detaching it drops the
    // binding's last path to the activity.
    drivingStaticsFabView.setOnClickListener(null);
    drivingStaticsFabView = null;
    mapLayersIvView.setOnClickListener(null);
    mapLayersIvView = null;
    startDateRlView.setOnClickListener(null);
    startDateRlView = null;
    endDateRlView.setOnClickListener(null);
    endDateRlView = null;
    updateLlView.setOnClickListener(null);
    updateLlView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
