/*
 * Connects PropertyFeeActivity's view fields and tab click handler to the views in its layout, and
 * undoes that in unbind. The constructor looks up each view by id, stores it in the activity's
 * field, and wraps both tab labels in debouncing click listeners that call onViewClicked; unbind
 * clears those fields and listeners and can run only once.
 */
package com.bj.smartbuilding.ui.payment;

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

public class PropertyFeeActivity_ViewBinding implements Unbinder {
  public PropertyFeeActivity target;

  public View noPayView;
  public View hadPayView;

  @UiThread
  public PropertyFeeActivity_ViewBinding(PropertyFeeActivity target) {
    // With only the activity given, views are searched from its window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyFeeActivity_ViewBinding(final PropertyFeeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.no_pay, "field 'noPay' and method 'onViewClicked'");
    target.noPay = Utils.castView(view, R.id.no_pay, "field 'noPay'", TextView.class);
    // The tab views are kept here so unbind can detach their listeners.
    noPayView = view;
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
    PropertyFeeActivity target = this.target;
    // A second unbind fails here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noPay = null;
    target.hadPay = null;
    target.tabLine = null;
    target.rlTabLine = null;
    target.viewPager = null;
    target.mNavigationBar = null;

    noPayView.setOnClickListener(null);
    noPayView = null;
    hadPayView.setOnClickListener(null);
    hadPayView = null;
  }
}
