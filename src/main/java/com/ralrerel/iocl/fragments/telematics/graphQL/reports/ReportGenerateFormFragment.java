/*
 * Builds the form for requesting one report. The user picks a vehicle number from an auto-complete
 * list and a time range from a spinner, either a preset or a custom start and end chosen with date
 * and time pickers. The Tracking report also offers a time offset. Submit starts a report activity
 * with these values as intent extras. The vehicle list lives in static lists on
 * IOCLXtraPowerApplication; when it is empty, onCreateView fetches it through
 * AllVehiclesNumberListNetworkCallHandler, and the success callback fills those lists and builds
 * the adapter. The spinner listeners write fromDate, toDate, isCalenderViewVisible and
 * timeRangeOffset, and submit reads them.
 */
package com.ralrerel.iocl.fragments.telematics.graphQL.reports;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrerel.iocl.IOCLXtraPowerApplication;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.Trips.GetAllVehicleDetailsQuery;
import com.ralrerel.iocl.activities.telematics.reports.TelematicsAllReportsActivity;
import com.ralrerel.iocl.activities.telematics.reports.TelematicsReportsActivity;
import com.ralrerel.iocl.activities.telematics.telematicsgrapghql.VehicleDashboardReportsGraphQlActivity;
import com.ralrerel.iocl.adapter.AutoCompleteAdapter;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.DateTimeClear;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.graphql.reports.AllVehiclesNumberListNetworkCallbackHandler;
import com.ralrerel.iocl.networkcallhandler.telematics.graphql.reports.AllVehiclesNumberListNetworkCallHandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.DateAndTimePickerDialog;
import com.ralrerel.iocl.utils.DateUtils;
import com.ralrerel.iocl.utils.KeyboardUtils;
import com.ralrerel.iocl.utils.LogUtils;
import com.ralrerel.iocl.utils.ToastUtils;
import com.ralrerel.iocl.utils.Utils;
import com.ralrerel.iocl.utils.WPProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReportGenerateFormFragment extends Fragment implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, DateTimeClear, AllVehiclesNumberListNetworkCallbackHandler {

    /**
     * Used as the log tag, and passed to each DateAndTimePickerDialog through setListener.
     */
    public static final String TAG = "ReportGenerateFormFragment";
    @BindView(R.id.filter_tv)
    public TextView mFilterTv;
    @BindView(R.id.area_name_tv)
    public TextView mTimeTv;
    @BindView(R.id.time_range_offset_tv)
    public TextView mTimeRangeOffsetTv;
    @BindView(R.id.start_date_text)
    TextView mStartDateText;
    @BindView(R.id.end_date_text)
    TextView mEndDateText;
    @BindView(R.id.start_date_layout)
    RelativeLayout mStartDateLayout;
    @BindView(R.id.end_date_layout)
    RelativeLayout mEndDateLayout;
    @BindView(R.id.autoComplete_field_edt)
    AutoCompleteTextView mVehicleNumberAutoComplete;
    @BindView(R.id.autoCompleteLayout)
    LinearLayout mAutoCompleteLayout;
    private Context mContext;
    @BindView(R.id.layers_spinner)
    Spinner mSpinner;
    @BindView(R.id.layers_spinner2)
    Spinner mTimeRangeOffsetSpinner;
    @BindView(R.id.cancel_action)
    AppCompatButton cancelButton;
    @BindView(R.id.submit_button)
    AppCompatButton submitButton;
    private FragmentActivity mFragmentActivity;
    /**
     * Holds a timestamp as a string. Preset spinner choices set it from DateUtils; in custom mode
     * it is recomputed from the displayed text. retryBtnValidation passes it to Long.parseLong, so
     * it must be numeric or empty there.
     */
    private String fromDate;
    private String toDate;
    private WPProgressDialog wpProgressDialog;
    /**
     * True only while the last spinner selection matched none of the four preset strings. It
     * decides whether submit reads the range from the two text fields or uses the preset values.
     */
    private boolean isCalenderViewVisible = false;
    private String reportName;
    /**
     * Holds the view id of the date field clicked last. Both onDateSet and onTimeSet switch on it,
     * so one pair of callbacks can serve both fields. Any other value leaves both fields
     * unchanged.
     */
    private int datePickerInput;
    private PreferenceManager mPreferenceManager;
    private AllVehiclesNumberListNetworkCallHandler allVehiclesNumberListNetworkCallHandler;
    /**
     * Each dialog is recreated on every click of its field. onTimeSet calls back into the dialog
     * that matches datePickerInput, so that dialog must already exist; if it does not, the
     * resulting NullPointerException is caught and ignored.
     */
    private DateAndTimePickerDialog fromDateAndTimePickerDialog, toDateAndTimePickerDialog;
    /**
     * Stays 0 unless the offset spinner, which is set up only for Tracking, selects an entry. It
     * is sent as "timeoffset" for every report except Km.
     */
    private int timeRangeOffset = 0;

    /**
     * Stores the report name under "reportname", the key that readBundle reads back, so the name
     * reaches the fragment through its arguments.
     */
    public static ReportGenerateFormFragment newInstance(String reportName) {
        Bundle args = new Bundle();
        args.putString("reportname", reportName);
        ReportGenerateFormFragment fragment = new ReportGenerateFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup mContainer = (ViewGroup) inflater.inflate(R.layout.reports_generation_form_fragment,
                container, false);
        // Binding has to happen before any @BindView field is touched by the setup calls below.
        ButterKnife.bind(this, mContainer);
        mContext = getActivity();
        mFragmentActivity = getActivity();
        mPreferenceManager = PreferenceManager.getInstance();
        wpProgressDialog = new WPProgressDialog(mContext);
        allVehiclesNumberListNetworkCallHandler = new AllVehiclesNumberListNetworkCallHandler(this);
        // readBundle must run before setOnClickListener, which calls reportName.equalsIgnoreCase.
        // With no arguments reportName stays null and that call throws.
        readBundle(getArguments());
        setFilterSpinner();
        setOnClickListener();
        // With no cached vehicles, submit stays unclickable until the success callback calls
        // disableSubmitBtn(true); the failure callback leaves it off.
        if (IOCLXtraPowerApplication.completeVehicleList.isEmpty()) {
            hitGetAllVehiclesAPI();
            submitButton.setClickable(false);
        } else {
            submitButton.setClickable(true);
            setAutoCompleteAdapter();
        }
        return mContainer;
    }

    /**
     * reportName is assigned before the host is cast to TelematicsReportsActivity to set the
     * title, so the name is kept even when the cast fails. Any exception here is swallowed.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                reportName = bundle.getString("reportname");
                ((TelematicsReportsActivity) Objects.requireNonNull(getActivity()))
                        .setTitle(reportName + " Report");
            } catch (Exception e) {
                //do nothing
            }
        }
    }

    /**
     * The request is sent only when the stored GraphQL key is non-empty and the network is
     * available. Otherwise, and on any exception, a generic toast is shown and the dialog stopped.
     * The result arrives later in one of the two callbacks below.
     */
    private void hitGetAllVehiclesAPI() {
        try {
            if (!mPreferenceManager.getTelematicsGraphQLKey().equalsIgnoreCase("")) {
                if (Utils.isNetworkAvailable(mContext)) {
                    showDialog();
                    allVehiclesNumberListNetworkCallHandler.getVehicleList(mPreferenceManager.getTelematicsGraphQLLoginID());
                } else {
                    setErrorText("");
                    stopDialog();
                }
            } else {
                setErrorText("");
                stopDialog();
            }
        } catch (Exception e) {
            setErrorText("");
            stopDialog();
        }
    }

    /**
     * Posts to the UI thread because network callbacks can call it. An empty msg means show the
     * no-internet string, so callers pass "" to get that default message.
     */
    private void setErrorText(String msg) {
        Objects.requireNonNull(mFragmentActivity).runOnUiThread(() -> {
            if (!msg.equalsIgnoreCase("")) {
                ToastUtils.showShortToast(mFragmentActivity, msg);
            } else {
                ToastUtils.showShortToast(mFragmentActivity,
                        mContext.getResources().getString(R.string.error_no_internet_connection));
            }
        });
    }

    /**
     * Sets submit's clickable state to isEnabled on the UI thread; true makes it clickable.
     */
    private void disableSubmitBtn(boolean isEnabled) {
        Objects.requireNonNull(mFragmentActivity).runOnUiThread(() -> submitButton.setClickable(isEnabled));
    }

    /**
     * Sets the default range, fills the two text fields, hides the custom date layouts, shows or
     * hides controls by report name, and installs the submit handler. The flag is still false at
     * creation, so the else branch normally runs.
     */
    private void setOnClickListener() {
        if (isCalenderViewVisible) {
            fromDate = DateUtils.convertTimeStampToDateRouteReplay(mStartDateText.getText().toString().trim());
            toDate = DateUtils.convertTimeStampToDateRouteReplay(mEndDateText.getText().toString().trim());
        } else {
            // Default range, from the timestamp 24 hours back to now as computed by DateUtils. It
            // stays in effect until a spinner selection or custom mode replaces it.
            fromDate = String.valueOf(DateUtils.setBackhoursFromCurrentDateAndTimeTimestamp(24));
            toDate = String.valueOf(DateUtils.getCurrentTimeStamp());
        }

        // The fields start with readable current values. Custom mode converts these texts if the
        // user never picks anything.
        mEndDateText.setText(DateUtils.setCurrentDateAndTime());
        mStartDateText.setText(DateUtils.getTodayDateTimeReadable());
        mStartDateLayout.setVisibility(View.GONE);
        mEndDateLayout.setVisibility(View.GONE);
        LogUtils.infoLog(TAG, "fromDate..... " + mStartDateText.getText().toString().trim() + " ........ " + mEndDateText.getText().toString().trim());

        // Only Tracking populates the offset spinner, so timeRangeOffset stays 0 for every other
        // report.
        if (reportName.equalsIgnoreCase("Tracking")) {
            setTimeOffsetSpinner();
            mTimeRangeOffsetSpinner.setVisibility(View.VISIBLE);
            mTimeRangeOffsetTv.setVisibility(View.VISIBLE);
            mTimeTv.setVisibility(View.VISIBLE);
        } else {
            mTimeRangeOffsetSpinner.setVisibility(View.GONE);
            mTimeRangeOffsetTv.setVisibility(View.GONE);
            mTimeTv.setVisibility(View.GONE);
        }

        // This check runs after the Tracking branch. For Current Summary it also hides the filter
        // text and the range spinner, leaving the default range in effect.
        if (reportName.equalsIgnoreCase("Current Summary")){
            mTimeRangeOffsetSpinner.setVisibility(View.GONE);
            mTimeRangeOffsetTv.setVisibility(View.GONE);
            mTimeTv.setVisibility(View.GONE);
            mFilterTv.setVisibility(View.GONE);
            mSpinner.setVisibility(View.GONE);
        }

        submitButton.setOnClickListener(view -> {
            // Only a custom range is validated, as picked in the two fields. Preset ranges come
            // from DateUtils and are submitted directly.
            if (isCalenderViewVisible) {
                fromDate = DateUtils.convertTimeStampToDateRouteReplay(mStartDateText.getText().toString().trim());
                toDate = DateUtils.convertTimeStampToDateRouteReplay(mEndDateText.getText().toString().trim());
                if (retryBtnValidation()) {
                    performSubmit();
                }
            } else {
                performSubmit();
            }
        });

        // A tap anywhere on the surrounding layout moves focus into the vehicle field.
        mAutoCompleteLayout.setOnClickListener(v -> mVehicleNumberAutoComplete.requestFocus());
    }

    /**
     * Writes the picked date into the field named by datePickerInput. monthOfYear is zero-based,
     * hence +1: day 5 with monthOfYear 0 gives "05/01/", then the four-digit year and a trailing
     * space.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        try {
            LogUtils.infoLog(TAG, "onDateSet() called with: view = [" + view.getTag() +
                    "], year = [" + year + "], monthOfYear = [" + monthOfYear + "], dayOfMonth = [" + dayOfMonth + "]");

            switch (datePickerInput) {
                case R.id.start_date_text:
                    mStartDateText.setText(String.format("%02d/%02d/%04d ", dayOfMonth, monthOfYear + 1, year));
                    break;
                case R.id.end_date_text:
                    mEndDateText.setText(String.format("%02d/%02d/%04d ", dayOfMonth, monthOfYear + 1, year));
                    break;
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        try {
            // Converts the picked 24-hour time to 12-hour text with a two-digit minute. For
            // example, 14:05 gives "2:05 PM", 12:30 gives "12:30 PM" and 00:07 gives "12:07 AM".
            String currentDateTimeString = (hourOfDay % 12 == 0 ? 12 : hourOfDay % 12) + ":" +
                    ((minute < 10) ? ("0" + minute) : (minute)) + " " + (hourOfDay >= 12 ? "PM" : "AM");
            // Appends the time after another space, so the field holds the date, two spaces and
            // the time. The trimmed result is then passed to the same dialog's
            // setSelectedMonthAndYear.
            switch (datePickerInput) {
                case R.id.start_date_text:
                    mStartDateText.setText(mStartDateText.getText().toString() + " " + currentDateTimeString);
                    fromDateAndTimePickerDialog.setSelectedMonthAndYear(mStartDateText.getText().toString().trim());
                    break;
                case R.id.end_date_text:
                    mEndDateText.setText(mEndDateText.getText().toString() + " " + currentDateTimeString);
                    toDateAndTimePickerDialog.setSelectedMonthAndYear(mEndDateText.getText().toString().trim());
                    break;
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * datePickerInput is set first so that the date and time callbacks write to the start field.
     * This fragment is registered as all three listeners, and the dialog receives the current text
     * after it is shown.
     */
    @OnClick(R.id.start_date_text)
    public void clickStartDate() {
        try {
            datePickerInput = R.id.start_date_text;
            fromDateAndTimePickerDialog = new DateAndTimePickerDialog();
            fromDateAndTimePickerDialog.setListener(this, this, this, TAG);
            fromDateAndTimePickerDialog.show(mFragmentActivity.getSupportFragmentManager(), "PlannedStarTimeTv");
            fromDateAndTimePickerDialog.setSelectedMonthAndYear(mStartDateText.getText().toString().trim());
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * Mirrors clickStartDate for the end field, with its own dialog and tag.
     */
    @OnClick(R.id.end_date_text)
    public void clickEndDate() {
        try {
            datePickerInput = R.id.end_date_text;
            toDateAndTimePickerDialog = new DateAndTimePickerDialog();
            toDateAndTimePickerDialog.setListener(this, this, this, TAG);
            toDateAndTimePickerDialog.show(mFragmentActivity.getSupportFragmentManager(), "PlannedEndTimeTv");
            toDateAndTimePickerDialog.setSelectedMonthAndYear(mEndDateText.getText().toString().trim());
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * Delegates to the host's handleBackPress. The cast needs a TelematicsReportsActivity host,
     * and nothing here catches a failure.
     */
    @OnClick(R.id.cancel_action)
    public void performCancel() {
        ((TelematicsReportsActivity) Objects.requireNonNull(getActivity())).handleBackPress();
    }

    /**
     * In custom mode the range is read again from the fields. Km opens
     * VehicleDashboardReportsGraphQlActivity without an offset; every other report opens
     * TelematicsAllReportsActivity with one. Only Resources.NotFoundException is caught.
     */
    private void performSubmit() {
        try {
            LogUtils.infoLog(TAG, "fromDate " + fromDate + " ........ " + toDate);
            String mVehicleNumber = mVehicleNumberAutoComplete.getText().toString().trim();
            Intent intent;
            if (isCalenderViewVisible) {
                fromDate = DateUtils.convertTimeStampToDateRouteReplay(mStartDateText.getText().toString().trim());
                toDate = DateUtils.convertTimeStampToDateRouteReplay(mEndDateText.getText().toString().trim());
            }
            if (reportName.equalsIgnoreCase("Km")){
                intent = new Intent(getActivity(),VehicleDashboardReportsGraphQlActivity.class);
            }else {
                intent = new Intent(getActivity(), TelematicsAllReportsActivity.class);
                intent.putExtra("timeoffset", timeRangeOffset);
            }
            intent.putExtra("reportname", reportName);
            intent.putExtra("startDate", fromDate);
            intent.putExtra("endDate", toDate);
            intent.putExtra("vehiclenumber", mVehicleNumber);
            // The activity starts only when the typed text resolves to a device id in the cached
            // list; otherwise a no-data toast is shown.
            if (!getVehicleIDFromList(mVehicleNumber).equalsIgnoreCase("")) {
                intent.putExtra("uniqueId", getVehicleIDFromList(mVehicleNumber));
                mFragmentActivity.startActivity(intent);
            } else {
                ToastUtils.showShortToast(mFragmentActivity, mContext.getResources().getString(R.string.no_data_available_for_given_parameters));
            }
        } catch (Resources.NotFoundException e) {
            //do nothing
        }
    }

    /**
     * Required by DateTimeClear. This form takes no action on it.
     */
    @Override
    public void dateTimeClear() {
        //do nothing
    }

    /**
     * Checks run in a fixed order: start against now, end against now, then start against end.
     * Each passes only when DateUtils.compareUnixTimeStamp returns true for its pair, and the
     * first failure picks the toast and returns false.
     */
    public boolean retryBtnValidation() {
        // An empty start or end string skips the comparisons and shows the empty-dates toast.
        if (!fromDate.equalsIgnoreCase("") && !toDate.equalsIgnoreCase("")) {
            if (!DateUtils.compareUnixTimeStamp(Long.parseLong(fromDate), DateUtils.getCurrentTimeStamp())) {
                ToastUtils.showShortToast(mFragmentActivity, mContext.getResources().getString(R.string.start_time_cannot_be_greater_then_current_time));
                return false;
            }

            if (!DateUtils.compareUnixTimeStamp(Long.parseLong(toDate), DateUtils.getCurrentTimeStamp())) {
                ToastUtils.showShortToast(mFragmentActivity, mContext.getResources().getString(R.string.end_time_cannot_be_greater_then_current_time));
                return false;
            }

            if (!DateUtils.compareUnixTimeStamp(Long.parseLong(fromDate), Long.parseLong(toDate))) {
                ToastUtils.showShortToast(mFragmentActivity, mContext.getResources().getString(R.string.planned_end_time_greater_then_start_time));
                return false;
            }

            return true;
        } else {
            ToastUtils.showShortToast(mFragmentActivity, mContext.getResources().getString(R.string.empty_start_date_and_end_date));
            return false;
        }
    }

    /**
     * Fills the range spinner from R.array.time_range_array. Returns early when there is no host
     * activity.
     */
    private void setFilterSpinner() {
        try {
            if (getActivity() == null)
                return;
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.time_range_array, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinner.setAdapter(adapter);
            mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The selected text is compared case-insensitively with four string
                        // resources. Each match sets both timestamps and hides the custom fields;
                        // any other entry shows the custom fields and leaves the range to be read
                        // at submit.
                        String sSpin = (String) mSpinner.getSelectedItem();
                        mFilterTv.setText(sSpin);
                        if (sSpin.equalsIgnoreCase(mContext.getResources().getString(R.string.today))) {
                            fromDate = String.valueOf(DateUtils.getTodayNightTimeStamp());
                            toDate = String.valueOf(DateUtils.getCurrentTimeStamp());
                            hideCustomDate();
                            LogUtils.infoLog(TAG, fromDate + " " + toDate);
                        } else if (sSpin.equalsIgnoreCase(mContext.getResources().getString(R.string.last_day))) {
                            fromDate = String.valueOf(DateUtils.getYesterdayNightTimeStamp());
                            toDate = String.valueOf(DateUtils.getTodayNightTimeStamp());
                            hideCustomDate();
                            LogUtils.infoLog(TAG, fromDate + " " + toDate);
                        } else if (sSpin.equalsIgnoreCase(mContext.getResources().getString(R.string.last_week))) {
                            fromDate = String.valueOf(DateUtils.getLastWeekFirstDayTimeStamp());
                            toDate = String.valueOf(DateUtils.getCurrentTimeStamp());
                            hideCustomDate();
                            LogUtils.infoLog(TAG, fromDate + " " + toDate);
                        } else if (sSpin.equalsIgnoreCase(mContext.getResources().getString(R.string.current_month))) {
                            fromDate = String.valueOf(DateUtils.getMonthFirstDayNightTimeStamp());
                            toDate = String.valueOf(DateUtils.getCurrentTimeStamp());
                            hideCustomDate();
                            LogUtils.infoLog(TAG, fromDate + " " + toDate);
                        } else {
                            showCustomDate();
                        }

                    } catch (Exception e) {
                        //do nothing
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // do nothing
                }
            });

            // Tapping the filter text opens the spinner's dropdown through performClick.
            mFilterTv.setOnClickListener(v -> getActivity().runOnUiThread(() -> mSpinner.performClick()));
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * Fills the offset spinner from R.array.time_range_offset. The item listener runs outside this
     * try block, so every entry must parse with Integer.parseInt.
     */
    private void setTimeOffsetSpinner() {
        try {
            if (getActivity() == null)
                return;
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.time_range_offset, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mTimeRangeOffsetSpinner.setAdapter(adapter);
            mTimeRangeOffsetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    String sSpin = (String) mTimeRangeOffsetSpinner.getSelectedItem();
                    mTimeRangeOffsetTv.setText(sSpin);
                    // The entry text becomes the numeric offset sent as "timeoffset" at submit.
                    timeRangeOffset = Integer.parseInt(sSpin);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                    // do nothing
                }
            });
            mTimeRangeOffsetTv.setOnClickListener(v -> getActivity().runOnUiThread(() -> mTimeRangeOffsetSpinner.performClick()));
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * Maps the cached vehicles to their numbers in list order. A threshold of 1 shows suggestions
     * after the first typed character, and picking one closes the keyboard.
     */
    private void setAutoCompleteAdapter() {
        List<GetAllVehicleDetailsQuery.Vehicle> mmList = IOCLXtraPowerApplication.completeVehicleList;
        List<String> mList = new ArrayList<>();
        for (GetAllVehicleDetailsQuery.Vehicle s : mmList) {
            mList.add(s.vehicleNumber());
        }
        AutoCompleteAdapter mAdapter = new AutoCompleteAdapter(mContext, R.layout.listview_item_term_search, R.id.textViewItem, mList);
        mVehicleNumberAutoComplete.setThreshold(1);
        mVehicleNumberAutoComplete.setAdapter(mAdapter);
        mVehicleNumberAutoComplete.setOnItemClickListener((parent, arg1, pos, id) -> KeyboardUtils.close(mFragmentActivity));
    }

    private String getVehicleIDFromList(String vehicalNUmber) {
        String vehicleID = "";
        List<GetAllVehicleDetailsQuery.Vehicle> mmList = IOCLXtraPowerApplication.completeVehicleList;
        for (GetAllVehicleDetailsQuery.Vehicle s : mmList) {
            // Matches only when the typed text equals a known vehicle number, and the first such
            // vehicle in list order wins. Returns an empty string when nothing matches.
            if (vehicalNUmber.equals(s.vehicleNumber())) {
                // The id is read from the vehicle's device detail, the same value the success
                // callback stores in completeVehicleIDListString.
                vehicleID = s.deviceDetail().uniqueDeviceId();
                break;
            }
        }
        return vehicleID;
    }

    /**
     * Posted to the UI thread because it is called from the fetch path. It uses getActivity,
     * whereas stopDialog uses the cached activity.
     */
    private void showDialog() {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (wpProgressDialog != null)
                wpProgressDialog.show(mContext.getResources().getString(R.string.processing_your_request), false);
        });
    }

    /**
     * Safe to call when no dialog is showing, since the fetch path calls it on every outcome,
     * including before any show.
     */
    private void stopDialog() {
        Objects.requireNonNull(mFragmentActivity).runOnUiThread(() -> {
            if (wpProgressDialog != null)
                wpProgressDialog.stop();
        });
    }

    /**
     * Stops the dialog and replaces the cached list. For a null or empty list nothing else
     * happens, so submit stays unclickable and no adapter is built. Any exception shows the
     * generic toast and keeps submit off.
     */
    @Override
    public void onAllVehiclesNumberListGraphQLSuccess(List<GetAllVehicleDetailsQuery.Vehicle> vehicleList) {
        try {
            stopDialog();
            if (vehicleList != null && vehicleList.size() > 0) {
                IOCLXtraPowerApplication.completeVehicleList = vehicleList;
                for (int i = 0; i < vehicleList.size(); i++) {
                    // Each vehicle's number and device id are appended to the two static string
                    // lists together, in the same step.
                    IOCLXtraPowerApplication.completeVehicleListString.add(vehicleList.get(i).vehicleNumber());
                    IOCLXtraPowerApplication.completeVehicleIDListString.add(vehicleList.get(i).deviceDetail().uniqueDeviceId());
                    disableSubmitBtn(true);
                    mFragmentActivity.runOnUiThread(this::setAutoCompleteAdapter);
                }
            }
        } catch (Exception e) {
            stopDialog();
            setErrorText("");
            disableSubmitBtn(false);
        }
    }

    /**
     * Stops the dialog and keeps submit off, then shows the server message, or the default message
     * when it is null or empty.
     */
    @Override
    public void onAllVehiclesNumberListGraphQLFailure(String msg, boolean isSessionExpired) {
        try {
            stopDialog();
            disableSubmitBtn(false);
            if (msg != null && !msg.equalsIgnoreCase("")) {
                setErrorText(msg);
            } else {
                setErrorText("");
            }
        } catch (Resources.NotFoundException e) {
            setErrorText("");
        }
    }

    /**
     * Returns the form to preset mode: the flag and the two date layouts always change together.
     */
    private void hideCustomDate() {
        isCalenderViewVisible = false;
        mStartDateLayout.setVisibility(View.GONE);
        mEndDateLayout.setVisibility(View.GONE);
    }

    /**
     * Enters custom mode, so submit and performSubmit read the range from the two visible fields.
     */
    private void showCustomDate() {
        isCalenderViewVisible = true;
        mStartDateLayout.setVisibility(View.VISIBLE);
        mEndDateLayout.setVisibility(View.VISIBLE);
    }

}
