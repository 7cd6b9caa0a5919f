/*
 * Binds the views of a route-planning fragment and wires their clicks to its handler methods with
 * ButterKnife's helpers. The constructor looks up each view under the given root, stores it in the
 * matching field of the target fragment, and sets a click listener that calls one target method.
 * Views that carry a click handler are also kept in this object's own fields. unbind reads those
 * fields later to detach the listeners. unbind may run only once, after the constructor, and it
 * clears both the fragment's fields and this object's references.
 */
package com.ralrerel.iocl.fragments.searchoutlets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

/**
 * One instance belongs to one fragment and one inflated view tree, from construction until unbind.
 */
public class RouteTabFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here to mean the bindings are
     * already cleared.
     */
    private RouteTabFragment target;

    /**
     * Each of these fields holds the view that owns one click listener, so unbind can remove that
     * listener. view7f0800f0 holds map_done_button, view7f08018c holds txt_pan_swagat, and
     * view7f080185 holds txt_pan_coco.
     */
    private View view7f0800f0;

    private View view7f080185;

    private View view7f08018c;

    private View view7f0800f9;

    private View view7f0800fa;

    private View view7f0802a2;

    private View view7f0802a5;

    private View view7f0802a8;

    private View view7f0802ab;

    private View view7f0802ae;

    /**
     * Every lookup here is required: if a view is missing from source, ButterKnife's helper
     * throws, and its message includes the description string passed in. The target is final so
     * the anonymous listeners can capture it and call its methods.
     */
    public RouteTabFragment_ViewBinding(final RouteTabFragment target, View source) {
        this.target = target;

        View view;
        // The local variable view is reused for each clickable view. It is assigned to the target
        // field, kept in a field of this object, and then given its listener.
        view = Utils.findRequiredView(source, R.id.map_done_button, "field 'map_done_button' and method 'actionRoute'");
        target.map_done_button = Utils.castView(view, R.id.map_done_button, "field 'map_done_button'", AppCompatButton.class);
        view7f0800f0 = view;
        // DebouncingOnClickListener drops a second tap that arrives before it re-enables itself,
        // so a quick double tap calls actionRoute once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionRoute();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_pan_swagat, "field 'txt_pan_swagat' and method 'enableSwagat'");
        target.txt_pan_swagat = Utils.castView(view, R.id.txt_pan_swagat, "field 'txt_pan_swagat'", AppCompatButton.class);
        view7f08018c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enableSwagat();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_pan_coco, "field 'txt_pan_coco' and method 'enableCOCOPan'");
        target.txt_pan_coco = Utils.castView(view, R.id.txt_pan_coco, "field 'txt_pan_coco'", AppCompatButton.class);
        view7f080185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enableCOCOPan();
            }
        });
        // Views without a click handler use findRequiredViewAsType, which looks up and casts in
        // one call. They are not kept in this object, because unbind only has to null them on the
        // target.
        target.mMap_layout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mMap_layout'", ConstraintLayout.class);
        target.mEdtDestinationName = Utils.findRequiredViewAsType(source, R.id.edt_destination_name, "field 'mEdtDestinationName'", TextView.class);
        target.mCommonRouteSearchLL = Utils.findRequiredViewAsType(source, R.id.common_route_search_ll, "field 'mCommonRouteSearchLL'", LinearLayout.class);
        target.mEdtStartingPoint = Utils.findRequiredViewAsType(source, R.id.edt_starting_point, "field 'mEdtStartingPoint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.hide_show_search, "field 'hide_show_search' and method 'hide_show_search'");
        target.hide_show_search = Utils.castView(view, R.id.hide_show_search, "field 'hide_show_search'", ImageView.class);
        view7f0800f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hide_show_search();
            }
        });
        // The field name mViaFloathingActionBtn is used exactly as the fragment declares it.
        // Clicking it calls openViaOption.
        view = Utils.findRequiredView(source, R.id.map_add_via_floating_button, "field 'mViaFloathingActionBtn' and method 'openViaOption'");
        target.mViaFloathingActionBtn = Utils.castView(view, R.id.map_add_via_floating_button, "field 'mViaFloathingActionBtn'", ImageView.class);
        view7f0800fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openViaOption();
            }
        });
        // There are five via rows, numbered 1 to 5, and each pairs a container layout with its
        // name text view.
        target.mRouteViaLayout_1 = Utils.findRequiredViewAsType(source, R.id.route_via_lay_1, "field 'mRouteViaLayout_1'", LinearLayout.class);
        target.mRouteEdit_1 = Utils.findRequiredViewAsType(source, R.id.edt_via_name_1, "field 'mRouteEdit_1'", TextView.class);
        target.mRouteViaLayout_2 = Utils.findRequiredViewAsType(source, R.id.route_via_lay_2, "field 'mRouteViaLayout_2'", LinearLayout.class);
        target.mRouteEdit_2 = Utils.findRequiredViewAsType(source, R.id.edt_via_name_2, "field 'mRouteEdit_2'", TextView.class);
        target.mRouteViaLayout_3 = Utils.findRequiredViewAsType(source, R.id.route_via_lay_3, "field 'mRouteViaLayout_3'", LinearLayout.class);
        target.mRouteEdit_3 = Utils.findRequiredViewAsType(source, R.id.edt_via_name_3, "field 'mRouteEdit_3'", TextView.class);
        target.mRouteViaLayout_4 = Utils.findRequiredViewAsType(source, R.id.route_via_lay_4, "field 'mRouteViaLayout_4'", LinearLayout.class);
        target.mRouteEdit_4 = Utils.findRequiredViewAsType(source, R.id.edt_via_name_4, "field 'mRouteEdit_4'", TextView.class);
        target.mRouteViaLayout_5 = Utils.findRequiredViewAsType(source, R.id.route_via_lay_5, "field 'mRouteViaLayout_5'", LinearLayout.class);
        target.mRouteEdit_5 = Utils.findRequiredViewAsType(source, R.id.edt_via_name_5, "field 'mRouteEdit_5'", TextView.class);
        // The remove icons have no target field. They are kept only in this object so their
        // listeners can be cleared. imgRemoveVia_n calls hideViaLayoutn, so for example
        // imgRemoveVia_3 calls hideViaLayout3.
        view = Utils.findRequiredView(source, R.id.imgRemoveVia_1, "method 'hideViaLayout1'");
        view7f0802a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideViaLayout1();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgRemoveVia_2, "method 'hideViaLayout2'");
        view7f0802a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideViaLayout2();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgRemoveVia_3, "method 'hideViaLayout3'");
        view7f0802ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideViaLayout3();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgRemoveVia_4, "method 'hideViaLayout4'");
        view7f0802ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideViaLayout4();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgRemoveVia_5, "method 'hideViaLayout5'");
        // The fifth remove icon is stored in view7f0802a2, not in a field that follows the order
        // of the other four.
        view7f0802a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideViaLayout5();
            }
        });
    }

    /**
     * Clears the view fields of the fragment and detaches every click listener set in the
     * constructor.
     */
    @Override
    public void unbind() {
        RouteTabFragment target = this.target;
        // this.target is set to null before any clearing starts, so a second call throws here
        // instead of running the clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the fragment from holding on to views from a tree it no
        // longer shows.
        target.map_done_button = null;
        target.txt_pan_swagat = null;
        target.txt_pan_coco = null;
        target.mMap_layout = null;
        target.mEdtDestinationName = null;
        target.mCommonRouteSearchLL = null;
        target.mEdtStartingPoint = null;
        target.hide_show_search = null;
        target.mViaFloathingActionBtn = null;
        target.mRouteViaLayout_1 = null;
        target.mRouteEdit_1 = null;
        target.mRouteViaLayout_2 = null;
        target.mRouteEdit_2 = null;
        target.mRouteViaLayout_3 = null;
        target.mRouteEdit_3 = null;
        target.mRouteViaLayout_4 = null;
        target.mRouteEdit_4 = null;
        target.mRouteViaLayout_5 = null;
        target.mRouteEdit_5 = null;

        // Each listener captured the fragment. Removing it stops the view from keeping the
        // fragment alive, and its stored reference is dropped next.
        view7f0800f0.setOnClickListener(null);
        view7f0800f0 = null;
        view7f08018c.setOnClickListener(null);
        view7f08018c = null;
        view7f080185.setOnClickListener(null);
        view7f080185 = null;
        view7f0800f9.setOnClickListener(null);
        view7f0800f9 = null;
        view7f0800fa.setOnClickListener(null);
        view7f0800fa = null;
        view7f0802a5.setOnClickListener(null);
        view7f0802a5 = null;
        view7f0802a8.setOnClickListener(null);
        view7f0802a8 = null;
        view7f0802ab.setOnClickListener(null);
        view7f0802ab = null;
        view7f0802ae.setOnClickListener(null);
        view7f0802ae = null;
        view7f0802a2.setOnClickListener(null);
        view7f0802a2 = null;
    }
}
