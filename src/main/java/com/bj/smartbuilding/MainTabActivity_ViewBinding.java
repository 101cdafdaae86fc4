/*
 * Looks up the views of MainTabActivity's layout, stores them in the activity's fields, and sends
 * clicks on fifteen tab views to the activity's single onViewClicked handler. There is an image, a
 * label and a container for each of the home, lock, mine, news and order tabs. The constructor
 * does every lookup at once through ButterKnife's required-view helpers, which throw if an id is
 * missing or the view has the wrong type. Each clickable view is also kept in a field here so
 * unbind can detach its listener later. unbind may run only once after construction; it nulls the
 * activity's view fields and this object's references.
 */
package com.bj.smartbuilding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainTabActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign it already ran and
   * throws.
   */
  public MainTabActivity activity;

  /**
   * This and the fourteen similar fields below hold the clicked views only so that unbind can
   * remove their listeners; the activity keeps its own typed references separately.
   */
  public View imageHomeView;

  public View tvTabHomeView;

  public View llTabHomeView;

  public View imageLockView;

  public View tvTabLockView;

  public View llTabLockView;

  public View imageMineView;

  public View tvTabMineView;

  public View llTabMineView;

  public View imageNewsView;

  public View tvTabNewsView;

  public View llTabNewsView;

  public View imageOrderView;

  public View tvTabOrderView;

  public View llTabOrderView;

  @UiThread
  public MainTabActivity_ViewBinding(MainTabActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTabActivity_ViewBinding(final MainTabActivity target, View source) {
    this.activity = target;

    // The pager, bottom bar and main container get no click listener, so they are looked up and
    // cast in one step and are not kept in this class.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    // Clickable views are found untyped first because the same view is needed for the typed field,
    // this class's field and the listener; the description string names both field and method so a
    // missing-view error points to the right binding.
    view = Utils.findRequiredView(source, R.id.image_home, "field 'mImageHome' and method 'onViewClicked'");
    target.mImageHome = Utils.castView(view, R.id.image_home, "field 'mImageHome'", ImageView.class);
    imageHomeView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread re-enables them, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, and the activity receives the clicked view itself; because
        // one handler serves all fifteen views, the activity has to tell the tabs apart from v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'mTvTabHome' and method 'onViewClicked'");
    target.mTvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'mTvTabHome'", TextView.class);
    tvTabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_home, "field 'mLlTabHome' and method 'onViewClicked'");
    // The layout must declare ll_tab_home as a RelativeLayout, whatever its id suggests, or
    // castView throws here.
    target.mLlTabHome = Utils.castView(view, R.id.ll_tab_home, "field 'mLlTabHome'", RelativeLayout.class);
    llTabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_lock, "field 'mImageLock' and method 'onViewClicked'");
    target.mImageLock = Utils.castView(view, R.id.image_lock, "field 'mImageLock'", ImageView.class);
    imageLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_lock, "field 'mTvTabLock' and method 'onViewClicked'");
    target.mTvTabLock = Utils.castView(view, R.id.tv_tab_lock, "field 'mTvTabLock'", TextView.class);
    tvTabLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_lock, "field 'mLlTabLock' and method 'onViewClicked'");
    target.mLlTabLock = Utils.castView(view, R.id.ll_tab_lock, "field 'mLlTabLock'", RelativeLayout.class);
    llTabLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_mine, "field 'mImageMine' and method 'onViewClicked'");
    target.mImageMine = Utils.castView(view, R.id.image_mine, "field 'mImageMine'", ImageView.class);
    imageMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'mTvTabMine' and method 'onViewClicked'");
    target.mTvTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'mTvTabMine'", TextView.class);
    tvTabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_mine, "field 'mLlTabMine' and method 'onViewClicked'");
    target.mLlTabMine = Utils.castView(view, R.id.ll_tab_mine, "field 'mLlTabMine'", RelativeLayout.class);
    llTabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the pager, these two views have no handler, so unbind only nulls them on the activity
    // and keeps no listener to remove.
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mFlTabMain = Utils.findRequiredViewAsType(source, R.id.fl_tab_main, "field 'mFlTabMain'", RelativeLayout.class);
    // The news and order tabs follow the same find, cast, store and listen pattern; each lookup is
    // independent, so their order relative to the earlier tabs does not matter.
    view = Utils.findRequiredView(source, R.id.image_news, "field 'mImageNews' and method 'onViewClicked'");
    target.mImageNews = Utils.castView(view, R.id.image_news, "field 'mImageNews'", ImageView.class);
    imageNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_news, "field 'mTvTabNews' and method 'onViewClicked'");
    target.mTvTabNews = Utils.castView(view, R.id.tv_tab_news, "field 'mTvTabNews'", TextView.class);
    tvTabNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_news, "field 'mLlTabNews' and method 'onViewClicked'");
    target.mLlTabNews = Utils.castView(view, R.id.ll_tab_news, "field 'mLlTabNews'", RelativeLayout.class);
    llTabNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_order, "field 'mImageOrder' and method 'onViewClicked'");
    target.mImageOrder = Utils.castView(view, R.id.image_order, "field 'mImageOrder'", ImageView.class);
    imageOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_order, "field 'mTvTabOrder' and method 'onViewClicked'");
    target.mTvTabOrder = Utils.castView(view, R.id.tv_tab_order, "field 'mTvTabOrder'", TextView.class);
    tvTabOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_order, "field 'mLlTabOrder' and method 'onViewClicked'");
    target.mLlTabOrder = Utils.castView(view, R.id.ll_tab_order, "field 'mLlTabOrder'", RelativeLayout.class);
    llTabOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabActivity target = this.activity;
    // A second unbind call reaches this check with activity already null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a re-entrant or repeated call fails the check above.
    this.activity = null;

    // Drops the activity's references to the eighteen bound views so they are not reachable
    // through the activity after unbinding.
    target.mViewPager = null;
    target.mImageHome = null;
    target.mTvTabHome = null;
    target.mLlTabHome = null;
    target.mImageLock = null;
    target.mTvTabLock = null;
    target.mLlTabLock = null;
    target.mImageMine = null;
    target.mTvTabMine = null;
    target.mLlTabMine = null;
    target.mLlBottom = null;
    target.mFlTabMain = null;
    target.mImageNews = null;
    target.mTvTabNews = null;
    target.mLlTabNews = null;
    target.mImageOrder = null;
    target.mTvTabOrder = null;
    target.mLlTabOrder = null;

    // Each listener captures the activity, so removing it before dropping the view keeps the view
    // from holding the activity alive; every listener field is non-null here because the
    // constructor set all fifteen.
    imageHomeView.setOnClickListener(null);
    imageHomeView = null;
    tvTabHomeView.setOnClickListener(null);
    tvTabHomeView = null;
    llTabHomeView.setOnClickListener(null);
    llTabHomeView = null;
    imageLockView.setOnClickListener(null);
    imageLockView = null;
    tvTabLockView.setOnClickListener(null);
    tvTabLockView = null;
    llTabLockView.setOnClickListener(null);
    llTabLockView = null;
    imageMineView.setOnClickListener(null);
    imageMineView = null;
    tvTabMineView.setOnClickListener(null);
    tvTabMineView = null;
    llTabMineView.setOnClickListener(null);
    llTabMineView = null;
    imageNewsView.setOnClickListener(null);
    imageNewsView = null;
    tvTabNewsView.setOnClickListener(null);
    tvTabNewsView = null;
    llTabNewsView.setOnClickListener(null);
    llTabNewsView = null;
    imageOrderView.setOnClickListener(null);
    imageOrderView = null;
    tvTabOrderView.setOnClickListener(null);
    tvTabOrderView = null;
    llTabOrderView.setOnClickListener(null);
    llTabOrderView = null;
  }
}
