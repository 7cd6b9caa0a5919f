/*
 * Binds WebViewActivity's web view and progress-bar container from its layout. Both are required,
 * so construction throws if either id is missing. unbind nulls both fields and may run only once.
 */
package com.ralrerel.iocl.activities.urbanprepaid;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class WebViewActivity_ViewBinding implements Unbinder {

  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mProgressBarRL = Utils.findRequiredViewAsType(source, R.id.progressBarRL, "field 'mProgressBarRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBarRL = null;
  }
}
