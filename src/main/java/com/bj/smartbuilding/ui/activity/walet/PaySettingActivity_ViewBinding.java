/*
 * Binds PaySettingActivity's navigation bar, switch, switch row, divider and password input fields
 * to views found in a layout, and nulls them on unbind. Each lookup fails with an exception naming
 * the field if the id is absent or the view has a different type.
 */
package com.bj.smartbuilding.ui.activity.walet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.CustomPasswordEditText;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.suke.widget.SwitchButton;

public class PaySettingActivity_ViewBinding implements Unbinder {
  public PaySettingActivity target;

  @UiThread
  public PaySettingActivity_ViewBinding(PaySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySettingActivity_ViewBinding(PaySettingActivity target, View source) {
    this.target = target;

    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mBtnSwitchPay = Utils.findRequiredViewAsType(source, R.id.btn_switch_pay, "field 'mBtnSwitchPay'", SwitchButton.class);
    target.mRlSwitchButton = Utils.findRequiredViewAsType(source, R.id.rl_switch_button, "field 'mRlSwitchButton'", RelativeLayout.class);
    // Looked up without a type cast because the field is a plain View, so any view with this id is
    // accepted.
    target.mViewLinePay = Utils.findRequiredView(source, R.id.view_line_pay, "field 'mViewLinePay'");
    target.mPayPwdInput = Utils.findRequiredViewAsType(source, R.id.pay_pwd_input, "field 'mPayPwdInput'", CustomPasswordEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySettingActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields so the binding no longer
    // holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.mBtnSwitchPay = null;
    target.mRlSwitchButton = null;
    target.mViewLinePay = null;
    target.mPayPwdInput = null;
  }
}
