/*
 * Wires RepairServerActivity's view fields to views found by id and attaches the submit click
 * handler, undoing both in unbind. The submit view is looked up untyped, then cast, and kept in
 * submitView so its listener can be removed later. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which ignores rapid repeat clicks.
 */
package com.bj.smartbuilding.ui.fix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class RepairServerActivity_ViewBinding implements Unbinder {
  public RepairServerActivity target;

  /**
   * Holds the submit view only for unbind, which detaches its listener and then sets this to null.
   */
  public View submitView;

  @UiThread
  public RepairServerActivity_ViewBinding(RepairServerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairServerActivity_ViewBinding(final RepairServerActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view reports both
    // uses in its error.
    view = Utils.findRequiredView(source, R.id.tv_add_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // castView checks the view is a TextView and throws, naming the field, if it is not.
    target.tvSubmit = Utils.castView(view, R.id.tv_add_submit, "field 'tvSubmit'", TextView.class);
    // Saved before the listener is set so unbind can reach the exact view that carries it.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each accepted click calls onViewClicked with no arguments; the clicked view is not
        // passed on.
        target.onViewClicked();
      }
    });
    target.gvNineImage = Utils.findRequiredViewAsType(source, R.id.gv_nine_image, "field 'gvNineImage'", GridView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.materialSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'materialSpinner'", MaterialSpinner.class);
    target.et_advice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'et_advice'", EditText.class);
    target.llRepair = Utils.findRequiredViewAsType(source, R.id.llRepair, "field 'llRepair'", LinearLayout.class);
    target.llRoom = Utils.findRequiredViewAsType(source, R.id.llRoom, "field 'llRoom'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etConvenienceTime = Utils.findRequiredViewAsType(source, R.id.et_convenience_time, "field 'etConvenienceTime'", EditText.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mActivityRepairServer = Utils.findRequiredViewAsType(source, R.id.activity_repair_server, "field 'mActivityRepairServer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairServerActivity target = this.target;
    // A repeated unbind throws here, before the listener removal below could hit a null
    // submitView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.gvNineImage = null;
    target.etContent = null;
    target.materialSpinner = null;
    target.et_advice = null;
    target.llRepair = null;
    target.llRoom = null;
    target.etPhone = null;
    target.etConvenienceTime = null;
    target.mNavigationBar = null;
    target.mTvTitle = null;
    target.mActivityRepairServer = null;

    // Removing the listener drops the anonymous class, which captured target, so the view no
    // longer keeps the activity reachable.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
