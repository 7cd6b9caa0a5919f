package com.ralrerel.iocl.activities.cards;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

/**
 * Binds the web view, the progress and content layouts, and the two close controls of
 * DoAndDontActivity.
 */
public class DoAndDontActivity_ViewBinding implements Unbinder {
  private DoAndDontActivity target;

  private View view7f0a0108;

  private View view7f0a0109;

  /**
   * Uses the window's decor view as the search root for every binding.
   */
  public DoAndDontActivity_ViewBinding(DoAndDontActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoAndDontActivity_ViewBinding(final DoAndDontActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar_Lay = Utils.findRequiredViewAsType(source, R.id.progressBar_Lay, "field 'progressBar_Lay'", RelativeLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'actionOnClose'");
    // The click view is kept in a field so that unbind can detach its listener.
    view7f0a0108 = view;
    // Debounced, so repeat taps that arrive before the first is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionOnClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImg, "method 'actionOnCloseImage'");
    view7f0a0109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionOnCloseImage();
      }
    });
  }

  /**
   * Throws if called twice. Listeners are removed before the view fields are cleared, so the views
   * stop holding the activity.
   */
  @Override
  public void unbind() {
    DoAndDontActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.progressBar_Lay = null;
    target.contentLayout = null;

    view7f0a0108.setOnClickListener(null);
    view7f0a0108 = null;
    view7f0a0109.setOnClickListener(null);
    view7f0a0109 = null;
  }
}
