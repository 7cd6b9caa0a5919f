/*
 * Wraps a single ProgressDialog that callers show and later stop. There is at most one dialog per
 * instance, and every exception thrown while showing or dismissing is discarded.
 */
package com.ralrerel.iocl.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class WPProgressDialog
{
    private ProgressDialog mDialog;
    private Context mContext;

    public WPProgressDialog(Context context)
    {
        mContext = context;
    }

    public void show(String title, String message, boolean cancelable)
    {
        try
        {
            // A show while a dialog is held is ignored, so its title and message stay as first
            // set. A dialog the user cancelled is still held until stop runs.
            if (mDialog == null)
            {
                mDialog = new ProgressDialog(mContext);
                mDialog.setCancelable(cancelable);
                mDialog.setTitle(title);
                mDialog.setMessage(message);
                mDialog.show();
            }
        }
        catch (Exception ex)
        {

        }
    }

    public void show( String message, boolean cancelable)
    {
        try
        {
            if (mDialog == null)
            {
                mDialog = new ProgressDialog(mContext);
                mDialog.setCancelable(cancelable);
                // Unlike the titled overload, this one also ties touch-outside cancellation to
                // cancelable and sets no title.
                mDialog.setCanceledOnTouchOutside(cancelable);
                mDialog.setMessage(message);
                mDialog.show();
            }
        }
        catch (Exception ex)
        {

        }
    }

    public void stop()
    {
        try
        {
            if (mDialog != null)
            {
                mDialog.dismiss();
                // Clearing the reference lets the next show build a fresh dialog.
                mDialog = null;
            }
        }
        catch (Exception ex)
        {

        }
    }


}
