/*
 * Connects AddFuelFragment's fifteen annotated fields to its layout: the preset button, the
 * product list, the parking and preset-by radio groups, the amount and quantity inputs with their
 * containers, and the value labels. The preset button's clicks go to doCCMSAuthRequest. unbind
 * nulls all fifteen fields and detaches that listener, and calling it twice throws.
 */
package com.ralrerel.iocl.fragments.urbanprepaid;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrerel.iocl.R;

public class AddFuelFragment_ViewBinding implements Unbinder {
  private AddFuelFragment target;

  /**
   * Holds the preset button so unbind can clear its click listener.
   */
  private View view7f0a00bf;

  public AddFuelFragment_ViewBinding(AddFuelFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method; castView then checks that the view
    // really is a Button.
    view = Utils.findRequiredView(source, R.id.btnPreset, "field 'btnPreset' and method 'doCCMSAuthRequest'");
    target.btnPreset = Utils.castView(view, R.id.btnPreset, "field 'btnPreset'", Button.class);
    view7f0a00bf = view;
    // Taps are debounced, so a quick double tap calls doCCMSAuthRequest once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCCMSAuthRequest();
      }
    });
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    target.rgParkingOpt = Utils.findRequiredViewAsType(source, R.id.rgParkingOpt, "field 'rgParkingOpt'", RadioGroup.class);
    target.rgPresetBy = Utils.findRequiredViewAsType(source, R.id.rgPresetBy, "field 'rgPresetBy'", RadioGroup.class);
    target.rb_amount = Utils.findRequiredViewAsType(source, R.id.rb_amount, "field 'rb_amount'", RadioButton.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", AppCompatEditText.class);
    target.linearLayoutAmount = Utils.findRequiredViewAsType(source, R.id.linearLayoutAmount, "field 'linearLayoutAmount'", LinearLayout.class);
    target.txtInputAmount = Utils.findRequiredViewAsType(source, R.id.txtInputAmount, "field 'txtInputAmount'", TextInputLayout.class);
    // The field TILQtyl is bound to the id TILQty; the two names differ, so a rename on either
    // side must be matched here.
    target.TILQtyl = Utils.findRequiredViewAsType(source, R.id.TILQty, "field 'TILQtyl'", TextInputLayout.class);
    target.linLQty = Utils.findRequiredViewAsType(source, R.id.linLQty, "field 'linLQty'", LinearLayout.class);
    // No type is given, so lineLQty is a plain View, bound to the id lineQty.
    target.lineLQty = Utils.findRequiredView(source, R.id.lineQty, "field 'lineLQty'");
    target.txtRspValue = Utils.findRequiredViewAsType(source, R.id.txtRspValue, "field 'txtRspValue'", TextView.class);
    target.txtQuantiy = Utils.findRequiredViewAsType(source, R.id.txtQuantiy, "field 'txtQuantiy'", TextView.class);
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txtQty, "field 'txtQty'", AppCompatEditText.class);
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtTotalAmount, "field 'txtTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    AddFuelFragment target = this.target;
    // The target is cleared on the first call, so a second call fails here instead of touching
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPreset = null;
    target.rvProduct = null;
    target.rgParkingOpt = null;
    target.rgPresetBy = null;
    target.rb_amount = null;
    target.txtAmount = null;
    target.linearLayoutAmount = null;
    target.txtInputAmount = null;
    target.TILQtyl = null;
    target.linLQty = null;
    target.lineLQty = null;
    target.txtRspValue = null;
    target.txtQuantiy = null;
    target.txtQty = null;
    target.txtTotalAmount = null;

    // Detaching the listener drops the button's reference to the fragment.
    view7f0a00bf.setOnClickListener(null);
    view7f0a00bf = null;
  }
}
