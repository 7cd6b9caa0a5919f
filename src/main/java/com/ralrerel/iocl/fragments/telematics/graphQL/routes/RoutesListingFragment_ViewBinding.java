/*
 * Connects the fragment's annotated fields to views in its inflated layout and wires the retry
 * button; ButterKnife.bind on the fragment uses this class. The constructor looks up each view by
 * id, failing if one is absent or of the wrong type. It also sets a debounced click listener that
 * calls performRetry. unbind clears the fields and the listener and may run only once.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.routes;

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

public class RoutesListingFragment_ViewBinding implements Unbinder {
    private RoutesListingFragment target;

    /**
     * Kept so unbind can remove the listener set on it.
     */
    private View retryButtonView;

    public RoutesListingFragment_ViewBinding(RoutesListingFragment target, View source) {
        this.target = target;
        // The description string names the field in the error raised when the view is missing or
        // has another type.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.mVehicleNumberTxtInputLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_number_TxtInputLay, "field 'mVehicleNumberTxtInputLayout'", TextInputLayout.class);
        target.mVehicleNumberEditText = Utils.findRequiredViewAsType(source, R.id.vehicle_number_EdtTxt, "field 'mVehicleNumberEditText'", AppCompatEditText.class);
        target.mErrorDetailsTV = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'mErrorDetailsTV'", TextView.class);
        target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        // The divider is bound as a plain View, so no type check applies.
        target.mDivider = Utils.findRequiredView(source, R.id.divider_1, "field 'mDivider'");
        View retry_button = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetry'");
        this.retryButtonView = retry_button;
        // The debouncing listener ignores rapid repeat clicks, so fast taps do not start several
        // retries at once.
        retry_button.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.performRetry();
            }
        });
    }

    @Override
    public void unbind() {
        RoutesListingFragment target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this the fragment's view fields are null, so any later view access through them
        // would fail.
        target.progressBar = null;
        target.mVehicleNumberTxtInputLayout = null;
        target.mVehicleNumberEditText = null;
        target.mErrorDetailsTV = null;
        target.mNoInternetView = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerview = null;
        target.mDivider = null;
        this.retryButtonView.setOnClickListener(null);
        this.retryButtonView = null;
    }
}
