/*
 * Butter Knife binding for RepairDetailsActivity. Each of the seven views is looked up by id in
 * the given root and stored in the matching public field, and unbind clears them all and drops the
 * target. No click listeners are bound here, so unbind has no listeners to detach.
 */
package com.bj.smartbuilding.ui.Suggest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ui.weight.NavigationBar;

/**
 * Binds RepairDetailsActivity's views from the window's decor view, and nulls them on unbind.
 */
public class RepairDetailsActivity_ViewBinding implements Unbinder {
  public RepairDetailsActivity target;

  @UiThread
  public RepairDetailsActivity_ViewBinding(RepairDetailsActivity target) {
    // With no root given, the activity's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairDetailsActivity_ViewBinding(RepairDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has another view type; the
    // description string names the field in that error.
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mLlRepair = Utils.findRequiredViewAsType(source, R.id.ll_repair, "field 'mLlRepair'", LinearLayout.class);
    target.mRepairContent = Utils.findRequiredViewAsType(source, R.id.repair_content, "field 'mRepairContent'", TextView.class);
    target.mRepairAddress = Utils.findRequiredViewAsType(source, R.id.repair_address, "field 'mRepairAddress'", TextView.class);
    target.mRepairTime = Utils.findRequiredViewAsType(source, R.id.repair_time, "field 'mRepairTime'", TextView.class);
    target.mRepairStatus = Utils.findRequiredViewAsType(source, R.id.repair_status, "field 'mRepairStatus'", TextView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairDetailsActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.mLlRepair = null;
    target.mRepairContent = null;
    target.mRepairAddress = null;
    target.mRepairTime = null;
    target.mRepairStatus = null;
    target.mGridview = null;
  }
}
