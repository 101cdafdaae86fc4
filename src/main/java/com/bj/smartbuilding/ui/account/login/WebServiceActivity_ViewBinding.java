/*
 * Binds WebServiceActivity's annotated view fields to views found by id, under either the window's
 * decor view or a given root view. The binding clears those fields again on unbind. Each lookup is
 * required, so a missing id or wrong view type throws while binding rather than later.
 */
package com.bj.smartbuilding.ui.account.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class WebServiceActivity_ViewBinding implements Unbinder {
  public WebServiceActivity target;

  @UiThread
  public WebServiceActivity_ViewBinding(WebServiceActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebServiceActivity_ViewBinding(WebServiceActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mWebViewLoadFail = Utils.findRequiredViewAsType(source, R.id.web_view_load_fail, "field 'mWebViewLoadFail'", TextView.class);
    target.mWebViewProgressbar = Utils.findRequiredViewAsType(source, R.id.web_view_progressbar, "field 'mWebViewProgressbar'", ProgressBar.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mWebViewRoot = Utils.findRequiredViewAsType(source, R.id.web_view_root, "field 'mWebViewRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebServiceActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, activity code that reads these fields sees null.
    target.mWebView = null;
    target.mWebViewLoadFail = null;
    target.mWebViewProgressbar = null;
    target.mNavigationBar = null;
    target.mWebViewRoot = null;
  }
}
