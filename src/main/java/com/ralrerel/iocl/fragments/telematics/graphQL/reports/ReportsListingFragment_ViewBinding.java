/*
 * Finds the fragment's RecyclerView by id in its inflated view and assigns it to mRecyclerView;
 * the lookup is required and throws when the id is missing. unbind nulls the field once and throws
 * on a second call.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.reports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

/**
 * Binds ReportsListingFragment's report grid, in the shape of the checked-in bindings.
 */
public class ReportsListingFragment_ViewBinding implements Unbinder {
  private ReportsListingFragment target;

  public ReportsListingFragment_ViewBinding(ReportsListingFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportsListingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
