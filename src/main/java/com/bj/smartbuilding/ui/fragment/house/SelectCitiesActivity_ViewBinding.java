/*
 * Looks up the four view fields of SelectCitiesActivity with ButterKnife's Utils and clears them
 * again in unbind. Each lookup is required, so a missing or wrongly typed view fails while binding
 * instead of later.
 */
package com.bj.smartbuilding.ui.fragment.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.bj.smartbuilding.ui.weight.SideBarView;

public class SelectCitiesActivity_ViewBinding implements Unbinder {
    public SelectCitiesActivity target;

    @UiThread
    public SelectCitiesActivity_ViewBinding(SelectCitiesActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCitiesActivity_ViewBinding(SelectCitiesActivity target, View source) {
        this.target = target;

        // The quoted field name is only used in the error message when the lookup fails.
        target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigation'", NavigationBar.class);
        target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", SideBarView.class);
        target.mTvIndexShow = Utils.findRequiredViewAsType(source, R.id.tv_index_show, "field 'mTvIndexShow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCitiesActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigation = null;
        target.mRvCity = null;
        target.mSideBar = null;
        target.mTvIndexShow = null;
    }
}
