/*
 * Connects a ModifyLimitFragment to its inflated layout. The constructor looks up fourteen views
 * by id, stores them in the fragment's fields, and attaches click listeners to four views that
 * call the fragment's save, retry, CCMS-limit dialog and like/dislike methods. Those four views
 * are also kept in this object's own fields so that unbind can detach their listeners. unbind then
 * nulls every field it set, and it may run only once per binding.
 */
package com.ralrerel.iocl.fragments.viewmodifylimit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class ModifyLimitFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ModifyLimitFragment target;

  /**
   * Each of the four view fields below holds one view that gets a click listener in the
   * constructor. They are kept only so unbind can remove those listeners.
   */
  private View view7f0a0439;

  private View view7f0a0412;

  private View view7f0a00e7;

  private View view7f0a0258;

  /**
   * source is the root view searched for each id. Every lookup is required, so a missing view or
   * one of the wrong class throws during construction, and the quoted field or method description
   * is included in the exception message.
   */
  public ModifyLimitFragment_ViewBinding(final ModifyLimitFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar_Lay = Utils.findRequiredViewAsType(source, R.id.progressBar_Lay, "field 'progressBar_Lay'", RelativeLayout.class);
    target.disLikedImageView = Utils.findRequiredViewAsType(source, R.id.disLiked, "field 'disLikedImageView'", ImageView.class);
    target.likedImageView = Utils.findRequiredViewAsType(source, R.id.liked, "field 'likedImageView'", ImageView.class);
    target.vehicle_number_txt = Utils.findRequiredViewAsType(source, R.id.vehicle_number_txt, "field 'vehicle_number_txt'", TextView.class);
    target.card_pan_number_txt = Utils.findRequiredViewAsType(source, R.id.card_pan_number_txt, "field 'card_pan_number_txt'", TextView.class);
    target.ccms_limit_type_txt = Utils.findRequiredViewAsType(source, R.id.ccms_limit_type_txt, "field 'ccms_limit_type_txt'", TextView.class);
    target.ccms_limit_edt = Utils.findRequiredViewAsType(source, R.id.ccms_limit_edt, "field 'ccms_limit_edt'", EditText.class);
    target.daily_limit_edt = Utils.findRequiredViewAsType(source, R.id.daily_limit_edt, "field 'daily_limit_edt'", EditText.class);
    target.monthly_limit_edt = Utils.findRequiredViewAsType(source, R.id.monthly_limit_edt, "field 'monthly_limit_edt'", EditText.class);
    target.transaction_limit_edt = Utils.findRequiredViewAsType(source, R.id.transaction_limit_edt, "field 'transaction_limit_edt'", EditText.class);
    target.no_internet_view = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'no_internet_view'", LinearLayout.class);
    target.error_details_text = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'error_details_text'", TextView.class);
    // The save button needs both a field and a click handler. It is found once as a plain View,
    // cast for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'performSaveModifiedLimitAction'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", AppCompatButton.class);
    view7f0a0439 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on save is
    // handled as a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performSaveModifiedLimitAction();
      }
    });
    // The retry, CCMS limit layout and like/dislike views only trigger methods, so no fragment
    // field receives them.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetryAction'");
    view7f0a0412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performRetryAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.ccms_limit_lay, "method 'performCCMS_Limit_Dialog'");
    view7f0a00e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performCCMS_Limit_Dialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.like_dislike_layout, "method 'performLikeDislikeAction'");
    view7f0a0258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performLikeDislikeAction();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and cleared before any view is touched. A second unbind call therefore throws
    // IllegalStateException instead of failing partway through.
    ModifyLimitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to this view hierarchy, while the
    // fragment object itself can live on.
    target.mSwipeRefreshLayout = null;
    target.progressBar_Lay = null;
    target.disLikedImageView = null;
    target.likedImageView = null;
    target.vehicle_number_txt = null;
    target.card_pan_number_txt = null;
    target.ccms_limit_type_txt = null;
    target.ccms_limit_edt = null;
    target.daily_limit_edt = null;
    target.monthly_limit_edt = null;
    target.transaction_limit_edt = null;
    target.no_internet_view = null;
    target.error_details_text = null;
    target.saveBtn = null;

    // Each anonymous listener captures the fragment. Clearing it breaks the reference from the
    // view back to the fragment.
    view7f0a0439.setOnClickListener(null);
    view7f0a0439 = null;
    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
    view7f0a00e7.setOnClickListener(null);
    view7f0a00e7 = null;
    view7f0a0258.setOnClickListener(null);
    view7f0a0258 = null;
  }
}
