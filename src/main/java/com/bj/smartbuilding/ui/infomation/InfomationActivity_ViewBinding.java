/*
 * Looks up the three views under the given root and assigns them to the activity's public fields,
 * then clears those fields on unbind. The one-argument constructor uses the window's decor view as
 * the root.
 */
package com.bj.smartbuilding.ui.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

/**
 * Binds the information screen's navigation bar, tabs and pager by resource id.
 */
public class InfomationActivity_ViewBinding implements Unbinder {
  public InfomationActivity target;

  @UiThread
  public InfomationActivity_ViewBinding(InfomationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfomationActivity_ViewBinding(InfomationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
    // different type.
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfomationActivity target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.mTab = null;
    target.mViewpager = null;
  }
}
