/*
 * Connects a TripsReportsFragment to its layout. It assigns the recycler view, header, error text
 * and no-internet panel fields, and sends retry-button clicks to clickReturnButton through a
 * debouncing listener. The constructor sets these up and unbind clears them. unbind may run only
 * once.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.reports;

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
   * Kept only so that unbind can remove the retry button's click listener.
   */
  private View view7f0a0412;

  public TripsReportsFragment_ViewBinding(final TripsReportsFragment target, View source) {
    this.target = target;

    // Each required lookup fails immediately if the id is missing or the view has a different
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mErrorDetailsText = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'mErrorDetailsText'", TextView.class);
    target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.retry_button, "method 'clickReturnButton'");
    view7f0a0412 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields means a second unbind hits the check above and
    // throws.
    this.target = null;

    target.mRecyclerView = null;
    target.mHeaderLayout = null;
    target.mErrorDetailsText = null;
    target.mNoInternetView = null;

    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
  }
}
