/*
 * Connects SearchTransactionFragment to its layout. The constructor looks up each annotated view
 * by id in the root view and stores it in the matching fragment field. It also attaches click
 * listeners that forward taps to the fragment's handler methods. unbind reverses this by nulling
 * the fragment's view fields and detaching each listener, and it may be called only once.
 */
package com.ralrerel.iocl.fragments.transactions;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

/**
 * Keeps the fragment and each clickable view, so that unbind can later detach the listeners it
 * attached.
 */
public class SearchTransactionFragment_ViewBinding implements Unbinder {
  private SearchTransactionFragment target;

  private View view7f0a0502;

  private View view7f0a0445;

  private View view7f0a0143;

  private View view7f0a0066;

  private View view7f0a0412;

  @UiThread
  public SearchTransactionFragment_ViewBinding(final SearchTransactionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong view type. The quoted text names
    // the field in that error.
    target.mInputTextLL = Utils.findRequiredViewAsType(source, R.id.inputTextLL, "field 'mInputTextLL'", LinearLayout.class);
    target.mPlusIV = Utils.findRequiredViewAsType(source, R.id.plusIV, "field 'mPlusIV'", ImageView.class);
    target.vehicleAndCardPANET = Utils.findRequiredViewAsType(source, R.id.autoComplete_field_edt, "field 'vehicleAndCardPANET'", AutoCompleteTextView.class);
    target.mTransactionTypeTV = Utils.findRequiredViewAsType(source, R.id.transactionTypeTV, "field 'mTransactionTypeTV'", TextView.class);
    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'mDateTV'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.no_internet_view = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'no_internet_view'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // Each clickable view gets a debouncing listener, so rapid repeated taps on one of these views
    // reach the fragment handler only once.
    view = Utils.findRequiredView(source, R.id.transactionTypeLL, "method 'displayCCMSTransactionType'");
    view7f0a0502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayCCMSTransactionType();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'performSearchTransaction'");
    view7f0a0445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performSearchTransaction();
      }
    });
    view = Utils.findRequiredView(source, R.id.dateLL, "method 'displayCalender'");
    view7f0a0143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayCalender();
      }
    });
    view = Utils.findRequiredView(source, R.id.addVehicleRL, "method 'addRemoveInputField'");
    view7f0a0066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRemoveInputField();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'clickRetryLL'");
    view7f0a0412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRetryLL();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTransactionFragment target = this.target;
    // A second call finds target already null and throws, because the bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds the old view hierarchy after
    // unbinding.
    target.mInputTextLL = null;
    target.mPlusIV = null;
    target.vehicleAndCardPANET = null;
    target.mTransactionTypeTV = null;
    target.mDateTV = null;
    target.progressBar = null;
    target.contentLayout = null;
    target.no_internet_view = null;
    target.mRecyclerview = null;

    // Removing each listener drops the references its callback holds to the fragment.
    view7f0a0502.setOnClickListener(null);
    view7f0a0502 = null;
    view7f0a0445.setOnClickListener(null);
    view7f0a0445 = null;
    view7f0a0143.setOnClickListener(null);
    view7f0a0143 = null;
    view7f0a0066.setOnClickListener(null);
    view7f0a0066 = null;
    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
  }
}
