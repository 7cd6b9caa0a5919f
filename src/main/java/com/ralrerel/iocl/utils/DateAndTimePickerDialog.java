/*
 * Shows one dialog holding both a date picker and a time picker, and hands the chosen values to
 * two caller-supplied listeners. Before the fragment builds its dialog, the caller calls
 * setListener and may seed the start value with setSelectedMonthAndYear or setDefaultCalender.
 * onCreateDialog then reads the shared calendar field into five int fields. The pickers' change
 * listeners keep those ints current, and Set passes them to the date listener and then the time
 * listener. Clear calls the DateTimeClear callback, and every button closes the dialog by
 * cancelling it.
 */
package com.ralrerel.iocl.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.activities.telematics.CreateTripActivity;
import com.ralrerel.iocl.activities.telematics.RoutePlayBackWithChartActivity;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.DateTimeClear;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateAndTimePickerDialog extends DialogFragment {

    /**
     * Start value read once by onCreateDialog, so the seed methods below take effect only if
     * called before the dialog is built; it defaults to the moment the fragment object is made.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Working copy of the selection: month is zero-based as in Calendar, and the hour is 0-23 as
     * from HOUR_OF_DAY.
     */
    private int hourCalender,minCalender,yearCalender,monthCalender,dayCalender;
    public TimePicker timePicker;
    private DatePicker datePicker;
    /**
     * Compared case-insensitively with two activity TAG values to choose a date limit in
     * onCreateDialog.
     */
    private String tag;



    DatePickerDialog.OnDateSetListener dateSetListener;
    TimePickerDialog.OnTimeSetListener timeSetListener;
    private DateTimeClear dateTimeClear;

    /**
     * Must be called before the dialog is created, because tag sets the range in onCreateDialog
     * and the listeners are used by the buttons.
     */
    public void setListener(DatePickerDialog.OnDateSetListener dateSetListener, TimePickerDialog.OnTimeSetListener timeSetListener,DateTimeClear dateTimeClear,String tag) {
        this.dateSetListener = dateSetListener;
        this.timeSetListener = timeSetListener;
        this.dateTimeClear = dateTimeClear;
        this.tag = tag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, e.g. after a rotation, setListener was not called again:
        // nothing would take the result, so the restored dialog closes.
        if (tag == null) {
            dismiss();
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity(),R.style.AlertDialogCustom);

        // Get the layout inflater
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.date_time_picker, null);

        // get views
        this.datePicker = view.findViewById(R.id.datepickerButton);
        this.timePicker = view.findViewById(R.id.timePickerButton);
        TextView clearTv = view.findViewById(R.id.clearTv);
        TextView cancelTv = view.findViewById(R.id.cancelTv);
        TextView setTv = view.findViewById(R.id.settv);

        if(CreateTripActivity.TAG.equalsIgnoreCase(tag)){
            // This local Calendar hides the field, so the limit uses the current time and the
            // seeded start value is left alone.
            Calendar calendar = Calendar.getInstance();
            datePicker.setMinDate(calendar.getTimeInMillis() - 1000);
        }else if(RoutePlayBackWithChartActivity.TAG.equalsIgnoreCase(tag) ){
            Calendar calendar = Calendar.getInstance();
            datePicker.setMaxDate(calendar.getTimeInMillis());
        }

        // These read the field, not the local calendars above, so a date seeded by
        // setSelectedMonthAndYear becomes the start value.
        dayCalender = calendar.get(Calendar.DAY_OF_MONTH);
        yearCalender = calendar.get(Calendar.YEAR);
        monthCalender = calendar.get(Calendar.MONTH);
        hourCalender =calendar.get(Calendar.HOUR_OF_DAY);
        minCalender =calendar.get(Calendar.MINUTE);

        Log.d("andorid:", "hourCalender chaeck:" + hourCalender +" "+minCalender);
        // Shows the 12-hour face with AM/PM, while the change listener still reports hours 0-23.
        timePicker.setIs24HourView(false);
        alertBuilder.setView(view);


        // After this, only the change listener updates the date ints, so Set reports the last
        // scrolled-to date, or the start date if the user never touched the picker.
        datePicker.init(yearCalender, monthCalender, dayCalender, (view1, year, month, dayOfMonth) -> {

            dayCalender=dayOfMonth;
            yearCalender=year;
            monthCalender=month;
        });

        // setHour and setMinute exist from API 23; older devices get the same values through the
        // older setters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(hourCalender);
            timePicker.setMinute(minCalender);
        } else {
            timePicker.setCurrentHour(hourCalender);
            timePicker.setCurrentMinute(minCalender);
        }
        timePicker.setOnTimeChangedListener((view12, hourOfDay, minute) -> {

            hourCalender=hourOfDay;
            minCalender=minute;
        });

        // Clear never reaches the two set listeners; only the DateTimeClear callback is told.
        clearTv.setOnClickListener(view13 -> {
            dateTimeClear.dateTimeClear();
            getDialog().cancel();
        });

        cancelTv.setOnClickListener(view15 -> getDialog().cancel());
        // The date listener runs before the time listener; for example, March arrives as month 2,
        // and 2:30 PM as hour 14 and minute 30.
        setTv.setOnClickListener(view14 -> {

            dateSetListener.onDateSet(datePicker, yearCalender, monthCalender, dayCalender);
            timeSetListener.onTimeSet(timePicker, hourCalender, minCalender);
            getDialog().cancel();
        });

        return alertBuilder.create();
    }

    /**
     * Parses slash-separated day/month/year text followed by a 12-hour time and an AM/PM marker
     * into the shared calendar. An empty string, a null argument (whose equalsIgnoreCase call
     * throws) and any parse failure all fall back to the current time.
     */
    public void setSelectedMonthAndYear(String selectDate){
        try {
            if (!selectDate.equalsIgnoreCase("")) {
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy h:mm a", Locale.ENGLISH);
                Date d = sdf1.parse(selectDate);

               calendar.setTime(d);

                Calendar today = Calendar.getInstance();
                today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                        today.get(Calendar.DATE), today.get(Calendar.HOUR),
                        today.get(Calendar.MINUTE),today.get(Calendar.AM_PM));

            } else {
                setDefaultCalender();
            }

        } catch (Exception e){
            setDefaultCalender();
        }
    }

    /**
     * Fallback for the parser: moves the shared calendar to the current time.
     */
    public void setDefaultCalender(){
        Calendar today = Calendar.getInstance();
        calendar.setTimeInMillis(today.getTimeInMillis());


    }


}
