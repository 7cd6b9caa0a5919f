/*
 * Shows a date-only picker limited to a 30-day window starting today, and passes the chosen day to
 * a caller-supplied date listener. Unlike its sibling pickers, its seed methods write the three
 * int fields directly as well as the shared calendar. onCreateDialog hands those ints to the
 * picker and then reads the picker's own date back into them. The picker's change listener keeps
 * them current, Set sends them to the listener, Clear calls the DateTimeClear callback, and each
 * button cancels the dialog.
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

public class DatePickerTransactionModeDialog extends DialogFragment {

    Calendar calendar = Calendar.getInstance();
    /**
     * Written only by the seed methods, the picker listener and the read-back in onCreateDialog;
     * if no seed method ran, they are still 0 when init is called.
     */
    private int yearCalender,monthCalender,dayCalender;
    private DatePicker datePicker;



    DatePickerDialog.OnDateSetListener dateSetListener;
    private DateTimeClear dateTimeClear;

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


            // This local calendar is separate from the field: the minimum is now, then 29 days are
            // added for the maximum, so today plus 29 more days, 30 in all, can be picked.
            Calendar calendar = Calendar.getInstance();
          datePicker.setMinDate(calendar.getTimeInMillis());
          calendar.add(Calendar.DAY_OF_MONTH,29);
            datePicker.setMaxDate(calendar.getTimeInMillis());


        alertBuilder.setView(view);


        // The seeded ints go straight to init here; onCreateDialog never reads the calendar field
        // itself.
        datePicker.init(yearCalender, monthCalender, dayCalender, (view1, year, month, dayOfMonth) -> {

            dayCalender=dayOfMonth;
            yearCalender=year;
            monthCalender=month;
        });
        // Reading the picker back makes Set report the date the picker holds after init, rather
        // than the raw seed values passed in.
        yearCalender = datePicker.getYear();
        monthCalender = datePicker.getMonth();
        dayCalender = datePicker.getDayOfMonth();


        clearTv.setOnClickListener(view13 -> {
            dateTimeClear.dateTimeClear();
            getDialog().cancel();
        });

        cancelTv.setOnClickListener(view15 -> getDialog().cancel());
        setTv.setOnClickListener(view14 -> {

            dateSetListener.onDateSet(datePicker, yearCalender, monthCalender, dayCalender);
            getDialog().cancel();
        });

        return alertBuilder.create();
    }

    /**
     * Parses slash-separated day/month/year text into both the calendar and the int fields. Empty,
     * null or unparsable input falls back to today.
     */
    public void setSelectedTransactionModeDate(String selectDate){
        try {
            if (!selectDate.equalsIgnoreCase("")) {
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                Date d = sdf1.parse(selectDate);

               calendar.setTime(d);
                dayCalender = calendar.get(Calendar.DAY_OF_MONTH);
                yearCalender = calendar.get(Calendar.YEAR);
                monthCalender = calendar.get(Calendar.MONTH);

            } else {
                setDefaultCalender();
            }

        } catch (Exception e){
            setDefaultCalender();
        }
    }

    /**
     * Also writes the ints, because onCreateDialog takes its start date from them rather than from
     * the calendar field.
     */
    public void setDefaultCalender(){
        Calendar today = Calendar.getInstance();
        calendar.setTimeInMillis(today.getTimeInMillis());
                dayCalender = calendar.get(Calendar.DAY_OF_MONTH);
                yearCalender = calendar.get(Calendar.YEAR);
                monthCalender = calendar.get(Calendar.MONTH);


    }


}
