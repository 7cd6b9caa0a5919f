/*
 * Connects the fragment's annotated view fields to the views of its inflated layout, and releases
 * them again. The constructor finds each required view by ID, checks it against the field's type
 * and assigns it, and routes clicks on the floating button through a debouncing listener to
 * clickCreateCardFlottingButton. unbind nulls every bound field and detaches that listener, and it
 * may run only once per binding.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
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
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private TelematicsTripsGraphQlFragment target;

    /**
     * Keeps the floating button so unbind can remove the click listener set on it.
     */
    private View view7f0a012e;

    @UiThread
    public TelematicsTripsGraphQlFragment_ViewBinding(TelematicsTripsGraphQlFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing from the layout or the view has a
        // different type; the quoted text names the field in that error.
        target.mMainRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mMainRecycler'", RecyclerView.class);
        target.mNoVehiclelayout = Utils.findRequiredViewAsType(source, R.id.no_vehicles_Lay, "field 'mNoVehiclelayout'", LinearLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
        target.mVehicleNoEditText = Utils.findRequiredViewAsType(source, R.id.vehicle_no_EdtTxt, "field 'mVehicleNoEditText'", AppCompatEditText.class);
        target.mSwiperefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'mSwiperefreshLayout'", SwipeRefreshLayout.class);
        target.mVehicleNoTextInputLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_no_TextInputLayout, "field 'mVehicleNoTextInputLayout'", TextInputLayout.class);
        target.no_internet_view = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'no_internet_view'", LinearLayout.class);
        View view;
        // The view is found and cast in separate steps because the same view also gets the click
        // listener; the description names both the field and the method for error messages.
        view = Utils.findRequiredView(source, R.id.create_card_floating_button, "field 'mCreateCardFloatingButton' and method 'clickCreateCardFlottingButton'");
        target.mCreateCardFloatingButton = Utils.castView(view, R.id.create_card_floating_button, "field 'mCreateCardFloatingButton'", FloatingActionButton.class);
        view7f0a012e = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCreateCardFlottingButton();
            }
        });
        target.mainRelativeLL = Utils.findRequiredViewAsType(source, R.id.main_relativeLL, "field 'mainRelativeLL'", RelativeLayout.class);
        target.nonTelematicsLL = Utils.findRequiredViewAsType(source, R.id.non_telematics_ll, "field 'nonTelematicsLL'", LinearLayout.class);
        target.nonTelematicsTollFree = Utils.findRequiredViewAsType(source, R.id.non_telematicsTollfree, "field 'nonTelematicsTollFree'", TextView.class);
        target.retry_button = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retry_button'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        // target is copied and the field cleared first, so a second unbind call hits the exception
        // instead of nulling fields again.
        TelematicsTripsGraphQlFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainRecycler = null;
        target.mNoVehiclelayout = null;
        target.contentLayout = null;
        target.mVehicleNoEditText = null;
        target.mSwiperefreshLayout = null;
        target.mVehicleNoTextInputLayout = null;
        target.no_internet_view = null;
        target.mCreateCardFloatingButton = null;
        target.mainRelativeLL = null;
        target.nonTelematicsLL = null;
        target.nonTelematicsTollFree = null;
        target.retry_button = null;

        // Removing the listener drops the button's reference to the fragment through the anonymous
        // click handler.
        view7f0a012e.setOnClickListener(null);
        view7f0a012e = null;
    }
}
