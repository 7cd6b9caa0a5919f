/*
 * Binds FormFactorFragment's layout views to its fields and sends clicks on seven views to its
 * handler methods, using ButterKnife's helpers. The constructor looks up each required view in the
 * given source view, casts it to the field's widget type and stores it on the fragment. It also
 * attaches a debounced click listener to each clickable view. Those clickable views are kept in
 * this object's own fields so that unbind can detach them later. unbind releases everything and
 * may run only once: it nulls the fragment's bound fields, removes the listeners and drops the
 * fragment reference, and a second call throws.
 */
package com.ralrerel.iocl.fragments.cards;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

/**
 * Holds the fragment being bound and the clickable views, so that unbind can still reach them
 * after the constructor has returned.
 */
public class FormFactorFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings have already
   * been released.
   */
  private FormFactorFragment target;

  /**
   * This and the following View fields keep a clickable view only so that unbind can remove its
   * listener and let go of it.
   */
  private View resetpinTextView;

  private View termConditionView;

  private View retryButtonView;

  private View saveBtnView;

  private View transactionTypeLayView;

  private View likeDislikeLayoutView;

  private View validityLayView;

  /**
   * source must contain every id listed below. findRequiredViewAsType throws
   * IllegalStateException, using the quoted description, when a view is missing or has a different
   * type. So removing or retyping one of these views in the layout fails here, at binding time,
   * rather than later.
   */
  public FormFactorFragment_ViewBinding(final FormFactorFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which has to be kept as a plain View before its listener is
    // attached.
    View view;
    target.vehicle_number_txt = Utils.findRequiredViewAsType(source, R.id.vehicle_number_txt, "field 'vehicle_number_txt'", TextView.class);
    target.card_pan_number_txt = Utils.findRequiredViewAsType(source, R.id.card_pan_number_txt, "field 'card_pan_number_txt'", TextView.class);
    target.disLikedImageView = Utils.findRequiredViewAsType(source, R.id.disLiked, "field 'disLikedImageView'", ImageView.class);
    target.likedImageView = Utils.findRequiredViewAsType(source, R.id.liked, "field 'likedImageView'", ImageView.class);
    target.error_details_text = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'error_details_text'", TextView.class);
    target.text_transaction_type = Utils.findRequiredViewAsType(source, R.id.text_transaction_type, "field 'text_transaction_type'", TextView.class);
    target.mobileNumberTxt = Utils.findRequiredViewAsType(source, R.id.text_mobile_no, "field 'mobileNumberTxt'", EditText.class);
    target.text_validity_days = Utils.findRequiredViewAsType(source, R.id.text_validity_days, "field 'text_validity_days'", TextView.class);
    target.checkBox_enable_sms_alert = Utils.findRequiredViewAsType(source, R.id.checkBox_enable_sms_alert, "field 'checkBox_enable_sms_alert'", CheckBox.class);
    target.progressBar_Lay = Utils.findRequiredViewAsType(source, R.id.progressBar_Lay, "field 'progressBar_Lay'", RelativeLayout.class);
    target.no_internet_view = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'no_internet_view'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ScrollView.class);
    target.mobileNumberLL = Utils.findRequiredViewAsType(source, R.id.mobileNumberLL, "field 'mobileNumberLL'", LinearLayout.class);
    target.validLL = Utils.findRequiredViewAsType(source, R.id.validLL, "field 'validLL'", LinearLayout.class);
    target.resetpinLL = Utils.findRequiredViewAsType(source, R.id.resetpinLL, "field 'resetpinLL'", LinearLayout.class);
    // resetpinText is both a field and a click target. It is found once as a View, cast to
    // TextView for the field, and also kept as a View for unbind. The description names both uses
    // so that a failure message shows both.
    view = Utils.findRequiredView(source, R.id.resetpinText, "field 'resetpinText' and method 'SetVirtualPINPerform'");
    target.resetpinText = Utils.castView(view, R.id.resetpinText, "field 'resetpinText'", TextView.class);
    resetpinTextView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not call SetVirtualPINPerform twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SetVirtualPINPerform();
      }
    });
    target.rfid_lay = Utils.findRequiredViewAsType(source, R.id.rfid_lay, "field 'rfid_lay'", LinearLayout.class);
    target.enter_new_pin_LL = Utils.findRequiredViewAsType(source, R.id.enter_new_pin_LL, "field 'enter_new_pin_LL'", LinearLayout.class);
    target.enter_confirm_new_pin_LL = Utils.findRequiredViewAsType(source, R.id.enter_confirm_new_pin_LL, "field 'enter_confirm_new_pin_LL'", LinearLayout.class);
    target.rfidTxt = Utils.findRequiredViewAsType(source, R.id.rfidTxt, "field 'rfidTxt'", TextView.class);
    target.enter_new_pin_editext = Utils.findRequiredViewAsType(source, R.id.enter_new_pin_editext, "field 'enter_new_pin_editext'", EditText.class);
    target.enter_confirm_new_pin_editext = Utils.findRequiredViewAsType(source, R.id.enter_confirm_new_pin_editext, "field 'enter_confirm_new_pin_editext'", EditText.class);
    // The remaining clickable views have no field on the fragment; they are looked up only so that
    // a handler can be attached.
    view = Utils.findRequiredView(source, R.id.term_condition, "method 'performTermAndCondition'");
    termConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performTermAndCondition();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetry'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performRetry();
      }
    });
    // A tap on the save button calls performAddVirtualCard on the fragment, with the same
    // debouncing as the other views.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'performAddVirtualCard'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performAddVirtualCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.transaction_type_lay, "method 'performCCMS_Limit_Dialog'");
    transactionTypeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performCCMS_Limit_Dialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.like_dislike_layout, "method 'performLikeDislikeAction'");
    likeDislikeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performLikeDislikeAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.validity_lay, "method 'displayCalender'");
    validityLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayCalender();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the field assignments
    // below still reach the fragment.
    FormFactorFragment target = this.target;
    // A second call fails here instead of working on an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, fragment code that reads any of these view fields gets null. Any use of
    // them must therefore happen before unbind.
    target.vehicle_number_txt = null;
    target.card_pan_number_txt = null;
    target.disLikedImageView = null;
    target.likedImageView = null;
    target.error_details_text = null;
    target.text_transaction_type = null;
    target.mobileNumberTxt = null;
    target.text_validity_days = null;
    target.checkBox_enable_sms_alert = null;
    target.progressBar_Lay = null;
    target.no_internet_view = null;
    target.contentLayout = null;
    target.mobileNumberLL = null;
    target.validLL = null;
    target.resetpinLL = null;
    target.resetpinText = null;
    target.rfid_lay = null;
    target.enter_new_pin_LL = null;
    target.enter_confirm_new_pin_LL = null;
    target.rfidTxt = null;
    target.enter_new_pin_editext = null;
    target.enter_confirm_new_pin_editext = null;

    // Each listener is removed before its view is dropped. Every anonymous listener captures the
    // fragment through target, so a view still holding one would keep the fragment reachable.
    resetpinTextView.setOnClickListener(null);
    resetpinTextView = null;
    termConditionView.setOnClickListener(null);
    termConditionView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    transactionTypeLayView.setOnClickListener(null);
    transactionTypeLayView = null;
    likeDislikeLayoutView.setOnClickListener(null);
    likeDislikeLayoutView = null;
    validityLayView.setOnClickListener(null);
    validityLayView = null;
  }
}
