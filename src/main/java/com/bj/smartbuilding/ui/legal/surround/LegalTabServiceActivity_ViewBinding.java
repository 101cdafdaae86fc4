/*
 * Attaches the navigation bar, tab layout and view pager of LegalTabServiceActivity to its fields,
 * and clears them on unbind. When only the activity is given, views are searched under the
 * window's decor view. Because target is cleared first, any second unbind throws instead of acting
 * again.
 */
package com.bj.smartbuilding.ui.legal.surround;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class LegalTabServiceActivity_ViewBinding implements Unbinder {

   public LegalTabServiceActivity target;

    @UiThread
    public LegalTabServiceActivity_ViewBinding(LegalTabServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LegalTabServiceActivity_ViewBinding(LegalTabServiceActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view's type differs, with the
        // quoted field name in the message.
        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LegalTabServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigationBar = null;
        target.mTablayout = null;
        target.mViewpager = null;
    }
}
