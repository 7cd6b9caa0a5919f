/*
 * Binds a TelematicsDashboardFragment to its inflated layout. The constructor looks up eight
 * status TextViews, eight HorizontalDottedProgress indicators, a SwipeRefreshLayout and a
 * RecyclerView by resource id, and writes them straight into the fragment's fields. It then wires
 * eight clickable row views to the fragment's search methods through debouncing listeners. The
 * rows are also kept in this object's fields so that unbind can detach their listeners. unbind
 * clears every field the constructor set and drops the fragment reference, and a second call
 * throws.
 */
package com.ralrerel.iocl.fragments.telematics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.utils.HorizontalDottedProgress;

public class TelematicsDashboardFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs. Null afterwards marks the binding as cleared,
   * which is what the guard in unbind checks.
   */
  private TelematicsDashboardFragment target;

  /**
   * Kept only so unbind can remove this row's click listener. The seven View fields below serve
   * the same purpose for their rows.
   */
  private View runningView;

  private View idleView;

  private View overspeedView;

  private View offlineView;

  private View onTimeView;

  private View delayedView;

  private View deviatedView;

  private View scheduledView;

  /**
   * source is the root view searched for every id. The target's fields are assigned directly, so
   * they must be visible to this class.
   */
  public TelematicsDashboardFragment_ViewBinding(final TelematicsDashboardFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class. The quoted description names the field in that error, so a layout mismatch shows up
    // at bind time rather than as a null later.
    target.mRunningStatus = Utils.findRequiredViewAsType(source, R.id.running_status, "field 'mRunningStatus'", TextView.class);
    target.mIdleStatus = Utils.findRequiredViewAsType(source, R.id.idle_status, "field 'mIdleStatus'", TextView.class);
    target.mOverspeedStaus = Utils.findRequiredViewAsType(source, R.id.overspeed_staus, "field 'mOverspeedStaus'", TextView.class);
    target.mOfflineStatus = Utils.findRequiredViewAsType(source, R.id.no_gps_status, "field 'mOfflineStatus'", TextView.class);
    // Fields are paired with ids exactly as written. The on-time, delayed, deviated and scheduled
    // fields read active_status, paused_status, in_progress_status and completed_status. The
    // progress views and click rows below use the same active, paused, in_progress and completed
    // ids.
    target.mOntimeStaus = Utils.findRequiredViewAsType(source, R.id.active_status, "field 'mOntimeStaus'", TextView.class);
    target.mDelayedStatus = Utils.findRequiredViewAsType(source, R.id.paused_status, "field 'mDelayedStatus'", TextView.class);
    target.mDeviatedStatus = Utils.findRequiredViewAsType(source, R.id.in_progress_status, "field 'mDeviatedStatus'", TextView.class);
    target.mScheduledStatus = Utils.findRequiredViewAsType(source, R.id.completed_status, "field 'mScheduledStatus'", TextView.class);
    target.mSwiperefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'mSwiperefreshLayout'", SwipeRefreshLayout.class);
    target.mRunningProgress = Utils.findRequiredViewAsType(source, R.id.running_progress, "field 'mRunningProgress'", HorizontalDottedProgress.class);
    target.mIdleProgress = Utils.findRequiredViewAsType(source, R.id.idle_progress, "field 'mIdleProgress'", HorizontalDottedProgress.class);
    target.mOverspeedProgress = Utils.findRequiredViewAsType(source, R.id.overspeed_progress, "field 'mOverspeedProgress'", HorizontalDottedProgress.class);
    target.mOfflineProgress = Utils.findRequiredViewAsType(source, R.id.no_gps_progress, "field 'mOfflineProgress'", HorizontalDottedProgress.class);
    target.mOnTimeProgress = Utils.findRequiredViewAsType(source, R.id.active_progress, "field 'mOnTimeProgress'", HorizontalDottedProgress.class);
    target.mDelayedProgress = Utils.findRequiredViewAsType(source, R.id.paused_progress, "field 'mDelayedProgress'", HorizontalDottedProgress.class);
    target.mDeviatedProgress = Utils.findRequiredViewAsType(source, R.id.in_progress_progress, "field 'mDeviatedProgress'", HorizontalDottedProgress.class);
    target.mScheduledProgress = Utils.findRequiredViewAsType(source, R.id.completed_progress, "field 'mScheduledProgress'", HorizontalDottedProgress.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // One local variable is reused for every row, so each lookup is copied into its own field
    // before the next one replaces it.
    view = Utils.findRequiredView(source, R.id.running_ll, "method 'clickRunningForSearch'");
    runningView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap runs the search method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRunningForSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.idle_ll, "method 'clickIdleForSearch'");
    idleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIdleForSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.overspeed_ll, "method 'clickOverspeedForSearch'");
    overspeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOverspeedForSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_gps_ll, "method 'clickOfflineForSearch'");
    offlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOfflineForSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.active_ll, "method 'clickOnTimeForSearch'");
    onTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnTimeForSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.paused_ll, "method 'clickDelayedForSearch'");
    delayedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDelayedForSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.in_progress_ll, "method 'clickDeviatedForSearch'");
    deviatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDeviatedForSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.completed_ll, "method 'clickScheduledForSearch'");
    scheduledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickScheduledForSearch();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled straight away while the clearing below still reaches
    // the fragment.
    TelematicsDashboardFragment target = this.target;
    // Without this guard, a second unbind would fail on the already-nulled row fields with a less
    // clear error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be released even while the
    // fragment object itself stays reachable.
    target.mRunningStatus = null;
    target.mIdleStatus = null;
    target.mOverspeedStaus = null;
    target.mOfflineStatus = null;
    target.mOntimeStaus = null;
    target.mDelayedStatus = null;
    target.mDeviatedStatus = null;
    target.mScheduledStatus = null;
    target.mSwiperefreshLayout = null;
    target.mRunningProgress = null;
    target.mIdleProgress = null;
    target.mOverspeedProgress = null;
    target.mOfflineProgress = null;
    target.mOnTimeProgress = null;
    target.mDelayedProgress = null;
    target.mDeviatedProgress = null;
    target.mScheduledProgress = null;
    target.mRecyclerview = null;

    // Each anonymous listener captures target, so clearing it removes the row's reference back to
    // the fragment before the row field is dropped.
    runningView.setOnClickListener(null);
    runningView = null;
    idleView.setOnClickListener(null);
    idleView = null;
    overspeedView.setOnClickListener(null);
    overspeedView = null;
    offlineView.setOnClickListener(null);
    offlineView = null;
    onTimeView.setOnClickListener(null);
    onTimeView = null;
    delayedView.setOnClickListener(null);
    delayedView = null;
    deviatedView.setOnClickListener(null);
    deviatedView = null;
    scheduledView.setOnClickListener(null);
    scheduledView = null;
  }
}
