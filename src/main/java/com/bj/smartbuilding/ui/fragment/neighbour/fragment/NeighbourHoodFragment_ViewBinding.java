/*
 * Connects NeighbourHoodFragment's tab strip and pager fields to a view tree. The constructor
 * finds each required view by id in source and checks its type, throwing an exception that names
 * the field otherwise. unbind nulls both fields and target, and a second call throws
 * IllegalStateException.
 */
package com.bj.smartbuilding.ui.fragment.neighbour.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;

public class NeighbourHoodFragment_ViewBinding implements Unbinder {
    public NeighbourHoodFragment target;

    @UiThread
    public NeighbourHoodFragment_ViewBinding(NeighbourHoodFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NeighbourHoodFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields is what makes a repeated unbind fail.
        this.target = null;

        target.mTabLayout = null;
        target.mViewpager = null;
    }
}
