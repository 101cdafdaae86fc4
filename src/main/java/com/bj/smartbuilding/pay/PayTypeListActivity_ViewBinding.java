/*
 * Butter Knife binding for PayTypeListActivity. The constructor looks up each required view in the
 * given root, writes it into the activity's fields and wires the confirm button to onViewClicked;
 * unbind clears all of this again. Construction must come after the activity's layout is set,
 * because every lookup is required and throws when a view is missing. Unbind may run only once.
 */
package com.bj.smartbuilding.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

/**
 * Binds the pay-way list, the balance row, the navigation bar and the amount, and sends the confirm click to
 * onViewClicked.
 */
public class PayTypeListActivity_ViewBinding implements Unbinder {
    public PayTypeListActivity target;
    public View surePayView;

    @UiThread
    public PayTypeListActivity_ViewBinding(PayTypeListActivity target) {
        // With no root given, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayTypeListActivity_ViewBinding(final PayTypeListActivity target, View source) {
        this.target = target;

        View view;
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mLlBanlance = Utils.findRequiredViewAsType(source, R.id.ll_banlance, "field 'mLlBanlance'", LinearLayout.class);
        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
        view = Utils.findRequiredView(source, R.id.tv_sure_pay, "field 'mTvSurePay' and method 'onViewClicked'");
        target.mTvSurePay = Utils.castView(view, R.id.tv_sure_pay, "field 'mTvSurePay'", TextView.class);
        surePayView = view;
        // The debouncing listener ignores clicks until a posted runnable re-enables them, so a
        // quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvShowMoney = Utils.findRequiredViewAsType(source, R.id.tv_show_money, "field 'mTvShowMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayTypeListActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeTarget = null;
        target.mLlBanlance = null;
        target.mNavigationBar = null;
        target.mTvSurePay = null;
        target.mTvShowMoney = null;

        // The listener refers to the activity, so removing it keeps the button from holding the
        // activity after unbind.
        surePayView.setOnClickListener(null);
        surePayView = null;
    }
}
