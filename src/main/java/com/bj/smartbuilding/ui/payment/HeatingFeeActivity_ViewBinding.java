/*
 * Wires HeatingFeeActivity to its layout. The constructor looks up each view by id, casts it, and
 * stores it in the activity's public fields. It also gives the two tab labels click listeners that
 * forward to onViewClicked, and keeps those label views so unbind can detach their listeners.
 * unbind reverses all of this once; a later call throws.
 */
package com.bj.smartbuilding.ui.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class HeatingFeeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check in unbind uses this to reject a second call.
     */
    public HeatingFeeActivity target;
    public View hadPayView;
    public View noPayView;

    @UiThread
    public HeatingFeeActivity_ViewBinding(HeatingFeeActivity target) {
        // Uses the window's decor view as the search root, so the ids are looked up across the
        // whole window's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HeatingFeeActivity_ViewBinding(final HeatingFeeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming this field and method, if the id is missing from the
        // layout, instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.no_pay, "field 'no_pay' and method 'onViewClicked'");
        target.no_pay = Utils.castView(view, R.id.no_pay, "field 'no_pay'", TextView.class);
        noPayView = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.had_pay, "field 'had_pay' and method 'onViewClicked'");
        target.had_pay = Utils.castView(view, R.id.had_pay, "field 'had_pay'", TextView.class);
        hadPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views need only binding and no listener, so lookup and cast happen in a
        // single call.
        target.rlTabLine = Utils.findRequiredViewAsType(source, R.id.rl_tab_line, "field 'rlTabLine'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
        target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
        target.mTabLine = Utils.findRequiredViewAsType(source, R.id.tab_line, "field 'mTabLine'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeatingFeeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails at the check above.
        this.target = null;

        target.no_pay = null;
        target.had_pay = null;
        target.rlTabLine = null;
        target.viewPager = null;
        target.mNavigationBar = null;
        target.mLlNoData = null;
        target.mTabLine = null;

        // Removing the listeners drops the label views' references to the anonymous listeners, and
        // through them to the activity.
        noPayView.setOnClickListener(null);
        noPayView = null;
        hadPayView.setOnClickListener(null);
        hadPayView = null;
    }
}
