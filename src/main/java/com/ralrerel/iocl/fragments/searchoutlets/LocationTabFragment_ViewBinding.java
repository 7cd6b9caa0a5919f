/*
 * Binds the fragment's views by id, failing at once if a required view is missing or of the wrong
 * type. Taps on the map-layers button reach clickMapLayer through a debouncing listener, and
 * unbind reverses every assignment and may run only once.
 */
package com.ralrerel.iocl.fragments.searchoutlets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class LocationTabFragment_ViewBinding implements Unbinder {
    private LocationTabFragment target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View mapLayersIvView;

    @UiThread
    public LocationTabFragment_ViewBinding(LocationTabFragment target, View source) {
        this.target = target;

        target.mImgSpeakNearMe = Utils.findRequiredViewAsType(source, R.id.imgSpeakDestination, "field 'mImgSpeakNearMe'", ImageView.class);
        target.mCommonRouteSearchLL = Utils.findRequiredViewAsType(source, R.id.common_route_search_ll, "field 'mCommonRouteSearchLL'", LinearLayout.class);
        target.mCommonSearchLL = Utils.findRequiredViewAsType(source, R.id.common_search_ll, "field 'mCommonSearchLL'", LinearLayout.class);
        target.mLocationSearchLL = Utils.findRequiredViewAsType(source, R.id.location_outlet_search, "field 'mLocationSearchLL'", LinearLayout.class);
        target.mEdtDestinationName = Utils.findRequiredViewAsType(source, R.id.edt_location_destination_name, "field 'mEdtDestinationName'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, so the error text names both.
        view = Utils.findRequiredView(source, R.id.map_layersIv, "field 'mapLayersIv' and method 'clickMapLayer'");
        target.mapLayersIv = Utils.castView(view, R.id.map_layersIv, "field 'mapLayersIv'", ImageView.class);
        mapLayersIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMapLayer();
            }
        });
    }

    @Override
    public void unbind() {
        LocationTabFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgSpeakNearMe = null;
        target.mCommonRouteSearchLL = null;
        target.mCommonSearchLL = null;
        target.mLocationSearchLL = null;
        target.mEdtDestinationName = null;
        target.mapLayersIv = null;

        mapLayersIvView.setOnClickListener(null);
        mapLayersIvView = null;
    }
}
