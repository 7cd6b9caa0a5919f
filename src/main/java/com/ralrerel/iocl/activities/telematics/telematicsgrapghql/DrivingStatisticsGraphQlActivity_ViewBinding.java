/*
 * Connects DrivingStatisticsGraphQlActivity's annotated fields and click methods to views found in
 * a layout tree. The constructor stores each required view in the activity and attaches debounced
 * listeners to the close button, the close icon and the retry button. It keeps those three views
 * so that unbind can detach the listeners and null every reference. The activity's
 * ButterKnife.bind call creates this object.
 */
package com.ralrerel.iocl.activities.telematics.telematicsgrapghql;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class DrivingStatisticsGraphQlActivity_ViewBinding implements Unbinder {
  private DrivingStatisticsGraphQlActivity target;

  /**
   * These keep the views that have click listeners so unbind can remove the listeners. The close
   * button view is also stored in the activity as close_btn.
   */
  private View view2131362058;

  private View view2131362059;

  private View view2131362834;

  @UiThread
  public DrivingStatisticsGraphQlActivity_ViewBinding(DrivingStatisticsGraphQlActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrivingStatisticsGraphQlActivity_ViewBinding(final DrivingStatisticsGraphQlActivity target,
      View source) {
    this.target = target;

    View view;
    // A lookup throws if the id is missing or the view has a different type, so the layout must
    // contain every bound id.
    target.mKmTravelledTv = Utils.findRequiredViewAsType(source, R.id.km_travelled_tv, "field 'mKmTravelledTv'", TextView.class);
    target.mEngineHrsTv = Utils.findRequiredViewAsType(source, R.id.engine_hrs_tv, "field 'mEngineHrsTv'", TextView.class);
    target.mStoppageCountTv = Utils.findRequiredViewAsType(source, R.id.stoppage_count_txt, "field 'mStoppageCountTv'", TextView.class);
    target.mStoppageDurationTv = Utils.findRequiredViewAsType(source, R.id.stoppage_duration_tv, "field 'mStoppageDurationTv'", TextView.class);
    target.mOverspeedCount = Utils.findRequiredViewAsType(source, R.id.overspeed_count, "field 'mOverspeedCount'", TextView.class);
    target.mOverspeedDistanceTv = Utils.findRequiredViewAsType(source, R.id.overspeed_distance_tv, "field 'mOverspeedDistanceTv'", TextView.class);
    target.mHbTv = Utils.findRequiredViewAsType(source, R.id.hb_tv, "field 'mHbTv'", TextView.class);
    target.mHaTv = Utils.findRequiredViewAsType(source, R.id.ha_tv, "field 'mHaTv'", TextView.class);
    target.progressBarLay = Utils.findRequiredViewAsType(source, R.id.progressBar_Lay, "field 'progressBarLay'", RelativeLayout.class);
    target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.vehicleTv = Utils.findRequiredViewAsType(source, R.id.vehicle_tv, "field 'vehicleTv'", TextView.class);
    target.error_details_text = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'error_details_text'", TextView.class);
    // close_btn is both a field and a click target. It is found once as a plain View, cast for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'close_btn' and method 'clickCloseBtn'");
    target.close_btn = Utils.castView(view, R.id.close_btn, "field 'close_btn'", AppCompatButton.class);
    view2131362058 = view;
    // The debouncing listener ignores clicks that follow too closely after one already delivered,
    // so a double tap does not call onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseBtn();
      }
    });
    // close_iv is bound only to a method, so only its listener is set, with no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'clickCloseIv'");
    view2131362059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseIv();
      }
    });
    // The retry button calls clickRetry, which runs hitApi again.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'clickRetry'");
    view2131362834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrivingStatisticsGraphQlActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKmTravelledTv = null;
    target.mEngineHrsTv = null;
    target.mStoppageCountTv = null;
    target.mStoppageDurationTv = null;
    target.mOverspeedCount = null;
    target.mOverspeedDistanceTv = null;
    target.mHbTv = null;
    target.mHaTv = null;
    target.progressBarLay = null;
    target.mNoInternetView = null;
    target.contentLayout = null;
    target.vehicleTv = null;
    target.error_details_text = null;
    target.close_btn = null;

    // The anonymous listeners capture the activity, so they are detached before the view
    // references are dropped.
    view2131362058.setOnClickListener(null);
    view2131362058 = null;
    view2131362059.setOnClickListener(null);
    view2131362059 = null;
    view2131362834.setOnClickListener(null);
    view2131362834 = null;
  }
}
