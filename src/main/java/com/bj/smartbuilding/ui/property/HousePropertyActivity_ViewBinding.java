/*
 * Connects a house-property screen to its layout. The two-argument constructor finds each required
 * view under the source view and stores it on the activity. For the five row layouts it also keeps
 * the view here and sends its clicks through a debouncing listener to the activity's shared
 * onViewClicked handler. unbind reverses this once: it nulls the activity's view fields, detaches
 * the five click listeners, and throws if called again. The one-argument constructor searches the
 * activity's window decor view, so it must run after the layout has been set.
 */
package com.bj.smartbuilding.ui.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class HousePropertyActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    public HousePropertyActivity target;

    /**
     * Row views are kept here only so unbind can remove their click listeners; the activity's own
     * fields are nulled separately.
     */
    public View viewRlSellHouse;
    public View viewRlToRent;
    public View viewRlBuyHouse;
    public View viewRlInRent;
    public View viewRlMyOrder;

    @UiThread
    public HousePropertyActivity_ViewBinding(HousePropertyActivity target) {
        // Uses the decor view as the search root, so every id looked up below must exist in the
        // activity's current content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HousePropertyActivity_ViewBinding(final HousePropertyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field and method if the id is
        // absent, so a layout that drops this row fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.rl_sell_house, "field 'rlSellHouse' and method 'onViewClicked'");
        target.rlSellHouse = Utils.castView(view, R.id.rl_sell_house, "field 'rlSellHouse'", RelativeLayout.class);
        viewRlSellHouse = view;
        // All five rows share one handler, and the activity tells them apart by the clicked view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_to_rent, "field 'rlToRent' and method 'onViewClicked'");
        target.rlToRent = Utils.castView(view, R.id.rl_to_rent, "field 'rlToRent'", RelativeLayout.class);
        viewRlToRent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_buy_house, "field 'rlBuyHouse' and method 'onViewClicked'");
        target.rlBuyHouse = Utils.castView(view, R.id.rl_buy_house, "field 'rlBuyHouse'", RelativeLayout.class);
        viewRlBuyHouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_in_rent, "field 'rlInRent' and method 'onViewClicked'");
        target.rlInRent = Utils.castView(view, R.id.rl_in_rent, "field 'rlInRent'", RelativeLayout.class);
        viewRlInRent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder' and method 'onViewClicked'");
        target.rlMyOrder = Utils.castView(view, R.id.rl_my_order, "field 'rlMyOrder'", RelativeLayout.class);
        viewRlMyOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mLine is kept as a plain View, so no type check is made on it.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HousePropertyActivity target = this.target;
        // Reading and clearing target before anything else makes a second unbind fail fast instead
        // of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlSellHouse = null;
        target.rlToRent = null;
        target.rlBuyHouse = null;
        target.rlInRent = null;
        target.rlMyOrder = null;
        target.mLine = null;
        target.mTvTitle = null;
        target.mSwipeTarget = null;
        target.mSwipeToLoadLayout = null;
        target.mNavigationBar = null;

        // Removing the listeners drops the anonymous classes' captured references to the activity,
        // so the views no longer hold it.
        viewRlSellHouse.setOnClickListener(null);
        viewRlSellHouse = null;
        viewRlToRent.setOnClickListener(null);
        viewRlToRent = null;
        viewRlBuyHouse.setOnClickListener(null);
        viewRlBuyHouse = null;
        viewRlInRent.setOnClickListener(null);
        viewRlInRent = null;
        viewRlMyOrder.setOnClickListener(null);
        viewRlMyOrder = null;
    }
}
