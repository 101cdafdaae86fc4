/*
 * Binds AddAppointmentActivity's navigation bar, address and date rows, date list and three
 * clickable text views, and routes clicks on the address, date and add views to the activity's
 * onViewClicked. The clickable views are also kept in this binding's own fields so that unbind can
 * detach their listeners. Unbind clears the activity's fields, then the listeners, and throws if
 * it is called again.
 */
package com.bj.smartbuilding.ui.activity.yuyue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class AddAppointmentActivity_ViewBinding implements Unbinder {
  public AddAppointmentActivity target;

  /**
   * Kept separately from the activity's field so the listener can still be removed after that
   * field is nulled.
   */
  public View viewSelectAddress;

  public View viewSelectedDate;

  public View viewAddAppoint;

  @UiThread
  public AddAppointmentActivity_ViewBinding(AddAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAppointmentActivity_ViewBinding(final AddAppointmentActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: found as a plain View, cast to TextView for the field,
    // then given a listener.
    View view;
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'mTvSelectAddress' and method 'onViewClicked'");
    target.mTvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'mTvSelectAddress'", TextView.class);
    viewSelectAddress = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has
    // finished. The clicked view is passed on so the shared handler can tell the three views
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlDate = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'mRlDate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_selected_date, "field 'mTvSelectedDate' and method 'onViewClicked'");
    target.mTvSelectedDate = Utils.castView(view, R.id.tv_selected_date, "field 'mTvSelectedDate'", TextView.class);
    viewSelectedDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_appoint, "field 'mTvAddAppoint' and method 'onViewClicked'");
    target.mTvAddAppoint = Utils.castView(view, R.id.tv_add_appoint, "field 'mTvAddAppoint'", TextView.class);
    viewAddAppoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'mRvDate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.mRlAddress = null;
    target.mTvSelectAddress = null;
    target.mRlDate = null;
    target.mTvSelectedDate = null;
    target.mTvAddAppoint = null;
    target.mRvDate = null;

    // Removing each listener detaches the anonymous listener, and the target it captured, from the
    // view.
    viewSelectAddress.setOnClickListener(null);
    viewSelectAddress = null;
    viewSelectedDate.setOnClickListener(null);
    viewSelectedDate = null;
    viewAddAppoint.setOnClickListener(null);
    viewAddAppoint = null;
  }
}
