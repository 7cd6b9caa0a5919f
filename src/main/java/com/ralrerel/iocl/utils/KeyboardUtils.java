/*
 * Shows and hides the soft keyboard through InputMethodManager. open and both close methods share
 * one static manager, fetched lazily from the first context that needs it and reused afterwards.
 * The two hide methods fetch a fresh manager on each call.
 */
package com.ralrerel.iocl.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    private static InputMethodManager imm;

    public static void open(View view, Context context) {
        if (imm == null) {
            imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the keyboard only when the activity has a focused view, and uses that view's window
     * token; any exception is printed.
     */
    public static void close(Activity context) {
        try {
            if (context.getCurrentFocus() != null) {
                if (imm == null) {
                    imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboardFromFragment(Context context, View currentView) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.
                getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                currentView.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.
                getSystemService(Activity.INPUT_METHOD_SERVICE);
        // When nothing has focus, an unattached new View supplies the token, so the hide call is
        // still made.
        View v = context.getCurrentFocus();
        if (v == null) {
            v = new View(context);
        }

        inputMethodManager.hideSoftInputFromWindow(
                v.getWindowToken(), 0);
    }

    /**
     * Needs a focused view in the activity, yet hides using the passed view's token; exceptions
     * are dropped silently.
     */
    public static void close(View view, Activity activity) {
        try {
            if (activity.getCurrentFocus() != null) {
                if (imm == null) {
                    imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }
}
