/*
 * Butter Knife view binding for BuyHouseFragment: the constructor looks up five views by id under
 * the given root view and stores them in the fragment's fields, and unbind nulls those fields so
 * the fragment stops holding the views. The constructor must run before unbind, and unbind may run
 * only once.
 */
package com.bj.smartbuilding.ui.fragment.home.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;

public class BuyHouseFragment_ViewBinding implements Unbinder {
  public BuyHouseFragment target;

  @UiThread
  public BuyHouseFragment_ViewBinding(BuyHouseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these ids fails at bind time rather than later.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyHouseFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mImgNoEmpty = null;
    target.mTvNoData = null;
    target.mEmptyView = null;
  }
}
