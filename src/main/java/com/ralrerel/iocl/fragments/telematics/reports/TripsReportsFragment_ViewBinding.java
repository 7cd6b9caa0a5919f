/*
 * Finds the trip report fragment's list, header, error text and no-internet views in the root
 * view, assigns them to its fields, and routes retry button clicks to clickReturnButton through a
 * debouncing listener. ButterKnife.bind in the fragment's onCreateView creates this binding, and
 * the fragment's onDestroyView calls unbind, which clears those fields and the listener.
 */
package com.ralrerel.iocl.fragments.telematics.reports;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class TripsReportsFragment_ViewBinding implements Unbinder {
  private TripsReportsFragment target;

  /**
   * Held only so unbind can remove the listener set on the retry button.
   */
  private View view7f0a02f0;

  public TripsReportsFragment_ViewBinding(final TripsReportsFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is absent or has the wrong view type, with the quoted
    // field name in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mErrorDetailsText = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'mErrorDetailsText'", TextView.class);
    target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'clickReturnButton'");
    view7f0a02f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReturnButton();
      }
    });
  }

  @Override
  public void unbind() {
    TripsReportsFragment target = this.target;
    // Clearing target on the first call makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mHeaderLayout = null;
    target.mErrorDetailsText = null;
    target.mNoInternetView = null;

    view7f0a02f0.setOnClickListener(null);
    view7f0a02f0 = null;
  }
}
