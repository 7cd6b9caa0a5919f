/*
 * Binds a FavouritesFragment's six view fields from `source` and wires its retry button to
 * `performRetry`. `unbind` clears those fields and removes the listener. It may run only once per
 * binding.
 */
package com.ralrerel.iocl.fragments.cards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class FavouritesFragment_ViewBinding implements Unbinder {
    private FavouritesFragment target;

    /**
     * Kept only so that `unbind` can remove the retry listener.
     */
    private View view7f0a0412;

    public FavouritesFragment_ViewBinding(final FavouritesFragment target, View source) {
        this.target = target;

        View view;
        target.mMainRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mMainRecycler'", RecyclerView.class);
        target.no_cards_items_Lay = Utils.findRequiredViewAsType(source, R.id.no_cards_items_Lay, "field 'no_cards_items_Lay'", LinearLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
        target.mobileOrCardNumberEdtTxt = Utils.findRequiredViewAsType(source, R.id.mob_card_number_EdtTxt, "field 'mobileOrCardNumberEdtTxt'", AppCompatEditText.class);
        target.no_internet_view = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'no_internet_view'", LinearLayout.class);
        target.progressBar_Lay = Utils.findRequiredViewAsType(source, R.id.progressBar_Lay, "field 'progressBar_Lay'", RelativeLayout.class);
        // The retry button gets a click handler but no field on the fragment; the lookup throws if
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetry'");
        view7f0a0412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performRetry();
            }
        });
    }

    @Override
    public void unbind() {
        FavouritesFragment target = this.target;
        // A second call finds `target` null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainRecycler = null;
        target.no_cards_items_Lay = null;
        target.contentLayout = null;
        target.mobileOrCardNumberEdtTxt = null;
        target.no_internet_view = null;
        target.progressBar_Lay = null;

        view7f0a0412.setOnClickListener(null);
        view7f0a0412 = null;
    }
}
