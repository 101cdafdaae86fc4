/*
 * Binds WaitpayFragment's five view fields to views found by ID in the given root. Each lookup is
 * required and cast to the field's type. unbind nulls those fields and drops the target, so each
 * binding can be cleared only once.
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

public class WaitpayFragment_ViewBinding implements Unbinder {
    public WaitpayFragment target;

    @UiThread
    public WaitpayFragment_ViewBinding(WaitpayFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the ID is absent or the view has the
        // wrong type.
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.all_order_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitpayFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;
        target.mImgNoEmpty = null;
        target.mTvNoData = null;
        target.mEmptyView = null;
    }
}
