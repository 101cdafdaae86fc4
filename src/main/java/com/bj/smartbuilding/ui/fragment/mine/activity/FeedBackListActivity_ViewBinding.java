/*
 * Binds FeedBackListActivity's annotated fields to views in its layout and connects the
 * add-feedback click to onViewClicked. The single-argument constructor searches the window's decor
 * view, and the other constructor does the lookups. unbind undoes every assignment and can only
 * run once per binding.
 */
package com.bj.smartbuilding.ui.fragment.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

/**
 * 意见反馈列表的视图绑定
 */

public class FeedBackListActivity_ViewBinding implements Unbinder {
    public FeedBackListActivity target;
    /**
     * Kept so that unbind can remove the click listener it attached.
     */
    public View addSuggestView;

    @UiThread
    public FeedBackListActivity_ViewBinding(FeedBackListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackListActivity_ViewBinding(final FeedBackListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // has the wrong type.
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_add_suggest, "field 'mTvAddSuggest' and method 'onViewClicked'");
        target.mTvAddSuggest = Utils.castView(view, R.id.tv_add_suggest, "field 'mTvAddSuggest'", TextView.class);
        addSuggestView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so one
        // tap opens the feedback form only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
        target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.feed_back_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FeedBackListActivity target2 = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clears target before nulling the view fields, which marks the binding as spent even
            // if a later step fails.
            this.target = null;
            target2.mSwipeTarget = null;
            target2.mSwipeToLoadLayout = null;
            target2.mTvAddSuggest = null;
            target2.mNavigationBar = null;
            target2.mImgNoEmpty = null;
            target2.mTvNoData = null;
            target2.mEmptyView = null;
            addSuggestView.setOnClickListener(null);
            addSuggestView = null;
        }
    }
}
