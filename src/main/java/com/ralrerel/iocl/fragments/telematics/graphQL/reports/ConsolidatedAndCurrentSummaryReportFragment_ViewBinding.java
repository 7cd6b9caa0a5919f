/*
 * Connects ConsolidatedAndCurrentSummaryReportFragment to its layout with ButterKnife. The
 * constructor looks up four container layouts, twenty TextViews and the retry button by id and
 * assigns each view straight into a field of the fragment, so those fields must be visible within
 * this package. Retry clicks reach the fragment's clickRetryButton through a
 * DebouncingOnClickListener. unbind reverses all of this: it nulls every bound field, removes the
 * click listener and refuses a second call.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.reports;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class ConsolidatedAndCurrentSummaryReportFragment_ViewBinding implements Unbinder {
    private ConsolidatedAndCurrentSummaryReportFragment target;
    /**
     * Holds the retry button found in the constructor so unbind can detach its listener.
     */
    private View view7f0a0412;

    public ConsolidatedAndCurrentSummaryReportFragment_ViewBinding(final ConsolidatedAndCurrentSummaryReportFragment target, View source) {
        this.target = target;

        View view;
        // Four container layouts. findRequiredViewAsType throws, with a message naming the field,
        // when an id is absent or the view has another type, so the inflated layout must contain
        // every id used below.
        target.mConsolidatedReportLayout = Utils.findRequiredViewAsType(source, R.id.consolidated_report_Layout, "field 'mConsolidatedReportLayout'", LinearLayout.class);
        target.mCurrentReportLayout = Utils.findRequiredViewAsType(source, R.id.current_report_Layout, "field 'mCurrentReportLayout'", LinearLayout.class);
        target.mNoPerformanceList = Utils.findRequiredViewAsType(source, R.id.no_performance_list, "field 'mNoPerformanceList'", LinearLayout.class);
        target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);

        // First group of thirteen TextViews. Names such as mHATv and mHBTv must match the
        // fragment's declared fields exactly, or this assignment fails to compile.
        target.mKmTravelledTv = Utils.findRequiredViewAsType(source, R.id.km_travelled_tv, "field 'mKmTravelledTv'", TextView.class);
        target.mStopTv = Utils.findRequiredViewAsType(source, R.id.stop_tv, "field 'mStopTv'", TextView.class);
        target.mEngineHrsTv = Utils.findRequiredViewAsType(source, R.id.engine_hrs_tv, "field 'mEngineHrsTv'", TextView.class);
        target.mHaltTimeTv = Utils.findRequiredViewAsType(source, R.id.halt_time_tv, "field 'mHaltTimeTv'", TextView.class);
        target.mEngineIdlingTv = Utils.findRequiredViewAsType(source, R.id.engine_idling_tv, "field 'mEngineIdlingTv'", TextView.class);
        target.mDrivingScoreTv = Utils.findRequiredViewAsType(source, R.id.driving_score_tv, "field 'mDrivingScoreTv'", TextView.class);
        target.mHATv = Utils.findRequiredViewAsType(source, R.id.ha_tv, "field 'mHATv'", TextView.class);
        target.mHBTv = Utils.findRequiredViewAsType(source, R.id.hb_tv, "field 'mHBTv'", TextView.class);
        target.mAvgSpeed = Utils.findRequiredViewAsType(source, R.id.avg_speed_tv, "field 'mAvgSpeed'", TextView.class);
        target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'mStartTime'", TextView.class);
        target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'mEndTime'", TextView.class);
        target.mStartAddress = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'mStartAddress'", TextView.class);
        target.mEndAddress = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'mEndAddress'", TextView.class);

        // Second group of seven TextViews, cleared as a block in unbind in the same order.
        target.mDayStartTime = Utils.findRequiredViewAsType(source, R.id.day_start_time, "field 'mDayStartTime'", TextView.class);
        target.mBatteryStatus = Utils.findRequiredViewAsType(source, R.id.battery_status, "field 'mBatteryStatus'", TextView.class);
        target.mCurrentSpeed = Utils.findRequiredViewAsType(source, R.id.current_speed, "field 'mCurrentSpeed'", TextView.class);
        target.mLastTrackedTime = Utils.findRequiredViewAsType(source, R.id.last_tracked_time, "field 'mLastTrackedTime'", TextView.class);
        target.mDistancesCovered = Utils.findRequiredViewAsType(source, R.id.distances_covered, "field 'mDistancesCovered'", TextView.class);
        target.mDayStartAddress = Utils.findRequiredViewAsType(source, R.id.day_start_address, "field 'mDayStartAddress'", TextView.class);
        target.mCurrentAddress = Utils.findRequiredViewAsType(source, R.id.current_address, "field 'mCurrentAddress'", TextView.class);

        // The retry button gets only a listener and is not stored on the fragment; clicks pass
        // through the debouncing listener before reaching clickRetryButton.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'clickRetryButton'");
        view7f0a0412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRetryButton();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the target first lets this method clear its fields after this.target is nulled;
        // any later call throws IllegalStateException.
        ConsolidatedAndCurrentSummaryReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-four bound fields are set back to null, so none of them keeps pointing into
        // the old view tree.
        target.mConsolidatedReportLayout = null;
        target.mCurrentReportLayout = null;
        target.mNoPerformanceList = null;
        target.mNoInternetView = null;

        target.mKmTravelledTv = null;
        target.mStopTv = null;
        target.mEngineHrsTv = null;
        target.mHaltTimeTv = null;
        target.mEngineIdlingTv = null;
        target.mDrivingScoreTv = null;
        target.mHATv = null;
        target.mHBTv = null;
        target.mAvgSpeed = null;
        target.mStartTime = null;
        target.mEndTime = null;
        target.mStartAddress = null;
        target.mEndAddress = null;

        target.mDayStartTime = null;
        target.mBatteryStatus = null;
        target.mCurrentSpeed = null;
        target.mLastTrackedTime = null;
        target.mDistancesCovered = null;
        target.mDayStartAddress = null;
        target.mCurrentAddress = null;

        // Removing the listener drops the button's hold on the anonymous listener, which captures
        // the target fragment.
        view7f0a0412.setOnClickListener(null);
        view7f0a0412 = null;
    }
}
