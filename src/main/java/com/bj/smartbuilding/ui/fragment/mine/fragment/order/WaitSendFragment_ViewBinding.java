/*
 * Connects five views of an inflated layout to a WaitSendFragment's fields and detaches them
 * later. The constructor looks up each id in source, casts the view and assigns it on the target.
 * unbind nulls those fields and works only once.
 */
package com.bj.smartbuilding.ui.fragment.mine.fragment.order;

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

public class WaitSendFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which stores null in it to mark the bindings as cleared.
   */
  public WaitSendFragment target;

  @UiThread
  public WaitSendFragment_ViewBinding(WaitSendFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup fail with an error that names the
    // quoted field.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.all_order_empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitSendFragment target = this.target;
    // A repeated unbind call is rejected here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mImgNoEmpty = null;
    target.mTvNoData = null;
    target.mEmptyView = null;
  }
}
