/*
 * Connects the views of the inflated layout to the fragment's public fields and sends clicks on
 * the floating button to clickCreateCardFlottingButton. The constructor looks up every view by id
 * and fails if one is missing or has the wrong type. unbind reverses all of this and may be called
 * only once.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrerel.iocl.R;

public class TelematicsTripsGraphQlFragment_ViewBinding implements Unbinder {
    private TelematicsTripsGraphQlFragment target;

    /**
     * Kept so that unbind can detach the click listener from the button.
     */
    private View view7f0a00ec;

    public TelematicsTripsGraphQlFragment_ViewBinding(final TelematicsTripsGraphQlFragment target, View source) {
        this.target = target;

        View view;
        target.mMainRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mMainRecycler'", RecyclerView.class);
        target.mNoVehiclelayout = Utils.findRequiredViewAsType(source, R.id.no_vehicles_Lay, "field 'mNoVehiclelayout'", LinearLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
        target.mVehicleNoEditText = Utils.findRequiredViewAsType(source, R.id.vehicle_no_EdtTxt, "field 'mVehicleNoEditText'", AppCompatEditText.class);
        target.mSwiperefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'mSwiperefreshLayout'", SwipeRefreshLayout.class);
        target.mVehicleNoTextInputLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_no_TextInputLayout, "field 'mVehicleNoTextInputLayout'", TextInputLayout.class);
        // Uses findRequiredView and castView as separate steps so the raw view can be stored for
        // unbind.
        view = Utils.findRequiredView(source, R.id.create_card_floating_button, "field 'mCreateCardFloatingButton' and method 'clickCreateCardFlottingButton'");
        target.mCreateCardFloatingButton = Utils.castView(view, R.id.create_card_floating_button, "field 'mCreateCardFloatingButton'", FloatingActionButton.class);
        view7f0a00ec = view;
        // The debouncing listener collapses rapid repeat clicks into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCreateCardFlottingButton();
            }
        });
        target.mainRelativeLL = Utils.findRequiredViewAsType(source, R.id.main_relativeLL, "field 'mainRelativeLL'", RelativeLayout.class);
        target.nonTelematicsLL = Utils.findRequiredViewAsType(source, R.id.non_telematics_ll, "field 'nonTelematicsLL'", LinearLayout.class);
        target.nonTelematicsTollFree = Utils.findRequiredViewAsType(source, R.id.non_telematicsTollfree, "field 'nonTelematicsTollFree'", TextView.class);
    }

    @Override
    public void unbind() {
        TelematicsTripsGraphQlFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainRecycler = null;
        target.mNoVehiclelayout = null;
        target.contentLayout = null;
        target.mVehicleNoEditText = null;
        target.mSwiperefreshLayout = null;
        target.mVehicleNoTextInputLayout = null;
        target.mCreateCardFloatingButton = null;
        target.mainRelativeLL = null;
        target.nonTelematicsLL = null;
        target.nonTelematicsTollFree = null;

        view7f0a00ec.setOnClickListener(null);
        view7f0a00ec = null;
    }
}
