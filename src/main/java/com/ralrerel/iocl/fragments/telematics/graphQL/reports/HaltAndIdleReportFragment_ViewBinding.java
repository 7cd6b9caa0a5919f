/*
 * Connects HaltAndIdleReportFragment to its inflated view. The constructor sets the four view
 * fields by id and sends retry-button clicks to clickReturnButton; unbind nulls the fields and
 * removes the listener. findRequiredViewAsType and findRequiredView throw when an id is missing or
 * has the wrong type, so the layout must hold all five ids.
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

public class HaltAndIdleReportFragment_ViewBinding implements Unbinder {
    private HaltAndIdleReportFragment target;
    /**
     * Held so that unbind can detach the click listener it set.
     */
    private View view7f0a0412;

    public HaltAndIdleReportFragment_ViewBinding(final HaltAndIdleReportFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mHeaderLayout'", LinearLayout.class);
        target.mErrorDetailsText = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'mErrorDetailsText'", TextView.class);
        target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'clickReturnButton'");
        view7f0a0412 = view;
        // DebouncingOnClickListener drops taps that follow each other too quickly, so a rapid
        // double tap resends the request only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickReturnButton();
            }
        });
    }

    @Override
    public void unbind() {
        HaltAndIdleReportFragment target = this.target;
        // The first unbind nulls target, so calling unbind again throws rather than clearing the
        // fields twice.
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
