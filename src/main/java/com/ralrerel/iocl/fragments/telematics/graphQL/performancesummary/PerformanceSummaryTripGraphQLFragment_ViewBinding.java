/*
 * Connects the fragment's annotated view fields and its retry click method to the views of an
 * inflated layout, and disconnects them again. The constructor looks up each required view by id
 * in the source view, assigns it to the matching field on the target, and attaches a click
 * listener to the retry button. unbind reverses both steps, so the fragment stops holding
 * references to those views.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.performancesummary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class PerformanceSummaryTripGraphQLFragment_ViewBinding implements Unbinder {
  private PerformanceSummaryTripGraphQLFragment target;

  /**
   * Keeps the retry button so unbind can remove its click listener.
   */
  private View view7f0a0412;

  public PerformanceSummaryTripGraphQLFragment_ViewBinding(
      final PerformanceSummaryTripGraphQLFragment target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type causes an exception whose message includes the
    // description string, such as "field 'mContentLayout'".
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
    // The retry button has no field of its own; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'clickRetryButton'");
    view7f0a0412 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not send
    // the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRetryButton();
      }
    });
  }

  /**
   * May be called only once, because a second call finds target already null and throws. Nulling
   * each view field and removing the listener means neither the fragment nor the button keeps a
   * reference to the other after unbinding.
   */
  @Override
  public void unbind() {
    PerformanceSummaryTripGraphQLFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
  }
}
