/*
 * Connects MyMayLikeFragment's four view fields to views in an inflated layout. Each view is
 * looked up by id and cast to its field's type, and unbind sets the fields back to null.
 */
package com.bj.smartbuilding.ui.fragment.house.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;

public class MyMayLikeFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the same fields. It also marks whether unbind has already run.
   */
  public MyMayLikeFragment target;

  @UiThread
  public MyMayLikeFragment_ViewBinding(MyMayLikeFragment target, View source) {
    this.target = target;

    // The list view is bound as a plain RecyclerView. A missing id or a wrong view type throws an
    // exception naming the field.
    target.mHouseRecycler = Utils.findRequiredViewAsType(source, R.id.house_recycler, "field 'mHouseRecycler'", RecyclerView.class);
    target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMayLikeFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHouseRecycler = null;
    target.mImgNoEmpty = null;
    target.mTvNoData = null;
    target.mEmptyView = null;
  }
}
