/*
 * Binds TelematicsMapActivity's toolbar, floating action button, error and retry views, vehicle
 * number text and map-layer icon from a root view. Debounced click listeners send taps to the
 * activity's statistics, map-layer and retry handlers. Two color resources are also resolved.
 * unbind clears the fields and listeners and throws if it is called again.
 */
package com.ralrerel.iocl.activities.telematics.activity;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrerel.iocl.R;

public class TelematicsMapActivity_ViewBinding implements  Unbinder {
    private TelematicsMapActivity target;
    /**
     * Each of these fields holds a view that received a click listener, kept only so unbind can
     * remove that listener.
     */
    private View view7f0a0184;
    private View view7f0a028f;
    private View view7f0a0412;
    public TelematicsMapActivity_ViewBinding(TelematicsMapActivity target) {
        // Passing the decor view means setContentView must already have run, because each required
        // view is looked up under it.
        this(target, target.getWindow().getDecorView());
    }
    public TelematicsMapActivity_ViewBinding(final TelematicsMapActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The button goes straight into its holder field rather than the shared local, and the
        // same reference is then cast into the activity's field.
        view7f0a0184 = Utils.findRequiredView(source, R.id.driving_statics_fab, "field 'drivingStaticsFab' and method 'clickDrivingStaticsFab'");
        target.drivingStaticsFab = Utils.castView(view7f0a0184, R.id.driving_statics_fab, "field 'drivingStaticsFab'", FloatingActionButton.class);

        view7f0a0184.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDrivingStaticsFab();
            }
        });
        view = Utils.findRequiredView(source, R.id.error_details_text, "field 'errorDetailsText'");
        target.errorDetailsText = Utils.castView(view, R.id.error_details_text, "field 'errorDetailsText'", TextView.class);
        // retry_ll is stored only as a field here; taps on the retry area reach clickRetryLL
        // through retry_button further down.
        view = Utils.findRequiredView(source, R.id.retry_ll, "field 'retryLl'");
        target.retryLl = Utils.castView(view, R.id.retry_ll, "field 'retryLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.vehicle_no_text, "field 'vehicleNoTv'");
        target.vehicleNoTv = Utils.castView(view, R.id.vehicle_no_text, "field 'vehicleNoTv'", TextView.class);
        view7f0a028f = Utils.findRequiredView(source, R.id.map_layersIv, "field 'mapLayersIv' and method 'clickMapLayer'");
        target.mapLayersIv = Utils.castView(view7f0a028f, R.id.map_layersIv, "field 'mapLayersIv'", ImageView.class);

        view7f0a028f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMapLayer();
            }
        });
        // retry_button is not assigned to an activity field; only this holder keeps it, for
        // listener removal in unbind.
        view7f0a0412 = Utils.findRequiredView(source, R.id.retry_button, "method 'clickRetryLL'");

        view7f0a0412.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRetryLL();
            }
        });
        // Both colors come from the source view's context, so they reflect that context's theme
        // and configuration.
        Context context = source.getContext();
        target.white = ContextCompat.getColor(context, R.color.white);
        target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
    }

    @Override
    public void unbind() {
        TelematicsMapActivity target = this.target;
        // Clearing target first makes unbind single-use: a repeat call sees null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.drivingStaticsFab = null;
        target.errorDetailsText = null;
        target.retryLl = null;
        target.vehicleNoTv = null;
        target.mapLayersIv = null;

        // Removing the listeners releases the anonymous classes, each of which captures the
        // activity.
        view7f0a0184.setOnClickListener(null);
        view7f0a0184 = null;
        view7f0a028f.setOnClickListener(null);
        view7f0a028f = null;
        view7f0a0412.setOnClickListener(null);
        view7f0a0412 = null;
    }
}
