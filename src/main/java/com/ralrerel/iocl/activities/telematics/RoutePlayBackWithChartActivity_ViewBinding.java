/*
 * Binds the route-playback screen's views and two colours to fields on
 * RoutePlayBackWithChartActivity, and forwards six taps to its click methods. The constructor
 * finds each view under a root view, stores it on the activity and attaches debouncing listeners.
 * It resolves the colour resources from that root's context. Views that take a click listener are
 * also kept in their own fields. unbind() nulls the view fields, detaches every listener and
 * refuses to run a second time.
 */
package com.ralrerel.iocl.activities.telematics;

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

public class RoutePlayBackWithChartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null state is the only record that bindings
   * were cleared.
   */
  private RoutePlayBackWithChartActivity target;

  /**
   * These six fields hold exactly the views that got listeners, one each, so that unbind() can
   * reach them again.
   */
  private View view7f0a0184;

  private View view7f0a028f;

  private View view7f0a0490;

  private View view7f0a01a3;

  private View view7f0a0540;

  private View view7f0a0412;

  public RoutePlayBackWithChartActivity_ViewBinding(RoutePlayBackWithChartActivity target) {
    // Searches from the window's decor view, so the activity's layout has to be set already for
    // every required id to be found.
    this(target, target.getWindow().getDecorView());
  }

  public RoutePlayBackWithChartActivity_ViewBinding(final RoutePlayBackWithChartActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view is not of
    // the given class, so a layout change that drops one of these ids fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mStartDateText = Utils.findRequiredViewAsType(source, R.id.startDate_text, "field 'mStartDateText'", TextView.class);
    target.mEndDateText = Utils.findRequiredViewAsType(source, R.id.end_date_text, "field 'mEndDateText'", TextView.class);
    // A single lookup serves both the drivingStaticsFab field and its click handler; the same
    // pattern repeats for mapLayersIv, startdate_rl, end_date_rl and update_ll.
    view = Utils.findRequiredView(source, R.id.driving_statics_fab, "field 'drivingStaticsFab' and method 'clickDrivingStaticsFab'");
    target.drivingStaticsFab = Utils.castView(view, R.id.driving_statics_fab, "field 'drivingStaticsFab'", FloatingActionButton.class);
    view7f0a0184 = view;
    // Debouncing means a burst of taps reaches clickDrivingStaticsFab only once before the click
    // has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDrivingStaticsFab();
      }
    });
    target.errorDetailsText = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'errorDetailsText'", TextView.class);
    target.retryLl = Utils.findRequiredViewAsType(source, R.id.retry_ll, "field 'retryLl'", LinearLayout.class);
    target.vehicleNoTv = Utils.findRequiredViewAsType(source, R.id.vehicle_no_text, "field 'vehicleNoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.map_layersIv, "field 'mapLayersIv' and method 'clickMapLayer'");
    target.mapLayersIv = Utils.castView(view, R.id.map_layersIv, "field 'mapLayersIv'", ImageView.class);
    view7f0a028f = view;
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
    view7f0a0490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date_rl, "field 'end_date_rl' and method 'clickEndDate'");
    target.end_date_rl = Utils.castView(view, R.id.end_date_rl, "field 'end_date_rl'", RelativeLayout.class);
    view7f0a01a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEndDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_ll, "field 'update_ll' and method 'clickUpdate'");
    target.update_ll = Utils.castView(view, R.id.update_ll, "field 'update_ll'", ImageView.class);
    view7f0a0540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdate();
      }
    });
    // retry_button gets a click handler but no field, unlike retryLl, which is bound as a field
    // with no handler.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'clickRetryLL'");
    view7f0a0412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRetryLL();
      }
    });

    // The colours are resolved once, through the root view's context, and stored as plain ints.
    // unbind() leaves them untouched because they hold no view reference.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  @Override
  public void unbind() {
    RoutePlayBackWithChartActivity target = this.target;
    // Guards against a second unbind(); the throw happens before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be collected while the activity object lives on.
    target.toolbar = null;
    target.mStartDateText = null;
    target.mEndDateText = null;
    target.drivingStaticsFab = null;
    target.errorDetailsText = null;
    target.retryLl = null;
    target.vehicleNoTv = null;
    target.mapLayersIv = null;
    target.progressBar = null;
    target.numberProgressBar = null;
    target.startdate_rl = null;
    target.end_date_rl = null;
    target.update_ll = null;

    // Each listener is detached before its holder field is cleared, because afterwards no
    // reference to that view remains here.
    view7f0a0184.setOnClickListener(null);
    view7f0a0184 = null;
    view7f0a028f.setOnClickListener(null);
    view7f0a028f = null;
    view7f0a0490.setOnClickListener(null);
    view7f0a0490 = null;
    view7f0a01a3.setOnClickListener(null);
    view7f0a01a3 = null;
    view7f0a0540.setOnClickListener(null);
    view7f0a0540 = null;
    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
  }
}
