/*
 * Points the fragment's four view fields at views looked up by id in the inflated layout, and
 * routes retry-button clicks to clickReturnButton. unbind reverses this, nulling the fields and
 * removing the click listener.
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

public class IgnitionOnOffReportFragment_ViewBinding implements Unbinder {
  private IgnitionOnOffReportFragment target;

  /**
   * Keeps the retry button so that unbind can detach its listener.
   */
  private View view7f0a0412;

  /**
   * Every lookup is required, so a layout that lacks any of these ids, or has one of the wrong
   * type, fails here at bind time.
   */
  public IgnitionOnOffReportFragment_ViewBinding(final IgnitionOnOffReportFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mErrorDetailsText = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'mErrorDetailsText'", TextView.class);
    target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'clickReturnButton'");
    view7f0a0412 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap does not
    // start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickReturnButton();
      }
    });
  }

  /**
   * Clears target first, so a second call throws IllegalStateException instead of running again.
   */
  @Override
  public void unbind() {
    IgnitionOnOffReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mHeaderLayout = null;
    target.mErrorDetailsText = null;
    target.mNoInternetView = null;

    // Detaching the listener means the button no longer holds a reference to the fragment.
    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
  }
}
