/*
 * Connects the fragment to its inflated layout. The constructor finds each required view by id,
 * stores it in the matching fragment field, and attaches a debounced click listener that forwards
 * retry taps to clickRetryButton. unbind reverses this: it clears every field and the listener,
 * and it refuses to run twice.
 */
package com.ralrerel.iocl.fragments.telematics.performancesummary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

/**
 * ButterKnife.bind(this, view) in the fragment's onCreateView creates this object for that view.
 */
public class PerformanceSummaryTodayFragment_ViewBinding implements Unbinder {
  private PerformanceSummaryTodayFragment target;

  /**
   * Keeps the retry button so that unbind can detach its listener.
   */
  private View view7f0c0253;

  @UiThread
  public PerformanceSummaryTodayFragment_ViewBinding(final PerformanceSummaryTodayFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view has another type. The fragment's field types must therefore match the layout.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", LinearLayout.class);
    target.mNoPerformanceList = Utils.findRequiredViewAsType(source, R.id.no_performance_list, "field 'mNoPerformanceList'", LinearLayout.class);
    target.mProgressBarLay = Utils.findRequiredViewAsType(source, R.id.progressBar_Lay, "field 'mProgressBarLay'", RelativeLayout.class);
    target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
    target.mKmTravelledTv = Utils.findRequiredViewAsType(source, R.id.km_travelled_tv, "field 'mKmTravelledTv'", TextView.class);
    target.mStopTv = Utils.findRequiredViewAsType(source, R.id.stop_tv, "field 'mStopTv'", TextView.class);
    target.mEngineHrsTv = Utils.findRequiredViewAsType(source, R.id.engine_hrs_tv, "field 'mEngineHrsTv'", TextView.class);
    target.mEngineIdlingTv = Utils.findRequiredViewAsType(source, R.id.engine_idling_tv, "field 'mEngineIdlingTv'", TextView.class);
    target.mDrivingScoreTv = Utils.findRequiredViewAsType(source, R.id.driving_score_tv, "field 'mDrivingScoreTv'", TextView.class);
    target.mHATv = Utils.findRequiredViewAsType(source, R.id.ha_tv, "field 'mHATv'", TextView.class);
    target.mHBTv = Utils.findRequiredViewAsType(source, R.id.hb_tv, "field 'mHBTv'", TextView.class);
    target.mOverspeedTv = Utils.findRequiredViewAsType(source, R.id.overspeed_tv, "field 'mOverspeedTv'", TextView.class);
    target.mOverspeedPercentageTv = Utils.findRequiredViewAsType(source, R.id.overspeed_percentage_tv, "field 'mOverspeedPercentageTv'", TextView.class);
    target.mCollapseLL = Utils.findRequiredViewAsType(source, R.id.collapse_ll, "field 'mCollapseLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'clickRetryButton'");
    view7f0c0253 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps starts at most one
    // retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRetryButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceSummaryTodayFragment target = this.target;
    // Clearing target first makes any second call fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, fragment code that reaches these fields sees null.
    target.mContentLayout = null;
    target.mNoPerformanceList = null;
    target.mProgressBarLay = null;
    target.mNoInternetView = null;
    target.mKmTravelledTv = null;
    target.mStopTv = null;
    target.mEngineHrsTv = null;
    target.mEngineIdlingTv = null;
    target.mDrivingScoreTv = null;
    target.mHATv = null;
    target.mHBTv = null;
    target.mOverspeedTv = null;
    target.mOverspeedPercentageTv = null;
    target.mCollapseLL = null;

    // The listener holds the target, so it is detached here to release the fragment.
    view7f0c0253.setOnClickListener(null);
    view7f0c0253 = null;
  }
}
