/*
 * Shows short or long toasts from any thread and does nothing for a null activity or for null or
 * empty text.
 */
package com.ralrerel.iocl.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    private static void show(final Activity activity, final String text, final int duration) {
        if (activity == null || TextUtils.isEmpty(text))
            return;

        // The application context is used so the toast holds no reference to the activity.
        // runOnUiThread posts the call when it comes from another thread and runs it at once on
        // the UI thread.
        final Context context = activity.getApplication();
        activity.runOnUiThread(() -> Toast.makeText(context, text, duration).show());
    }

    public static void showShortToast(final Activity activity, final String text) {
        show(activity, text, Toast.LENGTH_SHORT);
    }
    public static void showLongToast(final Activity activity, final String text) {
        show(activity, text, Toast.LENGTH_LONG);
    }


}
