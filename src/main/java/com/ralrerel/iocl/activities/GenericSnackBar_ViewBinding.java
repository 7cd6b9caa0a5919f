/*
 * Fills a GenericSnackBar screen's fields, including its progress bar, with views found under a
 * root view, and makes taps on the like/dislike layout call the screen's performLikeDislikeAction.
 * Without an explicit root, the activity window's decor view is searched. Calling unbind clears
 * every bound field and the click listener, and it works only once per binding object.
 */
package com.ralrerel.iocl.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class GenericSnackBar_ViewBinding implements Unbinder {
  private GenericSnackBar target;

  private View view7f0a0258;

  @UiThread
  public GenericSnackBar_ViewBinding(GenericSnackBar target) {
    // Searching the decor view means the activity must have set its content before constructing
    // this binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenericSnackBar_ViewBinding(final GenericSnackBar target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw, so this constructor either
    // binds all fields or fails outright.
    target.vehicle_no_single_text = Utils.findRequiredViewAsType(source, R.id.vehicle_no_single_text, "field 'vehicle_no_single_text'", TextView.class);
    target.vehicle_card_details_lay = Utils.findRequiredViewAsType(source, R.id.vehicle_card_details_lay, "field 'vehicle_card_details_lay'", LinearLayout.class);
    target.vehicle_no_txt = Utils.findRequiredViewAsType(source, R.id.vehicle_no_txt, "field 'vehicle_no_txt'", TextView.class);
    target.card_pan_number_txt = Utils.findRequiredViewAsType(source, R.id.card_pan_number_txt, "field 'card_pan_number_txt'", TextView.class);
    target.disLikedImageView = Utils.findRequiredViewAsType(source, R.id.disLiked, "field 'disLikedImageView'", ImageView.class);
    target.likedImageView = Utils.findRequiredViewAsType(source, R.id.liked, "field 'likedImageView'", ImageView.class);
    target.mConstraintLL = Utils.findRequiredViewAsType(source, R.id.constraint_ll, "field 'mConstraintLL'", ConstraintLayout.class);
    target.mRecyclerViewSlideupItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_slideup_item, "field 'mRecyclerViewSlideupItem'", RecyclerView.class);
    // The progressBar field is filled from the view whose id is cat_progressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.cat_progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.like_dislike_layout, "method 'performLikeDislikeAction'");
    // The clicked view is remembered here because unbind needs it to remove the listener.
    view7f0a0258 = view;
    // Debouncing drops repeated taps that land before the listener resets, which keeps
    // performLikeDislikeAction from running twice for one quick double tap.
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
    GenericSnackBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a repeat unbind hits the exception
    // above.
    this.target = null;

    target.vehicle_no_single_text = null;
    target.vehicle_card_details_lay = null;
    target.vehicle_no_txt = null;
    target.card_pan_number_txt = null;
    target.disLikedImageView = null;
    target.likedImageView = null;
    target.mConstraintLL = null;
    target.mRecyclerViewSlideupItem = null;
    target.progressBar = null;

    // Detaching the listener breaks the view's reference to target through the captured final
    // parameter.
    view7f0a0258.setOnClickListener(null);
    view7f0a0258 = null;
  }
}
