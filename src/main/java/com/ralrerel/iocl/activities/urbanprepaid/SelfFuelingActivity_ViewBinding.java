/*
 * Binds a SelfFuelingActivity to its layout. The constructor finds the toolbar view and resolves
 * two color resources into the activity's fields. unbind clears only the toolbar reference and can
 * run once.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class SelfFuelingActivity_ViewBinding implements Unbinder {

    private SelfFuelingActivity target;

    public SelfFuelingActivity_ViewBinding(SelfFuelingActivity target) {
        // This form searches the activity's window decor view, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SelfFuelingActivity_ViewBinding(SelfFuelingActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        Context context = source.getContext();
        target.white = ContextCompat.getColor(context, R.color.white);
        target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);

    }

    @Override
    public void unbind() {
        SelfFuelingActivity target = this.target;
        // target is nulled below, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
