/*
 * Fills MyServiceOrderActivity's three view fields from a root view and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as that root. A
 * missing id or a view of another type makes findRequiredViewAsType throw.
 */
package com.bj.smartbuilding.ui.fragment.mine.fragment.service_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class MyServiceOrderActivity_ViewBinding implements Unbinder {

    public MyServiceOrderActivity target;

    @UiThread
    public MyServiceOrderActivity_ViewBinding(MyServiceOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyServiceOrderActivity_ViewBinding(MyServiceOrderActivity target, View source) {
        this.target = target;

        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyServiceOrderActivity target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before clearing the fields, so afterwards it holds
        // nothing of the activity.
        this.target = null;

        target.mNavigationBar = null;
        target.mTab = null;
        target.mViewpager = null;
    }
}
