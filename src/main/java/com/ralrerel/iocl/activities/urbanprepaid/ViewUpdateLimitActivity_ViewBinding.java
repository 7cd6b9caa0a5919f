/*
 * Connects ViewUpdateLimitActivity's annotated fields to views in its layout, resolves its title
 * color, and routes save-button clicks to updateLimit. Required views throw when missing. The
 * progress bar, error field and toolbar are looked up as optional and may be left null. unbind
 * reverses all of this and may run once per binding.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class ViewUpdateLimitActivity_ViewBinding implements Unbinder {

    private ViewUpdateLimitActivity target;
    private View saveBtnView;

    public ViewUpdateLimitActivity_ViewBinding(ViewUpdateLimitActivity target) {
        // Searches the activity's decor view, so setContentView must have been called first.
        this(target, target.getWindow().getDecorView());
    }

    public ViewUpdateLimitActivity_ViewBinding(ViewUpdateLimitActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field in the message.
        target.dailyLimit_EditText = Utils.findRequiredViewAsType(source, R.id.daily_limit_edt, "field 'dailyLimit_EditText'", EditText.class);
        target.monthlyLimitEditText = Utils.findRequiredViewAsType(source, R.id.monthly_limit_edt, "field 'monthlyLimitEditText'", EditText.class);
        target.trnascationLimitEditText = Utils.findRequiredViewAsType(source, R.id.transaction_limit_edt, "field 'trnascationLimitEditText'", EditText.class);
        target.spinnerLimitType = Utils.findRequiredViewAsType(source, R.id.spinnerLimitType, "field 'spinnerLimitType'", Spinner.class);
        target.card_id = Utils.findRequiredViewAsType(source, R.id.txt_card_id, "field 'card_id'", TextView.class);
        target.txt_card_status = Utils.findRequiredViewAsType(source, R.id.txt_card_status, "field 'txt_card_status'", TextView.class);
        target.txtCurrentLimitType = Utils.findRequiredViewAsType(source, R.id.txtCurrentLimitType, "field 'txtCurrentLimitType'", TextView.class);
        target.ccms_limit_edt = Utils.findRequiredViewAsType(source, R.id.ccms_limit_edt, "field 'ccms_limit_edt'", EditText.class);
        // Optional lookups return null instead of throwing, so these fields can be null in layouts
        // without these ids.
        target.progressBar = Utils.findOptionalViewAsType(source, R.id.cat_progressBar, "field 'progressBar'", ProgressBar.class);
        target.errorMessageET = Utils.findOptionalViewAsType(source, R.id.error_message_ET, "field 'errorMessageET'", EditText.class);
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The save button is kept in a field so unbind can later remove its click listener.
        View saveBtnView =
                Utils.findRequiredView(source, R.id.save_btn, "method 'updateLimit'");
        this.saveBtnView = saveBtnView;
        // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
        // double tap does not call updateLimit twice.
        saveBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateLimit();
            }
        });

        Context context = source.getContext();
        // Only this color is bound here; the activity's setupToolbar places it into the title's
        // font tag.
        target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);

    }

    @Override
    public void unbind() {
        ViewUpdateLimitActivity target = this.target;
        // target is nulled below, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dailyLimit_EditText = null;
        target.monthlyLimitEditText = null;
        target.trnascationLimitEditText = null;
        target.spinnerLimitType = null;
        target.card_id = null;
        target.txt_card_status = null;
        target.txtCurrentLimitType = null;
        target.ccms_limit_edt = null;
        target.progressBar = null;
        target.errorMessageET = null;
        target.toolbar = null;

        // Removing the listener drops the button's reference to this binding and, through it, to
        // the activity.
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
    }
}
