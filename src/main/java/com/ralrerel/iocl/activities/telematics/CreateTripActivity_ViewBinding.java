/*
 * Connects CreateTripActivity's ButterKnife fields and click handlers to views in the given layout
 * tree, which defaults to the window's decor view. Each clickable view gets a debouncing listener
 * that forwards to one or two activity methods. That view is also kept in a field so unbind can
 * detach its listener later. Everything is filled in one pass in the constructor, so every listed
 * id must exist or construction fails. unbind reverses this by clearing the activity's view fields
 * and the listeners.
 */
package com.ralrerel.iocl.activities.telematics;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class CreateTripActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a second call.
   */
  private CreateTripActivity target;

  /**
   * These fields are kept so unbind can remove the listeners set here. The select_driver_iv,
   * create_btn and select_vehicle_iv views have no activity field and are reachable only through
   * these.
   */
  private View selectVehicleTvClick;

  private View locationFromTextClick;

  private View locationViaTextClick;

  private View locationToTextClick;

  private View selectDriverTextClick;

  private View clientEtClick;

  private View plannedStartTimeTvClick;

  private View plannedEndTimeTvClick;

  private View selectDriverIvClick;

  private View createBtnClick;

  private View selectVehicleIvClick;

  public CreateTripActivity_ViewBinding(CreateTripActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateTripActivity_ViewBinding(final CreateTripActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.select_vehicle_tv, "field 'mSelectVehicleTv' and method 'clickSelectVehicle'");
    target.mSelectVehicleTv = Utils.castView(view, R.id.select_vehicle_tv, "field 'mSelectVehicleTv'", TextView.class);
    selectVehicleTvClick = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a double
    // tap runs clickSelectVehicle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectVehicle();
      }
    });
    // The same pattern holds for each field-plus-method binding: look up, cast and store on the
    // activity, remember the view, then attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.location_from_text, "field 'mLocationFromText' and method 'clickLocationFromText'");
    target.mLocationFromText = Utils.castView(view, R.id.location_from_text, "field 'mLocationFromText'", TextView.class);
    locationFromTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLocationFromText();
      }
    });
    view = Utils.findRequiredView(source, R.id.location_via_text, "field 'mLocationViaText' and method 'clickLocationVaiText'");
    target.mLocationViaText = Utils.castView(view, R.id.location_via_text, "field 'mLocationViaText'", TextView.class);
    locationViaTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLocationVaiText();
      }
    });
    view = Utils.findRequiredView(source, R.id.location_to_text, "field 'mLocationToText' and method 'clickLocationToText'");
    target.mLocationToText = Utils.castView(view, R.id.location_to_text, "field 'mLocationToText'", TextView.class);
    locationToTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLocationToText();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_driver_text, "field 'mSelectDriverText' and method 'clickDriverNameLL'");
    target.mSelectDriverText = Utils.castView(view, R.id.select_driver_text, "field 'mSelectDriverText'", TextView.class);
    selectDriverTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDriverNameLL();
      }
    });
    // mClientEt is an EditText, and its handler is the only one here that receives the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.client_et, "field 'mClientEt' and method 'clickClientEt'");
    target.mClientEt = Utils.castView(view, R.id.client_et, "field 'mClientEt'", EditText.class);
    clientEtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClientEt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.planned_start_time_tv, "field 'mPlannedStartTimeTv' and method 'clickPlannedStartTimeTv'");
    target.mPlannedStartTimeTv = Utils.castView(view, R.id.planned_start_time_tv, "field 'mPlannedStartTimeTv'", TextView.class);
    plannedStartTimeTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlannedStartTimeTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.planned_end_time_tv, "field 'mPlannedEndTimeTv' and method 'clickPlannedEndTimeTv'");
    target.mPlannedEndTimeTv = Utils.castView(view, R.id.planned_end_time_tv, "field 'mPlannedEndTimeTv'", TextView.class);
    plannedEndTimeTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlannedEndTimeTv();
      }
    });
    // The toolbar is bound without a click listener, so unbind only clears its field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One tap on the driver icon runs clickSelectDriverImage and then clickDriverSpinner, in that
    // order.
    view = Utils.findRequiredView(source, R.id.select_driver_iv, "method 'clickSelectDriverImage' and method 'clickDriverSpinner'");
    selectDriverIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectDriverImage();
        target.clickDriverSpinner();
      }
    });
    // This is a method-only binding: the create button is not stored on the activity, only in
    // createBtnClick.
    view = Utils.findRequiredView(source, R.id.create_btn, "method 'clickCreateButton'");
    createBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCreateButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_vehicle_iv, "method 'clickVehicleSpinner'");
    selectVehicleIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVehicleSpinner();
      }
    });

    // Resolved once from the layout's context; the int stays set after unbind.
    target.action_bar_title_color = ContextCompat.getColor(source.getContext(), R.color.action_bar_title_color);
  }

  @Override
  public void unbind() {
    // target is nulled right after this check, so a second unbind throws.
    CreateTripActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled, so the activity must not touch them after unbind.
    target.mSelectVehicleTv = null;
    target.mLocationFromText = null;
    target.mLocationViaText = null;
    target.mLocationToText = null;
    target.mSelectDriverText = null;
    target.mClientEt = null;
    target.mPlannedStartTimeTv = null;
    target.mPlannedEndTimeTv = null;
    target.toolbar = null;

    // Each listener is detached before its field is cleared, which removes the anonymous
    // listeners' hold on the activity.
    selectVehicleTvClick.setOnClickListener(null);
    selectVehicleTvClick = null;
    locationFromTextClick.setOnClickListener(null);
    locationFromTextClick = null;
    locationViaTextClick.setOnClickListener(null);
    locationViaTextClick = null;
    locationToTextClick.setOnClickListener(null);
    locationToTextClick = null;
    selectDriverTextClick.setOnClickListener(null);
    selectDriverTextClick = null;
    clientEtClick.setOnClickListener(null);
    clientEtClick = null;
    plannedStartTimeTvClick.setOnClickListener(null);
    plannedStartTimeTvClick = null;
    plannedEndTimeTvClick.setOnClickListener(null);
    plannedEndTimeTvClick = null;
    selectDriverIvClick.setOnClickListener(null);
    selectDriverIvClick = null;
    createBtnClick.setOnClickListener(null);
    createBtnClick = null;
    selectVehicleIvClick.setOnClickListener(null);
    selectVehicleIvClick = null;
  }
}
