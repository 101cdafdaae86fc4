/*
 * Butter Knife binding for AddressAppointmentActivity. The constructor looks up each required view
 * by id under a root view and stores it in the activity's fields, and unbind clears those fields
 * and drops the activity reference, once only.
 */
package com.bj.smartbuilding.ui.activity.yuyue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class AddressAppointmentActivity_ViewBinding implements Unbinder {
  public AddressAppointmentActivity target;

  @UiThread
  public AddressAppointmentActivity_ViewBinding(AddressAppointmentActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAppointmentActivity_ViewBinding(AddressAppointmentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, naming the
    // field in its message.
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.imgNoEmpty = Utils.findRequiredViewAsType(source, R.id.img_no_empty, "field 'imgNoEmpty'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.address_empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAppointmentActivity target = this.target;
    // The reference is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object still lives.
    target.mNavigationBar = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.imgNoEmpty = null;
    target.mTvNoData = null;
    target.mEmptyView = null;
  }
}
