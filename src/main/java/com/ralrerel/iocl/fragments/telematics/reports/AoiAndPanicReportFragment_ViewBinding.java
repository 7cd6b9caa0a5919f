/*
 * Connects AoiAndPanicReportFragment's four view fields and its retry handler to views found in a
 * given root, and undoes all of it on unbind. The constructor runs when the fragment calls
 * ButterKnife.bind. unbind may run only once, and after it the fields are null.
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

public class AoiAndPanicReportFragment_ViewBinding implements Unbinder {
  private AoiAndPanicReportFragment target;

  /**
   * Keeps the retry button so unbind can remove its listener.
   */
  private View view7f0a02f0;

  public AoiAndPanicReportFragment_ViewBinding(final AoiAndPanicReportFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch shows up when binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mErrorDetailsText = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'mErrorDetailsText'", TextView.class);
    target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'clickReturnButton'");
    view7f0a02f0 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so rapid taps call clickReturnButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickReturnButton();
      }
    });
  }

  @Override
  public void unbind() {
    AoiAndPanicReportFragment target = this.target;
    // A second unbind throws, because the first one clears target.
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
