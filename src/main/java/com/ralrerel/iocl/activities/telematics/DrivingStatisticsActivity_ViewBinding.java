/*
 * Binds the driving-statistics screen's views to fields on DrivingStatisticsActivity and routes
 * three taps to its click methods. The constructor looks up each view under a root view, stores it
 * on the activity and attaches a debouncing click listener where a method is bound. It also keeps
 * each clickable view in its own field. unbind() later clears the activity's fields and detaches
 * those listeners, and may run only once per binding.
 */
package com.ralrerel.iocl.activities.telematics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class DrivingStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(); a null value marks this binding as
   * already unbound.
   */
  private DrivingStatisticsActivity target;

  /**
   * Each clickable view is held here only so that unbind() can remove the listener it received.
   */
  private View view7f0a010a;

  private View view7f0a010b;

  private View view7f0a0412;

  public DrivingStatisticsActivity_ViewBinding(DrivingStatisticsActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DrivingStatisticsActivity_ViewBinding(final DrivingStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is missing or the view has
    // another type; the quoted text names the field in that message.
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
    // The close_btn view is looked up once and used twice: it is cast into the field and also gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'close_btn' and method 'clickCloseBtn'");
    target.close_btn = Utils.castView(view, R.id.close_btn, "field 'close_btn'", AppCompatButton.class);
    view7f0a010a = view;
    // The debouncing listener drops taps that arrive before an earlier one has been handled, so a
    // quick double tap calls clickCloseBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseBtn();
      }
    });
    // close_iv is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'clickCloseIv'");
    view7f0a010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseIv();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'clickRetry'");
    view7f0a0412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRetry();
      }
    });
  }

  @Override
  public void unbind() {
    DrivingStatisticsActivity target = this.target;
    // A second unbind() call lands here and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind() call hits the guard above.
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

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the view references.
    view7f0a010a.setOnClickListener(null);
    view7f0a010a = null;
    view7f0a010b.setOnClickListener(null);
    view7f0a010b = null;
    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
  }
}
