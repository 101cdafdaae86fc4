/*
 * Fills MyServiceOrderFragment's five view fields from the given root view and sets them back to
 * null on unbind. Each lookup uses findRequiredViewAsType, which throws when the id is missing
 * from the root or the view has another type; the message names the field. Unlike the activity
 * binding, there is no single-argument constructor, so the caller must always supply the root
 * view.
 */
package com.bj.smartbuilding.ui.fragment.mine.fragment.service_order;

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

public class MyServiceOrderFragment_ViewBinding implements Unbinder {

    public MyServiceOrderFragment target;

    @UiThread
    public MyServiceOrderFragment_ViewBinding(MyServiceOrderFragment target, View source) {
        this.target = target;

        // Each field is assigned straight from the lookup, so after the constructor all five are
        // non-null or the constructor has already thrown.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyServiceOrderFragment target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before clearing the fields, so afterwards it holds
        // nothing of the fragment.
        this.target = null;

        target.mRecycler = null;
        target.mRefreshLayout = null;
        target.mImgNoEmpty = null;
        target.mTvNoData = null;
        target.mEmptyView = null;
    }
}
