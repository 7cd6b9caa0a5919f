/*
 * Binds an AOIListingFragment to its layout. The constructor looks up eight views under source,
 * stores them in the fragment's fields and sends clicks on the retry button to performRetry.
 * unbind undoes all of this and may run only once per instance.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.aoi;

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

public class AOIListingFragment_ViewBinding implements Unbinder {
  private AOIListingFragment target;

  private View view7f0a0412;

  public AOIListingFragment_ViewBinding(final AOIListingFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing under source or the view is not the given class. A layout change therefore fails
    // here rather than later as a null field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mVehicleNumberTxtInputLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_number_TxtInputLay, "field 'mVehicleNumberTxtInputLayout'", TextInputLayout.class);
    target.mVehicleNumberEditText = Utils.findRequiredViewAsType(source, R.id.vehicle_number_EdtTxt, "field 'mVehicleNumberEditText'", AppCompatEditText.class);
    target.mErrorDetailsTV = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'mErrorDetailsTV'", TextView.class);
    target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider_1, "field 'mDivider'");
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetry'");
    view7f0a0412 = view;
    // The anonymous listener holds the constructor's target, not the field, so it would keep
    // reaching the fragment after unbind if it were not removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.performRetry();
      }
    });
  }

  @Override
  public void unbind() {
    AOIListingFragment target = this.target;
    // this.target is nulled on the first call, so any second unbind fails here.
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

    // Detaching the listener releases the retry view's hold on the fragment through the listener.
    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
  }
}
