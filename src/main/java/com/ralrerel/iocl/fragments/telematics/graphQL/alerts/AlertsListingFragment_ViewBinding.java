/*
 * Connects the fragment's fields to the views in its inflated layout and wires the retry button to
 * performRetry. The constructor looks up each required view by id and assigns it to the matching
 * field. unbind reverses this by clearing the fields and the click listener; calling it a second
 * time throws.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.alerts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrerel.iocl.R;

public class AlertsListingFragment_ViewBinding implements Unbinder {
    private AlertsListingFragment target;

    /**
     * Keeps the retry button so that unbind can remove its click listener later.
     */
    private View view7f0a0412;

    /**
     * Each required lookup fails with an exception that names the field when the id is missing
     * from the layout or the view has the wrong type.
     */
    public AlertsListingFragment_ViewBinding(final AlertsListingFragment target, View source) {
        this.target = target;

        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.mVehicleNumberTxtInputLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_number_TxtInputLay, "field 'mVehicleNumberTxtInputLayout'", TextInputLayout.class);
        target.mVehicleNumberEditText = Utils.findRequiredViewAsType(source, R.id.vehicle_number_EdtTxt, "field 'mVehicleNumberEditText'", AppCompatEditText.class);
        target.mErrorDetailsTV = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'mErrorDetailsTV'", TextView.class);
        target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        // The divider is bound as a plain View, so any view type with this id is accepted.
        target.mDivider = Utils.findRequiredView(source, R.id.divider_1, "field 'mDivider'");
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetry'");
        view7f0a0412 = view;
        // The debouncing listener ignores repeated clicks that arrive before the next frame, so a
        // double tap does not start two retries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.performRetry();
            }
        });
    }

    @Override
    public void unbind() {
        AlertsListingFragment target = this.target;
        // A null target means unbind has already run, so a second call fails at this point.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.mVehicleNumberTxtInputLayout = null;
        target.mVehicleNumberEditText = null;
        target.mErrorDetailsTV = null;
        target.mNoInternetView = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerview = null;
        target.mDivider = null;

        // Removing the listener drops its reference to the fragment, which is held through target.
        view7f0a0412.setOnClickListener(null);
        view7f0a0412 = null;
    }
}
