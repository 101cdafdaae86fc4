/*
 * Connects a VisitorPwdActivity to its layout. Three views are looked up and assigned to the
 * activity's name, phone and navigation-bar fields, and taps on the create-password view call the
 * activity's onViewClicked through a debouncing listener. Construction must follow setContentView,
 * because every lookup is required and fails on a missing id. unbind undoes the work exactly once.
 */
package com.bj.smartbuilding.ui.activity.gate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

public class VisitorPwdActivity_ViewBinding implements Unbinder {
  public VisitorPwdActivity target;

  public View tvCreatePwdView;

  @UiThread
  public VisitorPwdActivity_ViewBinding(VisitorPwdActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorPwdActivity_ViewBinding(final VisitorPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mEdVisitorName = Utils.findRequiredViewAsType(source, R.id.ed_visitor_name, "field 'mEdVisitorName'", EditText.class);
    target.mEdVisitorPhone = Utils.findRequiredViewAsType(source, R.id.ed_visitor_phone, "field 'mEdVisitorPhone'", EditText.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    view = Utils.findRequiredView(source, R.id.tv_create_pwd, "method 'onViewClicked'");
    // Kept only so unbind can detach the click listener later.
    tvCreatePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorPwdActivity target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdVisitorName = null;
    target.mEdVisitorPhone = null;
    target.mNavigationBar = null;

    tvCreatePwdView.setOnClickListener(null);
    tvCreatePwdView = null;
  }
}
