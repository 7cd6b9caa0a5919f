/*
 * Connects RechargeFragment to its inflated layout: it looks up each required view by id, casts it
 * to the field's type, and assigns it to the fragment. The continue button and the three
 * quick-amount views also get click listeners that call the matching fragment methods. Those four
 * views are kept in fields so that unbind can detach their listeners. unbind clears every bound
 * field and may be called only once.
 */
package com.ralrerel.iocl.fragments.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrerel.iocl.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been released.
   */
  private RechargeFragment target;

  /**
   * This and the next three fields hold the four views that got click listeners, so unbind can
   * remove them.
   */
  private View view7f0a0128;

  private View view7f0a01c8;

  private View view7f0a0451;

  private View view7f0a04e9;

  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.continueBtn, "field 'continueBtn' and method 'proceedToRecharge'");
    target.continueBtn = Utils.castView(view, R.id.continueBtn, "field 'continueBtn'", Button.class);
    view7f0a0128 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, which
    // limits double submissions of proceedToRecharge.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedToRecharge();
      }
    });
    // Views without click handlers are found and cast in one step.
    target.mCurrentBalanceTV = Utils.findRequiredViewAsType(source, R.id.currentBalanceTV, "field 'mCurrentBalanceTV'", TextView.class);
    target.cat_progressBar = Utils.findRequiredViewAsType(source, R.id.cat_progressBar, "field 'cat_progressBar'", ProgressBar.class);
    target.mAmounTextInput = Utils.findRequiredViewAsType(source, R.id.amounTextInput, "field 'mAmounTextInput'", TextInputLayout.class);
    target.mAmountET = Utils.findRequiredViewAsType(source, R.id.amountET, "field 'mAmountET'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.firstAmount, "field 'mFirstAmount' and method 'addFirstAmount'");
    target.mFirstAmount = Utils.castView(view, R.id.firstAmount, "field 'mFirstAmount'", TextView.class);
    view7f0a01c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFirstAmount();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondAmount, "field 'mSecondAmount' and method 'addSecondAmount'");
    target.mSecondAmount = Utils.castView(view, R.id.secondAmount, "field 'mSecondAmount'", TextView.class);
    view7f0a0451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSecondAmount();
      }
    });
    view = Utils.findRequiredView(source, R.id.thirdAmount, "field 'mThirdAmount' and method 'addThirdAmount'");
    target.mThirdAmount = Utils.castView(view, R.id.thirdAmount, "field 'mThirdAmount'", TextView.class);
    view7f0a04e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addThirdAmount();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after the layout is torn down.
    target.continueBtn = null;
    target.mCurrentBalanceTV = null;
    target.cat_progressBar = null;
    target.mAmounTextInput = null;
    target.mAmountET = null;
    target.mFirstAmount = null;
    target.mSecondAmount = null;
    target.mThirdAmount = null;

    // Removing the listeners drops their references to the fragment.
    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;
    view7f0a01c8.setOnClickListener(null);
    view7f0a01c8 = null;
    view7f0a0451.setOnClickListener(null);
    view7f0a0451 = null;
    view7f0a04e9.setOnClickListener(null);
    view7f0a04e9 = null;
  }
}
