/*
 * Looks up the dashboard report screen's views under a root view and stores them in the activity's
 * fields. It also wires debounced click listeners that forward to the activity's month, previous,
 * next and retry handlers, and it reads one color resource. The one-argument constructor roots the
 * lookup at the window's decor view. unbind undoes all of this and may run only once per binding.
 */
package com.ralrerel.iocl.activities.telematics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.verticalhorizentaltable.TableFixHeaders;

public class VehicleDashboardReportsActivity_ViewBinding implements  Unbinder {
    private VehicleDashboardReportsActivity target;
    /**
     * These four fields hold the views that received click listeners, so unbind can detach each
     * listener; they stay non-null from construction until unbind.
     */
    private View view7f0a02fd;
    private View view7f0a039a;
    private View view7f0a032f;
    private View view7f0a0412;
    public VehicleDashboardReportsActivity_ViewBinding(VehicleDashboardReportsActivity target) {
        // The decor view is used as the root, so the activity's content view must already be set,
        // or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }
    public VehicleDashboardReportsActivity_ViewBinding(final VehicleDashboardReportsActivity target, View source) {
        this.target = target;

        // One local is reused for every lookup; findRequiredView throws when the id is absent
        // under source, and the quoted text names the field or method in that error.
        View view;
        view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.table, "field 'tableFixHeaders'");
        target.tableFixHeaders = Utils.castView(view, R.id.table, "field 'tableFixHeaders'", TableFixHeaders.class);
        view = Utils.findRequiredView(source, R.id.progressLL, "field 'mProgressLL'");
        target.mProgressLL = Utils.castView(view, R.id.progressLL, "field 'mProgressLL'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.no_internet_view, "field 'mNoInternetView'");
        target.mNoInternetView = Utils.castView(view, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
        // month_tv is both stored in a field and made clickable, so it is the first of the four
        // views kept for listener removal.
        view = Utils.findRequiredView(source, R.id.month_tv, "field 'mMonthTv' and method 'clickMonth'");
        target.mMonthTv = Utils.castView(view, R.id.month_tv, "field 'mMonthTv'", TextView.class);
        view7f0a02fd = view;
        // A DebouncingOnClickListener ignores a second click that arrives in quick succession, so
        // the activity handler runs once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMonth();
            }
        });
        view = Utils.findRequiredView(source, R.id.next_tv, "field 'mNextTv'");
        target.mNextTv = Utils.castView(view, R.id.next_tv, "field 'mNextTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.next_image, "field 'mNextImage'");
        target.mNextImage = Utils.castView(view, R.id.next_image, "field 'mNextImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.prev_tv, "field 'mPrevTv'");
        target.mPrevTv = Utils.castView(view, R.id.prev_tv, "field 'mPrevTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.prev_image, "field 'mPrevImage'");
        target.mPrevImage = Utils.castView(view, R.id.prev_image, "field 'mPrevImage'", ImageView.class);
        // The clickable container next_ll is what calls clickNextLL; the next_tv text and
        // next_image image found above carry no listener of their own.
        view = Utils.findRequiredView(source, R.id.next_ll, "field 'mNextLL' and method 'clickNextLL'");
        target.mNextLL = Utils.castView(view, R.id.next_ll, "field 'mNextLL'", LinearLayout.class);
        view7f0a032f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNextLL();
            }
        });
        view = Utils.findRequiredView(source, R.id.prev_ll, "field 'mPrevLL' and method 'clickPrevLL'");
        target.mPrevLL = Utils.castView(view, R.id.prev_ll, "field 'mPrevLL'", LinearLayout.class);
        view7f0a039a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPrevLL();
            }
        });
        view = Utils.findRequiredView(source, R.id.error_details_text, "field 'mErrorDetailsText'");
        target.mErrorDetailsText = Utils.castView(view, R.id.error_details_text, "field 'mErrorDetailsText'", TextView.class);
        // retry_button is not written into any activity field; only view7f0a0412 keeps it, and its
        // click calls clickReturnButton.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'clickReturnButton'");
        view7f0a0412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickReturnButton();
            }
        });
        // The color is resolved through the source view's context, so it follows that context's
        // current theme and configuration.
        Context context = source.getContext();
        target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
    }

    @Override
    public void unbind() {
        VehicleDashboardReportsActivity target = this.target;
        // target is read and cleared before anything else, so a second unbind call finds null and
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tableFixHeaders = null;
        target.mProgressLL = null;
        target.mNoInternetView = null;
        target.mMonthTv = null;
        target.mNextTv = null;
        target.mNextImage = null;
        target.mPrevTv = null;
        target.mPrevImage = null;
        target.mNextLL = null;
        target.mPrevLL = null;
        target.mErrorDetailsText = null;

        // Clearing each listener drops the anonymous classes, which hold the final target, so the
        // views no longer reference the activity.
        view7f0a02fd.setOnClickListener(null);
        view7f0a02fd = null;
        view7f0a032f.setOnClickListener(null);
        view7f0a032f = null;
        view7f0a039a.setOnClickListener(null);
        view7f0a039a = null;
        view7f0a0412.setOnClickListener(null);
        view7f0a0412 = null;
    }
}
