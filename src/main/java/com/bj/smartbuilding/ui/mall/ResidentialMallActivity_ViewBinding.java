/*
 * Binds ResidentialMallActivity's views by resource id onto the activity's fields and wires the
 * submit and shopping-cart views to its onViewClicked, then undoes all of it in unbind. The
 * constructor stores each required view into the target. It keeps the two clickable views in this
 * object so their listeners can be removed later. unbind may run once; after it the target's
 * fields are null, and a second call throws.
 */
package com.bj.smartbuilding.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class ResidentialMallActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  public ResidentialMallActivity target;

  public View viewShoppingCart;

  public View viewSubmit;

  @UiThread
  public ResidentialMallActivity_ViewBinding(ResidentialMallActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the whole content
    // hierarchy is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidentialMallActivity_ViewBinding(final ResidentialMallActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, naming the
    // field from the description string.
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.mTvSubmitCount = Utils.findRequiredViewAsType(source, R.id.tv_submit_count, "field 'mTvSubmitCount'", TextView.class);
    // The view is fetched and cast in two steps because the same reference is also stored and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    // Both clickable views forward to the same onViewClicked, so the target has to tell them apart
    // from the passed view; the debouncing base class drops a click that follows another too
    // closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "field 'mTvShoppingCart' and method 'onViewClicked'");
    target.mTvShoppingCart = Utils.castView(view, R.id.tv_shopping_cart, "field 'mTvShoppingCart'", TextView.class);
    viewShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.mall_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mLlInline = Utils.findRequiredViewAsType(source, R.id.ll_inline, "field 'mLlInline'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentialMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the exception above instead of touching
    // the views again.
    this.target = null;

    target.tvBuyNum = null;
    target.mTvSubmitCount = null;
    target.mTvSubmit = null;
    target.mTvShoppingCart = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mImgNoEmpty = null;
    target.mTvNoData = null;
    target.mEmptyView = null;
    target.mNavigationBar = null;
    target.mLlInline = null;

    // Removing the listeners detaches the anonymous classes, which hold the target, from the
    // views.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewShoppingCart.setOnClickListener(null);
    viewShoppingCart = null;
  }
}
