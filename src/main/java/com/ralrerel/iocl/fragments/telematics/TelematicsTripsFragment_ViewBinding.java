/*
 * Binds a TelematicsTripsFragment to its inflated layout. The constructor resolves ten required
 * views by id and type into the fragment's fields and routes taps on the create-trip floating
 * button to clickCreateCardFlottingButton. unbind may run once: it nulls those fields and then
 * detaches the button's listener, using a separately kept reference to the button.
 */
package com.ralrerel.iocl.fragments.telematics;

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

public class TelematicsTripsFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind, so null means the binding is already
     * released.
     */
    private TelematicsTripsFragment target;

    /**
     * Same view as target.mCrateCardFlottingButton, kept so unbind can remove its listener after
     * the fragment's field is cleared.
     */
    private View viewc35;

    public TelematicsTripsFragment_ViewBinding(final TelematicsTripsFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an IllegalStateException naming the quoted field if source lacks the
        // id or the view has a different type.
        target.mMainRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mMainRecycler'", RecyclerView.class);
        target.mNoVehiclelayout = Utils.findRequiredViewAsType(source, R.id.no_vehicles_Lay, "field 'mNoVehiclelayout'", LinearLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
        target.mVehicleNoEditText = Utils.findRequiredViewAsType(source, R.id.vehicle_no_EdtTxt, "field 'mVehicleNoEditText'", AppCompatEditText.class);
        target.mSwiperefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'mSwiperefreshLayout'", SwipeRefreshLayout.class);
        target.mVehicleNoTextInputLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_no_TextInputLayout, "field 'mVehicleNoTextInputLayout'", TextInputLayout.class);
        // Fetched as a plain View because the button receives both a field and a click handler;
        // castView checks that it is a FloatingActionButton.
        view = Utils.findRequiredView(source, R.id.create_card_floating_button, "field 'mCrateCardFlottingButton' and method 'clickCreateCardFlottingButton'");
        target.mCrateCardFlottingButton = Utils.castView(view, R.id.create_card_floating_button, "field 'mCrateCardFlottingButton'", FloatingActionButton.class);
        viewc35 = view;
        // The debouncing listener ignores further taps until the main thread has handled the
        // current one, so a quick double tap opens one CreateTripActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCreateCardFlottingButton();
            }
        });
        target.mainRelativeLL = Utils.findRequiredViewAsType(source, R.id.main_relativeLL, "field 'mainRelativeLL'", RelativeLayout.class);
        target.nonTelematicsLL = Utils.findRequiredViewAsType(source, R.id.non_telematics_ll, "field 'nonTelematicsLL'", LinearLayout.class);
        target.nonTelematicsTollfree = Utils.findRequiredViewAsType(source, R.id.non_telematicsTollfree, "field 'nonTelematicsTollfree'", TextView.class);
    }

    @Override
    public void unbind() {
        TelematicsTripsFragment target = this.target;
        // Copying target to a local and nulling the field first makes a repeated unbind throw
        // instead of clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainRecycler = null;
        target.mNoVehiclelayout = null;
        target.contentLayout = null;
        target.mVehicleNoEditText = null;
        target.mSwiperefreshLayout = null;
        target.mVehicleNoTextInputLayout = null;
        target.mCrateCardFlottingButton = null;
        target.mainRelativeLL = null;
        target.nonTelematicsLL = null;
        target.nonTelematicsTollfree = null;

        // Detaching the listener drops its captured reference to the fragment, so the button no
        // longer keeps it reachable.
        viewc35.setOnClickListener(null);
        viewc35 = null;
    }
}
