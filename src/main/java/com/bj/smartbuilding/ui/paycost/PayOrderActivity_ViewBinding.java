/*
 * Binds PayOrderActivity's navigation bar, its amount text views and its two payment-option views,
 * and routes taps on both options to onViewClicked. unbind undoes all of this and may run only
 * once.
 */
package com.bj.smartbuilding.ui.paycost;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class PayOrderActivity_ViewBinding implements Unbinder {
  public PayOrderActivity target;

  public View pay1View;

  public View pay2View;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Lookups start at the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mTvMoneyTrip = Utils.findRequiredViewAsType(source, R.id.tv_money_trip, "field 'mTvMoneyTrip'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money_1, "field 'mTvMoney1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_1, "field 'mTvPay1' and method 'onViewClicked'");
    target.mTvPay1 = Utils.castView(view, R.id.tv_pay_1, "field 'mTvPay1'", TextView.class);
    // Kept so unbind can still reach the view and detach its listener after target.mTvPay1 is
    // nulled.
    pay1View = view;
    // Both option listeners forward to the same onViewClicked, which picks the option from the
    // clicked view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_2, "field 'mTvPay2' and method 'onViewClicked'");
    target.mTvPay2 = Utils.castView(view, R.id.tv_pay_2, "field 'mTvPay2'", TextView.class);
    pay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.mTvMoneyTrip = null;
    target.mTvMoney = null;
    target.mTvMoney1 = null;
    target.mTvPay1 = null;
    target.mTvPay2 = null;

    // The listeners hold the final target, so removing them lets the activity be released along
    // with its views.
    pay1View.setOnClickListener(null);
    pay1View = null;
    pay2View.setOnClickListener(null);
    pay2View = null;
  }
}
