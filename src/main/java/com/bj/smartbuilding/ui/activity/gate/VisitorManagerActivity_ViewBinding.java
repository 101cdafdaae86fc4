/*
 * Connects VisitorManagerActivity's annotated view fields to views in its layout, and clears them
 * again. The one-argument constructor searches the window's decor view, and each lookup fails if
 * the view is missing or has the wrong type. unbind nulls both fields and may be called only once.
 */
package com.bj.smartbuilding.ui.activity.gate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class VisitorManagerActivity_ViewBinding implements Unbinder {
    public VisitorManagerActivity target;

    @UiThread
    public VisitorManagerActivity_ViewBinding(VisitorManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitorManagerActivity_ViewBinding(VisitorManagerActivity target, View source) {
        this.target = target;

        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitorManagerActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeTarget = null;
        target.mNavigationBar = null;
    }
}
