/*
 * Finds HouseResourceFragment's views under a given source view and stores them in its fields. The
 * sort row and the search text get DebouncingOnClickListener handlers that both forward to the
 * fragment's onViewClicked with the clicked view. Both clickable views are kept in fields so that
 * unbind can remove their listeners as well as nulling the fragment's view fields. unbind may run
 * only once, and a second call throws.
 */
package com.bj.smartbuilding.ui.fragment.house.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.AutoLoadRecyclerView;
import com.bj.smartbuilding.ui.weight.ClearWriteEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yangbin.view.FilterTabView;

public class HouseResourceFragment_ViewBinding implements Unbinder {
    public HouseResourceFragment target;

    /**
     * Kept only so unbind can detach the listener, whose closure holds the fragment.
     */
    public View sortView;
    public View searchView;

    @UiThread
    public HouseResourceFragment_ViewBinding(final HouseResourceFragment target, View source) {
        this.target = target;

        target.mHouseRecycler = Utils.findRequiredViewAsType(source, R.id.house_recycler, "field 'mHouseRecycler'", AutoLoadRecyclerView.class);
        target.mTvSelectSort = Utils.findRequiredViewAsType(source, R.id.tv_select_sort, "field 'mTvSelectSort'", TextView.class);
        // Fetched as a plain View first because the same view needs both the typed field and a
        // click listener; the message names both for the failure case.
        View view = Utils.findRequiredView(source, R.id.ll_sort, "field 'mLlSort' and method 'onViewClicked'");
        target.mLlSort = Utils.castView(view, R.id.ll_sort, "field 'mLlSort'", LinearLayout.class);
        sortView = view;
        // target is final so the anonymous listener can capture it; the debouncing base class
        // drops repeat clicks that arrive before it re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearWriteEditText.class);
        target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
        // The same local is reused for the search view; the sort view is already saved in
        // sortView.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");

        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Same handler as the sort row, so onViewClicked receives either the ll_sort or
                // the tv_search view.
                target.onViewClicked(clicked);
            }
        });

        target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
        target.mFtbFilter = Utils.findRequiredViewAsType(source, R.id.ftb_filter, "field 'mFtbFilter'", FilterTabView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseResourceFragment target = this.target;
        // Clearing this.target first makes any later unbind call hit this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the fragment stop referencing the view tree after unbind.
        target.mHouseRecycler = null;
        target.mTvSelectSort = null;
        target.mLlSort = null;
        target.mEtSearch = null;
        target.mLlSearch = null;
        target.mTvSearch = null;
        target.mRlSearch = null;
        target.mFtbFilter = null;
        target.mRefreshLayout = null;
        target.mImgNoEmpty = null;
        target.mTvNoData = null;
        target.mEmptyView = null;

        // Never null here, because the constructor sets both fields before it can return.
        sortView.setOnClickListener(null);
        sortView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
