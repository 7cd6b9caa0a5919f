/*
 * Connects a PreLoginRecoveryActionsFragment to its inflated layout. The constructor looks up each
 * required view by id in source, stores it in the fragment's fields, and attaches click listeners
 * that forward to the fragment's checkOTP, generateOTP and reGenerateOTP methods. unbind reverses
 * all of this and can run only once, because it uses target as its "still bound" flag.
 */
package com.ralrerel.iocl.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrerel.iocl.R;

public class PreLoginRecoveryActionsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null; a null value means the bindings were
   * already cleared.
   */
  private PreLoginRecoveryActionsFragment target;

  /**
   * Only the three clickable views are kept, so unbind can detach their listeners, which hold a
   * reference to the fragment.
   */
  private View checkOTPView;
  private View generateOTPView;
  private View reGenerateOTPView;

  /**
   * Each Utils.findRequired… lookup throws if the id is absent from source or the view has the
   * wrong type, so a layout missing any of these ids fails here rather than later.
   */
  public PreLoginRecoveryActionsFragment_ViewBinding(final PreLoginRecoveryActionsFragment target,
                                                     View source) {
    this.target = target;

    View view;
    target.username_TxtInputLay = Utils.findRequiredViewAsType(source, R.id.username_TxtInputLay, "field 'username_TxtInputLay'", TextInputLayout.class);
    target.mUsernameET = Utils.findRequiredViewAsType(source, R.id.usernameET, "field 'mUsernameET'", EditText.class);
    target.mMobileNumET = Utils.findRequiredViewAsType(source, R.id.mobileNumET, "field 'mMobileNumET'", EditText.class);
    target.newUserName_Layout = Utils.findRequiredViewAsType(source, R.id.newUserName_Layout, "field 'newUserName_Layout'", LinearLayout.class);
    target.newUserNameET_TxtInputLay = Utils.findRequiredViewAsType(source, R.id.newUserNameET_TxtInputLay, "field 'newUserNameET_TxtInputLay'", TextInputLayout.class);
    target.newUserNameET = Utils.findRequiredViewAsType(source, R.id.newUserNameET, "field 'newUserNameET'", EditText.class);
    target.otpET = Utils.findRequiredViewAsType(source, R.id.otpET, "field 'otpET'", EditText.class);
    target.generateOTPLayout = Utils.findRequiredViewAsType(source, R.id.generateOTPLayout, "field 'generateOTPLayout'", LinearLayout.class);
    target.validateOTPLayout = Utils.findRequiredViewAsType(source, R.id.validateOTPLayout, "field 'validateOTPLayout'", LinearLayout.class);
    // sendOTPBtn is both a field and a click target, so it is found as a plain View, then cast for
    // the field and kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.sendOTPBtn, "field 'checkOTPButton' and method 'checkOTP'");
    target.checkOTPButton = Utils.castView(view, R.id.sendOTPBtn, "field 'checkOTPButton'", AppCompatButton.class);
    checkOTPView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls checkOTP once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkOTP();
      }
    });
    target.progressBar_Lay = Utils.findRequiredViewAsType(source, R.id.progressBar_Lay, "field 'progressBar_Lay'", RelativeLayout.class);
    target.panNum_TxtInputLay = Utils.findRequiredViewAsType(source, R.id.panNum_TxtInputLay, "field 'panNum_TxtInputLay'", TextInputLayout.class);
    target.panNoET = Utils.findRequiredViewAsType(source, R.id.panNoET, "field 'panNoET'", AppCompatEditText.class);
    target.viewPanNo = Utils.findRequiredView(source, R.id.viewPanNo, "field 'viewPanNo'");
    // generateOTPBtn and regenrateOTPBtn have no field on the fragment; only their click handlers
    // are bound.
    view = Utils.findRequiredView(source, R.id.generateOTPBtn, "method 'generateOTP'");
    generateOTPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generateOTP();
      }
    });
    view = Utils.findRequiredView(source, R.id.regenrateOTPBtn, "method 'reGenerateOTP'");
    reGenerateOTPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reGenerateOTP();
      }
    });
  }

  @Override
  public void unbind() {
    PreLoginRecoveryActionsFragment target = this.target;
    // A second unbind call throws here instead of failing on the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username_TxtInputLay = null;
    target.mUsernameET = null;
    target.mMobileNumET = null;
    target.newUserName_Layout = null;
    target.newUserNameET_TxtInputLay = null;
    target.newUserNameET = null;
    target.otpET = null;
    target.generateOTPLayout = null;
    target.validateOTPLayout = null;
    target.checkOTPButton = null;
    target.progressBar_Lay = null;
    target.panNum_TxtInputLay = null;
    target.panNoET = null;
    target.viewPanNo = null;

    // Clearing the listeners releases the anonymous classes that capture target, so the views no
    // longer reach the fragment.
    checkOTPView.setOnClickListener(null);
    checkOTPView = null;
    generateOTPView.setOnClickListener(null);
    generateOTPView = null;
    reGenerateOTPView.setOnClickListener(null);
    reGenerateOTPView = null;
  }
}
