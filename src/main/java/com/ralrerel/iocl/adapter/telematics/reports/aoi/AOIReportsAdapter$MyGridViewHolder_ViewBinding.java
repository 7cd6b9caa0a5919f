/*
 * Attaches the three text views of an AOI report row to a MyGridViewHolder and later detaches
 * them. The constructor finds each view by id in the row's root view and stores it on the holder.
 * unbind clears those fields so the holder no longer refers to them.
 */
package com.ralrerel.iocl.adapter.telematics.reports.aoi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class AOIReportsAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
    private AOIReportsAdapter.MyGridViewHolder target;

    @UiThread
    public AOIReportsAdapter$MyGridViewHolder_ViewBinding(AOIReportsAdapter.MyGridViewHolder target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType fails with an error naming the quoted field if the
        // id is absent from the row.
        target.mAOINAME = Utils.findRequiredViewAsType(source, R.id.aoi_name, "field 'mAOINAME'", TextView.class);
        target.mAOIIN = Utils.findRequiredViewAsType(source, R.id.aoi_in, "field 'mAOIIN'", TextView.class);
        target.mAOIOUT = Utils.findRequiredViewAsType(source, R.id.aoi_out, "field 'mAOIOUT'", TextView.class);
    }

    @Override
    public void unbind() {
        AOIReportsAdapter.MyGridViewHolder target = this.target;
        // Each binding can be cleared once; a second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAOINAME = null;
        target.mAOIIN = null;
        target.mAOIOUT = null;
    }
}
