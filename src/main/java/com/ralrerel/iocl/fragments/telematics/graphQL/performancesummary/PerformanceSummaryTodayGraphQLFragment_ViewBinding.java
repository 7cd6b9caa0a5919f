/*
 * Wires PerformanceSummaryTodayGraphQLFragment to its inflated layout. The constructor looks up
 * each annotated view by id, stores it in the fragment's field and attaches a click listener that
 * forwards the retry button to clickRetryButton. unbind reverses this by clearing every field and
 * the listener, and it may run only once.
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

public class PerformanceSummaryTodayGraphQLFragment_ViewBinding implements Unbinder {
  private PerformanceSummaryTodayGraphQLFragment target;

  /**
   * Keeps the retry button so that unbind can detach its listener after the other fields are
   * cleared.
   */
  private View view7f0a0412;

  public PerformanceSummaryTodayGraphQLFragment_ViewBinding(
      final PerformanceSummaryTodayGraphQLFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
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
    view7f0a0412 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of taps
    // on retry does not start several requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRetryButton();
      }
    });
  }

  @Override
  public void unbind() {
    PerformanceSummaryTodayGraphQLFragment target = this.target;
    // A second unbind fails fast here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding clears its own reference first, so it no longer holds the fragment once
    // unbinding is done.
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

    // The listener is removed because it holds the fragment through the final target captured by
    // the constructor.
    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
  }
}
