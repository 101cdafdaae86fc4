/*
 * Connects HouseAuditActivity to its layout. The constructor finds each required view in source,
 * casts it and stores it in the activity's field, and sends clicks on the add-house view to
 * onViewClicked. unbind reverses this by clearing the fields and the click listener, and it can
 * succeed only once.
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

public class HouseAuditActivity_ViewBinding implements Unbinder {
    public HouseAuditActivity target;

    public View tvAddHouseView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    @UiThread
    public HouseAuditActivity_ViewBinding(HouseAuditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseAuditActivity_ViewBinding(HouseAuditActivity target, View source) {
        this.target = target;

        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        // Looked up untyped first because the same view both fills mTvAddHouse and receives the
        // click listener. The typed cast comes next.
        View view = Utils.findRequiredView(source, R.id.tv_add_house, "field 'mTvAddHouse' and method 'onViewClicked'");
        target.mTvAddHouse = Utils.castView(view, R.id.tv_add_house, "field 'mTvAddHouse'", TextView.class);
        // Kept so that unbind can remove the listener after the activity's field has been cleared.
        tvAddHouseView = view;
        // The debouncing listener drops repeated clicks that arrive before it re-enables, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mImgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'mImgNoEmpty'", ImageView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.house_audit_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseAuditActivity target = this.target;
        // A second call finds target already null and throws, so unbinding is one-shot.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mNavigationBar = null;
        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;
        target.mTvAddHouse = null;
        target.mImgNoEmpty = null;
        target.mTvNoData = null;
        target.mEmptyView = null;

        tvAddHouseView.setOnClickListener(null);
        tvAddHouseView = null;
    }
}
