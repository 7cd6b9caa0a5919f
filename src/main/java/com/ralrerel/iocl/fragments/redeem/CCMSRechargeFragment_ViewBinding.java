/*
 * Connects CCMSRechargeFragment to its inflated layout: the constructor looks up each bound view
 * by id, stores it in the fragment's fields, and attaches click listeners that call
 * submitLoyaltyRedeemRequest, regenerateOTP and redeem. It keeps the three button views so unbind
 * can detach their listeners and clear every field it set; unbind may run only once.
 */
package com.ralrerel.iocl.fragments.redeem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class CCMSRechargeFragment_ViewBinding implements Unbinder {
  private CCMSRechargeFragment target;

  private View sumitBtnView;

  private View regenrateOTPBtnView;

  private View redeemBtnView;

  public CCMSRechargeFragment_ViewBinding(final CCMSRechargeFragment target, View source) {
    this.target = target;

    View view;
    // pointBalTV is the one optional lookup and may leave the field null; every other view is
    // required, and a missing one makes its lookup fail.
    target.mPointBalTV = Utils.findOptionalViewAsType(source, R.id.pointBalTV, "field 'mPointBalTV'", TextView.class);
    target.pointsToRedeemET = Utils.findRequiredViewAsType(source, R.id.pointsToRedeemET, "field 'pointsToRedeemET'", AppCompatEditText.class);
    target.mCcmcBalanceLL = Utils.findRequiredViewAsType(source, R.id.ccmcBalanceLL, "field 'mCcmcBalanceLL'", LinearLayout.class);
    target.mOTPLL = Utils.findRequiredViewAsType(source, R.id.OTPLL, "field 'mOTPLL'", LinearLayout.class);
    target.mOtpET = Utils.findRequiredViewAsType(source, R.id.otpET, "field 'mOtpET'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.sumitBtn, "method 'submitLoyaltyRedeemRequest'");
    sumitBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which limits
    // double submissions of the same request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitLoyaltyRedeemRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.regenrateOTPBtn, "method 'regenerateOTP'");
    regenrateOTPBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.regenerateOTP();
      }
    });
    view = Utils.findRequiredView(source, R.id.redeemBtn, "method 'redeem'");
    redeemBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.redeem();
      }
    });
  }

  @Override
  public void unbind() {
    CCMSRechargeFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPointBalTV = null;
    target.pointsToRedeemET = null;
    target.mCcmcBalanceLL = null;
    target.mOTPLL = null;
    target.mOtpET = null;

    sumitBtnView.setOnClickListener(null);
    sumitBtnView = null;
    regenrateOTPBtnView.setOnClickListener(null);
    regenrateOTPBtnView = null;
    redeemBtnView.setOnClickListener(null);
    redeemBtnView = null;
  }
}
