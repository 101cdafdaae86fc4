/*
 * Connects PaymentActivity to its layout by id. It stores the navigation bar and the three fee
 * rows in the activity's fields, and installs debouncing click listeners on the rows only, which
 * call onViewClicked. Each row view is also kept here so unbind can remove its listener. unbind
 * then clears every field and listener, and it may run only once.
 */
package com.bj.smartbuilding.ui.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class PaymentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a non-null value means the bindings are still live.
     */
    public PaymentActivity target;
    public View propertyFeeView;
    public View heatingFeeView;
    public View parkingFeeView;

    @UiThread
    public PaymentActivity_ViewBinding(PaymentActivity target) {
        // Searches from the window's decor view, which covers the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        View view;
        // The navigation bar gets no listener here; its back click is set in
        // PaymentActivity.initView.
        target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
        // Throws, with the field and method names in the message, if rl_property_fee is missing,
        // so a broken layout shows up at bind time.
        view = Utils.findRequiredView(source, R.id.rl_property_fee, "field 'mRlPropertyFee' and method 'onViewClicked'");
        target.mRlPropertyFee = Utils.castView(view, R.id.rl_property_fee, "field 'mRlPropertyFee'", RelativeLayout.class);
        propertyFeeView = view;
        // Clicks that arrive before the listener re-enables itself are dropped, which stops a
        // double tap from opening the fee screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_heating_fee, "field 'mRlHeatingFee' and method 'onViewClicked'");
        target.mRlHeatingFee = Utils.castView(view, R.id.rl_heating_fee, "field 'mRlHeatingFee'", RelativeLayout.class);
        heatingFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_parking_fee, "field 'mRlParkingFee' and method 'onViewClicked'");
        target.mRlParkingFee = Utils.castView(view, R.id.rl_parking_fee, "field 'mRlParkingFee'", RelativeLayout.class);
        parkingFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach the view fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavigationBar = null;
        target.mRlPropertyFee = null;
        target.mRlHeatingFee = null;
        target.mRlParkingFee = null;

        // Each listener is detached before its reference is dropped, because the row would
        // otherwise keep the anonymous listener and, through it, the activity.
        propertyFeeView.setOnClickListener(null);
        propertyFeeView = null;
        heatingFeeView.setOnClickListener(null);
        heatingFeeView = null;
        parkingFeeView.setOnClickListener(null);
        parkingFeeView = null;
    }
}
