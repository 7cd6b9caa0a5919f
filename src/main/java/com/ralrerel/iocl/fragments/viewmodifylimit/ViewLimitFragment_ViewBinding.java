/*
 * Binds a ViewLimitFragment's view fields and click handlers to views inside a source view, and
 * releases them again. The constructor looks up sixteen required views by resource id and assigns
 * each to a fragment field. It then gives four clickable views debouncing listeners that call
 * fragment methods, keeping each of those views in a field so that unbind can detach its listener.
 * After construction, unbind may run only once, because a second call throws
 * IllegalStateException.
 */
package com.ralrerel.iocl.fragments.viewmodifylimit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class ViewLimitFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the fragment's fields; it is set to null once unbind has run,
   * which marks the binding as cleared.
   */
  private ViewLimitFragment target;

  /**
   * The retry button, kept so that unbind can remove the listener that calls performRetry.
   */
  private View view7f0a0412;

  /**
   * The like/dislike layout, kept so that unbind can detach its click listener.
   */
  private View view7f0a0258;

  /**
   * The CCMS limit type layout, kept so that unbind can detach its click listener.
   */
  private View view7f0a00e8;

  /**
   * The CCMS limit amount layout, kept so that unbind can detach its click listener.
   */
  private View view7f0a00e3;

  public ViewLimitFragment_ViewBinding(final ViewLimitFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails instead of returning null when the id is missing or the view
    // has another type; the quoted string names the field in that error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar_Lay = Utils.findRequiredViewAsType(source, R.id.progressBar_Lay, "field 'progressBar_Lay'", RelativeLayout.class);
    target.disLikedImageView = Utils.findRequiredViewAsType(source, R.id.disLiked, "field 'disLikedImageView'", ImageView.class);
    target.likedImageView = Utils.findRequiredViewAsType(source, R.id.liked, "field 'likedImageView'", ImageView.class);
    target.vehicle_number_txt = Utils.findRequiredViewAsType(source, R.id.vehicle_number_txt, "field 'vehicle_number_txt'", TextView.class);
    target.card_pan_number_txt = Utils.findRequiredViewAsType(source, R.id.card_pan_number_txt, "field 'card_pan_number_txt'", TextView.class);
    target.transaction_limit_txt = Utils.findRequiredViewAsType(source, R.id.transaction_limit_txt, "field 'transaction_limit_txt'", TextView.class);
    target.daily_limit_txt = Utils.findRequiredViewAsType(source, R.id.daily_limit_txt, "field 'daily_limit_txt'", TextView.class);
    target.monthly_limit_txt = Utils.findRequiredViewAsType(source, R.id.monthly_limit_txt, "field 'monthly_limit_txt'", TextView.class);
    target.ccms_limit_type_txt = Utils.findRequiredViewAsType(source, R.id.ccms_limit_type_txt, "field 'ccms_limit_type_txt'", TextView.class);
    target.ccms_limit_amount_txt = Utils.findRequiredViewAsType(source, R.id.ccms_limit_amount_txt, "field 'ccms_limit_amount_txt'", TextView.class);
    target.daily_credit_limit_txt = Utils.findRequiredViewAsType(source, R.id.daily_credit_limit_txt, "field 'daily_credit_limit_txt'", TextView.class);
    target.ccms_limit_balance_txt = Utils.findRequiredViewAsType(source, R.id.ccms_limit_balance_txt, "field 'ccms_limit_balance_txt'", TextView.class);
    target.monthly_limit_balance_txt = Utils.findRequiredViewAsType(source, R.id.monthly_limit_balance_txt, "field 'monthly_limit_balance_txt'", TextView.class);
    target.no_internet_view = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'no_internet_view'", LinearLayout.class);
    target.error_details_text = Utils.findRequiredViewAsType(source, R.id.error_details_text, "field 'error_details_text'", TextView.class);
    // Here the description names the handler method, so a missing retry view is reported against
    // performRetry.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'performRetry'");
    view7f0a0412 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.performRetry();
      }
    });
    // The whole like/dislike layout is the click target, not the separate liked and disLiked
    // images bound above.
    view = Utils.findRequiredView(source, R.id.like_dislike_layout, "method 'performLikeDislikeAction'");
    view7f0a0258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.performLikeDislikeAction();
      }
    });
    // Tapping either the limit type row or the limit amount row below opens a modify action,
    // through two different fragment methods.
    view = Utils.findRequiredView(source, R.id.ccms_limit_type_lay, "method 'performModifyLimitFragment'");
    view7f0a00e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.performModifyLimitFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ccms_limit_amount_lay, "method 'performModifyLimitFragmentAmount'");
    view7f0a00e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.performModifyLimitFragmentAmount();
      }
    });
  }

  @Override
  public void unbind() {
    ViewLimitFragment target = this.target;
    // A second unbind fails loudly here instead of calling setOnClickListener on view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding counts as cleared even while the fragment's
    // fields are being reset.
    this.target = null;

    // Nulling every bound field leaves the fragment holding no references to the views once its
    // view is gone.
    target.mSwipeRefreshLayout = null;
    target.progressBar_Lay = null;
    target.disLikedImageView = null;
    target.likedImageView = null;
    target.vehicle_number_txt = null;
    target.card_pan_number_txt = null;
    target.transaction_limit_txt = null;
    target.daily_limit_txt = null;
    target.monthly_limit_txt = null;
    target.ccms_limit_type_txt = null;
    target.ccms_limit_amount_txt = null;
    target.daily_credit_limit_txt = null;
    target.ccms_limit_balance_txt = null;
    target.monthly_limit_balance_txt = null;
    target.no_internet_view = null;
    target.error_details_text = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from the
    // views back to the fragment.
    view7f0a0412.setOnClickListener(null);
    view7f0a0412 = null;
    view7f0a0258.setOnClickListener(null);
    view7f0a0258 = null;
    view7f0a00e8.setOnClickListener(null);
    view7f0a00e8 = null;
    view7f0a00e3.setOnClickListener(null);
    view7f0a00e3 = null;
  }
}
