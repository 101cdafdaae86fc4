/*
 * Attaches the order fragment's navigation bar and WebView to required views in the source view,
 * and nulls both fields on unbind. A missing ID or a mismatched view type fails while binding.
 */
package com.bj.smartbuilding.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.LollipopFixedWebView;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class HomeOrderFragment_ViewBinding implements Unbinder {
  private HomeOrderFragment target;

  @UiThread
  public HomeOrderFragment_ViewBinding(HomeOrderFragment target, View source) {
    this.target = target;

    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", LollipopFixedWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOrderFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.mWeb = null;
  }
}
