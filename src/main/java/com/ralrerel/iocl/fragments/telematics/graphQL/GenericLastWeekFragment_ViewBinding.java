/*
 * Connects the fragment's annotated fields to views looked up by ID in the inflated layout and
 * wires the retry button to performRetry. The constructor does all the binding at once, and unbind
 * undoes it, so the two must be called in that order and unbind only once.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrerel.iocl.R;

public class GenericLastWeekFragment_ViewBinding implements Unbinder {
  private GenericLastWeekFragment target;

  private View view7f0a0412;

  /**
   * Each required lookup throws if the ID is missing or the view has the wrong type, naming the
   * field in the message. A layout that drops a bound view therefore fails when it is bound.
   */
  public GenericLastWeekFragment_ViewBinding(final GenericLastWeekFragment target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mVehicleNumberTxtInputLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_number_TxtInputLay, "field 'mVehicleNumberTxtInputLayout'", TextInputLayout.class);
    target.mVehicleNumberEditText = Utils.findRequiredViewAsType(source, R.id.vehicle_number_EdtTxt, "field 'mVehicleNumberEditText'", AppCompatEditText.class);
    target.mErrorDetailsTV = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'mErrorDetailsTV'", TextView.class);
    target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider_1, "field 'mDivider'");
    // The retry button is kept in view7f0a0412 so unbind can detach its listener.
    // DebouncingOnClickListener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetry'");
    view7f0a0412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performRetry();
      }
    });
  }

  @Override
  public void unbind() {
    GenericLastWeekFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mVehicleNumberTxtInputLayout = null;
    target.mVehicleNumberEditText = null;
    target.mErrorDetailsTV = null;
    target.mNoInternetView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerview = null;
    target.mDivider = null;

    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
  }
}
