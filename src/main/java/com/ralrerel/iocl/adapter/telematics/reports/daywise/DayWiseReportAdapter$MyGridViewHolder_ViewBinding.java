/*
 * Attaches the six text views of a day-wise report row to a MyGridViewHolder and later detaches
 * them. The constructor looks up each view by id in the row's root view and stores it on the
 * holder. unbind nulls every one of those fields. After that, the target is gone, so calling
 * unbind again throws.
 */
package com.ralrerel.iocl.adapter.telematics.reports.daywise;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class DayWiseReportAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
    private DayWiseReportAdapter.MyGridViewHolder target;

    @UiThread
    public DayWiseReportAdapter$MyGridViewHolder_ViewBinding(DayWiseReportAdapter.MyGridViewHolder target,
            View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if its id is not in the inflated
        // row. So the row layout must contain all six ids as TextViews.
        target.mDate = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDate'", TextView.class);
        target.mStartAddress = Utils.findRequiredViewAsType(source, R.id.start_address_tv, "field 'mStartAddress'", TextView.class);
        target.mEndAddress = Utils.findRequiredViewAsType(source, R.id.end_address_tv, "field 'mEndAddress'", TextView.class);
        target.mTotalDistances = Utils.findRequiredViewAsType(source, R.id.total_distance_tv, "field 'mTotalDistances'", TextView.class);
        target.mSpeedStatus = Utils.findRequiredViewAsType(source, R.id.speed_status_tv, "field 'mSpeedStatus'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    }

    @Override
    public void unbind() {
        DayWiseReportAdapter.MyGridViewHolder target = this.target;
        // Clearing target first makes a repeated unbind fail here rather than null the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDate = null;
        target.mStartAddress = null;
        target.mEndAddress = null;
        target.mTotalDistances = null;
        target.mSpeedStatus = null;
        target.mAddressTv = null;
    }
}
