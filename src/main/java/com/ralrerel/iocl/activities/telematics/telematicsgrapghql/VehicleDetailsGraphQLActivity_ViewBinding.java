/*
 * Connects VehicleDetailsGraphQLActivity to its layout. The constructor resolves many views by id
 * from a root view and stores each one in an activity field: vehicle summary text, device status
 * icons, trip details, and the refresh and error panels. Five views get debounced click listeners
 * that forward to the share-location, create-trip (icon and text), retry and route-playback
 * handlers. The retry and route-playback views are not stored in any activity field. The title
 * colour is resolved once at bind time, and unbind() must follow binding exactly once, nulling all
 * view fields and detaching all five listeners.
 */
package com.ralrerel.iocl.activities.telematics.telematicsgrapghql;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralrerel.iocl.R;

public class VehicleDetailsGraphQLActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(); clearing it first is what makes a
   * repeated unbind() throw.
   */
  private VehicleDetailsGraphQLActivity target;

  /**
   * Holders for the five clickable views, used by unbind() to remove their listeners; for the
   * retry and route-playback views they are the only references kept.
   */
  private View shareLocationLLView;

  private View createTripIvView;

  private View createTripTvView;

  private View retryButtonView;

  private View routePlaybackMapView;

  public VehicleDetailsGraphQLActivity_ViewBinding(VehicleDetailsGraphQLActivity target) {
    // The decor view is the search root, so the layout must already be set on the window;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public VehicleDetailsGraphQLActivity_ViewBinding(final VehicleDetailsGraphQLActivity target,
      View source) {
    // The lookups assign fields in order. If a required id is missing or has another type, the
    // constructor throws partway, and the fields already assigned stay set on the activity.
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mVehicleNoText = Utils.findRequiredViewAsType(source, R.id.vehicle_no_text, "field 'mVehicleNoText'", TextView.class);
    target.mVehicleStatusTv = Utils.findRequiredViewAsType(source, R.id.vehicle_status_tv, "field 'mVehicleStatusTv'", TextView.class);
    target.mOdometerTv = Utils.findRequiredViewAsType(source, R.id.odometer_tv, "field 'mOdometerTv'", TextView.class);
    target.mMileageTv = Utils.findRequiredViewAsType(source, R.id.mileage_tv, "field 'mMileageTv'", TextView.class);
    target.mFuelCostPerKmTv = Utils.findRequiredViewAsType(source, R.id.fuel_cost_per_km_Tv, "field 'mFuelCostPerKmTv'", TextView.class);
    target.mLastReportedTv = Utils.findRequiredViewAsType(source, R.id.last_reported_tv, "field 'mLastReportedTv'", TextView.class);
    // The share-location layout is both a field and a click target: one untyped lookup, a cast
    // checked against LinearLayout, then the listener on that same view.
    view = Utils.findRequiredView(source, R.id.share_location_ll, "field 'mShareLocationLL' and method 'clickShareLocation'");
    target.mShareLocationLL = Utils.castView(view, R.id.share_location_ll, "field 'mShareLocationLL'", LinearLayout.class);
    shareLocationLLView = view;
    // The debouncing listener turns rapid repeated taps into one call of the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickShareLocation();
      }
    });
    target.mPrimaryDriverTv = Utils.findRequiredViewAsType(source, R.id.primary_driver_tv, "field 'mPrimaryDriverTv'", TextView.class);
    target.mSwiperefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'mSwiperefreshLayout'", SwipeRefreshLayout.class);
    target.mContentLL = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLL'", LinearLayout.class);
    target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
    // The no-internet message comes from the view with id error_details_text, stored under the
    // field mNoInternetViewText.
    target.mNoInternetViewText = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'mNoInternetViewText'", TextView.class);
    target.mNoVehiclesLay = Utils.findRequiredViewAsType(source, R.id.no_vehicles_Lay, "field 'mNoVehiclesLay'", LinearLayout.class);
    // The GPRS-connected field receives a TextView, while the strength, battery and ignition
    // fields receive ImageViews; changing the widget type in the layout for any of these makes the
    // bind throw.
    target.mGprsConnectedIv = Utils.findRequiredViewAsType(source, R.id.gprs_connected_tv, "field 'mGprsConnectedIv'", TextView.class);
    target.mGprsStrengthIv = Utils.findRequiredViewAsType(source, R.id.gprs_strngth_iv, "field 'mGprsStrengthIv'", ImageView.class);
    target.mDeviceBatteryIv = Utils.findRequiredViewAsType(source, R.id.device_battery_level_iv, "field 'mDeviceBatteryIv'", ImageView.class);
    target.mIgnitionStatusIv = Utils.findRequiredViewAsType(source, R.id.ignitionstatus_iv, "field 'mIgnitionStatusIv'", ImageView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'mLocationTv'", TextView.class);
    target.mTempreatureIv = Utils.findRequiredViewAsType(source, R.id.tempreature_iv, "field 'mTempreatureIv'", ImageView.class);
    target.mTempreatureTv = Utils.findRequiredViewAsType(source, R.id.tempreature_tv, "field 'mTempreatureTv'", TextView.class);
    target.mFuelLevelIv = Utils.findRequiredViewAsType(source, R.id.fuel_level_Iv, "field 'mFuelLevelIv'", ImageView.class);
    target.mFuelLevelTv = Utils.findRequiredViewAsType(source, R.id.fuel_level_tv, "field 'mFuelLevelTv'", TextView.class);
    target.mDoorIv = Utils.findRequiredViewAsType(source, R.id.door_iv, "field 'mDoorIv'", ImageView.class);
    target.mDoorText = Utils.findRequiredViewAsType(source, R.id.door_text, "field 'mDoorText'", TextView.class);
    target.mTripInfoLL = Utils.findRequiredViewAsType(source, R.id.trip_infoLL, "field 'mTripInfoLL'", LinearLayout.class);
    target.mFromLocationTv = Utils.findRequiredViewAsType(source, R.id.fromLocation_tv, "field 'mFromLocationTv'", TextView.class);
    target.mToLocationTv = Utils.findRequiredViewAsType(source, R.id.toLocation_tv, "field 'mToLocationTv'", TextView.class);
    target.mTripEtaText = Utils.findRequiredViewAsType(source, R.id.trip_eta_text, "field 'mTripEtaText'", TextView.class);
    target.clientNameTv = Utils.findRequiredViewAsType(source, R.id.client_name_tv, "field 'clientNameTv'", TextView.class);
    // The create-trip and call-driver layouts are bound as plain fields; this binder attaches no
    // listener to them.
    target.mCreateTripLl = Utils.findRequiredViewAsType(source, R.id.create_trip_ll, "field 'mCreateTripLl'", LinearLayout.class);
    target.callDriverLL = Utils.findRequiredViewAsType(source, R.id.callDriver_ll, "field 'callDriverLL'", LinearLayout.class);
    // Two views start create-trip actions: this icon calls createTripImage(), and the
    // create_trip_tv text below calls clickCreateTrip(); each has its own holder for unbinding.
    view = Utils.findRequiredView(source, R.id.createTripIv, "field 'createTripIv' and method 'createTripImage'");
    target.createTripIv = Utils.castView(view, R.id.createTripIv, "field 'createTripIv'", ImageView.class);
    createTripIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.createTripImage();
      }
    });
    target.trip_status = Utils.findRequiredViewAsType(source, R.id.trip_status, "field 'trip_status'", TextView.class);
    target.mNoActiveTripTv = Utils.findRequiredViewAsType(source, R.id.no_active_trip_tv, "field 'mNoActiveTripTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_trip_tv, "field 'mCreateTripTv' and method 'clickCreateTrip'");
    target.mCreateTripTv = Utils.castView(view, R.id.create_trip_tv, "field 'mCreateTripTv'", TextView.class);
    createTripTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickCreateTrip();
      }
    });
    target.mCallDriverIv = Utils.findRequiredViewAsType(source, R.id.call_driverIv, "field 'mCallDriverIv'", ImageView.class);
    // Bound only for its click; no activity field receives the retry button.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'clickRetryButton'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickRetryButton();
      }
    });
    // The route-playback view is also click-only, and routePlaybackMapView is its sole reference.
    view = Utils.findRequiredView(source, R.id.route_playback_map, "method 'clickRoutePlayBack'");
    routePlaybackMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickRoutePlayBack();
      }
    });
    // Resolved once into an int from the source view's context; unbind() does not reset it because
    // it holds no view.
    Context context = source.getContext();
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  @Override
  public void unbind() {
    VehicleDetailsGraphQLActivity target = this.target;
    // Makes unbind() single-use: once the target is null, any further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to the views of the torn-down layout; touching these
    // fields afterwards gives null.
    target.tabLayout = null;
    target.toolbar = null;
    target.mVehicleNoText = null;
    target.mVehicleStatusTv = null;
    target.mOdometerTv = null;
    target.mMileageTv = null;
    target.mFuelCostPerKmTv = null;
    target.mLastReportedTv = null;
    target.mShareLocationLL = null;
    target.mPrimaryDriverTv = null;
    target.mSwiperefreshLayout = null;
    target.mContentLL = null;
    target.mNoInternetView = null;
    target.mNoInternetViewText = null;
    target.mNoVehiclesLay = null;
    target.mGprsConnectedIv = null;
    target.mGprsStrengthIv = null;
    target.mDeviceBatteryIv = null;
    target.mIgnitionStatusIv = null;
    target.mLocationTv = null;
    target.mTempreatureIv = null;
    target.mTempreatureTv = null;
    target.mFuelLevelIv = null;
    target.mFuelLevelTv = null;
    target.mDoorIv = null;
    target.mDoorText = null;
    target.mTripInfoLL = null;
    target.mFromLocationTv = null;
    target.mToLocationTv = null;
    target.mTripEtaText = null;
    target.clientNameTv = null;
    target.mCreateTripLl = null;
    target.callDriverLL = null;
    target.createTripIv = null;
    target.trip_status = null;
    target.mNoActiveTripTv = null;
    target.mCreateTripTv = null;
    target.mCallDriverIv = null;

    // Listeners are detached after the fields are nulled. Each anonymous listener captures the
    // final target parameter, so a view that kept one would keep the activity reachable.
    shareLocationLLView.setOnClickListener(null);
    shareLocationLLView = null;
    createTripIvView.setOnClickListener(null);
    createTripIvView = null;
    createTripTvView.setOnClickListener(null);
    createTripTvView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    routePlaybackMapView.setOnClickListener(null);
    routePlaybackMapView = null;
  }
}
