/*
 * ButterKnife binding for the fragment: the constructor finds each annotated view in the inflated
 * layout, casts it to the field's type and stores it on the fragment, then wires the retry button
 * to performRetry. unbind reverses this, clearing every field and the click listener.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrerel.iocl.R;

/**
 * Created through ButterKnife.bind in onCreateView; holds the fragment only until unbind.
 */
public class GenericLastMonthFragment_ViewBinding implements Unbinder {
    private GenericLastMonthFragment target;

    private View retryButtonView;

    @UiThread
    public GenericLastMonthFragment_ViewBinding(final GenericLastMonthFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a view of another type fails at bind time, with
        // the quoted field name in the message.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.mVehicleNumberTxtInputLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_number_TxtInputLay, "field 'mVehicleNumberTxtInputLayout'", TextInputLayout.class);
        target.mVehicleNumberEditText = Utils.findRequiredViewAsType(source, R.id.vehicle_number_EdtTxt, "field 'mVehicleNumberEditText'", AppCompatEditText.class);
        target.mErrorDetailsTV = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'mErrorDetailsTV'", TextView.class);
        target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mDivider = Utils.findRequiredView(source, R.id.divider_1, "field 'mDivider'");
        // The retry view is kept so unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetry'");
        retryButtonView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not start two
        // retries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.performRetry();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GenericLastMonthFragment target = this.target;
        // A second unbind throws instead of clearing twice, since target is nulled on the first
        // call.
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

        // Removing the listener drops the callback's hold on the fragment along with the view
        // fields.
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
