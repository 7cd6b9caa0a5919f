/*
 * Finds the views of a GenericSnackBarGraphQl screen and stores them in its fields, then routes
 * clicks on the like/dislike layout to the screen's performLikeDislikeAction. The one-argument
 * constructor searches the activity's whole window, while the two-argument one searches any given
 * root view. unbind reverses the work and may run only once per binding, so the target is held
 * until then to know which object to clear.
 */
package com.ralrerel.iocl.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class GenericSnackBarGraphQl_ViewBinding implements Unbinder {
  private GenericSnackBarGraphQl target;

  private View view7f0a0258;

  @UiThread
  public GenericSnackBarGraphQl_ViewBinding(GenericSnackBarGraphQl target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenericSnackBarGraphQl_ViewBinding(final GenericSnackBarGraphQl target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the root has no view with that id or the view is of a different type,
    // so a layout missing any of these ids stops the screen from opening.
    target.vehicle_no_single_text = Utils.findRequiredViewAsType(source, R.id.vehicle_no_single_text, "field 'vehicle_no_single_text'", TextView.class);
    target.vehicle_card_details_lay = Utils.findRequiredViewAsType(source, R.id.vehicle_card_details_lay, "field 'vehicle_card_details_lay'", LinearLayout.class);
    target.vehicle_number_layout = Utils.findRequiredViewAsType(source, R.id.vehicle_number_layout, "field 'vehicle_number_layout'", LinearLayout.class);
    target.vehicle_no_txt = Utils.findRequiredViewAsType(source, R.id.vehicle_no_txt, "field 'vehicle_no_txt'", TextView.class);
    // The field card_pan_number_txt is filled from the view whose id is status.
    target.card_pan_number_txt = Utils.findRequiredViewAsType(source, R.id.status, "field 'card_pan_number_txt'", TextView.class);
    target.disLikedImageView = Utils.findRequiredViewAsType(source, R.id.disLiked, "field 'disLikedImageView'", ImageView.class);
    target.likedImageView = Utils.findRequiredViewAsType(source, R.id.liked, "field 'likedImageView'", ImageView.class);
    target.mConstraintLL = Utils.findRequiredViewAsType(source, R.id.constraint_ll, "field 'mConstraintLL'", ConstraintLayout.class);
    target.mRecyclerViewSlideupItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_slideup_item, "field 'mRecyclerViewSlideupItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.like_dislike_layout, "method 'performLikeDislikeAction'");
    // Kept so unbind can detach the listener from the same view later.
    view7f0a0258 = view;
    // The debouncing listener ignores taps that arrive before it has reset, so a quick double tap
    // runs performLikeDislikeAction only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.performLikeDislikeAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericSnackBarGraphQl target = this.target;
    // A second call throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehicle_no_single_text = null;
    target.vehicle_card_details_lay = null;
    target.vehicle_number_layout = null;
    target.vehicle_no_txt = null;
    target.card_pan_number_txt = null;
    target.disLikedImageView = null;
    target.likedImageView = null;
    target.mConstraintLL = null;
    target.mRecyclerViewSlideupItem = null;

    // The anonymous listener holds a reference to target, so removing it lets the activity be
    // released once unbound.
    view7f0a0258.setOnClickListener(null);
    view7f0a0258 = null;
  }
}
