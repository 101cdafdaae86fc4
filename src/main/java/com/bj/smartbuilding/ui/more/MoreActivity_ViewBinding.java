/*
 * Connects MoreActivity's navigation bar and recycler view fields to views found in its window,
 * and clears both fields again on unbind.
 */
package com.bj.smartbuilding.ui.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

/**
 * 更多界面
 */
public class MoreActivity_ViewBinding implements Unbinder {
    public MoreActivity target;

    @UiThread
    public MoreActivity_ViewBinding(MoreActivity target) {
        // With no source view given, the lookup uses the activity window's decor view.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public MoreActivity_ViewBinding(MoreActivity target, View source) {
        this.target=target;
        // Butter Knife's required lookup throws when the id is missing or the view has another
        // type, naming the field in the message.
        target.mNavigationBar= Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
        target.mRecyclerView= Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MoreActivity target=this.target;
        // A second unbind throws, because target is cleared on the first one.
        if(target==null)throw new IllegalStateException("Bindings already cleared.");

        this.target=null;

        target.mNavigationBar=null;
        target.mRecyclerView=null;
    }
}
