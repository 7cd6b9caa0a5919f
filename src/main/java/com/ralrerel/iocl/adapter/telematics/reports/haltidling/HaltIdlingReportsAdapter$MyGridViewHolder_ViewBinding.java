/*
 * Attaches the four text views of a halt or idling report row to a MyGridViewHolder and later
 * detaches them. The constructor looks up start date, alert time, end date and address by id in
 * the row's root view. unbind nulls those fields and the stored target.
 */
package com.ralrerel.iocl.adapter.telematics.reports.haltidling;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class HaltIdlingReportsAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
    private HaltIdlingReportsAdapter.MyGridViewHolder target;

    @UiThread
    public HaltIdlingReportsAdapter$MyGridViewHolder_ViewBinding(HaltIdlingReportsAdapter.MyGridViewHolder target,
            View source) {
        this.target = target;

        // The start and end date views sit on different ids, so each needs its own lookup. A
        // missing id makes the lookup fail with the quoted field name.
        target.mStartDate = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'mStartDate'", TextView.class);
        target.mAlertTime = Utils.findRequiredViewAsType(source, R.id.alert_time_tv, "field 'mAlertTime'", TextView.class);
        target.mEndDate = Utils.findRequiredViewAsType(source, R.id.end_date_tv, "field 'mEndDate'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        HaltIdlingReportsAdapter.MyGridViewHolder target = this.target;
        // A second unbind on the same binding throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStartDate = null;
        target.mAlertTime = null;
        target.mEndDate = null;
        target.mAddress = null;
    }
}
