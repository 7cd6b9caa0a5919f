/*
 * Wires a TelematicsTabsActivity to its layout by looking up the tab strip, pager and toolbar by
 * id under a root view, and reads the action bar title color from resources. The one-argument
 * constructor uses the activity's window decor view as that root. unbind clears the three view
 * references and can run only once per binding.
 */
package com.ralrerel.iocl.activities.telematics;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.utils.VUViewPager;

public class TelematicsTabsActivity_ViewBinding implements Unbinder {
    private TelematicsTabsActivity target;

    public TelematicsTabsActivity_ViewBinding(TelematicsTabsActivity target) {
        // The decor view is searched, so the content view must already be set. Each required
        // lookup needs its view to be present and of the given type.
        this(target, target.getWindow().getDecorView());
    }

    public TelematicsTabsActivity_ViewBinding(TelematicsTabsActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", VUViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        Context context = source.getContext();
        target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
    }

    @Override
    public void unbind() {
        TelematicsTabsActivity target = this.target;
        // The target is nulled on the first call, so a second unbind throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.toolbar = null;
    }
}
