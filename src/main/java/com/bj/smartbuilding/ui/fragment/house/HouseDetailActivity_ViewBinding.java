/*
 * Binds the views of a house detail screen to fields on a HouseDetailActivity and sends clicks
 * from five of those views to the activity's onViewClicked method. The two-argument constructor
 * looks up each view by resource id under a source view, checks its type and stores it on the
 * target. It also keeps its own reference to every clickable view. unbind then uses those
 * references to detach the listeners, after clearing all the target's view fields. Construction
 * and unbinding are marked for the UI thread, and unbind may succeed only once per instance.
 */
package com.bj.smartbuilding.ui.fragment.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NestViewPager;
import com.bj.smartbuilding.ui.weight.ObservableScrollView;
import com.youth.banner.Banner;

/**
 * Holds the activity and the clickable views between construction and unbind; unbind reads these
 * fields, so they must be set before it runs.
 */
public class HouseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind, which also uses its null value to detect a
   * second unbind.
   */
  public HouseDetailActivity target;

  /**
   * Each of these five fields keeps one view that has a click listener, so unbind can remove that
   * listener and drop the view; no other view is kept here.
   */
  public View imageLeftBackView;
  public View collectionView;
  public View houseLabelView;
  public View collectionOneView;
  public View callPhoneView;

  @UiThread
  public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
    // Searches from the window's decor view, so ids anywhere in the window are found; the
    // activity's content must already be in that window, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDetailActivity_ViewBinding(final HouseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if no view with this id exists under
    // source; the quoted description is only used to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.image_left_back, "field 'mImageLeftBack' and method 'onViewClicked'");
    // castView fails if the view found is not an ImageView, so a layout change to another widget
    // type surfaces here at bind time rather than later.
    target.mImageLeftBack = Utils.castView(view, R.id.image_left_back, "field 'mImageLeftBack'", ImageView.class);
    imageLeftBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call the same onViewClicked, so that method must tell them
        // apart from the v it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; it is used for views
    // that need a field but no click handler.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onViewClicked'");
    target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
    target.mTvHouseLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_house_label2, "field 'mTvHouseLabel2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_house_label, "field 'mTvHouseLabel' and method 'onViewClicked'");
    target.mTvHouseLabel = Utils.castView(view, R.id.tv_house_label, "field 'mTvHouseLabel'", TextView.class);
    houseLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mHouseBanner = Utils.findRequiredViewAsType(source, R.id.house_banner, "field 'mHouseBanner'", Banner.class);
    target.mTvHouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'mTvHouseTitle'", TextView.class);
    target.mTvHouseAreaAndEstate = Utils.findRequiredViewAsType(source, R.id.tv_house_area_and_estate, "field 'mTvHouseAreaAndEstate'", TextView.class);
    target.mTvHouseMoney = Utils.findRequiredViewAsType(source, R.id.tv_house_money, "field 'mTvHouseMoney'", TextView.class);
    target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
    target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
    // These divider-style fields are bound as plain View with no cast, so any widget type under
    // these ids is accepted.
    target.mView1 = Utils.findRequiredView(source, R.id.view_1, "field 'mView1'");
    target.mTvHouseTotalLook = Utils.findRequiredViewAsType(source, R.id.tv_house_total_look, "field 'mTvHouseTotalLook'", TextView.class);
    target.mTvHouseTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_house_type_value, "field 'mTvHouseTypeValue'", TextView.class);
    target.mTvHouseTypeTrips = Utils.findRequiredViewAsType(source, R.id.tv_house_type_trips, "field 'mTvHouseTypeTrips'", TextView.class);
    target.mTvHouseUseValue = Utils.findRequiredViewAsType(source, R.id.tv_house_use_value, "field 'mTvHouseUseValue'", TextView.class);
    target.mTvHouseUseTrips = Utils.findRequiredViewAsType(source, R.id.tv_house_use_trips, "field 'mTvHouseUseTrips'", TextView.class);
    target.mTvAreaValue = Utils.findRequiredViewAsType(source, R.id.tv_area_value, "field 'mTvAreaValue'", TextView.class);
    target.mTvAreaTrips = Utils.findRequiredViewAsType(source, R.id.tv_area_trips, "field 'mTvAreaTrips'", TextView.class);
    target.mTvHouseMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_house_money_value, "field 'mTvHouseMoneyValue'", TextView.class);
    target.mTvHouseMoneyTrips = Utils.findRequiredViewAsType(source, R.id.tv_house_money_trips, "field 'mTvHouseMoneyTrips'", TextView.class);
    target.mLlHouseTotal = Utils.findRequiredViewAsType(source, R.id.ll_house_total, "field 'mLlHouseTotal'", LinearLayoutCompat.class);
    target.mTvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label_1, "field 'mTvLabel1'", TextView.class);
    target.mTvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'mTvLabel2'", TextView.class);
    target.mTvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label_3, "field 'mTvLabel3'", TextView.class);
    target.mTvLabel4 = Utils.findRequiredViewAsType(source, R.id.tv_label_4, "field 'mTvLabel4'", TextView.class);
    target.mTvLabel5 = Utils.findRequiredViewAsType(source, R.id.tv_label_5, "field 'mTvLabel5'", TextView.class);
    target.mTvLabel6 = Utils.findRequiredViewAsType(source, R.id.tv_label_6, "field 'mTvLabel6'", TextView.class);
    target.mTvLabel7 = Utils.findRequiredViewAsType(source, R.id.tv_label_7, "field 'mTvLabel7'", TextView.class);
    target.mTvLabel8 = Utils.findRequiredViewAsType(source, R.id.tv_label_8, "field 'mTvLabel8'", TextView.class);
    target.mConHouseTotal = Utils.findRequiredViewAsType(source, R.id.con_house_total, "field 'mConHouseTotal'", ConstraintLayout.class);
    target.mView2 = Utils.findRequiredView(source, R.id.view_2, "field 'mView2'");
    target.mTvHouseConfig = Utils.findRequiredViewAsType(source, R.id.tv_house_config, "field 'mTvHouseConfig'", TextView.class);
    target.mRvHouseConfig = Utils.findRequiredViewAsType(source, R.id.rv_house_config, "field 'mRvHouseConfig'", RecyclerView.class);
    target.mConHouseConfig = Utils.findRequiredViewAsType(source, R.id.con_house_config, "field 'mConHouseConfig'", ConstraintLayout.class);
    target.mView3 = Utils.findRequiredView(source, R.id.view_3, "field 'mView3'");
    target.mTvHouseDesc = Utils.findRequiredViewAsType(source, R.id.tv_house_desc, "field 'mTvHouseDesc'", TextView.class);
    target.mConHouseDesc = Utils.findRequiredViewAsType(source, R.id.con_house_desc, "field 'mConHouseDesc'", ConstraintLayout.class);
    target.mTvHouseLike = Utils.findRequiredViewAsType(source, R.id.tv_house_like, "field 'mTvHouseLike'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // The pager must be the NestViewPager type, not a plain ViewPager, or this cast fails.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NestViewPager.class);
    // Second collection icon, wired exactly like the first, so both reach onViewClicked and are
    // separated only by their ids.
    view = Utils.findRequiredView(source, R.id.iv_collection_1, "field 'mIvCollection1' and method 'onViewClicked'");
    target.mIvCollection1 = Utils.castView(view, R.id.iv_collection_1, "field 'mIvCollection1'", ImageView.class);
    collectionOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The call-phone text is the fifth and last clickable view; its listener is the last one
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'mTvCallPhone' and method 'onViewClicked'");
    target.mTvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'mTvCallPhone'", TextView.class);
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mView4 = Utils.findRequiredView(source, R.id.view_4, "field 'mView4'");
    // The scroll container is required to be an ObservableScrollView, so the activity can rely on
    // that type without its own cast.
    target.mNestView = Utils.findRequiredViewAsType(source, R.id.nest_view, "field 'mNestView'", ObservableScrollView.class);
    target.mRlCall = Utils.findRequiredViewAsType(source, R.id.rl_call, "field 'mRlCall'", RelativeLayout.class);
    // The WebView is bound like any other required view; nothing here loads content into it.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mLlHouseType = Utils.findRequiredViewAsType(source, R.id.ll_house_type, "field 'mLlHouseType'", LinearLayout.class);
    target.mLlHouseUse = Utils.findRequiredViewAsType(source, R.id.ll_house_use, "field 'mLlHouseUse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the target's fields can still be cleared after this.target
    // is nulled.
    HouseDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before the other fields are cleared means an exception later in this method still
    // leaves the binding marked as cleared.
    this.target = null;

    // After this block every bound field on the activity is null, so activity code that touches
    // these views after unbind gets a NullPointerException.
    target.mImageLeftBack = null;
    target.mTvToolbarTitle = null;
    target.mIvCollection = null;
    target.mRlToolbar = null;
    target.mTvHouseLabel2 = null;
    target.mTvHouseLabel = null;
    target.mHouseBanner = null;
    target.mTvHouseTitle = null;
    target.mTvHouseAreaAndEstate = null;
    target.mTvHouseMoney = null;
    target.mRvLabel = null;
    target.mRlBanner = null;
    target.mView1 = null;
    target.mTvHouseTotalLook = null;
    target.mTvHouseTypeValue = null;
    target.mTvHouseTypeTrips = null;
    target.mTvHouseUseValue = null;
    target.mTvHouseUseTrips = null;
    target.mTvAreaValue = null;
    target.mTvAreaTrips = null;
    target.mTvHouseMoneyValue = null;
    target.mTvHouseMoneyTrips = null;
    target.mLlHouseTotal = null;
    target.mTvLabel1 = null;
    target.mTvLabel2 = null;
    target.mTvLabel3 = null;
    target.mTvLabel4 = null;
    target.mTvLabel5 = null;
    target.mTvLabel6 = null;
    target.mTvLabel7 = null;
    target.mTvLabel8 = null;
    target.mConHouseTotal = null;
    target.mView2 = null;
    target.mTvHouseConfig = null;
    target.mRvHouseConfig = null;
    target.mConHouseConfig = null;
    target.mView3 = null;
    target.mTvHouseDesc = null;
    target.mConHouseDesc = null;
    target.mTvHouseLike = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mIvCollection1 = null;
    target.mTvCallPhone = null;
    target.mView4 = null;
    target.mNestView = null;
    target.mRlCall = null;
    target.mWebView = null;
    target.mLlHouseType = null;
    target.mLlHouseUse = null;

    // Removing each listener releases the anonymous listener that holds the activity, so a view
    // that outlives this binding no longer keeps the activity reachable through it.
    imageLeftBackView.setOnClickListener(null);
    imageLeftBackView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    houseLabelView.setOnClickListener(null);
    houseLabelView = null;
    collectionOneView.setOnClickListener(null);
    collectionOneView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
