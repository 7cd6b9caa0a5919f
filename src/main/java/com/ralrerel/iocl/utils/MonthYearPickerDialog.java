package com.ralrerel.iocl.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.ralrerel.iocl.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Month-and-year picker. No month after the current one can be chosen. On OK the listener gets
 * onDateSet(null, year, month, 1) with the month counted from 1 (January = 1); callers turn it
 * back into a name with DateUtils.setMonthName(month - 1).
 */
public class MonthYearPickerDialog extends DialogFragment {

    private static final int YEARS_BACK = 10;

    private DatePickerDialog.OnDateSetListener listener;
    /** Preselected month, 0-based as in Calendar. */
    private int selectedMonth;
    private int selectedYear;
    private NumberPicker monthPicker;
    private NumberPicker yearPicker;

    public MonthYearPickerDialog() {
        Calendar today = Calendar.getInstance();
        selectedMonth = today.get(Calendar.MONTH);
        selectedYear = today.get(Calendar.YEAR);
    }

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    /**
     * Preselects the month shown as "Month YYYY" (e.g. "March 2024"). Text that does not parse
     * leaves the current selection.
     */
    public void setSelectedMonthAndYear(String monthAndYear) {
        try {
            Date date = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).parse(monthAndYear.trim());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            selectedMonth = calendar.get(Calendar.MONTH);
            selectedYear = calendar.get(Calendar.YEAR);
            if (monthPicker != null && yearPicker != null) {
                showSelection();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.month_year_picker_dialog, null);
        monthPicker = view.findViewById(R.id.picker_month);
        yearPicker = view.findViewById(R.id.picker_year);

        Calendar today = Calendar.getInstance();
        int currentYear = today.get(Calendar.YEAR);
        yearPicker.setMinValue(currentYear - YEARS_BACK);
        yearPicker.setMaxValue(currentYear);
        yearPicker.setWrapSelectorWheel(false);
        monthPicker.setMinValue(0);
        monthPicker.setWrapSelectorWheel(false);
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> limitMonths(newVal));
        showSelection();

        return new AlertDialog.Builder(requireActivity())
                .setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    selectedMonth = monthPicker.getValue();
                    selectedYear = yearPicker.getValue();
                    if (listener != null) {
                        listener.onDateSet(null, selectedYear, selectedMonth + 1, 1);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .create();
    }

    private void showSelection() {
        int year = Math.max(yearPicker.getMinValue(), Math.min(selectedYear, yearPicker.getMaxValue()));
        yearPicker.setValue(year);
        limitMonths(year);
        monthPicker.setValue(Math.min(selectedMonth, monthPicker.getMaxValue()));
    }

    /** In the current year only the months up to this one are offered. */
    private void limitMonths(int year) {
        Calendar today = Calendar.getInstance();
        int lastMonth = year >= today.get(Calendar.YEAR) ? today.get(Calendar.MONTH) : 11;
        String[] names = new String[lastMonth + 1];
        String[] all = new DateFormatSymbols(Locale.ENGLISH).getMonths();
        System.arraycopy(all, 0, names, 0, lastMonth + 1);
        // Shrinking the range must happen before the shorter name list is set.
        if (monthPicker.getMaxValue() > lastMonth) {
            monthPicker.setMaxValue(lastMonth);
            monthPicker.setDisplayedValues(names);
        } else {
            monthPicker.setDisplayedValues(names);
            monthPicker.setMaxValue(lastMonth);
        }
    }
}
