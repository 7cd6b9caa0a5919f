/*
 * Connects the fragment's annotated view fields and its retry click handler to views in the
 * inflated layout, and clears them again. The constructor finds each required view by id and
 * expected type, assigns it to the target, and gives the retry button a click listener that calls
 * clickRetryButton. unbind nulls every field and detaches that listener, and calling it a second
 * time throws.
 */
package com.ralrerel.iocl.fragments.telematics.performancesummary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class PerformanceSummaryYesterdayFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks bindings that have already been cleared.
     */
    private PerformanceSummaryYesterdayFragment target;

    /**
     * Keeps the retry button so unbind can remove its listener.
     */
    private View view2131362834;

    public PerformanceSummaryYesterdayFragment_ViewBinding(final PerformanceSummaryYesterdayFragment target, View source) {
        this.target = target;

        // Each lookup fails when the id is absent or holds a view of another type, and the failure
        // message names the field described here.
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

        view2131362834 = Utils.findRequiredView(source, R.id.retry_button, "method 'clickRetryButton'");
        // The debouncing listener ignores a rapid second tap, so one double tap does not send two
        // requests.
        view2131362834.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView) {
                target.clickRetryButton();
            }
        });
    }

    @Override
    public void unbind() {
        PerformanceSummaryYesterdayFragment target = this.target;
        // A second unbind call fails here instead of clearing fields that are already null.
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

        // Removing the listener drops the button's reference to the fragment.
        view2131362834.setOnClickListener(null);
        view2131362834 = null;
    }
}
