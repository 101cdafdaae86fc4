/*
 * Copies each view bound by id from the inflated layout into the matching field of
 * MyEntrustFragment, and clears those fields again on unbind. Every lookup is required:
 * findRequiredViewAsType throws an exception naming the field if the id is absent or the view has
 * another type.
 */
package com.bj.smartbuilding.ui.fragment.house.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.AutoLoadRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyEntrustFragment_ViewBinding implements Unbinder {
  private MyEntrustFragment target;

  @UiThread
  public MyEntrustFragment_ViewBinding(MyEntrustFragment target, View source) {
    this.target = target;

    target.mHouseRecycler = Utils.findRequiredViewAsType(source, R.id.house_recycler, "field 'mHouseRecycler'", AutoLoadRecyclerView.class);
    target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEntrustFragment target = this.target;
    // unbind may run only once; the target is cleared first, so a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHouseRecycler = null;
    target.mImgNoEmpty = null;
    target.mTvNoData = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;
  }
}
