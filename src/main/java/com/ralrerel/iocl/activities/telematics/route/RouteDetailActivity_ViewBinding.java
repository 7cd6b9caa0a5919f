/*
 * Connects RouteDetailActivity's annotated fields and click handlers to views found under a root
 * view. The constructor looks up each field's view by id and type and attaches click listeners
 * that call clickCloseIv and clickRetry. unbind undoes both and may be called only once.
 */
package com.ralrerel.iocl.activities.telematics.route;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class RouteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that is how a second unbind call is detected.
   */
  private RouteDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from the close view.
   */
  private View view7f0a010b;

  /**
   * Kept so that unbind can remove the click listener from the retry view.
   */
  private View view7f0a0412;

  public RouteDetailActivity_ViewBinding(RouteDetailActivity target) {
    // With no root given, it searches the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RouteDetailActivity_ViewBinding(final RouteDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent under
    // source or the view is not of the requested class.
    target.mCreatedOnTv = Utils.findRequiredViewAsType(source, R.id.created_on_tv, "field 'mCreatedOnTv'", TextView.class);
    target.mWaypointsRecyclerView = Utils.findRequiredViewAsType(source, R.id.waypoints_recycler_view, "field 'mWaypointsRecyclerView'", RecyclerView.class);
    target.progressBarLay = Utils.findRequiredViewAsType(source, R.id.progressBar_Lay, "field 'progressBarLay'", RelativeLayout.class);
    target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.mRouteName = Utils.findRequiredViewAsType(source, R.id.route_name, "field 'mRouteName'", TextView.class);
    target.mWaypointTxt = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'mWaypointTxt'", TextView.class);
    target.error_details_text = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'error_details_text'", TextView.class);
    view7f0a010b = Utils.findRequiredView(source, R.id.close_iv, "method 'clickCloseIv'");
    // DebouncingOnClickListener ignores further clicks until its re-enable runnable has run on the
    // main thread, so rapid taps call the handler once.
    view7f0a010b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseIv();
      }
    });
    view7f0a0412 = Utils.findRequiredView(source, R.id.retry_button, "method 'clickRetry'");
    view7f0a0412.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRetry();
      }
    });
  }

  @Override
  public void unbind() {
    RouteDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreatedOnTv = null;
    target.mWaypointsRecyclerView = null;
    target.progressBarLay = null;
    target.mNoInternetView = null;
    target.contentLayout = null;
    target.mRouteName = null;
    target.mWaypointTxt = null;
    target.error_details_text = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer reach it.
    view7f0a010b.setOnClickListener(null);
    view7f0a010b = null;
    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
  }
}
