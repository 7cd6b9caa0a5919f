package com.ralrerel.iocl.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filter for amount fields: at most {@code digitsBeforeDot} digits before the decimal point,
 * at most {@code digitsAfterDot} after it, and a value no higher than {@code maxValue}. An edit that
 * would break any of these is refused (the field keeps its old text).
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern pattern;
    private final double maxValue;

    public DecimalDigitsInputFilter(int digitsBeforeDot, int digitsAfterDot, double maxValue) {
        this.pattern = Pattern.compile("[0-9]{0," + digitsBeforeDot + "}(\\.[0-9]{0," + digitsAfterDot + "})?");
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text the field would hold after this edit.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!pattern.matcher(result).matches()) {
            return "";
        }
        if (!result.equals(".")) {
            try {
                if (Double.parseDouble(result) > maxValue) {
                    return "";
                }
            } catch (NumberFormatException e) {
                return "";
            }
        }
        return null;
    }
}
