/*
 * Binds the SMS alerts fragment's list, refresh and state layouts, and wires its retry button to
 * performRetry. The constructor fills the fragment's annotated fields from the given root view,
 * and each lookup throws if the view is missing. The retry button is kept in this object's own
 * field so unbind can remove its listener. unbind may run once: it nulls the fragment's fields,
 * clears the listener, and throws on a second call.
 */
package com.ralrerel.iocl.fragments.smsalert;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class SMSAlertsInfoFragment_ViewBinding implements Unbinder {
    private SMSAlertsInfoFragment target;

    private View view7f0802df;

    public SMSAlertsInfoFragment_ViewBinding(final SMSAlertsInfoFragment target, View source) {
        this.target = target;

        View view;
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mMainRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mMainRecycler'", RecyclerView.class);
        target.no_cards_items_Lay = Utils.findRequiredViewAsType(source, R.id.no_cards_items_Lay, "field 'no_cards_items_Lay'", LinearLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
        target.progressBar_Lay = Utils.findRequiredViewAsType(source, R.id.progressBar_Lay, "field 'progressBar_Lay'", RelativeLayout.class);
        target.no_internet_view = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'no_internet_view'", LinearLayout.class);
        // The retry button has no field on the fragment. It is stored only here so that its
        // listener can be removed later, and the debouncing listener turns a double tap into one
        // performRetry call.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetry'");
        view7f0802df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performRetry();
            }
        });
    }

    @Override
    public void unbind() {
        SMSAlertsInfoFragment target = this.target;
        // target is cleared before anything else, which makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mMainRecycler = null;
        target.no_cards_items_Lay = null;
        target.contentLayout = null;
        target.progressBar_Lay = null;
        target.no_internet_view = null;

        // Removing the listener releases the fragment that the anonymous listener captured.
        view7f0802df.setOnClickListener(null);
        view7f0802df = null;
    }
}
