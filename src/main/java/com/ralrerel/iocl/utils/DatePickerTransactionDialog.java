/*
 * Shows a date-only picker whose latest selectable day is today, and passes the chosen day to a
 * caller-supplied date listener. A caller calls setListener and may seed the start date with one
 * of two parsers, each expecting a different text format, or with setDefaultCalender.
 * onCreateDialog copies the shared calendar field into three int fields, and the picker's change
 * listener keeps them current. Set hands those ints to the listener, Clear calls the DateTimeClear
 * callback, and each button then cancels the dialog.
 */
package com.ralrerel.iocl.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ralrerel.iocl.R;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.DateTimeClear;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickerTransactionDialog extends DialogFragment {

    /**
     * Seed date read once by onCreateDialog, so seeding after the dialog is built does not move
     * the picker.
     */
    Calendar calendar = Calendar.getInstance();
    private int yearCalender,monthCalender,dayCalender;
    private DatePicker datePicker;



    DatePickerDialog.OnDateSetListener dateSetListener;
    private DateTimeClear dateTimeClear;

    /**
     * Must run before the dialog is shown, because onCreate dismisses a fragment whose date
     * listener is still null.
     */
    public void setListener(DatePickerDialog.OnDateSetListener dateSetListener,DateTimeClear dateTimeClear) {
        this.dateSetListener = dateSetListener;
        this.dateTimeClear = dateTimeClear;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, e.g. after a rotation, setListener was not called again:
        // nothing would take the result, so the restored dialog closes.
        if (dateSetListener == null) {
            dismiss();
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity(),R.style.AlertDialogCustom);

        // Get the layout inflater
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.date_picker, null);

        // get views
        this.datePicker = view.findViewById(R.id.datepickerButton);
        TextView clearTv = view.findViewById(R.id.clearTv);
        TextView cancelTv = view.findViewById(R.id.cancelTv);
        TextView setTv = view.findViewById(R.id.settv);


            // Sets an upper bound only: with no minimum, any earlier day can still be chosen.
            Calendar today = Calendar.getInstance();
          datePicker.setMaxDate(today.getTimeInMillis());

        // Start values come from the seeded field; month is zero-based, as Calendar and DatePicker
        // both use.
        dayCalender = calendar.get(Calendar.DAY_OF_MONTH);
        yearCalender = calendar.get(Calendar.YEAR);
        monthCalender = calendar.get(Calendar.MONTH);

        alertBuilder.setView(view);


        // The change listener is the only later writer of these ints, so Set reports the last day
        // the user scrolled to, or the seed if the picker was left untouched.
        datePicker.init(yearCalender, monthCalender, dayCalender, (view1, year, month, dayOfMonth) -> {

            dayCalender=dayOfMonth;
            yearCalender=year;
            monthCalender=month;
        });


        clearTv.setOnClickListener(view13 -> {
            dateTimeClear.dateTimeClear();
            getDialog().cancel();
        });

        cancelTv.setOnClickListener(view15 -> getDialog().cancel());
        // A NullPointerException thrown here is swallowed, and because it skips cancel, the dialog
        // stays open.
        setTv.setOnClickListener(view14 -> {
            try {
                dateSetListener.onDateSet(datePicker, yearCalender, monthCalender, dayCalender);
                getDialog().cancel();
            }catch (NullPointerException e){ }
        });

        return alertBuilder.create();
    }

    /**
     * Expects two-digit day, two-digit month and four-digit year separated by slashes. Empty, null
     * or unparsable text seeds the current time instead.
     */
    public void setSelectedSearchTransactionDate(String selectDate){
        try {
            if (!selectDate.equalsIgnoreCase("")) {
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                Date d = sdf1.parse(selectDate);

               calendar.setTime(d);

                Calendar today = Calendar.getInstance();
                today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                        today.get(Calendar.DATE));

            } else {
                setDefaultCalender();
            }

        } catch (Exception e){
            setDefaultCalender();
        }
    }

    /**
     * Same flow as the method above, but the text is an English month abbreviation, then day, a
     * comma and the year.
     */
    public void setSelectedDailyTransactionDate(String selectDate){
        try {
            if (!selectDate.equalsIgnoreCase("")) {
                SimpleDateFormat sdf1 = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
                Date d = sdf1.parse(selectDate);

               calendar.setTime(d);

                Calendar today = Calendar.getInstance();
                today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                        today.get(Calendar.DATE));

            } else {
                setDefaultCalender();
            }

        } catch (Exception e){
            setDefaultCalender();
        }
    }

    /**
     * Fallback shared by both parsers: moves the seed to the current time.
     */
    public void setDefaultCalender(){
        Calendar today = Calendar.getInstance();
        calendar.setTimeInMillis(today.getTimeInMillis());


    }


}
