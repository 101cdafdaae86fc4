/*
 * Wires the two views of CompanyCommonyActivity into its fields and clears them again. The
 * one-argument constructor searches the window's decor view, and each lookup requires the id to
 * exist with the stated type. unbind nulls the fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.bj.smartbuilding.ui.legal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class CompanyCommonyActivity_ViewBinding implements Unbinder {
    public CompanyCommonyActivity target;

    @UiThread
    public CompanyCommonyActivity_ViewBinding(CompanyCommonyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyCommonyActivity_ViewBinding(CompanyCommonyActivity target, View source) {
        this.target = target;

        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyCommonyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails at the check above.
        this.target = null;

        target.mNavigationBar = null;
        target.mRecycler = null;
    }
}
