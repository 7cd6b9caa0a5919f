/*
 * Connects AoiAndPanicReportFragment to its layout with ButterKnife. The constructor looks up four
 * required views by id into the fragment's fields and routes retry_button clicks to
 * clickReturnButton. unbind clears those fields and the click listener and may run only once.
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

public class AoiAndPanicReportFragment_ViewBinding implements Unbinder {
    private AoiAndPanicReportFragment target;
    private View view7f0a0412;

    public AoiAndPanicReportFragment_ViewBinding(final AoiAndPanicReportFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mHeaderLayout'", LinearLayout.class);
        target.mErrorDetailsText = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'mErrorDetailsText'", TextView.class);
        target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
        // The retry button is kept in view7f0a0412 only so unbind can remove its listener;
        // DebouncingOnClickListener drops rapid repeat clicks.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'clickReturnButton'");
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
        AoiAndPanicReportFragment target = this.target;
        // A second unbind throws. The target is first copied to a local so its fields can still be
        // cleared after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mHeaderLayout = null;
        target.mErrorDetailsText = null;
        target.mNoInternetView = null;

        view7f0a0412.setOnClickListener(null);
        view7f0a0412 = null;
    }
}
