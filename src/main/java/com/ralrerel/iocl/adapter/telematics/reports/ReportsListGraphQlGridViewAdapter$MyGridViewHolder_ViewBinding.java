/*
 * Fills MyGridViewHolder's image and text fields from the row view by id, and sets them back to
 * null on unbind. findRequiredViewAsType throws an exception that names the field if the id is
 * missing or points to a different view type.
 */
package com.ralrerel.iocl.adapter.telematics.reports;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class ReportsListGraphQlGridViewAdapter$MyGridViewHolder_ViewBinding implements Unbinder {
    private ReportsListGraphQlGridViewAdapter.MyGridViewHolder target;

    public ReportsListGraphQlGridViewAdapter$MyGridViewHolder_ViewBinding(ReportsListGraphQlGridViewAdapter.MyGridViewHolder target, View source) {
        this.target = target;

        target.mGridItemImage = Utils.findRequiredViewAsType(source, R.id.grid_item_image, "field 'mGridItemImage'", AppCompatImageView.class);
        target.mGridItemText = Utils.findRequiredViewAsType(source, R.id.grid_item_text, "field 'mGridItemText'", TextView.class);
    }

    @Override
    public void unbind() {
        ReportsListGraphQlGridViewAdapter.MyGridViewHolder target = this.target;
        // target is set to null on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridItemImage = null;
        target.mGridItemText = null;
    }
}
