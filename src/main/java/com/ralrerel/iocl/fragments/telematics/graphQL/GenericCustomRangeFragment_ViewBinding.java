/*
 * Binds the views of a fragment's inflated layout to the fragment's fields and attaches three
 * click handlers, following the ButterKnife Unbinder contract. The constructor looks up each view
 * by id in the source view, casts it to the field's type and stores it on the target. The start
 * date, end date and retry views also get debounced click listeners that call back into the
 * fragment. unbind may run once after construction; it clears those fields and detaches the
 * listeners, and a second call throws.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrerel.iocl.R;

public class GenericCustomRangeFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the fragment's fields; it is set to null on unbind, and that null
     * marks the bindings as already cleared.
     */
    private GenericCustomRangeFragment target;

    /**
     * These three views are held here only so unbind can remove their click listeners later.
     */
    private View startDateTextView;
    private View endDateTextView;
    private View retryButton;

    public GenericCustomRangeFragment_ViewBinding(final GenericCustomRangeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with this field description if the id is missing or the
        // view has another type, so a layout mismatch fails at bind time instead of as a later
        // null.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.mVehicleNumberTxtInputLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_number_TxtInputLay, "field 'mVehicleNumberTxtInputLayout'", TextInputLayout.class);
        target.mVehicleNumberEditText = Utils.findRequiredViewAsType(source, R.id.vehicle_number_EdtTxt, "field 'mVehicleNumberEditText'", AppCompatEditText.class);
        target.mErrorDetailsTV = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'mErrorDetailsTV'", TextView.class);
        View view;
        // The view is looked up once and cast separately because it both fills a field and
        // receives a click handler, and the description names both for error messages.
        view = Utils.findRequiredView(source, R.id.start_date_text, "field 'mStartDateText' and method 'clickStartDate'");
        target.mStartDateText = Utils.castView(view, R.id.start_date_text, "field 'mStartDateText'", TextView.class);
        startDateTextView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a double tap calls clickStartDate only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickStartDate();
            }
        });

        view = Utils.findRequiredView(source, R.id.end_date_text, "field 'mEndDateText' and method 'clickEndDate'");
        target.mEndDateText = Utils.castView(view, R.id.end_date_text, "field 'mEndDateText'", TextView.class);
        endDateTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEndDate();
            }
        });

        target.mNoInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'mNoInternetView'", LinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mDateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'mDateLayout'", RelativeLayout.class);
        target.mStartDateLayout = Utils.findRequiredViewAsType(source, R.id.start_date_layout, "field 'mStartDateLayout'", RelativeLayout.class);
        target.mEndDateLayout = Utils.findRequiredViewAsType(source, R.id.end_date_layout, "field 'mEndDateLayout'", RelativeLayout.class);
        target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mSubmitBtn'", AppCompatButton.class);
        // Stored as a plain View with no cast, so any view type with this id is accepted.
        target.mDivider = Utils.findRequiredView(source, R.id.divider_1, "field 'mDivider'");
        // The retry view sets no field on the fragment; it is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetry'");
        retryButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performRetry();
            }
        });

    }


    @Override
    public void unbind() {
        GenericCustomRangeFragment target = this.target;
        // Rejects a second unbind, since the fields were already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.mVehicleNumberTxtInputLayout = null;
        target.mVehicleNumberEditText = null;
        target.mErrorDetailsTV = null;
        target.mStartDateText = null;
        target.mEndDateText = null;
        target.mNoInternetView = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerview = null;
        target.mDateLayout = null;
        target.mStartDateLayout = null;
        target.mEndDateLayout = null;
        target.mSubmitBtn = null;
        target.mDivider = null;

        // Each anonymous listener captures the fragment, so removing them stops the views from
        // keeping the fragment reachable after unbind.
        startDateTextView.setOnClickListener(null);
        startDateTextView = null;
        endDateTextView.setOnClickListener(null);
        endDateTextView = null;
        retryButton.setOnClickListener(null);
        retryButton = null;
    }
}
