/*
 * Binds the activity's three view fields by looking each id up in a root view, failing if a view
 * is missing or has the wrong type, and clears the fields again on unbind. The single-argument
 * constructor uses the window's decor view as that root.
 */
package com.bj.smartbuilding.ui.life;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LifeEverythingActivity_ViewBinding implements Unbinder {
    private LifeEverythingActivity target;

    @UiThread
    public LifeEverythingActivity_ViewBinding(LifeEverythingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LifeEverythingActivity_ViewBinding(LifeEverythingActivity target, View source) {
        this.target = target;

        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
        target.mRecyclerNews = Utils.findRequiredViewAsType(source, R.id.recycler_news, "field 'mRecyclerNews'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LifeEverythingActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigationBar = null;
        target.mRecyclerNews = null;
        target.mRefreshLayout = null;
    }
}
