/*
 * Binds seven view fields of MyNeighbourHoodActivity from a root view and clears them again. The
 * one-argument constructor uses the activity's decor view as that root. Each lookup fails with a
 * message naming the field if the id is absent or the view has the wrong type. unbind clears the
 * activity reference before nulling the fields, so a second call throws.
 */
package com.bj.smartbuilding.ui.fragment.neighbour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.bj.smartbuilding.ui.weight.RoundCircleImageView;

public class MyNeighbourHoodActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the bound fields; it is null after unbind.
   */
  public MyNeighbourHoodActivity activity;

  @UiThread
  public MyNeighbourHoodActivity_ViewBinding(MyNeighbourHoodActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyNeighbourHoodActivity_ViewBinding(MyNeighbourHoodActivity target, View source) {
    this.activity = target;

    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundCircleImageView.class);
    target.mTvEstateName = Utils.findRequiredViewAsType(source, R.id.tv_estate_name, "field 'mTvEstateName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNeighbourHoodActivity target = activity;
    // Guards against a second unbind, since the reference is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mNavigationBar = null;
    target.mIvHead = null;
    target.mTvEstateName = null;
    target.mTvName = null;
    target.mTvInfo = null;
    target.mTabLayout = null;
    target.mViewpager = null;
  }
}
