/*
 * Binds a TelematicsDashboardGraphQLFragment to its layout. The constructor runs in one pass: it
 * fills 33 view fields on the fragment and attaches click listeners to eleven row views, each
 * calling its own search method on the fragment. The eleven row views are also kept in this object
 * so unbind can detach their listeners. unbind then clears every field and listener. The fragment
 * must not touch these fields after unbind, and unbind may run only once per instance.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.utils.HorizontalDottedProgress;

public class TelematicsDashboardGraphQLFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is what marks the bindings as cleared.
   */
  private TelematicsDashboardGraphQLFragment target;

  /**
   * This field and the ten below each hold one clickable row view, kept only so unbind can remove
   * its listener; they are never read for anything else.
   */
  private View view7f0a042e;

  private View view7f0a021b;

  private View view7f0a0356;

  private View view7f0a0337;

  private View view7f0a034a;

  private View view7f0a0334;

  private View view7f0a014d;

  private View view7f0a0051;

  private View view7f0a036a;

  private View view7f0a0238;

  private View view7f0a0118;

  /**
   * The target parameter is final because every click listener built below captures it directly.
   */
  public TelematicsDashboardGraphQLFragment_ViewBinding(
      final TelematicsDashboardGraphQLFragment target, View source) {
    this.target = target;

    View view;
    // Eleven status TextViews come first, in the same status order as the eleven
    // HorizontalDottedProgress views further down. Every required lookup throws
    // IllegalStateException, naming the quoted field, if the id is absent under source or the view
    // is of another class.
    target.mRunningStatus = Utils.findRequiredViewAsType(source, R.id.running_status, "field 'mRunningStatus'", TextView.class);
    target.mIdleStatus = Utils.findRequiredViewAsType(source, R.id.idle_status, "field 'mIdleStatus'", TextView.class);
    target.mOverspeedStaus = Utils.findRequiredViewAsType(source, R.id.overspeed_staus, "field 'mOverspeedStaus'", TextView.class);
    target.mNoGpsStatus = Utils.findRequiredViewAsType(source, R.id.no_gps_status, "field 'mNoGpsStatus'", TextView.class);
    target.mActiveStatus = Utils.findRequiredViewAsType(source, R.id.active_status, "field 'mActiveStatus'", TextView.class);
    target.mPausedStatus = Utils.findRequiredViewAsType(source, R.id.paused_status, "field 'mPausedStatus'", TextView.class);
    target.mInProgressStatus = Utils.findRequiredViewAsType(source, R.id.in_progress_status, "field 'mInProgressStatus'", TextView.class);
    target.mCompletedStatus = Utils.findRequiredViewAsType(source, R.id.completed_status, "field 'mCompletedStatus'", TextView.class);
    target.mOfflineStatus = Utils.findRequiredViewAsType(source, R.id.offline_status, "field 'mOfflineStatus'", TextView.class);
    target.mNoDataStatus = Utils.findRequiredViewAsType(source, R.id.no_data_status, "field 'mNoDataStatus'", TextView.class);
    target.mDeadStatus = Utils.findRequiredViewAsType(source, R.id.dead_status, "field 'mDeadStatus'", TextView.class);
    target.mSwitchText = Utils.findRequiredViewAsType(source, R.id.switch_text, "field 'mSwitchText'", TextView.class);
    target.mFilterTv = Utils.findRequiredViewAsType(source, R.id.filter_tv, "field 'mFilterTv'", TextView.class);
    // The id here is swiperefresh_layout, not the swipeRefreshLayout id used in the AOI listing
    // binding, so each layout must carry its own id.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRunningProgress = Utils.findRequiredViewAsType(source, R.id.running_progress, "field 'mRunningProgress'", HorizontalDottedProgress.class);
    target.mIdleProgress = Utils.findRequiredViewAsType(source, R.id.idle_progress, "field 'mIdleProgress'", HorizontalDottedProgress.class);
    target.mOverspeedProgress = Utils.findRequiredViewAsType(source, R.id.overspeed_progress, "field 'mOverspeedProgress'", HorizontalDottedProgress.class);
    target.mNoGpsProgress = Utils.findRequiredViewAsType(source, R.id.no_gps_progress, "field 'mNoGpsProgress'", HorizontalDottedProgress.class);
    target.mActiveProgress = Utils.findRequiredViewAsType(source, R.id.active_progress, "field 'mActiveProgress'", HorizontalDottedProgress.class);
    target.mPausedProgress = Utils.findRequiredViewAsType(source, R.id.paused_progress, "field 'mPausedProgress'", HorizontalDottedProgress.class);
    target.mInProgressProgress = Utils.findRequiredViewAsType(source, R.id.in_progress_progress, "field 'mInProgressProgress'", HorizontalDottedProgress.class);
    target.mCompletedProgress = Utils.findRequiredViewAsType(source, R.id.completed_progress, "field 'mCompletedProgress'", HorizontalDottedProgress.class);
    target.mOfflineProgress = Utils.findRequiredViewAsType(source, R.id.offline_progress, "field 'mOfflineProgress'", HorizontalDottedProgress.class);
    target.mNoDataProgress = Utils.findRequiredViewAsType(source, R.id.no_data_progress, "field 'mNoDataProgress'", HorizontalDottedProgress.class);
    target.mDeadProgress = Utils.findRequiredViewAsType(source, R.id.dead_progress, "field 'mDeadProgress'", HorizontalDottedProgress.class);
    // The dashboard shares the recyclerview and progressBar ids with the AOI listing layout, but
    // it stores the progress bar in mProgressBar rather than progressBar.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mVehiclesTrackingSwitch = Utils.findRequiredViewAsType(source, R.id.vehicles_tracking_switch, "field 'mVehiclesTrackingSwitch'", Switch.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.layers_spinner, "field 'mSpinner'", Spinner.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTrackingVehiclesLayout = Utils.findRequiredViewAsType(source, R.id.tracking_vehicles_layout, "field 'mTrackingVehiclesLayout'", LinearLayout.class);
    target.mNonTrackingVehiclesLayout = Utils.findRequiredViewAsType(source, R.id.non_tracking_vehicles_layout, "field 'mNonTrackingVehiclesLayout'", LinearLayout.class);
    target.mAnalyticsLayout = Utils.findRequiredViewAsType(source, R.id.analytics_header, "field 'mAnalyticsLayout'", LinearLayout.class);
    target.mAnalyticsBody = Utils.findRequiredViewAsType(source, R.id.analytics_body, "field 'mAnalyticsBody'", LinearLayout.class);
    // The shared local view is reassigned for each row and copied into that row's field straight
    // away. Without the copy, unbind could not find the earlier rows.
    view = Utils.findRequiredView(source, R.id.running_ll, "method 'clickRunningForSearch'");
    view7f0a042e = view;
    // DebouncingOnClickListener routes clicks through doClick and drops a repeat click that
    // arrives before its debounce resets, so fast double taps do not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRunningForSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.idle_ll, "method 'clickIdleForSearch'");
    view7f0a021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIdleForSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.overspeed_ll, "method 'clickOverspeedForSearch'");
    view7f0a0356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOverspeedForSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_gps_ll, "method 'clickNoGpsForSearch'");
    view7f0a0337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNoGpsForSearch();
      }
    });
    // Offline, no-data and dead rows are wired before the active, paused, in-progress and
    // completed rows. Registration order has no effect on which method each row calls.
    view = Utils.findRequiredView(source, R.id.offline_ll, "method 'clickOfflineForSearch'");
    view7f0a034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOfflineForSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_data_ll, "method 'clickNoDataForSearch'");
    view7f0a0334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNoDataForSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.dead_ll, "method 'clickDeadForSearch'");
    view7f0a014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDeadForSearch();
      }
    });
    // The active_ll row calls clickOnTimeForSearch. Rows are matched to methods only by these
    // calls, not by any shared name.
    view = Utils.findRequiredView(source, R.id.active_ll, "method 'clickOnTimeForSearch'");
    view7f0a0051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnTimeForSearch();
      }
    });
    // The paused_ll row calls clickDelayedForSearch.
    view = Utils.findRequiredView(source, R.id.paused_ll, "method 'clickDelayedForSearch'");
    view7f0a036a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDelayedForSearch();
      }
    });
    // The in_progress_ll row calls clickDeviatedForSearch.
    view = Utils.findRequiredView(source, R.id.in_progress_ll, "method 'clickDeviatedForSearch'");
    view7f0a0238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDeviatedForSearch();
      }
    });
    // The completed_ll row calls clickScheduledForSearch, the last of the eleven row bindings.
    view = Utils.findRequiredView(source, R.id.completed_ll, "method 'clickScheduledForSearch'");
    view7f0a0118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickScheduledForSearch();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before this.target is nulled. The clearing below needs the
    // local, while the null field makes any second call throw.
    TelematicsDashboardGraphQLFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were assigned, so the fragment holds no views
    // once the binding is cleared.
    target.mRunningStatus = null;
    target.mIdleStatus = null;
    target.mOverspeedStaus = null;
    target.mNoGpsStatus = null;
    target.mActiveStatus = null;
    target.mPausedStatus = null;
    target.mInProgressStatus = null;
    target.mCompletedStatus = null;
    target.mOfflineStatus = null;
    target.mNoDataStatus = null;
    target.mDeadStatus = null;
    target.mSwitchText = null;
    target.mFilterTv = null;
    target.mSwipeRefreshLayout = null;
    target.mRunningProgress = null;
    target.mIdleProgress = null;
    target.mOverspeedProgress = null;
    target.mNoGpsProgress = null;
    target.mActiveProgress = null;
    target.mPausedProgress = null;
    target.mInProgressProgress = null;
    target.mCompletedProgress = null;
    target.mOfflineProgress = null;
    target.mNoDataProgress = null;
    target.mDeadProgress = null;
    target.mRecyclerView = null;
    target.mVehiclesTrackingSwitch = null;
    target.mSpinner = null;
    target.mProgressBar = null;
    target.mTrackingVehiclesLayout = null;
    target.mNonTrackingVehiclesLayout = null;
    target.mAnalyticsLayout = null;
    target.mAnalyticsBody = null;

    // Each listener holds the fragment through the captured target. Setting it to null before
    // dropping the row reference breaks that chain for all eleven rows.
    view7f0a042e.setOnClickListener(null);
    view7f0a042e = null;
    view7f0a021b.setOnClickListener(null);
    view7f0a021b = null;
    view7f0a0356.setOnClickListener(null);
    view7f0a0356 = null;
    view7f0a0337.setOnClickListener(null);
    view7f0a0337 = null;
    view7f0a034a.setOnClickListener(null);
    view7f0a034a = null;
    view7f0a0334.setOnClickListener(null);
    view7f0a0334 = null;
    view7f0a014d.setOnClickListener(null);
    view7f0a014d = null;
    view7f0a0051.setOnClickListener(null);
    view7f0a0051 = null;
    view7f0a036a.setOnClickListener(null);
    view7f0a036a = null;
    view7f0a0238.setOnClickListener(null);
    view7f0a0238 = null;
    view7f0a0118.setOnClickListener(null);
    view7f0a0118 = null;
  }
}
