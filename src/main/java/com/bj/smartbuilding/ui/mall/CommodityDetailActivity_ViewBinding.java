/*
 * Connects the view fields of CommodityDetailActivity and its onViewClicked handler to the
 * inflated layout. The constructor looks up each id in the source view, checks its type and stores
 * it in the activity. For the minus, plus, submit and cart views it also keeps its own reference
 * and installs a click listener that forwards to onViewClicked. unbind reverses this once: it
 * clears target, nulls every field and detaches those four listeners. A second call throws.
 */
package com.bj.smartbuilding.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  public CommodityDetailActivity target;

  /**
   * Own references to the four clickable views, kept so unbind can still reach them after the
   * activity's fields are nulled.
   */
  public View rlMinView;

  public View rlPlusView;

  public View tvSubmitView;

  public View tvShoppingCartView;

  @UiThread
  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of the wrong type. The
    // quoted text names the field in that error.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.numbers, "field 'number'", TextView.class);
    target.rlImages = Utils.findRequiredViewAsType(source, R.id.rlImages, "field 'rlImages'", RelativeLayout.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
    target.tvSimpleDesc = Utils.findRequiredViewAsType(source, R.id.tvSimpleDesc, "field 'tvSimpleDesc'", TextView.class);
    target.tvGPrice = Utils.findRequiredViewAsType(source, R.id.tvGPrice, "field 'tvGPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", WebView.class);
    target.tvSellNumber = Utils.findRequiredViewAsType(source, R.id.tvSellNumber, "field 'tvSellNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Views that also carry a handler are first found untyped. The same view can then be cast for
    // the field and keep the listener.
    view = Utils.findRequiredView(source, R.id.rlMin, "field 'rlMin' and method 'onViewClicked'");
    target.rlMin = Utils.castView(view, R.id.rlMin, "field 'rlMin'", TextView.class);
    rlMinView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks, then passes the view on
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlPlus, "field 'rlPlus' and method 'onViewClicked'");
    target.rlPlus = Utils.castView(view, R.id.rlPlus, "field 'rlPlus'", TextView.class);
    rlPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddMin = Utils.findRequiredViewAsType(source, R.id.llAddMin, "field 'llAddMin'", LinearLayout.class);
    target.contentParent = Utils.findRequiredViewAsType(source, R.id.contentParent, "field 'contentParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "field 'tvShoppingCart' and method 'onViewClicked'");
    target.tvShoppingCart = Utils.castView(view, R.id.tv_shopping_cart, "field 'tvShoppingCart'", TextView.class);
    tvShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.mTvSubmitCount = Utils.findRequiredViewAsType(source, R.id.tv_submit_count, "field 'mTvSubmitCount'", TextView.class);
    target.mLyOrder = Utils.findRequiredViewAsType(source, R.id.ly_order, "field 'mLyOrder'", LinearLayout.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mLlInline = Utils.findRequiredViewAsType(source, R.id.ll_inline, "field 'mLlInline'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailActivity target = this.target;
    // Calling unbind twice throws instead of clearing an activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.number = null;
    target.rlImages = null;
    target.tvGoodName = null;
    target.tvSimpleDesc = null;
    target.tvGPrice = null;
    target.tvDesc = null;
    target.tvSellNumber = null;
    target.tvPrice = null;
    target.line = null;
    target.rlMin = null;
    target.tvNumber = null;
    target.rlPlus = null;
    target.llAddMin = null;
    target.contentParent = null;
    target.tvSubmit = null;
    target.tvShoppingCart = null;
    target.tvPrompt = null;
    target.tvBuyNum = null;
    target.mTvSubmitCount = null;
    target.mLyOrder = null;
    target.mNavigationBar = null;
    target.mLlInline = null;

    // The listeners are removed through the stored views, because the activity's matching fields
    // were nulled just above.
    rlMinView.setOnClickListener(null);
    rlMinView = null;
    rlPlusView.setOnClickListener(null);
    rlPlusView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvShoppingCartView.setOnClickListener(null);
    tvShoppingCartView = null;
  }
}
