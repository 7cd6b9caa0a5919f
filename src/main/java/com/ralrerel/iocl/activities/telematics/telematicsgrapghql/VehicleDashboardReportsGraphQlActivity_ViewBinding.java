/*
 * Binds the dashboard reports screen of VehicleDashboardReportsGraphQlActivity to its layout. The
 * toolbar, a fixed-header table, progress and no-internet panels, a month label, previous and next
 * controls, and an error text are looked up by id from a root view and stored in the activity's
 * fields. Four views get debounced click listeners that call the month, next, previous and retry
 * handlers on the activity. One colour resource is resolved to an int at bind time. unbind()
 * reverses all of this exactly once: it nulls every view field and detaches all four listeners,
 * and a second call throws.
 */
package com.ralrerel.iocl.activities.telematics.telematicsgrapghql;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.verticalhorizentaltable.TableFixHeaders;

public class VehicleDashboardReportsGraphQlActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(), so a repeated unbind() fails fast
   * instead of touching released views.
   */
  private VehicleDashboardReportsGraphQlActivity target;

  /**
   * These four holders exist only so the listeners can be detached later; the retry button has no
   * activity field, so its holder is the only reference kept.
   */
  private View monthTvView;

  private View nextLlView;

  private View prevLlView;

  private View retryButtonView;

  public VehicleDashboardReportsGraphQlActivity_ViewBinding(
      VehicleDashboardReportsGraphQlActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run; a missing
    // id throws an IllegalStateException that names the field.
    this(target, target.getWindow().getDecorView());
  }

  public VehicleDashboardReportsGraphQlActivity_ViewBinding(
      final VehicleDashboardReportsGraphQlActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tableFixHeaders = Utils.findRequiredViewAsType(source, R.id.table, "field 'tableFixHeaders'", TableFixHeaders.class);
    target.mProgressLL = Utils.findRequiredViewAsType(source, R.id.progressLL, "field 'mProgressLL'", LinearLayout.class);
    target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.relativeLL, "field 'mHeaderLayout'", RelativeLayout.class);
    // The month label is both a field and a click target: it is found once untyped, cast to
    // TextView (which throws on a type mismatch), and then given the listener.
    view = Utils.findRequiredView(source, R.id.month_tv, "field 'mMonthTv' and method 'clickMonth'");
    target.mMonthTv = Utils.castView(view, R.id.month_tv, "field 'mMonthTv'", TextView.class);
    monthTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickMonth();
      }
    });
    // The text and icons inside the next and previous controls are plain fields; only their
    // enclosing layouts receive clicks.
    target.mNextTv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'mNextTv'", TextView.class);
    target.mNextImage = Utils.findRequiredViewAsType(source, R.id.next_image, "field 'mNextImage'", ImageView.class);
    target.mPrevTv = Utils.findRequiredViewAsType(source, R.id.prev_tv, "field 'mPrevTv'", TextView.class);
    target.mPrevImage = Utils.findRequiredViewAsType(source, R.id.prev_image, "field 'mPrevImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next_ll, "field 'mNextLL' and method 'clickNextLL'");
    target.mNextLL = Utils.castView(view, R.id.next_ll, "field 'mNextLL'", LinearLayout.class);
    nextLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickNextLL();
      }
    });
    view = Utils.findRequiredView(source, R.id.prev_ll, "field 'mPrevLL' and method 'clickPrevLL'");
    target.mPrevLL = Utils.castView(view, R.id.prev_ll, "field 'mPrevLL'", LinearLayout.class);
    prevLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickPrevLL();
      }
    });
    target.mErrorDetailsText = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'mErrorDetailsText'", TextView.class);
    // The retry button is bound only for its click, which goes to clickReturnButton(); no activity
    // field receives it.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'clickReturnButton'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickReturnButton();
      }
    });
    // The colour is resolved once from the source view's context into an int, so later theme or
    // resource changes are not picked up by this field.
    Context context = source.getContext();
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  @Override
  public void unbind() {
    VehicleDashboardReportsGraphQlActivity target = this.target;
    // After the first call the target is null, so any further call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tableFixHeaders = null;
    target.mProgressLL = null;
    target.mNoInternetView = null;
    target.mHeaderLayout = null;
    target.mMonthTv = null;
    target.mNextTv = null;
    target.mNextImage = null;
    target.mPrevTv = null;
    target.mPrevImage = null;
    target.mNextLL = null;
    target.mPrevLL = null;
    target.mErrorDetailsText = null;

    // Each anonymous listener captures the activity, so a view still holding one would keep the
    // activity reachable after unbinding.
    monthTvView.setOnClickListener(null);
    monthTvView = null;
    nextLlView.setOnClickListener(null);
    nextLlView = null;
    prevLlView.setOnClickListener(null);
    prevLlView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
