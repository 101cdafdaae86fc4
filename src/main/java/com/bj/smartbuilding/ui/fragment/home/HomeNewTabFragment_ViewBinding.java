/*
 * Wires three views of the home tab fragment's layout into its fields when built, and clears them
 * again on unbind, which may run only once per binding.
 */
package com.bj.smartbuilding.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.AutoLoadRecyclerView;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeNewTabFragment_ViewBinding implements Unbinder {
  public HomeNewTabFragment target;

  @UiThread
  public HomeNewTabFragment_ViewBinding(HomeNewTabFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type;
    // the quoted text names the field in that error.
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mHomeRv = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'mHomeRv'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above instead of touching the fragment
    // again.
    this.target = null;

    target.mNavigationBar = null;
    target.mRefreshLayout = null;
    target.mHomeRv = null;
  }
}
