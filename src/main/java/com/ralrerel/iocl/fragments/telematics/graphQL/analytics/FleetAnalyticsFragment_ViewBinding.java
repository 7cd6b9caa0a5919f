/*
 * Finds each required view of the fragment's layout by resource id and assigns it, cast to the
 * expected widget class, to the matching field of a FleetAnalyticsFragment. The constructor must
 * run before any of those fields is read, and unbind then nulls the same fields. unbind may run
 * only once per binding: a second call throws because the stored target is already cleared. The
 * quoted field name passed with each lookup is what the lookup reports if a view is missing or has
 * another type.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.analytics;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class FleetAnalyticsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null by unbind, and that null marks the
   * binding as already released.
   */
  private FleetAnalyticsFragment target;

  public FleetAnalyticsFragment_ViewBinding(FleetAnalyticsFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFilterTv = Utils.findRequiredViewAsType(source, R.id.filter_tv, "field 'mFilterTv'", TextView.class);
    target.mCategoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'mCategoryName'", TextView.class);
    target.mCategoryInfo = Utils.findRequiredViewAsType(source, R.id.category_info, "field 'mCategoryInfo'", TextView.class);
    target.mBestVehicleNumber = Utils.findRequiredViewAsType(source, R.id.best_vehicle_number, "field 'mBestVehicleNumber'", TextView.class);
    target.mWorstVehicleNumber = Utils.findRequiredViewAsType(source, R.id.worst_vehicle_number, "field 'mWorstVehicleNumber'", TextView.class);
    // The header name and change fields use the generic ids value and change, so the bound layout
    // must carry views with exactly those ids.
    target.mCategoryHeaderName = Utils.findRequiredViewAsType(source, R.id.value, "field 'mCategoryHeaderName'", TextView.class);
    target.mCategoryHeaderValueChange = Utils.findRequiredViewAsType(source, R.id.change, "field 'mCategoryHeaderValueChange'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mAnalyticsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mAnalyticsRecyclerView'", RecyclerView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.layers_spinner, "field 'mSpinner'", Spinner.class);
    target.mFleetAnalyticsBottomSheet = Utils.findRequiredViewAsType(source, R.id.fleet_analytics_bottom_sheet, "field 'mFleetAnalyticsBottomSheet'", ConstraintLayout.class);
    target.mBestWorstLayout = Utils.findRequiredViewAsType(source, R.id.best_worst_layout, "field 'mBestWorstLayout'", ConstraintLayout.class);
    target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'mCloseBtn'", AppCompatImageView.class);
    target.mVehicleNoEditText = Utils.findRequiredViewAsType(source, R.id.vehicle_no_EdtTxt, "field 'mVehicleNoEditText'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    FleetAnalyticsFragment target = this.target;
    // A repeated unbind fails loudly instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even if clearing stopped part way
    // this binding could not be unbound again.
    this.target = null;

    // Nulling every field releases the views, so the fragment no longer holds them once its view
    // hierarchy is gone.
    target.mSwipeRefreshLayout = null;
    target.mFilterTv = null;
    target.mCategoryName = null;
    target.mCategoryInfo = null;
    target.mBestVehicleNumber = null;
    target.mWorstVehicleNumber = null;
    target.mCategoryHeaderName = null;
    target.mCategoryHeaderValueChange = null;
    target.mRecyclerView = null;
    target.mAnalyticsRecyclerView = null;
    target.mSpinner = null;
    target.mFleetAnalyticsBottomSheet = null;
    target.mBestWorstLayout = null;
    target.mCloseBtn = null;
    target.mVehicleNoEditText = null;
  }
}
