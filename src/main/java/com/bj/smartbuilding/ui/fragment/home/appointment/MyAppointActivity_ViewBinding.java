/*
 * Butter Knife binding for MyAppointActivity: it finds the two tab titles, the bar views, the
 * pager and the navigation bar by id and stores them on the activity, and sends clicks on both
 * titles to onViewClicked. The one-argument constructor binds against the window's decor view.
 * unbind nulls the activity's fields, removes the click listeners, and throws if it is called a
 * second time.
 */
package com.bj.smartbuilding.ui.fragment.home.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class MyAppointActivity_ViewBinding implements Unbinder {
  public MyAppointActivity target;

  /**
   * Kept so unbind can still remove the click listeners after the activity's own view fields have
   * been nulled.
   */
  public View noPayView;
  public View hadPayView;

  @UiThread
  public MyAppointActivity_ViewBinding(MyAppointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAppointActivity_ViewBinding(final MyAppointActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click listener; castView throws if the view
    // found is not a TextView.
    view = Utils.findRequiredView(source, R.id.no_pay, "field 'noPay' and method 'onViewClicked'");
    target.noPay = Utils.castView(view, R.id.no_pay, "field 'noPay'", TextView.class);
    noPayView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a rapid
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.had_pay, "field 'hadPay' and method 'onViewClicked'");
    target.hadPay = Utils.castView(view, R.id.had_pay, "field 'hadPay'", TextView.class);
    hadPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLine = Utils.findRequiredViewAsType(source, R.id.tab_line, "field 'tabLine'", ImageView.class);
    target.rlTabLine = Utils.findRequiredViewAsType(source, R.id.rl_tab_line, "field 'rlTabLine'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noPay = null;
    target.hadPay = null;
    target.tabLine = null;
    target.rlTabLine = null;
    target.viewPager = null;
    target.mNavigationBar = null;

    // Removing the listeners drops the anonymous classes that hold the activity as target.
    noPayView.setOnClickListener(null);
    noPayView = null;
    hadPayView.setOnClickListener(null);
    hadPayView = null;
  }
}
