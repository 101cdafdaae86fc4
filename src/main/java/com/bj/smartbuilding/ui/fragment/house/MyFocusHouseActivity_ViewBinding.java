/*
 * Connects MyFocusHouseActivity's navigation bar, tab layout and pager to its fields, with no
 * listeners. Each lookup throws if the id is absent or the view has the wrong type. unbind clears
 * the fields once, and a second call throws.
 */
package com.bj.smartbuilding.ui.fragment.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class MyFocusHouseActivity_ViewBinding implements Unbinder {
  public MyFocusHouseActivity target;

  @UiThread
  public MyFocusHouseActivity_ViewBinding(MyFocusHouseActivity target) {
    // The decor-view search requires the content view to be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFocusHouseActivity_ViewBinding(MyFocusHouseActivity target, View source) {
    this.target = target;

    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFocusHouseActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.mTablayout = null;
    target.mViewpager = null;
  }
}
