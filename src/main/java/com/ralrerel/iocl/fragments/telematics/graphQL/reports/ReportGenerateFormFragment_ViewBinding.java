/*
 * Attaches ReportGenerateFormFragment to its inflated view. The filter, time and offset labels,
 * the two date texts and their layouts, the vehicle autocomplete and its layout, the two spinners
 * and both buttons are found by id and cast. The start-date text, end-date text and cancel button
 * get debounced click listeners that call clickStartDate, clickEndDate and performCancel. Every
 * lookup is required, so a layout missing one of these ids fails at bind time with an
 * IllegalStateException naming the field. unbind clears the fields and listeners once; calling it
 * again throws.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.reports;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

/**
 * Binds the report form's fields and its three click handlers (start date, end date, cancel), in
 * the shape of the checked-in bindings. The first commit had none for this fragment.
 */
public class ReportGenerateFormFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the binding as spent.
   */
  private ReportGenerateFormFragment target;

  /**
   * Views that got listeners are kept so unbind can remove those listeners, each of which holds
   * target.
   */
  private View viewStartDate;

  private View viewEndDate;

  private View viewCancel;

  /**
   * Only the view-root form exists, so the fragment must bind against its inflated view rather
   * than an activity.
   */
  public ReportGenerateFormFragment_ViewBinding(final ReportGenerateFormFragment target, View source) {
    this.target = target;

    View view;
    target.mFilterTv = Utils.findRequiredViewAsType(source, R.id.filter_tv, "field 'mFilterTv'", TextView.class);
    // mTimeTv is bound to R.id.area_name_tv, not a time-named id; a layout change must keep that
    // id for this label.
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.area_name_tv, "field 'mTimeTv'", TextView.class);
    target.mTimeRangeOffsetTv = Utils.findRequiredViewAsType(source, R.id.time_range_offset_tv, "field 'mTimeRangeOffsetTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_date_text, "field 'mStartDateText' and method 'clickStartDate'");
    target.mStartDateText = Utils.castView(view, R.id.start_date_text, "field 'mStartDateText'", TextView.class);
    viewStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date_text, "field 'mEndDateText' and method 'clickEndDate'");
    target.mEndDateText = Utils.castView(view, R.id.end_date_text, "field 'mEndDateText'", TextView.class);
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEndDate();
      }
    });
    target.mStartDateLayout = Utils.findRequiredViewAsType(source, R.id.start_date_layout, "field 'mStartDateLayout'", RelativeLayout.class);
    target.mEndDateLayout = Utils.findRequiredViewAsType(source, R.id.end_date_layout, "field 'mEndDateLayout'", RelativeLayout.class);
    target.mVehicleNumberAutoComplete = Utils.findRequiredViewAsType(source, R.id.autoComplete_field_edt, "field 'mVehicleNumberAutoComplete'", AutoCompleteTextView.class);
    target.mAutoCompleteLayout = Utils.findRequiredViewAsType(source, R.id.autoCompleteLayout, "field 'mAutoCompleteLayout'", LinearLayout.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.layers_spinner, "field 'mSpinner'", Spinner.class);
    target.mTimeRangeOffsetSpinner = Utils.findRequiredViewAsType(source, R.id.layers_spinner2, "field 'mTimeRangeOffsetSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.cancel_action, "field 'cancelButton' and method 'performCancel'");
    target.cancelButton = Utils.castView(view, R.id.cancel_action, "field 'cancelButton'", AppCompatButton.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performCancel();
      }
    });
    // The submit button is bound as a field only and gets no listener here, unlike cancel.
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ReportGenerateFormFragment target = this.target;
    // Checked before anything is cleared, so unbinding twice throws rather than reaching null view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterTv = null;
    target.mTimeTv = null;
    target.mTimeRangeOffsetTv = null;
    target.mStartDateText = null;
    target.mEndDateText = null;
    target.mStartDateLayout = null;
    target.mEndDateLayout = null;
    target.mVehicleNumberAutoComplete = null;
    target.mAutoCompleteLayout = null;
    target.mSpinner = null;
    target.mTimeRangeOffsetSpinner = null;
    target.cancelButton = null;
    target.submitButton = null;

    // Detaching the three listeners drops their reference to target, so the old view does not keep
    // the fragment alive.
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
