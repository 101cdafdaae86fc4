/*
 * Binds the five annotated view fields of PayCostFragment to views found in a source view by
 * resource id, and nulls them again on unbind. Each lookup is required and typed, so it fails when
 * a view is missing or has another class.
 */
package com.bj.smartbuilding.ui.paycost.fragment;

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

public class PayCostFragment_ViewBinding implements Unbinder {
  public PayCostFragment target;

  @UiThread
  public PayCostFragment_ViewBinding(PayCostFragment target, View source) {
    this.target = target;

    // Each lookup passes a field description, which is used in the error when the id is absent.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCostFragment target = this.target;
    // Guards against unbinding twice: the target is cleared on the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mImgNoEmpty = null;
    target.mTvNoData = null;
    target.mEmptyView = null;
  }
}
