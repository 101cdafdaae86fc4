/*
 * Attaches the reply tab fragment's view fields to views found by ID under a source view, and
 * detaches them later. The constructor looks up each required view, casts it to the field's type
 * and stores it on the fragment. unbind then nulls every field, so the fragment stops holding
 * those views.
 */
package com.bj.smartbuilding.ui.fragment.neighbour.fragment;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ReplyTabFragment_ViewBinding implements Unbinder {
  private ReplyTabFragment target;

  @UiThread
  public ReplyTabFragment_ViewBinding(ReplyTabFragment target, View source) {
    this.target = target;

    // The quoted field name is what ButterKnife reports if the ID is missing or the view has a
    // different type; in either case the lookup throws instead of leaving the field null.
    target.mHouseRecycler = Utils.findRequiredViewAsType(source, R.id.house_recycler, "field 'mHouseRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyTabFragment target = this.target;
    // Binding can be undone only once: the first call clears target, so any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHouseRecycler = null;
    target.mRefreshLayout = null;
    target.mImgNoEmpty = null;
    target.mTvNoData = null;
    target.mEmptyView = null;
  }
}
