/*
 * Connects HouseServiceActivity's layout to its fields, and routes clicks on four tab labels and
 * the change-city label to the activity's single onViewClicked(View) handler. The constructor
 * looks up every view by id, checks its type and stores it in the activity. The five clickable
 * views are also kept here so that unbind can detach their listeners. unbind clears the activity's
 * fields and listeners, and a second call throws.
 */
package com.bj.smartbuilding.ui.fragment.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;

public class HouseServiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  public HouseServiceActivity target;

  /**
   * The tab views are kept only so that unbind can remove the listeners attached to them.
   */
  public View viewTab1;

  public View viewTab2;

  public View viewTab3;

  public View viewTab4;

  public View viewChangeCity;

  @UiThread
  public HouseServiceActivity_ViewBinding(HouseServiceActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseServiceActivity_ViewBinding(final HouseServiceActivity target, View source) {
    this.target = target;

    View view;
    target.mImageLeftBack = Utils.findRequiredViewAsType(source, R.id.image_left_back, "field 'mImageLeftBack'", ImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    // If the id is missing, ButterKnife throws, and the quoted description names the field and
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.tv_tab_1, "field 'mTvTab1' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.mTvTab1 = Utils.castView(view, R.id.tv_tab_1, "field 'mTvTab1'", TextView.class);
    viewTab1 = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler, so onViewClicked must tell the source apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_2, "field 'mTvTab2' and method 'onViewClicked'");
    target.mTvTab2 = Utils.castView(view, R.id.tv_tab_2, "field 'mTvTab2'", TextView.class);
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_3, "field 'mTvTab3' and method 'onViewClicked'");
    target.mTvTab3 = Utils.castView(view, R.id.tv_tab_3, "field 'mTvTab3'", TextView.class);
    viewTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_4, "field 'mTvTab4' and method 'onViewClicked'");
    target.mTvTab4 = Utils.castView(view, R.id.tv_tab_4, "field 'mTvTab4'", TextView.class);
    viewTab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_change_city, "field 'mTvChangeCity' and method 'onViewClicked'");
    target.mTvChangeCity = Utils.castView(view, R.id.tv_change_city, "field 'mTvChangeCity'", TextView.class);
    viewChangeCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseServiceActivity target = this.target;
    // A binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.mImageLeftBack = null;
    target.mTvToolbarTitle = null;
    target.mTvTab1 = null;
    target.mTvTab2 = null;
    target.mTvTab3 = null;
    target.mTvTab4 = null;
    target.mAppbar = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mTvChangeCity = null;

    // Each anonymous listener captures target, so removing it stops the views from holding the
    // activity after unbinding.
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewTab3.setOnClickListener(null);
    viewTab3 = null;
    viewTab4.setOnClickListener(null);
    viewTab4 = null;
    viewChangeCity.setOnClickListener(null);
    viewChangeCity = null;
  }
}
