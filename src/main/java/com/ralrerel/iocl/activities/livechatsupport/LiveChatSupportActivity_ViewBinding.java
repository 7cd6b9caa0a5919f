/*
 * Assigns LiveChatSupportActivity's web view and progress overlay fields from views under a given
 * root, and clears them on unbind. The one-argument constructor searches the window's decor view,
 * so the content view must already be set.
 */
package com.ralrerel.iocl.activities.livechatsupport;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrerel.iocl.R;

public class LiveChatSupportActivity_ViewBinding implements Unbinder {
  private LiveChatSupportActivity target;

  public LiveChatSupportActivity_ViewBinding(LiveChatSupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveChatSupportActivity_ViewBinding(LiveChatSupportActivity target, View source) {
    this.target = target;

    // Both lookups are required; a missing id or a mismatched type throws during construction.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mProgressBarRL = Utils.findRequiredViewAsType(source, R.id.progressBarRL, "field 'mProgressBarRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveChatSupportActivity target = this.target;
    // A repeated unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBarRL = null;
  }
}
