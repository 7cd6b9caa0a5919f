/*
 * Finds the toolbar under a root view and stores it in AlertListingActivity's toolbar field; the
 * one-argument constructor uses the window's decor view, so the content view must already be set.
 * unbind clears the field and throws on a second call.
 */
package com.ralrerel.iocl.activities.telematics.alert;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class AlertListingActivity_ViewBinding implements  Unbinder {
    private AlertListingActivity target;
    public AlertListingActivity_ViewBinding(AlertListingActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    public AlertListingActivity_ViewBinding(AlertListingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        AlertListingActivity target = this.target;
        // Clearing target before the field makes a repeated unbind fail fast rather than clear the
        // field twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
