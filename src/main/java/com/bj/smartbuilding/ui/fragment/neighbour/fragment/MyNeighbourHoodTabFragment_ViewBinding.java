/*
 * Connects MyNeighbourHoodTabFragment's view fields to a laid-out view tree and later disconnects
 * them. The constructor finds each required view by id inside source, checks its type and stores
 * it in the matching field of target. unbind nulls those fields and drops target, so it can run
 * only once per binding.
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

public class MyNeighbourHoodTabFragment_ViewBinding implements Unbinder {
    public MyNeighbourHoodTabFragment target;

    @UiThread
    public MyNeighbourHoodTabFragment_ViewBinding(MyNeighbourHoodTabFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field when the id is absent from
        // source or the view has another type. The layout must therefore hold all five ids,
        // including item_empty_view.
        target.mHouseRecycler = Utils.findRequiredViewAsType(source, R.id.house_recycler, "field 'mHouseRecycler'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.item_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyNeighbourHoodTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the check above instead of nulling
        // the fields again.
        this.target = null;

        target.mHouseRecycler = null;
        target.mRefreshLayout = null;
        target.mImgNoEmpty = null;
        target.mTvNoData = null;
        target.mEmptyView = null;
    }
}
