/*
 * Binds NeighborLoveActivity's tab strip, pager and navigation bar fields by id, and releases them
 * again. By default the views are looked up in the window's decor view. unbind works only once and
 * throws IllegalStateException when called again.
 */
package com.bj.smartbuilding.ui.neighbor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class NeighborLoveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  public NeighborLoveActivity target;

  @UiThread
  public NeighborLoveActivity_ViewBinding(NeighborLoveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighborLoveActivity_ViewBinding(NeighborLoveActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup fail during binding.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighborLoveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.mNavigationBar = null;
  }
}
