/*
 * Binds the activity's three view fields by looking up their ids under a root view, and clears
 * them again on unbind.
 */
package com.bj.smartbuilding.ui.paycost;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class PayCostActivity_ViewBinding implements Unbinder {
    public PayCostActivity target;

    @UiThread
    public PayCostActivity_ViewBinding(PayCostActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another type, so a
        // layout without these ids fails at bind time.
        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @UiThread
    public PayCostActivity_ViewBinding(PayCostActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        PayCostActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the fields makes a second unbind reach the exception above.
        this.target = null;

        target.mNavigationBar = null;
        target.mTablayout = null;
        target.mViewpager = null;
    }
}
