/*
 * Wires a TelematicsMapFragment to its inflated layout. The constructor looks up each required
 * view by id, checks and casts it to the declared widget type, and stores it on the fragment. It
 * also routes taps on the bottom bar to clickFramll and taps on the map-layers icon to
 * clickMapLayer. unbind may run only once per binding: it nulls every bound field and then
 * detaches both listeners. The two clickable views are also kept in this class's own fields, so
 * unbind can still reach them after the fragment's fields are cleared.
 */
package com.ralrerel.iocl.fragments.telematics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class TelematicsMapFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, so null means the binding has already
     * been released.
     */
    private TelematicsMapFragment target;

    /**
     * Same view as target.mapLayersIv, kept so unbind can remove its click listener.
     */
    private View viewc35;

    /**
     * Same view as target.mainBottomLL, kept for the same reason.
     */
    private View view312;

    public TelematicsMapFragment_ViewBinding(final TelematicsMapFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an IllegalStateException naming the quoted field if source lacks the
        // id or the view has another type, so a layout that drops or retypes one of these ids
        // fails at bind time.
        target.mSpinner = Utils.findRequiredViewAsType(source, R.id.layers_spinner, "field 'mSpinner'", AppCompatSpinner.class);
        target.topLL = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLL'", RelativeLayout.class);
        target.vehicleNotxt = Utils.findRequiredViewAsType(source, R.id.vehicle_no_txt, "field 'vehicleNotxt'", TextView.class);
        target.mVehicleStatusAndTimeText = Utils.findRequiredViewAsType(source, R.id.vehicle_status, "field 'mVehicleStatusAndTimeText'", TextView.class);
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
        target.phone_call_lay = Utils.findRequiredViewAsType(source, R.id.phone_call, "field 'phone_call_lay'", ImageView.class);
        target.menu_iv = Utils.findRequiredViewAsType(source, R.id.menu_iv, "field 'menu_iv'", ImageView.class);
        // Fetched as a plain View because one object receives both the field and the click
        // handler; castView then checks its type before it is stored.
        view = Utils.findRequiredView(source, R.id.main_bottom_ll, "field 'mainBottomLL' and method 'clickFramll'");
        target.mainBottomLL = Utils.castView(view, R.id.main_bottom_ll, "field 'mainBottomLL'", RelativeLayout.class);
        view312 = view;
        // The debouncing listener ignores further taps until the main thread has processed the
        // current one, so a quick double tap calls clickFramll once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFramll();
            }
        });
        target.nonTelematicsLL = Utils.findRequiredViewAsType(source, R.id.non_telematics_ll, "field 'nonTelematicsLL'", LinearLayout.class);
        target.mapFrameLL = Utils.findRequiredViewAsType(source, R.id.mapFrameLL, "field 'mapFrameLL'", FrameLayout.class);
        target.nonTelematicsTollfree = Utils.findRequiredViewAsType(source, R.id.non_telematicsTollfree, "field 'nonTelematicsTollfree'", TextView.class);
        target.clickInfoWindowRL = Utils.findRequiredViewAsType(source, R.id.info_relativeLL, "field 'clickInfoWindowRL'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.map_layersIv, "field 'mapLayersIv' and method 'clickMapLayer'");
        target.mapLayersIv = Utils.castView(view, R.id.map_layersIv, "field 'mapLayersIv'", ImageView.class);
        viewc35 = view;
        // Same pattern for the layers icon, whose tap calls clickMapLayer.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMapLayer();
            }
        });
    }

    @Override
    public void unbind() {
        TelematicsMapFragment target = this.target;
        // Copying target to a local and nulling the field before any clearing makes a second
        // unbind throw instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSpinner = null;
        target.topLL = null;
        target.vehicleNotxt = null;
        target.mVehicleStatusAndTimeText = null;
        target.locationTv = null;
        target.phone_call_lay = null;
        target.menu_iv = null;
        target.mainBottomLL = null;
        target.nonTelematicsLL = null;
        target.mapFrameLL = null;
        target.nonTelematicsTollfree = null;
        target.clickInfoWindowRL = null;
        target.mapLayersIv = null;

        // Removing the listeners drops the anonymous listeners' hold on the fragment, which they
        // captured as target, so the views no longer keep it reachable.
        view312.setOnClickListener(null);
        view312 = null;
        viewc35.setOnClickListener(null);
        viewc35 = null;
    }
}
