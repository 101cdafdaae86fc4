/*
 * Binds the views of PayMemActivity's layout into its public fields and wires two of them, the
 * copy and go-pay text views, to the activity's onViewClicked. The constructor looks up each view
 * by resource ID inside the source view and stores it on the target. unbind later reverses this by
 * nulling every field and detaching both click listeners. The two views that carry listeners are
 * also kept in copyView and goPayView, because unbind still needs them after the target's fields
 * have been cleared.
 */
package com.bj.smartbuilding.ui.paycost;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class PayMemActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects a second
   * call.
   */
  public PayMemActivity target;

  /**
   * Held so unbind can remove the click listener from the copy view, since the activity's own
   * mTvCopy field is nulled before that happens.
   */
  public View copyView;

  public View goPayView;

  @UiThread
  public PayMemActivity_ViewBinding(PayMemActivity target) {
    // With only an activity given, views are searched from its window's decor view, so the content
    // view must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMemActivity_ViewBinding(final PayMemActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing or the view has another type; the quoted
    // string names the field in that error message.
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_house_num, "field 'mTvHouseNum'", TextView.class);
    target.mTvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'mTvHouseName'", TextView.class);
    target.mTvOrderNumberTrip = Utils.findRequiredViewAsType(source, R.id.tv_order_number_trip, "field 'mTvOrderNumberTrip'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    // The copy view is fetched as a plain View first, so one reference can be cast into mTvCopy,
    // saved in copyView and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onViewClicked'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    copyView = view;
    // DebouncingOnClickListener filters rapid repeat taps, then doClick forwards the tapped view
    // so onViewClicked can tell copy and go-pay apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTimeTrip = Utils.findRequiredViewAsType(source, R.id.tv_time_trip, "field 'mTvTimeTrip'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mConHead = Utils.findRequiredViewAsType(source, R.id.con_head, "field 'mConHead'", ConstraintLayout.class);
    target.mTvTotalTrip = Utils.findRequiredViewAsType(source, R.id.tv_total_trip, "field 'mTvTotalTrip'", TextView.class);
    target.mTvTotalMany = Utils.findRequiredViewAsType(source, R.id.tv_total_many, "field 'mTvTotalMany'", TextView.class);
    // Go-pay is handled the same way as copy and reuses the local view variable.
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'mTvGoPay' and method 'onViewClicked'");
    target.mTvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'mTvGoPay'", TextView.class);
    goPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTotalMoneyTrip = Utils.findRequiredViewAsType(source, R.id.tv_total_money_trip, "field 'mTvTotalMoneyTrip'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvPriceNameTrips = Utils.findRequiredViewAsType(source, R.id.tv_price_name_trips, "field 'mTvPriceNameTrips'", TextView.class);
    target.mTvPriceName1 = Utils.findRequiredViewAsType(source, R.id.tv_price_name1, "field 'mTvPriceName1'", TextView.class);
    target.mView1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'mView1'", ConstraintLayout.class);
    target.mTvPriceNameTrips2 = Utils.findRequiredViewAsType(source, R.id.tv_price_name_trips2, "field 'mTvPriceNameTrips2'", TextView.class);
    target.mTvPriceName2 = Utils.findRequiredViewAsType(source, R.id.tv_price_name2, "field 'mTvPriceName2'", TextView.class);
    target.mView2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'mView2'", ConstraintLayout.class);
    target.mTvPriceDescTrips = Utils.findRequiredViewAsType(source, R.id.tv_price_desc_trips, "field 'mTvPriceDescTrips'", TextView.class);
    target.mTvDescContent = Utils.findRequiredViewAsType(source, R.id.tv_desc_content, "field 'mTvDescContent'", TextView.class);
    target.mView3 = Utils.findRequiredViewAsType(source, R.id.view_3, "field 'mView3'", ConstraintLayout.class);
    target.mTvTotalPayedMoneyTrip = Utils.findRequiredViewAsType(source, R.id.tv_total_payed_money_trip, "field 'mTvTotalPayedMoneyTrip'", TextView.class);
    target.mTvPayedTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_payed_total_money, "field 'mTvPayedTotalMoney'", TextView.class);
    target.mRvOrderInfo = Utils.findRequiredViewAsType(source, R.id.rv_order_info, "field 'mRvOrderInfo'", RecyclerView.class);
    target.mRlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'mRlPay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMemActivity target = this.target;
    // Unbinding twice is a programming error, so a cleared target makes the second call throw
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is reset, so the activity holds no view references
    // after unbind.
    target.mNavigationBar = null;
    target.mTvDate = null;
    target.mTvHouseNum = null;
    target.mTvHouseName = null;
    target.mTvOrderNumberTrip = null;
    target.mTvOrderNumber = null;
    target.mTvCopy = null;
    target.mTvTimeTrip = null;
    target.mTvCreateTime = null;
    target.mConHead = null;
    target.mTvTotalTrip = null;
    target.mTvTotalMany = null;
    target.mTvGoPay = null;
    target.mTvTotalMoneyTrip = null;
    target.mTvTotalMoney = null;
    target.mTvPriceNameTrips = null;
    target.mTvPriceName1 = null;
    target.mView1 = null;
    target.mTvPriceNameTrips2 = null;
    target.mTvPriceName2 = null;
    target.mView2 = null;
    target.mTvPriceDescTrips = null;
    target.mTvDescContent = null;
    target.mView3 = null;
    target.mTvTotalPayedMoneyTrip = null;
    target.mTvPayedTotalMoney = null;
    target.mRvOrderInfo = null;
    target.mRlPay = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    copyView.setOnClickListener(null);
    copyView = null;
    goPayView.setOnClickListener(null);
    goPayView = null;
  }
}
