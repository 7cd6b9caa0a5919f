/*
 * Connects the enrollment layout to the activity. It copies views found by id into the activity's
 * fields, attaches click listeners that call the activity's handler methods, and resolves the
 * title colour. A missing required view throws, while an optional view may be left null. unbind
 * undoes all of this and can succeed only once.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrerel.iocl.R;

/**
 * Keeps the target and the three clickable views so that unbind can detach their listeners.
 */
public class EnrollCustomerActivity_ViewBinding implements Unbinder {
  private EnrollCustomerActivity target;

  private View viewTermCondition;

  private View viewActionEnrollCustomer;

  private View viewDateOfBirth;

  /**
   * Binds against the whole window content through the decor view.
   */
  public EnrollCustomerActivity_ViewBinding(EnrollCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnrollCustomerActivity_ViewBinding(final EnrollCustomerActivity target, View source) {
    this.target = target;

    View view;
    // The static birth-date field is not bound here; only its click is wired, further down.
    target.txt_date_layout = Utils.findRequiredViewAsType(source, R.id.txt_date_layout, "field 'txt_date_layout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.term_condition, "field 'term_condition' and method 'openTermsConditions'");
    target.term_condition = Utils.castView(view, R.id.term_condition, "field 'term_condition'", TextView.class);
    viewTermCondition = view;
    // The debouncing listener drops quick repeat taps before forwarding the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTermsConditions();
      }
    });
    // Fields marked @Nullable in the activity use the optional lookup and stay null if the layout
    // lacks the id.
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.cat_progressBar, "field 'progressBar'", ProgressBar.class);
    target.rg_gender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rg_gender'", RadioGroup.class);
    target.rb_male = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rb_male'", RadioButton.class);
    target.rb_female = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rb_female'", RadioButton.class);
    target.errorMessageET = Utils.findOptionalViewAsType(source, R.id.error_message_ET, "field 'errorMessageET'", EditText.class);
    target.checkBoxAgree = Utils.findOptionalViewAsType(source, R.id.checkBox, "field 'checkBoxAgree'", CheckBox.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtCustName = Utils.findOptionalViewAsType(source, R.id.edtCustName, "field 'edtCustName'", AppCompatEditText.class);
    target.postal_pin_code = Utils.findOptionalViewAsType(source, R.id.postal_pin_code, "field 'postal_pin_code'", AppCompatEditText.class);
    target.edtEmail = Utils.findOptionalViewAsType(source, R.id.edtEmail, "field 'edtEmail'", AppCompatEditText.class);
    // Only the click is bound for this button; no field keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.action_enroll_customer, "method 'moveToNextScreen'");
    viewActionEnrollCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToNextScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_of_birth, "method 'selectDateOfBirth'");
    viewDateOfBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDateOfBirth();
      }
    });
    Context context = source.getContext();
    // Resolves the colour resource into an int through ContextCompat, using the source view's
    // context.
    target.action_bar_title_color = ContextCompat.getColor(context, R.color.action_bar_title_color);
  }

  @Override
  public void unbind() {
    EnrollCustomerActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity stops holding the views.
    target.txt_date_layout = null;
    target.term_condition = null;
    target.progressBar = null;
    target.rg_gender = null;
    target.rb_male = null;
    target.rb_female = null;
    target.errorMessageET = null;
    target.checkBoxAgree = null;
    target.toolbar = null;
    target.edtCustName = null;
    target.postal_pin_code = null;
    target.edtEmail = null;

    // Removes the listeners so the views no longer reference this binding or the activity.
    viewTermCondition.setOnClickListener(null);
    viewTermCondition = null;
    viewActionEnrollCustomer.setOnClickListener(null);
    viewActionEnrollCustomer = null;
    viewDateOfBirth.setOnClickListener(null);
    viewDateOfBirth = null;
  }
}
