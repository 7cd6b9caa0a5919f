/*
 * Binds an AddVirtualCardsFragment's views to its fields and click handlers, and undoes that
 * binding later. The constructor looks up each view in `source` by id and stores the typed view on
 * the target. For five clickable views it attaches a listener that calls a target method. Those
 * five views are also kept in this object's own fields so `unbind` can detach their listeners.
 * `unbind` clears the target's fields and these listeners, and may run only once per binding.
 */
package com.ralrerel.iocl.fragments.cards;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class AddVirtualCardsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until `unbind`; null afterwards marks the binding as cleared.
     */
    private AddVirtualCardsFragment target;

    /**
     * The five `view…` fields exist only so `unbind` can remove the click listeners it attached.
     */
    private View view7f0a00e7;

    private View view7f0a012d;

    private View view7f0a0548;

    private View view7f0a04c4;

    private View view7f0a0412;

    public AddVirtualCardsFragment_ViewBinding(final AddVirtualCardsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from `source`; the description string
        // names both the field and the method for that error message.
        view = Utils.findRequiredView(source, R.id.ccms_limit_lay, "field 'ccms_limit_lay' and method 'performCCMS_Limit_Dialog'");
        // `ccms_limit_lay` is the only view that is both stored on the target and given a click
        // handler; castView checks that it really is a LinearLayout.
        target.ccms_limit_lay = Utils.castView(view, R.id.ccms_limit_lay, "field 'ccms_limit_lay'", LinearLayout.class);
        view7f0a00e7 = view;
        // A DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap opens the
        // limit dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performCCMS_Limit_Dialog();
            }
        });
        // These views are stored on the target without listeners; each lookup fails fast if the id
        // is absent or the view has another type.
        target.mobileNumberTxt = Utils.findRequiredViewAsType(source, R.id.text_mobile_no, "field 'mobileNumberTxt'", EditText.class);
        target.ccmsLimitAmountTxt = Utils.findRequiredViewAsType(source, R.id.text_ccms_limit_amount, "field 'ccmsLimitAmountTxt'", EditText.class);
        target.cardVirtualPinTxt = Utils.findRequiredViewAsType(source, R.id.text_card_virtual_pin, "field 'cardVirtualPinTxt'", EditText.class);
        target.cardVirtualConfirmPinTxt = Utils.findRequiredViewAsType(source, R.id.text_confirm_pin, "field 'cardVirtualConfirmPinTxt'", EditText.class);
        target.remarksTxt = Utils.findRequiredViewAsType(source, R.id.text_remarks, "field 'remarksTxt'", EditText.class);
        target.checkBoxAgree = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBoxAgree'", CheckBox.class);
        target.text_ccms_limit = Utils.findRequiredViewAsType(source, R.id.text_ccms_limit, "field 'text_ccms_limit'", TextView.class);
        target.text_validity_days = Utils.findRequiredViewAsType(source, R.id.text_validity_days, "field 'text_validity_days'", TextView.class);
        target.progressBar_Lay = Utils.findRequiredViewAsType(source, R.id.progressBar_Lay, "field 'progressBar_Lay'", RelativeLayout.class);
        target.no_internet_view = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'no_internet_view'", LinearLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ScrollView.class);
        // The terms, retry, create and validity views get click handlers only; the fragment keeps
        // no field for them.
        view = Utils.findRequiredView(source, R.id.term_condition, "method 'performTermAndCondition'");
        view7f0a04c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performTermAndCondition();
            }
        });
        view = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetry'");
        view7f0a0412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performRetry();
            }
        });
        view = Utils.findRequiredView(source, R.id.create_btn, "method 'performAddVirtualCard'");
        view7f0a012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performAddVirtualCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.validity_lay, "method 'performValidityDaysDialog'");
        view7f0a0548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performValidityDaysDialog();
            }
        });
    }

    @Override
    public void unbind() {
        AddVirtualCardsFragment target = this.target;
        // A second `unbind` finds `target` already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to views of a layout that is
        // being torn down.
        target.ccms_limit_lay = null;
        target.mobileNumberTxt = null;
        target.ccmsLimitAmountTxt = null;
        target.cardVirtualPinTxt = null;
        target.cardVirtualConfirmPinTxt = null;
        target.remarksTxt = null;
        target.checkBoxAgree = null;
        target.text_ccms_limit = null;
        target.text_validity_days = null;
        target.progressBar_Lay = null;
        target.no_internet_view = null;
        target.contentLayout = null;

        // Each listener's anonymous class refers to the fragment, so removing it keeps the views
        // from holding the fragment.
        view7f0a00e7.setOnClickListener(null);
        view7f0a00e7 = null;
        view7f0a04c4.setOnClickListener(null);
        view7f0a04c4 = null;
        view7f0a0412.setOnClickListener(null);
        view7f0a0412 = null;
        view7f0a012d.setOnClickListener(null);
        view7f0a012d = null;
        view7f0a0548.setOnClickListener(null);
        view7f0a0548 = null;
    }
}
