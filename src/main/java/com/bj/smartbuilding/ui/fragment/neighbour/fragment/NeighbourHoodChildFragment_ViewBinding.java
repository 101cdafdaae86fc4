/*
 * Connects NeighbourHoodChildFragment's view fields to a laid-out view tree and later disconnects
 * them. The constructor finds each required view by id inside source, checks its type and stores
 * it in the matching field of target. unbind nulls those fields and drops target, so it can run
 * only once per binding.
 */
package com.bj.smartbuilding.ui.fragment.neighbour.fragment;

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

public class NeighbourHoodChildFragment_ViewBinding implements Unbinder {
    public NeighbourHoodChildFragment target;

    @UiThread
    public NeighbourHoodChildFragment_ViewBinding(NeighbourHoodChildFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field when the id is missing or the
        // view has another type. The list must therefore be an AutoLoadRecyclerView, and the
        // layout must hold empty_view.
        target.mHoodRecycler = Utils.findRequiredViewAsType(source, R.id.hood_recycler, "field 'mHoodRecycler'", AutoLoadRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NeighbourHoodChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the check above instead of nulling
        // the fields again.
        this.target = null;

        target.mHoodRecycler = null;
        target.mRefreshLayout = null;
        target.mImgNoEmpty = null;
        target.mTvNoData = null;
        target.mEmptyView = null;
    }
}
